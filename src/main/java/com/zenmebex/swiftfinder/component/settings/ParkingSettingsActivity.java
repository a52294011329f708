/*
 * Settings screen for parking notifications and alerts. initData() copies each stored preference
 * into its switch or text view. onClick() writes each change straight back to
 * UserPreferenceManagerImpl and logs an analytics event for it. The warning interval is kept as
 * text in mTextExpireMinutes, so the plus and minus buttons read it from there, step it, and save
 * the result. mPref is assigned only in initData(), so onClick() relies on initData() having run
 * first.
 */
package com.zenmebex.swiftfinder.component.settings;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.dialog.ActionDialog;
import com.zenmebex.swiftfinder.util.Analytics;

import java.util.Date;

public class ParkingSettingsActivity extends MyBaseActivity {
  /**
   * Passed as the second argument of every analytics event on this screen, so each event from here
   * carries it.
   */
  private static final String TAG = "ParkingSettingsActivity";

  @BindView(R.id.switch_indoor_parking_alert)
  SwitchCompat mSwitchIndoorParkingAlert;
  @BindView(R.id.switch_parking_conf_notification)
  SwitchCompat mSwitchParkingConfNotification;
  @BindView(R.id.switch_parking_edit_reminder)
  SwitchCompat mSwitchParkingEditReminder;
  @BindView(R.id.text_expire_minutes)
  TextView mTextExpireMinutes;
  @BindView(R.id.switch_about_to_expire_notification)
  SwitchCompat mSwitchAboutToExpireNotification;
  @BindView(R.id.switch_expired_notification)
  SwitchCompat mSwitchExpiredNotification;
  @BindView(R.id.layout_reset_snooze_time)
  RelativeLayout mlayoutResetSnoozeTime;
  @BindView(R.id.button_minus)
  Button mButtonMinus;
  @BindView(R.id.button_plus)
  Button mButtonPlus;

  /**
   * Preference store that is assigned in initData() and used by every saving branch of onClick().
   */
  UserPreferenceManagerImpl mPref;

  /**
   * Parses the displayed text, so the view must hold a plain integer. Otherwise Integer.parseInt
   * throws NumberFormatException.
   */
  private int getExpireMinutes() {
    return Integer.parseInt(mTextExpireMinutes.getText().toString());
  }

  private void setExpireMinutes(int minutes) {
    mTextExpireMinutes.setText(Integer.toString(minutes));
  }

  @Override
  protected void initView() {


  }

  @Override
  protected void initData() {
    mPref = UserPreferenceManagerImpl.getInstance(this);
    mSwitchIndoorParkingAlert.setChecked(mPref.isParkingWithoutAccurateLocationConfirmNotificationEnabled());
    mSwitchParkingConfNotification.setChecked(mPref.isParkingWithAccurateLocationConfirmNotificationEnabled());
    mSwitchParkingEditReminder.setChecked(mPref.isParkingEditReminderEnabled());
    // The interval is shown as text and later parsed back by getExpireMinutes(), which makes the
    // text view the working copy of this value.
    mTextExpireMinutes.setText(Integer.toString(mPref.getAboutToExpireIntervalInMins()));
    mSwitchAboutToExpireNotification.setChecked(mPref.isAboutToExpireNotificationEnabled());
    mSwitchExpiredNotification.setChecked(mPref.isExpiredNotificationEnabled());
  }

  @Override
  protected void initTitle() {
    // Done only finishes the activity. No saving is needed here, because onClick() stores each
    // change as it happens.
    new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(getString(R.string.setting_notification_and_alerts)).clearLeft()
        .setRightText(getString(R.string.action_done))
        .setRightClickListener(v -> finish())
        .create();
  }

  @Override
  protected int getContentView() {
    return R.layout.activity_parking_settings;
  }

  /**
   * One handler serves every bound control. view_4f8 has no case below, so its clicks fall to
   * default and do nothing.
   */
  @OnClick({R.id.view_4f8, R.id.switch_indoor_parking_alert, R.id.switch_parking_conf_notification,
      R.id.switch_parking_edit_reminder, R.id.switch_about_to_expire_notification,
      R.id.switch_expired_notification, R.id.layout_reset_snooze_time, R.id.button_minus,
      R.id.button_plus})
  public void onClick(View view) {
    switch (view.getId()) {
      // A switch has already toggled its state when its click listener runs, so isChecked() gives
      // the new state both to the event and to the stored preference.
      case R.id.switch_indoor_parking_alert:
        Analytics.trackEventWithSuffixes("settings", TAG,
            "indoorParkingAlert", String.valueOf(mSwitchIndoorParkingAlert.isChecked()));
        mPref.setParkingWithoutAccurateLocationConfirmNotificationEnabled(mSwitchIndoorParkingAlert.isChecked());
        break;

      case R.id.switch_parking_conf_notification:
        Analytics.trackEventWithSuffixes("settings", TAG,
            "parkingConfNotification", String.valueOf(mSwitchParkingConfNotification.isChecked()));
        mPref.setParkingWithAccurateLocationConfirmNotificationEnabled(mSwitchParkingConfNotification.isChecked());
        break;

      case R.id.switch_parking_edit_reminder:
        Analytics.trackEventWithSuffixes("settings", TAG,
            "parkingEditReminder", String.valueOf(mSwitchParkingEditReminder.isChecked()));
        mPref.setParkingEditReminderEnabled(mSwitchParkingEditReminder.isChecked());
        break;

      case R.id.switch_about_to_expire_notification:
        Analytics.trackEventWithSuffixes("settings", TAG,
            "aboutToExpireNotification", String.valueOf(mSwitchAboutToExpireNotification.isChecked()));
        mPref.setAboutToExpireNotificationEnabled(mSwitchAboutToExpireNotification.isChecked());
        break;

      case R.id.switch_expired_notification:
        Analytics.trackEventWithSuffixes("settings", TAG,
            "expiredNotification", String.valueOf(mSwitchExpiredNotification.isChecked()));
        mPref.setExpiredNotificationEnabled(mSwitchExpiredNotification.isChecked());
        break;

      case R.id.layout_reset_snooze_time:
        Analytics.trackEventWithSuffix("settings", TAG, "resetSnoozeTimeBtnClk");
        // The reset is done inside the dialog listener rather than here, so the stored snooze time
        // changes only when ActionDialog invokes that listener.
        ActionDialog dialog = new ActionDialog(this, R.string.parking_snooze, R.string.parking_snooze_warning, R.string.common_delete);
        // new Date(0) is the Unix epoch, so the stored snooze end becomes a moment in the past.
        dialog.setListener(tag -> mPref.setSnoozeParkingNotifUntil(new Date(0)));
        dialog.show();
        break;


      case R.id.button_minus:
      case R.id.button_plus:
        // Interval wraps around within 1..60 minutes
        int minutes;
        // For example, at 1 minus gives 0, which wraps to 60. At 60 plus gives 61, which wraps to
        // 1. At 30 minus simply gives 29.
        if (view.getId() == R.id.button_minus) {
          minutes = getExpireMinutes() - 1;
          if (minutes == 0) {
            minutes = 60;
          }
        } else {
          minutes = getExpireMinutes() + 1;
          if (minutes == 61) {
            minutes = 1;
          }
        }

        // The display and the preference are updated together, so the next click, which reads the
        // text, steps from the value that was just saved.
        setExpireMinutes(minutes);
        mPref.setAboutToExpireIntervalInMins(minutes);
        Analytics.trackEventWithSuffixes("settings", TAG,
            "aboutToExpireIn", String.valueOf(minutes));
        break;

      default:
        break;
    }

  }
}
