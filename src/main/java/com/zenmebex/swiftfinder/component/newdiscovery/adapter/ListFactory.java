package com.zenmebex.swiftfinder.component.newdiscovery.adapter;

import androidx.core.graphics.y_2;

import java.util.List;

public final class ListFactory {

    // Wraps a single object into a list
    public static List asList(Object page) {
        // The array always has exactly one slot, holding page even when it is null.
        return y_2.a(new Object[]{page});
    }

}
