/*
 * Builds the places list from PlaceMultiItemModel entries: a header with an add button, default
 * place entries that can be removed or tapped to start adding a place, and saved places. A
 * saved-place row shows its name, address, type icon, safety badge and notification toggle. It
 * also nests a horizontal list of the place's people, rendered by AvatarAdapter. Removing a
 * default entry and toggling notifications go out through the two listener interfaces; other taps
 * open activities or reach the adapter's child click listener.
 */
package com.zenmebex.swiftfinder.component.family.adapter;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.family.AddPlaceActivity;
import com.zenmebex.swiftfinder.component.family.PlaceDetailActivity;
import com.zenmebex.swiftfinder.component.family.model.DefaultPlacesModel;
import com.zenmebex.swiftfinder.component.family.model.PlaceMultiItemModel;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.Analytics;

import java.util.List;

public class PlaceAdapter extends BaseMultiItemQuickAdapter<PlaceMultiItemModel, BaseViewHolder> {

    /**
     * Called with the DefaultPlacesModel when a default entry's share view is tapped.
     */
    private OnDefaultPlaceDel mDelListener;
    /**
     * Called with a saved place after its notification flag has been flipped in place.
     */
    private OnNotificationIconClick mListener;
    private Context mContext;

    public interface OnDefaultPlaceDel{
        void onDefaultDel(DefaultPlacesModel model);
    }

    public interface OnNotificationIconClick{
        void onNotificationClick(PlacesModel model);
    }
    public PlaceAdapter( List<PlaceMultiItemModel> data,Context context) {
        super(data);
        mContext=context;
        // Header and default entries reuse the people list's title and default-entry layouts.
        addItemType(PlaceMultiItemModel.ITEM_HEADER, R.layout.item_people_title);
        addItemType(PlaceMultiItemModel.ITEM_PLACE, R.layout.item_places);
        addItemType(PlaceMultiItemModel.ITEM_DEFAULT_PLACE,R.layout.item_people_last);
    }

    public void setOnDefaultDelListener(OnDefaultPlaceDel mListener) {
        this.mDelListener = mListener;
    }

    public void setOnNotificationClick(OnNotificationIconClick listener) {
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PlaceMultiItemModel item) {
        switch (item.getItemType()){
            case PlaceMultiItemModel.ITEM_HEADER:
                helper.setText(R.id.title_text, R.string.my_places)
                        .setText(R.id.status_add, R.string.add_place)
                        .addOnClickListener(R.id.status_add);
                break;
            case PlaceMultiItemModel.ITEM_DEFAULT_PLACE:
                DefaultPlacesModel model=item.getDefaultPlacesModel();
                helper.setText(R.id.text,model.getDefaultName())
                        .setImageResource(R.id.default_image,model.getDefaultImage());
                // The share view acts as remove for default entries, while a tap on the rest of
                // the row logs the event and opens AddPlaceActivity for that default type.
                helper.getView(R.id.share).setOnClickListener(v -> mDelListener.onDefaultDel(model));
                helper.itemView.setOnClickListener(v->{
                    Analytics.trackEventWithSuffix("click_status",BaseQuickAdapter.TAG,"addPlace");
                    AddPlaceActivity.open(mContext,model.getDefaultType());
                });
                break;
            case PlaceMultiItemModel.ITEM_PLACE:
                PlacesModel placesModel=item.getPlacesModel();
                helper.setText(R.id.name,placesModel.getName())
                        .setText(R.id.address,placesModel.getAddressDetail())
                        .setImageResource(R.id.circle_image, FinderUtils.getStatusIcon(placesModel.getType()));

                helper.itemView.setOnClickListener(v->{
                    Analytics.trackEventWithSuffix("click_status",BaseQuickAdapter.TAG,"showPlaceDetail");
                    PlaceDetailActivity.open(mContext, placesModel);
                });
                // Unlike the person rows, this safety badge is hidden with setVisible, so it keeps
                // its space when the level is 2 or below.
                if(placesModel.getSafetyLevel()>2){
                    helper.setVisible(R.id.safety,true);
                    helper.getView(R.id.safety).setBackgroundTintList(FinderUtils.getColorStateList(mContext, placesModel.getSafetyLevel()));
                }else{
                    helper.setVisible(R.id.safety,false);
                }
                // Enabled uses blue_alice and disabled uses blue_iceberg. The tint is only
                // recomputed when the row is bound again.
                helper.getView(R.id.notification).setBackgroundTintList(placesModel.getNotificationEnable()? ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.blue_alice)):ColorStateList.valueOf(ContextCompat.getColor(mContext,R.color.blue_iceberg)));
                helper.getView(R.id.notification).setOnClickListener(v->{
                        // The event records the new state before the flip. The model is changed in
                        // place, and the listener receives the already-toggled model.
                        Analytics.trackToggle("click_status",BaseQuickAdapter.TAG,"placeEventNotif",!placesModel.getNotificationEnable());
                        placesModel.setNotificationEnable(!placesModel.getNotificationEnable());
                        mListener.onNotificationClick(placesModel);
                });
                // A new horizontal layout manager and AvatarAdapter are created on every bind,
                // replacing the nested list's previous ones. bindToRecyclerView attaches the new
                // adapter to the recycler.
                RecyclerView avatarView= helper.getView(R.id.avatar_recycler);
                LinearLayoutManager manager=new LinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                avatarView.setLayoutManager(manager);
                AvatarAdapter adapter=new AvatarAdapter(R.layout.item_avatar,placesModel.getPeopleList(),mContext);
                adapter.bindToRecyclerView(avatarView);
                break;
        }
    }
}
