/*
 * Shows a list of notifications fetched from a server and lets the user delete one by
 * long-pressing it. onCreate wires the ListView to a NotificationBaseAdapter backed by the list
 * field, then starts a background GET whose reply reaches OnCompleted with code 43 and replaces
 * the list. A confirmed long press stores the chosen item and its position in _selectedItem and
 * _selectedItemPosition and posts the item as JSON; OnCompleted with code 44 then removes that
 * position. Pressing Up returns the current notification count to the caller.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peldefen.utilities.GsonHelper;
import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFGetTask;
import com.peldefen.wcf.WCFTask;

import java.util.Collections;
import java.util.List;

public class NotificationActivity extends AppCompatActivity implements ITaskCallback {
    /**
     * Intent extra key under which a Notification travels to and from NotificationEditorActivity;
     * POSITION_KEY carries the list index with it.
     */
    static final String KEY = "NotificationActivityData";
    static final String POSITION_KEY = "Position";
    static final int REQUEST_CODE_ADD =0;
    static final int REQUEST_CODE_EDIT =1;

    /**
     * Read from the starting intent's RequestCodeKey extra and sent back unchanged in the result
     * when the user navigates Up.
     */
    int requestCode=REQUEST_CODE_ADD;

    /**
     * Starts empty so the adapter has something to count before the first server reply;
     * OnCompleted later replaces it with the server's list.
     */
    List<Notification> list = Collections.emptyList();
    NotificationBaseAdapter adapter=null;
    Notification _selectedItem=null;
    /**
     * -1 means no item has been chosen for deletion; OnCompleted removes a row only when this is 0
     * or more.
     */
    int _selectedItemPosition=-1;

@Override
protected void onCreate(Bundle savedInstanceState) {
    //--------------------------------------------------------------------------------
    // Customize the status bar to full screen
    //--------------------------------------------------------------------------------
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification);
    //--------------------------------------------------------------------------------
    //Show Up button in the app bar
    //--------------------------------------------------------------------------------
    android.support.v7.app.ActionBar actionBar = getSupportActionBar();
    actionBar.setDisplayHomeAsUpEnabled(true);
    // The flags are combined with bitwise OR into one mask. setDisplayOptions replaces all options
    // at once, so including DISPLAY_HOME_AS_UP here keeps the Up arrow enabled.
    int options = ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME |
            ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM;
    actionBar.setDisplayOptions(options);

    // Defaults to 0, which is REQUEST_CODE_ADD, when the caller passed no code.
    requestCode=getIntent().getIntExtra("RequestCodeKey", 0);
        //------------------------------------------------------------------------------------------
    // get handle to the list view that shows the Notifications
        //------------------------------------------------------------------------------------------
    final ListView listView = (ListView) findViewById(R.id.listViewNotification);
    listView.setLongClickable(true);
    listView.setEmptyView(findViewById(android.R.id.empty));
    // The adapter first gets the empty list, so the empty view set above is shown until the server
    // reply fills the list.
    adapter = new NotificationBaseAdapter(NotificationActivity.this);
        adapter.update(list);
    listView.setAdapter(adapter);
    //------------------------------------------------------------------------------------------
        // item click handler
    //------------------------------------------------------------------------------------------
    listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView< ? > parent, View view, int position, long id) {
            final NotificationBaseAdapter baseAdapter=((NotificationBaseAdapter)listView.getAdapter());
            baseAdapter.getItem(position);
        }
        });
    //------------------------------------------------------------------
    // item long click handler: confirm and request deletion on the server
    //------------------------------------------------------------------
    listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {

        @Override
        public boolean onItemLongClick(AdapterView< ? > parent, View view, final int clickedPosition,
                long itemId) {
            // Only the positive button sends anything. Returning true marks the long press as
            // handled, so a normal click is not also delivered.
            new AlertDialog.Builder(NotificationActivity.this).setTitle(R.string.delete)
                    //----------------------------
                    // Dialog Message
                    //----------------------------
                    .setMessage(R.string.confirm_delete_redord).setIcon(android.R.drawable.ic_delete)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {

                            // The position and item are kept in fields because the server reply
                            // arrives later in OnCompleted, which uses _selectedItemPosition to
                            // remove the row.
                            int position = clickedPosition;
                            _selectedItem = adapter.getItem(position);
                            _selectedItemPosition = position;

                            //-------------------------------------------
                            // Get operator info
                            //-------------------------------------------
                            LoginServiceResult loginServiceResult =
                                    SecurityUtil.GetLoginInfo(NotificationActivity.this);

                            //---------------------------------------------------
                            // Send delete request to the server
                            //---------------------------------------------------
                            String request_url = Constants.URL_PROCESS_NOTIFICATION;
                            // The request body wraps the single chosen notification in the
                            // Notifications collection, together with the operator name from the
                            // stored login info, and is serialized with the project's Gson setup.
                            NotificationWriteInfo writeInfo = new NotificationWriteInfo();
                            writeInfo.Notifications.add(_selectedItem);
                            writeInfo.OperatorName = loginServiceResult.UserName;
                            Gson gson = new GsonHelper().getGson();
                            String json = gson.toJson(writeInfo);
                            // 44 is the code that OnCompleted's first case handles, so the row is
                            // removed only after the server reports success.
                            WCFTask<?> wcfTask = new WCFTask<NotificationsRequestResult>(NotificationActivity.this,
                                    NotificationsRequestResult.class, 44);
                            wcfTask.execute(request_url, json);
                            dialog.dismiss();
                        }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            return true;
        }
        });

        // ---------------------------------------------------
        //whenever moving to this new page
        // refresh datasource with latest server data
        // ---------------------------------------------------
        String request_url = Constants.URL_GET_NOTIFICATIONS;
        // Fetched each time the activity is created; 43 selects the OnCompleted case that replaces
        // the whole list with the server's.
        WCFGetTask<?> wcfGetTaskBackground = new WCFGetTask<NotificationsRequestResult>(NotificationActivity.this,
                NotificationsRequestResult.class, 43);
        wcfGetTaskBackground.execute(request_url);
        }


    //------------------------------------------------------------------
// System menu provider
    //------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        boolean result=true;
        
        switch (id) {
            case android.R.id.home:

                //-------------------------------------------------------
                // when the back arrow button in the action bar is clicked
                // return to Intent with a confirmation
                //-------------------------------------------------------
                int counter=0;
                // The count is 0 when the list is null or empty, otherwise its size, and is
                // returned together with the request code.
                if(list!=null && !list.isEmpty()) {
                    counter = list.size();
                }
                Intent intent = new Intent();
                intent.putExtra("RequestCodeKey", requestCode);
                intent.putExtra("NotificationCounter", counter);
                // The result is set before finish so the caller receives both extras.
                setResult(RESULT_OK, intent);
                finish();

                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        
        return result;
    }

    //------------------------------------------------------------------
    // create system menu.
    //------------------------------------------------------------------
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding any items, so the activity contributes no menu entries.
        return true;
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Cancelled results are ignored. No request code has its own case, so every other result
        // falls to default and does nothing.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {

                default:

                    break;
                }
            }
        }

    //=====================================================================
    // WCF service backgound access related.
    //=====================================================================
    @Override
    public void OnCompleted(ServiceResult result_arg, int messageWhat) {
        // A failed call of either kind only shows the service's message, and the list is left as
        // it was.
        if (result_arg.IsOK) {
            switch (messageWhat) {
                case 44: //Process Notification

                    // Removes the index remembered when the dialog was confirmed, then tells the
                    // adapter to redraw. The adapter holds this same list object, so no update
                    // call is needed.
                    if (_selectedItemPosition >= 0) {
                        list.remove(_selectedItemPosition);
                        adapter.notifyDataSetChanged();
                        }

                    break;

                case 43: // Get Notifications

                    NotificationsRequestResult result = (NotificationsRequestResult) result_arg;
                    // The server's list replaces the field and is handed to the adapter, so both
                    // keep referring to one object for later removals.
                    list = result.Notifications;
                    adapter.update(list);
                    break;

                default:
                    break;
            }
        } else {
            Toast.makeText(this, result_arg.Message, Toast.LENGTH_LONG).show();
        }

    }

}
