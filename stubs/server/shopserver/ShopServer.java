/*
 * Stand-in for the shop's server (not part of the app): serves the CallingScanner contract on
 * 127.0.0.1 from a data file of shops, orders and the latest release, and "sends" each SMS by
 * writing the number and the finished text to its output.
 *
 *   GET  api/calling/scanner/shop/login?id=<merchantId>
 *   POST api/calling/scanner/sms/send        {"tid","orderId","content"}
 *   GET  api/app/check?appName=<name>&verNo=<version>
 *
 * Every answer is {"status":{"code":0,"msg":"ok"},"result":{...}}; a refused request carries a
 * non-zero code and the message to show.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class ShopServer {
    private final JsonObject data;
    private final PrintStream out;
    private final HttpServer http;

    public ShopServer(String dataFile, int port, PrintStream out) throws IOException {
        this.data = JsonParser.parseString(Files.readString(Paths.get(dataFile))).getAsJsonObject();
        this.out = out;
        this.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/calling/scanner/shop/login", ex -> answer(ex, login(query(ex))));
        http.createContext("/api/calling/scanner/sms/send", ex -> answer(ex, send(body(ex))));
        http.createContext("/api/app/check", ex -> answer(ex, check(query(ex))));
        http.start();
    }

    /** The base URL the app's NetworkConfig.httpApiUrl takes. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private JsonObject login(Map<String, String> query) {
        JsonObject shop = find("shops", "id", query.get("id"));
        if (shop == null) {
            return refuse(1001, "Merchant ID not found");
        }
        return ok(shop);
    }

    private JsonObject send(JsonObject request) {
        String tid = text(request, "tid");
        String orderId = text(request, "orderId");
        JsonObject order = null;
        for (JsonElement e : data.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (text(o, "orderId").equals(orderId) && text(o, "tid").equals(tid)) {
                order = o;
            }
        }
        if (order == null) {
            return refuse(2001, "Order not found");
        }
        String phone = text(order, "contactPhone");
        if (!phone.isEmpty()) {
            String message = text(request, "content").replace("${SeqID}", text(order, "number"));
            out.println("SMS to " + phone + ": " + message);
            out.flush();
        }
        return ok(order);
    }

    private JsonObject check(Map<String, String> query) {
        JsonObject release = data.getAsJsonObject("release");
        if (!text(release, "appName").equals(query.get("appName"))) {
            return refuse(3001, "Unknown app");
        }
        boolean newer = compare(text(release, "version"), query.getOrDefault("verNo", "")) > 0;
        JsonObject result = new JsonObject();
        result.addProperty("hasNewVersion", newer);
        result.addProperty("forceUpdate", newer && release.get("forceUpdate").getAsBoolean());
        result.addProperty("downloadUrl", text(release, "downloadUrl"));
        result.addProperty("version", text(release, "version"));
        return ok(result);
    }

    /** Compares dotted version numbers part by part; a missing part counts as 0. */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (text(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject ok(JsonObject result) {
        JsonObject answer = status(0, "ok");
        answer.add("result", result);
        return answer;
    }

    private static JsonObject refuse(int code, String msg) {
        return status(code, msg);
    }

    private static JsonObject status(int code, String msg) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("msg", msg);
        JsonObject answer = new JsonObject();
        answer.add("status", status);
        return answer;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> query = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        return text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
    }

    private static void answer(HttpExchange ex, JsonObject answer) throws IOException {
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream body = ex.getResponseBody()) {
            body.write(bytes);
        }
    }

    /** Arguments: [port] [data file]; port 0 takes a free one. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        String dataFile = args.length > 1 ? args[1] : "stubs/server/shop-data.json";
        ShopServer server = new ShopServer(dataFile, port, System.out);
        System.out.println("Shop server stand-in at " + server.url());
    }
}
