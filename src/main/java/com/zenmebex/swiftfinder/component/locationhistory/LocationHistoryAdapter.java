/*
 * Feeds a RecyclerView of location history from a list of HistoryLocationBean, laid out as one of
 * four row kinds. A null or empty list gives a single empty row. Otherwise the first item becomes
 * a header row and the remaining items become body rows, and non-VIP users get one extra bottom
 * row after them. getItemCount and getItemViewType must agree on this layout; onCreateViewHolder
 * then inflates a layout per type, and onBindViewHolder fills it by holder class. The list and two
 * click listeners can be replaced later, while the VIP flag is fixed at construction.
 */
package com.zenmebex.swiftfinder.component.locationhistory;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.base_model.bean.HistoryLocationBean;
import com.zenmebex.swiftfinder.R;

import java.util.List;

public class LocationHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Marker states for getMarkerDrawable. onBindViewHolder compares the bean's raw locationState
     * values 1 and 2 directly rather than through these names.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_SELECTED = 2;
    public static final int STATE_RED_SMALL = 3;
    public static final int STATE_RED_BIG = 4;
    public static final int STATE_GREEN_SMALL = 5;
    public static final int STATE_GREEN_BIG = 6;
    public static final int STATE_SELECTED_IN_MAP = 7;

    private static final int ITEM_HEADER = 3;
    private static final int ITEM_BODY = 1;
    private static final int ITEM_BOTTOM = 2;
    private static final int ITEM_EMPTY_BODY = 0;
    private Context mContext;
    private List<HistoryLocationBean> locationLists;
    private OnBottomClick mBottomListener;
    private OnLocationClick mListener;
    /**
     * When true, the bottom row is left out of the count and the empty row hides its history
     * button.
     */
    private boolean isVip;

    public LocationHistoryAdapter(Context mContext, List<HistoryLocationBean> locationLists, boolean isVip) {
        this.mContext = mContext;
        this.locationLists = locationLists;
        this.isVip = isVip;
    }

    /**
     * Any value outside the seven states falls back to the normal marker, the same drawable as
     * STATE_NORMAL.
     */
    private Drawable getMarkerDrawable(int state) {
        switch (state) {
            case STATE_NORMAL:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_history_marker_normal);
            case STATE_SELECTED:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_history_marker_selected);
            case STATE_GREEN_BIG:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_history_marker_green_big);
            case STATE_RED_BIG:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_history_marker_red_big);
            case STATE_RED_SMALL:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_history_marker_red_small);
            case STATE_GREEN_SMALL:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_history_marker_green_small);
            case STATE_SELECTED_IN_MAP:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_history_marker_selected_in_map);
            default:
                return ContextCompat.getDrawable(mContext, R.drawable.ic_history_marker_normal);
        }
    }

    /**
     * One row stands in for a null or empty list. For example, three items give 3 rows for VIP
     * users and 4 otherwise, the extra row being the trailing bottom row.
     */
    @Override
    public int getItemCount() {
        if (locationLists == null || locationLists.size() == 0) {
            return 1;
        }
        if (isVip) {
            return locationLists.size();
        }
        return locationLists.size() + 1;
    }

    /**
     * Must match getItemCount. For a non-VIP list of three, position 0 is the header, positions 1
     * and 2 are body rows, and position 3, equal to the size, is the bottom row. With VIP every
     * position after 0 is a body row.
     */
    @Override
    public int getItemViewType(int position) {
        if (locationLists == null || locationLists.size() == 0) {
            return ITEM_EMPTY_BODY;
        }
        if (isVip) {
            if (position == 0) {
                return ITEM_HEADER;
            }
            return ITEM_BODY;
        } else {
            if (position == 0) {
                return ITEM_HEADER;
            }
            if (position < locationLists.size()) {
                return ITEM_BODY;
            };
            return ITEM_BOTTOM;
        }
    }

    /**
     * Dispatches on holder class rather than on view type. Body and header rows read locationLists
     * at the position, which getItemViewType keeps below the list size. Listeners are read only
     * when a row is clicked, so the setters must have run by then.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LocationViewHolder) {
            HistoryLocationBean bean = locationLists.get(position);
            LocationViewHolder locationHolder = (LocationViewHolder) holder;
            locationHolder.tvAddress.setText(bean.getPlace());
            LastLocationTimeAdapter adapter = new LastLocationTimeAdapter(bean.getLists());
            locationHolder.rvTime.setAdapter(adapter);
            // Only beans flagged as headers show the month. INVISIBLE rather than GONE keeps the
            // month's space in the layout.
            if (bean.isHeader()) {
                locationHolder.tvMonth.setVisibility(View.VISIBLE);
                locationHolder.tvMonth.setText(com.zenmebex.base_ble.utils.TimeUtils.formatTime(bean.getTimestamp(),mContext.getString(R.string.month_format)));
            } else {
                locationHolder.tvMonth.setVisibility(View.INVISIBLE);
            }
            locationHolder.itemView.setOnClickListener(view -> mListener.onLocationClick(position, bean));

            // A locationState of 2 gives the selected marker; any other value gives the plain one,
            // with none of the colour and size choices the header row makes.
            if(bean.getLocationState()==2){
                locationHolder.ivMarker.setImageDrawable(getMarkerDrawable(STATE_SELECTED));
            }else{
                locationHolder.ivMarker.setImageDrawable(getMarkerDrawable(STATE_NORMAL));
            }
        } else if (holder instanceof BottomHolder) {
            BottomHolder bottomHolder = (BottomHolder) holder;
            bottomHolder.itemView.setOnClickListener(view -> mBottomListener.onBottomClick());
        } else if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder headerHolder = (HeaderViewHolder) holder;
            headerHolder.itemView.setOnClickListener(view -> mListener.onLocationClick(position,locationLists.get(position)));
            LastLocationTimeAdapter adapter = new LastLocationTimeAdapter(locationLists.get(position).getLists());
            headerHolder.rvTime.setAdapter(adapter);
            // The header's month comes from the current time, not from the bean's timestamp as in
            // body rows.
            headerHolder.tvMonth.setText(com.zenmebex.base_ble.utils.TimeUtils.formatTime(System.currentTimeMillis(),mContext.getString(R.string.month_format)));
            headerHolder.tvAddress.setText(locationLists.get(position).getPlace());
            //Green
            if (locationLists.get(position).getStatus()==1){
                // Green branch, taken when status is 1: locationState 2 picks the selected marker,
                // 1 the small marker, and anything else the big one. The red branch mirrors this
                // for any other status, so status 0 with locationState 1 gives STATE_RED_SMALL.
                if(locationLists.get(position).getLocationState()==2){
                    headerHolder.ivMarker.setImageDrawable(getMarkerDrawable(STATE_SELECTED));
                }else if (locationLists.get(position).getLocationState()==1){
                    headerHolder.ivMarker.setImageDrawable(getMarkerDrawable(STATE_GREEN_SMALL));
                }else {
                    headerHolder.ivMarker.setImageDrawable(getMarkerDrawable(STATE_GREEN_BIG));
                }
            }else {
                //Red
                if (locationLists.get(position).getLocationState()==2){
                    headerHolder.ivMarker.setImageDrawable(getMarkerDrawable(STATE_SELECTED));
                }else if (locationLists.get(position).getLocationState()==1){
                    headerHolder.ivMarker.setImageDrawable(getMarkerDrawable(STATE_RED_SMALL));
                }else {
                    headerHolder.ivMarker.setImageDrawable(getMarkerDrawable(STATE_RED_BIG));
                }
            }

        } else {
            // onCreateViewHolder only creates four holder classes, so the remaining case is the
            // empty row.
            EmptyViewHolder emptyHolder = (EmptyViewHolder) holder;
            emptyHolder.tvMonth.setText(com.zenmebex.base_ble.utils.TimeUtils.formatTime(System.currentTimeMillis(),mContext.getString(R.string.month_format)));
            // The empty row fires the same listener as the bottom row, and VIP users, who have no
            // bottom row, get no history button here either.
            emptyHolder.itemView.setOnClickListener(view -> mBottomListener.onBottomClick());
            emptyHolder.btn_history.setVisibility(isVip?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Views are inflated without attaching to parent, since RecyclerView adds them itself. Any
     * type other than body, empty or header, which from getItemViewType can only be ITEM_BOTTOM,
     * gets the bottom layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == ITEM_BODY) {
            return new LocationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_location_history_body, parent, false));
        } else if (viewType == ITEM_EMPTY_BODY) {
            return new EmptyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_location_history_empty, parent, false));
        } else if (viewType == ITEM_HEADER) {
            return new HeaderViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_location_history_header, parent, false));
        } else {
            return new BottomHolder(LayoutInflater.from(mContext).inflate(R.layout.item_location_history_bottom, parent, false));
        }
    }

    /**
     * Swaps the list reference and redraws every row; passing null or an empty list falls back to
     * the single empty row.
     */
    public void refreshLocationList(List<HistoryLocationBean> locationLists) {
        this.locationLists = locationLists;
        notifyDataSetChanged();
    }

    public void setOnBottomClick(OnBottomClick mBottomListener) {
        this.mBottomListener = mBottomListener;
    }

    public void setOnLocationClick(OnLocationClick mListener) {
        this.mListener = mListener;
    }

    /**
     * Fired by both the trailing bottom row and the empty row.
     */
    public interface OnBottomClick {
        void onBottomClick();
    }

    public interface OnLocationClick {
        void onLocationClick(int position, HistoryLocationBean bean);
    }

    /**
     * Binds no views; its row only carries the click listener set in onBindViewHolder.
     */
    static class BottomHolder extends RecyclerView.ViewHolder {

        BottomHolder(@NonNull View view) {
            super(view);
        }

    }

    /**
     * ButterKnife.bind fills these fields through the matching _ViewBinding class, so they stay
     * non-private and the layout needs all four ids.
     */
    static class LocationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_time)
        RecyclerView rvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.iv_marker)
        ImageView ivMarker;

        LocationViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Used for the empty row; btn_history is bound as a TextView.
     */
    static class EmptyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_marker)
        ImageView ivMarker;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.btn_history)
        TextView btn_history;

        EmptyViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rv_time)
        RecyclerView rvTime;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.iv_marker)
        ImageView ivMarker;
        HeaderViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
