/*
 * A map marker view with an icon and a place-name label. It is inflated from its own layout.
 * setMarkerInfo fills both views in one call.
 */
package com.zenmebex.map_resource;

import com.zenmebex.map.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class MedicalMarkerView extends FrameLayout {

    private TextView placeName;
    private ImageView markerIcon;

    public MedicalMarkerView(Context context) {
        this(context, null);
    }

    public MedicalMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MedicalMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Attaches the layout to this FrameLayout and keeps references to the label and icon that
     * setMarkerInfo writes to.
     */
    private void initView(Context context) {
        View infoView = LayoutInflater.from(context).inflate(R.layout.layout_medical_marker, this, true);
        placeName = infoView.findViewById(R.id.tv_place_name);
        markerIcon = infoView.findViewById(R.id.iv_marker);
    }

    /**
     * markerIconId must be a drawable resource ID, because it goes straight to setImageResource.
     */
    public void setMarkerInfo(int markerIconId, String markName) {
        placeName.setText(markName);
        markerIcon.setImageResource(markerIconId);
    }
}
