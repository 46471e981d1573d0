/*
 * Shows an empty list at once and fetches the seats in the background with WCFGetTask. OnCompleted
 * receives the SeatsRequestResult and either replaces the list with its opened seats or shows the
 * server's message in a toast. The request code read from the Intent is sent back with the chosen
 * seat, so the caller can tell which request is being answered.
 */
package com.peldefen.hisushi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFGetTask;

import java.util.Collections;
import java.util.List;

/**
 * Picks one of the opened seats for OrderActivity (requests 13 and 14): the seat list of
 * SeatOpenedForTakeawayActivity in single choice. The pick is kept as the seat and returned as
 * "RoomResult" with the same "RequestCodeKey".
 */
public class SeatOpenedActivity extends AppCompatActivity implements ITaskCallback {
    List<Seat> list = Collections.emptyList();
    SeatsAdapter adapter = null;
    /**
     * 0 when the starting Intent carries no "RequestCodeKey".
     */
    int requestCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.seat_list);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

        // Read here, before any click can reach the listener that sends it back.
        requestCode = getIntent().getIntExtra("RequestCodeKey", 0);
        ListView listView = (ListView) findViewById(R.id.listViewSeat);
        listView.setEmptyView(findViewById(android.R.id.empty));
        adapter = new SeatsAdapter(this, R.layout.list_seats, list);
        listView.setAdapter(adapter);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds the list from the last update, so the position matches what is
                // shown.
                Seat item = adapter.getItem(position);
                SecurityUtil.SeatLogin(getBaseContext(), item);
                Intent intent = new Intent();
                intent.putExtra("RequestCodeKey", requestCode);
                intent.putExtra("RoomResult", item);
                // Leaving through Home or Back instead returns RESULT_CANCELED with no data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // This activity is the task's callback. The requestCode parameter of OnCompleted belongs
        // to the task and shadows the field, which still holds the caller's code.
        WCFGetTask<?> wcfGetTask = new WCFGetTask<>(this, SeatsRequestResult.class);
        wcfGetTask.execute(new String[]{Constants.URL_GET_SEATS});
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void OnCompleted(ServiceResult result, int requestCode) {
        if (result.IsOK) {
            // The field is kept in step with the adapter's list.
            list = ((SeatsRequestResult) result).GetOpenedSeats();
            adapter.update(list);
        } else {
            // On failure the list keeps its last contents, which on the first load is empty.
            Toast.makeText(this, result.Message, Toast.LENGTH_LONG).show();
        }
    }
}
