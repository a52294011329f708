/*
 * Shows where a Bluetooth-tracked car was parked, on a map inside the parking detail screen.
 * onCreateView looks up the device by the id in the arguments and builds the map. It then picks
 * either a phone-heading compass (disconnected) or the live driving/voltage panels (connected).
 * When the map reports ready, onMapOK starts location updates, places the car marker, draws the
 * last or current drive route, and chains a postal-code lookup into a neighbourhood safety
 * request. Each phone location update yields a distance and a bearing arc toward the car, which
 * are pushed to the hosting ParkingDetailsActivity. A countdown timer, photo capture with upload
 * flagging, and EventBus events for BLE state, voltage and pictures keep the panels current.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import event.CameraEvent;
import event.PictureRefreshEvent;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DriveExtendedAttributesModel;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveRecordBean;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.event.ParkingShowVoltageWarningEvent;
import com.zenmebex.base_model.map.ThingsMap;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.bus_ble.controller.BleParkingController;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.ThingsMapImpl;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.PhotoPreviewActivity;
import com.zenmebex.swiftfinder.component.drive.MapUtil;
import com.zenmebex.swiftfinder.component.drive.history.DriveHistoryListActivity;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.util.Analytics;
import android.os.CountDownTimer;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ImageIntentUtil;
import com.zenmebex.swiftfinder.util.MathUtils;
import com.zenmebex.swiftfinder.util.OrientationSensor;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.ShareLocationUtil;
import com.zenmebex.swiftfinder.view.RoundImageView;
import com.zenmebex.swiftfinder.view.ShootingPanel;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

import rx.Observable;

/**
 * Several methods cast mActivity to ParkingDetailsActivity, so this fragment only works when
 * hosted by that activity.
 */
public class CarLocatorFragment extends BaseFragment implements EventBusSubscriber, ThingsMap.ThingsMapCallback {
    private final static String TAG = "CarLocatorFragment";
    /**
     * 15,000 ms. A locally stored drive is treated as the latest only when its end time lies
     * within this gap of the car's last seen fix time (see showDriveTrack).
     */
    private static final long GAP_TIME = 3 * 5000L;
    /**
     * Bundle key written by newInstance and read back in onCreateView.
     */
    private static final String DEVICE_ID = "objectId";
    /**
     * In meters. Routes whose start and end points are closer than this are not drawn
     * (checkDistance, mapRoute).
     */
    private static final int MIN_DISTANCE = 500;

    // circle
    private float startAngle;
    private float sweepAngle;
    float realStartAngle;

    /**
     * Object id of the BLE device. It is used for the device lookup, the local drive lookup and
     * PhotoPreviewActivity.
     */
    private String mDeviceId;
    @BindView(R.id.fragment_sf_map)
    FrameLayout fragmentSFMap;
    @BindView(R.id.layout_map_wrap)
    RelativeLayout layoutMapWrap;
    @BindView(R.id.imageView_satellite_status)
    ImageView imageSatelliteStatus;
    @BindView(R.id.iv_map_zoom)
    ImageView imageMapViewZoom;
    @BindView(R.id.iv_mapview_holder)
    ImageView imageMapviewHolder;
    @BindView(R.id.iv_device_photo)
    RoundImageView ivTakePhoto;

    @BindView(R.id.tv_location_details)
    TextView tvLocationDetails;
    @BindView(R.id.iv_share_location)
    ImageView ivShareLocation;
    @BindView(R.id.iv_history_location)
    ImageView ivHistoryLocation;

    @BindView(R.id.tv_vol)
    TextView tvVoltage;
    @BindView(R.id.rl_parked)
    RelativeLayout rlParked;
    @BindView(R.id.rl_voltage)
    RelativeLayout rlVoltage;
    @BindView(R.id.rl_driving_mode)
    RelativeLayout rlDrivingMode;
    @BindView(R.id.tv_lastParked)
    TextView tvLastParked;
    @BindView(R.id.tv_time)
    TextView tvLastParkedTime;
    @BindView(R.id.tv_set_time)
    TextView tvSetTimer;
    @BindView(R.id.tv_driving_tip)
    TextView tvDrivingTips;
    @BindView(R.id.rl_carStatus)
    RelativeLayout rlCarStatus;
    @BindView(R.id.ll_sheet_root_shooting)
    LinearLayout ll_sheet_root_shooting;

    /**
     * Released in onDestroyView; after that the bound view fields are null.
     */
    Unbinder unbinder;
    private UserPreferenceManagerImpl mPreference;
    /**
     * True means satellite view. It is passed to setMapType as 2 (satellite) or 1 (normal),
     * persisted on toggle and restored in onMapOK.
     */
    private boolean mSatelliteMap = false;
    private ThingsMap mSFMap;
    /**
     * At most one countdown exists. Each cancel also nulls the field so updateExpiryTime can start
     * a fresh timer for a new expiry.
     */
    private CountDownTimer mExpiryTimer;
    /**
     * Created in onMapOK. Map clicks are forwarded only once it exists.
     */
    private ShootingPanel shootingView;
    private BleDevice bleDevice;
    /**
     * Set once in onCreateView. It selects the voltage panel over the driving-mode panel while
     * connected.
     */
    private boolean mIsSupportVoltage;
    /**
     * mImageUri and mRandomPicName are filled when camera permission is granted. onActivityResult
     * reads them when a capture returns without its own data URI.
     */
    private Uri mImageUri;
    private String mRandomPicName;
    //for NH safety view
    @BindView(R.id.iv_safety)
    ImageView iv_safety;
    @BindView(R.id.iv_safety_fg)
    ImageView iv_safety_fg;
    @BindView(R.id.view)
    View view;


    /**
     * Read from the "debug_show_more_history" preference, default true. When set, it widens the
     * drive history query in reqDriveHistory to 30 days.
     */
    private boolean isVip;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.car_locator_fragment, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        // getArguments() is dereferenced directly, so the fragment must be created through
        // newInstance.
        mDeviceId = getArguments().getString(DEVICE_ID);
        bleDevice = BLEManager.getInstance().getDevice(mDeviceId);

        // If no device matches the id, nothing else is initialised and mSFMap stays null. onResume
        // and onPause check bleDevice before touching the map.
        if (bleDevice != null) {
            // Sharees get no drive history button; getLastDrive also returns early for them.
            if (bleDevice.getController().isSharee()) {
                ivHistoryLocation.setVisibility(View.GONE);
            }
            // The controller is cast to BleParkingController here and in many methods below, so
            // only parking devices may open this fragment.
            mIsSupportVoltage = ((BleParkingController) bleDevice.getController()).hasVoltageFeature();
            initMap();
            // While disconnected, the orientation sensor is started so the compass can point at
            // the last seen location. The share state of the object is also queried.
            if (bleDevice.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
                showCompass();
                UpdateAndSyncApiUtil.getInstance().queryObjectShare(mDeviceId);
            } else {
                hideCompass();
            }
            isVip = PreferenceHelper.getInstance(getContext()).getBoolean("debug_show_more_history", true);
            boolean showDriveHistory = PreferenceHelper.getInstance(getContext()).getBoolean("show_drive_history",
                    true);
            // This flag is cleared by showTutorials the first time history is found, so the
            // history request and its tutorial happen at most until one non-empty result.
            if (showDriveHistory) {
                reqDriveHistory();
            }
            // Shows the newest voltage sample, the last element. An empty list leaves the voltage
            // text unchanged.
            List<Integer> list = ((BleParkingController) bleDevice.getController()).getVoltageSamples();
            if (list.size() > 0) {
                showVoltage(list.get(list.size() - 1));
            }
        }
        return rootView;
    }

    /**
     * Maps the BluetoothProfile state codes: 0 disconnected starts the compass, 1 connecting only
     * hides it, 2 connected hides it. Disconnected and connected also refresh the status panels.
     * onUpdateEvent calls this for events about this device.
     */
    private void updateSingleStrength() {
        int status = bleDevice.getConnectionState();
        switch (status) {
            case 0:
                showCompass();
                if (bleDevice != null) {
                    initDriveStatus();
                }
                break;
            case 1:
                hideCompass();
                break;
            case 2:
                if (bleDevice != null) {
                    initDriveStatus();
                }
                hideCompass();
                break;
        }
    }


    /**
     * Dispatches the bound clicks by view id. The timer branch opens a date-time picker preset to
     * the existing expiry, or to now when none is set.
     */
    @OnClick({R.id.iv_device_photo, R.id.tv_set_time, R.id.tv_location_details, R.id.imageView_satellite_status, R.id
            .iv_map_zoom, R.id.iv_mapview_holder})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_set_timer:
                Analytics.trackEventWithSuffix("click_status", TAG, "setTime");
                Date date = new Date();
                if (bleDevice.getController().hasExpiry()) {
                    date = new Date(bleDevice.getController().getObjectProfile().getExpiryTime());
                }
                Calendar selectedDate = Calendar.getInstance();
                selectedDate.setTime(date);
                // The picker uses a custom layout whose cancel, finish and reset buttons are wired
                // below. The type array shows year through minute and hides seconds.
                timePickerView =
                        new TimePickerBuilder(getContext(), (selected, v) -> {
                            // After a time is chosen, the old countdown is cancelled and nulled
                            // first. Otherwise updateExpiryTime would keep the timer built for the
                            // previous remaining duration.
                            bleDevice.getController().setExpiryTime(selected.getTime());
                            if (mExpiryTimer != null) {
                                mExpiryTimer.cancel();
                                mExpiryTimer = null;
                            }
                            updateExpiryTime();
                        })
                                .setLayoutRes(R.layout.dialog_custom_datepicker, v -> {
                                    final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                                    final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                                    final TextView tv_reset = (TextView) v.findViewById(R.id.tv_reset);
                                    // These listeners refer to the timePickerView field. They only
                                    // run after build() has assigned it, when the dialog is shown.
                                    tvCancel.setOnClickListener(v1 -> {
                                        timePickerView.dismiss();
                                    });
                                    tvSubmit.setOnClickListener(v1 -> {
                                        // returnData fires the select listener above, which stores
                                        // the new expiry before the dialog closes.
                                        timePickerView.returnData();
                                        timePickerView.dismiss();
                                    });
                                    // Reset asks for confirmation in resetDate before clearing the
                                    // expiry.
                                    tv_reset.setOnClickListener(v1 -> {
                                        resetDate();
                                        timePickerView.dismiss();
                                    });
                                })
                                .setType(new boolean[]{true, true, true, true, true, false})
                                .setDate(selectedDate)
                                .isDialog(true)
                                .build();
                timePickerView.show();
                break;
            case R.id.iv_take_photo:
                // Without a stored parking picture name a new photo is requested; otherwise the
                // existing one is previewed.
                if (TextUtils.isEmpty(bleDevice.getController().getObjectProfile().getParkingPictureNameUUID())) {
                    openImageIntent();
                } else {
                    PhotoPreviewActivity.open(mActivity, mDeviceId, "parkingPicName");
                }

                break;
            case R.id.tv_location_details:
                Analytics.trackEventWithSuffix("click_status", TAG, "locationDetails");
                // Opens the details editor with the current floor and place. The edited values
                // come back in onActivityResult under REQUEST_ADD_LOCATION_DETAILS.
                LocationDetailsActivity.open4Result(this, ParkingDetailsActivity.REQUEST_ADD_LOCATION_DETAILS, bleDevice.getController().getObjectProfile().getLastSeenFloor(), bleDevice.getController().getObjectProfile()
                        .getLastSeenPlace());
                break;
            case R.id.image_satellite_status:
                // The flag is flipped inside the analytics call, so the new value is both logged
                // and used below, then persisted to preferences.
                Analytics.trackToggle("click_status", TAG, "satellite", mSatelliteMap = !mSatelliteMap);
                if (mSFMap != null) {
                    mSFMap.setMapType(mSatelliteMap ? 2 : 1);
                }
                imageSatelliteStatus.setImageResource(mSatelliteMap ? com.zenmebex.swiftfinder.R.drawable
                        .satellite_status_prss : com.zenmebex.swiftfinder.R.drawable.satellite_status);
                mPreference.setSatelliteOn(mSatelliteMap);
                break;
            case R.id.image_mapview_zoom:
                Analytics.trackEventWithSuffix("click_status", TAG, "mapViewZoom");
                mSFMap.zoomMap();
                break;
            case R.id.image_mapview_holder:
                ((ParkingDetailsActivity) mActivity).expandMap(imageMapviewHolder);
                break;
        }
    }

    @Override
    public void onResume() {
        // Location updates resume only once the map is ready; onMapOK starts them the first time
        // and onPause stops them.
        if (bleDevice != null) {
            if (mSFMap != null && mSFMap.isMapReady()) {
                mSFMap.startLocationUpdates();
            }
            // The share button is disabled with a greyed icon while location services are off, and
            // re-enabled when they come back on.
            if (!FinderUtils.isLocationEnabled(getContext())) {
                ivShareLocation.setClickable(false);
                ivShareLocation.setImageDrawable(getDrawable(R.drawable.share_location_disable));
            } else {
                ivShareLocation.setClickable(true);
                ivShareLocation.setImageDrawable(getDrawable(R.drawable.share_location));
            }
        }
        super.onResume();
    }

    /**
     * Fills the status panels, then creates the map centred on the car's last seen position, or on
     * 0,0 when no position is known. The map is loaded asynchronously only after location
     * permission is granted, and onMapOK runs when it is ready.
     */
    private void initMap() {
        if (bleDevice != null) {
            initDriveStatus();
            initDeviceInfo();
            updateExpiryTime();
        }

        mPreference = UserPreferenceManagerImpl.getInstance(getContext());
        // Pk and Bp devices are always given the Google map variant; other devices ask their
        // controller.
        boolean isGPS = FinderUtils.isPkOrBpDevice(bleDevice);
        boolean isGoogleDevice;
        if (isGPS) {
            isGoogleDevice = true;
        } else {
            isGoogleDevice = bleDevice.getController().isGoogleDevice();
        }

        // bleDevice is dereferenced unconditionally here; the only caller invokes initMap inside
        // its non-null check.
        Location targetLocation = bleDevice.getController().getLastSeenLocation();
        mSFMap = new ThingsMapImpl();
        mSFMap.init(R.id.fragment_sf_map, this, isGoogleDevice, targetLocation == null ? 0 : targetLocation
                .getLatitude(), targetLocation == null ? 0 : targetLocation.getLongitude());
        // When permission is still pending, onRequestPermissionsResult repeats the getMapAsync
        // call after the user answers.
        FinderUtils.requestLocationPermission(mActivity, () -> mSFMap.getMapAsync());
    }


    /**
     * Loads the stored parking photo into the round image.
     */
    private void initDeviceInfo() {
        ProfileImageLoader.loadDeviceParkingImage(getContext(), ivTakePhoto, bleDevice);
    }

    /**
     * Fills the place, last parked time and timer texts, then shows exactly one of the parked,
     * voltage or driving panels for the current connection. View fields are null-checked because
     * the method also runs from events after the views may have been unbound.
     */
    private void initDriveStatus() {

        if (tvLocationDetails != null) {
            // The place text is the floor string directly followed by the place string; an empty
            // place shows the "none" text instead.
            if (TextUtils.isEmpty(bleDevice.getController().getObjectProfile().getLastSeenPlace())) {
                tvLocationDetails.setText(R.string.none);
            } else {
                tvLocationDetails.setText(bleDevice.getController().getObjectProfile().getLastSeenFloor() + bleDevice.getController().getObjectProfile().getLastSeenPlace());
            }
        }

        if (tvLastParkedTime != null) {
            tvLastParkedTime.setText(FinderUtils.formatDateTime(bleDevice.getController().getObjectProfile().getLastSeenTime()));
        }
        if (bleDevice.getController().getObjectProfile().getExpiryTime() != 0) {
            updateExpiryTime();
        }
        // Returns before the panel switch when any panel is unbound.
        if (rlParked == null || rlVoltage == null || rlDrivingMode == null) {
            return;
        }
        // Connected with voltage support shows the voltage panel, connected without it shows
        // driving mode, and disconnected shows the parked panel. A connecting device leaves the
        // panels as they were.
        if (bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED && mIsSupportVoltage) {
            rlParked.setVisibility(View.GONE);
            rlVoltage.setVisibility(View.VISIBLE);
        } else if (bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED && !mIsSupportVoltage) {
            rlParked.setVisibility(View.GONE);
            rlDrivingMode.setVisibility(View.VISIBLE);
        } else if (bleDevice.getConnectionState() == BluetoothProfile.STATE_DISCONNECTED) {
            rlDrivingMode.setVisibility(View.GONE);
            rlVoltage.setVisibility(View.GONE);
            rlParked.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onLocationChanged(Location curLocation) {
        Location currLocation = mSFMap.getCurrLocation();
        Location targetLocation = bleDevice.getController().getLastSeenLocation();
        if (currLocation != null && targetLocation != null) {

            float distanceMeters = (float) LocationUtils.computeDistance(currLocation.getLatitude(), currLocation
                    .getLongitude(), targetLocation.getLatitude(), targetLocation.getLongitude());

            float deviceRadius = curLocation.getAccuracy() / 2;
            startAngle = (float) azimuth(currLocation.getLatitude(), currLocation.getLongitude(), targetLocation
                    .getLatitude(), targetLocation.getLongitude());
            // The ratio exceeds 1 when the car is inside the uncertainty radius. It is clamped so
            // asin returns 90 degrees (a 180-degree sweep) instead of NaN.
            double sinA = deviceRadius / distanceMeters;
            if (sinA < -1) {
                sinA = -1;
            } else if (sinA > 1) {
                sinA = 1;
            }
            sweepAngle = (float) (Math.toDegrees((float) Math.asin(sinA)) * 2);
            // Whole meters by cutting the float's text at the decimal point, e.g. 123.7 becomes
            // "123".
            String strDistance = String.valueOf(distanceMeters).substring(0, String.valueOf(distanceMeters).indexOf
                    ('.'));
            // Within 10 m the host is told the car is nearby, and the arc is widened to 180
            // degrees.
            if (distanceMeters <= 10) {
                ((ParkingDetailsActivity) mActivity).showMeters(strDistance, getString(R.string.sf_meters));
                ((ParkingDetailsActivity) mActivity).setNearby(true);
                sweepAngle = 180;
            } else {
                // From 1000 m up the value is shown in kilometres, truncated to one decimal. For
                // example 2345.6 m gives 2.3456, cut one digit after the point to "2.3".
                if (distanceMeters >= 1000) {
                    strDistance = String.valueOf(MathUtils.divide(distanceMeters, 1000.0));
                    strDistance = strDistance.substring(0, strDistance.indexOf(".") + 2);
                    ((ParkingDetailsActivity) mActivity).showMeters(strDistance, getString(R.string
                            .sf_kilometers));
                } else {
                    ((ParkingDetailsActivity) mActivity).showMeters(strDistance, getString(R.string.sf_meters));
                }

            }
        }
        // The compass is drawn only while the orientation sensor runs and the device is a Pk or Bp
        // type. Subtracting the phone heading mDegree makes the arc relative to where the phone
        // points, and it starts half a sweep before the target bearing.
        if (sensorHelper != null && FinderUtils.isPkOrBpDevice(bleDevice)) {
            float bearing = startAngle - sweepAngle / 2 - mDegree - 90;
            ((ParkingDetailsActivity) mActivity).showCompass(bearing, sweepAngle);
        }
        // While connected and not in a drive, the camera follows the phone's position.
        if (bleDevice != null && bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            if (!((BleParkingController) bleDevice.getController()).getDriveController().isInDrive()) {
                mSFMap.moveCamera(currLocation);
            }

        }

    }

    @Override
    public void onMapClick(double latitude, double longitude) {
        if (shootingView != null) {
            shootingView.handleMapClick(latitude, longitude);
        }
    }

    @Override
    public void onMapOK() {

        mSatelliteMap = mPreference.isSatelliteOn();
        mSFMap.setMapType(mSatelliteMap ? 2 : 1);
        if (imageSatelliteStatus != null) {
            imageSatelliteStatus.setImageResource(mSatelliteMap ? com.zenmebex.swiftfinder.R.drawable
                    .satellite_status_prss : com.zenmebex.swiftfinder.R.drawable.satellite_status);
        }

        ivTakePhoto.postDelayed(() -> displayTargetObjectMarker(true), 1100);
        mSFMap.startLocationUpdates();
        showDriveTrack();
        shootingView = new ShootingPanel(getContext(), mSFMap, ll_sheet_root_shooting, mSFMap.getCurrLocation(), null,
                true, null);
        reqPostalCode(mSFMap.getCurrLocation());
    }

    /**
     * During a drive, the route runs from the drive's start to the live position. Otherwise the
     * last local drive is used, but only when its end time is within GAP_TIME of the car's last
     * seen fix. A missing local drive or a larger gap fetches the drive from the server instead.
     * Example: drive end 100,000 ms and fix 120,000 ms give a 20,000 ms gap, which is over 15,000,
     * so getLastDrive runs.
     */
    private void showDriveTrack() {
        if (((BleParkingController) bleDevice.getController()).getDriveController().isInDrive()) {
            DriveProfile driveProfile = ((BleParkingController) bleDevice.getController()).getDriveController().getDrive();
            if (driveProfile != null) {
                driveRouteSearch(driveProfile, true);
            }
        } else {
            DriveProfile driveProfile = DataModel.getInstance().getDriveHelper().getLastDriveByCar(mDeviceId);
            if (driveProfile == null) {
                getLastDrive();
            } else {
                long lastTime;
                if (driveProfile.getDestination() != null) {
                    lastTime = driveProfile.getDestination().getTime();
                } else {
                    // Without a destination, the end time is taken from the second entry of the
                    // start/end list. An empty list means there is nothing to draw.
                    List<DriveLocationModel> locationList = MapUtil.getStartAndEndLocation(driveProfile);
                    if (locationList.size() == 0) {
                        return;
                    }
                    lastTime = locationList.get(1).getTime();
                }

                // use the local drive only if it ended close in time to the car's position update, else request it
                Location lastSeenLocation = bleDevice.getController().getLastSeenLocation();
                if (lastSeenLocation == null || Math.abs(lastTime - lastSeenLocation.getTime()) > GAP_TIME) {
                    getLastDrive();
                } else {
                    driveRouteSearch(driveProfile, false);
                }
            }
        }
    }


    /**
     * Resolves a drawable against the host activity.
     */
    private Drawable getDrawable(int drawable) {
        return ContextCompat.getDrawable(mActivity, drawable);
    }

    static Double Pi = 3.1415926535898;

    /**
     * Converts degrees to radians with the class's own Pi value.
     */
    private static Double angToRad(Double ang) {
        return ang * Pi / 180;
    }

    /**
     * Planar approximation of the bearing in degrees clockwise from north, from point 1 to point
     * 2. The longitude difference is scaled by cos(mean latitude) and divided by the latitude
     * difference. atan of that gives the angle, 180 is added when the target lies south, and
     * negatives are lifted by 360 into 0..360. Example: (0,0) to (1,1) gives atan(-1*~1/-1) = 45,
     * no adjustments, bearing 45.
     */
    public static double azimuth(Double lat1, Double lng1, Double lat2, Double lng2) {
        Double midLat = ((lat1 + lat2) / 2);
        Double midLat2 = angToRad(midLat);
        double bearing;
        // With equal latitudes the quotient would divide by zero, so the bearing is 90 for a
        // target to the east and 270 for a target to the west.
        if (lat1 - lat2 == 0) {
            bearing = lng2 >= lng1 ? 90 : 270;
        } else {
            bearing = Math.atan((lng1 - lng2) * Math.cos(midLat2) / (lat1 - lat2)) * 180 / Pi;
        }
        if (lat1 > lat2) {
            bearing = bearing + 180;
        }
        if (bearing < 0) {
            bearing = bearing + 360;
        }
        return bearing;
    }

    /**
     * Replaces any running orientation sensor with a new one. Its headings are stored in mDegree,
     * which onLocationChanged subtracts from the bearing.
     */
    private void showCompass() {
        if (sensorHelper != null) {
            sensorHelper.stop();
        }
        sensorHelper = new OrientationSensor(getContext());
        sensorHelper.start();
        sensorHelper.setListener(degree -> mDegree = degree);
    }

    /**
     * Also tells the host to hide its compass. Nulling sensorHelper switches off the compass
     * branch in onLocationChanged.
     */
    private void hideCompass() {
        ((ParkingDetailsActivity) mActivity).hideCompass();
        if (sensorHelper != null) {
            sensorHelper.stop();
            sensorHelper = null;
        }
    }

    private OrientationSensor sensorHelper;
    /**
     * Latest phone heading in degrees from the orientation sensor, 0 until the first reading.
     */
    float mDegree;

    /**
     * Straight-line distance via Location.distanceTo. It returns true when the points are under
     * 500 m apart.
     */
    private boolean checkDistance(Location start, Location end) {
        float distance = start.distanceTo(end);
        return distance < MIN_DISTANCE;
    }

    private void driveRouteSearch(DriveProfile historyProfile, boolean isRealTime) {
        mapRoute(historyProfile, isRealTime);
    }

    /**
     * The start comes from the first start/end entry, with coordinates parsed from strings. For a
     * live drive the end is the phone's current position, or the car's last seen fix when that is
     * unknown. For a past drive the end is the second entry. Routes shorter than MIN_DISTANCE are
     * skipped.
     */
    private void mapRoute(DriveProfile history, boolean isRealTime) {
        List<DriveLocationModel> mapLocationModels = MapUtil.getStartAndEndLocation(history);
        if (mapLocationModels.size() == 0) {
            return;
        }
        LocalLatLng mStart = toLatLonPoint(Double.parseDouble(mapLocationModels.get(0).getLocation().getLatitude()),
                Double.parseDouble(mapLocationModels.get(0).getLocation().getLongitude()));
        LocalLatLng mEnd;
        if (isRealTime) {
            Location realtimeLocation = mSFMap.getCurrLocation();
            if (realtimeLocation == null) {
                realtimeLocation = bleDevice.getController().getLastSeenLocation();
            }
            mEnd = toLatLonPoint(realtimeLocation.getLatitude(), realtimeLocation.getLongitude());
        } else {
            mEnd = toLatLonPoint(Double.parseDouble(mapLocationModels.get(1).getLocation().getLatitude()),
                    Double.parseDouble(mapLocationModels.get(1).getLocation().getLongitude()));
        }
        Location start = new Location("start");
        start.setLatitude(mStart.getLatitude());
        start.setLongitude(mStart.getLongitude());
        Location end = new Location("end");
        end.setLatitude(mEnd.getLatitude());
        end.setLongitude(mEnd.getLongitude());
        if (checkDistance(start, end)) {
            return;
        }
        mSFMap.mapRoute(mStart, mEnd, isRealTime);
    }

    private LocalLatLng toLatLonPoint(double lat, double lon) {
        return new LocalLatLng(lat, lon);
    }

    /**
     * While connected or connecting, the car is assumed to be with the phone, so the marker sits
     * at the phone's position without an uncertainty circle. Otherwise the marker and circle mark
     * the last seen fix, if any. The camera moves only when recenter is true and a position was
     * found.
     */
    private void displayTargetObjectMarker(boolean recenter) {
        Location targetLocation = null;
        if (bleDevice != null) {
            if (bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED || bleDevice
                    .getConnectionState() == BluetoothProfile.STATE_CONNECTING) {
                targetLocation = mSFMap.getCurrLocation();
                mSFMap.displayTargetMarker(targetLocation);
                mSFMap.removeTargetCircle();
            } else {
                if (bleDevice.getController().getLastSeenLocation() != null) {
                    targetLocation = bleDevice.getController().getLastSeenLocation();
                    mSFMap.displayTargetMarker(targetLocation);
                    mSFMap.displayTargetCircle(targetLocation);
                }

            }
        }

        if (recenter && targetLocation != null) {
            mSFMap.moveCamera(targetLocation);
        }

    }

    /**
     * Fetches the latest drive from the server, converts it, and draws it as a finished route.
     * Failures and errors are only logged.
     */
    private void getLastDrive() {
        if (bleDevice.getController().isSharee()) {
            return;
        }
        addSubscription(HttpHelper
                .getApiService()
                .getLastDrive(ReqParamUtil.getLastDriveParam(bleDevice.getObjectId()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        DriveRecordBean driveRecord = response.getLastDrive();
                        driveRouteSearch(toDriveProfiles(driveRecord), false);
                    } else {
                        Logger.error(TAG, "get last drive failed " + response.getErrorMsg());
                    }
                }, e -> {
                    e.printStackTrace();
                    Logger.error(TAG, "get last drive exception " + e.toString());
                }));
    }

    /**
     * Copies the server record into a DriveProfile of type 1. The start, destination, extended
     * attributes and steps arrive as JSON strings and are parsed into their models. A null record
     * yields an empty profile.
     */
    private DriveProfile toDriveProfiles(DriveRecordBean gsonProfile) {
        if (gsonProfile == null) {
            return new DriveProfile();
        }

        DriveProfile driveProfile = new DriveProfile();
        driveProfile.setId(gsonProfile.getId());
        driveProfile.setObjectId(gsonProfile.getObjectId());
        driveProfile.setSubCategory(gsonProfile.getSubCategory());
        driveProfile.setDetails(gsonProfile.getDetails());
        driveProfile.setTolls(String.valueOf(gsonProfile.getTolls()));
        driveProfile.setParking(String.valueOf(gsonProfile.getParking()));
        driveProfile.setCategory(gsonProfile.getCategory());
        driveProfile.setMileage(gsonProfile.getMileage());
        driveProfile.setAutoCreate(gsonProfile.getAutoCreate());
        driveProfile.setCreateTime(gsonProfile.getCreateTime());
        driveProfile.setUpdateTime(gsonProfile.getLastUpdate());
        driveProfile.setType(1);

        DriveLocationModel start = JsonUtils.fromJson(gsonProfile.getStart(), DriveLocationModel.class);
        DriveLocationModel destination = JsonUtils.fromJson(gsonProfile.getDestination(), DriveLocationModel.class);
        DriveExtendedAttributesModel extendedAttributesModel = JsonUtils.fromJson(gsonProfile.getExtendedAttributes(),
                DriveExtendedAttributesModel.class);
        List<DriveLocationModel> steps = JsonUtils.fromJsonList(gsonProfile.getSteps(), DriveLocationModel.class);
        driveProfile.setExtendedAttributes(extendedAttributesModel);
        driveProfile.setStart(start);
        driveProfile.setDestination(destination);
        driveProfile.setSteps(steps);
        return driveProfile;
    }

    /**
     * Assigned in onClick before show(), and referenced by the custom layout's button listeners.
     */
    private TimePickerView timePickerView;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ParkingDetailsActivity.REQUEST_ADD_LOCATION_DETAILS) {
                if (intent != null) {
                    String floor = intent.getStringExtra("floor");
                    String location_details = intent.getStringExtra("location_details");

                    bleDevice.getController().setLastSeenPlace(floor, location_details);
                    tvLocationDetails.setText(getString(R.string.sf_location_details, floor, location_details));
                }
            } else if (requestCode == ParkingDetailsActivity.REQUEST_CAMERA) {
                Uri imageUri = null;
                if (intent != null && intent.getData() != null) {
                    String action = intent.getAction();
                    if (action == null) {
                        imageUri = intent.getData();
                    } else if (action.equals("android.media.action" + ".IMAGE_CAPTURE")) {
                        imageUri = mImageUri;
                    } else {
                        imageUri = intent.getData();
                    }
                } else {
                    imageUri = mImageUri;
                }
                Glide.with(this).load(imageUri).placeholder(R.drawable.default_avatar).into(ivTakePhoto);
                FinderUtils.copyUriToAppFile(mRandomPicName, imageUri);
                bleDevice.getController().getObjectProfile().setParkingPictureNameUUID(mRandomPicName);
                reqUpdateParkingImage();
            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }


    /**
     * The changed flag is raised before the request and cleared only on a successful response, so
     * a failed or erroring upload leaves it set. The observable emits the object id, which flatMap
     * turns into the update call.
     */
    private void reqUpdateParkingImage() {
        bleDevice.getController().setParkingPictureChanged(true);

        addSubscription(Observable.<String>create(subscriber -> subscriber.onNext(bleDevice.getObjectId()))
                .flatMap(objectId -> HttpHelper.getApiService().updateParkingImage(ReqParamUtil
                        .getUpdateParkingImageParam(objectId)))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        bleDevice.getController().setParkingPictureChanged(false);
                    } else {
                        bleDevice.getController().setParkingPictureChanged(true);
                        Logger.error(TAG, "update parking image failed in CarLocatorFragment error msg " + response
                                .getErrorMsg());
                    }
                }, e -> {
                    bleDevice.getController().setParkingPictureChanged(true);
                    Logger.error(TAG, "update parking image throwable in CarLocatorFragment error msg " + e.toString());
                }));
    }

    /**
     * The only path that supplies the device id argument that onCreateView requires.
     */
    public static CarLocatorFragment newInstance(String deviceId) {
        Bundle args = new Bundle();
        args.putString(DEVICE_ID, deviceId);
        CarLocatorFragment fragment = new CarLocatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Asks for confirmation, then sets the expiry to 0. It cancels the countdown and restores the
     * not-set label, background and icon.
     */
    private void resetDate() {
        new AlertDialog.Builder(getContext()).setCancelable(false)
                .setTitle(R.string.sf_set_time)
                .setMessage(R.string.sf_confirm_reset_time)
                .setPositiveButton(R.string.sf_ok, (dialog, which) -> {
                    bleDevice.getController().setExpiryTime(0);
                    if (mExpiryTimer != null) {
                        mExpiryTimer.cancel();
                        mExpiryTimer = null;
                    }
                    tvSetTimer.setText(getContext().getString(R.string.sf_set_timer));
                    tvSetTimer.setBackground(getDrawable(R.drawable.bg_timer_not_set));
                    setTextViewRightDrawable(tvSetTimer, R.drawable.ic_unselect_location_not_available);

                }).setNegativeButton(getString(android.R.string.cancel), null).show();
    }

    /**
     * Green for a normal voltage, yellow when too low, black otherwise; the thresholds live in the
     * controller.
     */
    private void setVoltageTextColor(int voltage) {
        if (((BleParkingController) bleDevice.getController()).isVoltageNormal(voltage)) {
            tvVoltage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_tv_green));
        } else if (((BleParkingController) bleDevice.getController()).isVoltageTooLow(voltage)) {
            tvVoltage.setTextColor(ContextCompat.getColor(mActivity, R.color.color_tv_yellow));
        } else {
            tvVoltage.setTextColor(ContextCompat.getColor(mActivity, R.color.black));
        }
    }

    /**
     * For leash-capable devices that are not connected, shows the time left until expiry, "past",
     * or the not-set label. Connecting cancels the countdown, and non-leash devices hide the last
     * parked row instead. Remaining seconds are split into days, hours and minutes. Example:
     * 11,100 s gives 185 minutes, 0 days, 3 hours, 5 minutes. Two or more days print the day
     * count, and exactly one day prints "1" with the singular word.
     */
    private void updateExpiryTime() {
        if (bleDevice.getController().isLeashCapable()) {
            if (bleDevice.getConnectionState() != BluetoothProfile.STATE_CONNECTED) {
                String expiryTime;
                if (bleDevice.getController().hasExpiry()) {
                    Date targetDate = new Date(bleDevice.getController().getObjectProfile().getExpiryTime());
                    long time = (targetDate.getTime() - System.currentTimeMillis()) / 1000;

                    if (time >= 0) {
                        long minutes = time / 60;
                        long day = minutes / (24 * 60);
                        long hours = minutes / 60 % 24;
                        minutes = minutes % 60;

                        if (day > 0) {
                            if (day > 1) {
                                expiryTime = String.valueOf(day) + getString(R.string.sf_days);
                            } else {
                                expiryTime = "1" + getString(R.string.sf_day);
                            }
                        } else {
                            expiryTime = getString(R.string.sf_hours_and_minutes, hours, minutes);
                        }
                        if (bleDevice.getController().isSingleCar()) {
                            tvSetTimer.setBackground(getDrawable(R.drawable.bg_timer_set_for_one_car));
                        } else {
                            tvSetTimer.setBackground(getDrawable(R.drawable.bg_timer_set));
                        }
                        // The countdown is created once, for the remaining milliseconds. Each
                        // one-second tick re-enters this method, which recomputes the label from
                        // the clock; the non-null field stops a second timer from being made.
                        if (mExpiryTimer == null) {
                            mExpiryTimer = new CountDownTimer(time * 1000, 1000) {
                                @Override
                                public void onTick(long millisUntilFinished) {
                                    updateExpiryTime();
                                }

                                @Override
                                public void onFinish() {
                                    if (mExpiryTimer != null) {
                                        mExpiryTimer.cancel();
                                        mExpiryTimer = null;
                                    }
                                    tvSetTimer.setText(R.string.past_timer);
                                    tvSetTimer.setBackground(getDrawable(R.drawable.bg_timer_past));
                                }
                            };
                            mExpiryTimer.start();
                        }
                    } else {
                        expiryTime = getResources().getString(R.string.past_timer);
                        tvSetTimer.setBackground(getDrawable(R.drawable.bg_timer_past));
                        if (mExpiryTimer != null) {
                            mExpiryTimer.cancel();
                            mExpiryTimer = null;
                        }
                    }
                    setTextViewRightDrawable(tvSetTimer, R.drawable.ic_maptimer);
                } else {
                    expiryTime = getResources().getString(R.string.sf_set_timer);
                    tvSetTimer.setBackground(getDrawable(R.drawable.bg_timer_not_set));
                    setTextViewRightDrawable(tvSetTimer, R.drawable.ic_unselect_location_not_available);

                }
                tvSetTimer.setText(expiryTime);
            } else if (mExpiryTimer != null) {
                mExpiryTimer.cancel();
                mExpiryTimer = null;
            }

        } else {
            tvLastParked.setVisibility(View.GONE);
            if (mExpiryTimer != null) {
                mExpiryTimer.cancel();
                mExpiryTimer = null;
            }
        }
    }

    /**
     * The raw reading is divided by 10 for display, so 125 shows as 12.5 with the colour from
     * setVoltageTextColor.
     */
    public void showVoltage(int voltage) {
        setVoltageTextColor(voltage);
        tvVoltage.setText(getString(R.string.sf_volt, String.valueOf(MathUtils.divide(voltage, 10.0))));
    }

    @Subscribe
    public void onParkingShowVoltageWarningEvent(ParkingShowVoltageWarningEvent event) {
        ArrayList<Integer> voltage = event.getVoltage();
        int lastVoltage = voltage.get(voltage.size() - 1);
        addSubscription(Observable.<Integer>create(subscriber -> {
            if (lastVoltage != 0) {
                subscriber.onNext(lastVoltage);
            }
        }).compose(RxTransformers.applySchedulers()).onTerminateDetach()
                .subscribe(this::showVoltage, e -> Logger.error("voltageChange", e.toString())));
    }

    @Override
    public void onPause() {
        if (bleDevice != null) {
            mSFMap.stopLocationUpdates();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (mSFMap != null) {
            mSFMap.disconnect();
        }
        if (mExpiryTimer != null) {
            mExpiryTimer.cancel();
            mExpiryTimer = null;
        }
        if (sensorHelper != null) {
            sensorHelper.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        if (shootingView != null) {
            shootingView.unsubscribeAll();
        }
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Sets only the end-side drawable at its intrinsic size, clearing the other three.
     */
    private void setTextViewRightDrawable(TextView textView, int drawable) {
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, getDrawable(drawable), null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BleObjectEvent bleObjectEvent) {
        if (bleObjectEvent.getObjectId().equals(bleDevice.getObjectId())) {
            updateSingleStrength();
        }
    }

    @OnClick(R.id.iv_location_details_camera)
    public void onLocationDetailCameraClick() {
        openImageIntent();
    }

    @OnClick(R.id.iv_history_location)
    public void onLocationHistoryClick() {
        DriveHistoryListActivity.open(getContext(), bleDevice.getObjectId());
    }

    @OnClick(R.id.iv_share_location)
    public void onShareLocationClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "shareLocation");
        ShareLocationUtil.showShareDialog(mActivity, bleDevice.getController().getObjectProfile().getObjectName(),
                bleDevice.getController().getObjectProfile().getLastSeenLat(),
                bleDevice.getController().getObjectProfile().getLastSeenLon());
    }


    /**
     * Request code 3 ties this request to the two annotated handlers below. From Android 13
     * (TIRAMISU) only the camera permission is asked for; older versions also ask for write
     * storage.
     */
    private void openImageIntent() {
        PermissionRequest.withFragment(this)
                .setRequestCode(3)
                .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .execute();

    }

    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        Map<String, String> imageParam = ImageIntentUtil.chooseImageFromFragment(this, ParkingDetailsActivity.REQUEST_CAMERA);
        mImageUri = Uri.parse(imageParam.get("imageUri"));
        mRandomPicName = imageParam.get("randomPicName");
    }

    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        showToast(getString(R.string.sf_permission));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[]
            grantResults) {
        FinderUtils.onLocationPermissionResult(getContext(), requestCode, permissions, grantResults, () -> mSFMap
                .getMapAsync());
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CameraEvent cameraEvent) {
        openImageIntent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PictureRefreshEvent pictureRefreshEvent) {
        Glide.with(this).load(R.drawable.default_avatar).into(ivTakePhoto);
    }

    /**
     * The window ends today at 23:59:59. It starts at today's midnight, or when isVip is set, 30
     * days before the end (30 × 86,400,000 = 2,592,000,000 ms). Milliseconds are left as they
     * were. A non-empty result triggers the history tutorial.
     */
    private void reqDriveHistory() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        long toDateTime = c.getTimeInMillis();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        long fromDateTime;
        if (isVip) {
            fromDateTime = toDateTime - 30 * 24 * 60 * 60 * 1000L;
        } else {
            fromDateTime = c.getTimeInMillis();
        }
        addSubscription(HttpHelper
                .getApiService()
                .getDriveHistory(ReqParamUtil.getDriveHistoryParam(bleDevice.getObjectId(), fromDateTime, toDateTime))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        if (response.getSfDriveList().size() != 0) {
                            showTutorials();
                        }
                    } else {
                        Logger.error(TAG, "get drive history failed " + response.getErrorMsg());
                    }
                }, e -> {
                    e.printStackTrace();
                    Logger.error(TAG, "get drive history exception " + e.toString());
                }));
    }

    /**
     * Points at the history button, then clears the preference so onCreateView stops requesting
     * history.
     */
    private void showTutorials() {
        FinderUtils.showTutorialShowcase(mActivity, ivHistoryLocation, R.string.iv_history_location_tutorial);
        PreferenceHelper.getInstance(mActivity).putBoolean("show_drive_history", false);
    }

    //NH SAFETY
    private void reqNhInfo(String postalCode, Location deviceLocation) {
        addSubscription(HttpHelper
                .getApiService()
                .getNeighbourhoodByCode(PlaceReqParamUtil.getNhParam(postalCode, deviceLocation))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success() && (response.getNeighbourhood() != null)) {
                        int mSafetyLevel = response.getNeighbourhood().getSafetyLevel();
                        if (mSafetyLevel >= 2) {
                            iv_safety.setVisibility(View.VISIBLE);
                            iv_safety.setBackgroundTintList(FinderUtils.getColorStateList(getContext(), mSafetyLevel));
                            iv_safety_fg.setVisibility(View.VISIBLE);
                        } else {
                            iv_safety.setVisibility(View.GONE);
                            iv_safety_fg.setVisibility(View.GONE);
                        }
                    } else {
                        Logger.error(TAG, "get neighbourhood failed " + response.getErrorMsg());
                        iv_safety.setVisibility(View.GONE);
                        iv_safety_fg.setVisibility(View.GONE);
                    }

                }, throwable -> {
                    iv_safety.setVisibility(View.GONE);
                    iv_safety_fg.setVisibility(View.GONE);
                    Logger.errorWithStack(TAG, throwable);
                }));
    }

    /**
     * Runs the synchronous postal code lookup inside an observable scheduled by applySchedulers.
     * On a lookup error, the neighbourhood request is still made, with an empty postal code and
     * the same location. A null location skips both.
     */
    private void reqPostalCode(Location location) {
        if (location == null) {
            return;
        }

        addSubscription(Observable
                .<String>create(e -> {
                    try {
                        e.onNext(LocationUtils.getPostCodeSync(getContext(), location.getLatitude(), location.getLongitude()));
                    } catch (Exception regeocoderException) {
                        e.onError(regeocoderException);
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .subscribe(result -> {
                    reqNhInfo(result, location);
                }, throwable -> {
                    reqNhInfo("", location);
                    throwable.printStackTrace();
                }));
    }
}
