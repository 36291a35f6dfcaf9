// Stand-in for the account servers the app calls (user, buyer, message and pay APIs, OAuth app info), in memory.
package belmevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the account servers behind the app's V2 calls (POST &lt;api&gt;/call with {"Method",
 * "Version", "SourceType", "Param"}, answered {"Code", "Message", "Json"}): the user API (/userapi), the
 * buyer API (/orderapi), site messages (/msgapi), pay (/payapi), and the OAuth app info. Accounts live in
 * memory; the session is the uid cookie (set for every host of these APIs), and a call that needs one
 * answers -6 without a live one. E-mail codes are not mailed: they are printed, and a test reads them
 * with {@link #code(String)}. No payment can be made here: every order stays unpaid.
 */
public final class AccountServer {
    /** The hosts of the APIs that share the session. */
    private static final String[] SESSION_HOSTS = {"user.tracking.example", "buyer.parcel.example", "msg.parcels.example", "pay.shipment-status.example"};
    /** Calls that need no session. */
    private static final Set<String> OPEN = Set.of("Signin", "RegEmail", "PostUser", "CheckCode", "SendResetPwdEmail", "ResetPwd",
            "UpdateDevice", "GetCodeImg", "OAuthCallback", "PostOAuthBindEmail", "GetBuyerSkuList");
    /** Plans: key, sku, trackable numbers, USD price and list price, CNY price and list price. */
    private static final Object[][] PLANS = {{1, "plan.basic.month", 100, 2.99, 3.99, 19.9, 25.9},
            {2, "plan.pro.month", 500, 9.99, 12.99, 65.0, 85.0}, {3, "plan.pro.year", 500, 89.99, 119.88, 598.0, 780.0}};
    private static final int TRACK_EMAIL_MAX = 3;

    /** An account; a test may read and change the public fields. */
    public static final class Account {
        public final String id;
        public String email, password, nickname = "", language = "en";
        public int country, limit = 40;
        /** The member level (0: not a member), answered as the account's type-40 message. */
        public int level;
        /** When the membership ends, answered as that message's expiry time. */
        public String expires = "";
        /** The account's subscriptions (UserSubscriptionModel fields); none unless a test adds them. */
        public final List<Map<String, Object>> subscriptions = new ArrayList<>();
        final Map<String, JsonObject> tracks = new LinkedHashMap<>(), orderInfos = new HashMap<>();
        final List<JsonObject> trackEmails = new ArrayList<>(), messages = new ArrayList<>();
        final Map<Integer, JsonObject> oauth = new TreeMap<>();
        boolean oldEmailChecked;

        Account(String id, String email, String password) {
            this.id = id;
            this.email = email.trim();
            this.password = password;
        }
    }

    private final StubServer server;
    private final Map<String, Account> accounts = new LinkedHashMap<>(), sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Integer> codesSent = new HashMap<>(), failedSignIns = new HashMap<>();
    private final Map<String, JsonObject> devices = new HashMap<>(), orders = new HashMap<>();
    /** OAuth clients that may ask for an account: client_id to app name. */
    public final Map<String, String> apps = new HashMap<>(Map.of("partner-app", "Partner App"));
    /** A third-party identity that signed in before it was bound to an account. */
    private JsonObject pendingOAuth;
    private int nextId = 1000;
    private long lastMessageTime;

    AccountServer(StubServer server) {
        this.server = server;
    }

    /** The code last sent to an address, or null. */
    public String code(String email) {
        synchronized (server) {
            return codes.get(key(email));
        }
    }

    public Account account(String email) {
        synchronized (server) {
            return accounts.get(key(email));
        }
    }

    /** Ends every session of the account: its next call answers -6. */
    public void endSessions(String email) {
        synchronized (server) {
            Account a = accounts.get(key(email));
            sessions.values().removeIf(s -> s == a);
        }
    }

    /** Adds a site message for the account, newer than every earlier one. */
    public void addMessage(String email, String title, String content) {
        synchronized (server) {
            long t = lastMessageTime = Math.max(System.currentTimeMillis(), lastMessageTime + 1000);
            accounts.get(key(email)).messages.add(obj("id", "M" + nextId++, "title", title, "content", content,
                    "createTime", StubServer.time(t), "state", 0, "isDel", 0));
        }
    }

    StubServer.Reply call(StubServer.Call c) {
        JsonObject body = JsonParser.parseString(c.body).getAsJsonObject();
        JsonElement param = body.get("Param");
        JsonObject p = param != null && param.isJsonObject() ? param.getAsJsonObject() : new JsonObject();
        String method = body.get("Method").getAsString();
        Account me = sessions.get(c.cookies.get("uid"));
        return server.json(me == null && !OPEN.contains(method) ? fail(-6, "Not signed in, or the session has ended") : dispatch(c, method, p, me));
    }

    private JsonObject dispatch(StubServer.Call c, String method, JsonObject p, Account me) {
        String email = str(p, "Email");
        JsonObject bad;
        switch (method) {
            // ---- user API
            case "Signin" -> {
                Account a = accounts.get(key(email));
                if (a == null) return fail(-10010105, "No account has this e-mail address");
                if (failedSignIns.getOrDefault(key(email), 0) >= 3 && !server.checkCaptcha("code1", str(p, "CaptchaCode"))) {
                    return envelope(-10010109, "Type the characters in the picture", obj("Base64", server.captchaBase64("code1")));
                }
                if (!a.password.equals(str(p, "Password"))) {
                    failedSignIns.merge(key(email), 1, Integer::sum);
                    return fail(-10010103, "The e-mail address or the password is wrong");
                }
                failedSignIns.remove(key(email));
                return signedIn(c, a);
            }
            case "GetUser" -> { return ok(model(me)); }
            case "RegEmail" -> {
                if ((bad = badEmail(email)) != null || (bad = mail(email, "code2", str(p, "Code"))) != null) return bad;
                return accounts.containsKey(key(email)) ? fail(-10010104, "This e-mail address has an account; a code was sent to it") : ok(null);
            }
            case "CheckCode" -> { return codeMatches(email, str(p, "Code")) ? ok(null) : wrongCode(); }
            case "PostUser" -> {
                if (accounts.containsKey(key(email))) return fail(-10010104, "This e-mail address has an account");
                if (!codeMatches(email, str(p, "Code"))) return wrongCode();
                if ((bad = badPassword(str(p, "Password"), str(p, "ConfirmPassword"))) != null) return bad;
                Account a = newAccount(email, str(p, "Password"));
                if (str(p, "Language") != null) a.language = str(p, "Language");
                return signedIn(c, a);
            }
            case "SendResetPwdEmail" -> {
                if (!accounts.containsKey(key(email))) return fail(-10010105, "No account has this e-mail address");
                return (bad = mail(email, "code3", str(p, "Code"))) != null ? bad : ok(null);
            }
            case "ResetPwd" -> {
                Account a = accounts.get(key(email));
                if (!codeMatches(email, str(p, "Code"))) return wrongCode();
                if ((bad = badPassword(str(p, "NewPassword"), str(p, "ConfirmPassword"))) != null) return bad;
                if (a == null && pendingOAuth == null) return fail(-10010105, "No account has this e-mail address");
                if (a == null) { // a third-party sign-in that sets up a new account for this address
                    a = newAccount(email, str(p, "NewPassword"));
                    bind(a, pendingOAuth);
                    pendingOAuth = null;
                    return signedIn(c, a);
                }
                codes.remove(key(email));
                a.password = str(p, "NewPassword");
                endSessions(a.email);
                return ok(null);
            }
            case "UpdateDevice" -> {
                p.addProperty("user", me == null ? null : me.id);
                devices.put(str(p, "FDeviceId"), p);
                return ok(null);
            }
            case "GetCodeImg" -> { return ok(obj("Base64", server.captchaBase64("code" + num(p, "CodeType")))); }
            case "SetUserInfo" -> {
                me.nickname = str(p, "Nickname");
                me.country = num(p, "Country");
                return ok(null);
            }
            case "ModifyPwd" -> {
                if (!me.password.equals(str(p, "OldPassword"))) return fail(-10010103, "The current password is wrong");
                if ((bad = badPassword(str(p, "NewPassword"), str(p, "ConfirmPassword"))) != null) return bad;
                me.password = str(p, "NewPassword");
                return ok(null);
            }
            case "SetLanguage" -> {
                me.language = str(p, "Language");
                return ok(null);
            }
            case "OAuthCallback" -> {
                JsonObject id = identity(p);
                if (id == null) return fail(-10010502, "The third-party sign-in failed");
                Account a = owner(id);
                if (a == null) {
                    pendingOAuth = id;
                    return fail(-10010503, "This third-party account has no e-mail address bound yet");
                }
                bind(a, id);
                return signedIn(c, a);
            }
            case "PostOAuthBindEmail" -> {
                if (pendingOAuth == null) return fail(-10010502, "The third-party sign-in failed");
                if (!codeMatches(email, str(p, "Code"))) return wrongCode();
                Account a = accounts.get(key(email));
                if (a == null) return fail(-10010105, "No account has this e-mail address");
                codes.remove(key(email));
                bind(a, pendingOAuth);
                pendingOAuth = null;
                return signedIn(c, a);
            }
            case "GetOAuths" -> { return ok(new ArrayList<>(me.oauth.values())); }
            case "BindOAuth" -> {
                JsonObject id = identity(p);
                if (id == null) return fail(-10010502, "The third-party sign-in failed");
                Account a = owner(id);
                if (a != null && a != me) return fail(-10010504, "This third-party account is bound to another account");
                bind(me, id);
                return ok(model(me));
            }
            case "UnbindOAuth" -> {
                me.oauth.remove(num(p, "PlatformType"));
                return ok(null);
            }
            case "SendModifyEmailCode" -> {
                String e = str(p, "e");
                if (!bool(p, "isnew")) {
                    if (!key(e).equals(key(me.email))) return fail(-10010105, "This is not the account's e-mail address");
                } else if ((bad = badEmail(e)) != null) {
                    return bad;
                } else if (accounts.containsKey(key(e))) {
                    return fail(-10010104, "This e-mail address has an account");
                } else if (!me.oldEmailChecked) {
                    return fail(-10010108, "Confirm the current e-mail address first");
                }
                return (bad = mail(e, null, null)) != null ? bad : ok(null);
            }
            case "CheckModifyEmailCode" -> {
                String e = str(p, "e");
                if (!codeMatches(e, str(p, "c"))) return wrongCode();
                codes.remove(key(e));
                if (!bool(p, "isnew")) {
                    me.oldEmailChecked = true;
                    return ok(null);
                }
                if (!me.oldEmailChecked) return fail(-10010108, "Confirm the current e-mail address first");
                accounts.remove(key(me.email));
                me.email = e.trim();
                me.oldEmailChecked = false;
                accounts.put(key(e), me);
                return ok(null);
            }
            // ---- buyer API: the account's tracked numbers, order info, e-mail tracking
            case "GetOrderByUser" -> {
                JsonArray nos = p.has("TrackNos") ? p.getAsJsonArray("TrackNos") : null;
                List<JsonObject> out = new ArrayList<>();
                if (nos == null) {
                    me.tracks.values().forEach(t -> out.add(obj("no", str(t, "no"), "ut", str(t, "ut"), "toptimestamp", t.get("toptimestamp"))));
                } else {
                    nos.forEach(n -> {
                        if (me.tracks.containsKey(n.getAsString())) out.add(withTracking(me.tracks.get(n.getAsString())));
                    });
                }
                return ok(obj("TrackInfos", out));
            }
            case "SetOrderTrackNo" -> {
                List<JsonObject> done = new ArrayList<>(), failed = new ArrayList<>();
                for (JsonElement e : array(p, "TrackInfos")) {
                    JsonObject item = e.getAsJsonObject(), old = me.tracks.get(str(item, "no"));
                    int ot = num(item, "ot"); // 1 add, 2 change, 4 delete
                    boolean activates = !bool(item, "isa") && (old == null || bool(old, "isa"));
                    if (str(item, "no") == null || ot == 2 && old == null || ot != 4 && activates && active(me) >= me.limit) {
                        failed.add(item);
                    } else if (ot == 4) {
                        me.tracks.remove(str(item, "no"));
                        done.add(old != null ? old : item);
                    } else {
                        JsonObject t = old != null ? old : obj("no", str(item, "no"), "tid", "T" + nextId++);
                        for (String k : new String[]{"rm", "w1", "w2", "ts", "isa", "isw1u", "isw2u", "tag"}) {
                            if (item.has(k)) t.add(k, item.get(k));
                        }
                        if (item.has("totop")) t.add("toptimestamp", item.get("totop"));
                        t.addProperty("ut", StubServer.time(System.currentTimeMillis()));
                        me.tracks.put(str(item, "no"), t);
                        done.add(withTracking(t));
                    }
                }
                return ok(obj("SuccessTrackInfos", done, "FailedTrackInfos", failed));
            }
            case "GetTrackLimitAmount" -> { return ok(obj("cnum", me.limit)); }
            // a tracked number without saved order info has an empty one
            case "GetOrderInfoById" -> { return ok(obj("order", me.orderInfos.getOrDefault(str(p, "tid"), obj("tid", str(p, "tid"))))); }
            case "SaveOrderInfo" -> {
                String tid = str(p, "tid");
                if (me.tracks.values().stream().noneMatch(t -> tid != null && tid.equals(str(t, "tid")))) {
                    return fail(-11010301, "No tracked number has this id");
                }
                String time = str(p, "otime");
                try {
                    // kept as the app reads order times: yyyy-MM-dd'T'HH:mm:ss, UTC
                    if (time != null) time = StubServer.time(server.gson.fromJson(p.get("otime"), Date.class).getTime()).replace(' ', 'T');
                } catch (RuntimeException unreadable) {
                    // kept as sent
                }
                me.orderInfos.put(tid, obj("tid", tid, "pt", p.get("pt"), "ptoid", str(p, "ptoid"), "opn", str(p, "opn"), "otime", time, "source", 1));
                return ok(null);
            }
            case "SendTrackEmailCode" -> {
                String e = str(p, "e");
                if ((bad = badEmail(e)) != null || (bad = trackEmailRoom(me, e)) != null || (bad = mail(e, null, null)) != null) return bad;
                return ok(null);
            }
            case "GetTrackEmail" -> { return ok(obj("maxcount", TRACK_EMAIL_MAX, "emails", me.trackEmails)); }
            case "SaveTrackEmail" -> {
                String e = str(p, "e");
                if (!codeMatches(e, str(p, "c"))) return fail(-11010403, "The code is wrong or has expired");
                if ((bad = trackEmailRoom(me, e)) != null) return bad;
                codes.remove(key(e));
                me.trackEmails.add(obj("e", e.trim(), "id", "E" + nextId++));
                return ok(null);
            }
            case "DelTrackEmail" -> {
                me.trackEmails.removeIf(m -> str(m, "id").equals(str(p, "id")));
                return ok(null);
            }
            // ---- site messages
            case "GetHasUnread" -> { return ok(unread(me) > 0); }
            case "GetUnreadCount" -> { return ok(unread(me)); }
            case "GetMsgList" -> { // newest first, older than createTime unless it is "0"; state 0 or 1 filters
                String before = str(p, "createTime");
                int count = num(p, "count"), state = num(p, "state");
                List<JsonObject> out = new ArrayList<>();
                for (int i = me.messages.size() - 1; i >= 0 && out.size() < count; i--) {
                    JsonObject m = me.messages.get(i);
                    boolean older = before == null || before.isEmpty() || before.equals("0") || str(m, "createTime").compareTo(before) < 0;
                    if (num(m, "isDel") == 0 && older && (state != 0 && state != 1 || num(m, "state") == state)) {
                        out.add(obj("id", str(m, "id"), "state", num(m, "state"), "createTime", str(m, "createTime"), "title", str(m, "title")));
                    }
                }
                return ok(out);
            }
            case "GetMsgDetailList" -> {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement id : array(p, "idList")) {
                    JsonObject m = message(me, id.getAsString());
                    if (m != null && bool(p, "markRead")) m.addProperty("state", 1);
                    out.add(m == null ? obj("id", id.getAsString(), "isDel", 1) : obj("id", str(m, "id"), "state", num(m, "state"),
                            "isDel", num(m, "isDel"), "content", str(m, "content")));
                }
                return ok(out);
            }
            case "SetMsgDelState" -> {
                for (JsonElement id : array(p, "idList")) {
                    JsonObject m = message(me, id.getAsString());
                    if (m != null) m.addProperty("isDel", 1);
                }
                return ok(null);
            }
            case "SetUnreadToRead" -> {
                String upTo = str(p, "createTime");
                me.messages.forEach(m -> {
                    if (upTo != null && str(m, "createTime").compareTo(upTo) <= 0) m.addProperty("state", 1);
                });
                return ok(null);
            }
            // ---- pay: plans, subscriptions, orders (never paid here)
            case "GetBuyerSkuList" -> {
                boolean cny = num(p, "currency") == 1;
                List<JsonObject> out = new ArrayList<>();
                for (Object[] plan : PLANS) {
                    out.add(obj("key", plan[0], "sku", plan[1], "track", plan[2], "price", plan[cny ? 5 : 3], "original", plan[cny ? 6 : 4],
                            "tag", cny ? "¥" : "$", "subscription", true, "mapCode", plan[1]));
                }
                return ok(out);
            }
            case "getUserSubscription" -> { return ok(me.subscriptions); }
            case "purchase" -> {
                JsonArray skus = array(p, "skuList");
                Object[] plan = null;
                for (Object[] candidate : PLANS) {
                    if (skus.size() == 1 && candidate[1].equals(str(skus.get(0).getAsJsonObject(), "sku"))) plan = candidate;
                }
                if (plan == null) return fail(-21030002, "No such product");
                boolean cny = num(p, "currency") == 1;
                String id = "PO" + nextId++;
                JsonObject order = obj("id", id, "name", str(skus.get(0).getAsJsonObject(), "name"), "amount", plan[cny ? 5 : 3],
                        "currency", cny ? "CNY" : "USD", "skuList", List.of(Map.of("sku", plan[1], "storeSku", plan[1])));
                orders.put(id, obj("order", order, "owner", me.id, "tag", cny ? "¥" : "$"));
                return ok(obj("order", order));
            }
            case "validate" -> {
                List<JsonObject> results = new ArrayList<>();
                for (JsonElement e : array(p, "Payments")) {
                    String id = str(e.getAsJsonObject(), "orderID");
                    boolean mine = orders.containsKey(id) && me.id.equals(str(orders.get(id), "owner"));
                    results.add(obj("OrderId", id, "Code", mine ? -21030301 : -21030002, "Message", mine ? "The order is not paid" : "No such order"));
                }
                return ok(obj("ProviderId", num(p, "ProviderId"), "Payments", results));
            }
            case "getOrderDetail" -> {
                JsonObject o = orders.get(str(p, "OrderId"));
                if (o == null || !me.id.equals(str(o, "owner"))) return fail(-21030002, "No such order");
                return ok(obj("order", obj("a", o.getAsJsonObject("order").get("amount"), "tag", str(o, "tag")), "payment", obj("s", 402, "p", 3)));
            }
            default -> { return fail(-1, "Unknown method " + method); }
        }
    }

    /** POST /oauth2.0/getappinfo: the app named by client_id in the caller's query, and the scopes it asks for. */
    StubServer.Reply appInfo(StubServer.Call c) {
        Account me = sessions.get(c.cookies.get("uid"));
        if (me == null) return server.json(fail(-6, "Not signed in, or the session has ended"));
        String text = c.body.trim().startsWith("{") ? JsonParser.parseString(c.body).toString() : c.body;
        try {
            text = URLDecoder.decode(text, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException notEncoded) {
            // read as it is
        }
        Matcher client = Pattern.compile("client_id=([^&\"\\s]+)").matcher(text), scope = Pattern.compile("scope=([^&\"]+)").matcher(text);
        String name = client.find() ? apps.get(client.group(1)) : null;
        if (name == null) return server.json(fail(-10010601, "Unknown app"));
        List<JsonObject> scopes = new ArrayList<>();
        for (String s : scope.find() ? scope.group(1).split("[ ,+]") : new String[0]) {
            if (!s.isEmpty()) scopes.add(obj("key", s, "checked", true));
        }
        return server.json(ok(obj("sessionId", UUID.randomUUID().toString(), "name", name, "scopes", scopes)));
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject signedIn(StubServer.Call c, Account a) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, a);
        for (String host : SESSION_HOSTS) c.setCookies.add("uid=" + token + "; Domain=" + host + "; Path=/");
        return ok(model(a));
    }

    private Account newAccount(String email, String password) {
        codes.remove(key(email));
        Account a = new Account("U" + nextId++, email, password);
        accounts.put(key(email), a);
        return a;
    }

    /** The UserModel fields. */
    private JsonObject model(Account a) {
        int kinds = (a.password.matches(".*[A-Za-z].*") ? 1 : 0) + (a.password.matches(".*\\d.*") ? 1 : 0) + (a.password.matches(".*[^A-Za-z\\d].*") ? 1 : 0);
        return obj("gid", a.id, "FUserRole", 4, "FPasswordLevel", kinds, "FLanguage", a.language, "FNickname", a.nickname, "FPhoto", 0,
                "FEmail", a.email, "FCountry", a.country, "FState", 1, "ms", a.level == 0 ? List.of() : List.of(Map.of("ml", a.level, "mt", 40, "et", a.expires)), "FCanTrackNum", String.valueOf(a.limit),
                "FUseTrackNum", String.valueOf(active(a)), "FOrderInvalidNum", "0", "FOrderWaitNum", "0", "FUnreadMessageCount", unread(a));
    }

    private static int active(Account a) {
        return (int) a.tracks.values().stream().filter(t -> !bool(t, "isa")).count();
    }

    private static int unread(Account a) {
        return (int) a.messages.stream().filter(m -> num(m, "state") == 0 && num(m, "isDel") == 0).count();
    }

    private static JsonObject message(Account a, String id) {
        return a.messages.stream().filter(m -> str(m, "id").equals(id)).findFirst().orElse(null);
    }

    /** A copy of a tracked number with the latest event and package state the tracking data has for it. */
    private JsonObject withTracking(JsonObject t) {
        JsonObject copy = t.deepCopy();
        JsonObject latest = server.tracking().latestEvent(str(t, "no"));
        if (latest != null) {
            copy.addProperty("z0", latest.toString());
            copy.addProperty("e", server.tracking().state(str(t, "no")));
        }
        return copy;
    }

    private JsonObject trackEmailRoom(Account me, String e) {
        if (me.trackEmails.stream().anyMatch(m -> key(str(m, "e")).equals(key(e)))) return fail(-11010405, "This address is already in the list");
        return me.trackEmails.size() >= TRACK_EMAIL_MAX ? fail(-11010404, "The list holds at most " + TRACK_EMAIL_MAX + " addresses") : null;
    }

    /** The third-party identity in a call: the platform and the user's id there (the open id if sent, else the token). */
    private static JsonObject identity(JsonObject p) {
        String token = str(p, "AccessToken");
        if (token == null || token.isEmpty()) return null;
        JsonElement extra = p.get("ExtraDatas");
        String uid = extra != null && extra.isJsonPrimitive() && !extra.getAsString().isEmpty() ? extra.getAsString() : token;
        JsonObject id = new JsonObject();
        id.addProperty("FPlatformType", num(p, "PlatformType"));
        id.addProperty("FPlatformUID", uid);
        return id;
    }

    private Account owner(JsonObject id) {
        for (Account a : accounts.values()) {
            JsonObject bound = a.oauth.get(num(id, "FPlatformType"));
            if (bound != null && bound.get("FPlatformUID").equals(id.get("FPlatformUID"))) return a;
        }
        return null;
    }

    private void bind(Account a, JsonObject id) {
        JsonObject bound = id.deepCopy();
        bound.addProperty("FUserId", a.id);
        bound.addProperty("FPlatformEmail", "");
        bound.addProperty("FLastSignIn", StubServer.time(System.currentTimeMillis()));
        a.oauth.put(num(id, "FPlatformType"), bound);
    }

    /**
     * Sends a new code to an address (printed, not mailed). With a captcha token, the fourth code to
     * the same address in a run needs the right image captcha of that code type.
     */
    private JsonObject mail(String email, String captchaToken, String captcha) {
        if (captchaToken != null && codesSent.merge(key(email), 1, Integer::sum) > 3 && !server.checkCaptcha(captchaToken, captcha)) {
            return fail(-10010109, "Type the characters in the picture");
        }
        String code = String.format("%06d", server.random.nextInt(1000000));
        codes.put(key(email), code);
        System.out.println("[stand-in server] e-mail code for " + email.trim() + ": " + code);
        return null;
    }

    private boolean codeMatches(String email, String code) {
        return code != null && code.trim().equals(codes.get(key(email)));
    }

    private JsonObject wrongCode() {
        return fail(-10010107, "The code is wrong or has expired");
    }

    private JsonObject badEmail(String e) {
        if (e != null && e.trim().length() > 50) return fail(-10010106, "The e-mail address is too long");
        return e == null || !e.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? fail(-10010101, "The e-mail address is not valid") : null;
    }

    private JsonObject badPassword(String password, String confirm) {
        if (password == null || password.length() < 6 || password.length() > 32) return fail(-10010402, "The password must have 6 to 32 characters");
        return password.equals(confirm) ? null : fail(-10010403, "The two passwords differ");
    }

    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    private JsonObject ok(Object json) {
        return envelope(0, "", json);
    }

    private JsonObject fail(int code, String message) {
        return envelope(code, message, null);
    }

    private JsonObject envelope(int code, String message, Object json) {
        return obj("Code", code, "Message", message, "Json", json);
    }

    /** A JSON object from key, value pairs (values may be null). */
    private JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], server.gson.toJsonTree(kv[i + 1]));
        return o;
    }

    private static JsonArray array(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonArray() ? o.getAsJsonArray(k) : new JsonArray();
    }

    private static String str(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    private static boolean bool(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && !e.isJsonNull() && e.getAsBoolean();
    }
}
