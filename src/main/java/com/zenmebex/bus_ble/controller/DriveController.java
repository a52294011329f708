/*
 * Records automatic drives for one object. startDrive resumes the object's unfinished drive if it
 * was active within 10 minutes, otherwise creates one, then stores the start point and registers
 * for location updates. Each update then appends a geocoded step. endDrive stores the geocoded
 * destination, updates mileage and stops updates. startTime and lastTime stop points closer than
 * 10 s to the previous start or end from being recorded, and updatesRequested prevents a second
 * registration.
 */
package com.zenmebex.bus_ble.controller;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.text.format.DateUtils;

import androidx.core.content.ContextCompat;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.LocationChangedListener;
import com.zenmebex.base_model.LocationChangedManager;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveStepModel;
import com.zenmebex.base_model.database.DriveProfile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import log.Logger;

public class DriveController {
	/**
	 * Window of 600 000 ms within which an unfinished drive is resumed.
	 */
	private static final long MAX_DRIVE_UNCHANGE_TIME_MS = 10 * DateUtils.MINUTE_IN_MILLIS;
	/**
	 * Minimum gap of 10 000 ms between a start and the previous end, or an end and its start, for
	 * the point to be recorded.
	 */
	private static final long MAX_DRIVE_STEP_DISTANCE_MS = 10 * DateUtils.SECOND_IN_MILLIS;
	private static final String TAG = "DriveController";

	private final String objectId;
	private Context context;
	/**
	 * Cleared only at the top of startDrive, so it survives endDrive.
	 */
	private DriveProfile drive;
	private boolean updatesRequested = false;
	private boolean inDrive = false;
	private LocationChangedManager locationManager;
	private long lastTime;
	private long startTime;

   private LocationChangedListener locationListener = new LocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
			forwardLocation(location.getLatitude(), location.getLongitude(), location.getTime());
        }
    };

	DriveController(Context context, String objectId) {
		this.context = context;
		this.objectId = objectId;
		locationManager = DataModel.getInstance().getExternalUtils().getLocationChangedManager();
	}

	/**
	 * Only a drive without a destination gets an activity time, taken from its latest step or else
	 * its start. Otherwise the time stays 0, so the age test fails and null is returned. Example:
	 * a last step 4 minutes ago resumes the drive, while 12 minutes ago starts a new one.
	 */
	private DriveProfile findRecentDrive() {

		long lastTime = 0L;

		DriveProfile driveObject =  DataModel.getInstance().getDriveHelper().getLastDriveByCar(objectId);

		if (driveObject != null && driveObject.getDestination() == null) {

			List<DriveLocationModel> steps = driveObject.getSteps();

			if (steps != null && steps.size() > 0) {
				lastTime = steps.get(steps.size() - 1).getTime();
			} else {
				lastTime = driveObject.getStart().getTime();
			}
		}

		if (System.currentTimeMillis() - lastTime < MAX_DRIVE_UNCHANGE_TIME_MS) {
			return driveObject;
		} else {
			return null;
		}
	}

	/**
	 * A previous time of 0 means no earlier event, so the point counts; otherwise the gap must
	 * exceed 10 000 ms, so 8 s is rejected and 11 s accepted.
	 */
	private boolean isUseful(long lastTime, long currentTime) {
		Logger.debug(TAG, "checkUseful, lastTime = " + lastTime + ", currentTime = " + currentTime);

		if (lastTime == 0L) {
			return true;
		} else return currentTime - lastTime > MAX_DRIVE_STEP_DISTANCE_MS;
	}

	private void clearDrive() {
		drive = null;
	}

	public DriveProfile getDrive() {
		return drive;
	}

	public String getDriveId() {
		if (drive == null) {
			return "";
		}
		return drive.getId();
	}

	/**
	 * Is car in drive
	 */
	public boolean isInDrive() {
		return inDrive;
	}

	/**
	 * setEndLocation。
	 */
	void endDrive(double latitude, double longitude, long time) {
		// The gap is measured from this drive's start, so an end within 10 s writes no
		// destination. lastTime is updated and updates stop in every case.
		inDrive = false;
		if (drive != null) {
			Logger.debug(TAG, "setEndLocation, driveId" + drive.getId()
					+ ", objectId = " + objectId + ", time = " + time + ", latitude = " + latitude + ", longitude = " + longitude);

			if (isUseful(startTime, time)) {
				Logger.debug(TAG, "setEndLocation -- successful");
				DriveLocationModel step = new DriveLocationModel();
				DriveStepModel location = new DriveStepModel();

				location.setLongitude(String.valueOf(longitude));
				location.setLatitude(String.valueOf(latitude));

				step.setLocation(location);

				String address = lookupAddress(latitude, longitude);
				step.setName(address);
				step.setTime(time);

				drive.setDestination(step);
				Logger.debug(TAG, "setEndLocation -- update drive, driveId = " + drive.getId());
				DataModel.getInstance().getDriveHelper().updateDrive(drive);
				DataModel.getInstance().getExternalUtils().setMileage(drive);
			}
		}
		lastTime = time;
		stopLocationUpdates();
	}

	/**
	 * setStartLocation
	 */
	void startDrive(double latitude, double longitude, long time) {

		clearDrive();

		inDrive = true;

		drive = findRecentDrive();

		if (drive == null) {
			Logger.debug(TAG, "setStartLocation, start new driveInfo, objectId = " + objectId + ", time = " + time
					+ ", latitude = " + latitude + ", longitude = " + longitude);

		} else {
			Logger.debug(TAG, "setStartLocation, continue a old driveInfo, driveId" + drive.getId() + ", objectId = " + objectId + ", time = "
					+ time + ", latitude = " + latitude + ", longitude = " + longitude);
		}

		// The gap is measured from the last end. If it is too short, nothing is stored and no
		// updates are requested, but startTime still moves to this start.
		if (isUseful(lastTime, time)) {
			Logger.debug(TAG, "setStartLocation -- successful");

			DriveLocationModel driveLocation = new DriveLocationModel();
			DriveStepModel step = new DriveStepModel();

			step.setLongitude(String.valueOf(longitude));
			step.setLatitude(String.valueOf(latitude));

			driveLocation.setLocation(step);

			String address = lookupAddress(latitude, longitude);
			driveLocation.setName(address);
			driveLocation.setTime(time);

			// A new drive is inserted; a resumed one gets the point as another step and is
			// updated.
			if (drive == null) {
				drive = createDrive(driveLocation, objectId);
				Logger.debug(TAG, "setStartLocation -- create new drive, driveId = " + drive.getId());
				DataModel.getInstance().getDriveHelper().insertDrive(drive);
			} else {
				Logger.debug(TAG, "setStartLocation -- update drive, driveId = " + drive.getId());
				drive.getSteps().add(driveLocation);
				DataModel.getInstance().getDriveHelper().updateDrive(drive);
			}
			requestLocationUpdates();
		}
		startTime = time;
	}

	private DriveProfile createDrive(DriveLocationModel step, String
			objectId) {
		// Ids are "DriveInfo_" plus a random UUID; steps start empty, and auto creation is marked
		// with 1.
		DriveProfile drive = new DriveProfile();
		drive.setId("DriveInfo_" + UUID.randomUUID().toString());
		drive.setObjectId(objectId);
		drive.setStart(step);
		drive.setSteps(new ArrayList<DriveLocationModel>());
		drive.setParking("0");
		drive.setTolls("0");
		drive.setCategory(0);
		drive.setSubCategory("0");
		drive.setAutoCreate(1);
		drive.setCreateTime(System.currentTimeMillis());

		return drive;
	}

	/**
	 * Prefers street plus city, e.g. "Main St, Springfield"; without a street it uses city plus
	 * district. A missing second part is omitted, and with neither street nor city the result is
	 * "unknown".
	 */
	private static String formatAddress(String thoroughfare, String locality, String subLocality) {
		if (thoroughfare != null) {
			if (locality != null) {
				return String.format("%s, %s", thoroughfare, locality);
			}
			return thoroughfare;

		} else if (locality != null) {
			if (subLocality != null) {
				return String.format("%s, %s", locality, subLocality);
			}
			return locality;

		}

		return "unknown";
	}

	/**
	 * Geocoder.getFromLocation blocks the calling thread. A missing geocoder, an empty result or
	 * an IOException all give "unknown", so a name is returned in every case.
	 */
	private String lookupAddress(double latitude, double longitude) {

		if (Geocoder.isPresent()) {

			Geocoder geocoder = new Geocoder(DataModel.getInstance().getContext());
			try {
				List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
				if (addresses != null && addresses.size() > 0) {
					Logger.error(TAG, "解码成功");

					return formatAddress(addresses.get(0).getThoroughfare(), addresses.get(0).getLocality(), addresses.get(0).getSubLocality());

				} else {
					Logger.error(TAG, "解码失败");
					return "unknown";
				}
			} catch (IOException e) {
				e.printStackTrace();
				return "unknown";
			}
		} else {
			return "unknown";
		}
	}

	/**
	 * setStep
	 */
	private void addStep(double latitude, double longitude, long time) {

		// Fixes that arrive with no current drive are dropped.
		if (drive != null) {
			Logger.debug(TAG, "setStep, driveId" + drive.getId()
					+ ", objectId = " + objectId + ", time = " + time + ", latitude = " + latitude + ", longitude = " + longitude);

			DriveLocationModel step = new DriveLocationModel();
			DriveStepModel location = new DriveStepModel();
			location.setLongitude(String.valueOf(longitude));
			location.setLatitude(String.valueOf(latitude));
			step.setLocation(location);

			String address = lookupAddress(latitude, longitude);

			step.setName(address);
			step.setTime(time);

			Logger.debug(TAG, "setStep -- update drive, driveId = " + drive.getId());
			drive.getSteps().add(step);
			DataModel.getInstance().getDriveHelper().updateDrive(drive);
		}
	}

	private void forwardLocation(double latitude, double longitude, long time) {
		addStep(latitude, longitude, time);
	}

	/**
	 * Resetting the flag lets the next requestLocationUpdates register again.
	 */
	private void stopLocationUpdates() {
		if (locationListener != null && locationManager != null) {
			locationManager.removeUpdates();
		}
		updatesRequested = false;
	}

	/**
	 * Synchronized so checking and setting updatesRequested happen together. Returns true only for
	 * a new registration; false if one already exists or neither fine nor coarse location
	 * permission is granted.
	 */
	public synchronized boolean requestLocationUpdates() {

		if (updatesRequested) {
			return false;
		} else if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED
				&& ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
				!= PackageManager.PERMISSION_GRANTED) {
			// Permissions not granted.

			return false;
		} else {
			locationManager.requestLocationUpdates(locationListener);
			updatesRequested = true;
			return true;
		}
	}
}
