/*
 * Binds the views of the safety-abroad settings fragment's layout to that fragment, using Butter
 * Knife's Unbinder contract. The constructor looks up each view by id in the inflated source view,
 * stores some of them in the fragment's fields, and attaches click listeners that forward taps to
 * the fragment's handler methods. unbind() reverses both steps: it nulls the fragment's view
 * fields, detaches every listener and drops the views it kept. The constructor must run before
 * unbind(), and unbind() may run only once per binding.
 */
package com.zenmebex.swiftfinder.component.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.view.SettingItemView;

import de.hdodenhof.circleimageview.CircleImageView;

public class SettingsBySafetyAbroadFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind(), which sets it to null; a null target is how a second unbind() call is
   * detected.
   */
  private SettingsBySafetyAbroadFragment target;

  /**
   * Each of these fields keeps a view that received a click listener so unbind() can detach it
   * later; several of them, such as the privacy policy or battery rows, are never stored on the
   * fragment itself.
   */
  private View tvLoginClickView;

  private View llLogoutClickView;

  private View itemUnitsClickView;

  private View soundSwitchClickView;

  private View vibrateSwitchClickView;

  private View helpView;

  private View feedbackView;

  private View checkUpdateView;

  private View colorView;

  private View aboutView;

  private View batteryView;

  private View termsView;

  private View avatarView;

  private View majorCrimeView;

  private View customRingtoneView;

  private View silentModeView;

  private View majorHealthView;

  /**
   * Runs on the UI thread after the layout is inflated into source. Every lookup is required, so
   * if the layout lacks one of these ids or holds the wrong view type, an IllegalStateException is
   * thrown whose message includes the quoted field or method description. Any fields assigned
   * before that failure stay assigned.
   */
  @UiThread
  public SettingsBySafetyAbroadFragment_ViewBinding(final SettingsBySafetyAbroadFragment target,
      View source) {
    this.target = target;

    // Reused for each clickable view so that the same View object is both cast into a field and
    // given the listener.
    View view;
    // Finds the view and checks it is a TextView in one step; a view of another class throws
    // rather than being assigned.
    target.mTextViewVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTextViewVersion'", TextView.class);
    // Looked up once and then cast, so the fragment's tvLogin field and the view holding the
    // listener are the same object.
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    // A DebouncingOnClickListener drops a click that arrives before the re-enable from the
    // previous click has been posted back to the main thread, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The tapped view is passed through, so the single onClick handler can tell apart
        // tv_login, ll_logout and the other rows below that share it, by their ids.
        target.onClick(clickedView);
      }
    });
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_logout, "field 'llLogout' and method 'onClick'");
    target.llLogout = Utils.castView(view, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    llLogoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This handler takes no arguments, so the clicked view is not forwarded.
    view = Utils.findRequiredView(source, R.id.item_units, "field 'itemUnits' and method 'onDriveUnitsClick'");
    target.itemUnits = Utils.castView(view, R.id.item_units, "field 'itemUnits'", SettingItemView.class);
    itemUnitsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDriveUnitsClick();
      }
    });
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    // The listener is for clicks, not for checked-state changes. SwitchCompat toggles itself
    // before it calls the click listener, so onSoundClick sees the new checked state.
    view = Utils.findRequiredView(source, R.id.sound_switch, "field 'soundSwitch' and method 'onSoundClick'");
    target.soundSwitch = Utils.castView(view, R.id.sound_switch, "field 'soundSwitch'", SwitchCompat.class);
    soundSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSoundClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrate_switch, "field 'vibrateSwitch' and method 'onVibrateClick'");
    target.vibrateSwitch = Utils.castView(view, R.id.vibrate_switch, "field 'vibrateSwitch'", SwitchCompat.class);
    vibrateSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onVibrateClick();
      }
    });
    // Bound only for its click. The fragment gets no field for this row, so the view is reachable
    // again only through helpView.
    view = Utils.findRequiredView(source, R.id.ll_privacy_policy, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_rate_us, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_all_instructions, "method 'onClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_languageSetting, "method 'onClick'");
    colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // tv_version was already stored in mTextViewVersion. Looking it up again returns the same
    // view, which now also forwards clicks to onClick.
    view = Utils.findRequiredView(source, R.id.tv_version, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_battery, "method 'onBatteryClick'");
    batteryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBatteryClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_terms_of_service, "method 'onTermsOfServiceClick'");
    termsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onTermsOfServiceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_avatar, "method 'onAvatarClick'");
    avatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAvatarClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_major_crime, "method 'onMajorCrimeClick'");
    majorCrimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMajorCrimeClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_custom_ringtone, "method 'onCustomPhoneRingtoneClick'");
    customRingtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCustomPhoneRingtoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_silent_mode, "method 'onSilentModeClick'");
    silentModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSilentModeClick();
      }
    });
    // The method name is used exactly as the fragment declares it; renaming either side breaks the
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_major_health, "method 'pnMajorHealthClick'");
    majorHealthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.pnMajorHealthClick();
      }
    });
  }

  /**
   * Order matters here. The target is read and cleared first so that a repeat call fails fast,
   * then the fragment's view fields are nulled, then each listener is detached.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsBySafetyAbroadFragment target = this.target;
    // A second unbind() on the same binding throws instead of clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields keeps the fragment from holding on to a view hierarchy that has been
    // destroyed while the fragment object lives on.
    target.mTextViewVersion = null;
    target.tvLogin = null;
    target.ivAvatar = null;
    target.llLogout = null;
    target.itemUnits = null;
    target.tvEmail = null;
    target.ivWechat = null;
    target.soundSwitch = null;
    target.vibrateSwitch = null;

    // Each listener is an anonymous class that captures target, so removing it stops the view from
    // reaching back into the fragment.
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    llLogoutClickView.setOnClickListener(null);
    llLogoutClickView = null;
    itemUnitsClickView.setOnClickListener(null);
    itemUnitsClickView = null;
    soundSwitchClickView.setOnClickListener(null);
    soundSwitchClickView = null;
    vibrateSwitchClickView.setOnClickListener(null);
    vibrateSwitchClickView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    colorView.setOnClickListener(null);
    colorView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    batteryView.setOnClickListener(null);
    batteryView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    majorCrimeView.setOnClickListener(null);
    majorCrimeView = null;
    customRingtoneView.setOnClickListener(null);
    customRingtoneView = null;
    silentModeView.setOnClickListener(null);
    silentModeView = null;
    majorHealthView.setOnClickListener(null);
    majorHealthView = null;
  }
}
