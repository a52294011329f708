package com.zenmebex.swiftfinder.component.family;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.caredFor;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.appLoadsPeople;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.detailOf;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.tipsAway;
import static com.zenmebex.swiftfinder.component.StartTests.startWhenStarted;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.abroad.ShootingActivity;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.TimeZone;

import gmshost.MapsHost;
import gmshost.PlayServices;

/**
 * A guardian opens the detail of someone they care for (familysafe/getuserinfo carries the
 * neighbourhood of where that person is); its map opens NeighbourhoodActivity with the safety
 * level, the crime chart, the person's marker with the time of their phone (one line when both
 * phones share a time zone) and the incidents near it, which the incidents screen
 * (ShootingActivity) lists by time. Asking for live location while offline only says there is
 * no data. Reads the neighbourhoods and incidents that ship with the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class NeighbourhoodTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    /** The marker at where the kid reported being, or null. */
    private static MapsHost.HostMarker kidMarker(MapsHost.HostMap map) {
        for (MapsHost.HostMarker m : map.markers()) {
            if (Math.abs(m.position.latitude - 39.7990) < 1e-3 && Math.abs(m.position.longitude + 89.6440) < 1e-3) {
                return m;
            }
        }
        return null;
    }

    @Test
    public void thePersonsNeighbourhoodShowsItsSafetyAndIncidentsAndLiveLocationNeedsTheNetwork() {
        signIn("parent-f8");
        MapsHost.reset();
        // the incidents screen: today's, the newest first, then those of 2-3 days ago. No button in
        // this build opens it (the settings' crime items are in no layout): started as its open() does
        ActivityController<ShootingActivity> incidents = Robolectric.buildActivity(ShootingActivity.class).setup();
        TextView title = incidents.get().findViewById(R.id.tv_shooting_desc);
        waitFor(() -> "One man hurt in a shooting outside a bar downtown".equals(title.getText().toString()));
        assertEquals("Illinois, Springfield", ((TextView) incidents.get().findViewById(R.id.tv_city)).getText().toString());
        TestApp.tap(incidents.get().findViewById(R.id.tv_shoot_last3));
        waitFor(() -> "Man shot in the leg during a robbery".equals(title.getText().toString()));
        incidents.pause().stop().destroy();

        // the kid lets the app see where they are (370 and "view current location")
        FamilyTests.Phone kid = caredFor("kid-f8", 370 | 128);
        JsonObject where = new JsonObject();
        where.addProperty("la", 39.7990);
        where.addProperty("lo", -89.6440);
        where.addProperty("timestamp", System.currentTimeMillis());
        JsonObject rp = new JsonObject();
        rp.add("account_location", where);
        rp.addProperty("postal_code", "62701");
        rp.addProperty("phone", "{\"timezone\":" + TimeZone.getDefault().getOffset(System.currentTimeMillis()) + "}");
        assertEquals(0, kid.call("account/set_location", rp).get("status_code").getAsInt());
        appLoadsPeople();

        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        ActivityController<PeopleDetailActivity> detail = detailOf(main.get(), kid.id);
        NhView detailBadge = detail.get().findViewById(R.id.nh_view);
        waitFor(() -> detailBadge.getVisibility() == View.VISIBLE);
        tap(detail.get().findViewById(R.id.iv_map));
        ActivityController<NeighbourhoodActivity> map = startWhenStarted(NeighbourhoodActivity.class);
        NeighbourhoodModel nh = map.get().getIntent().getParcelableExtra("neighbourhood_model");
        assertEquals("us-62701", nh.getNeighbourhoodId());
        NhView badge = map.get().findViewById(R.id.nh_view);
        waitFor(() -> !MapsHost.maps().isEmpty() && kidMarker(MapsHost.maps().get(MapsHost.maps().size() - 1)) != null);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals(map.get().getString(R.string.nh_fair_info),
                ((TextView) badge.findViewById(R.id.tv_safety_level)).getText().toString());
        // the incidents near it are on its map
        LatLng nearest = new LatLng(39.8003, -89.6481);
        waitFor(() -> MapsHost.maps().stream().anyMatch(m -> m.markers().stream().anyMatch(k -> nearest.equals(k.position))));

        // live location without a network
        ConnectivityManager cm = (ConnectivityManager) map.get().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        // the first visit's tips cover the screen until tapped away
        tipsAway(map.get());
        tap(map.get().findViewById(R.id.tv_update_location).findViewById(R.id.connect_status_text));
        assertEquals(map.get().getString(R.string.no_data),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        map.pause().stop().destroy();
        detail.pause().stop().destroy();
        main.pause().stop().destroy();
    }

    @Test
    public void theUsersOwnNeighbourhoodStaysTheirsWhenTurnedAfterAKidsWasOpened() {
        signIn("parent-f8-own");
        FamilyTests.Phone kid = caredFor("kid-f8-own", 370 | 128);
        kid.isAt(39.7990, -89.6440, 1);
        appLoadsPeople();
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);

        // the user's own neighbourhood (the user's row, their map)
        ActivityController<MeDetailActivity> me = FamilyTests.fromRow(main.get(), 1, R.id.layout_add, MeDetailActivity.class);
        tap(me.get().findViewById(R.id.me_map_view));
        ActivityController<NeighbourhoodActivity> own = startWhenStarted(NeighbourhoodActivity.class);
        tipsAway(own.get());
        // then the kid's, from their detail, and back
        ActivityController<PeopleDetailActivity> detail = detailOf(main.get(), kid.id);
        tap(detail.get().findViewById(R.id.iv_map));
        ActivityController<NeighbourhoodActivity> theirs = startWhenStarted(NeighbourhoodActivity.class);
        theirs.pause().stop().destroy();
        detail.pause().stop().destroy();

        // the phone is turned: the user's screen is made again, still the user's own (its history button)
        own.recreate();
        assertEquals(View.VISIBLE, own.get().findViewById(R.id.iv_history_location).getVisibility());
        own.pause().stop().destroy();
        me.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
