/*
 * Shows the locally stored order list and lets the user edit, delete, clear, place it to a server,
 * or pull a room's orders back down. LoadData reads orders and their seasonings from the local
 * data sources into the shared list and adapter, and UpdateHeaderInfo recomputes the totals after
 * every change. Editing, login and seat picking run as child activities whose request codes (4, 5,
 * 11–14) are routed in onActivityResult. Placing ends in a WCFTask with code 16, and retrieving
 * ends in one with code 15. Both results come back through OnCompleted, and the list, adapter,
 * dataSource, order and _seatName fields are shared across these steps.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peldefen.net.Network;
import com.peldefen.net.Utility;
import com.peldefen.utilities.GsonHelper;
import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFTask;

import java.util.Iterator;
import java.util.List;

/**
 * Implements ITaskCallback so each WCFTask started here reports its server response to
 * OnCompleted, together with the request code it was created with.
 */
public class OrderActivity extends AppCompatActivity implements ITaskCallback {

	OrdersDataSource dataSource = null;
	/**
	 * In-memory copy of the orders shown by the adapter; deletions and edits change it directly,
	 * while LoadData and a retrieve replace it with a fresh read from the database.
	 */
	List<Order> list = null;
	OrderBaseAdapter adapter = null;
	TextView lblRecordCount = null;
	TextView lblQuantity = null;
	TextView lblSalePrice = null;
	/**
	 * Last row the user tapped; onActivityResult case 5 applies the editor's result to this
	 * object.
	 */
	Order order = null;

	/**
	 * The adapter and data source are created only on the first call, so a reload from case 4
	 * reuses the adapter already bound to the ListView.
	 */
	private void LoadData() {
		if (adapter == null) {
			adapter = new OrderBaseAdapter(OrderActivity.this);
		}

		if (dataSource == null) {
			dataSource = new OrdersDataSource(OrderActivity.this);
		}
		// The data source is opened only for the read and closed straight after; every other use
		// in this class follows the same open/close pattern.
		dataSource.open();
		list = dataSource.getAllOrders();
		dataSource.close();

		SeasoningsDataSource seasoningDataSource = new SeasoningsDataSource(this);
		seasoningDataSource.open();
		// Orders with seasonings get a memo built by joining flavor and seasoning names, e.g.
		// flavor "A" + seasoning "B", then "C" + "D", gives "AB CD "; orders without seasonings
		// keep their stored memo.
		for (Order order : list) {
			List<Seasoning> seasonings = seasoningDataSource.getAllSeasonings(order.getOrderID());
			if (!seasonings.isEmpty()) {
				String memo = "";
				for (Seasoning seasoning : seasonings) {
					memo += seasoning.getFlavorName() + seasoning.getSeasoningName() + " ";
				}
				order.setMemo(memo);
			}
		}
		seasoningDataSource.close();

		adapter.update(list);
		// Needs the header labels, so onCreate must find them before calling LoadData.
		UpdateHeaderInfo();
	}
	
	final static String POSITION_KEY = "Position";
	static final int REQUEST_CODE_ADD = 0;
	static final int REQUEST_CODE_EDIT = 1;
	String orderMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The fullscreen flags are set before setContentView so the first layout is already drawn
		// without the status bar.
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_order);

		SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
		// Falls back to "Direct" when the preference is missing; only "Cache" shows the room label
		// and the retrieve menu entry.
		orderMode= sharedPref.getString("ORDER_MODE", "Direct");


		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_HOME_AS_UP | ActionBar.DISPLAY_SHOW_HOME
				| ActionBar.DISPLAY_SHOW_TITLE | ActionBar.DISPLAY_SHOW_CUSTOM);
		// UpdateRoomInfo later casts this custom view to a TextView, so the layout's root must be
		// a TextView.
		actionBar.setCustomView(R.layout.actionbar_room);

		lblRecordCount = (TextView)findViewById(R.id.lblRecordCount);
		lblQuantity = (TextView)findViewById(R.id.lblQuantity);
		lblSalePrice = (TextView)findViewById(R.id.lblSalePrice);
		
		final ListView listView = (ListView) findViewById(R.id.listViewOrder);
		listView.setLongClickable(true);
		View emptyView = findViewById(android.R.id.empty);
		listView.setEmptyView(emptyView);

		// LoadData must come before setAdapter because it is what creates the adapter.
		LoadData();

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long itemID) {
				OrderBaseAdapter adapter = (OrderBaseAdapter) listView
						.getAdapter();

				order = (Order) adapter.getItem(position);


				// Single items open the single-meal editor with request code 5; both branches copy
				// the same fields into the Meal and differ only in the HasFlavor flag.
				if (order.getIsSingleItem()){
					if (!order.HasSeasonings(OrderActivity.this)){

						Meal meal = new Meal();
						meal.setId(order.getid());
						meal.setBrandNo(order.getBrandNo());
						meal.setBrandName(order.getBrandName());
						meal.setOrderID(order.getOrderID());
						meal.setMenuID(order.getMenuID());
						meal.setQuantity(order.getQuantity());
						meal.setSalePrice(order.getSalePrice());
						meal.setUnitName(order.getUnitName());
						meal.setIsOnTheHouse(order.getIsOnTheHouse());

						Intent intent = new Intent();
						intent.putExtra("Key", meal);
						intent.putExtra("HasFlavor", false);
						intent.setClass(OrderActivity.this, MealEditorSingleActivity.class);
						startActivityForResult(intent, 5);
					}
					else {

						Meal meal = new Meal();
						meal.setId(order.getid());
						meal.setBrandNo(order.getBrandNo());
						meal.setBrandName(order.getBrandName());
						meal.setOrderID(order.getOrderID());
						meal.setMenuID(order.getMenuID());
						meal.setQuantity(order.getQuantity());
						meal.setSalePrice(order.getSalePrice());
						meal.setUnitName(order.getUnitName());
						meal.setIsOnTheHouse(order.getIsOnTheHouse());

						Intent intent = new Intent();
						intent.putExtra("Key", meal);
						intent.putExtra("HasFlavor", true);
						intent.setClass(OrderActivity.this, MealEditorSingleActivity.class);
						startActivityForResult(intent, 5);
					}

				}else{

						// Any other row edits its whole combo: the row itself if it is the combo,
						// otherwise the list entry whose OrderID matches its ParentOrderID,
						// ignoring case; if no parent is found, the tap does nothing.
						Order _comboOrder = null;

						if (order.getIsCombo()){
							_comboOrder =order;
						}else{
							String MealSerialNo= order.getParentOrderID();
							for (Order _order : list ){
								if (_order.getOrderID().equalsIgnoreCase(MealSerialNo)){
									_comboOrder =_order;
									break;
								}
							}
						}

						//parent order
						if (_comboOrder !=null){
							Meal meal = new Meal();
							meal.setId(_comboOrder.getid());
							meal.setBrandNo(_comboOrder.getBrandNo());
							meal.setBrandName(_comboOrder.getBrandName());
							meal.setOrderID(_comboOrder.getOrderID());
							meal.setMenuID(_comboOrder.getMenuID());
							meal.setQuantity(_comboOrder.getQuantity());
							meal.setSalePrice(_comboOrder.getSalePrice());
							meal.setUnitName(_comboOrder.getUnitName());
							meal.setIsOnTheHouse(_comboOrder.getIsOnTheHouse());

							Intent intent = new Intent();
							intent.putExtra("Key", meal);
							intent.setClass(OrderActivity.this, MealEditorComboActivity.class);
							// Request code 4 makes onActivityResult reload everything, since a
							// combo edit can change its child rows as well.
							startActivityForResult(intent, 4);
						}

				}

			}
		});

		listView.setOnItemLongClickListener(new OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int index, long itemID) {
				final int position = index;

				new AlertDialog.Builder(OrderActivity.this)
						.setTitle(getString(R.string.delete))
						.setMessage(getString(R.string.confirm_delete_redord))
						.setIcon(android.R.drawable.ic_delete)
						.setPositiveButton(getString(R.string.btn_ok_text),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										
										// remove record
										Order _order = list.get(position);
										if (_order.getIsSubItem()){
											String MealSerialNo= _order.getParentOrderID();
											for (Order order : list ){
												if (order.getOrderID().equalsIgnoreCase(MealSerialNo)){
													_order=order;
													break;
												}
											}
										}

										// The ID is captured before removal, because the sweep
										// below needs it to find the children.
										String orderID = _order.getOrderID();
										
										dataSource.open();
										dataSource.deleteOrderAndChildrenAndSeasonings(_order.getid());
										dataSource.close();
										
										// The parent is removed from memory, then every row whose
										// ParentOrderID matches; the Iterator's remove avoids a
										// ConcurrentModificationException while looping.
										list.remove(_order);
										Iterator<Order> iterator = list.iterator();	
										while (iterator.hasNext()){
											Order order = iterator.next();
											if (order.getParentOrderID().equalsIgnoreCase(orderID)){
												iterator.remove();
											}
										}

										adapter.notifyDataSetChanged();
										UpdateHeaderInfo();

										dialog.dismiss();
									}
								})
						.setNegativeButton(getString(R.string.btn_cancel_text),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();

				// Returning true consumes the long press, so onItemClick does not also open an
				// editor.
				return true;
			}
		});

		UpdateRoomInfo();
		UpdateHeaderInfo();
	}
	


	/**
	 * Runs only in Cache mode and shows either room_not_set or the room label followed by the room
	 * number in parentheses.
	 */
	private void UpdateRoomInfo() {

		if (orderMode.equalsIgnoreCase("Cache")){
			/*
			 * Room information
			 */
			String roomInfo = getResources().getString(R.string.room_not_set);
			if (SecurityUtil.HasSetRoom(this)) {
				ActiveRoom room = SecurityUtil.GetRoomInfo(this);
				roomInfo = getResources().getString(R.string.room) + "("
						+ room.getRoomNo() + ")";
			}

			TextView chapterNumber = (TextView) getSupportActionBar()
					.getCustomView();
			chapterNumber.setText(roomInfo);
		}

	}

	/**
	 * The record count includes child rows, but quantity and price add up only top-level rows
	 * (empty ParentBrandNo), and on-the-house rows add to the quantity but not to the price.
	 */
	private void UpdateHeaderInfo() {
		Long quantity=0L;
		float salePrice=0.00f;
		lblRecordCount.setText(String.valueOf(list.size()));
		// Example: a top-level row with qty 2 at 150, a top-level on-the-house row with qty 1 at
		// 80, and one child row give a count of 3, a quantity of 3 and a price of 300.
		for(Order order : list){
			if (order.getParentBrandNo().isEmpty()){
				quantity+= order.getQuantity();
				if (!order.getIsOnTheHouse()) {
					salePrice += order.getSalePrice() * order.getQuantity();
				}
			}
		}

		lblQuantity.setText(String.valueOf(quantity));
		// The total is shown with no decimals, so 299.5 is displayed as "300".
		lblSalePrice.setText(String.format("%.0f", salePrice));


	}

	/**
	 * The IDs are offset from Menu.FIRST to keep them apart from the IDs handled by the
	 * superclass, such as android.R.id.home.
	 */
	static final int MENU_DELETE_ALL_ID = Menu.FIRST+9;
	static final int MENU_SEND_ID=Menu.FIRST+10;
	static final int MENU_RETRIVE_ID=Menu.FIRST+11;

	@Override 
	public boolean onCreateOptionsMenu(Menu menu) {  
		menu.add( Menu.NONE, MENU_DELETE_ALL_ID, Menu.NONE,this.getString(R.string.delete_all)).setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
		menu.add( Menu.NONE, MENU_SEND_ID, Menu.NONE,this.getString(R.string.btn_place_text)).setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);


		// The retrieve item exists only in Cache mode, so MENU_RETRIVE_ID can be selected only in
		// that mode.
		if (orderMode.equalsIgnoreCase("Cache")){
			menu.add( Menu.NONE, MENU_RETRIVE_ID, Menu.NONE,this.getString(R.string.btn_retrive_text)).setIcon(android.R.drawable.ic_menu_revert).setShowAsAction( MenuItem.SHOW_AS_ACTION_ALWAYS | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

		}
		return true;
	}

	@Override 
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean ret = true;

		switch (item.getItemId()) {
		case MENU_DELETE_ALL_ID:
			deleteAll();
			break;
		case MENU_SEND_ID:
			placeOrder();
			break;
			case MENU_RETRIVE_ID:
				retriveOrder();
				break;
		// The action bar's up arrow simply closes this screen.
		case android.R.id.home:
			finish();
			break;
		default:
			ret = super.onOptionsItemSelected(item);
			break;
		}

		return ret;
	}

	/**
	 * With an empty list only a toast is shown; on confirm the database, the in-memory list and
	 * the header are all cleared.
	 */
	private void deleteAll() {
		if (list.size() == 0) {
			Toast.makeText(OrderActivity.this, getString(R.string.no_data),
					Toast.LENGTH_LONG).show();
		} else {
			new AlertDialog.Builder(OrderActivity.this)
					.setTitle(getString(R.string.delete))
					.setMessage(getString(R.string.delete_all_confirm))
					.setIcon(android.R.drawable.ic_delete)
					.setPositiveButton(getString(R.string.btn_ok_text),
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int whichButton) {

									dataSource.open();
									dataSource.deleteAll();
									dataSource.close();
									list.clear();
									adapter.notifyDataSetChanged();
									UpdateHeaderInfo();
								}
							})
					.setNegativeButton(getString(R.string.btn_cancel_text),
							new DialogInterface.OnClickListener() {
								public void onClick(
										DialogInterface dialog,
										int which) {
									dialog.dismiss();
								}
							}).create().show();
		}
	}

	/**
	 * Placing requires a non-empty list and Wi-Fi, then goes either to login (code 11, which leads
	 * on to seat selection) or straight to seat selection (code 13).
	 */
	private void placeOrder() {

		if (list.size() == 0) {
			Toast.makeText(OrderActivity.this, getString(R.string.no_data),
					Toast.LENGTH_LONG).show();
		} else {

			// Without Wi-Fi the user is asked to enable it and the flow stops; the user must tap
			// the menu item again.
			if (!Utility.IsWIFIConnected(this)){
				Network.AskWIFI(this);
				return;
			}

			if (!SecurityUtil.HasLogined(this)) {
				Logining(11);
			}else {
				Logined(13);
			}
		}
	}

	/**
	 * Runs after a seat is chosen; _seatName is kept so the success toast in OnCompleted can name
	 * the seat.
	 */
	private void DoPlaceOrder(Seat seat) {


		_seatName = seat.getName();

		SeasoningsDataSource dataSource= new SeasoningsDataSource(this);
		dataSource.open();
		// Every stored seasoning is sent in one list, not only those of particular orders.
		List<Seasoning> seasoningList = dataSource.getAllSeasonings();
		dataSource.close();

		// 0 = cache mode, 1 = direct mode
		int batchFunc=0;
		// Any orderMode other than "Cache" or "Direct" leaves Mode at 0.
		if (orderMode.equalsIgnoreCase("Cache")){
			batchFunc=0;
		}else if (orderMode.equalsIgnoreCase("Direct")){
			batchFunc=1;
		}

		String operatorID="n/a";
		String operatorName ="n/a";
		// Without saved login info, both operator fields are sent as "n/a".
		LoginServiceResult userInfo = SecurityUtil.GetLoginInfo(this);
		if (userInfo!=null){
			operatorID =userInfo.EmployeeID;
			operatorName=userInfo.UserName;
		}
		String deviceID= com.peldefen.devices.Utility.GetDeviceIDByAndroidID(this);

		OrderWriteInfo orderWriteInfo = new OrderWriteInfo();
		orderWriteInfo.Orders = list;
		orderWriteInfo.Seasonings = seasoningList;
		orderWriteInfo.Mode=batchFunc;
		orderWriteInfo.TableID=seat.getID();
		orderWriteInfo.TableName=seat.getName();
		orderWriteInfo.OperatorID=operatorID;
		orderWriteInfo.OperatorName=operatorName;
		orderWriteInfo.StationID="H01";
		orderWriteInfo.DeviceID=deviceID;

		Gson gson = new GsonHelper().getGson();
		String requestString = gson.toJson(orderWriteInfo);
		String url=Constants.URL_PLACE_ORDER;
		// The response is parsed as a ServiceResult, and 16 matches the branch in OnCompleted that
		// handles placement.
		WCFTask<?> WCFTask = new WCFTask<>(this, ServiceResult.class, 16);
		WCFTask.execute(url, requestString);
	}

	/**
	 * Retrieval needs a room; if none is set, LoginActivity starts with code 12, which leads on to
	 * seat selection (14) and then DoRetriveOrder.
	 */
	private void retriveOrder() {
		if (!Utility.IsWIFIConnected(this)){
			Network.AskWIFI(this);
			return;
		}

		if (!SecurityUtil.HasSetRoom(this)){
			Logining(12);
		}else{
			DoRetriveOrder();
		}

	}

	/**
	 * Queries by the current room number; the response is parsed as OrdersRequestResult, and
	 * OnCompleted handles it in its non-16 branch.
	 */
	private void DoRetriveOrder() {
		ActiveRoom room = SecurityUtil.GetRoomInfo(this);
		OrderQueryInfo orderQueryInfo = new OrderQueryInfo();
		orderQueryInfo.Keyword=room.getRoomNo();

		Gson gson = new GsonHelper().getGson();
		String requestString = gson.toJson(orderQueryInfo);
		String url=Constants.URL_RETRIVE_ORDER;
		WCFTask<?> WCFTask = new WCFTask<>(this, OrdersRequestResult.class, 15);
		WCFTask.execute(url, requestString);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

		// Cancelled results are ignored; codes 11 and 12 move on for any other result code.
		if (resultCode != RESULT_CANCELED) {
			switch (requestCode) {
				case 5:
					if (resultCode == RESULT_OK) {
						if (order != null) {
							Meal meal = intent.getParcelableExtra("Key");
							//update list if quantity==0
							if (meal.getQuantity() == 0) {
								list.remove(order);
							} else {
								order.setQuantity(meal.getQuantity());
								order.setIsOnTheHouse(meal.getIsOnTheHouse());

								order.UpdateMemo(this);
							}
							adapter.notifyDataSetChanged();
							UpdateHeaderInfo();
						}

					}
					break;

				case 4:
					if (resultCode == RESULT_OK) {
						LoadData();

					}
					break;

			// After login, placement goes on to seat selection with code 13.
			case 11:
				Logined(13);
				break;
				// After login for retrieval, seat selection is started with code 14.
				case 12:
					Logined(14);
					break;
				case 13:
				case 14:
					// Both seat codes read the chosen Seat from the "RoomResult" extra and let
					// RoomSet pick placement or retrieval by code.
					Seat seat =intent.getParcelableExtra("RoomResult");
					RoomSet(requestCode,seat);
					break;

			}
		}
	}


	@Override
	public void OnCompleted(ServiceResult roomServiceResult, int requestCode) {

		// A successful placement clears the local orders, shows an enlarged toast naming the seat,
		// and closes the screen; a failure shows the server's message and keeps the list.
		if (requestCode ==16){
			if (roomServiceResult.IsOK){

				dataSource.open();
				dataSource.deleteAll();
				dataSource.close();
				list.clear();
				adapter.update(list);

				UpdateHeaderInfo();

				String format=getString(R.string.place_to_done);
				String msg =String.format(format,_seatName);

				Toast toast = Toast.makeText(OrderActivity.this, msg, Toast.LENGTH_LONG);
				LinearLayout toastLayout = (LinearLayout) toast.getView();
				// Enlarging the text assumes the toast's default view is a LinearLayout whose
				// first child is its TextView.
				TextView toastTV = (TextView) toastLayout.getChildAt(0);
				toastTV.setTextSize(30);
				toast.show();

				finish();

			}
			else{

				Toast.makeText(OrderActivity.this, roomServiceResult.Message,
						Toast.LENGTH_LONG).show();

			}
		}
		else {
			if (roomServiceResult.IsOK) {
				// Only an OrdersRequestResult is imported; any other successful result is ignored
				// silently.
				if (roomServiceResult instanceof OrdersRequestResult) {
					OrdersRequestResult requestResult = (OrdersRequestResult) roomServiceResult;
					if (requestResult.Orders.size()>0){
						dataSource.open();
						// retrieved serial numbers are shifted past the local ones
						Long baseNumber = dataSource.GetNextSerialNo() - 1;
						// All imported rows share one timestamp taken before the loop.
						String time = com.peldefen.utilities.Utility.NowString();
						for (Order item : requestResult.Orders) {
							Long serialNo= item.getSerialNo() + baseNumber;
							// Rows that are not sub-items are stored with parent meal serial 0.
							Long parentMealSerialNo=0L;
							if (item.getIsSubItem()){
								parentMealSerialNo=item.getParentMealSerialNo()+baseNumber;
							}

							dataSource.createOrder(item.getOrderID(),
									item.getMenuID(),
									item.getRoomNo(),
									serialNo,
									item.getBrandNo(),
									item.getBrandName(),
									item.getPinyin(),
									item.getUnitName(),
									item.getQuantity(),
									item.getMemo(),
									item.getParentOrderID(),
									item.getParentBrandNo(),
									parentMealSerialNo,
									item.getCategoryID(),
									item.getCategoryName(),
									item.getSalePrice(),
									item.getIsCombo(),
									item.getPrintGroupID(),
									item.getExtra(),
									time,
									false
							);


						}

						SeasoningsDataSource dataSourceSeasonings = new SeasoningsDataSource(this);
						dataSourceSeasonings.open();
						// Seasonings are stored with the IDs and OrderIDs sent by the server.
						for (Seasoning item : requestResult.Seasonings){
							dataSourceSeasonings.createSeasoning(item.getID(),
									item.getOrderID(),
									item.getSeasoningID(),
									item.getSeasoningName(),
									item.getFlavorID(),
									item.getFlavorName());
						}
						dataSourceSeasonings.close();

						// The list field is replaced by a new object, so the adapter is given it
						// through update rather than notifyDataSetChanged; the data source is
						// still open from the import.
						list= dataSource.getAllOrders();
						dataSource.close();

						adapter.update(list);
						UpdateHeaderInfo();
					}
					else{
						Toast.makeText(OrderActivity.this, getString(R.string.no_data),
								Toast.LENGTH_LONG).show();
					}
				}
			}else{
				Toast.makeText(OrderActivity.this, roomServiceResult.Message,
						Toast.LENGTH_LONG).show();
			}


		}
	}


	/**
	 * Passes the request code both as an extra and as the activity request code, so
	 * onActivityResult can continue the right flow.
	 */
	private void Logining(int requestCode){

		Intent intent = new Intent(this, LoginActivity.class);
		intent.putExtra("RequestCodeKey", requestCode);
		startActivityForResult(intent, requestCode);

	}
	/**
	 * Opens seat selection; its result arrives as code 13 or 14 with the chosen Seat.
	 */
	private void Logined(int  requestCode){

		Intent intent = new Intent(this, SeatOpenedActivity.class);
		intent.putExtra("RequestCodeKey", requestCode);
		startActivityForResult(intent, requestCode);


	}
	/**
	 * Refreshes the room label first, then places the order for code 13 (asking first when the
	 * chk_place_order_confirm preference, off by default, is on) or retrieves orders for code 14.
	 */
	private void RoomSet(int requestCode,final Seat seat){
		UpdateRoomInfo();

		if (requestCode ==13){
			SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
			boolean hasPlaceOrderConfirm= sharedPref.getBoolean("chk_place_order_confirm", false);

			if (!hasPlaceOrderConfirm){
				DoPlaceOrder(seat);
			}else{
				String format=getString(R.string.place_to_confirm);
				String msg =String.format(format,seat.getName());
				new AlertDialog.Builder(OrderActivity.this)
						.setTitle(getString(R.string.place_order_confirm_title))
						.setMessage(msg)
						.setIcon(android.R.drawable.ic_dialog_alert)
						.setPositiveButton(getString(R.string.btn_ok_text),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int whichButton) {
										DoPlaceOrder(seat);
									}
								})
						.setNegativeButton(getString(R.string.btn_cancel_text),
								new DialogInterface.OnClickListener() {
									public void onClick(
											DialogInterface dialog,
											int which) {
										dialog.dismiss();
									}
								}).create().show();

			}
		}else if (requestCode ==14){
			DoRetriveOrder();
		}


	}
	/**
	 * Set by DoPlaceOrder and read by OnCompleted's success toast, because the Seat itself is not
	 * kept once the request is sent.
	 */
	String _seatName ="";

}
