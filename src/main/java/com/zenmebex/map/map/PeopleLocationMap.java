/*
 * Shows where a person is on a Google map, with a square overlay image whose size follows the
 * radius value currentProgress at the current zoom and latitude. initMap converts the stored
 * centre and creates a map fragment already aimed at it. onMapReady registers click and
 * camera-idle handling, starts a one-shot lookup of the user's own position, sets the zoom from
 * the radius and adds the person's avatar marker. The marker uses an active SOS location when
 * there is one, otherwise the regular location if the person's permissions allow it. Each camera
 * idle copies zoom and centre back into the shared state and resizes the overlay, keeping overlay
 * and map in step.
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
import com.zenmebex.base_model.map.EditPlaceMap;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PhoneModel;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.MapResourceIds;
import com.zenmebex.map_resource.AvatarAndTimeMarker;

public class PeopleLocationMap extends EditPlaceMap implements OnMapReadyCallback, GoogleMap.OnCameraIdleListener
    , GoogleMap.OnMapClickListener {
    private GoogleMap googleMap;
    /**
     * Zoom used to size the radius overlay. Set by changeZoom and refreshed from the camera on
     * every idle.
     */
    private float zoomLevel;

    public PeopleLocationMap(AppCompatActivity activity, int contentId, float radius,
                             final LocalLatLng center, ImageView imageView, PeopleModel peopleModel) {
        super(activity, contentId, radius, center, imageView, peopleModel);

    }

    /**
     * Starts a one-shot location request. A non-null result is converted with setLocationToGcj02
     * and stored as the user's own location, which mapLocatorClick later centres on.
     */
    private void startLocationTracking() {
        GoogleOnceLocationManager locationManager = new GoogleOnceLocationManager(activity);
        locationManager.setLocationListener(location -> {
            if (location != null) {
                setMyLocation(CoordinateTransformUtil.setLocationToGcj02(location));
            }
        });
        locationManager.start();
    }

    /**
     * Raises values below 76.2 to 76.2, stores the result as currentProgress and resizes the
     * overlay. For example, 50 becomes 76.2, while 120 is kept.
     */
    private void clampProgress(Float value, boolean isTrack) {
        if (value < 76.2f) {
            value = 76.2f;
        }
        this.currentProgress = value;
        changeRadius();
    }

    /**
     * Chooses which location to show, then adds the avatar marker. Returns at once when the person
     * has neither a regular location nor an SOS location.
     */
    private void showPeopleMarker() {
        if (peopleModel.getLocation() == null && (peopleModel.getSos() == null || peopleModel.getSos().getLocation() == null)) {
            return;
        }
        SFLocationBean locationBean = null;
        boolean isSos = false;
        long timestamp = 0;
        // sos 激活就用sos的位置，如果都有用最近的那个
        if (peopleModel.getSos() != null && peopleModel.getSos().getSos_status() == 1) {
            if (peopleModel.getSos().getLocation() != null && peopleModel.getLocation() != null) {
                // The strictly newer reading wins, and on equal timestamps the regular location is
                // used. Example: an SOS reading at 200 and a regular one at 150 gives the SOS
                // location.
                if (peopleModel.getSos().getLocation().getTimestamp() > peopleModel.getLocation().getTimestamp()) {
                    locationBean = peopleModel.getSos().getLocation();
                    timestamp = peopleModel.getSos().getLocation().getTimestamp();
                } else {
                    locationBean = peopleModel.getLocation();
                    timestamp = peopleModel.getLocation().getTimestamp();
                }
            } else if (peopleModel.getSos().getLocation() != null) {
                locationBean = peopleModel.getSos().getLocation();
                timestamp = peopleModel.getSos().getLocation().getTimestamp();
            } else {
                // Reached only with a regular location present, since the guard at the top
                // returned when both were missing.
                locationBean = peopleModel.getLocation();
                timestamp = peopleModel.getLocation().getTimestamp();
            }
            // An active SOS marks the marker as SOS even when the regular location was the newer
            // one.
            isSos = true;
        } else {
            // sos没激活,就是当前位置
            PeoplePermissionModel.PermissionModel permission = PeoplePermissionModel.getPermission(peopleModel.getPermission());
            // inside a relieved area the current-location permission decides, outside it the safety-zone one
            if (peopleModel.getInRelievedAreaIdList() != null && peopleModel.getInRelievedAreaIdList().size() > 0
                    ? !permission.isViewCurrentLocation() : !permission.isSafetyZoneOutsideCurrentLocation()) {
                return;
            }
            if (peopleModel.getLocation() == null) {
                return;
            }
            locationBean = peopleModel.getLocation();
            timestamp = peopleModel.getLocation().getTimestamp();
        }
        // Called with longitude first, then latitude. The returned array holds longitude at index
        // 0 and latitude at index 1, hence the swap when building the LatLng.
        double[] wgs84 = CoordinateTransformUtil.wgs84togcj02(locationBean.getLo(), locationBean.getLa());
        LatLng latLng = new LatLng(wgs84[1], wgs84[0]);
        IconGenerator iconFactory = new IconGenerator(activity);

        AvatarAndTimeMarker customView = new AvatarAndTimeMarker(activity);
        iconFactory.setContentView(customView);
        // A null background leaves only the avatar-and-time view in the generated bitmap.
        iconFactory.setBackground(null);

        // The time label is shown only when the phone JSON parses to a PhoneModel, because it
        // needs that model's time zone.
        PhoneModel phoneModel = JsonUtils.fromJson(peopleModel.getPhone(), PhoneModel.class);
        if (phoneModel != null) {
            customView.showTime(timestamp, phoneModel.getTimezone());
        }

        if (isSos) {
            customView.applyAvatarTint();
        }

        customView.setAvatar(peopleModel.getAvatar());
        // Anchor 0.5, 0.98 places the bitmap's horizontal centre, just above its bottom edge, on
        // the coordinate.
        googleMap.addMarker(
            new MarkerOptions().anchor(0.5f, 0.98f)
                .icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()))
                .position(latLng));

        // In SOS mode, a borderless circle sized by the location's horizontal accuracy is drawn
        // around the marker.
        if (isSos) {
            googleMap.addCircle(
                new CircleOptions()
                    .center(latLng)
                    .radius(locationBean.getH_accuracy())
                    .strokeWidth(0)
                    .fillColor(ContextCompat.getColor(activity, MapResourceIds.color.mapbox_shoot_red3)));
        }

    }

    /**
     * The tapped position is not passed on; the listener only learns that the map was clicked.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (listener != null) {
            listener.onMapClick();
        }
    }


    @Override
    public void animateCameraWithoutZoom(double latitude, double longitude) {
        googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
    }

    /**
     * Registers the click and camera-idle handlers, starts locating the user, and sets the initial
     * zoom from the radius. It then adds the person marker when a model is present.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.googleMap = googleMap;
        this.googleMap.setOnMapClickListener(this);
        this.googleMap.setOnCameraIdleListener(this);
        startLocationTracking();
        changeZoom();
        if (peopleModel != null) {
            showPeopleMarker();
        }

    }

    /**
     * Sizes the square overlay image from EditPlaceMap.getWidth, given twice currentProgress, the
     * current latitude and zoomLevel. That result is converted from dp to pixels and used for both
     * width and height.
     */
    @Override
    public void changeRadius() {
        int dpWidth =
            (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, EditPlaceMap
                    .getWidth(currentProgress * 2, getCurrentLatLng().getLatitude(),
                        zoomLevel),
                activity.getResources().getDisplayMetrics());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageView.getLayoutParams();
        params.width = dpWidth;
        params.height = dpWidth;

        imageView.setLayoutParams(params);
    }

    /**
     * progress 调整
     */
    @Override
    public void changeZoom() {
        // Computes zoomLevel from the latitude and currentProgress with 18 as the maximum, resizes
        // the overlay for it, then moves the camera to the current centre at that zoom.
        // changeRadius has to come after zoomLevel is set.
        float maxZoom = 18;
        zoomLevel =
            EditPlaceMap
                .getZoomByLatlng((float) getCurrentLatLng().getLatitude(), currentProgress, maxZoom);

        changeRadius();

        googleMap.moveCamera(CameraUpdateFactory
            .newLatLngZoom(new LatLng(getCurrentLatLng().getLatitude(), getCurrentLatLng().getLongitude()),
                zoomLevel));
    }

    /**
     * Converts the stored centre before creating the fragment, so the initial camera at zoom 15
     * already targets the converted point. getMapAsync then calls onMapReady.
     */
    @Override
    protected void initMap(int contentId) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        double[] gcj02 = CoordinateTransformUtil
            .wgs84togcj02(getCurrentLatLng().getLongitude(), getCurrentLatLng().getLatitude());
        setCurrentLatLng(gcj02[1], gcj02[0]);
        CameraPosition googleProperties =
            new CameraPosition.Builder()
                .target(new LatLng(getCurrentLatLng().getLatitude(), getCurrentLatLng().getLongitude()))
                .zoom(15).build();


        SupportMapFragment mapFragment =
            SupportMapFragment.newInstance(new GoogleMapOptions().camera(googleProperties));
        fragmentManager.beginTransaction().replace(contentId, mapFragment).commit();
        mapFragment.getMapAsync(this);

    }

    /**
     * Centres on the user's own location when it is known, otherwise on the current centre. The
     * zoom stays as it is.
     */
    @Override
    public void mapLocatorClick() {
        if (getMyLocation() == null) {
            animateCameraWithoutZoom(getCurrentLatLng().getLatitude(),
                getCurrentLatLng().getLongitude());
            return;
        }
        animateCameraWithoutZoom(getMyLocation().getLatitude(), getMyLocation().getLongitude());
    }


    /**
     * After every pan or zoom, the camera's zoom and target become the new state, and the overlay
     * is resized through clampProgress before the listener is told.
     */
    @Override
    public void onCameraIdle() {
        zoomLevel = googleMap.getCameraPosition().zoom;
        setCurrentLatLng(googleMap.getCameraPosition().target.latitude, googleMap.getCameraPosition().target.longitude);


        clampProgress(currentProgress, true);
        if (listener != null) {
            listener.onCameraIdle();
        }
    }
}
