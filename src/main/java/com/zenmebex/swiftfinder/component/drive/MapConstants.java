/*
 * Base URLs for the AMap and Google static map APIs. Each one already carries a size query of 750
 * by 300, so further parameters must be appended with an ampersand.
 */
package com.zenmebex.swiftfinder.component.drive;

public class MapConstants {
    public static final String AMAP_STATIC_MAP =
            "https://restapi.amap.com/v3/staticmap?size=750*300";

    public static final String GOOGLE_SRATIC_MAP =
            "https://maps.googleapis.com/maps/api/staticmap?size=750x300";
}
