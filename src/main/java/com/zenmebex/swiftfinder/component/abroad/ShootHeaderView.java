/*
 * Shows a header with two tabs and a row of range labels, and reports each choice to one listener
 * as a time value and a sort mode. Tab 0 shows the row of three labels and reports (0, 0). Tab 1
 * hides the row, shows the one-year label and reports (3, 1). Clicking one of the three labels
 * turns it white, grays the other two and reports its index 0, 1 or 2 with sort mode 0. Every
 * constructor ends in initView, which inflates the layout into this frame and binds the views.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenmebex.swiftfinder.R;

public class ShootHeaderView extends FrameLayout {
    private static final String TAG = "ShootHeaderView";
    @BindView(R.id.tabs)
    TabLayout tablayout;
    private Context mContext;
    @BindView(R.id.tv_shoot_last)
    TextView tv1;
    @BindView(R.id.tv_shoot_last2)
    TextView tv2;
    @BindView(R.id.tv_shoot_last3)
    TextView tv3;
    @BindView(R.id.ll_)
    LinearLayout ll;
    @BindView(R.id.tv_shoot_one_year)
    TextView tv4;//only for 1 year
    /**
     * Called with no null check from the tab listener and from every click handler, so it must be
     * set before the user can touch the header.
     */
    private OnTimeSelectListener mListener;
    private void initView(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.shot_header, this, true);
        ButterKnife.bind(this, view);
        // The tab layout's first child is the row that holds one view per tab; each tab view gets
        // a 50 px right margin.
        for (int i = 0; i < tablayout.getTabCount(); i++) {
            View tab = ((ViewGroup)tablayout.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
            p.setMargins(0, 0, 50, 0);
            tab.requestLayout();
        }
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
               // Positions other than 0 and 1 report nothing. Going back to tab 0 always resets
               // the highlight to the first label and asks again for range 0.
               if (tab.getPosition() == 0){
                   ll.setVisibility(VISIBLE);
                   tv4.setVisibility(GONE);
                   setTextColor(tv1,true);
                   setTextColor(tv2,false);
                   setTextColor(tv3,false);
                   mListener.onTimeSelectListener(0,0);
               }else if (tab.getPosition() == 1){
                   ll.setVisibility(GONE);
                   tv4.setVisibility(VISIBLE);
                   //sort by time query
                   mListener.onTimeSelectListener(3,1);
               }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void setTextColor(TextView tv, boolean yes) {
        // White marks the selected label, and gray marks the others.
        tv.setTextColor(yes ? ContextCompat.getColor(mContext, R.color.white) : ContextCompat.getColor(mContext, R.color.color_gray_60));
    }

    public ShootHeaderView(@NonNull Context context) {
        this(context, null);
    }

    public ShootHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShootHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // inflate with attachToRoot true has already added the layout as a child of this frame, so
        // binding against the returned view finds its ids.
        initView(context);
    }

    @OnClick(R.id.tv_shoot_last)
    public void lastClick() {
        setTextColor(tv1, true);
        setTextColor(tv2, false);
        setTextColor(tv3, false);
        mListener.onTimeSelectListener(0, 0);
    }

    @OnClick(R.id.tv_shoot_last2)
    public void lastTwoClick() {
        setTextColor(tv1, false);
        setTextColor(tv2, true);
        setTextColor(tv3, false);
        mListener.onTimeSelectListener(1, 0);
    }

    @OnClick(R.id.tv_shoot_last3)
    public void lastThreeClick() {
        setTextColor(tv1, false);
        setTextColor(tv2, false);
        setTextColor(tv3, true);
        mListener.onTimeSelectListener(2, 0);
    }


    /**
     * Reports the same (3, 1) as selecting tab 1, and changes no label colors.
     */
    @OnClick(R.id.tv_shoot_one_year)
    public void lastOneYearClick() {
        mListener.onTimeSelectListener(3,1);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener listener) {
        mListener = listener;
    }

    public interface OnTimeSelectListener {
        //when time = 3 , sortMode must be 1 ..
        void onTimeSelectListener(int time, int sortMode);
    }
}
