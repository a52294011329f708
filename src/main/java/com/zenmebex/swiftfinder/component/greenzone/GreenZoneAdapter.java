/*
 * Shows a person's green zones as a list, one row per PlacesModel with its name, address detail
 * and type icon, plus a horizontal strip of avatars from the zone's people list. Tapping a row
 * opens the detail screen for that zone and passes along the full zone list and the person's id.
 */
package com.zenmebex.swiftfinder.component.greenzone;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.adapter.AvatarAdapter;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;

import java.util.ArrayList;

public class GreenZoneAdapter extends BaseQuickAdapter<PlacesModel, BaseViewHolder> {

    private Context mContext;
    private String peopleId;

    public GreenZoneAdapter(@Nullable ArrayList<PlacesModel> data, Context context, String peopleId) {
        super(R.layout.green_zone_item, data);
        this.mContext = context;
        this.peopleId = peopleId;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlacesModel item) {
        helper
                .setText(R.id.tv_place_name, item.getName())
                .setText(R.id.tv_place_address, item.getAddressDetail())
                .setImageResource(R.id.iv_place_icon, FinderUtils.getStatusIcon(item.getType()));
        //设置点击事件
        helper.itemView.setOnClickListener(v -> {
            Analytics.trackEventWithSuffix("click_status", TAG, "showPlaceDetail");
            // The cast requires the adapter's backing list to be an ArrayList.
            GreenZoneDetailActivity.open(mContext, item, (ArrayList<PlacesModel>) getData(), peopleId);
        });
        RecyclerView recyclerView = helper.getView(R.id.rv_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        AvatarAdapter adapter = new AvatarAdapter(R.layout.avatar_item_in_places, item.getPeopleList(), mContext);
        adapter.bindToRecyclerView(recyclerView);
    }
}
