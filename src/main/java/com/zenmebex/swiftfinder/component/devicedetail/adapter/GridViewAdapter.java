/*
 * Fills a grid with one centred, bold, light-grey text cell for each string in the floors array,
 * so the grid shows exactly floors.length cells.
 */
package com.zenmebex.swiftfinder.component.devicedetail.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;

public class GridViewAdapter extends BaseAdapter {
    private String[] floors;
    private Context mContext;

    public GridViewAdapter(String[] floors, Context context) {
        this.floors = floors;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return floors.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * A new TextView gets the background, a fixed 150 by 80 pixel size and the padding only once.
     * A recycled convertView keeps those settings. Text size, colour, gravity, bold and text are
     * set on every call, so a reused cell always shows the current position's string.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            textView = new TextView(mContext);
            textView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.grid_bg));
            textView.setLayoutParams(new AbsListView.LayoutParams(150, 80));
            textView.setPadding(2, 2, 2, 2);
        } else {
            textView = (TextView) convertView;
        }

        textView.setTextSize(12);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.lightGrayTextColor));
        textView.setGravity(Gravity.CENTER);
        TextPaint tp = textView.getPaint();
        tp.setFakeBoldText(true);
        textView.setText(floors[position]);
        return textView;
    }
}
