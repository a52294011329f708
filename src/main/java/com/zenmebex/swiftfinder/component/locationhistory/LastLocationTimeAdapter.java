/*
 * Shows one row per group of PointStateModel points. Each row is labelled with the time period of
 * the group's first point, or with a "first - last" range when the group holds more than one
 * point. The list of groups is fixed at construction, and a null list yields zero rows instead of
 * throwing.
 */
package com.zenmebex.swiftfinder.component.locationhistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.base_model.bean.PointStateModel;
import com.zenmebex.swiftfinder.R;

import java.util.List;

public class LastLocationTimeAdapter extends RecyclerView.Adapter<LastLocationTimeAdapter.TimeViewHolder> {

    private List<List<PointStateModel>> lists;
    private Context mContext;


    public LastLocationTimeAdapter(List<List<PointStateModel>> lists) {
        this.lists= lists;
    }


    @Override
    public int getItemCount() {
        return lists==null?0:lists.size();
    }

    @Override
    public void onBindViewHolder(@NonNull TimeViewHolder holder, int position) {
        List<PointStateModel> data=lists.get(position);

        // Every group needs at least one point, since get(0) throws on an empty list. For example,
        // periods A, B and C give the label "A - C", and B is not shown.
        if (data.size()==1){
            holder.tvTime.setText(data.get(0).getTimePeriod());
        }else {
            holder.tvTime.setText(data.get(0).getTimePeriod() + " - " + data.get(data.size() - 1).getTimePeriod());
        }
    }

    @NonNull
    @Override
    public TimeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the parent on each row creation, so it follows the
        // RecyclerView that hosts the rows.
        mContext = parent.getContext();
        View contentView= LayoutInflater.from(mContext).inflate(R.layout.item_time,parent,false);
        return new TimeViewHolder(contentView);
    }

    static class TimeViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time)
        TextView tvTime;
        TimeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
