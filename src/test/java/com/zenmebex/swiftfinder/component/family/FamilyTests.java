package com.zenmebex.swiftfinder.component.family;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.response.AcceptInviteResponse;
import com.zenmebex.base_model.response.ListPeoplesResponse;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.family.adapter.PeopleAdapter;
import com.zenmebex.swiftfinder.component.family.fragment.PeopleFragment;
import com.zenmebex.swiftfinder.component.family.model.PeopleMultiItemModel;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;

/**
 * What the family tests share: signing the app in as a test's own user (TestApp.signIn, with the
 * name as the user's alias), a second phone that talks to the server stand-in directly,
 * waiting for the app's background requests to come back, and the people tab's rows that open
 * the family screens.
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

    /**
     * Another phone, its user named name, accepts the signed-in app user's invite (a kid's, with
     * the permissions in permission), and the app fetches its people: the app user cares for them.
     */
    public static Phone caredFor(String name, int permission) {
        Phone phone = new Phone(name);
        phone.accept(appInvites(2, permission));
        appLoadsPeople();
        return phone;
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
     * extras: this build opens it only in the offline build's mode, so no screen here leads to it),
     * with one of its tabs tapped.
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

    /** The people list on the main screen's people tab. */
    public static RecyclerView peopleList(MainSafetyActivity main) {
        return shownTab(main, PeopleFragment.class).getView().findViewById(R.id.recyclerview);
    }

    /** The position of the people list's row of the person with id whom the user cares for, or -1. */
    public static int rowOf(RecyclerView list, String id) {
        List<PeopleMultiItemModel> rows = ((PeopleAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getItemType() == 1 && rows.get(i).getPeople() != null && id.equals(rows.get(i).getPeople().getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Taps the view id of the people list's row at position, scrolled on screen, and starts the
     * screen of type that the tap asked for, with the app's intent.
     */
    public static <T extends Activity> ActivityController<T> fromRow(MainSafetyActivity main, int position, int id, Class<T> type) {
        RecyclerView list = peopleList(main);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        TestApp.tap(TestApp.onScreen(list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)));
        return StartTests.startWhenStarted(type);
    }

    /** The detail of the person with id whom the user cares for, opened by their row on the people tab. */
    public static ActivityController<PeopleDetailActivity> detailOf(MainSafetyActivity main, String id) {
        RecyclerView list = peopleList(main);
        waitFor(() -> rowOf(list, id) >= 0);
        return fromRow(main, rowOf(list, id), R.id.motification, PeopleDetailActivity.class);
    }

    /** Taps away the tips that cover screen on a first visit, one after the other. */
    public static void tipsAway(Activity screen) {
        for (View tip = tipButton(screen.getWindow().getDecorView()); tip != null;
                tip = tipButton(screen.getWindow().getDecorView())) {
            TestApp.tap(tip);
            Tags.pass(1000);
        }
    }

    /** The button that takes away the tip on screen, or null when none shows. */
    private static View tipButton(View view) {
        if (view instanceof MaterialShowcaseView) {
            // its last line is the dismiss button; without one, a tap anywhere takes it away
            ViewGroup box = (ViewGroup) ((ViewGroup) view).getChildAt(0);
            View button = box.getChildAt(box.getChildCount() - 1);
            return button.getVisibility() == View.VISIBLE ? button : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = tipButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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

        /** This phone tells about itself (the "phone" JSON the app sends with its locations). */
        public void tells(String phone) {
            JsonObject rp = new JsonObject();
            rp.addProperty("phone", phone);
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
