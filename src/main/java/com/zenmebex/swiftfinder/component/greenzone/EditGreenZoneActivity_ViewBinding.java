/*
 * Connects EditGreenZoneActivity to its layout by finding each required view, assigning it to the
 * activity's fields and attaching click listeners that call the activity's handlers. The views
 * that carry listeners are also kept here so that unbind can detach them. Binding must happen
 * after the layout is set, and unbind may run only once.
 */
package com.zenmebex.swiftfinder.component.greenzone;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSeekBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class EditGreenZoneActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; a null target marks the bindings as already released.
     */
    private EditGreenZoneActivity target;

    private View viewIvPlace;
    private View viewClose;
    private View viewPlaceAlt;
    private View viewAddPlace;
    private View viewMapLocator;
    private View viewSearch;

    /**
     * Binds against the window's decor view, so the whole activity layout is searched.
     */
    @UiThread
    public EditGreenZoneActivity_ViewBinding(EditGreenZoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditGreenZoneActivity_ViewBinding(final EditGreenZoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming the field and method if the id is missing
        // from the layout, so a renamed id fails at bind time rather than later.
        view = Utils.findRequiredView(source, R.id.iv_place, "field 'ivPlace' and method 'onPlaceClick'");
        // castView checks that the found view is an ImageView before assigning ivPlace.
        target.ivPlace = Utils.castView(view, R.id.iv_place, "field 'ivPlace'", ImageView.class);
        viewIvPlace = view;
        // DebouncingOnClickListener drops a second click that comes right after the first, so one
        // tap cannot start the same action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlaceClick();
            }
        });
        // These views have no click handler, so only the activity field is set.
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.tvAddressShort = Utils.findRequiredViewAsType(source, R.id.tv_address_short, "field 'tvAddressShort'", TextView.class);
        target.tvAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_address_detail, "field 'tvAddressDetail'", TextView.class);
        target.seekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seekBar'", AppCompatSeekBar.class);
        target.tvRadius = Utils.findRequiredViewAsType(source, R.id.tv_radius, "field 'tvRadius'", TextView.class);
        target.ivPlaceRadius = Utils.findRequiredViewAsType(source, R.id.iv_place_radius, "field 'ivPlaceRadius'", ImageView.class);
        target.rl_root = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rl_root'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onCloseClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCloseClick();
            }
        });
        // tv_place_alt calls the same onPlaceClick as iv_place, so both open the place type popup.
        view = Utils.findRequiredView(source, R.id.tv_place_alt, "method 'onPlaceClick'");
        viewPlaceAlt = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlaceClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_place, "method 'addPlace'");
        viewAddPlace = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.addPlace();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_map_locator, "method 'onMapLocatorClick'");
        viewMapLocator = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMapLocatorClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_search, "method 'onSearchViewClick'");
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSearchViewClick();
            }
        });
    }

    /**
     * Releases the activity's views and listeners; calling it a second time throws
     * IllegalStateException.
     */
    @Override
    @CallSuper
    public void unbind() {
        EditGreenZoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the destroyed activity drop its view references.
        target.ivPlace = null;
        target.etAddress = null;
        target.tvAddressShort = null;
        target.tvAddressDetail = null;
        target.seekBar = null;
        target.tvRadius = null;
        target.ivPlaceRadius = null;
        target.rl_root = null;

        // Listeners are removed before the references are dropped, because each listener holds the
        // target activity.
        viewIvPlace.setOnClickListener(null);
        viewIvPlace = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
        viewPlaceAlt.setOnClickListener(null);
        viewPlaceAlt = null;
        viewAddPlace.setOnClickListener(null);
        viewAddPlace = null;
        viewMapLocator.setOnClickListener(null);
        viewMapLocator = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
