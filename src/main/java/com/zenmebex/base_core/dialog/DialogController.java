/*
 * Links one CustomDialog and its Window to the view holder wrapping the dialog's content. The
 * controller's setters forward by view id to that holder, which is assigned only when
 * DialogParams.apply runs. DialogParams is the builder's mutable record of window settings,
 * listeners and per-view values in SparseArrays. apply turns that record into a content view, view
 * updates and window attributes in a single pass.
 */
package com.zenmebex.base_core.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class DialogController {
    private CustomDialog dialog;
    private Window window;
    /**
     * Null until setViewHolder is called; every forwarding method below dereferences it, so they
     * work only after apply.
     */
    private DialogViewHolder viewHolder;

    public CustomDialog getDialog() {
        return dialog;
    }

    public <T extends View> T findView(int id) {
        return viewHolder.findView(id);
    }

    public Window getWindow() {
        return window;
    }

    public void setViewHolder(DialogViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public DialogController(CustomDialog dialog, Window window) {
        this.dialog = dialog;
        this.window = window;
    }

    public void setImageResource(int viewId, int resId) {
        viewHolder.setImageResource(viewId, resId);
    }

    public void setImageUrl(int viewId, String url) {
        viewHolder.setImageUrl(viewId, url);
    }

    public void setOnClickListener(int viewId, View.OnClickListener l) {
        viewHolder.setOnClickListener(viewId, l);
    }

    public void setText(int viewId, CharSequence text) {
        viewHolder.setText(viewId, text);
    }

    public void hide(int viewId) {
        viewHolder.hide(viewId);
    }

    public void setTextColor(int viewId, int color) {
        viewHolder.setTextColor(viewId, color);
    }

    public static class DialogParams {
        public Context context;
        public int themeResId;
        /**
         * The defaults give a cancelable, centered, wrap-content window. An animRes of 0 means
         * apply leaves the window's animation as the theme set it.
         */
        public boolean cancelable = true;
        public DialogInterface.OnCancelListener onCancelListener;
        public DialogInterface.OnDismissListener onDismissListener;
        public DialogInterface.OnKeyListener onKeyListener;

        public int gravity = Gravity.CENTER;
        public int width = WindowManager.LayoutParams.WRAP_CONTENT;
        public int height = WindowManager.LayoutParams.WRAP_CONTENT;
        public int animRes = 0;


        /**
         * 0 means no layout. apply prefers this over customView when both are set.
         */
        public int layoutRes;
        public View customView;

        /**
         * Each array is keyed by view id. apply visits them in this order: texts, text colors,
         * image resources, image URLs, click listeners.
         */
        SparseArray<CharSequence> texts = new SparseArray<>();
        public SparseArray<Integer> imageResources = new SparseArray<>();
        public SparseArray<String> imageUrls = new SparseArray<>();
        public SparseArray<Integer> textColors = new SparseArray<>();
        public SparseArray<View.OnClickListener> clickListeners = new SparseArray<>();


        public DialogParams(Context context, int themeResId) {
            this.context = context;
            this.themeResId = themeResId;
        }

        /**
         * The holder is built and set as the dialog's content before any value is applied, because
         * every lookup searches the holder's root view. Values whose ids are not in the content
         * are skipped by the holder's null checks.
         */
        public void apply(DialogController controller) {
            DialogViewHolder viewHolder;
            if (layoutRes != 0) {
                viewHolder = new DialogViewHolder(context, layoutRes);
            } else if (customView != null) {
                viewHolder = new DialogViewHolder();
                viewHolder.setView(customView);
            } else {
                // Reached when neither a layout nor a custom view was given, so the dialog gets no
                // content and the window is left unchanged.
                throw new IllegalArgumentException("you need to use setContentView() before everything you want to do!");
            }

            controller.setViewHolder(viewHolder);
            controller.getDialog().setContentView(viewHolder.getView());

            int textsCount = texts.size();
            if (textsCount > 0) {
                // SparseArray keeps its keys sorted, so the updates run in ascending view-id
                // order.
                for (int i = 0; i < textsCount; i++) {
                    viewHolder.setText(texts.keyAt(i), texts.valueAt(i));
                }
            }

            int colorsCount = textColors.size();
            if (colorsCount > 0) {
                for (int i = 0; i < colorsCount; i++) {
                    viewHolder.setTextColor(textColors.keyAt(i), textColors.valueAt(i));
                }
            }

            int imageResCount = imageResources.size();
            if (imageResCount > 0) {
                for (int i = 0; i < imageResCount; i++) {
                    viewHolder.setImageResource(imageResources.keyAt(i), imageResources.valueAt(i));
                }
            }

            int imageUrlCount = imageUrls.size();
            if (imageUrlCount > 0) {
                for (int i = 0; i < imageUrlCount; i++) {
                    viewHolder.setImageUrl(imageUrls.keyAt(i), imageUrls.valueAt(i));
                }
            }

            int numClickListeners = clickListeners.size();
            if (numClickListeners > 0) {
                for (int i = 0; i < numClickListeners; i++) {
                    viewHolder.setOnClickListener(clickListeners.keyAt(i), clickListeners.valueAt(i));
                }
            }

            // This is the window the dialog constructor passed to the controller.
            Window window = controller.getWindow();
            window.setGravity(gravity);
            if (animRes != 0) {
                window.setWindowAnimations(animRes);
            }
            // Reads the current attributes, changes only width and height, and writes them back so
            // every other attribute keeps its value. For example, after fullWidth() the width
            // becomes MATCH_PARENT and the height stays WRAP_CONTENT.
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = width;
            p.height = height;
            window.setAttributes(p);
        }
    }
}
