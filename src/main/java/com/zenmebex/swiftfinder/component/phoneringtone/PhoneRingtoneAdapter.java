/*
 * Shows ringtone rows as a title plus a check-mark visible only on chosen rows, and reports a tap
 * on a row's root layout to one listener as that row's position. It reads whatever list it
 * currently holds, and the activity triggers the redraw itself after swapping lists.
 */
package com.zenmebex.swiftfinder.component.phoneringtone;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.model.PhoneRingtoneModel;

import java.util.List;

public class PhoneRingtoneAdapter extends RecyclerView.Adapter<PhoneRingtoneAdapter.ViewHolder> {
    private List<PhoneRingtoneModel> ringtoneModels;
    private OnItemClickListener mListener;

    public PhoneRingtoneAdapter(List<PhoneRingtoneModel> ringtoneModels) {
        this.ringtoneModels = ringtoneModels;
    }

    @Override
    public int getItemCount() {
        return ringtoneModels.size();
    }


    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Only swaps the reference; rows redraw after the caller's notifyDataSetChanged.
     */
    public void setRingtoneModels(List<PhoneRingtoneModel> ringtoneModels) {
        this.ringtoneModels = ringtoneModels;

    }

    @Override
    public void onBindViewHolder(@NonNull PhoneRingtoneAdapter.ViewHolder viewHolder, int position) {
        viewHolder.tvItemTitle.setText(ringtoneModels.get(position).getPhoneRingtoneName());
        viewHolder.ivChoose.setVisibility(ringtoneModels.get(position).isChoose() ? View.VISIBLE : View.GONE);
        // The listener must be set before any row can be tapped; the position is the one captured
        // at bind time.
        viewHolder.rlRoot.setOnClickListener(v -> {
            mListener.onItemClick(position);
        });

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_phone_ringtone, viewGroup, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.rl_root)
        RelativeLayout rlRoot;


        public ViewHolder(View viewItem) {
            super(viewItem);
            // ButterKnife.bind fills the three annotated fields from the row view.
            ButterKnife.bind(this, viewItem);
        }

    }

    /**
     * Receives the tapped row's position, which the activity uses as the index into its names and
     * sound map.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
