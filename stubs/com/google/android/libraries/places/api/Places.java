/*
 * Stand-in for Google Places (com.google.android.libraries.places; the served versions lack this
 * API): initialize and createClient. The client answers through android.location.Geocoder; the
 * key is kept but no service is asked with it.
 */
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private static volatile String apiKey;

    private Places() {
    }

    public static void initialize(Context context, String key) {
        apiKey = key;
    }

    private static boolean isInitialized() {
        return apiKey != null;
    }

    public static PlacesClient createClient(Context context) {
        if (!isInitialized()) {
            throw new IllegalStateException("Places must be initialized first.");
        }
        return new PlacesClient(new Geocoder(context.getApplicationContext()));
    }
}
