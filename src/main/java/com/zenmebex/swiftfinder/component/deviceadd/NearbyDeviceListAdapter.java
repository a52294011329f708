/*
 * Lists Bluetooth devices found nearby, showing each one's picture, name, address and a
 * three-level signal icon from its RSSI, plus a status label when its owner status is 0. The list
 * comes from outside through setDeviceList, which redraws all rows, and a tap on a row hands that
 * row's model to the click listener. Until a list is set the adapter shows no rows.
 */
package com.zenmebex.swiftfinder.component.deviceadd;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.bus_ble.controller.SFController;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;

import java.util.List;

public class NearbyDeviceListAdapter extends RecyclerView.Adapter<NearbyDeviceListAdapter.DeviceViewHolder> {
    private Context mContext;
    private List<NearbyBluetoothModel> mDeviceList;
    private OnDeviceItemClickListener mListener;

    public NearbyDeviceListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Buckets the RSSI: -60 and above is CLOSE, -80 to -61 is MEDIUM, anything lower is LONG; for
     * example -70 gives MEDIUM and -85 gives LONG.
     */
    private SFController.Range getRange(int rssi) {
        SFController.Range range;
        if (rssi >= -60) {
            range = SFController.Range.CLOSE;
        } else if (rssi >= -80) {
            range = SFController.Range.MEDIUM;
        } else {
            range = SFController.Range.LONG;
        }
        return range;
    }

    private int getSignalDrawableRes(NearbyBluetoothModel model) {
        SFController.Range range = getRange(model.getRssi());
        int signalRes;

        switch (range) {
            case CLOSE:
                signalRes = R.drawable.ic_signal_strong;
                break;
            case MEDIUM:
                signalRes = R.drawable.ic_signal_medium;
                break;
            // Only LONG reaches this branch, as getRange returns one of three values.
            default:
                signalRes = R.drawable.ic_signal_weak;
                break;
        }
        return signalRes;
    }

    public List<NearbyBluetoothModel> getDeviceList() {
        return mDeviceList;
    }

    @Override
    public int getItemCount() {
        if (mDeviceList == null) {
            return 0;
        } else {
            return mDeviceList.size();
        }
    }

    /**
     * Stores the caller's list itself rather than a copy, then redraws all rows.
     */
    public void setDeviceList(List<NearbyBluetoothModel> deviceList) {
        mDeviceList = deviceList;
        notifyDataSetChanged();
    }

    public void setOnDeviceItemClickListener(OnDeviceItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(DeviceViewHolder holder, int position) {
        NearbyBluetoothModel model = mDeviceList.get(position);
        // The charger type, matched on its local name regardless of case, gets a fixed drawable;
        // every other type loads its picture asset by name.
        if (model.getTrackingDeviceType().getLocalNames().equalsIgnoreCase("Sfs_Wireless_Charger")) {
            holder.ivDevice.setImageResource(R.drawable.ic_nearby_device);
        } else {
            ProfileImageLoader.loadAssetImage(mContext, holder.ivDevice, model.getTrackingDeviceType().getPictureName
                    ());
        }
        holder.tvDeviceName.setText(model.getTrackingDeviceType().getName());
        holder.tvDeviceId.setText(mContext.getString(R.string.device_id_format, mDeviceList.get(position).getAddress()));
        holder.ivSignal.setImageDrawable(ContextCompat.getDrawable(mContext, getSignalDrawableRes(model)));
        // Only owner status 0 shows the label; INVISIBLE rather than GONE keeps its space, so the
        // row layout does not shift.
        if (model.getOwnerStatus() == 0) {
            holder.tvDeviceStatus.setVisibility(View.VISIBLE);
        } else {
            holder.tvDeviceStatus.setVisibility(View.INVISIBLE);
        }
        // The listener is called without a null check, so setOnDeviceItemClickListener must be
        // called before rows can be tapped; the model is looked up again by the captured position
        // at tap time.
        holder.rlDevice.setOnClickListener(v -> mListener.onDeviceItemClick(mDeviceList.get(position)));
    }

    @Override
    public DeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View deviceItemView = layoutInflater.inflate(R.layout.item_nearby_device_list, parent, false);
        return new DeviceViewHolder(deviceItemView);
    }

    static class DeviceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.id_iv_device)
        ImageView ivDevice;
        @BindView(R.id.id_tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.id_rl_device)
        RelativeLayout rlDevice;
        @BindView(R.id.id_iv_signal)
        ImageView ivSignal;
        @BindView(R.id.id_tv_device_id)
        TextView tvDeviceId;
        @BindView(R.id.id_tv_device_status)
        TextView tvDeviceStatus;

        public DeviceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnDeviceItemClickListener {
        void onDeviceItemClick(NearbyBluetoothModel nearbyBluetoothModel);
    }
}
