/*
 * Shows the disguised incoming-call screen. initData fills in the caller's name and avatar from
 * the FakeCallShowModel cached as JSON under "fake_call_show", and the screen starts on the
 * waiting panel. Answering switches to the in-call panel, tells FakeCallManager to cancel the
 * pending call, and starts a one-second Timer that shows the elapsed time as mm:ss. Either refuse
 * button cancels the call and closes the screen. The back key is swallowed, so only those buttons
 * leave the screen.
 */
package com.zenmebex.swiftfinder.component.camouflage;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.model.FakeCallShowModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.service.FakeCallManager;

import java.util.Timer;
import java.util.TimerTask;

public class FakeCallPhoneActivity extends MyBaseActivity {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_wait_answer)
    LinearLayout llWaitAnswer;
    @BindView(R.id.ll_answering)
    LinearLayout llAnswering;


    /**
     * Wall-clock milliseconds at the moment the call was answered; the timer measures elapsed time
     * from this value.
     */
    private long time;
    private Timer timer;

    public static void open(Context context) {
        Intent intent = new Intent(context, FakeCallPhoneActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fake_call_phone;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        llWaitAnswer.setVisibility(View.VISIBLE);
        llAnswering.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        String fakecall = PreferenceHelper.getInstance(this).getString("fake_call_show", "");
        FakeCallShowModel fakeCallShowModel = JsonUtils.fromJson(fakecall, FakeCallShowModel.class);
        // Without a cached model or contact, the layout's default text and image stay in place.
        if (fakeCallShowModel == null || fakeCallShowModel.getContactListBean() == null) {
            return;
        }
        tvName.setText(fakeCallShowModel.getContactListBean().getName());
        Glide.with(this)
                .load(fakeCallShowModel.getContactListBean().getImageUrl())
                .placeholder(R.drawable.img_photo_default)
                .error(R.drawable.img_photo_default)
                .into(ivAvatar);
    }

    @OnClick(R.id.tv_refuse)
    public void onTvRefuseClicked() {
        FakeCallManager.getInstance().cancelFakeCall();
        finish();
    }

    @OnClick(R.id.tv_answer)
    public void onTvAnswerClicked() {
        llWaitAnswer.setVisibility(View.GONE);
        llAnswering.setVisibility(View.VISIBLE);

        FakeCallManager.getInstance().cancelFakeCall();

        time = System.currentTimeMillis();

        startTime();
    }

    @OnClick(R.id.iv_refuse)
    public void onIvRefuseClicked() {
        FakeCallManager.getInstance().cancelFakeCall();
        finish();
    }

    private void setCountDownTime(long timeMillis) {
        // Splits the elapsed milliseconds into two-digit mm:ss. For example, 75400 ms is 75 s:
        // second 15 gives the digits 1 and 5, and minute 1 gives 0 and 1, shown as "01:15".
        // Minutes wrap modulo 60, so after an hour the display restarts at 00.
        int second = (int) ((timeMillis / 1000) % 60);
        int second1 = 0;
        int second0 = second;
        if (second > 9) {
            second1 = second / 10;
            second0 = second % 10;
        }
        int minute = (int) (timeMillis / 1000 / 60) % 60;
        int minute1 = 0;
        int minute0 = minute;
        if (minute > 9) {
            minute1 = minute / 10;
            minute0 = minute % 10;
        }
        tvTime.setText("" + minute1 + minute0 + ":" + second1 + second0);
    }

    private void startTime() {
        tvTime.setText("00:00");
        tvTime.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getContext(), R.drawable.ic_phone_tongjiyingxiang), null, null, null);
        tvTime.setTextColor(getResources().getColor(R.color.black_1F));
        timer = new Timer();
        // The first tick comes after one second and then every second after that. TimerTask runs
        // on a background thread, so the text update is posted through runOnUiThread.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(()-> {
                    setCountDownTime(System.currentTimeMillis() - time);
                });
            }
        }, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer exists only once the call has been answered. Cancelling it stops its thread
        // from posting updates after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true consumes the back key, so it cannot close the call screen.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
