/*
 * Stand-in for EasySwipeMenuLayout (com.guanaj.easyswipemenulibrary; not served here): a row whose
 * content slides sideways to uncover a menu. A swipe to the left uncovers the right menu (unless
 * setCanLeftSwipe(false)), a swipe to the right the left menu if there is one. The parts are
 * named by the attributes contentView / leftMenuView / rightMenuView (view ids); without them the
 * first child is the content and the second the right menu.
 */
package com.guanaj.easyswipemenulibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class EasySwipeMenuLayout extends ViewGroup {
    private int contentViewId;
    private int leftMenuViewId;
    private int rightMenuViewId;
    private View contentView;
    private View leftMenuView;
    private View rightMenuView;
    private boolean canLeftSwipe = true;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private ValueAnimator animator;

    public EasySwipeMenuLayout(Context context) {
        this(context, null);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasySwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                String name = attrs.getAttributeName(i);
                if ("contentView".equals(name)) {
                    contentViewId = attrs.getAttributeResourceValue(i, 0);
                } else if ("leftMenuView".equals(name)) {
                    leftMenuViewId = attrs.getAttributeResourceValue(i, 0);
                } else if ("rightMenuView".equals(name)) {
                    rightMenuViewId = attrs.getAttributeResourceValue(i, 0);
                }
            }
        }
    }

    public void setCanLeftSwipe(boolean canLeftSwipe) {
        this.canLeftSwipe = canLeftSwipe;
        if (!canLeftSwipe && getScrollX() > 0) {
            scrollTo(0, 0);
        }
    }

    private void findParts() {
        contentView = contentViewId != 0 ? findViewById(contentViewId) : null;
        leftMenuView = leftMenuViewId != 0 ? findViewById(leftMenuViewId) : null;
        rightMenuView = rightMenuViewId != 0 ? findViewById(rightMenuViewId) : null;
        if (contentView == null && getChildCount() > 0) {
            contentView = getChildAt(0);
        }
        if (rightMenuView == null && rightMenuViewId == 0 && leftMenuViewId == 0 && getChildCount() > 1) {
            rightMenuView = getChildAt(1);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findParts();
        int width = 0;
        int height = 0;
        if (contentView != null) {
            measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
            width = contentView.getMeasuredWidth();
            height = contentView.getMeasuredHeight();
        }
        int menuHeightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (View menu : new View[]{leftMenuView, rightMenuView}) {
            if (menu != null) {
                measureChild(menu, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), menuHeightSpec);
            }
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int height = b - t - getPaddingTop() - getPaddingBottom();
        if (contentView != null) {
            contentView.layout(left, top, left + width, top + height);
        }
        if (rightMenuView != null) {
            rightMenuView.layout(left + width, top, left + width + rightMenuView.getMeasuredWidth(), top + height);
        }
        if (leftMenuView != null) {
            leftMenuView.layout(left - leftMenuView.getMeasuredWidth(), top, left, top + height);
        }
    }

    private int maxScroll() {
        return canLeftSwipe && rightMenuView != null ? rightMenuView.getMeasuredWidth() : 0;
    }

    private int minScroll() {
        return leftMenuView != null ? -leftMenuView.getMeasuredWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = event.getY();
                dragging = false;
                if (animator != null) {
                    animator.cancel();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    getParent().requestDisallowInterceptTouchEvent(true);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                // a tap on the content while a menu is open closes it
                if (getScrollX() != 0 && contentView != null
                        && event.getX() + getScrollX() >= contentView.getLeft()
                        && event.getX() + getScrollX() <= contentView.getRight()) {
                    smoothScrollTo(0);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getX() - downX) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    int target = (int) (getScrollX() + lastX - event.getX());
                    scrollTo(Math.max(minScroll(), Math.min(target, maxScroll())), 0);
                }
                lastX = event.getX();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                int scroll = getScrollX();
                if (scroll > 0) {
                    smoothScrollTo(scroll > maxScroll() / 2 ? maxScroll() : 0);
                } else if (scroll < 0) {
                    smoothScrollTo(scroll < minScroll() / 2 ? minScroll() : 0);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void smoothScrollTo(int x) {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getScrollX(), x);
        animator.setDuration(200);
        animator.addUpdateListener(animation -> scrollTo((int) animation.getAnimatedValue(), 0));
        animator.start();
    }
}
