/*
 * Stand-in for Google Play services' location entry point (a Robolectric shadow of
 * LocationServices, whose clients bind to Play services, which do not run here): it hands out
 * LocationHost's fused location and geofencing clients. Listed in robolectric.properties.
 */
package gmshost;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = LocationServices.class, isInAndroidSdk = false)
public class ShadowLocationServices {

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return LocationHost.FUSED;
    }

    @Implementation
    public static FusedLocationProviderClient getFusedLocationProviderClient(Activity activity) {
        return LocationHost.FUSED;
    }

    @Implementation
    public static GeofencingClient getGeofencingClient(Context context) {
        return LocationHost.GEOFENCING;
    }

    @Implementation
    public static GeofencingClient getGeofencingClient(Activity activity) {
        return LocationHost.GEOFENCING;
    }
}
