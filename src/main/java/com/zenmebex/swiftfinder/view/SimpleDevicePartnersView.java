/*
 * Shows partner types in a three-column grid with a toggle button and a text link whose click goes
 * to OnMoreClickListener. It slides its contents between expanded and collapsed positions by
 * animating the view's own scroll offset. setState starts a Scroller animation, which
 * computeScroll then drives frame by frame through scrollTo. Vertical drags are intercepted to
 * switch state. Grid item clicks are mapped back to the list given to setupAdapter before they
 * reach the listener.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmebex.base_model.config.PartnerTypeModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.adapter.PartnerTypeAdapter;
import com.zenmebex.swiftfinder.util.DensityUtil;

import java.util.List;

public class SimpleDevicePartnersView extends LinearLayout {
    public static final boolean COLLAPSED_STATE = false;
    public static final boolean EXPANDED_STATE = true;
    private ImageView toggleButton;
    private RecyclerView recyclerView;
    private PartnerTypeAdapter adapter;
    private Context context;
    /**
     * Starts true, so the first setState(COLLAPSED_STATE) animates, while setState(EXPANDED_STATE)
     * is ignored until a collapse has happened.
     */
    private boolean expanded = EXPANDED_STATE;
    private TextView moreText;
    private List<PartnerTypeModel> partners;
    private OnPartnerItemClickListener itemClickListener;
    private OnMoreClickListener moreClickListener;
    private Scroller scroller;

    public SimpleDevicePartnersView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(context);

        scroller = new Scroller(context);
    }

    public SimpleDevicePartnersView(Context context) {
        this(context, null);
    }


    private void initView(Context context) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.component_simple_device_partners, this, true);
        toggleButton = mainView.findViewById(R.id.iv_toggle_open);
        recyclerView = mainView.findViewById(R.id.default_partner_recycler_view);
        moreText = mainView.findViewById(R.id.tv_view_more_tips);

        toggleButton.setOnClickListener(this::handleToggleClick);
        moreText.setOnClickListener(this::handleMoreClick);
    }

    /**
     * position indexes the same list the adapter was built from; nothing is looked up when no
     * listener is set.
     */
    private void dispatchItemClick(int position) {
        if (itemClickListener != null) {
            PartnerTypeModel type = partners.get(position);
            itemClickListener.onItemClick(type);
        }
    }

    private void handleToggleClick(View view) {
        setState(!expanded);
    }

    private void handleMoreClick(View view) {
        if (moreClickListener != null) {
            moreClickListener.onMoreClick();
        }
    }

    private void collapse() {
        // Example: with a measured height of 400 px and 50 dp equal to 150 px, the target scrollY
        // is -250. That shifts the contents 250 px down, so only their top 150 px stay inside the
        // view. Before the first measure the height is 0 and the target becomes +150.
        int height = getMeasuredHeight();
        int collapeHeight = DensityUtil.dpToPx(context, 50.0F) - height;
        smoothScrollTo(0, collapeHeight);
    }

    private void expand() {
        smoothScrollTo(0, 0);
    }

    private void smoothScrollTo(int x, int y) {
        // dx and dy are taken from the current offset, so a collapse started during an expand
        // animation continues from wherever the contents are now.
        int dx = x - getScrollX();
        int dy = y - getScrollY();
        // The animation lasts 500 ms. invalidate triggers a redraw, and drawing calls
        // computeScroll, which keeps the animation moving.
        scroller.startScroll(getScrollX(), getScrollY(), dx, dy, 500);
        invalidate();
    }

    //判断scroller是否执行完毕：
    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the animation has finished, which ends the chain
        // of postInvalidate redraws at the final offset.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }

    public void setupAdapter(List<PartnerTypeModel> partners) {
        this.partners = partners;
        adapter = new PartnerTypeAdapter(context, partners);
        recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        adapter.setOnItemListener(this::dispatchItemClick);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Holds the Y of the last ACTION_DOWN and is not updated on moves, so each move measures the
     * whole drag from where the finger went down.
     */
    float lastTouchY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        //实现：一拖到底，一拉到列表部分底部
        float deltaY = 0;//获取位移
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                //下滑
                deltaY = ev.getY() - lastTouchY;
                break;
        }
        //在垂直欧方向向下滑动
        if (deltaY > 40) {
            setState(COLLAPSED_STATE);
            return true;
        }
        //在垂直方向向上滑动
        if (deltaY < -10) {
            setState(EXPANDED_STATE);
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public void setOnPartnerItemClickListener(OnPartnerItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Binds a fresh adapter to the given list, so the displayed and clicked items match. This
     * always ends collapsed.
     */
    public void setPartners(List<PartnerTypeModel> partners) {
        setupAdapter(partners);
        setState(COLLAPSED_STATE);
    }

    /**
     * Returns early when the state is unchanged; otherwise it starts the scroll animation first
     * and then records the new state.
     */
    public void setState(boolean state) {
        if (expanded == state) {
            return;
        }
        if (state) {
            expand();
        } else {
            collapse();
        }
        this.expanded = state;
    }

    public void setonMoreClickListener(OnMoreClickListener onMoreClickListener) {
        moreClickListener = onMoreClickListener;
    }

    public interface OnPartnerItemClickListener {
        void onItemClick(PartnerTypeModel partnerTypeModel);
    }

    public interface OnMoreClickListener {
        void onMoreClick();
    }
}
