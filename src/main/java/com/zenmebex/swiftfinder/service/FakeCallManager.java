/*
 * Keeps one pending fake incoming call, saves it as JSON in preferences under "fake_call_show",
 * and shows it when its time comes using a CountDownTimer. init stores the context, reloads the
 * saved call and schedules it again. Every other public method except getCallMethod and isActive
 * uses that context, so init must run first. setFakeCall saves a call and schedules it, and
 * cancelFakeCall clears the saved call, the timer, the model and the ringer. When the timer ends,
 * showFakeCall posts a notification or opens a call screen, then rings or vibrates, and sets the
 * active flag that only cancelFakeCall clears.
 */
package com.zenmebex.swiftfinder.service;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import com.zenmebex.base_model.model.FakeCallShowModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.camouflage.FakeCallPhoneActivity;
import com.zenmebex.swiftfinder.component.camouflage.FakeCallWeChatActivity;
import com.zenmebex.swiftfinder.util.FakeCallRinger;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;

public class FakeCallManager {
    private FakeCallShowModel callModel;
    private Context context;
    private CountDownTimer countDownTimer;
    /**
     * Created eagerly when the class loads, so getInstance never returns null.
     */
    private static FakeCallManager instance = new FakeCallManager();


    private FakeCallManager() {

    }

    public static FakeCallManager getInstance() {
        return instance;
    }

    private void showFakeCall() {
        if (callModel == null) {
            return;
        }
        // Set before any screen or notification is chosen, so isActive is true even when an open
        // call screen means nothing new is shown.
        active = true;
        Activity activity = SFApplication.applicationState.getCurrentActivity();
        if (SFApplication.applicationState.isInBackground()) {
            SFApplication.notificationManager.showFakeCall("fakeCallNotification", context.getString(R.string.main_fake_call_notification_title), callModel);
        } else {
            if (activity instanceof AppCompatActivity) {
                // If a fake call screen is already in front, no second one is opened, but the
                // ringing below still starts.
                if (activity instanceof FakeCallWeChatActivity || activity instanceof FakeCallPhoneActivity) {
                    //noop

                } else {
                    // Any non-zero call method opens the WeChat-style screen, and zero opens the
                    // phone screen.
                    if (callModel.getCallMethod() != 0) {
                        FakeCallWeChatActivity.open(context);
                    } else {
                        FakeCallPhoneActivity.open(context);
                    }
                }
            }
        }
        // A ring way of 0 plays the ring for the call method, and any other value only vibrates.
        if (callModel.getRingWay() == 0) {
            FakeCallRinger.getInstance(context).startRing(callModel.getCallMethod());
        } else {
            FakeCallRinger.getInstance(context).vibrate();
        }
    }

    private void scheduleCall(long time) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The call time is an absolute time in milliseconds. A call 30000 ms ahead gives a 30000
        // ms timer whose one-second ticks do nothing until onFinish shows the call. A time already
        // past gives diff <= 0, so no timer runs, and any earlier timer has already been
        // cancelled.
        long diff = time - System.currentTimeMillis();

        if (diff > 0) {
            countDownTimer = new CountDownTimer(diff, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    showFakeCall();
                }
            };
            countDownTimer.start();
        }
    }

    public void cancelFakeCall() {
        active = false;
        // Overwrites the saved call with an empty string, so a later init finds no stored JSON for
        // the old call.
        PreferenceHelper.getInstance(context).putString("fake_call_show", "");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.callModel = null;
        FakeCallRinger.getInstance(context).stopRing();
        FakeCallRinger.getInstance(context).cancelVibrate();
    }

    public void setFakeCall(FakeCallShowModel model) {
        String json = JsonUtils.toJson(model);
        PreferenceHelper.getInstance(context).putString("fake_call_show", json);
        callModel = model;
        // A second setFakeCall replaces the first, because scheduleCall cancels the running timer.
        scheduleCall(callModel.getCallTime());
    }

    public int getCallMethod() {
        if (callModel != null) {
            return callModel.getCallMethod();
        }
        // Returns 0 when no call is set, the same value showFakeCall treats as the phone screen.
        return 0;
    }

    public void init(Context context) {
        this.context = context;

        String json = PreferenceHelper.getInstance(context).getString("fake_call_show", "");
        FakeCallShowModel model = JsonUtils.fromJson(json, FakeCallShowModel.class);
        callModel = model;
        // A restored call whose time has passed stays in callModel but gets no timer.
        if (callModel != null) {
            scheduleCall(callModel.getCallTime());
        }
    }

    private boolean active = false;

    public boolean isActive() {
        return active;
    }
}
