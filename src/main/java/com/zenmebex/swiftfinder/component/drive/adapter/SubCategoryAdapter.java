/*
 * Shows a list of sub-category tags plus one trailing add footer, and reports tag taps and footer
 * taps to a single OnTagClickListener. Each row's look comes from its model's selection flag and
 * from two adapter-wide flags. canLongPress lets a long press switch the adapter into delete mode,
 * and isDelete then shows a delete icon on rows past the default ones. Replacing the list or
 * entering delete mode rebinds every row.
 */
package com.zenmebex.swiftfinder.component.drive.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.model.SubCategoryModel;

import java.util.List;

public class SubCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int ITEM_BODY = 1;
    public static final int ITEM_FOOTER = 2;
    /**
     * Rows at positions up to and including this value never show the delete icon.
     */
    private static final int DEFAULT_SUB_CATEGORY_COUNT = 6;
    private List<SubCategoryModel> mSubCategoryLists;
    private Context mContext;
    private OnTagClickListener mListener;
    /**
     * Set only by deleteSubCategory; nothing in this class turns it back off.
     */
    private boolean isDelete = false;
    /**
     * Delete icon, loaded when delete mode starts; null before that.
     */
    private Drawable drawable;
    private boolean canLongPress = false;


    public SubCategoryAdapter(Context context, List<SubCategoryModel> subCategoryLists) {
        this.mContext = context;
        this.mSubCategoryLists = subCategoryLists;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows it; the list must not be
        // null.
        return mSubCategoryLists.size() + 1;
    }

    public void setOnAddClickListener(OnTagClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // With three tags, positions 0 to 2 are tag rows and position 3 is the footer.
        if (position == mSubCategoryLists.size()) {
            return ITEM_FOOTER;
        } else {
            return ITEM_BODY;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_BODY) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_item_drive_config, parent, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_add_sub_category, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            String subCategoryString = null;
            // A key of 0 means the tag carries a literal name; any other key is read as a string
            // resource id.
            if (mSubCategoryLists.get(position).getKey() == 0) {
                subCategoryString = mSubCategoryLists.get(position).getName();
            } else {
                subCategoryString = mContext.getResources().getString(mSubCategoryLists.get(position).getKey());
            }
            ViewHolder bodyViewHolder = (ViewHolder) holder;
            bodyViewHolder.tvSubCategory.setText(subCategoryString);
            // The lambda captures the bound position and reads mListener at click time, so
            // setOnAddClickListener must have run before the first tap.
            bodyViewHolder.tvSubCategory.setOnClickListener((view) -> {
                mListener.onTagSelectListener(position, mSubCategoryLists.get(position));
            });
            bodyViewHolder.tvSubCategory.setBackground(mSubCategoryLists.get(position).isSelect() ? getDrawable(R.drawable.shape_rectangle_item_select) : getDrawable(R.drawable.shape_rectangle_item_unselect));
            bodyViewHolder.tvSubCategory.setTextColor(mSubCategoryLists.get(position).isSelect() ? getColor(R.color.color_select_index) : getColor(R.color.color_7E));
            // With the count at 6 the icon appears from position 7 on. The else branch clears it
            // because a recycled view may still carry another row's icon.
            if (isDelete && position > DEFAULT_SUB_CATEGORY_COUNT) {
                bodyViewHolder.tvSubCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            } else {
                bodyViewHolder.tvSubCategory.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
            // Only rows bound while canLongPress is true get this handler, which always consumes
            // the press.
            if (canLongPress) {
                bodyViewHolder.tvSubCategory.setOnLongClickListener((view -> {
                    deleteSubCategory();
                    return true;
                }));
            }


        } else {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // The footer reports its own position, which equals the tag count.
            footerViewHolder.tvAddSubCategory.setOnClickListener((view) -> {
                mListener.onAddClickListener(position);
            });
        }
    }

    /**
     * Puts the whole adapter into delete mode and rebinds every row so the icon rule applies at
     * once.
     */
    private void deleteSubCategory() {
        isDelete = true;
        drawable = getDrawable(R.drawable.ic_delete_tag);
        notifyDataSetChanged();
    }

    private int getColor(int color) {
        return ContextCompat.getColor(mContext, color);
    }

    private Drawable getDrawable(int id) {
        return ContextCompat.getDrawable(mContext, id);
    }

    /**
     * Replaces the reference and rebinds everything under the same count and footer rules.
     */
    public void setSubCategoryLists(List<SubCategoryModel> subCategoryLists) {
        this.mSubCategoryLists = subCategoryLists;
        notifyDataSetChanged();
    }

    /**
     * Affects only rows bound after the call, since no refresh happens here.
     */
    public void setCanLongPress(boolean canDelete) {
        this.canLongPress = canDelete;
    }


    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sub_category)
        TextView tvSubCategory;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_add_sub_category)
        TextView tvAddSubCategory;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Receives tag taps with their position and model, and footer taps with the footer position.
     */
    public interface OnTagClickListener {
        void onTagSelectListener(int position, SubCategoryModel mModel);

        void onAddClickListener(int position);
    }
}
