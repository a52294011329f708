package com.zenmebex.bus_ble;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Items that are forgotten once they have not been added again for the given time. Adding an
 * item that is already held renews it and keeps its place.
 */
public class ExpiringCache<T> {
    private final long maxAgeMs;
    private final LinkedHashMap<T, Long> addedAt = new LinkedHashMap<>();

    public ExpiringCache(long maxAgeMs) {
        this.maxAgeMs = maxAgeMs;
    }

    public synchronized void add(T item) {
        addedAt.put(item, SystemClock.elapsedRealtime());
    }

    public synchronized void remove(T item) {
        addedAt.remove(item);
    }

    /**
     * The items still fresh, oldest first. Expired items are dropped on the way.
     */
    public synchronized List<T> getItems() {
        long now = SystemClock.elapsedRealtime();
        List<T> items = new ArrayList<>();
        Iterator<Map.Entry<T, Long>> iterator = addedAt.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<T, Long> entry = iterator.next();
            if (now - entry.getValue() > maxAgeMs) {
                iterator.remove();
            } else {
                items.add(entry.getKey());
            }
        }
        return items;
    }
}
