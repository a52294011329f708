/*
 * Finds the recycler view, radio group and six switches in AddPeopleActivity's layout and assigns
 * them to the activity's fields; unbind nulls them again.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class AddPeopleActivity_ViewBinding implements Unbinder {
    private AddPeopleActivity target;

    @UiThread
    public AddPeopleActivity_ViewBinding(AddPeopleActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each lookup throws if its id is missing or the view is not the declared type, naming the
     * field in the message, so the layout must contain all eight views.
     */
    @UiThread
    public AddPeopleActivity_ViewBinding(AddPeopleActivity target, View source) {
        this.target = target;
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.rb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'rb'", RadioGroup.class);
        target.switchSos = Utils.findRequiredViewAsType(source, R.id.switch_sos, "field 'switchSos'", SwitchCompat.class);
        target.switchSendWhenLost = Utils.findRequiredViewAsType(source, R.id.switch_send_when_lost, "field 'switchSendWhenLost'", SwitchCompat.class);
        target.switchSendWhenShoot = Utils.findRequiredViewAsType(source, R.id.switch_send_when_shoot, "field 'switchSendWhenShoot'", SwitchCompat.class);
        target.switchNotification = Utils.findRequiredViewAsType(source, R.id.switch_notification, "field 'switchNotification'", SwitchCompat.class);
        target.switchCurrentLocation = Utils.findRequiredViewAsType(source, R.id.switch_current_location, "field 'switchCurrentLocation'", SwitchCompat.class);
        target.switchSafetyZoneOutsideCurrentLocation = Utils.findRequiredViewAsType(source, R.id.switch_safety_zone_outside_current_location, "field 'switchSafetyZoneOutsideCurrentLocation'", SwitchCompat.class);
    }

    /**
     * Can run only once per binding: target is nulled first, and a second call throws
     * IllegalStateException. Only the activity's fields are cleared, since no listeners were set
     * here.
     */
    @Override
    @CallSuper
    public void unbind() {
        AddPeopleActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.recyclerview = null;
            target.rb = null;
            target.switchSos = null;
            target.switchSendWhenLost = null;
            target.switchSendWhenShoot = null;
            target.switchNotification = null;
            target.switchCurrentLocation = null;
            target.switchSafetyZoneOutsideCurrentLocation = null;
        }
    }
}
