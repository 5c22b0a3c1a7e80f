/*
 * Stand-in for the SDK's own server, which is not to be had: the JDK's HTTP server on 127.0.0.1 at
 * a free port. It answers init, login and order in the shapes FApi reads, computed from the posted
 * form, and serves the page that login hands out as "valid".
 */
package com.jl.sdk.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class FusionServer {
    private final HttpServer server;
    private final AtomicInteger orders = new AtomicInteger();
    private final Map<String, String> lastOrder = new HashMap<>();

    public FusionServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        route("/init", this::init, "appid", "appkey");
        route("/login", this::login, "appid", "appkey", "data");
        route("/order", this::order, "appid", "appkey", "billno", "amount");
        server.createContext("/page", exchange -> send(exchange, "text/html",
                "<html><body>" + exchange.getRequestURI().getQuery() + "</body></html>"));
        server.start();
    }

    /** The root address to put into AppConfig.BASEURL. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The form fields of the last order created, with its orderid. */
    public Map<String, String> lastOrder() {
        return lastOrder;
    }

    public void stop() {
        server.stop(0);
    }

    private JSONObject init(Map<String, String> form) throws JSONException {
        return success(new JSONObject().put("sessid", UUID.randomUUID().toString())
                .put("token", uuid(form.get("appid") + form.get("appkey"))));
    }

    // data is a JSON array whose first object names the platform user.
    private JSONObject login(Map<String, String> form) throws JSONException {
        JSONObject user = new JSONArray(form.get("data")).getJSONObject(0);
        String uname = user.optString("uname");
        if (uname.isEmpty()) {
            return failure("uname");
        }
        String uid = uuid(uname).substring(0, 8);
        String page = url() + "/page?uid=" + uid;
        return success(new JSONObject().put("uid", uid).put("uname", uname)
                .put("gametoken", uuid(uid + user.optString("token"))).put("time", user.optString("logintime"))
                .put("gameurl", page).put("valid", page));
    }

    private JSONObject order(Map<String, String> form) throws JSONException {
        String orderid = "JL" + form.get("appid") + "-" + orders.incrementAndGet();
        lastOrder.clear();
        lastOrder.putAll(form);
        lastOrder.put("orderid", orderid);
        return success(new JSONObject().put("orderid", orderid));
    }

    private static String uuid(String text) {
        return UUID.nameUUIDFromBytes(text.getBytes(StandardCharsets.UTF_8)).toString();
    }

    private static JSONObject success(JSONObject data) throws JSONException {
        return new JSONObject().put("result", true).put("msg", "ok").put("data", data);
    }

    private static JSONObject failure(String field) throws JSONException {
        return new JSONObject().put("result", false).put("msg", field + " is empty");
    }

    private interface Call {
        JSONObject answer(Map<String, String> form) throws JSONException;
    }

    // A call answers only when each field it needs was posted non-empty. Posted text that is no
    // JSON where JSON is due is answered like a missing field.
    private void route(String path, Call call, String... needed) {
        server.createContext(path, exchange -> {
            Map<String, String> form = form(exchange);
            String json;
            try {
                JSONObject answer = null;
                for (String name : needed) {
                    if (form.getOrDefault(name, "").isEmpty()) {
                        answer = failure(name);
                        break;
                    }
                }
                json = (answer == null ? call.answer(form) : answer).toString();
            } catch (JSONException e) {
                json = "{\"result\":false,\"msg\":" + JSONObject.quote(e.getMessage()) + "}";
            }
            send(exchange, "application/json", json);
        });
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        return form;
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
