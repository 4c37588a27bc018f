// Stand-in for the app's config/policy and template servers, answering from stubs/server/data.json.
package stubserver;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.rules.ExternalResource;

import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    private final HttpServer server;
    private final JsonObject data;

    /** Starts on 127.0.0.1 at a free port; data.json is read relative to the working directory. */
    public StubServer() throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String origin() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
    }

    /** For a test class: starts a server and points the app at it (ppt.http.origin) until the class ends. */
    public static class ForApp extends ExternalResource {
        public StubServer server;

        @Override
        protected void before() throws IOException {
            server = new StubServer();
            System.setProperty("ppt.http.origin", server.origin());
        }

        @Override
        protected void after() {
            server.stop();
            System.clearProperty("ppt.http.origin");
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, String> p = params(ex.getRequestURI().getRawQuery());
        p.putAll(params(new String(ex.getRequestBody().readAllBytes(), UTF_8)));
        JsonObject out = new JsonObject();
        if (path.endsWith("/api/queryConfigByKey")) {
            JsonElement c = data.getAsJsonObject("configs").get(p.getOrDefault("key", ""));
            if (c != null) out = c.getAsJsonObject().deepCopy();
            out.addProperty("code", c != null ? 200 : 404);
            out.addProperty("msg", c != null ? "ok" : "unknown key");
        } else if (path.endsWith("/api/getPolicy")) {
            JsonElement text = data.getAsJsonObject("policies").get(p.getOrDefault("umengid", ""));
            out.addProperty("code", text != null ? 200 : 404);
            if (text != null) {
                out.add("obj", new JsonObject());
                out.getAsJsonObject("obj").add("privContent", text);
            }
        } else if (path.equals("/v1/goods/lists")) {
            String search = p.getOrDefault("search", ""), category = p.getOrDefault("startGold", "");
            int num = Integer.parseInt(p.getOrDefault("num", "20"));
            int skip = (Integer.parseInt(p.getOrDefault("page", "1")) - 1) * num;
            JsonArray list = new JsonArray();
            for (JsonElement e : data.getAsJsonArray("goods")) {
                JsonObject g = e.getAsJsonObject();
                if (g.get("title").getAsString().contains(search)
                        && (category.isEmpty() || g.get("category").getAsString().equals(category))
                        && skip-- <= 0 && list.size() < num) {
                    list.add(item(g));
                }
            }
            out.add("data", list);
        } else if (path.equals("/v1/banner/goods/lists")) {
            JsonArray ids = data.getAsJsonObject("banners").getAsJsonArray(p.getOrDefault("bannerItemId", ""));
            JsonArray list = new JsonArray();
            for (JsonElement id : ids != null ? ids : new JsonArray()) {
                JsonObject c = new JsonObject();
                c.add("goods", item(goods(id.getAsString())));
                list.add(c);
            }
            out.add("data", new JsonObject());
            out.getAsJsonObject("data").add("classifys", list);
        } else if (path.equals("/v1/goods/details") && goods(p.get("id")) != null) {
            out.add("data", item(goods(p.get("id"))));
        } else if (path.equals("/v1/down/addr") && goods(p.get("goodsId")) != null) {
            out.add("data", new JsonObject());
            out.getAsJsonObject("data").addProperty("downAddr",
                    origin() + "/files/" + goods(p.get("goodsId")).get("file").getAsString());
        } else {
            send(ex, file(path));
            return;
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, new GsonBuilder().disableHtmlEscaping().create().toJson(out).getBytes(UTF_8));
    }

    /** The bytes of /files/<name> or /img/<id>.png for known goods, else null. */
    private byte[] file(String path) throws IOException {
        String name = path.substring(path.lastIndexOf('/') + 1);
        for (JsonElement e : data.getAsJsonArray("goods")) {
            JsonObject g = e.getAsJsonObject();
            if (path.equals("/files/" + g.get("file").getAsString())) {
                return ("Placeholder template: " + g.get("title").getAsString() + "\n").getBytes(UTF_8);
            }
            if (path.equals("/img/" + g.get("id").getAsString() + ".png")) {
                BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
                for (int i = 0; i < 64 * 64; i++) img.setRGB(i % 64, i / 64, name.hashCode() & 0xFFFFFF);
                ByteArrayOutputStream png = new ByteArrayOutputStream();
                ImageIO.write(img, "png", png);
                return png.toByteArray();
            }
        }
        return null;
    }

    private JsonObject goods(String id) {
        for (JsonElement e : data.getAsJsonArray("goods")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The app's DataModel shape, with the cover pointing at this server. */
    private JsonObject item(JsonObject g) {
        JsonObject item = new JsonObject(), cover = new JsonObject();
        item.add("id", g.get("id"));
        item.add("title", g.get("title"));
        cover.addProperty("imgUrl", origin() + "/img/" + g.get("id").getAsString() + ".png");
        item.add("cover", cover);
        return item;
    }

    private static void send(HttpExchange ex, byte[] body) throws IOException {
        ex.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
        if (body != null) ex.getResponseBody().write(body);
        ex.close();
    }

    private static Map<String, String> params(String s) {
        Map<String, String> m = new HashMap<>();
        for (String kv : s == null ? new String[0] : s.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) m.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        return m;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
