/*
 * Stand-in for the app's REST backend, which can't be had: a small working HTTP server on a
 * loopback port with an in-memory store. It answers in the envelope the app reads
 * (code / message / success / result) and refuses requests without a valid token with the
 * message that sends the app to login. Tests and the start runner start it in-process;
 * the system property gys.base.url points the app at it, and gys.oss.endpoint points the app's
 * picture uploads (the OSS SDK) at it (see UploadApi).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class BackendServer {

    public static final String BASE_URL_PROPERTY = "gys.base.url";
    /** Read by com.tormevex.lib_gys.upload.UploadHelper in place of its OSS endpoint. */
    public static final String OSS_ENDPOINT_PROPERTY = "gys.oss.endpoint";
    public static final String TOKEN_ERROR = "token失效，请重新登录";

    /** One handler per endpoint: returns the result, or throws ApiError for a failed envelope. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A failed envelope: success false with this code and message. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(String message) {
            this(500, message);
        }

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** What a handler sees of one request. */
    public static class Request {
        public String method;
        public String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public JsonElement body;
        /** The request body as sent. */
        public byte[] raw;
        /** The signed-in account, for endpoints that need a token. */
        public JsonObject user;

        public String param(String name) {
            if (query.containsKey(name)) {
                return query.get(name);
            }
            if (body != null && body.isJsonObject() && body.getAsJsonObject().has(name)
                    && !body.getAsJsonObject().get(name).isJsonNull()) {
                JsonElement e = body.getAsJsonObject().get(name);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return null;
        }

        public JsonObject json() {
            return body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        }

        /** The last path segment, for routes registered with a trailing "/*". */
        public String pathTail() {
            return path.substring(path.lastIndexOf('/') + 1);
        }
    }

    /** A reply sent as it is, without the envelope (the object storage's answers). */
    public static class Raw {
        public final int status;
        public final String contentType;
        public final byte[] body;
        public final Map<String, String> headers = new LinkedHashMap<>();

        public Raw(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    private static class Route {
        final boolean open;
        final Handler handler;

        Route(boolean open, Handler handler) {
            this.open = open;
            this.handler = handler;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final List<Request> log = Collections.synchronizedList(new ArrayList<Request>());
    private final Store store;
    private HttpServer server;

    public BackendServer() {
        store = new Store();
        AccountApi.register(this, store);
        ReferenceApi.register(this, store);
        UserCenterApi.register(this, store);
        UploadApi.register(this, store);
        ProjectBrowseApi.register(this, store);
        TeamBrowseApi.register(this, store);
        MessageApi.register(this, store);
        ProfileApi.register(this, store);
        ProjectManageApi.register(this, store);
    }

    public Store store() {
        return store;
    }

    /**
     * Registers an endpoint; open endpoints need no token. A path ending in "/*" takes any last
     * segment; "/first/**" takes every path under its first segment.
     */
    public void route(String path, boolean open, Handler handler) {
        routes.put(normalize(path), new Route(open, handler));
    }

    /** The requests received so far, oldest first. */
    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** Starts on a free loopback port and points the app at it. */
    public BackendServer start() throws IOException {
        return start(0);
    }

    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        // One request at a time, in the order they arrive, as the store is one shared state.
        server.setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        System.setProperty(BASE_URL_PROPERTY, baseUrl());
        System.setProperty(OSS_ENDPOINT_PROPERTY, ossEndpoint());
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** The OSS endpoint that reaches this server (path-style addresses /bucket/key). */
    public String ossEndpoint() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static String normalize(String path) {
        String p = path.startsWith("/") ? path : "/" + path;
        while (p.contains("//")) {
            p = p.replace("//", "/");
        }
        return p;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = normalize(exchange.getRequestURI().getPath());
        for (Map.Entry<String, List<String>> h : exchange.getRequestHeaders().entrySet()) {
            request.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        }
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                request.query.put(k, v);
            }
        }
        byte[] raw = readAll(exchange.getRequestBody());
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        request.raw = raw;
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                request.body = JsonParser.parseString(text);
            } catch (RuntimeException notJson) {
                request.body = null;
            }
        }
        log.add(request);

        Route route = routes.get(request.path);
        if (route == null) {
            route = routes.get(request.path.substring(0, request.path.lastIndexOf('/') + 1) + "*");
        }
        if (route == null && request.path.indexOf('/', 1) > 0) {
            route = routes.get(request.path.substring(0, request.path.indexOf('/', 1)) + "/**");
        }
        JsonObject envelope = new JsonObject();
        int status = 200;
        if (route == null) {
            status = 404;
            envelope = null;
        } else {
            try {
                if (!route.open) {
                    request.user = store.userByToken(request.headers.get("token"));
                    if (request.user == null) {
                        throw new ApiError(401, TOKEN_ERROR);
                    }
                }
                Object result;
                synchronized (store) {
                    result = route.handler.handle(request);
                }
                if (result instanceof Raw) {
                    sendRaw(exchange, (Raw) result);
                    return;
                }
                envelope.addProperty("success", true);
                envelope.addProperty("code", 200);
                envelope.addProperty("message", "操作成功");
                envelope.add("result", GSON.toJsonTree(result));
            } catch (ApiError e) {
                envelope.addProperty("success", false);
                envelope.addProperty("code", e.code);
                envelope.addProperty("message", e.getMessage());
                envelope.add("result", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                envelope = null;
            }
        }
        if (envelope != null) {
            envelope.addProperty("timestamp", System.currentTimeMillis());
        }
        byte[] out = (envelope == null ? "" : GSON.toJson(envelope)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", envelope == null ? "text/plain" : "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void sendRaw(HttpExchange exchange, Raw raw) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        for (Map.Entry<String, String> h : raw.headers.entrySet()) {
            exchange.getResponseHeaders().set(h.getKey(), h.getValue());
        }
        boolean empty = raw.body == null || raw.body.length == 0 || "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(raw.status, empty ? -1 : raw.body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            if (!empty) {
                os.write(raw.body);
            }
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        return bytes.toByteArray();
    }
}
