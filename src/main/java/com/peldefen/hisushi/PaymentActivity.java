/*
 * Shows the checkout screen for one table. It loads that table's bill from a web service by seat
 * ID, shows its totals, and lets staff change the customer count, plate quantities, member,
 * discounts, coupons and united ID before posting the whole bill back. All edits work on the
 * shared newResult object: each handler changes it, calls one of its Calculate methods, then
 * redraws through DisplayBillingInfo. Web replies arrive in OnCompleted with code 52 (load) or 53
 * (update), and child screens reply in onActivityResult with code 50 (member) or 51 (discount or
 * coupon). newResult stays null until the code 52 reply arrives, so the edit handlers do nothing
 * before then.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.peldefen.net.Network;
import com.peldefen.net.Utility;
import com.peldefen.utilities.GsonHelper;
import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;
import com.peldefen.wcf.WCFGetTask;
import com.peldefen.wcf.WCFTask;

import java.text.DecimalFormat;
import java.util.List;
import java.util.UUID;

/**
 * Implements ITaskCallback so that both web tasks started here report back through OnCompleted,
 * told apart by their request codes.
 */
public class PaymentActivity extends AppCompatActivity implements ITaskCallback {
	PaymentsDataSource   dataSource = null;
	List<Payment> list = null;   
	final static String KEY = "PaymentActivityData";
	final static String POSITION_KEY = "Position";
	final static int MENU_SEND_ID = 11;
	final static int MENU_UNITED_ID = 12;
	TextView _customView;
	/**
	 * The table whose bill is shown; its ID keys the billing request, and the same object is
	 * passed on to the bill details screen.
	 */
	Seat _seat=null;
	/**
	 * Groups thousands and prints no decimals, so 12345.6 is shown as 12,346.
	 */
	DecimalFormat df = new DecimalFormat("#,###");
	TextView _txtBillNo; 
	TextView _txtTableName;
	TextView _txtOnSaleSubTotal;
	TextView _txtPlateSubTotal;
	TextView _txtServiceFee;
	TextView _txtVIPDiscountAmountBest;
	TextView _txtDiscountAmountBest;
	TextView _txtCouponAmount;
	TextView _txtTotalAmount;
	TextView _txtTotalDiscount;
	TextView _txtPaidAmount;
	TextView _txtChargeAmount;
	
	Button _btnOnSale;
	Button _btnMember;
	Button _btnDiscount;
	Button _btnCoupon;
	NumberPicker _pickerPaymentType;
	
	LinearLayout _layoutPlate1;
	LinearLayout _layoutPlate2;	
	
	/**
	 * Read once in onCreate; DisplayBillingInfo copies its UserName into the bill as the operator
	 * name, so that name is part of what payment uploads.
	 */
	LoginServiceResult   _loginInfo;
	/**
	 * The bill being edited. It stays null until the load reply with code 52 arrives, which is why
	 * the button handlers and dialogs return early while it is null.
	 */
	BillingRequestResult newResult = null;
	int requestCode = 0;
	ListView listView = null;
    BillDiscountBaseAdapter adapter = null;
    /**
     * Set in onCreateOptionsMenu and kept so that the united ID dialog and DisplayBillingInfo can
     * put the entered ID in the menu item's title.
     */
    android.view.MenuItem _unitedIDMenuItem = null;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		//全屏显示		
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
				WindowManager.LayoutParams.FLAG_FULLSCREEN);	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment);
		//Show the Up button in the action bar.
		ActionBar actionBar = getSupportActionBar();
		actionBar.setDisplayHomeAsUpEnabled(true);		
		actionBar.setDisplayOptions(				
				ActionBar.DISPLAY_USE_LOGO
				| ActionBar.DISPLAY_HOME_AS_UP
				| ActionBar.DISPLAY_SHOW_HOME
				| ActionBar.DISPLAY_SHOW_TITLE
				| ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(R.layout.actionbar_room);	
		actionBar.setSubtitle(getResources().getString(R.string.mobile_order)); 
		// The custom action bar layout is a TextView that shows the customer count; tapping it
		// opens the count dialog.
		_customView = (TextView) getSupportActionBar().getCustomView(); 
		_customView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				InputCustomerQuantity();
			}
		});
		
		_loginInfo = SecurityUtil.GetLoginInfo(this);
		
		Intent intent = getIntent();
		requestCode = intent.getIntExtra("RequestCodeKey", 0);
		//从座位界面传入的桌台对象
		_seat = intent.getParcelableExtra("RoomResult");		
		
		//指向显示优惠的LISTVIEW
		listView = (ListView) findViewById(R.id.listViewBillDiscount);	
		//响应LISTVIEW的长按事件，用于删除
		listView.setLongClickable(true);
        // The placeholder view is shown while the bill has no discounts.
        listView.setEmptyView(findViewById(android.R.id.empty));  
        adapter = new BillDiscountBaseAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	//通过点击记录进行修改的功能，暂不实现
            }
        }); 
        
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view,
					final int position, long id) {
	            	// A long press asks for confirmation before removing the discount at the
	            	// pressed position.
	            	AlertDialog dialog = new AlertDialog.Builder(PaymentActivity.this)
	                .setTitle(getString(R.string.delete))
	                .setMessage(getString(R.string.confirm_delete_redord))
	                .setIcon(android.R.drawable.ic_delete)
	                .setPositiveButton(getString(R.string.btn_ok_text), new DialogInterface.OnClickListener() {
	                    public void onClick(
	                    		DialogInterface dialog, 
	                    		int whichButton) {
	                    	// The row is removed from the bill's own discount list and the adapter
	                    	// is told to refresh; CalculateCoupon then recomputes the bill before
	                    	// the totals are redrawn.
	                    	newResult.BillDiscounts.remove(position);
	                    	adapter.notifyDataSetChanged();
	                    	dialog.dismiss();
	                    	newResult.CalculateCoupon();
	                    	DisplayBillingInfo();
	                      }})
	                .setNegativeButton(getString(R.string.btn_cancel_text), new DialogInterface.OnClickListener() {
	                      @Override
	                      public void onClick(DialogInterface dialog, int which) {
	                    	  dialog.dismiss();
	                        }
				    }).create();
	                dialog.show();
	            // Returning true consumes the long press, so the tap listener is not fired for the
	            // same touch.
	            return true;
			}
		});  
        
		if (_seat==null)//如果没有传入桌台， 在此设定测试数据
		{
			_seat = new Seat();
			_seat.setid(0L);
			_seat.setID("A9B3BFD2-DCDF-477E-A1EB-44916B4C2A10");
			_seat.setName("1-2");
			_seat.setCapacity(3L);
			_seat.setStoreID("");
			_seat.setTableTypeID("");
			_seat.setTableStatusID("");
			_seat.setTableTypeName("");
			_seat.setTableStatusName("");
			_seat.setColor("");
			_seat.setBillNo(""); 
			_seat.setOperationID("");					
		}	    
		//定义各控件，并指定相关事件处理程序
		_txtBillNo = (TextView)findViewById(R.id.txtBillNo);	
		_txtTableName = (TextView)findViewById(R.id.txtTableName);
		_txtOnSaleSubTotal = (TextView)findViewById(R.id.txtOnSaleSubTotal);
		_txtPlateSubTotal = (TextView)findViewById(R.id.txtPlateSubTotal);
		_txtServiceFee=(TextView)findViewById(R.id.txtServiceFee); 
		_txtVIPDiscountAmountBest = (TextView)findViewById(R.id.txtVIPDiscountAmountBest);
		_txtDiscountAmountBest = (TextView)findViewById(R.id.txtDiscountAmountBest);
		_txtCouponAmount=(TextView)findViewById(R.id.txtCouponAmount);
		_txtTotalAmount=(TextView)findViewById(R.id.txtTotalAmount);
		_txtTotalDiscount=(TextView)findViewById(R.id.txtTotalDiscount);
		_txtPaidAmount=(TextView)findViewById(R.id.txtPaidAmount);
		_txtChargeAmount=(TextView)findViewById(R.id.txtChargeAmount);  	
		_btnOnSale=(Button)findViewById(R.id.btnOnSale);
		_btnOnSale.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				// Opens the details screen for the same seat without waiting for a result, so
				// coming back does not refresh this bill.
				Intent intent = new Intent(PaymentActivity.this, BillDetails2Activity.class);
				intent.putExtra("RoomResult", _seat);
				startActivity(intent);
			}
		});	
		_btnMember=(Button)findViewById(R.id.btnMember);
		_btnMember.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				if (newResult == null)
					return;
				// With no card attached, a member may be picked only when every discount on the
				// bill is compatible with VIP pricing; an empty discount list counts as
				// compatible. The chosen member comes back to onActivityResult under code 50.
				if(newResult.CardID.isEmpty())
				{
					Boolean compatibleWithVIP = true;
					for (BillDiscount billDiscount : newResult.BillDiscounts) {
						compatibleWithVIP = compatibleWithVIP && billDiscount.getIsCompatibleWithVIP();
					}
					if(compatibleWithVIP)
					{
						Intent intent = new Intent(PaymentActivity.this, MemberActivity.class);
						startActivityForResult(intent, 50);	
					}
					else
					{
						Toast.makeText(PaymentActivity.this, 
								getResources().getString(R.string.not_compatible_with_vip), 
								Toast.LENGTH_SHORT
								).show();						
					}
				}
				else
				{
					// With a card attached, the same button detaches the member: card and name are
					// cleared and CalculateVIP recomputes the bill without them.
					newResult.CardID = "";
					newResult.MemberName = "";
					newResult.CalculateVIP();
					DisplayBillingInfo();
				}
			}
		});		
		_btnDiscount=(Button)findViewById(R.id.btnDiscount);
		_btnDiscount.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				if (newResult == null)
					return;
				Intent intent = new Intent(PaymentActivity.this, DiscountActivity.class);			
				// HasVIP tells the picker whether a member is attached. This button sends Type 1
				// and the coupon button sends Type 2, but both replies come back under code 51 and
				// are handled the same way.
				Boolean hasVIP = false;
				if(newResult.CardID == null || newResult.CardID.isEmpty())
				{}
				else
				{
					hasVIP = true;;
				}
				intent.putExtra("HasVIP", hasVIP);	
				intent.putExtra("Type", 1);	
				startActivityForResult(intent, 51);
			}
		});	
		_btnCoupon=(Button)findViewById(R.id.btnCoupon);
		_btnCoupon.setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View v) {
				if (newResult == null)
					return;
				Intent intent = new Intent(PaymentActivity.this, DiscountActivity.class);			
				Boolean hasVIP = false;
				if(newResult.CardID == null || newResult.CardID.isEmpty())
				{}
				else
				{
					hasVIP = true;;
				}
				intent.putExtra("HasVIP", hasVIP);	
				intent.putExtra("Type", 2);	
				startActivityForResult(intent, 51);
			}
		});	
		
		_pickerPaymentType = (NumberPicker)findViewById(R.id.pickerPaymentType);
		//定义付款类型
		String[] values={"现金","Visa","AE","应收帐款"};
		_pickerPaymentType.setMinValue(0);
		_pickerPaymentType.setMaxValue(values.length - 1);
		_pickerPaymentType.setDisplayedValues(values);
		_pickerPaymentType.setWrapSelectorWheel(true);
		
		_layoutPlate1 = (LinearLayout)findViewById(R.id.layoutPlate1);	
		_layoutPlate2 = (LinearLayout)findViewById(R.id.layoutPlate2);			
		//获取结账信息
		String keyword=_seat.getID();	
		String url = Constants.URL_GET_Billing_Info + keyword;			
		WCFGetTask<?> task = new WCFGetTask<BillingRequestResult>(this, BillingRequestResult.class, 52, true);
		task.execute(url);
	}
	//输入同台ID
	private void InputUnitedID()
	{					
		// Shows the current united ID above a numeric field. An 8-digit entry becomes the new ID,
		// and an empty entry clears it.
		if (newResult == null)
			return;
		final String unitedID = newResult.UnitedID;
		LayoutInflater inflater = getLayoutInflater(); 
		View layout = inflater.inflate( 
		          R.layout.quantity_input, 
		          (ViewGroup) findViewById(R.id.QuantityLayout)); 
		
		TextView lblQuantity = (TextView) layout.findViewById(R.id.textView1);
		final EditText txtQuantity= (EditText) layout.findViewById(R.id.editText1);			
		lblQuantity.setText(unitedID);
		txtQuantity.setHint(getString(R.string.input_united_id));
		txtQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.txt_united_id);
		builder.setIcon(R.drawable.ic_launcher); 
		builder.setPositiveButton(getString(R.string.confirm), null);
		builder.setNegativeButton(getString(R.string.cancel), null);
		builder.setView(layout);
		// Both buttons get null listeners here and real ones in onShow. The standard listeners
		// always close the dialog, so replacing them lets an invalid entry keep it open.
		final AlertDialog dialog2 = builder.create();		

		dialog2.setOnShowListener(new DialogInterface.OnShowListener() {

		    @Override
		    public void onShow(final DialogInterface dialog) {

		        Button buttonNegative = (  (AlertDialog)dialog  ).getButton(AlertDialog.BUTTON_NEGATIVE);
		        buttonNegative.setOnClickListener(new View.OnClickListener() {

		            @Override
		            public void onClick(View view) {
		                dialog2.dismiss();
		            }
		        });

		        Button buttonPositive = (  (AlertDialog)dialog  ).getButton(AlertDialog.BUTTON_POSITIVE);
		        buttonPositive.setOnClickListener(new View.OnClickListener() {

		            @Override
		            public void onClick(View view) {
		            	// For example, 12345678 is stored and becomes the menu title, while
		            	// 1234567 shows a hint toast and the dialog stays open. An empty field
		            	// clears the ID and restores the default title.
		            	if(txtQuantity.getText().length()>0)
		            	{
		            		if (txtQuantity.getText().length()== 8)
		            		{
			            		newResult.UnitedID = txtQuantity.getText().toString();
			            		_unitedIDMenuItem.setTitle(newResult.UnitedID);	
			            		// Keeps the soft keyboard hidden once the dialog is gone.
			            		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			            		dialog2.dismiss();
		            		}
		            		else
		            		{
		            			Toast.makeText(PaymentActivity.this,
		            					getString(R.string.input_united_id),
		               			   Toast.LENGTH_SHORT).show();	
		            		}
		            	}
		            	else
		            	{
		            		//txtQuantity为空，则取消已输入的ID
		            		newResult.UnitedID = "";
		            		_unitedIDMenuItem.setTitle(R.string.txt_united_id);	
		            		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		            		dialog2.dismiss();
		            	}
		            }

		        });
		    }

		});

		dialog2.show();
	}
	//输入顾客数量
	private void InputCustomerQuantity()
	{		
		// Offers a picker limited to 1 to 99, starting at the bill's current customer count.
		if (newResult == null)
			return;
		final int currentQuantity = newResult.Quantity;
		LayoutInflater inflater = getLayoutInflater();
		View layout = inflater.inflate(R.layout.quantity_picker,
				(ViewGroup) findViewById(R.id.QuantityLayout));
		TextView lblOriginalQuantity = (TextView) layout
					.findViewById(R.id.lblOriginalQuantity);
		final NumberPicker pickerQuantity = (NumberPicker) layout
		.findViewById(R.id.pickerQuantity);
		pickerQuantity.setMinValue(1);
		pickerQuantity.setMaxValue(99);
		pickerQuantity.setValue(currentQuantity);		
		lblOriginalQuantity.setText(getString(R.string.current_quantity)+":"+currentQuantity);
		
		
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.input_quantity);
		builder.setIcon(R.drawable.ic_launcher); 
		builder.setView(layout);

		
		builder.setPositiveButton(R.string.confirm,new DialogInterface.OnClickListener() {
							public void onClick(
									DialogInterface dialog,
									int which) {
								// Clearing focus commits any number typed into the picker's text
								// field, so getValue returns it rather than the previous value.
								pickerQuantity.clearFocus();
								int qty = pickerQuantity.getValue();
								newResult.Quantity = qty;
								// Only the header text is refreshed; no Calculate method runs for
								// a change of customer count.
								_customView.setText(getString(R.string.customer_quantity)+":"+newResult.Quantity+"人");
								getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
							}
						});
		builder.setNegativeButton(R.string.cancel,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(
							DialogInterface dialoginterface, int i) {
						dialoginterface.dismiss();
					}
				});	
		builder.show();
	}
	//选择数量
	private void PickQuantity(final Button btn, final BillPlate plate) {
		// Edits the quantity of one plate. The current quantity is shown in the label and as the
		// hint, and the button's text and the bill follow the new value.
		LayoutInflater inflater = getLayoutInflater(); 
		View layout = inflater.inflate( 
		          R.layout.quantity_input, 
		          (ViewGroup) findViewById(R.id.QuantityLayout)); 
		
		TextView lblQuantity = (TextView) layout.findViewById(R.id.textView1);
		final EditText txtQuantity= (EditText) layout.findViewById(R.id.editText1);	
		Long quantity = plate.getQuantity();
		lblQuantity.setText(plate.getName()+":"+plate.getQuantity());
		txtQuantity.setHint(String.valueOf(quantity));
		txtQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
		
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.input_quantity);
		builder.setIcon(R.drawable.ic_launcher); 
		builder.setView(layout);
	
		builder.setPositiveButton(R.string.confirm,
			new DialogInterface.OnClickListener() {
			public void onClick(
					DialogInterface dialoginterface, int i) {
				// For example, entering 3 for a plate priced 1200 makes the button read 1,200 with
				// 3 on a second line and sets the plate's quantity to 3. CalculatePlate then
				// recomputes the bill before redrawing. An empty entry only shows a toast, and the
				// dialog closes in either case.
				if(txtQuantity.getText().length()>0) {
					int qty= Integer.parseInt(txtQuantity.getText().toString());
					if(qty >= 0)
					{						
						btn.setText(df.format(plate.getPrice())+"\r\n"+String.valueOf(qty));
						plate.setQuantity((long) qty);
						
						newResult.CalculatePlate();
						
						DisplayBillingInfo();
					}
				}
				else
				{
					Toast.makeText(PaymentActivity.this,
					getString(R.string.input_quantity),
					   Toast.LENGTH_SHORT).show();
				}
				getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
			}});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			  public void onClick(DialogInterface dialoginterface, int i) {
			   dialoginterface.dismiss();
			   getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		  }
		});
		AlertDialog dialog = builder.create();
		// Asks for the keyboard to be shown when the dialog opens, so the number can be typed at
		// once.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);  
		dialog.show();
	}
	//结账
	private void payment()
	{			
        // Uploads only while WiFi is connected; otherwise Network.AskWIFI is called and nothing is
        // sent.
        if(Utility.IsWIFIConnected(this))     
        {      	
			String url = Constants.URL_UPDATE_Billing_Info;
	        //序列化结果数据
	        GsonHelper gsonHelper = new GsonHelper();
	        Gson gson = gsonHelper.getGson();   
	        // The whole newResult object is serialized with the Gson from GsonHelper and posted to
	        // the update URL. The reply arrives in OnCompleted under code 53.
	        String gsonString = gson.toJson(newResult);  
	                
			WCFTask<?> task = new WCFTask<ServiceResult>(this, ServiceResult.class, 53);
			task.execute(url,gsonString);	
	    }
	    else
		{
	    	Network.AskWIFI(this);
		}
	}	
	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		boolean result = false;
		// Send uploads the bill, the united item opens the ID dialog, and Home closes the screen
		// without uploading.
		switch (item.getItemId()) {
		case MENU_SEND_ID:
			payment();
			result = true;
			break;	
		case MENU_UNITED_ID:
			InputUnitedID();
			result = true;
			break;				
		case android.R.id.home: 
			finish();
			result = true;
			break;		
		default:
			result = super.onOptionsItemSelected(item);
		}
		return result;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		 // Both items always show in the action bar with their text. The united ID item is kept in
		 // a field so its title can later show the entered ID.
		 _unitedIDMenuItem = menu.add(0, MENU_UNITED_ID, 0, getString(R.string.txt_united_id));
		 _unitedIDMenuItem.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_WITH_TEXT | android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		 android.view.MenuItem menuItem = menu.add(0, MENU_SEND_ID, 0, getString(R.string.btn_payment_text));	
		 menuItem.setIcon(android.R.drawable.ic_menu_send);
		 menuItem.setShowAsAction(android.view.MenuItem.SHOW_AS_ACTION_WITH_TEXT | android.view.MenuItem.SHOW_AS_ACTION_ALWAYS);
		 return true;
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The requestCode parameter hides the field of the same name, so this switch uses the code
        // passed by the system.
        switch (requestCode) {
        case 50:
	        // Any result code other than 0 (RESULT_CANCELED) is taken as a choice.
	        if (resultCode != 0) {
	        	Member member = (Member) data.getParcelableExtra("MemberResult");
				// Attaching a member sets the card and name, then CalculateVIP recomputes the
				// bill.
				newResult.CardID = member.getCardID();
				newResult.MemberName = member.getName();
				newResult.CalculateVIP();
				DisplayBillingInfo();
	        }
	       break; 
        case 51:    
        	 if (resultCode != 0) {
        		// The quantity is 1 when the picker did not supply one.
        		long quantity = data.getLongExtra("DiscountQuantity",1);
	        	Discount discount = (Discount) data.getParcelableExtra("DiscountResult");
	        	BillDiscount billDiscount = new BillDiscount();
	        	// The local id is the count before adding, so a bill with three discounts gives
	        	// the new one id 3. The global ID is a fresh random UUID.
	        	billDiscount.setid((long) newResult.BillDiscounts.size());
	        	billDiscount.setID(UUID.randomUUID().toString());
	        	billDiscount.setBillNo(newResult.BillNo);
	        	billDiscount.setDiscountID(discount.getID());
	        	billDiscount.setCode(discount.getCode());
	        	billDiscount.setDescription(discount.getDescription());
	        	billDiscount.setDiscountTypeID(discount.getDiscountTypeID());
	        	// The rate arrives as a percentage and is stored as a fraction, so 15 becomes
	        	// 0.15.
	        	billDiscount.setDiscountRate(discount.getDiscountRate()/100.0f);
	        	billDiscount.setDiscountMoney(discount.getDiscountMoney());
	        	billDiscount.setVendorID(discount.getVendorID());
	        	billDiscount.setReimbursementRate(discount.getReimbursementRate());
	        	billDiscount.setReimbursementMoney(discount.getReimbursementMoney());	        	
	        	billDiscount.setQuantity(quantity);	
	        	// All amounts start at zero; the bill is recomputed by CalculateCoupon right after
	        	// the discount is added.
	        	billDiscount.setAmount(0.00f);	
	        	billDiscount.setReimbursementAmount(0.00f);	
	        	billDiscount.setDiscountAmount(0.00f);	        	
	        	billDiscount.setIsCompatibleWithVIP(discount.getIsCompatibleWithVIP());
	        	billDiscount.setEnableARTransaction(discount.getEnableARTransaction());
	        	newResult.BillDiscounts.add(billDiscount);        	
	        	adapter.notifyDataSetChanged();
	    	    newResult.CalculateCoupon();
				DisplayBillingInfo();
        	 }        		
        	 break;
        }
	}
	//生成盘子按钮
	private void BuildPlates(List<BillPlate> plates) {
		// Splits the plates over two rows, with the first half rounded up going to row 1. With 5
		// plates, (5+1)/2 is 3, so three go to row 1 and two to row 2; with 4 plates, each row
		// gets two.
		int size = plates.size();
		int counter = 0;
		for (BillPlate plate : plates) {
			Button btn = new Button(this);
			btn.setText(df.format(plate.getPrice()) + "\r\n" + String.valueOf(plate.getQuantity()));
			btn.setLayoutParams(new ViewGroup.LayoutParams(
			ViewGroup.LayoutParams.WRAP_CONTENT,
			ViewGroup.LayoutParams.MATCH_PARENT));
			btn.setMinHeight(60);
			// The tag carries the plate, so the click handler gets back the same object and
			// PickQuantity changes it inside the bill.
			btn.setTag(plate);
			// Colors are stored without the leading '#'. They must be 6 or 8 hex digits, or
			// parseColor throws.
			btn.setBackgroundColor(Color.parseColor("#" + plate.getBackColor()));
			btn.setTextColor(Color.parseColor("#" + plate.getForeColor()));
			btn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Button btn = (Button)v;
					
					BillPlate p = (BillPlate)btn.getTag();		
					PickQuantity(btn, p);
				}
			});	
			//将菜单界面分为两排显示
			if(counter >= (size + 1) / 2)
			{
				_layoutPlate2.addView(btn);
			}
			else
			{	
				_layoutPlate1.addView(btn);
			}
			counter ++;
		}	
	}
	private void DisplayBillingInfo()
	{
		// Must not be called while newResult is null. Besides drawing the totals, it writes the
		// current user's name into the bill's OperatorName.
		_customView.setText(getString(R.string.customer_quantity)+":"+newResult.Quantity+"人");
		newResult.OperatorName = _loginInfo.UserName;
		_txtBillNo.setText(newResult.BillNo);
		_txtTableName.setText(newResult.TableName);
		_txtOnSaleSubTotal.setText(df.format(newResult.OnSaleSubTotal));
		_txtPlateSubTotal.setText(df.format(newResult.PlateSubTotal));
		_txtServiceFee.setText(df.format(newResult.ServiceFee));
		_txtVIPDiscountAmountBest.setText(df.format(newResult.VIPDiscountAmountBest));
		_txtDiscountAmountBest.setText(df.format(newResult.DiscountAmountBest));
		_txtCouponAmount.setText(df.format(newResult.CouponAmount));		
		_txtTotalAmount.setText(df.format(newResult.TotalAmount));
		_txtTotalDiscount.setText(df.format(newResult.TotalDiscount));
		_txtPaidAmount.setText(df.format(newResult.PaidAmount));
		_txtChargeAmount.setText(df.format(newResult.ChargeAmount));
		// The member button shows the attached member's name, or just the plain label when there
		// is none.
		if(newResult.MemberName.isEmpty())
		{
			_btnMember.setText(R.string.member);
		}
		else
		{
			String memberName = getResources().getString(R.string.member)+":"+newResult.MemberName;
			_btnMember.setText(memberName);
		}	
		// The menu title is changed here only for a non-empty ID; clearing the title back to the
		// default happens in InputUnitedID.
		if(!newResult.UnitedID.isEmpty())
		{
			_unitedIDMenuItem.setTitle(newResult.UnitedID);	
		}
	}
	@Override
	public void OnCompleted(ServiceResult result, int requestCode) {
		// A failed reply to either request only shows the service's message, and the screen stays
		// open.
		if (result.IsOK) {
			switch (requestCode) {
			//结帐信息读取成功
			case 52:
				// The cast holds because the load task was created with
				// BillingRequestResult.class. The totals, then the plate buttons, then the
				// discount list are filled from the loaded bill.
				newResult = (BillingRequestResult)result;	
				DisplayBillingInfo();
				BuildPlates(newResult.BillPlates);			
				adapter.update(newResult.BillDiscounts);	
				break;
			case 53:
				// After a successful update, a toast confirms it and the screen closes, returning
				// to the previous one.
				Toast.makeText(this, getResources().getString(R.string.bill_updated), Toast.LENGTH_LONG).show();
				//结帐成功，返回上一界面
				finish();
			}

		}
		else
		{
			Toast.makeText(this, result.Message, Toast.LENGTH_LONG).show();
		}		
	}
}
