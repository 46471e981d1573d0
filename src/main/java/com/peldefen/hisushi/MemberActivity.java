/*
 * Lets the user search members through a web service and pick one, returning it to the calling
 * activity as a result. A submitted query starts a SearchListTask, which shows the progress
 * dialog, fires a WCFGetTask for the members URL and dismisses the dialog about a second later.
 * The service's answer comes back separately through OnCompleted, which swaps the new list into
 * the adapter. Tapping a row checks the card status and the effective date, and only a member with
 * status B that is not found expired goes into the result intent, along with the request code the
 * activity was launched with.
 */
package com.peldefen.hisushi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFGetTask;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class MemberActivity extends AppCompatActivity
        implements ITaskCallback {
    static final String KEY = "MemberActivityData";
    static final String POSITION_KEY = "Position";
    /**
     * Matches the default requestCode takes when the launching intent carries no RequestCodeKey
     * extra.
     */
    static final int REQUEST_CODE_ADD = 0;
    static final int REQUEST_CODE_EDIT = 1;
    /**
     * Starts as an immutable empty list and is replaced whole by each successful search in
     * OnCompleted.
     */
    List<Member> list = Collections.emptyList();
    MemberBaseAdapter adapter = null;
    /**
     * Read from the launching intent in onCreate and echoed back in the result intent next to the
     * chosen member.
     */
    int requestCode = REQUEST_CODE_ADD;
    /**
     * The user cannot cancel it; only SearchListTask shows and dismisses it.
     */
    private ProgressDialog _progressDialog;
    private String searchString;
    /**
     * The most recent search task, kept so the next submit can cancel it if it has not finished.
     */
    private SearchListTask curSearchTask = null;
    private Object searchLock = new Object();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fullscreen flag is set on the window before super.onCreate and setContentView run.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setSubtitle(getResources().getString(R.string.mobile_order));

        Intent laucher = getIntent();
        // A missing extra gives 0, the same value as REQUEST_CODE_ADD.
        requestCode = laucher.getIntExtra("RequestCodeKey", 0);

        _progressDialog = new ProgressDialog(this);
        _progressDialog.setMessage(getString(R.string.processing));
        _progressDialog.setCancelable(false);

        ListView listView = (ListView) findViewById(R.id.listViewMember);

        listView.setLongClickable(true);
        // The layout's android.R.id.empty view shows while the list is empty, which is the state
        // until the first search returns rows.
        listView.setEmptyView(findViewById(android.R.id.empty));

        // The adapter starts on the same empty list the activity holds. Its update method runs
        // ThreadPreconditions.checkOnMainThread.
        adapter = new MemberBaseAdapter(this);
        adapter.update(list);
        listView.setAdapter(adapter);

        // selecting a valid, unexpired member returns it to the caller
        listView.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                MemberBaseAdapter baseAdapter = (MemberBaseAdapter) listView
                        .getAdapter();
                Member item = (Member) baseAdapter.getItem(position);

                // Only card status B passes, in either letter case. Any other status shows the
                // item's Status text in a toast, and the member is not returned.
                if (!"B".equalsIgnoreCase(item.getCardStatusID())) {
                    String format = MemberActivity.this
                            .getString(R.string.vip_status_invalid_format);
                    String msg = String.format(format, item.getStatus());
                    Toast.makeText(MemberActivity.this, msg,
                            Toast.LENGTH_SHORT).show();
                } else {
                    Date now = new Date();
                    // Effective dates are expected as yyyy/MM/dd, which parses to midnight at the
                    // start of that day.
                    SimpleDateFormat dateFormat = new SimpleDateFormat(
                            "yyyy/MM/dd");
                    try {
                        Date effectiveDate = item.getEffectiveDate() == null ? null
                                : dateFormat.parse(item.getEffectiveDate());
                        // The parsed date is midnight, so a card whose effective date is today is
                        // already before now and counts as expired. A null date skips this check.
                        if (effectiveDate != null && effectiveDate.before(now)) {
                            String format = MemberActivity.this
                                    .getString(R.string.vip_expired_format);
                            String msg = String.format(format,
                                    item.getEffectiveDate());
                            Toast.makeText(MemberActivity.this, msg,
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (ParseException e) {
                        // An unparsable date only logs the stack trace and falls through, so the
                        // member is still returned.
                        e.printStackTrace();
                    }

                    // Gives id a non-null value, because Member.writeToParcel unboxes it when the
                    // intent extra is parcelled.
                    item.setid(0L);
                    Intent intent = new Intent();
                    intent.putExtra("RequestCodeKey", requestCode);
                    // Member is Parcelable, so the whole record travels in the result intent under
                    // MemberResult.
                    intent.putExtra("MemberResult", item);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean processed = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // The action bar's up arrow closes the screen without setting a result, so the
                // caller gets RESULT_CANCELED.
                finish();
                processed = true;
                break;
            default:
                processed = super.onOptionsItemSelected(item);
        }
        return processed;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.member_menu_item, menu);

        // Get reference to the SearchView and set it up
        SearchManager manager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.search);
        final SearchView searchView = (SearchView) searchItem.getActionView();

        // Search wiring is skipped when the menu item has no SearchView as its action view.
        if (null != searchView) {
            SearchableInfo info = manager.getSearchableInfo(getComponentName());
            searchView.setSearchableInfo(info);
            searchView.setIconifiedByDefault(true);

            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                public boolean onQueryTextChange(String newText) {
                    // Returning false leaves typing to the SearchView's default handling; a search
                    // starts only on submit.
                    return false;
                }

                public boolean onQueryTextSubmit(String query) {
                    searchString = query;
                    // A previous search that is still pending or running is cancelled with
                    // interrupt, which breaks its one-second sleep. A cancelled AsyncTask gets
                    // onCancelled instead of onPostExecute, so dismissing the dialog is left to
                    // the new task started below.
                    if ((null != curSearchTask)
                            && (curSearchTask.getStatus() != AsyncTask.Status.FINISHED)) {
                        try {
                            curSearchTask.cancel(true);
                        } catch (Exception e) {
                            Log.i("Key",
                                    "Fail to cancel running search task");
                        }
                    }
                    curSearchTask = new SearchListTask();
                    curSearchTask.execute(searchString);
                    searchView.clearFocus();
                    // Returning true marks the submit as handled here, so the SearchView does not
                    // launch its own search intent.
                    return true;
                }
            });
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public void OnCompleted(ServiceResult result, int requestCode) {
        // Receives the outcome of the WCFGetTask started in SearchListTask, which was given this
        // activity as its callback.
        if (result.IsOK) {
            // The cast relies on the task having been built for MembersRequestResult, as
            // SearchListTask builds it.
            MembersRequestResult newResult = (MembersRequestResult) result;
            list = newResult.Members;
            // adapter.update checks that it is on the main thread, so this callback has to arrive
            // on the main thread.
            adapter.update(list);
            // An empty but successful answer still replaces the list, clearing the earlier rows,
            // before the not-found toast appears.
            if (list.size() == 0) {
                Toast.makeText(MemberActivity.this,
                        getString(R.string.member_not_found), Toast.LENGTH_LONG)
                        .show();
            }
        } else {
            Toast.makeText(MemberActivity.this, result.Message,
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs one search. doInBackground returns null on every path, and the members arrive later
     * through OnCompleted rather than as this task's result.
     */
    private class SearchListTask extends AsyncTask<String, Integer, String> {
        boolean inSearchMode = false;

        @Override
        protected String doInBackground(String... params) {
            String keyword = params[0];
            // An empty keyword starts no request and shows no dialog, but onPostExecute still
            // calls dismiss.
            inSearchMode = keyword.length() > 0;
            if (inSearchMode) {
                // Publishing progress is only a signal to show the dialog on the UI thread; the
                // value 50 is never read.
                publishProgress(Integer.valueOf(50));
                // Uri.encode turns spaces and reserved characters in the keyword into percent
                // escapes before the keyword is appended.
                String wcfServiceUrl = Constants.URL_GET_MEMBERS + Uri.encode(keyword);
                WCFGetTask<?> task = new WCFGetTask<MembersRequestResult>(MemberActivity.this,
                        MembersRequestResult.class, requestCode, Boolean.valueOf(true));
                task.execute(wcfServiceUrl);

                try {
                    // The dialog stays up for this fixed second. After that, onPostExecute
                    // dismisses it whether or not the service has answered.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            _progressDialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            synchronized (searchLock) {
            }
            _progressDialog.dismiss();
        }
    }
}
