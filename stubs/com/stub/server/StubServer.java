package com.stub.server;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Moshi;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * Stand-in for the app's backend API server, which can't be had here. It serves every endpoint of
 * the com.l1 services on 127.0.0.1 from the small catalogue beside it (catalogue.json), in the
 * app's envelopes, and keeps users, favourites, history, read marks, login codes, pay orders and
 * TV hand-offs in memory. Sign-in and payment are plain stand-ins: a login code stays pending until
 * confirmLogin, an order stays unpaid unless a test calls setPaid (never over HTTP), and
 * app/update answers "no update" until setUpdate. API bodies are sent encoded (Base64 of the JSON
 * XORed with BODY_KEY, header "encrypted: 1"), and images of a group with a non-zero index are
 * XORed with that index; the stand-in com.c.NativeUtil undoes both.
 */
public final class StubServer {

    /** Must match com.c.NativeUtil.BODY_KEY. */
    private static final byte[] BODY_KEY = {0x73, 0x74, 0x75, 0x62};
    /** Index of image group g2, whose images are served encoded. */
    private static final int G2_INDEX = 7;
    private static final int PAGE_SIZE = 24;
    private static final int ROWS_PER_PAGE = 2;
    private static final long DAY_MS = 24L * 60 * 60 * 1000;
    /** Paths outside .capi that answer without a user. */
    private static final Set<String> OPEN_PATHS = new LinkedHashSet<>(Arrays.asList(
            "user/anonymous", "app/update", "app/download", "app/announcements"));

    private final Map<String, Object> cat;
    private final JsonAdapter<Object> json = new Moshi.Builder().build().adapter(Object.class).serializeNulls();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private ExecutorService executor;
    private boolean encoded = true;

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Login> logins = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<String, User> connectCodes = new HashMap<>();
    private Map<String, Object> update;
    private Map<String, Object> splash;
    private byte[] apk;
    private int userCount;
    private int orderCount;

    private static final class User {
        String id;
        String token;
        long createdAt;
        boolean signedIn;
        long vipEnd;
        String connectCode;
        Map<String, Object> pushed;
        final Set<String> favours = new LinkedHashSet<>();
        final Map<String, Map<String, Object>> history = new LinkedHashMap<>();
        final Set<String> read = new LinkedHashSet<>();
    }

    private static final class Login {
        final User user;
        final boolean qr;
        boolean confirmed;

        Login(User user, boolean qr) {
            this.user = user;
            this.qr = qr;
        }
    }

    private static final class Order {
        String id;
        User user;
        Map<String, Object> item;
        boolean paid;
    }

    /** What a route answers: a JSON value (sent encoded unless plain) or raw bytes. */
    private static final class Reply {
        int status = 200;
        Object body;
        byte[] bytes;
        String type = "application/json; charset=utf-8";
        boolean plain;
        String token;
        String contentRange;
    }

    private static final class Call {
        String path;
        String base;
        Map<String, String> q;
        byte[] body;
        User user;
        String range;
    }

    public StubServer() throws IOException {
        this(readCatalogue());
    }

    /** Serves the given catalogue (the JSON text of a file shaped like catalogue.json). */
    @SuppressWarnings("unchecked")
    public StubServer(String catalogueJson) throws IOException {
        cat = (Map<String, Object>) normalize(json.fromJson(catalogueJson));
    }

    private static String readCatalogue() throws IOException {
        try (InputStream in = StubServer.class.getResourceAsStream("catalogue.json")) {
            if (in != null) {
                return new String(readAll(in), StandardCharsets.UTF_8);
            }
        }
        // Run from the project directory without the resource on the class path.
        return new String(Files.readAllBytes(new File("stubs/com/stub/server/catalogue.json").toPath()), StandardCharsets.UTF_8);
    }

    /** Starts on 127.0.0.1 at port (0 = any free port) and returns the port. */
    public synchronized int start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        http.start();
        return http.getAddress().getPort();
    }

    public synchronized void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
            http = null;
        }
    }

    public synchronized int getPort() {
        return http.getAddress().getPort();
    }

    /** The address the app is pointed at, e.g. http://127.0.0.1:8080. */
    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    /** false sends API bodies as plain JSON with "encrypted: 0". */
    public synchronized void setEncoded(boolean encoded) {
        this.encoded = encoded;
    }

    /** Confirms a pending login code or QR login, as a phone would; false if the code is unknown. */
    public synchronized boolean confirmLogin(String code) {
        Login login = logins.get(code);
        if (login == null) {
            return false;
        }
        login.confirmed = true;
        login.user.signedIn = true;
        return true;
    }

    /** Codes of the logins still waiting for confirmLogin (the code shown, or the QR's code). */
    public synchronized List<String> pendingLogins() {
        List<String> codes = new ArrayList<>();
        for (Map.Entry<String, Login> e : logins.entrySet()) {
            if (!e.getValue().confirmed) {
                codes.add(e.getKey());
            }
        }
        return codes;
    }

    /** Marks an order paid and extends its user's VIP time; false if the order is unknown. */
    public synchronized boolean setPaid(String orderId) {
        Order order = orders.get(orderId);
        if (order == null) {
            return false;
        }
        if (!order.paid) {
            order.paid = true;
            long from = Math.max(System.currentTimeMillis(), order.user.vipEnd);
            order.user.vipEnd = from + num(order.item.get("vipTime")) * DAY_MS;
        }
        return true;
    }

    /** Offers an update from now on (null apk clears it); the APK is served at the answer's url. */
    public synchronized void setUpdate(int versionCode, String versionName, String content, boolean force, byte[] apk) {
        if (apk == null) {
            update = null;
            this.apk = null;
            return;
        }
        this.apk = apk;
        update = map("hasUpdate", true, "isForce", force, "isSilent", false, "isIgnorable", !force,
                "isIgnored", false, "isShowNotification", true, "exit", force,
                "appVersionCode", versionCode, "versionName", versionName,
                "url", "{base}/app/apk/" + md5Hex(apk) + ".apk", "hash", md5Hex(apk),
                "updateContent", content);
    }

    /** Serves the video at url (null clears it) as the "splash" ad place, which the app's next start shows. */
    public synchronized void setSplashVideo(String url) {
        splash = url == null ? null : map("id", "splash", "duration", 0, "items", Collections.singletonList(
                map("url", "", "imagePath", url, "imageGroup", "", "type", "video")));
    }

    /** Hands a video to the TV showing connectCode; it gets it on its next app/connectPlay. */
    public synchronized boolean pushTvConnect(String connectCode, String vodId, String siteId, String episodeId,
                                              int episodeIndex, int lastPlayTime) {
        User user = connectCodes.get(connectCode);
        Map<String, Object> vod = vod(vodId);
        if (user == null || vod == null) {
            return false;
        }
        Map<String, Object> episode = episode(vod, siteId, episodeId);
        user.pushed = map("vodId", vodId, "vodChannelId", vod.get("channelId"), "vodUrl", "vod/detail?vodId=" + vodId,
                "siteId", siteId, "episodeId", episodeId, "episodeIndex", episodeIndex,
                "episodeTitle", episode == null ? "" : episode.get("title"), "lastPlayTime", lastPlayTime,
                "playProgress", 0);
        return true;
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Call call = new Call();
            call.path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            call.q = parseForm(ex.getRequestURI().getRawQuery());
            call.body = readAll(ex.getRequestBody());
            String contentType = ex.getRequestHeaders().getFirst("Content-Type");
            // The stand-in's own calls take an APK as their raw body.
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded") && !call.path.startsWith("stub/")) {
                call.q.putAll(parseForm(new String(call.body, StandardCharsets.UTF_8)));
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            call.base = "http://" + (host == null ? "127.0.0.1:" + getPort() : host);
            call.range = ex.getRequestHeaders().getFirst("Range");
            synchronized (this) {
                call.user = users.get(ex.getRequestHeaders().getFirst("X-Token"));
                reply = route(call);
            }
            if (reply.body != null) {
                String text = json.toJson(reply.body).replace("{base}", call.base);
                reply.bytes = text.getBytes(StandardCharsets.UTF_8);
                if (encoded && !reply.plain) {
                    reply.bytes = Base64.getEncoder().encode(xor(reply.bytes, BODY_KEY));
                    ex.getResponseHeaders().set("encrypted", "1");
                }
            }
        } catch (RuntimeException e) {
            // A failed .capi call must still answer 200, or the client starts walking other hosts.
            reply = error(ex.getRequestURI().getPath().endsWith(".capi") ? 200 : 500, 500, String.valueOf(e));
            reply.bytes = json.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
            reply.plain = true;
        }
        if (!ex.getResponseHeaders().containsKey("encrypted")) {
            ex.getResponseHeaders().set("encrypted", "0");
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        if (reply.token != null) {
            ex.getResponseHeaders().set("X-Token", reply.token);
        }
        byte[] bytes = reply.bytes == null ? new byte[0] : reply.bytes;
        if (reply.contentRange != null) {
            ex.getResponseHeaders().set("Content-Range", reply.contentRange);
        }
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Reply route(Call c) {
        String p = c.path;
        if (p.equals("heartbeat.check")) {
            return text("ok");
        }
        if (p.startsWith("img/") || p.startsWith("g2/img/")) {
            return image(p);
        }
        if (p.startsWith("media/")) {
            return ranged(silentWav(10), "audio/wav", c.range);
        }
        if (p.equals("app/android")) {
            return apk == null ? notFound() : ranged(apk, "application/vnd.android.package-archive", c.range);
        }
        if (p.startsWith("app/apk/")) {
            return apk == null || !p.equals("app/apk/" + md5Hex(apk) + ".apk") ? notFound() : ranged(apk, "application/vnd.android.package-archive", c.range);
        }
        if (p.startsWith("stub/")) {
            return admin(c);
        }
        boolean cdn = p.endsWith(".capi");
        if (!cdn && !OPEN_PATHS.contains(p) && c.user == null) {
            return error(401, 40401, "请先登录");
        }
        switch (p) {
            case "config/appInit.capi": return bare(initData(c));
            case "config/units.capi": return bare(map("data", units()));
            case "user/anonymous": return anonymous();
            case "user/info": return ok(me(c.user));
            case "user/logout": return anonymous();
            case "user/loginCode": return loginCode(c);
            case "user/loginQrCode": return loginQr(c);
            case "pay/goods": return ok(cat.get("goods"));
            case "pay/create": return createOrder(c);
            case "pay/orderStatus": return orderStatus(c);
            case "app/announcements": return ok(cat.get("announcements"));
            case "app/update": return ok(update != null ? update : map("hasUpdate", false, "isForce", false,
                    "isSilent", false, "isIgnorable", true, "isIgnored", false, "isShowNotification", false,
                    "exit", false, "url", "", "hash", "", "updateContent", ""));
            case "app/download": return ok(map("url", "{base}/app/android", "text", str(obj(cat.get("appDownload")).get("text"))));
            case "app/install.capi": return ok(cat.get("appInstall"));
            case "app/connectPlay": return connectPlay(c);
            case "app/tg.capi": {
                Object tg = obj(cat.get("tg")).get(c.q.get("tgId"));
                return tg == null ? missing("内容不存在") : ok(tg);
            }
            case "app/playOnlineLog": return playLog(c);
            case "vod/loadLog": return ok(true);
            case "article/category.capi": return articleCategories(c);
            case "article/detail.capi": return articleDetail(c);
            case "message/list/system": return messages(c);
            case "message/read": return markRead(c, false);
            case "message/readAll": return markRead(c, true);
            case "message/unreadCount": return unreadCount(c.user);
            case "vod/home.capi": return ok(map("blocks", blocks(list(cat.get("home")))));
            case "vod/channelHome.capi": return ok(map("blocks", channelBlocks(c.q.get("channelId"))));
            case "vod/netflixHome.capi": {
                String type = str(c.q.get("type"));
                return ok(map("blocks", channelBlocks(obj(cat.get("channelHomes")).containsKey(type) ? type : "netflix")));
            }
            case "vod/detail.capi": return detail(c);
            case "vod/vodState": return vodState(c);
            case "vod/episodes.capi": return episodes(c);
            case "vod/episodePlayUrl": return playUrls(c);
            case "vod/block/streamViews.capi": return streamViews(c);
            case "vod/channel/list.capi": return channelList(c);
            case "vod/rankingVods.capi": return ranking(c);
            case "vod/search/query": return search(c);
            case "vod/search/hotWords": return hotWords();
            case "vod/specialTopic/categoryTopics.capi": return topicTabs(c);
            case "vod/specialTopic/vods.capi": return topicVods(c);
            case "vod/releaseVods.capi": return release(c);
            case "vod/timeline.capi": return timeline(c);
            case "vod/histories": return histories(c);
            case "vod/removeHistories": return removeHistories(c);
            case "vod/favor": return favor(c);
            case "vod/library": return library(c);
            case "vod/batchUnFavor": return unfavor(c);
            default: return cdn ? missing("接口不存在") : notFound();
        }
    }

    // ---- the stand-in's own calls over HTTP, for runs started from the command line

    private Reply admin(Call c) {
        Map<String, String> q = c.q;
        switch (c.path) {
            case "stub/confirmLogin": return plain(map("ok", confirmLogin(q.get("code"))));
            case "stub/pendingLogins": return plain(map("codes", pendingLogins()));
            case "stub/setUpdate":
                setUpdate((int) num(q.get("versionCode")), str(q.get("versionName")), str(q.get("content")),
                        "1".equals(q.get("force")) || "true".equals(q.get("force")), c.body.length == 0 ? null : c.body);
                return plain(map("ok", true));
            case "stub/pushTvConnect":
                return plain(map("ok", pushTvConnect(q.get("connectCode"), q.get("vodId"), str(q.get("siteId")),
                        str(q.get("episodeId")), (int) num(q.get("episodeIndex")), (int) num(q.get("lastPlayTime")))));
            default: return notFound();
        }
    }

    // ---- users, login, payment

    private Reply anonymous() {
        User user = new User();
        user.id = String.valueOf(10000 + ++userCount);
        user.token = hex(16);
        user.createdAt = System.currentTimeMillis();
        users.put(user.token, user);
        Reply reply = ok(me(user));
        reply.token = user.token;
        return reply;
    }

    private Map<String, Object> me(User u) {
        boolean vip = u.vipEnd > System.currentTimeMillis();
        return map("id", u.id, "token", u.token, "nickname", u.signedIn ? "用户" + u.id : "",
                "avatar", u.signedIn ? "{base}/img/avatar/" + u.id + ".png" : "",
                "level", vip ? 2 : u.signedIn ? 1 : 0, "createdAt", u.createdAt, "channelId", "",
                "isSignedIn", u.signedIn, "isCheckedIn", false,
                "vip", map("typeName", vip ? "VIP会员" : "", "endTime", u.vipEnd));
    }

    private Reply loginCode(Call c) {
        String code = str(c.q.get("code"));
        Login login = logins.get(code);
        if (login != null && login.user == c.user && !login.qr) {
            if (login.confirmed) {
                logins.remove(code);
                return ok(map("loginCode", code, "userData", me(c.user)));
            }
            return ok(map("loginCode", code, "userData", null));
        }
        return ok(map("loginCode", newLogin(c.user, false), "userData", null));
    }

    private Reply loginQr(Call c) {
        for (Map.Entry<String, Login> e : logins.entrySet()) {
            Login login = e.getValue();
            if (login.user == c.user && login.qr) {
                if (login.confirmed) {
                    logins.remove(e.getKey());
                    return ok(map("qrcodeUrl", "", "userData", me(c.user)));
                }
                return ok(map("qrcodeUrl", "{base}/login/qr/" + e.getKey(), "userData", null));
            }
        }
        return ok(map("qrcodeUrl", "{base}/login/qr/" + newLogin(c.user, true), "userData", null));
    }

    private String newLogin(User user, boolean qr) {
        String code;
        do {
            code = String.valueOf(100000 + random.nextInt(900000));
        } while (logins.containsKey(code));
        logins.put(code, new Login(user, qr));
        return code;
    }

    private Reply createOrder(Call c) {
        if (!c.user.signedIn) {
            return error(403, 40403, "请先登录");
        }
        Map<String, Object> item = null;
        for (Object o : list(obj(cat.get("goods")).get("items"))) {
            if (String.valueOf(obj(o).get("id")).equals(c.q.get("itemId"))) {
                item = obj(o);
            }
        }
        if (item == null) {
            return ok(null, 400, "商品不存在");
        }
        Order order = new Order();
        order.id = "O" + (1000 + ++orderCount);
        order.user = c.user;
        order.item = item;
        orders.put(order.id, order);
        return ok(map("url", "{base}/pay/order/" + order.id, "orderId", order.id, "openType", "web",
                "payText", "请用手机扫码支付 " + item.get("currencyText") + item.get("priceText")));
    }

    private Reply orderStatus(Call c) {
        Order order = orders.get(c.q.get("orderId"));
        if (order == null || order.user != c.user) {
            return ok(null, 404, "订单不存在");
        }
        return ok(map("orderId", order.id, "itemId", order.item.get("id"), "status", order.paid ? 1 : 0,
                "isSuccess", order.paid));
    }

    private Reply connectPlay(Call c) {
        User u = c.user;
        if (u.connectCode == null) {
            do {
                u.connectCode = String.valueOf(100000 + random.nextInt(900000));
            } while (connectCodes.containsKey(u.connectCode));
            connectCodes.put(u.connectCode, u);
        }
        Map<String, Object> vodData = u.pushed;
        u.pushed = null;
        return ok(map("connectCode", u.connectCode, "qrcodeUrl", "{base}/connect/" + u.connectCode, "vodData", vodData));
    }

    // ---- start-up data

    private Map<String, Object> initData(Call c) {
        List<Object> channelQuery = new ArrayList<>();
        Map<String, Object> filters = obj(cat.get("filters"));
        for (Object ch : list(cat.get("channels"))) {
            List<Object> items = new ArrayList<>();
            for (String query : Arrays.asList("sort", "category", "area", "language", "year")) {
                items.add(map("query", query, "selected", query.equals("sort") ? "0" : "", "data", filters.get(query)));
            }
            channelQuery.add(map("channelId", obj(ch).get("id"), "items", items));
        }
        List<Object> rankings = new ArrayList<>();
        for (Object r : list(cat.get("rankings"))) {
            rankings.add(map("id", obj(r).get("id"), "name", obj(r).get("name")));
        }
        List<Object> self = Collections.singletonList(c.base);
        List<Object> groups = Arrays.asList(
                map("id", "g1", "url", Collections.singletonList(map("domain", c.base, "index", 0, "weight", 1, "sf", 1, "test", "", "hy", 0))),
                map("id", "g2", "url", Collections.singletonList(map("domain", c.base + "/g2", "index", G2_INDEX, "weight", 1, "sf", 1, "test", "", "hy", 0))));
        return map("config", cat.get("config"),
                "urls", map("cache", self, "logic", self, "sign", Collections.emptyList()),
                "vodTabs", cat.get("vodTabs"), "groups", groups, "blackUrls", Collections.emptyList(),
                "forever", cat.get("forever"), "userCenterUrls", map(), "officialGroups", cat.get("officialGroups"),
                "channelListQuery", channelQuery,
                "releaseVodsQuery", Collections.singletonList(map("query", "year", "selected",
                        obj(list(cat.get("releaseYears")).get(1)).get("id"), "data", cat.get("releaseYears"))),
                "rankingVodsQuery", Collections.singletonList(map("query", "rankingId", "selected",
                        obj(rankings.get(0)).get("id"), "data", rankings)),
                "aroundUrls", Collections.emptyList());
    }

    /** Ad places; their images come from the encoded group g2. */
    private List<Object> units() {
        List<Object> places = new ArrayList<>();
        for (Object o : list(cat.get("units"))) {
            Map<String, Object> place = new LinkedHashMap<>(obj(o));
            List<Object> items = new ArrayList<>();
            for (Object i : list(place.get("items"))) {
                Map<String, Object> item = new LinkedHashMap<>(obj(i));
                item.put("imageGroup", "g2");
                items.add(item);
            }
            place.put("items", items);
            places.add(place);
        }
        if (splash != null) {
            places.add(splash);
        }
        return places;
    }

    // ---- sections

    private List<Object> channelBlocks(String channelId) {
        Object spec = obj(cat.get("channelHomes")).get(channelId);
        if (spec != null) {
            return blocks(list(spec));
        }
        // A channel without its own page gets one section of its videos.
        return blocks(Collections.singletonList(map("_vod", "section", "title", channelName(channelId), "item", "vod1",
                "channel", channelId)));
    }

    /** Expands the catalogue's section specs into the app's `_vod` blocks. */
    private List<Object> blocks(List<Object> specs) {
        List<Object> out = new ArrayList<>();
        for (Object o : specs) {
            Map<String, Object> spec = obj(o);
            String type = str(spec.get("_vod"));
            if (type.endsWith("_ad1")) {
                out.add(map("_vod", type, "data", spec.get("data")));
                continue;
            }
            Map<String, Object> block = map("_vod", type);
            if (spec.get("title") != null) {
                block.put("header", map("title", spec.get("title")));
            }
            if (type.equals("week1")) {
                List<Object> days = new ArrayList<>();
                for (Object d : list(spec.get("days"))) {
                    Map<String, Object> day = obj(d);
                    days.add(map("id", day.get("id"), "title", day.get("title"),
                            "items", leaves(day, str(day.get("item"))), "selected", days.isEmpty()));
                }
                block.put("data", days);
            } else {
                block.put("data", leaves(spec, str(spec.get("item"))));
            }
            out.add(block);
        }
        return out;
    }

    private List<Object> leaves(Map<String, Object> spec, String item) {
        List<Object> out = new ArrayList<>();
        if (spec.get("data") != null) {
            for (Object o : list(spec.get("data"))) {
                Map<String, Object> leaf = new LinkedHashMap<>(obj(o));
                leaf.put("_vod", item);
                out.add(leaf);
            }
        } else if (spec.get("channel") != null) {
            for (Map<String, Object> vod : sorted(channelVods(str(spec.get("channel"))), "hits")) {
                out.add(leaf(item, vod));
            }
        } else {
            for (Object id : list(spec.get("vods"))) {
                Map<String, Object> vod = vod(str(id));
                if (vod != null) {
                    out.add(leaf(item, vod));
                }
            }
        }
        // A row that leads on ends in a "see more" tile.
        if (spec.get("more") != null) {
            out.add(map("_vod", item + "_placeholder", "id", "more", "title", "", "url", spec.get("more")));
        }
        return out;
    }

    private Map<String, Object> leaf(String item, Map<String, Object> vod) {
        String id = str(vod.get("id"));
        return map("_vod", item, "id", id, "url", "vod/detail?vodId=" + id, "title", vod.get("title"),
                "text", vod.get("title"), "channelId", num(vod.get("channelId")), "image", "",
                "imagePath", "img/vod/" + id + ".png", "imageGroup", "g1", "summary", vod.get("summary"),
                "topRightLabel", vod.get("score"), "topLeftLabel", "", "bottomLabel", bottomLabel(vod),
                "vodDate", vod.get("premiereDate"), "vodYear", vod.get("year"), "vodCount", bottomLabel(vod));
    }

    private String bottomLabel(Map<String, Object> vod) {
        int count = list(obj(list(vod.get("sources")).get(0)).get("episodes")).size();
        return count > 1 ? "全" + count + "集" : "HD";
    }

    // ---- videos

    private Map<String, Object> vod(String id) {
        for (Object o : list(cat.get("vods"))) {
            if (str(obj(o).get("id")).equals(id)) {
                return obj(o);
            }
        }
        return null;
    }

    private List<Map<String, Object>> channelVods(String channelId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(cat.get("vods"))) {
            if (channelId == null || channelId.isEmpty() || channelId.equals("0") || str(obj(o).get("channelId")).equals(channelId)) {
                out.add(obj(o));
            }
        }
        return out;
    }

    private String channelName(String channelId) {
        for (Object o : list(cat.get("channels"))) {
            if (str(obj(o).get("id")).equals(channelId)) {
                return str(obj(o).get("name"));
            }
        }
        return "";
    }

    /** Most first: hits and score numerically, premiereDate newest first. */
    private List<Map<String, Object>> sorted(List<Map<String, Object>> vods, String by) {
        List<Map<String, Object>> out = new ArrayList<>(vods);
        Comparator<Map<String, Object>> order = by.equals("premiereDate")
                ? Comparator.comparing(v -> str(v.get(by)))
                : Comparator.comparingDouble(v -> Double.parseDouble(str(v.get(by))));
        out.sort(order.reversed());
        return out;
    }

    private List<Object> labels(Map<String, Object> vod, String key, String query) {
        List<Object> out = new ArrayList<>();
        Object value = vod.get(key);
        List<Object> ids = value instanceof List ? list(value) : Collections.singletonList(value);
        for (Object id : ids) {
            String name = str(id);
            if (query != null) {
                for (Object f : list(obj(cat.get("filters")).get(query))) {
                    if (str(obj(f).get("id")).equals(name)) {
                        name = str(obj(f).get("name"));
                    }
                }
            }
            String url = query == null ? "vod/search?k=" + id : "channel/list?channelId=" + vod.get("channelId") + "&" + query + "=" + id;
            out.add(map("id", str(id), "name", name, "url", url));
        }
        return out;
    }

    private Map<String, Object> common(Map<String, Object> vod) {
        String id = str(vod.get("id"));
        return map("id", id, "title", vod.get("title"), "channelId", str(vod.get("channelId")), "image", "",
                "imagePath", "img/vod/" + id + ".png", "imageGroup", "g1", "url", "vod/detail?vodId=" + id,
                "summary", vod.get("summary"), "labels", labels(vod, "category", "category"),
                "area", labels(vod, "area", "area"), "language", labels(vod, "language", "language"),
                "directors", labels(vod, "directors", null), "actors", labels(vod, "actors", null),
                "year", labels(vod, "year", "year").get(0), "topRightLabel", vod.get("score"),
                "topLeftLabel", "", "bottomLabel", bottomLabel(vod), "hits", num(vod.get("hits")));
    }

    private List<Object> commons(List<Map<String, Object>> vods) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> vod : vods) {
            out.add(common(vod));
        }
        return out;
    }

    private List<Object> episodeItems(Map<String, Object> vod, Map<String, Object> source, String base) {
        List<Object> out = new ArrayList<>();
        List<Object> titles = list(source.get("episodes"));
        String siteId = str(source.get("siteId"));
        for (int i = 0; i < titles.size(); i++) {
            out.add(map("id", siteId + "_" + (i + 1), "siteId", siteId, "title", titles.get(i), "index", i + 1,
                    "open", true, "episodeVodId", vod.get("id"), "siteName", source.get("name"),
                    "playUrls", playUrlList(vod, siteId, i + 1, base)));
        }
        return out;
    }

    private List<Object> playUrlList(Map<String, Object> vod, String siteId, int index, String base) {
        String url = base + "/media/" + vod.get("id") + "/" + siteId + "/" + index;
        return Arrays.asList(map("name", "标清", "url", url + ".wav", "isSelected", true),
                map("name", "高清", "url", url + "-hd.wav", "isSelected", false));
    }

    private Map<String, Object> source(Map<String, Object> vod, String siteId) {
        List<Object> sources = list(vod.get("sources"));
        for (Object s : sources) {
            if (str(obj(s).get("siteId")).equals(siteId)) {
                return obj(s);
            }
        }
        return obj(sources.get(0));
    }

    private Map<String, Object> episode(Map<String, Object> vod, String siteId, String episodeId) {
        for (Object e : episodeItems(vod, source(vod, siteId), "")) {
            if (str(obj(e).get("id")).equals(episodeId)) {
                return obj(e);
            }
        }
        return null;
    }

    private Reply detail(Call c) {
        Map<String, Object> vod = vod(c.q.get("vodId"));
        if (vod == null) {
            return missing("影片不存在");
        }
        Map<String, Object> detail = common(vod);
        List<Object> sources = new ArrayList<>();
        List<Object> list = list(vod.get("sources"));
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> s = obj(list.get(i));
            List<Object> episodes = episodeItems(vod, s, c.base);
            sources.add(map("siteId", s.get("siteId"), "isSelf", true, "episodeVodId", vod.get("id"),
                    "name", s.get("name"), "tips", "", "selected", i == 0, "total", episodes.size(), "list", episodes,
                    "sort", i + 1, "redirect", false, "needLogin", num(s.get("needLogin")), "canDownload", 0, "tag", i == 0 ? "免费" : "",
                    "isBan", false, "disableSitesTip", "", "needAccelerate", 0));
        }
        detail.put("channelName", channelName(str(vod.get("channelId"))));
        detail.put("premiereDate", vod.get("premiereDate"));
        detail.put("score", vod.get("score"));
        detail.put("scoreText", vod.get("score"));
        detail.put("playCount", num(vod.get("hits")));
        detail.put("playSources", sources);
        detail.put("ads", Arrays.asList(map("id", "vodStart", "duration", 0, "canClose", true, "items", Collections.emptyList()),
                map("id", "vodPause", "duration", 0, "canClose", true, "items", Collections.emptyList())));
        detail.put("isFavor", c.user != null && c.user.favours.contains(str(vod.get("id"))));
        return ok(detail);
    }

    private Reply vodState(Call c) {
        String vodId = str(c.q.get("vodId"));
        Map<String, Object> last = c.user.history.get(vodId);
        Map<String, Object> lastPlay = last == null ? map() : map("siteId", last.get("siteId"),
                "episodeId", last.get("episodeId"), "episodeIndex", last.get("episodeIndex"),
                "playTime", last.get("playTime"), "playProgress", last.get("playProgress"));
        // A video's sources may be closed to this viewer's region, with the server's tip.
        Map<String, Object> vod = vod(vodId);
        return ok(map("isFavor", c.user.favours.contains(vodId), "lastPlay", lastPlay, "subscribeData", null,
                "disableSites", vod == null ? Collections.emptyList() : list(vod.get("disableSites")),
                "disableSitesTip", vod == null ? "" : str(vod.get("disableSitesTip"))));
    }

    private Reply episodes(Call c) {
        Map<String, Object> vod = vod(c.q.get("vodId"));
        return vod == null ? missing("影片不存在") : ok(episodeItems(vod, source(vod, c.q.get("siteId")), c.base));
    }

    private Reply playUrls(Call c) {
        Map<String, Object> vod = vod(c.q.get("vodId"));
        Map<String, Object> episode = vod == null ? null : episode(vod, c.q.get("siteId"), c.q.get("episodeId"));
        if (episode == null) {
            return ok(Collections.emptyList(), 404, "剧集不存在");
        }
        return ok(playUrlList(vod, str(episode.get("siteId")), (int) num(episode.get("index")), c.base));
    }

    /** Block 10003: more of the video's channel; 10007: what is searched most. */
    private Reply streamViews(Call c) {
        List<Object> blocks = new ArrayList<>();
        String blockId = str(c.q.get("blockId"));
        if (blockId.equals("10003") || blockId.equals("10007")) {
            Map<String, Object> vod = vod(c.q.get("vodId"));
            String channel = vod != null ? str(vod.get("channelId")) : str(c.q.get("channelId"));
            List<Object> data = new ArrayList<>();
            for (Map<String, Object> v : sorted(channelVods(blockId.equals("10003") ? channel : ""), "hits")) {
                if (vod == null || v != vod) {
                    data.add(leaf("vod1", v));
                }
            }
            blocks.add(map("_vod", "section", "header", map("title", blockId.equals("10003") ? "相关推荐" : "热门搜索"),
                    "data", data.subList(0, Math.min(data.size(), PAGE_SIZE))));
        }
        return ok(map("blocks", blocks));
    }

    private Reply channelList(Call c) {
        Map<String, String> q = c.q;
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> vod : channelVods(q.get("channelId"))) {
            if (matches(list(vod.get("category")), q.get("category")) && matches(vod.get("area"), q.get("area"))
                    && matches(vod.get("language"), q.get("language")) && yearMatches(vod, q.get("year"))) {
                found.add(vod);
            }
        }
        String sort = str(q.get("sort"));
        found = sorted(found, sort.equals("1") ? "premiereDate" : sort.equals("2") ? "score" : "hits");
        // The channel library reads its total as a number of pages.
        Map<String, Object> page = page(commons(found), q.get("next"), false);
        page.put("total", (found.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return ok(page);
    }

    private static boolean matches(Object value, String wanted) {
        if (wanted == null || wanted.isEmpty() || wanted.equals("0")) {
            return true;
        }
        return value instanceof List ? ((List<?>) value).contains(wanted) : wanted.equals(value);
    }

    /** A year, a span "from-to", or "9999" for what premieres after today. */
    private static boolean yearMatches(Map<String, Object> vod, String wanted) {
        if (wanted == null || wanted.isEmpty() || wanted.equals("0")) {
            return true;
        }
        if (wanted.equals("9999")) {
            return str(vod.get("premiereDate")).compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date())) > 0;
        }
        String[] span = wanted.split("-", 2);
        long year = num(vod.get("year"));
        return year >= num(span[0]) && year <= num(span.length > 1 ? span[1] : span[0]);
    }

    /** A ranking orders its channel's videos (all videos without a channel) by its measure. */
    private Reply ranking(Call c) {
        Map<String, Object> ranking = null;
        for (Object r : list(cat.get("rankings"))) {
            if (str(obj(r).get("id")).equals(c.q.get("rankingId"))) {
                ranking = obj(r);
            }
        }
        if (ranking == null) {
            return ok(map("items", Collections.emptyList(), "next", "", "total", 0));
        }
        String by = str(ranking.get("by"));
        List<Map<String, Object>> vods = sorted(channelVods(str(ranking.get("channelId"))), by);
        List<Object> items = new ArrayList<>();
        for (int i = 0; i < vods.size(); i++) {
            Map<String, Object> item = common(vods.get(i));
            item.put("rankIndex", i + 1);
            item.put("rankText", by.equals("hits") ? "热度 " + vods.get(i).get("hits")
                    : by.equals("score") ? "评分 " + vods.get(i).get("score") : str(vods.get(i).get("premiereDate")));
            items.add(item);
        }
        return ok(page(items, c.q.get("next"), true));
    }

    /** The keyword is looked for in titles, actors and directors, ignoring case. */
    private Reply search(Call c) {
        String k = str(c.q.get("k")).trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> found = new ArrayList<>();
        if (!k.isEmpty()) {
            for (Map<String, Object> vod : channelVods("")) {
                String text = (vod.get("title") + " " + vod.get("actors") + " " + vod.get("directors")).toLowerCase(Locale.ROOT);
                if (text.contains(k)) {
                    found.add(vod);
                }
            }
        }
        return ok(page(commons(sorted(found, "hits")), c.q.get("next"), true));
    }

    private Reply hotWords() {
        List<Object> words = new ArrayList<>();
        for (Object w : list(cat.get("hotWords"))) {
            words.add(map("text", w, "sort", words.size() + 1, "isHot", words.size() < 3));
        }
        return ok(map("keywords", words, "showRefresh", false));
    }

    private Reply topicTabs(Call c) {
        List<Object> ids = list(obj(cat.get("topicCategories")).get(c.q.get("topicCategoryId")));
        String selected = str(c.q.get("specialTopicId"));
        List<Object> tabs = new ArrayList<>();
        for (Object o : list(cat.get("topics"))) {
            Map<String, Object> topic = obj(o);
            if (ids.isEmpty() || ids.contains(topic.get("id"))) {
                tabs.add(map("specialTopicId", topic.get("id"), "title", topic.get("title"), "subTitle", topic.get("subTitle"),
                        "isSelected", selected.isEmpty() ? tabs.isEmpty() : selected.equals(topic.get("id"))));
            }
        }
        return ok(tabs);
    }

    private Reply topicVods(Call c) {
        for (Object o : list(cat.get("topics"))) {
            if (str(obj(o).get("id")).equals(c.q.get("specialTopicId"))) {
                List<Map<String, Object>> vods = new ArrayList<>();
                for (Object id : list(obj(o).get("vods"))) {
                    vods.add(vod(str(id)));
                }
                return ok(page(commons(vods), c.q.get("next"), false));
            }
        }
        return ok(map("items", Collections.emptyList(), "next", ""));
    }

    /** Videos of the year, newest first, one row a month; an ad row follows the first month. */
    private Reply release(Call c) {
        String year = str(c.q.get("year"));
        Map<String, List<Object>> months = new LinkedHashMap<>();
        for (Map<String, Object> vod : sorted(channelVods(""), "premiereDate")) {
            if (yearMatches(vod, year)) {
                String date = str(vod.get("premiereDate"));
                String month = date.substring(0, 4) + "年" + date.substring(5, 7) + "月";
                months.computeIfAbsent(month, m -> new ArrayList<>()).add(leaf("line1", vod));
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Map.Entry<String, List<Object>> e : months.entrySet()) {
            rows.add(map("_vod", "line", "index", rows.size(), "isRefresh", false, "header", map("title", e.getKey()), "data", e.getValue()));
            if (rows.size() == 1 && cat.get("releaseAdPlace") != null) {
                rows.add(map("_vod", "line_ad1", "data", cat.get("releaseAdPlace")));
            }
        }
        return ok(rowPage(rows, c.q.get("next")));
    }

    private Reply timeline(Call c) {
        for (Object o : list(cat.get("timelines"))) {
            if (str(obj(o).get("id")).equals(c.q.get("timelineId"))) {
                List<Object> rows = new ArrayList<>();
                for (Object r : list(obj(o).get("rows"))) {
                    List<Object> data = leaves(map("vods", obj(r).get("vods"), "more", obj(r).get("more")), "line1");
                    rows.add(map("_vod", "line", "index", rows.size(), "isRefresh", false,
                            "header", map("title", obj(r).get("title")), "data", data));
                }
                return ok(rowPage(rows, c.q.get("next")));
            }
        }
        return ok(map("items", Collections.emptyList(), "next", ""));
    }

    private Map<String, Object> page(List<Object> items, String next, boolean total) {
        int from = (int) Math.max(0, num(next));
        int to = Math.min(items.size(), from + PAGE_SIZE);
        Map<String, Object> page = map("items", items.subList(Math.min(from, to), to), "next", to < items.size() ? String.valueOf(to) : "");
        if (total) {
            page.put("total", items.size());
        }
        return page;
    }

    private Map<String, Object> rowPage(List<Object> rows, String next) {
        int from = (int) Math.max(0, num(next));
        int to = Math.min(rows.size(), from + ROWS_PER_PAGE);
        return map("items", rows.subList(Math.min(from, to), to), "next", to < rows.size() ? String.valueOf(to) : "");
    }

    // ---- favourites and history

    private Reply favor(Call c) {
        if (!c.user.signedIn) {
            return error(403, 40403, "请先登录");
        }
        String vodId = str(c.q.get("vodId"));
        if (vod(vodId) == null) {
            return ok(false, 404, "影片不存在");
        }
        boolean favoured = !c.user.favours.remove(vodId);
        if (favoured) {
            c.user.favours.add(vodId);
        }
        return ok(favoured);
    }

    private Reply library(Call c) {
        if (!c.user.signedIn) {
            return error(403, 40403, "请先登录");
        }
        List<Map<String, Object>> vods = new ArrayList<>();
        for (String id : c.user.favours) {
            vods.add(0, vod(id));
        }
        return ok(commons(vods));
    }

    private Reply unfavor(Call c) {
        if (!c.user.signedIn) {
            return error(403, 40403, "请先登录");
        }
        c.user.favours.removeAll(Arrays.asList(str(c.q.get("vodIds")).split(",")));
        return ok(true);
    }

    /** A play report is where history comes from: the latest play of each video, newest first. */
    private Reply playLog(Call c) {
        Map<String, String> q = c.q;
        String vodId = str(q.get("vodId"));
        if (vod(vodId) == null) {
            return ok(false);
        }
        c.user.history.remove(vodId);
        c.user.history.put(vodId, map("siteId", str(q.get("siteId")), "episodeId", str(q.get("episodeId")),
                "episodeIndex", num(q.get("episodeIndex")), "episodeTitle", str(q.get("episodeTitle")),
                "playTime", num(q.get("lastPlayTime")), "playProgress", num(q.get("playProgress")),
                "at", System.currentTimeMillis()));
        return ok(true);
    }

    private Reply histories(Call c) {
        long limit = num(c.q.get("limit"));
        List<String> ids = new ArrayList<>(c.user.history.keySet());
        Collections.reverse(ids);
        List<Object> items = new ArrayList<>();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        for (String id : ids) {
            if (limit > 0 && items.size() >= limit) {
                break;
            }
            Map<String, Object> last = c.user.history.get(id);
            Map<String, Object> item = common(vod(id));
            item.put("lastEpisodeTitle", last.get("episodeTitle"));
            item.put("lastPlayTitle", last.get("episodeTitle"));
            item.put("playProgress", last.get("playProgress"));
            item.put("playProgressText", "观看至" + last.get("playProgress") + "%");
            item.put("lastPlayAt", last.get("at"));
            item.put("lastPlayAtText", format.format(new Date((Long) last.get("at"))));
            items.add(item);
        }
        return ok(items);
    }

    private Reply removeHistories(Call c) {
        for (String id : str(c.q.get("vodIds")).split(",")) {
            c.user.history.remove(id);
        }
        return ok(true);
    }

    // ---- messages and articles

    private List<Map<String, Object>> messageList() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(cat.get("messages"))) {
            out.add(obj(o));
        }
        out.sort(Comparator.comparingLong((Map<String, Object> m) -> num(m.get("createdAt"))).reversed());
        return out;
    }

    private Reply messages(Call c) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        List<Object> items = new ArrayList<>();
        for (Map<String, Object> m : messageList()) {
            items.add(map("id", m.get("id"), "title", m.get("title"), "content", m.get("content"),
                    "createdAt", m.get("createdAt"), "createdAtText", format.format(new Date(num(m.get("createdAt")))),
                    "iconPath", "img/msg/icon.png", "iconGroup", "g1", "type", 0,
                    "isRead", c.user.read.contains(str(m.get("id"))), "url", m.get("url")));
        }
        Map<String, Object> page = page(items, c.q.get("next"), false);
        return ok(page);
    }

    private Reply markRead(Call c, boolean all) {
        Map<String, Object> body;
        try {
            body = obj(normalize(json.fromJson(new String(c.body, StandardCharsets.UTF_8))));
        } catch (IOException e) {
            return ok(false, 400, "请求格式错误");
        }
        for (Map<String, Object> m : messageList()) {
            String id = str(m.get("id"));
            if (all || Arrays.asList(str(body.get("ids")).split(",")).contains(id)) {
                c.user.read.add(id);
            }
        }
        return ok(true);
    }

    private Reply unreadCount(User user) {
        int total = messageList().size();
        int read = 0;
        for (Map<String, Object> m : messageList()) {
            read += user.read.contains(str(m.get("id"))) ? 1 : 0;
        }
        return ok(map("system", total - read, "systemTotal", total, "interactive", 0, "interactiveTotal", 0));
    }

    private Reply articleCategories(Call c) {
        List<Object> out = new ArrayList<>();
        for (Object o : list(obj(cat.get("articleCategories")).get(c.q.get("cateId")))) {
            out.add(map("id", obj(o).get("id"), "extId", "", "title", obj(o).get("title"), "isSelected", out.isEmpty()));
        }
        return ok(out);
    }

    private Reply articleDetail(Call c) {
        String id = str(c.q.get("articleId"));
        String extId = str(c.q.get("extId"));
        for (Object o : list(cat.get("articles"))) {
            Map<String, Object> a = obj(o);
            if (id.isEmpty() ? !extId.isEmpty() && extId.equals(a.get("extId")) : id.equals(a.get("id"))) {
                return ok(map("title", a.get("title"), "content", a.get("content"),
                        "qrcodeList", a.get("qrcodeList") == null ? Collections.emptyList() : a.get("qrcodeList")));
            }
        }
        return missing("文章不存在");
    }

    // ---- replies

    private static Reply ok(Object data) {
        return ok(data, 200, "");
    }

    private static Reply ok(Object data, int code, String message) {
        Reply reply = new Reply();
        reply.body = map("code", code, "message", message, "data", data);
        return reply;
    }

    /** An envelope without data, for what doesn't exist; still HTTP 200 so cached paths don't fail. */
    private static Reply missing(String message) {
        Reply reply = new Reply();
        reply.body = map("code", 404, "message", message);
        return reply;
    }

    private static Reply bare(Object body) {
        Reply reply = new Reply();
        reply.body = body;
        return reply;
    }

    private static Reply error(int status, int code, String message) {
        Reply reply = new Reply();
        reply.status = status;
        reply.body = map("code", code, "message", message);
        return reply;
    }

    private static Reply plain(Object body) {
        Reply reply = bare(body);
        reply.plain = true;
        return reply;
    }

    private static Reply text(String text) {
        Reply reply = new Reply();
        reply.bytes = text.getBytes(StandardCharsets.UTF_8);
        reply.type = "text/plain; charset=utf-8";
        return reply;
    }

    private static Reply notFound() {
        Reply reply = text("not found");
        reply.status = 404;
        return reply;
    }

    /** Whole body, or the single byte range asked for ("bytes=a-" or "bytes=a-b"). */
    private static Reply ranged(byte[] bytes, String type, String range) {
        Reply reply = new Reply();
        reply.type = type;
        reply.bytes = bytes;
        if (range != null && range.startsWith("bytes=")) {
            String[] ends = range.substring(6).split("-", 2);
            int from = Integer.parseInt(ends[0].trim());
            int to = ends.length > 1 && !ends[1].trim().isEmpty() ? Math.min(bytes.length - 1, Integer.parseInt(ends[1].trim())) : bytes.length - 1;
            if (from > to) {
                reply.status = 416;
                reply.bytes = null;
                return reply;
            }
            reply.status = 206;
            reply.bytes = Arrays.copyOfRange(bytes, from, to + 1);
            reply.contentRange = "bytes " + from + "-" + to + "/" + bytes.length;
        }
        return reply;
    }

    // ---- generated media

    /** A small solid PNG whose colour follows the path; group g2's images are XORed with its index. */
    private static Reply image(String path) {
        int rgb = path.hashCode() & 0x7f7f7f | 0x303030;
        int w = 16, h = 9;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + w * 3);
            for (int x = 0; x < w; x++) {
                raw[row + 1 + x * 3] = (byte) (rgb >> 16);
                raw[row + 2 + x * 3] = (byte) (rgb >> 8);
                raw[row + 3 + x * 3] = (byte) rgb;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        byte[] buffer = new byte[raw.length + 64];
        byte[] idat = Arrays.copyOf(buffer, deflater.deflate(buffer));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        chunk(png, "IHDR", new byte[]{0, 0, 0, (byte) w, 0, 0, 0, (byte) h, 8, 2, 0, 0, 0});
        chunk(png, "IDAT", idat);
        chunk(png, "IEND", new byte[0]);
        Reply reply = new Reply();
        reply.type = "image/png";
        reply.bytes = path.startsWith("g2/") ? xor(png.toByteArray(), new byte[]{G2_INDEX}) : png.toByteArray();
        return reply;
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] head = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(head);
        crc.update(data);
        writeInt(out, data.length);
        out.write(head, 0, 4);
        out.write(data, 0, data.length);
        writeInt(out, (int) crc.getValue());
    }

    /** Silent 8 kHz mono 8-bit WAV of the given length, played in place of a video. */
    private static byte[] silentWav(int seconds) {
        int rate = 8000;
        int size = rate * seconds;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("RIFF".getBytes(StandardCharsets.US_ASCII), 0, 4);
        writeIntLe(out, 36 + size);
        out.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII), 0, 8);
        writeIntLe(out, 16);
        writeIntLe(out, 1 | 1 << 16);
        writeIntLe(out, rate);
        writeIntLe(out, rate);
        writeIntLe(out, 1 | 8 << 16);
        out.write("data".getBytes(StandardCharsets.US_ASCII), 0, 4);
        writeIntLe(out, size);
        byte[] silence = new byte[size];
        Arrays.fill(silence, (byte) 0x80);
        out.write(silence, 0, size);
        return out.toByteArray();
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static void writeIntLe(ByteArrayOutputStream out, int v) {
        out.write(v);
        out.write(v >>> 8);
        out.write(v >>> 16);
        out.write(v >>> 24);
    }

    // ---- JSON, bytes and numbers

    static byte[] xor(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        return toHex(b);
    }

    private static String md5Hex(byte[] data) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(data));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            try {
                out.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            } catch (IOException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return out;
    }

    /** Moshi reads every number as Double; whole ones become Long so they are written without ".0". */
    private static Object normalize(Object value) {
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            return ((Double) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.put(String.valueOf(e.getKey()), normalize(e.getValue()));
            }
            return out;
        }
        if (value instanceof List) {
            List<Object> out = new ArrayList<>();
            for (Object o : (List<?>) value) {
                out.add(normalize(o));
            }
            return out;
        }
        return value;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            out.put((String) kv[i], kv[i + 1]);
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> obj(Object o) {
        return o == null ? Collections.emptyMap() : (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object o) {
        return o == null ? Collections.emptyList() : (List<Object>) o;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    private static long num(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return o == null ? 0 : (long) Double.parseDouble(String.valueOf(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Starts the server: StubServer [port] [--plain]; port 0 takes any free port. */
    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        int port = 8080;
        for (String arg : args) {
            if (arg.equals("--plain")) {
                server.setEncoded(false);
            } else {
                port = Integer.parseInt(arg);
            }
        }
        port = server.start(port);
        System.out.println("StubServer listening on http://127.0.0.1:" + port);
    }
}
