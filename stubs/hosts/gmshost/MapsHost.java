/*
 * Stand-in for the Google Play services maps host (the remote side of play-services-maps, which
 * does not run here). The client library's own SupportMapFragment, GoogleMap, Marker,
 * CameraUpdateFactory and BitmapDescriptorFactory run unchanged against it: ShadowMapsCreator
 * hands them this host's creator. Each map fragment gets one map; a map keeps its camera and its
 * markers in memory (nothing is drawn), answers getMapAsync on the main looper and reports itself
 * loaded once. Tests read the maps and markers back from here, and tap a marker or press the map long.
 */
package gmshost;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzi;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.internal.zzap;
import com.google.android.gms.maps.internal.zzar;
import com.google.android.gms.maps.internal.zzat;
import com.google.android.gms.maps.internal.zzf;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.VisibleRegion;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

public final class MapsHost {

    private static final List<HostMap> MAPS = new ArrayList<>();

    private MapsHost() {
    }

    /** Every map the host has made since the last reset, oldest first. */
    public static synchronized List<HostMap> maps() {
        return new ArrayList<>(MAPS);
    }

    public static synchronized void reset() {
        MAPS.clear();
    }

    static zzf creator() {
        return proxy(zzf.class, (name, args) -> {
            switch (name) {
                case "zze":
                    return CAMERA_UPDATES;
                case "zzj":
                    return BITMAP_DESCRIPTORS;
                case "zzf":
                    return new HostMap().fragmentDelegate;
                default:
                    return null;
            }
        });
    }

    /** A camera change as CameraUpdateFactory asks for it; applied by the map it is given to. */
    static final class CameraMove {
        final LatLng target;
        final Float zoom;
        final LatLngBounds bounds;

        CameraMove(LatLng target, Float zoom, LatLngBounds bounds) {
            this.target = target;
            this.zoom = zoom;
            this.bounds = bounds;
        }
    }

    private static final ICameraUpdateFactoryDelegate CAMERA_UPDATES = proxy(ICameraUpdateFactoryDelegate.class, (name, args) -> {
        switch (name) {
            case "newCameraPosition":
                CameraPosition position = (CameraPosition) args[0];
                return ObjectWrapper.wrap(new CameraMove(position.target, position.zoom, null));
            case "newLatLng":
                return ObjectWrapper.wrap(new CameraMove((LatLng) args[0], null, null));
            case "newLatLngZoom":
                return ObjectWrapper.wrap(new CameraMove((LatLng) args[0], (Float) args[1], null));
            case "newLatLngBounds":
            case "newLatLngBoundsWithSize":
                return ObjectWrapper.wrap(new CameraMove(null, null, (LatLngBounds) args[0]));
            case "zoomTo":
                return ObjectWrapper.wrap(new CameraMove(null, (Float) args[0], null));
            default:
                return ObjectWrapper.wrap(new CameraMove(null, null, null));
        }
    });

    /** Bitmap descriptors are kept as what they were made from: a Bitmap, a resource id, a name. */
    private static final zzi BITMAP_DESCRIPTORS = proxy(zzi.class, (name, args) ->
            ObjectWrapper.wrap(args.length == 0 ? "default" : args[0]));

    /** One map: its fragment delegate, its GoogleMap delegate, camera and markers. */
    public static final class HostMap {
        private final List<HostMarker> markers = new ArrayList<>();
        private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 1f, 0f, 0f);
        private int mapType = 1;
        private boolean loadedReported;
        private Object cameraIdleListener;
        private zzat markerClickListener;
        private zzap mapLongClickListener;
        final IGoogleMapDelegate mapDelegate;
        final IMapFragmentDelegate fragmentDelegate;

        HostMap() {
            synchronized (MapsHost.class) {
                MAPS.add(this);
            }
            mapDelegate = proxy(IGoogleMapDelegate.class, this::onMapCall);
            fragmentDelegate = proxy(IMapFragmentDelegate.class, this::onFragmentCall);
        }

        public synchronized List<HostMarker> markers() {
            List<HostMarker> shown = new ArrayList<>();
            for (HostMarker marker : markers) {
                if (!marker.removed) {
                    shown.add(marker);
                }
            }
            return shown;
        }

        public synchronized int mapType() {
            return mapType;
        }

        /** The user taps marker (on the main thread, as the map's own gestures arrive). */
        public void tap(HostMarker marker) {
            zzat listener;
            synchronized (this) {
                listener = markerClickListener;
            }
            if (listener != null) {
                try {
                    listener.zzb(marker.delegate);
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        /** The user presses the map long at point. */
        public void longPress(LatLng point) {
            zzap listener;
            synchronized (this) {
                listener = mapLongClickListener;
            }
            if (listener != null) {
                try {
                    listener.zzb(point);
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        }

        private Object onFragmentCall(String name, Object[] args) {
            switch (name) {
                case "onCreate":
                    Bundle state = (Bundle) args[0];
                    GoogleMapOptions options = state == null ? null : state.getParcelable("MapOptions");
                    if (options != null && options.getCamera() != null) {
                        camera = options.getCamera();
                    }
                    return null;
                case "onCreateView":
                    LayoutInflater inflater = (LayoutInflater) ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    return ObjectWrapper.wrap(new FrameLayout(inflater.getContext()));
                case "getMap":
                    return mapDelegate;
                case "isReady":
                    return true;
                case "getMapAsync":
                    zzar callback = (zzar) args[0];
                    new Handler(Looper.getMainLooper()).post(() -> {
                        try {
                            callback.zzb(mapDelegate);
                        } catch (android.os.RemoteException e) {
                            throw new IllegalStateException(e);
                        }
                        // the map has shown: its camera settles
                        reportCameraIdle();
                    });
                    return null;
                default:
                    return null;
            }
        }

        private synchronized Object onMapCall(String name, Object[] args) {
            switch (name) {
                case "getCameraPosition":
                    return camera;
                case "animateCamera":
                case "moveCamera":
                case "animateCameraWithCallback":
                case "animateCameraWithDurationAndCallback":
                    apply((CameraMove) ObjectWrapper.unwrap((IObjectWrapper) args[0]));
                    reportCameraIdle();
                    return null;
                case "setOnCameraIdleListener":
                    cameraIdleListener = args[0];
                    return null;
                case "setOnMarkerClickListener":
                    markerClickListener = (zzat) args[0];
                    return null;
                case "setOnMapLongClickListener":
                    mapLongClickListener = (zzap) args[0];
                    return null;
                case "getMaxZoomLevel":
                    return 21f;
                case "getMinZoomLevel":
                    return 2f;
                case "getMapType":
                    return mapType;
                case "setMapType":
                    mapType = (Integer) args[0];
                    return null;
                case "getProjection":
                    return projection();
                case "getUiSettings":
                    return proxy(IUiSettingsDelegate.class, (n, a) -> null);
                case "addMarker":
                    HostMarker marker = new HostMarker(this, "m" + markers.size(), (MarkerOptions) args[0]);
                    markers.add(marker);
                    return marker.delegate;
                case "clear":
                    for (HostMarker each : markers) {
                        each.removed = true;
                    }
                    return null;
                case "setOnMapLoadedCallback":
                    if (args[0] != null && !loadedReported) {
                        loadedReported = true;
                        Object callback = args[0];
                        new Handler(Looper.getMainLooper()).post(() -> callNoArg(callback));
                        reportCameraIdle();
                    }
                    return null;
                case "addCircle":
                case "addPolyline":
                case "addPolygon":
                case "addGroundOverlay":
                case "addTileOverlay":
                    // Shapes are accepted and not kept: their handles answer every call with defaults.
                    Class<?> handle = findMethod(IGoogleMapDelegate.class, name).getReturnType();
                    return proxy(handle, (n, a) -> null);
                default:
                    return null;
            }
        }

        /** Like a real map, the camera settles (at once here) after it first shows and after each move. */
        private void reportCameraIdle() {
            new Handler(Looper.getMainLooper()).post(() -> {
                Object listener;
                synchronized (this) {
                    listener = cameraIdleListener;
                }
                if (listener != null) {
                    callNoArg(listener);
                }
            });
        }

        private void apply(CameraMove move) {
            LatLng target = camera.target;
            float zoom = camera.zoom;
            if (move.bounds != null) {
                target = move.bounds.getCenter();
            }
            if (move.target != null) {
                target = move.target;
            }
            if (move.zoom != null) {
                zoom = move.zoom;
            }
            camera = new CameraPosition(target, zoom, camera.tilt, camera.bearing);
        }

        /** The whole world is in view: the host draws nothing, so nothing is off screen. */
        private IProjectionDelegate projection() {
            return proxy(IProjectionDelegate.class, (name, args) -> {
                if ("getVisibleRegion".equals(name)) {
                    LatLng southWest = new LatLng(-85, -180);
                    LatLng northEast = new LatLng(85, 179.999);
                    return new VisibleRegion(new LatLng(-85, -180), new LatLng(-85, 179.999),
                            new LatLng(85, -180), new LatLng(85, 179.999), new LatLngBounds(southWest, northEast));
                }
                if ("toScreenLocation".equals(name)) {
                    return ObjectWrapper.wrap(new android.graphics.Point(0, 0));
                }
                return null;
            });
        }
    }

    /** A marker as the map holds it; icon is what its descriptor was made from. */
    public static final class HostMarker {
        public final String id;
        public LatLng position;
        public String title;
        public String snippet;
        public Object icon;
        public Object tag;
        public boolean visible;
        public float zIndex;
        public boolean removed;
        final zzx delegate;
        private final HostMap map;

        HostMarker(HostMap map, String id, MarkerOptions options) {
            this.map = map;
            this.id = id;
            position = options.getPosition();
            title = options.getTitle();
            snippet = options.getSnippet();
            icon = options.getIcon() == null ? "default" : ObjectWrapper.unwrap(options.getIcon().zza());
            visible = options.isVisible();
            zIndex = options.getZIndex();
            delegate = proxy(zzx.class, this::onCall);
        }

        // The client's Marker reaches its host object through these (minified) calls.
        private Object onCall(String name, Object[] args) {
            synchronized (map) {
                switch (name) {
                    case "zzi": return position;
                    case "zzu": position = (LatLng) args[0]; return null;
                    case "zzj": return id;
                    case "zzl": return title;
                    case "zzy": title = (String) args[0]; return null;
                    case "zzk": return snippet;
                    case "zzw": snippet = (String) args[0]; return null;
                    case "zzs": icon = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null;
                    case "zzx": tag = ObjectWrapper.unwrap((IObjectWrapper) args[0]); return null;
                    case "zzh": return ObjectWrapper.wrap(tag);
                    case "zzz": visible = (Boolean) args[0]; return null;
                    case "zzG": return visible;
                    case "zzA": zIndex = (Float) args[0]; return null;
                    case "zzf": return zIndex;
                    case "zzn": removed = true; return null;
                    case "zzg": return id.hashCode();
                    case "zzC": return args[0] == delegate;
                    default: return null;
                }
            }
        }
    }

    interface Answer {
        Object call(String name, Object[] args) throws Throwable;
    }

    /** An object of the interface type whose calls go to answer; unanswered ones get defaults. */
    static <T> T proxy(Class<T> type, Answer answer) {
        Object proxy = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (self, method, args) -> {
            Object[] safeArgs = args == null ? new Object[0] : args;
            switch (method.getName()) {
                case "hashCode":
                    if (safeArgs.length == 0) return System.identityHashCode(self);
                    break;
                case "equals":
                    if (safeArgs.length == 1 && method.getParameterTypes()[0] == Object.class) return self == safeArgs[0];
                    break;
                case "toString":
                    if (safeArgs.length == 0) return "host " + type.getSimpleName();
                    break;
                case "asBinder":
                    return null;
                default:
                    break;
            }
            Object result = answer.call(method.getName(), safeArgs);
            return result != null ? result : defaultValue(method.getReturnType());
        });
        return type.cast(proxy);
    }

    private static Object defaultValue(Class<?> type) {
        if (type == boolean.class) return false;
        if (type == int.class) return 0;
        if (type == float.class) return 0f;
        if (type == long.class) return 0L;
        if (type == double.class) return 0d;
        return null;
    }

    private static Method findMethod(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            if (method.getName().equals(name)) {
                return method;
            }
        }
        throw new IllegalArgumentException(name);
    }

    /** Calls a listener binder's one call that takes nothing (e.g. the map-loaded callback). */
    private static void callNoArg(Object listener) {
        for (Class<?> type = listener.getClass(); type != null; type = type.getSuperclass()) {
            for (Class<?> face : type.getInterfaces()) {
                for (Method method : face.getMethods()) {
                    if (method.getParameterTypes().length == 0 && method.getReturnType() == void.class) {
                        try {
                            method.invoke(listener);
                            return;
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException(e);
                        }
                    }
                }
            }
        }
    }
}
