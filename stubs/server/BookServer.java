// Stands in for the app's book server, which is not to be had here: every answer is computed from
// the catalog file beside it (stubs/server/catalog.json); posted data is kept in memory. The /static/
// files that the catalog names (covers, ad images, the update package) are served from static/ beside it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The book server on loopback. Content answers carry {@code ok}; the app's own answers are
 * {@code {code, msg, data}} with msg "success". Paths are listed in {@link #get}.
 */
public class BookServer {

    static final String CATALOG = "stubs/server/catalog.json";
    static final String STATIC = "stubs/server";
    private static final String[] POSTS = {"/app/device", "/app/book-status", "/app/language", "/report", "/feedback"};

    private final Gson gson = new Gson();
    private final JsonObject catalog;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final Map<String, List<JsonObject>> posted = new ConcurrentHashMap<>();

    private BookServer(int port) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(Paths.get(CATALOG)), StandardCharsets.UTF_8)) {
            catalog = new JsonParser().parse(in).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts on loopback; port 0 takes a free one. */
    public static BookServer start(int port) throws IOException {
        return new BookServer(port);
    }

    public static void main(String[] args) throws IOException {
        BookServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("book server on http://localhost:" + server.getPort());
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The JSON bodies posted to path, oldest first. */
    public List<JsonObject> posted(String path) {
        List<JsonObject> list = posted.get(path);
        return list == null ? Collections.<JsonObject>emptyList() : list;
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath();
            String base = "http://" + ex.getRequestHeaders().getFirst("Host");
            if ("POST".equals(ex.getRequestMethod())) {
                out = post(path, read(ex.getRequestBody()));
            } else if (path.equals("/static/assets.zip")) {
                out = assetsZip();
                type = "application/zip";
            } else if (path.equals("/static/share.html")) {
                out = sharePage();
                type = "text/html; charset=utf-8";
            } else if (path.startsWith("/static/") && Files.isRegularFile(Paths.get(STATIC, path))) {
                out = Files.readAllBytes(Paths.get(STATIC, path));
                type = "application/octet-stream";
            } else {
                JsonElement answer = get(path.substring(1).split("/"), query(ex.getRequestURI().getRawQuery()), base);
                out = answer == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            out = null;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private byte[] post(String path, byte[] body) {
        for (String p : POSTS) {
            if (p.equals(path)) {
                JsonObject json = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
                posted.computeIfAbsent(path, k -> new CopyOnWriteArrayList<>()).add(json);
                return gson.toJson(app(null)).getBytes(StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /** One GET answer, or null for 404. */
    JsonElement get(String[] s, Map<String, String> q, String base) {
        String key = s[0].equals("book") && s.length > 1 ? "book/*" + (s.length > 2 ? "/" + s[2] : "")
                : s[0] + (s.length > 1 ? "/" + s[1] : "");
        JsonObject app = catalog.getAsJsonObject("app");
        switch (key) {
            case "book/*": return content("", view(book(s[1]), base));
            case "book/*/hot-review": return content("reviews", slice(sorted(reviews(s[1]), "helpful.yes"), 0, 5));
            case "book/*/reviews": return content("reviews", page(sorted(reviews(s[1]), reviewSort(q.get("sort"))), q));
            case "book/*/recommend-booklists": return content("booklists", slice(bookListsFor(book(s[1]), base), 0, num(q.get("limit"), 10)));
            case "book/*/toc": return content("mixToc", toc(book(s[1]), s[1]));
            case "book/*/sources": return sources(book(s[1]), s[1]);
            case "categories": return categories(false);
            case "categories/lv2": return categories(true);
            case "category/books": return content("books", page(views(sorted(filter(q), catSort(q.get("type"))), base), q));
            case "ranking": return ranking(base);
            case "tag/books": return content("books", page(views(sorted(byTags(q.get("tags")), "latelyFollower"), base), q));
            case "search": return content("books", page(views(search(q.get("query"), false), base), q));
            case "search/author": return content("books", page(views(search(q.get("author"), true), base), q));
            case "booklists": return content("bookLists", page(bookLists(q, base), q));
            case "discussions": return content("posts", page(discussions(q), q));
            case "books/updated": return updated(q.get("id"));
            case "shelf/recommend": return content("books", slice(views(sorted(ofGender(q.get("gender")), "latelyFollower"), base), 0, 3));
            case "report/types": return content("types", catalog.get("reportTypes"));
            case "app/share": return app(absolute(app.getAsJsonObject("share").deepCopy(), base, "icon", "url"));
            case "app/wr": return app(app.get("wr"));
            case "app/version": return app(absolute(app.getAsJsonObject("version").deepCopy(), base, "url"));
            case "app/chapter-ad": return app(ads(app.getAsJsonObject("chapterAd"), base));
            case "app/end-ad": return app(ads(app.getAsJsonObject("endAd"), base));
            case "app/end-read": return app(list(slice(views(sorted(all(), "retentionRatio"), base), 0, num(q.get("num"), 3))));
            case "app/recommend": return app(list(absolute(app.getAsJsonArray("apps").deepCopy(), base, "icon", "url")));
            default:
                if (s[0].equals("chapter") && s.length == 3) return chapter(book(s[1]), Integer.parseInt(s[2]));
                if (s[0].equals("ranking") && s.length == 2) return content("books", rankBooks(s[1], base));
                if (s[0].equals("booklist") && s.length == 2) return content("bookList", bookList(s[1], base));
                if (s[0].equals("recommend") && s.length == 2) return app(list(views(sorted(ofGender(s[1]), "hits.2"), base)));
                return null;
        }
    }

    // ---- books

    private List<JsonObject> all() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("books")) list.add(e.getAsJsonObject());
        return list;
    }

    /** A book by id; "id~site" names the same book on another site (a book source). */
    private JsonObject book(String id) {
        String bookId = id.split("~")[0];
        for (JsonObject b : all()) if (str(b, "_id").equals(bookId)) return b;
        throw new IllegalArgumentException("no book " + id);
    }

    private List<JsonObject> ofGender(String gender) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : all()) if (gender == null || str(b, "gender").equals(gender)) list.add(b);
        return list;
    }

    /** A book as the lists and the detail show it: no chapter text, the last chapter and count added. */
    private JsonObject view(JsonObject b, String base) {
        JsonObject v = b.deepCopy();
        JsonArray chapters = (JsonArray) v.remove("chapters");
        v.addProperty("chaptersCount", chapters.size());
        v.addProperty("lastChapter", str(chapters.get(chapters.size() - 1).getAsJsonObject(), "title"));
        v.addProperty("majorCate", str(b, "major"));
        v.addProperty("minorCate", str(b, "minor"));
        return absolute(v, base, "cover");
    }

    private List<JsonObject> views(List<JsonObject> books, String base) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : books) list.add(view(b, base));
        return list;
    }

    private List<JsonObject> filter(Map<String, String> q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : ofGender(q.get("gender"))) {
            if (!empty(q.get("major")) && !str(b, "major").equals(q.get("major"))) continue;
            if (!empty(q.get("minor")) && !str(b, "minor").equals(q.get("minor"))) continue;
            if ("over".equals(q.get("type")) && b.get("isSerial").getAsBoolean()) continue;
            list.add(b);
        }
        return list;
    }

    private static String catSort(String type) {
        return "new".equals(type) ? "updated" : "reputation".equals(type) ? "retentionRatio" : "latelyFollower";
    }

    private List<JsonObject> byTags(String tags) {
        if (empty(tags) || "null".equals(tags)) return all();
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject b : all()) {
            for (String tag : tags.split(",")) if (b.getAsJsonArray("tags").contains(new JsonPrimitive(tag))) { list.add(b); break; }
        }
        return list;
    }

    /** Title or author containing the words; byAuthor matches the author exactly. */
    private List<JsonObject> search(String words, boolean byAuthor) {
        List<JsonObject> list = new ArrayList<>();
        if (empty(words)) return list;
        for (JsonObject b : sorted(all(), "latelyFollower")) {
            boolean hit = byAuthor ? str(b, "author").equals(words)
                    : str(b, "title").contains(words) || str(b, "author").contains(words);
            if (hit) list.add(b);
        }
        return list;
    }

    private JsonObject toc(JsonObject b, String id) {
        JsonArray chapters = new JsonArray();
        int n = 0;
        for (JsonElement c : b.getAsJsonArray("chapters")) {
            JsonObject ch = new JsonObject();
            ch.addProperty("title", str(c.getAsJsonObject(), "title"));
            ch.addProperty("link", "chapter/" + str(b, "_id") + "/" + (++n));
            chapters.add(ch);
        }
        JsonObject toc = new JsonObject();
        toc.addProperty("_id", id);
        toc.addProperty("book", str(b, "_id"));
        toc.add("chapters", chapters);
        return toc;
    }

    private JsonElement chapter(JsonObject b, int n) {
        JsonObject c = b.getAsJsonArray("chapters").get(n - 1).getAsJsonObject();
        return content("chapter", c);
    }

    private JsonArray sources(JsonObject b, String id) {
        JsonArray list = new JsonArray();
        int count = b.getAsJsonArray("chapters").size();
        for (JsonElement e : catalog.getAsJsonArray("sites")) {
            JsonObject site = e.getAsJsonObject(), s = new JsonObject();
            s.addProperty("_id", str(b, "_id") + (str(site, "id").isEmpty() ? "" : "~" + str(site, "id")));
            s.addProperty("name", str(site, "name"));
            s.addProperty("lastChapter", str(b.getAsJsonArray("chapters").get(count - 1).getAsJsonObject(), "title"));
            s.addProperty("chaptersCount", count);
            s.addProperty("updated", str(b, "updated"));
            s.addProperty("isCharge", false);
            list.add(s);
        }
        return list;
    }

    private JsonArray updated(String ids) {
        JsonArray list = new JsonArray();
        for (String id : empty(ids) ? new String[0] : ids.split(",")) {
            for (JsonObject b : all()) {
                if (!str(b, "_id").equals(id)) continue;
                JsonObject v = view(b, ""), u = new JsonObject();
                for (String k : new String[]{"_id", "author", "updated", "chaptersCount", "lastChapter"}) u.add(k, v.get(k));
                u.addProperty("referenceSource", "default");
                list.add(u);
            }
        }
        return list;
    }

    // ---- categories and ranks

    private JsonObject categories(boolean lv2) {
        JsonObject out = new JsonObject();
        for (String gender : new String[]{"male", "female"}) {
            Map<String, JsonObject> majors = new LinkedHashMap<>();
            for (JsonObject b : ofGender(gender)) {
                JsonObject m = majors.get(str(b, "major"));
                if (m == null) {
                    m = new JsonObject();
                    m.addProperty(lv2 ? "major" : "name", str(b, "major"));
                    m.addProperty("bookCount", 0);
                    m.add("mins", new JsonArray());
                    majors.put(str(b, "major"), m);
                }
                m.addProperty("bookCount", m.get("bookCount").getAsInt() + 1);
                if (!m.getAsJsonArray("mins").contains(b.get("minor"))) m.getAsJsonArray("mins").add(b.get("minor"));
            }
            JsonArray list = new JsonArray();
            for (JsonObject m : majors.values()) list.add(m);
            out.add(gender, list);
        }
        out.addProperty("ok", true);
        return out;
    }

    private JsonObject ranking(String base) {
        JsonObject out = new JsonObject();
        out.add("male", new JsonArray());
        out.add("female", new JsonArray());
        for (JsonElement e : catalog.getAsJsonArray("ranks")) {
            JsonObject r = e.getAsJsonObject(), m = new JsonObject();
            JsonArray ids = r.getAsJsonArray("ids");
            m.addProperty("_id", ids.get(0).getAsString());
            m.addProperty("monthRank", ids.get(1).getAsString());
            m.addProperty("totalRank", ids.get(2).getAsString());
            m.addProperty("title", str(r, "title"));
            m.add("collapse", r.get("collapse"));
            m.addProperty("cover", str(rankBooks(ids.get(0).getAsString(), base).get(0), "cover"));
            out.getAsJsonArray(str(r, "gender")).add(m);
        }
        out.addProperty("ok", true);
        return out;
    }

    /** A rank's books: its gender's books by its field; for hits, week/month/total pick the count. */
    private List<JsonObject> rankBooks(String rankId, String base) {
        for (JsonElement e : catalog.getAsJsonArray("ranks")) {
            JsonObject r = e.getAsJsonObject();
            JsonArray ids = r.getAsJsonArray("ids");
            for (int period = 0; period < ids.size(); period++) {
                if (!ids.get(period).getAsString().equals(rankId)) continue;
                String by = str(r, "by").equals("hits") ? "hits." + period : str(r, "by");
                return views(sorted(ofGender(str(r, "gender")), by), base);
            }
        }
        throw new IllegalArgumentException("no rank " + rankId);
    }

    // ---- reviews, book lists, discussions

    private List<JsonObject> reviews(String bookId) {
        String id = str(book(bookId), "_id");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("reviews")) {
            if (str(e.getAsJsonObject(), "book").equals(id)) list.add(e.getAsJsonObject());
        }
        return list;
    }

    private static String reviewSort(String sort) {
        return "helpful".equals(sort) ? "helpful.yes" : "comment-count".equals(sort) ? "commentCount"
                : "created".equals(sort) ? "created" : "updated";
    }

    private List<JsonObject> bookLists(Map<String, String> q, String base) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("booklists")) {
            JsonObject l = e.getAsJsonObject();
            if (!empty(q.get("gender")) && !str(l, "gender").equals(q.get("gender"))) continue;
            if (!empty(q.get("tag")) && !l.getAsJsonArray("tags").contains(new JsonPrimitive(q.get("tag")))) continue;
            list.add(listView(l, base));
        }
        return sorted(list, "created".equals(q.get("sort")) ? "created" : "collectorCount");
    }

    private JsonObject listView(JsonObject l, String base) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"_id", "title", "author", "desc", "gender", "collectorCount", "created", "tags"}) v.add(k, l.get(k));
        JsonArray books = l.getAsJsonArray("books");
        v.addProperty("id", str(l, "_id"));
        v.addProperty("bookCount", books.size());
        v.addProperty("cover", str(view(book(str(books.get(0).getAsJsonObject(), "book")), base), "cover"));
        return v;
    }

    /** Lists of the book's gender, those holding the book first. */
    private List<JsonObject> bookListsFor(JsonObject b, String base) {
        List<JsonObject> holding = new ArrayList<>(), others = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("booklists")) {
            JsonObject l = e.getAsJsonObject();
            if (!str(l, "gender").equals(str(b, "gender"))) continue;
            boolean holds = false;
            for (JsonElement x : l.getAsJsonArray("books")) holds |= str(x.getAsJsonObject(), "book").equals(str(b, "_id"));
            (holds ? holding : others).add(listView(l, base));
        }
        holding.addAll(others);
        return holding;
    }

    private JsonObject bookList(String id, String base) {
        for (JsonElement e : catalog.getAsJsonArray("booklists")) {
            JsonObject l = e.getAsJsonObject();
            if (!str(l, "_id").equals(id)) continue;
            JsonObject v = listView(l, base);
            JsonArray books = new JsonArray();
            for (JsonElement x : l.getAsJsonArray("books")) {
                JsonObject entry = new JsonObject();
                entry.add("book", view(book(str(x.getAsJsonObject(), "book")), base));
                entry.add("comment", x.getAsJsonObject().get("comment"));
                books.add(entry);
            }
            v.add("books", books);
            v.addProperty("total", books.size());
            return v;
        }
        throw new IllegalArgumentException("no book list " + id);
    }

    private List<JsonObject> discussions(Map<String, String> q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : catalog.getAsJsonArray("posts")) {
            JsonObject p = e.getAsJsonObject();
            if (!empty(q.get("block")) && !str(p, "block").equals(q.get("block"))) continue;
            if ("true".equals(q.get("distillate")) && !str(p, "state").equals("distillate")) continue;
            list.add(p);
        }
        return sorted(list, "comment-count".equals(q.get("sort")) ? "commentCount" : "created".equals(q.get("sort")) ? "created" : "updated");
    }

    // ---- the voice model archive

    private byte[] assetsZip() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (JsonElement name : catalog.getAsJsonObject("app").getAsJsonArray("ttsFiles")) {
                zip.putNextEntry(new ZipEntry(name.getAsString()));
                zip.write(("voice model " + name.getAsString()).getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    /** The page the share link and the banner open: the share config's title and text. */
    private byte[] sharePage() {
        JsonObject share = catalog.getAsJsonObject("app").getAsJsonObject("share");
        return ("<html><head><title>" + str(share, "main_title") + "</title></head><body><p>"
                + str(share, "text") + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    // ---- helpers

    private static JsonObject content(String key, Object value) {
        JsonObject out = key.isEmpty() ? ((JsonObject) value).deepCopy() : new JsonObject();
        if (!key.isEmpty()) out.add(key, tree(value));
        out.addProperty("ok", true);
        return out;
    }

    private static JsonObject app(Object data) {
        JsonObject out = new JsonObject();
        out.addProperty("code", 0);
        out.addProperty("msg", "success");
        if (data != null) out.add("data", tree(data));
        return out;
    }

    private static JsonObject list(Object items) {
        JsonObject out = new JsonObject();
        out.add("list", tree(items));
        return out;
    }

    private static JsonElement tree(Object value) {
        if (value instanceof JsonElement) return (JsonElement) value;
        JsonArray array = new JsonArray();
        for (Object o : (List<?>) value) array.add((JsonElement) o);
        return array;
    }

    private JsonObject ads(JsonObject ads, String base) {
        JsonObject copy = ads.deepCopy();
        absolute(copy.getAsJsonArray("list"), base, "img", "url");
        return copy;
    }

    private static JsonArray absolute(JsonArray items, String base, String... keys) {
        for (JsonElement e : items) absolute(e.getAsJsonObject(), base, keys);
        return items;
    }

    /** Makes the catalog's server paths (starting with "/") full addresses of this server. */
    private static JsonObject absolute(JsonObject o, String base, String... keys) {
        for (String k : keys) {
            if (str(o, k).startsWith("/")) o.addProperty(k, base + str(o, k));
        }
        return o;
    }

    /** Descending by a numeric or string field; "a.b" reads a nested field, "a.1" an array item. */
    private static List<JsonObject> sorted(List<JsonObject> list, final String key) {
        List<JsonObject> copy = new ArrayList<>(list);
        Collections.sort(copy, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                JsonElement x = field(a, key), y = field(b, key);
                return x.getAsJsonPrimitive().isNumber()
                        ? Double.compare(y.getAsDouble(), x.getAsDouble())
                        : y.getAsString().compareTo(x.getAsString());
            }
        });
        return copy;
    }

    private static JsonElement field(JsonObject o, String key) {
        JsonElement e = o;
        for (String part : key.split("\\.")) {
            e = e.isJsonArray() ? e.getAsJsonArray().get(Integer.parseInt(part)) : e.getAsJsonObject().get(part);
        }
        return e;
    }

    private static List<JsonObject> page(List<JsonObject> list, Map<String, String> q) {
        return slice(list, num(q.get("start"), 0), num(q.get("limit"), 20));
    }

    private static List<JsonObject> slice(List<JsonObject> list, int start, int limit) {
        int from = Math.min(Math.max(start, 0), list.size());
        return new ArrayList<>(list.subList(from, Math.min(list.size(), from + Math.max(limit, 0))));
    }

    private static int num(String s, int orElse) {
        return empty(s) ? orElse : Integer.parseInt(s);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
