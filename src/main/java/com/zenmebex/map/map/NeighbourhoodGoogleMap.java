/*
 * Shows a Google map of a neighbourhood: safety places and the user's own places appear as named
 * pins with filled radius circles, and people appear as avatar markers at their latest visible
 * location. Everything is drawn once, when the map fragment reports ready. People's markers and
 * SOS circles are kept in maps keyed by person id, so fastUpdateLocation can later replace a
 * marker and move its circle without redrawing the rest. Stored coordinates go through
 * wgs84togcj02 before use, and the camera starts from, and returns to, the stored latLng and zoom.
 */
package com.zenmebex.map.map;

import android.Manifest;
import android.content.pm.PackageManager;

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
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.map.NeighbourhoodMap;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PhoneModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.map.MapResourceIds;
import com.zenmebex.map_resource.AvatarAndTimeMarker;
import com.zenmebex.map_resource.PlaceMarkerByNameMarker;
import com.zenmebex.map_resource.SafetyPlaceMarkerByNameMarker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NeighbourhoodGoogleMap extends NeighbourhoodMap implements GoogleMap.OnMapClickListener, OnMapReadyCallback {
    /**
     * Assigned in onMapReady; the drawing methods and camera moves need it to be set.
     */
    private GoogleMap googleMap;
    /**
     * Maps person id to that person's current marker. It is filled when people are first drawn and
     * refreshed by fastUpdateLocation; when an id repeats, only the last marker is kept here.
     */
    private Map<String, Marker> peopleMarkers = new HashMap<>();
    /**
     * Maps person id to accuracy circle, filled only for people who were in SOS at the first draw.
     */
    private Map<String, Circle> peopleCircles = new HashMap<>();

    public NeighbourhoodGoogleMap(AppCompatActivity activity, LocalLatLng latLng, int containerResId,
            List<PlacesModel> selfPlaceList, List<PeopleModel> peopleModels,
            List<PlacesModel> safePlaceList) {
        super(activity, latLng, containerResId, selfPlaceList, peopleModels, safePlaceList);
    }

    /**
     * Gives each safety place a named icon and a green borderless circle whose radius in metres
     * comes from the place. Every place must carry a location, because it is read without a check.
     */
    private void addSafetyPlaceMarkers() {
        if (safetyPlaces == null || safetyPlaces.size() == 0) {
            return;
        }
        for (PlacesModel place : safetyPlaces) {
            IconGenerator iconGen = new IconGenerator(activity);
            SafetyPlaceMarkerByNameMarker markerContentView = new SafetyPlaceMarkerByNameMarker(activity);
            iconGen.setContentView(markerContentView);
            iconGen.setBackground(null);
            markerContentView.setPlaceImage(place.getType());
            markerContentView.setPlaceName(place.getName());

            double[] lonlat = CoordinateTransformUtil
                    .wgs84togcj02(place.getLocation().getLo(), place.getLocation().getLa());
            LatLng point = new LatLng(lonlat[1], lonlat[0]);
            // Anchor 0.98 puts the icon's bottom edge almost exactly on the point.
            googleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.98f)
                    .icon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon())).position(point));

            googleMap.addCircle(new CircleOptions().center(point).radius(place.getRadius()).strokeWidth(0)
                    .fillColor(ContextCompat.getColor(activity, MapResourceIds.color.mapbox_plugins_green2)));
        }
    }

    /**
     * Uses the same location choice as the single-person map, but a person with no usable location
     * or without the needed permission is skipped with continue rather than ending the loop, so
     * one such person does not hide the others.
     */
    private void addPeopleMarkers() {
        if (peopleModels == null || peopleModels.size() == 0) {
            return;
        }
        for (PeopleModel people : peopleModels) {
            if (people.getLocation() == null && (people.getSos() == null || people.getSos().getLocation() == null)) {
                continue;
            }
            SFLocationBean loc = null;
            long timestamp = 0;
            boolean sos = false;
            // SOS status 1 picks the newer of the two locations, and ties go to the regular one.
            // SOS at 500 against regular at 700 shows the regular point, still with the SOS tint
            // and circle.
            if (people.getSos() != null && people.getSos().getSos_status() == 1) {
                sos = true;
                if (people.getSos().getLocation() != null && people.getLocation() != null) {
                    if (people.getSos().getLocation().getTimestamp() > people.getLocation()
                            .getTimestamp()) {
                        loc = people.getSos().getLocation();
                        timestamp = people.getSos().getLocation().getTimestamp();
                    } else {
                        loc = people.getLocation();
                        timestamp = people.getLocation().getTimestamp();
                    }
                } else if (people.getSos().getLocation() != null) {
                    loc = people.getSos().getLocation();
                    timestamp = people.getSos().getLocation().getTimestamp();
                } else {
                    loc = people.getLocation();
                    timestamp = people.getLocation().getTimestamp();
                }

            } else {
                if (people.getLocation() == null) {
                    continue;
                }
                PeoplePermissionModel.PermissionModel p = PeoplePermissionModel
                        .getPermission(people.getPermission());
                // A non-empty relieved-area list makes the view-current-location permission
                // decide; otherwise the outside-safety-zone permission decides.
                if (people.getInRelievedAreaIdList() != null && people.getInRelievedAreaIdList().size() > 0) {
                    // 查看当前位置的权限
                    if (p.isViewCurrentLocation()) {
                        loc = people.getLocation();
                        timestamp = people.getLocation().getTimestamp();
                    } else {
                        continue;
                    }
                } else {
                    // 安全区域外当前位置的权限
                    if (p.isSafetyZoneOutsideCurrentLocation()) {
                        loc = people.getLocation();
                        timestamp = people.getLocation().getTimestamp();
                    } else {
                        continue;
                    }
                }
            }
            double[] lonlat = CoordinateTransformUtil.wgs84togcj02(loc.getLo(), loc.getLa());
            LatLng point = new LatLng(lonlat[1], lonlat[0]);
            IconGenerator iconGen = new IconGenerator(activity);
            AvatarAndTimeMarker markerContentView = new AvatarAndTimeMarker(activity);
            iconGen.setContentView(markerContentView);
            iconGen.setBackground(null);
            // The time label needs the timezone, so it appears only when the phone JSON parses.
            PhoneModel phone = JsonUtils.fromJson(people.getPhone(), PhoneModel.class);
            if (phone != null) {
                markerContentView.showTime(timestamp, phone.getTimezone());
            }
            if (sos) {
                markerContentView.applyAvatarTint();
            }
            markerContentView.setAvatar(people.getAvatar());
            Marker marker = googleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.98f)
                    .icon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon())).position(point));
            // Recorded so that fastUpdateLocation can remove this marker later.
            peopleMarkers.put(people.getId(), marker);
            if (sos) {
                Circle circle = googleMap.addCircle(new CircleOptions().center(point).radius(loc.getH_accuracy())
                        .strokeWidth(0)
                        .fillColor(ContextCompat.getColor(activity,
                                MapResourceIds.color.mapbox_shoot_red3)));
                peopleCircles.put(people.getId(), circle);
            }

        }
    }

    /**
     * Own places use the same pin-and-circle drawing as safety places, but with a different marker
     * view and fill colour.
     */
    private void addSelfPlaceMarkers() {
        if (selfPlaces == null || selfPlaces.size() == 0) {
            return;
        }
        for (PlacesModel place : selfPlaces) {
            double[] lonlat = CoordinateTransformUtil
                    .wgs84togcj02(place.getLocation().getLo(), place.getLocation().getLa());
            LatLng point = new LatLng(lonlat[1], lonlat[0]);

            // 图钉
            IconGenerator iconGen = new IconGenerator(activity);
            PlaceMarkerByNameMarker markerContentView = new PlaceMarkerByNameMarker(activity);
            iconGen.setContentView(markerContentView);
            iconGen.setBackground(null);
            markerContentView.setPlaceImage(place.getType());
            markerContentView.setPlaceName(place.getName());
            googleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.98f)
                    .icon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon())).position(point));
            // 圆
            googleMap.addCircle(new CircleOptions().center(point).radius(place.getRadius()).strokeWidth(0)
                    .fillColor(ContextCompat.getColor(activity, MapResourceIds.color.bg_color51)));
        }

    }

    /**
     * Passes the tapped coordinates to the listener exactly as the map reports them, with no
     * conversion back.
     */
    @Override
    public void onMapClick(LatLng latLng) {
        if (listener != null) {
            listener.onClick(latLng.latitude, latLng.longitude);
        }
    }

    /**
     * The listener is told first. The click handler is then set, and layers are drawn in order:
     * safety places, own places, people. The device's location dot is enabled only when fine or
     * coarse location permission is granted, because the map requires one of them for it.
     */
    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        if (listener != null) {
            listener.onMapReady();
        }
        googleMap.setOnMapClickListener(this);
        addSafetyPlaceMarkers();
        addSelfPlaceMarkers();
        addPeopleMarkers();
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ContextCompat
                .checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            googleMap.setMyLocationEnabled(true);
        }

    }

    @Override
    public GoogleMap getMap() {
        return googleMap;
    }

    /**
     * Replaces the person's marker with a new one at the given location, labelled with that
     * location's timestamp and tinted if their SOS status is 1, then pans there while keeping the
     * zoom. An existing circle is moved and resized to the new accuracy; a person without one gets
     * none here. With no earlier marker, a new one is simply added.
     */
    @Override
    public void fastUpdateLocation(PeopleModel people, SFLocationBean loc) {

        // 先获取新的点位
        Marker peopleMarker = peopleMarkers.get(people.getId());
        Circle peopleCircle = peopleCircles.get(people.getId());
        double[] lonlat = CoordinateTransformUtil.wgs84togcj02(loc.getLo(), loc.getLa());
        LatLng point = new LatLng(lonlat[1], lonlat[0]);

        // 移除旧的标记
        if (peopleMarker != null) {
            peopleMarker.remove();
            peopleMarkers.remove(people.getId());
        }

        IconGenerator iconGen = new IconGenerator(activity);
        AvatarAndTimeMarker markerContentView = new AvatarAndTimeMarker(activity);
        iconGen.setContentView(markerContentView);
        iconGen.setBackground(null);
        PhoneModel phone = JsonUtils.fromJson(people.getPhone(), PhoneModel.class);
        if (phone != null) {
            markerContentView.showTime(loc.getTimestamp(), phone.getTimezone());
        }
        if (people.getSos() != null && people.getSos().getSos_status() == 1) {
            markerContentView.applyAvatarTint();
        }
        markerContentView.setAvatar(people.getAvatar());
        Marker marker = googleMap.addMarker(new MarkerOptions().anchor(0.5f, 0.98f)
                .icon(BitmapDescriptorFactory.fromBitmap(iconGen.makeIcon())).position(point));
        peopleMarkers.put(people.getId(), marker);

        // 修改镜头位置，保持当前缩放
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, googleMap.getCameraPosition().zoom));
        if (peopleCircle != null) {
            peopleCircle.setCenter(point);
            peopleCircle.setRadius(loc.getH_accuracy());
        }
    }

    /**
     * Builds the fragment with its camera already at the converted stored position and zoom, so
     * the first frame shows that place; getMapAsync then leads to onMapReady.
     */
    @Override
    protected void initMap(int containerResId) {
        double[] lonlat = CoordinateTransformUtil
                .wgs84togcj02(latLng.getLongitude(), latLng.getLatitude());
        FragmentManager mapFragmentManager = activity.getSupportFragmentManager();
        CameraPosition cp = new CameraPosition.Builder()
                .target(new LatLng(lonlat[1], lonlat[0]))
                .zoom((float) latLng.getZoom())
                .build();
        GoogleMapOptions options = new GoogleMapOptions().camera(cp);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);
        mapFragmentManager.beginTransaction().replace(containerResId, mapFragment)
                .commit();
        mapFragment.getMapAsync(this);
    }

    /**
     * Animates back to the stored latLng and zoom, converted the same way as in initMap.
     */
    @Override
    public void moveCamera() {
        double[] lonlat = CoordinateTransformUtil
                .wgs84togcj02(latLng.getLongitude(), latLng.getLatitude());
        LatLng point = new LatLng(lonlat[1], lonlat[0]);
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(point, (float) latLng.getZoom()));
    }
}
