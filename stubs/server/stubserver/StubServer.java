// Stand-in for the app's own HTTP server (ApiConstants.BASE_URL_WAP and the other hosts), which
// can't be had: a JDK HttpServer on 127.0.0.1 that the app reaches through the JVM proxy settings
// http.proxyHost / http.proxyPort. Requests arrive in absolute form and are routed by path only.
// Every reply is computed from what it holds: accounts, SMS codes, sessions by cookie, uploads,
// messages, points, the app's latest release (here), the catalogue (Catalogue) and carts, addresses and orders (Shop).
// Tests in the same JVM read and steer it through the public methods below.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class StubServer {
    static final String SESSION_COOKIE = "JSESSIONID";
    private static final Pattern RANGE = Pattern.compile("bytes=\\s*(\\d{0,9})-(\\d{0,9})\\s*");

    static final class User {
        String id, tel, password, nickname, headimgurl = "", city = "", address = "", wxId, cid;
        int point;
        final List<Map<String, Object>> news = new ArrayList<>(), points = new ArrayList<>(),
                cart = new ArrayList<>(), addresses = new ArrayList<>(), orders = new ArrayList<>();
        final Set<String> hiddenNotices = new HashSet<>();
    }

    /** Thrown by a call that needs a session and has none: answered with HTTP 401. */
    static final class NoSession extends RuntimeException {
    }

    private static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final SecureRandom random = new SecureRandom();
    final Catalogue catalogue = new Catalogue(StubServer.class.getResourceAsStream("catalogue.json"));
    final Shop shop = new Shop(this);
    final List<User> users = new ArrayList<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, User> sessions = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> fileTypes = new HashMap<>();
    private final List<String> requestLog = new ArrayList<>();
    private final List<Map<String, Object>> feedback = new ArrayList<>();
    /** The app's latest release, as api/app/version describes it; its APK is served from files. */
    private final Map<String, Object> release = new LinkedHashMap<>();
    private int sequence = 10000;
    private String nextCookie;
    private HttpServer http;

    public StubServer() {
        publishRelease(134, "1.3.4", "", false, new byte[0]);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer();
        server.start();
        System.out.println(server.port());
    }

    public synchronized void start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Not synchronized: http.stop waits for a request under way, whose handler takes this lock. */
    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    // ---- test hooks ----

    public synchronized void addUser(String tel, String password, String nickname) {
        User user = newUser(tel, password);
        if (nickname != null) user.nickname = nickname;
    }

    /** The SMS code last "sent" to this number and not yet used, or null. */
    public synchronized String smsCode(String tel) {
        return smsCodes.get(tel);
    }

    /** The push client id bound to the account (tel, or WeChat user id), or null. */
    public synchronized String pushCid(String account) {
        User user = account(account);
        return user == null ? null : user.cid;
    }

    /** A copy of the account's profile: tel, password, nickname, headimgurl, point, city, address, wxId, cid. */
    public synchronized Map<String, Object> userInfo(String account) {
        User u = account(account);
        return u == null ? null : m("tel", u.tel, "password", u.password, "nickname", u.nickname, "headimgurl", u.headimgurl,
                "point", u.point, "city", u.city, "address", u.address, "wxId", u.wxId, "cid", u.cid);
    }

    public synchronized void addNews(String account, String title, String intro) {
        news(account(account), title, intro);
    }

    /** Credits the account with points (a negative number spends them), as an order does. */
    public synchronized void addPoints(String account, int add, String orderNo) {
        points(account(account), add, orderNo);
    }

    /** The paths ("/upload/<id>/<name>") of the files uploaded so far. */
    public synchronized List<String> uploads() {
        List<String> paths = new ArrayList<>();
        for (String path : files.keySet()) if (path.startsWith("/upload/")) paths.add(path);
        return paths;
    }

    /** Makes this the latest release: api/app/version describes it and its APK is served, with Range. */
    public synchronized void publishRelease(int versionCode, String versionName, String log, boolean force, byte[] apk) {
        String path = "/download/huanghk-" + versionName + ".apk";
        files.put(path, apk);
        fileTypes.put(path, "application/vnd.android.package-archive");
        release.clear();
        release.putAll(m("updateLogs", log, "hasAffectCodess", "", "versionNames", versionName, "versionCodes", versionCode,
                "apkSizes", apk.length, "preBaselineCodes", 0, "isForceUpdates", force ? 1 : 0, "downurls", path));
    }

    /** Adds this Set-Cookie header to the next reply to an api/ call, as a balancer in front of the server might. */
    public synchronized void setCookieOnNextReply(String cookie) {
        nextCookie = cookie;
    }

    /** Ends every session, so the next call that needs one gets HTTP 401. */
    public synchronized void dropSessions() {
        sessions.clear();
    }

    /** "METHOD /path" of each request, in order. */
    public synchronized List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    /** Suggestions and complaints received, each with "kind", "tel" and the fields sent. */
    public synchronized List<Map<String, Object>> feedback() {
        return new ArrayList<>(feedback);
    }

    /** Copies of the account's cart rows: id, type, product_id, number, member_id, create_time. */
    public synchronized List<Map<String, Object>> cart(String account) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> row : account(account).cart) rows.add(new LinkedHashMap<>(row));
        return rows;
    }

    public synchronized Map<String, Object> order(String orderNo) {
        Map<String, Object> order = shop.orderByNo(orderNo);
        return order == null ? null : new LinkedHashMap<>(order);
    }

    public synchronized boolean markPaid(String orderNo) {
        return shop.markPaid(orderNo);
    }

    public synchronized boolean markShipped(String orderNo) {
        return shop.markShipped(orderNo);
    }

    public synchronized boolean markRefunded(String orderNo) {
        return shop.markRefunded(orderNo);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        String range = null;
        try {
            Req req = new Req(exchange);
            range = req.range;
            synchronized (this) {
                requestLog.add(req.method + " " + req.path);
                if (nextCookie != null && req.path.startsWith("/api/")) {
                    exchange.getResponseHeaders().add("Set-Cookie", nextCookie);
                    nextCookie = null;
                }
                Object result = route(req, exchange.getResponseHeaders());
                reply = result instanceof Reply ? (Reply) result : new Reply(200, null, json(result));
            }
        } catch (NoSession e) {
            Map<String, Object> refusal = fail("请先登录");
            refusal.put("errCode", 401);
            reply = new Reply(401, null, json(refusal));
        } catch (RuntimeException e) {
            reply = new Reply(400, null, json(fail("bad request: " + e)));
        }
        send(exchange, reply, range);
    }

    private Object route(Req req, Headers headers) {
        String path = req.path.startsWith("/") ? req.path.substring(1) : req.path;
        switch (path) {
            case "api/app/index":
                return homeIndex(req.host);
            case "api/app/line/index":
                return ok(m("data", catalogue.where(req.host, "line_info", "is_top", "Y")));
            case "api/app/line/customized":
                return ok(m("data", catalogue.customized(req.host, req)));
            case "api/app/search":
                return search(req);
            case "api/cms/service/list":
                return serviceList(req);
            case "api/app/checkTel":
                return sendCode(req.get("tel"), false);
            case "api/app/checkTel_1":
                return sendCode(req.get("tel"), true);
            case "api/app/registerTel":
                return register(req);
            case "api/app/forgetPwd":
                return forgetPassword(req);
            case "api/app/login":
                return login(req, headers);
            case "api/app/wx/login":
                return wxLogin(req, headers);
            case "api/app/get/myInfo":
                return selfInfo(need(req));
            case "api/app/update/myInfo":
                return updateInfo(req, need(req));
            case "api/app/changePwd":
                return changePassword(req, need(req));
            case "api/app/aliasBinDingFunction":
                return bindCid(req, need(req));
            case "api/cms/material/uploadMaterial":
                return upload(req);
            case "api/app/suggest":
            case "api/app/complain":
                return feedback(req, path.endsWith("suggest") ? "suggest" : "complain");
            case "api/app/get/myNews":
                return myNews(req, need(req));
            case "api/app/del/myNews":
                return deleteNews(req, need(req));
            case "api/app/version":
                Map<String, Object> latest = new LinkedHashMap<>(release);
                latest.put("downurls", "http://" + req.host + latest.get("downurls"));
                return latest;
            default:
                break;
        }
        Object reply = shop.route(path, req);
        if (reply != null) return reply;
        if (files.containsKey(req.path)) return new Reply(200, fileTypes.get(req.path), files.get(req.path));
        if (path.startsWith("img/") && path.endsWith(".png")) return new Reply(200, "image/png", png(path));
        return new Reply(404, null, json(fail("no such path: " + req.path)));
    }

    private void send(HttpExchange exchange, Reply reply, String range) throws IOException {
        byte[] body = reply.body;
        int status = reply.status, from = 0, to = body.length - 1;
        Headers headers = exchange.getResponseHeaders();
        headers.set("Content-Type", reply.type == null ? "application/json;charset=UTF-8" : reply.type);
        if (reply.type != null) headers.set("Accept-Ranges", "bytes");
        Matcher ends = RANGE.matcher(range == null ? "" : range);
        if (reply.type != null && status == 200 && ends.matches() && !(ends.group(1) + ends.group(2)).isEmpty()) {
            if (ends.group(1).isEmpty()) {
                from = Math.max(0, body.length - Integer.parseInt(ends.group(2)));
            } else {
                from = Integer.parseInt(ends.group(1));
                if (!ends.group(2).isEmpty()) to = Math.min(to, Integer.parseInt(ends.group(2)));
            }
            if (from > to) {
                headers.set("Content-Range", "bytes */" + body.length);
                status = 416;
                from = 0;
                to = -1;
            } else {
                headers.set("Content-Range", "bytes " + from + "-" + to + "/" + body.length);
                status = 206;
            }
        }
        int length = to - from + 1;
        if ("HEAD".equals(exchange.getRequestMethod())) {
            headers.set("Content-Length", String.valueOf(length));
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.sendResponseHeaders(status, length == 0 ? -1 : length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body, from, length);
        }
    }

    private byte[] json(Object value) {
        return gson.toJson(value).getBytes(StandardCharsets.UTF_8);
    }

    // ---- envelopes ----

    static Map<String, Object> m(Object... keyValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) map.put((String) keyValues[i], keyValues[i + 1]);
        return map;
    }

    static Map<String, Object> ok(Object data) {
        return m("success", true, "message", "", "errCode", 0, "data", data);
    }

    static Map<String, Object> fail(String message) {
        return m("success", false, "message", message, "errCode", 1, "data", null);
    }

    /** One page of the rows, with count, page_size, current_page and total_page. */
    static Map<String, Object> page(List<?> rows, int page, int size) {
        size = size > 0 ? size : 10;
        page = Math.max(page, 1);
        Map<String, Object> reply = ok(new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * size), Math.min(rows.size(), page * size))));
        reply.put("count", rows.size());
        reply.put("page_size", size);
        reply.put("current_page", page);
        reply.put("total_page", (rows.size() + size - 1) / size);
        return reply;
    }

    /** An envelope around a page, carrying the page's total_page too. */
    static Map<String, Object> nested(Map<String, Object> page) {
        Map<String, Object> reply = ok(page);
        reply.put("total_page", page.get("total_page"));
        return reply;
    }

    static <T> List<T> newestFirst(List<T> rows) {
        List<T> copy = new ArrayList<>(rows);
        Collections.reverse(copy);
        return copy;
    }

    // ---- state helpers ----

    String nextId() {
        return String.valueOf(++sequence);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(millis);
    }

    String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        StringBuilder text = new StringBuilder();
        for (byte b : data) text.append(String.format("%02x", b));
        return text.toString();
    }

    User need(Req req) {
        User user = sessions.get(req.cookies.get(SESSION_COOKIE));
        if (user == null) throw new NoSession();
        return user;
    }

    User userByTel(String tel) {
        for (User user : users) if (tel.equals(user.tel)) return user;
        return null;
    }

    private User account(String account) {
        for (User user : users) if (account.equals(user.tel) || account.equals(user.wxId)) return user;
        return null;
    }

    private User newUser(String tel, String password) {
        User user = new User();
        user.id = nextId();
        user.tel = tel;
        user.password = password;
        user.nickname = tel != null && tel.length() >= 4 ? "用户" + tel.substring(tel.length() - 4) : "用户" + user.id;
        users.add(user);
        return user;
    }

    void news(User user, String title, String intro) {
        user.news.add(m("id", nextId(), "title", title, "intro", intro, "create_time", time(System.currentTimeMillis())));
    }

    void points(User user, int add, String orderNo) {
        user.points.add(m("id", nextId(), "user_id", user.id, "order_no", orderNo, "add_point", add, "before_point", user.point,
                "after_point", user.point + add, "create_time", time(System.currentTimeMillis()), "sort", user.points.size() + 1));
        user.point += add;
    }

    // ---- catalogue ----

    private Object homeIndex(String host) {
        return ok(m("index_play", catalogue.where(host, "index_play", "type", "home"),
                "travel_info", Catalogue.first(catalogue.where(host, "travel_info", "is_recommend", "Y"), 3),
                "scenic_spot_info", Catalogue.first(catalogue.where(host, "scenic_spot_info", "is_recommend", "Y", "language", "Chinese"), 6),
                "tourism_info", Catalogue.first(catalogue.where(host, "tourism_product", "is_recommend", "Y", "upper_down", "Y"), 4),
                "special_info", Catalogue.first(catalogue.where(host, "special_info", "is_recommend", "Y"), 4)));
    }

    private Object search(Req req) {
        int page = req.getInt("current_page", 1), size = req.getInt("page_size", 10);
        Map<String, Object> spots = page(Catalogue.search(catalogue.where(req.host, "scenic_spot_info", "language", "Chinese"), req.get("key")), page, size);
        Map<String, Object> guides = page(Catalogue.search(catalogue.where(req.host, "travel_info"), req.get("key")), page, size);
        Map<String, Object> reply = ok(m("scenic_spot_info", spots.get("data"), "travel_info", guides.get("data")));
        reply.put("total_page", Math.max((Integer) spots.get("total_page"), (Integer) guides.get("total_page")));
        return reply;
    }

    private Object serviceList(Req req) {
        JsonObject service = new JsonParser().parse(req.get("service")).getAsJsonObject();
        String resource = String.valueOf(Catalogue.text(service, "resource_name"));
        List<JsonObject> rows = new ArrayList<>();
        if ("member_point_info".equals(resource)) {
            for (Map<String, Object> entry : newestFirst(need(req).points)) rows.add(gson.toJsonTree(entry).getAsJsonObject());
        } else if ("system_message_info".equals(resource)) {
            User user = sessions.get(req.cookies.get(SESSION_COOKIE));
            for (JsonObject notice : catalogue.where(req.host, resource)) {
                if (user == null || !user.hiddenNotices.contains(Catalogue.text(notice, "id"))) rows.add(notice);
            }
        } else if (catalogue.has(resource) && !"index_play".equals(resource)) {
            rows = catalogue.where(req.host, resource);
        } else {
            return fail("unknown resource_name: " + resource);
        }
        return page(Catalogue.query(rows, service), number(service.get("current_page"), 1), number(service.get("page_size"), 10));
    }

    private static int number(JsonElement value, int fallback) {
        try {
            return value == null ? fallback : (int) Double.parseDouble(value.getAsString());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    // ---- accounts ----

    private Object sendCode(String tel, boolean registered) {
        if (tel.isEmpty()) return fail("请输入手机号");
        if ((userByTel(tel) != null) != registered) return fail(registered ? "该手机号未注册" : "该手机号已注册");
        smsCodes.put(tel, String.format("%06d", random.nextInt(1000000)));
        return ok(null);
    }

    private boolean useCode(String tel, String code) {
        if (code.isEmpty() || !code.equals(smsCodes.get(tel))) return false;
        smsCodes.remove(tel);
        return true;
    }

    private Object register(Req req) {
        String tel = req.get("tel");
        if (tel.isEmpty() || req.get("password").isEmpty()) return fail("请输入手机号和密码");
        if (userByTel(tel) != null) return fail("该手机号已注册");
        if (!useCode(tel, req.get("auth_code"))) return fail("验证码错误");
        news(newUser(tel, req.get("password")), "注册成功", "欢迎注册，手机号" + tel);
        return ok(null);
    }

    private Object forgetPassword(Req req) {
        User user = userByTel(req.get("tel"));
        if (user == null) return fail("该手机号未注册");
        if (req.get("newPassword").isEmpty()) return fail("请输入新密码");
        if (!useCode(user.tel, req.get("auth_code"))) return fail("验证码错误");
        user.password = req.get("newPassword");
        sessions.values().removeIf(user::equals);
        return ok(null);
    }

    private Object login(Req req, Headers headers) {
        User user = userByTel(req.get("tel"));
        if (user == null || !user.password.equals(req.get("password"))) return fail("手机号或密码错误");
        return startSession(user, headers);
    }

    private Object wxLogin(Req req, Headers headers) {
        String wxId = req.get("userId");
        if (wxId.isEmpty()) return fail("微信授权失败");
        User user = null;
        for (User each : users) if (wxId.equals(each.wxId)) user = each;
        if (user == null) {
            user = newUser(null, null);
            user.wxId = wxId;
            if (!req.get("userName").isEmpty()) user.nickname = req.get("userName");
            user.headimgurl = req.get("userIcon");
            user.city = req.get("city");
        }
        return startSession(user, headers);
    }

    private Object startSession(User user, Headers headers) {
        String token = hex(16);
        sessions.put(token, user);
        headers.add("Set-Cookie", SESSION_COOKIE + "=" + token + "; Path=/; HttpOnly");
        return ok(m("nickname", user.nickname, "headimgurl", user.headimgurl, "point", user.point));
    }

    private Object selfInfo(User u) {
        return ok(m("nickname", u.nickname, "tel", u.tel, "city", u.city, "headimgurl", u.headimgurl, "address", u.address, "point", u.point));
    }

    private Object updateInfo(Req req, User user) {
        if (req.params.containsKey("tel")) {
            User owner = userByTel(req.get("tel"));
            if (req.get("tel").isEmpty() || owner != null && owner != user) return fail("该手机号不可用");
            user.tel = req.get("tel");
        }
        if (req.params.containsKey("nickname")) {
            if (req.get("nickname").isEmpty()) return fail("昵称不能为空");
            user.nickname = req.get("nickname");
        }
        if (req.params.containsKey("city")) user.city = req.get("city");
        if (req.params.containsKey("address")) user.address = req.get("address");
        if (req.params.containsKey("headimgurl")) user.headimgurl = req.get("headimgurl");
        return ok(null);
    }

    private Object changePassword(Req req, User user) {
        if (!req.get("password").equals(user.password)) return fail("原密码错误");
        if (req.get("newPassword").isEmpty()) return fail("请输入新密码");
        user.password = req.get("newPassword");
        sessions.values().removeIf(user::equals);
        return ok(null);
    }

    private Object bindCid(Req req, User user) {
        if (req.get("cid").isEmpty()) return fail("cid为空");
        user.cid = req.get("cid");
        return ok(null);
    }

    private Object upload(Req req) {
        if (req.files.isEmpty()) return fail("请选择文件");
        List<Object> stored = new ArrayList<>();
        for (Req.Part part : req.files) {
            String id = nextId(), path = "/upload/" + id + "/" + part.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            String type = URLConnection.guessContentTypeFromName(path);
            files.put(path, part.bytes);
            fileTypes.put(path, type != null ? type : part.type != null ? part.type : "application/octet-stream");
            String url = "http://" + req.host + path;
            stored.add(m("id", id, "url", url, "thumb", m("fullsize", url, "medium", url, "small", url),
                    "originalName", part.fileName, "mediaSize", part.bytes.length, "mediaType", fileTypes.get(path),
                    "createTime", time(System.currentTimeMillis())));
        }
        return ok(stored);
    }

    private Object feedback(Req req, String kind) {
        if (req.get("content").isEmpty()) return fail("请输入内容");
        User user = sessions.get(req.cookies.get(SESSION_COOKIE));
        Map<String, Object> entry = m("kind", kind, "tel", user == null ? null : user.tel);
        entry.putAll(req.params);
        feedback.add(entry);
        return ok(null);
    }

    private Object myNews(Req req, User user) {
        return nested(page(newestFirst(user.news), req.getInt("current_page", 1), req.getInt("page_size", 20)));
    }

    private Object deleteNews(Req req, User user) {
        String id = req.get("id");
        if (user.news.removeIf(item -> id.equals(item.get("id")))) return ok(null);
        if (!catalogue.where(req.host, "system_message_info", "id", id).isEmpty() && user.hiddenNotices.add(id)) return ok(null);
        return fail("消息不存在");
    }

    // ---- images: a small solid PNG, its colour taken from the name ----

    static byte[] png(String name) {
        int size = 64, rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < size; y++) {
                    deflate.write(0);
                    for (int x = 0; x < size; x++) deflate.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream file = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(file);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            new DataOutputStream(header).writeInt(size);
            new DataOutputStream(header).writeInt(size);
            header.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return file.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        byte[] typed = new byte[4 + data.length];
        System.arraycopy(type.getBytes(StandardCharsets.ISO_8859_1), 0, typed, 0, 4);
        System.arraycopy(data, 0, typed, 4, data.length);
        CRC32 crc = new CRC32();
        crc.update(typed);
        out.writeInt(data.length);
        out.write(typed);
        out.writeInt((int) crc.getValue());
    }
}
