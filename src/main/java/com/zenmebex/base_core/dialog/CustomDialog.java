/*
 * Builds and shows an Android dialog whose content comes from a layout resource or a ready-made
 * view. DialogBuilder stores every setting in a DialogParams. create() makes the dialog, which
 * wraps its window in a DialogController. The params then supply the content, fill child views by
 * id and size the window, and the cancel, dismiss and key listeners are set last. Once the dialog
 * exists, its own view setters forward to the controller and change the live views directly.
 */
package com.zenmebex.base_core.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.zenmebex.base_core.R;

public class CustomDialog extends Dialog {

    /**
     * Created in the constructor, but its view holder is assigned only by DialogParams.apply
     * during DialogBuilder.create. The view setters in this class therefore need a dialog made by
     * the builder.
     */
    private DialogController controller;

    private <T extends View> T findView(int id) {
        return controller.findView(id);
    }

    public void setImageResource(int viewId, int resId) {
        controller.setImageResource(viewId, resId);
    }

    public void setImageUrl(int viewId, String url) {
        controller.setImageUrl(viewId, url);
    }

    public void setOnClickListener(int viewId, View.OnClickListener l) {
        controller.setOnClickListener(viewId, l);
    }

    public void setText(int viewId, CharSequence text) {
        controller.setText(viewId, text);
    }

    public void setTextColor(int viewId, int color) {
        controller.setTextColor(viewId, color);
    }

    public void hide(int viewId) {
        controller.hide(viewId);
    }

    public CustomDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        controller = new DialogController(this, getWindow());
    }

    /**
     * Static accessor the builder uses to hand this dialog's controller to DialogParams.apply.
     */
    static DialogController getController(CustomDialog dialog) {
        return dialog.controller;
    }

    public static class DialogBuilder {
        private final DialogController.DialogParams params;

        public DialogBuilder(Context context) {
            // Falls back to the library's R.style.dialog theme when no theme is given.
            this(context, R.style.dialog);
        }

        public DialogBuilder(Context context, int themeResId) {
            params = new DialogController.DialogParams(context, themeResId);
        }

        public DialogBuilder useScaleAnimation() {
            this.params.animRes = R.style.dialog_scale_anim;
            return this;
        }

        /**
         * Each call makes a new dialog from the current params. apply throws
         * IllegalArgumentException when neither a layout nor a custom view was set, so no
         * listeners are attached in that case.
         */
        public CustomDialog create() {
            final CustomDialog dialog = new CustomDialog(params.context, params.themeResId);
            this.params.apply(CustomDialog.getController(dialog));
            dialog.setCancelable(this.params.cancelable);
            // Outside-touch cancelling is switched on only for cancelable dialogs; a
            // non-cancelable dialog is not changed here.
            if (params.cancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(this.params.onCancelListener);
            dialog.setOnDismissListener(this.params.onDismissListener);
            // A null key listener is skipped, while the cancel and dismiss listeners are set even
            // when they are null.
            if (this.params.onKeyListener != null) {
                dialog.setOnKeyListener(this.params.onKeyListener);
            }
            return dialog;
        }

        /**
         * Always anchors the window at the bottom. The slide animation replaces animRes only when
         * isAnimation is true; otherwise any animation set earlier stays.
         */
        public DialogBuilder fromBottom(boolean isAnimation) {

            if (isAnimation) {
                this.params.animRes = R.style.dialog_from_bottom_anim;
            }
            this.params.gravity = Gravity.BOTTOM;
            return this;
        }

        public DialogBuilder fullWidth() {
            this.params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        public DialogBuilder setWindowAnimations(int resId) {
            this.params.animRes = resId;
            return this;
        }

        public DialogBuilder setCancelable(boolean cancelable) {
            this.params.cancelable = cancelable;
            return this;
        }

        /**
         * A layout and a custom view exclude each other: each setter clears the other, so the last
         * call wins. apply checks layoutRes first.
         */
        public DialogBuilder setContentLayout(@LayoutRes int layoutId) {
            this.params.customView = null;
            this.params.layoutRes = layoutId;
            return this;
        }

        public DialogBuilder setCustomView(View customView) {
            this.params.customView = customView;
            this.params.layoutRes = 0;
            return this;
        }

        /**
         * Values are keyed by view id, so a second call with the same id replaces the first. They
         * reach the views only when create runs.
         */
        public DialogBuilder setImageResource(int viewID, @DrawableRes int resId) {
            this.params.imageResources.put(viewID, resId);
            return this;
        }

        public DialogBuilder setImageUrl(int viewID, String url) {
            this.params.imageUrls.put(viewID, url);
            return this;
        }

        public DialogBuilder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            this.params.onCancelListener = listener;
            return this;
        }

        public DialogBuilder setOnClickListener(int viewID, View.OnClickListener clickListener) {
            this.params.clickListeners.put(viewID, clickListener);
            return this;
        }

        public DialogBuilder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            this.params.onDismissListener = listener;
            return this;
        }

        public DialogBuilder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            this.params.onKeyListener = listener;
            return this;
        }

        public DialogBuilder setText(int viewID, CharSequence text) {
            this.params.texts.put(viewID, text);
            return this;
        }

        public DialogBuilder setTextColor(int viewID, @ColorInt int color) {
            this.params.textColors.put(viewID, color);
            return this;
        }

        /**
         * Copied into the window's WindowManager.LayoutParams, so MATCH_PARENT and WRAP_CONTENT
         * work as well as pixel sizes. Overrides the width set by fullWidth, and fullWidth called
         * afterwards overrides this width.
         */
        public DialogBuilder setSize(int width, int height) {
            this.params.width = width;
            this.params.height = height;
            return this;
        }

        /**
         * Shorthand for create() then show(); returns the dialog so the caller can update views or
         * dismiss it later.
         */
        public CustomDialog show() {
            CustomDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
