package com.example.jczp.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import cn.jpush.im.android.api.IMWorld;

/**
 * Stand-in for the app's own backend, which can't be had here: serves the paths HttpUrl names on
 * 127.0.0.1 with the envelope the app reads ({"code":"0","msg":…,"data":…}), state in memory
 * seeded from backend/seed.json. Started in-process by the phone stand-in and by tests.
 */
public class Backend {

    /** One path's work: reads the request, returns the "data" of a success or throws Failure. */
    public interface Route {
        Object handle(Request request) throws Failure;
    }

    /** An answer with a code other than "0" and the msg the app shows. */
    public static class Failure extends Exception {
        final String code;

        public Failure(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A success whose msg is the route's own, with members beside code and msg (models with no data wrapper). */
    public static class Reply {
        final Object data;
        final String msg;
        final JsonObject top = new JsonObject();

        public Reply(Object data, String msg) {
            this.data = data;
            this.msg = msg;
        }

        public Reply top(String key, Object value) {
            top.add(key, new Gson().toJsonTree(value));
            return this;
        }
    }

    /**
     * A posted JSON body (MyxUtilsHttp sends userId, token, loginType, userType and the screen's keys),
     * or the fields and files of a multipart upload.
     */
    public class Request {
        public final JsonObject body;
        public final Map<String, byte[]> files = new LinkedHashMap<>();

        Request(JsonObject body) {
            this.body = body;
        }

        public String get(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** An array or object posted as such, or as its JSON text; null when absent. */
        public JsonElement element(String key) {
            JsonElement e = body.get(key);
            if (e != null && e.isJsonPrimitive()) {
                String text = e.getAsString().trim();
                return text.startsWith("[") || text.startsWith("{") ? JsonParser.parseString(text) : e;
            }
            return e == null || e.isJsonNull() ? null : e;
        }

        /** The logged-in user's id; code "999" when the token does not belong to userId. */
        public String user() throws Failure {
            String userId = tokens.get(get("token"));
            if (userId == null || !userId.equals(get("userId"))) {
                throw new Failure("999", "登录已失效，请重新登录");
            }
            return userId;
        }
    }

    private static Backend shared;
    public JsonObject data;
    public final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
    final Map<String, String> tokens = new HashMap<>();
    /** Pictures handed out by uploads, by the name in their URL. */
    final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, Route> pages = new HashMap<>();
    private final List<String> seeds = new ArrayList<>(Collections.singletonList("seed.json"));
    private final AtomicInteger inFlight = new AtomicInteger();
    private final Gson gson = new Gson();
    private HttpServer server;

    public Backend() {
        AccountRoutes.add(this);
        SettingsRoutes.add(this);
        PunchRoutes.add(this);
        MineRoutes.add(this);
        WalletRoutes.add(this);
        CircleRoutes.add(this);
        JobRoutes.add(this);
        NoticeRoutes.add(this);
        SearchRoutes.add(this);
        MapRoutes.add(this);
        DetailRoutes.add(this);
        ReviewRoutes.add(this);
        InterviewRoutes.add(this);
        PostRoutes.add(this);
        RewardRoutes.add(this);
        routes.put("settings/uploadFiles", r -> {
            r.user();
            JsonArray urls = new JsonArray();
            for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
                String name = "upload" + (files.size() + 1) + "-" + file.getKey();
                files.put(name, file.getValue());
                urls.add(url() + "files/" + name);
            }
            JsonObject list = new JsonObject();
            list.add("list", urls);
            return list;
        });
        routes.put("dict/getDictAll", r -> data.get("dict"));
        routes.put("circle/queryCircleType", r -> data.get("circleTypes"));
        routes.put("settings/getServiceUser", r -> data.get("service"));
        routes.put("userOperate/updateLastAccessTime", r -> {
            JsonObject user = user(r.user());
            user.addProperty("lastAccessTime", System.currentTimeMillis());
            return null;
        });
    }

    /** The one backend of this process, started on first use; points the app at it (jczp.base_url). */
    public static synchronized Backend shared() {
        if (shared == null) {
            try {
                shared = start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("jczp.base_url", shared.url());
        }
        return shared;
    }

    /** A path answering the app's envelope. */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A path answering an HTML page (the route returns its text), for the app's web views. */
    public void page(String path, Route route) {
        pages.put(path, route);
    }

    /** A seed file beside seed.json that reset() merges in: arrays under one key join, objects merge. */
    public void seed(String name) {
        seeds.add(name);
    }

    /** A file beside seed.json, with {base} standing for this stand-in's URL. */
    public String text(String name) {
        InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend/" + name);
        try {
            return new String(read(in), StandardCharsets.UTF_8).replace("{base}", server == null ? "" : url());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Back to the seed data, with nobody logged in and the IM service's conversations gone. */
    public synchronized void reset() {
        data = new JsonObject();
        for (String seed : seeds) {
            merge(data, JsonParser.parseString(text(seed)).getAsJsonObject());
        }
        tokens.clear();
        files.clear();
        requests.clear();
        IMWorld.reset();
    }

    private static void merge(JsonObject into, JsonObject from) {
        for (Map.Entry<String, JsonElement> e : from.entrySet()) {
            JsonElement old = into.get(e.getKey());
            if (old != null && old.isJsonArray() && e.getValue().isJsonArray()) {
                old.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
            } else if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                into.add(e.getKey(), e.getValue());
            }
        }
    }

    /** The stored user with this id. */
    public JsonObject user(String userId) throws Failure {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("id").getAsString().equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        throw new Failure("1", "用户不存在");
    }

    public static Backend start() throws IOException {
        Backend backend = new Backend();
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        backend.server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        backend.reset();
        return backend;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Requests received and not yet answered. */
    public int busy() {
        return inFlight.get();
    }

    private void serve(HttpExchange exchange) throws IOException {
        inFlight.incrementAndGet();
        try {
            // "//home/getSearch" (BASE_URL and a path that starts with "/") parses as an authority
            URI uri = exchange.getRequestURI();
            String path = ((uri.getRawAuthority() == null ? "" : uri.getRawAuthority()) + uri.getRawPath()).replaceAll("^/+", "");
            requests.add(path);
            byte[] raw = read(exchange.getRequestBody());
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            Request request = new Request(new JsonObject());
            if (type.startsWith("multipart/")) {
                parts(raw, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), request);
            } else {
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                if (text.startsWith("{")) {
                    for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet()) {
                        request.body.add(e.getKey(), e.getValue());
                    }
                }
            }
            for (String pair : uri.getRawQuery() == null ? new String[0] : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                request.body.addProperty(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
            if (path.startsWith("files/")) {
                byte[] file = files.get(path.substring(6));
                sendBytes(exchange, 200, "image/png", file != null ? file : read(Backend.class.getClassLoader().getResourceAsStream("backend/placeholder.png")));
                return;
            }
            Route route = routes.get(path);
            if (route == null && pages.containsKey(path)) {
                try {
                    String html;
                    synchronized (this) {
                        html = (String) pages.get(path).handle(request);
                    }
                    send(exchange, 200, "text/html;charset=utf-8", html);
                } catch (Failure f) {
                    send(exchange, 404, "text/html;charset=utf-8", f.getMessage());
                }
                return;
            }
            if (route == null) {
                send(exchange, 404, "text/plain", "no such path: " + path);
                return;
            }
            JsonObject answer = new JsonObject();
            try {
                Object result;
                synchronized (this) {
                    result = route.handle(request);
                }
                Reply reply = result instanceof Reply ? (Reply) result : new Reply(result, "成功");
                answer.addProperty("code", "0");
                answer.addProperty("msg", reply.msg);
                answer.add("data", gson.toJsonTree(reply.data));
                for (Map.Entry<String, JsonElement> e : reply.top.entrySet()) {
                    answer.add(e.getKey(), e.getValue());
                }
            } catch (Failure f) {
                answer.addProperty("code", f.code);
                answer.addProperty("msg", f.getMessage());
            }
            send(exchange, 200, "application/json;charset=utf-8", answer.toString());
        } finally {
            inFlight.decrementAndGet();
        }
    }

    /** Fields of a multipart body into the request's body, files into its files. */
    private static void parts(byte[] raw, String boundary, Request request) {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(part);
            if (split < 0 || !name.find()) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            if (head.contains("filename=")) {
                request.files.put(name.group(1), value);
            } else {
                request.body.addProperty(name.group(1), new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            raw.write(buf, 0, n);
        }
        return raw.toByteArray();
    }

    private void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        sendBytes(exchange, status, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private void sendBytes(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
