/*
 * Stand-in for the app's server (the API that data/services/ApiService.kt describes), which can't be
 * had here. A JDK HttpServer on 127.0.0.1 that answers from seed data (seed/<area>.json) and from
 * what the app sent before. The app reaches it through its own API-URL setting (AppConfigManager
 * apiUrl); ApiRequest points the other hosts the code names at it as /<host>/<path>.
 *
 * Each area has one routes file (e.g. LoginRoutes) that registers its endpoints and reads its seed
 * file; a new area adds its routes file to AREAS below.
 */
package com.renlenor.mybuilder.stubserver;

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
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** The routes of every area; a later area adds its own here. */
    static List<Routes> areas() {
        List<Routes> areas = new ArrayList<>();
        areas.add(new SiteRoutes());
        areas.add(new LoginRoutes());
        areas.add(new MediaRoutes());
        areas.add(new ContactRoutes());
        areas.add(new AccountRoutes());
        areas.add(new SettingsRoutes());
        areas.add(new MainRoutes());
        areas.add(new SampleRoutes());
        areas.add(new BusinessRoutes());
        areas.add(new NewsFeedRoutes());
        areas.add(new LearnRoutes());
        areas.add(new AddVideoRoutes());
        areas.add(new SubscribeRoutes());
        return areas;
    }

    public interface Routes {
        void register(StubServer server);
    }

    public interface Handler {
        /** Returns the answer: a Reply, bytes, or anything Gson writes as the JSON body of a 200. */
        Object handle(Request request);
    }

    /** An answer with another status than 200. */
    public static class Reply {
        final int status;
        final Object body;
        final String type;

        public Reply(int status, Object body) {
            this(status, body, null);
        }

        /** bytes sent as the given Content-Type (e.g. a web page) */
        public Reply(int status, Object body, String type) {
            this.status = status;
            this.body = body;
            this.type = type;
        }
    }

    public static class Request {
        public final String method;
        public final String path;
        /** Query, form and multipart text fields; the first value of each name. */
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, List<String>> lists = new HashMap<>();
        public final Map<String, String> pathParams = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        /** The raw request body (a JSON post). */
        public byte[] body;

        Request(String method, String path) {
            this.method = method;
            this.path = path;
        }

        public String get(String name) {
            return params.get(name);
        }

        void add(String name, String value) {
            params.putIfAbsent(name, value);
            lists.computeIfAbsent(name, k -> new ArrayList<>()).add(value);
        }
    }

    /** The port the app's built-in endpoint (R.string.api_endpoint) names. */
    public static final int PORT = 8642;
    private static final String API_PREFIX = "/remote/v8/";
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<Object[]> routes = new ArrayList<>();
    private final Map<String, JsonObject> seeds = new HashMap<>();

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        for (Routes area : areas()) {
            area.register(this);
        }
    }

    /** Starts the server on 127.0.0.1; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer(port);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** What the app's API-URL setting is set to. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    /**
     * Registers a handler. The path is relative to /remote/v8/ (for another host named in the code:
     * "host/path"), with {name} for a path segment, e.g. "users/edit/{userId}.json".
     */
    public void route(String method, String path, Handler handler) {
        routes.add(new Object[]{method, path.split("/"), handler});
    }

    /** The seed data of an area (seed/<area>.json), read once; routes keep their changes in it. */
    public synchronized JsonObject seed(String area) {
        return seeds.computeIfAbsent(area, StubServer::readSeed);
    }

    private static JsonObject readSeed(String area) {
        byte[] bytes = file("seed/" + area + ".json");
        if (bytes == null) throw new IllegalStateException("No seed " + area);
        return new JsonParser().parse(new String(bytes, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A file kept with the server (e.g. "seed/files/x.png"), from the classpath or the source tree; null if none. */
    public static byte[] file(String name) {
        try (InputStream in = StubServer.class.getResourceAsStream(name)) {
            if (in != null) return readAll(in);
            // run from the source tree: look for stubs/ upwards from the working directory
            String rel = "stubs/com/renlenor/mybuilder/stubserver/" + name;
            for (File dir = new File("").getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                File file = new File(dir, rel);
                if (file.isFile()) return Files.readAllBytes(file.toPath());
            }
            return null;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** {"success": {"message": message}}, the app's RequestStatus on success. */
    public static JsonObject success(String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("success", inner);
        return out;
    }

    /** {"error": {"message": message}}, the app's RequestStatus on a refusal. */
    public static JsonObject error(String message) {
        JsonObject inner = new JsonObject();
        inner.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("error", inner);
        return out;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = dispatch(exchange);
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = new Reply(500, error(String.valueOf(e)));
        }
        boolean raw = reply.body instanceof byte[];
        byte[] body = raw ? (byte[]) reply.body : (reply.body instanceof JsonElement ? reply.body.toString()
                : GSON.toJson(reply.body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.type != null ? reply.type
                : raw ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Reply dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        path = path.startsWith(API_PREFIX) ? path.substring(API_PREFIX.length()) : path.substring(1);
        Request request = new Request(exchange.getRequestMethod(), path);
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        parseForm(exchange.getRequestURI().getRawQuery(), request);
        byte[] body = readAll(exchange.getRequestBody());
        request.body = body;
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), request);
        } else if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), request);
        }
        String[] segments = path.split("/");
        for (Object[] route : routes) {
            if (route[0].equals(request.method) && matches((String[]) route[1], segments, request.pathParams)) {
                Object answer = ((Handler) route[2]).handle(request);
                return answer instanceof Reply ? (Reply) answer : new Reply(200, answer);
            }
        }
        return new Reply(404, error("No endpoint " + request.method + " " + path));
    }

    private static boolean matches(String[] pattern, String[] segments, Map<String, String> pathParams) {
        if (pattern.length != segments.length) return false;
        Map<String, String> found = new HashMap<>();
        for (int i = 0; i < pattern.length; i++) {
            int open = pattern[i].indexOf('{');
            if (open < 0) {
                if (!pattern[i].equals(segments[i])) return false;
                continue;
            }
            // "{name}" or "{name}.json"
            String suffix = pattern[i].substring(pattern[i].indexOf('}') + 1);
            if (!segments[i].startsWith(pattern[i].substring(0, open)) || !segments[i].endsWith(suffix)) return false;
            found.put(pattern[i].substring(open + 1, pattern[i].indexOf('}')),
                    segments[i].substring(open, segments[i].length() - suffix.length()));
        }
        pathParams.putAll(found);
        return true;
    }

    private static void parseForm(String raw, Request request) throws IOException {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            request.add(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request request) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split) continue;
            String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
            String value = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            if (part.substring(0, split).contains("filename=")) {
                request.files.put(name, value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                request.add(name, new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: java ... StubServer [port] (default PORT). */
    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        System.out.println("App server replacement on " + server.url() + " (set the app's API URL to it)");
    }
}
