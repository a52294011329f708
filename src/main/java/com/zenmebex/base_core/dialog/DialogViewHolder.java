/*
 * Holds the dialog's content view and sets images, text, colors, click listeners and visibility on
 * its children by view id. Every setter finds its target through findView, which caches each child
 * it finds in a weak reference under its id. When an id is not found, a setter does nothing.
 */
package com.zenmebex.base_core.dialog;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

class DialogViewHolder {
    private View view = null;
    /**
     * Set only by the inflating constructor. It stays null for a custom view, in which case Glide
     * uses the image view's own context.
     */
    private Context context;

    public View getView() {
        return view;
    }

    private SparseArray<WeakReference<View>> viewCache = new SparseArray<>();

    public DialogViewHolder(Context context, int layoutId) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(layoutId, null);
    }

    public DialogViewHolder() {
    }

    /**
     * The cast is unchecked: the caller's target type decides it, and a view of the wrong type
     * throws ClassCastException at the call site. Ids that are not found are not cached, so they
     * are searched again on the next call.
     */
    public <T extends View> T findView(int viewId) {
        Reference<View> viewRef;
        View view;

        if ((viewRef = viewCache.get(viewId)) != null) {
            return (T) viewRef.get();
        }

        view = this.view.findViewById(viewId);
        if (view != null) {
            viewRef = new WeakReference<>(view);
            viewCache.put(viewId, (WeakReference<View>) viewRef);
        }

        return (T) view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public void setImageResource(int viewId, @DrawableRes Integer resId) {
        ImageView imageView = findView(viewId);
        if (imageView != null) {
            imageView.setImageResource(resId);
        }
    }

    public void setImageUrl(int viewId, String url) {
        ImageView imageView = findView(viewId);
        if (imageView != null) {
            // Glide loads the url asynchronously and sets the image on the view when loading
            // completes.
            Glide.with(context != null ? context : imageView.getContext()).load(url).into(imageView);
        }
    }

    public void setOnClickListener(int viewId, View.OnClickListener l) {
        View view = findView(viewId);
        if (view != null) {
            view.setOnClickListener(l);
        }
    }

    public void setText(int viewId, CharSequence text) {
        TextView textView = findView(viewId);
        if (textView != null) {
            textView.setText(text);
        }
    }

    public void setTextColor(int viewId, @ColorInt Integer color) {
        TextView textView = findView(viewId);
        if (textView != null) {
            textView.setTextColor(color);
        }
    }

    public void hide(int viewId) {
        View view = findView(viewId);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

}
