/*
 * Binds the views of the PeopleDetailActivity layout to the activity's fields and wires two click
 * handlers, then undoes all of it in unbind. The constructor looks up each view by id under a
 * source view (the window's decor view by default) and casts it to the field's type. It keeps the
 * two clickable views in its own fields so that unbind can detach their listeners. unbind may run
 * only once after construction; a second call throws because target is already null.
 */
package com.zenmebex.swiftfinder.component.family;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.drive.view.StrokeTextView;

public class PeopleDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; unbind sets it to null, and that is how a repeated
     * unbind is detected.
     */
    private PeopleDetailActivity target;

    /**
     * The iv_map view, kept here so that unbind can remove its listener even after the activity's
     * ivMap field has been cleared.
     */
    private View viewIvMap;

    /**
     * The tv_edit view; the activity has no field for it, so this is the only reference used to
     * detach its click listener.
     */
    private View viewTvEdit;

    /**
     * Searches the whole window through the decor view, so the content view must already be set,
     * or every required lookup fails.
     */
    @UiThread
    public PeopleDetailActivity_ViewBinding(PeopleDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PeopleDetailActivity_ViewBinding(final PeopleDetailActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; the description string appears
        // only in the exception thrown when source has no view with this id.
        view = Utils.findRequiredView(source, R.id.iv_map, "field 'ivMap' and method 'onMapClick'");
        // castView throws if the view found is not a RoundedImageView, so the layout element's
        // type must match the field's type.
        target.ivMap = Utils.castView(view, R.id.iv_map, "field 'ivMap'", RoundedImageView.class);
        viewIvMap = view;
        // Each tap on the map image forwards to the activity's onMapClick with no arguments.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onMapClick();
            }
        });
        // The remaining lookups set fields without listeners; each one throws if its id is absent,
        // so the layout must contain every one of these ids.
        target.llNeighborhood = Utils.findRequiredViewAsType(source, R.id.ll_neighborhood, "field 'llNeighborhood'", LinearLayout.class);
        target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
        target.llLocation = Utils.findRequiredViewAsType(source, R.id.ll_location, "field 'llLocation'", LinearLayout.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivBattery = Utils.findRequiredViewAsType(source, R.id.iv_battery, "field 'ivBattery'", ImageView.class);
        target.tvBattery = Utils.findRequiredViewAsType(source, R.id.tv_battery, "field 'tvBattery'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.nhView = Utils.findRequiredViewAsType(source, R.id.nh_view, "field 'nhView'", NhView.class);
        target.tvLocationTime = Utils.findRequiredViewAsType(source, R.id.tv_location_time, "field 'tvLocationTime'", StrokeTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", StrokeTextView.class);
        target.tvSend = Utils.findRequiredViewAsType(source, R.id.tv_send, "field 'tvSend'", TextView.class);
        target.ivReplyStatus = Utils.findRequiredViewAsType(source, R.id.iv_reply_status, "field 'ivReplyStatus'", ImageView.class);
        target.tvLastReplyTime = Utils.findRequiredViewAsType(source, R.id.tv_last_reply_time, "field 'tvLastReplyTime'", TextView.class);
        target.tvSaftyStatus = Utils.findRequiredViewAsType(source, R.id.tv_safty_status, "field 'tvSaftyStatus'", TextView.class);
        target.tvPeopleNoPermission = Utils.findRequiredViewAsType(source, R.id.tv_people_no_permission, "field 'tvPeopleNoPermission'", TextView.class);
        target.rl_say_hi = Utils.findRequiredViewAsType(source, R.id.rl_say_hi, "field 'rl_say_hi'", RelativeLayout.class);
        target.rl_sos = Utils.findRequiredViewAsType(source, R.id.rl_sos, "field 'rl_sos'", RelativeLayout.class);
        target.tv_last_sos_time = Utils.findRequiredViewAsType(source, R.id.tv_last_sos_time, "field 'tv_last_sos_time'", TextView.class);

        target.ll_hazardous_events = Utils.findRequiredViewAsType(source, R.id.ll_hazardous_events, "field 'll_hazardous_events'", LinearLayout.class);

        target.ivGreenZone = Utils.findRequiredViewAsType(source, R.id.iv_green_zone, "field 'ivGreenZone'", ImageView.class);
        target.tvGreenZoneStatus = Utils.findRequiredViewAsType(source, R.id.tv_green_zone_status, "field 'tvGreenZoneStatus'", TextView.class);
        target.tvLastUpdateTime = Utils.findRequiredViewAsType(source, R.id.tv_last_update_time, "field 'tvLastUpdateTime'", TextView.class);
        // The id swipe_refresh fills a field named swipeRefreshLayout, so renaming one does not
        // rename the other.
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // tv_edit is looked up only for its click; the returned view is never assigned to the
        // activity.
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onEditClick'");
        viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onEditClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and the field is nulled before any clearing, so a second
        // call fails at the check instead of clearing twice.
        PeopleDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, so the activity no longer holds this layout's
        // views.
        target.ivMap = null;
        target.llNeighborhood = null;
        target.llTime = null;
        target.llLocation = null;
        target.tvPhone = null;
        target.ivBattery = null;
        target.tvBattery = null;
        target.tvTime = null;
        target.nhView = null;
        target.tvLocationTime = null;
        target.tvAddress = null;
        target.tvSend = null;
        target.ivReplyStatus = null;
        target.tvLastReplyTime = null;
        target.tvSaftyStatus = null;
        target.tvPeopleNoPermission = null;
        target.rl_say_hi = null;
        target.rl_sos = null;
        target.tv_last_sos_time = null;
        target.ll_hazardous_events = null;
        target.ivGreenZone = null;
        target.tvGreenZoneStatus = null;
        target.tvLastUpdateTime = null;
        target.swipeRefreshLayout = null;

        // Listeners are removed through the saved views, because the activity's ivMap field was
        // just set to null and tv_edit never had a field.
        viewIvMap.setOnClickListener(null);
        viewIvMap = null;
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
    }
}
