/*
 * Shows a list of voltage readings as bars in a RecyclerView. Each row inflates a layout that
 * holds a VoltageBarView. Binding passes that bar its reading, plus the upper and lower limits and
 * the status text that the adapter holds once for all rows. The adapter works on the caller's list
 * directly, so addItem appends to that same list and then refreshes the last position.
 */
package com.zenmebex.swiftfinder.component.devicedetail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.VoltageBarView;

import java.util.List;

public class BarAdapter extends RecyclerView.Adapter<BarAdapter.ViewHolder> {
    private List<Float> voltageList;
    private Context context;
    private float maxVoltage, lowestVoltage;
    private String voltageStatus;

    public BarAdapter(List<Float> voltageList, Context context) {
        this.voltageList = voltageList;
        this.context = context;
    }

    public void addItem(Float voltageString) {
        voltageList.add(voltageString);
        notifyItemChanged(voltageList.size() - 1);
    }

    @Override
    public int getItemCount() {
        return voltageList.size();
    }

    /**
     * Both limits are shared by every bar. Nothing is refreshed here, so new limits appear only
     * when rows are bound again.
     */
    public void setMaxVoltage(float maxVoltage, float lowestVoltage) {
        this.maxVoltage = maxVoltage;
        this.lowestVoltage = lowestVoltage;
    }

    /**
     * Like the limits, one status string applies to every bar and shows only on the next bind.
     */
    public void setVoltageStatus(String voltageStatus) {
        this.voltageStatus = voltageStatus;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        viewHolder.barView.setVoltage(voltageList.get(i), maxVoltage, lowestVoltage);
        viewHolder.barView.setVoltageStatus(voltageStatus);

    }

    @Override
    public BarAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_voltage, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Caches the bar view, looked up once per inflated row, so binding does not search the view
     * tree again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private VoltageBarView barView;

        public ViewHolder(View itemView) {
            super(itemView);
            barView = itemView.findViewById(R.id.bar_view);
        }
    }

}
