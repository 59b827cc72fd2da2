// Stand-in of the warehouse server, which cannot be had: the JDK's HttpServer on 127.0.0.1
// serving exactly the REST calls the app makes, doing the real work on in-memory data loaded from
// stubs/server/seed.json. Lists are filtered from the data and actions change it, so a later call
// sees the change. Printing is a device: each print job is recorded (printer id and label text).
// Start it alone with a port as its argument (0 = any free port).
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class StubServer {

    /** A call's work: its answer, or null for an empty body. */
    public interface Route {
        JsonElement handle(Request request) throws Refusal;
    }

    /** Dates travel in the app's format (RetrofitUtil.DATE_FORMAT). */
    public static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();
    private static final String SESSION = "SESSION";

    /** The data every call reads and changes, in the shapes the app reads. */
    public final JsonObject data;
    /** Print jobs in order: {cihazId, barkod}. */
    public final List<JsonObject> printJobs = Collections.synchronizedList(new ArrayList<JsonObject>());
    /** The calls served, in order: "METHOD path". */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());

    /** Session id to the logged-in user's id; "" while no one is logged in. */
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final Set<String> publicRoutes = new HashSet<>();
    private HttpServer http;

    public StubServer(JsonObject data) {
        this.data = data;
        CoreRoutes.register(this);
        FizikselAlanRoutes.register(this);
        SayimRoutes.register(this);
        TransferRoutes.register(this);
        SevkiyatRoutes.register(this);
        UrunKabulRoutes.register(this);
        IkmalRoutes.register(this);
        IsEmriRoutes.register(this);
        DagitimRoutes.register(this);
    }

    public static JsonObject seed() throws IOException {
        try (Reader reader = Files.newBufferedReader(new File("stubs/server/seed.json").toPath(), StandardCharsets.UTF_8)) {
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(seed());
        server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stand-in server at " + server.url());
    }

    /** A call that needs a logged-in session; path segments in braces match any value. */
    public void route(String method, String path, Route route) {
        routes.put(method + " " + path, route);
    }

    /** The route that serves a call. */
    public Route route(String method, String path) {
        return routes.get(method + " " + path);
    }

    /** A call served before the login. */
    void publicRoute(String method, String path, Route route) {
        route(method, path, route);
        publicRoutes.add(method + " " + path);
    }

    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Records a print job on a known printer; any other printer is refused. */
    public void print(Integer cihazId, String barkod) throws Refusal {
        JsonObject yazici = Json.find(Json.array(data, "yazicilar"), "cihazId", cihazId);
        if (yazici == null) {
            throw Refusal.business("Yazıcı bulunamadı: " + cihazId);
        }
        JsonObject job = new JsonObject();
        job.addProperty("cihazId", cihazId);
        job.addProperty("barkod", barkod);
        printJobs.add(job);
    }

    String userOf(Request request) {
        return sessions.get(request.sessionId);
    }

    /** Starts a session for the request when it has none the server knows. */
    void openSession(Request request) {
        if (request.sessionId == null || !sessions.containsKey(request.sessionId)) {
            request.sessionId = UUID.randomUUID().toString();
            sessions.put(request.sessionId, "");
            request.exchange.getResponseHeaders().add("Set-Cookie", SESSION + "=" + request.sessionId + "; Path=/");
        }
    }

    void login(Request request, String userId) {
        sessions.put(request.sessionId, userId);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Request request = readRequest(exchange);
            JsonElement answer;
            try {
                answer = dispatch(request, exchange);
            } catch (Refusal refusal) {
                write(exchange, refusal.status, refusal.body);
                return;
            }
            write(exchange, 200, answer);
        } catch (RuntimeException e) {
            e.printStackTrace();
            write(exchange, 500, Refusal.fail(500, String.valueOf(e)).body);
        }
    }

    private synchronized JsonElement dispatch(Request request, HttpExchange exchange) throws Refusal {
        calls.add(request.method + " " + request.path);
        for (Map.Entry<String, Route> entry : routes.entrySet()) {
            if (request.matches(entry.getKey())) {
                String user = userOf(request);
                if (!publicRoutes.contains(entry.getKey()) && (user == null || user.isEmpty())) {
                    throw Refusal.fail(401, "Oturum açılmamış");
                }
                request.exchange = exchange;
                return entry.getValue().handle(request);
            }
        }
        throw Refusal.fail(404, "Bulunamadı: " + request.method + " " + request.path);
    }

    private Request readRequest(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange.getRequestMethod(),
                exchange.getRequestURI().getPath().replaceFirst("^/", ""));
        parseParams(exchange.getRequestURI().getRawQuery(), request.query);
        String body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parseParams(body, request.form);
        } else if (!body.isEmpty()) {
            request.body = new JsonParser().parse(body);
        }
        List<String> cookies = exchange.getRequestHeaders().get("Cookie");
        if (cookies != null) {
            for (String header : cookies) {
                for (String cookie : header.split(";")) {
                    String[] pair = cookie.trim().split("=", 2);
                    if (pair.length == 2 && pair[0].equals(SESSION)) {
                        request.sessionId = pair[1];
                    }
                }
            }
        }
        return request;
    }

    private static void parseParams(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void write(HttpExchange exchange, int status, JsonElement answer) throws IOException {
        byte[] bytes = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
