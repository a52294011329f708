/*
 * Shows up to three picked image URIs in a RecyclerView, followed by an add-image tile while fewer
 * than three are picked. The view type chosen by getItemViewType is passed into each holder.
 * onBindViewHolder uses it to load either the URI or the add drawable with Glide, and to route
 * clicks to the image listener or the add listener. setImageUris replaces the list and redraws
 * every row.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.app.Activity;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.share.OnItemClick;

import java.util.List;

public class IssueImageAdapter extends RecyclerView.Adapter<IssueImageAdapter.IssueImageViewHolder> {
    private static final int BOTTOM_ITEM = 0;
    private static final int CONTENT_ITEM = 1;
    private static final int MAX_IMAGE_COUNT = 3;

    private Activity mContext;
    private List<Uri> mImages;
    private OnAddImageClick mAddClickListener;
    private OnItemClick mListener;

    public IssueImageAdapter(Activity context, List<Uri> images) {
        this.mContext = context;
        this.mImages = images;
    }

    @Override
    @NonNull
    public IssueImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IssueImageViewHolder(LayoutInflater.from(mContext).inflate(R.layout.rv_issue_image_item, parent, false), viewType);
    }

    @Override
    public int getItemCount() {
        // With three or more images no add tile is shown: 2 images give 3 rows (2 images plus
        // add), 3 images give 3 rows, and 5 images show only the first 3.
        if (mImages.size() >= MAX_IMAGE_COUNT) {
            return MAX_IMAGE_COUNT;
        }
        // one extra slot for the "add image" item
        return mImages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The row just after the last image is the add tile; when the list is full, the count
        // stops before that index, so the tile never appears.
        if (position == mImages.size()) {
            return BOTTOM_ITEM;
        }
        return CONTENT_ITEM;
    }

    void setImageUris(List<Uri> imageUris) {
        this.mImages = imageUris;
        notifyDataSetChanged();
    }

    void setOnAddImageClickListener(OnAddImageClick clickListener) {
        this.mAddClickListener = clickListener;
    }

    /**
     * Both listeners are called without a null check, so they must be set before rows can be
     * tapped.
     */
    void setOnImageClickListener(OnItemClick clickListener) {
        this.mListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull IssueImageViewHolder holder, int position) {
        if (holder.getType() == CONTENT_ITEM) {
            Glide.with(mContext).load(mImages.get(position)).into(holder.ivIssue);
            // The listener receives the position captured at bind time, which indexes mImages.
            holder.ivIssue.setOnClickListener(v -> mListener.onItemClick(position));
        } else {
            Glide.with(mContext).load(ContextCompat.getDrawable(mContext, R.drawable.ic_add_image)).into(holder.ivIssue);
            holder.ivIssue.setOnClickListener(v -> mAddClickListener.onClick());
        }
    }

    static class IssueImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivIssue)
        ImageView ivIssue;
        private int type;

        public IssueImageViewHolder(View itemView, int viewType) {
            super(itemView);
            this.type = viewType;
            ButterKnife.bind(this, itemView);
        }

        public int getType() {
            return type;
        }
    }

    public interface OnAddImageClick {
        void onClick();
    }
}
