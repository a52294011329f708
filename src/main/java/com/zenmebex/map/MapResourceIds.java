package com.zenmebex.map;

/**
 * Ids of the map module's drawables and colours that the map screens draw with.
 */
public final class MapResourceIds {

    private MapResourceIds() {
    }

    public static final class drawable {
        public static final int ic_cruise = R.drawable.ic_cruise;
        public static final int ic_cruise_big = R.drawable.ic_cruise_big;
        public static final int ic_isolation = R.drawable.ic_isolation;
        public static final int ic_isolation_big = R.drawable.ic_isolation_big;
        public static final int ic_marker_shoot = R.drawable.ic_marker_shoot;
        public static final int ic_marker_shoot_big = R.drawable.ic_marker_shoot_big;
        public static final int ic_medical = R.drawable.ic_medical;
        public static final int ic_medical_big = R.drawable.ic_medical_big;
        public static final int ic_my_location = R.drawable.ic_my_location;
        public static final int ic_virus = R.drawable.ic_virus;
        public static final int ic_virus_big = R.drawable.ic_virus_big;
        public static final int icon_object_selected_bg = R.drawable.icon_object_selected_bg;
        public static final int icon_selected_place_marker = R.drawable.icon_selected_place_marker;
        public static final int map_ic_locator = R.drawable.map_ic_locator;
        public static final int map_ic_locator_red = R.drawable.map_ic_locator_red;
        public static final int map_ic_marker_red = R.drawable.map_ic_marker_red;
    }

    public static final class color {
        public static final int bg_color51 = R.color.bg_color51;
        public static final int colorAccent_copy = R.color.colorAccent_copy;
        public static final int mapbox_plugins_green2 = R.color.mapbox_plugins_green2;
        public static final int mapbox_shoot_red3 = R.color.mapbox_shoot_red3;
        public static final int text_color6 = R.color.text_color6;
    }
}
