/*
 * The same marker logic as the place-by-name marker, but it inflates
 * layout_safety_place_marker_name. The type icon is chosen by getPlaceIcon from integer constants
 * that have the same values and drawables as in PlaceMarkerByNameMarker. The name label's info
 * window is shown only for non-empty names, and hidden for null or empty ones.
 */
package com.zenmebex.map_resource;

import com.zenmebex.map.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class SafetyPlaceMarkerByNameMarker extends FrameLayout {
    /**
     * The type codes 0 to 5 match PlaceMarkerByNameMarker, so one stored type value works with
     * either marker.
     */
    public static final int TYPE_HOME = 0;
    public static final int TYPE_SCHOOL = 1;
    public static final int TYPE_WORK = 2;
    public static final int TYPE_GYM = 3;
    public static final int TYPE_GROCERY = 4;
    public static final int TYPE_OTHER = 5;

    private TextView placeName;
    private ImageView placeType;
    private RelativeLayout infoWindow;

    public SafetyPlaceMarkerByNameMarker(Context context) {
        this(context, null);
    }

    /**
     * The default label sits with TYPE_OTHER, so an unknown code, for example 9, falls back to the
     * "other" drawable.
     */
    public static int getPlaceIcon(int type) {
        switch (type) {
            default:
            case TYPE_OTHER:
                return R.drawable.map_ic_other;
            case TYPE_HOME:
                return R.drawable.map_ic_home;
            case TYPE_SCHOOL:
                return R.drawable.map_ic_school;
            case TYPE_WORK:
                return R.drawable.map_ic_work;
            case TYPE_GYM:
                return R.drawable.map_ic_gym;
            case TYPE_GROCERY:
                return R.drawable.map_ic_grocery_store;
        }
    }

    public SafetyPlaceMarkerByNameMarker(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SafetyPlaceMarkerByNameMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The layout must contain rl_info_window, tv_place_name and iv_place_type, or the fields stay
     * null and the setters throw.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_safety_place_marker_name, this, true);
        infoWindow = findViewById(R.id.rl_info_window);
        placeName = findViewById(R.id.tv_place_name);
        placeType = findViewById(R.id.iv_place_type);
    }


    /**
     * Maps the type code to a drawable through getPlaceIcon, so out-of-range codes show the
     * "other" icon.
     */
    public void setPlaceImage(int type) {
        placeType.setImageResource(getPlaceIcon(type));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike: the window is hidden and the previous text stays
     * in placeName.
     */
    public void setPlaceName(String name) {
        if (TextUtils.isEmpty(name)) {
            infoWindow.setVisibility(GONE);
        }else{
            infoWindow.setVisibility(VISIBLE);
            placeName.setText(name);
        }

    }
}
