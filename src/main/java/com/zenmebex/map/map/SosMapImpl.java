/*
 * Shows the device's own position on a Google map. initMap places a SupportMapFragment at (0, 0),
 * zoom 15, and requests the map; onMapReady then starts a one-shot location lookup. When a fix
 * arrives, the handler stores it, puts a marker on it, draws an accuracy circle around it and
 * moves the camera there.
 */
package com.zenmebex.map.map;

import android.graphics.BitmapFactory;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.zenmebex.base_model.map.SosMap;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.R;

public class SosMapImpl extends SosMap implements OnMapReadyCallback {

    private GoogleMap googleMap;

    public SosMapImpl(AppCompatActivity activity, int mapViewId) {
        super(activity, mapViewId);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        final SosMapImpl sosMap = this;
        GoogleOnceLocationManager googleOnceLocationManager = new GoogleOnceLocationManager(activity);
        googleOnceLocationManager.setLocationListener(location -> {
            sosMap.setCurrentLocation(location);
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            // Anchor (0.5, 0.98) puts the icon's bottom centre on the position, so the icon stands
            // above the point.
            sosMap.googleMap.addMarker(new MarkerOptions()
                    .anchor(0.5f, 0.98f)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(sosMap.activity.getResources(), R.drawable.map_ic_sos)))
                    .position(latLng));
            // The radius is the fix accuracy in metres with a floor of 0.1: an accuracy of 0 gives
            // 0.1, while 20.5 stays 20.5. A zero stroke width leaves only the filled disc.
            sosMap.googleMap.addCircle(new CircleOptions()
                    .center(latLng)
                    .radius(location.getAccuracy() < 0.1 ? 0.1 : location.getAccuracy())
                    .strokeWidth(0f)
                    .fillColor(ContextCompat.getColor(sosMap.activity, R.color.mapbox_shoot_red3))
                    );
            // newLatLng recentres without animation and keeps the current zoom, which starts at
            // the 15 set in initMap.
            sosMap.googleMap.moveCamera(CameraUpdateFactory.newLatLng(latLng));
        });
        // The listener is attached before start so the fix reaches it. The rotation lock below
        // applies right away, before any fix.
        googleOnceLocationManager.start();

        this.googleMap.getUiSettings().setRotateGesturesEnabled(false);
    }

    @Override
    protected void initMap(int mapViewId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        GoogleMapOptions options = new GoogleMapOptions();
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(new LatLng(0, 0))
                .zoom(15)
                .build();
        options.camera(cameraPosition);
        SupportMapFragment supportMapFragment = SupportMapFragment.newInstance(options);
        fragmentManager.beginTransaction().replace(mapViewId, supportMapFragment)
                .commit();
        // The map arrives later in onMapReady, and all location work starts there rather than
        // here.
        supportMapFragment.getMapAsync(this);
    }
}
