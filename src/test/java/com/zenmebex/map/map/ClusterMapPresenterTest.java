package com.zenmebex.map.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import gmshost.LocationHost;
import gmshost.MapsHost;
import gmshost.PlayServices;

/**
 * The main map screen's presenter: the incidents that the map tab's safety-data layer is given end
 * up as markers on the GoogleMap, through android-maps-utils' ClusterManager and the app's item
 * renderer, each drawn with the incident picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = TestApp.PHONE, shadows = PlayServices.class)
public class ClusterMapPresenterTest {

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting; the phone
        // has Play services when the app starts
        TestServer.start();
        PlayServices.installed = true;
    }

    @AfterClass
    public static void playServicesGone() {
        PlayServices.installed = false;
    }

    @Before
    public void setUp() {
        MapsHost.reset();
        LocationHost.reset();
    }

    @Test
    public void incidentsWithLocationsBecomeMarkersOnTheMap() {
        Application app = RuntimeEnvironment.getApplication();
        Tags.phoneReady();
        MainTests.signIn("map-incidents");
        MainSwiftFinderActivity main = Robolectric.buildActivity(MainSwiftFinderActivity.class,
                MainActivity.getIntent(app)).setup().get();

        // the start-up requests bring the server's incidents of the last day, which the app keeps
        Tags.waitFor(() -> SFApplication.getInstance().getShootingModels().size() == 2 && MapsHost.maps().size() == 1);
        List<ShootingModel> incidents = SFApplication.getInstance().getShootingModels();

        // the map-type panel's safety-data row switches the layer on
        TestApp.tap(main.findViewById(R.id.iv_show_map_detail));
        Tags.pass(500);
        TestApp.tap(main.findViewById(R.id.ll_safety_data));
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_safety_data_chooser).getVisibility());
        MapsHost.HostMap map = MapsHost.maps().get(0);
        Tags.waitFor(() -> map.markers().size() == 2);

        Set<LatLng> shown = new HashSet<>();
        for (MapsHost.HostMarker marker : map.markers()) {
            shown.add(marker.position);
            assertTrue("each marker is drawn with the incident bitmap", marker.icon instanceof Bitmap);
        }
        Set<LatLng> expected = new HashSet<>();
        for (ShootingModel model : incidents) {
            expected.add(new LatLng(model.getLatitude(), model.getLongitude()));
        }
        assertEquals(expected, shown);
    }
}
