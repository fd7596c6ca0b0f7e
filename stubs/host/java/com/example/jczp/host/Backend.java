package com.example.jczp.host;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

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

    /** A posted JSON body (MyxUtilsHttp sends userId, token, loginType, userType and the screen's keys). */
    public class Request {
        public final JsonObject body;

        Request(JsonObject body) {
            this.body = body;
        }

        public String get(String key) {
            JsonElement e = body.get(key);
            return e == null || e.isJsonNull() ? "" : e.getAsString();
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
    private final Map<String, Route> routes = new HashMap<>();
    private final AtomicInteger inFlight = new AtomicInteger();
    private final Gson gson = new Gson();
    private HttpServer server;

    public Backend() {
        reset();
        routes.put("dict/getDictAll", r -> data.get("dict"));
        routes.put("circle/queryCircleType", r -> data.get("circleTypes"));
        routes.put("settings/getServiceUser", r -> data.get("service"));
        routes.put("userOperate/updateLastAccessTime", r -> {
            JsonObject user = user(r.user());
            user.addProperty("lastAccessTime", System.currentTimeMillis());
            return null;
        });
        routes.put("settings/getCompanyUserMessageNum", r -> {
            JsonObject count = new JsonObject();
            count.addProperty("count", user(r.user()).has("unread") ? user(r.user()).get("unread").getAsInt() : 0);
            return count;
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

    /** Back to the seed data, with nobody logged in. */
    public synchronized void reset() {
        InputStream in = Backend.class.getClassLoader().getResourceAsStream("backend/seed.json");
        data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        tokens.clear();
        requests.clear();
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
            String path = exchange.getRequestURI().getPath().replaceAll("^/+", "");
            requests.add(path);
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            InputStream in = exchange.getRequestBody();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                raw.write(buf, 0, n);
            }
            String text = raw.toString("UTF-8").trim();
            JsonObject body = text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
            JsonObject answer = new JsonObject();
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", "no such path: " + path);
                return;
            }
            try {
                Object result;
                synchronized (this) {
                    result = route.handle(new Request(body));
                }
                answer.addProperty("code", "0");
                answer.addProperty("msg", "成功");
                answer.add("data", gson.toJsonTree(result));
            } catch (Failure f) {
                answer.addProperty("code", f.code);
                answer.addProperty("msg", f.getMessage());
            }
            send(exchange, 200, "application/json;charset=utf-8", answer.toString());
        } finally {
            inFlight.decrementAndGet();
        }
    }

    private void send(HttpExchange exchange, int status, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }
}
