package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quatenor.shoppingguide.network.RequestSigner;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the app's server, which can't be had: a small HTTP server on this machine that
 * answers every route from data.json beside it. Each reply is computed from the request (by
 * category, round, page, user); deletes change the data; a bad signature gets status 10001.
 * Requests go to /api with the route in "r"; the editor page is served at /editor-page.
 */
public class StubServer {
    static final int PAGE_SIZE = 20;
    private final HttpServer server;
    private final JsonObject data;

    public StubServer(int port) throws IOException {
        data = new JsonParser().parse(new InputStreamReader(
                StubServer.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api", this::api);
        server.createContext("/editor-page", exchange ->
                send(exchange, "text/html", data.get("editor_page").getAsString()));
        server.start();
    }

    /** The data the replies are computed from; a test may add to it before the app asks. */
    public JsonObject data() {
        return data;
    }

    /** The base address to hand to the app, e.g. "http://127.0.0.1:8123/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer stub = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
        System.out.println("stub server at " + stub.baseUrl());
    }

    private void api(HttpExchange exchange) throws IOException {
        Map<String, String> raw = new TreeMap<>();
        Map<String, String> query = new HashMap<>();
        String text = exchange.getRequestURI().getRawQuery();
        for (String pair : text == null ? new String[0] : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            raw.put(key, value);
            query.put(key, decode(value));
        }
        String sign = raw.remove("sign");
        JsonObject reply = new JsonObject();
        JsonElement payload;
        synchronized (data) {
            payload = sign != null && sign.equals(RequestSigner.digest(raw)) ? route(query) : null;
        }
        reply.addProperty("status", payload != null ? 0 : 10001);
        reply.addProperty("msg", payload != null ? "ok" : "bad request");
        reply.add("data", payload);
        reply.addProperty("server_time", System.currentTimeMillis() / 1000);
        send(exchange, "application/json", reply.toString());
    }

    private JsonElement route(Map<String, String> q) {
        String r = q.getOrDefault("r", "");
        int page = Integer.parseInt(q.getOrDefault("page", "1"));
        switch (r) {
            case "home/hot-words":
                return data.get("hot_words");
            case "home/classify":
                return data.get("classify");
            case "home/classify-goods":
                return page(goods("cid", q.get("cid"), false), page);
            case "home/float":
                JsonObject floatView = data.getAsJsonObject("float_view");
                return floatView.get("show").getAsInt() == 1 ? floatView : new JsonObject();
            case "home/agg-class":
                return "0".equals(q.get("type")) ? data.get("categories") : new JsonArray();
            case "ddq/rounds":
                return data.get("rounds");
            case "ddq/round-goods":
                return roundGoods(q.get("round"));
            case "nine/index":
                return data.get("nine");
            case "nine/goods":
                return page(goods("cid", "0".equals(q.get("cid")) ? null : q.get("cid"), true), page);
            case "editor/page":
                JsonObject editor = new JsonObject();
                editor.addProperty("url", baseUrl() + "editor-page");
                return editor;
            case "user/login":
                return login(q.getOrDefault("account", ""), q.getOrDefault("password", ""));
            case "user/favorites":
                return favorites(user(q.get("token")), page);
            case "user/favorites-delete":
                return deleteFavorites(user(q.get("token")), q.getOrDefault("ids", ""));
            case "user/saving":
                JsonObject user = user(q.get("token"));
                JsonObject saving = new JsonObject();
                saving.add("total_saving", user == null ? new JsonArray() : user.get("saving"));
                return saving;
            case "app/version":
                return data.get("app_version");
            default:
                return null;
        }
    }

    /** The goods whose field equals value (all when value is null), nine-yuan goods only if asked. */
    private JsonArray goods(String field, String value, boolean nineOnly) {
        JsonArray found = new JsonArray();
        for (JsonElement item : data.getAsJsonArray("goods")) {
            JsonObject goods = item.getAsJsonObject();
            if ((value == null || goods.get(field).getAsString().equals(value))
                    && (!nineOnly || goods.get("nine").getAsInt() == 1)) {
                found.add(goods);
            }
        }
        return found;
    }

    private static JsonArray page(JsonArray all, int page) {
        JsonArray part = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < all.size() && i < page * PAGE_SIZE; i++) {
            part.add(all.get(i));
        }
        return part;
    }

    private JsonElement roundGoods(String round) {
        for (JsonElement item : data.getAsJsonArray("rounds")) {
            JsonObject r = item.getAsJsonObject();
            if (r.get("round").getAsString().equals(round)) {
                JsonObject result = new JsonObject();
                result.addProperty("current_round", round);
                result.addProperty("is_started", r.get("status").getAsString().equals("已开抢") ? 1 : 0);
                result.add("banner", new JsonArray());
                JsonArray list = new JsonArray();
                for (JsonElement id : r.getAsJsonArray("goods")) {
                    list.add(goods("id", id.getAsString(), false).get(0));
                }
                result.add("list", list);
                return result;
            }
        }
        return null;
    }

    /** Any non-empty account and password sign in; an unknown account becomes a new user. */
    private JsonElement login(String account, String password) {
        if (account.isEmpty() || password.isEmpty()) {
            return null;
        }
        JsonObject user = null;
        for (JsonElement item : data.getAsJsonArray("users")) {
            if (item.getAsJsonObject().get("account").getAsString().equals(account)) {
                user = item.getAsJsonObject();
            }
        }
        if (user == null) {
            user = new JsonObject();
            user.addProperty("account", account);
            user.addProperty("name", account);
            user.addProperty("token", "t-" + account);
            user.add("favorites", new JsonArray());
            user.add("saving", new JsonArray());
            data.getAsJsonArray("users").add(user);
        }
        JsonObject result = new JsonObject();
        for (String key : new String[]{"account", "name", "token"}) {
            result.add(key, user.get(key));
        }
        return result;
    }

    private JsonObject user(String token) {
        for (JsonElement item : data.getAsJsonArray("users")) {
            if (item.getAsJsonObject().get("token").getAsString().equals(token)) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonElement favorites(JsonObject user, int page) {
        if (user == null) {
            return null;
        }
        JsonArray list = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("favorites")) {
            list.addAll(goods("id", id.getAsString(), false));
        }
        return page(list, page);
    }

    private JsonElement deleteFavorites(JsonObject user, String ids) {
        if (user == null) {
            return null;
        }
        List<String> gone = Arrays.asList(ids.split(","));
        JsonArray kept = new JsonArray();
        for (JsonElement id : user.getAsJsonArray("favorites")) {
            if (!gone.contains(id.getAsString())) {
                kept.add(id);
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("deleted", user.getAsJsonArray("favorites").size() - kept.size());
        user.add("favorites", kept);
        return result;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void send(HttpExchange exchange, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
