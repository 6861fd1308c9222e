// Stands in for the app's API server (which cannot be reached here): serves data.json and its pictures.
package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public final class ApiServer {
    static final String DIR = "stubs/apiserver/";

    public static String start(int port) throws IOException {
        byte[] json = Files.readAllBytes(new File(DIR + "data.json").toPath());
        final JsonObject data = JsonParser.parseString(new String(json, "UTF-8")).getAsJsonObject();
        final HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                try {
                    answer(ex, data);
                } finally {
                    ex.close();
                }
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private static void answer(HttpExchange ex, JsonObject data) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        JsonObject reply = new JsonObject();
        reply.addProperty("code", "200");
        if (path.equals("/api/homeBanner") || path.equals("/api/AdvertisingShow")) {
            JsonArray pictures = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("pictures")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("type").getAsString().equals(q.get("type"))) {
                    JsonObject out = new JsonObject();
                    out.add("pictureUr", p.get("pictureUr"));
                    out.add("pictureSkip", p.get("pictureSkip"));
                    pictures.add(out);
                }
            }
            JsonObject body = new JsonObject();
            body.add("pictureList", pictures);
            reply.add("data", body);
        } else if (path.equals("/api/homeList")) {
            JsonArray items = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (matches(item, "type", q) && matches(item, "province", q)
                        && matches(item, "city", q) && matches(item, "district", q)) {
                    items.add(item);
                }
            }
            int size = Integer.parseInt(q.get("size"));
            int from = (Integer.parseInt(q.get("page")) - 1) * size;
            JsonArray page = new JsonArray();
            for (int i = from; i < items.size() && i < from + size; i++) {
                page.add(items.get(i));
            }
            reply.add("data", page);
        } else if (path.equals("/api/version")) {
            reply.add("data", data.get("version"));
        } else {
            File file = new File(DIR + path.substring(1));
            if (path.contains("..") || !file.isFile()) {
                send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes("UTF-8"));
            } else {
                send(ex, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream",
                        Files.readAllBytes(file.toPath()));
            }
            return;
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes("UTF-8"));
    }

    private static boolean matches(JsonObject item, String key, Map<String, String> q) {
        String wanted = q.get(key);
        return wanted == null || wanted.isEmpty() || wanted.equals(item.get(key).getAsString());
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return map;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }
}
