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
import java.util.ArrayList;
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

    private final HttpServer server;
    private final Gson gson = new Gson();
    /** The seed data as loaded, changed in place by the write operations. */
    private final JsonObject data;
    /** Orders kept per room number, in the order they came. */
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();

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
    public JsonArray activeRooms() { return data.getAsJsonArray("ActiveRooms"); }
    public List<JsonObject> orders(String roomNo) { return orders.computeIfAbsent(roomNo, k -> new ArrayList<>()); }

    /** stubs/pos, found from the working directory (the project root or stubs/pos itself). */
    static Path base() {
        Path p = Paths.get("stubs", "pos");
        return Files.isDirectory(p) ? p : Paths.get(".");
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
                String arg = parts.length > 1 ? java.net.URLDecoder.decode(parts[1], "UTF-8") : "";
                JsonObject request = body.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                JsonObject reply = operation(parts[0], arg, request);
                if (reply == null) {
                    send(ex, 404, "text/plain", ("no operation " + parts[0]).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
                }
            } else {
                send(ex, 404, "text/plain", ("not found " + path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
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
                case "GetActiveRooms": { JsonObject r = ok(); r.add("ActiveRooms", activeRooms().deepCopy()); return r; }
                case "GetAllSeats": { JsonObject r = ok(); r.add("Seats", seats().deepCopy()); return r; }
                case "GetDBVersion": return dbVersion();
                default: return null;
            }
        }
    }

    JsonObject login(JsonObject request) {
        String id = str(request, "ID");
        for (JsonElement e : employees()) {
            JsonObject emp = e.getAsJsonObject();
            if (str(emp, "ID").equals(id)) {
                if (!str(emp, "Password").equals(str(request, "Password")))
                    return reply(false, "Wrong password");
                JsonObject r = ok();
                r.addProperty("EmployeeID", id);
                r.addProperty("UserName", str(emp, "Name"));
                return r;
            }
        }
        return reply(false, "No such employee: " + id);
    }

    JsonObject dbVersion() {
        JsonObject store = data.getAsJsonObject("Store");
        JsonObject r = ok();
        r.addProperty("StoreID", str(store, "StoreID"));
        r.addProperty("StoreName", str(store, "StoreName"));
        return r;
    }
}
