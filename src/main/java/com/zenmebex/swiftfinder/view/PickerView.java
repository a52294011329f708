/*
 * Draws a vertical, wrap-around list of strings in which the entry at a fixed center slot is
 * largest and most opaque, and lets the user drag it to change that entry. Dragging rotates the
 * items list itself rather than moving selectedIndex. The center slot keeps its index while
 * entries flow through it. On release, a Timer posts ticks every 10 ms to the handler, which eases
 * moveOffset back to zero on the UI thread and then reports the centered string through
 * OnSelectListener. Drawing waits for onMeasure, which derives text sizes and item spacing from
 * the view height.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PickerView extends View {

    public static final String TAG = "PickerView";

    /**
     * SPEED_FACTOR times minTextSize is the vertical gap between neighbouring items, and
     * SPEED_LIMIT is the number of pixels the settle animation removes from moveOffset on each
     * tick.
     */
    public static final float SPEED_FACTOR = 2.8f;
    public static final float SPEED_LIMIT = 2.0f;

    private float maxTextSize = 80;
    private float minTextSize = 40;

    private float maxAlpha = 255;
    private float minAlpha = 120;

    private List<String> items;
    private int selectedIndex;

    private int viewHeight;
    private int viewWidth;
    private int textColor = 0x333333;

    private OnSelectListener onSelectListener;

    private Timer timer;

    private RefreshTask task;

    // text paint
    private Paint paint;

    private float lastTouchY;
    /**
     * Stays within about half an item gap of zero while dragging, because onActionMove rotates the
     * list and subtracts a full gap whenever it crosses that threshold.
     */
    private float moveOffset = 0; // offset distance to center dividing line

    private boolean ready = false;


    /**
     * Built with no Looper argument, so messages run on the thread that constructs the view, and
     * the Timer thread never touches view state directly. From an offset of 65 px, at 2 px per
     * tick, settling takes about 33 ticks, roughly 330 ms.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Inside one step of zero the offset snaps to center; nulling task means ticks still
            // queued after settling cannot notify the listener a second time.
            if (Math.abs(moveOffset) < SPEED_LIMIT) {
                moveOffset = 0;
                if (task != null) {
                    task.cancel();
                    task = null;
                    notifySelected();// update selection item
                }
            } else {

                // offset divided by its absolute value is its sign, so this moves one SPEED_LIMIT
                // step toward zero from either side.
                moveOffset -= moveOffset / Math.abs(moveOffset) * SPEED_LIMIT;
            }

            invalidate();
        }

        ;
    };


    /**
     * Constructor
     */
    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor
     */
    public PickerView(Context context) {
        super(context);
        init();
    }

    /**
     * Touch Event
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onActionDown(event);
                break;
            case MotionEvent.ACTION_MOVE:
                onActionMove(event);
                break;
            case MotionEvent.ACTION_UP:
                onActionUp(event);
                break;
        }

        // Returning true claims the gesture so MOVE and UP events keep arriving after DOWN.
        return true;
    }

    ;

    /**
     * Measure view size
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        viewHeight = getMeasuredHeight();
        viewWidth = getMeasuredWidth();
        // calculate text size
        maxTextSize = viewHeight / 4.0f;
        minTextSize = maxTextSize / 2f;
        // onDraw waits for this flag because positions use viewHeight and viewWidth, which are 0
        // until the first measure.
        ready = true;
        invalidate();

    }

    /**
     * draw text item to view
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (ready) {
            drawItems(canvas);
        }
    }


    /**
     * On touch down
     */
    private void onActionDown(MotionEvent event) {

        // A new touch stops any settle animation so the finger takes over from the current offset.
        if (task != null) {
            task.cancel();
            task = null;
        }

        lastTouchY = event.getY();
        // Keeps a scrolling parent from taking the drag while the finger is down; onActionUp hands
        // interception back.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    /**
     * On touch move
     */
    private void onActionMove(MotionEvent event) {

        moveOffset += (event.getY() - lastTouchY);

        // Example with a 140 px gap: dragging down to an offset of 75 passes the 70 px threshold.
        // The previous item rotates into the center and the offset becomes 75 - 140 = -65, so the
        // picture stays continuous.
        if (moveOffset > (SPEED_FACTOR * minTextSize) / 2) {
            moveToPrevItem();
            moveOffset -= (SPEED_FACTOR * minTextSize);
        } else if (moveOffset < (-(SPEED_FACTOR * minTextSize) / 2)) {
            moveToNextItem();
            moveOffset += (SPEED_FACTOR * minTextSize);
        }

        lastTouchY = event.getY();

        invalidate();
    }

    /**
     * On touch release
     */
    private void onActionUp(MotionEvent event) {
        // A release with practically no offset has nothing to settle and no new selection to
        // report.
        if (Math.abs(moveOffset) < 0.0001) {
            moveOffset = 0;
            return;
        }

        if (task != null) {
            task.cancel();
            task = null;
        }

        // The Timer is reused across releases, but the task is replaced because a TimerTask can be
        // scheduled only once.
        task = new RefreshTask(handler);
        if (timer == null) {
            timer = new Timer();
        }
        timer.schedule(task, 0, 10);

        getParent().requestDisallowInterceptTouchEvent(false);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resume a settle animation that was running when the view was detached.
        if (task != null && timer == null) {
            task = new RefreshTask(handler);
            timer = new Timer();
            timer.schedule(task, 0, 10);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Draw all items
     */
    private void drawItems(Canvas canvas) {

        // for selected item
        float scale = computeScale(viewHeight / 4f, moveOffset);
        // Size and alpha are interpolated linearly by scale, so an item exactly at the center
        // draws at maxTextSize and alpha 255.
        float size = (maxTextSize - minTextSize) * scale + minTextSize;
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + moveOffset);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        // Subtracting the midpoint of top and bottom centers the glyphs vertically on y instead of
        // placing their baseline there.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        canvas.drawText(items.get(selectedIndex), x, baseline, paint);

        // for prev items
        for (int idx = 1; (selectedIndex - idx) >= 0; idx++) {
            drawItem(canvas, idx, -1);
        }

        // for next items
        for (int idx = 1; (selectedIndex + idx) < items.size(); idx++) {
            drawItem(canvas, idx, +1);
        }

    }

    /**
     * Draw single item
     *
     * @param dt     step direction, -1 for previous items and 1 for next items
     */
    private void drawItem(Canvas canvas, int index, int dt) {

        // distance from the center line
        float step = SPEED_FACTOR * minTextSize * index;
        // Adding dt * moveOffset gives the item's distance from the center after the drag. With an
        // offset of +20, the item above sits 140 - 20 = 120 px up and the item below 140 + 20 =
        // 160 px down, so the whole column moves 20 px down.
        step = step + dt * moveOffset;

        // With range 100 and a 140 px gap, resting neighbours get 1 - 1.4², which is clamped to 0.
        // Only text within 100 px of the center grows past minTextSize.
        float scale = computeScale(viewHeight / 4f, step);
        float size = (maxTextSize - minTextSize) * scale + minTextSize;// text size
        paint.setTextSize(size);
        paint.setAlpha((int) ((maxAlpha - minAlpha) * scale + minAlpha));

        float x = (float) (viewWidth / 2.0);
        float y = (float) (viewHeight / 2.0 + dt * step);

        Paint.FontMetricsInt fmi = paint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        canvas.drawText(items.get(selectedIndex + dt * index), x, baseline, paint);

        return;
    }

    /**
     * Init
     */
    private void init() {
        // Drawing after measure reads items at selectedIndex, so setData with a non-empty list is
        // needed before the view is shown.
        items = new ArrayList<>();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);

        paint.setColor(textColor);
    }

    /**
     * Move to next item
     */
    private void moveToNextItem() {
        // Moving the head to the tail shifts every entry one slot forward, so the item just after
        // the center slot becomes centered and the list wraps instead of stopping at its end.
        String firstItem = items.get(0);
        items.remove(0);
        items.add(firstItem);
        return;
    }

    /**
     * Move to prev item
     */
    private void moveToPrevItem() {

        // The reverse rotation: the tail wraps to the front and the item just before the center
        // slot moves into it.
        String tail = items.get(items.size() - 1);
        items.remove(items.size() - 1);
        items.add(0, tail);
        return;
    }

    /**
     * Get item scale
     */
    private float computeScale(float range, float step) {

        // Example with range 100: a step of 50 gives 1 - 0.25 = 0.75, and a step of 120 gives 1 -
        // 1.44, which is clamped to 0.
        float ratio = step / range;
        ratio = (float) (1.0 - Math.pow(ratio, 2.0));
        return ratio < 0 ? 0 : ratio;
    }

    /**
     * Notify selection item
     */
    private void notifySelected() {
        if (onSelectListener != null)
            onSelectListener.onSelect(items.get(selectedIndex));
        return;
    }

    /**
     * Set data
     */
    public void setData(List<String> items) {
        // The list is kept by reference, so later drags and setSelected rotate the caller's list
        // in place.
        this.items = items;
        // The center slot is the middle index: 2 for five items, and also 2 for four.
        selectedIndex = items.size() / 2;
        invalidate();
        return;
    }

    /**
     * Set select listener
     */
    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Set selection item
     */
    public void setSelected(int selected) {
        // Rotates the list so the entry now at index selected lands in the center slot, without
        // notifying the listener. Example with five items and selected 4: distance is 2 - 4 = -2,
        // so two moveToNextItem calls bring it to index 2 while selectedIndex counts back to 2.
        selectedIndex = selected;
        int distance = (items.size()) / 2 - selectedIndex;

        if (distance < 0) {
            for (int i = 0; i < -distance; i++) {
                moveToNextItem();
                selectedIndex--;
            }
        } else if (distance > 0) {
            for (int i = 0; i < distance; i++) {
                moveToPrevItem();
                selectedIndex++;
            }
        }

        invalidate();
    }

    /**
     * Set selection item
     */
    public void setSelected(String mySelectString) {
        // Selects the first equal entry; when none matches, nothing changes.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).equals(mySelectString)) {
                setSelected(i);
                return;
            }
        }

    }

    /**
     * Callback interface
     */
    public interface OnSelectListener {
        void onSelect(String text);
    }


    /**
     * Refresher for autoScroll
     */
    class RefreshTask extends TimerTask {
        Handler handler;

        public RefreshTask(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void run() {
            // Runs on the Timer's background thread and only posts an empty message, leaving every
            // state change to the handler.
            handler.sendMessage(handler.obtainMessage());
        }


    }

}
