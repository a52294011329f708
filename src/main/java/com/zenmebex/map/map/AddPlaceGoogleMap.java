/*
 * Hosts a Google map for picking a place's position and radius: the camera centre is the candidate
 * point, and a separate overlay image is resized so its width matches the chosen radius on screen
 * at the current zoom and latitude. Setup starts in initMap, whose async map callback either
 * centres on a stored location or asks for a single location fix. Afterwards every camera stop
 * feeds the real zoom and centre back through onCameraIdle, which re-sizes the overlay and
 * notifies the listener. If a person model was given, that person's visible location is drawn as
 * an avatar marker.
 */
package com.zenmebex.map.map;

import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;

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
import com.google.maps.android.ui.IconGenerator;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.map.AddPlaceMap;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PhoneModel;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.map.MapResourceIds;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map_resource.AvatarAndTimeMarker;

public class AddPlaceGoogleMap extends AddPlaceMap implements GoogleMap.OnCameraIdleListener, OnMapReadyCallback {

    /**
     * Assigned only in onMapReady, so every method that touches it needs the map to be ready
     * first.
     */
    private GoogleMap googleMap;
    /**
     * Zoom used by changeRadius; changeZoom sets it from the radius and latitude, and onCameraIdle
     * overwrites it with the map's real zoom after the user pans or pinches.
     */
    private float zoom;

    public AddPlaceGoogleMap(AppCompatActivity activity, int mapviewContainerId, ImageView addOnPlaceCircle, float currentInitProgress,
            PeopleModel peopleModel) {
        super(activity, mapviewContainerId, addOnPlaceCircle, currentInitProgress, peopleModel);
    }


    /**
     * Requests one fix. When it arrives, it is converted with setLocationToGcj02 and stored, made
     * the current centre and reported to the listener, and the zoom is recomputed for the current
     * radius before the camera moves. A null fix is ignored, which leaves the camera at its
     * initial 0,0 target.
     */
    private void startLocating() {
        GoogleOnceLocationManager manager = new GoogleOnceLocationManager(activity);
        manager.setLocationListener(location -> {
            if (location != null) {
                setMyLocation(CoordinateTransformUtil.setLocationToGcj02(location));
                setCurrentLatLng(getMyLocation().getLatitude(), getMyLocation().getLongitude());
                if (listener != null) {
                    listener.onLocationChange(getCurrentLatLng());
                }
                changeZoom();
                googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLatitude(), location.getLongitude())));
            }
        });
        manager.start();

    }

    /**
     * Enforces a minimum radius of 76.2 before storing it and resizing the overlay: 50 becomes
     * 76.2, while 120 is kept as it is.
     */
    private void setRadiusProgress(Float radius, boolean touch) {
        if (radius < 76.2f) {
            radius = 76.2f;
        }
        currentProgress = radius;
        changeRadius();
    }


    /**
     * Draws one avatar marker for the tracked person and chooses which stored location to show.
     * During an active SOS (status 1), it takes the newer of the SOS and regular locations, and a
     * tie goes to the regular one; SOS at 1000 against regular at 900 shows the SOS point. Without
     * SOS, only the regular location is eligible, and it is shown only if the permission for the
     * person's situation allows it.
     */
    private void addPeopleMarker() {
        // Nothing can be drawn when neither a regular nor an SOS location exists.
        if (peopleModel.getLocation() == null && (peopleModel.getSos() == null || peopleModel.getSos().getLocation() == null)) {
            return;
        }
        SFLocationBean loc = null;
        long timestamp = 0;
        boolean sos = false;
        if (peopleModel.getSos() != null && peopleModel.getSos().getSos_status() == 1) {
            sos = true;
            if (peopleModel.getSos().getLocation() != null && peopleModel.getLocation() != null) {
                if (peopleModel.getSos().getLocation().getTimestamp() > peopleModel.getLocation().getTimestamp()) {
                    loc = peopleModel.getSos().getLocation();
                    timestamp = peopleModel.getSos().getLocation().getTimestamp();
                } else {
                    loc = peopleModel.getLocation();
                    timestamp = peopleModel.getLocation().getTimestamp();
                }
            } else if (peopleModel.getSos().getLocation() != null) {
                loc = peopleModel.getSos().getLocation();
                timestamp = peopleModel.getSos().getLocation().getTimestamp();
            } else {
                loc = peopleModel.getLocation();
                timestamp = peopleModel.getLocation().getTimestamp();
            }
        } else {
            PeoplePermissionModel.PermissionModel p = PeoplePermissionModel.getPermission(peopleModel.getPermission());
            if (peopleModel.getLocation() == null) {
                return;
            }
            // A non-empty relieved-area list makes the view-current-location permission decide;
            // otherwise the outside-safety-zone permission decides.
            if (peopleModel.getInRelievedAreaIdList() != null && peopleModel.getInRelievedAreaIdList().size() > 0) {
                // 查看当前位置的权限
                if (p.isViewCurrentLocation()) {
                    loc = peopleModel.getLocation();
                    timestamp = peopleModel.getLocation().getTimestamp();
                } else {
                    return;
                }
            } else {
                // 安全区域外当前位置的权限
                if (p.isSafetyZoneOutsideCurrentLocation()) {
                    loc = peopleModel.getLocation();
                    timestamp = peopleModel.getLocation().getTimestamp();
                } else {
                    return;
                }
            }
        }
        // Stored coordinates are converted before plotting; the result is read as longitude at
        // index 0 and latitude at index 1.
        double[] lonlat = CoordinateTransformUtil.wgs84togcj02(loc.getLo(), loc.getLa());
        LatLng point = new LatLng(lonlat[1], lonlat[0]);
        IconGenerator iconGen = new IconGenerator(activity);
        AvatarAndTimeMarker markerContentView = new AvatarAndTimeMarker(activity);
        iconGen.setContentView(markerContentView);
        iconGen.setBackground(null);
        // The time label needs the phone's timezone, so it appears only when the phone JSON parses
        // into a PhoneModel.
        PhoneModel phone = JsonUtils.fromJson(peopleModel.getPhone(), PhoneModel.class);
        if (phone != null) {
            markerContentView.showTime(timestamp, phone.getTimezone());
        }
        if (sos) {
            markerContentView.applyAvatarTint();
        }
        markerContentView.setAvatar(peopleModel.getAvatar());
        // Anchor 0.5, 0.92 places the icon's horizontal centre, near its bottom edge, on the
        // point.
        googleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.92f)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon())).position(point));

        // During SOS, the fix accuracy is drawn as a borderless filled circle whose radius in
        // metres is h_accuracy.
        if (sos) {
            googleMap.addCircle(new CircleOptions().center(point).radius(loc.getH_accuracy())
                    .strokeWidth(0)
                    .fillColor(ContextCompat.getColor(activity,
                            MapResourceIds.color.mapbox_shoot_red3)));
        }

    }

    @Override
    public void animateCameraWithoutZoom(double lat, double lon) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(lat, lon)));
    }


    /**
     * Runs once the fragment's map has loaded. It registers the idle listener so later pans update
     * the centre. It then centres on the stored location, or starts a one-off fix when none is
     * stored. Last, it draws the tracked person when a model was given.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        googleMap.setOnCameraIdleListener(this);

        if (getMyLocation() == null) {
            startLocating();
        } else {
            setCurrentLatLng(getMyLocation().getLatitude(), getMyLocation().getLongitude());
            if (listener != null) {
                listener.onLocationChange(getCurrentLatLng());
            }
            changeZoom();
            googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(getMyLocation().getLatitude(),
                    getMyLocation().getLongitude())));
        }

        if (peopleModel != null) {
            addPeopleMarker();
        }
    }


    /**
     * Sizes the overlay to the circle's on-screen diameter. getWidth receives twice the radius,
     * the latitude and the zoom, and its result is treated as dp and truncated to whole pixels;
     * 100 dp on a density-2 screen gives a 200-pixel square. A current position must exist,
     * because its latitude is read.
     */
    @Override
    public void changeRadius() {
        float widthInPixel = AddPlaceMap
                .getWidth(currentProgress * 2, getCurrentLatLng().getLatitude(), zoom);
        int distance = (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthInPixel,
                        activity.getResources().getDisplayMetrics());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView
                .getLayoutParams(); // 取控件playout当前的布局参数
        params.width = distance;
        params.height = distance;
        imageView.setLayoutParams(params);
    }

    @Override
    public void changeZoom() {
        // Without a centre there is no latitude to derive a zoom from, so nothing changes.
        if (getCurrentLatLng() == null) {
            return;
        }
        // The zoom is derived from the latitude and the current radius. The overlay is resized for
        // that zoom before the camera moves there, so both agree.
        zoom = AddPlaceMap.getZoomByLatlng((float) getCurrentLatLng().getLatitude(), currentProgress, 18);
        changeRadius();
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(
                new LatLng(getCurrentLatLng().getLatitude(), getCurrentLatLng().getLongitude()), zoom));
    }

    /**
     * The camera starts at 0,0 with zoom 15 until a location is known. The container's content is
     * replaced with a new map fragment, and the asynchronous map request then leads to onMapReady.
     */
    @Override
    protected void initMap(int mapviewContainerId) {
        FragmentManager mapFragmentManager = activity.getSupportFragmentManager();
        CameraPosition cp = new CameraPosition.Builder()
                .target(new LatLng(0f, 0f))
                .zoom(15.0f)
                .build();
        GoogleMapOptions options = new GoogleMapOptions().camera(cp);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);
        mapFragmentManager.beginTransaction().replace(mapviewContainerId, mapFragment)
                .commit();
        mapFragment.getMapAsync(this);
    }

    /**
     * Prefers the device's own location; without it, the camera returns to the last recorded
     * centre.
     */
    @Override
    public void mapLocatorClick() {
        if (getMyLocation() == null) {
            animateCameraWithoutZoom(getCurrentLatLng().getLatitude(), getCurrentLatLng().getLongitude());
        } else {
            animateCameraWithoutZoom(getMyLocation().getLatitude(), getMyLocation().getLongitude());
        }
    }


    /**
     * After any camera movement, reads back the real zoom and centre. It then re-applies the
     * radius, which clamps it and resizes the overlay so it stays true at the new scale and
     * latitude, and finally notifies the listener.
     */
    @Override
    public void onCameraIdle() {
        if (googleMap != null) {
            zoom = googleMap.getCameraPosition().zoom;
            setCurrentLatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude);
            setRadiusProgress(currentProgress, true);
            if (listener != null) {
                listener.onCameraIdle();
            }
        }
    }
}
