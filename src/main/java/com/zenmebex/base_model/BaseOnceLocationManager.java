/*
 * Base for one-shot location lookups: it keeps the application context and one listener that
 * receives a Location; start and stop do nothing here, so subclasses provide the lookup.
 */
package com.zenmebex.base_model;

import android.content.Context;
import android.location.Location;

public class BaseOnceLocationManager {
    protected Context context;
    protected LocationListener locationListener;

    public interface LocationListener {
        void setLocationListener(Location location);
    }

    public BaseOnceLocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public void start() {
    }

    public void stop() {
    }
}
