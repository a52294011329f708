/*
 * A ListView that measures tall enough to show every row at once, so it never needs to scroll
 * itself.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NoScrollListView extends ListView {
    public NoScrollListView(Context context) {
        super(context);
    }

    public NoScrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //重写onMeasure方法
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec holds its size in 30 bits, so shifting by 2 gives the largest size that
        // fits; with AT_MOST, ListView measures its rows and takes their summed height.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);

        //父类去测量高度
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
