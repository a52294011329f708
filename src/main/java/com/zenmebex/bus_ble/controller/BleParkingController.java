/*
 * Handles a BLE parking device. Each voltage reading goes into a per-day summary and a rolling
 * sample list, and unhealthy readings raise warnings at most once per mute period. The summary is
 * saved into the object profile's runtime and history JSON, on a repeating timer and when the day
 * changes. Location uploads post notification 4 or 5 while the device is disconnected and the fix
 * is poor or absent. With auto track on, they also start or end drives through the owned
 * DriveController.
 */
package com.zenmebex.bus_ble.controller;

import android.bluetooth.BluetoothProfile;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.config.CarVoltageLimitModel;
import com.zenmebex.base_model.config.HistoryData;
import com.zenmebex.base_model.config.RuntimeData;
import com.zenmebex.base_model.config.VoltageBean;
import com.zenmebex.base_model.event.ParkingShowVoltageWarningEvent;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.BleParkingDevice;
import com.zenmebex.bus_ble.R;

import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class BleParkingController extends BusBleController {
	static final int MAX_SAMPLES = 10;
	/**
	 * addVoltage skips readings equal to this value, and checkVoltage returns its input unchanged,
	 * so only a raw reading of -1 is dropped.
	 */
	private static final int INVALID_VOLTAGE = -1;

	/**
	 * Holds at most MAX_SAMPLES * 10 = 100 readings, evicting the oldest first.
	 */
	private RingBuffer<Integer> voltageSamples = new RingBuffer<Integer>(MAX_SAMPLES*10);
	/**
	 * Running summary for the current day: sum, count, max, min and time of the last reading. min
	 * starts at 10000 so the first lower reading replaces it, and resetVoltage rebuilds these same
	 * starting values.
	 */
	private VoltageBean voltage = new VoltageBean(new HashMap<String, Object>() {
		{
			put("voltagesum", 0);
			put("count", 0);
			put("max", 0);
			put("min", 10000);
			put("date", 0L);
		}
	});;
	private int status;
	/**
	 * Read once from app config at construction; backs the healthy, high and low checks and the
	 * warning mute logic.
	 */
	private final CarVoltageLimitModel voltageLimit;

	private Subscription timerSubscription;

	private DriveController driveController;
	
	/**
	 * The drive controller is keyed by the device's model name.
	 */
	public BleParkingController(BleDevice device) {
		super(device);
		voltageLimit = AppConfigManager.getInstance().getCarVoltageLimitPromt();
		driveController = new DriveController(DataModel.getInstance().getContext(), device.getModelName());
	}

	/**
	 * Overrides the parent's answers: no range reporting, and leash capable but not allowed.
	 */
	@Override
	public boolean isRangeCapable() {
		return false;
	}
	
	@Override
	public boolean isLeashCapable() {
		return true;
	}
	
	@Override
	public boolean isLeashAllowed() {
		return false;
	}

	public void refresh() {
		postObjectEvent();
	}

	public int getStatus() {
		return status;
	}

	public DriveController getDriveController() {
		return driveController;
	}

	/**
	 * Fixed-capacity list that removes index 0 when it is full before appending; with capacity
	 * 100, the 101st add drops the first reading.
	 */
	private class RingBuffer<T> {

		private ArrayList<T> items = new ArrayList<T>();
		int capacity = 0;

		public RingBuffer(int maxCapacity) {
			capacity = maxCapacity;
		}

		private boolean isEmpty() {
			return items.isEmpty();
		}

		private int size() {
			return items.size();
		}

		public T getLast() {
			if (size() > 0)
				return items.get(items.size() - 1);
			else
				return null;
		}

		public void add(T item) {
			if (size() == capacity)
				items.remove(0);
			items.add(item);
		}
	}

	/**
	 * Every link of the chain is null-checked, so missing extended attributes or features give
	 * false instead of an exception.
	 */
	public boolean hasFmFeature() {
		return getObjectProfile().getExtendedAttributes() != null
				&& getObjectProfile().getExtendedAttributes().getFeatures() != null &&
				getObjectProfile().getExtendedAttributes().getFeatures().contains("car_fm");
	}

	public boolean hasVoltageFeature() {
		return getObjectProfile().getExtendedAttributes() != null
				&& getObjectProfile().getExtendedAttributes().getFeatures() != null &&
				getObjectProfile().getExtendedAttributes().getFeatures().contains("car_voltage");
	}

	public boolean isVoltageNormal(int voltage) {
		return voltageLimit.isVoltageHealthy(voltage);
	}

	public boolean isVoltageTooHigh(int voltage) {
		return voltageLimit.isVoltageHigh(voltage);
	}

	public boolean isVoltageTooLow(int voltage) {
		return voltageLimit.isVoltageLow(voltage);
	}

	@Override
	public void onBleStatusChanged(int status) {
		super.onBleStatusChanged(status);
		// Runs only when the reported status differs from the device's current state and the
		// device is not disconnected. Ids 4 and 5 are the notifications uploadLocation posts for
		// inaccurate or missing parking locations.
		if (bleDevice.getConnectionState() != status && !isDeviceDisconnected()) {
			// Updates parking object context information
			setExpiryTime(0);
			setLastSeenPlace(null, null);

			// Cancel parking notifications
			ModelManager.Companion.getInstance().getNotificationManager().cancel(4);
			ModelManager.Companion.getInstance().getNotificationManager().cancel(5);
		}
	}

	public void setStatus(int status){
		this.status = status;
		postObjectEvent();
	}

	/**
	 * Returns the buffer's backing list itself, so it reflects later additions.
	 */
	public List<Integer> getVoltageSamples() {
		return voltageSamples.items;
	}
	
	/**
	 * A reading is validated, may raise a warning, and is folded into the day summary, which can
	 * first save and reset the previous day's. It is then appended to the buffer, and only then
	 * are listeners notified with the live sample list.
	 */
	public void addVoltage(int voltage) {
		int actualVoltage = checkVoltage(voltage);

		// If the voltage isn't valid, ignore it
		if (actualVoltage == INVALID_VOLTAGE) return;

		// Checks if the voltage is healthy
		notifyUnhealthyVoltage(voltage);

		recordVoltage(voltage);
		
		voltageSamples.add(actualVoltage);

		postObjectEvent();
		EventBus.getDefault().post(new ParkingShowVoltageWarningEvent(voltageSamples.items));
	}
	
	private int checkVoltage(int voltage) {
		return voltage;
	}
	
	/**
	 * Only BleParkingDevice instances respond; for other device types this and the next two
	 * methods do nothing.
	 */
	public void startDevice(){
		if(bleDevice instanceof BleParkingDevice)
			((BleParkingDevice) bleDevice).subscribeControl();
	}
	
	public void stopDevice(){
		if(bleDevice instanceof BleParkingDevice)
			((BleParkingDevice) bleDevice).subscribeDistance();
	}
	
	public void sendDeviceCommand(int command){
		if(bleDevice instanceof BleParkingDevice)
			((BleParkingDevice) bleDevice).writeControlCommand(command);
	}
	
	/**
	 * Reloading first means the timer saves the persisted summary, not a stale in-memory one. Any
	 * previous subscription is cancelled so only one timer runs.
	 */
	public void startVoltageTimer(){
		loadVoltage();
		if ((timerSubscription != null) && !timerSubscription.isUnsubscribed()) {
			timerSubscription.unsubscribe();
		}
		// First tick after 5 s, then every 10 minutes; ticks with a count of 0 save nothing.
		timerSubscription = Observable.interval(5000, 600000, TimeUnit.MILLISECONDS)
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeOn(Schedulers.io())
				.subscribe(new Action1<Long>() {
					@Override
					public void call(Long aLong) {
						if(getVoltage().getCount() > 0){
							flushVoltage();
						}
					}
				}, new Action1<Throwable>() {
					@Override
					public void call(Throwable throwable) {
						Log.e("-------->", throwable.toString());
					}
				});
	}

	@Override
	protected void uploadLocation(Location location, int locationSuccess) {
		super.uploadLocation(location, locationSuccess);

		// Notification 4 flags a fix whose accuracy radius exceeds the configured threshold.
		// Notification 5 flags no fix at all, and only for saved objects that have an id.
		if (isDeviceDisconnected()) {
			if (location != null) {
				// Show a notification if the location is less accurate than the configured threshold
				if (location.getAccuracy() > AppConfigManager.getInstance().getParkingLocationAccuracyThreshold()) {
					ModelManager.Companion.getInstance().getNotificationManager().showAndOpenEditParking(
							4,
							ModelManager.Companion.getInstance().getContext().getString(
									R.string.parking_without_accurate_location_notif_title,
									getObjectProfile().getObjectName()),
							ModelManager.Companion.getInstance().getContext().getString(
									R.string.parking_without_accurate_location_notif_message),
									getObjectProfile().getObjectId());
				}
			} else {
				if (!TextUtils.isEmpty(getObjectProfile().getObjectId()) && !isNotSaved()) {
					ModelManager.Companion.getInstance().getNotificationManager().showAndOpenEditParking(
							5,
							ModelManager.Companion.getInstance().getContext().getString(
									R.string.parking_without_location_notif_title,
									getObjectProfile().getObjectName()),
									ModelManager.Companion.getInstance().getContext().getString(
									R.string.parking_without_location_notif_message),
									getObjectProfile().getObjectId());
				}
			}
		}

		// Sharees never touch drives. With auto track set to 1, a locationSuccess of 2 starts or
		// resumes a drive and any other value ends it. Both use the profile's last-seen
		// coordinates, not the location argument.
		if (!objectProfile.isSharee()) {
			// If auto track
			if (DataModel.getInstance().getUserHelper().getAutoTrack() == 1) {
				if (locationSuccess == 2) {
					driveController.startDrive(getObjectProfile().getLastSeenLat(), getObjectProfile().getLastSeenLon(), System.currentTimeMillis());
				} else {
					driveController.endDrive(getObjectProfile().getLastSeenLat(), getObjectProfile().getLastSeenLon(), System.currentTimeMillis());
				}
			}
		}
	}

	private boolean isDeviceDisconnected() {
		return bleDevice.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED;
	}

	private VoltageBean getVoltage(){
		return voltage;
	}

	private void flushVoltage(){
		saveVoltageData();
	}

	private void resetVoltage(){
		voltage = new VoltageBean(new HashMap<String, Object>() {
			{
				put("voltagesum", 0);
				put("count", 0);
				put("max", 0);
				put("min", 10000);
				put("date", 0L);
			}
		});
	}

	/**
	 * Missing runtime or history JSON starts from a new object. The summary becomes the runtime
	 * voltage and is appended as the day's history entry, then both JSON strings are written back
	 * before saveObject.
	 */
	private void saveVoltageData() {
		RuntimeData runtimeData;
		if (objectProfile.getRuntimeData() != null) {
			runtimeData = JsonUtils.fromJson(objectProfile.getRuntimeData(), RuntimeData.class);
		} else runtimeData = new RuntimeData();
		runtimeData.setVoltage(getVoltage());
		HistoryData historyData;
		if (objectProfile.getHistoryData() != null) {
			historyData = JsonUtils.fromJson(objectProfile.getHistoryData(), HistoryData.class);
		} else historyData = new HistoryData();
		List<VoltageBean> voltageHistoryList = historyData.getVoltageHistory();
		if (voltageHistoryList != null) {
			Format sdf = new SimpleDateFormat("yyyy-MM-dd");
			// A last history entry on the same day as the summary is replaced, not duplicated;
			// e.g. 10:05 and 18:40 on one day collapse into one entry.
			if (voltageHistoryList.size()>0 && TextUtils.equals(sdf.format(new Date(runtimeData.getVoltage().getDate())),
					sdf.format(new Date(voltageHistoryList.get(voltageHistoryList.size() - 1).getDate())))) {
				voltageHistoryList.remove(voltageHistoryList.size()-1);
			}
		} else {
			voltageHistoryList = new ArrayList<>();
		}
		voltageHistoryList.add(runtimeData.getVoltage());
		historyData.setVoltageHistory(voltageHistoryList);
		String jsonRuntime = JsonUtils.toJson(runtimeData);
		String jsonHistory = JsonUtils.toJson(historyData);
		objectProfile.setHistoryData(jsonHistory);
		objectProfile.setRuntimeData(jsonRuntime);
		saveObject();
	}

	/**
	 * Replaces the in-memory summary only when runtime JSON exists.
	 */
	private void loadVoltage() {
		if (objectProfile.getRuntimeData() != null) {
			RuntimeData data = JsonUtils.fromJson(objectProfile.getRuntimeData(), RuntimeData.class);
			voltage = data.getVoltage();
		}
	}

	/**
	 * On the first reading of a new day, the previous day's summary is saved and replaced. The
	 * count > 0 guard keeps a fresh summary, whose date is 0, from being saved. Example: readings
	 * 12 then 14 on one day give count 2, sum 26, max 14, min 12.
	 */
	private void recordVoltage(int voltage){
		long time = System.currentTimeMillis();
		Format sdf = new SimpleDateFormat("yyyy-MM-dd");
		if (!TextUtils.equals(sdf.format(new Date(getVoltage().getDate())), sdf.format(new Date(time))) && getVoltage().getCount() > 0) {
			flushVoltage();
			resetVoltage();
		}
		getVoltage().setCount(getVoltage().getCount() + 1);
		getVoltage().setVoltagesum(getVoltage().getVoltagesum() + voltage);
		getVoltage().setMax(Math.max(getVoltage().getMax(), voltage));
		getVoltage().setMin(Math.min(getVoltage().getMin(), voltage));
		getVoltage().setDate(time);
	}

	/**
	 * Show a voltage notification & remember a mute period
     */
	private void notifyUnhealthyVoltage(int voltage) {
		// The mute deadline is stored per object id. With none stored (0), or with one already
		// passed, the warning shows and the deadline moves 600 000 ms ahead. Example: a warning at
		// t mutes until t + 10 min, so a bad reading at t + 5 min is silent and one at t + 11 min
		// warns again.
		if (!voltageLimit.isVoltageHealthy(voltage)) {
			long mutedUntil = PreferenceHelper.getInstance(DataModel.getInstance().getContext()).getLong(
					"mute_voltage_unhealthy_notification_until_date_" + objectProfile.getObjectId(), 0L);
			if (mutedUntil == 0) {
				PreferenceHelper.getInstance(DataModel.getInstance().getContext())
						.putLong("mute_voltage_unhealthy_notification_until_date_" + objectProfile.getObjectId(),
								System.currentTimeMillis() + 600 * 1000L);
				showVoltageWarning(voltage);
			} else if ((mutedUntil > 0) && ((System.currentTimeMillis() - mutedUntil) > 0)) {
				PreferenceHelper.getInstance(DataModel.getInstance().getContext())
						.putLong("mute_voltage_unhealthy_notification_until_date_" + objectProfile.getObjectId(),
								System.currentTimeMillis() + 600 * 1000L);
				showVoltageWarning(voltage);
			}
		}
	}

	/**
	 * The text defaults to the object name and is replaced by the high or low message when the
	 * reading crosses that limit; the dialog uses id 8.
	 */
	private void showVoltageWarning(int voltage) {
		String voltageWarning = getObjectProfile().getObjectName();
		if (isVoltageTooHigh(voltage))
			voltageWarning = ModelManager.Companion.getInstance().getContext().
					getString(R.string.voltage_too_high_warning_message, getObjectProfile().getObjectName());
		if (isVoltageTooLow(voltage))
			voltageWarning = ModelManager.Companion.getInstance().getContext().
					getString(R.string.voltage_too_low_warning_message, getObjectProfile().getObjectName());
		ModelManager.Companion.getInstance().getNotificationManager().showVoltageWarningDialog(
				8,
				ModelManager.Companion.getInstance().getContext().getString(R.string.battery_warning),
				voltageWarning, getObjectProfile().getObjectId());
	}

	/**
	 * Does nothing if the timer was never started or is already cancelled.
	 */
	public void stopVoltageTimer(){
		if((timerSubscription != null) && !timerSubscription.isUnsubscribed()){
			timerSubscription.unsubscribe();
		}
	}
}
