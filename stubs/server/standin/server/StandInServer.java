// Stands in for the app's web server (films API, api/home.php, actor list, payment page and media
// files) on 127.0.0.1:8089, answering from data.json. Payment and subscription answer unpaid;
// only a test's own subscribe() call marks a user as subscribed.
package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.time.LocalDate;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import javax.imageio.ImageIO;
import static java.nio.charset.StandardCharsets.UTF_8;

@SuppressWarnings("unchecked")
public final class StandInServer {
    static final String BASE = "http://127.0.0.1:8089/";
    static final String POSTER = "id,title,description,year,imdb,duration,image,cover,rating,comment,type,sources,genres,country";
    // home.php action, table, key matched against the id parameter ("" = all rows), keys answered
    static final String[][] SHOW = {{"show-category", "categories", "", "id,category,title"},
        {"show-conver", "conversations", "lesson_id", "id,active,lesson_id,title,text,voice,time"},
        {"show-reding", "readings", "lesson_id", "id,active,lesson_id,title,text,voice,time"},
        {"show-vocab", "vocab", "cat", "id,image,title,persian"}, {"show-music", "music", "", "id,name,info,image,url"},
        {"show-book", "books", "", "id,name,info,image"}, {"show-part", "parts", "book", "id,name,image,text"},
        {"show-trans-category", "transcats", "", "id,title"}, {"show-trans", "phrases", "cat", "fa,en"},
        {"show-language", "languages", "", "id,name,text,pic,active,link"},
        {"show-pay", "plans", "", "id,category,title,price,final1"}};
    static HttpServer server;
    static Map<String, Object> db;
    static final Set<String> files = new HashSet<>();
    static final Set<Integer> subscribed = ConcurrentHashMap.newKeySet();
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    static final List<String> installs = new CopyOnWriteArrayList<>(), requests = new CopyOnWriteArrayList<>();
    static volatile int updateVersion = 1;
    static volatile boolean linkAvailable = true;
    static volatile String failing; // a path prefix that a test makes the server fail

    record Raw(String type, byte[] body) {}

    public static synchronized void start() {
        if (server != null) return;
        try {
            load();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8089), 0);
        } catch (java.net.BindException e) {
            return; // another class loader's copy in this JVM (a second Robolectric sandbox) serves
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", StandInServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> { Thread t = new Thread(r); t.setDaemon(true); return t; }));
        server.start();
    }

    public static void reset() {
        subscribed.clear(); codes.clear(); installs.clear(); requests.clear();
        updateVersion = 1;
        linkAvailable = true;
        failing = null;
    }
    public static void setUpdateVersion(int v) { updateVersion = v; }
    public static void setLinkAvailable(boolean b) { linkAvailable = b; }
    public static void fail(String pathPrefix) { failing = pathPrefix; }
    public static List<String> installs() { return new ArrayList<>(installs); }
    public static void subscribe(int userid) { subscribed.add(userid); }
    public static String codeFor(String mobile) { return codes.get(mobile); }
    public static List<String> requests() { return new ArrayList<>(requests); }

    static void handle(HttpExchange ex) throws IOException {
        URI u = ex.getRequestURI();
        requests.add(u.getPath() + (u.getQuery() == null ? "" : "?" + u.getQuery()));
        try {
            if (failing != null && u.getPath().startsWith(failing)) throw new IllegalStateException("unavailable");
            String[] s = Arrays.stream(u.getRawPath().split("/")).filter(x -> !x.isEmpty()).map(StandInServer::dec).toArray(String[]::new);
            Map<String, String> q = new HashMap<>();
            if (u.getRawQuery() != null) for (String kv : u.getRawQuery().split("&")) {
                int e = kv.indexOf('=');
                if (e > 0) q.put(dec(kv.substring(0, e)), dec(kv.substring(e + 1)));
            }
            Object r = route(s, q, u.getQuery(), ex.getRequestMethod().equals("POST"));
            if (r == null) send(ex, 404, text("text/plain", "not found"));
            else send(ex, 200, r instanceof Raw w ? w : text("application/json", Json.write(r)));
        } catch (RuntimeException e) {
            send(ex, 500, text("text/plain", e.toString()));
        }
    }

    static void send(HttpExchange ex, int code, Raw r) throws IOException {
        ex.getResponseHeaders().set("Content-Type", r.type());
        ex.sendResponseHeaders(code, r.body().length);
        ex.getResponseBody().write(r.body());
        ex.close();
    }

    static Raw text(String type, String s) { return new Raw(type + "; charset=utf-8", s.getBytes(UTF_8)); }

    static Object route(String[] s, Map<String, String> q, String query, boolean post) {
        switch (String.join("/", s)) {
            case "link.txt": return linkAvailable ? text("text/plain", BASE + "films/") : null;
            case "api/home.php": return home(q, query);
            case "newapi/like.php": return "all-actor".equals(q.get("action")) ? page(sel("actors", "", 0, "star_id,star_name,img"), (int) num(q.get("pageno")) - 1) : null;
            case "paymoviebox/pay/zarin_request.php": return text("text/html", "<html><body><p>پرداخت انجام نشد.</p><p>The payment was not completed.</p></body></html>");
            case "update.html": return text("text/html", "<html><body><p>New version page</p></body></html>");
        }
        if (s.length == 3 && s[0].equals("media") && files.contains(s[1] + "/" + s[2])) return file(s[1], s[2]);
        return s.length > 1 && s[0].equals("films") ? films(s, post) : null;
    }

    static Object films(String[] s, boolean post) {
        String a = at(s, 1), b = at(s, 3);
        switch (a) {
            case "first": {
                List<Object> rows = new ArrayList<>();
                // home rows: title, type ("" = both), genre, order; row i's "more" opens gridlist list type i
                for (Map<String, Object> r : rowsOf("rows"))
                    rows.add(obj("id", r.get("id"), "title", r.get("title"), "posters", out(list((String) r.get("type"), num(r.get("genre")), (String) r.get("order")).stream().limit(8).toList())));
                List<Object> slides = list("", 27, "rating").stream().limit(3).map(x -> (Object) obj("id", x.get("id"), "title", x.get("title"), "type", 1, "image", x.get("cover"), "url", "")).toList();
                return obj("slides", slides, "genres", rows, "countries", sel("countries", "", 0, "id,title,image"));
            }
            case "version": {
                boolean sub = subscribed.contains(uid(at(s, 4)));
                return obj("message", "ok", "values", List.of(obj("name", "SUBSCRIBED", "value", sub ? "TRUE" : "FALSE"), obj("name", "SUBSCRIBED_DAYS", "value", sub ? "30" : "0")));
            }
            case "genre": return sel("genres", "", 0, "id,title");
            case "collection": return sel("collections", "", 0, "id,title,img");
            case "comments": return sel("comments", "poster", num(b), "id,content,created,user,image");
            case "search": {
                String w = at(s, 2).toLowerCase(Locale.ROOT);
                return out(find(x -> ((String) x.get("words")).contains(w), "created"));
            }
            case "movie", "serie", "poster": {
                if (b.equals("filters")) return out(page(find(x -> ((List<?>) x.get("actors")).contains(num(at(s, 4))), "created"), (int) num(at(s, 5))));
                int o = a.equals("poster") ? 1 : 0;
                if (b.equals("filtres")) return out(page(list(o == 1 ? "" : a, num(at(s, 4)), at(s, 5 + o)), (int) num(at(s, 6 + o))));
                Map<String, Object> x = a.equals("movie") ? one("posters", "id", num(b)) : null;
                return x == null ? null : post ? x.get("seasonlist") : pick(x, POSTER);
            }
        }
        return null;
    }

    static Object home(Map<String, String> q, String query) {
        String a = q.getOrDefault("action", "");
        for (String[] x : SHOW) if (x[0].equals(a)) return sel(x[1], x[2], x[2].isEmpty() ? 0 : num(q.get("id")), x[3]);
        String today = LocalDate.now().toString(), mobile = q.get("mobile");
        boolean sub = subscribed.contains(uid(q.get("userid")));
        switch (a) {
            case "update": return List.of(obj("version", updateVersion), obj("msg", "New version"),
                obj("msg", "A new version of the app is available. Update now?"), obj("link", BASE + "update.html"));
            case "install": installs.add(query); return obj("result", "ok");
            case "sub": return sub ? List.of(obj("created_at", today, "server-time", today, "day", "30")) : List.of();
            case "show-payments": return sub ? List.of(obj("price", rowsOf("plans").get(0).get("price"), "active", 1, "created_at", today)) : List.of();
            // Sign-in replies come in the envelope that public_mdl._decode_request reads.
            case "send-code": codes.put(mobile, String.valueOf(1000 + new Random().nextInt(9000)));
                return obj("data", List.of(obj("mobile", mobile)), "result", obj("status", 1, "msg", "sent"));
            case "verify-code": return codes.containsKey(mobile) && codes.get(mobile).equals(q.get("code"))
                ? obj("data", List.of(obj("userid", Math.floorMod(mobile.hashCode(), 900000) + 100000)), "result", obj("status", 1, "msg", "ok"))
                : obj("data", List.of(obj()), "result", obj("status", 0, "msg", "کد وارد شده اشتباه است"));
        }
        return null;
    }

    static Raw file(String dir, String name) {
        // Media are not stored: audio and video answer 400 zero bytes, which hold no playable
        // audio or video, and each image is a single-colour 120 by 170 PNG whose colour is made
        // from the file name.
        if (!dir.equals("img")) return new Raw(dir.equals("audio") ? "audio/mpeg" : "video/mp4", new byte[400]);
        BufferedImage im = new BufferedImage(120, 170, BufferedImage.TYPE_INT_RGB);
        int[] px = new int[120 * 170];
        Arrays.fill(px, name.hashCode() * 0x9E3779B1 >>> 8);
        im.setRGB(0, 0, 120, 170, px, 0, 120);
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try { ImageIO.write(im, "png", b); } catch (IOException e) { throw new UncheckedIOException(e); }
        return new Raw("image/png", b.toByteArray());
    }

    // posters of a type ("" = both) and genre (0 = all), sorted by order
    static List<Map<String, Object>> list(String type, long genre, String order) {
        return find(x -> (type.isEmpty() || type.equals(x.get("type"))) && (genre == 0 || ((List<?>) x.get("gids")).contains(genre)), order);
    }

    static List<Map<String, Object>> find(Predicate<Map<String, Object>> f, String order) {
        Comparator<Map<String, Object>> c = switch (order) {
            case "title" -> Comparator.comparing(x -> ((String) x.get("title")).toLowerCase(Locale.ROOT));
            case "views", "year", "imdb", "rating" -> Comparator.comparingDouble((Map<String, Object> x) -> ((Number) x.get(order)).doubleValue()).reversed();
            default -> Comparator.comparing((Map<String, Object> x) -> (String) x.get("created")).reversed();
        };
        return rowsOf("posters").stream().filter(f).sorted(c).toList();
    }

    static <T> List<T> page(List<T> l, int p) {
        int n = l.size();
        return l.subList(Math.max(0, Math.min(10 * p, n)), Math.max(0, Math.min(10 * p + 10, n)));
    }

    static List<Object> out(List<Map<String, Object>> l) { return l.stream().map(x -> (Object) pick(x, POSTER)).toList(); }

    static List<Object> sel(String table, String key, long v, String keys) {
        return rowsOf(table).stream().filter(r -> key.isEmpty() || num(r.get(key)) == v).map(r -> (Object) pick(r, keys)).toList();
    }

    static Map<String, Object> pick(Map<String, Object> r, String keys) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : keys.split(",")) m.put(k, r.get(k));
        return m;
    }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> one(String table, String key, Object v) {
        return rowsOf(table).stream().filter(r -> num(r.get(key)) == num(v)).findFirst().orElse(null);
    }

    static List<Map<String, Object>> rowsOf(String table) { return (List<Map<String, Object>>) db.get(table); }

    static long num(Object o) { return o instanceof Number n ? n.longValue() : Long.parseLong(o.toString().trim()); }

    static int uid(String s) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return -1; }
    }

    static String at(String[] s, int i) { return i < s.length ? s[i] : ""; }

    static String dec(String s) { return URLDecoder.decode(s, UTF_8); }

    static String media(String path) {
        files.add(path);
        return BASE + "media/" + path;
    }

    static void urls(String table, String key, String path) {
        for (Map<String, Object> r : rowsOf(table)) r.put(key, media(String.format(path, r.get("id"))));
    }

    static Map<String, Object> source(long id, String quality) {
        return obj("id", id, "title", quality, "quality", quality, "type", "mp4", "url", media("video/" + id + ".mp4"));
    }

    // adds the image and media URLs, the genre and country records, the seasons and the search words
    static void load() throws IOException {
        try (InputStream in = StandInServer.class.getResourceAsStream("/standin/server/data.json")) {
            db = (Map<String, Object>) Json.parse(new String(in.readAllBytes(), UTF_8));
        }
        for (Map<String, Object> r : rowsOf("actors")) r.put("img", media("img/a" + r.get("star_id") + ".png"));
        urls("countries", "image", "img/f%s.png"); urls("comments", "image", "img/u%s.png"); urls("vocab", "image", "img/v%s.png");
        urls("conversations", "voice", "audio/c%s.mp3"); urls("readings", "voice", "audio/r%s.mp3");
        urls("music", "image", "img/m%s.png"); urls("music", "url", "audio/m%s.mp3"); urls("books", "image", "img/b%s.png");
        urls("parts", "image", "img/bp%s.png"); urls("languages", "pic", "img/l%s.png");
        urls("posters", "image", "img/p%s.png"); urls("posters", "cover", "img/c%s.png");
        for (Map<String, Object> p : rowsOf("posters")) {
            long n = num(p.get("id"));
            p.put("comment", rowsOf("comments").stream().anyMatch(c -> num(c.get("poster")) == n));
            p.put("gids", p.get("genres"));
            p.put("genres", ((List<?>) p.get("gids")).stream().map(g -> pick(one("genres", "id", g), "id,title")).toList());
            p.put("country", ((List<?>) p.get("country")).stream().map(g -> pick(one("countries", "id", g), "id,title")).toList());
            StringBuilder w = new StringBuilder((String) p.get("title"));
            for (Object a : (List<?>) p.get("actors")) w.append('\n').append(one("actors", "star_id", a).get("star_name"));
            Map<String, Object> c = one("collections", "id", p.get("collection"));
            if (c != null) w.append('\n').append(c.get("title"));
            p.put("words", w.toString().toLowerCase(Locale.ROOT));
            List<Object> seasons = new ArrayList<>();
            for (int s = 1; s <= num(p.getOrDefault("seasons", 0L)); s++) {
                List<Object> eps = new ArrayList<>();
                for (int e = 1; e <= 3; e++) {
                    long id = 10000 + n * 100 + s * 10 + e;
                    eps.add(obj("id", id, "title", "Episode " + e, "sources", List.of(source(id, "720p"))));
                }
                seasons.add(obj("id", n * 10 + s, "title", "Season " + s, "episodes", eps));
            }
            p.put("seasonlist", seasons);
            p.put("sources", seasons.isEmpty() ? List.of(source(n * 10 + 1, "720p"), source(n * 10 + 2, "1080p")) : List.of());
        }
    }
}
