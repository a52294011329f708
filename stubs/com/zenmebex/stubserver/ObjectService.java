/*
 * Stand-in for the app's server (not served here): the object actions of StubServer. Sign-in and
 * the two-way object sync (per-object add / update / delete / upload / no_change answers from the
 * versions each side holds), object add, update, delete, query and locations, location history,
 * sharing by code, devices bound to objects, and the claim of a device bound to another account.
 */
package com.zenmebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenmebex.stubserver.Store.Account;
import com.zenmebex.stubserver.Store.J;
import com.zenmebex.stubserver.Store.NaRecord;
import com.zenmebex.stubserver.Store.SfObject;
import com.zenmebex.stubserver.Store.ShareCode;
import com.zenmebex.stubserver.StubServer.Action;
import com.zenmebex.stubserver.StubServer.Req;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class ObjectService {

    private static final int HISTORY_LIMIT = 10000;
    private static final String CODE_ALPHABET = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    private final Store store;

    ObjectService(Store store) {
        this.store = store;
    }

    void register(Map<String, Action> m) {
        m.put("account/login", this::login);
        m.put("account/logout", this::logout);
        m.put("sf_object/sync", this::sync);
        m.put("sf_object/add", this::add);
        m.put("sf_object/update", this::update);
        m.put("sf_object/delete", this::delete);
        m.put("sf_object/query", r -> objectList(r, "query"));
        m.put("sf_object/get_location", r -> objectList(r, "get_location"));
        m.put("sf_object/set_location", this::setLocation);
        m.put("sf_object/batch_update_location", this::batchUpdateLocation);
        m.put("sf_object/get_history_location", this::historyLocation);
        m.put("sf_object/delete_history_location", this::deleteHistoryLocation);
        m.put("sf_object/update_obj_location_record_status", this::recordStatus);
        m.put("scan/query", this::scanQuery);
        m.put("sf_device/add", r -> device(r, true));
        m.put("sf_device/del", r -> device(r, false));
        m.put("sf_na/add", this::naAdd);
        m.put("sf_na/transfer", this::naTransfer);
        m.put("sf_na/del", this::naDelete);
        m.put("sf_object/cross_action_create", this::crossCreate);
        m.put("sf_object/cross_action_query", r -> crossQueryOrExecute(r, false));
        m.put("sf_object/cross_action_execute", r -> crossQueryOrExecute(r, true));
        m.put("sf_object/cross_action_delete", this::crossCancel);
        m.put("sf_object/cross_action_del_shared_obj", this::crossDeleteShared);
    }

    // ---------------------------------------------------------------- session and sync

    private JsonObject login(Req r) {
        Account a = store.loginAccount(r.token);
        if (a == null) {
            return J.status(Store.AUTH);
        }
        if (r.clientId != null) {
            // A sign-in from another phone takes the session over: the phones signed in before
            // are answered -6 from now on.
            for (Map.Entry<String, String> e : a.sessions.entrySet()) {
                if (!e.getKey().equals(r.clientId) && Store.ACTIVE.equals(e.getValue())) {
                    e.setValue(Store.REPLACED);
                }
            }
            a.sessions.put(r.clientId, Store.ACTIVE);
        }
        if (J.s(r.body, "ClientToken") != null) {
            a.pushToken = J.s(r.body, "ClientToken");
        }
        JsonObject res = syncLists(r, a);
        JsonObject current = store.currentAccountBean(a, r.baseUrl);
        res.add("curr_account", current);
        JsonArray accounts = new JsonArray();
        accounts.add(current.deepCopy());
        res.add("account_list", accounts);
        if (a.settings != null) {
            res.add("account_settings", a.settings.deepCopy());
        }
        JsonObject alexa = new JsonObject();
        alexa.addProperty("is_bound", a.alexaBound);
        res.add("alexa_settings", alexa);
        if (a.driveSettings != null) {
            res.add("drive_settings", a.driveSettings.deepCopy());
        }
        return res;
    }

    private JsonObject logout(Req r) {
        if (r.clientId != null) {
            r.account.sessions.put(r.clientId, Store.ENDED);
        }
        return J.status(Store.OK);
    }

    private JsonObject sync(Req r) {
        if (J.s(r.body, "ClientToken") != null) {
            r.account.pushToken = J.s(r.body, "ClientToken");
        }
        return syncLists(r, r.account);
    }

    /**
     * Compares the client's object versions with the server's and answers one action per object:
     * dirty uploads are stored and answered update_all; objects the server holds newer are
     * update_all / update_image / update_image2; objects the client holds newer are upload /
     * upload_image / upload_image2 / upload_all; objects gone or no longer visible are delete;
     * visible objects the client lacks are add (or server_add_obj / server_add_device after a
     * device was handed over to this account).
     */
    private JsonObject syncLists(Req r, Account a) {
        JsonArray out = new JsonArray();
        Set<String> handled = new HashSet<>();
        for (JsonElement e : J.a(r.rp, "dirty_sf_obj_list")) {
            JsonObject d = e.getAsJsonObject();
            String id = J.s(d, "id");
            if (id == null || !handled.add(id)) {
                continue;
            }
            SfObject o = store.objects.get(id);
            if (o != null && !store.canSee(o, a) || o == null && store.deletedObjects.contains(id)) {
                out.add(deletedBean(id));
                continue;
            }
            if (o == null) {
                o = create(id, a);
            }
            applyUpload(o, d, a, r.clientId, a.id.equals(o.ownerId));
            String pending = a.pendingServerAdds.remove(id);
            out.add(store.objectBean(o, a, pending != null ? pending : "update_all", r.baseUrl));
        }
        for (JsonElement e : J.a(r.rp, "local_sf_obj_list")) {
            JsonObject l = e.getAsJsonObject();
            String id = J.s(l, "id");
            if (id == null || !handled.add(id)) {
                continue;
            }
            SfObject o = store.objects.get(id);
            if (o == null) {
                out.add(store.deletedObjects.contains(id) ? deletedBean(id) : actionBean(id, "upload_all"));
                continue;
            }
            if (!store.canSee(o, a)) {
                out.add(deletedBean(id));
                continue;
            }
            String pending = a.pendingServerAdds.remove(id);
            out.add(store.objectBean(o, a, pending != null ? pending : compare(o, l, a), r.baseUrl));
        }
        for (SfObject o : store.visibleObjects(a)) {
            if (!handled.contains(o.id)) {
                String pending = a.pendingServerAdds.remove(o.id);
                out.add(store.objectBean(o, a, pending != null ? pending : "add", r.baseUrl));
            }
        }
        JsonArray na = new JsonArray();
        for (NaRecord n : store.naRecords) {
            if (n.owner.equals(a.id) && !n.transferred) {
                JsonObject b = new JsonObject();
                b.addProperty("origin_account_id", n.requester);
                b.addProperty("target_account_id", n.owner);
                b.addProperty("type", n.type);
                b.addProperty("mac_addr_type", n.macType);
                b.addProperty("mac_addr", n.mac);
                na.add(b);
            }
        }
        JsonObject res = J.status(Store.OK);
        res.add("sf_obj_list", out);
        res.add("device_list", deviceIndexes(a));
        res.add("na_info_list", na);
        res.addProperty("sf_obj_list_timestamp", store.listTimestamp(a));
        return res;
    }

    /**
     * Gives every device bound to the account's own objects a small index (the lowest free one,
     * kept while the device stays bound), which the wireless charger uses to name tags.
     */
    private JsonArray deviceIndexes(Account a) {
        Map<String, String> macs = new LinkedHashMap<>();
        for (SfObject o : store.objects.values()) {
            if (o.ownerId.equals(a.id)) {
                for (JsonElement d : o.devices) {
                    String mac = d.isJsonObject() ? J.s(d.getAsJsonObject(), "mac_addr") : null;
                    if (mac != null) {
                        macs.put(mac.toUpperCase(), mac);
                    }
                }
            }
        }
        a.deviceIndexes.keySet().retainAll(macs.keySet());
        JsonArray out = new JsonArray();
        for (Map.Entry<String, String> m : macs.entrySet()) {
            Integer index = a.deviceIndexes.get(m.getKey());
            for (int i = 1; index == null && i < 256; i++) {
                if (!a.deviceIndexes.containsValue(i)) {
                    index = i;
                    a.deviceIndexes.put(m.getKey(), i);
                }
            }
            if (index != null) {
                JsonObject b = new JsonObject();
                b.addProperty("ble", m.getValue());
                b.addProperty("device_index", index);
                out.add(b);
            }
        }
        return out;
    }

    private static String compare(SfObject o, JsonObject local, Account a) {
        long ts = J.l(local, "timestamp");
        long imageTs = J.l(local, "image_timestamp");
        boolean owner = a.id.equals(o.ownerId);
        boolean hasImage2 = owner && J.e(local, "image2_timestamp") != null;
        long image2Ts = J.l(local, "image2_timestamp");
        if (o.ts > ts) {
            return "update_all";
        }
        if (ts > o.ts) {
            return imageTs > o.imageTs ? "upload_all" : "upload";
        }
        if (imageTs != o.imageTs) {
            return o.imageTs > imageTs ? "update_image" : "upload_image";
        }
        if (hasImage2 && image2Ts != o.image2Ts) {
            return o.image2Ts > image2Ts ? "update_image2" : "upload_image2";
        }
        return "no_change";
    }

    private static JsonObject actionBean(String id, String action) {
        JsonObject b = new JsonObject();
        b.addProperty("action", action);
        b.addProperty("id", id);
        b.add("deviceinfolist", new JsonArray());
        return b;
    }

    static JsonObject deletedBean(String id) {
        return actionBean(id, "delete");
    }

    // ---------------------------------------------------------------- object changes

    private SfObject create(String id, Account owner) {
        SfObject o = new SfObject();
        o.id = id;
        o.ownerId = owner.id;
        o.created = store.now();
        o.ts = o.created;
        store.deletedObjects.remove(id);
        store.objects.put(id, o);
        return o;
    }

    /** Stores one uploaded object (UploadSfObjectBean) as the full state the client holds. */
    private void applyUpload(SfObject o, JsonObject d, Account a, String clientId, boolean owner) {
        long t = store.now();
        if (J.e(d, "type") != null) {
            o.type = J.i(d, "type");
        }
        if (J.s(d, "name") != null) {
            o.name = J.s(d, "name");
        }
        o.battery = J.i(d, "battery_level");
        o.lost = J.b(d, "is_lost");
        if (!o.lost) {
            o.found = false;
        }
        o.parkExpiry = J.l(d, "park_expiry_time");
        o.historyData = J.s(d, "history_data");
        o.extendedAttr = J.s(d, "extended_attr");
        o.devices = J.a(d, "deviceinfolist").deepCopy();
        if (owner) {
            o.leashed = J.i(d, "leashed_stage");
        }
        JsonObject loc = J.o(d, "last_location");
        if (loc != null) {
            applyLocation(o, loc, a, clientId);
        }
        if (J.e(d, "image") != null) {
            store.images.remove(o.imageKey);
            o.imageKey = J.s(d, "image").isEmpty() ? null : store.putImage(J.s(d, "image"), o.id + "_1", t);
            o.imageTs = t;
        }
        if (owner && J.e(d, "image2") != null) {
            store.images.remove(o.image2Key);
            o.image2Key = J.s(d, "image2").isEmpty() ? null : store.putImage(J.s(d, "image2"), o.id + "_2", t);
            o.image2Ts = t;
        }
        o.ts = t;
    }

    /**
     * Keeps the newest location, records it in the history while recording is on, and notes which
     * phone reported it (clientId null: a stranger's phone passing by, which leaves the connection
     * info alone). A location of 0,0 is the client's "none" and is not stored.
     */
    private void applyLocation(SfObject o, JsonObject loc, Account a, String clientId) {
        if (clientId != null) {
            JsonObject lc = new JsonObject();
            lc.addProperty("client_id", clientId);
            lc.addProperty("account_id", a.id);
            lc.addProperty("status", J.i(loc, "status"));
            o.lastConnect = lc;
        }
        if (J.d(loc, "la") == 0 && J.d(loc, "lo") == 0) {
            return;
        }
        JsonObject copy = loc.deepCopy();
        if (J.l(copy, "timestamp") == 0) {
            copy.addProperty("timestamp", store.now());
        }
        if (clientId != null) {
            copy.addProperty("client_id", clientId);
        }
        if (o.lastLocation == null || J.l(copy, "timestamp") >= J.l(o.lastLocation, "timestamp")) {
            o.lastLocation = copy;
        }
        if (o.recordStatus == 1) {
            o.history.add(copy.deepCopy());
            if (o.history.size() > HISTORY_LIMIT) {
                o.history.remove(0);
            }
        }
    }

    /** A list timestamp the server never issued to this account means the client is out of sync. */
    private int checkListTimestamp(Req r) {
        return J.l(r.rp, "sf_obj_list_timestamp") > store.listTimestamp(r.account) ? Store.OUT_OF_SYNC : Store.OK;
    }

    private JsonObject naConflict(SfObject holder, String mac, Req r) {
        JsonObject res = J.status(Store.NOT_OWNER);
        JsonObject na = new JsonObject();
        Account owner = store.accountsById.get(holder.ownerId);
        if (owner != null) {
            na.add("account", store.accountBean(owner, r.baseUrl));
        }
        na.addProperty("mac_addr", mac);
        res.add("na_info", na);
        return res;
    }

    private JsonObject add(Req r) {
        Account a = r.account;
        if (checkListTimestamp(r) != Store.OK) {
            return J.status(Store.OUT_OF_SYNC);
        }
        JsonArray list = J.a(r.rp, "sf_obj_list");
        if (list.size() == 0) {
            return J.status(Store.PARAM);
        }
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            if (J.s(d, "id") == null) {
                return J.status(Store.PARAM);
            }
            String firstMac = null;
            for (JsonElement dev : J.a(d, "deviceinfolist")) {
                String mac = J.s(dev.getAsJsonObject(), "mac_addr");
                firstMac = firstMac == null ? mac : firstMac;
                SfObject holder = store.objectByMac(mac);
                if (holder != null && !holder.ownerId.equals(a.id)) {
                    return naConflict(holder, mac, r);
                }
            }
            SfObject existing = store.objects.get(J.s(d, "id"));
            if (existing != null && !existing.ownerId.equals(a.id)) {
                return naConflict(existing, firstMac, r);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            SfObject o = store.objects.get(J.s(d, "id"));
            if (o == null) {
                o = create(J.s(d, "id"), a);
            }
            applyUpload(o, d, a, r.clientId, true);
            out.add(store.objectBean(o, a, "add", r.baseUrl));
        }
        JsonObject res = J.status(Store.OK);
        res.add("sf_obj_list", out);
        res.addProperty("sf_obj_list_timestamp", store.listTimestamp(a));
        return res;
    }

    /** sf_object/update: also the parking picture set and clear, which send image2. */
    private JsonObject update(Req r) {
        Account a = r.account;
        if (checkListTimestamp(r) != Store.OK) {
            return J.status(Store.OUT_OF_SYNC);
        }
        JsonArray list = J.a(r.rp, "sf_obj_list");
        if (list.size() == 0) {
            return J.status(Store.PARAM);
        }
        JsonArray out = new JsonArray();
        int error = Store.NOT_FOUND;
        for (JsonElement e : list) {
            JsonObject d = e.getAsJsonObject();
            String id = J.s(d, "id");
            SfObject o = id == null ? null : store.objects.get(id);
            if (o == null) {
                if (id == null || store.deletedObjects.contains(id)) {
                    continue;
                }
                // An object the server never saw (asked for by upload_all) is stored as new.
                o = create(id, a);
            } else if (!store.canSee(o, a)) {
                error = Store.NOT_OWNER;
                continue;
            }
            applyUpload(o, d, a, r.clientId, a.id.equals(o.ownerId));
            out.add(store.objectBean(o, a, "update", r.baseUrl));
        }
        if (out.size() == 0) {
            return J.status(error);
        }
        JsonObject res = J.status(Store.OK);
        res.add("sf_obj_list", out);
        res.addProperty("sf_obj_list_timestamp", store.listTimestamp(a));
        return res;
    }

    /** The owner deletes the object; a sharee only takes it off its own list. */
    private JsonObject delete(Req r) {
        Account a = r.account;
        if (checkListTimestamp(r) != Store.OK) {
            return J.status(Store.OUT_OF_SYNC);
        }
        JsonArray ok = new JsonArray();
        JsonArray failed = new JsonArray();
        int error = Store.NOT_FOUND;
        for (String id : J.strings(J.a(r.rp, "sf_obj_id_list"))) {
            SfObject o = store.objects.get(id);
            if (o == null) {
                if (store.deletedObjects.contains(id)) {
                    ok.add(id);
                } else {
                    failed.add(id);
                }
            } else if (o.ownerId.equals(a.id)) {
                store.deleteObject(o);
                ok.add(id);
            } else if (o.sharees.remove(a.id)) {
                a.listChangedTs = store.now();
                o.ts = store.now();
                ok.add(id);
            } else {
                error = Store.NOT_OWNER;
                failed.add(id);
            }
        }
        JsonObject res = J.status(ok.size() == 0 ? error : Store.OK);
        res.add("sf_obj_id_success_list", ok);
        res.add("sf_obj_id_failed_list", failed);
        res.addProperty("sf_obj_list_timestamp", store.listTimestamp(a));
        return res;
    }

    private JsonObject objectList(Req r, String action) {
        JsonArray out = new JsonArray();
        for (String id : J.strings(J.a(r.rp, "sf_obj_id_list"))) {
            SfObject o = store.objects.get(id);
            if (o != null && store.canSee(o, r.account)) {
                out.add(store.objectBean(o, r.account, action, r.baseUrl));
            }
        }
        if (out.size() == 0) {
            return J.status(Store.NOT_FOUND);
        }
        JsonObject res = J.status(Store.OK);
        res.add("sf_obj_list", out);
        return res;
    }

    private JsonObject setLocation(Req r) {
        if (checkListTimestamp(r) != Store.OK) {
            return J.status(Store.OUT_OF_SYNC);
        }
        JsonArray out = new JsonArray();
        for (JsonElement e : J.a(r.rp, "sf_obj_list")) {
            JsonObject d = e.getAsJsonObject();
            SfObject o = store.objects.get(J.s(d, "id"));
            if (o != null && store.canSee(o, r.account) && J.o(d, "last_location") != null) {
                applyLocation(o, J.o(d, "last_location"), r.account, r.clientId);
                out.add(store.objectBean(o, r.account, "set_location", r.baseUrl));
            }
        }
        if (out.size() == 0) {
            return J.status(Store.NOT_FOUND);
        }
        JsonObject res = J.status(Store.OK);
        res.add("sf_obj_list", out);
        return res;
    }

    /**
     * Crowd finding: a phone reports where it saw these objects (ids or device MAC addresses),
     * whoever owns them. A lost object seen by someone else is marked found and its version moves
     * on, so the owner's next sync brings the new location.
     */
    private JsonObject batchUpdateLocation(Req r) {
        JsonObject loc = J.o(r.rp, "location");
        if (loc == null) {
            return J.status(Store.PARAM);
        }
        for (String id : J.strings(J.a(r.rp, "mac_addr"))) {
            SfObject o = store.objects.get(id);
            if (o == null) {
                o = store.objectByMac(id);
            }
            if (o == null) {
                continue;
            }
            applyLocation(o, loc, r.account, null);
            if (o.lost && !store.canSee(o, r.account) && !(J.d(loc, "la") == 0 && J.d(loc, "lo") == 0)) {
                o.found = true;
                o.ts = store.now();
            }
        }
        return J.status(Store.OK);
    }

    // ---------------------------------------------------------------- location history

    private JsonObject historyLocation(Req r) {
        SfObject o = store.objects.get(J.s(r.rp, "id", "obj_id"));
        if (o == null || !store.canSee(o, r.account)) {
            return J.status(o == null ? Store.NOT_FOUND : Store.NOT_OWNER);
        }
        JsonObject res = J.status(Store.OK);
        res.add("location_list", between(o.history, J.l(r.rp, "from"), J.l(r.rp, "to")));
        return res;
    }

    static JsonArray between(List<JsonObject> history, long from, long to) {
        long end = to == 0 ? Long.MAX_VALUE : to;
        JsonArray out = new JsonArray();
        for (JsonObject h : history) {
            long ts = J.l(h, "timestamp");
            if (ts >= from && ts <= end) {
                out.add(h.deepCopy());
            }
        }
        return out;
    }

    private SfObject ownedObject(Req r, String key) {
        SfObject o = store.objects.get(J.s(r.rp, key));
        return o != null && o.ownerId.equals(r.account.id) ? o : null;
    }

    private JsonObject deleteHistoryLocation(Req r) {
        SfObject o = ownedObject(r, "obj_id");
        if (o == null) {
            return J.status(store.objects.containsKey(J.s(r.rp, "obj_id")) ? Store.NOT_OWNER : Store.NOT_FOUND);
        }
        o.history.clear();
        return J.status(Store.OK);
    }

    private JsonObject recordStatus(Req r) {
        SfObject o = ownedObject(r, "obj_id");
        if (o == null) {
            return J.status(store.objects.containsKey(J.s(r.rp, "obj_id")) ? Store.NOT_OWNER : Store.NOT_FOUND);
        }
        if (J.e(r.rp, "obj_location_record_status") != null) {
            o.recordStatus = J.i(r.rp, "obj_location_record_status");
        }
        if (J.i(r.rp, "del_location_history") == 1) {
            o.history.clear();
        }
        if (J.i(r.rp, "del_drive_history") == 1) {
            MiscService.deleteDrivesOf(store, o.id);
        }
        o.ts = store.now();
        JsonObject res = J.status(Store.OK);
        res.addProperty("sf_obj_list_timestamp", store.listTimestamp(r.account));
        return res;
    }

    // ---------------------------------------------------------------- devices

    /** Which account each scanned MAC address belongs to: attachable 0 = bound to another account. */
    private JsonObject scanQuery(Req r) {
        JsonArray out = new JsonArray();
        for (String mac : J.strings(J.a(r.rp, "sf_obj_mac_addr_list"))) {
            SfObject holder = store.objectByMac(mac);
            JsonObject b = new JsonObject();
            b.addProperty("mac_addr", mac);
            boolean other = holder != null && !holder.ownerId.equals(r.account.id);
            b.addProperty("attachable", other ? 0 : 1);
            if (other && store.accountsById.get(holder.ownerId) != null) {
                b.add("account", store.accountBean(store.accountsById.get(holder.ownerId), r.baseUrl));
            }
            out.add(b);
        }
        JsonObject res = J.status(Store.OK);
        res.add("sf_obj_list", out);
        return res;
    }

    /** sf_device/add and sf_device/del: bind devices to, or take them off, the caller's object. */
    private JsonObject device(Req r, boolean add) {
        Account a = r.account;
        if (checkListTimestamp(r) != Store.OK) {
            return J.status(Store.OUT_OF_SYNC);
        }
        JsonObject local = J.o(r.rp, "local_sf_obj");
        String id = J.s(local, "id");
        if (id == null) {
            return J.status(Store.PARAM);
        }
        SfObject o = store.objects.get(id);
        if (o != null && !o.ownerId.equals(a.id)) {
            return naConflict(o, null, r);
        }
        JsonArray ok = new JsonArray();
        JsonArray failed = new JsonArray();
        if (add) {
            for (JsonElement e : J.a(r.rp, "devices")) {
                String mac = J.s(e.getAsJsonObject(), "mac_addr");
                SfObject holder = store.objectByMac(mac);
                if (holder != null && !holder.ownerId.equals(a.id)) {
                    return naConflict(holder, mac, r);
                }
            }
            if (o == null) {
                o = create(id, a);
                applyUpload(o, local, a, r.clientId, true);
            }
            for (JsonElement e : J.a(r.rp, "devices")) {
                JsonObject dev = e.getAsJsonObject();
                String mac = J.s(dev, "mac_addr");
                if (mac == null) {
                    failed.add(J.s(dev, "id"));
                    continue;
                }
                SfObject holder = store.objectByMac(mac);
                if (holder != o) {
                    if (holder != null) {
                        removeDevice(holder, mac);
                    }
                    o.devices.add(dev.deepCopy());
                }
                ok.add(J.s(dev, "id") != null ? J.s(dev, "id") : mac);
            }
        } else {
            if (o == null) {
                return J.status(Store.NOT_FOUND);
            }
            for (JsonElement e : J.a(r.rp, "devices")) {
                JsonObject dev = e.getAsJsonObject();
                String name = J.s(dev, "id") != null ? J.s(dev, "id") : J.s(dev, "mac_addr");
                (removeDevice(o, J.s(dev, "mac_addr")) ? ok : failed).add(name);
            }
        }
        o.ts = store.now();
        JsonObject res = J.status(Store.OK);
        res.add("sf_obj", store.objectBean(o, a, "update", r.baseUrl));
        res.add("sf_device_success_id_list", ok);
        res.add("sf_device_failed_id_list", failed);
        res.addProperty("sf_obj_list_timestamp", store.listTimestamp(a));
        return res;
    }

    private boolean removeDevice(SfObject o, String mac) {
        for (Iterator<JsonElement> it = o.devices.iterator(); it.hasNext(); ) {
            JsonElement d = it.next();
            if (mac != null && d.isJsonObject() && mac.equalsIgnoreCase(J.s(d.getAsJsonObject(), "mac_addr"))) {
                it.remove();
                o.ts = store.now();
                return true;
            }
        }
        return false;
    }

    /** Asks the account a device is bound to for it (the owner sees it in its sync's na_info_list). */
    private JsonObject naAdd(Req r) {
        String mac = J.s(r.rp, "mac_addr");
        SfObject holder = store.objectByMac(mac);
        if (holder == null) {
            return J.status(Store.NOT_FOUND);
        }
        if (holder.ownerId.equals(r.account.id)) {
            return J.status(Store.SELF);
        }
        for (NaRecord n : store.naRecords) {
            if (n.requester.equals(r.account.id) && mac.equalsIgnoreCase(n.mac) && !n.transferred) {
                return J.status(Store.REPEAT);
            }
        }
        NaRecord n = new NaRecord();
        n.requester = r.account.id;
        n.owner = holder.ownerId;
        n.mac = mac;
        n.macType = J.s(r.rp, "mac_addr_type");
        n.type = J.i(r.rp, "type");
        JsonObject local = J.o(r.rp, "local_sf_obj");
        n.localObject = local == null ? new JsonObject() : local.deepCopy();
        store.naRecords.add(n);
        return J.status(Store.OK);
    }

    /**
     * The owner hands the device over to the account that asked for it: the device leaves the
     * owner's object (a tag object left without devices is deleted; a car keeps its object) and
     * goes to the asker's object, which its next sync announces as server_add_obj or
     * server_add_device.
     */
    private JsonObject naTransfer(Req r) {
        String mac = J.s(r.rp, "mac_addr");
        NaRecord rec = null;
        for (NaRecord n : store.naRecords) {
            if (n.owner.equals(r.account.id) && !n.transferred && n.mac.equalsIgnoreCase(mac == null ? "" : mac)) {
                rec = n;
            }
        }
        if (rec == null) {
            return J.status(Store.NOT_FOUND);
        }
        SfObject holder = store.objectByMac(mac);
        if (holder == null || !holder.ownerId.equals(r.account.id)) {
            return J.status(Store.NOT_OWNER);
        }
        Account asker = store.accountsById.get(rec.requester);
        if (asker == null) {
            return J.status(Store.NOT_FOUND);
        }
        removeDevice(holder, mac);
        if (!holder.id.startsWith("bp") && holder.devices.size() == 0) {
            store.deleteObject(holder);
        }
        JsonObject dev = new JsonObject();
        dev.addProperty("id", mac);
        dev.addProperty("mac_addr", mac);
        dev.addProperty("type", rec.macType);
        String targetId = J.s(rec.localObject, "id");
        SfObject target = targetId == null ? null : store.objects.get(targetId);
        if (target != null && target.ownerId.equals(asker.id)) {
            target.devices.add(dev);
            target.ts = store.now();
            asker.pendingServerAdds.put(target.id, "server_add_device");
        } else {
            if (targetId == null || target != null) {
                targetId = "be_" + mac.replace(":", "");
            }
            target = create(targetId, asker);
            applyUpload(target, rec.localObject, asker, null, true);
            if (store.objectByMac(mac) != target) {
                target.devices.add(dev);
            }
            asker.pendingServerAdds.put(target.id, "server_add_obj");
        }
        rec.transferred = true;
        return J.status(Store.OK);
    }

    private JsonObject naDelete(Req r) {
        String mac = J.s(r.rp, "mac_addr");
        boolean removed = false;
        for (Iterator<NaRecord> it = store.naRecords.iterator(); it.hasNext(); ) {
            NaRecord n = it.next();
            if (n.mac.equalsIgnoreCase(mac == null ? "" : mac)
                    && (n.requester.equals(r.account.id) || n.owner.equals(r.account.id))) {
                it.remove();
                removed = true;
            }
        }
        return J.status(removed ? Store.OK : Store.NOT_FOUND);
    }

    // ---------------------------------------------------------------- sharing by code

    private JsonObject crossCreate(Req r) {
        if (J.i(r.rp, "cross_action") != 1) {
            return J.status(Store.PARAM);
        }
        List<String> ids = J.strings(J.a(r.rp, "sf_obj_id_list"));
        if (ids.isEmpty()) {
            return J.status(Store.PARAM);
        }
        for (String id : ids) {
            SfObject o = store.objects.get(id);
            if (o == null) {
                return J.status(Store.NOT_FOUND);
            }
            if (!o.ownerId.equals(r.account.id)) {
                return J.status(Store.NOT_OWNER);
            }
        }
        String code;
        do {
            code = store.randomCode(8, CODE_ALPHABET);
        } while (store.shareCodes.containsKey(code));
        ShareCode c = new ShareCode();
        c.owner = r.account.id;
        c.crossAction = 1;
        c.objectIds.addAll(ids);
        c.created = store.now();
        store.shareCodes.put(code, c);
        JsonObject res = J.status(Store.OK);
        res.addProperty("verification_code", code);
        return res;
    }

    private ShareCode liveCode(String code) {
        ShareCode c = code == null ? null : store.shareCodes.get(code.toUpperCase());
        if (c != null && store.now() - c.created > Store.DAY) {
            store.shareCodes.remove(code.toUpperCase());
            return null;
        }
        return c == null || c.objectIds.isEmpty() ? null : c;
    }

    /** query shows what a code shares; execute adds the caller to the objects' sharees. */
    private JsonObject crossQueryOrExecute(Req r, boolean execute) {
        ShareCode c = liveCode(J.s(r.rp, "verification_code"));
        if (c == null) {
            return J.status(Store.NOT_FOUND);
        }
        Account owner = store.accountsById.get(c.owner);
        Account a = r.account;
        StringBuilder names = new StringBuilder();
        for (String id : c.objectIds) {
            SfObject o = store.objects.get(id);
            names.append(names.length() == 0 ? "" : ", ").append(o.name == null ? "" : o.name);
        }
        JsonObject res = J.status(Store.OK);
        JsonArray accounts = new JsonArray();
        if (owner != null) {
            accounts.add(store.accountBean(owner, r.baseUrl));
        }
        res.add("account_list", accounts);
        res.addProperty("cross_action", c.crossAction);
        res.addProperty("obj_name", names.toString());
        if (execute) {
            if (c.owner.equals(a.id)) {
                res.addProperty("status_code", Store.SELF);
                return res;
            }
            boolean anyNew = false;
            for (String id : c.objectIds) {
                SfObject o = store.objects.get(id);
                if (!o.sharees.contains(a.id)) {
                    anyNew = true;
                    if (o.sharees.size() >= Store.MAX_SHARED_USERS) {
                        res.addProperty("status_code", Store.MAX_USERS);
                        res.addProperty("obj_name", o.name);
                        return res;
                    }
                }
            }
            if (!anyNew) {
                res.addProperty("status_code", Store.REPEAT);
                return res;
            }
            long t = store.now();
            for (String id : c.objectIds) {
                SfObject o = store.objects.get(id);
                if (!o.sharees.contains(a.id)) {
                    o.sharees.add(a.id);
                    o.ts = t;
                }
            }
            a.listChangedTs = t;
        }
        JsonArray out = new JsonArray();
        for (String id : c.objectIds) {
            out.add(store.objectBean(store.objects.get(id), a, execute ? "add" : "query", r.baseUrl));
        }
        res.add("sf_obj_list", out);
        if (execute) {
            res.addProperty("sf_obj_list_timestamp", store.listTimestamp(a));
        }
        return res;
    }

    private JsonObject crossCancel(Req r) {
        String code = J.s(r.rp, "verification_code");
        ShareCode c = code == null ? null : store.shareCodes.get(code.toUpperCase());
        if (c == null || !c.owner.equals(r.account.id)) {
            return J.status(Store.NOT_FOUND);
        }
        store.shareCodes.remove(code.toUpperCase());
        return J.status(Store.OK);
    }

    /** The owner removes sharees; a sharee may remove only itself. */
    private JsonObject crossDeleteShared(Req r) {
        String id = J.s(r.rp, "obj_id");
        SfObject o = id == null ? null : store.objects.get(id);
        if (o == null) {
            return J.status(Store.NOT_FOUND);
        }
        boolean owner = o.ownerId.equals(r.account.id);
        JsonArray ok = new JsonArray();
        JsonArray failed = new JsonArray();
        Map<String, Boolean> seen = new HashMap<>();
        for (String acc : J.strings(J.a(r.rp, "account_id_list"))) {
            if (seen.put(acc, true) != null) {
                continue;
            }
            if ((owner || acc.equals(r.account.id)) && o.sharees.remove(acc)) {
                Account sa = store.accountsById.get(acc);
                if (sa != null) {
                    sa.listChangedTs = store.now();
                }
                o.ts = store.now();
                ok.add(acc);
            } else {
                failed.add(acc);
            }
        }
        JsonObject res = J.status(ok.size() == 0 && failed.size() > 0 && !owner && !o.sharees.contains(r.account.id)
                ? Store.NOT_OWNER : Store.OK);
        res.addProperty("obj_id", id);
        res.add("sf_account_id_success_list", ok);
        res.add("sf_account_id_failed_list", failed);
        res.addProperty("sf_obj_list_timestamp", store.listTimestamp(r.account));
        return res;
    }
}
