// Stand-in for the outside sites the app talks to: the Kuaishou and Douyin share pages,
// their media hosts and the app's update server, served by one local HTTP server on 127.0.0.1.
// Its posts come from a JSON data file of its own (see posts.json beside this file).
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SiteStandIn {

    private final HttpServer server;
    private final ExecutorService executor;
    private final JSONObject update;
    private final Map<String, JSONObject> posts = new HashMap<>();

    private SiteStandIn(int port, File dataFile) throws IOException {
        try {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(dataFile.toPath()), StandardCharsets.UTF_8));
            update = data.optJSONObject("update");
            JSONArray list = data.getJSONArray("posts");
            for (int i = 0; i < list.length(); i++) {
                JSONObject post = list.getJSONObject(i);
                posts.put(post.getString("id"), post);
            }
        } catch (JSONException e) {
            throw new IOException("bad data file " + dataFile + ": " + e.getMessage(), e);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "SiteStandIn");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public static SiteStandIn start(int port, File dataFile) throws IOException {
        return new SiteStandIn(port, dataFile);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        if (args.length != 2) {
            System.err.println("usage: SiteStandIn PORT DATAFILE");
            System.exit(2);
        }
        SiteStandIn site = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("listening on http://127.0.0.1:" + site.port());
    }

    // ---- routing ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String[] p = path.substring(1).split("/");
            String ua = ex.getRequestHeaders().getFirst("User-Agent");
            if (path.equals("/douyin/play") || path.equals("/douyin/play/")) {
                media(ex, post(query(ex, "video_id"), null), "video", "video/mp4");
            } else if (p.length == 2 && p[0].equals("kuaishou")) {
                JSONObject post = post(p[1], "kuaishou");
                if (post == null) {
                    send(ex, 404, "text/plain", "not found");
                } else if (post.optBoolean("webOnly") && ua != null && ua.contains("Windows")) {
                    send(ex, 200, "text/html; charset=utf-8", kuaishouWebPage(post));
                } else {
                    send(ex, 200, "text/html; charset=utf-8", kuaishouSharePage(post));
                }
            } else if (p.length == 2 && p[0].equals("douyin") && post(p[1], "douyin") != null) {
                send(ex, 200, "text/html; charset=utf-8", douyinPage(post(p[1], "douyin")));
            } else if (p.length == 3 && p[0].equals("media") && p[2].equals("cover")) {
                media(ex, post(p[1], null), "cover", "image/png");
            } else if (p.length == 3 && p[0].equals("media") && p[2].equals("video")) {
                media(ex, post(p[1], null), "video", "video/mp4");
            } else if (p.length == 4 && p[0].equals("media") && p[2].equals("image")) {
                image(ex, post(p[1], null), p[3]);
            } else if (path.equals("/down/version.php") && update != null) {
                String base = "http://127.0.0.1:" + port() + "/down/";
                send(ex, 200, "text/plain; charset=utf-8", "《版本号》" + update.optString("version") + "《版本号》"
                        + "《直连》" + base + "app.apk《直连》《跳转》" + base + "page《跳转》");
            } else if (path.equals("/down/app.apk") && update != null) {
                send(ex, 200, "application/vnd.android.package-archive", update.optString("apk"));
            } else if (path.equals("/down/page")) {
                send(ex, 200, "text/html; charset=utf-8",
                        "<html><body><a href=\"/down/app.apk\">download</a></body></html>");
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static JSONArray images(JSONObject post) {
        JSONArray images = post.optJSONArray("images");
        return images == null ? new JSONArray() : images;
    }

    private JSONObject post(String id, String site) {
        JSONObject post = id == null ? null : posts.get(id);
        if (post == null || (site != null && !site.equals(post.optString("site")))) {
            return null;
        }
        return post;
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getQuery();
        if (q == null) {
            return null;
        }
        for (String pair : q.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private void media(HttpExchange ex, JSONObject post, String field, String type) throws IOException {
        if (post == null || !post.has(field) || post.isNull(field)) {
            send(ex, 404, "text/plain", "not found");
        } else {
            // The body is the field's text from the data file, sent as UTF-8 under the given media
            // type, whereas a real media host sends the encoded file's own bytes.
            send(ex, 200, type, post.optString(field));
        }
    }

    private void image(HttpExchange ex, JSONObject post, String index) throws IOException {
        JSONArray images = post == null ? null : post.optJSONArray("images");
        int i = -1;
        try {
            i = Integer.parseInt(index);
        } catch (NumberFormatException ignored) {
            // stays -1: not found
        }
        if (images == null || i < 0 || i >= images.length() || images.isNull(i)) {
            send(ex, 404, "text/plain", "not found");
        } else {
            // As in media, the image body is the array entry's text, not encoded image data.
            send(ex, 200, "image/png", images.optString(i));
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- pages ----

    private String mediaUrl(JSONObject post, String what) {
        return "http://127.0.0.1:" + port() + "/media/" + post.optString("id") + "/" + what;
    }

    private String kuaishouSharePage(JSONObject post) {
        String id = post.optString("id");
        Raw p2;
        if (post.optString("kind").equals("images")) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < images(post).length(); i++) {
                list.add(":" + port() + "/media/" + id + "/image/" + i);
            }
            p2 = obj("type", "HORIZONTAL_ATLAS",
                    "photo", obj("caption", post.optString("title"), "userName", post.optString("author")),
                    "atlas", obj("list", list));
        } else if (post.optBoolean("webOnly")) {
            p2 = obj("type", "VIDEO");
        } else {
            p2 = obj("photo", obj("caption", post.optString("title"),
                    "userName", post.optString("author"),
                    "webpCoverUrls", List.of(obj("url", mediaUrl(post, "cover"))),
                    "manifest", obj("adaptationSet", List.of(obj("representation", List.of(
                            obj("backupUrl", List.of(mediaUrl(post, "video")))))))));
        }
        // the app takes the third entry of INIT_STATE, so two come before it
        Raw state = obj("tab", obj(), "config", obj(), "photoDetail_" + id, p2);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>快手</title></head><body>"
                + "<div id=\"app\"></div><script>window.INIT_STATE = " + state.text + "</script></body></html>";
    }

    private String kuaishouWebPage(JSONObject post) {
        String id = post.optString("id");
        String photoKey = "VisionVideoDetailPhoto:" + id;
        String authorKey = "VisionVideoDetailAuthor:" + id + "_author";
        String rootKey = "$ROOT_QUERY.visionVideoDetail({\"page\":\"detail\",\"photoId\":\"" + id + "\"})";
        String tagKey = rootKey + ".tags.0";
        // the app scans this text for the author and photo keys, each ending at a quote and a comma
        Raw dc = obj(
                rootKey, obj("photo", photoKey, "author", authorKey, "tags", List.of(obj("id", tagKey))),
                authorKey, obj("name", post.optString("author")),
                photoKey, obj("coverUrl", mediaUrl(post, "cover"), "photoUrl", mediaUrl(post, "video")),
                tagKey, obj("name", post.optString("title")));
        Raw top = obj("defaultClient", dc);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>快手</title></head><body>"
                + "<div id=\"app\"></div><script>window.__APOLLO_STATE__=" + top.text
                + ";(function(){}());</script></body></html>";
    }

    private String douyinPage(JSONObject post) {
        String id = post.optString("id");
        Raw author = obj("nickname", post.optString("author"));
        Raw loaderData;
        if (post.optString("kind").equals("images")) {
            List<Object> images = new ArrayList<>();
            for (int i = 0; i < images(post).length(); i++) {
                images.add(obj("url_list", List.of(mediaUrl(post, "image/" + i))));
            }
            Raw item = obj("desc", post.optString("title"),
                    "video", obj("play_addr", obj("uri", "")), "author", author, "images", images);
            loaderData = obj("note_layout", obj(), "note_(id)/page", obj("videoInfoRes", obj("item_list", List.of(item))));
        } else {
            String play = "http://127.0.0.1:" + port() + "/douyin/playwm/?video_id=" + id;
            Raw item = obj("desc", post.optString("title"),
                    "video", obj("cover", obj("url_list", List.of(mediaUrl(post, "cover"))),
                            "play_addr", obj("url_list", List.of(play), "uri", id),
                            "height", post.optInt("height", 720)),
                    "author", author);
            loaderData = obj("video_layout", obj(), "video_(id)/page", obj("videoInfoRes", obj("item_list", List.of(item))));
        }
        Raw router = obj("loaderData", loaderData);
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>抖音</title></head><body>"
                + "<div id=\"root\"></div><script>window._ROUTER_DATA = " + router.text + "</script></body></html>";
    }

    // ---- JSON text written in the order given (whatever org.json's map order is) ----

    private record Raw(String text) {
    }

    private static Raw obj(Object... keysAndValues) {
        StringBuilder sb = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            sb.append(i == 0 ? "" : ",").append(JSONObject.quote((String) keysAndValues[i])).append(':');
            value(sb, keysAndValues[i + 1]);
        }
        return new Raw(sb.append('}').toString());
    }

    private static void value(StringBuilder sb, Object v) {
        if (v instanceof Raw) {
            sb.append(((Raw) v).text);
        } else if (v instanceof String) {
            sb.append(JSONObject.quote((String) v));
        } else if (v instanceof List) {
            sb.append('[');
            List<?> list = (List<?>) v;
            for (int i = 0; i < list.size(); i++) {
                sb.append(i == 0 ? "" : ",");
                value(sb, list.get(i));
            }
            sb.append(']');
        } else {
            sb.append(v); // number, boolean or null
        }
    }
}
