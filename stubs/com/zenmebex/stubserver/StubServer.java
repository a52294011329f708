/*
 * Stand-in for the app's server (not served here): a small HTTP server on this machine that keeps
 * its state in memory (Store) and does the work of each call the app makes. Every call is a JSON
 * POST whose body field "Action" names the operation ("account/login", "sf_object/sync",
 * "familysafe/listpeoples"...); the calls without an Action are told apart by their own path
 * ("sos/get_emergency_call/", "alexa/unreg_alexa/", the incident service's
 * "security_incident/get_incidents/", the emergency-number and charger-token paths of
 * base_model.Constants; the incident request sent to the main API's own path, by its body's
 * "scope"), so the app's base URLs may all point at this one server,
 * with or without a path prefix. Answers carry the status codes the app's BaseResponse reads
 * (0 ok, -2 not signed in, -6 session taken over by another phone, -12 client out of sync, ...).
 * Uploaded pictures are served back by GET under /images/. Also on GET: WeChat's web API
 * (WeChatWebService), the app's settings files (region_geo/..., region_name_*.json) and "/"
 * answered 200 for the app's reachability probes. The given port is StubWebSocketServer's: it
 * answers the app's websocket there and relays every other connection to this HTTP server.
 *
 * Start: java -cp target/classes:GSON_JAR com.zenmebex.stubserver.StubServer PORT [DATA_DIR]
 * In a test: StubServer s = new StubServer(); s.start(0); s.getPort();
 * The server-side data no client sends ships beside these classes (read from the class path):
 * incidents.json (array of ShootingModel, each with its age in hours_ago and its place's time_zone
 * in place of its times, dated when loaded), ncov.json (array of NcovModel) and
 * neighbourhoods.json (array of NeighbourhoodModel). DATA_DIR (optional) holds files that take
 * their place, and app_config.json (AppConfigModel, else the app's own
 * src/main/assets/swiftfinder_config.json when run from the project folder).
 */
package com.zenmebex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StubServer {

    /** One request as the actions see it. */
    static final class Req {
        JsonObject body;
        /** The body's ReqParam object, or an empty object. */
        JsonObject rp;
        Store.Account account;
        String clientId, baseUrl, path, token;
    }

    interface Action {
        JsonObject run(Req r);
    }

    /** Actions that answer without a signed-in account. */
    private static final Set<String> OPEN_ACTIONS = Set.of("app_config/query", "app_version/query",
            "app_upgrade/query", "ncov/total_list", "security_incident/get_incidents");

    /** Own paths of the calls whose body names no Action. */
    private static final String[][] PATH_ACTIONS = {
            {"sos/get_emergency_call", "sos/get_emergency_call"},
            {"alexa/unreg_alexa", "alexa/unreg_alexa"},
            {"alexa/reg_alexa", "sf_alexa/register"},
            {"security_incident/get_incidents", "security_incident/get_incidents"},
            {"sos/set_nationality", "sos/set_nationality"},
            {"sos/set_emergency_call", "sos/set_emergency_call"},
            {"sos/del_emergency_call", "sos/del_emergency_call"},
            {"smart_charger/get_token", "smart_charger/get_token"},
            {"ncov/total_list", "ncov/total_list"},
    };

    /** Leaves null members out, as the app's own Gson does. */
    private static final Gson GSON = new Gson();

    private final Store store = new Store();
    private final Map<String, Action> actions = new HashMap<>();
    private final WeChatWebService weChat = new WeChatWebService();
    private final File dataDir;
    private HttpServer server;
    private ExecutorService executor;
    private StubWebSocketServer front;

    public StubServer() {
        this(null);
    }

    /** dataDir: optional folder whose server-side data files (named in the top comment) take the place of those shipped. */
    public StubServer(File dataDir) {
        this.dataDir = dataDir;
        new ObjectService(store).register(actions);
        new FamilyService(store).register(actions);
        new MiscService(store, dataDir).register(actions);
    }

    /** Listens on 127.0.0.1; port 0 picks a free port (see getPort). */
    public synchronized void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        front = new StubWebSocketServer(store, server.getAddress().getPort());
        front.start(port);
    }

    public synchronized int getPort() {
        return server == null ? -1 : front.getPort();
    }

    /** The base URL the app's endpoints take to reach this server, with the trailing '/'. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = new StubServer(args.length > 1 ? new File(args[1]) : null);
        s.start(port);
        System.out.println("Stand-in server listening on " + s.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                if (WeChatWebService.handles(path)) {
                    send(ex, 200, "application/json; charset=utf-8", GSON.toJson(weChat.answer(path,
                            WeChatWebService.query(ex.getRequestURI().getRawQuery()))).getBytes(StandardCharsets.UTF_8));
                } else if (path.contains("/region_geo/") || path.matches(".*/region_name_(cn|en)\\.json")) {
                    serveSettingsFile(ex, path.substring(path.lastIndexOf('/') + 1));
                } else if ("/".equals(path)) {
                    // the app's reachability probes (its google.com checks) are answered 200
                    send(ex, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
                } else {
                    serveImage(ex, path);
                }
                return;
            }
            String text = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            JsonObject answer;
            synchronized (store) {
                answer = dispatch(ex, path, text);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8",
                    Store.J.status(Store.GENERIC).toString().getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject dispatch(HttpExchange ex, String path, String text) {
        JsonObject body;
        try {
            JsonElement parsed = JsonParser.parseString(text.isEmpty() ? "{}" : text);
            body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return Store.J.status(Store.PARAM);
        }
        Req r = new Req();
        r.body = body;
        r.path = path;
        JsonObject rp = Store.J.o(body, "ReqParam");
        r.rp = rp == null ? new JsonObject() : rp;
        r.clientId = Store.J.s(body, "ClientID");
        r.token = Store.J.s(body, "AuthToken");
        String host = ex.getRequestHeaders().getFirst("Host");
        r.baseUrl = "http://" + (host != null ? host : "127.0.0.1:" + getPort()) + "/";

        String name = null;
        String trimmed = path.replaceAll("/+$", "");
        for (String[] pa : PATH_ACTIONS) {
            if (trimmed.equals(pa[0]) || trimmed.endsWith("/" + pa[0])) {
                name = pa[1];
            }
        }
        if (name == null) {
            name = Store.J.s(body, "Action");
        }
        if (name == null && r.rp.has("scope")) {
            // the main screens ask the main API for the incidents with the incident service's body
            name = "security_incident/get_incidents";
        }
        String version = Store.J.s(body, "AppVersion");
        if (version != null && MiscService.compareVersions(version, store.latestVersion) > 0) {
            store.latestVersion = version;
        }
        Action action = name == null ? null : actions.get(name);
        if (action == null) {
            return Store.J.status(Store.BAD_ACTION);
        }
        if (("account/login".equals(name) || "sf_object/sync".equals(name)) && Store.identityOf(r.token) == null) {
            // used without signing in (no token, or "anonymous"): the app's own login before a
            // sign-in and its sync right after a logout; nothing is stored for it. No account
            // holds the local objects such a sync lists on this phone: each is answered delete
            JsonObject anonymous = Store.J.status(Store.OK);
            com.google.gson.JsonArray gone = new com.google.gson.JsonArray();
            if ("sf_object/sync".equals(name)) {
                for (JsonElement e : Store.J.a(r.rp, "local_sf_obj_list")) {
                    gone.add(ObjectService.deletedBean(Store.J.s(e.getAsJsonObject(), "id")));
                }
            }
            anonymous.add("sf_obj_list", gone);
            return anonymous;
        }
        if ("account/login".equals(name)) {
            return action.run(r);
        }
        Store.Account a = store.accountForToken(r.token);
        if (a != null && r.clientId != null) {
            String session = a.sessions.get(r.clientId);
            if (Store.REPLACED.equals(session)) {
                return Store.J.status(Store.SESSION_REPLACED);
            }
            if (Store.ENDED.equals(session)) {
                a = null;
            }
        }
        r.account = a;
        if (a == null && !OPEN_ACTIONS.contains(name)) {
            return Store.J.status(Store.AUTH);
        }
        return action.run(r);
    }

    /**
     * The app's settings files (region_geo/..., region_name_cn.json, region_name_en.json): from
     * DATA_DIR, else from the app's own src/main/assets when run from the project folder.
     */
    private void serveSettingsFile(HttpExchange ex, String name) throws IOException {
        File f = dataDir != null ? new File(dataDir, name) : null;
        if (f == null || !f.isFile()) {
            f = new File("src/main/assets", name);
        }
        if (!f.isFile()) {
            send(ex, 404, "text/plain", new byte[0]);
        } else {
            send(ex, 200, "application/json; charset=utf-8", java.nio.file.Files.readAllBytes(f.toPath()));
        }
    }

    private void serveImage(HttpExchange ex, String path) throws IOException {
        int i = path.indexOf("/images/");
        byte[] bytes;
        synchronized (store) {
            bytes = i < 0 ? null : store.images.get(path.substring(i + 8));
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", bytes);
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
