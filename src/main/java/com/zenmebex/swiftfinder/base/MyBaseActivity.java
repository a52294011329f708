/*
 * Abstract activity base that adds a language-wrapped context, a loading dialog layout, Rx
 * subscription bookkeeping and app-wide EventBus handling on top of BaseCoreActivity. When the
 * resumed screen receives a SendSosEvent, it shows loading, gets a single location fix and posts
 * an SOS update. On success it opens SendSosDialog; otherwise it offers a retry dialog that
 * repeats the request. While resumed, every screen except WxLoginActivity listens for a
 * single-sign-on broadcast. That broadcast cancels any pending fake call and sends the user to
 * WxLoginActivity in a cleared task. Resuming most screens also re-arms a stored fake call.
 */
package com.zenmebex.swiftfinder.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Lifecycle;

import com.zenmebex.base_core.base.BaseCoreActivity;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.bean.SosModel;
import com.zenmebex.base_model.model.FakeCallShowModel;
import com.zenmebex.base_model.response.SosResponse;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.bus_ble.event.SendSosEvent;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.SplashActivity;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.component.camouflage.FakeCallPhoneActivity;
import com.zenmebex.swiftfinder.component.camouflage.FakeCallWeChatActivity;
import com.zenmebex.swiftfinder.component.family.SendSosDialog;
import com.zenmebex.swiftfinder.component.tutorials.TutorialActivity;
import com.zenmebex.swiftfinder.service.FakeCallManager;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.MultiLanguageUtil;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class MyBaseActivity extends BaseCoreActivity implements EventBusSubscriber {
    /**
     * Created on the first addSubscription and unsubscribed in onDestroy, which cancels SOS
     * requests still in flight when the screen goes away.
     */
    public CompositeSubscription compositeSubscription = null;
    /**
     * Replaced on each onResume (except in WxLoginActivity) and unregistered in onPause, so it
     * receives broadcasts only while the screen is in front.
     */
    private SingleSignOnReceiver mReceiver;
    /**
     * Built once in onCreate and reused. showSosWarningDialog shows it only when it is not already
     * visible.
     */
    private AlertDialog sosWarningDialog;

    public void addSubscription(Subscription subscription) {
        if (compositeSubscription == null) {
            compositeSubscription = new CompositeSubscription();
        }
        compositeSubscription.add(subscription);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context before calling super applies the app's chosen language to
        // every resource this activity loads.
        Context languageContext = MultiLanguageUtil.wrapContext(newBase);
        super.attachBaseContext(languageContext);
    }

    @Override
    protected CustomDialog getLoadingDialog() {
        // Supplies the layout for the inherited loading dialog, built as non-cancelable.
        return new CustomDialog.DialogBuilder(this)
                .setContentLayout(R.layout.dialog_base_loading)
                .setCancelable(false)
                .create();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sosWarningDialog = createSosWarningDialog();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(sosWarningDialog);
        // EventBus throws if the same object registers twice, hence the check. Every live activity
        // stays registered until onDestroy, so several can receive one event, and onSendSosEvent
        // filters them by lifecycle state.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (compositeSubscription != null) {
            compositeSubscription.unsubscribe();
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.pauseSession(this);
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.resumeSession(this);
        // WxLoginActivity is where the sign-on broadcast redirects, so it registers no receiver
        // and schedules no fake call.
        boolean isWx = this instanceof WxLoginActivity;
        if (!isWx) {
            mReceiver = new SingleSignOnReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.zenmebex.swiftfinder.action.single.sign.on");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
            registerReceiver(mReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        }
        // The splash screen and the two fake-call screens do not re-arm the stored fake call on
        // resume.
        if (!isWx && !(this instanceof SplashActivity) &&
                !(this instanceof FakeCallWeChatActivity) &&
                !(this instanceof FakeCallPhoneActivity)) {
            scheduleFakeCall();
        }
    }

    private AlertDialog createSosWarningDialog() {
        return new AlertDialog.Builder(this)
                .setTitle(R.string.string_sos_warning_title)
                .setMessage(getString(R.string.string_lost_warning))
                .setPositiveButton(R.string.got_it, null)
                .setCancelable(false)
                .create();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSendSosEvent(SendSosEvent event) {
        // Events arrive on the main thread in every registered activity. Only the one that is
        // currently resumed acts, so activities further back in the stack ignore the event.
        if(!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)){
            return;
        }
        showLoading();

        GoogleOnceLocationManager googleOnceLocationManager = new GoogleOnceLocationManager(this);
        // The request is sent from the location callback, so nothing is posted until a fix
        // arrives, and the loading dialog stays up in the meantime.
        googleOnceLocationManager.setLocationListener(location -> sendSosUpdate(location));
        googleOnceLocationManager.start();
    }

    private void sendSosUpdate(Location location) {
        addSubscription(HttpHelper.getApiService().sosUpdate(SosReqParamUtil.sendSosParam(1, location))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    handleSosResult(location, response);
                }, throwable -> handleSosError(location, throwable)));
    }

    private void handleSosResult(Location location, SosResponse response) {
        hideLoading();
        // A non-success response and a network error both lead to the same retry dialog, which
        // carries the original location. A retry reuses the old fix instead of asking for a new
        // one.
        if (response.success()) {
            // The returned SOS is cached on the PeopleHelper singleton before the dialog opens.
            PeopleHelper.getInstance().setSosModel(response.getSos());
            showSosMap(location, response.getSos());
        } else {
            showSosRetryDialog(location);
        }
    }

    private void handleSosError(Location location, Throwable throwable) {
        hideLoading();
        showSosRetryDialog(location);
    }

    protected void showSosMap(Location location, SosModel sosModel) {
        SendSosDialog sendSosDialog = SendSosDialog.newInstance(location, sosModel);
        sendSosDialog.show(getSupportFragmentManager(), "");
    }

    protected void showSosWarningDialog() {
        // isDestroyed guards against showing a window on a finished activity, which would throw.
        if (!isDestroyed() && sosWarningDialog != null && !sosWarningDialog.isShowing()) {
            sosWarningDialog.show();
        }
    }

    private void showSosRetryDialog(Location location) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(getContext())
                .setMessage(R.string.string_send_fail)
                .setPositiveButton(R.string.send_again,
                        (dialog1, which) -> onSosRetryClick(location, dialog1, which))
                .setNegativeButton(R.string.cancel, null)
                .show();
        // Button colours are applied after show() because the chain above has already shown the
        // dialog.
        NetworkUtil.INSTANCE.setDialogButtonColors(dialog);
    }

    private void onSosRetryClick(Location location, DialogInterface dialogInterface, int which) {
        sendSosUpdateWithLoading(location);
    }

    /**
     * The retry path shows loading again because the first dialog was hidden before the retry
     * dialog appeared. A failed retry opens the retry dialog again, so the user can retry any
     * number of times.
     */
    private void sendSosUpdateWithLoading(Location location) {
        showLoading();
        addSubscription(HttpHelper.getApiService().sosUpdate(SosReqParamUtil.sendSosParam(1, location))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    handleSosMapResult(location, response);
                }, throwable -> handleSosMapFailure(location, throwable)));
    }

    private void handleSosMapResult(Location location, SosResponse response) {
        hideLoading();
        if (response.success()) {
            PeopleHelper.getInstance().setSosModel(response.getSos());
            showSosMap(location, response.getSos());
        } else {
            showSosRetryDialog(location);
        }
    }

    private void handleSosMapFailure(Location location, Throwable throwable) {
        hideLoading();
        showSosRetryDialog(location);
    }

    private void scheduleFakeCall() {
        // Reads the JSON for a FakeCallShowModel stored under fake_call_show. When parsing gives
        // null, nothing is scheduled.
        String data = PreferenceHelper.getInstance(this)
                .getString("fake_call_show", "");
        FakeCallShowModel fakeCallShowModel = JsonUtils.fromJson(data, FakeCallShowModel.class);
        if (fakeCallShowModel != null) {
            // A call time already in the past is moved to 50 ms from now. For example, a time 10 s
            // ago becomes now + 50 ms, while a future time is kept. The adjusted time goes only to
            // FakeCallManager; the stored JSON keeps the old value.
            if (System.currentTimeMillis() - fakeCallShowModel.getCallTime() > 0) {
                fakeCallShowModel.setCallTime(System.currentTimeMillis() + 50);
            }
            FakeCallManager.getInstance().setFakeCall(fakeCallShowModel);
        }
    }

    private void redirectToLogin() {
        // Splash and tutorial screens are left alone, and WxLoginActivity returns early because it
        // is the login screen itself. Other screens start login with NEW_TASK|CLEAR_TASK, which
        // removes every activity of the task so Back cannot return to them.
        if (!(this instanceof SplashActivity) && !(this instanceof TutorialActivity)) {
            if (this instanceof WxLoginActivity) {
                return;
            }
            Intent intent = new Intent(this, WxLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
    }

    private class SingleSignOnReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is compared case-insensitively with the same string registered in
            // onResume.
            if ("com.zenmebex.swiftfinder.action.single.sign.on".equalsIgnoreCase(intent.getAction())) {
                // The pending fake call is cancelled before the redirect to login.
                FakeCallManager.getInstance().cancelFakeCall();
                redirectToLogin();
            }
        }
    }
}
