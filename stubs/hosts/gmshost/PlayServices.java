/*
 * Stand-in for Google Play services' presence on the phone (a Robolectric shadow of
 * GoogleApiAvailability): absent, as under Robolectric, unless the phone has them (installed).
 * They are there from the process start, as on a phone, when a test class sets installed in its
 * @BeforeClass (which Robolectric runs before it creates the Application) and clears it in its
 * @AfterClass. Used with @Config(shadows = PlayServices.class).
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
