/*
 * Shows silent time periods in a RecyclerView, followed by one footer row for adding a new period.
 * Each period row shows its begin and end through a formatted string. Taps on the row and on its
 * delete label go to the OnItemClickListener with the row position and the period, and a tap on
 * the footer goes to onItemAdd. The footer reuses SilentZoneAdapter.BottomViewHolder and its
 * layout. setData swaps in a new list and redraws every row.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.base_model.config.SilentTimePeriod;
import com.zenmebex.swiftfinder.R;

import java.util.List;

public class SilentTimePeriodAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener mListener;
    private static final int END_ITEM = 111;
    private static final int OTHER_ITEM = 112;
    private Activity mActivity;
    private List<SilentTimePeriod> mList;

    public SilentTimePeriodAdapter(Activity activity, List<SilentTimePeriod>무음시간대모델 ) {
        mActivity = activity;
        mList = 무음시간대모델;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            // Both branches give the list size plus one, the extra last row being the footer.
            // Three periods give four rows with the footer at position 3, and a null or empty list
            // gives just the footer.
            return mList.size() == 0 ? 1 : mList.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        //第几项
        int i = getItemCount() - 1;
        // Only the final position gets END_ITEM, so positions 0 to size-1 index mList directly as
        // period rows.
        if (i == position) {
            return END_ITEM;
        } else {
            return OTHER_ITEM;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The click lambdas capture the position given at bind time and call mListener directly,
        // so setOnItemClickListener has to be called before any row is tapped.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).rlRoot.setOnClickListener(v -> mListener.onItemClick(position, mList.get(position)));
            ((ViewHolder) holder).tvSilentTimePeriod.setText(mActivity.getString(R.string.empty_time_bucket_start2end, mList.get(position).getBegin(), mList.get(position).getEnd()));
            ((ViewHolder) holder).tvDelete.setOnClickListener(v-> mListener.onItemDelete(position,mList.get(position)));
        } else if (holder instanceof SilentZoneAdapter.BottomViewHolder) {
            ((SilentZoneAdapter.BottomViewHolder) holder).tvAddSilent.setText(R.string.addTime);
            ((SilentZoneAdapter.BottomViewHolder) holder).rlAddSilentZone.setOnClickListener(v -> mListener.onItemAdd());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == END_ITEM) {
            // The footer is inflated from bottom_item_layout, and onBindViewHolder sets its label
            // to the add-time string.
            return new SilentZoneAdapter.BottomViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.bottom_item_layout, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.silent_time_bucket_item_effective, parent, false));
        }
    }


    public void setData(List<SilentTimePeriod> data) {
        mList = data;
        notifyDataSetChanged();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.tv_silent_time_period)
        TextView tvSilentTimePeriod;
        @BindView(R.id.rlRoot)
        RelativeLayout rlRoot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position, SilentTimePeriod 무음시간대모델);

        void onItemAdd();

        void onItemDelete(int position,SilentTimePeriod 무음시간대모델);
    }
}
