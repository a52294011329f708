package com.zenmebex.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import gmshost.LocationHost;
import gmshost.ShadowLocationServices;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowLocationServices.class)
public class GoogleLocationManagersTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        LocationHost.reset();
        LocationHolder.getInstance().setLocation(null);
    }

    private static Location fix(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(12f);
        location.setTime(1700000000000L);
        return location;
    }

    @Test
    public void lastKnownFixReachesListenerAndLocationHolder() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationHost.setLastLocation(fix(52.52, 13.405));
        List<Location> heard = new ArrayList<>();

        GoogleOnceLocationManager manager = new GoogleOnceLocationManager(app);
        manager.setLocationListener(heard::add);
        manager.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        Location reported = heard.get(0);
        assertEquals(LocationManager.GPS_PROVIDER, reported.getProvider());
        assertEquals(52.52, reported.getLatitude(), 1e-9);
        assertEquals(13.405, reported.getLongitude(), 1e-9);
        assertEquals(12f, reported.getAccuracy(), 0f);
        assertSame(reported, LocationHolder.getInstance().getLocation());
    }

    @Test
    public void withoutLocationPermissionTheHostIsNotAsked() {
        LocationHost.setLastLocation(fix(52.52, 13.405));
        List<Location> heard = new ArrayList<>();

        GoogleOnceLocationManager manager = new GoogleOnceLocationManager(app);
        manager.setLocationListener(heard::add);
        manager.start();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, LocationHost.lastLocationRequests());
        assertTrue(heard.isEmpty());
        assertNull(LocationHolder.getInstance().getLocation());
    }

    @Test
    public void continuousUpdatesArriveUntilRemoved() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        List<Location> heard = new ArrayList<>();
        GoogleLocationChangedManager manager = new GoogleLocationChangedManager(app);

        manager.requestLocationUpdates(heard::add);
        LocationHost.deliver(fix(48.8566, 2.3522));
        shadowOf(Looper.getMainLooper()).idle();
        manager.removeUpdates();
        LocationHost.deliver(fix(48.86, 2.36));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, heard.size());
        assertEquals(48.8566, heard.get(0).getLatitude(), 1e-9);
        assertEquals(0, LocationHost.locationUpdateRequests());
    }
}
