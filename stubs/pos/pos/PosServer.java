/*
 * Serves HTTP on one port through a single handler that routes by path: WCF operation names go to
 * operation, which runs under a lock on the seed data and answers JSON, or 404 for an unknown
 * name, while other paths serve the update check, the APK and menu database files, the menu
 * pictures, or /Push, which opens a socket to a tablet and writes one JSON line. Write operations
 * change the loaded seed in place or fill the per-seat order and seasoning lists, the paid-bill
 * list and the processed-notification map. Later reads such as GetOrders, GetBillingInfo and
 * GetAllNotifications are built from that state. Every operation reply carries IsOK and Message,
 * with a list or computed fields added. Any exception while handling a request becomes a 500 reply
 * holding the exception text.
 */
package pos;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the restaurant's POS web service (the WCF service at
 * http://HOST/Mobile/POSService.svc/ that com.peldefen.wcf and LoginActivity call), its menu
 * pictures (/Mobile/Images/Menus/) and the HQ host (menu database download and app-update check),
 * none of which can be had here. It works on its own data: stubs/pos/seed.json, kept in memory and
 * changed by the write operations. JSON keys are the app classes' field names; dates are written
 * the way com.peldefen.utilities.GsonHelper writes them ("/Date(millis+0800)/").
 */
public class PosServer {

    static final String WCF = "/Mobile/POSService.svc/";
    static final String IMAGES = "/Mobile/Images/Menus/";
    static final String DOWNLOAD = "/hqsvc/download/";
    static final String CHECK_FOR_UPDATE = "/hqsvc/POSService.svc/CheckForUpdate";

    private final HttpServer server;
    private final Gson gson = new Gson();
    /** The seed data as loaded, changed in place by the write operations. */
    private final JsonObject data;
    /** Orders and seasonings kept per seat ID, in the order they came. */
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> seasonings = new ConcurrentHashMap<>();
    /** Paid bills as posted; processed notification IDs with their operator. */
    private final List<JsonObject> paidBills = new ArrayList<>();
    private final Map<String, String> processed = new ConcurrentHashMap<>();
    /** The HQ menu database served for the store: the app's shipped one unless a test sets another. */
    private Path menuDb = Paths.get("src", "main", "assets", "menu.db");

    private PosServer(int port) throws IOException {
        data = JsonParser.parseString(read(base().resolve("seed.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on all interfaces; port 0 takes a free port. */
    public static PosServer start(int port) {
        try {
            return new PosServer(port);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        PosServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("POS stand-in listening on port " + s.port());
    }

    // State, for tests
    public JsonObject data() { return data; }
    public JsonArray employees() { return data.getAsJsonArray("Employees"); }
    public JsonArray seats() { return data.getAsJsonArray("Seats"); }
    public JsonObject store() { return data.getAsJsonObject("Store"); }
    public JsonArray devices() { return data.getAsJsonArray("Devices"); }
    public List<JsonObject> paidBills() { return paidBills; }
    public Map<String, String> processedNotifications() { return processed; }
    public void setMenuDb(Path file) { menuDb = file; }
    public JsonObject update() { return data.getAsJsonObject("Update"); }

    /** stubs/pos; the stand-in runs from the project root. */
    static Path base() {
        return Paths.get("stubs", "pos");
    }

    static String read(Path p) throws IOException {
        return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            if (path.startsWith(WCF)) {
                String[] parts = path.substring(WCF.length()).split("/", 2);
                String arg = parts.length > 1 ? parts[1] : "";
                JsonObject request = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                JsonObject reply = operation(parts[0], arg, request);
                if (reply == null) {
                    send(ex, 404, "text/plain", ("no operation " + parts[0]).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            } else if (path.equals("/Push")) {
                Map<String, String> q = query(ex.getRequestURI().getRawQuery());
                String[] to = q.get("to").split(":");
                push(to[0], Integer.parseInt(to[1]), Integer.parseInt(q.get("what")), q.get("text"));
                send(ex, 200, "text/plain", "pushed".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals(CHECK_FOR_UPDATE)) {
                send(ex, 200, "application/json; charset=utf-8", gson.toJson(checkForUpdate(
                        JsonParser.parseString(body).getAsJsonObject(), ex.getRequestHeaders().getFirst("Host")))
                        .getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith(DOWNLOAD + "apk/")) {
                file(ex, base().resolve("update").resolve(path.substring(path.lastIndexOf('/') + 1)),
                        "application/vnd.android.package-archive");
            } else if (path.startsWith(IMAGES)) {
                file(ex, picture(path.substring(IMAGES.length()).replaceAll("\\.jpg$", "")), "image/png");
            } else if (path.matches(DOWNLOAD + "[^/]+/menu\\.db")) {
                String storeID = path.substring(DOWNLOAD.length(), path.lastIndexOf('/'));
                file(ex, storeID.equals(str(store(), "StoreID")) ? menuDb : null, "application/octet-stream");
            } else {
                send(ex, 404, "text/plain", ("not found " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new java.util.HashMap<>();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            String[] p = kv.split("=", 2);
            q.put(java.net.URLDecoder.decode(p[0], "UTF-8"), p.length > 1 ? java.net.URLDecoder.decode(p[1], "UTF-8") : "");
        }
        return q;
    }

    /**
     * Pushes one message to a tablet's AsyncServerService at host:port, as one line of JSON:
     * {"What":what,"Text":text}, or for 102 (a notification) {"What":102,"Notification":{...}} with a
     * new notification of type A holding the text, which GetAllNotifications then lists too.
     */
    public void push(String host, int port, int what, String text) throws IOException {
        JsonObject m = new JsonObject();
        m.addProperty("What", what);
        if (what == 102)
            m.add("Notification", addNotification(text));
        else
            m.addProperty("Text", text);
        try (java.net.Socket socket = new java.net.Socket(host, port)) {
            socket.getOutputStream().write((gson.toJson(m) + "\n").getBytes(StandardCharsets.UTF_8));
        }
    }

    JsonObject addNotification(String text) {
        synchronized (data) {
            JsonArray all = array("Notifications");
            JsonObject n = new JsonObject();
            n.addProperty("id", all.size() + 1L);
            n.addProperty("ID", "N" + (all.size() + 1));
            n.addProperty("Message", text);
            n.addProperty("TypeID", "A");
            n.addProperty("TypeName", "Call");
            n.addProperty("CreateDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            all.add(n);
            return n.deepCopy();
        }
    }

    static void file(HttpExchange ex, Path p, String type) throws IOException {
        if (p == null || !Files.isRegularFile(p))
            send(ex, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
        else
            send(ex, 200, type, Files.readAllBytes(p));
    }

    /** A menu item's picture: images/BRANDNO.png if there is one, else one of the placeholders. */
    Path picture(String brandNo) throws IOException {
        Path own = base().resolve("images").resolve(brandNo + ".png");
        if (Files.isRegularFile(own))
            return own;
        List<Path> all = new ArrayList<>();
        try (java.util.stream.Stream<Path> files = Files.list(base().resolve("images"))) {
            files.sorted().forEach(all::add);
        }
        return all.get(Math.floorMod(brandNo.hashCode(), all.size()));
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    static JsonObject ok() {
        return reply(true, "OK");
    }

    static JsonObject reply(boolean isOK, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("IsOK", isOK);
        o.addProperty("Message", message);
        return o;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** One WCF operation: request is the posted JSON (empty for a GET), arg the path after the name. */
    JsonObject operation(String name, String arg, JsonObject request) {
        synchronized (data) {
            switch (name) {
                case "Login2": return login(request);
                case "GetActiveRooms": return activeRoomsReply(str(request, "Keyword"));
                case "GetAllSeats": return list("Seats", seats());
                case "WriteOrderInfo": return writeOrders(request);
                case "GetOrders": return ordersReply(str(request, "Keyword"));
                case "GetMealTotalDetails": return mealTotalDetails(str(request, "Keyword"));
                case "GetBillingInfo": return billingInfo(arg);
                case "WriteBillingInfo": return writeBill(request);
                case "GetBillDetails": return billDetails(str(request, "Keyword"), false);
                case "GetBillDetails2s": return billDetails(str(request, "Keyword"), true);
                case "QueryMembers": return members(arg);
                case "GetAllDiscounts": return list("Discounts", array("Discounts"));
                case "GetLackMenus": return list("LackMenus", array("LackMenus"));
                case "GetNotificationCounters": return reply(true, String.valueOf(notifications().size()));
                case "GetAllNotifications": return list("Notifications", notifications());
                case "WriteNotificationInfo": return processNotifications(request);
                case "WriteDevice": return writeDevice(request);
                case "GetDBVersion": return dbVersion();
                default: return null;
            }
        }
    }

    JsonArray array(String key) {
        return data.getAsJsonArray(key);
    }

    static JsonObject list(String key, JsonArray items) {
        JsonObject r = ok();
        r.add(key, items.deepCopy());
        return r;
    }

    JsonObject login(JsonObject request) {
        JsonObject emp = find(employees(), "ID", str(request, "ID"));
        if (emp == null)
            return reply(false, "No such employee: " + str(request, "ID"));
        if (!str(emp, "Password").equals(str(request, "Password")))
            return reply(false, "Wrong password");
        JsonObject r = ok();
        r.addProperty("EmployeeID", str(emp, "ID"));
        r.addProperty("UserName", str(emp, "Name"));
        return r;
    }

    static JsonObject find(JsonArray items, String key, String value) {
        for (JsonElement e : items)
            if (value != null && value.equals(str(e.getAsJsonObject(), key)))
                return e.getAsJsonObject();
        return null;
    }

    /** A seat by its ID or by its name (the room number the app keeps). */
    JsonObject seat(String key) {
        JsonObject s = find(seats(), "ID", key);
        return s != null ? s : find(seats(), "Name", key);
    }

    static boolean inUse(JsonObject seat) {
        return "U".equals(str(seat, "TableStatusID"));
    }

    /** The seats in use are the active rooms: room number = seat name. */
    JsonObject activeRoomsReply(String keyword) {
        JsonArray rooms = new JsonArray();
        for (JsonElement e : seats()) {
            JsonObject s = e.getAsJsonObject();
            if (!inUse(s) || (keyword != null && !keyword.isEmpty() && !str(s, "Name").contains(keyword)))
                continue;
            JsonObject room = new JsonObject();
            room.addProperty("id", s.get("id").getAsLong());
            room.addProperty("RoomNo", str(s, "Name"));
            room.addProperty("RoomName", str(s, "Name"));
            room.addProperty("RoomTypeID", str(s, "TableTypeID"));
            room.addProperty("TypeName", str(s, "TableTypeName"));
            rooms.add(room);
        }
        return list("ActiveRooms", rooms);
    }

    /** Orders of a seat (by ID or room number), in the order they came; empty for an unknown one. */
    public List<JsonObject> orders(String seatOrRoom) {
        JsonObject s = seat(seatOrRoom);
        return orders.computeIfAbsent(s == null ? seatOrRoom : str(s, "ID"), k -> new ArrayList<>());
    }

    public List<JsonObject> seasonings(String seatOrRoom) {
        JsonObject s = seat(seatOrRoom);
        return seasonings.computeIfAbsent(s == null ? seatOrRoom : str(s, "ID"), k -> new ArrayList<>());
    }

    /** Keeps the posted orders and seasonings under the table; one posted again replaces itself. */
    JsonObject writeOrders(JsonObject request) {
        JsonObject s = seat(str(request, "TableID"));
        if (s == null || !inUse(s))
            return reply(false, "Table " + str(request, "TableName") + " is not open");
        List<JsonObject> kept = orders(str(s, "ID"));
        for (JsonElement e : request.getAsJsonArray("Orders")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("_Operator", str(request, "OperatorName"));
            o.addProperty("_StationID", str(request, "StationID"));
            o.addProperty("_Mode", request.get("Mode").getAsInt());
            replace(kept, "OrderID", o);
        }
        List<JsonObject> keptSeasonings = seasonings(str(s, "ID"));
        for (JsonElement e : request.getAsJsonArray("Seasonings"))
            replace(keptSeasonings, "ID", e.getAsJsonObject());
        return ok();
    }

    static void replace(List<JsonObject> kept, String key, JsonObject item) {
        kept.removeIf(k -> str(k, key) != null && str(k, key).equals(str(item, key)));
        kept.add(item);
    }

    /** A kept order as the app's Order (the stand-in's own "_" keys left out). */
    static JsonObject plain(JsonObject o) {
        JsonObject c = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (!e.getKey().startsWith("_"))
                c.add(e.getKey(), e.getValue().deepCopy());
        return c;
    }

    JsonObject ordersReply(String room) {
        JsonArray list = new JsonArray();
        for (JsonObject o : orders(room))
            list.add(plain(o));
        JsonObject r = ok();
        r.add("Orders", list);
        r.add("Seasonings", toArray(seasonings(room)));
        return r;
    }

    static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items)
            a.add(o.deepCopy());
        return a;
    }

    static float num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0f : e.getAsFloat();
    }

    static boolean flag(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }

    /** What a line costs: nothing on the house, else price times quantity. */
    static float amount(JsonObject order) {
        return flag(order, "IsOnTheHouse") ? 0f : num(order, "SalePrice") * num(order, "Quantity");
    }

    /** "/Date(millis+0800)/" as GsonHelper writes it, shown as local date and time text. */
    static String dateText(JsonObject o, String key) {
        String d = str(o, key);
        if (d == null)
            return "";
        long ms = Long.parseLong(d.replaceAll("^/Date\\((-?\\d+).*$", "$1"));
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms));
    }

    String flavors(String seatID, String orderID) {
        StringBuilder sb = new StringBuilder();
        for (JsonObject s : seasonings(seatID))
            if (orderID.equals(str(s, "OrderID")))
                sb.append(nz(str(s, "FlavorName"))).append(nz(str(s, "SeasoningName"))).append(' ');
        return sb.toString().trim();
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    boolean listed(String key, String brandNo) {
        for (JsonElement e : array(key))
            if (e.getAsString().equals(brandNo))
                return true;
        return false;
    }

    JsonObject tableType(JsonObject seat) {
        JsonObject t = data.getAsJsonObject("TableTypes").getAsJsonObject(str(seat, "TableTypeID"));
        return t != null ? t : new JsonObject();
    }

    JsonObject mealTotalDetails(String room) {
        JsonObject s = seat(room);
        if (s == null)
            return reply(false, "No such room: " + room);
        boolean takeaway = str(s, "TableTypeID").startsWith("W") || str(s, "TableTypeID").equals("TA");
        JsonArray lines = new JsonArray();
        long n = 0;
        for (JsonObject o : orders(room)) {
            boolean free = flag(o, "IsOnTheHouse");
            JsonObject l = new JsonObject();
            l.addProperty("id", ++n);
            l.addProperty("BillNo", str(s, "BillNo"));
            l.addProperty("MealSerialNo", o.get("SerialNo").getAsLong());
            l.addProperty("RoomNo", str(s, "Name"));
            l.addProperty("BrandNo", str(o, "BrandNo"));
            l.addProperty("BrandName", str(o, "BrandName"));
            l.addProperty("UnitPrice", num(o, "SalePrice"));
            l.addProperty("Quantity", o.get("Quantity").getAsLong());
            l.addProperty("SaleKindID", free ? "2" : "1");
            l.addProperty("TakeKindID", takeaway ? "2" : "1");
            l.addProperty("StoreKindID", "1");
            l.addProperty("MealOutGroup", 0L);
            l.addProperty("CreateStationID", str(o, "_StationID"));
            l.addProperty("CreateDateTime", dateText(o, "OrderDateTime"));
            l.addProperty("MealBatchNo", str(s, "OrderNo"));
            l.addProperty("TakeKindName", takeaway ? "Takeaway" : "Dine in");
            l.addProperty("PlusOrMinus", "+");
            l.addProperty("SaleKindName", free ? "On the house" : "Sale");
            l.addProperty("MealFeeFlag", !listed("NoServiceFeeBrandNos", str(o, "BrandNo")));
            l.addProperty("MealSaleKindShortName", free ? "F" : "S");
            l.addProperty("SalePrice", amount(o));
            l.addProperty("IsSingleMeal", !flag(o, "IsCombo"));
            l.addProperty("LastOperator", str(o, "_Operator"));
            l.addProperty("CreateOperator", str(o, "_Operator"));
            lines.add(l);
        }
        return list("MealTotalDetails", lines);
    }

    /** Bill lines of a seat's kept orders: GetBillDetails, or GetBillDetails2s with prices and fees. */
    JsonObject billDetails(String seatID, boolean withPrices) {
        JsonObject s = seat(seatID);
        if (s == null)
            return reply(false, "No such seat: " + seatID);
        float storeRate = num(data.getAsJsonObject("Store"), "StoreServiceFeeRate");
        JsonArray lines = new JsonArray();
        long n = 0;
        for (JsonObject o : orders(seatID)) {
            JsonObject l = new JsonObject();
            l.addProperty("id", ++n);
            l.addProperty("BillNo", str(s, "BillNo"));
            l.addProperty("TableID", str(s, "ID"));
            l.addProperty("ID", str(o, "OrderID"));
            l.addProperty("ParentID", nz(str(o, "ParentOrderID")));
            l.addProperty("BrandNo", str(o, "BrandNo"));
            l.addProperty("BrandName", str(o, "BrandName"));
            l.addProperty("Quantity", o.get("Quantity").getAsLong());
            l.addProperty("UnitTypeName", nz(str(o, "UnitName")));
            l.addProperty("Source", nz(str(o, "_StationID")));
            l.addProperty("SeqNo", o.get("SerialNo").getAsLong());
            l.addProperty("Flavors", flavors(seatID, str(o, "OrderID")));
            l.addProperty("IsOnTheHouse", flag(o, "IsOnTheHouse"));
            if (withPrices) {
                String brandNo = str(o, "BrandNo");
                l.addProperty("MenuID", str(o, "MenuID"));
                l.addProperty("TableTypeName", str(s, "TableTypeName"));
                l.addProperty("TableServiceFee", num(tableType(s), "ServiceFee"));
                l.addProperty("SalePrice", num(o, "SalePrice"));
                l.addProperty("ServiceFeeRate", listed("NoServiceFeeBrandNos", brandNo) ? 0f : storeRate);
                l.addProperty("Discountable", !listed("NonDiscountableBrandNos", brandNo));
                l.addProperty("IsOnSale", true);
                l.addProperty("BillDiscountRate", 0f);
                l.addProperty("BillDiscountMoney", 0f);
                l.addProperty("PrintingGroupID", str(o, "PrintGroupID"));
            } else {
                l.addProperty("CreateDateTime", dateText(o, "OrderDateTime"));
            }
            lines.add(l);
        }
        return list(withPrices ? "BillDetails2s" : "BillDetails", lines);
    }

    /**
     * The bill of an open seat from its kept orders, its plates and the store's rates, every amount
     * computed as the app's BillingRequestResult.CalculatePlate does.
     */
    JsonObject billingInfo(String seatID) {
        JsonObject s = seat(seatID);
        if (s == null || !inUse(s))
            return reply(false, "No open bill for seat " + seatID);
        JsonObject store = data.getAsJsonObject("Store");
        JsonObject bill = data.getAsJsonObject("OpenBills").getAsJsonObject(str(s, "ID"));
        if (bill == null)
            bill = new JsonObject();
        JsonObject type = tableType(s);
        float onSale = 0, withFee = 0, withoutFee = 0, discountable = 0;
        for (JsonObject o : orders(str(s, "ID"))) {
            float a = amount(o);
            onSale += a;
            if (listed("NoServiceFeeBrandNos", str(o, "BrandNo"))) withoutFee += a; else withFee += a;
            if (!listed("NonDiscountableBrandNos", str(o, "BrandNo"))) discountable += a;
        }
        JsonArray plates = new JsonArray();
        JsonObject counts = bill.has("Plates") ? bill.getAsJsonObject("Plates") : new JsonObject();
        float plateSubTotal = 0;
        for (JsonElement e : array("Plates")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            long q = counts.has(str(p, "PlateID")) ? counts.get(str(p, "PlateID")).getAsLong() : 0;
            p.addProperty("BillNo", str(s, "BillNo"));
            p.addProperty("Quantity", q);
            plateSubTotal += num(p, "Price") * q;
            plates.add(p);
        }
        JsonObject employee = find(employees(), "ID", str(s, "OperationID"));
        float storeRate = num(store, "StoreServiceFeeRate"), tableRate = num(type, "ServiceFeeRate");
        float tableFee = num(type, "ServiceFee"), extra = num(bill, "ExtraMoney"), paid = num(bill, "PaidAmount");
        float serviceFee = (withFee + plateSubTotal) * storeRate * tableRate;
        float total = onSale + plateSubTotal + tableFee + extra + serviceFee;
        float charge = Math.max(total, 0f) - paid;

        JsonObject r = ok();
        r.addProperty("BillNo", str(s, "BillNo"));
        r.addProperty("UnitedID", "");
        r.addProperty("TableName", str(s, "Name"));
        r.addProperty("TableTypeID", str(s, "TableTypeID"));
        r.addProperty("OperatorName", employee == null ? "" : str(employee, "Name"));
        r.addProperty("Quantity", bill.has("Quantity") ? bill.get("Quantity").getAsInt() : 1);
        r.addProperty("StoreServiceFeeRate", storeRate);
        r.addProperty("TableServiceFeeRate", tableRate);
        r.addProperty("MealDiscountableAmount", discountable);
        r.addProperty("ChargeServiceFeeMealAmount", withFee);
        for (String zero : new String[] {"BillDiscountRateAmount", "BillDiscountMoneyAmount",
                "TotalItemDiscountRateAmount", "TotalItemDiscountMoneyAmount", "ChangeAmount",
                "VIPDiscountAmountBest", "DiscountAmountBest", "CouponAmount", "TotalDiscount"})
            r.addProperty(zero, 0f);
        r.addProperty("TotalAmount", total);
        r.addProperty("PayingAmount", charge);
        r.addProperty("PaidAmount", paid);
        r.addProperty("ChargeAmount", charge);
        r.addProperty("ExtraMoney", extra);
        r.addProperty("TableServiceFee", tableFee);
        r.addProperty("OnSaleSubTotal", onSale);
        r.addProperty("OnSaleWithServiceFeeSubTotal", withFee);
        r.addProperty("OnSaleWithoutServiceFeeSubTotal", withoutFee);
        r.addProperty("PlateSubTotal", plateSubTotal);
        r.addProperty("ServiceFee", serviceFee);
        r.addProperty("TotalAmountAfterDiscount", total);
        r.add("BillPlates", plates);
        r.add("BillDiscounts", new JsonArray());
        r.addProperty("VIPDiscountRate", num(store, "VIPDiscountRate"));
        r.addProperty("CardID", "");
        r.addProperty("MemberName", "");
        return r;
    }

    /** Keeps the paid bill (the app's BillingRequestResult as posted) of an open seat. */
    JsonObject writeBill(JsonObject bill) {
        JsonObject s = find(seats(), "BillNo", str(bill, "BillNo"));
        if (s == null || !inUse(s))
            return reply(false, "No open bill " + str(bill, "BillNo"));
        paidBills.add(bill);
        return ok();
    }

    /** Members whose card, name or cell phone contains the keyword. */
    JsonObject members(String keyword) {
        JsonArray found = new JsonArray();
        String k = keyword.toLowerCase();
        for (JsonElement e : array("Members")) {
            JsonObject m = e.getAsJsonObject();
            if (str(m, "CardID").toLowerCase().contains(k) || str(m, "Name").toLowerCase().contains(k)
                    || str(m, "CellPhone").contains(k))
                found.add(m.deepCopy());
        }
        return list("Members", found);
    }

    /** The notifications not yet processed. */
    public JsonArray notifications() {
        JsonArray open = new JsonArray();
        for (JsonElement e : array("Notifications"))
            if (!processed.containsKey(str(e.getAsJsonObject(), "ID")))
                open.add(e);
        return open;
    }

    /** Marks the given notifications processed by the operator named. */
    JsonObject processNotifications(JsonObject request) {
        JsonArray given = request.getAsJsonArray("Notifications");
        for (JsonElement e : given)
            if (find(notifications(), "ID", str(e.getAsJsonObject(), "ID")) == null)
                return reply(false, "No open notification " + str(e.getAsJsonObject(), "ID"));
        for (JsonElement e : given)
            processed.put(str(e.getAsJsonObject(), "ID"), nz(str(request, "OperatorName")));
        return list("Notifications", notifications());
    }

    /** Records the device (the app's Device), replacing an earlier record of the same DeviceID. */
    JsonObject writeDevice(JsonObject device) {
        if (str(device, "DeviceID") == null)
            return reply(false, "No DeviceID");
        JsonArray devices = array("Devices");
        JsonObject old = find(devices, "DeviceID", str(device, "DeviceID"));
        if (old != null)
            devices.remove(old);
        device.addProperty("UpdateDateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        devices.add(device);
        return ok();
    }

    /**
     * AutoUpdateApk's check ({"PackageName":..,"VersionCode":n}, see its stand-in): a newer build of
     * the package is offered as {"HasUpdate":true,"Url":"http://HOST/hqsvc/download/apk/FILE"}.
     */
    JsonObject checkForUpdate(JsonObject request, String host) {
        JsonObject update = data.getAsJsonObject("Update");
        JsonObject r = new JsonObject();
        boolean newer = str(update, "PackageName").equals(str(request, "PackageName"))
                && update.get("VersionCode").getAsInt() > request.get("VersionCode").getAsInt();
        r.addProperty("HasUpdate", newer);
        if (newer)
            r.addProperty("Url", "http://" + host + DOWNLOAD + "apk/" + str(update, "File"));
        return r;
    }

    JsonObject dbVersion() {
        JsonObject store = data.getAsJsonObject("Store");
        JsonObject config = new JsonObject();
        config.addProperty("id", 1L);
        config.addProperty("Name", "DBVersion");
        config.addProperty("Value", str(store, "MenuDBVersion"));
        config.addProperty("Description", "HQ menu database version");
        JsonObject r = ok();
        r.add("Configuration", config);
        r.addProperty("StoreID", str(store, "StoreID"));
        r.addProperty("StoreName", str(store, "StoreName"));
        return r;
    }
}
