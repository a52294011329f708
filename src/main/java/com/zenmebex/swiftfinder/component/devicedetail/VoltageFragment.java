/*
 * Shows the voltage of one parking BLE device as a half-pie gauge, a status label, a value label
 * and a scrolling bar chart. Raw integer readings are scaled by changeVoltage (divided by 10)
 * before display. While the fragment is visible, a one-second interval reads the device
 * controller's voltage samples. It passes the latest reading and the whole sample list to setData,
 * which rescales the chart, appends a bar and redraws the gauge and labels on the main thread. A
 * voltage-warning event from EventBus switches later ticks to a list built from those events.
 * Polling stops when the fragment is hidden, when the device disconnects, and in onDestroyView
 * before the views are unbound.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.config.CarVoltageLimitModel;
import com.zenmebex.base_model.event.ParkingShowVoltageWarningEvent;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.bus_ble.controller.BleParkingController;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.devicedetail.adapter.BarAdapter;
import com.zenmebex.swiftfinder.util.MathUtils;
import com.zenmebex.swiftfinder.view.HalfPieChart;
import com.zenmebex.swiftfinder.view.VoltageBarChartView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VoltageFragment extends BaseFragment implements EventBusSubscriber {
    /**
     * Argument key written by newInstance and read back in onCreateView and setUserVisibleHint.
     */
    private static final String DEVICE_ID = "objectId";
    @BindView(R.id.halfPiechart)
    HalfPieChart halfPieChart;
    @BindView(R.id.tv_voltage_status)
    TextView tvVoltageStatus;
    @BindView(R.id.tv_voltage)
    TextView tvVoltage;
    @BindView(R.id.chartview)
    VoltageBarChartView chartView;
    /**
     * The one-second polling subscription. It is replaced each time the fragment becomes visible
     * and may be null before that.
     */
    private Subscription subscription;
    /**
     * Backing list for the bar adapter. setData grows it through mAdapter.addItem, one scaled
     * value per tick.
     */
    private List<Float> mVoltageList = new ArrayList<>();
    private BleDevice bleDevice;
    /**
     * Gauge limits in volts, recomputed by initVoltageChart from the app config according to
     * mVoltage.
     */
    private float maxVoltage;
    private float highVoltage;
    private float lowVoltage;
    private BarAdapter mAdapter;
    /**
     * Last raw reading shown. It also picks the 12 V or 24 V limits in initVoltageChart.
     */
    private int mVoltage;
    /**
     * Span and quarter marks of the chart's vertical scale, derived in setData.
     */
    private float mSubVoltage;
    private float mHigherVoltage;
    private float mHighestVoltage;
    private float mLowestVoltage;
    private float mLowerVoltage;
    //记录电压是否发生变化
    private boolean mIsVoltageChanged = false;
    /**
     * Event-fed readings used by the tick instead of controller samples once mIsVoltageChanged is
     * set. It is the same object as voltageList, so later events grow it in place.
     */
    private ArrayList<Integer> mVoltageChangedList;
    /**
     * Collects the last reading from each warning event, in arrival order.
     */
    ArrayList<Integer> voltageList = new ArrayList<>();
    Unbinder unbinder;

    /**
     * Creates the fragment with the device id in its arguments. Both onCreateView and
     * setUserVisibleHint call getArguments(), so the fragment must be built this way.
     */
    public static VoltageFragment newInstance(String objectId) {
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_ID, objectId);
        VoltageFragment fragment = new VoltageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vh_voltage_info, container, false);
        // Binding has to come first because initVoltageChart and the adapter setup below use the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        String objectId = getArguments().getString(DEVICE_ID);
        bleDevice = BLEManager.Companion.getInstance().getDevice(objectId);
        // mVoltage is still 0 here, so the first gauge always uses the 12 V limits with a 0
        // reading.
        initVoltageChart();
        mAdapter = new BarAdapter(mVoltageList, mActivity);
        chartView.setRecyclerView(mAdapter);
        return view;
    }

    /**
     * Scales a raw reading to volts, for example 126 becomes 12.6.
     */
    private float changeVoltage(int voltage) {
        return (float) MathUtils.divide(voltage, 10.0);
    }

    /**
     * Returns the status key passed to the bar adapter. The too-low check runs first, so it wins
     * if both tests would match.
     */
    private String getVoltageHealthyStatus(int voltage) {
        if (((BleParkingController) bleDevice.getController()).isVoltageTooLow(voltage)) {
            return "lower_voltage";
        } else if (((BleParkingController) bleDevice.getController()).isVoltageTooHigh(voltage)) {
            return "higher_voltage";
        }
        return "normal_voltage";
    }

    /**
     * Sets the status label text and colour: orange when too low, red when too high, green
     * otherwise. Thresholds come from the controller.
     */
    private void getVoltageStatus(int voltage) {
        if (((BleParkingController) bleDevice.getController()).isVoltageTooLow(voltage)) {
            tvVoltageStatus.setText(R.string.parking_voltage_lowh);
            tvVoltageStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_darkstatus));
        } else if (((BleParkingController) bleDevice.getController()).isVoltageTooHigh(voltage)) {
            tvVoltageStatus.setText(R.string.parking_voltage_higth);
            tvVoltageStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.red_status));
        } else {
            tvVoltageStatus.setText(R.string.parking_battery_low_normal_voltage);
            tvVoltageStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.green_status));
        }
    }

    /**
     * Picks the same colour rule as getVoltageStatus, starting from green when neither limit is
     * crossed.
     */
    private int getVoltageTextColor(int voltage) {
        int txtColor = ContextCompat.getColor(getContext(), R.color.green_status);
        if (((BleParkingController) bleDevice.getController()).isVoltageTooLow(voltage))
            txtColor = ContextCompat.getColor(getContext(), R.color.orange_darkstatus);
        else if (((BleParkingController) bleDevice.getController()).isVoltageTooHigh(voltage))
            txtColor = ContextCompat.getColor(getContext(), R.color.red_status);
        return txtColor;
    }

    /**
     * Raw readings under 200 use the 12 V limits with a 17 V gauge maximum; anything else uses the
     * 24 V limits with a 30 V maximum. For example, 126 takes the first branch and 245 the second.
     */
    private void initVoltageChart() {
        CarVoltageLimitModel carVoltageLimitModel = AppConfigManager.getInstance().getCarVoltageLimitPromt();
        if (mVoltage < 200) {
            lowVoltage = changeVoltage(carVoltageLimitModel.getV12Low());
            highVoltage = changeVoltage(carVoltageLimitModel.getV12High());
            maxVoltage = 17f;
        } else {
            lowVoltage = changeVoltage(carVoltageLimitModel.getV24Low());
            highVoltage = changeVoltage(carVoltageLimitModel.getV24High());
            maxVoltage = 30f;
        }
        // Resets the gauge reading to 0 while applying the new limits.
        halfPieChart.setVoltageRange(0, lowVoltage, highVoltage, maxVoltage);
    }

    /**
     * The list must not be empty, because Collections.max and Collections.min throw on an empty
     * list.
     */
    private void setData(int voltage, List<Integer> voltages) {
        // Pads the scale one volt above the highest and one below the lowest sample, clamping the
        // bottom at 0. If the samples scale to 13.1 and 12.0, the scale runs from 14.1 to 11.0
        // with a span of 3.1. The quarter marks are then 13.325 and 11.775.
        mHighestVoltage = changeVoltage(Collections.max(voltages)) + 1;
        mLowestVoltage = Math.max(changeVoltage(Collections.min(voltages)) - 1, 0);
        mSubVoltage = mHighestVoltage - mLowestVoltage;
        mHigherVoltage = (float) (mHighestVoltage - mSubVoltage * 0.25);
        mLowerVoltage = (float) (mLowestVoltage + mSubVoltage * 0.25);
        // Converts each mark back to raw units for the colour check, truncating toward zero. A
        // mark of 14.1 is checked as about 141.
        chartView.setLowerVoltage(mHighestVoltage, getVoltageTextColor((int) (mHighestVoltage * 10)));
        chartView.setHigherVoltage(mHigherVoltage, getVoltageTextColor((int) (mHigherVoltage * 10)));
        chartView.setNormalVoltage(mLowerVoltage, getVoltageTextColor((int) (mLowerVoltage * 10)));
        chartView.setStatusVoltage(mLowestVoltage, getVoltageTextColor((int) (mLowestVoltage * 10)));
        mAdapter.setMaxVoltage(mHighestVoltage, mLowestVoltage);
        mAdapter.setVoltageStatus(getVoltageHealthyStatus(voltage));
        // Appends one bar per call, so every tick adds a bar even when the reading has not
        // changed.
        mAdapter.addItem(changeVoltage(voltage));
        // mVoltage is updated before initVoltageChart, so the 12 V or 24 V choice follows this
        // reading.
        mVoltage = voltage;
        initVoltageChart();
        halfPieChart.setVoltageRange(changeVoltage(voltage), lowVoltage, highVoltage, maxVoltage);
        getVoltageStatus(voltage);
        tvVoltage.setText(getString(R.string.voltage_value, String.valueOf(changeVoltage(voltage))));
    }

    /**
     * Polling stops before unbinding. Otherwise a later tick would call setData on views that
     * unbind has set to null.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        unbinder.unbind();
    }

    /**
     * Runs on the posting thread, since no thread mode is given.
     */
    @Subscribe
    public void onParkingShowVoltageWarningEvent(ParkingShowVoltageWarningEvent event) {
        ArrayList<Integer> arrayList = event.getVoltage();
        // Only the newest value of the event's list is kept. An empty list would throw here.
        voltageList.add(arrayList.get(arrayList.size() - 1));
        setVoltageChart(voltageList);
        // Starts a new poll only when an earlier subscription exists and has already been
        // unsubscribed. A running or never-started poll is left as it is.
        if (subscription != null && subscription.isUnsubscribed())
            subscription = Observable.interval(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                List<Integer> voltages = ((BleParkingController) bleDevice.getController()).getVoltageSamples();
                // Once an event has set this flag, nothing here clears it, so every later tick
                // plots the event-fed list and mVoltage.
                if (mIsVoltageChanged)
                    setData(mVoltage, mVoltageChangedList);
                else {
                    if (voltages.size() > 0) {
                        setData(voltages.get(voltages.size() - 1), voltages);
                    }
                }
            }, throwable -> {
                Log.e("interval error", throwable.toString());
            });
    }

    /**
     * Delivered on the main thread, so it can update the gauge directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BleObjectEvent event) {
        // Compares the event's object id with the device's model name.
        if (event.getObjectId().equals(bleDevice.getModelName())) {
            updateSingleStrength();
        }
    }

    private void updateSingleStrength() {
        // Only the disconnected state is handled; other connection states leave the display and
        // polling alone.
        if (bleDevice.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
            carChargeDisconnect();
        }
    }

    /**
     * Drops the gauge reading to 0 with the current limits and stops polling. The bar chart keeps
     * its existing bars.
     */
    public void carChargeDisconnect() {
        halfPieChart.setVoltageRange(0, lowVoltage, highVoltage, maxVoltage);
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads the device each time the fragment becomes visible, then starts a fresh
        // one-second poll that delivers on the main thread.
        if (isVisibleToUser) {
            String objectId = getArguments().getString(DEVICE_ID);
            bleDevice = BLEManager.Companion.getInstance().getDevice(objectId);
            subscription = Observable.interval(1000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                List<Integer> voltages = ((BleParkingController) bleDevice.getController()).getVoltageSamples();
                if (mIsVoltageChanged)
                    setData(mVoltage, mVoltageChangedList);
                else {
                    // Controller samples are plotted only when at least one exists, which keeps
                    // setData's max and min calls from failing.
                    if (voltages.size() > 0) {
                        setData(voltages.get(voltages.size() - 1), voltages);
                    }
                }
            }, throwable -> {
                Log.e("interval error", throwable.toString());
            });
        } else {
            // Hiding the fragment stops polling, so ticks run only while it is visible.
            if (subscription != null && !subscription.isUnsubscribed()) {
                subscription.unsubscribe();
            }
        }
    }

    /**
     * Switches the poll to the given list and its last value. The list must not be empty.
     */
    public void setVoltageChart(ArrayList<Integer> voltageList) {
        mIsVoltageChanged = true;
        mVoltage = voltageList.get(voltageList.size() - 1);
        mVoltageChangedList = voltageList;
    }
}
