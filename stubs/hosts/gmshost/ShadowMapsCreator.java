/*
 * Stand-in for Google Play services' maps loader (a Robolectric shadow of
 * com.google.android.gms.maps.internal.zzca in play-services-maps 18.0.x, which loads the maps
 * host's creator out of Play services): it hands out MapsHost's creator instead. Listed in
 * robolectric.properties.
 */
package gmshost;

import android.content.Context;

import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.internal.zzf;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
