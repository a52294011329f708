/*
 * Connects EditWirelessChargerActivity's annotated fields and click handlers to views under a root
 * view. It fills ivTagImage, btnFinish, cetObjectName and tvClickPhoto, and sends debounced taps
 * on the finish button, the photo text and the left bar button to finishAddSmartWirelessCharger,
 * onImageClick and barLeftTextClick. Every lookup is required, so each id must exist in the
 * layout. unbind reverses each step once; calling it again throws.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.ClearEditText;

public class EditWirelessChargerActivity_ViewBinding implements Unbinder {
    private EditWirelessChargerActivity target;

    private View btnFinishView;
    private View tvClickPhotoView;
    private View barLeftView;

    @UiThread
    public EditWirelessChargerActivity_ViewBinding(EditWirelessChargerActivity target) {
        // With no root given, the window's decor view is searched, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditWirelessChargerActivity_ViewBinding(final EditWirelessChargerActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws, naming the field, when the id is missing or the view has the
        // wrong type, so binding fails early instead of leaving a null field.
        target.ivTagImage = Utils.findRequiredViewAsType(source, R.id.iv_tag_image, "field 'ivTagImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_finish, "field 'btnFinish' and method 'finishAddSmartWirelessCharger'");
        target.btnFinish = Utils.castView(view, R.id.btn_finish, "field 'btnFinish'", Button.class);
        btnFinishView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks, so one tap starts the finish
        // flow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.finishAddSmartWirelessCharger();
            }
        });
        target.cetObjectName = Utils.findRequiredViewAsType(source, R.id.cet_object_name, "field 'cetObjectName'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_click_photo, "field 'tvClickPhoto' and method 'onImageClick'");
        target.tvClickPhoto = Utils.castView(view, R.id.tv_click_photo, "field 'tvClickPhoto'", TextView.class);
        tvClickPhotoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onImageClick();
            }
        });
        // The left bar button has no field in the activity; its view is kept here only so unbind
        // can remove the listener.
        view = Utils.findRequiredView(source, R.id.btn_bar_left, "method 'barLeftTextClick'");
        barLeftView = view;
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
        EditWirelessChargerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity must not touch the bound views, since every field is null and no
        // listener remains.
        target.ivTagImage = null;
        target.btnFinish = null;
        target.cetObjectName = null;
        target.tvClickPhoto = null;

        btnFinishView.setOnClickListener(null);
        btnFinishView = null;
        tvClickPhotoView.setOnClickListener(null);
        tvClickPhotoView = null;
        barLeftView.setOnClickListener(null);
        barLeftView = null;
    }
}
