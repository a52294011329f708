package com.zenmebex.swiftfinder.component.ncov;

import static com.zenmebex.swiftfinder.component.family.FamilyTests.signIn;
import static com.zenmebex.swiftfinder.component.family.FamilyTests.waitFor;
import static com.zenmebex.swiftfinder.testsupport.TestApp.tap;
import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.model.LatLng;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.StartTests;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.HashSet;
import java.util.Set;

import gmshost.MapsHost;
import gmshost.PlayServices;

import static org.robolectric.Shadows.shadowOf;

/**
 * The COVID map (ncov/total_list) opened by its button; the user puts off the location
 * permission and still gets the cases as markers, those without a place left out. Reads the
 * case list that ships with the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PlayServices.class, qualifiers = TestApp.PHONE)
public class NcovMapTest {

    @BeforeClass
    public static void server() {
        // before the Application is created, so its base URLs point at the stand-in
        TestServer.start();
    }

    @Test
    public void casesWithAPlaceBecomeMarkersAfterLocationIsPutOff() {
        signIn("viewer-f10");
        // the COVID button of MainSafetyActivity opens it; nothing in this build opens that screen
        // (MainActivity.open picks MainSwiftFinderActivity), so it starts by its own intent
        MainSafetyActivity front = Robolectric.buildActivity(MainSafetyActivity.class).setup().get();
        MapsHost.reset();
        tap(front.findViewById(R.id.tv_ncov2019));
        ActivityController<NcovActivity> screen = StartTests.startWhenStarted(NcovActivity.class);
        waitFor(() -> MapsHost.maps().size() == 1);
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.get().getString(R.string.label_open_location_permission),
                ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
        tap(ask.getButton(DialogInterface.BUTTON_NEGATIVE));

        MapsHost.HostMap map = MapsHost.maps().get(0);
        waitFor(() -> map.markers().stream().filter(m -> !m.removed).count() == 2);
        Set<LatLng> shown = new HashSet<>();
        map.markers().stream().filter(m -> !m.removed).forEach(m -> shown.add(m.position));
        Set<LatLng> expected = new HashSet<>();
        expected.add(new LatLng(41.84, -87.82));
        expected.add(new LatLng(39.76, -89.66));
        assertEquals(expected, shown);
        screen.pause().stop().destroy();
    }
}
