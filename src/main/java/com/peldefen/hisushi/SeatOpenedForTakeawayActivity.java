/*
 * Shows the open seats, leaving out type WD, so the user can pick one or several seats or type a
 * cellphone number for a takeaway, and hands the choice back to the activity that started it.
 * onCreate builds the list around an initially empty SeatsAdapter and wires three exit paths: a
 * row tap, the confirm action in multi-select, and the OK button. It then starts a background
 * fetch, and OnCompleted fills the adapter when the fetch returns. Every exit path puts the
 * incoming RequestCodeKey back into the result Intent, sets RESULT_OK and finishes. OperationMode
 * 0 allows multi-select through a contextual action bar; any other value allows one choice only.
 */
package com.peldefen.hisushi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.SparseBooleanArray;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFGetTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SeatOpenedForTakeawayActivity extends AppCompatActivity implements ITaskCallback{
    /**
     * Starts empty and is replaced in OnCompleted by the filtered server list, which is then
     * passed to the adapter through update.
     */
    List<Seat> list = Collections.emptyList();
    SeatsAdapter adapter = null;
    /**
     * Copied from the launching Intent and put back under RequestCodeKey in every result this
     * screen sets.
     */
    int requestCode = 0;
    /**
     * 0 selects modal multi-choice and any other value single choice; it is 0 when the extra is
     * absent.
     */
    int operationMode = 0;
    static final String KEY =  "SeatActivityData";
    static final String POSITION_KEY =  "Position";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Makes the window fullscreen, hiding the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seat_takeaway);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_TITLE);

        Intent intent = getIntent();
        requestCode=intent.getIntExtra("RequestCodeKey",0);
        operationMode=intent.getIntExtra("OperationMode",0);
        final ListView listView = (ListView) findViewById(R.id.listViewSeat);
        listView.setLongClickable(true);
        // While the adapter reports zero items, the view with id android.R.id.empty is shown
        // instead of the list. This covers both the time before the fetch completes and an empty
        // result.
        listView.setEmptyView(findViewById(android.R.id.empty));
        // The adapter keeps a reference to this list; later data reaches it through
        // adapter.update, not by changing this list.
        adapter = new SeatsAdapter(this, R.layout.list_seats, list);
        listView.setAdapter(adapter);

        if (operationMode==0) {
            // A long press on a row starts a contextual action bar in which several rows can be
            // checked; the listener below acts only in this mode.
            listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE_MODAL);
        }
        else {
            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        }

        listView.setMultiChoiceModeListener(new AbsListView.MultiChoiceModeListener() {
                                                @Override
                                                public void onItemCheckedStateChanged(ActionMode mode, int position, long id, boolean checked) {
                                                    // Keeps the bar title at the running count, e.g.
                                                    // three checked rows give "3 Selected".
                                                    final int checkedCount = listView.getCheckedItemCount();
                                                    mode.setTitle(new StringBuilder(String.valueOf(checkedCount)).append(" Selected").toString());
                                                }

                                                @Override
                                                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                                                    MenuInflater inflater = mode.getMenuInflater();
                                                    inflater.inflate(R.menu.seatsmenu, menu);
                                                    return true;
                                                }

                                                @Override
                                                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {

                                                    // Returning false tells the framework the menu was
                                                    // not changed; the confirm item inflated in
                                                    // onCreateActionMode needs no updates.
                                                    return false;
                                                }

                                                @Override
                                                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                                                    switch (item.getItemId()) {
                                                        case R.id.btnConfirm: {
                                                            // The array holds every position whose checked state
                                                            // was toggled, mapped to true or false, so only
                                                            // entries whose value is true are taken.
                                                            SparseBooleanArray selected = listView.getCheckedItemPositions();
                                                            ArrayList<Seat> selectedSeats = new ArrayList();
                                                            for (int i = 0; i < selected.size(); i++) {
                                                                if (selected.valueAt(i)) {
                                                                    Seat selectedSeat = adapter.getItem(selected.keyAt(i));
                                                                    // Overwrites the seat's id with i, its index in the
                                                                    // checked-positions array, e.g. checking only rows 2
                                                                    // and 5 gives ids 0 and 1. This changes the Seat
                                                                    // object held in the adapter's list, because getItem
                                                                    // returns that same reference.
                                                                    selectedSeat.setid((long) i);
                                                                    selectedSeats.add(selectedSeat);
                                                                }
                                                            }
                                                            mode.finish(); // Action picked, so close the CAB
                                                            {
                                                                Intent intent = new Intent();
                                                                intent.putExtra("RequestCodeKey", requestCode);
                                                                // Seat must be Parcelable for this call. The chosen
                                                                // seats go back under RoomsResult, while the
                                                                // single-tap path uses RoomResult.
                                                                intent.putParcelableArrayListExtra("RoomsResult", selectedSeats);
                                                                setResult(RESULT_OK, intent);
                                                                finish();
                                                            }
                                                            return true;
                                                        }
                                                        default:
                                                            return false;
                                                    }
                                                }

                                                @Override
                                                public void onDestroyActionMode(ActionMode mode) {
                                                }
                                            }
        );
        // A plain tap returns that one seat at once. In multi-choice mode the tap reaches this
        // listener only while no action bar is active; otherwise it toggles the row's check.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SeatsAdapter adapter = (SeatsAdapter)listView.getAdapter();
                Seat item = adapter.getItem(position);
                // The tapped seat is passed to SecurityUtil.SeatLogin with the base context before
                // it is returned.
                SecurityUtil.SeatLogin(getBaseContext(),item);
                Intent intent = new Intent();
                intent.putExtra("RequestCodeKey", requestCode);
                intent.putExtra("RoomResult", item);
                setResult(RESULT_OK, intent);
                finish();
            }

        });
        final EditText txtCellphone= (EditText)findViewById(R.id.txtCellphone);
        Button btnOk = (Button)findViewById(R.id.btnOK);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cellphone = txtCellphone.getText().toString();
                // Input shorter than seven characters, empty included, is refused with a hint and
                // the screen stays open, e.g. "555123" (6) is refused and "5551234" (7) is
                // accepted. Only the length is checked.
                if (cellphone.isEmpty()|| cellphone.length()<7) {
                    Toast.makeText(SeatOpenedForTakeawayActivity.this, getString(R.string.CellphoneHine), Toast.LENGTH_LONG).show();
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("RequestCodeKey", requestCode);
                // This path sets Cellphone and no seat extra.
                intent.putExtra("Cellphone",cellphone);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        String querySeatUrl = Constants.URL_GET_SEATS;
        // The task gets this activity as its ITaskCallback and SeatsRequestResult as the result
        // type; its completion arrives in OnCompleted.
        WCFGetTask<?> wcfGetTask = new WCFGetTask<>(this, SeatsRequestResult.class);
        // Runs after all listeners are wired; until it completes, the list shows the empty view.
        wcfGetTask.execute(new String[]{querySeatUrl});
    }

    /**
     * Left empty, so results from any activity started from here are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated; returning true still lets the options menu be shown.
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // The up arrow enabled in onCreate closes the screen without setting a result, so the
            // caller receives RESULT_CANCELED.
            case android.R.id.home:{
                this.finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void OnCompleted(ServiceResult result, int requestCode) {
        if (result.IsOK) {
            // The cast relies on the task having been created with SeatsRequestResult.class in
            // onCreate.
            SeatsRequestResult seatsGetResult = (SeatsRequestResult) result;
            // Keeps only seats whose status is U and whose type is not WD in any letter case, and
            // replaces the field with that list.
            list = seatsGetResult.GetOpenedSeatsWithoutWD();
            // update checks that it runs on the main thread, so this callback must be delivered
            // there.
            adapter.update(list);

        }
        else {
            // On failure the list stays as it was and the service message is shown.
            Toast.makeText(this, result.Message, Toast.LENGTH_LONG).show();
        }
    }
}
