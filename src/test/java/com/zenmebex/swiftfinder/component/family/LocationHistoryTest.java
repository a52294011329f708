package com.zenmebex.swiftfinder.component.family;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.appInvites;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.appLoadsPeople;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.onScreen;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.abroad.PeacefulGreetingActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import gmshost.PlayServices;

/**
 * F9: a guardian sends a person just accepted a first check-in request (PeopleDetailActivity, then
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
        FamilyTests.Phone kid = new FamilyTests.Phone("kid-f9");
        kid.accept(appInvites(2));
        // the kid's phone tells its time zone, as the app does with each location it sends
        JsonObject phone = new JsonObject();
        phone.addProperty("phone", "{\"timezone\":3600000}");
        kid.call("account/set_location", phone);
        kid.isAt(52.52, 13.40, 90);
        kid.isAt(52.50, 13.45, 30);
        appLoadsPeople();

        // the first check-in request, from the person's detail
        Intent detailIntent = new Intent(RuntimeEnvironment.getApplication(), PeopleDetailActivity.class)
                .putExtra("people_model", PeopleHelper.getInstance().getCareForById(kid.id));
        ActivityController<PeopleDetailActivity> detail = Robolectric.buildActivity(PeopleDetailActivity.class, detailIntent).setup();
        tap(onScreen(detail.get().findViewById(R.id.tv_send)));
        Intent ask = FamilyTests.started(detail.get());
        assertEquals(PeacefulGreetingActivity.class.getName(), ask.getComponent().getClassName());
        ActivityController<PeacefulGreetingActivity> greeting = Robolectric.buildActivity(PeacefulGreetingActivity.class, ask).setup();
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
        detail.pause().stop().destroy();

        // SayHiNeighbourhoodActivity and NeighbourhoodActivity open it this way
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PeopleLocationHistoryActivity.class)
                .putExtra("people_model", PeopleHelper.getInstance().getCareForById(kid.id)).putExtra("is_me", false);
        ActivityController<PeopleLocationHistoryActivity> history = Robolectric.buildActivity(PeopleLocationHistoryActivity.class, open).setup();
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

        // the user's own history: switched off and deleted
        FamilyTests.Phone.app().isAt(48.85, 2.29, 10);
        Intent mine = new Intent(RuntimeEnvironment.getApplication(), PeopleLocationHistoryActivity.class).putExtra("is_me", true);
        ActivityController<PeopleLocationHistoryActivity> own = Robolectric.buildActivity(PeopleLocationHistoryActivity.class, mine).setup();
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
    }
}
