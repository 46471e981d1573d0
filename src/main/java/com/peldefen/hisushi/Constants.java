/*
 * Holds the app-wide settings as static fields: storage keys, request and message codes, error
 * numbers, timing values and the service URLs. Most are compile-time constants, but WEB_SERVER_IP,
 * WEB_URL, WCF_URL and every URL_ field are mutable. Those URL fields are first built at class
 * load from the default server host, in textual order. UpdateServerIP then rebuilds them together,
 * so code that reads a URL gets whichever host was set last. Assigning WEB_SERVER_IP directly
 * recomputes nothing; only UpdateServerIP refreshes the derived URLs.
 */
package com.peldefen.hisushi;

public class Constants {
	public static final String SP_NAME = "JalneDexSP";
	public static final String SP_KEY_HAS_VISITED = "HasVisited";
	public static final String SP_KEY_USER = "User";
	public static final String SP_KEY_ROOM = "Room";
	public static final String SP_KEY_STOREINFO = "StoreInfo";
	public static final String OPENED_TABLE_OPERATION_MODE = "OperationMode";
	/**
	 * A final boolean with a literal value is a compile-time constant, so code guarded by it can
	 * be dropped by the compiler. IsDemo and ForceLogin are boxed Boolean rather than constants,
	 * so they are unboxed on each read.
	 */
	public static final boolean IS_LOG_ENABLED = false;
	public static final Boolean IsDemo = false;
	public static final int MIN_USER_ID = 100000;
	public static final String LOG_TAG_NAME = "JalneDex";
	public static final String EMAIL = "contact@vendor.example";
	public static final String PATH_SEPERATOR = "/";
	public static final int REQUEST_CODE_QUERY_MENU = 1;
	public static final int REQUEST_CODE_LOGIN_FOR_MEAL_TAKEN_QUERY = 9;

	public static final int REQUEST_CODE_SETTING = 6;

	public static final int REQUEST_CODE_ROOM_FOR_MEAL_TAKEN_QUERY = 10;
	public static final int REQUEST_CODE_LOGIN_FOR_PLACE_ORDER = 11;
	public static final int REQUEST_CODE_LOGIN_FOR_RETRIVE_ORDER = 12;
	public static final int REQUEST_CODE_ROOM_FOR_PLACE_ORDER = 13;
	public static final int REQUEST_CODE_ROOM_FOR_RETRIVE_ORDER = 14;
	public static final int REQUEST_CODE_LOGIN_FOR_SETTING = 15;
	public static final int REQUEST_CODE_NOTIFICATION = 42;
	public static final int REQUEST_CODE_RETRIVE_NOTIFICATIONS = 43;
	/**
	 * These two are package-private, unlike the codes around them, so only classes in
	 * com.peldefen.hisushi can use them.
	 */
	static final int REQUEST_CODE_OPEN_SEAT = 20;
	static final int REQUEST_CODE_OPEN_SEATS = 21;
	public static final int REQUEST_CODE_LOGIN_FOR_OPEN_SEAT = 18;
	public static final int REQUEST_CODE_GET_ADV_LIST = 31;
	public static final int REQUEST_CODE_LOGIN_FOR_NOTIFICATION = 41;
	public static final int REQUEST_CODE_UPDATE_NOTIFICATION_PROCESSED = 44;
	public static final int REQUEST_CODE_GET_NOTIFICATION_COUNTER = 45;
	public static final int REQUEST_CODE_ROOM_FOR_PUSH_MEAL = 47;
	public static final int REQUEST_CODE_LOGIN_FOR_PUSH_MEAL = 46;
	public static final int REQUEST_CODE_PUSH_MEAL = 48;
	public static final int REQUEST_CODE_MERGE_SEAT = 49;
	public static final int REQUEST_CODE_SELECT_MEMBER = 50;
	public static final int REQUEST_CODE_SELECT_DISCOUNT = 51;
	public static final int REQUEST_CODE_GET_BILLING_INFO = 52;
	public static final int REQUEST_CODE_UPDATE_BILLING_INFO = 53;
	public static final int REQUEST_CODE_ROOM_FOR_PAYMENT = 54;
	public static final int REQUEST_CODE_LOGIN_FOR_PAYMENT = 55;
	public static final int REQUEST_CODE_ROOM_FOR_TAKEAWAY = 56;
	public static final int REQUEST_CODE_LOGIN_FOR_TAKEAWAY = 57;
	public static final int REQUEST_CODE_OPEN_SEAT_TAKEAWAY = 58;
	public static final int REQUEST_CODE_ROOM_FOR_QUERY_PRIZE = 59;
	public static final int REQUEST_CODE_ROOM_FOR_QUERY_SURVEY = 60;
	public static final int REQUEST_CODE_QUERY_PRIZE = 61;
	public static final int REQUEST_CODE_QUERY_SURVEY = 62;
	public static final int REQUEST_CODE_QUERY_SERVER_DB_VERSION = 63;
	
	public static final String UPDATE_FILE ="update_file";

	// Cache mode
	public static final String ORDRE_MODE_CACHE = "Cache";
	// Direct Send mode
	public static final String ORDRE_MODE_DIRECT = "Direct";

	// Order mode
	public static final String KEY_ORDER_MODE = "ORDER_MODE";
	// Leave mode
	public static final String LEAVE_MODE_SLIDE = "Slide";
	public static final String KEY_LEAVE_MODE = "LEAVE_MODE";

	
	// Server name and IP setting
	public static final String KEY_WEB_SERVER_IP = "WEB_SERVER_IP";
	/**
	 * Default server host. Every URL built from WEB_URL or WCF_URL embeds it until UpdateServerIP
	 * replaces it.
	 */
	public static String WEB_SERVER_IP = "172.17.100.230";
	public static String WCF_SERVICE_NAME = "POSService.svc";
	/**
	 * Static fields initialize in textual order, so WEB_SERVER_IP is already set here. This line
	 * hard-codes the same Mobile segment that UpdateServerIP takes from WEB_APP_NAME.
	 */
	public static String WEB_URL = "http://" + WEB_SERVER_IP + "/Mobile";
	public static String WCF_URL = WEB_URL + PATH_SEPERATOR + WCF_SERVICE_NAME;
	
	/**
	 * 更新服务器 地址
	 * @param ip
	 */
	public static void UpdateServerIP(String ip)
	{
        WEB_SERVER_IP = ip;
        
		WEB_URL = "http://" + WEB_SERVER_IP;

		
		WEB_URL = "http://" + WEB_SERVER_IP + "/" + WEB_APP_NAME;
		
		// WEB_URL and WCF_URL must be reassigned before the endpoint fields below, which
		// concatenate their current values. Reordering would leave the endpoints on the previous
		// host.
		WCF_URL = WEB_URL + Constants.PATH_SEPERATOR + WCF_SERVICE_NAME;
		// The menu database, update check, prize and survey URLs point at fixed hosts and get the
		// same values as their initializers, so they do not follow ip. URL_MENU_DB is a format
		// pattern whose %1$s takes one argument.
		Constants.URL_MENU_DB = "http://hqsvc.service.example/hqsvc/download/%1$s/menu.db";
		Constants.URL_ADV_IMAGES = Constants.WEB_URL + "/Images/Adv/";
		Constants.URL_MENUS_IMAGES = Constants.WEB_URL + "/Images/Menus/";
		Constants.URL_CHECK_FOR_UPDATE = "http://hqsvc.service.example/hqsvc/POSService.svc/CheckForUpdate";

		Constants.URL_GET_ACTIVE_ROOM = Constants.WCF_URL
				+ "/GetActiveRooms";
		Constants.URL_GET_MEAL_TOTAL_DETAILS = Constants.WCF_URL
				+ "/GetMealTotalDetails";
		Constants.URL_PLACE_ORDER = Constants.WCF_URL + "/WriteOrderInfo";
		Constants.URL_RETRIVE_ORDER = Constants.WCF_URL + "/GetOrders";
		Constants.URL_LOGIN = Constants.WCF_URL + "/Login2";
		Constants.URL_GET_LACK_MENUS = Constants.WCF_URL + "/GetLackMenus";
		Constants.URL_GET_ADV_FILE_LIST = Constants.WCF_URL + "/GetADVFileList";
		Constants.URL_GET_BILL_DETAILS = Constants.WCF_URL	+ "/GetBillDetails";
		Constants.URL_GET_BILL_DETAILS2 = Constants.WCF_URL + "/GetBillDetails2s";
		Constants.URL_GET_SEATS = Constants.WCF_URL + "/GetAllSeats";
		Constants.URL_OPEN_SEAT = Constants.WCF_URL + "/OpenSeat";
		Constants.URL_OPEN_SEATS = Constants.WCF_URL + "/OpenSeats";
		Constants.URL_SET_DEVICE = Constants.WCF_URL + "/WriteDevice";
		Constants.URL_GET_NOTIFICATIONS = Constants.WCF_URL + "/GetAllNotifications";
		Constants.URL_PROCESS_NOTIFICATION = Constants.WCF_URL  + "/WriteNotificationInfo";
		Constants.URL_GET_NOTIFICATION_COUNTER =  Constants.WCF_URL  + "/GetNotificationCounters";
		Constants.URL_PUSH_MEAL = Constants.WCF_URL  + "/PushMeal";
		Constants.URL_MERGE_SEATS =  Constants.WCF_URL + "/MergeSeats";
		// Ends with a slash, as does URL_GET_Billing_Info, so text appended to it forms the next
		// path segment.
		Constants.URL_GET_MEMBERS = Constants.WCF_URL + "/QueryMembers/";
		Constants.URL_GET_ALL_DISCOUNTS = Constants.WCF_URL + "/GetAllDiscounts";
		Constants.URL_GET_Billing_Info = Constants.WCF_URL + "/GetBillingInfo/";
		Constants.URL_UPDATE_Billing_Info = Constants.WCF_URL+ "/WriteBillingInfo"; 
		Constants.URL_OPEN_SEAT_TAKEAWAY = Constants.WCF_URL+ "/OpenSeatForTakeaway";
		Constants.URL_GET_PRIZE = "http://store.service.example/Prize/";
		Constants.URL_GET_SURVEY = "http://store.service.example/Survey/";	
		Constants.URL_GET_SERVER_DB_VERSION =Constants.WCF_URL + "/GetDBVersion";	
		Constants.URL_GET_STORE_ID = Constants.WCF_URL + "/GetStoreID";
	}
	
	public static final String PELDEFEN_WEB_URL = "http://www.vendor.example";
	/**
	 * UpdateServerIP places this segment right after the host.
	 */
	public static final String WEB_APP_NAME = "Mobile";
	public static final Boolean ForceLogin = false;



	// Keys
	public static final String KEY_ROLE = "ROLE";
	public static final String KEY_SERVER_IP = "SERVER_IP";
	public static final String KEY_CHECK_PLAY = "chk_play_sound";
	public static final String KEY_CHECK_MANUAL = "chk_manual";
	public static final String KEY_CHECK_ANIMATION = "chk_animation";
	public static final String KEY_CHECK_PLACE_ORDER_CONFIRM = "chk_place_order_confirm";

	// Replay
	public static final String REPLAY = "Replay";


	// Request Codes
	static final int REQUEST_CODE_ADD = 0;
	/**
	 * Package-private like REQUEST_CODE_ADD above, so it is visible only inside
	 * com.peldefen.hisushi.
	 */
	static final int REQUEST_CODE_EDIT = 1;
	
	public static final int REQUEST_CODE_COMBO_EDIT = 4;
	public static final int REQUEST_CODE_SINGLE_EDIT = 5;
	/**
	 * Unlike its neighbours this is a String key, not an int code.
	 */
	public static final String REQUEST_CODE_KEY = "RequestCodeKey";
	public static final int REQUEST_CODE_LOGIN = 17;
	public static final int REQUEST_CODE_ORDER = 3;
	public static final int REQUEST_CODE_MEAL_TAKEN = 2;
	public static final int REQUEST_CODE_ROOM = 7;
	public static final int REQUEST_CODE_LOGIN_FOR_SETTING_ROOM = 8;
	public static final int REQUEST_CODE_RETRIVE_ORDER = 15;
	public static final int REQUEST_CODE_PLACE_ORDER = 16;
	public static final int REQUEST_CODE_ROOM_FOR_OPEN_SEAT = 19;
	public static final int REQUEST_CODE_WRITE_DEVICE = 24;

	// Message Codes
	public static final int Message_NOTIFICATION_VALUE = 102;
	/**
	 * Each value in this message group is distinct, so one int identifies one message kind.
	 */
	public static final int Message_VODSTATUS_VALUE = 101;
	public static final int Message_VODCMD_VALUE = 100;
	public static final int Message_SNOW_VALUE = 2;
	public static final int Message_RESTART_VALUE = 1;
	public static final int Message_CLOSE_VALUE = 4;
	public static final int Message_OPEN_VALUE = 3;
	public static final int Message_SHUTDOWN_VALUE = 0;
	public static final int Message_UNKNOWN_VALUE = 99;

	public static final String TOKEN_MESSAGE = "Message";
	public static final String TOKEN_MESSAGE_KEY = "MessageKey";
	public static final String TOKEN_IS_OK = "IsOK";
	public static final String TOKEN_MEMBER_RESULT = "MemberResult";
	public static final String TOKEN_DISCOUNT_RESULT = "DiscountResult";
	public static final String TOKEN_DISCOUNT_QUANTITY = "DiscountQuantity";
	
	public static final String TOKEN_ROOMS_RESULT = "RoomsResult";
	public static final String TOKEN_CELLPHONE_RESULT = "Cellphone";
	public static final String TOKEN_MERGE_TARGET_RESULT = "MergeTargetResult";
	public static final String TOKEN_NOTIFICATION_COUNTER = "NotificationCounter";
	public static final String TOKEN_UPDATE_KEY = "UpdateKey";
	public static final String TOKEN_ROOM_RESULT = "RoomResult";
	public static final String TOKEN_LOGIN_RESULT = "LoginResult";

	// Connection Errno
	public static final int E_UNKNOWN_ERROR = 10000;
	public static final int E_NETWORK_NOT_AVAILABLE = 10001;
	public static final int E_SERVER_BUSY = 10002;
	public static final int MENU_CANCEL_ID = 0;
	public static final int MENU_OK_ID = 1;



	// Host
	public static final String HOST = "os.reader.example";
	public static final int PORT = 80;
    
    // Service name
	public static final String DOWNLOAD_SERVICE_NAME = "com.heimali.happyreader.intent.DOWNLOAD";
	public static final String DOWNLOAD_FOLDER = "download";
    public static final String DOWNLOAD_ADV_IMAGE_FILE_NAME= "adv.ini";
    public static final String ADV_LIST_FILE_NAME = "advlist.ini";

	// Encoding
	public static final String ENCODING = "GBK";

	// URL
	public static String URL_PLACE_ORDER = WCF_URL + "/WriteOrderInfo";
	/**
	 * These initializers follow WCF_URL and WEB_URL in the class, so they run after both are set
	 * and start on the default host. UpdateServerIP later overwrites each of them.
	 */
	public static String URL_RETRIVE_ORDER = WCF_URL + "/GetOrders";
	public static String URL_GET_ACTIVE_ROOM = WCF_URL + "/GetActiveRooms";
	public static String URL_GET_MEAL_TOTAL_DETAILS = WCF_URL + "/GetMealTotalDetails";
	public static String URL_CHECK_FOR_UPDATE = "http://hqsvc.service.example/hqsvc/POSService.svc/CheckForUpdate";
	public static String URL_MENU_DB = "http://hqsvc.service.example/hqsvc/download/%1$s/menu.db";
	public static String URL_LOGIN = WCF_URL + "/Login2";
	public static String URL_GET_BILL_DETAILS = WCF_URL + "/GetBillDetails";
	public static String URL_GET_BILL_DETAILS2 = WCF_URL + "/GetBillDetails2s";
	public static String URL_GET_LACK_MENUS = WCF_URL + "/GetLackMenus";
	public static String URL_GET_ADV_FILE_LIST = WCF_URL + "/GetADVFileList";
	public static String URL_ADV_IMAGES = WEB_URL + "/Images/Adv/";
	public static String URL_MENUS_IMAGES = WEB_URL + "/Images/Menus/";
	public static String URL_GET_SEATS = WCF_URL + "/GetAllSeats";
	public static String URL_OPEN_SEAT = WCF_URL + "/OpenSeat";
	public static String URL_OPEN_SEATS = WCF_URL + "/OpenSeats";
	public static String URL_SET_DEVICE = WCF_URL + "/WriteDevice";
	public static String URL_GET_NOTIFICATIONS = WCF_URL + "/GetAllNotifications";
	public static String URL_PROCESS_NOTIFICATION = WCF_URL + "/WriteNotificationInfo";
	public static String URL_GET_NOTIFICATION_COUNTER = WCF_URL + "/GetNotificationCounters";
	public static String URL_PUSH_MEAL = WCF_URL + "/PushMeal";
	public static String URL_MERGE_SEATS = WCF_URL + "/MergeSeats";
	public static String URL_GET_MEMBERS = WCF_URL + "/QueryMembers/";
	public static String URL_GET_ALL_DISCOUNTS = WCF_URL + "/GetAllDiscounts";
	public static String URL_GET_Billing_Info = WCF_URL + "/GetBillingInfo/";
	public static String URL_UPDATE_Billing_Info = WCF_URL + "/WriteBillingInfo";
	public static String URL_OPEN_SEAT_TAKEAWAY = WCF_URL + "/OpenSeatForTakeaway";
	public static String URL_GET_PRIZE = "http://store.service.example/Prize/";
	public static String URL_GET_SURVEY = "http://store.service.example/Survey/";
	public static String URL_GET_SERVER_DB_VERSION = WCF_URL + "/GetDBVersion";
	public static String URL_GET_STORE_ID = WCF_URL + "/GetStoreID";
	


	/**
	 * 1000 * 60 is evaluated as int and widened to long, giving 60000 ms.
	 */
	public static final long REPEAT_TIME = 1000 * 60;

	public static final String LOCAL_CACHE_PATH = "/order/order/com.heimali.happyreader/cache/";
	
	// db 
	public static final String MENU_DB_NAME = "ktvmenu.db";
	public static final String ORDER_DB_NAME = "ktvorder.db";
	public static final String POS_MENU_DB_NAME = "menu.db";
	public static final int LIST_PAGE_SIZE = 20;
	
	/**
	 * Standard MIME type for Android package archives.
	 */
	public static final String ANDROID_PACKAGE = "application/vnd.android.package-archive";

	public static final int NOTIFY_SYNC_LIST = 1;
	public static final int NOTIFY_SYNC_ARTICLE = 2;
	public static final int NOTIFY_SYNC_COMPLETE = 3;
	public static final int NOTIFY_SYNC_FAIL = 4;

	// Notification check interval (default = 1 minute)
	public static final long NOTIFICATION_CHECK_INTERVAL = 1000 * 60;
	
	public static final String CRASH_FILE_NAME = "crash.txt";
	
	public static final String JS_NS = "hr";
	
	// SECONDS  
	public static final long SECONDS = 1000;
	/**
	 * SECONDS is a long, so these products are computed in long: MINUTES is 60000, HOURS 3600000
	 * and DAYS 86400000 milliseconds.
	 */
	public static final long MINUTES = SECONDS * 60;
	public static final long HOURS = MINUTES * 60;
	public static final long DAYS = HOURS * 24;
	
	public static final int E_LIST_UPDATE_EARLY_COMPLETE = -1;
	public static final int E_LIST_UPDATE_RECENT_COMPLETE = -1;
	
	public static final String KEY = "Key";
	
	public static final String DEFAULT_ROLE = "WAITER";
	
	public static final int TCP_SERVER_PORT = 16888;
	public static final int UDP_SERVER_PORT = 17999;
	
	                     
	public static final String PROTOCOL = "http";
    public static final String EMPTY_GUID_STRING = "00000000-0000-0000-0000-000000000000";
	
	public static final String PARAM_ERRNO = "errno";
	
}
