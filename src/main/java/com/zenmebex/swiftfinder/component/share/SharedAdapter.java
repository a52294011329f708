/*
 * Lists the accounts an object is shared with: one row per AccountListBean, showing its name. Each
 * row's close icon passes its position to the OnItemClick set through setOnItemClickListener. When
 * the adapter is built with isSharee true, binding hides the close icon.
 */
package com.zenmebex.swiftfinder.component.share;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.swiftfinder.R;

import java.util.List;

public class SharedAdapter extends RecyclerView.Adapter<SharedAdapter.ViewHolder> {
    private List<AccountListBean> mLists;

    private OnItemClick onItemClickListener;
    /**
     * Set once by the constructor; when true, onBindViewHolder hides each row's close icon.
     */
    private boolean mIsSharee = false;

    public SharedAdapter(List<AccountListBean> lists, boolean isSharee) {
        mLists = lists;
        mIsSharee = isSharee;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public void setOnItemClickListener(OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        holder.tvSharedName.setText(mLists.get(i).getName());
        if (mIsSharee) {
            holder.ivClose.setVisibility(View.GONE);
        }

        // The lambda captures the position given to this bind call and reads onItemClickListener
        // only at click time, so the listener must be set before the first click arrives.
        holder.ivClose.setOnClickListener(v -> {
            onItemClickListener.onItemClick(i);
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View mainView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_view_share, viewGroup, false);

        return new ViewHolder(mainView);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;

        @BindView(R.id.iv_close)
        ImageView ivClose;

        @BindView(R.id.tv_shared_name)
        TextView tvSharedName;

        public ViewHolder(@NonNull View view) {
            super(view);
            // Fills the annotated fields from this row's view so that onBindViewHolder can use
            // them.
            ButterKnife.bind(this, view);
        }
    }
}
