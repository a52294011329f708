package com.zenmebex.swiftfinder.component.family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.response.AcceptInviteResponse;
import com.zenmebex.base_model.response.ListPeoplesResponse;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.UUID;
import java.util.function.BooleanSupplier;

/**
 * What the family tests share: signing the app in as a test's own user (TestApp.signIn, with the
 * name as the user's alias), a second phone that talks to the server stand-in directly, and
 * waiting for the app's background requests to come back.
 */
public final class FamilyTests {

    private FamilyTests() {
    }

    /** The app signs in as a new user named name; returns the account id the server gave it. */
    public static String signIn(String name) {
        TestApp.signIn(name);
        DataModel.getInstance().getUserHelper().getUserInfo().setAlias(name);
        DataModel.getInstance().getUserHelper().getUserInfo().setAvatar(TestServer.start() + "/images/" + name);
        // what the app fetches next (PlaceMsgHelper.reqPeopleList): this user's people
        appLoadsPeople();
        return DataModel.getInstance().getUserHelper().getOwnerUserId();
    }

    /** The signed-in app user asks for an invite code (what AddPeopleActivity sends). */
    public static String appInvites(int classify) {
        return appInvites(classify, 370);
    }

    /** The same, asking the person invited for the permissions in permission. */
    public static String appInvites(int classify, int permission) {
        return HttpHelper.getApiService().createCareInviteCode(PeopleReqParamUtil.createCareInviteCode(classify, permission))
                .toBlocking().first().getVerification_code();
    }

    /** The signed-in app user accepts a code and keeps the lists (what AcceptInviteFragment does). */
    public static void appAccepts(String code) {
        AcceptInviteResponse r = HttpHelper.getApiService().acceptInvite(PeopleReqParamUtil.acceptInvite(code, 370))
                .toBlocking().first();
        assertEquals(0, r.getStatusCode());
        PeopleHelper.getInstance().savePeoples(r.getCareforList(), r.getGuardianList());
    }

    /** The signed-in app user fetches both people lists (what PlaceMsgHelper.reqPeopleList keeps). */
    public static void appLoadsPeople() {
        ListPeoplesResponse r = HttpHelper.getApiService().getListPeoples(PeopleReqParamUtil.getListPeoples())
                .toBlocking().first();
        PeopleHelper.getInstance().savePeoples(r.getCareforList(), r.getGuardianList());
    }

    /** Runs the main looper until condition holds (requests run on Rx's io threads meanwhile). */
    public static void waitFor(BooleanSupplier condition) {
        TestApp.waitFor(condition, 15000);
    }

    /**
     * The screen that holds the family tabs, started as MainSafetyActivity.open starts it (no
     * extras), with one of its tabs tapped.
     */
    public static ActivityController<MainSafetyActivity> mainScreen(int tab) {
        ActivityController<MainSafetyActivity> main = Robolectric.buildActivity(MainSafetyActivity.class).setup();
        TestApp.tap(main.get().findViewById(tab));
        return main;
    }

    /** The fragment of type shown in the main screen's tab. */
    public static <T extends Fragment> T shownTab(MainSafetyActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded() && !f.isDetached()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Lets ms of main-looper time pass (and the io threads run meanwhile). */
    public static void idle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The activity that activity asked to start last, or null. */
    public static Intent started(Activity activity) {
        return shadowOf(activity).peekNextStartedActivity();
    }

    /** Another phone, signed in as its own user, talking to the server stand-in directly. */
    public static final class Phone {
        public final String token;
        public final String clientId;
        public final String id;

        public Phone(String name) {
            token = name + "-" + UUID.randomUUID();
            clientId = "phone-" + UUID.randomUUID();
            JsonObject login = call("account/login", new JsonObject());
            id = login.getAsJsonObject("curr_account").get("id").getAsString();
        }

        private Phone(String token, String clientId, String id) {
            this.token = token;
            this.clientId = clientId;
            this.id = id;
        }

        /** This phone's own account, as signed in (for what the app would only send in the background). */
        public static Phone app() {
            return new Phone(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken(),
                    DataModel.getInstance().getClientId(), DataModel.getInstance().getUserHelper().getOwnerUserId());
        }

        /** This phone reports where it is (account/set_location), some minutes ago. */
        public void isAt(double la, double lo, int minutesAgo) {
            JsonObject loc = new JsonObject();
            loc.addProperty("la", la);
            loc.addProperty("lo", lo);
            loc.addProperty("timestamp", System.currentTimeMillis() - minutesAgo * 60000L);
            JsonObject rp = new JsonObject();
            rp.add("account_location", loc);
            assertEquals(0, call("account/set_location", rp).get("status_code").getAsInt());
        }

        /** Sends one Action with its ReqParam; returns the answer. */
        public JsonObject call(String action, JsonObject reqParam) {
            return TestServer.post(token, clientId, action, reqParam.toString());
        }

        /** This phone invites someone to be cared for; returns the invite code. */
        public String invite(int classify, int permission) {
            JsonObject rp = new JsonObject();
            rp.addProperty("classify", classify);
            rp.addProperty("permission", permission);
            return call("familysafe/createcareinvitecode", rp).get("verification_code").getAsString();
        }

        /** This phone accepts an invite code, so the inviter cares for it. */
        public void accept(String code) {
            JsonObject rp = new JsonObject();
            rp.addProperty("verification_code", code);
            assertEquals(0, call("familysafe/acceptinvite", rp).get("status_code").getAsInt());
        }
    }
}
