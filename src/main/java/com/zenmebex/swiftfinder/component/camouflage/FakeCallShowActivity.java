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
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.service.FakeCallManager;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows the fake call that is already scheduled, counts down to it, and lets the user cancel it.
 */
public class FakeCallShowActivity extends MyBaseActivity {

    @BindView(2131297951)
    TextView tvTime;
    @BindView(2131296833)
    CircleImageView ivImage;
    @BindView(2131297822)
    TextView tvName;
    @BindView(2131297855)
    TextView tvPhone;
    @BindView(2131297000)
    LinearLayout llPhone;
    @BindView(2131297976)
    TextView tvWechat;
    @BindView(2131297021)
    LinearLayout llWechat;
    @BindView(2131297883)
    TextView tvRingWay;
    private CountDownTimer countDownTimer;

    public static void open(Context context) {
        Intent intent = new Intent(context, FakeCallShowActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return 2131492932;
    }

    @Override
    protected void initView() {

    }

    /**
     * Value 0 gives the phone row one look and the WeChat row the other. Any other value swaps
     * them, so the two rows always show opposite states.
     */
    private void refreshCallMethod(int callMethod) {
        if (callMethod == 0) {
            llPhone.setBackgroundResource(2131230874);
            tvPhone.setTextColor(getResources().getColor(2131099773));
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, 2131231132),
                    null, null);
            llWechat.setBackgroundResource(2131230873);
            tvWechat.setTextColor(getResources().getColor(2131100979));
            tvWechat.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, 2131231133),
                    null, null);
        } else {
            llPhone.setBackgroundResource(2131230873);
            tvPhone.setTextColor(getResources().getColor(2131100979));
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, 2131231131),
                    null, null);
            llWechat.setBackgroundResource(2131230874);
            tvWechat.setTextColor(getResources().getColor(2131099773));
            tvWechat.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, 2131231134),
                    null, null);
        }
    }

    /**
     * Formats a millisecond span as MM:SS with leading zeros. Hours are dropped because minutes
     * wrap at 60. Example: 754000 ms is 754 s, or 12 min 34 s, shown as "12:34"; 5000 ms shows
     * "00:05".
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

    private void startTime(final long callTime) {
        // If the call time is now or already past, no timer starts, so the screen neither counts
        // down nor closes by itself.
        long time = callTime - System.currentTimeMillis();
        if (time > 0) {
            countDownTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining time is measured from the wall clock against callTime rather than
                    // taken from millisUntilFinished.
                    setCountDownTime(callTime - System.currentTimeMillis());
                }

                @Override
                public void onFinish() {
                    // The screen closes when the scheduled moment arrives.
                    finish();
                }
            };
            countDownTimer.start();
        }
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).clearLeft()
                .setTitle(getString(2131820769)).setRightTextHtml("&#xe912;").setRightClickListener(v ->
                finish()).create();
    }

    @Override
    protected void initData() {
        // Settings come from the JSON stored under "fake_call_show". FakeCallWeChatActivity reads
        // the same key.
        FakeCallShowModel fakeCallShowModel = JsonUtils.fromJson(PreferenceHelper.getInstance
                (SFApplication.getInstance()).getString("fake_call_show",
                ""), FakeCallShowModel.class);
        refreshCallMethod(fakeCallShowModel.getCallMethod());
        // A ringWay of 0 selects one label; any other value selects the other.
        tvRingWay.setText(getString(fakeCallShowModel.getRingWay() == 0 ? 2131820773 : 2131820775));
        // Without a contact, the name and avatar keep whatever the layout shows.
        if (fakeCallShowModel.getContactListBean() != null) {
            tvName.setText(fakeCallShowModel.getContactListBean().getName());
            Glide.with(getContext()).load(fakeCallShowModel
                    .getContactListBean().getImageUrl())
                    .error(2131231416)
                    .into(ivImage);
        }
        startTime(fakeCallShowModel.getCallTime());
    }

    @OnClick(2131296414)
    public void onCancelClicked() {
        // The scheduled call is cancelled through FakeCallManager, not just this screen closed.
        FakeCallManager.getInstance().cancelFakeCall();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks once the activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
