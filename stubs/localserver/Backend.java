/*
 * Part of the local stand-in server (see LocalServer): the app's own backend,
 * https://api.example/zmfy/api/... (remote.UserApi, TaskApi, PayApi, VoiceReportApi). Users are
 * created by a WeChat or QQ login and found by the "token" request header; a new user is not a
 * member and has some free uses and voice time. Invite and gift codes, daily tasks, API keys,
 * products, the offered app version and the reports are kept in memory; WeChat and Alipay orders
 * are made and signed, and an order counts as paid only when Alipay reports it on the order's
 * notify_url (which no stand-in here does: the Alipay stand-in answers unpaid). Every answer is an
 * HttpResult envelope: code 0 with data, or a code and msg (401: not logged in).
 */
package localserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.time.Clock;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Backend {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String WX_MCH_ID = "1900000109";
    private static final String ALIPAY_APP_ID = "2021000000000001";
    /** The JSON names of ApiKeyVO's keys, each answered with a test key. */
    private static final String[] KEY_NAMES = {"aiOcrKey", "aiOcrSecret", "content", "appId", "key6", "key7", "splashAdKey",
            "freeMicrosoftKey", "googleKey", "microsoftKey", "rapidAiKey", "rapidAibitKey", "rapidDeepKey", "rapidDevKey", "key4",
            "rapidJustMobitKey", "key5", "rapidMohammedbitKey", "key3", "rapidNlpKey", "rapidPlusKey", "rapidUnderGroundKey",
            "webSitePlus", "youDaoAppId", "youDaoAppSecret"};
    private static final SecureRandom RANDOM = new SecureRandom();

    private static final Clock clock = Clock.systemDefaultZone();
    static int newUserUses;
    static long newUserVoiceSeconds;
    static int inviteReward;
    static final Map<String, Integer> giftCodes = new LinkedHashMap<>();
    private static final List<User> users = new ArrayList<>();
    private static final List<Product> products = new ArrayList<>();
    private static final List<Task> tasks = new ArrayList<>();
    private static final List<String> reports = new ArrayList<>();
    private static final JsonObject keys = new JsonObject();
    private static final JsonObject version = new JsonObject();
    private static String wxPayKey;
    private static KeyPair alipayKey;
    private static int userCount;
    private static int orderCount;
    /** Alipay orders not yet paid, by out_trade_no: the user and the product. */
    private static final Map<String, Object[]> alipayOrders = new HashMap<>();

    static {
        reset();
    }

    private Backend() {
    }

    /** A user as PhoneUser reads it; the transient fields stay on the server. */
    static final class User {
        String id;
        String objectId;
        String nickName;
        String iconurl;
        String phone;
        boolean expire;
        long date;
        long voiceDuration;
        int totalTimes;
        String invite;
        String inviteEd;
        transient String token;
        transient final Set<String> logins = new HashSet<>();
        transient final Set<String> giftsUsed = new HashSet<>();
        transient final Map<Long, LocalDate> tasksDone = new HashMap<>();
    }

    /** A product as PayVO reads it. */
    static final class Product {
        Long prodId;
        String prodName;
        String code;
        int originalPrice;
        float discount;
        int firstTag;
        int price;
        long id;
        String alipayOnly;
        transient int type;
    }

    /** A daily task as DayVO reads it; state is filled per user. */
    static final class Task {
        long id;
        String name;
        String content;
        int num;
        String type;
        String down_url;
        boolean state;
    }

    static synchronized void reset() {
        newUserUses = 5;
        newUserVoiceSeconds = 600;
        inviteReward = 3;
        giftCodes.clear();
        users.clear();
        reports.clear();
        userCount = 0;
        orderCount = 0;
        alipayOrders.clear();
        for (String name : KEY_NAMES) {
            keys.addProperty(name, "test-" + name + "-" + hex(4));
        }
        wxPayKey = hex(16);
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            alipayKey = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        setAppVersion(1, "", false);
        products.clear();
        addProduct(1, 101, "1 month", 1800);
        addProduct(1, 102, "12 months", 12800);
        addProduct(2, 201, "10 hours", 1000);
        addProduct(2, 202, "50 hours", 4000);
        products.get(0).firstTag = 1;
        products.get(0).originalPrice = 3000;
        products.get(1).originalPrice = 36000;
        tasks.clear();
        addTask(1, "Daily sign-in", "Sign in once a day", 1, "7", "https://www.vendor.example/app-download.html");
        addTask(2, "Share the app", "Share the app with a friend", 2, "3", "");
        addTask(3, "Rate the app", "Give the app five stars in the store", 1, "6", "");
        addTask(4, "Try our reader app", "Install the reader app", 1, "2", "com.vendor.example.reader");
    }

    static synchronized void setAppVersion(int versionCode, String content, boolean force) {
        version.addProperty("versionCode", versionCode);
        version.addProperty("content", content);
        version.addProperty("url", "https://www.vendor.example/app-download.html");
        version.addProperty("force", force);
    }

    static synchronized void addProduct(int type, long id, String name, int priceFen) {
        Product p = new Product();
        p.type = type;
        p.id = id;
        p.prodId = id;
        p.prodName = name;
        p.code = "P" + id;
        p.price = priceFen;
        p.originalPrice = priceFen;
        p.alipayOnly = "no";
        products.add(p);
    }

    static synchronized void addTask(long id, String name, String content, int reward, String type, String downUrl) {
        Task t = new Task();
        t.id = id;
        t.name = name;
        t.content = content;
        t.num = reward;
        t.type = type;
        t.down_url = downUrl;
        tasks.add(t);
    }

    static synchronized List<String> reports() {
        return new ArrayList<>(reports);
    }

    static synchronized LocalServer.Res handle(LocalServer.Req r) {
        if (!r.path.startsWith("zmfy/api/")) {
            return null;
        }
        String endpoint = r.path.substring("zmfy/api/".length());
        JsonObject body = r.json();
        switch (endpoint) {
            case "user/loginByOther":
                return loginByThirdParty(body);
            case "user/loginByObjectId":
                return loginByObjectId(body);
            case "config/tripartite/getAllAccounts": {
                JsonObject accounts = new JsonObject();
                accounts.addProperty("wxAppId", WX_APP_ID);
                accounts.addProperty("qqAppId", QQ_APP_ID);
                return ok(accounts);
            }
            case "app/versionUpdate":
                return ok(version);
            case "voice/report":
                reports.add(LocalServer.GSON.toJson(r.query));
                return ok(new JsonObject());
            case "new/report":
                reports.add(body.toString());
                return ok(new JsonObject());
            case "alipay/notify":
                return alipayNotify(r.query("out_trade_no"), r.query("trade_status"));
            default:
                break;
        }
        User u = userByToken(r.header("token"));
        if (u == null) {
            return fail(401, "Please log in first");
        }
        switch (endpoint) {
            case "user/login":
            case "user/info":
                return loginResult(u);
            case "user/bind":
                return bind(u, body);
            case "user/cancelUser":
                users.remove(u);
                return ok(null);
            case "environment/getAllKey": {
                JsonObject answer = keys.deepCopy();
                answer.addProperty("appSign", System.getProperty("mg.appSign", ""));
                return ok(answer);
            }
            case "ad/active":
                return ok(null);
            case "user/useInviteCode":
                return useInviteCode(u, r.query("code").trim());
            case "user/benefit/bind":
                return bindGiftCode(u, str(body, "code").trim());
            case "prod/list": {
                List<Product> list = new ArrayList<>();
                for (Product p : products) {
                    if (String.valueOf(p.type).equals(r.query("type"))) {
                        list.add(p);
                    }
                }
                return ok(list);
            }
            case "wechat/createOrder":
                return wechatOrder(u, product(r.query("id")));
            case "alipay/createOrder":
                return alipayOrder(u, product(r.query("id")));
            case "task/list":
                return taskList(u);
            case "task/addTaskRecord":
                return finishTask(u, body.has("id") ? body.get("id").getAsLong() : -1);
            default:
                return null;
        }
    }

    // ---- users ----

    private static LocalServer.Res loginByThirdParty(JsonObject body) {
        String login = loginKey(body);
        if (login == null) {
            return fail(400, "Login failed: the account id is missing");
        }
        User u = userByLogin(login);
        if (u == null) {
            u = new User();
            u.id = String.valueOf(++userCount);
            u.objectId = hex(12);
            u.invite = newInviteCode();
            u.totalTimes = newUserUses;
            u.voiceDuration = newUserVoiceSeconds;
            u.logins.add(login);
            users.add(u);
        }
        if (!str(body, "nickName").isEmpty()) {
            u.nickName = str(body, "nickName");
        }
        if (!str(body, "iconUrl").isEmpty()) {
            u.iconurl = str(body, "iconUrl");
        }
        u.token = hex(16);
        return loginResult(u);
    }

    private static LocalServer.Res loginByObjectId(JsonObject body) {
        for (User u : users) {
            if (u.objectId.equals(str(body, "objectId"))) {
                u.token = hex(16);
                return loginResult(u);
            }
        }
        return fail(400, "The user does not exist");
    }

    private static LocalServer.Res bind(User u, JsonObject body) {
        String login = loginKey(body);
        if (login == null) {
            return fail(400, "Binding failed: the account id is missing");
        }
        User owner = userByLogin(login);
        if (owner != null && owner != u) {
            return fail(400, "This account is already bound to another user");
        }
        u.logins.add(login);
        return loginResult(u);
    }

    /** "wx:<id>" or "qq:<id>", the union id when there is one, else the open id. */
    private static String loginKey(JsonObject body) {
        String type = str(body, "loginType");
        boolean qq = "qq".equals(type);
        String union = str(body, qq ? "qqUnionId" : "unionId");
        String id = union.isEmpty() ? str(body, qq ? "qqOpenId" : "openId") : union;
        return type.isEmpty() || id.isEmpty() ? null : type + ":" + id;
    }

    private static User userByToken(String token) {
        for (User u : users) {
            if (!token.isEmpty() && token.equals(u.token)) {
                return u;
            }
        }
        return null;
    }

    private static User userByLogin(String login) {
        for (User u : users) {
            if (u.logins.contains(login)) {
                return u;
            }
        }
        return null;
    }

    private static JsonElement view(User u) {
        u.expire = u.date > clock.millis();
        return LocalServer.GSON.toJsonTree(u);
    }

    private static LocalServer.Res loginResult(User u) {
        JsonObject result = new JsonObject();
        result.addProperty("token", u.token);
        result.add("user", view(u));
        return ok(result);
    }

    private static LocalServer.Res userResult(User u) {
        JsonObject result = new JsonObject();
        result.add("user", view(u));
        return ok(result);
    }

    private static String newInviteCode() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        while (true) {
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                code.append(alphabet.charAt(RANDOM.nextInt(alphabet.length())));
            }
            boolean taken = false;
            for (User u : users) {
                taken |= code.toString().equals(u.invite);
            }
            if (!taken) {
                return code.toString();
            }
        }
    }

    // ---- invite and gift codes ----

    private static LocalServer.Res useInviteCode(User u, String code) {
        if (code.isEmpty()) {
            return fail(400, "Please enter an invite code");
        }
        if (u.inviteEd != null && !u.inviteEd.isEmpty()) {
            return fail(400, "You have already used an invite code");
        }
        if (code.equalsIgnoreCase(u.invite)) {
            return fail(400, "You cannot use your own invite code");
        }
        User owner = null;
        for (User other : users) {
            if (code.equalsIgnoreCase(other.invite)) {
                owner = other;
            }
        }
        if (owner == null) {
            return fail(400, "The invite code does not exist");
        }
        u.inviteEd = owner.invite;
        u.totalTimes += inviteReward;
        owner.totalTimes += inviteReward;
        return userResult(u);
    }

    private static LocalServer.Res bindGiftCode(User u, String code) {
        Integer uses = giftCodes.get(code);
        if (uses == null) {
            return fail(400, "The gift code does not exist");
        }
        if (!u.giftsUsed.add(code)) {
            return fail(400, "You have already used this gift code");
        }
        u.totalTimes += uses;
        return userResult(u);
    }

    // ---- tasks ----

    private static LocalServer.Res taskList(User u) {
        LocalDate today = LocalDate.now(clock);
        List<Task> list = new ArrayList<>();
        for (Task t : tasks) {
            Task row = LocalServer.GSON.fromJson(LocalServer.GSON.toJson(t), Task.class);
            row.state = today.equals(u.tasksDone.get(t.id));
            list.add(row);
        }
        return ok(list);
    }

    private static LocalServer.Res finishTask(User u, long id) {
        for (Task t : tasks) {
            if (t.id == id) {
                LocalDate today = LocalDate.now(clock);
                if (today.equals(u.tasksDone.get(id))) {
                    return fail(400, "This task is already done today");
                }
                u.tasksDone.put(id, today);
                u.totalTimes += t.num;
                return loginResult(u);
            }
        }
        return fail(400, "The task does not exist");
    }

    // ---- orders ----

    private static Product product(String id) {
        for (Product p : products) {
            if (String.valueOf(p.id).equals(id)) {
                return p;
            }
        }
        return null;
    }

    private static String orderNo() {
        return LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + String.format("%04d", ++orderCount);
    }

    /** A WeChat Pay app order: the PayReq fields, signed as WeChat Pay signs them (MD5 with the merchant key). */
    private static LocalServer.Res wechatOrder(User u, Product p) {
        if (p == null) {
            return fail(400, "The product does not exist");
        }
        Map<String, String> fields = new java.util.TreeMap<>();
        fields.put("appid", WX_APP_ID);
        fields.put("partnerid", WX_MCH_ID);
        // WeChat Pay hands out the prepayid from its unified order call. Here it is made up from
        // "wx", the order number and the user id, so WeChat Pay itself holds no order under it.
        fields.put("prepayid", "wx" + orderNo() + u.id);
        fields.put("package", "Sign=WXPay");
        fields.put("noncestr", hex(16));
        fields.put("timestamp", String.valueOf(clock.millis() / 1000));
        StringBuilder signed = new StringBuilder();
        fields.forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
        // The sign follows WeChat Pay's app rule: fields sorted by name, joined as k=v&, then key=
        // and the key, with the MD5 hash in upper case. But the key is drawn at random in reset
        // rather than being a merchant key set with WeChat Pay.
        signed.append("key=").append(wxPayKey);
        JsonObject order = new JsonObject();
        order.addProperty("appId", fields.get("appid"));
        order.addProperty("partnerId", fields.get("partnerid"));
        order.addProperty("prepayId", fields.get("prepayid"));
        order.addProperty("packageValue", fields.get("package"));
        order.addProperty("nonceStr", fields.get("noncestr"));
        order.addProperty("timeStamp", fields.get("timestamp"));
        order.addProperty("sign", digest("MD5", signed.toString()).toUpperCase());
        return ok(order);
    }

    /** An Alipay app order string (alipay.trade.app.pay), signed RSA2 with the server's key. */
    private static LocalServer.Res alipayOrder(User u, Product p) {
        if (p == null) {
            return fail(400, "The product does not exist");
        }
        JsonObject biz = new JsonObject();
        String tradeNo = orderNo();
        alipayOrders.put(tradeNo, new Object[]{u, p});
        biz.addProperty("out_trade_no", tradeNo);
        biz.addProperty("total_amount", String.format("%d.%02d", p.price / 100, p.price % 100));
        biz.addProperty("subject", p.prodName);
        biz.addProperty("product_code", "QUICK_MSECURITY_PAY");
        biz.addProperty("passback_params", u.id);
        Map<String, String> fields = new java.util.TreeMap<>();
        fields.put("app_id", ALIPAY_APP_ID);
        fields.put("biz_content", biz.toString());
        fields.put("charset", "utf-8");
        fields.put("method", "alipay.trade.app.pay");
        fields.put("notify_url", "https://api.example/zmfy/api/alipay/notify");
        fields.put("sign_type", "RSA2");
        fields.put("timestamp", LocalDateTime.now(clock).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        fields.put("version", "1.0");
        StringBuilder content = new StringBuilder();
        StringBuilder order = new StringBuilder();
        fields.forEach((k, v) -> {
            content.append(content.length() == 0 ? "" : "&").append(k).append('=').append(v);
            order.append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)).append('&');
        });
        try {
            Signature rsa = Signature.getInstance("SHA256withRSA");
            // Alipay checks an order string's sign against the public key the app registered with
            // it. This key pair is generated in reset, so Alipay itself would not accept the sign.
            rsa.initSign(alipayKey.getPrivate());
            rsa.update(content.toString().getBytes(StandardCharsets.UTF_8));
            String sign = Base64.getEncoder().encodeToString(rsa.sign());
            order.append("sign=").append(URLEncoder.encode(sign, StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        return ok(order.toString());
    }

    /**
     * Alipay's report on an order (the notify_url of the order string): once paid, a membership
     * product adds its months to the user's membership, a voice product its hours to the voice time.
     */
    private static LocalServer.Res alipayNotify(String tradeNo, String status) {
        // Alipay signs its notify and sends more fields, such as total_amount and app_id. This
        // handler reads only out_trade_no and trade_status, and any status other than
        // TRADE_SUCCESS, or an unknown or already settled order, answers "fail".
        Object[] order = alipayOrders.get(tradeNo);
        if (order == null || !"TRADE_SUCCESS".equals(status)) {
            return new LocalServer.Res(200, "text/plain", "fail".getBytes(StandardCharsets.UTF_8));
        }
        alipayOrders.remove(tradeNo);
        User u = (User) order[0];
        Product p = (Product) order[1];
        int amount = Integer.parseInt(p.prodName.replaceAll("\\D.*", ""));
        if (p.type == 1) {
            u.date = LocalDateTime.ofInstant(Instant.ofEpochMilli(Math.max(u.date, clock.millis())), clock.getZone())
                    .plusMonths(amount).atZone(clock.getZone()).toInstant().toEpochMilli();
        } else {
            u.voiceDuration += amount * 3600L;
        }
        return new LocalServer.Res(200, "text/plain", "success".getBytes(StandardCharsets.UTF_8));
    }

    // ---- helpers ----

    private static LocalServer.Res ok(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("success", true);
        envelope.addProperty("msg", "success");
        if (data != null) {
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : LocalServer.GSON.toJsonTree(data));
        }
        return LocalServer.Res.json(envelope);
    }

    private static LocalServer.Res fail(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("success", false);
        envelope.addProperty("msg", msg);
        return LocalServer.Res.json(envelope);
    }

    private static String str(JsonObject o, String name) {
        return o.has(name) && o.get(name).isJsonPrimitive() ? o.get(name).getAsString() : "";
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x));
        }
        return s.toString();
    }

    private static String digest(String algorithm, String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte x : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", x));
            }
            return s.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
