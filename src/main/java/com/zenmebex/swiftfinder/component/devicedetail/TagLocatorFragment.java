/*
 * Drives the location screen for one Bluetooth tag: a map with the tag's marker, the find/ring
 * button, last-seen text and time, battery, mute and leash icons, and a neighbourhood safety
 * badge. onCreateView resolves the device from the fragment arguments and starts the map, which
 * loads only once location permission is granted and then calls back onMapOK. onMapOK draws the
 * marker, starts location updates, builds the shooting panel and starts a chain that geocodes the
 * current location to a postal code and then queries that neighbourhood's safety level. Lifecycle
 * callbacks, button clicks and EventBus events for this device all end in updateDynamicUIElements
 * or updateBasicInfo, which redraw the views from the device's connection state and controller
 * flags. bleDevice, mSFMap and mSatelliteMap are the shared state these paths read and change.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import event.DeviceUpdateEvent;

import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.event.QueryObjectEvent;
import com.zenmebex.base_model.map.ThingsMap;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.bus_ble.event.BleAlertEvent;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.ThingsMapImpl;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.locationhistory.LocationHistoryActivity;
import com.zenmebex.swiftfinder.component.slientmode.SepAlertSettingActivity;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.AppRateManager;
import com.zenmebex.swiftfinder.util.DensityUtil;
import com.zenmebex.swiftfinder.util.DialogHelper;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.ShareLocationUtil;
import com.zenmebex.swiftfinder.view.ShootingPanel;

import java.util.Calendar;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;

/**
 * Implementing ThingsMapCallback is what lets the map call back onMapOK, onLocationChanged and
 * onMapClick on this fragment.
 */
public class TagLocatorFragment extends BaseFragment implements ThingsMap.ThingsMapCallback, EventBusSubscriber {

    /**
     * Used both as the log tag and as the suffix of every analytics event sent from this screen.
     */
    private static final String TAG = "TagLocatorFragment";
    /**
     * Bundle key written by newInstance and read back in onCreateView.
     */
    private static final String DEVICE_ID = "device_id";
    /**
     * Shown only while the controller reports the device as muted; set in updateBasicInfo.
     */
    @BindView(R.id.tv_mute_status)
    TextView tvMuteStatus;

    /**
     * Clicking this view asks the host activity to expand the map, and the view itself is passed
     * along.
     */
    @BindView(R.id.device_progress_imageView)
    ImageView mImageMapviewHolder;
    @BindView(R.id.view_map_switch)
    ImageView mImageSatelliteStatus;
    @BindView(R.id.view_map_zoom)
    ImageView mImageMapViewZoom;
    /**
     * Main action button; its text, background and clickability are rewritten by onAlertEvent and
     * updateDynamicUIElements according to connection state.
     */
    @BindView(R.id.btn_find_u)
    TextView mFindTextView;
    @BindView(R.id.text_laststored)
    TextView mTextLastSeen;
    /**
     * Stays hidden unless the debug battery preference is on; in that case only the icon is shown.
     */
    @BindView(R.id.battery_percent_text_view_measurement)
    TextView mTextBatteryPercent;
    @BindView(R.id.battery_level_image_view)
    ImageView mImageBattery;
    @BindView(R.id.img_share_location)
    ImageView ivShareLocation;
    @BindView(R.id.iv_leash)
    ImageView ivLeash;

    /**
     * Made visible only by updateUILastSeenTime; hidden whenever the state is 1 or 2.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;

    @BindView(R.id.img_history_location)
    ImageView ivHistoryLocation;

    /**
     * This view and iv_safety_fg below are shown together only when the neighbourhood safety level
     * is 2 or higher.
     */
    @BindView(R.id.iv_safety)
    ImageView iv_safety;
    @BindView(R.id.iv_safety_fg)
    ImageView iv_safety_fg;

    /**
     * Container handed to the ShootingPanel that onMapOK creates.
     */
    @BindView(R.id.ll_sheet_root_shooting)
    LinearLayout ll_sheet_root_shooting;

    /**
     * Released in onDestroyView, after which the bound views must not be touched.
     */
    Unbinder unbinder;

    /**
     * Created in initMap; several methods still null-check it because map callbacks can arrive in
     * any order.
     */
    private ThingsMap mSFMap;

    /**
     * Mirrors the stored satellite preference: map type 2 when true, 1 when false.
     */
    private boolean mSatelliteMap = false;

    private UserPreferenceManagerImpl mPref;

    /**
     * Looked up by id in onCreateView, which calls getController on it right away, so the id must
     * resolve to a known device.
     */
    private BleDevice bleDevice;
    private String mDeviceId;
    /**
     * Stays null until onMapOK runs, which is why onMapClick and onDestroyView check it.
     */
    private ShootingPanel shootingView;
    /**
     * Chooses the history window in reqLocationHistory: 30 days when true, today only when false.
     */
    private boolean isVip;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag_locator, container, false);
        unbinder = ButterKnife.bind(this, view);
        // The arguments must hold the device id, as newInstance sets them.
        mDeviceId = getArguments().getString(DEVICE_ID);
        bleDevice = BLEManager.Companion.getInstance().getDevice(mDeviceId);
        // For a sharee device the history button is hidden.
        if (bleDevice.getController().isSharee()) {
            ivHistoryLocation.setVisibility(View.GONE);
        }
        initMap();
        // Has to be read before reqLocationHistory below, which uses it to pick the time window;
        // the preference defaults to true.
        isVip = PreferenceHelper.getInstance(getContext()).getBoolean("debug_show_more_history", true);
        // The history request runs only while this flag is unset or true; showTutorials writes
        // false after the first non-empty result.
        if (PreferenceHelper.getInstance(getContext()).getBoolean("show_location_history", true)) {
            reqLocationHistory();
        }

        // When the percentage text is hidden, the battery icon is resized to 25 by 38 dp to fill
        // the space.
        if (PreferenceHelper.getInstance(getContext()).getBoolean("debug_show_device_battery", false)) {
            mTextBatteryPercent.setVisibility(View.VISIBLE);
        } else {
            mTextBatteryPercent.setVisibility(View.GONE);

            ViewGroup.LayoutParams layoutParams = mImageBattery.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = DensityUtil.dpToPx(mActivity, 25.0F);
                layoutParams.height = DensityUtil.dpToPx(mActivity, 38.0F);
                mImageBattery.setLayoutParams(layoutParams);
            }
        }


        return view;
    }

    /**
     * Resolves a drawable resource against the current context; used for the button backgrounds
     * and the share icon.
     */
    private Drawable getBackgroundDrawable(int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    private void initMap() {
        Log.d(TAG, "In: initMap");

        boolean locationServiceEnabled;
        // Devices that pass isSfDevice are always treated as location-enabled; other devices
        // follow the profile's update-location flag.
        if (FinderUtils.isSfDevice(bleDevice)) {
            locationServiceEnabled = true;
        } else {
            locationServiceEnabled = bleDevice.getController().getObjectProfile().isUpdateLocation();
        }
        Location lastLocation = bleDevice.getController().getLastSeenLocation();

        mPref = UserPreferenceManagerImpl.getInstance(getContext());
        mSFMap = new ThingsMapImpl();

        // The map starts at the last-seen coordinates, or at latitude 0 and longitude 0 when there
        // is no last-seen location.
        mSFMap.init(R.id.map_view_thing_locator, this, locationServiceEnabled ? true : false, lastLocation == null ? 0 : lastLocation.getLatitude(), lastLocation == null ? 0 : lastLocation.getLongitude());
        // The map loads only after permission is granted; if a prompt is needed,
        // onRequestPermissionsResult repeats getMapAsync on success.
        FinderUtils.requestLocationPermission(mActivity, () -> {
            mSFMap.getMapAsync();
        });
    }

    /**
     * Builds the fragment with the device id stored under DEVICE_ID, which onCreateView requires.
     */
    public static TagLocatorFragment newInstance(String deviceId) {
        Bundle args = new Bundle();
        args.putString(DEVICE_ID, deviceId);
        TagLocatorFragment fragment = new TagLocatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void reqLocationHistory() {
        // endTime becomes today at 23:59:59; the millisecond field keeps its value from the
        // current time.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long endTime = calendar.getTimeInMillis();

        // The same calendar is reused to get today's midnight for the non-VIP window.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long startTime;
        // VIP: last 30 days, otherwise today only
        if (isVip) {
            // 30L keeps the product in long: 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms, which
            // would overflow int (max 2,147,483,647); the window then starts at 23:59:59 thirty
            // days before tonight.
            startTime = (endTime - 30L * 24 * 60 * 60 * 1000);
        } else {
            startTime = (calendar.getTimeInMillis());
        }
        // Queried by model name; the subscription is registered through addSubscription.
        addSubscription(HttpHelper.getApiService().getHistoryLocation(ReqParamUtil.getHistoryLocationParam(bleDevice.getModelName(), startTime, endTime))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    // The tutorial appears only when the call succeeds and returns at least one
                    // location.
                    if (response.success()) {
                        if (response.getLocationList().size() != 0) {
                            showTutorials();
                        }
                    }
                }, throwable -> {
                    // Failures are only logged; nothing on screen changes.
                    throwable.printStackTrace();
                    Logger.error(TAG, "reqLocationHistory: " + throwable.toString());
                }));
    }

    /**
     * postCode may be empty when geocoding failed in reqPostalCode; the location is always sent
     * too.
     */
    private void reqNhInfo(String postCode, Location loc) {
        addSubscription(HttpHelper.getApiService().getNeighbourhoodByCode(PlaceReqParamUtil.getNhParam(postCode, loc))
                .compose(RxTransformers.applySchedulers())
                .subscribe(neighbourhoodResponse -> {
                    if (neighbourhoodResponse.success() && neighbourhoodResponse.getNeighbourhood() != null) {
                        int level = neighbourhoodResponse.getNeighbourhood().getSafetyLevel();
                        // Levels 2 and up show the badge tinted by FinderUtils for that level;
                        // lower levels hide it.
                        if (level >= 2) {
                            iv_safety.setVisibility(View.VISIBLE);
                            iv_safety.setBackgroundTintList(FinderUtils.getColorStateList(getContext(), level));
                            iv_safety_fg.setVisibility(View.VISIBLE);
                        } else {
                            iv_safety.setVisibility(View.GONE);
                            iv_safety_fg.setVisibility(View.GONE);
                        }
                    } else {
                        // An unsuccessful response or a missing neighbourhood hides the badge, the
                        // same as a thrown error below.
                        Logger.error(TAG, "get neighbourhood failed " + neighbourhoodResponse.getErrorMsg());
                        iv_safety.setVisibility(View.GONE);
                        iv_safety_fg.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    iv_safety.setVisibility(View.GONE);
                    iv_safety_fg.setVisibility(View.GONE);
                    Logger.errorWithStack(TAG, throwable);
                }));
    }

    private void reqPostalCode(Location location) {
        // With no location, no geocoding or neighbourhood request is made and the badge keeps its
        // current state.
        if (location == null) {
            return;
        }
        // Wraps the synchronous postal-code lookup so it runs on subscribe, on the schedulers
        // applySchedulers supplies.
        addSubscription(Observable.create((Observable.OnSubscribe<String>) emitter -> {
            try {
                emitter.onNext(LocationUtils.getPostCodeSync(getContext(), location.getLatitude(), location.getLongitude()));
            } catch (Exception e1) {
                emitter.onError(e1);
            }
        }).compose(RxTransformers.applySchedulers())
                .subscribe(postCode -> {
                    reqNhInfo(postCode, location);
                }, throwable -> {
                    // A geocoding failure still triggers the neighbourhood query, with an empty
                    // postal code.
                    reqNhInfo("", location);
                    throwable.printStackTrace();
                }));
    }

    /**
     * Casts the host to ThingDetailActivity, so this fragment must be hosted by that activity.
     */
    @OnClick(R.id.device_progress_imageView)
    public void expandMap() {
        ((ThingDetailActivity) mActivity).expandMap(mImageMapviewHolder);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 101 is handled; the result code and data are not read, and the object
        // update and button refresh run either way.
        if (requestCode == 101) {
            reqUpdate();
            updateDynamicUIElements();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertEvent(final BleAlertEvent event) {
        // Events for other devices, or any event while the controller is unavailable, are ignored.
        if (event.getObjectId().equals(bleDevice.getModelName())
                && bleDevice.getController().isAvailable()) {
            // A null ring value means a reset: the button is redrawn from isWorking and
            // canConnect, matching state 2 of updateDynamicUIElements.
            if (event.isRing() == null) {
                // calm down reset button
                if (bleDevice.isWorking()) {
                    mFindTextView.setText(R.string.button_find_u_stop);
                    if (!bleDevice.canConnect()) {
                        mFindTextView.setBackgroundResource(R.color.device_gray);
                        mFindTextView.setClickable(false);
                    } else {
                        mFindTextView.setBackground(getBackgroundDrawable(R.drawable.findr_start_selector));
                        mFindTextView.setClickable(true);
                    }
                } else {
                    mFindTextView.setText(R.string.button_find_u);
                    mFindTextView.setBackground(getBackgroundDrawable(R.drawable.findr_reset_selector));
                    mFindTextView.setClickable(true);
                }
            } else {
                // Ring false returns the button to its find state and restarts the activity's
                // animation; ring true leaves the button unchanged.
                if (!event.isRing()) {
                    mFindTextView.setText(R.string.button_find_u);
                    mFindTextView.setBackground(getBackgroundDrawable(R.drawable.findr_reset_selector));
                    mFindTextView.setClickable(true);
                    ((ThingDetailActivity) mActivity).startAnimation();
                }
            }
        }

    }

    /**
     * No thread mode is given, so EventBus delivers this on the posting thread.
     */
    @Subscribe
    public void onEvent(DeviceUpdateEvent event) {
        reqUpdate();
        updateDynamicUIElements();
    }

    @OnClick(R.id.btn_find_u)
    public void onFindBtnClicked() {
        // Only states 2 and 0 are handled; any other state makes the click do nothing.
        switch (bleDevice.getConnectionState()) {
            case 2:
                // While an alert is running the click stops it; otherwise it prepares a new find.
                if (bleDevice != null && bleDevice.isWorking()) {
                    Analytics.trackEventWithSuffix("click_status", TAG, "stopFind");
                    bleDevice.stopAlert();
                    // Each stop counts one event toward the app-rating prompt.
                    AppRateManager mRateMgr = new AppRateManager(getContext());
                    mRateMgr.incrementEventCount();
                } else {
                    Analytics.trackEventWithSuffix("click_status", TAG, "find");
                    bleDevice.onPrepare();
                }
                ((ThingDetailActivity) mActivity).startAnimation();
                break;
            case 0:
                // In state 0 the button offers to mark the tag as lost, with the object name in
                // the title and message.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getString(R.string.tag_limp_home, bleDevice.getController().getObjectProfile().getObjectName())).setMessage(getString(R.string.tag_limp_home_detail, bleDevice.getController().getObjectProfile().getObjectName())
                ).setPositiveButton(R.string.mark_tag_limphome, (dialog, which) -> {
                    Analytics.trackEventWithSuffix("click_status", TAG, "markAsLost");
                    boolean notificationEnabled = NotificationManagerCompat.from(getContext()).areNotificationsEnabled();
                    String token = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
                    // The update is sent only when notifications are on and the hidden feature is
                    // off; with notifications off the user is first asked to enable them, and with
                    // only the hidden feature on the click ends silently.
                    if (!notificationEnabled || FinderUtils.isHiddenFeature()) {
                        if (!notificationEnabled) {
                            DialogHelper.showConfirmDialog(mActivity, R.string.require_notification, R.string.confirm_notification_message, new DialogHelper.DialogClickListener() {
                                @Override
                                public void onPositiveButtonClick() {
                                    FinderUtils.openNotificationSettingsForFragment(TagLocatorFragment.this);
                                }

                                @Override
                                public void onNegativeButtonClick() {
                                    // Declining the notification prompt still sends the update,
                                    // but only if a user auth token is present.
                                    if (!TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
                                        reqUpdate();
                                        updateDynamicUIElements();
                                    }
                                }
                            });
                        }
                        return;
                    }
                    reqUpdate();
                    updateDynamicUIElements();
                })
                        .setNegativeButton(R.string.tag_cancel, null).show();
                break;
        }
    }


    private void reqUpdate() {
        // Marks the controller dirty before sending, then sets the lost flag from the outcome:
        // cleared on success, set on a failed response or error.
        bleDevice.getController().setDirty(true);
        HttpHelper.getApiService().updateObject(ReqParamUtil.getUpdateObjectBesidesImageParam(bleDevice.getModelName()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    if (response.success()) {
                        bleDevice.getController().setLost(false);
                        // Further handling of a successful response is passed to response.doNext.
                        response.doNext();
                    } else {
                        bleDevice.getController().setLost(true);
                        Logger.error(TAG, "update lost status failed " + response.getErrorMsg());
                    }
                }, temp -> {
                    bleDevice.getController().setLost(true);
                    Logger.error(TAG, "update lost status throwable " + temp.toString());
                });
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // Each non-null fix redraws the marker without moving the camera.
            if (location != null) {
                displayTargetObjectMarker(false);
            }
        } catch (Exception e) {
            Log.e(TAG, "onLocationChanged error: " + e.getMessage(), e);
        }
    }

    @OnClick(R.id.img_history_location)
    public void onLocationHistoryClick() {
        // Opens history for this device's model name.
        LocationHistoryActivity.open(getContext(), bleDevice.getModelName());
    }

    @Override
    public void onMapClick(double lat, double lon) {
        if (shootingView != null) {
            // ShootingPanel takes longitude first, so the callback's latitude and longitude are
            // passed in swapped order.
            shootingView.handleMapClick(lon, lat);
        }
    }

    @Override
    public void onMapOK() {
        // Guards the case where the map reports ready before mSFMap is set.
        if (mSFMap == null) {
            return;
        }
        // Restores the stored satellite choice: type 2 for satellite, 1 otherwise, with the toggle
        // icon to match.
        mSatelliteMap = mPref.isSatelliteOn();
        mSFMap.setMapType(mSatelliteMap ? 2 : 1);
        if (mImageSatelliteStatus != null)
            mImageSatelliteStatus.setImageResource(mSatelliteMap ? R.drawable.satellite_selected : R.drawable.satellite_no_selected);

        // true moves the camera onto the marker on this first draw.
        displayTargetObjectMarker(true);

        mSFMap.startLocationUpdates();
        // Built after location updates start, with the map's current location, which may still be
        // null.
        shootingView = new ShootingPanel(getContext(), mSFMap, ll_sheet_root_shooting, mSFMap.getCurrLocation(), null, true, null);
        // Starts the postal-code then neighbourhood chain that sets the safety badge; a null
        // location skips it.
        reqPostalCode(mSFMap.getCurrLocation());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, which restarts updates only once the map is ready.
        mSFMap.stopLocationUpdates();
    }

    @Subscribe
    public void onQueryResult(QueryObjectEvent queryResultEvent) {
        // Only the button and last-seen views are refreshed; the event contents are not read.
        updateDynamicUIElements();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // FinderUtils decides whether this result grants location; when it does, the map is
        // loaded.
        FinderUtils.onLocationPermissionResult(getContext(), requestCode, permissions, grantResults, () -> {
            mSFMap.getMapAsync();
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Leash icon, battery and mute state are refreshed each time the screen comes back.
        updateBasicInfo();

        // Before onMapOK has run the map is not ready, and onMapOK starts the updates itself.
        if (mSFMap != null && mSFMap.isMapReady()) {
            mSFMap.startLocationUpdates();
        }
        // false keeps the camera where the user left it.
        displayTargetObjectMarker(false);

        // FinderUtils can ask to skip the button refresh for this device.
        if (bleDevice != null && !FinderUtils.shouldSkipUiUpdate(bleDevice)) {
            updateDynamicUIElements();
        }

        // With location services off, sharing is disabled and the settings prompt shows again on
        // every resume.
        if (!FinderUtils.isLocationEnabled(getContext())) {
            ivShareLocation.setClickable(false);
            ivShareLocation.setImageDrawable(getBackgroundDrawable(R.drawable.share_btn_drawable));

            DialogHelper.showConfirmDialog(mActivity, R.string.location_service_off,
                    R.string.location_service_on_instruction, new DialogHelper.DialogClickListener() {
                        @Override
                        public void onPositiveButtonClick() {
                            // Opens the system location settings screen.
                            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            startActivity(intent);
                        }

                        @Override
                        public void onNegativeButtonClick() {

                        }
                    });
        } else {
            ivShareLocation.setClickable(true);
            ivShareLocation.setImageDrawable(getBackgroundDrawable(R.drawable.share_btn_normal));
        }
    }


    @OnClick(R.id.img_share_location)
    public void onShareLocationClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "shareLocation");
        // Shares the profile's stored last-seen coordinates, not the live map position.
        ShareLocationUtil.showShareDialog(mActivity, bleDevice.getController().getObjectProfile().getObjectName(), bleDevice.getController().getObjectProfile()
                .getLastSeenLat(), bleDevice.getController().getObjectProfile().getLastSeenLon());
    }

    @OnClick(R.id.view_map_switch)
    public void onSwitch() {
        // The field is flipped inside the call, so analytics receives the new value.
        Analytics.trackToggle("click_status", TAG, "satellite", mSatelliteMap = !mSatelliteMap);
        if (mSFMap != null) {
            mSFMap.setMapType(mSatelliteMap ? 2 : 1);
        }
        mImageSatelliteStatus.setImageResource(mSatelliteMap ? R.drawable.satellite_selected : R.drawable.satellite_no_selected);
        // Persisted so onMapOK restores the same map type next time.
        mPref.setSatelliteOn(mSatelliteMap);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(final BleObjectEvent event) {
        // Only events whose object id matches this device's model name refresh the screen.
        if (event.getObjectId().equals(bleDevice.getModelName())) {
            updateDynamicUIElements();
            updateBasicInfo();
        }
    }

    @OnClick(R.id.view_map_zoom)
    public void onZoom() {
        Analytics.trackEventWithSuffix("click_status", TAG, "mapViewZoom");
        // Relies on mSFMap having been created in onCreateView.
        mSFMap.zoomMap();
    }

    public void updateDynamicUIElements() {
        // Connection states 0, 1 and 2 equal BluetoothProfile's disconnected, connecting and
        // connected constants; any other value changes nothing.
        int connState = bleDevice != null ? bleDevice.getConnectionState() : 0;
        switch (connState) {
            case 0:
                // In state 0 the button is left alone when the controller is unavailable.
                if (bleDevice.getController().isAvailable()) {
                    // A lost tag shows a disabled lost-mode button unless the hidden feature is
                    // on.
                    if (bleDevice.getController().getObjectProfile().getIsLost() && !FinderUtils.isHiddenFeature()) {
                        mFindTextView.setText(R.string.lost_mode);
                        mFindTextView.setClickable(false);
                        mFindTextView.setBackground(getBackgroundDrawable(R.drawable.findr_disabled_selector));
                    } else {
                        // In the controller's disconnected state the button becomes the clickable
                        // pending one; otherwise it shows a disabled please-wait.
                        if (bleDevice.getController().isDisconnectedState() && !FinderUtils.isHiddenFeature()) {
                            mFindTextView.setText(R.string.button_find_u_count);
                            mFindTextView.setClickable(true);
                            mFindTextView.setBackground(getBackgroundDrawable(R.drawable.findr_pending_selector));
                        } else {
                            mFindTextView.setText(R.string.button_find_u_please_wait);
                            mFindTextView.setClickable(false);
                            mFindTextView.setBackground(getBackgroundDrawable(R.drawable.findr_disabled_selector));
                        }
                    }
                }
                // Last-seen text and time are refreshed in state 0 whether or not the button
                // changed.
                updateUILastSeenTime();
                break;
            case 1:
                tvTime.setVisibility(View.GONE);
                // Out-of-range styling applies only when the hidden feature is off and the
                // controller is available; the last-seen text is set in any case.
                if (!FinderUtils.isHiddenFeature() && bleDevice.getController().isAvailable()) {
                    mFindTextView.setText(R.string.device_not_in_range);
                    mFindTextView.setBackground(getBackgroundDrawable(R.drawable.findr_critical_selector));
                    mFindTextView.setClickable(false);
                }
                mTextLastSeen.setText(R.string.location_unknown);
                break;

            case 2:
                tvTime.setVisibility(View.GONE);
                if (bleDevice.getController().isAvailable()) {
                    if (bleDevice.isWorking()) {
                        mFindTextView.setText(R.string.button_find_u_stop);
                        // A running alert on a device that cannot connect shows a gray,
                        // unclickable stop button.
                        if (!bleDevice.canConnect()) {
                            mFindTextView.setBackgroundResource(R.color.device_gray);
                            mFindTextView.setClickable(false);
                        } else {
                            mFindTextView.setBackground(getBackgroundDrawable(R.drawable.findr_start_selector));
                            mFindTextView.setClickable(true);
                        }
                    } else {
                        mFindTextView.setText(R.string.button_find_u);
                        mFindTextView.setBackground(getBackgroundDrawable(R.drawable.findr_reset_selector));
                        mFindTextView.setClickable(true);
                    }
                }
                // Battery is refreshed here only for state 2.
                showBattery();
                mTextLastSeen.setText(R.string.device_disconnected);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (mSFMap != null) {
            // The map connection is released when the fragment is destroyed, after its view is
            // already gone.
            mSFMap.disconnect();
        }
    }

    @Override
    public void onDestroyView() {
        // The panel's subscriptions are cancelled before the views are unbound.
        if (shootingView != null) {
            shootingView.unsubscribeAll();
        }
        super.onDestroyView();
        unbinder.unbind();

    }

    private void showBattery() {
        // The device must pass isBeDevice and report a valid battery; otherwise the battery views
        // keep their last values.
        if (bleDevice != null && FinderUtils.isBeDevice(bleDevice) && bleDevice.getController().isBatteryValid()) {
            int batteryLevel = bleDevice.getController().getObjectProfile().getBatteryLevel();
            // Readings of 98 and 99 show as 100; for example 98 displays "100%".
            if (batteryLevel >= 98) {
                batteryLevel = 100;
            }
            mTextBatteryPercent.setText(batteryLevel + "%");
            // The icon is chosen from the raw level, so 99 shows "100%" text with the icon for 99.
            mImageBattery.setImageResource(FinderUtils.getBatteryIcon(bleDevice.getController().getObjectProfile().getBatteryLevel()));
        }
    }

    private void showTutorials() {
        // Writing false stops onCreateView from requesting location history again.
        FinderUtils.showTutorialShowcase(mActivity, ivHistoryLocation, R.string.guide_for_history);
        PreferenceHelper.getInstance(mActivity).putBoolean("show_location_history", false);
    }

    private void displayTargetObjectMarker(boolean setStartPosition) {
        try {
            if (bleDevice == null || mSFMap == null) {
                return;
            }

            Location lastLocation = null;
            // When connected, the marker follows the phone's own current location and the
            // uncertainty circle is removed.
            if (bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                lastLocation = mSFMap.getCurrLocation();
                if (lastLocation != null) {
                    mSFMap.displayTargetMarker(lastLocation);
                    mSFMap.removeTargetCircle();
                }
            } else {
                // Otherwise the stored last-seen location is drawn with a circle; with none,
                // nothing is drawn.
                if (bleDevice.getController().getLastSeenLocation() != null) {
                    lastLocation = bleDevice.getController().getLastSeenLocation();

                    if (lastLocation != null) {
                        mSFMap.displayTargetMarker(lastLocation);
                        mSFMap.displayTargetCircle(lastLocation);
                    }
                }
            }
            // The camera moves only when asked and a location was found.
            if (setStartPosition && lastLocation != null) {
                mSFMap.moveCamera(lastLocation);
            }
        } catch (Exception e) {
            Log.e(TAG, "displayTargetObjectMarker error: " + e.getMessage(), e);
        }
    }

    private void updateUILastSeenTime() {
        long lastSeenTime = bleDevice.getController().getObjectProfile().getLastSeenTime();
        // Zero means no last-seen time; the method returns and the text and time views keep their
        // previous contents.
        if (lastSeenTime == 0) {
            return;
        }
        if (bleDevice != null) {
            // Connection by another account shows that account's name, then connection from
            // another of the user's own phones, else a location string from FinderUtils.
            if (bleDevice.getController().isConnectedByOther()) {
                mTextLastSeen.setText(getString(R.string.last_seen_in_address, bleDevice.getController().getLastConnectAccountName()));
            } else if (bleDevice.getController().isConnectedBySelfAnotherPhone()) {
                mTextLastSeen.setText(R.string.recently_seen);
            } else {
                mTextLastSeen.setText(FinderUtils.getLastSeenLocation(bleDevice, true));
            }
        }
        tvTime.setVisibility(View.VISIBLE);
        // The time line is shown below the last-seen text, formatted by FinderUtils.
        tvTime.setText(FinderUtils.formatDateTime(lastSeenTime));
    }


    private void initLeashIcon(int type) {
        // Leash types 1 and 2 show the leash as on; every other value shows it off.
        if (type == 1 || type == 2) {
            ivLeash.setImageResource(R.drawable.leash_on);
        } else {
            ivLeash.setImageResource(R.drawable.leash_off);
        }
    }

    private void updateBasicInfo() {
        if (bleDevice != null) {
            initLeashIcon(bleDevice.getController().getLeashLevel());
            // The listener is reattached on each call; a click opens separation-alert settings for
            // a result.
            ivLeash.setOnClickListener(v -> {
                Analytics.trackEventWithSuffix("separation_alert", TAG, "separationAlert");
                SepAlertSettingActivity.openForResult(mActivity, bleDevice.getModelName());
            });
            showBattery();

            boolean muted = this.bleDevice.getController().isMuted();
            // The mute label is shown only while the device is muted.
            tvMuteStatus.setVisibility(muted ? View.VISIBLE : View.GONE);
        }
    }
}
