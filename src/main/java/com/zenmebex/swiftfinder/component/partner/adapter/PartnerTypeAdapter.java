/*
 * Shows partner-type logos in a RecyclerView of at most six cells and passes taps to an optional
 * listener. getItemCount trims the list to 0, 3 or 6 items. onCreateViewHolder inflates
 * item_partner_type rows, whose ViewHolder binds ivPartnerImg through ButterKnife, and
 * onBindViewHolder loads each logo into that view with Glide. The constructor keeps the caller's
 * list by reference, so the adapter reads later changes to that list directly.
 */
package com.zenmebex.swiftfinder.component.partner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenmebex.base_model.config.PartnerTypeModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;

import java.util.List;

public class PartnerTypeAdapter extends RecyclerView.Adapter<PartnerTypeAdapter.ViewHolder> {
    private List<PartnerTypeModel> mPartnerTypeList;
    private Context mContext;
    private ItemClickListener listener;

    public PartnerTypeAdapter(Context context,List<PartnerTypeModel> mPartnerTypeList) {
        this.mContext=context;
        this.mPartnerTypeList = mPartnerTypeList;
    }


    @Override
    public int getItemCount() {
        // Counts round down to whole groups of three, and extra entries are never shown. For
        // example, null or 2 items gives 0, 4 gives 3, and 9 gives 6.
        if (mPartnerTypeList == null ||mPartnerTypeList.size()<3) {
            return 0;
        }else if (mPartnerTypeList.size()>=3&&mPartnerTypeList.size()<6){
            return 3;
        }else{
            return 6;
        }
    }

    /**
     * The click lambda reads listener only when a tap happens, so setting it after rows are bound
     * still takes effect.
     */
    public void setOnItemListener(ItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // ImageFileHandler2.getImageFile resolves the model's logo. If Glide cannot load it,
        // ic_partner_type_default is shown instead.
        Glide.with(mContext)
                .load(ImageFileHandler2.getImageFile(mContext,mPartnerTypeList.get(position).getLogo()))
                .error(R.drawable.ic_partner_type_default)
                .into(holder.ivPartnerImg);
        // The lambda captures the position passed to this bind, and the listener receives that
        // index.
        holder.ivPartnerImg.setOnClickListener(v -> {
            if (listener!=null) {
                listener.onItemClick(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_partner_type, parent, false));
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_partner_img)
        ImageView ivPartnerImg;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
