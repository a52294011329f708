package com.zenmebex.swiftfinder.component.newdiscovery.adapter;

import java.util.Arrays;

import java.util.List;

public final class ListFactory {

    // Wraps a single object into a list
    public static List asList(Object page) {
        // The array always has exactly one slot, holding page even when it is null.
        return Arrays.asList(new Object[]{page});
    }

}
