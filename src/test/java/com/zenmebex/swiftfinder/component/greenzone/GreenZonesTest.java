package com.zenmebex.swiftfinder.component.greenzone;

import static com.zenmebex.ble.Tags.pass;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.appInvites;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.mainScreen;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static com.zenmebex.swiftfinder.testsupport.TestApp.onScreen;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.StartTests;
import com.zenmebex.swiftfinder.component.family.FamilyTests;
import com.zenmebex.swiftfinder.component.main.MainSafetyActivity;
import com.zenmebex.swiftfinder.component.family.PeopleDetailActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import gmshost.PlayServices;

/**
 * Green zones: a guardian adds a green zone for someone they care for (sf_relieved_area/update)
 * from GreenZonesListActivity; without a name nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class GreenZonesTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    @Test
    public void aNamedGreenZoneIsSavedForThePersonAndListed() {
        signIn("parent-f4z");
        FamilyTests.Phone kid = new FamilyTests.Phone("kid-f4z");
        kid.accept(appInvites(2));

        // the people tab's row opens the person, whose zones (none yet) open once their info is in
        ActivityController<MainSafetyActivity> main = mainScreen(R.id.tab_1);
        ActivityController<PeopleDetailActivity> person = FamilyTests.detailOf(main.get(), kid.id);
        waitFor(() -> ((TextView) person.get().findViewById(R.id.tv_green_zone_status)).length() > 0);
        tap(onScreen(person.get().findViewById(R.id.tv_edit)));
        ActivityController<GreenZonesListActivity> zones = StartTests.startWhenStarted(GreenZonesListActivity.class);
        assertEquals(View.VISIBLE, zones.get().findViewById(R.id.tv_places_list_placeholder).getVisibility());
        tap(zones.get().findViewById(com.zenmebex.base_core.R.id.bar_right_text));
        ActivityController<AddGreenZoneActivity> add = StartTests.startWhenStarted(AddGreenZoneActivity.class);
        TextView name = add.get().findViewById(R.id.et_address);
        // the screen names the zone after the map's place once its lookup answers; the user clears it
        waitFor(() -> ((TextView) add.get().findViewById(R.id.tv_address_short)).length() > 0);
        name.setText("");
        tap(add.get().findViewById(R.id.tv_confirm));
        pass(500);
        assertFalse(add.get().isFinishing());

        name.setText("School");
        tap(add.get().findViewById(R.id.tv_confirm));
        waitFor(() -> add.get().isFinishing());
        RecyclerView list = zones.get().findViewById(R.id.lv_list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, zones.get().findViewById(R.id.tv_places_list_placeholder).getVisibility());

        JsonObject rp = new JsonObject();
        JsonArray stored = kid.call("sf_relieved_area/query", rp).getAsJsonArray("relievedAreaList");
        assertEquals(1, stored.size());
        assertEquals("School", stored.get(0).getAsJsonObject().get("name").getAsString());
        add.pause().stop().destroy();
        zones.pause().stop().destroy();
        person.pause().stop().destroy();
        main.pause().stop().destroy();
    }
}
