/*
 * Binds the main settings fragment's layout to that fragment under Butter Knife's Unbinder
 * contract. The constructor finds each view by id in the inflated source. It casts the views that
 * back a fragment field and assigns them, and wraps the clickable ones in debouncing listeners
 * that call the fragment's handlers. The views that received listeners are kept in this object's
 * own fields. unbind() nulls the fragment's fields and then detaches and drops every kept listener
 * view, which makes the binding unusable afterwards.
 */
package com.zenmebex.swiftfinder.component.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public class SettingsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() uses null as the sign that bindings were
   * already cleared.
   */
  private SettingsFragment target;

  /**
   * Views that carry a click listener are kept here, whether or not the fragment also has a field
   * for them, so that unbind() can detach each listener.
   */
  private View soundSwitchClickView;

  private View vibrateSwitchClickView;

  private View tvLoginClickView;

  private View llLogoutClickView;

  private View crowdFindingSwitchClickView;

  private View itemUnitsClickView;

  private View homeLinkItemClickView;

  private View shopItemClickView;

  private View contactInfoItemClickView;

  private View stContactInfoClickView;

  private View muteRingSwitchClickView;

  private View demoView;

  private View helpView;

  private View communityRuleView;

  private View fontSizeView;

  private View feedbackView;

  private View checkTrackInfoView;

  private View checkUpdateView;

  private View colorView;

  private View betaView;

  private View silentModeView;

  private View aboutView;

  private View customRingtoneView;

  private View batteryView;

  private View bindAlexaView;

  private View notificationView;

  private View termsView;

  private View driveRecordView;

  private View driveSettingView;

  private View avatarView;

  private View majorCrimeView;

  /**
   * Must run on the UI thread with source already inflated. Every lookup except rl_mute_phone_ring
   * is required: a missing id or wrong view type throws IllegalStateException, and the message
   * quotes the field and method description given at that call. Fields assigned before a failure
   * stay set.
   */
  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // A single local holds each clickable view between lookup, cast, storage and listener
    // registration.
    View view;
    target.mTextViewVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'mTextViewVersion'", TextView.class);
    // sound_switch becomes both the soundSwitch field and a click source for onClick, so the
    // handler must look at the view's id to know which switch was tapped.
    view = Utils.findRequiredView(source, R.id.sound_switch, "field 'soundSwitch' and method 'onClick'");
    target.soundSwitch = Utils.castView(view, R.id.sound_switch, "field 'soundSwitch'", SwitchCompat.class);
    soundSwitchClickView = view;
    // A DebouncingOnClickListener ignores a click that comes before the previous click's re-enable
    // has run on the main thread, so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // SwitchCompat toggles its checked state before calling click listeners, so onClick sees
        // the state after the tap.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.vibrate_switch, "field 'vibrateSwitch' and method 'onClick'");
    target.vibrateSwitch = Utils.castView(view, R.id.vibrate_switch, "field 'vibrateSwitch'", SwitchCompat.class);
    vibrateSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // Stored for the fragment's use only, with no listener, so unbind() just nulls the field.
    target.tvSwiftFinder = Utils.findRequiredViewAsType(source, R.id.tv_swiftfinder, "field 'tvSwiftFinder'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The avatar image field comes from iv_avatar, while the avatar click listener further down is
    // attached to the separate id ivAvatar. A change to either id in the layout affects only one
    // of the two.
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
    // This switch has its own no-argument handler, so the crowd-finding toggle does not pass
    // through the shared onClick.
    view = Utils.findRequiredView(source, R.id.crowd_finding_switch, "field 'crowdFindingSwitch' and method 'onCrowdFindingSwitchClick'");
    target.crowdFindingSwitch = Utils.castView(view, R.id.crowd_finding_switch, "field 'crowdFindingSwitch'", SwitchCompat.class);
    crowdFindingSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCrowdFindingSwitchClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.item_units, "field 'itemUnits' and method 'onDriveUnitsClick'");
    target.itemUnits = Utils.castView(view, R.id.item_units, "field 'itemUnits'", SettingItemView.class);
    itemUnitsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDriveUnitsClick();
      }
    });
    // A container stored without a listener, so the fragment can show or hide the whole group.
    target.llDrive = Utils.findRequiredViewAsType(source, R.id.ll_drive, "field 'llDrive'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_link_item, "field 'homeLinkItem' and method 'onClick'");
    target.homeLinkItem = Utils.castView(view, R.id.home_link_item, "field 'homeLinkItem'", SettingItemView.class);
    homeLinkItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    // Kept as a plain View with no cast, so any view class in the layout is accepted for
    // shop_view.
    target.shopView = Utils.findRequiredView(source, R.id.shop_view, "field 'shopView'");
    view = Utils.findRequiredView(source, R.id.shop_item, "field 'shopItem' and method 'onShopClick'");
    target.shopItem = Utils.castView(view, R.id.shop_item, "field 'shopItem'", SettingItemView.class);
    shopItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onShopClick();
      }
    });
    // Stored with no listener and cleared in unbind() along with the other field-only views.
    target.llCrimeReport = Utils.findRequiredViewAsType(source, R.id.ll_crime_report, "field 'llCrimeReport'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.contact_info_item, "field 'contactInfoItem' and method 'onClick'");
    target.contactInfoItem = Utils.castView(view, R.id.contact_info_item, "field 'contactInfoItem'", SettingItemView.class);
    contactInfoItemClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The field name StcontactInfo and the id qr_contact_item are used as they stand; the listener
    // view is kept in stContactInfoClickView for unbind().
    view = Utils.findRequiredView(source, R.id.qr_contact_item, "field 'StcontactInfo' and method 'onQrContactClick'");
    target.StcontactInfo = Utils.castView(view, R.id.qr_contact_item, "field 'StcontactInfo'", SettingItemView.class);
    stContactInfoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onQrContactClick();
      }
    });
    target.llAlexa = Utils.findRequiredViewAsType(source, R.id.ll_alexa, "field 'llAlexa'", LinearLayout.class);
    target.llNotification = Utils.findRequiredViewAsType(source, R.id.ll_notification, "field 'llNotification'", LinearLayout.class);
    target.llParking = Utils.findRequiredViewAsType(source, R.id.ll_parking, "field 'llParking'", LinearLayout.class);
    // Optional lookup: when the layout has no rl_mute_phone_ring the field is set to null instead
    // of throwing, so fragment code must check it for null before use.
    target.rlMutePhoneRing = Utils.findOptionalViewAsType(source, R.id.rl_mute_phone_ring, "field 'rlMutePhoneRing'", RelativeLayout.class);
    // Even though the description string names only a method, the view is still cast into the
    // fragment's muteRingSwitch field, and a non-SwitchCompat view throws.
    view = Utils.findRequiredView(source, R.id.mute_ring_switch, "method 'onClick'");
    target.muteRingSwitch = Utils.castView(view, R.id.mute_ring_switch, "field 'muteRingSwitch'", SwitchCompat.class);
    muteRingSwitchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on, many rows are bound only for clicks and share onClick. The fragment tells them
    // apart by the id of the clicked view, and the names of the fields here play no part in that.
    view = Utils.findRequiredView(source, R.id.item_reset_all_instruction, "method 'onClick'");
    demoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_instruction, "method 'onClick'");
    helpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_privacy_policy, "method 'onClick'");
    communityRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.items_language, "method 'onClick'");
    fontSizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_parking_settings, "method 'onClick'");
    checkTrackInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_rate_us, "method 'onClick'");
    checkUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share_on_fb, "method 'onClick'");
    colorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_share_on_twitter, "method 'onClick'");
    betaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_silent_mode, "method 'onClick'");
    silentModeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // item_version is a separate id from tv_version. Only item_version forwards taps to onClick;
    // the tv_version text view is used only as mTextViewVersion.
    view = Utils.findRequiredView(source, R.id.item_version, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // From here on, each row calls its own no-argument handler, so the clicked view is not needed.
    view = Utils.findRequiredView(source, R.id.ll_custom_ringtone, "method 'onCustomPhoneRingtoneClick'");
    customRingtoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCustomPhoneRingtoneClick();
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
    view = Utils.findRequiredView(source, R.id.ll_alexa_setting, "method 'onBindAlexaClick'");
    bindAlexaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBindAlexaClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_notification_setting, "method 'onNotificationClick'");
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onNotificationClick();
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
    view = Utils.findRequiredView(source, R.id.ll_drive_record, "method 'onDriveRecordClick'");
    driveRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDriveRecordClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_drive_setting, "method 'onDriveSettingClick'");
    driveSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDriveSettingClick();
      }
    });
    // This id differs from iv_avatar used for the ivAvatar field, so the view that handles avatar
    // taps need not be the CircleImageView stored on the fragment.
    view = Utils.findRequiredView(source, R.id.ivAvatar, "method 'onAvatarClick'");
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
  }

  /**
   * This method must be called after the constructor and only once. It clears the target first,
   * then the fragment's fields, then the listener views, so that no path is left from the views
   * back to the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    // A repeat call finds target already null and throws instead of running the clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields the constructor assigned are nulled. rlMutePhoneRing is set to null even
    // when the optional lookup already left it null.
    target.mTextViewVersion = null;
    target.soundSwitch = null;
    target.vibrateSwitch = null;
    target.tvSwiftFinder = null;
    target.tvLogin = null;
    target.ivAvatar = null;
    target.llLogout = null;
    target.crowdFindingSwitch = null;
    target.itemUnits = null;
    target.llDrive = null;
    target.tvEmail = null;
    target.ivWechat = null;
    target.homeLinkItem = null;
    target.tvShop = null;
    target.shopView = null;
    target.shopItem = null;
    target.llCrimeReport = null;
    target.contactInfoItem = null;
    target.StcontactInfo = null;
    target.llAlexa = null;
    target.llNotification = null;
    target.llParking = null;
    target.rlMutePhoneRing = null;
    target.muteRingSwitch = null;

    // Each kept view has its listener removed before the reference is dropped. The listeners
    // capture target, so a view that outlives this binding would otherwise still call into the
    // fragment.
    soundSwitchClickView.setOnClickListener(null);
    soundSwitchClickView = null;
    vibrateSwitchClickView.setOnClickListener(null);
    vibrateSwitchClickView = null;
    tvLoginClickView.setOnClickListener(null);
    tvLoginClickView = null;
    llLogoutClickView.setOnClickListener(null);
    llLogoutClickView = null;
    crowdFindingSwitchClickView.setOnClickListener(null);
    crowdFindingSwitchClickView = null;
    itemUnitsClickView.setOnClickListener(null);
    itemUnitsClickView = null;
    homeLinkItemClickView.setOnClickListener(null);
    homeLinkItemClickView = null;
    shopItemClickView.setOnClickListener(null);
    shopItemClickView = null;
    contactInfoItemClickView.setOnClickListener(null);
    contactInfoItemClickView = null;
    stContactInfoClickView.setOnClickListener(null);
    stContactInfoClickView = null;
    muteRingSwitchClickView.setOnClickListener(null);
    muteRingSwitchClickView = null;
    demoView.setOnClickListener(null);
    demoView = null;
    helpView.setOnClickListener(null);
    helpView = null;
    communityRuleView.setOnClickListener(null);
    communityRuleView = null;
    fontSizeView.setOnClickListener(null);
    fontSizeView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    checkTrackInfoView.setOnClickListener(null);
    checkTrackInfoView = null;
    checkUpdateView.setOnClickListener(null);
    checkUpdateView = null;
    // The view kept in colorView is the item_share_on_fb row; this field name does not describe
    // its purpose.
    colorView.setOnClickListener(null);
    colorView = null;
    betaView.setOnClickListener(null);
    betaView = null;
    silentModeView.setOnClickListener(null);
    silentModeView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    customRingtoneView.setOnClickListener(null);
    customRingtoneView = null;
    batteryView.setOnClickListener(null);
    batteryView = null;
    bindAlexaView.setOnClickListener(null);
    bindAlexaView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;
    termsView.setOnClickListener(null);
    termsView = null;
    driveRecordView.setOnClickListener(null);
    driveRecordView = null;
    driveSettingView.setOnClickListener(null);
    driveSettingView = null;
    avatarView.setOnClickListener(null);
    avatarView = null;
    // This is the last listener attached by the constructor; once it is cleared, this binding
    // holds no views or fragment.
    majorCrimeView.setOnClickListener(null);
    majorCrimeView = null;
  }
}
