/*
 * Stand-in for the app's server (not served here): the remaining actions of StubServer. Account
 * profile and settings, heartbeat, drives (records, statistics, reports, settings, per-object
 * history), ringtones, fake call, VIP redeem codes, app configuration and versions, Alexa linking,
 * help-centre reports, COVID and incident lists, emergency numbers, and the token a smart charger
 * needs to join Wi-Fi.
 */
package com.zenmebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmebex.stubserver.Store.Account;
import com.zenmebex.stubserver.Store.J;
import com.zenmebex.stubserver.Store.SfObject;
import com.zenmebex.stubserver.StubServer.Action;
import com.zenmebex.stubserver.StubServer.Req;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

final class MiscService {

    private static final int UNCLASSIFIED = 0, BUSINESS = 1, PERSONAL = 2, ABNORMAL = 3;
    private static final int DRIVE_PAGE = 20;
    /** Public emergency numbers by ISO country code; 112 answers on GSM phones in most countries. */
    private static final Map<String, String[][]> EMERGENCY_NUMBERS = Map.ofEntries(
            Map.entry("US", new String[][]{{"general", "911"}}),
            Map.entry("CA", new String[][]{{"general", "911"}}),
            Map.entry("MX", new String[][]{{"general", "911"}}),
            Map.entry("GB", new String[][]{{"general", "999"}, {"general", "112"}}),
            Map.entry("CN", new String[][]{{"police", "110"}, {"ambulance", "120"}, {"fire", "119"}}),
            Map.entry("JP", new String[][]{{"police", "110"}, {"ambulance", "119"}, {"fire", "119"}}),
            Map.entry("KR", new String[][]{{"police", "112"}, {"ambulance", "119"}, {"fire", "119"}}),
            Map.entry("AU", new String[][]{{"general", "000"}, {"general", "112"}}),
            Map.entry("NZ", new String[][]{{"general", "111"}}),
            Map.entry("IN", new String[][]{{"general", "112"}}));

    private final Store store;
    private final ZoneId zone = ZoneId.systemDefault();

    MiscService(Store store, File dataDir) {
        this.store = store;
        JsonObject config = readObject(dataDir, "app_config.json");
        if (config == null) {
            // Without a data folder the server hands out the configuration the app ships.
            config = readObject(new File("src/main/assets"), "swiftfinder_config.json");
        }
        store.appConfig = config != null && J.o(config, "config") != null ? J.o(config, "config") : config;
        store.incidents = dated(readArray(dataDir, "incidents.json"));
        store.ncov = readArray(dataDir, "ncov.json");
        store.neighbourhoods = readArray(dataDir, "neighbourhoods.json");
    }

    void register(Map<String, Action> m) {
        m.put("heartbeat/hello", this::heartbeat);
        m.put("account/set_info", this::setInfo);
        m.put("settings/set_account", this::setSettings);
        m.put("settings/drive", this::driveSettings);
        m.put("settings/set_drive", this::setDriveSettings);
        m.put("sf_drive/add", r -> saveDrives(r, true));
        m.put("sf_drive/update", r -> saveDrives(r, false));
        m.put("sf_drive/del", this::deleteDrives);
        m.put("sf_drive/query", this::queryDrives);
        m.put("sf_drive/count", this::countDrives);
        m.put("sf_drive/report", this::report);
        m.put("sf_object/get_drive_history", this::driveHistory);
        m.put("sf_object/get_latest_drive", this::latestDrive);
        m.put("sf_object/delete_drive_history", this::deleteDriveHistory);
        m.put("ringtone/query", this::ringtoneQuery);
        m.put("ringtone/set", this::ringtoneSet);
        m.put("fakecall/query", this::fakeCallQuery);
        m.put("fakecall/update", this::fakeCallUpdate);
        m.put("redeem_code/active_member", this::redeem);
        m.put("app_config/query", this::appConfig);
        m.put("app_version/query", this::appVersion);
        m.put("app_upgrade/query", this::appUpgrade);
        m.put("sf_alexa/register", this::alexaRegister);
        m.put("alexa/unreg_alexa", this::alexaUnregister);
        m.put("sf_helpcenter/add", this::helpReport);
        m.put("ncov/total_list", this::ncov);
        m.put("security_incident/get_incidents", this::incidents);
        m.put("sos/get_emergency_call", this::emergencyCalls);
        m.put("sos/set_nationality", this::setNationality);
        m.put("sos/set_emergency_call", this::setEmergencyNumber);
        m.put("sos/del_emergency_call", this::deleteEmergencyNumber);
        m.put("smart_charger/get_token", this::chargerToken);
    }

    // ---------------------------------------------------------------- account

    private JsonObject heartbeat(Req r) {
        r.account.lastHeartbeat = store.now();
        return J.status(Store.OK);
    }

    /** New alias and avatar (a base64 picture, served back under /images/). */
    private JsonObject setInfo(Req r) {
        Account a = r.account;
        if (J.s(r.rp, "alias") != null) {
            a.alias = J.s(r.rp, "alias");
        }
        String avatar = J.s(r.rp, "avatar");
        if (avatar != null && !avatar.isEmpty()) {
            long t = store.now();
            String key = store.putImage(avatar, "avatar_" + a.id, t);
            if (key == null) {
                return J.status(Store.PARAM);
            }
            store.images.remove(a.avatarKey);
            a.avatarKey = key;
            a.avatarTs = t;
        }
        JsonObject res = J.status(Store.OK);
        res.add("account", store.currentAccountBean(a, r.baseUrl));
        return res;
    }

    private JsonObject setSettings(Req r) {
        JsonObject s = J.o(r.rp, "account_settings");
        if (s == null) {
            return J.status(Store.PARAM);
        }
        r.account.settings = s.deepCopy();
        return J.status(Store.OK);
    }

    private JsonObject driveSettings(Req r) {
        JsonObject res = J.status(Store.OK);
        JsonObject s = r.account.driveSettings;
        if (s == null) {
            s = new JsonObject();
            s.addProperty("id", r.account.id);
        }
        res.add("drive_settings", s.deepCopy());
        return res;
    }

    private JsonObject setDriveSettings(Req r) {
        JsonObject s = J.o(r.rp, "drive_settings");
        if (s == null) {
            return J.status(Store.PARAM);
        }
        s = s.deepCopy();
        s.addProperty("id", r.account.id);
        r.account.driveSettings = s;
        JsonObject res = J.status(Store.OK);
        res.add("drive_settings", s.deepCopy());
        return res;
    }

    // ---------------------------------------------------------------- drives

    private JsonObject saveDrives(Req r, boolean add) {
        JsonArray ok = new JsonArray();
        JsonArray failed = new JsonArray();
        for (JsonElement e : J.a(r.rp, "local_sf_drive_list")) {
            JsonObject d = e.getAsJsonObject();
            String id = J.s(d, "id");
            if (id == null || id.isEmpty() || !add && !r.account.drives.containsKey(id)) {
                failed.add(id);
                continue;
            }
            JsonObject stored = d.deepCopy();
            if (J.l(stored, "lastUpdate") == 0) {
                stored.addProperty("lastUpdate", store.now());
            }
            r.account.drives.put(id, stored);
            ok.add(id);
        }
        JsonObject res = J.status(ok.size() == 0 && failed.size() > 0 ? (add ? Store.PARAM : Store.NOT_FOUND) : Store.OK);
        res.add("drive_success_id_list", ok);
        res.add("drive_failed_id_list", failed);
        return res;
    }

    /** permanent: gone for good; otherwise hidden from every list and total. */
    private JsonObject deleteDrives(Req r) {
        boolean permanent = J.b(r.rp, "permanent");
        JsonArray ok = new JsonArray();
        JsonArray failed = new JsonArray();
        for (String id : J.strings(J.a(r.rp, "sf_drive_id_list"))) {
            JsonObject d = r.account.drives.get(id);
            if (d == null) {
                failed.add(id);
            } else {
                if (permanent) {
                    r.account.drives.remove(id);
                } else {
                    d.addProperty("deleted", true);
                }
                ok.add(id);
            }
        }
        JsonObject res = J.status(ok.size() == 0 ? Store.NOT_FOUND : Store.OK);
        res.add("drive_success_id_list", ok);
        res.add("drive_failed_id_list", failed);
        return res;
    }

    private List<JsonObject> liveDrives(Account a, String objectId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject d : a.drives.values()) {
            // the app sends an empty obj_id for "all cars"
            if (!J.b(d, "deleted") && (objectId == null || objectId.isEmpty() || objectId.equals(J.s(d, "objectId")))) {
                list.add(d);
            }
        }
        return list;
    }

    /** [start, end) of the month or year holding ts (now when ts is 0). */
    private long[] period(String scope, long ts) {
        ZonedDateTime t = Instant.ofEpochMilli(ts == 0 ? System.currentTimeMillis() : ts).atZone(zone);
        LocalDate first = "year".equals(scope) ? LocalDate.of(t.getYear(), 1, 1) : LocalDate.of(t.getYear(), t.getMonth(), 1);
        LocalDate next = "year".equals(scope) ? first.plusYears(1) : first.plusMonths(1);
        return new long[]{first.atStartOfDay(zone).toInstant().toEpochMilli(), next.atStartOfDay(zone).toInstant().toEpochMilli()};
    }

    /** Start of each month (or year) that has drives, newest first. */
    private JsonArray distribution(List<JsonObject> drives, String scope) {
        TreeSet<Long> starts = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject d : drives) {
            starts.add(period(scope, Math.max(1, J.l(d, "createTime")))[0]);
        }
        return J.array(new ArrayList<>(starts));
    }

    private static List<Integer> categories(JsonObject rp) {
        List<Integer> list = new ArrayList<>();
        for (JsonElement e : J.a(rp, "categories")) {
            list.add(e.getAsInt());
        }
        return list;
    }

    private static void newestFirst(List<JsonObject> drives) {
        drives.sort(Comparator.comparingLong((JsonObject d) -> J.l(d, "createTime")).reversed());
    }

    /**
     * One page of drives of the period holding drive_query_timestamp_ms, newest first. A time
     * inside the period (the app's "load more" cursor) pages on from there; the period's start,
     * or 0, starts at the newest.
     */
    private JsonObject queryDrives(Req r) {
        String scope = J.s(r.rp, "drive_query_scope");
        long ts = J.l(r.rp, "drive_query_timestamp_ms");
        long[] p = period(scope, ts);
        long upper = ts == 0 || ts == p[0] ? p[1] - 1 : ts;
        List<Integer> cats = categories(r.rp);
        List<JsonObject> all = liveDrives(r.account, J.s(r.rp, "obj_id"));
        List<JsonObject> page = new ArrayList<>();
        for (JsonObject d : all) {
            long c = J.l(d, "createTime");
            if (c >= p[0] && c <= upper && (cats.isEmpty() || cats.contains(J.i(d, "category")))) {
                page.add(d);
            }
        }
        newestFirst(page);
        JsonObject res = J.status(Store.OK);
        res.addProperty("drive_query_scope", scope);
        res.add("sf_drive_list", J.array(page.subList(0, Math.min(DRIVE_PAGE, page.size()))));
        res.add("driveDistributionsTimestamps", distribution(all, scope));
        return res;
    }

    /** Drives and distance per category in the period, and the business fee at the set rate. */
    private JsonObject countDrives(Req r) {
        String scope = J.s(r.rp, "drive_query_scope");
        long[] p = period(scope, J.l(r.rp, "drive_query_timestamp_ms"));
        List<JsonObject> all = liveDrives(r.account, J.s(r.rp, "obj_id"));
        int[] drives = new int[4];
        int[] mileage = new int[4];
        for (JsonObject d : all) {
            long c = J.l(d, "createTime");
            int cat = J.i(d, "category");
            if (c >= p[0] && c < p[1] && cat >= 0 && cat < 4) {
                drives[cat]++;
                mileage[cat] += J.i(d, "mileage");
            }
        }
        double rate = r.account.driveSettings == null ? 0 : J.d(r.account.driveSettings, "bizRates");
        JsonObject res = J.status(Store.OK);
        res.addProperty("timestamp", p[0]);
        res.addProperty("totalFee", mileage[BUSINESS] * rate);
        res.add("personal", countBean(drives[PERSONAL], mileage[PERSONAL]));
        res.add("business", countBean(drives[BUSINESS], mileage[BUSINESS]));
        res.add("unclassified", countBean(drives[UNCLASSIFIED], mileage[UNCLASSIFIED]));
        res.add("abnormal", countBean(drives[ABNORMAL], mileage[ABNORMAL]));
        res.add("driveDistributionsTimestamps", distribution(all, scope));
        return res;
    }

    private static JsonObject countBean(int drives, int mileage) {
        JsonObject o = new JsonObject();
        o.addProperty("drives", drives);
        o.addProperty("mileage", mileage);
        return o;
    }

    /** The drive report is put together and kept for the address given; -10 when no drive matches. */
    private JsonObject report(Req r) {
        String email = J.s(r.rp, "email");
        if (email == null || email.isEmpty()) {
            return J.status(Store.PARAM);
        }
        long from = J.l(r.rp, "drive_start_timestamp");
        long to = J.l(r.rp, "drive_end_timestamp");
        List<Integer> cats = categories(r.rp);
        JsonArray rows = new JsonArray();
        long total = 0;
        for (JsonObject d : liveDrives(r.account, J.s(r.rp, "obj_id"))) {
            long c = J.l(d, "createTime");
            if (c >= from && (to == 0 || c <= to) && (cats.isEmpty() || cats.contains(J.i(d, "category")))) {
                rows.add(d.deepCopy());
                total += J.l(d, "mileage");
            }
        }
        if (rows.size() == 0) {
            return J.status(Store.NOT_FOUND);
        }
        JsonObject report = new JsonObject();
        report.addProperty("email", email);
        report.addProperty("created", store.now());
        report.addProperty("drive_distance_unit", J.i(r.rp, "drive_distance_unit"));
        report.addProperty("total_mileage", total);
        report.add("drives", rows);
        r.account.driveReports.add(report);
        return J.status(Store.OK);
    }

    private List<JsonObject> objectDrives(SfObject o) {
        List<JsonObject> list = new ArrayList<>();
        for (Account a : store.accountsById.values()) {
            list.addAll(liveDrives(a, o.id));
        }
        newestFirst(list);
        return list;
    }

    private SfObject visibleObject(Req r) {
        SfObject o = store.objects.get(J.s(r.rp, "obj_id"));
        return o != null && store.canSee(o, r.account) ? o : null;
    }

    private JsonObject driveHistory(Req r) {
        SfObject o = visibleObject(r);
        if (o == null) {
            return J.status(Store.NOT_FOUND);
        }
        long from = J.l(r.rp, "from");
        long to = J.e(r.rp, "to") == null || J.l(r.rp, "to") == 0 ? Long.MAX_VALUE : J.l(r.rp, "to");
        Integer category = J.e(r.rp, "categories") == null ? null : J.i(r.rp, "categories");
        List<JsonObject> all = objectDrives(o);
        JsonArray list = new JsonArray();
        TreeSet<Long> days = new TreeSet<>(Comparator.reverseOrder());
        for (JsonObject d : all) {
            long c = J.l(d, "createTime");
            days.add(Instant.ofEpochMilli(c).atZone(zone).toLocalDate().atStartOfDay(zone).toInstant().toEpochMilli());
            if (c >= from && c <= to && (category == null || category == J.i(d, "category"))) {
                list.add(d.deepCopy());
            }
        }
        JsonObject res = J.status(Store.OK);
        res.add("sf_drive_list", list);
        res.add("driveDistributionsTimestamps", J.array(new ArrayList<>(days)));
        return res;
    }

    private JsonObject latestDrive(Req r) {
        SfObject o = visibleObject(r);
        if (o == null) {
            return J.status(Store.NOT_FOUND);
        }
        List<JsonObject> all = objectDrives(o);
        JsonObject res = J.status(Store.OK);
        if (!all.isEmpty()) {
            res.add("latest_drive", all.get(0).deepCopy());
        }
        return res;
    }

    private JsonObject deleteDriveHistory(Req r) {
        SfObject o = store.objects.get(J.s(r.rp, "obj_id"));
        if (o == null) {
            return J.status(Store.NOT_FOUND);
        }
        if (!o.ownerId.equals(r.account.id)) {
            return J.status(Store.NOT_OWNER);
        }
        deleteDrivesOf(store, o.id);
        return J.status(Store.OK);
    }

    static void deleteDrivesOf(Store store, String objectId) {
        for (Account a : store.accountsById.values()) {
            for (Iterator<JsonObject> it = a.drives.values().iterator(); it.hasNext(); ) {
                if (objectId.equals(J.s(it.next(), "objectId"))) {
                    it.remove();
                }
            }
        }
    }

    // ---------------------------------------------------------------- ringtones and fake call

    private JsonObject ringtoneQuery(Req r) {
        JsonObject res = J.status(Store.OK);
        res.addProperty("ringtone", r.account.ringtone);
        return res;
    }

    private JsonObject ringtoneSet(Req r) {
        String ringtone = J.s(r.rp, "ringtone");
        if (ringtone == null) {
            return J.status(Store.PARAM);
        }
        r.account.ringtone = ringtone;
        return J.status(Store.OK);
    }

    private JsonObject fakeCallQuery(Req r) {
        JsonObject res = J.status(Store.OK);
        if (r.account.fakecall != null) {
            res.add("fakecall", r.account.fakecall.deepCopy());
        }
        return res;
    }

    /** Stores the fake-call setup; new contacts get ids, contact pictures are kept and served. */
    private JsonObject fakeCallUpdate(Req r) {
        JsonObject f = J.o(r.rp, "fakecall");
        if (f == null) {
            return J.status(Store.PARAM);
        }
        f = f.deepCopy();
        JsonArray contacts = new JsonArray();
        for (JsonElement e : J.a(f, "contactList")) {
            JsonObject c = e.getAsJsonObject();
            long t = store.now();
            if (J.s(c, "id") == null || J.s(c, "id").isEmpty()) {
                c.addProperty("id", store.newId("fc_"));
            }
            if (J.l(c, "createTime") == 0) {
                c.addProperty("createTime", t);
            }
            String image = J.s(c, "image");
            if (image != null && !image.isEmpty()) {
                String key = store.putImage(image, "fakecall_" + J.s(c, "id"), t);
                if (key != null) {
                    c.addProperty("imageUrl", Store.imageUrl(r.baseUrl, key));
                }
            }
            c.remove("image");
            contacts.add(c);
        }
        f.add("contactList", contacts);
        r.account.fakecall = f;
        JsonObject res = J.status(Store.OK);
        res.add("fakecall", f.deepCopy());
        return res;
    }

    // ---------------------------------------------------------------- VIP, configuration, versions

    /**
     * A redeem code is valid only if this server issued it. Nothing here issues redeem codes, so
     * every code is refused (-90, which the app shows as an incorrect code).
     */
    private JsonObject redeem(Req r) {
        String target = J.s(r.rp, "active_accountID");
        if (target != null && !target.isEmpty() && store.accountsById.get(target) == null) {
            return J.status(Store.NOT_FOUND);
        }
        return J.status(Store.VIP_CODE_INVALID);
    }

    private JsonObject appConfig(Req r) {
        if (store.appConfig == null) {
            return J.status(Store.NOT_FOUND);
        }
        JsonObject res = J.status(Store.OK);
        res.add("config", store.appConfig.deepCopy());
        return res;
    }

    /** The newest version is the highest any client of this server has reported. */
    private JsonObject appVersion(Req r) {
        if (store.latestVersion == null) {
            return J.status(Store.NOT_FOUND);
        }
        JsonObject data = new JsonObject();
        data.addProperty("versionName", store.latestVersion);
        data.addProperty("upgradeFlag", 0);
        JsonObject res = J.status(Store.OK);
        res.add("data", data);
        return res;
    }

    private JsonObject appUpgrade(Req r) {
        String version = J.s(r.rp, "version");
        if (version != null && compareVersions(version, store.latestVersion) > 0) {
            store.latestVersion = version;
        }
        if (store.latestVersion == null) {
            return J.status(Store.NOT_FOUND);
        }
        JsonObject info = new JsonObject();
        info.addProperty("versionName", store.latestVersion);
        info.addProperty("upgradeFlag", version != null && compareVersions(version, store.latestVersion) < 0 ? 1 : 0);
        JsonObject res = J.status(Store.OK);
        res.add("upgradeInfo", info);
        return res;
    }

    /** Compares dotted versions number by number; null sorts first. */
    static int compareVersions(String x, String y) {
        if (x == null || y == null) {
            return x == null ? (y == null ? 0 : -1) : 1;
        }
        String[] a = x.split("\\D+");
        String[] b = y.split("\\D+");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            BigInteger p = i < a.length && !a[i].isEmpty() ? new BigInteger(a[i]) : BigInteger.ZERO;
            BigInteger q = i < b.length && !b[i].isEmpty() ? new BigInteger(b[i]) : BigInteger.ZERO;
            if (p.compareTo(q) != 0) {
                return p.compareTo(q);
            }
        }
        return 0;
    }

    // ---------------------------------------------------------------- Alexa and help centre

    private JsonObject alexaRegister(Req r) {
        String token = J.s(r.rp, "alexa_token");
        if (token == null || token.isEmpty()) {
            return J.status(Store.PARAM);
        }
        r.account.alexaToken = token;
        r.account.alexaBound = true;
        return J.status(Store.OK);
    }

    private JsonObject alexaUnregister(Req r) {
        if (!r.account.alexaBound) {
            return J.status(Store.NOT_FOUND);
        }
        r.account.alexaBound = false;
        r.account.alexaToken = null;
        return J.status(Store.OK);
    }

    private JsonObject helpReport(Req r) {
        String issue = J.s(r.rp, "issue");
        String detail = J.s(r.rp, "detail");
        if ((issue == null || issue.isEmpty()) && (detail == null || detail.isEmpty())) {
            return J.status(Store.PARAM);
        }
        JsonObject report = new JsonObject();
        report.addProperty("id", store.newId("hc_"));
        report.addProperty("account_id", r.account.id);
        report.addProperty("created", store.now());
        report.addProperty("issue", issue);
        report.addProperty("detail", detail);
        report.addProperty("device", J.s(r.rp, "device"));
        report.addProperty("replyMail", J.s(r.rp, "replyMail"));
        JsonArray shots = new JsonArray();
        for (String s : J.strings(J.a(r.rp, "screenShots"))) {
            String key = store.putImage(s, "help_" + J.s(report, "id") + "_" + shots.size(), store.now());
            if (key != null) {
                shots.add(Store.imageUrl(r.baseUrl, key));
            }
        }
        report.add("screenShots", shots);
        store.helpReports.add(report);
        return J.status(Store.OK);
    }

    // ---------------------------------------------------------------- COVID and incidents

    /** km from the signed-in account's last location, or -1 when either place is unknown. */
    private static double km(Account a, JsonObject item) {
        if (a == null || a.location == null || J.e(item, "latitude") == null) {
            return -1;
        }
        return Store.distance(J.d(a.location, "la"), J.d(a.location, "lo"), J.d(item, "latitude"), J.d(item, "longitude")) / 1000;
    }

    private JsonObject ncov(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : store.ncov) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            item.addProperty("distance", km(r.account, item));
            list.add(item);
        }
        JsonObject res = J.status(Store.OK);
        res.add("ncov_list", list);
        return res;
    }

    /**
     * Incidents whose time lies in [from, to], nearest first for type 0 (when the caller's location
     * is known), newest first otherwise; massShootingList holds those with four or more shot.
     */
    private JsonObject incidents(Req r) {
        long from = J.l(r.rp, "from");
        long to = J.l(r.rp, "to") == 0 ? Long.MAX_VALUE : J.l(r.rp, "to");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : store.incidents) {
            JsonObject item = e.getAsJsonObject();
            long t = J.l(item, "utc_timestamp");
            if (t >= from && t <= to) {
                JsonObject copy = item.deepCopy();
                copy.addProperty("distance", km(r.account, copy));
                list.add(copy);
            }
        }
        boolean byDistance = J.i(r.rp, "type") == 0 && r.account != null && r.account.location != null;
        list.sort(byDistance ? Comparator.comparingDouble((JsonObject o) -> J.d(o, "distance"))
                : Comparator.comparingLong((JsonObject o) -> J.l(o, "utc_timestamp")).reversed());
        List<JsonObject> mass = new ArrayList<>();
        for (JsonObject o : list) {
            if (J.i(o, "killed") + J.i(o, "injured") >= 4) {
                mass.add(o);
            }
        }
        JsonObject res = J.status(Store.OK);
        res.add("incident_list", J.array(list));
        res.add("massShootingList", J.array(mass));
        return res;
    }

    // ---------------------------------------------------------------- emergency numbers

    private JsonObject emergencyCalls(Req r) {
        String country = J.s(r.rp, "ISOCountryCode");
        String id = J.s(r.rp, "account_id");
        Account owner = id == null || id.isEmpty() ? r.account : store.accountsById.get(id);
        if (owner == null) {
            return J.status(Store.NOT_FOUND);
        }
        if (owner != r.account && store.care(r.account.id, owner.id) == null && store.care(owner.id, r.account.id) == null) {
            return J.status(Store.NOT_OWNER);
        }
        JsonArray list = new JsonArray();
        String code = country == null ? "" : country.toUpperCase();
        for (String[] n : EMERGENCY_NUMBERS.getOrDefault(code, new String[][]{{"general", "112"}})) {
            JsonObject o = new JsonObject();
            o.addProperty("type", n[0]);
            o.addProperty("number", n[1]);
            o.addProperty("country", code);
            list.add(o);
        }
        for (JsonObject n : owner.emergencyNumbers.values()) {
            list.add(n.deepCopy());
        }
        JsonObject res = J.status(Store.OK);
        res.add("emergency_call_list", list);
        if (owner.nationality != null) {
            res.addProperty("nationality", owner.nationality);
        }
        return res;
    }

    private JsonObject setNationality(Req r) {
        String nationality = J.s(r.rp, "nationality");
        if (nationality == null || nationality.isEmpty()) {
            return J.status(Store.PARAM);
        }
        r.account.nationality = nationality;
        return J.status(Store.OK);
    }

    private JsonObject setEmergencyNumber(Req r) {
        String phone = J.s(r.rp, "emergency_phone");
        if (phone == null || phone.isEmpty() || J.e(r.rp, "create_id") == null) {
            return J.status(Store.PARAM);
        }
        JsonObject n = new JsonObject();
        n.addProperty("create_id", J.l(r.rp, "create_id"));
        n.addProperty("emergency_name", J.s(r.rp, "emergency_name"));
        n.addProperty("emergency_phone", phone);
        n.addProperty("emergency_area_code", J.s(r.rp, "emergency_area_code"));
        r.account.emergencyNumbers.put(J.l(r.rp, "create_id"), n);
        return J.status(Store.OK);
    }

    private JsonObject deleteEmergencyNumber(Req r) {
        return J.status(r.account.emergencyNumbers.remove(J.l(r.rp, "create_id")) == null ? Store.NOT_FOUND : Store.OK);
    }

    /** A token the charger presents to this server when it joins, bound to account and device. */
    private JsonObject chargerToken(Req r) {
        String device = J.s(r.rp, "device");
        if (device == null || device.isEmpty()) {
            return J.status(Store.PARAM);
        }
        String token = store.randomCode(32, "0123456789abcdef");
        JsonObject grant = new JsonObject();
        grant.addProperty("account_id", r.account.id);
        grant.addProperty("device", device);
        grant.addProperty("created", store.now());
        store.deviceTokens.put(token, grant);
        JsonObject res = J.status(Store.OK);
        res.addProperty("auth_token", token);
        res.addProperty("server_url", r.baseUrl);
        return res;
    }

    // ---------------------------------------------------------------- data files

    /** The file name from dir when it holds one, else the data that ships beside this class, else null. */
    private static String read(File dir, String name) {
        File f = dir == null ? null : new File(dir, name);
        try {
            if (f != null && f.isFile()) {
                return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
            }
            try (InputStream in = MiscService.class.getResourceAsStream(name)) {
                return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + name, e);
        }
    }

    /**
     * Incidents kept with their age (hours_ago) and their place's time zone (time_zone) are dated
     * from now as they load, so they fall in the app's time filters (today, yesterday, 2-3 days,
     * the year) whenever the server runs; the others keep the times they carry.
     */
    private JsonArray dated(JsonArray incidents) {
        long now = store.now();
        for (JsonElement e : incidents) {
            JsonObject o = e.getAsJsonObject();
            if (J.e(o, "hours_ago") != null) {
                long t = now - (long) (J.d(o, "hours_ago") * 3600_000L);
                ZonedDateTime local = Instant.ofEpochMilli(t).atZone(J.s(o, "time_zone") != null ? ZoneId.of(J.s(o, "time_zone")) : zone);
                o.remove("hours_ago");
                o.remove("time_zone");
                o.addProperty("utc_timestamp", t);
                o.addProperty("local_timestamp", t + local.getOffset().getTotalSeconds() * 1000L);
                o.addProperty("local_time", local.format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
                o.addProperty("update_time", t);
            }
        }
        return incidents;
    }

    private static JsonObject readObject(File dir, String name) {
        String text = read(dir, name);
        return text == null ? null : JsonParser.parseString(text).getAsJsonObject();
    }

    private static JsonArray readArray(File dir, String name) {
        String text = read(dir, name);
        return text == null ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
    }
}
