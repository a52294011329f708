package com.zenmebex.swiftfinder.component.abroad;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.appAccepts;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.fromRow;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.component.StartTests.startWhenStarted;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;

import android.Manifest;
import android.location.Location;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.bus_ble.event.SendSosEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.FamilyTests;
import com.zenmebex.swiftfinder.component.family.MeDetailActivity;
import com.zenmebex.swiftfinder.component.family.SendSosDialog;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import gmshost.LocationHost;
import gmshost.PlayServices;

/**
 * SOS from the user's own screen (MeDetailActivity, then SendSosActivity's countdown) and from
 * a tag's button (SendSosEvent, then a location fix); both send sos/update and show SendSosDialog,
 * and the guardian gets the SOS. Without anyone caring for the user, SOS only explains why.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class SosTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    private static JsonObject lastSosMessage(FamilyTests.Phone guardian) {
        JsonObject sos = null;
        for (JsonElement m : guardian.call("sf_message/list", new JsonObject()).getAsJsonArray("sf_message_list")) {
            if (sos == null && m.getAsJsonObject().get("message_type").getAsInt() == 25) {
                sos = m.getAsJsonObject();
            }
        }
        return sos;
    }

    private static SendSosDialog sosDialog(FragmentManager fm) {
        return (SendSosDialog) fm.getFragments().stream().filter(f -> f instanceof SendSosDialog).findFirst().orElse(null);
    }

    @Test
    public void sosCountsDownAndReachesTheGuardianButNeedsOne() {
        signIn("kid-f6");
        // the user's own row, below the people tab's title, opens the user's screen
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        ActivityController<MeDetailActivity> me = fromRow(main.get(), 1, R.id.layout_add, MeDetailActivity.class);
        // nobody cares for the user yet: an explanation instead of the SOS screen
        tap(me.get().findViewById(R.id.tv_sos_send));
        assertEquals(me.get().getString(R.string.alert_send_sos_contacts),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        assertNull(shadowOf(me.get()).getNextStartedActivity());
        ShadowDialog.getLatestDialog().dismiss();

        FamilyTests.Phone parent = new FamilyTests.Phone("parent-f6");
        appAccepts(parent.invite(2, 370));
        tap(me.get().findViewById(R.id.tv_sos_send));
        ActivityController<SendSosActivity> sos = startWhenStarted(SendSosActivity.class);
        // nobody cancels: the countdown sends it
        waitFor(() -> sosDialog(sos.get().getSupportFragmentManager()) != null);
        assertEquals(1, PeopleHelper.getInstance().getSosModel().getSos_status());
        assertNotNull(lastSosMessage(parent));
        ((DialogFragment) sosDialog(sos.get().getSupportFragmentManager())).dismiss();
        waitFor(() -> sos.get().isFinishing());
        sos.pause().stop().destroy();
        me.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void cancelInTheFirstSecondSendsNothing() {
        signIn("kid-f6-cancel");
        FamilyTests.Phone parent = new FamilyTests.Phone("parent-f6-cancel");
        appAccepts(parent.invite(2, 370));
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        ActivityController<MeDetailActivity> me = fromRow(main.get(), 1, R.id.layout_add, MeDetailActivity.class);
        tap(me.get().findViewById(R.id.tv_sos_send));
        ActivityController<SendSosActivity> sos = startWhenStarted(SendSosActivity.class);
        // cancelled before the countdown starts: nothing goes out, then or later
        tap(sos.get().findViewById(R.id.tv_sos_cancel));
        sos.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        TestApp.settle();
        assertNull(lastSosMessage(parent));
        me.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    /**
     * The kid signed in, with a guardian whose invite the app accepted, on a phone that may use its
     * location and stands by the Eiffel Tower; returns the guardian.
     */
    private static FamilyTests.Phone kidWithAGuardianAtTheTower(String kid, String guardian) {
        signIn(kid);
        FamilyTests.Phone parent = new FamilyTests.Phone(guardian);
        appAccepts(parent.invite(2, 370));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location here = new Location("fused");
        here.setLatitude(48.8584);
        here.setLongitude(2.2945);
        here.setAccuracy(10f);
        LocationHost.setLastLocation(here);
        return parent;
    }

    @Test
    public void aTagButtonSendsSosWithWhereThePhoneIs() {
        FamilyTests.Phone parent = kidWithAGuardianAtTheTower("kid-f6-tag", "parent-f6-tag");

        ActivityController<MainSafetyActivity> front = mainScreen(R.id.tab_1);
        // what TagBleDevice posts for a button press in SOS mode while the app is in front
        EventBus.getDefault().post(new SendSosEvent());
        waitFor(() -> sosDialog(front.get().getSupportFragmentManager()) != null);
        JsonObject content = com.google.gson.JsonParser.parseString(lastSosMessage(parent).get("message_content").getAsString())
                .getAsJsonObject();
        JsonObject where = content.getAsJsonObject("sos").getAsJsonObject("location");
        assertEquals(48.858, where.get("la").getAsDouble(), 0.01);
        assertEquals(2.294, where.get("lo").getAsDouble(), 0.01);
        front.pause().stop().destroy();
    }

    @Test
    public void anSosAnsweredAfterTheScreenIsGoneShowsNoDialog() {
        kidWithAGuardianAtTheTower("kid-f6-gone", "parent-f6-gone");

        ActivityController<MainSafetyActivity> front = mainScreen(R.id.tab_1);
        // the request is still pending when the screen is gone
        TestApp.answerAfter(() -> {
            EventBus.getDefault().post(new SendSosEvent());
            TestApp.settle();
            front.pause().stop().destroy();
        });
        assertNull(sosDialog(front.get().getSupportFragmentManager()));
        android.app.Dialog latest = ShadowDialog.getLatestDialog();
        assertTrue(latest == null || !latest.isShowing());
    }
}
