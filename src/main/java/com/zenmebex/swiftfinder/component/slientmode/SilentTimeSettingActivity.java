/*
 * Lets the user pick the begin and end of one silent time period and save it. The screen is opened
 * through open, either blank or with an existing period as an intent extra. initView fills the
 * start and end strings from that period or from the clock, and each picker callback accepts only
 * a time that keeps start before end, checked with isTimeLegal. Saving checks the pair once more,
 * posts a new period in a MuteListEvent on the default EventBus, asks SepAlertManager to update
 * the owner's devices and closes the screen.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import event.MuteListEvent;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.config.SilentTimePeriod;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.manager.SepAlertManager;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.ToastUtil;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import org.greenrobot.eventbus.EventBus;

/**
 * 安静时段设置页面
 */
public class SilentTimeSettingActivity extends BaseTutorialsActivity {

    private static final String TAG = "SilentTimeSettingActivity";
    /**
     * Intent extra key under which open stores a period and initView reads it back.
     */
    public static final String MUTE_TIME_MODEL = "silentTimePeriod";
    private static final String POSITION = "position";

    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.rl_start_time)
    RelativeLayout rlStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_end_time)
    RelativeLayout rlEndTime;
    /**
     * Current start and end as "HH:mm" strings. Pickers change them only with a pair that passes
     * isTimeLegal, and save posts exactly these values.
     */
    private String mEndTime;
    private String mStartTime;
    /**
     * Period passed in through open, or null for a new one; it decides which time each picker
     * opens at.
     */
    private SilentTimePeriod mSilentTimePeriod;
    private Date mStartDate;


    @Override
    protected int getContentView() {
        return R.layout.silent_time_setting;
    }

    /**
     * Formats in 24-hour form, so 9:05 pm gives "21:05".
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm"); //24小时制
        return format.format(date);
    }

    @Override
    protected void initData() {

    }

    /**
     * Both strings are parsed as "HH:mm" and compared as times on the same day, so the check
     * passes only when end is strictly later. "08:00" to "09:30" passes, equal times fail, and a
     * period crossing midnight, such as "22:00" to "06:00", fails too. Empty, null or unparsable
     * input returns false.
     */
    public static boolean isTimeLegal(String beginTime, String endTime) {
        if (TextUtils.isEmpty(beginTime) || TextUtils.isEmpty(endTime)) {
            return false;
        }
        DateFormat df = new SimpleDateFormat("HH:mm");
        Date _beginTime, _endTime;
        long beginTimeAsc, endTimeAsc;
        boolean boolTag = false;
        try {
            _beginTime = df.parse(beginTime);
            _endTime = df.parse(endTime);
            beginTimeAsc = _beginTime.getTime();
            endTimeAsc = _endTime.getTime();
            if (endTimeAsc > beginTimeAsc) {
                boolTag = true;
            } else {
                boolTag = false;
            }
        } catch (Exception e) {
            // unparsable times count as illegal
        }
        return boolTag;
    }


    public static void open(Activity activity) {
        Intent intent = new Intent(activity, SilentTimeSettingActivity.class);
        activity.startActivity(intent);
    }

    public static void open(Activity activity, SilentTimePeriod 무음시간대모델) {
        Intent intent = new Intent(activity, SilentTimeSettingActivity.class);
        intent.putExtra(MUTE_TIME_MODEL, 무음시간대모델);
        activity.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar
                .DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.silentTimeSetting))
                .setLeftTextHtml("&#xe911;")
                .setRightText(getString(R.string.save))
                .setLeftClickListener(v -> finish())
                .setRightClickListener(v -> {
                    // The pair is checked again at save time because a passed-in period or the
                    // clock-based defaults never went through a picker.
                    if (!isTimeLegal(mStartTime, mEndTime)) {
                        ToastUtil.show(DataModel.getInstance().getContext(), getResources().getString(R.string.endTimeAfterStartTime));
                    } else {
                        Analytics.trackEventWithSuffix("separation_alert",TAG,"save");
                        // A new period is built from the two strings alone; the one passed in
                        // through open is not changed here.
                        SilentTimePeriod silentTimePeriod = new SilentTimePeriod();
                        silentTimePeriod.setBegin(mStartTime);
                        silentTimePeriod.setEnd(mEndTime);
                        EventBus.getDefault().post(new MuteListEvent(silentTimePeriod));
                        SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();
                        finish();
                    }
                })
                .create();
    }

    @Override
    protected void initView() {
        mSilentTimePeriod = getIntent().getParcelableExtra(MUTE_TIME_MODEL);
        // A missing or empty begin falls back to the current clock time as "HH:mm".
        if (mSilentTimePeriod != null && !TextUtils.isEmpty(mSilentTimePeriod.getBegin())) {
            mStartTime = mSilentTimePeriod.getBegin();
        } else
            mStartTime = getTime(new Date(System.currentTimeMillis()));
        tvStartTime.setText(mStartTime);
        // A missing end falls back to one hour after now (1000 * 60 * 60 ms), so opening at 14:20
        // shows 14:20 to 15:20.
        if (mSilentTimePeriod != null && !TextUtils.isEmpty(mSilentTimePeriod.getEnd())) {
            mEndTime = mSilentTimePeriod.getEnd();
        } else
            mEndTime = getTime(new Date(System.currentTimeMillis() + 1000 * 60 * 60));
        tvEndTime.setText(mEndTime);
    }

    @OnClick(R.id.rl_start_time)
    public void onStartTimeClick() {
        showStartTimePicker();

    }

    @OnClick(R.id.rl_end_time)
    public void onEndTimeClick() {
        showEndTimePicker();
    }

    /**
     * 显示结束时间
     */
    private void showEndTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        // With a passed-in end, the picker opens at that stored end; otherwise it opens at the
        // current mEndTime.
        if (mSilentTimePeriod == null || TextUtils.isEmpty(mSilentTimePeriod.getEnd())) {
            selectedDate.setTime(stringToDate(mEndTime));
            mStartDate = stringToDate(mStartTime);
        } else {
            selectedDate.setTime(stringToDate(mSilentTimePeriod.getEnd()));
            mStartDate = stringToDate(mSilentTimePeriod.getBegin());
        }
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
            // A picked end is compared with the current start. If it is not later, a toast is
            // shown and mEndTime and its label keep their old value.
            if (!isTimeLegal(mStartTime, getTime(date))) {
                ToastUtil.show(DataModel.getInstance().getContext(), getResources().getString(R.string.endTimeAfterStartTime));
            } else {
                mEndTime = getTime(date);
                tvEndTime.setText(mEndTime);
                Analytics.trackEventWithSuffix("separation_alert", TAG, "changeEndTime");
            }
        });
        // Only the hour and minute wheels are shown, and isCyclic lets them wrap, for example from
        // 23 back to 0.
        builder.setType(new boolean[]{false, false, false, true, true, false})
                .setDate(selectedDate)
                .isCyclic(true)
                .build()
                .show();
    }

    /**
     * Parses an "HH:mm" string to seed a picker. On a parse error it logs the stack trace and
     * returns the current time instead of null.
     */
    private Date stringToDate(String date) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date parse = null;
        try {
            parse = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            parse = new Date(System.currentTimeMillis());
        }
        return parse;
    }

    /**
     * 显示起始时间
     */
    private void showStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        if (mSilentTimePeriod == null || TextUtils.isEmpty(mSilentTimePeriod.getBegin())) {
            selectedDate.setTime(stringToDate(mStartTime));
        } else
            selectedDate.setTime(stringToDate(mSilentTimePeriod.getBegin()));
        TimePickerBuilder builder = new TimePickerBuilder(this, (date, v) -> {
            // A picked start must stay before the current end; otherwise the toast is shown and
            // nothing changes.
            if (!isTimeLegal(getTime(date), mEndTime)) {
                ToastUtil.show(DataModel.getInstance().getContext(), getResources().getString(R.string.endTimeAfterStartTime));
            } else {
                mStartDate = date;
                mStartTime = getTime(date);
                tvStartTime.setText(mStartTime);
                Analytics.trackEventWithSuffix("separation_alert", TAG, "changeStartTime");
            }
        });
        builder.setSubmitColor(ContextCompat.getColor(this, R.color.btn_subtract_bg_color));
        builder.setCancelColor(ContextCompat.getColor(this, R.color.btn_subtract_bg_color));
        builder.setType(new boolean[]{false, false, false, true, true, false})
                .setDate(selectedDate)
                .isCyclic(true)
                .build()
                .show();
    }

}
