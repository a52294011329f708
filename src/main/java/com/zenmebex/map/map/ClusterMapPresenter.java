/*
 * Shows a Google Map inside an activity container and draws BLE devices, shooting incidents, a
 * picked place and history locations on it as items of a maps-utility ClusterManager. initMap
 * starts a one-shot location request and adds a SupportMapFragment whose getMapAsync calls back
 * onMapReady. onMapReady stores the map, creates the ClusterManager and its renderer, and wires
 * the listeners, so any method touching googleMap, clusterManager or clusterRenderer needs
 * onMapReady to have run first. Each item carries its data in a properties map under string keys
 * such as "latitude", "longitude", "bitmap", "index" and "sfObject", and device icons are drawn by
 * rendering a MyObjectView through an IconGenerator. Most public mutators post their work to the
 * main looper after a short delay, restyle the markers the renderer holds, then call cluster() to
 * redraw.
 */
package com.zenmebex.map.map;

import cluster.MapClusterItem;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.NonNull;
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
import com.google.maps.android.ui.IconGenerator;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.map.MenuMap;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.base_model.util.ImageFileHandler;
import com.zenmebex.map.BitmapMarkerItem;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.LatLngBoundsUtil;
import com.zenmebex.map.MapResourceIds;
import com.zenmebex.map.ReflectUtils;
import com.zenmebex.map.render.BitmapClusterItemRenderer;
import com.zenmebex.map_resource.MyObjectView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClusterMapPresenter extends MenuMap implements OnMapReadyCallback {
    /**
     * Last map handed to addHistoryLocation, keyed by history index; each inner map holds "la" and
     * "lo" coordinates, which markerClickListener matches against a tapped position to recover the
     * index.
     */
    private Map<Integer, Map<String, Double>> historyLocations;
    /**
     * Created once in initClusterManager, so it stays null until onMapReady has run.
     */
    private ClusterManager<MapClusterItem> clusterManager;
    private GoogleMap googleMap;
    /**
     * Written by addShootingData from its location argument and by zoomMap from its end
     * coordinates.
     */
    private Location anchorLocation;
    /**
     * Maps each cluster item to the marker currently drawn for it; every lookup here treats a null
     * result as "not individually visible" and skips that item.
     */
    private BitmapClusterItemRenderer clusterRenderer;
    /**
     * Tracks the map type that switchMapStyle toggles; onMapReady resets it to false to match the
     * normal map type.
     */
    private boolean satelliteMode;
    /**
     * Plain map marker outside the cluster manager; updateMyLocationMarker removes it and adds a
     * fresh one each time, so at most one exists.
     */
    private Marker myLocationMarker;
    /**
     * Halo marker drawn under the selected BLE device and tagged with that device's object id;
     * refreshBLEDeviceConnect compares marker tags against it to keep the selected look, and
     * refreshBLEDeviceMarkerWithoutZoom removes it and sets it back to null.
     */
    private Marker selectedObjectMarker;

    /**
     * Only forwards its arguments to the superclass; map, cluster manager and renderer stay null
     * until onMapReady runs.
     */
    public ClusterMapPresenter(AppCompatActivity activity, int mapContainerId, float anchorPercent, PeopleModel peopleModel) {
        super(activity, mapContainerId, anchorPercent, peopleModel);

    }

    /**
     * Redraws one device item's own marker in the selected style, adds the halo under it, and pans
     * and zooms to the device. If the item is currently merged into a cluster the renderer has no
     * marker for it, and the method returns before any halo or camera change.
     */
    private void selectObjectMarker(MapClusterItem clusterItem) {
        Marker marker = clusterRenderer.getMarker(clusterItem);
        if (marker == null) {
            return;
        }
        IconGenerator iconFactory = new IconGenerator(activity);
        MyObjectView objectView = new MyObjectView(activity);
        objectView.setSelected(true);

        SFObjectProfile objectProfile = (SFObjectProfile) clusterItem.properties.get("sfObject");
        // Connection state used for the icon comes from the BLE manager's device looked up by the
        // profile's object id.
        BleDevice bleDevice = BLEManager.Companion.getInstance().getDevice(objectProfile.getObjectId());
        // Image precedence: a picture UUID wins, then the Glide cache file path, and only when
        // both are empty does the default image show.
        if (TextUtils.isEmpty(objectProfile.getPictureNameUUID())) {
            if (TextUtils.isEmpty(objectProfile.getGlideCacheImageFilePath())) {
                objectView.setDefaultMyObjectImage(bleDevice.isConnected());
            } else {
                objectView.setObjectImage(ImageFileHandler.getImageFile(activity, objectProfile.getGlideCacheImageFilePath()), bleDevice.isConnected());
            }
        } else {
            objectView.setObjectImage(ImageFileHandler.getImageFile(activity, objectProfile.getPictureNameUUID()), bleDevice.isConnected());
        }

        iconFactory.setContentView(objectView);
        iconFactory.setBackground(null);

        // Tagging with the object id lets refreshBLEDeviceConnect compare this marker's tag with
        // the halo's tag.
        marker.setTag(objectProfile.getObjectId());
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()));
        updateSelectedObjectMarker(objectProfile);

        // The camera target sits 0.01 degrees of latitude south of the device, for example
        // lastSeenLat 40.00 gives target 39.99, so the device appears above the screen centre at
        // zoom 14.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(objectProfile.getLastSeenLat() - 0.01, objectProfile.getLastSeenLon()), 14f));

        clusterManager.cluster();
    }


    /**
     * Same icon rebuild as selectObjectMarker but with setSelected(false), and without the halo or
     * camera move; a null marker means the item is clustered and nothing changes.
     */
    private void deselectObjectMarker(MapClusterItem clusterItem) {
        Marker marker = clusterRenderer.getMarker(clusterItem);
        if (marker == null) {
            return;
        }
        IconGenerator iconFactory = new IconGenerator(activity);
        MyObjectView objectView = new MyObjectView(activity);
        objectView.setSelected(false);

        SFObjectProfile objectProfile = (SFObjectProfile) clusterItem.properties.get("sfObject");
        BleDevice bleDevice = BLEManager.Companion.getInstance().getDevice(objectProfile.getObjectId());
        if (TextUtils.isEmpty(objectProfile.getPictureNameUUID())) {
            if (TextUtils.isEmpty(objectProfile.getGlideCacheImageFilePath())) {
                objectView.setDefaultMyObjectImage(bleDevice.isConnected());
            } else {
                objectView.setObjectImage(ImageFileHandler.getImageFile(activity, objectProfile.getGlideCacheImageFilePath()), bleDevice.isConnected());
            }
        } else {
            objectView.setObjectImage(ImageFileHandler.getImageFile(activity, objectProfile.getPictureNameUUID()), bleDevice.isConnected());
        }

        iconFactory.setContentView(objectView);
        iconFactory.setBackground(null);

        marker.setTag(objectProfile.getObjectId());
        marker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()));

        clusterManager.cluster();
    }

    /**
     * Looks up a method named "hideLoading" on the activity by reflection and invokes it on the UI
     * thread. Any exception from the lookup or the call is only printed, so an activity without
     * such a method just sees no effect.
     */
    private void hideLoadingIndicator() {
        try {
            Method hideMethod = ReflectUtils.findMethod(activity, "hideLoading");
            activity.runOnUiThread(() -> {
                try {
                    ReflectUtils.invokeMethod(activity, hideMethod);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The null guard makes a second onMapReady call reuse the existing manager instead of building
     * another one over the new map.
     */
    private void initClusterManager() {
        if (clusterManager == null) {
            clusterManager = new ClusterManager<>(activity, googleMap);

            clusterRenderer = new BitmapClusterItemRenderer(activity, googleMap, clusterManager);
            clusterManager.setRenderer(clusterRenderer);

            // Every click on a single, unclustered item goes through onClusterItemClick.
            clusterManager.setOnClusterItemClickListener(clusterItemClickListener);
        }
    }

    ClusterManager.OnClusterItemClickListener<MapClusterItem> clusterItemClickListener = item -> onClusterItemClick(item);

    /**
     * Forwards the click to onMapClickListener according to the item's type, unboxing the payload
     * that the add methods stored in its properties. Returning true tells the cluster manager the
     * click is consumed, so the map's default marker behaviour does not run.
     */
    private boolean onClusterItemClick(MapClusterItem item) {
        if (onMapClickListener != null) {
            switch (item.type) {
                case BLEDevice:
                    onMapClickListener.onBLEDeviceMarkerClick((SFObjectProfile) item.properties.get("sfObject"));
                    break;
                case Shooting:
                    // Latitude, longitude and index were stored as boxed values by
                    // addShootingMarkers, where index is the position in the shooting list.
                    onMapClickListener.onShootingMarkerClick((Double) item.properties.get("latitude"),
                            (Double) item.properties.get("longitude"), (Integer) item.properties.get("index"));
                    break;
                case Place:
                    onMapClickListener.onSelectedPlaceMarkerClicked();
                    break;
                case HistoryLocation: {
                    // The index is the key the item had in the map passed to addHistoryLocation.
                    int index = (Integer) item.properties.get("index");
                    onMapClickListener.onHistoryLocationMarkerClick(index);
                    break;
                }
                default:
                    break;
            }
        }

        // Re-clustering runs even when no listener is set.
        clusterManager.cluster();
        return true;
    }

    /**
     * Walks every stored history entry and reports each index whose "la" and "lo" exactly equal
     * the tapped item's position, so two entries with identical coordinates each fire a callback.
     * Returning false leaves the click for default handling.
     */
    ClusterManager.OnClusterItemClickListener<BitmapMarkerItem> markerClickListener = item -> {
        if (onMapClickListener != null) {
            if (historyLocations != null) {
                for (int i : historyLocations.keySet()) {
                    Map<String, Double> map = historyLocations.get(i);
                    Double lat = map.get("la");
                    Double lng = map.get("lo");
                    if (item.getPosition().latitude == lat && item.getPosition().longitude == lng) {
                        onMapClickListener.onHistoryLocationMarkerClick(i);
                    }
                }
            }

        }
        return false;
    };


    /**
     * Mirror of hideLoadingIndicator that reflects on a method named "showLoading"; lookup and
     * invocation failures are printed and otherwise ignored.
     */
    private void showLoadingIndicator() {
        try {
            Method showMethod = ReflectUtils.findMethod(activity, "showLoading");
            activity.runOnUiThread(() -> {
                try {
                    ReflectUtils.invokeMethod(activity, showMethod);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Redraws the user's position marker, doing nothing when no location is stored yet. The icon
     * is scaled to 18 dp: at density 2.0 that is 18 × 2 + 0.5 = 36.5 px, so a 73 px source bitmap
     * gets a scale of 0.5 on each axis.
     */
    private void updateMyLocationMarker() {
        if (getMyLocation() == null) {
            return;
        }
        if (myLocationMarker != null) {
            myLocationMarker.remove();
        }

        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), MapResourceIds.drawable.ic_my_location);
        float markerSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, activity.getResources().getDisplayMetrics()) + 0.5f;
        float scaleWidth = markerSizePx / bitmap.getWidth();
        float scaleHeight = markerSizePx / bitmap.getHeight();
        // 创建操作图片用的 matrix 对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // The filter flag set to true asks createBitmap for bilinear filtering while scaling,
        // which smooths the shrunken icon.
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // Anchor (0.5, 0.5) centres the icon on the position, and zIndex -1 keeps it below markers
        // left at the default z-index of 0.
        myLocationMarker = googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap)).anchor(0.5f, 0.5f).zIndex(-1.0f)
                .position(new LatLng(getMyLocation().getLatitude(), getMyLocation().getLongitude())));
    }

    /**
     * Replaces the halo with a 55 dp background at the device's last seen position, for example 55
     * × 3.0 + 0.5 = 165.5 px at density 3.0. It uses the profile's unjittered coordinates, not the
     * randomly shifted ones stored on the cluster item, and zIndex -1 puts it under markers at the
     * default z-index.
     */
    private void updateSelectedObjectMarker(SFObjectProfile objectProfile) {
        Marker marker = selectedObjectMarker;
        if (marker != null) {
            marker.remove();
        }

        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), MapResourceIds.drawable.icon_object_selected_bg);
        float markerSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 55, activity.getResources().getDisplayMetrics()) + 0.5f;
        float scaleWidth = markerSizePx / bitmap.getWidth();
        float scaleHeight = markerSizePx / bitmap.getHeight();
        // 创建操作图片用的 matrix 对象
        Matrix matrix = new Matrix();
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        selectedObjectMarker =
                googleMap.addMarker(new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(resizedBitmap)).anchor(0.5f, 0.5f).zIndex(-1.0f)
                        .position(new LatLng(objectProfile.getLastSeenLat(), objectProfile.getLastSeenLon())));
        selectedObjectMarker.setTag(objectProfile.getObjectId());
    }

    /**
     * Adds one Shooting item per model and then hides the loading indicator that addShootingData
     * showed. Each item decodes its own copy of the shoot icon.
     */
    private void addShootingMarkers(List<ShootingModel> shoots, int selectIndex) {
        for (int i = 0; i < shoots.size(); i++) {
            ShootingModel model = shoots.get(i);
            HashMap<Object, Object> properties = new HashMap<>();
            properties.put("latitude", model.getLatitude());
            properties.put("longitude", model.getLongitude());
            properties.put("title", "");
            properties.put("snippet", "");
            properties.put("bitmap", BitmapFactory.decodeResource(activity.getResources(), MapResourceIds.drawable.ic_marker_shoot));
            properties.put("incidentType", model.getType());
            // The list position becomes the index that onShootingMarkerClick later receives.
            properties.put("index", i);
            MapClusterItem clusterItem = new MapClusterItem(ClusterType.Shooting, properties);
            clusterManager.addItem(clusterItem);
        }
        hideLoadingIndicator();
        clusterManager.cluster();
    }

    @Override
    protected void initMap(int mapContainerId) {
        // A one-shot location request updates the current coordinates, while the map fragment
        // starts at (0, 0) with zoom 1 until locateCurrentLocation moves the camera.
        GoogleOnceLocationManager locationManager = new GoogleOnceLocationManager(activity);
        locationManager.setLocationListener(location -> {
            setCurrentLatLng(location.getLatitude(), location.getLongitude());
        });
        locationManager.start();

        FragmentManager mapFragmentManager = activity.getSupportFragmentManager();
        CameraPosition cameraPosition = new CameraPosition.Builder().target(new LatLng(0, 0)).zoom(1.0f).build();
        GoogleMapOptions googleMapOptions = new GoogleMapOptions().camera(cameraPosition);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(googleMapOptions);
        // Replacing drops any fragment already in the container; getMapAsync then calls onMapReady
        // on this presenter once the map is ready.
        mapFragmentManager.beginTransaction().replace(mapContainerId, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void addBLEDeviceOnMap(SFObjectProfile objectProfile) {
        // Posts the work 50 ms later on the main looper, then builds an unselected device icon and
        // adds one BLEDevice item.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            IconGenerator iconFactory = new IconGenerator(activity);
            MyObjectView objectView = new MyObjectView(activity);


            BleDevice bleDevice = BLEManager.Companion.getInstance().getDevice(objectProfile.getObjectId());
            if (TextUtils.isEmpty(objectProfile.getPictureNameUUID())) {
                if (TextUtils.isEmpty(objectProfile.getGlideCacheImageFilePath())) {
                    objectView.setDefaultMyObjectImage(bleDevice.isConnected());
                } else {
                    objectView.setObjectImage(ImageFileHandler.getImageFile(activity, objectProfile.getGlideCacheImageFilePath()), bleDevice.isConnected());
                }
            } else {
                objectView.setObjectImage(ImageFileHandler.getImageFile(activity, objectProfile.getPictureNameUUID()), bleDevice.isConnected());
            }

            iconFactory.setContentView(objectView);
            iconFactory.setBackground(null);

            HashMap<Object, Object> properties = new HashMap<>();
            // Math.random() * 5 / 100000 lies in [0, 0.00005), so latitude moves north and
            // longitude west by less than about 5 m, which spreads devices that share a last seen
            // spot. For example, lat 40.0 becomes a value in [40.0, 40.00005).
            properties.put("latitude", objectProfile.getLastSeenLat() + Math.random() * 5 / 100000);
            properties.put("longitude", objectProfile.getLastSeenLon() - Math.random() * 5 / 100000);
            properties.put("title", "");
            properties.put("snippet", "");
            properties.put("sfObject", objectProfile);
            // The icon bitmap is built now and stored on the item; later selection and connection
            // changes restyle only the live marker, not this stored bitmap.
            properties.put("bitmap", iconFactory.makeIcon());
            MapClusterItem clusterItem = new MapClusterItem(ClusterType.BLEDevice, properties);
            clusterManager.addItem(clusterItem);
            clusterManager.cluster();
        }, 50);
    }

    @Override
    public void addShootingData(List<ShootingModel> shoots, Location location, int selectIndex) {
        try {
            if (shoots == null || shoots.size() == 0) {
                locateCurrentLocation();
                return;
            }
            showLoadingIndicator();
            clearMapObject(ClusterType.Shooting);
            this.anchorLocation = location;
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                addShootingMarkers(shoots, selectIndex);
            }, 10);
        } catch (Exception e) {
            // If anything before the post throws, the indicator is hidden here, since
            // addShootingMarkers will not run to hide it.
            hideLoadingIndicator();
            e.printStackTrace();
        }

    }

    @Override
    public void onMapReady(@NonNull GoogleMap map) {
        // Stores the map, disables the my-location button, rotation gestures and map toolbar,
        // centres on the user, creates the cluster manager, and registers map listeners.
        googleMap = map;
        satelliteMode = false;

        googleMap.getUiSettings().setMyLocationButtonEnabled(false);
        googleMap.getUiSettings().setRotateGesturesEnabled(false);
        googleMap.getUiSettings().setMapToolbarEnabled(false);

        locateCurrentLocation();
        initClusterManager();

        // mapLoaded is set, one second after the map finishes loading, only when a load listener
        // is registered.
        googleMap.setOnMapLoadedCallback(() -> {
            if (onMapLoadListener != null) {
                new Handler(Looper.getMainLooper())
                        .postDelayed(() -> {
                            mapLoaded = true;
                            onMapLoadListener.mapLoaded();
                        }, 1000);

            }
        });

        // Map clicks and long clicks go to onMapClickListener; a long click passes its
        // coordinates.
        googleMap.setOnMapClickListener(latLng -> {
            if (onMapClickListener != null) {
                onMapClickListener.onMapClick();
            }
        });

        googleMap.setOnMapLongClickListener(latLng -> {
            if (onMapClickListener != null) {
                onMapClickListener.onMapLongClick(latLng.latitude, latLng.longitude);
            }
        });

        googleMap.setOnCameraMoveListener(() -> {
        });

        googleMap.setOnPoiClickListener(pointOfInterest -> {
            System.out.println();
        });
    }

    @Override
    public void clearMapObject(ClusterType type) {
        Collection<MapClusterItem> collection = clusterManager.getAlgorithm().getItems();
        for (MapClusterItem item : collection) {
            if (item.type == type) {
                clusterManager.removeItem(item);
            }
        }
        clusterManager.cluster();
    }

    @Override
    public void locateCurrentLocation() {
        if (getMyLocation() == null) {
            GoogleOnceLocationManager locationManager = new GoogleOnceLocationManager(activity);
            locationManager.setLocationListener(location -> {
                if (location != null) {
                    refreshLocation(location);
                }
            });
            locationManager.start();
        } else {
            updateMyLocationMarker();
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(getCurrentLatLng().getLatitude(), getCurrentLatLng().getLongitude()), 14f));
        }
    }

    @Override
    public void refreshBLEDeviceConnect(boolean isConnected) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Collection<MapClusterItem> collection = clusterManager.getAlgorithm().getItems();
            // Items are first copied into a list so that marker edits and cluster() calls happen
            // after the algorithm's item collection has been read.
            List<MapClusterItem> clusterItems = new ArrayList<>();
            for (MapClusterItem clusterItem : collection) {
                if (clusterItem.type == ClusterType.BLEDevice) {
                    clusterItems.add(clusterItem);
                }
            }

            for (MapClusterItem clusterItem : clusterItems) {
                // Items merged into a cluster have no marker and are skipped.
                Marker clusterMarker = clusterRenderer.getMarker(clusterItem);
                if (clusterMarker == null) {
                    continue;
                }
                IconGenerator iconFactory = new IconGenerator(activity);
                MyObjectView objectView = new MyObjectView(activity);
                objectView.setSelected(selectedObjectMarker != null && clusterMarker.getTag() == selectedObjectMarker.getTag());

                SFObjectProfile objectProfile = (SFObjectProfile) clusterItem.properties.get("sfObject");
                BleDevice bleDevice = BLEManager.Companion.getInstance().getDevice(objectProfile.getObjectId());
                if (TextUtils.isEmpty(objectProfile.getPictureNameUUID())) {
                    if (TextUtils.isEmpty(objectProfile.getGlideCacheImageFilePath())) {
                        objectView.setDefaultMyObjectImage(bleDevice.isConnected());
                    } else {
                        objectView.setObjectImage(ImageFileHandler.getImageFile(activity, objectProfile.getGlideCacheImageFilePath()), bleDevice.isConnected());
                    }
                } else {
                    objectView.setObjectImage(ImageFileHandler.getImageFile(activity, objectProfile.getPictureNameUUID()), bleDevice.isConnected());
                }

                iconFactory.setContentView(objectView);
                iconFactory.setBackground(null);

                clusterMarker.setTag(objectProfile.getObjectId());
                clusterMarker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()));

                clusterManager.cluster();
            }

            clusterManager.cluster();
        }, 10);
    }

    @Override
    public void refreshBLEDeviceMarkerWithZoom(String objectId) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Collection<MapClusterItem> collection = clusterManager.getAlgorithm().getItems();
            for (MapClusterItem clusterItem : collection) {
                if (clusterItem.type != ClusterType.BLEDevice) {
                    continue;
                }
                SFObjectProfile objectProfile = (SFObjectProfile) clusterItem.properties.get("sfObject");
                if (objectProfile.getObjectId().equalsIgnoreCase(objectId)) {
                    selectObjectMarker(clusterItem);
                } else {
                    deselectObjectMarker(clusterItem);
                }
            }
        }, 5);
    }

    @Override
    public void refreshBLEDeviceMarkerWithoutZoom() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Collection<MapClusterItem> collection = clusterManager.getAlgorithm().getItems();
            List<MapClusterItem> clusterItems = new ArrayList<>();
            for (MapClusterItem clusterItem : collection) {
                if (clusterItem.type == ClusterType.BLEDevice) {
                    clusterItems.add(clusterItem);
                }
            }
            if (selectedObjectMarker != null) {
                selectedObjectMarker.remove();
                selectedObjectMarker = null;
            }
            for (MapClusterItem clusterItem : clusterItems) {
                IconGenerator iconFactory = new IconGenerator(activity);
                MyObjectView objectView = new MyObjectView(activity);
                objectView.setSelected(false);

                SFObjectProfile objectProfile = (SFObjectProfile) clusterItem.properties.get("sfObject");
                BleDevice bleDevice = BLEManager.Companion.getInstance().getDevice(objectProfile.getObjectId());
                if (bleDevice != null) {
                    if (TextUtils.isEmpty(objectProfile.getPictureNameUUID())) {
                        if (TextUtils.isEmpty(objectProfile.getGlideCacheImageFilePath())) {
                            objectView.setDefaultMyObjectImage(bleDevice.isConnected());
                        } else {
                            objectView.setObjectImage(ImageFileHandler.getImageFile(activity, objectProfile.getGlideCacheImageFilePath()), bleDevice.isConnected());
                        }
                    } else {
                        objectView.setObjectImage(ImageFileHandler.getImageFile(activity, objectProfile.getPictureNameUUID()), bleDevice.isConnected());
                    }

                    iconFactory.setContentView(objectView);
                    iconFactory.setBackground(null);

                    Marker clusterMarker = clusterRenderer.getMarker(clusterItem);
                    // items merged into a cluster have no marker of their own
                    if (clusterMarker != null) {
                        clusterMarker.setTag(objectProfile.getObjectId());
                        clusterMarker.setIcon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon()));
                    }
                }
            }

            clusterManager.cluster();
        }, 5);
    }

    @Override
    public void refreshLocation(Location location) {
        setMyLocation(location);
        setCurrentLatLng(getMyLocation().getLatitude(), getMyLocation().getLongitude());
        updateMyLocationMarker();
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(getCurrentLatLng().getLatitude(), getCurrentLatLng().getLongitude()), 9f));
    }

    @Override
    public void refreshPlaceMarkerWithZoom(double latitude, double longitude) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            clearMapObject(ClusterType.Place);
            Bitmap pinBmp = BitmapFactory.decodeResource(activity.getResources(), MapResourceIds.drawable.icon_selected_place_marker);
            // Width and height are scaled separately; at density 2.0 the pin becomes 50.5 × 66.5
            // px.
            float markerSizeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, activity.getResources().getDisplayMetrics()) + 0.5f;
            float markerSizeHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 33, activity.getResources().getDisplayMetrics()) + 0.5f;
            float scaleWidth = markerSizeWidth / pinBmp.getWidth();
            float scaleHeight = markerSizeHeight / pinBmp.getHeight();
            // 创建操作图片用的 matrix 对象
            Matrix matrix = new Matrix();
            // 缩放图片动作
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap resizedBitmap = Bitmap.createBitmap(pinBmp, 0, 0, pinBmp.getWidth(), pinBmp.getHeight(), matrix, true);

            HashMap<Object, Object> properties = new HashMap<>();
            properties.put("latitude", latitude);
            properties.put("longitude", longitude);
            properties.put("title", "");
            properties.put("snippet", "");
            properties.put("bitmap", resizedBitmap);
            MapClusterItem clusterItem = new MapClusterItem(ClusterType.Place, properties);
            clusterManager.addItem(clusterItem);
            clusterManager.cluster();
        }, 50);
    }

    @Override
    public void refreshShootingSingleMarkerWithZoom(int index, double latitude, double longitude) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Collection<MapClusterItem> collection = clusterManager.getAlgorithm().getItems();
            List<MapClusterItem> clusterItems = new ArrayList<>();
            for (MapClusterItem clusterItem : collection) {
                if (clusterItem.type == ClusterType.Shooting) {
                    clusterItems.add(clusterItem);
                }
            }

            for (MapClusterItem clusterItem : clusterItems) {
                HashMap<Object, Object> properties = clusterItem.properties;
                // The stored values are boxed Doubles put in by addShootingMarkers, unboxed by
                // these casts.
                double lat = (double) properties.get("latitude");
                double lng = (double) properties.get("longitude");
                Marker clusterMarker = clusterRenderer.getMarker(clusterItem);
                if (clusterMarker == null) {
                    continue;
                }
                if (lat == latitude && lng == longitude) {
                    clusterMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), MapResourceIds.drawable.ic_marker_shoot_big)));
                    googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
                } else {
                    clusterMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), MapResourceIds.drawable.ic_marker_shoot)));
                }
            }

            clusterManager.cluster();
        }, 10);
    }

    @Override
    public void refreshShootingSingleMarkerWithoutZoom() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            Collection<MapClusterItem> collection = clusterManager.getAlgorithm().getItems();
            List<MapClusterItem> clusterItems = new ArrayList<>();
            for (MapClusterItem clusterItem : collection) {
                if (clusterItem.type == ClusterType.Shooting) {
                    clusterItems.add(clusterItem);
                }
            }

            for (MapClusterItem clusterItem : clusterItems) {
                Marker clusterMarker = clusterRenderer.getMarker(clusterItem);
                if (clusterMarker == null) {
                    continue;
                }
                clusterMarker.setIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(activity.getResources(), MapResourceIds.drawable.ic_marker_shoot)));
            }

            clusterManager.cluster();
        }, 10);
    }

    @Override
    public void switchMapStyle() {
        // The flag and the map type change together on the UI thread, flipping between normal and
        // satellite.
        activity.runOnUiThread(() -> {
            if (satelliteMode) {
                satelliteMode = false;
                googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            } else {
                satelliteMode = true;
                googleMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
            }
        });
    }

    @Override
    public void zoomMap(double endLatitude, double endLongitude) {
        // The anchor is set to the end coordinates first, so boundsBetween receives that same
        // point as both arguments, together with 250.
        anchorLocation = new Location("MyLocation");
        anchorLocation.setLatitude(endLatitude);
        anchorLocation.setLongitude(endLongitude);

        LatLngBounds latLngBounds = LatLngBoundsUtil.boundsBetween(new LatLng(anchorLocation.getLatitude(), anchorLocation.getLongitude()), new LatLng(endLatitude, endLongitude), 250);
        // The bounds are animated into view with 100 px padding on each side.
        googleMap.animateCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, 100));
    }

    @Override
    public void addSelectedPlaceMarker(double latitude, double longitude) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            clearMapObject(ClusterType.Place);
            Bitmap pinBmp = BitmapFactory.decodeResource(activity.getResources(), MapResourceIds.drawable.icon_selected_place_marker);
            float markerSizeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 35, activity.getResources().getDisplayMetrics()) + 0.5f;
            float markerSizeHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 43, activity.getResources().getDisplayMetrics()) + 0.5f;
            float scaleWidth = markerSizeWidth / pinBmp.getWidth();
            float scaleHeight = markerSizeHeight / pinBmp.getHeight();
            // 创建操作图片用的 matrix 对象
            Matrix matrix = new Matrix();
            // 缩放图片动作
            matrix.postScale(scaleWidth, scaleHeight);
            Bitmap resizedBitmap = Bitmap.createBitmap(pinBmp, 0, 0, pinBmp.getWidth(), pinBmp.getHeight(), matrix, true);

            HashMap<Object, Object> properties = new HashMap<>();
            properties.put("latitude", latitude);
            properties.put("longitude", longitude);
            properties.put("title", "");
            properties.put("snippet", "");
            properties.put("bitmap", resizedBitmap);
            MapClusterItem clusterItem = new MapClusterItem(ClusterType.Place, properties);
            clusterManager.addItem(clusterItem);
            clusterManager.cluster();
            googleMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(latitude, longitude)));
        }, 50);
    }

    @Override
    public void addHistoryLocation(boolean isConnected, int selectedIndex, Map<Integer, Map<String, Double>> map) {
        historyLocations = map;
        for (int i : map.keySet()) {
            Map<String, Double> location = map.get(i);
            IconGenerator iconFactory = new IconGenerator(activity);
            MyObjectView objectView = new MyObjectView(activity);
            objectView.updateMarkerStyle(isConnected, i, selectedIndex);
            iconFactory.setContentView(objectView);
            iconFactory.setBackground(null);

            HashMap<Object, Object> properties = new HashMap<>();
            properties.put("latitude", location.get("la"));
            properties.put("longitude", location.get("lo"));
            properties.put("title", "");
            properties.put("snippet", "");
            properties.put("bitmap", iconFactory.makeIcon());
            properties.put("index", i);
            MapClusterItem clusterItem = new MapClusterItem(ClusterType.HistoryLocation, properties);
            clusterManager.addItem(clusterItem);

            if (i == selectedIndex) {
                // For the selected entry the camera goes 0.01 degrees south of it at zoom 14, like
                // selectObjectMarker, so the point shows above the screen centre; an index not in
                // the map leaves the camera alone.
                googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.get("la") - 0.01, location.get("lo")), 14f));
            }
        }

        // Clustering runs once after all entries are added rather than once per item.
        clusterManager.cluster();
    }
}
