/*
 * A map marker view showing a place name, confirmed, death and recovered counts, and an icon,
 * inside a clickable info window. setVirusInfo and setVirusSummary fill the same views the same
 * way. Each count is formatted through a string resource that takes an integer. Callers can attach
 * a click listener to the info window and hide any child view by ID.
 */
package com.zenmebex.map_resource;

import com.zenmebex.map.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;

public class VirusMarkerView extends FrameLayout {

    private TextView placeName;
    private RelativeLayout infoWindow;
    private TextView confirmedText;
    private TextView deathsText;
    private TextView recoveredText;
    private ImageView markerIcon;


    public VirusMarkerView(Context context) {
        this(context, null);
    }

    public VirusMarkerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VirusMarkerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * Keeps references to the info window, the label, the three count fields and the icon. The
     * setters below write to them.
     */
    private void initView(Context context) {
        View infoView = LayoutInflater.from(context).inflate(R.layout.layout_virus_marker, this, true);
        placeName = infoView.findViewById(R.id.tv_place_name);
        infoWindow = infoView.findViewById(R.id.rl_info_window);
        confirmedText = infoView.findViewById(R.id.tv_confirm);
        deathsText = infoView.findViewById(R.id.tv_deaths);
        recoveredText = infoView.findViewById(R.id.tv_recovered);
        markerIcon = infoView.findViewById(R.id.iv_marker);
    }

    /**
     * Each count is passed as the format argument of its string resource. For example, confirm 120
     * fills the confirm_num template with 120. virusMarker must be a drawable resource ID.
     */
    public void setVirusInfo(String placeNameStr, int confirm, int deaths, int recovered, int virusMarker){
        placeName.setText(placeNameStr);
        confirmedText.setText(getContext().getString(R.string.confirm_num, confirm));
        deathsText.setText(getContext().getString(R.string.deaths, deaths));
        recoveredText.setText(getContext().getString(R.string.recovered, recovered));
        markerIcon.setImageResource(virusMarker);
    }


    /**
     * The body is the same as setVirusInfo, so either call leaves the view in the same state.
     */
    public void setVirusSummary(String placeNameStr, int confirm, int deaths, int recovered, int virusMarker){
        placeName.setText(placeNameStr);
        confirmedText.setText(getContext().getString(R.string.confirm_num, confirm));
        deathsText.setText(getContext().getString(R.string.deaths, deaths));
        recoveredText.setText(getContext().getString(R.string.recovered, recovered));
        markerIcon.setImageResource(virusMarker);
    }

    /**
     * Only the info window gets the listener, so taps on the marker icon outside it are not routed
     * here.
     */
    public void setInfoWindowClickListener(OnClickListener listener){
        infoWindow.setOnClickListener(listener);
    }

    /**
     * findViewById searches this view and its children. If the ID is not there it returns null,
     * and setVisibility then throws NullPointerException.
     */
    public void setViewGone(@IdRes int viewId){
        View view = findViewById(viewId);
        view.setVisibility(GONE);
    }

}
