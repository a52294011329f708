/*
 * Finds the required container FrameLayout in AcceptInviteActivity's layout and assigns it to the
 * activity; it throws if the id is absent.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class AcceptInviteActivity_ViewBinding implements Unbinder {
    private AcceptInviteActivity target;

    @UiThread
    public AcceptInviteActivity_ViewBinding(AcceptInviteActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public AcceptInviteActivity_ViewBinding(AcceptInviteActivity target, View source) {
        this.target = target;
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AcceptInviteActivity target = this.target;
        // A null target means unbind already ran, so the second call fails instead of silently
        // passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.container = null;
        }
    }
}
