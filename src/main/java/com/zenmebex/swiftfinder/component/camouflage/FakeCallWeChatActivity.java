/*
 * Shows a full-screen call that first waits in an incoming state. The contact's name and avatar
 * come from the "fake_call_show" preference JSON. Answering switches to an in-call layout and
 * starts a once-a-second `Timer` that shows the elapsed time since answering as MM:SS. Answering
 * and both refuse paths notify `FakeCallManager`; the refuse paths also close the screen. Back is
 * swallowed, and `onDestroy` cancels the timer.
 */
package com.zenmebex.swiftfinder.component.camouflage;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.model.FakeCallShowModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.service.FakeCallManager;
import com.zenmebex.swiftfinder.view.BlurCircleTransformation;

import java.util.Timer;
import java.util.TimerTask;

public class FakeCallWeChatActivity extends MyBaseActivity {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_wait_answer)
    LinearLayout llWaitAnswer;
    @BindView(R.id.ll_answering)
    LinearLayout llAnswering;
    /**
     * The timer is created on answer. `time` holds the answer moment in wall-clock milliseconds
     * and serves as the base for the elapsed display.
     */
    private Timer timer;
    private long time;

    public static void open(Context context) {
        Intent intent = new Intent(context, FakeCallWeChatActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
        // activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fake_call_wechat;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Formats an elapsed span the same way as the show screen, padding digits by tens and units.
     * For example, 65000 ms is 65 s, giving `ss` = 5 with `s` = 0 and `mm` = 1 with `m` = 0, which
     * produces "01:05".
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

    private void startTime() {
        // Shows zero at once, because the first tick comes only after the one-second initial
        // delay.
        tvTime.setText("00:00");
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the `Timer`'s own thread, so the TextView update is posted to
                // the UI thread.
                runOnUiThread(() -> setCountDownTime(System.currentTimeMillis() - time));
            }
        }, 1000, 1000);
    }

    @Override
    protected void initData() {
        FakeCallShowModel fakeCallShowModel = JsonUtils.fromJson(PreferenceHelper.getInstance(this)
                .getString("fake_call_show", ""), FakeCallShowModel.class);
        // Both the model and its contact are checked for null. If either is missing, the name and
        // avatar stay as the layout sets them.
        if (fakeCallShowModel != null && fakeCallShowModel.getContactListBean() != null) {
            tvName.setText(fakeCallShowModel.getContactListBean().getName());
            // The avatar goes through `BlurCircleTransformation` via RequestOptions. The default
            // avatar is shown as a placeholder while the image loads.
            RequestOptions requestOptions = new RequestOptions().transform(new BlurCircleTransformation(getContext(), 6));
            Glide.with(getContext())
                    .load(fakeCallShowModel.getContactListBean().getImageUrl())
                    .placeholder(R.drawable.ic_default_avatar)
                    .apply(requestOptions)
                    .into(ivImage);
        }
    }

    @Override
    protected void initView() {
        // The screen always opens in the waiting state, with the in-call section hidden.
        llWaitAnswer.setVisibility(View.VISIBLE);
        llAnswering.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_answer})
    public void onTvAnswerClicked() {
        llWaitAnswer.setVisibility(View.GONE);
        llAnswering.setVisibility(View.VISIBLE);
        FakeCallManager.getInstance().cancelFakeCall();
        // The start time is set before `startTime`, so the first tick measures from this click.
        time = System.currentTimeMillis();
        startTime();
    }

    @OnClick({R.id.tv_refuse})
    public void onTvRefuseClicked() {
        FakeCallManager.getInstance().cancelFakeCall();
        finish();
    }

    @OnClick({R.id.txt_from})
    public void onTvAnswerRefuseClicked() {
        FakeCallManager.getInstance().cancelFakeCall();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the `Timer` thread from posting updates to a destroyed activity.
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming back means the screen can be left only through the refuse or `txt_from`
        // clicks, or by the system.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return true;
        return super.onKeyDown(keyCode, event);
    }
}
