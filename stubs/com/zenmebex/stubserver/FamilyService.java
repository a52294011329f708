/*
 * Stand-in for the app's server (not served here): the family-safety actions of StubServer.
 * People who care for each other (invite codes, acceptance, permissions), the phone's own
 * location and its history, places and green zones with arrive / leave messages, the message
 * inbox, peaceful greetings, SOS, emergency contacts and neighbourhood data.
 */
package com.zenmebex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenmebex.stubserver.Store.Account;
import com.zenmebex.stubserver.Store.Care;
import com.zenmebex.stubserver.Store.Invite;
import com.zenmebex.stubserver.Store.J;
import com.zenmebex.stubserver.Store.SfObject;
import com.zenmebex.stubserver.StubServer.Action;
import com.zenmebex.stubserver.StubServer.Req;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class FamilyService {

    /** Permission bits a cared-for person grants a guardian (the app's PeoplePermissionModel). */
    private static final int CURRENT_LOCATION = 1, ARRIVE_OR_LEAVE = 2, VIEW_CURRENT_LOCATION = 128,
            OUTSIDE_SAFETY_ZONE = 256;
    /** Message types the app's message screens read. */
    private static final int PLACE_IN = 1, PLACE_OUT = 2, PLACE_SAFETY_IN = 3, PLACE_SAFETY_OUT = 4,
            GUARDIAN_SAY_HI = 15, CARE_FOR_REPLY = 16, CARE_FOR_SAY_HI = 17, SOS_RECEIVER = 25,
            SOS_RECEIVER_CANCEL = 26;
    private static final int HISTORY_LIMIT = 10000;
    private static final int MESSAGE_PAGE = 20;

    private final Store store;

    FamilyService(Store store) {
        this.store = store;
    }

    void register(Map<String, Action> m) {
        m.put("familysafe/listpeoples", r -> peopleLists(r, J.status(Store.OK)));
        m.put("familysafe/createcareinvitecode", this::createInvite);
        m.put("familysafe/getusergraph", this::userGraph);
        m.put("familysafe/acceptinvite", this::acceptInvite);
        m.put("familysafe/getuserinfo", this::userInfo);
        m.put("familysafe/delcaredfor", r -> removeCare(r, r.account.id, J.s(r.rp, "care_for_account_id")));
        m.put("familysafe/delguardian", r -> removeCare(r, J.s(r.rp, "guardian_account_id"), r.account.id));
        m.put("familysafe/getguardianpermission", this::guardianPermission);
        m.put("familysafe/updateguardianspermission", this::updateGuardianPermission);
        m.put("familysafe/gethistory", this::peopleHistory);
        m.put("account/get_location", this::ownHistory);
        m.put("account/update_account_location_record_status", this::ownRecordStatus);
        m.put("account/del_account_history_location", this::deleteOwnHistory);
        m.put("account/set_location", this::setAccountLocation);
        m.put("familysafe/listplace", r -> placeLists(r, r.account));
        m.put("familysafe/placeadd", r -> savePlace(r, true));
        m.put("familysafe/placeupdate", r -> savePlace(r, false));
        m.put("familysafe/placedelete", this::deletePlace);
        m.put("familysafe/getneighbourhood", r -> neighbourhood(r, "neighbourhood_id", J.s(r.rp, "neighbourhood_id")));
        m.put("familysafe/getlocationneighbourhood", r -> neighbourhood(r, "zip_code", J.s(r.rp, "postal_code")));
        m.put("sf_relieved_area/query", this::greenZoneQuery);
        m.put("sf_relieved_area/update", this::greenZoneUpdate);
        m.put("sf_message/list", this::messageList);
        m.put("sf_message/markashasread", this::markRead);
        m.put("sf_peaceful_greeting/update", this::greeting);
        m.put("sf_peaceful_greeting_list/update", this::greetingAll);
        m.put("sos/update", this::sos);
        m.put("emergencycontact/query", this::emergencyQuery);
        m.put("emergencycontact/update", this::emergencyUpdate);
    }

    // ---------------------------------------------------------------- people

    /** PeopleModel of person p as the viewer sees it; c is the care relation between them. */
    JsonObject people(Account p, Care c, boolean viewerIsGuardian, Account viewer, String baseUrl) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("alias", p.alias);
        o.addProperty("avatar", Store.imageUrl(baseUrl, p.avatarKey));
        o.addProperty("avatar_timestamp", p.avatarTs);
        o.addProperty("classify", c.classify);
        o.addProperty("permission", c.permission);
        o.addProperty("phone", p.phone);
        if (p.sos != null) {
            o.add("sos", p.sos.deepCopy());
        }
        if (p.vip != null) {
            o.add("vip", p.vip.deepCopy());
        } else {
            // a person's record always carries the membership; level 0 is none
            JsonObject none = new JsonObject();
            none.addProperty("vipLevel", 0);
            none.addProperty("vipStartTime", 0);
            none.addProperty("vipExpireTime", 0);
            o.add("vip", none);
        }
        JsonObject greeting = store.greetings.get(c.guardian + "|" + c.caredFor);
        if (greeting == null) {
            // no check-in asked yet: the pair alone, reply status 0, which the app reads for every care
            greeting = new JsonObject();
            greeting.addProperty("guardian_account_id", c.guardian);
            greeting.addProperty("cared_for_account_id", c.caredFor);
            greeting.addProperty("reply_status", 0);
        }
        o.add("sf_peaceful_greeting", greeting.deepCopy());
        if (viewerIsGuardian) {
            List<JsonObject> zones = store.greenZones.getOrDefault(p.id, List.of());
            JsonArray in = new JsonArray();
            for (JsonObject z : zones) {
                if (Store.inside(z, p.location)) {
                    in.add(J.s(z, "sf_place_id"));
                }
            }
            o.addProperty("has_relieved_area", zones.isEmpty() ? 0 : 1);
            o.add("inRelievedAreaIdList", in);
            boolean sosActive = p.sos != null && J.i(p.sos, "sos_status") == 1;
            boolean outside = !zones.isEmpty() && in.size() == 0;
            if (p.location != null && ((c.permission & (CURRENT_LOCATION | VIEW_CURRENT_LOCATION)) != 0 || sosActive
                    || (c.permission & OUTSIDE_SAFETY_ZONE) != 0 && outside)) {
                o.add("location", p.location.deepCopy());
            }
            JsonObject nh = neighbourhoodOf("zip_code", p.postalCode);
            o.addProperty("safetyLevel", nh == null ? -1 : J.i(nh, "safety_level"));
        }
        JsonArray objects = new JsonArray();
        for (SfObject so : store.visibleObjects(viewer)) {
            if (so.ownerId.equals(p.id)) {
                objects.add(store.objectBean(so, viewer, "query", baseUrl));
            }
        }
        o.add("sfobject_list", objects);
        return o;
    }

    private JsonObject peopleLists(Req r, JsonObject res) {
        Account a = r.account;
        JsonArray caredFor = new JsonArray();
        for (Care c : store.caresOfGuardian(a.id)) {
            Account p = store.accountsById.get(c.caredFor);
            if (p != null) {
                caredFor.add(people(p, c, true, a, r.baseUrl));
            }
        }
        JsonArray guardians = new JsonArray();
        for (Care c : store.caresOfCaredFor(a.id)) {
            Account p = store.accountsById.get(c.guardian);
            if (p != null) {
                guardians.add(people(p, c, false, a, r.baseUrl));
            }
        }
        res.add("carefor_list", caredFor);
        res.add("guardian_list", guardians);
        return res;
    }

    /** A guardian asks for a code that the person to be cared for enters. */
    private JsonObject createInvite(Req r) {
        String code;
        do {
            code = store.randomCode(6, "0123456789");
        } while (store.invites.containsKey(code));
        Invite i = new Invite();
        i.guardian = r.account.id;
        i.classify = J.i(r.rp, "classify");
        i.permission = J.i(r.rp, "permission");
        i.created = store.now();
        store.invites.put(code, i);
        JsonObject res = J.status(Store.OK);
        res.addProperty("verification_code", code);
        return res;
    }

    private Invite liveInvite(String code) {
        Invite i = code == null ? null : store.invites.get(code);
        if (i != null && store.now() - i.created > Store.DAY) {
            store.invites.remove(code);
            return null;
        }
        return i;
    }

    /** Checks an invite code for the signed-in account: -10 unknown, -22 own code, -21 already cared for. */
    private JsonObject userGraph(Req r) {
        String code = J.s(r.rp, "verification_code");
        Invite i = liveInvite(code);
        if (i == null) {
            return J.status(Store.NOT_FOUND);
        }
        Account guardian = store.accountsById.get(i.guardian);
        JsonObject info = new JsonObject();
        info.addProperty("verification_code", code);
        info.addProperty("classify", i.classify);
        info.addProperty("permission", i.permission);
        info.addProperty("guardian_account_id", i.guardian);
        info.addProperty("guardian_account_name", guardian == null ? null : store.displayName(guardian));
        info.addProperty("avatar", guardian == null ? null : Store.imageUrl(r.baseUrl, guardian.avatarKey));
        int status = i.guardian.equals(r.account.id) ? Store.SELF
                : store.care(i.guardian, r.account.id) != null ? Store.REPEAT : Store.OK;
        JsonObject res = J.status(status);
        res.add("user_care_graph_action_info", info);
        return res;
    }

    private JsonObject acceptInvite(Req r) {
        String code = J.s(r.rp, "verification_code");
        Invite i = liveInvite(code);
        if (i == null) {
            return J.status(Store.NOT_FOUND);
        }
        if (i.guardian.equals(r.account.id)) {
            return J.status(Store.SELF);
        }
        if (store.care(i.guardian, r.account.id) != null) {
            return J.status(Store.REPEAT);
        }
        Care c = new Care();
        c.guardian = i.guardian;
        c.caredFor = r.account.id;
        c.classify = i.classify;
        c.permission = J.e(r.rp, "permission") != null ? J.i(r.rp, "permission") : i.permission;
        c.created = store.now();
        store.cares.add(c);
        store.invites.remove(code);
        return peopleLists(r, J.status(Store.OK));
    }

    private JsonObject userInfo(Req r) {
        String id = J.s(r.rp, "care_for_account_id");
        Care c = id == null ? null : store.care(r.account.id, id);
        Account p = id == null ? null : store.accountsById.get(id);
        if (p == null) {
            return J.status(Store.NOT_FOUND);
        }
        if (c == null) {
            return J.status(Store.NOT_OWNER);
        }
        JsonObject res = J.status(Store.OK);
        res.add("people", people(p, c, true, r.account, r.baseUrl));
        JsonObject nh = neighbourhoodOf("zip_code", p.postalCode);
        if (nh != null) {
            res.add("neighbourhood", nh.deepCopy());
        }
        res.add("relievedAreaList", J.array(store.greenZones.getOrDefault(p.id, List.of())));
        return res;
    }

    private JsonObject removeCare(Req r, String guardian, String caredFor) {
        Care c = guardian == null || caredFor == null ? null : store.care(guardian, caredFor);
        if (c == null) {
            return J.status(Store.NOT_FOUND);
        }
        store.cares.remove(c);
        store.greetings.remove(guardian + "|" + caredFor);
        return peopleLists(r, J.status(Store.OK));
    }

    private JsonObject guardianPermission(Req r) {
        String g = J.s(r.rp, "guardian_account_id");
        Care c = g == null ? null : store.care(g, r.account.id);
        if (c == null) {
            return J.status(Store.NOT_FOUND);
        }
        JsonObject res = J.status(Store.OK);
        res.addProperty("guardian_account_id", g);
        res.addProperty("permission", c.permission);
        return res;
    }

    /** The cared-for person changes what one guardian may see. */
    private JsonObject updateGuardianPermission(Req r) {
        String g = J.s(r.rp, "guardian_account_id");
        Care c = g == null ? null : store.care(g, r.account.id);
        if (c == null) {
            return J.status(Store.NOT_FOUND);
        }
        c.permission = J.i(r.rp, "permission");
        return J.status(Store.OK);
    }

    // ---------------------------------------------------------------- the phone's own location

    private JsonObject peopleHistory(Req r) {
        String id = J.s(r.rp, "account_id", "accountId", "care_for_account_id", "id");
        Account p = id == null ? null : store.accountsById.get(id);
        if (p == null) {
            return J.status(Store.NOT_FOUND);
        }
        Care c = store.care(r.account.id, p.id);
        // the app's permission screens (AddPeopleActivity, AcceptInviteFragment,
        // PermissionDetailActivity) set no history bit: their current-location switch shows the
        // guardian where the person is, and so where they have been
        if (c == null || (c.permission & VIEW_CURRENT_LOCATION) == 0) {
            return J.status(Store.NOT_OWNER);
        }
        JsonObject res = J.status(Store.OK);
        res.add("account_location_list", ObjectService.between(p.locationHistory, J.l(r.rp, "from"), J.l(r.rp, "to")));
        return res;
    }

    private JsonObject ownHistory(Req r) {
        JsonObject res = J.status(Store.OK);
        res.add("account_location_list", ObjectService.between(r.account.locationHistory, J.l(r.rp, "from"), J.l(r.rp, "to")));
        return res;
    }

    private JsonObject ownRecordStatus(Req r) {
        r.account.recordStatus = J.i(r.rp, "account_location_record_status");
        if (J.i(r.rp, "del_account_location_history") == 1) {
            r.account.locationHistory.clear();
        }
        return J.status(Store.OK);
    }

    private JsonObject deleteOwnHistory(Req r) {
        r.account.locationHistory.clear();
        return J.status(Store.OK);
    }

    /**
     * The phone reports where it is: the location and its history are kept, objects near the phone
     * take the same location, and entering or leaving a guardian's place or a green zone sends the
     * guardians a message. Answered with the account's place lists.
     */
    private JsonObject setAccountLocation(Req r) {
        Account a = r.account;
        JsonObject loc = J.o(r.rp, "account_location");
        if (J.s(r.rp, "phone") != null) {
            a.phone = J.s(r.rp, "phone");
        }
        if (J.s(r.rp, "postal_code") != null && !J.s(r.rp, "postal_code").isEmpty()) {
            a.postalCode = J.s(r.rp, "postal_code");
        }
        if (loc != null) {
            JsonObject copy = loc.deepCopy();
            if (J.l(copy, "timestamp") == 0) {
                copy.addProperty("timestamp", store.now());
            }
            copy.addProperty("client_id", r.clientId);
            a.location = copy;
            if (a.recordStatus == 1) {
                a.locationHistory.add(copy.deepCopy());
                if (a.locationHistory.size() > HISTORY_LIMIT) {
                    a.locationHistory.remove(0);
                }
            }
            for (String id : J.strings(J.a(r.rp, "sf_obj_id_list"))) {
                SfObject o = store.objects.get(id);
                if (o != null && store.canSee(o, a) && !(J.d(copy, "la") == 0 && J.d(copy, "lo") == 0)) {
                    if (o.lastLocation == null || J.l(copy, "timestamp") >= J.l(o.lastLocation, "timestamp")) {
                        o.lastLocation = copy.deepCopy();
                    }
                }
            }
        }
        for (JsonElement e : J.a(r.rp, "account_turnover_place_list")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject place = store.places.get(J.s(t, "place_id"));
            if (place != null) {
                // 3: inside the place's radius, 4: outside.
                placeState(a, place, J.i(t, "type") == 3, PLACE_IN, PLACE_OUT, r);
            }
        }
        if (a.location != null) {
            for (JsonObject zone : store.greenZones.getOrDefault(a.id, List.of())) {
                placeState(a, zone, Store.inside(zone, a.location), PLACE_SAFETY_IN, PLACE_SAFETY_OUT, r);
            }
        }
        return placeLists(r, a);
    }

    /** Messages the guardians allowed to know when the state at a place changes. */
    private void placeState(Account a, JsonObject place, boolean inside, int inType, int outType, Req r) {
        Boolean before = store.placeStates.put(a.id + "|" + J.s(place, "sf_place_id"), inside);
        if (before == null || before == inside) {
            return;
        }
        for (Care c : store.caresOfCaredFor(a.id)) {
            if ((c.permission & ARRIVE_OR_LEAVE) == 0) {
                continue;
            }
            JsonObject content = new JsonObject();
            content.add("account_info", people(a, c, true, store.accountsById.get(c.guardian), r.baseUrl));
            if (a.location != null) {
                content.add("cared_for_location", a.location.deepCopy());
            }
            content.addProperty("place_name", J.s(place, "name"));
            store.addMessage(c.guardian, inside ? inType : outType, a.id, content);
        }
    }

    // ---------------------------------------------------------------- places and green zones

    /** Own places, places of the account's guardians (watched for it), and its green zones. */
    private JsonObject placeLists(Req r, Account a) {
        JsonArray own = new JsonArray();
        JsonArray guardians = new JsonArray();
        List<String> guardianIds = new ArrayList<>();
        for (Care c : store.caresOfCaredFor(a.id)) {
            guardianIds.add(c.guardian);
        }
        for (JsonObject p : store.places.values()) {
            String owner = J.s(p, "account_id");
            if (a.id.equals(owner)) {
                own.add(withPeople(p, a, r));
            } else if (guardianIds.contains(owner)) {
                guardians.add(p.deepCopy());
            }
        }
        JsonObject res = J.status(Store.OK);
        res.add("sf_place_list", own);
        res.add("sf_guardian_place_list", guardians);
        res.add("relievedAreaList", J.array(store.greenZones.getOrDefault(a.id, List.of())));
        return res;
    }

    /** The place with the people (the account and those it may see) now inside it. */
    private JsonObject withPeople(JsonObject place, Account a, Req r) {
        JsonObject p = place.deepCopy();
        JsonArray inside = new JsonArray();
        for (Care c : store.caresOfGuardian(a.id)) {
            Account cared = store.accountsById.get(c.caredFor);
            JsonObject bean = cared == null ? null : people(cared, c, true, a, r.baseUrl);
            if (bean != null && Store.inside(place, J.o(bean, "location"))) {
                inside.add(bean);
            }
        }
        p.add("people_list", inside);
        return p;
    }

    private JsonObject savePlace(Req r, boolean add) {
        JsonObject place = J.o(r.rp, "place");
        if (place == null || J.o(place, "location") == null) {
            return J.status(Store.PARAM);
        }
        JsonObject stored = place.deepCopy();
        stored.remove("people_list");
        if (add) {
            stored.addProperty("sf_place_id", store.newId("pl_"));
        } else {
            JsonObject old = store.places.get(J.s(place, "sf_place_id"));
            if (old == null) {
                return J.status(Store.NOT_FOUND);
            }
            if (!r.account.id.equals(J.s(old, "account_id"))) {
                return J.status(Store.NOT_OWNER);
            }
        }
        stored.addProperty("account_id", r.account.id);
        stored.addProperty("is_relieved_area", 0);
        store.places.put(J.s(stored, "sf_place_id"), stored);
        JsonObject res = J.status(Store.OK);
        res.add("place", withPeople(stored, r.account, r));
        return res;
    }

    private JsonObject deletePlace(Req r) {
        JsonObject old = store.places.get(J.s(r.rp, "sf_place_id"));
        if (old == null) {
            return J.status(Store.NOT_FOUND);
        }
        if (!r.account.id.equals(J.s(old, "account_id"))) {
            return J.status(Store.NOT_OWNER);
        }
        store.places.remove(J.s(old, "sf_place_id"));
        return J.status(Store.OK);
    }

    /** Green zones of a person may be read and set by the person and by its guardians. */
    private String zoneOwner(Req r) {
        String owner = J.s(r.rp, "ownerAccountId");
        owner = owner == null ? r.account.id : owner;
        return owner.equals(r.account.id) || store.care(r.account.id, owner) != null ? owner : null;
    }

    private JsonObject greenZoneQuery(Req r) {
        String owner = zoneOwner(r);
        if (owner == null) {
            return J.status(Store.NOT_OWNER);
        }
        JsonObject res = J.status(Store.OK);
        res.add("relievedAreaList", J.array(store.greenZones.getOrDefault(owner, List.of())));
        return res;
    }

    private JsonObject greenZoneUpdate(Req r) {
        String owner = zoneOwner(r);
        if (owner == null) {
            return J.status(Store.NOT_OWNER);
        }
        List<JsonObject> zones = new ArrayList<>();
        for (JsonElement e : J.a(r.rp, "relievedAreaList")) {
            JsonObject z = e.getAsJsonObject().deepCopy();
            if (J.o(z, "location") == null) {
                return J.status(Store.PARAM);
            }
            z.remove("people_list");
            if (J.s(z, "sf_place_id") == null || J.s(z, "sf_place_id").isEmpty()) {
                z.addProperty("sf_place_id", store.newId("gz_"));
            }
            z.addProperty("account_id", owner);
            z.addProperty("is_relieved_area", 1);
            zones.add(z);
        }
        store.greenZones.put(owner, zones);
        JsonObject res = J.status(Store.OK);
        res.add("relievedAreaList", J.array(zones));
        return res;
    }

    JsonObject neighbourhoodOf(String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JsonElement e : store.neighbourhoods) {
            if (e.isJsonObject() && value.equals(J.s(e.getAsJsonObject(), key))) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject neighbourhood(Req r, String key, String value) {
        JsonObject nh = neighbourhoodOf(key, value);
        if (nh == null) {
            return J.status(Store.NOT_FOUND);
        }
        JsonObject res = J.status(Store.OK);
        res.add("neighbourhood", nh.deepCopy());
        return res;
    }

    // ---------------------------------------------------------------- messages and greetings

    /**
     * One page of messages, newest first: the newest when the cursor is 0, else those older than
     * the cursor (the create time of the oldest message the app shows, MessageFragment.reqLoadMore).
     */
    private JsonObject messageList(Req r) {
        long before = J.l(r.rp, "latest_message_create_time");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject m : store.messages.getOrDefault(r.account.id, List.of())) {
            if (before == 0 || J.l(m, "create_time") < before) {
                list.add(m.deepCopy());
            }
        }
        list.sort(Comparator.comparingLong((JsonObject m) -> J.l(m, "create_time")).reversed());
        JsonObject res = J.status(Store.OK);
        res.add("sf_message_list", J.array(list.subList(0, Math.min(MESSAGE_PAGE, list.size()))));
        return res;
    }

    private JsonObject markRead(Req r) {
        List<String> ids = J.strings(J.a(r.rp, "sf_message_id_list"));
        for (JsonObject m : store.messages.getOrDefault(r.account.id, List.of())) {
            if (ids.contains(J.s(m, "message_id"))) {
                m.addProperty("has_read", 1);
            }
        }
        JsonObject res = J.status(Store.OK);
        res.addProperty("unread_message_num", store.unread(r.account));
        return res;
    }

    /**
     * Peaceful greeting between a guardian and a cared-for person. type: 0 the guardian asks for a
     * check-in, 1 the guardian marks it confirmed, 2 the guardian cancels it, 3 the cared-for
     * person answers, 4 the cared-for person reports being safe unasked, 5 the cared-for person
     * sets the automatic reminder interval. reply_status as PeopleDetailActivity shows it: 3 sent
     * and not answered (with its start time), 1 answered, 0 no request.
     */
    private JsonObject greeting(Req r) {
        JsonObject model = J.o(r.rp, "sf_peaceful_greeting");
        if (model == null) {
            return J.status(Store.PARAM);
        }
        JsonObject res = J.status(Store.OK);
        int status = applyGreeting(r, model, J.i(r.rp, "type"), res);
        res.addProperty("status_code", status);
        return res;
    }

    private JsonObject greetingAll(Req r) {
        JsonObject res = J.status(Store.OK);
        JsonArray list = J.a(r.rp, "sf_peaceful_greeting_list");
        if (list.size() == 0) {
            return J.status(Store.PARAM);
        }
        for (JsonElement e : list) {
            int status = applyGreeting(r, e.getAsJsonObject(), 4, res);
            if (status != Store.OK) {
                return J.status(status);
            }
        }
        return res;
    }

    private int applyGreeting(Req r, JsonObject model, int type, JsonObject res) {
        String g = J.s(model, "guardian_account_id");
        String c = J.s(model, "cared_for_account_id");
        Care care = g == null || c == null ? null : store.care(g, c);
        if (care == null) {
            return Store.NOT_FOUND;
        }
        Account a = r.account;
        boolean byGuardian = type <= 2;
        if (!a.id.equals(byGuardian ? g : c)) {
            return Store.NOT_OWNER;
        }
        String key = g + "|" + c;
        JsonObject stored = store.greetings.get(key);
        long t = store.now();
        switch (type) {
            case 0:
                stored = model.deepCopy();
                if (J.l(stored, "start_time_ms") == 0) {
                    stored.addProperty("start_time_ms", t);
                }
                stored.addProperty("reply_status", 3);
                // stored first, so the message's account_info carries the request
                store.greetings.put(key, stored);
                notify(c, GUARDIAN_SAY_HI, a, care, false, stored, r);

                break;
            case 1:
                stored = stored == null ? model.deepCopy() : stored;
                stored.addProperty("reply_status", 1);
                stored.addProperty("conformation_time_ms", t);
                break;
            case 2:
                stored = stored == null ? model.deepCopy() : stored;
                store.greetings.remove(key);
                stored.addProperty("reply_status", 0);
                stored.addProperty("start_time_ms", 0);
                res.add("sf_peaceful_greeting", stored);
                return Store.OK;
            case 3:
            case 4:
                stored = stored == null ? model.deepCopy() : stored;
                stored.addProperty("reply_status", 1);
                stored.addProperty("reply_time_ms", t);
                stored.addProperty("conformation_time_ms", t);
                if (J.s(model, "security_incident") != null) {
                    stored.addProperty("security_incident", J.s(model, "security_incident"));
                }
                notify(g, type == 3 ? CARE_FOR_REPLY : CARE_FOR_SAY_HI, a, care, true, stored, r);
                endSos(a, r);
                break;
            case 5:
                stored = stored == null ? model.deepCopy() : stored;
                stored.addProperty("remind_interval_cared_for_ms", J.l(model, "remind_interval_cared_for_ms"));
                break;
            default:
                return Store.PARAM;
        }
        store.greetings.put(key, stored);
        res.add("sf_peaceful_greeting", stored.deepCopy());
        return Store.OK;
    }

    private void notify(String to, int type, Account from, Care care, boolean toGuardian, JsonObject greeting, Req r) {
        Account target = store.accountsById.get(to);
        if (target == null) {
            return;
        }
        JsonObject content = new JsonObject();
        content.add("account_info", people(from, care, toGuardian, target, r.baseUrl));
        if (toGuardian && from.location != null) {
            content.add("cared_for_location", from.location.deepCopy());
        }
        String incident = greeting == null ? null : J.s(greeting, "security_incident");
        for (JsonElement e : store.incidents) {
            if (incident != null && e.isJsonObject() && incident.equals(J.s(e.getAsJsonObject(), "id"))) {
                content.add("incident_info", e.deepCopy());
            }
        }
        store.addMessage(to, type, from.id, content);
    }

    // ---------------------------------------------------------------- SOS and emergency contacts

    /** type 1 starts an SOS (guardians get a message with the location), 0 ends it. */
    private JsonObject sos(Req r) {
        Account a = r.account;
        int type = J.i(r.rp, "type");
        JsonObject loc = J.o(r.rp, "location");
        if (type == 1) {
            boolean active = a.sos != null && J.i(a.sos, "sos_status") == 1;
            JsonObject sos = new JsonObject();
            sos.addProperty("sos_start_time_ms", active ? J.l(a.sos, "sos_start_time_ms") : store.now());
            sos.addProperty("sos_status", 1);
            if (loc != null) {
                sos.add("location", loc.deepCopy());
                a.location = loc.deepCopy();
            } else if (a.location != null) {
                sos.add("location", a.location.deepCopy());
            }
            a.sos = sos;
            for (Care c : store.caresOfCaredFor(a.id)) {
                JsonObject content = new JsonObject();
                content.add("account_info", people(a, c, true, store.accountsById.get(c.guardian), r.baseUrl));
                content.add("sos", sos.deepCopy());
                store.addMessage(c.guardian, SOS_RECEIVER, a.id, content);
            }
        } else if (type == 0) {
            endSos(a, r);
        } else {
            return J.status(Store.PARAM);
        }
        JsonObject res = J.status(Store.OK);
        if (a.sos != null) {
            res.add("sos", a.sos.deepCopy());
        }
        return res;
    }

    private void endSos(Account a, Req r) {
        if (a.sos == null || J.i(a.sos, "sos_status") != 1) {
            return;
        }
        a.sos.addProperty("sos_status", 0);
        JsonObject lastSos = a.sos.deepCopy();
        // Guardians see where the SOS was sent from while it lasts, not afterwards.
        a.sos.remove("location");
        for (Care c : store.caresOfCaredFor(a.id)) {
            JsonObject content = new JsonObject();
            content.add("account_info", people(a, c, true, store.accountsById.get(c.guardian), r.baseUrl));
            content.add("sos", lastSos.deepCopy());
            store.addMessage(c.guardian, SOS_RECEIVER_CANCEL, a.id, content);
        }
    }

    private Account contactOwner(Req r, boolean write) {
        String id = J.s(r.rp, "ownerAccountId");
        Account owner = id == null ? r.account : store.accountsById.get(id);
        if (owner == null) {
            return null;
        }
        boolean allowed = owner == r.account || store.care(r.account.id, owner.id) != null
                || !write && store.care(owner.id, r.account.id) != null;
        return allowed ? owner : null;
    }

    private JsonObject emergencyQuery(Req r) {
        Account owner = contactOwner(r, false);
        if (owner == null) {
            return J.status(Store.NOT_OWNER);
        }
        JsonObject res = J.status(Store.OK);
        res.add("emergencyContactList", owner.emergencyContacts.deepCopy());
        return res;
    }

    private JsonObject emergencyUpdate(Req r) {
        Account owner = contactOwner(r, true);
        if (owner == null) {
            return J.status(Store.NOT_OWNER);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : J.a(r.rp, "emergencyContactList")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            if (J.s(c, "phone") == null || J.s(c, "phone").isEmpty()) {
                return J.status(Store.PARAM);
            }
            if (J.s(c, "id") == null || J.s(c, "id").isEmpty()) {
                c.addProperty("id", store.newId("ec_"));
            }
            c.addProperty("ownerAccountId", owner.id);
            list.add(c);
        }
        owner.emergencyContacts = list;
        JsonObject res = J.status(Store.OK);
        res.add("emergencyContactList", list.deepCopy());
        return res;
    }
}
