/*
 * Binds DriveSettingsActivity's annotated fields and click handlers with Butter Knife. The
 * constructor looks up each view under the source view, casts it, and assigns it to the activity's
 * field. It also attaches debouncing click listeners for the country, custom-rate and email rows.
 * unbind reverses this by nulling the fields and removing the listeners, and it may run only once.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;

public class DriveSettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private DriveSettingsActivity target;

  /**
   * The clickable row views are kept here so unbind can remove their listeners even after the
   * activity's fields are cleared.
   */
  private View viewCountry;

  private View viewCustomRates;

  private View viewEmail;

  @UiThread
  public DriveSettingsActivity_ViewBinding(DriveSettingsActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriveSettingsActivity_ViewBinding(final DriveSettingsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is missing or the view has the
    // wrong type, rather than leaving the field null.
    target.scAutoTrack = Utils.findRequiredViewAsType(source, R.id.sc_auto_track, "field 'scAutoTrack'", SwitchCompat.class);
    target.rlAutoTrack = Utils.findRequiredViewAsType(source, R.id.rl_auto_track, "field 'rlAutoTrack'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_country, "field 'rlCountry' and method 'onCountryClick'");
    target.rlCountry = Utils.castView(view, R.id.rl_country, "field 'rlCountry'", RelativeLayout.class);
    viewCountry = view;
    // The debouncing listener ignores rapid repeat taps, so a double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCountryClick();
      }
    });
    target.rlCurrency = Utils.findRequiredViewAsType(source, R.id.rl_currency, "field 'rlCurrency'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_custom_rates, "field 'rlCustomRates' and method 'onDistanceClick'");
    target.rlCustomRates = Utils.castView(view, R.id.rl_custom_rates, "field 'rlCustomRates'", RelativeLayout.class);
    viewCustomRates = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDistanceClick();
      }
    });
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
    target.tvCustomRates = Utils.findRequiredViewAsType(source, R.id.tv_custom_rates, "field 'tvCustomRates'", TextView.class);
    target.tvReportEmail = Utils.findRequiredViewAsType(source, R.id.tv_report_email, "field 'tvReportEmail'", TextView.class);
    // The email row has a click handler but no field, so it is stored only in viewEmail.
    view = Utils.findRequiredView(source, R.id.rl_email, "method 'onEmailClick'");
    viewEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onEmailClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DriveSettingsActivity target = this.target;
    // A second call throws instead of dereferencing the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scAutoTrack = null;
    target.rlAutoTrack = null;
    target.rlCountry = null;
    target.rlCurrency = null;
    target.rlCustomRates = null;
    target.tvCurrency = null;
    target.tvCustomRates = null;
    target.tvReportEmail = null;

    viewCountry.setOnClickListener(null);
    viewCountry = null;
    viewCustomRates.setOnClickListener(null);
    viewCustomRates = null;
    viewEmail.setOnClickListener(null);
    viewEmail = null;
  }
}
