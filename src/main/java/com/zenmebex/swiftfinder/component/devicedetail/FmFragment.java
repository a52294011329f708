/*
 * Edits an FM channel for a parking BLE device. The value is shown in etFm, stepped by 0.1 with
 * arrow taps or long-press repeats, and saved to the device's BleParkingController as a whole
 * number. mFmChannel is the state shared by the arrow, long-press and BLE-update paths; updates
 * arriving through the event bus overwrite it from the controller's status. onCreateView binds the
 * views before wiring listeners, and onDestroyView unbinds them and stops any repeating stream.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.ParkingDevice;
import com.zenmebex.bus_ble.controller.BleParkingController;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.MathUtils;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FmFragment extends BaseFragment implements EventBusSubscriber {
    private static final String TAG = "FmFragment";
    Unbinder unbinder;
    @BindView(R.id.et_fm)
    EditText    etFm;
    @BindView(R.id.iv_right_arrow)
    ImageView   ivRightArrow;
    @BindView(R.id.ll_right_arrow)
    LinearLayout llRightArrow;
    @BindView(R.id.iv_left_arrow)
    ImageView   ivLeftArrow;
    @BindView(R.id.ll_left_arrow)
    LinearLayout llLeftArrow;
    @BindView(R.id.btn_save)
    Button      btnSave;
    @BindView(R.id.ll_smart_car_setting)
    LinearLayout llSmartCarSetting;
    /**
     * Handle of the running long-press stream, or null before the first long press. Both arrows,
     * the touch listener and onDestroyView share it.
     */
    private Subscription subscribe;
    /**
     * Current channel in the units shown in etFm, e.g. 101.5.
     */
    private double mFmChannel;
    private BleDevice bleDevice;
    private String    mDeviceId;

    /**
     * Reads the id stored by newInstance, so the fragment must be created through it. A
     * ParkingDevice is also told to start here.
     */
    private void initData() {
        mDeviceId = getArguments().getString("deviceId");
        bleDevice = BLEManager.Companion.getInstance().getDevice(mDeviceId);
        if (bleDevice instanceof ParkingDevice) {
            ((BleParkingController) bleDevice.getController()).startDevice();
        }
    }

    private void initLongClickAction() {
        // A long press starts a repeating stream kept in subscribe, and OnArrowTouchListener ends
        // it on ACTION_UP or ACTION_CANCEL. Only one stream is tracked at a time.
        OnArrowTouchListener arrowTouchListener = new OnArrowTouchListener();
        // Holding an arrow keeps stepping the channel every 100 ms
        llRightArrow.setOnLongClickListener(v -> {
            // Ticks are produced off the main thread but observed on it, so setText runs on the UI
            // thread. Each tick adds 0.1 to mFmChannel through MathUtils rather than re-reading
            // the typed text, so 101.5 becomes 101.6, then 101.7, while the arrow is held.
            subscribe = Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(aLong -> {
                        mFmChannel = MathUtils.add(mFmChannel, 0.1);
                        etFm.setText(double2String(mFmChannel));
                    }, throwable -> Log.e(TAG, throwable.toString()));
            // Returning true consumes the long press, so no click is reported when the finger
            // lifts.
            return true;
        });
        llLeftArrow.setOnLongClickListener(v -> {
            subscribe = Observable.interval(100, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(aLong -> {
                        mFmChannel = MathUtils.subtract(mFmChannel, 0.1);
                        etFm.setText(double2String(mFmChannel));
                    }, throwable -> Log.e(TAG, throwable.toString()));
            return true;
        });
        // The touch listener only watches for release and returns false, so the views still detect
        // clicks and long presses normally.
        llRightArrow.setOnTouchListener(arrowTouchListener);
        llLeftArrow.setOnTouchListener(arrowTouchListener);
    }

    public static FmFragment newInstance(String deviceId) {
        Bundle bundle = new Bundle();
        bundle.putString("deviceId", deviceId);
        FmFragment fmFragment = new FmFragment();
        fmFragment.setArguments(bundle);
        return fmFragment;
    }

    @OnClick({R.id.ll_right_arrow, R.id.ll_left_arrow, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_right_arrow:
                Analytics.trackEventWithSuffix("click_status", "FmFragment", "right");
                // A single tap re-reads the text first, so a typed value is used; readFmChannel
                // keeps the old value when the text is not a number.
                mFmChannel = MathUtils.add(readFmChannel(), 0.1);
                etFm.setText(double2String(mFmChannel));
                break;
            case R.id.ll_left_arrow:
                Analytics.trackEventWithSuffix("click_status", "FmFragment", "left");
                mFmChannel = MathUtils.subtract(readFmChannel(), 0.1);
                etFm.setText(double2String(mFmChannel));
                break;
            case R.id.btn_save:
                Analytics.trackEventWithSuffix("click_status", "FmFragment", "save");
                // The channel is sent as an integer in tenths
                String status;
                try {
                    // A parse failure skips the send entirely. Otherwise "101.5" gives 1015.0, the
                    // text is cut at the dot, and 1015 is sent.
                    status = String.valueOf(Double.parseDouble(etFm.getText().toString())*10);
                } catch (NumberFormatException e) {
                    Log.e(TAG, e.toString());
                    break;
                }
                String statusText=String.valueOf(status);
                ((BleParkingController) bleDevice.getController())
                        .sendDeviceCommand(Integer.parseInt(statusText.substring(0,statusText.indexOf("."))));
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_fm_setting, container, false);
        // Binding comes first because initLongClickAction attaches listeners to the bound arrow
        // layouts.
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        initLongClickAction();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping a running stream here keeps its ticks from writing to etFm after the views are
        // released.
        unbinder.unbind();
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
        }
    }

    private String double2String(double fmChannel) {
        return String.valueOf(fmChannel);
    }

    /**
     * Falls back to mFmChannel on empty or non-numeric text instead of throwing.
     */
    private double readFmChannel() {
        try {
            return Double.parseDouble(etFm.getText().toString());
        } catch (NumberFormatException e) {
            return mFmChannel;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BleObjectEvent event) {
        // Only updates whose object id equals this device's model name are applied; other events
        // on the bus are ignored.
        if (event.getObjectId().equals(bleDevice.getModelName())) {
            double fmChannel = ((BleParkingController) bleDevice.getController()).getStatus();
            setFmChannel(fmChannel);
        }
    }

    public void setFmChannel(double fmChannel) {
        // The controller's status is passed with 10.0 to MathUtils.divide, the reverse of the
        // multiply by 10 on save, so a status of 1015 shows as 101.5.
        mFmChannel = MathUtils.divide(fmChannel, 10.0);
        etFm.setText(String.valueOf(mFmChannel));
    }

    private class OnArrowTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Releasing the arrow stops the repeating long-press updates
            int action = event.getAction();
            // ACTION_CANCEL is checked as well, so a gesture taken over by a parent view still
            // stops the stream.
            if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && subscribe != null && !subscribe.isUnsubscribed()) {
                subscribe.unsubscribe();
            }
            return false;
        }
    }
}
