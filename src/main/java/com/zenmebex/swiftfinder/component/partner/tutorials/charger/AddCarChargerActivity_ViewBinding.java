/*
 * Connects AddCarChargerActivity's image and name fields and its four click handlers to views
 * found under a root view, and undoes all of it in unbind. Each clickable view is kept in a field
 * so unbind can remove its listener.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.charger;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.ClearEditText;

public class AddCarChargerActivity_ViewBinding implements Unbinder {
    private AddCarChargerActivity target;

    private View view7f090684;
    private View view7f09058f;
    private View view7f090640;
    private View view7f090663;

    @UiThread
    public AddCarChargerActivity_ViewBinding(AddCarChargerActivity target) {
        // With only the activity given, the window's decor view is the root searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddCarChargerActivity_ViewBinding(final AddCarChargerActivity target, View source) {
        this.target = target;

        View view;
        // The Required lookups throw if the id is missing, using the quoted description in the
        // message, so a layout without these views fails at bind time.
        target.ivTagImage = Utils.findRequiredViewAsType(source, R.id.iv_tag_image, "field 'ivTagImage'", ImageView.class);
        target.cetObjectName = Utils.findRequiredViewAsType(source, R.id.cet_object_name, "field 'cetObjectName'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_skip, "method 'skipClick'");
        // Kept so unbind can remove this listener.
        view7f090684 = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run a
        // handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skipClick();
            }
        });
        // The camera, library and save views follow the same find, store and attach pattern as the
        // skip view.
        view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onCameraClick'");
        view7f09058f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCameraClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_phone_library, "method 'onPhoneLibraryClick'");
        view7f090640 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPhoneLibraryClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.pdb_save, "method 'saveClick'");
        view7f090663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.saveClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddCarChargerActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so this binding no longer holds the activity.
        this.target = null;

        target.ivTagImage = null;
        target.cetObjectName = null;

        // Removing each listener drops the anonymous class's reference to the activity.
        view7f090684.setOnClickListener(null);
        view7f090684 = null;
        view7f09058f.setOnClickListener(null);
        view7f09058f = null;
        view7f090640.setOnClickListener(null);
        view7f090640 = null;
        view7f090663.setOnClickListener(null);
        view7f090663 = null;
    }
}
