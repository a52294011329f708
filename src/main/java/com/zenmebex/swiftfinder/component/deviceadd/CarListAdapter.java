/*
 * Shows a selectable list of car profiles, one row per profile not shared with the user, with the
 * name's first letter, the name and, when known, a device type and address whose type part is
 * bold. A tap on a row stores its position as the selection, tells the listener and redraws every
 * row so only that row shows the selected icon. The selection is a position in the adapter's own
 * filtered list, so a caller reading it must index a list filtered the same way.
 */
package com.zenmebex.swiftfinder.component.deviceadd;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.swiftfinder.R;

import java.util.ArrayList;
import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.CarListItemHolder> {
    private List<SFObjectProfile> sfObjectProfiles = new ArrayList<>();
    /**
     * -1 means nothing is selected; other values are positions in sfObjectProfiles, not object
     * ids.
     */
    private int selected = -1;
    private OnItemListener listener;
    private Context mContext;

    /**
     * Only profiles whose isSharee is false are copied in; the passed list is not kept, so later
     * adds or removals on it do not reach the adapter.
     */
    public CarListAdapter(Context context, List<SFObjectProfile> data) {
        mContext = context;
        for (SFObjectProfile object : data) {
            if (!object.isSharee()) {
                sfObjectProfiles.add(object);
            }
        }
    }

    @Override
    public int getItemCount() {
        return sfObjectProfiles.size();
    }

    public int getSelected() {
        return selected;
    }

    public void setOnItemListener(OnItemListener l) {
        listener = l;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    @Override
    public void onBindViewHolder(CarListItemHolder holder, final int position) {
        SFObjectProfile object = sfObjectProfiles.get(position);
        // The name's first character is read here, so a null or empty name throws; callers must
        // pass only named profiles.
        holder.tvNameTip.setText(String.valueOf(object.getObjectName().charAt(0)).toUpperCase());
        holder.tvDeviceName.setText(object.getObjectName());
        // The address line takes the first entry of the device info list, else the first device of
        // the extended attributes, else the profile's own address; with none of them the line is
        // hidden.
        if (object.getDeviceInfoList() != null && object.getDeviceInfoList().size() > 0) {
            holder.tvDeviceAddress.setVisibility(View.VISIBLE);
            DeviceModel deviceModel = object.getDeviceInfoList().get(0);
            SpannableStringBuilder builder = new SpannableStringBuilder(deviceModel.getType() + " "
                    + deviceModel.getMac_addr());
            // Only the type prefix is bold: for a type of length 3, the span covers indices 0 to 3
            // and the space and MAC stay plain.
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, deviceModel.getType().length(), Spanned
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvDeviceAddress.setText(builder);
        } else if (object.getExtendedAttributes() != null && object.getExtendedAttributes().getDevices() != null &&
                object.getExtendedAttributes().getDevices().size() > 0) {
            holder.tvDeviceAddress.setVisibility(View.VISIBLE);
            DeviceModel deviceModel = object.getExtendedAttributes().getDevices().get(0);
            SpannableStringBuilder builder = new SpannableStringBuilder(deviceModel.getType() + " "
                    + deviceModel.getMac_addr());
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, deviceModel.getType().length(), Spanned
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvDeviceAddress.setText(builder);
        } else if (!TextUtils.isEmpty(object.getAddress())) {
            holder.tvDeviceAddress.setVisibility(View.VISIBLE);
            // the device type is the second '_' part of the object id before its last '-'
            String deviceType = object.getObjectId().substring(0, object.getObjectId().lastIndexOf("-")).split("_")[1];
            SpannableStringBuilder builder = new SpannableStringBuilder(deviceType + " " + object.getAddress());
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, deviceType.length(), Spanned
                    .SPAN_EXCLUSIVE_INCLUSIVE);
            holder.tvDeviceAddress.setText(builder);
        } else {
            holder.tvDeviceAddress.setVisibility(View.GONE);
        }

        // Every row is rebound after a tap, which is how the previously selected row gets its
        // unselected icon back.
        holder.ivSelected.setImageResource(position == selected ? R.drawable.ic_car_selected : R.drawable.ic_car_unselected);

        // The position captured at bind time is the one selected and reported on a tap.
        holder.itemView.setOnClickListener(v -> {
            setSelected(position);
            if (listener != null) {
                listener.onListener(position);
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public CarListItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater li = LayoutInflater.from(mContext);
        View v = li.inflate(R.layout.item_car_list, parent, false);
        return new CarListItemHolder(v);
    }

    static class CarListItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.id_tv_name_tip)
        TextView tvNameTip;
        @BindView(R.id.id_iv_selected)
        ImageView ivSelected;
        @BindView(R.id.id_tv_device_name)
        TextView tvDeviceName;
        @BindView(R.id.id_tv_device_address)
        TextView tvDeviceAddress;

        public CarListItemHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface OnItemListener {
        void onListener(int position);
    }

}
