/*
 * Shows quiet Wi-Fi zones in a RecyclerView, with one extra footer row at the end for adding a
 * zone. Each zone row shows the zone name and a label built from its SSID. A tap on a row's delete
 * label hands that WifiZoneBean to the OnItemDeleteListener, and a tap on the footer's add row
 * calls onItemAddListener.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.base_model.bean.WifiZoneBean;
import com.zenmebex.swiftfinder.R;

import java.util.List;

public class SilentZoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<WifiZoneBean> quietZoneList;
    private Activity mActivity;
    private static final int END_ITEM = 111;
    private static final int OTHER_ITEM = 112;
    public static final int REQUEST_CODE = 119;
    private OnItemDeleteListener mListener;

    public SilentZoneAdapter(List<WifiZoneBean> list, Activity activity) {
        quietZoneList = list;
        mActivity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (i == END_ITEM) {
            return new BottomViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.bottom_item_layout,
                    viewGroup, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.silent_zone_item,
                    viewGroup, false));
        }
    }

    @Override
    public int getItemCount() {
        if (quietZoneList != null) {
            // Either branch yields the zone count plus one for the footer. Two zones give three
            // rows with the footer at position 2, and a null or empty list shows only the footer.
            return quietZoneList.size() == 0 ? 1 : quietZoneList.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        //第几项
        int i = getItemCount() - 1;
        // The last position is the footer, so every position below it indexes quietZoneList
        // directly.
        if (i == position) {
            return END_ITEM;
        } else {
            return OTHER_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // mListener is called directly from both click lambdas, so setOnItemDeleteListener has to
        // be called before any row is tapped.
        if (viewHolder instanceof ViewHolder) {
            ViewHolder holder = (ViewHolder) viewHolder;
            ((ViewHolder) viewHolder).tvWifi.setText(mActivity.getString(R.string.empty_wifi_label_connect,
                    quietZoneList.get(i).getSsid()));
            ((ViewHolder) viewHolder).tvZoneName.setText(quietZoneList.get(i).getZoneName());
            // The delete callback receives the zone object rather than its position; the lambda
            // looks the zone up with the position captured at bind time.
            holder.itemDeleteTxt.setOnClickListener(v->mListener.onItemDeleteListener(quietZoneList.get(i)));
        } else if (viewHolder instanceof BottomViewHolder) {
            ((BottomViewHolder) viewHolder).rlAddSilentZone.setOnClickListener(v -> mListener.onItemAddListener());
        }

    }

    public void setOnItemDeleteListener(OnItemDeleteListener listener) {
        mListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_zone_name)
        TextView tvZoneName;

        @BindView(R.id.tv_wifi)
        TextView tvWifi;
        @BindView(R.id.rl_add_silent_zone)
        LinearLayout rlAddSilentZone;
        @BindView(R.id.item_delete_txt)
        TextView itemDeleteTxt;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Footer row holder, also used by SilentTimePeriodAdapter. This adapter only attaches the add
     * click and does not set the label text.
     */
    public static class BottomViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_add_silent_zone)
        RelativeLayout rlAddSilentZone;
        @BindView(R.id.tv_add_silent)
        TextView tvAddSilent;

        public BottomViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Callbacks for the zone list: delete with the tapped zone, or add from the footer.
     */
    public interface OnItemDeleteListener {
        public void onItemDeleteListener(WifiZoneBean wifiZone);

        public void onItemAddListener();
    }

}
