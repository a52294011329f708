package com.zenmebex.map.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.model.LatLng;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.testsupport.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import gmshost.LocationHost;
import gmshost.MapsHost;
import gmshost.ShadowLocationServices;
import gmshost.ShadowMapsCreator;

/**
 * The main map screen's presenter: the things it is given with locations end up as markers on
 * the GoogleMap, through android-maps-utils' ClusterManager and the app's item renderer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = {ShadowMapsCreator.class, ShadowLocationServices.class})
public class ClusterMapPresenterTest {

    private static final int MAP_CONTAINER = View.generateViewId();

    public static class MapScreenActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(MAP_CONTAINER);
            setContentView(container);
        }

        // The presenter finds these by name, as on the app's activities.
        public void showLoading() {
        }

        public void hideLoading() {
        }
    }

    @Before
    public void setUp() {
        MapsHost.reset();
        LocationHost.reset();
    }

    private static ShootingModel incident(double latitude, double longitude, int type) {
        ShootingModel model = new ShootingModel();
        model.setLatitude(latitude);
        model.setLongitude(longitude);
        model.setType(type);
        return model;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestApp.waitFor(condition, 10000);
    }

    @Test
    public void incidentsWithLocationsBecomeMarkersOnTheMap() throws InterruptedException {
        MapScreenActivity activity = Robolectric.buildActivity(MapScreenActivity.class).setup().get();
        ClusterMapPresenter presenter = new ClusterMapPresenter(activity, MAP_CONTAINER, 1000f, null);
        waitFor(() -> MapsHost.maps().size() == 1);
        shadowOf(Looper.getMainLooper()).idle();

        List<ShootingModel> incidents = new ArrayList<>();
        incidents.add(incident(40.7128, -74.0060, 1));
        incidents.add(incident(34.0522, -118.2437, 2));
        incidents.add(incident(41.8781, -87.6298, 1));
        presenter.addShootingData(incidents, null, 0);
        MapsHost.HostMap map = MapsHost.maps().get(0);
        waitFor(() -> map.markers().size() == 3);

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
