/*
 * Stand-in for Google Play services' presence on the phone (a Robolectric shadow of
 * GoogleApiAvailability): absent, as under Robolectric, until a test says they are there
 * (installed). Used with @Config(shadows = PlayServices.class).
 */
package gmshost;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = GoogleApiAvailability.class, isInAndroidSdk = false)
public class PlayServices {
    public static volatile boolean installed;

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return installed ? ConnectionResult.SUCCESS : ConnectionResult.SERVICE_MISSING;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return isGooglePlayServicesAvailable(context);
    }
}
