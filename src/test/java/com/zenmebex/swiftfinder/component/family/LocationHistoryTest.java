package com.zenmebex.swiftfinder.component.family;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.caredFor;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.appLoadsPeople;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.detailOf;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.fromRow;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.tipsAway;
import static com.zenmebex.swiftfinder.component.StartTests.startWhenStarted;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.onScreen;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.abroad.PeacefulGreetingActivity;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import gmshost.PlayServices;

/**
 * A guardian sends a person just accepted a first check-in request (PeopleDetailActivity, then
 * PeacefulGreetingActivity; the detail shows it sent and not yet answered), asks for their history (familysafe/gethistory) before they share where
 * they are, gets the error, retries once it is shared and sees the places; the user's own history
 * is switched off and deleted (account/update_account_location_record_status).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class LocationHistoryTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    private static AlertDialog shownAlert() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog && d.isShowing() ? (AlertDialog) d : null;
    }

    @Test
    public void aFirstCheckInIsSentAndHistoryShowsOnceSharedAndOwnHistoryIsDeleted() {
        String parentId = signIn("parent-f9");
        FamilyTests.Phone kid = caredFor("kid-f9", 370);
        // the kid's phone tells its time zone, as the app does with each location it sends
        kid.tells("{\"timezone\":3600000}");
        kid.isAt(52.52, 13.40, 90);
        kid.isAt(52.50, 13.45, 30);
        appLoadsPeople();

        // the first check-in request, from the person's detail
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        ActivityController<PeopleDetailActivity> detail = detailOf(main.get(), kid.id);
        tap(onScreen(detail.get().findViewById(R.id.tv_send)));
        ActivityController<PeacefulGreetingActivity> greeting = startWhenStarted(PeacefulGreetingActivity.class);
        for (int quietHours : new int[]{R.id.ll_start, R.id.ll_end}) {
            tap(onScreen(greeting.get().findViewById(quietHours)));
            TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
            picker.updateTime(quietHours == R.id.ll_start ? 22 : 7, 0);
            tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        }
        tap(onScreen(greeting.get().findViewById(R.id.tv_send)));
        waitFor(() -> greeting.get().isFinishing());
        assertEquals(15, kid.call("sf_message/list", new JsonObject()).getAsJsonArray("sf_message_list")
                .get(0).getAsJsonObject().get("message_type").getAsInt());
        // the detail shows the request as sent and not yet answered, with its time
        assertEquals(detail.get().getString(R.string.not_reply),
                ((TextView) detail.get().findViewById(R.id.tv_safty_status)).getText().toString());
        assertEquals(detail.get().getString(R.string.last_sent, detail.get().getString(R.string.ble_state_second)),
                ((TextView) detail.get().findViewById(R.id.tv_last_reply_time)).getText().toString());
        greeting.pause().stop().destroy();

        // no button shown in this build opens someone else's history (NeighbourhoodActivity and
        // SayHiNeighbourhoodActivity show theirs only on the user's own map): started by its open()
        PeopleLocationHistoryActivity.open(detail.get(), PeopleHelper.getInstance().getCareForById(kid.id), false);
        ActivityController<PeopleLocationHistoryActivity> history = startWhenStarted(PeopleLocationHistoryActivity.class);
        waitFor(() -> shownAlert() != null);
        assertEquals(history.get().getString(R.string.people_location_error),
                ((TextView) shownAlert().findViewById(android.R.id.message)).getText().toString());

        // the kid lets the guardian see where they are (the permission screens' current-location
        // switch), and the guardian retries
        JsonObject rp = new JsonObject();
        rp.addProperty("guardian_account_id", parentId);
        rp.addProperty("permission", 370 | 128);
        assertEquals(0, kid.call("familysafe/updateguardianspermission", rp).get("status_code").getAsInt());
        tap(shownAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        RecyclerView places = history.get().findViewById(R.id.rv_location);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        history.pause().stop().destroy();
        detail.pause().stop().destroy();

        // the user's own history (the user's row, their map, its history button): switched off and deleted
        FamilyTests.Phone.app().isAt(48.85, 2.29, 10);
        ActivityController<MeDetailActivity> me = fromRow(main.get(), 1, R.id.layout_add, MeDetailActivity.class);
        tap(me.get().findViewById(R.id.me_map_view));
        ActivityController<NeighbourhoodActivity> map = startWhenStarted(NeighbourhoodActivity.class);
        tipsAway(map.get());
        tap(map.get().findViewById(R.id.iv_history_location));
        ActivityController<PeopleLocationHistoryActivity> own = startWhenStarted(PeopleLocationHistoryActivity.class);
        RecyclerView ownPlaces = own.get().findViewById(R.id.rv_location);
        waitFor(() -> ownPlaces.getAdapter() != null && ownPlaces.getAdapter().getItemCount() > 0);
        assertTrue(PeopleHelper.getInstance().getRecordStatus());
        tap(onScreen(own.get().findViewById(R.id.history_switch)));
        waitFor(() -> shownAlert() != null);
        tap(shownAlert().getButton(DialogInterface.BUTTON_POSITIVE));
        waitFor(() -> !PeopleHelper.getInstance().getRecordStatus());
        // the screen fetches its list again, now empty (the one empty-state row, view type 0); the
        // reply must land before the screen goes
        waitFor(() -> ownPlaces.getAdapter().getItemViewType(0) == 0);
        JsonObject none = new JsonObject();
        assertEquals(0, FamilyTests.Phone.app().call("account/get_location", none).getAsJsonArray("account_location_list").size());
        own.pause().stop().destroy();
        map.pause().stop().destroy();
        me.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
