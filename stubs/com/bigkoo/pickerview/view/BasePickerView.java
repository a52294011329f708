/*
 * Stand-in for Android-PickerView (com.contrarywind / com.bigkoo.pickerview; not served here): shows a picker's content in
 * a dialog, at the bottom of the screen unless it is built as a centred dialog (or given another
 * gravity).
 */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public abstract class BasePickerView {
    protected final Context context;
    private final boolean isDialog;
    private final int gravity;
    private Dialog dialog;

    protected BasePickerView(Context context, boolean isDialog, int gravity) {
        this.context = context;
        this.isDialog = isDialog;
        this.gravity = gravity;
    }

    /** The content shown (built once, on the first show). */
    protected abstract View createContentView();

    public void show() {
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            View content = createContentView();
            content.setBackgroundColor(Color.WHITE);
            dialog.setContentView(content);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setGravity(gravity != 0 ? gravity : isDialog ? Gravity.CENTER : Gravity.BOTTOM);
                window.setLayout(isDialog ? ViewGroup.LayoutParams.WRAP_CONTENT : ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /** A plain top bar: cancel on the left, confirm on the right. */
    protected View createTopBar(int cancelColor, int submitColor, View.OnClickListener onCancel,
                                View.OnClickListener onSubmit) {
        android.widget.RelativeLayout bar = new android.widget.RelativeLayout(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        android.widget.TextView cancel = new android.widget.TextView(context);
        cancel.setText(android.R.string.cancel);
        cancel.setTextColor(cancelColor);
        cancel.setPadding(pad, pad, pad, pad);
        cancel.setOnClickListener(onCancel);
        android.widget.TextView submit = new android.widget.TextView(context);
        submit.setText(android.R.string.ok);
        submit.setTextColor(submitColor);
        submit.setPadding(pad, pad, pad, pad);
        submit.setOnClickListener(onSubmit);
        android.widget.RelativeLayout.LayoutParams left = new android.widget.RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        left.addRule(android.widget.RelativeLayout.ALIGN_PARENT_START);
        android.widget.RelativeLayout.LayoutParams right = new android.widget.RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        right.addRule(android.widget.RelativeLayout.ALIGN_PARENT_END);
        bar.addView(cancel, left);
        bar.addView(submit, right);
        return bar;
    }
}
