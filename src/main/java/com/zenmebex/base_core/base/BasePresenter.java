package com.zenmebex.base_core.base;

import java.lang.ref.WeakReference;

/**
 * Holds the view weakly between attachView and detachView, so a finished screen is not kept alive
 * by a request still running. Callers check isViewAttached before each getView.
 */
public abstract class BasePresenter<V extends BaseView> {
    private WeakReference<V> viewRef;

    public void attachView(V view) {
        viewRef = new WeakReference<>(view);
    }

    public void detachView() {
        if (viewRef != null) {
            viewRef.clear();
            viewRef = null;
        }
    }

    public boolean isViewAttached() {
        return viewRef != null && viewRef.get() != null;
    }

    public V getView() {
        return viewRef == null ? null : viewRef.get();
    }
}
