/*
 * Shows a pending fake call, using settings read from preferences as JSON under "fake_call_show":
 * the contact's name and avatar, the selected call method and the ring mode. It also counts down
 * to the scheduled call time in MM:SS. `initData` reads the model, updates the views and then
 * starts a `CountDownTimer`; when the timer finishes, the screen closes. The cancel button tells
 * `FakeCallManager` to cancel the fake call and then closes the screen. `onDestroy` stops the
 * timer.
 */
package com.zenmebex.swiftfinder.component.camouflage;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.model.FakeCallShowModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.service.FakeCallManager;

import de.hdodenhof.circleimageview.CircleImageView;

public class FakeCallShowActivity extends MyBaseActivity {

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_image)
    CircleImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.ll_end_answer)
    LinearLayout llPhone;
    @BindView(R.id.txt_ring_method)
    TextView tvWechat;
    @BindView(R.id.ll_min_answer)
    LinearLayout llWechat;
    @BindView(R.id.tv_ring_way)
    TextView tvRingWay;
    /**
     * Created only when the call time lies in the future. It stays null otherwise, which is why
     * `onDestroy` checks for null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Starts the activity without FLAG_ACTIVITY_NEW_TASK, unlike the WeChat screen's `open`, so
     * the given context is expected to be an activity.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, FakeCallShowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fake_call_show;
    }

    @Override
    protected void initView() {

    }

    /**
     * A value of 0 applies one set of background, text colour and top icon to each of the two
     * rows. Any other value swaps those sets between the rows.
     */
    private void refreshCallMethod(int callMethod) {
        if (callMethod == 0) {
            llPhone.setBackgroundResource(R.drawable.bg_fake_call_way_normal);
            tvPhone.setTextColor(getResources().getColor(R.color.fake_call_way_selected_text));
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_fake_call_phone_normal),
                    null, null);
            llWechat.setBackgroundResource(R.drawable.bg_fake_call_way_selected);
            tvWechat.setTextColor(getResources().getColor(R.color.fake_call_way_normal_text));
            tvWechat.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_fake_call_wechat_selected),
                    null, null);
        } else {
            llPhone.setBackgroundResource(R.drawable.bg_fake_call_way_selected);
            tvPhone.setTextColor(getResources().getColor(R.color.fake_call_way_normal_text));
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_fake_call_phone_selected),
                    null, null);
            llWechat.setBackgroundResource(R.drawable.bg_fake_call_way_normal);
            tvWechat.setTextColor(getResources().getColor(R.color.fake_call_way_selected_text));
            tvWechat.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_fake_call_wechat_normal),
                    null, null);
        }
    }

    /**
     * Formats a millisecond span as MM:SS by splitting minutes and seconds into tens and units
     * digits, so single digits get a leading zero. Minutes wrap at 60, so hours are dropped. For
     * example, 754000 ms is 754 s: `ss` = 34 gives `s` = 3 and `ss` = 4, and `mm` = 12 gives `m` =
     * 1 and `mm` = 2, which produces "12:34".
     */
    private void setCountDownTime(long time) {
        int ss = (int) ((time / 1000) % 60);
        int s = 0, m = 0;
        if (ss > 9) {
            s = ss / 10;
            ss -= s * 10;
        }
        int mm = (int) (time / 1000 / 60) % 60;
        if (mm > 9) {
            m = mm / 10;
            mm -= m * 10;
        }
        tvTime.setText("" + m + mm + ":" + s + ss);
    }

    /**
     * The remaining time is measured against the wall clock. If the call time is now or already
     * past, no timer is created and `tvTime` keeps its layout text.
     */
    private void startTime(final long callTime) {
        long time = callTime - System.currentTimeMillis();
        if (time > 0) {
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The display is recomputed from `callTime` and the current time instead of
                    // `millisUntilFinished`, so it always shows the gap to the stored call time.
                    setCountDownTime(callTime - System.currentTimeMillis());
                }

                @Override
                public void onFinish() {
                    // The screen closes by itself when the countdown reaches the call time.
                    finish();
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    protected void initTitle() {
        // The left side of the bar is cleared. The right button only calls `finish`, so, unlike
        // the cancel button, it leaves the fake call scheduled.
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).clearLeft()
                .setTitle(getString(R.string.fake_call_title)).setRightTextHtml("&#xe912;").setRightClickListener(v ->
                finish()).create();
    }

    @Override
    protected void initData() {
        // The same preference key is read by the WeChat screen, so both screens show one saved
        // configuration.
        FakeCallShowModel fakeCallShowModel = JsonUtils.fromJson(PreferenceHelper.getInstance
                (SFApplication.getInstance()).getString("fake_call_show",
                ""), FakeCallShowModel.class);
        refreshCallMethod(fakeCallShowModel.getCallMethod());
        // A ring-way value of 0 shows the ringtone label; any other value shows the vibrate label.
        tvRingWay.setText(getString(fakeCallShowModel.getRingWay() == 0 ? R.string.ringtone_setting : R.string.family_vibrate));
        // The contact is optional. Without it, the name and avatar keep their layout content. If
        // the image fails to load, Glide shows the default avatar instead.
        if (fakeCallShowModel.getContactListBean() != null) {
            tvName.setText(fakeCallShowModel.getContactListBean().getName());
            Glide.with(getContext()).load(fakeCallShowModel
                    .getContactListBean().getImageUrl())
                    .error(R.drawable.ic_default_avatar)
                    .into(ivImage);
        }
        startTime(fakeCallShowModel.getCallTime());
    }

    @OnClick(R.id.answer_call)
    public void onCancelClicked() {
        FakeCallManager.getInstance().cancelFakeCall();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and prevents `onFinish` from calling `finish` on an
        // activity that is already destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
