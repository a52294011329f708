/*
 * Shows place autocomplete predictions in a RecyclerView list, one row per prediction with its
 * full text and secondary text, and reports the place id of a tapped row to a registered listener.
 * setData swaps in a new prediction list and redraws every row. Rows are inflated from item_place,
 * and ButterKnife binds their views.
 */
package com.zenmebex.swiftfinder.component.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.zenmebex.swiftfinder.R;

import java.util.List;

public class PlaceSearchAdapter extends RecyclerView.Adapter<PlaceSearchAdapter.PlaceViewHolder> {
    private Context mContext;
    List<AutocompletePrediction> mPlaceData;
    private OnPlaceItemClickListener onPlaceItemClickListener;

    @Override
    public int getItemCount() {
        // With no list yet, as after the one-argument constructor, the adapter counts as empty
        // rather than failing.
        if (mPlaceData == null) {
            return 0;
        } else {
            return mPlaceData.size();
        }
    }

    public void setData(List<AutocompletePrediction> places) {
        this.mPlaceData = places;
        // The list is kept as given, not copied, and every row is redrawn.
        notifyDataSetChanged();
    }

    public void setOnPlaceItemClickListener(OnPlaceItemClickListener onPlaceItemClickListener) {
        this.onPlaceItemClickListener = onPlaceItemClickListener;
    }

    public interface OnPlaceItemClickListener {
        void onPlaceItemClick(String placeId);
    }

    @Override
    public void onBindViewHolder(PlaceViewHolder placeViewHolder, int i) {
        AutocompletePrediction deviceBean = mPlaceData.get(i);
        // Passing null as the style means the text carries no highlighting of the matched
        // characters.
        placeViewHolder.tvPlaceName.setText(deviceBean.getFullText(null));
        placeViewHolder.tvPlaceAddress.setText(deviceBean.getSecondaryText(null));

        // Each bind of a recycled holder sets a new click listener over the old one, so a tap
        // reports the prediction the row now shows. With no listener set, taps do nothing.
        placeViewHolder.rlPlace.setOnClickListener(v -> {
            if (onPlaceItemClickListener != null) {
                onPlaceItemClickListener.onPlaceItemClick(deviceBean.getPlaceId());
            }
        });
    }



    @Override
    public PlaceViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates with the parent for layout params but with attachToRoot false, since
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_place, viewGroup, false);
        return new PlaceViewHolder(view);
    }

    public PlaceSearchAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public PlaceSearchAdapter(Context mContext, List<AutocompletePrediction> data) {
        this.mContext = mContext;
        this.mPlaceData = data;
    }

    static class PlaceViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_place_name)
        TextView tvPlaceName;
        @BindView(R.id.tv_place_address)
        TextView tvPlaceAddress;
        @BindView(R.id.rl_place)
        RelativeLayout rlPlace;

        public PlaceViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding class.
            ButterKnife.bind(this,itemView);
        }
    }
}
