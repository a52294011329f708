/*
 * Binds EditTagActivity's views and click handlers. The constructor looks each required view up by
 * ID under the source view and assigns it to the activity's fields. It then attaches debounced
 * listeners that call onImageClick, barRightTextClick and barLeftTextClick. unbind() clears those
 * fields and listeners and may run only once.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.ClearEditText;

public class EditTagActivity_ViewBinding implements Unbinder {
    private EditTagActivity target;

    private View tvClickPhotoView;
    private View barRightTextView;
    private View barLeftTextView;

    @UiThread
    public EditTagActivity_ViewBinding(EditTagActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditTagActivity_ViewBinding(final EditTagActivity target, View source) {
        this.target = target;

        // The description string names the field in the error raised when a view is missing or of
        // the wrong type.
        target.ivTagImage = Utils.findRequiredViewAsType(source, R.id.iv_tag_image, "field 'ivTagImage'", ImageView.class);
        target.btnFinish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btnFinish'", Button.class);
        target.rvTagName = Utils.findRequiredViewAsType(source, R.id.rv_tag_name, "field 'rvTagName'", RecyclerView.class);
        target.cetObjectName = Utils.findRequiredViewAsType(source, R.id.cet_object_name, "field 'cetObjectName'", ClearEditText.class);
        View view;
        // The clickable views are also kept in fields of their own so unbind can detach their
        // listeners.
        view = Utils.findRequiredView(source, R.id.tv_click_photo, "field 'tvClickPhoto' and method 'onImageClick'");
        target.tvClickPhoto = Utils.castView(view, R.id.tv_click_photo, "field 'tvClickPhoto'", TextView.class);
        tvClickPhotoView = view;
        // DebouncingOnClickListener drops a repeat click that arrives before the previous one is
        // handled, so a double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bar_right_text, "field 'barRightText' and method 'barRightTextClick'");
        target.barRightText = Utils.castView(view, R.id.bar_right_text, "field 'barRightText'", TextView.class);
        barRightTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.barRightTextClick();
            }
        });
        // bar_left_text is bound only for its click method and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.bar_left_text, "method 'barLeftTextClick'");
        barLeftTextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.barLeftTextClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        EditTagActivity target = this.target;
        // A second call to unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTagImage = null;
        target.btnFinish = null;
        target.rvTagName = null;
        target.cetObjectName = null;
        target.tvClickPhoto = null;
        target.barRightText = null;

        tvClickPhotoView.setOnClickListener(null);
        tvClickPhotoView = null;
        barRightTextView.setOnClickListener(null);
        barRightTextView = null;
        barLeftTextView.setOnClickListener(null);
        barLeftTextView = null;
    }
}
