/*
 * Stand-in for the app's server (not served here): the in-memory state of StubServer. Accounts
 * and their sessions, objects with their versions, pictures, locations and histories, sharing and
 * invite codes, care relations, places, messages, drives and the rest, with the JSON helpers the
 * actions use. Nothing is written to disk; every answer is computed from what clients sent before.
 * All access happens under the lock StubServer takes around each request.
 */
package com.zenmebex.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {

    /** Status codes the app's BaseResponse reads. */
    static final int OK = 0, GENERIC = -1, AUTH = -2, BAD_ACTION = -3, PARAM = -4, NOT_FOUND = -10,
            NOT_OWNER = -11, OUT_OF_SYNC = -12, SESSION_REPLACED = -6, REPEAT = -21, SELF = -22,
            MAX_USERS = -20, VIP_CODE_INVALID = -90;

    /** Sharees one object may have before cross_action_execute answers MAX_USERS. */
    static final int MAX_SHARED_USERS = 10;
    static final long DAY = 24L * 3600 * 1000;

    static final String ACTIVE = "active", REPLACED = "replaced", ENDED = "ended";

    static final class Account {
        String id, identity, name, alias, avatarKey;
        long avatarTs;
        int origin;
        JsonObject settings, driveSettings, fakecall, sos, location, vip;
        JsonArray emergencyContacts = new JsonArray();
        List<JsonObject> locationHistory = new ArrayList<>();
        int recordStatus = 1;
        String phone, postalCode, nationality, ringtone, alexaToken, pushToken;
        boolean alexaBound;
        long listChangedTs, lastHeartbeat;
        final Map<String, String> sessions = new HashMap<>();
        final Map<Long, JsonObject> emergencyNumbers = new LinkedHashMap<>();
        final Map<String, JsonObject> drives = new LinkedHashMap<>();
        final List<JsonObject> driveReports = new ArrayList<>();
        /** "server_add_obj" / "server_add_device" entries waiting for this account's next sync. */
        final Map<String, String> pendingServerAdds = new LinkedHashMap<>();
        /** Index (1..255) of each device MAC bound to the account's objects, kept while bound. */
        final Map<String, Integer> deviceIndexes = new HashMap<>();
    }

    static final class SfObject {
        String id, name, historyData, extendedAttr, imageKey, image2Key, ownerId;
        int type, battery, leashed, recordStatus = 1;
        long created, ts, imageTs, image2Ts, parkExpiry;
        boolean lost, found;
        JsonObject lastLocation, lastConnect;
        JsonArray devices = new JsonArray();
        final List<String> sharees = new ArrayList<>();
        final List<JsonObject> history = new ArrayList<>();
    }

    static final class Care {
        String guardian, caredFor;
        int permission, classify;
        long created;
    }

    static final class Invite {
        String guardian;
        int classify, permission;
        long created;
    }

    static final class ShareCode {
        String owner;
        int crossAction;
        List<String> objectIds = new ArrayList<>();
        long created;
    }

    static final class NaRecord {
        String requester, owner, mac, macType;
        int type;
        JsonObject localObject;
        boolean transferred;
    }

    final Map<String, Account> accountsById = new LinkedHashMap<>();
    final Map<String, Account> accountsByIdentity = new HashMap<>();
    final Map<String, SfObject> objects = new LinkedHashMap<>();
    final Set<String> deletedObjects = new HashSet<>();
    final Map<String, byte[]> images = new HashMap<>();
    final List<Care> cares = new ArrayList<>();
    final Map<String, Invite> invites = new HashMap<>();
    final Map<String, ShareCode> shareCodes = new HashMap<>();
    final List<NaRecord> naRecords = new ArrayList<>();
    final Map<String, JsonObject> places = new LinkedHashMap<>();
    final Map<String, List<JsonObject>> greenZones = new HashMap<>();
    final Map<String, List<JsonObject>> messages = new HashMap<>();
    final Map<String, JsonObject> greetings = new HashMap<>();
    final List<JsonObject> helpReports = new ArrayList<>();
    final Map<String, JsonObject> deviceTokens = new HashMap<>();
    /** Last inside (true) / outside state of an account at a place: "accountId|placeId". */
    final Map<String, Boolean> placeStates = new HashMap<>();
    /** Server-side data no client sends (shipped beside StubServer, or its data folder). */
    JsonObject appConfig;
    JsonArray incidents = new JsonArray(), ncov = new JsonArray(), neighbourhoods = new JsonArray();
    /** Highest app version any client has reported, for the version and upgrade queries. */
    String latestVersion;

    private final SecureRandom random = new SecureRandom();
    private long clock, counter;

    /** Server time in ms, strictly increasing so every change gets its own version stamp. */
    long now() {
        clock = Math.max(System.currentTimeMillis(), clock + 1);
        return clock;
    }

    String newId(String prefix) {
        return prefix + Long.toString(now(), 36) + (++counter);
    }

    String randomCode(int length, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    // ---------------------------------------------------------------- accounts and tokens

    /**
     * The identity a token stands for: a WeChat token ("wechat:UNIONID name:NICK") names its
     * union id, a JWT (Firebase ID token) its user id; any other string is its own identity.
     * Returns {identity, display name, account origin}, or null for an empty or anonymous token.
     */
    static String[] identityOf(String token) {
        if (token == null || token.isEmpty() || "anonymous".equals(token)) {
            return null;
        }
        if (token.startsWith("wechat:")) {
            int n = token.indexOf(" name:");
            String union = n < 0 ? token.substring(7) : token.substring(7, n);
            return new String[]{"wechat:" + union, n < 0 ? union : token.substring(n + 6), "1"};
        }
        String[] parts = token.split("\\.", -1);
        if (parts.length == 3) {
            try {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder()
                        .decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                String uid = J.s(claims, "user_id") != null ? J.s(claims, "user_id") : J.s(claims, "sub");
                if (uid != null) {
                    String name = J.s(claims, "email") != null ? J.s(claims, "email")
                            : J.s(claims, "name") != null ? J.s(claims, "name") : uid;
                    return new String[]{"firebase:" + uid, name, "2"};
                }
            } catch (RuntimeException notJwt) {
                // falls through: the whole string is the identity
            }
        }
        return new String[]{"token:" + token, token, "0"};
    }

    Account accountForToken(String token) {
        String[] id = identityOf(token);
        return id == null ? null : accountsByIdentity.get(id[0]);
    }

    Account loginAccount(String token) {
        String[] id = identityOf(token);
        if (id == null) {
            return null;
        }
        Account a = accountsByIdentity.get(id[0]);
        if (a == null) {
            a = new Account();
            a.identity = id[0];
            a.id = hashId(id[0]);
            a.name = id[1];
            a.origin = Integer.parseInt(id[2]);
            a.listChangedTs = now();
            accountsByIdentity.put(a.identity, a);
            accountsById.put(a.id, a);
        }
        return a;
    }

    /** The account id is derived from the identity, so it stays the same across server runs. */
    private static String hashId(String identity) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(identity.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                sb.append(String.format("%02x", d[i]));
            }
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String displayName(Account a) {
        return a.alias != null && !a.alias.isEmpty() ? a.alias : a.name;
    }

    /** AccountListBean as other accounts see it. */
    JsonObject accountBean(Account a, String baseUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("alias", a.alias);
        o.addProperty("avatar", imageUrl(baseUrl, a.avatarKey));
        o.addProperty("account_origin", a.origin);
        return o;
    }

    /** AccountListBean of the signed-in account, with its own counters and states. */
    JsonObject currentAccountBean(Account a, String baseUrl) {
        JsonObject o = accountBean(a, baseUrl);
        o.addProperty("unread_message_num", unread(a));
        if (a.sos != null) {
            o.add("sos", a.sos.deepCopy());
        }
        if (a.vip != null) {
            o.add("vip", a.vip.deepCopy());
        }
        o.addProperty("account_location_record_status", a.recordStatus);
        return o;
    }

    int unread(Account a) {
        int n = 0;
        for (JsonObject m : messages.getOrDefault(a.id, List.of())) {
            if (J.i(m, "has_read") == 0) {
                n++;
            }
        }
        return n;
    }

    void addMessage(String toAccountId, int type, String fromAccountId, JsonObject content) {
        JsonObject m = new JsonObject();
        m.addProperty("message_id", newId("msg_"));
        m.addProperty("account_id", fromAccountId);
        m.addProperty("create_time", now());
        m.addProperty("has_read", 0);
        m.addProperty("message_type", type);
        m.addProperty("message_content", new Gson().toJson(content));
        messages.computeIfAbsent(toAccountId, k -> new ArrayList<>()).add(m);
    }

    // ---------------------------------------------------------------- objects

    boolean canSee(SfObject o, Account a) {
        return a.id.equals(o.ownerId) || o.sharees.contains(a.id);
    }

    List<SfObject> visibleObjects(Account a) {
        List<SfObject> list = new ArrayList<>();
        for (SfObject o : objects.values()) {
            if (canSee(o, a)) {
                list.add(o);
            }
        }
        return list;
    }

    /** The version of an account's object list: its latest object change or membership change. */
    long listTimestamp(Account a) {
        long ts = a.listChangedTs;
        for (SfObject o : visibleObjects(a)) {
            ts = Math.max(ts, o.ts);
        }
        return ts;
    }

    /** The object that holds a device with this MAC address, if any. */
    SfObject objectByMac(String mac) {
        if (mac == null) {
            return null;
        }
        for (SfObject o : objects.values()) {
            for (JsonElement d : o.devices) {
                if (d.isJsonObject() && mac.equalsIgnoreCase(J.s(d.getAsJsonObject(), "mac_addr"))) {
                    return o;
                }
            }
        }
        return null;
    }

    void deleteObject(SfObject o) {
        objects.remove(o.id);
        deletedObjects.add(o.id);
        images.remove(o.imageKey);
        images.remove(o.image2Key);
        long t = now();
        Account owner = accountsById.get(o.ownerId);
        if (owner != null) {
            owner.listChangedTs = t;
        }
        for (String s : o.sharees) {
            Account sa = accountsById.get(s);
            if (sa != null) {
                sa.listChangedTs = t;
            }
        }
        for (ShareCode c : shareCodes.values()) {
            c.objectIds.remove(o.id);
        }
    }

    /** SfObjectListBean as account a sees the object, tagged with a sync action. */
    JsonObject objectBean(SfObject o, Account a, String action, String baseUrl) {
        JsonObject b = new JsonObject();
        b.addProperty("action", action);
        b.addProperty("id", o.id);
        b.addProperty("type", o.type);
        b.addProperty("name", o.name);
        b.addProperty("created_time", o.created);
        b.addProperty("timestamp", o.ts);
        b.addProperty("image_timestamp", o.imageTs);
        b.addProperty("image2_timestamp", o.image2Ts);
        b.addProperty("image_url", imageUrl(baseUrl, o.imageKey));
        b.addProperty("image2_url", imageUrl(baseUrl, o.image2Key));
        b.addProperty("battery_level", o.battery);
        b.addProperty("is_lost", o.lost);
        b.addProperty("is_found", o.found);
        b.addProperty("leashed_stage", o.leashed);
        b.addProperty("park_expiry_time", o.parkExpiry);
        b.addProperty("history_data", o.historyData);
        b.addProperty("extended_attr", o.extendedAttr);
        b.addProperty("is_shared", o.sharees.isEmpty() ? 0 : 1);
        b.addProperty("upload_location_enable", o.recordStatus);
        if (o.lastLocation != null) {
            b.add("last_location", o.lastLocation.deepCopy());
        }
        JsonArray owners = new JsonArray();
        JsonArray ownerIds = new JsonArray();
        Account owner = accountsById.get(o.ownerId);
        if (owner != null) {
            owners.add(accountBean(owner, baseUrl));
            ownerIds.add(owner.id);
        }
        JsonArray shared = new JsonArray();
        JsonArray sharedIds = new JsonArray();
        for (String s : o.sharees) {
            Account sa = accountsById.get(s);
            if (sa != null) {
                shared.add(accountBean(sa, baseUrl));
                sharedIds.add(sa.id);
            }
        }
        b.add("owner_user_list", owners);
        b.add("owner_user_id_list", ownerIds);
        b.add("shared_user_list", shared);
        b.add("shared_user_id_list", sharedIds);
        if (o.lastConnect != null) {
            Account ca = accountsById.get(J.s(o.lastConnect, "account_id"));
            if (ca != null) {
                JsonObject lc = new JsonObject();
                lc.addProperty("client_id", J.s(o.lastConnect, "client_id"));
                lc.add("connect_account", accountBean(ca, baseUrl));
                lc.addProperty("status", J.i(o.lastConnect, "status"));
                b.add("last_connect_info", lc);
            }
        }
        b.add("deviceinfolist", o.devices.deepCopy());
        return b;
    }

    // ---------------------------------------------------------------- pictures

    /** Stores a base64 picture and returns its key; the key names its version. */
    String putImage(String base64, String stem, long ts) {
        byte[] bytes;
        try {
            bytes = Base64.getMimeDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        boolean png = bytes.length > 3 && (bytes[0] & 0xff) == 0x89 && bytes[1] == 'P';
        String key = stem + "_" + ts + (png ? ".png" : ".jpg");
        images.put(key, bytes);
        return key;
    }

    static String imageUrl(String baseUrl, String key) {
        return key == null ? null : baseUrl + "images/" + key;
    }

    // ---------------------------------------------------------------- people

    Care care(String guardian, String caredFor) {
        for (Care c : cares) {
            if (c.guardian.equals(guardian) && c.caredFor.equals(caredFor)) {
                return c;
            }
        }
        return null;
    }

    List<Care> caresOfGuardian(String guardian) {
        List<Care> list = new ArrayList<>();
        for (Care c : cares) {
            if (c.guardian.equals(guardian)) {
                list.add(c);
            }
        }
        return list;
    }

    List<Care> caresOfCaredFor(String caredFor) {
        List<Care> list = new ArrayList<>();
        for (Care c : cares) {
            if (c.caredFor.equals(caredFor)) {
                list.add(c);
            }
        }
        return list;
    }

    /** Great-circle distance in metres. */
    static double distance(double la1, double lo1, double la2, double lo2) {
        double r = 6371000, p1 = Math.toRadians(la1), p2 = Math.toRadians(la2);
        double dp = p2 - p1, dl = Math.toRadians(lo2 - lo1);
        double h = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    static boolean inside(JsonObject place, JsonObject location) {
        JsonObject pl = J.o(place, "location");
        if (pl == null || location == null) {
            return false;
        }
        double radius = J.d(place, "radius");
        return distance(J.d(pl, "la"), J.d(pl, "lo"), J.d(location, "la"), J.d(location, "lo")) <= radius;
    }

    // ---------------------------------------------------------------- JSON helpers

    static final class J {
        private J() {
        }

        static JsonElement e(JsonObject o, String k) {
            if (o == null) {
                return null;
            }
            JsonElement v = o.get(k);
            return v == null || v.isJsonNull() ? null : v;
        }

        static String s(JsonObject o, String k) {
            JsonElement v = e(o, k);
            return v == null ? null : v.isJsonPrimitive() ? v.getAsString() : v.toString();
        }

        static long l(JsonObject o, String k) {
            JsonElement v = e(o, k);
            try {
                return v == null ? 0 : v.getAsJsonPrimitive().isBoolean() ? (v.getAsBoolean() ? 1 : 0) : (long) v.getAsDouble();
            } catch (RuntimeException notNumber) {
                return 0;
            }
        }

        static int i(JsonObject o, String k) {
            return (int) l(o, k);
        }

        static double d(JsonObject o, String k) {
            JsonElement v = e(o, k);
            try {
                return v == null ? 0 : v.getAsDouble();
            } catch (RuntimeException notNumber) {
                return 0;
            }
        }

        static boolean b(JsonObject o, String k) {
            JsonElement v = e(o, k);
            if (v == null || !v.isJsonPrimitive()) {
                return false;
            }
            return v.getAsJsonPrimitive().isBoolean() ? v.getAsBoolean() : l(o, k) != 0;
        }

        static JsonObject o(JsonObject o, String k) {
            JsonElement v = e(o, k);
            return v != null && v.isJsonObject() ? v.getAsJsonObject() : null;
        }

        static JsonArray a(JsonObject o, String k) {
            JsonElement v = e(o, k);
            return v != null && v.isJsonArray() ? v.getAsJsonArray() : new JsonArray();
        }

        /** The first of several spellings present, for fields whose request class names vary. */
        static String s(JsonObject o, String... keys) {
            for (String k : keys) {
                if (s(o, k) != null) {
                    return s(o, k);
                }
            }
            return null;
        }

        static List<String> strings(JsonArray arr) {
            List<String> list = new ArrayList<>();
            for (JsonElement e : arr) {
                if (e.isJsonPrimitive()) {
                    list.add(e.getAsString());
                }
            }
            return list;
        }

        static JsonArray array(List<?> items) {
            JsonArray arr = new JsonArray();
            for (Object x : items) {
                if (x instanceof JsonElement) {
                    arr.add((JsonElement) x);
                } else if (x instanceof Number) {
                    arr.add((Number) x);
                } else {
                    arr.add(String.valueOf(x));
                }
            }
            return arr;
        }

        static JsonObject status(int code) {
            JsonObject r = new JsonObject();
            r.addProperty("status_code", code);
            return r;
        }
    }
}
