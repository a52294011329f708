/*
 * Scrolls the list continuously by posting a task every 16 ms that scrolls 2 px on each axis and
 * then posts itself again. The chain runs while isPolling and shouldResume are both true.
 * stopPolling clears isPolling and removes the queued task, which ends the chain. Touch handling
 * pauses scrolling when a finger goes down and restarts it when the gesture ends, once
 * startPolling has been called.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class AutoPollRecyclerView extends RecyclerView {
    //轮询的间隔（毫秒）
    private static final long pollIntervalMs = 16L;
    /**
     * The same instance is posted and removed, so removeCallbacks in stopPolling can find and
     * cancel the queued step.
     */
    PollRunnable pollTask = new PollRunnable(this);//轮询要执行的runnable
    private boolean isPolling;
    private boolean shouldResume;
    public AutoPollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void startPolling() {
        // Stopping first removes any queued step, so a repeated start still leaves only one chain
        // of posts running.
        if (isPolling) {
            stopPolling();
        }

        shouldResume = true;
        isPolling = true;
        postDelayed(pollTask, pollIntervalMs);
    }

    //结束自动轮询
    public void stopPolling() {
        isPolling = false;
        removeCallbacks(pollTask);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN://按下
                // Pausing on press keeps the automatic scroll from moving the list under the
                // user's finger while they drag.
                if (isPolling) { //如果正在轮询，则点击时让轮询停止
                    stopPolling();
                }
                break;

            case MotionEvent.ACTION_UP: //抬起
            case MotionEvent.ACTION_CANCEL://取消
            case MotionEvent.ACTION_OUTSIDE://在视图外
                // shouldResume is set only by startPolling, so lifting a finger restarts scrolling
                // only on a list that was already started.
                if (shouldResume) {
                    startPolling();
                }
                break;
        }

        // Every event still reaches RecyclerView, so manual scrolling and flinging work as usual.
        return super.onTouchEvent(e);
    }

    //执行轮询时的逻辑
    static class PollRunnable implements Runnable {
        //持有弱引用 保证AutoPollRecyclerView能够成功回收
        private final WeakReference<AutoPollRecyclerView> viewRef;

        public PollRunnable(AutoPollRecyclerView view) {
            viewRef = new WeakReference<>(view);
        }

        @Override
        public void run() {
            AutoPollRecyclerView view = viewRef.get();

            if (view != null && isPolling(view) && shouldResume(view)) { //如果还被引用，没有被回收
                // At one step per 16 ms this is 1000 / 16 × 2 = 125 px per second on each axis.
                view.scrollBy(2, 2);
                view.postDelayed(view.pollTask, pollIntervalMs);
            }
        }
    }

    static boolean isPolling(AutoPollRecyclerView view) {
        return view.isPolling;
    }

    static boolean shouldResume(AutoPollRecyclerView view) {
        return view.shouldResume;
    }
}
