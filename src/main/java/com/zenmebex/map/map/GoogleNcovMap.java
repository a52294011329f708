/*
 * Google Maps implementation of NcovMap, built in two stages. initMap starts a one-shot location
 * lookup and attaches a map fragment; the asynchronous onMapReady then stores the GoogleMap and
 * creates the ClusterManager and CountClusterRenderer that the other methods share. initCluster
 * turns each NcovModel into a CountClusterItem with a pre-rendered icon and a tag array whose
 * first element is one of the TYPE_ constants, and refreshSingleMarkerWithZoom reads that type
 * back to redraw icons. Camera helpers fit the view to the items or to a point, and GeoJSON files
 * add a styled polygon layer. Most methods dereference googleMap or clusterManager without a
 * check, so they should run only after onMapReady.
 */
package com.zenmebex.map.map;

import android.Manifest;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPolygonStyle;
import com.google.maps.android.ui.IconGenerator;
import com.zenmebex.base_model.map.NcovMap;
import com.zenmebex.base_model.model.NcovModel;
import com.zenmebex.map.CountClusterItem;
import com.zenmebex.map.CountClusterRenderer;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.LatLngBoundsUtil;
import com.zenmebex.map.MapResourceIds;
import com.zenmebex.map_resource.MedicalMarkerView;
import com.zenmebex.map_resource.VirusMarkerView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import permission.PermissionRequest;

/**
 * Also acts as the cluster-item click listener, forwarding taps to the inherited listener.
 */
public class GoogleNcovMap extends NcovMap implements OnMapReadyCallback, ClusterManager.OnClusterItemClickListener<CountClusterItem> {
    /**
     * These strings are stored as element 0 of every item's or marker's tag array and compared
     * with TextUtils.equals when icons are redrawn.
     */
    public static final String TYPE_VIRUS = "virus";
    public static final String TYPE_CRUISE = "cruise";
    public static final String TYPE_MEDICAL = "medical";
    public static final String TYPE_ISOLATION = "isolation";
    private GoogleMap googleMap;
    private ClusterManager<CountClusterItem> clusterManager;
    private CountClusterRenderer clusterRenderer;
    /**
     * Weight of the item currently drawn with the large icon; -1 until refreshSingleMarkerWithZoom
     * first finds a rendered marker for the requested index.
     */
    private int selectedId = -1;
    /**
     * Only the most recently added layer is kept, so removeGeoLayer can take that one off the map.
     */
    private GeoJsonLayer geoJsonLayer;

    public GoogleNcovMap(AppCompatActivity activity, int container) {
        super(activity, container);
    }

    @Override
    public void addGeoLayer(File geoFile) {
        try {
            // The file is read line by line into one string with line terminators dropped, which
            // JSON parsing tolerates between tokens.
            InputStream stream = new FileInputStream(geoFile);
            StringBuilder stringBuilder = new StringBuilder();

            BufferedReader bfReader = new BufferedReader(new InputStreamReader(stream));
            String line;

            while ((line = bfReader.readLine()) != null) {
                stringBuilder.append(line);
            }
            bfReader.close();
            stream.close();
            // geoJsonLayer is assigned only after parsing succeeds, so on a read or JSON failure
            // the previous layer reference stays and the error is only printed.
            JSONObject jsonObject = new JSONObject(stringBuilder.toString());
            geoJsonLayer = new GeoJsonLayer(googleMap, jsonObject);
            GeoJsonPolygonStyle polygonStyle = geoJsonLayer.getDefaultPolygonStyle();
            polygonStyle.setStrokeColor(Color.parseColor("#EB5757"));
            // The eight-digit colour string carries an alpha byte in front of the stroke colour's
            // RGB, so the fill is a translucent version of the stroke.
            polygonStyle.setFillColor(Color.parseColor("#26EB5757"));
            polygonStyle.setStrokeWidth(4f);
            geoJsonLayer.addLayerToMap();
        } catch (JSONException | IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void animateCameraCurrent() {
        // The location comes from the lookup started in initMap; until it arrives the fixed
        // coordinate also used for the initial camera is shown, both at zoom 9.
        if (getCurrentLocation() != null) {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(getCurrentLocation().getLatitude(), getCurrentLocation().getLongitude()), 9f));
        } else {
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(32.061166, 118.788005), 9f));
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        // The my-location layer is turned on only when both fine and coarse location permissions
        // are granted, because enabling it requires location permission.
        if (PermissionRequest.checkPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) &&
                PermissionRequest.checkPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            googleMap.setMyLocationEnabled(true);
        }
        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        clusterManager = new ClusterManager<>(activity, googleMap);
        clusterRenderer = new CountClusterRenderer(activity, googleMap, clusterManager);
        clusterManager.setRenderer(clusterRenderer);
        // The cluster manager handles camera idle, so it reclusters after each camera stop, and
        // marker clicks, so they reach onClusterItemClick.
        googleMap.setOnCameraIdleListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        clusterManager.setOnClusterItemClickListener(this);
        // The renderer's onCameraIdle is also called on every camera move step, not only when the
        // camera settles.
        googleMap.setOnCameraMoveListener(clusterRenderer::onCameraIdle);
        // The listener is notified only after the cluster manager exists, so it can safely call
        // initCluster or other cluster methods.
        if (listener != null) {
            listener.onMapReady();
        }
        googleMap.setOnMapClickListener(latLng -> {
            for (CountClusterItem item : clusterManager.getAlgorithm().getItems()) {
                if (clusterRenderer.getMarker(item) == null) {
                    break;
                }
            }
            // Taps on the map outside markers are forwarded to listener.onMapClick.
            if (listener != null) {
                listener.onMapClick();
            }
        });
    }

    @Override
    public void clearMap() {
        // Does nothing before onMapReady; otherwise clears the cluster items as well, so a later
        // initCluster starts from an empty set, and googleMap.clear removes every marker and
        // overlay, including ones added directly by the show methods.
        if (googleMap != null) {
            clusterManager.clearItems();
            googleMap.clear();
        }
    }

    @Override
    public boolean onClusterItemClick(CountClusterItem item) {
        if (listener != null) {
            listener.onMarkerClick(item.getPosition().latitude, item.getPosition().longitude, item.getTags(), item.getWeight());
        }
        // Returning false leaves the click unconsumed, so the map's default marker-click handling
        // still runs after the listener has been told the position, tags and weight.
        return false;
    }

    @Override
    public void initCluster(List<NcovModel> ncovModels) {
        // Each model's list position i is passed to its item, and refreshSingleMarkerWithZoom
        // later matches getWeight() against the index it is given.
        for (int i = 0; i < ncovModels.size(); i++) {
            NcovModel ncovModel = ncovModels.get(i);
            IconGenerator iconGenerator = new IconGenerator(activity);
            CountClusterItem item;
            if (ncovModel.isMedical() || ncovModel.isIsolation()) {
                MedicalMarkerView markerView = new MedicalMarkerView(activity);
                iconGenerator.setContentView(markerView);
                // Removing IconGenerator's default background leaves only the marker view in the
                // generated bitmap.
                iconGenerator.setBackground(null);
                // When a model is both medical and isolation, the medical icon and type win.
                markerView.setMarkerInfo(ncovModel.isMedical() ? MapResourceIds.drawable.ic_medical : MapResourceIds.drawable.ic_isolation, ncovModel.getMappingName());
                // Medical and isolation items get a five-element tag array ending with the name,
                // and a count of 1.
                item = new CountClusterItem(ncovModel.getLatitude(),
                        ncovModel.getLongitude(), new String[]{ncovModel.isMedical() ? TYPE_MEDICAL : TYPE_ISOLATION, ncovModel.getCountry(), ncovModel.getState(), ncovModel.getCity(), ncovModel.getName()}, i, iconGenerator.makeIcon());
                item.setLabel(ncovModel.getMappingName());
                item.setCount(1);
            } else {
                VirusMarkerView markerView = new VirusMarkerView(activity);
                iconGenerator.setContentView(markerView);
                iconGenerator.setBackground(null);
                markerView.setVirusSummary(ncovModel.getMappingName(), ncovModel.getConfirmed(), ncovModel.getDeaths(), ncovModel.getRecovered(),
                        ncovModel.isCruise() ? MapResourceIds.drawable.ic_cruise : MapResourceIds.drawable.ic_virus);
                // Virus and cruise items get a four-element tag array; their count is the
                // confirmed number, and the indexes array holds {confirmed, deaths, recovered},
                // which later icon redraws read back.
                item = new CountClusterItem(ncovModel.getLatitude(),
                        ncovModel.getLongitude(), new String[]{ncovModel.isCruise() ? TYPE_CRUISE : TYPE_VIRUS, ncovModel.getCountry(), ncovModel.getState(), ncovModel.getCity()}, i, iconGenerator.makeIcon());
                item.setCount(ncovModel.getConfirmed());
                item.setLabel(ncovModel.getMappingName());
                item.setIndexes(new int[]{ncovModel.getConfirmed(), ncovModel.getDeaths(), ncovModel.getRecovered()});
            }
            clusterManager.addItem(item);
        }
    }

    @Override
    protected void initMap(int container) {
        // The location result is stored through setCurrentLocation for later use by
        // animateCameraCurrent.
        GoogleOnceLocationManager locationManager = new GoogleOnceLocationManager(activity);
        locationManager.setLocationListener(location -> {
            setCurrentLocation(location);
        });
        locationManager.start();
        FragmentManager manager = activity.getSupportFragmentManager();
        GoogleMapOptions options = new GoogleMapOptions();
        CameraPosition position = new CameraPosition.Builder()
                .target(new LatLng(32.061166, 118.788005)) // 中心点
                .zoom(1.0f) //缩放级别
                .build();
        options.camera(position);
        SupportMapFragment fragment = SupportMapFragment.newInstance(options);
        manager.beginTransaction().replace(container, fragment).commit();
        // onMapReady arrives later on this callback, so googleMap and clusterManager stay null
        // until then.
        fragment.getMapAsync(this);
    }

    @Override
    public void refreshMarks() {
        // Nudges the zoom so the camera moves and the cluster manager re-renders markers when the
        // camera goes idle. The target stays strictly between 2 and 21: zoom 1.5 gives 2.001, zoom
        // 21 gives 20.999, and zoom 10 gives 10.001.
        if (googleMap != null) {
            float zoom = googleMap.getCameraPosition().zoom;
            float radioZoom;
            if (zoom <= 2) {
                radioZoom = 2.001f;
            } else if (zoom >= 21) {
                radioZoom = 20.999f;
            } else {
                radioZoom = googleMap.getCameraPosition().zoom + 0.001f;
            }
            googleMap.animateCamera(CameraUpdateFactory.zoomTo(radioZoom));
        }
    }

    @Override
    public void refreshSingleMarkerWithZoom(int index, double latitude, double longitude) {
        // Works in two passes over all items: the first redraws the previously selected item
        // (weight equal to selectedId) with its small icon, and the second draws the item whose
        // weight equals index with its large icon. Restoring first means that when index equals
        // selectedId, the item ends up large.
        Collection<CountClusterItem> items = clusterManager.getAlgorithm().getItems();
        IconGenerator iconGenerator = new IconGenerator(activity);
        IconGenerator iconGenerator1 = new IconGenerator(activity);
        for (CountClusterItem item : items) {
            String type = item.getTags()[0];
            boolean isMedical = TextUtils.equals(type, TYPE_MEDICAL);
            boolean isIsolation = TextUtils.equals(type, TYPE_ISOLATION);
            boolean isVirus = TextUtils.equals(type, TYPE_VIRUS);
            boolean isCruise = TextUtils.equals(type, TYPE_CRUISE);
            Marker marker = clusterRenderer.getMarker(item);
            // Items without a rendered marker are skipped, so their icons are left unchanged.
            if (marker == null || item.getWeight() != selectedId) {
                continue;
            }
            // Only virus and cruise items carry indexes; medical and isolation items take the else
            // branch, which needs just the label.
            if (isCruise || isVirus) {
                int[] indexes = item.getIndexes();
                VirusMarkerView markerView = new VirusMarkerView(activity);
                iconGenerator1.setContentView(markerView);
                iconGenerator1.setBackground(null);
                // setVirusSummary draws the small form, as in initCluster, while the second pass
                // uses setVirusInfo with the big drawables.
                markerView.setVirusSummary(item.getLabel(), indexes[0], indexes[1], indexes[2],
                        isCruise ? MapResourceIds.drawable.ic_cruise : MapResourceIds.drawable.ic_virus);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator1.makeIcon()));
            } else {
                MedicalMarkerView multiView = new MedicalMarkerView(activity);
                multiView.setMarkerInfo(isMedical ? MapResourceIds.drawable.ic_medical : MapResourceIds.drawable.ic_isolation, item.getLabel());
                iconGenerator1.setContentView(multiView);
                iconGenerator1.setBackground(null);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator1.makeIcon()));
            }

        }

        for (CountClusterItem item : items) {
            String type = item.getTags()[0];
            boolean isMedical = TextUtils.equals(type, TYPE_MEDICAL);
            boolean isIsolation = TextUtils.equals(type, TYPE_ISOLATION);
            boolean isVirus = TextUtils.equals(type, TYPE_VIRUS);
            boolean isCruise = TextUtils.equals(type, TYPE_CRUISE);
            Marker marker = clusterRenderer.getMarker(item);
            if (marker == null || item.getWeight() != index) {
                continue;
            }
            // selectedId changes only if the requested item currently has a marker; otherwise the
            // previous selection is kept.
            selectedId = index;
            if (isCruise || isVirus) {
                int[] indexes = item.getIndexes();
                VirusMarkerView markerView = new VirusMarkerView(activity);
                iconGenerator.setContentView(markerView);
                iconGenerator.setBackground(null);
                markerView.setVirusInfo(item.getLabel(), indexes[0], indexes[1], indexes[2],
                        isCruise ? MapResourceIds.drawable.ic_cruise_big : MapResourceIds.drawable.ic_virus_big);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
            } else {
                MedicalMarkerView multiView = new MedicalMarkerView(activity);
                multiView.setMarkerInfo(isMedical ? MapResourceIds.drawable.ic_medical_big : MapResourceIds.drawable.ic_isolation_big, item.getLabel());
                iconGenerator.setContentView(multiView);
                iconGenerator.setBackground(null);
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()));
            }

        }
        // The camera moves to the given point at zoom 14 even when no item matched.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14f));
    }

    @Override
    public void refreshSingleMarkerWithoutZoom(int index) {

    }

    @Override
    public void refreshSingleMarkerWithZoomAndCallback(int index, double latitude, double longitude,
                                                       MoveCallback callback) {
        // Only animates the camera to the point at zoom 14, without changing any icon;
        // callback.onFinish runs when the animation completes, and a cancelled animation never
        // reaches the callback.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 14f), new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {
                callback.onFinish();
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    public void removeGeoLayer() {
        // Does nothing if addGeoLayer never produced a layer.
        if (geoJsonLayer != null) {
            geoJsonLayer.removeLayerFromMap();
        }
    }

    @Override
    public void showIsolationMarker(List<NcovModel> models) {
        // Null or empty input does nothing. These markers go straight onto the map rather than
        // into the cluster manager, so they are never clustered and are left out of the
        // fit-to-items and icon-refresh methods.
        if (models == null || models.size() == 0) {
            return;
        }
        for (NcovModel ncovModel : models) {
            // The icon is the raw drawable bitmap, unlike the IconGenerator views used for the
            // other marker types.
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), MapResourceIds.drawable.ic_isolation)))
                    .position(new LatLng(ncovModel.getLatitude(), ncovModel.getLongitude())));
            // The tag uses the same four-element layout as virus items, with the type first.
            marker.setTag(new String[]{TYPE_ISOLATION, ncovModel.getCountry(), ncovModel.getState(), ncovModel.getCity()});
        }
    }

    @Override
    public void showMarkWithMinDistance(double latitude, double longitude) {
        final LatLng location = new LatLng(latitude, longitude);
        // Bounds are built around the single point by LatLngBoundsUtil with the value 20000, whose
        // meaning is defined by that helper.
        final LatLngBounds bounds = LatLngBoundsUtil.boundsBetween(location, location, 20000);
        // The camera move waits for the map-loaded callback, with 100 px padding. Setting this
        // callback replaces any one set earlier by the other show methods, so only the last
        // requested fit runs.
        this.googleMap.setOnMapLoadedCallback(() -> googleMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 100)));
    }

    @Override
    public void showMarksInMapWithAnimate() {
        Collection<CountClusterItem> items = clusterManager.getAlgorithm().getItems();
        // Only cluster items count; markers from showMedicalMarker or showIsolationMarker do not
        // affect the bounds.
        if (items == null || items.size() == 0) {
            return;
        }
        List<LatLng> positions = new ArrayList<>();
        for (CountClusterItem clusterItem : items) {
            positions.add(clusterItem.getPosition());
        }
        final LatLngBounds bounds = LatLngBoundsUtil.boundsAround(positions, 400);
        // Uses 400 both for the helper's bounds and for the camera padding in pixels, twice the
        // value used by showVirusMarksInMap.
        this.googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 400)));
    }

    @Override
    public void showMedicalMarker(List<NcovModel> models) {
        // Null or empty input does nothing; like showIsolationMarker, these markers bypass
        // clustering and carry the four-element tag layout with TYPE_MEDICAL first.
        if (models == null || models.size() == 0) {
            return;
        }
        for (NcovModel ncovModel : models) {
            IconGenerator iconGenerator = new IconGenerator(activity);
            MedicalMarkerView markerView = new MedicalMarkerView(activity);
            iconGenerator.setContentView(markerView);
            iconGenerator.setBackground(null);
            markerView.setMarkerInfo(MapResourceIds.drawable.ic_medical, ncovModel.getMappingName());
            Marker marker = googleMap.addMarker(new MarkerOptions()
                    .icon(BitmapDescriptorFactory.fromBitmap(iconGenerator.makeIcon()))
                    .position(new LatLng(ncovModel.getLatitude(), ncovModel.getLongitude())));
            marker.setTag(new String[]{TYPE_MEDICAL, ncovModel.getCountry(), ncovModel.getState(), ncovModel.getCity()});
        }
    }

    @Override
    public void showVirusMarksInMap() {
        // Fits the camera to all cluster item positions once the map has loaded, using 200 for
        // both the bounds helper and the padding; it does nothing when no items have been added.
        Collection<CountClusterItem> items = clusterManager.getAlgorithm().getItems();
        if (items == null || items.size() == 0) {
            return;
        }
        List<LatLng> positions = new ArrayList<>();
        for (CountClusterItem clusterItem : items) {
            positions.add(clusterItem.getPosition());
        }
        final LatLngBounds bounds = LatLngBoundsUtil.boundsAround(positions, 200);
        this.googleMap.setOnMapLoadedCallback(() -> googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 200)));
    }
}
