/*
 * Lets the user set up a safety check-in for one cared-for person and send it to the server.
 * initView loads the person named by the intent, reads the timezone from their phone JSON and
 * fills mPeacefulModel with defaults. The two option dialogs then overwrite the confirm deadline
 * and remind interval, and the two time pickers write the quiet-hours start and end as text.
 * sendClick turns that text into timestamps, fills the remaining fields and posts the model;
 * success broadcasts two events and closes the screen.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.model.PeacefulGreetingModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PhoneModel;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.abroad.event.GuradianSayHiEvent;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.RxTransformers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

/**
 * 报平安
 */
public class PeacefulGreetingActivity extends MyBaseActivity {

    private static final String TAG  = "PeacefulGreetingActivity";
    /**
     * One hour in milliseconds (3,600,000); every duration here is built from it, and it also
     * turns the millisecond timezone offset into whole hours.
     */
    private static final long   ONE_HOUR = 60 * 60 * 1000L;
    /**
     * Holds 15 minutes in milliseconds (900,000), used only by the shortest wait option.
     */
    private static final long   FIFTY_MINS  = 15 * 60 * 1000L;
    @BindView(R.id.iv) ImageView         iv;
    @BindView(R.id.tv_timeWait) TextView tvTimeWait;
    @BindView(R.id.tv_timeRepeat) TextView tvTimeRepeat;
    @BindView(R.id.tv_start) TextView    tvStart;
    @BindView(R.id.tv_end) TextView      tvEnd;
    @BindView(R.id.iv_avatar) CircleImageView ivAvatar;
    @BindView(R.id.tv_timezone) TextView     tvTimezone;
    private PeopleModel           mPeopleModel;
    /**
     * Timezone offset of the person's phone in milliseconds, as read from PhoneModel; used for the
     * GMT label and when converting the quiet-hours text in sendClick.
     */
    private int                   timeZone;
    private PeacefulGreetingModel mPeacefulModel;
    private String shootingId;

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(getString(R.string.peaceful_greeting)).create();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_peaceful_greeting;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // These labels match the defaults initParam writes: 24 hours to confirm and a 2 hour
        // remind interval.
        tvTimeWait.setText(getString(R.string.time_hours, 24));
        tvTimeRepeat.setText(getString(R.string.time_hours, 2));
        String careForId = getIntent().getStringExtra("people_id");
        shootingId = getIntent().getStringExtra("shooting_id");
        mPeopleModel = PeopleHelper.getInstance().getCareForById(careForId);
        // If the phone JSON does not parse, the screen shows a toast and closes, returning before
        // the timezone, avatar and model are set.
        PhoneModel phone = JsonUtils.fromJson(mPeopleModel.getPhone(), PhoneModel.class);
        if (phone == null) {
            showToast(getString(R.string.peaceful_greeting_no_phone, mPeopleModel.getName()));
            finish();
            return;
        }
        timeZone = phone.getTimezone();
        ProfileImageLoader.loadAvatar(this, ivAvatar, mPeopleModel);
        tvTimezone.setText(getString(R.string.timezone) + "(GMT" + getGmt(timeZone) + ")");
        initParam();
    }

    /**
     * Converts a millisecond offset to a signed whole-hour string; division truncates toward zero,
     * so 28,800,000 gives "+8", -18,000,000 gives "-5" and 19,800,000 gives "+5".
     */
    private String getGmt(int ms) {
        if (ms >= 0) {
            return "+" + ms / ONE_HOUR;
        } else {
            return "-" + Math.abs(ms / ONE_HOUR);
        }
    }

    private void initParam() {
        mPeacefulModel = mPeopleModel.getPeacefulGreeting();
        // The confirm time is an absolute timestamp fixed now, at now plus 24 hours, while the
        // remind value below is a plain interval of 7,200,000 ms.
        mPeacefulModel.setConfirmTs(System.currentTimeMillis() + ONE_HOUR * 24);
        mPeacefulModel.setAutoRemindTs(ONE_HOUR * 2);
    }

    /**
     * 设置停留时间
     */
    @OnClick(R.id.ll_time_wait)
    public void waitClick() {
        // Reuses the shared time-selection layout; here its options show 15 minutes and 1, 4, 8 or
        // 24 hours. Each choice updates the label, resets the confirm deadline to the click time
        // plus that span and closes the dialog.
        CustomDialog dialog = new CustomDialog.DialogBuilder(getContext()).setContentLayout(R.layout.dialog_select_time).fromBottom(true)
                .fullWidth()
                .show();
        dialog.setText(R.id.tv_min15, getString(R.string.time_mins, 15));
        dialog.setText(R.id.tv_hours1, getString(R.string.time_hours, 1));
        dialog.setText(R.id.tv_hours4, getString(R.string.time_hours, 4));
        dialog.setText(R.id.tv_hours8, getString(R.string.time_hours, 8));
        dialog.setText(R.id.tv_hours24, getString(R.string.time_hours, 24));
        dialog.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
        dialog.setOnClickListener(R.id.tv_min15, v -> {
            tvTimeWait.setText(getString(R.string.time_mins, 15));
            // The 15 minute choice has no hours count for updateWaitTime, so the label and
            // deadline are set directly: now plus 900,000 ms.
            mPeacefulModel.setConfirmTs(System.currentTimeMillis() + FIFTY_MINS);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_hours1, v -> {
            updateWaitTime(1, ONE_HOUR);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_hours4, v -> {
            updateWaitTime(4, ONE_HOUR * 4);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_hours8, v -> {
            updateWaitTime(8, ONE_HOUR * 8);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_hours24, v -> {
            updateWaitTime(24, ONE_HOUR * 24);
            dialog.dismiss();
        });
    }

    @OnClick(R.id.ll_auto_remind)
    public void autoRemindClick() {
        // Same layout relabelled, so here tv_min15 means 30 minutes, tv_hours4 2 hours, tv_hours8
        // 4 hours and tv_hours24 8 hours; each hours argument must agree with its span.
        CustomDialog dialog = new CustomDialog.DialogBuilder(getContext()).setContentLayout(R.layout.dialog_select_time).fromBottom(true)
                .fullWidth()
                .show();
        dialog.setText(R.id.tv_min15, getString(R.string.time_mins, 30));
        dialog.setText(R.id.tv_hours1, getString(R.string.time_hours, 1));
        dialog.setText(R.id.tv_hours4, getString(R.string.time_hours, 2));
        dialog.setText(R.id.tv_hours8, getString(R.string.time_hours, 4));
        dialog.setText(R.id.tv_hours24, getString(R.string.time_hours, 8));
        dialog.setOnClickListener(R.id.tv_cancel, v -> dialog.dismiss());
        dialog.setOnClickListener(R.id.tv_min15, v -> {
            tvTimeRepeat.setText(getString(R.string.time_mins, 30));
            mPeacefulModel.setAutoRemindTs(ONE_HOUR / 2);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_hours1, v -> {
            updateRepeatTime(1, ONE_HOUR);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_hours4, v -> {
            updateRepeatTime(2, ONE_HOUR * 2);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_hours8, v -> {
            updateRepeatTime(4, ONE_HOUR * 4);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_hours24, v -> {
            updateRepeatTime(8, ONE_HOUR * 8);
            dialog.dismiss();
        });
    }

    /**
     * Stores an absolute deadline measured from the click, so choosing 4 hours at time T sets
     * confirmTs to T + 14,400,000.
     */
    private void updateWaitTime(int hours, long waitTime) {
        tvTimeWait.setText(getString(R.string.time_hours, hours));
        mPeacefulModel.setConfirmTs(System.currentTimeMillis() + waitTime);
    }

    /**
     * Unlike updateWaitTime this stores the interval itself, not a timestamp, so 1 hour is saved
     * as 3,600,000.
     */
    private void updateRepeatTime(int hours, long repeatTime) {
        tvTimeRepeat.setText(getString(R.string.time_hours, hours));
        mPeacefulModel.setAutoRemindTs(repeatTime);
    }

    @OnClick(R.id.ll_start)
    public void startClick() {
        Calendar calendar = Calendar.getInstance();
        int     hour      = calendar.get(Calendar.HOUR_OF_DAY);
        int     min       = calendar.get(Calendar.MINUTE);
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            // Only this text is carried forward, and sendClick parses it back. Minutes are
            // zero-padded and hours are not, so 9 and 5 become "9:05".
            tvStart.setText(hourOfDay + ":" + (minute < 10 ? ("0" + minute) : minute));
        }, hour, min, true).show();
    }

    @OnClick(R.id.ll_end)
    public void endClick() {
        Calendar calendar = Calendar.getInstance();
        int     hour      = calendar.get(Calendar.HOUR_OF_DAY);
        int     min       = calendar.get(Calendar.MINUTE);
        new TimePickerDialog(this, (view, hourOfDay, minute) -> {
            calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            calendar.set(Calendar.MINUTE, minute);
            tvEnd.setText(hourOfDay + ":" + (minute < 10 ? ("0" + minute) : minute));
        }, hour, min, true).show();
    }

    @OnClick(R.id.tv_send)
    public void sendClick() {

        // Both labels are converted together with the phone's offset timeZone.
        long startTs = TimeUtils.toTimestamp(timeZone, tvStart.getText().toString());
        long endTs = TimeUtils.toTimestamp(timeZone, tvEnd.getText().toString());
        // An end earlier than the start means the quiet period crosses midnight, so a day is
        // added: start 22:00 and end 7:00 moves the end forward by 86,400,000 ms.
        if (endTs < startTs) {
            endTs = endTs + ONE_HOUR * 24;
        }
        mPeacefulModel.setNoDisturbTimeStartTs(startTs);
        mPeacefulModel.setNoDisturbEndTs(endTs);
        mPeacefulModel.setStartTs(System.currentTimeMillis());
        mPeacefulModel.setCareForId(mPeopleModel.getId());
        mPeacefulModel.setGuardianId(DataModel.getInstance().getUserHelper().getOwnerUserId());
        mPeacefulModel.setSecurityIncident(shootingId);
        showLoading();
        HttpHelper.getApiService().sayHiByGuardian(ReqParamUtil.getPeacefulGreetingParam(0, mPeacefulModel))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    // Only a successful response posts the returned greeting and a people-list
                    // refresh and closes the screen; a failed response is logged and the form
                    // stays open.
                    if (response.success()) {
                        EventBus.getDefault().post(new GuradianSayHiEvent(response.getPeacefulGreeting()));
                        EventBus.getDefault().post(new RefreshPeopleList());
                        finish();
                    } else {
                        Logger.error(TAG, "send peaceful greeting failed " + response.getErrorMsg());
                    }
                },
                        e -> {
                            hideLoading();
                            e.printStackTrace();
                        });
    }

    public static void open(Context context, String careForId, String shootingId) {
        Intent intent = new Intent(context, PeacefulGreetingActivity.class);
        intent.putExtra("people_id", careForId);
        intent.putExtra("shooting_id", shootingId);
        context.startActivity(intent);
    }
}
