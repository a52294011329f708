package locationservice;

import android.location.Location;

import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.manager.ILocation;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.LocationHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app's ILocation, one per process: the last fix LocationHolder keeps, or a one-shot fix asked
 * for now. Reached as LocationServiceHolder.INSTANCE.getInstance(),
 * LocationServiceHolder.Companion.getLocationManager() or LocationServiceHolder.getAccessor().
 */
public class LocationServiceHolder implements ILocation {

    public static final LocationServiceHolder INSTANCE = new LocationServiceHolder();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        public ILocation getLocationManager() {
            return INSTANCE;
        }
    }

    private LocationServiceHolder() {
    }

    public static ILocation getAccessor() {
        return INSTANCE;
    }

    public ILocation getInstance() {
        return this;
    }

    @Override
    public Location getCurrentLocation() {
        return LocationHolder.getInstance().getLocation();
    }

    /**
     * Starts a one-shot fix with the context ModelManager was given; the callback runs once a fix
     * arrives (and LocationHolder keeps it), never without one.
     */
    @Override
    public void locationCurrentLocation(Function1<? super Location, Unit> callback) {
        GoogleOnceLocationManager locationManager = new GoogleOnceLocationManager(ModelManager.Companion.getInstance().getContext());
        locationManager.setLocationListener(callback::invoke);
        locationManager.start();
    }
}
