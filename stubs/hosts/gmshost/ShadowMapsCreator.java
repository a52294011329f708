package gmshost;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.zzf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Where play-services-maps loads the maps host's creator out of Google Play services (class
 * com.google.android.gms.maps.internal.zzca in 18.0.x), it gets MapsHost's instead.
 */
@Implements(className = "com.google.android.gms.maps.internal.zzca", isInAndroidSdk = false)
public class ShadowMapsCreator {
    private static zzf creator;

    @Implementation
    public static synchronized zzf zza(Context context, MapsInitializer.Renderer renderer) {
        if (creator == null) {
            creator = MapsHost.creator();
        }
        return creator;
    }
}
