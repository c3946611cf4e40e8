/*
 * Stand-in for the store's servers, which can't be reached from here: the share-api
 * (shop-api.example), the storefront "shop" endpoint (storefront.example), the courier-rate
 * endpoints (erp.shop-api.example, erp.example), the Facebook Graph API (graph.facebook.com) and the
 * product images (images.example). One in-process HTTP server on a free port; the JVM's proxy
 * setting (http.proxyHost/http.proxyPort) sends every plain-HTTP request of the app here with its
 * full URL, and requests are routed on the Host header and the path. Seed data: seed.json beside
 * this file. Every answer is computed from the request and the state in memory.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class ShopServer {

    /** One request as the actions see it: query and form fields (or a JSON body's top level) in params. */
    public static class Request {
        public String method;
        public String host;
        public String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        /** The JSON body, when the body is JSON (whatever its content type says). */
        public JsonObject json;
        public String body;

        public String param(String name) {
            return params.get(name);
        }
    }

    /** An answer: JSON (any Gson-serialisable value), or raw bytes with their content type. */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }

        public static Reply bytes(String contentType, byte[] bytes) {
            return new Reply(200, contentType, bytes);
        }
    }

    public interface Action {
        Object handle(Request request) throws Exception;
    }

    private static ShopServer instance;

    public static final String SHARE_API = "/WUcr4Uo/apis/share-api/";
    public static final String SHOP = "/mobileapp/frontend/shop";

    final Gson gson = new Gson();
    /** The state: the seed data, changed in place by the requests. */
    public JsonObject data;
    /** share-api actions (GET ?action=…) and storefront actions (POST "action" field). */
    public final Map<String, Action> shareApi = new HashMap<>();
    public final Map<String, Action> shop = new HashMap<>();
    /** Other routes: "host path" (path without query) → action; a host alone matches any path. */
    public final Map<String, Action> routes = new HashMap<>();
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    public final AtomicInteger inFlight = new AtomicInteger();
    private final HttpServer http;

    private ShopServer() throws IOException {
        reset();
        AccountActions.register(this);
        ProductActions.register(this);
        BookingActions.register(this);
        ProfileActions.register(this);
        GraphActions.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts the server once per JVM and points the JVM's HTTP proxy setting at it. */
    public static synchronized ShopServer start() {
        if (instance == null) {
            try {
                instance = new ShopServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(instance.http.getAddress().getPort()));
        }
        return instance;
    }

    /** Forgets every change: the state is the seed data again. */
    public synchronized void reset() {
        try (InputStream in = ShopServer.class.getResourceAsStream("seed.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        requests.clear();
    }

    /** The last request with this action, or null. */
    public Request last(String action) {
        synchronized (requests) {
            for (int i = requests.size() - 1; i >= 0; i--) {
                if (action.equals(requests.get(i).param("action"))) {
                    return requests.get(i);
                }
            }
        }
        return null;
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            Request request = read(exchange);
            requests.add(request);
            Reply reply;
            try {
                reply = route(request);
            } catch (Exception e) {
                e.printStackTrace();
                reply = json(500, error(String.valueOf(e)));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.bytes);
            }
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private Reply route(Request request) throws Exception {
        Action action = null;
        if (request.path.equals(SHARE_API) || request.path.equals(SHARE_API + "index.php")) {
            action = shareApi.get(request.param("action"));
        } else if (request.path.equals(SHOP)) {
            action = shop.get(request.param("action"));
        } else {
            action = routes.get(request.host + " " + request.path);
            if (action == null) {
                action = routes.get(request.host);
            }
        }
        if (action == null) {
            return json(404, error("Unknown request " + request.method + " " + request.host + request.path
                    + " action=" + request.param("action")));
        }
        Object answer = action.handle(request);
        return answer instanceof Reply ? (Reply) answer : json(200, answer);
    }

    private Reply json(int status, Object answer) {
        String text = answer instanceof JsonElement ? answer.toString() : gson.toJson(answer);
        return new Reply(status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    /** The storefront's failure answer. */
    public static JsonObject error(String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msgType", "error");
        com.google.gson.JsonArray msg = new com.google.gson.JsonArray();
        msg.add(message);
        answer.add("msg", msg);
        return answer;
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        URI uri = exchange.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() : exchange.getRequestHeaders().getFirst("Host");
        request.host = host == null ? "" : host.replaceFirst(":\\d+$", "");
        request.path = uri.getRawPath();
        decodeForm(uri.getRawQuery(), request.params);
        try (InputStream in = exchange.getRequestBody()) {
            request.body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String body = request.body.trim();
        if (body.startsWith("{")) {
            request.json = JsonParser.parseString(body).getAsJsonObject();
            for (Map.Entry<String, JsonElement> field : request.json.entrySet()) {
                if (field.getValue().isJsonPrimitive()) {
                    request.params.put(field.getKey(), field.getValue().getAsString());
                }
            }
        } else {
            decodeForm(body, request.params);
        }
        return request;
    }

    private static void decodeForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }
}
