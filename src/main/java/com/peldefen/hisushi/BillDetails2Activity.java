/*
 * Shows the lines of one seat's bill. The activity reads a Seat from the launching Intent and
 * shows an empty list at once. It then sends a JSON query built from the seat to a web service
 * through WCFTask, and refills the list when OnCompleted receives the answer. The list on screen
 * changes only through adapter.update.
 */
package com.peldefen.hisushi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peldefen.utilities.GsonHelper;
import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFTask;

import java.util.Collections;
import java.util.List;

public class BillDetails2Activity extends AppCompatActivity
		implements ITaskCallback {

	static final String POSITION_KEY = "Position";
	static final String KEY = "BillDetails2ActivityData";

	Seat _seat = null;

	BillDetails2sDataSource dataSource = null;

	List<BillDetails2> list = Collections.<BillDetails2>emptyList();
	BillDetails2BaseAdapter adapter = null;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The flag is set before setContentView, so the window is laid out full screen from the
		// start.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_bill_details2);

		ActionBar actionBar = (ActionBar) getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM
				| ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP
				| ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_USE_LOGO);		
		actionBar.setCustomView(R.layout.actionbar_room);

		Intent intent = getIntent();
		// The launching Intent must carry a Seat under "RoomResult", because onCreate reads its ID
		// and table type below without a null check.
		_seat = (Seat) intent.getParcelableExtra("RoomResult");

		ListView listView = (ListView) findViewById(R.id.listViewBillDetails2);

		listView.setLongClickable(true);
		listView.setEmptyView(findViewById(android.R.id.empty));

		adapter = new BillDetails2BaseAdapter(this);
		// Starting from an empty list makes the ListView show its empty view until the request
		// answers.
		adapter.update(list);
		listView.setAdapter(adapter);

		String urlGetBillDetails2 = Constants.URL_GET_BILL_DETAILS2;
		GsonHelper gsonHelper = new GsonHelper();
		Gson gson = gsonHelper.getGson();

		BillDetails2QueryInfo query = new BillDetails2QueryInfo();
		query.Keyword = _seat.getID();
		query.TableTypeID = _seat.getTableTypeID();
		String jsonParam = gson.toJson(query);

		// The result class given here is the type the task builds from the response, which is why
		// OnCompleted can cast to it. This activity is the callback.
		WCFTask<?> task = new WCFTask<>(this, BillDetails2sRequestResult.class);
		task.execute(urlGetBillDetails2, jsonParam);

		UpdateRoomInfo();
	}

	/**
	 * Sets the custom action bar view to the room label followed by the seat name in brackets, for
	 * example "<room label>(A3)". That custom view must be a TextView.
	 */
	private void UpdateRoomInfo() {
		if (_seat != null) {
			String prompt = new StringBuilder(getResources().getString(R.string.room))
					.append("(").append(_seat.getName()).append(")")
					.append("").toString();
			TextView mTextViewTitle = (TextView) getSupportActionBar()
					.getCustomView();
			mTextViewTitle.setText(prompt);
		}
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		boolean ret = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			finish(); // Just finish self if click home.
			ret = true;
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}

		return ret;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void OnCompleted(ServiceResult result, int requestCode) {
		if (result.IsOK) {
			BillDetails2sRequestResult newResult = (BillDetails2sRequestResult) result;

			// Replaces the whole list rather than appending to it. update checks that it runs on
			// the main thread, so OnCompleted must be delivered there.
			list = newResult.BillDetails2s;
			adapter.update(list);
		} else {
			String prompt = result.Message;
			Toast.makeText(this, prompt,
					Toast.LENGTH_LONG).show();
		}
		
	}
}
