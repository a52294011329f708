package com.zenmebex.swiftfinder.sfmap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.os.Looper;

import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.map.LocationHolder;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.testsupport.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.function.BooleanSupplier;

import app.geofence.PlaceStore;
import gmshost.LocationHost;
import gmshost.ShadowLocationServices;

/**
 * A place the user watches becomes a geofence; entering it reaches SFApplication's handler, which
 * takes a one-shot location fix once the fence's initial trigger has been seen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class GeofenceEntryTest {

    static {
        // The app's server calls go to the server stand-in on this machine.
        com.zenmebex.swiftfinder.testsupport.TestServer.start();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        TestApp.waitFor(condition, 10000);
    }

    @Test
    public void enteringAWatchedPlaceRunsTheOneShotLocation() throws Exception {
        SFApplication app = (SFApplication) RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(Looper.getMainLooper()).idle();
        LocationHost.reset();

        PlacesModel home = new PlacesModel();
        home.setSfPlaceId("place-home");
        SFLocationBean point = new SFLocationBean();
        point.setLa(52.52);
        point.setLo(13.405);
        home.setLocation(point);
        home.setRadius(150);
        PlaceStore.getInstance().replaceAll(Collections.singletonList(home), Collections.singletonList(home),
                Collections.emptyList());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("place-home"), LocationHost.geofenceIds());

        Location here = new Location("fused");
        here.setLatitude(52.5205);
        here.setLongitude(13.4049);
        here.setAccuracy(10f);
        LocationHost.setLastLocation(here);
        LocationHolder.getInstance().setLocation(null);
        int asked = LocationHost.lastLocationRequests();

        // The fence's first enter is Play services' initial trigger (INITIAL_TRIGGER_ENTER):
        // SFApplication only records its id; the next one takes the fix.
        LocationHost.enter(app, "place-home", here);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asked, LocationHost.lastLocationRequests());
        LocationHost.enter(app, "place-home", here);
        waitFor(() -> LocationHolder.getInstance().getLocation() != null);

        assertTrue(LocationHost.lastLocationRequests() > asked);
        Location held = LocationHolder.getInstance().getLocation();
        assertEquals(52.5205, held.getLatitude(), 1e-9);
        assertEquals(13.4049, held.getLongitude(), 1e-9);
    }
}
