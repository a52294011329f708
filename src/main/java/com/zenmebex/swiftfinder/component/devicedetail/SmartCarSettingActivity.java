/*
 * Lets the user edit a car device's FM channel and the date until which the
 * `mute_voltage_unhealthy_notification_until_date_` preference mutes it. `initData` reads the
 * device id, channel and FM support flag from the intent, then looks up the `BleDevice` and loads
 * the stored date. Tapping an arrow steps the channel by 0.1. Holding an arrow repeats the step
 * through an Rx interval, which the shared touch listener stops on release. Save sends the channel
 * to the device's parking controller in tenths. A date picked in the picker is written to
 * preferences at once and restarts the countdown. A clear only raises a flag, and save then acts
 * on it.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.TimePickerView;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.bus_ble.controller.BleParkingController;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import android.os.CountDownTimer;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.MathUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SmartCarSettingActivity extends MyBaseActivity {
    /**
     * Used as the log tag and passed to every analytics event from this screen.
     */
    private static final String TAG = "SmartCarSettingActivity";
    @BindView(R.id.et_fm)
    EditText etFm;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.iv_left_arrow)
    ImageView ivLeftArrow;
    @BindView(R.id.tv_mute_days)
    TextView tvMuteDays;
    @BindView(R.id.iv_mute_edit)
    ImageView ivMuteEdit;
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    @BindView(R.id.ll_right_arrow)
    LinearLayout llRightArrow;
    @BindView(R.id.ll_left_arrow)
    LinearLayout llLeftArrow;
    /**
     * Refreshes `tvMuteDays` about once a second while a future mute date exists. It is cancelled
     * on stop, destroy and clear, and rebuilt on resume and after a new date is picked.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * The last channel accepted. `readFmChannel` falls back to it when the field text is not a
     * usable number, and held-arrow repeats step from it.
     */
    private double mFmChannel;
    private boolean mIsSupportFM;
    /**
     * Set when the user confirms a clear, and reset when a new date is picked. Only save turns it
     * into a removal of the stored date, so clear followed by cancel keeps the old date.
     */
    private boolean mIsClearMuteTime;
    /**
     * The running held-arrow repeat. Both arrows share it, each long click replaces it, and
     * release or destroy unsubscribes it.
     */
    private Subscription subscribe;
    private BleDevice bleDevice;
    /**
     * Mute-until time in epoch milliseconds. It is 0 when nothing is stored, because the
     * preference is read with a default of 0.
     */
    private long mVoltageUnhealthyDate;
    private PreferenceHelper mPreference;
    private String muteDate;
    private TimePickerView timePickerView;

    /**
     * The extra keys written here must match those read in `initData`.
     */
    public static void open(Context context, String id, double channel, boolean isSupportFm) {
        Intent intent = new Intent(context, SmartCarSettingActivity.class);
        intent.putExtra("channel", channel);
        intent.putExtra("deviceId", id);
        intent.putExtra("isSupportFm", isSupportFm);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_smart_car_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        String id = getIntent().getStringExtra("deviceId");
        bleDevice = BLEManager.Companion.getInstance().getDevice(id);
        mFmChannel = getIntent().getDoubleExtra("channel", 0);
        mIsSupportFM = getIntent().getBooleanExtra("isSupportFm", false);
        mPreference = PreferenceHelper.getInstance(this);
        // The key is built from the device's model name, so devices with the same model name share
        // one stored date.
        mVoltageUnhealthyDate = mPreference.getLong("mute_voltage_unhealthy_notification_until_date_" + bleDevice.getModelName(), 0);
        muteDate = FinderUtils.formatRemainingTime(mVoltageUnhealthyDate);
        tvMuteDays.setText(muteDate);
        etFm.setText(String.valueOf(mFmChannel));
        // Without FM support the field and both arrow containers are disabled and the text is
        // greyed, so the shown channel cannot be changed.
        if (!mIsSupportFM) {
            etFm.setEnabled(false);
            etFm.setTextColor(ContextCompat.getColor(this, R.color.color_bfbfbf));
            llLeftArrow.setEnabled(false);
            llRightArrow.setEnabled(false);
        }
        initLongClickAction();
        hideSoftInputMethod();
    }

    private void hideSoftInputMethod() {
        // Touching the background moves focus off the EditText and hides the keyboard. Returning
        // false lets the touch continue to the normal handling.
        llFloor.setOnTouchListener((v, event) -> {
            //隐藏软键盘
            llFloor.setFocusable(true);
            llFloor.setFocusableInTouchMode(true);
            llFloor.requestFocus();
            InputMethodManager manager = (InputMethodManager) SmartCarSettingActivity.this.getSystemService(SmartCarSettingActivity.this.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(etFm.getWindowToken(), 0);
            return false;
        });
    }

    @OnClick({R.id.ll_right_arrow, R.id.ll_left_arrow, R.id.btn_cancel, R.id.btn_save, R.id.iv_mute_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_arrow: {
                Analytics.trackEventWithSuffix("click_status", TAG, "right");
                // A tap steps from the parsed field text, so a typed value becomes the base. Held
                // repeats step from `mFmChannel` instead.
                mFmChannel = MathUtils.add(readFmChannel(), 0.1);
                etFm.setText(double2String(mFmChannel));
                break;
            }
            case R.id.ll_left_arrow: {
                Analytics.trackEventWithSuffix("click_status", TAG, "left");
                mFmChannel = MathUtils.subtract(readFmChannel(), 0.1);
                etFm.setText(double2String(mFmChannel));
                break;
            }
            case R.id.btn_cancel: {
                Analytics.trackEventWithSuffix("click_status", TAG, "cancel");
                finish();
                break;
            }
            case R.id.btn_save: {
                Analytics.trackEventWithSuffix("click_status", TAG, "save");
                // The channel is sent in tenths as an int: "98.5" becomes "985.0", and the text
                // before the dot gives 985. Text that is not a number falls back to the last channel.
                String channel = String.valueOf(readFmChannel() * 10);
                ((BleParkingController) (bleDevice).getController())
                        .sendDeviceCommand(Integer.parseInt(channel.substring(0, channel.indexOf("."))));
                // The stored date is removed here and nowhere else, after the channel command has
                // been sent.
                if (mIsClearMuteTime) {
                    mPreference.remove("mute_voltage_unhealthy_notification_until_date_" + bleDevice.getModelName());
                }
                finish();
                break;
            }
            case R.id.iv_mute_edit: {
                Analytics.trackEventWithSuffix("click_status", TAG, "muteEdit");
                showDateTimePicker();
                break;
            }
        }
    }

    private String double2String(double value) {
        return String.valueOf(value);
    }

    private double string2Double(@NonNull String value) {
        return Double.parseDouble(value);
    }

    /**
     * `Double.parseDouble` accepts "NaN" and "Infinity", so those are caught by the check below.
     * Any other non-numeric text throws and also yields `mFmChannel`.
     */
    private double readFmChannel() {
        try {
            double value = string2Double(etFm.getText().toString());
            return Double.isNaN(value) || Double.isInfinite(value) ? mFmChannel : value;
        } catch (NumberFormatException e) {
            return mFmChannel;
        }
    }

    private void initLongClickAction() {
        final OnArrowTouchListener onArrowTouchListener = new OnArrowTouchListener();
        // While an arrow is held, the channel keeps stepping every 100 ms until the touch is released
        llRightArrow.setOnLongClickListener((View v) -> {
            // The interval ticks on the io scheduler but is observed on the main thread, so
            // `setText` runs on the UI thread. The first step comes 100 ms after the long press
            // fires.
            subscribe = Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((Long) -> {
                                mFmChannel = MathUtils.add(mFmChannel, 0.1);
                                etFm.setText(double2String(mFmChannel));
                            }
                            , throwable -> Log.e(TAG, throwable.toString()));
            // Returning true consumes the long click, so releasing the arrow does not also fire
            // the single-step click in `onClick`.
            return true;
        });
        llLeftArrow.setOnLongClickListener((View v) -> {
            subscribe = Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe((Long) -> {
                                mFmChannel = MathUtils.subtract(mFmChannel, 0.1);
                                etFm.setText(double2String(mFmChannel));
                            }
                            , throwable -> Log.e(TAG, throwable.toString()));
            return true;
        });
        // The same listener instance sees touches on both arrows, and it works alongside the
        // long-click and click listeners because it returns false.
        llRightArrow.setOnTouchListener(onArrowTouchListener);
        llLeftArrow.setOnTouchListener(onArrowTouchListener);
    }

    /**
     * Both arrows share this listener. ACTION_UP or ACTION_CANCEL stops the repeat, and returning false keeps
     * the long-click and click handling working.
     */
    private class OnArrowTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                if (subscribe != null && !subscribe.isUnsubscribed()) {
                    subscribe.unsubscribe();
                }
            }
            return false;
        }
    }

    /**
     * Asks for confirmation before clearing. The positive button shows the placeholder text, stops
     * the countdown and sets the clear flag, but leaves the preference as it is until save. The
     * negative button does nothing.
     */
    private void resetMuteTime() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.activity_device_detail_remove_setting)
                .setMessage(R.string.smart_crayfish_clear)
                .setPositiveButton(R.string.btn_save_title, (dialog12, which) -> {
                    tvMuteDays.setText(R.string.string_placeholder);
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                    mIsClearMuteTime = true;
                })
                .setNegativeButton(R.string.Alert_Cancel, null)
                .show();
        // Runs after `show()`, when the dialog's buttons exist.
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    private void showDateTimePicker() {
        long time = mPreference.getLong("mute_voltage_unhealthy_notification_until_date_" + bleDevice.getModelName(), 0);
        Date selectDate;
        // A stored 0 or -1 counts as no date, so the picker opens at the current time.
        if (time == 0 || time == -1) {
            selectDate = new Date();
        } else {
            selectDate = new Date(time);
        }
        Calendar selectedCalendar = Calendar.getInstance();
        selectedCalendar.setTime(selectDate);
        timePickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, (date, v) -> {
            // Only a time still in the future is accepted. Any other pick is ignored, and nothing
            // is stored or shown.
            if (date.getTime() - System.currentTimeMillis() > 0) {
                // Written at once rather than on save, so leaving with cancel keeps the picked
                // date.
                mPreference.putLong("mute_voltage_unhealthy_notification_until_date_" + bleDevice.getModelName(), date.getTime());
                tvMuteDays.setText(FinderUtils.formatRemainingTime(date.getTime()));
                mIsClearMuteTime = false;
                mVoltageUnhealthyDate = date.getTime();
                startCountVoltageUnhealthyTime();
            }
        }).setLayoutRes(R.layout.layout_select_time_dialog, v -> {
            TextView btn_nvg_cancel = (TextView) v.findViewById(R.id.tv_time_picker_cancel);
            TextView btn_set_time = (TextView) v.findViewById(R.id.tv_time_picker_commit);
            TextView btn_clear_time = (TextView) v.findViewById(R.id.tv_time_picker_clear);
            // The custom layout supplies the three buttons. Commit calls `returnData`, which runs
            // the selection callback above. Clear opens the confirmation dialog.
            btn_nvg_cancel.setOnClickListener(v15 -> timePickerView.dismiss());
            btn_set_time.setOnClickListener(v12 -> {
                timePickerView.returnData();
                timePickerView.dismiss();
            });
            btn_clear_time.setOnClickListener(v13 -> {
                resetMuteTime();
                timePickerView.dismiss();
            });
        }).setType(new boolean[]{true, true, true, true, true, false}).setDate(selectedCalendar)
                .isCyclic(true)
                .build();
        timePickerView.show();
    }

    /**
     * Any earlier timer is cancelled first, so at most one is ever running.
     */
    private void startCountVoltageUnhealthyTime() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        (mCountDownTimer = new CountDownTimer(mVoltageUnhealthyDate - System.currentTimeMillis(), 1000) {

            @Override
            public void onFinish() {
                if (mCountDownTimer != null) {
                    mCountDownTimer.cancel();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The date is re-read on each tick from the preferences.
                mVoltageUnhealthyDate = mPreference.getLong("mute_voltage_unhealthy_notification_until_date_" + bleDevice.getModelName(), 0);
                muteDate = FinderUtils.formatRemainingTime(mVoltageUnhealthyDate);
                // Seconds left. Integer division truncates toward zero: 1500 ms left gives 1, and
                // 500 ms past the date also gives 0, so that tick still updates the text. Only a
                // full second past the date cancels the timer.
                long countDownDate = (mVoltageUnhealthyDate - System.currentTimeMillis()) / 1000;
                if (countDownDate >= 0) {
                    tvMuteDays.setText(muteDate);
                } else {
                    if (mCountDownTimer != null) {
                        mCountDownTimer.cancel();
                    }
                }
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // Stops both the countdown and any running arrow repeat, so neither touches views after
        // the activity is destroyed.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // A new timer is created on every resume. Any previous one is cancelled before it is
        // replaced.
        startCountVoltageUnhealthyTime();
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Together with the restart in `onResume`, this keeps the countdown running only while the
        // screen is visible.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        super.onStop();
    }

}
