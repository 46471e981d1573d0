/*
 * Drives the main menu-browsing screen: restaurant tabs, an expandable list of categories and
 * dishes, and a swipeable pager with one page per dish, all kept pointing at the same item. The
 * shared Helper.CurrentRestaurantPosition chooses which restaurant the list adapter reads.
 * Selecting a page refreshes the detail area through DisplayMenu and syncs the list, while
 * clicking a list row moves the pager, which then triggers that same refresh. Order buttons either
 * write rows into the local OrdersDataSource or open a meal editor. Side-menu commands chain login
 * and room screens through request codes handled in onActivityResult, and update-check and
 * sold-out notifications arrive through the UpdateHandler and the bound services.
 */
package com.peldefen.hisushi;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.InputType;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.taldeno.autoupdateapk.AutoUpdateApk;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.ortiz.touch.ExtendedViewPager;
import com.ortiz.touch.TouchImageView;
import com.peldefen.about.AboutDialog;
import com.peldefen.graphics.Animations;
import com.peldefen.io.AssetImageHelper;
import com.peldefen.io.FileHelper;
import com.peldefen.io.SequenceAssetImageHelper;
import com.peldefen.media.Music2;
import com.peldefen.net.Network;
import com.peldefen.net.Utility;
import com.peldefen.wcf.ITaskCallback;
import com.peldefen.wcf.ServiceResult;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Random;
import java.util.UUID;

/**
 * Serves as the ClickBridge listener for pager image clicks through Clicked, as the update
 * checker's Observer through update, and as the LackMenuService callback target through
 * OnCompleted.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener,
                                                                IImageClickObserver,
                                                                Observer, ITaskCallback               
{
	ExpandableListView _listView 				= null;
	MyExpandableListAdapter _adapter 			= null;
	ViewPager _pager							= null;
	RelativeLayout _layoutMenuDetail			= null;
	Music2 _music								= null;
	SegmentedGroup segmentedGroup 				= null;
	ToggleButton   _btnMusic					= null;
	SlidingMenu menu							= null;
	Button btnLogin								= null;
	/**
	 * Created while the activity is constructed, so it is bound to that thread's looper; update()
	 * posts to it so dialogs and toasts are built in handleMessage rather than inside the observer
	 * callback.
	 */
	UpdateHandler _updateHandler				= new UpdateHandler();
	private AutoUpdateApk aua;
	
	TextView _txtMenuName 						= null;
	TextView _txtMenuPrice 						= null;
	TextView _txtMenuDetail 					= null;
	ImageView _imgRecommend						= null;
	ImageView _imgSoldOut						= null;
	ImageView _imgFlavor						= null; 
	Button     _btnOrder						= null;
	/**
	 * Read from the "chk_animation" preference in both onCreate and onResume, so a change made in
	 * the settings screen takes effect on return; it gates every rotation animation on list rows
	 * and the order button.
	 */
	Boolean playAnimation						= null;
	TextView _text_number                       = null;  
	RelativeLayout _layout_number               = null;
	/**
	 * Non-null only between a LackMenuService connection and its disconnection; assigned in
	 * mConnection.
	 */
	LackMenuService _lackMenuService                = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);	
		
		this.aua = new AutoUpdateApk(getApplicationContext());
		// Status strings from the updater arrive in update(), which turns them into messages for
		// _updateHandler.
		this.aua.addObserver(this);
		
		_txtMenuName 			= (TextView) findViewById(R.id.dishName);
		_txtMenuPrice 			= (TextView) findViewById(R.id.dishPrice);
		_txtMenuDetail 			= (TextView) findViewById(R.id.dish_detail_text);
		_text_number            = (TextView) findViewById(R.id.text_number);
		_layout_number          = (RelativeLayout)findViewById(R.id.layout_number);
		
		_btnOrder				= (Button) findViewById(R.id.button_order);
		_imgRecommend			= (ImageView)findViewById(R.id.recommend_dish_view);
		_imgSoldOut				= (ImageView)findViewById(R.id.sale_out_view);
		
		_layoutMenuDetail 		= (RelativeLayout)findViewById(R.id.dish_detail);
		_imgFlavor              = (ImageView)findViewById(R.id.button_flavor);
		final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		// Defaults to true when the preference has never been saved.
		this.playAnimation       =sharedPrefs.getBoolean("chk_animation", true);		
		
		segmentedGroup = (SegmentedGroup)findViewById(R.id.segmented1);
		
		// Removes children from the end until none remain, so the tabs come only from the
		// restaurant list built below.
		while(segmentedGroup.getChildCount() > 0)
		{
			segmentedGroup.removeViewAt(segmentedGroup.getChildCount() - 1);
		}
		
		RestaurantNew[] restaurants = Helper.GetRestaurants(this);
		int index = 0;
		
		for(RestaurantNew r : restaurants)
		{
			RadioButton radioButton = (RadioButton) getLayoutInflater().inflate(R.layout.radio_button_item, null);
			radioButton.setText(r.Name);
			// The radio id is the restaurant's array index, so the group listener can pass
			// checkedId straight to SetRestaurantGroup as a restaurant index; only index 0 starts
			// checked.
			radioButton.setId(index);
			// The overload addView(view, width, height) takes pixel layout values, so each tab is
			// 160 pixels wide.
			segmentedGroup.addView(radioButton, 160, ViewGroup.LayoutParams.WRAP_CONTENT); 
			if (index == 0){
				radioButton.setChecked(true);
			}
			index ++;
		}
		
		segmentedGroup.updateBackground();
	
		segmentedGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() 
		{
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				// A tab chosen by the user passes true, so the list resets to the new restaurant's
				// first category and the pager jumps to its current item.
				SetRestaurantGroup(checkedId, true);
			}
		});
        
		_music = Music2.getInstance();
		_music.InitializeMediaPlayer(this, R.raw.music, true);
		
		 _listView = (ExpandableListView)findViewById(R.id.expList);  
         _adapter = new MyExpandableListAdapter(this);  
         _listView.setAdapter(_adapter);  
                      
         // Pager pages report taps to ClickBridge with their position, and this registration
         // routes them to Clicked, which toggles the description panel.
         ClickBridge.getInstance().AddListener(this);
         
         // Music control listener
         _btnMusic = (ToggleButton)findViewById(R.id.btnMusic);
         _btnMusic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() 
         {
			
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) 
			{
				// The toggle only starts or stops the player initialised just above; it does not
				// re-initialise it.
				if (isChecked){_music.Play();}
				else{_music.Stop();}
			}
		});
                
         // Here we use an Adapter to give ViewPager with Views to be displayed.
         TouchImageAdapter demoAdapter = new TouchImageAdapter(this);
         TouchImageAdapter2 imageAdapter = new TouchImageAdapter2(this);
         
         _pager = (ExtendedViewPager)findViewById(R.id.pager);

         _pager.setClipChildren(false);
         // Demo mode shows random pictures from the bundled asset folder; otherwise each page
         // loads its own dish image. Both adapters report Helper.GetMenuItemCount pages, so page
         // positions index the flat item array.
         if(Constants.IsDemo){_pager.setAdapter(demoAdapter);}
         else{_pager.setAdapter(imageAdapter);}
         
         _pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() 
         {
        	 @Override
        	 public void onPageSelected(int position) 
        	 {
        		 // The page position indexes the flat array of all dishes across all restaurants;
        		 // the item carries its own restaurant, category and in-category positions for
        		 // syncing the list.
        		 MenuItemNew menuItem = Helper.GetMenuItems(MainActivity.this)[position];
        		 DisplayMenu(menuItem);
        		
        		// Passes false so that swiping into another restaurant's items only switches the
        		// tab and list; true would run InitialListView and pull the pager back to that
        		// restaurant's current item.
        		SetRestaurantGroup(menuItem.restaurantIndex, false);
        		_listView.expandGroup(menuItem.CategoryPosition, true);
        		// Only re-highlights when the list's selection differs from the item's flat
        		// position; SetPosition repaints the adapter so the matching row gets the selected
        		// background.
        		if (menuItem.FlatPosition != _listView.getSelectedItemPosition())
        		{
        			_adapter.SetPosition(menuItem.CategoryPosition, menuItem.MenuItemPosition);
        		}
        	}
			
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}
			
			@Override
			public void onPageScrollStateChanged(int state) {
			}
		});
         
         _listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
			
			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) 
			{
				// A list tap highlights the row and moves the pager to the dish's flat Position;
				// if the page changes, onPageSelected then refreshes the detail area and list
				// sync.
				v.setSelected(true);
				MenuItemNew menuItem = (MenuItemNew)_adapter.getChild(groupPosition,childPosition);
				parent.requestFocusFromTouch();		

				_adapter.SetPosition(groupPosition, childPosition);
				_pager.setCurrentItem(menuItem.Position,true);
        		if(playAnimation){Animations.applyRotation(v, 0, 90);}
				// Returning true consumes the click so ExpandableListView applies no default
				// handling.
				return true;
			}
		});
         
         // SetRestaurantGroup does nothing when index 0 is already the current restaurant, so
         // InitialListView is also called explicitly to guarantee the list and pager start in a
         // known state.
         SetRestaurantGroup(0, true);
         InitialListView();
         MenuItemNew menuItem = Helper.GetCurrentMenuItem();
		 DisplayMenu(menuItem);
		 
         // The side menu slides the whole window from the left and is opened by dragging from the
         // margin; its layout holds the command buttons looked up below.
         menu = new SlidingMenu(this);
         menu.setMode(SlidingMenu.LEFT);
         menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
         menu.setShadowWidthRes(R.dimen.shadow_width);
         menu.setShadowDrawable(R.drawable.shadow);
         menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
         menu.setFadeDegree(0.35f);
         menu.attachToActivity(this, SlidingMenu.SLIDING_WINDOW);
         menu.setMenu(R.layout.slidemenu);
         
         btnLogin = (Button)findViewById(R.id.btnLogin);
         // The login button label shows the bound room number, or the "set room" text when no room
         // is bound.
         UpdateLoginButton();
         btnLogin.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// if the device have bind to a room
				if(SecurityUtil.HasSetRoom(MainActivity.this))
				{
					// then confirm logout
					new AlertDialog.Builder(MainActivity.this)
					.setIcon(android.R.drawable.ic_dialog_alert)
					.setTitle(R.string.confirm)
					.setMessage(R.string.confirm_logout)
					.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
	
	                    @Override
	                    public void onClick(DialogInterface dialog, int which) {
	                    	// Logging out clears the room binding, and the label is refreshed
	                    	// immediately because no activity result follows.
	                    	SecurityUtil.RoomLogout(MainActivity.this);
	                    	UpdateLoginButton();
	                    }
	                    
	                }).setNegativeButton(getString(R.string.no), null).show();
					
				}else{
					if(Utility.IsWIFIConnected(MainActivity.this))
					{
						Intent intent = new Intent(MainActivity.this,LoginActivity.class);
						// Request code 8 leads, on success, to ActiveRoomActivity2 with code 7,
						// whose success refreshes the login button (see onActivityResult).
						startActivityForResult(intent, 8);
					}else{
						Network.AskWIFI(MainActivity.this);
					}
				}	
			}
		});
         
         
         Button btnCheckVersion = (Button)findViewById(R.id.btnCheckVersion);
         btnCheckVersion.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(Utility.IsWIFIConnected(MainActivity.this))
				{
					// Results come back asynchronously as status strings through update().
					aua.checkUpdatesManually();
				}else{
					Network.AskWIFI(MainActivity.this);
				}
				 
			}
		});
         
         Button btnDownloadMenuDB = (Button)findViewById(R.id.btnDownloadMenuDB);
         btnDownloadMenuDB.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				if(Utility.IsWIFIConnected(MainActivity.this))
				{
					// Helper.Renew runs before UpdateActivity starts with "Key" false, and this
					// activity finishes so the menu screen is rebuilt after the download.
					Helper.Renew();					
					Intent intent = new Intent();
					intent.putExtra("Key", false);
					intent.setClass(MainActivity.this, UpdateActivity.class);
					startActivity(intent);
					finish();
				}else{
					Network.AskWIFI(MainActivity.this);
				}
				 
			}
		});
         
         Button btnSetting = (Button)findViewById(R.id.btnSetting);
         btnSetting.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				// Demo builds open settings directly; otherwise a successful login with request
				// code 15 opens them from onActivityResult.
				if(Constants.IsDemo){ DoSetting(); return;}
				
				try
				{
					if(Utility.IsWIFIConnected(MainActivity.this))
					{
						Intent intent = new Intent(MainActivity.this,LoginActivity.class);
						startActivityForResult(intent, 15);
					}else{
						Network.AskWIFI(MainActivity.this);
					}
				}catch(Exception ex)
				{
					
				}
			}
		});
         
         Button btnSystemInfo = (Button)findViewById(R.id.btnSysInfo);
         btnSystemInfo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(MainActivity.this, SystemInfoActivity.class);
				startActivity(intent);
			}
		});
         
         Button btnClearCacheImage = (Button)findViewById(R.id.btnClearCacheImage);
         btnClearCacheImage.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{				
				try
				{
					// Deletes the stored adv.ini file and both image-loader caches. If any step
					// throws, the remaining steps and the confirmation toast are skipped without
					// notice.
					FileHelper.DeleteFile(MainActivity.this, "adv.ini");
					ImageLoader.getInstance().clearDiskCache();
					ImageLoader.getInstance().clearMemoryCache();
					Toast.makeText(MainActivity.this, getString(R.string.cache_image_cleared), Toast.LENGTH_SHORT).show();
				}catch(Exception ex)
				{
					
				}				
			}
		});
         
         
         Button btnRoomSpend = (Button)findViewById(R.id.btnRoomSpend);
         btnRoomSpend.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try
				{
					if(Utility.IsWIFIConnected(MainActivity.this))
					{
						// With a room bound, the spending view opens at once; otherwise login
						// (code 9) then room activation (code 10) run first, and onActivityResult
						// opens the spending view at the end of that chain.
						if(SecurityUtil.HasSetRoom(MainActivity.this)){QueryMealTaken();}
						else
						{
							Intent intent = new Intent(MainActivity.this,LoginActivity.class);
							startActivityForResult(intent, 9);
						}
					}else{
						Network.AskWIFI(MainActivity.this);
					}
				}catch(Exception ex)
				{
					
				}
			}
		});
         
         Button btnServerSetup = (Button)findViewById(R.id.btnServerSetup);
         btnServerSetup.setOnClickListener(new View.OnClickListener() 
         {
				
			@Override
			public void onClick(View v) 
			{
				// An absent preference yields an empty string, in which case the field is left
				// blank instead of prefilled.
				String serverIP = sharedPrefs.getString("SERVER_IP", "");
				
				LayoutInflater inflater = getLayoutInflater();
				View layout = inflater.inflate(R.layout.server_ip_input, (ViewGroup) findViewById(R.id.ServerIPLayout));
				
				TextView view = (TextView)layout.findViewById(R.id.textView1);
				final EditText txtQuantity = (EditText)layout.findViewById(R.id.editText1);
				
				if (!serverIP.isEmpty())
				{
					txtQuantity.setText(serverIP);
				}
					
				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
				builder.setTitle(R.string.server_setup);
				builder.setIcon(R.drawable.ic_launcher);
				builder.setView(layout);
				builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() 
				{	
					@Override
					public void onClick(DialogInterface dialogInterface, int which) 
					{
						// Empty input is rejected with a toast; otherwise the address is committed
						// synchronously to preferences and pushed into Constants, so later
						// requests use it without a restart.
						if(txtQuantity.getText().length() > 0)
						{		
							SharedPreferences.Editor editor = sharedPrefs.edit(); 
							editor.putString("SERVER_IP", txtQuantity.getText().toString());
							editor.commit();
							Constants.UpdateServerIP(txtQuantity.getText().toString());
						}else
						{
							Toast.makeText(MainActivity.this, getString(R.string.input_server_ip), Toast.LENGTH_SHORT).show();
						}
					}
				});
				
				builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() 
				{
						
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						dialogInterface.dismiss();
					}
				});
					 
				builder.show();
			}
         });			
         
         Button btnExitApp = (Button)findViewById(R.id.btnExitApp);
         btnExitApp.setOnClickListener(new View.OnClickListener() 
         {    				
     		@Override
     		public void onClick(View v) {
 				new AlertDialog.Builder(MainActivity.this)
     			.setIcon(android.R.drawable.ic_dialog_alert)
     			.setTitle(R.string.confirm)
     			.setMessage(R.string.confirm_exit_system)
     			.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    	// Only this activity finishes; services bound elsewhere are not stopped
                    	// here.
                    	finish();
                    }
                    
                }).setNegativeButton(getString(R.string.no), null).show();
     		}
         });
         
         Button btnJalneDex = (Button)findViewById(R.id.btnPeldefen);
         btnJalneDex.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens the vendor's web page through the shared browse helper.
				com.peldefen.utilities.Utility.Browse(MainActivity.this, "http://www.vendor.example");
			}
		});
         
         Button btnAbout = (Button)findViewById(R.id.btnAbout);
         btnAbout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				AboutDialog about = new AboutDialog(MainActivity.this);
				about.HideLogo();
			    about.setTitle(getString(R.string.about_system));
			    about.show();
			}
		});
         
         
         TextView txtDeviceID = (TextView)findViewById(R.id.txtDeviceID);
         
         String id = com.peldefen.devices.Utility.GetDeviceIDByAndroidID(this);
         // The label and id are joined with a full-width colon.
         String text = getString(R.string.deviceID) + "："  + id;
         txtDeviceID.setText(text);
         
         Button btnMenuItemActivity = (Button)findViewById(R.id.btnMenuItemActivity);
         btnMenuItemActivity.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(MainActivity.this, MenuItemActivity.class);        		 
				startActivity(intent);
			}
		});
         
         Button btnMyOrder = (Button)findViewById(R.id.btnMyOrder);
         btnMyOrder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				Intent intent = new Intent(MainActivity.this, OrderActivity.class);        		 
				startActivity(intent);
			}
		});
         
         _imgFlavor.setOnClickListener(new View.OnClickListener() 
         {
  			@Override
  			public void onClick(View v) {
  				
  				// The dish shown is taken from the pager's current page, not from the list
  				// selection.
  				MenuItemNew menuItemNew = Helper.GetMenuItems(MainActivity.this)[_pager.getCurrentItem()];
  				if (menuItemNew != null)
              	{
              		final Long menuItemId = menuItemNew._id;
              		// GetMenuItem fetches the full menu record, which supplies the ids, name, unit
              		// and price copied into the Meal.
              		MenuItem menuItem = menuItemNew.GetMenuItem(MainActivity.this);
              		if (menuItem != null)
              		{
              			Intent intent = new Intent(MainActivity.this,MealEditorSingleActivity.class);
              			Meal meal = new Meal();
              			meal.setId(menuItem.getid());
              			meal.setBrandNo(menuItem.getBrandNo());  
              			meal.setBrandName(menuItem.getBrandName());
              			meal.setOrderID("");
              			meal.setMenuID(menuItem.getID());
              			meal.setQuantity(1L);
              			meal.setSalePrice(menuItem.getSalePrice());
              			meal.setUnitName(menuItem.getUnitTypeName());
              			meal.setIsOnTheHouse(false);
              			intent.putExtra("Key", meal);				
              			// Passing "HasFlavor" true distinguishes this entry point from the
              			// long-press path, which opens the same editor without that extra.
              			intent.putExtra("HasFlavor", true);
              			MainActivity.this.startActivity(intent);            			
              		}
              	}
  			}
  		});     
         
         _btnOrder.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) 
			{
				MenuItemNew menuItemNew = Helper.GetMenuItems(MainActivity.this)[_pager.getCurrentItem()];
				if (menuItemNew != null)
            	{
            		final Long menuItemId = menuItemNew._id;
            		MenuItem menuItem = menuItemNew.GetMenuItem(MainActivity.this);
            		
            		if (menuItem != null)
            		{
            			// Combo dishes are never written directly; the combo editor receives a
            			// one-unit Meal with an empty order id.
            			if (menuItem.getIsComboMenu())
            			{
            				Meal meal = new Meal();
                 	    	meal.setId(menuItem.getid());
                 	    	meal.setOrderID("");
                 	    	meal.setMenuID(menuItem.getID()); 
                 	    	meal.setBrandNo(menuItem.getBrandNo());  
                 	    	meal.setBrandName(menuItem.getBrandName());
                 	    	meal.setUnitName(menuItem.getUnitTypeName());
                 	    	meal.setQuantity(1L);
                 	    	meal.setSalePrice(menuItem.getSalePrice());
                 	    	meal.setIsOnTheHouse(false);
                 	    		
                 	    	Intent intent = new Intent(MainActivity.this,MealEditorComboActivity.class);
                 	    	intent.putExtra("Key", meal);
                 	    	MainActivity.this.startActivity(intent);
            			}else
            			{
            				if(playAnimation){Animations.applyRotation(v, 0, 90);}
            				// Each new order row gets a fresh UUID and the next serial number from
            				// the data source, which must be open before GetNextSerialNo.
            				String OrderID = UUID.randomUUID().toString();
            				
            				OrdersDataSource ordersDataSource = new OrdersDataSource(MainActivity.this);
            				ordersDataSource.open();
            				Long SerialNo = ordersDataSource.GetNextSerialNo();
            				
            				String nowString = com.peldefen.utilities.Utility.NowString();
            				
            				Category category = null;
            				String categoryID = (category == null) ? "" : category.getDisplayKindID();
            				String categoryName = (category == null) ? "" : category.getDisplayKindName();			
            				
                    		    // Dishes without seasonings merge into an existing single order:
                    		    // tapping a plain dish twice leaves one row with quantity 2.
                    		    // Dishes with seasonings always get a new row, since each can
                    		    // carry different choices.
                    		    if (!menuItem.getHasSeasonings() && ordersDataSource.ExistSingleOrder(menuItem.getID()))
                    		    {
                    		    	ordersDataSource.addOrderQuantity(menuItem.getID(), Long.valueOf(1L));        			                			                			
                    		    }else
                    		    {           			
                    		    	ordersDataSource.createOrder(
                    		    			     OrderID,
                    		    				 menuItem.getID()   ,   
                                               "" ,
                                                 SerialNo,
                                                 menuItem.getBrandNo(),
                                                 menuItem.getBrandName(),
                                                 "",
                                                 menuItem.getUnitTypeName(),
                                                 1L,
                                                 "",
                                                 "00000000-0000-0000-0000-000000000000",
                                                 "",
                                                 0L,
                                                 categoryID,
                                                 categoryName,
                                                 menuItem.getSalePrice(),
                                                 false,          
                                                 "",
                                                 "",
                                                 nowString,
                                                 false);
                    		    }
                    		    // The data source is closed once the row is written or
                    		    // incremented, before the sound and toast.
                    		    ordersDataSource.close();
                    		    
                    		    ResourceManager.getInstance().PlaySound(MainActivity.this, SoundType.OrderMeal);
                    		    
                    		    // Confirms the dish with a fixed quantity of 1 and its unit name.
                    		    Toast.makeText(MainActivity.this, 
                    		    		getString(R.string.add_new_order) + 
                    		    		":" + menuItem.getBrandName() +  " 1" + " " +
                    		    		menuItem.getUnitTypeName(), Toast.LENGTH_SHORT).show();
                    		    
                    		    // 更新顯示
                    		    DisplayMenu(menuItemNew);
            			}
            		}
            	}	
				
			}
		});         
         
         // Long press: combos go to the combo editor, seasoned dishes to the single editor, and
         // plain dishes to a quantity prompt that writes the order directly.
         _btnOrder.setOnLongClickListener(new View.OnLongClickListener() {
			
			@Override
			public boolean onLongClick(View v) 
			{
				final MenuItemNew menuItemNew = Helper.GetMenuItems(MainActivity.this)[_pager.getCurrentItem()];
				if (menuItemNew != null)
            	{
            		final Long menuItemId = menuItemNew._id;
            		final MenuItem menuItem = menuItemNew.GetMenuItem(MainActivity.this);
            		if (menuItem != null)
            		{            			
            			if (menuItem.getIsComboMenu())
            			{
            				Meal meal = new Meal();
            				meal.setId(menuItem.getid());
                        	meal.setOrderID("");
                        	meal.setMenuID(menuItem.getID());
                        	meal.setBrandNo(menuItem.getBrandNo());
                        	meal.setBrandName(menuItem.getBrandName());
                        	meal.setUnitName(menuItem.getUnitTypeName());
                        	meal.setQuantity(1L);
                        	meal.setSalePrice(menuItem.getSalePrice());
                        	meal.setIsOnTheHouse(false);
                        		
                        	Intent intent = new Intent(MainActivity.this,MealEditorComboActivity.class);
                        	intent.putExtra("Key", meal);
            				MainActivity.this.startActivity(intent);
            			}else if(menuItem.getHasSeasonings())
            			{
            				Intent intent = new Intent(MainActivity.this,MealEditorSingleActivity.class);
                 			Meal meal = new Meal();
                			meal.setId(menuItem.getid());
                			meal.setBrandNo(menuItem.getBrandNo());  
                			meal.setBrandName(menuItem.getBrandName());
                			meal.setOrderID("");
                			meal.setMenuID(menuItem.getID());
                			meal.setQuantity(1L);
                			meal.setSalePrice(menuItem.getSalePrice());
                			meal.setUnitName(menuItem.getUnitTypeName());
                			meal.setIsOnTheHouse(false);
                			intent.putExtra("Key", meal);				
                			MainActivity.this.startActivity(intent);
            			}else
            			{
            				LayoutInflater inflater = getLayoutInflater();
            				View layout = inflater.inflate(R.layout.quantity_input, (ViewGroup) findViewById(R.id.QuantityLayout));
            				
            				TextView view = (TextView)layout.findViewById(R.id.textView1);
            				final EditText txtQuantity = (EditText)layout.findViewById(R.id.editText1);
            				
            				// The hint shows 1, but the field starts empty, so confirming without
            				// typing hits the "input quantity" toast instead of ordering one.
            				int quantity = 1;
            				view.setText(menuItem.getBrandName());
            				txtQuantity.setHint(String.valueOf(quantity));
            				// A numeric-only keyboard keeps signs and letters out, so parseInt
            				// receives digits.
            				txtQuantity.setInputType(InputType.TYPE_CLASS_NUMBER);
            					
            				AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            				builder.setTitle(R.string.input_quantity);
            				builder.setIcon(R.drawable.ic_launcher);
            				builder.setView(layout);
            				builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() 
            				{	
            					@Override
            					public void onClick(DialogInterface dialogInterface, int which) 
            					{
            						if(txtQuantity.getText().length() > 0)
            						{
            							int qty = Integer.parseInt(txtQuantity.getText().toString());
                						// A quantity of 0 is silently ignored; only positive
                						// values create or increase an order.
                						if (qty > 0)
                        				{
                        					String OrderID = UUID.randomUUID().toString();
                        					
                        					OrdersDataSource ordersDataSource = new OrdersDataSource(MainActivity.this);
                        					ordersDataSource.open();
                        					Long SerialNo = ordersDataSource.GetNextSerialNo();
                        					
                        					String nowString = com.peldefen.utilities.Utility.NowString();
                        					
                        					Category category = null;
                        					String categoryID = (category == null) ? "" : category.getDisplayKindID();
                        					String categoryName = (category == null) ? "" : category.getDisplayKindName();     							
                        					
                        			    		    // Same merge rule as a single tap, but by the typed
                        			    		    // amount: an existing plain order of 2 plus an input
                        			    		    // of 3 becomes 5.
                        			    		    if (!menuItem.getHasSeasonings() && ordersDataSource.ExistSingleOrder(menuItem.getID()))
                        			    		    {
                        			    		    	ordersDataSource.addOrderQuantity(menuItem.getID(), Long.valueOf(qty));        			                			                			
                        			    		    }else
                        			    		    {           			
                        			    		    	ordersDataSource.createOrder(
                        			    		    			     OrderID,
                        			    		    				 menuItem.getID()   ,   
                        			                                 "" ,
                        			                                 SerialNo,
                        			                                 menuItem.getBrandNo(),
                        			                                 menuItem.getBrandName(),
                        			                                 "",
                        			                                 menuItem.getUnitTypeName(),
                        			                                 (long) qty,
                        			                                 "",
                        			                                 "00000000-0000-0000-0000-000000000000",
                        			                                 "",
                        			                                 0L,
                        			                                   categoryID,
                           			                             categoryName,
                        			                                 menuItem.getSalePrice(),
                        			                                 false,          
                        			                                 "",
                        			                                 "",
                        			                                 nowString,
                        			                                 false);
                        			    		    }
                        			    		    
                        			    		    ordersDataSource.close();
                        			    		    
                        			    		    ResourceManager.getInstance().PlaySound(MainActivity.this, SoundType.OrderMeal);
                        			    		    
                        			    		    Toast.makeText(MainActivity.this, 
                        			    		    		getString(R.string.add_new_order) + 
                        			    		    		":" + menuItem.getBrandName() +  " " + String.valueOf(qty) + " " +
                        			    		    		menuItem.getUnitTypeName(), Toast.LENGTH_SHORT).show();
                        			    		    
                        			    		    // 更新顯示
                        			    		    DisplayMenu(menuItemNew);
                        					
                        				}
            							
            						}else
            						{
            							Toast.makeText(MainActivity.this, getString(R.string.input_quantity), Toast.LENGTH_SHORT).show();
            						}
            					}
            				});

            				
            				builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() 
            				{
            					/**
            					 * 关闭Dialog
            					 */
            					@Override
            					public void onClick(DialogInterface dialogInterface, int which) {
            						dialogInterface.dismiss();
            					}
            				});
            				// The negative button only dismisses; nothing is written.
            				builder.show();
            			}
            		}
            	}
				// Returning true consumes the long press, so the ordinary click handler does not
				// also add one unit.
				return true;
			}
		});         
	}
	
	@Override
	protected void onResume() 
	{	
		// Runs on every return to this screen, so room changes, the animation setting, and order
		// quantities or sold-out flags changed in other activities are shown again.
		UpdateLoginButton();
		SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(this);
		this.playAnimation       =sharedPrefs.getBoolean("chk_animation", true);		
		super.onResume();
		MenuItemNew menuItemNew = Helper.GetMenuItems(MainActivity.this)[_pager.getCurrentItem()];
		if (menuItemNew!= null)
		{
			DisplayMenu(menuItemNew);
		}
		// Both services are bound with the same connection object; onServiceConnected tells them
		// apart by binder type.
		Intent intent = new Intent(MainActivity.this, LackMenuService.class);
		bindService(intent, mConnection, BIND_AUTO_CREATE);
		bindService(new Intent(MainActivity.this, AsyncServerService.class), mConnection, BIND_AUTO_CREATE);
	}
	
	 @Override
	 protected void onPause() {
		 super.onPause();
	     // Bindings are released when the screen goes to the background and requested again in
	     // onResume.
	     unbindService(mConnection);
    }
	
	 private ServiceConnection mConnection = new ServiceConnection() {  

	        @Override  
	        public void onServiceConnected(ComponentName className, IBinder service) { 
	        	// An AsyncServerService binder registers a MessageHandler for this activity; any
	        	// other binder is treated as LackMenuService.
	        	if (service instanceof AsyncServerService.MyBinder) {
	        		((AsyncServerService.MyBinder) service).getService().Register(new MessageHandler(MainActivity.this));
	        		return;
	        	}
	        	LackMenuService.MyBinder b = (LackMenuService.MyBinder) service;  
	        	_lackMenuService = b.getService();  
	        	// Registers this activity as the callback that receives sold-out lists in
	        	// OnCompleted.
	        	_lackMenuService.Register(MainActivity.this);
	        }  
	  
	        @Override  
	        public void onServiceDisconnected(ComponentName className) {  
	        	// Only the LackMenuService reference is cleared; the AsyncServerService
	        	// registration is not touched here.
	        	_lackMenuService = null;  
	        }
	    };
	
	private void QueryMealTaken()
	{
		// The spending view receives the bound room's details under "RoomResult".
		Intent intent = new Intent(MainActivity.this, MealTotalDetailActivity.class);
        ActiveRoom room = SecurityUtil.GetRoomInfo(this);
	    intent.putExtra("RoomResult", room);
	    startActivity(intent);    
	}
	
	private void DoSetting()
	{
		Intent intent = new Intent();
		intent.setClass(this,Preference.class);
		startActivity(intent);
	}
	
	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) 
	{	
		// Any result other than RESULT_OK ends the login chain without further steps.
		if (resultCode == RESULT_OK) 
		{
			// Codes 8 and 9 come from LoginActivity and lead to room activation (codes 7 and 10);
			// 7 refreshes the login label, 10 also opens the spending view, and 15 opens settings
			// after a login.
			switch (requestCode) 
			{
			case 9:
				Intent intent = new Intent(MainActivity.this, ActiveRoomActivity2.class);
				startActivityForResult(intent,10);
				break;
				
			case 8:
				Intent intent2 = new Intent(MainActivity.this, ActiveRoomActivity2.class);
				startActivityForResult(intent2,7);
				break;
				
			case 7:
				UpdateLoginButton();
				break;
				
			case 10:
				UpdateLoginButton();
				QueryMealTaken();
				break;
				
			case 15:
				DoSetting();
				break;
			
	        default:
	            break;
	        }
			super.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	private void UpdateLoginButton()
	{
		// Shows the room number only when a room is bound and its info can be read; both other
		// cases fall back to the "set room" label.
		if(SecurityUtil.HasSetRoom(MainActivity.this))
		{
			ActiveRoom result = SecurityUtil.GetRoomInfo(MainActivity.this);
			if (result != null)
			{
				btnLogin.setText(getString(R.string.room) + ":" + result.getRoomNo());
			}else
			{
				btnLogin.setText(getString(R.string.set_room));
			}
		}
		else{
			btnLogin.setText(getString(R.string.set_room));
		}
	}


    private void DisplayMenu(MenuItemNew menuItem)
    {   
    	// The sold-out flag is recomputed from LackMenuHelper on every display, so updates from
    	// OnCompleted appear the next time an item is shown.
    	String menuID = menuItem.GetMenuItem(this).getID();
    	Boolean isLack = LackMenuHelper.IsLack(menuID);
    	menuItem.IsSoldOut = isLack;

 		_txtMenuName.setText(menuItem.BrandNo + " " + menuItem.BrandName);
 		_txtMenuPrice.setText(getString(R.string.dollar_sign) + String.valueOf(menuItem.Price));
 		
 		// The description panel keeps its fill-after animation; clearing it first lets INVISIBLE
 		// take effect, because a child with an animation attached is still drawn.
 		_layoutMenuDetail.clearAnimation();
 		_layoutMenuDetail.setVisibility(View.INVISIBLE);
 		
 		
 		if (menuItem.IsRecommend)
 		{
 			_imgRecommend.setVisibility(View.VISIBLE);
 		}else
 		{
 			_imgRecommend.setVisibility(View.INVISIBLE);
 		}
 		 
 		 // Sold-out dishes hide both ordering controls; otherwise the order button shows and the
 		 // flavor button appears only for dishes with seasonings.
 		 if (menuItem.IsSoldOut)
 		{
 			_imgSoldOut.setVisibility(View.VISIBLE);
 			_btnOrder.setVisibility(View.INVISIBLE);
 			_imgFlavor.setVisibility(View.INVISIBLE);
 		}else
 		{
 			_imgSoldOut.setVisibility(View.INVISIBLE);
 			_btnOrder.setVisibility(View.VISIBLE);
 			if(menuItem.HasSeasonings)
 			{
 				_imgFlavor.setVisibility(View.VISIBLE);
 			}
 			else
 			{
 				_imgFlavor.setVisibility(View.INVISIBLE);
 			}
 		}

 		// The badge appears only when the dish already has a positive ordered quantity.
 		int qty = menuItem.GetQuantity(this);
 		if(qty > 0)
 		{
 			_layout_number.setVisibility(View.VISIBLE); 
 			_text_number.setText(String.valueOf(qty));
 		} 
 		else
 		{
 			_layout_number.setVisibility(View.INVISIBLE);
 		}
    }
	
	/**
	 * This method changes the restaurant display and it also updates the list view if
	 * the selectListView flag is true
	 */
	private void SetRestaurantGroup(int index,Boolean selectListView)
	{
		// Does nothing when the index is already current. Writing the shared index before checking
		// the tab makes the group listener's nested SetRestaurantGroup call a no-op, so a swipe
		// from restaurant 0 into restaurant 1 switches the tab without resetting the list.
		int originalIndex = Helper.CurrentRestaurantPosition;

    	if (index != originalIndex)
    	{    
    		Helper.CurrentRestaurantPosition = index;
    		RadioButton btn = (RadioButton)segmentedGroup.getChildAt(index);
    		if (btn != null) btn.setChecked(true);
         
    		// The adapter already reads the new restaurant here, so getGroupCount is that
    		// restaurant's category count.
    		for (int i = 0;i < _adapter.getGroupCount();i++)
    		{
    			_listView.collapseGroup(i);
    		}
  		
    		if(selectListView) InitialListView();
    	}
	}
	
	/**
	 * Opens the first category, highlights its first dish, and moves the pager to Helper's current
	 * item only when it is not already there.
	 */
	private void InitialListView()
     {     		
     		_listView.expandGroup(0);
     		_adapter.SetPosition(0,0);
     		
     		MenuItemNew menuItem = Helper.GetCurrentMenuItem();
     		
     		if (_pager.getCurrentItem() != menuItem.Position)
     		{
     			_pager.setCurrentItem(menuItem.Position,true);     			
     		}
     }
    	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(android.view.MenuItem item) {
		// Handle action bar item clicks here.
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action.
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
	/**
	 * The restaurant array is read once at construction, but every lookup indexes it by
	 * Helper.CurrentRestaurantPosition, so switching restaurants needs no new adapter.
	 */
	public class MyExpandableListAdapter extends BaseExpandableListAdapter 
	{
		Context _context = null;
		RestaurantNew[] _restaurants = null;
		/**
		 * Together with the next field, -1 means no row is highlighted until SetPosition runs.
		 */
		int _categoryPosition = -1;
		int _menuItemPosition = -1;
	
		public MyExpandableListAdapter(Context context)
		{
			_context = context;
			_restaurants = Helper.GetRestaurants(MainActivity.this);
		}
		
		public void SetPosition(int categoryPosition,int menuItemPosition)
		{
			_categoryPosition = categoryPosition;
	    	_menuItemPosition = menuItemPosition;
			// Repaints visible rows so only the row matching both stored positions gets a selected
			// background.
			notifyDataSetChanged();
	     }
		 
		 @Override
		 public Object getChild(int categoryPosition, int menuItemPosition) 
		 {
			 // Returns a MenuItemNew from the current restaurant's category; the casts in
			 // getChildView and the activity rely on that.
			 return _restaurants[Helper.CurrentRestaurantPosition].Categories.get(categoryPosition).MenuItems.get(menuItemPosition);
		 }
		 
		 @Override
		 public long getChildId(int groupPosition, int childPosition) {
		     return childPosition;
		 }
		    
		 @Override
		 public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) 
		 {
		     View v = convertView;
		     
		     // Reuses the recycled row when one is given and inflates list_cell only otherwise.
		     if (v == null)
		     {
		         LayoutInflater infalInflater = (LayoutInflater) _context.getSystemService( Context.LAYOUT_INFLATER_SERVICE);
		         v = infalInflater.inflate(R.layout.list_cell, parent,false);
		     }
		     
		     ImageView imgRecommend 	= (ImageView)v.findViewById(R.id.recommendLogo);
		     TextView txtDishName = (TextView) v.findViewById(R.id.text_dishname);
		     TextView txtKey = (TextView) v.findViewById(R.id.text_dishprice);
		     
		     MenuItemNew children = (MenuItemNew) getChild(groupPosition, childPosition);
		     
		     txtDishName.setText(children.BrandName);
		     
		     if (children.IsRecommend)
		     {
		    	 imgRecommend.setVisibility(View.VISIBLE);
		     }else
		     {
		    	 imgRecommend.setVisibility(View.INVISIBLE);
		     }
		     
		     // The last child in a category uses the "end" background variants, giving four cases:
		     // selected or default, each with a middle or end shape.
		     if (isLastChild == false)
		     {
		    	 if (_categoryPosition == groupPosition && _menuItemPosition == childPosition)
		    	 {
		    		 v.setBackgroundResource(R.drawable.bg_child_selected);
		    	 }else
		    	 {
		    		 v.setBackgroundResource(R.drawable.bg_child_default);
		    	 }
		     }else
		     {
		    	 if (_categoryPosition == groupPosition && _menuItemPosition == childPosition)
		    	 {
		    		 v.setBackgroundResource(R.drawable.bg_child_end_selected);
		    	 }else
		    	 {
		    		 v.setBackgroundResource(R.drawable.bg_child_end_default);
		    	 }
		     }
		     
		     return v;
		 }

		 
		 @Override
		 public int getChildrenCount(int groupPosition) 
		 {
			 CategoryNew category = (CategoryNew)getGroup(groupPosition);
			 return category.MenuItems.size();
	       }
		 
		 
		@Override
		public Object getGroup(int groupPosition) 
		{
			return _restaurants[Helper.CurrentRestaurantPosition].Categories.get(groupPosition);
		}

		 
		@Override
		public int getGroupCount() {
			return  _restaurants[Helper.CurrentRestaurantPosition].Categories.size();
		}
		
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}
		
		public TextView getGenericView() 
		{
			TextView localTextView = new TextView(MainActivity.this);
			localTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
			return localTextView;
	     }
		
		@Override
		public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) 
		{
			// Builds a fresh TextView on every call and ignores convertView; the left padding is
			// 36 pixels and the text size 18 scaled pixels.
			CategoryNew category = (CategoryNew)getGroup(groupPosition);
			String name = category.Name;
							
			TextView v = getGenericView();
	     	v.setText(name);
	     	v.setTextColor(Color.WHITE);
	     	v.setTextSize(18);
	     	v.setPadding(36, 0, 0, 0);
	     	
	     	if (isExpanded)
	     	{
		     	v.setBackgroundResource(R.drawable.bg_group_selected);
		     }else
		     {
		    	 v.setBackgroundResource(R.drawable.bg_group_default);
		     }
		      
		     return v;
		}
		
		@Override
		public boolean hasStableIds() {
			// Ids are plain positions, which change when the restaurant changes, so they are not
			// stable.
			return false;
		}

		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) 
		{
			return true;
		}
		
		@Override
	    public void onGroupExpanded(int groupPosition) 
		{
	        super.onGroupExpanded(groupPosition);
		}

	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
	}

	@Override
	public void Clicked(int position) 
	{
		// The panel text is the clicked page's dish name followed by its description.
		MenuItemNew menuItem = Helper.GetMenuItems(MainActivity.this)[position];
		_txtMenuDetail.setText(menuItem.BrandName + " " + menuItem.Description);
				
		// Toggles the panel: when hidden it is shown with a slide-in, otherwise a slide-out runs.
		// It still plays after the view is set INVISIBLE because fill-after keeps the animation
		// attached.
		if (_layoutMenuDetail.getVisibility() == View.INVISIBLE)
		{     		  
		   _layoutMenuDetail.setVisibility(View.VISIBLE);
		   Animation ani  = AnimationUtils.loadAnimation(MainActivity.this, R.anim.left_in);
		   ani.setFillAfter(true);
		   _layoutMenuDetail.startAnimation(ani); 
		}else
		{
		  Animation ani  = AnimationUtils.loadAnimation(MainActivity.this, R.anim.left_out);
		  ani.setFillAfter(true);
		  _layoutMenuDetail.startAnimation(ani);
		  _layoutMenuDetail.setVisibility(View.INVISIBLE);
		}
	}	
	
	private class UpdateHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			final int what = msg.what;
			String str = msg.getData().getString("UpdateKey");
			// Only "update available" (what 2) opens the install dialog; every other status,
			// including unrecognised ones sent as -1, is shown as a toast.
			if (2 == what) {
				new AlertDialog.Builder(MainActivity.this)
				.setIcon(android.R.drawable.ic_dialog_alert)
				.setTitle(R.string.confirm)
				.setMessage(R.string.version_have_update)
				.setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Install the downloaded package; its file name is kept
						// in the updater's preferences for this package.
						String packageName = getPackageName();
						// The downloaded file name is read from the updater's preference file,
						// named after the package plus the updater class's simple name.
						SharedPreferences sp = getSharedPreferences(packageName+"_"+AutoUpdateApk.class.getSimpleName(), Context.MODE_PRIVATE);
						String update_file = sp.getString("update_file", "");
						Toast.makeText(MainActivity.this, getString(R.string.package_name) + "："  + update_file, Toast.LENGTH_SHORT).show();
						// The file name is shown in a toast first; the installer is launched only
						// when a name was saved, using a file URI in this app's files directory.
						if (update_file.length() > 0) {							
							Intent intent = new Intent(Intent.ACTION_VIEW);
							String filePath = "file://"  + MainActivity.this.getFilesDir().getAbsolutePath()+"/"+update_file;
							intent.setDataAndType(Uri.parse(filePath), "application/vnd.android.package-archive");
							MainActivity.this.startActivity(intent);
						}
					}
					
				}).show();
			}else{
				Toast.makeText(MainActivity.this, str, Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * check version callbacks
	 */
	@Override
	public void update(Observable observable, Object data) 
	{
		// Maps the four known updater status strings to codes 0 to 3 with matching texts; any
		// other string leaves code -1 and an empty message.
		String str = (String)data;		
		String msg = "";
		int what = -1;
		
		if (str.equalsIgnoreCase("autoupdate_checking")) {
			Log.i("JalneDex", "checking update!");
			msg = getString(R.string.checking_version);
			what = 0;
		}else if (str.equalsIgnoreCase("autoupdate_got_update")) {
			Log.i("JalneDex", "Have just received update!");
			msg = getString(R.string.version_got_update);
			what = 1;
		}else if (str.equalsIgnoreCase("autoupdate_have_update")) {
			Log.i("JalneDex", "There's an update available!");
			msg = getString(R.string.version_have_update);
			what = 2;
		}else if (str.equalsIgnoreCase("autoupdate_no_update")) {
			Log.i("JalneDex", "no update available!");
			msg = getString(R.string.version_no_update);
			what = 3;
		}		
					
		Bundle bundle = new Bundle();
		bundle.putString("UpdateKey",  msg);
		Message message = new Message();
		message.setData(bundle);
		message.what = what;		
		// Handing the work to _updateHandler moves the dialog or toast onto the handler's thread.
		_updateHandler.sendMessage(message);
	}
	
	/**
	 * Static, so the timestamp outlives this activity instance; it starts at 0, so the first press
	 * only shows the toast.
	 */
	private static long back_pressed;
	 
    @Override
	public void onBackPressed() 
    {
        // Exits only when the previous press was under 2000 ms ago: a press at 10000 ms followed
        // by one at 11500 ms exits, since 12000 is greater than 11500. Each press also resets the
        // timestamp.
        if (back_pressed + 2000 > System.currentTimeMillis()) super.onBackPressed();
        else Toast.makeText(getBaseContext(), R.string.double_click_to_exist, Toast.LENGTH_SHORT).show();
        back_pressed = System.currentTimeMillis();
    }
    
    /**
     * Demo pager adapter: every page shows a random picture from the bundled "picture" assets,
     * while the page count still follows the menu item count so positions line up with dishes.
     */
    static class TouchImageAdapter extends PagerAdapter 
    {
    	public static final String PICTURE_FOLDER = "picture";
    	AssetImageHelper _imageHelper = null;
    	List<String> _fileNames = null;
    	private Random random = new Random();
    	Context _context;
        
    	public TouchImageAdapter(Context context)
    	{
    		_context = context;
    		_imageHelper = new SequenceAssetImageHelper(_context,PICTURE_FOLDER);
    		// File names are listed once here; getBitmap picks among them for every page created.
    		_fileNames = _imageHelper.GetFileNames();
    	}
    	
        @Override
        public int getCount() {
            return Helper.GetMenuItemCount();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) 
        {
            TouchImageView img = new TouchImageView(container.getContext());
            Bitmap bm = getBitmap();
            img.setImageBitmap(bm);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Pages fill the pager; a tap forwards the page position through ClickBridge to
            // MainActivity.Clicked.
            container.addView(img, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            img.setOnClickListener(new View.OnClickListener() {
            	
    			@Override
    			public void onClick(View v) {
    				ClickBridge.getInstance().Clicked(position);
    			}
    		});
            return img;
        }
        
        private Bitmap getBitmap()
        {
        	// nextInt requires a positive bound, so the asset folder must hold at least one file
        	// or this throws IllegalArgumentException.
        	int index = random.nextInt(_fileNames.size());
        	String fileName = _fileNames.get(index);
        	return _imageHelper.GetBitmap(fileName, 640000);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The page object is the view itself, so removing it from the container frees the
            // page.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Identity comparison works because instantiateItem returns the view as the page key.
            return view == object;
        }
    }
    
    /**
     * Production pager adapter: each page is an ImageView that the dish at that flat position
     * fills through LoadImage2.
     */
    static class TouchImageAdapter2 extends PagerAdapter 
    {
    	public static final String PICTURE_FOLDER = "picture";
    	AssetImageHelper _imageHelper = null;
    	ImageLoader imageLoader = ImageLoader.getInstance();
    	Context _context;
        
    	public TouchImageAdapter2(Context context)
    	{
    		_context = context;
    		_imageHelper = new SequenceAssetImageHelper(_context,PICTURE_FOLDER);
    	}
    	
        @Override
        public int getCount() {
            return Helper.GetMenuItemCount();
        }

        @Override
        public View instantiateItem(ViewGroup container, final int position) 
        {         	
        	// The page position indexes the same flat item array the activity uses in
        	// onPageSelected.
        	MenuItemNew menuItem = Helper.GetMenuItems(_context)[position];
        	ImageView imageView = new ImageView(container.getContext());
        	menuItem.LoadImage2(imageView);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setOnClickListener(new View.OnClickListener() {
            	
    			@Override
    			public void onClick(View v) {
    				// A tap routes through ClickBridge to MainActivity.Clicked, which toggles that
    				// dish's description panel.
    				ClickBridge.getInstance().Clicked(position);
    			}
    		});
            return imageView;
        }
        
        private void LoadBitmap(final MenuItemNew menuItem,String url)
        {
        	imageLoader.loadImage(url,new ImageLoadingListener() {
				
				@Override
				public void onLoadingStarted(String imageUri, View view) 
				{
					menuItem.Image = null;
					Log.i("x", "onLoadingStarted:" + imageUri);
				}
				
				@Override
				public void onLoadingFailed(String imageUri, View view,
						FailReason failReason) {
					menuItem.Image = null;
					Log.i("x", "onLoadingFailed:" + imageUri);
				}
				
				@Override
				public void onLoadingComplete(String imageUri, View view,
						Bitmap loadedImage) 
				{
					Log.i("x", "onLoadingComplete:" + imageUri);
					menuItem.Image = loadedImage;
				}
				
				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
			});
         }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Mirrors the demo adapter: each page is its own key, so it is removed directly.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

	@Override
	public void OnCompleted(ServiceResult result, int requestCode) {
		// Only successful results are cast to LackMenusRequestResult and stored; failures leave
		// the previous sold-out list in place until the next call.
		if(result.IsOK)
		{
			LackMenusRequestResult newResult = (LackMenusRequestResult)result;
			LackMenuHelper.UpdateLackMenus(this, newResult.LackMenus);
		}
	}
}
