/*
 * Binds each PeopleModel in a list to a row that shows only that person's avatar, which Glide
 * loads into the avatar_image view while the user_default drawable is shown during loading.
 */
package com.zenmebex.swiftfinder.component.family.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.swiftfinder.R;

import java.util.List;

public class AvatarAdapter extends BaseQuickAdapter<PeopleModel, BaseViewHolder> {
    private Context mContext;

    public AvatarAdapter(int layoutResId, @Nullable List<PeopleModel> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PeopleModel item) {
        // The layout passed to the constructor must contain an ImageView with id avatar_image,
        // because the view is cast without a check.
        Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.user_default).into((ImageView) helper.getView(R.id.avatar_image));
    }
}
