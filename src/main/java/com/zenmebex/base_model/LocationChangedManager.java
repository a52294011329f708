/*
 * Subclasses supply start and stop; the listener is set before start and cleared after stop, so
 * updates issued while stopping still have a receiver.
 */
package com.zenmebex.base_model;

public abstract class LocationChangedManager {
    protected LocationChangedListener listener;

    public void requestLocationUpdates(LocationChangedListener listener) {
        this.listener = listener;
        start();
    }

    public void removeUpdates() {
        stop();
        listener = null;
    }

    public abstract void start();

    public abstract void stop();
}
