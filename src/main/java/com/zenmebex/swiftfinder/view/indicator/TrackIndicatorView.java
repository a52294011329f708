package com.zenmebex.swiftfinder.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * A scrolling row of tabs from an IndicatorAdapter, tied to a ViewPager: tapping a tab turns the
 * pager, turning the pager highlights its tab and moves the underline with the swipe.
 */
public class TrackIndicatorView extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    private final IndicatorGroupView indicatorGroupView;
    private IndicatorAdapter adapter;
    private ViewPager viewPager;
    private int currentPosition;
    /**
     * Tabs that share the width; 0 lets the tabs' own widths decide.
     */
    private int tabVisibleNums = 0;

    public TrackIndicatorView(@NonNull Context context) {
        this(context, null);
    }

    public TrackIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TrackIndicatorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setHorizontalScrollBarEnabled(false);
        indicatorGroupView = new IndicatorGroupView(context);
        addView(indicatorGroupView);
    }

    public int getTabVisibleNums() {
        return tabVisibleNums;
    }

    public IndicatorAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(IndicatorAdapter adapter, ViewPager viewPager) {
        this.adapter = adapter;
        if (this.viewPager != null) {
            this.viewPager.removeOnPageChangeListener(this);
        }
        this.viewPager = viewPager;
        indicatorGroupView.setTrackIndicatorView(this);
        for (int i = 0; i < adapter.getCount(); i++) {
            View indicatorView = adapter.getView(i, indicatorGroupView);
            final int position = i;
            indicatorView.setOnClickListener(v -> {
                if (this.viewPager != null) {
                    this.viewPager.setCurrentItem(position);
                }
            });
            indicatorGroupView.addIndicatorView(indicatorView);
        }
        currentPosition = viewPager != null ? viewPager.getCurrentItem() : 0;
        if (adapter.getCount() > currentPosition) {
            adapter.highLineIndicator(indicatorGroupView.getIndicatorView(currentPosition), currentPosition);
        }
        if (viewPager != null) {
            viewPager.addOnPageChangeListener(this);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        indicatorGroupView.moveBottomLine(position, positionOffset);
    }

    @Override
    public void onPageSelected(int position) {
        if (adapter == null) {
            return;
        }
        adapter.restoreLineIndicator(indicatorGroupView.getIndicatorView(currentPosition), currentPosition);
        currentPosition = position;
        adapter.highLineIndicator(indicatorGroupView.getIndicatorView(position), position);
        // Keeps the selected tab in the middle of the row where the row is wider than the view.
        int itemWidth = indicatorGroupView.getItemWidth();
        smoothScrollTo(position * itemWidth - (getWidth() - itemWidth) / 2, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
