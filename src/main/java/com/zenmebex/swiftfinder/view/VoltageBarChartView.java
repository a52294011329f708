/*
 * Compound view that inflates a layout with four voltage labels and a horizontal bar list. Every
 * constructor inflates and binds the child views, so the setters can be called right after
 * construction. Each setter formats a voltage and colors its label, and setRecyclerView attaches
 * the bar adapter and starts the list's automatic scrolling.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.devicedetail.adapter.BarAdapter;

public class VoltageBarChartView extends RelativeLayout {
    private Context context;
    private TextView lowerVoltageText;
    private TextView higherVoltageText;
    private TextView normalVoltageText;
    private TextView statusVoltageText;
    private AutoPollRecyclerView recyclerView;

    public VoltageBarChartView(Context context) {
        super(context);
        initViews(context);
    }

    public VoltageBarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public VoltageBarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    // Keeps a single digit after the decimal point.
    private String formatVoltage(float voltage) {
        String voltageStr = String.valueOf(voltage);
        // Truncates rather than rounds: String.valueOf(3.75f) is "3.75", the dot is at index 1,
        // and the substring ends at index 3, giving "3.7". A finite float string always has a
        // digit after the dot, so the end index stays in range.
        String value = voltageStr.substring(0, voltageStr.indexOf(".") + 2);
        return getContext().getString(R.string.s_v, value);
    }

    private void initViews(Context context) {
        this.context = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Using this view as the attached root makes the inflated layout its child, so the
        // findViewById calls below resolve against it.
        inflater.inflate(R.layout.voltage_bar_layout, this, true);
        recyclerView = findViewById(R.id.rvBarView);
        lowerVoltageText = findViewById(R.id.tvLowerVoltageValue);
        higherVoltageText = findViewById(R.id.tvHigherVoltageValue);
        normalVoltageText = findViewById(R.id.tvNormalVoltageValue);
        statusVoltageText = findViewById(R.id.tvStatusVoltageValue);
    }

    public void setHigherVoltage(float value, int color) {
        higherVoltageText.setText(formatVoltage(value));
        higherVoltageText.setTextColor(color);
    }

    public void setLowerVoltage(float value, int color) {
        lowerVoltageText.setText(formatVoltage(value));
        lowerVoltageText.setTextColor(color);
    }

    public void setNormalVoltage(float value, int color) {
        normalVoltageText.setText(formatVoltage(value));
        normalVoltageText.setTextColor(color);
    }

    public void setStatusVoltage(float value, int color) {
        statusVoltageText.setText(formatVoltage(value));
        statusVoltageText.setTextColor(color);
    }

    public void setRecyclerView(BarAdapter adapter) {
        // Relies on the context saved by initViews; the horizontal manager lays the bars out left
        // to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // Swallow all touches so the list only scrolls automatically.
        recyclerView.setOnTouchListener((v, event) -> true);
        // Called last, once the layout manager and adapter are in place.
        recyclerView.startPolling();
    }
}
