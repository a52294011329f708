/*
 * Hosts the main screen: four tab fragments (map, tag list, car list, settings) switched by a
 * FragmentSwitcher, under a title bar whose icons change with each tab and each map state.
 * initView builds the tabs first. Unless the instructions are pending on a SwiftFinder build, it
 * then starts the running service, records launch and version data, checks Bluetooth and sends the
 * network requests (login or sync, drive settings, fake call and shooting lists). Global mute is
 * one stored timestamp: -999 means muted until cancelled, and a past time means not muted;
 * saveMuteTime writes it, showUnMute reads it, and a CountDownTimer refreshes the bell when a
 * timed mute ends. EventBus subscribers react to device changes, map states, place-detail layout
 * changes and Wi-Fi changes. Place search goes through the Places SDK and ends by posting a
 * PlaceSelectedEvent.
 */
package com.zenmebex.swiftfinder.component.main;

import event.AddDeviceEvent;
import event.CarDeviceEvent;
import event.ConnectionEvent;
import event.DeleteDeviceEvent;
import event.PlaceDetailFullScreenEvent;
import event.PlaceDetailRecoveryEvent;
import event.PlaceSelectedEvent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.bean.DeviceBean;
import com.zenmebex.base_model.bean.NaInfoListBean;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.event.UnReadMsgCountEvent;
import com.zenmebex.base_model.model.MsgModel;
import com.zenmebex.base_model.util.BindDeviceExecutor;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.bus_ble.BleBrandChecker;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.WirelessChargerDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.LocationPermissionActivity;
import com.zenmebex.swiftfinder.component.SettingsActivity;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.component.family.MsgActivity;
import com.zenmebex.swiftfinder.component.family.PlaceMsgHelper;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.component.map.MapFragment;
import com.zenmebex.swiftfinder.component.map.adapter.PlaceSearchAdapter;
import com.zenmebex.swiftfinder.component.newdiscovery.DeviceTypeListActivity;
import com.zenmebex.swiftfinder.component.settings.SettingsFragment;
import com.zenmebex.swiftfinder.component.things.ThingListFragment;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.dialog.BatterySettingDialog;
import com.zenmebex.swiftfinder.dialog.DeviceSearchDialog;
import com.zenmebex.swiftfinder.dialog.RingingPhoneDialog;
import com.zenmebex.swiftfinder.event.MapEvent;
import com.zenmebex.swiftfinder.manager.SepAlertManager;
import com.zenmebex.swiftfinder.service.SFRunningService;
import com.zenmebex.swiftfinder.service.MessageDispatcher;
import com.zenmebex.swiftfinder.service.backgroundjob.CrowdFindingJob;
import com.zenmebex.swiftfinder.util.AppRateManager;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.DialogHelper;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.FragmentSwitcher;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.NaHelper;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.CommonTabView;
import com.zenmebex.swiftfinder.view.MenuView;
import com.zenmebex.swiftfinder.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import log.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

/**
 * Supplies the MyBaseActivity hooks getContentView, initView, initTitle and initData. It keeps
 * view state in fields shared by click handlers, EventBus subscribers and network callbacks.
 */
public class MainSwiftFinderActivity extends MyBaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * Bell icon in the title bar. Its drawable encodes the mute state: ic_bell while a global mute
     * is active, the quiet-time or quiet-Wi-Fi icons when one of those applies, and ic_bell_map
     * otherwise.
     */
    @BindView(R.id.iv_mute) ImageView ivMute;
    /**
     * Nullable because the layout may not contain this view. Every use below checks it for null
     * first.
     */
    @Nullable
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_logo) ImageView ivLogo;

    @Nullable
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Shown or hidden by onMapEvent with the search icon. Its click starts the device-type search
     * flow in addDeviceClick.
     */
    @Nullable
    @BindView(R.id.iv_add_device) ImageView ivAddDevice;


    /**
     * Back arrow of the title bar; this class only binds it.
     */
    @BindView(R.id.iv_title_back) ImageView ivTitleBack;
    @BindView(R.id.iv_settings) ImageView ivSettings;
    @BindView(R.id.iv_msg) ImageView ivMsg;
    /**
     * Hidden in initView, but refreshFakeCall still sets its badge on every resume.
     */
    @BindView(R.id.menu_view) MenuView menu_view;
    /**
     * Header shown only while the map tab (index 0) is selected.
     */
    @BindView(R.id.rl_map_header_view) RelativeLayout rlMapHeaderView;
    @BindView(R.id.tv_badge_count) TextView tvBadgeCount;
    /**
     * Title bar. It is hidden at the start of every tab switch, hidden during place search and
     * while the place detail is full screen, and gets extra top padding in adaptNotchScreen.
     */
    @BindView(R.id.actionbar) RelativeLayout actionbar;
    @BindView(R.id.rl_Title) RelativeLayout rlTitle;

    /**
     * Bottom tab bar. onMapEvent hides it for detail states and shows it again for NONE.
     */
    @BindView(R.id.bottom_bar) View bottomBar;

    /**
     * Time of the previous back press in milliseconds. It starts at 0, so the first press always
     * lands in the toast branch of handleBackPressed.
     */
    private long lastClickBackTimestamp = 0;

    /**
     * The four tab views map to fragment indices 0 to 3. Tabs 1 and 4 are visible only when
     * MainActivity.useNewVersion is true.
     */
    private CommonTabView commonTabView1;
    private CommonTabView commonTabView2;
    private CommonTabView commonTabView3;
    private CommonTabView commonTabView4;
    /**
     * Holds the fragments in the list order built in initSwiftFinderBottomBar. The indices passed
     * to showFragment refer to that order.
     */
    private FragmentSwitcher fragmentNavController;
    /**
     * The fragment of the last selected tab. It is set after each showFragment call and is read by
     * handleBackPressed and by the unread badge.
     */
    private BaseFragment curFragment;
    /**
     * The countdown of the current timed mute. It is replaced, after cancelling the old one, each
     * time a new timed mute starts.
     */
    private CountDownTimer mTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_main_swiftfinder;
    }

    @Override
    @SuppressLint("MissingPermission")
    protected void initView() {
        // Registered first, so back handling works even when initView returns early at the
        // instructions check below.
        setupBackPressedCallback();
        // Without Google Play services, the static MainActivity.useNewVersion flag is cleared. The
        // map and settings tabs then stay hidden and the screen opens on the tag list.
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            MainActivity.useNewVersion = false;
        }
        // The new layout has its own settings tab, so the title-bar settings icon is hidden.
        if (MainActivity.useNewVersion) {
            ivSettings.setVisibility(View.GONE);
        }
        // Built before the early return, so the tabs work even while the instructions are pending.
        initSwiftFinderBottomBar();

        // Everything below, including the service start, login and sync, is skipped on a
        // SwiftFinder build while the instructions are to be shown again (reset in settings).
        if (UserPreferenceManagerImpl.getInstance(this).isNeedInstructions() && FinderUtils.isSwiftFinderBuild()) {
            return;
        }

        // Starts the background running service; it is reached only when the instructions check
        // above does not return.
        Intent intent = new Intent(getApplicationContext(), SFRunningService.class);
        startService(intent);

        // mkdirs makes sure the pictures directory exists before the asset images are copied into
        // it. Its false result when the directory already exists is ignored.
        final File mainPicturesDir = new File(ImageFileHandler2.getPicturesDir(this));
        mainPicturesDir.mkdirs();
        ImageFileHandler2.copyAllAssetImages(this);

        // App launch
        if(UserPreferenceManagerImpl.getInstance(this).getFirstRunningDateTime().getMillis() == 0) {
            UserPreferenceManagerImpl.getInstance(this).setFirstRunningDateTime(new DateTime());
        }

        // new version
        String lastVersion = UserPreferenceManagerImpl.getInstance(this).getLastVersionUsed();
        String currentVersion = FinderUtils.getVersionName(this);
        if (!lastVersion.equals(currentVersion)) {
            UserPreferenceManagerImpl.getInstance(this).setLastVersionUsed(currentVersion);
            UserPreferenceManagerImpl.getInstance(this).setFirstRunningDateTime(new DateTime());
            UserPreferenceManagerImpl.getInstance(this).setAppUseCount(0);
            UserPreferenceManagerImpl.getInstance(this).setSfEventCount(0);
            UserPreferenceManagerImpl.getInstance(this).setRateLastReminded(new DateTime(0));
        }

        // The use count goes up before shouldPromptAtLaunch is asked. The prompt is skipped
        // entirely once AppConfigManager reports a decline for this version.
        AppRateManager appRateManager = new AppRateManager(this);
        appRateManager.incrementUseCount();
        if(!AppConfigManager.getInstance().isDeclinedThisVersion() && appRateManager.shouldPromptAtLaunch()) {
            appRateManager.promptIfNeeded();
        }

        // check if bluetooth is enabled or disabled
        final BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.alert)
                    .setMessage(R.string.please_open_bluetooth)
                    .setPositiveButton(R.string.open_bluetooth, (d, which) -> startActivity(new Intent(Settings.ACTION_BLUETOOTH_SETTINGS)))
                    .setCancelable(false)
                    .show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
            Logger.debug(Logger.tag, "bluetoothAdapter unavailable");
        } else {
            Logger.debug(Logger.tag, "bluetoothAdapter available");
        }

        // All requests in this block are sent only when a network is available. An empty auth
        // token leads to reqLogin, which stores a token, so a later launch takes the reqSync
        // branch instead.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
                reqLogin();
            } else {
                reqSync();
            }
            reqDriveSettings();
            PlaceMsgHelper.refreshPlaceList();
            PlaceMsgHelper.reqPeopleList();
        }

        // The brand tutorial appears while the "not show again" flag holds (it defaults to true)
        // and the stored count is below 5; for example, a count of 4 shows it and 5 does not.
        int count = PreferenceHelper.getInstance(this).getInt("phone_brand_tutorials_count", 0);
        if (PreferenceHelper.getInstance(this).getBoolean("phone_brand_tutorials_not_show_again", true) &&
                count < 5) {
            showHWAndMITutorials();
        }

        Logger.flush(false);

        // Shows a message dialog when the launch intent carries a msg_model extra.
        showPlaceMsg();
        initShooting();
        initFackCall();
        menu_view.setVisibility(View.GONE);
        ((SFApplication)getApplication()).setForeground(false);

        // Runs after the views are bound, because it pads the bound title bar and search bar.
        adaptNotchScreen();
    }

    /**
     * Fetches the fake-call configuration and caches it as JSON under fake_call_string in
     * preferences. A server failure or a thrown error is only logged or printed, and the cached
     * value stays as it was.
     */
    private void initFackCall() {
        HttpHelper.getApiService().fakeCallQuery(SosReqParamUtil.getFakeCallQueryParam()).compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        String jsonString = JsonUtils.toJson(response.getFakecall());
                        PreferenceHelper.getInstance(SFApplication.getInstance()).putString("fake_call_string", jsonString);
                    } else {
                        Logger.error(TAG, "get fack call list failed  " + response.getErrorMsg());
                    }
                }, Throwable::printStackTrace);
    }

    /**
     * Requests the shooting list with both parameters set to 0 and stores the result on the
     * SFApplication instance for other screens to read.
     */
    private void initShooting() {
        HttpHelper.getApiService().getShootingList(ReqParamUtil.getShootParam(0, 0))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        ((SFApplication) getApplication()).setShootingModels(response.getShootingList());
                    } else {
                        Logger.error(TAG, "get shoot list failed  " + response.getErrorMsg());
                    }
                }, Throwable::printStackTrace);

    }

    /**
     * Reads the launch intent only. When the msg_model extra is absent, nothing is shown.
     */
    private void showPlaceMsg() {
        Intent placeMsgIntent = getIntent();
        MsgModel msgModel = placeMsgIntent.getParcelableExtra("msg_model");
        if (msgModel != null) {
            MessageDispatcher.showMessageDialog(this, msgModel);
        }
    }

    /**
     * The tab views are found with findViewById rather than ButterKnife. The fragment list order
     * fixes the indices used everywhere: 0 map, 1 tags, 2 cars, 3 settings.
     */
    private void initSwiftFinderBottomBar() {
        commonTabView1 = findViewById(R.id.commonTabView1);
        commonTabView2 = findViewById(R.id.commonTabView2);
        commonTabView3 = findViewById(R.id.commonTabView3);
        commonTabView4 = findViewById(R.id.commonTabView4);

        if (MainActivity.useNewVersion) {
            commonTabView1.setVisibility(View.VISIBLE);
            commonTabView4.setVisibility(View.VISIBLE);
        } else {
            commonTabView1.setVisibility(View.GONE);
            commonTabView4.setVisibility(View.GONE);
        }

        // Both list tabs use ThingListFragment; only the type string passed to newInstance tells
        // them apart.
        ThingListFragment tagsFragment = ThingListFragment.newInstance("device_tag");
        ThingListFragment carsFragment = ThingListFragment.newInstance("device_car");
        List<Fragment> fragments = new ArrayList<>();
        MapFragment mapFragment = new MapFragment();
        SettingsFragment settingsFragment = new SettingsFragment();
        fragments.add(mapFragment);
        fragments.add(tagsFragment);
        fragments.add(carsFragment);
        fragments.add(settingsFragment);

        fragmentNavController = new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.fragment_container);

        if (commonTabView1 != null) {
            // Each listener switches the fragment, then records it as curFragment so back handling
            // and the badge see the selected tab.
            commonTabView1.setOnClickListener(v -> {
                showFragment(0);
                curFragment = mapFragment;
            });
        }

        if (commonTabView2 != null) {
            commonTabView2.setOnClickListener(v -> {
                showFragment(1);
                curFragment = tagsFragment;
            });
        }

        if (commonTabView3 != null) {
            commonTabView3.setOnClickListener(v -> {
                showFragment(2);
                curFragment = carsFragment;
            });
        }

        if (commonTabView4 != null) {
            commonTabView4.setOnClickListener(v -> {
                showFragment(3);
                curFragment = settingsFragment;
            });
        }

        // The first tab matches the visibility chosen above: the map when the new version is on,
        // otherwise the tag list.
        if (MainActivity.useNewVersion) {
            showFragment(0);
            curFragment = mapFragment;
        } else {
            showFragment(1);
            curFragment = tagsFragment;
        }
    }

    /**
     * The single entry point for tab changes; showSwiftFinderFragment sets up the title bar and
     * the fragment.
     */
    private void showFragment(int index) {
        showSwiftFinderFragment(index);
    }

    /**
     * Anonymous users do not start a BLE scan. callSuccess can start it later once the location
     * permissions are granted.
     */
    @Override
    protected void initData() {
        if (!FinderUtils.isAnonymousUser()) {
            BLEManager.Companion.getInstance().startScan();
            Logger.debug(Logger.tag, "startScan");
        } else {
            Logger.debug(Logger.tag, "no account,can not startScan");
        }

        DataModel.getInstance().getUserHelper().getCrowdFindingStatus();
    }

    /**
     * Matches the status bar to the map background colour.
     */
    @Override
    public int getStatusBarColor() {
        return R.color.map_bg;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Full screen lets the layout draw under the status bar; adaptNotchScreen adds top padding to
     * make up for it.
     */
    @Override
    public boolean isSetFullScreen() {
        return true;
    }

    /**
     * showUnMute returning true means no global mute is active, so a tap offers the mute
     * durations. Otherwise it offers to clear the current mute. The analytics flag records which
     * of the two was shown.
     */
    @OnClick(R.id.iv_mute)
    public void muteClick() {
        if (showUnMute()) {
            Analytics.trackToggle("separation_alert", "MainActivity", "globalMuteClick", true);
            showAllDevicesMuteDialog();
        } else {
            Analytics.trackToggle("separation_alert", "MainActivity", "globalMuteClick", false);
            showClearMuteTimeDialog();
        }
    }

    /**
     * Sticky delivery hands over the last posted count as soon as this subscriber registers, so a
     * count posted before this screen existed still reaches the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetUnReadMsgCount(UnReadMsgCountEvent event) {
        showUnReadMsgNumber(event.getUnReadMsgCount());
    }

    /**
     * Checks run on every resume, so permission, badge and mute state are current after returning
     * from settings or other screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getIntent().getBooleanExtra("alexa_background_notification", false);
        // When the phone-ring manager reports this ring, a RingingPhoneDialog with the fixed
        // source name opens after a 2000 ms delay posted on the main looper.
        if (ModelManager.Companion.getInstance().getPhoneRingManager().alexaRing()) {
            new Handler(Looper.getMainLooper()).postDelayed(() ->
                    new RingingPhoneDialog(this, "Alexa").show(),
                    2 * 1000);
        }
        // A ringing dialog opens only when phoneRinging has an object id and BLEManager knows a
        // device for it.
        String objectId = SFApplication.phoneRinging.getObjectId();
        if (!TextUtils.isEmpty(objectId) && BLEManager.Companion.getInstance().getDevice(objectId) != null) {
            new RingingPhoneDialog(this, objectId).show();
        }
        checkPermissionUI();
        refreshFakeCall();
        // The quiet-Wi-Fi flag is worked out fresh here and passed to the mute icon logic.
        refreshMuteStatus(NetworkUtil.isInQuietWifiZone(this));

    }

    @Override
    protected void onDestroy() {
        // Detaches the back callback from the dispatcher before the base teardown runs.
        if (backPressedCallback != null) {
            backPressedCallback.remove();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.iv_msg)
    public void onMsgClick() {
        MsgActivity.open(this);
    }

    /**
     * Anonymous users are sent to the login screen and this activity finishes. Signed-in users
     * open settings on top of it.
     */
    @OnClick(R.id.iv_settings)
    public void onSettingClick() {
        if (FinderUtils.isAnonymousUser()) {
            WxLoginActivity.open(this);
            finish();
        } else {
            SettingsActivity.open(this);
        }
    }
    /**
     * Both the fine and the coarse location permission are required here. If either is missing,
     * LocationPermissionActivity opens instead of the device type list.
     */
    @Optional
    @OnClick(R.id.tv_add)
    public void addObject() {
        Analytics.trackEventWithSuffix("click_status", "MainActivity", "scan");
        if (PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        && PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            DeviceTypeListActivity.open(getContext());
        } else {
            startActivity(new Intent(this, LocationPermissionActivity.class));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Updates the leashed state of all owner devices each time the activity leaves the
        // foreground.
        SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to PermissionRequest, which dispatches them to the
        // @PermissionGranted or @PermissionDenied method for request code 5 below.
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    /**
     * Reached from the permission result and also directly from startPermission when access is
     * already in place. It schedules the crowd-finding job only if crowd finding is on, restarts
     * scanning and hides the permission banner.
     */
    @PermissionGranted(requestCode = 5)
    private void callSuccess() {
        if (DataModel.getInstance().getUserHelper().getCrowdFindingStatus()) {
            CrowdFindingJob.schedule();
        }
        BLEManager.Companion.getInstance().startScan();
        rlPermission.setVisibility(View.GONE);
    }

    @PermissionDenied(requestCode = 5)
    private void callFailure() {
        // A non-cancelable dialog whose single OK button just closes it; no new request is made.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.permission_title)
                .setCancelable(false)
                .setMessage(R.string.please_give_us_permission_before)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }


    /**
     * Kept in a field so onDestroy can remove it.
     */
    private OnBackPressedCallback backPressedCallback;

    private void setupBackPressedCallback() {
        // Created enabled, so it takes every back press while this activity is started.
        backPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                handleBackPressed();
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /**
     * Order of handling: an open place search closes first, then the current fragment may consume
     * the press. Only after that does the double-press rule apply.
     */
    private void handleBackPressed() {
        if (isSearchingPlace) {
            closePlaceSearch();
            return;
        }

        if (curFragment != null && curFragment.onBackPressed()) {
            return;
        }

        // Example: a press at 5000 ms after one at 4500 ms is 500 ms apart (not more than 1000),
        // so the app goes home; after one at 3000 ms it is 2000 ms apart and only the toast shows.
        // The timestamp is updated on every press that reaches here.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickBackTimestamp > 1000) {
            ToastUtil.show(MainSwiftFinderActivity.this, getResources().getString(R.string.press_again_to_exit));
        } else {
            // send the app to the home screen
            Intent intent = new Intent();
            // Starts the home screen instead of finishing, so this activity stays alive in the
            // background.
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            MainSwiftFinderActivity.this.startActivity(intent);
        }
        lastClickBackTimestamp = currentTime;
    }

    /**
     * Refreshes the permission banner and the Bluetooth prompt on every resume. The GPS check at
     * the top only logs.
     */
    private void checkPermissionUI() {
        // check gps
        if (FinderUtils.isLocationEnabled(getContext())) {
            Logger.debug(Logger.tag, "gps available");
        } else {
            Logger.debug(Logger.tag, "gps unavailable");
        }

        // The banner hides only when both location permissions are granted and location services
        // are on. If either condition fails, it shows, with the location-off text taking priority
        // over the permission text.
        if (   (
                   PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
               )
                && FinderUtils.isLocationEnabled(getContext())
        ) {
            Logger.debug(Logger.tag, "location available");
            rlPermission.setVisibility(View.GONE);
        } else {
            if (!FinderUtils.isLocationEnabled(getContext())) {
                tv_permission.setText(R.string.location_disable);
            } else {
                tv_permission.setText(R.string.location_permission_for_swiftfinder);
            }
            rlPermission.setVisibility(View.VISIBLE);
            Logger.debug(Logger.tag, "location unavailable");
            rlPermission.setVisibility(View.VISIBLE);
        }

        // check BLUETOOTH_SCAN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Logger.debug(Logger.tag, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.S");
            Context context = ModelManager.Companion.getInstance().getContext();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED) {
                Logger.debug(Logger.tag, "no permission BLUETOOTH_SCAN");

                DialogHelper.showConfirmDialog(this, R.string.no_bluetooth_scan_permission,
                        R.string.no_bluetooth_scan_permission_message,
                        new DialogHelper.DialogClickListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                // The package URI built from the application id opens this app's
                                // details page in system settings, where the user can grant the
                                // permission.
                                Uri packageURI = Uri.parse("package:" + DataModel.getInstance().getApplicationId());
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                            }

                            @Override
                            public void onNegativeButtonClick() {

                            }
                        });

            } else {
                Logger.debug(Logger.tag, "has permission BLUETOOTH_SCAN");
            }
        }
    }

    @OnClick(R.id.bt_allow)
    public void onPermissionAllow() {
        // The banner's allow button runs the same path as a fresh permission request.
        startPermission();
    }

    @OnClick(R.id.iv_close)
    public void onPermissionClose() {
        // Closing only hides the banner; the next resume shows it again if access is still
        // missing.
        rlPermission.setVisibility(View.GONE);
    }

    /**
     * Here one of the two location permissions is enough, together with location services, to go
     * straight to callSuccess. When location is off, the location settings open before any
     * permission request.
     */
    private void startPermission() {
        if ((PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                    || PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION))
                && FinderUtils.isLocationEnabled(getContext())) {
            callSuccess();
        } else {
            if (!FinderUtils.isLocationEnabled(getContext())) {
                startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            } else {
                // On Android 12 and later, the Bluetooth scan and connect permissions are
                // requested in the same request code 5 batch as location.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PermissionRequest.withActivity(this)
                            .setRequestCode(5)
                            .setPermissions(
                                    Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                                    Manifest.permission.BLUETOOTH_SCAN,
                                    Manifest.permission.BLUETOOTH_CONNECT)
                            .execute();
                } else {
                    PermissionRequest.withActivity(this)
                            .setRequestCode(5)
                            .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION)
                            .execute();
                }
            }
        }
    }

    /**
     * The login call is deferred into the chain through just("") and flatMap, and the subscription
     * goes through addSubscription. Failures are only logged, so the token stays empty and the
     * next launch with network tries login again.
     */
    private void reqLogin() {
        addSubscription(rx.Observable.just("")
                .flatMap(s -> HttpHelper.getApiService().login(ReqParamUtil.getLoginParam()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(
                        response -> {
                            if (response.success()) {
                                // doNext runs before the token is overwritten; the "anonymous"
                                // value written after it is what the token check in initView sees
                                // on the next launch.
                                response.doNext();

                                // store the anonymous placeholder as the auth token
                                UserProfile userProfile = DataModel.getInstance().getUserHelper().getUserInfo();
                                userProfile.setUserAuthToken("anonymous");
                                DataModel.getInstance().getUserHelper().save(userProfile);
                            } else {
                                Logger.error(TAG, "login error error msg : " + response.getErrorMsg());
                            }
                        },
                        throwable -> Logger.error(TAG, "login throwable " + throwable)
                ));
    }

    @OnClick({R.id.iv_search})
    public void onPlaceSearchClick() {
        // isSearchingPlace makes the next back press close the search instead of following the
        // normal back rules.
        isSearchingPlace = true;
        actionbar.setVisibility(View.GONE);
        rlSearchPlace.setVisibility(View.VISIBLE);
        etPlaceSearch.requestFocus();
        // The IME search action runs the same search as the search button. Returning false lets
        // the keyboard finish its default action handling. The listener is set again, replacing
        // the old one, on each tap.
        etPlaceSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onPlaceSearch();
            }
            return false;
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_IMPLICIT asks for the soft keyboard on the focused field without forcing it.
        imm.showSoftInput(etPlaceSearch, InputMethodManager.SHOW_IMPLICIT);
    }

    @OnClick(R.id.tv_search)
    public void onPlaceSearch() {
        // A query that is empty after trimming does nothing, and no loading indicator appears.
        String query = etPlaceSearch.getText().toString().trim();
        if (TextUtils.isEmpty(query)) {
            return;
        }

        // Search requires the google_accessibility preference to be true; it defaults to false, in
        // which case a tip toast is shown instead.
        if (!PreferenceHelper.getInstance(this).getBoolean("google_accessibility", false)) {
            ToastUtil.show(this, R.string.google_accessibility_tips);
            return;
        }

        showLoading();

        // The request is built and sent on a new thread. Results come back to the UI thread
        // through runOnUiThread.
        new Thread(() -> {
            // Each search starts a new autocomplete session token.
            FindAutocompletePredictionsRequest request = FindAutocompletePredictionsRequest.builder()
                    .setSessionToken(AutocompleteSessionToken.newInstance())
                    .setQuery(query)
                    .build();

            // The API key is Base64-decoded from a string resource, and Places is initialized with
            // it on every search before a client is created.
            String key = new String(Base64.decode(getString(R.string.gpa_key).getBytes(), Base64.DEFAULT));
            Places.initialize(MainSwiftFinderActivity.this, key);

            PlacesClient placesClient = Places.createClient(MainSwiftFinderActivity.this);
            placesClient.findAutocompletePredictions(request).addOnCompleteListener(task -> {
                // On failure only the loading indicator is removed; the search bar stays open and
                // no message is shown.
                if (!task.isSuccessful()) {
                    runOnUiThread(() -> hideLoading());
                    return;
                }
                List<AutocompletePrediction> result = task.getResult().getAutocompletePredictions();
                runOnUiThread(() -> showPlaceSearchResult(result));
            });
        }).start();
    }

    @OnClick(R.id.iv_delete_place_search)
    public void onClearPlaceSearchText() {
        // Clears the text and hides the result list, but leaves the search bar open.
        etPlaceSearch.setText("");
        rlPlaceSearchResult.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_back_place_search)
    public void onPlaceSearchBack() {
        closePlaceSearch();
    }

    /**
     * Restores the title bar, clears the query and results and resets the search flag. It is used
     * by the back arrow, by handleBackPressed and after a place is fetched.
     */
    private void closePlaceSearch() {
        rlSearchPlace.setVisibility(View.GONE);
        actionbar.setVisibility(View.VISIBLE);
        etPlaceSearch.setText("");
        rlPlaceSearchResult.setVisibility(View.GONE);
        isSearchingPlace = false;

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // peekDecorView returns null when the window has no decor yet, so the keyboard is hidden
        // only when there is a window token to pass.
        View view = getWindow().peekDecorView();
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * True from onPlaceSearchClick until closePlaceSearch; handleBackPressed reads it.
     */
    private boolean isSearchingPlace;

    /**
     * Builds a new adapter for each result list. Tapping a prediction fetches the place's name,
     * position and address.
     */
    private void showPlaceSearchResult(List<AutocompletePrediction> autocompletePredictions) {
        hideLoading();

        rlPlaceSearchResult.setVisibility(View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvPlace.setLayoutManager(layoutManager);
        PlaceSearchAdapter placeSearchAdapter = new PlaceSearchAdapter(this, autocompletePredictions);
        rvPlace.setAdapter(placeSearchAdapter);
        placeSearchAdapter.setOnPlaceItemClickListener(placeId -> {
            showLoading();
            List<Place.Field> placeFields = new ArrayList<>();
            placeFields.add(Place.Field.NAME);
            placeFields.add(Place.Field.LAT_LNG);
            placeFields.add(Place.Field.ADDRESS);
            FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();
            // Creates a client again and relies on Places having been initialized by onPlaceSearch
            // before any results existed.
            PlacesClient placesClient = Places.createClient(MainSwiftFinderActivity.this);
            // Play services task listeners registered without an executor run on the main thread,
            // so the views can be changed here directly. The search closes whether or not the
            // fetch succeeded.
            placesClient.fetchPlace(request).addOnCompleteListener(task -> {
                hideLoading();
                closePlaceSearch();

                if (!task.isSuccessful()) {
                    return;
                }
                FetchPlaceResponse fetchPlaceResponse = task.getResult();
                Place place = fetchPlaceResponse.getPlace();

                // Only a successful fetch posts the selected place on EventBus.
                EventBus.getDefault().post(new PlaceSelectedEvent(place));
            });
        });

        // An empty prediction list still shows the result panel, with the no-result view inside
        // it.
        if (autocompletePredictions.size() == 0) {
            rlNoResult.setVisibility(View.VISIBLE);
        } else {
            rlNoResult.setVisibility(View.GONE);
        }
    }

    /**
     * Triggered at launch and by people-list, add-device and delete-device events. Wireless
     * chargers sync their device lists as soon as any response arrives, before its success flag is
     * checked.
     */
    public void reqSync() {
        addSubscription(rx.Observable.just("")
                .flatMap(s -> HttpHelper.getApiService().syncObject(ReqParamUtil.getSyncParam()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(
                        response -> {
                            // sync the device lists of wireless chargers
                            List<SFObjectProfile> objectProfiles = new ArrayList<>(DataModel.getInstance().getSfObjectHelper().getSfObjects());
                            for(SFObjectProfile profile: objectProfiles) {
                                BleDevice device = BLEManager.Companion.getInstance().getDevice(profile.getObjectId());
                                if(device instanceof WirelessChargerDevice) {
                                    ((WirelessChargerDevice)device).syncDeviceList();
                                }
                            }
                            if (response.success()) {
                                if(response.getSfObjectList() != null && response.getSfObjectList().size() > 0) {
                                    for(SfObjectListBean mBean : response.getSfObjectList()) {
                                        // For server-added objects, the local profile takes its
                                        // device index from the response device whose MAC matches,
                                        // ignoring case; for example, "aa:bb" matches "AA:BB".
                                        if(TextUtils.equals(mBean.getAction(), "server_add_obj") ||
                                                TextUtils.equals(mBean.getAction(), "server_add_device")) {
                                            //兼容两种action
                                            SFObjectProfile profile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(mBean.getId());
                                            if (profile != null && response.getDeviceList() != null) {
                                                for(DeviceBean device : response.getDeviceList()) {
                                                    // 根据mac地址来保存deviceIndex
                                                    if(device.getMac().equalsIgnoreCase(profile.getAddress())) {
                                                        profile.setDeviceIndex(device.getDeviceIndex());
                                                    }
                                                }
                                            }
                                            // the object is missing locally or bound to another mac
                                            if(mBean.getDeviceinfolist() != null && mBean.getDeviceinfolist().size() > 0) {
                                                String mac = mBean.getDeviceinfolist().get(0).getMacAddr();
                                                if(profile == null || !TextUtils.equals(profile.getAddress(), mac)) {
                                                    NaHelper.showAddObjectFailedDialog(this, mac, mBean);
                                                }
                                            }

                                        }
                                        // For every returned object, not only server-added ones,
                                        // the matched device index is set again and this time
                                        // saved to storage.
                                        SFObjectProfile profile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(mBean.getId());
                                        if(profile != null && response.getDeviceList() != null) {
                                            for (DeviceBean device : response.getDeviceList()) {
                                                if (device.getMac().equalsIgnoreCase(profile.getAddress())) {
                                                    profile.setDeviceIndex(device.getDeviceIndex());
                                                    DataModel.getInstance().getSfObjectHelper().saveSfObject(profile);
                                                }
                                            }
                                        }
                                    }

                                }

                                // 绑定设备提醒dialog
                                if(response.getNaInfoList() != null && response.getNaInfoList().size() > 0) {
                                    for(NaInfoListBean mBean : response.getNaInfoList()) {
                                        NaHelper.showOwnerDealDialogByMac(this, mBean.getMac_addr());
                                    }
                                }

                                // doNext runs before doServerAdd, and the ids returned by
                                // doServerAdd are removed from the pending apply records.
                                response.doNext();
                                //删除applied列表中已经被server add的tag
                                List<String> idlist = response.doServerAdd();
                                BindDeviceExecutor.getInstance().deleteApplyRecord(idlist);
                            } else {
                                Logger.error(TAG, "sync failed in MainActivity failed msg : " + response.getErrorMsg());
                            }
                        },
                        throwable -> {
                            throwable.printStackTrace();
                            Logger.error(TAG, "sync error in MainActivity throwable msg is : " + throwable.toString());
                        },
                    () -> BindDeviceExecutor.getInstance().upgradeCar()
                ));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only forwards to super; getIntent keeps returning the intent the activity was started
        // with.
        super.onNewIntent(intent);
    }

    private void refreshFakeCall() {
        // Any non-empty fake_call_show value turns the menu badge on; an empty or missing value
        // turns it off.
        String show_str = PreferenceHelper.getInstance(SFApplication.getInstance()).getString("fake_call_show", "");
        boolean showFakeCall = !TextUtils.isEmpty(show_str);
        menu_view.setBadgeState(showFakeCall);
    }

    /**
     * First hides every title-bar item, then each case shows its own set: map shows the title bar,
     * logo and map header; tags adds the mute and message icons; cars adds the message icon;
     * settings shows no title bar.
     */
    public void showSwiftFinderFragment(int index) {
        ivMute.setVisibility(View.GONE);
        ivMsg.setVisibility(View.GONE);
        actionbar.setVisibility(View.GONE);
        rlMapHeaderView.setVisibility(View.GONE);
        if (tvTitle != null) {
            tvTitle.setVisibility(View.GONE);
        }
        ivLogo.setVisibility(View.GONE);

        switch (index) {
            case 0:
                actionbar.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.VISIBLE);
                rlMapHeaderView.setVisibility(View.VISIBLE);

                if (commonTabView1 != null) {
                    commonTabView1.setSelectedState(true);
                }

                if (commonTabView2 != null) {
                    commonTabView2.setSelectedState(false);
                }

                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(false);
                }

                if (commonTabView4 != null) {
                    commonTabView4.setSelectedState(false);
                }

                Analytics.trackEventWithSuffix("click_status", TAG, "map");
                // The selected index is saved under last_current_tab before the fragment switch.
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 0);
                fragmentNavController.showFragment(0);
                break;
            case 1:
                ivMute.setVisibility(View.VISIBLE);
                ivMsg.setVisibility(View.VISIBLE);
                actionbar.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.VISIBLE);
                if (commonTabView1 != null) {
                    commonTabView1.setSelectedState(false);
                }

                if (commonTabView2 != null) {
                    commonTabView2.setSelectedState(true);
                }

                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(false);
                }

                if (commonTabView4 != null) {
                    commonTabView4.setSelectedState(false);
                }

                Analytics.trackEventWithSuffix("click_status", TAG, "things");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 1);
                fragmentNavController.showFragment(1);
                break;
            case 2:
                ivMsg.setVisibility(View.VISIBLE);
                actionbar.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.VISIBLE);

                if (commonTabView1 != null) {
                    commonTabView1.setSelectedState(false);
                }

                if (commonTabView2 != null) {
                    commonTabView2.setSelectedState(false);
                }

                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(true);
                }

                if (commonTabView4 != null) {
                    commonTabView4.setSelectedState(false);
                }

                Analytics.trackEventWithSuffix("click_status", TAG, "cars");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 2);
                fragmentNavController.showFragment(2);
                break;
            case 3:
                if (commonTabView1 != null) {
                    commonTabView1.setSelectedState(false);
                }

                if (commonTabView2 != null) {
                    commonTabView2.setSelectedState(false);
                }

                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(false);
                }

                if (commonTabView4 != null) {
                    commonTabView4.setSelectedState(true);
                }

                Analytics.trackEventWithSuffix("click_status", TAG, "me");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 3);
                fragmentNavController.showFragment(3);
                break;
            // An index outside 0 to 3 leaves the title bar hidden and the fragment unchanged.
            default:
                break;
        }
    }

    /**
     * The badge hides when the count is 0 or the map is the current fragment. Counts above 99 show
     * as "99+": 150 shows "99+" and 42 shows "42".
     */
    private void showUnReadMsgNumber(int msgNumber) {
        if (tvBadgeCount != null) {
            tvBadgeCount.setVisibility(msgNumber == 0 || (curFragment instanceof MapFragment) ? View.GONE : View.VISIBLE);
            tvBadgeCount.setText(msgNumber > 99 ? "99+" : String.valueOf(msgNumber));
        }
    }

    /**
     * deltaTime is the mute length in milliseconds, stored as now plus delta. -999 is stored
     * unchanged as the until-cancelled marker. A delta of 0 stores the current time, so showUnMute
     * turns true right after, and the running timer is cancelled.
     */
    private void saveMuteTime(long deltaTime) {
        // The bell drawable is set on every call, including the clear case; the clear dialog
        // redraws the icon right afterwards.
        ivMute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_bell));
        // -999 means muted until cancelled
        if (deltaTime != -999L) {
            DataModel.getInstance().getUserHelper().setMuteUnitDate(System.currentTimeMillis() + deltaTime);
            startTimer(deltaTime);
        } else {
            DataModel.getInstance().getUserHelper().setMuteUnitDate(deltaTime);
        }

        // After the mute time changes, every owner device's leashed state is updated and the
        // settings are pushed to the server.
        SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();
        UpdateAndSyncApiUtil.getInstance().updateSettings();
    }

    /**
     * A zero delta only cancels any running countdown. Otherwise the old timer is cancelled and a
     * new one runs for the full delta.
     */
    private void startTimer(long deltaTime) {
        if (deltaTime == 0) {
            if (mTimer != null) {
                mTimer.cancel();
            }
            return;
        }

        if (mTimer != null) {
            mTimer.cancel();
        }

        // The tick interval is 25 minutes (1,500,000 ms), but onTick does nothing; only onFinish
        // matters.
        mTimer = new CountDownTimer(deltaTime, 1000 * 60 * 25) {

            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Checks that the view and context are there before redrawing the icon. It then
                // picks the icon from the quiet-time and quiet-Wi-Fi rules, since the timed mute
                // has run out.
                if (ivMute != null && getContext() != null) {
                    boolean isInQuietWiFi = NetworkUtil.isInQuietWifiZone(getContext());
                    showIsInSilentMode(isInQuietWiFi);
                }
                SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();
            }
        };
        mTimer.start();
    }

    @Subscribe
    public void refreshPeopleList(RefreshPeopleList event) {
        reqSync();
    }

    /**
     * Uploads the stored drive setting. hideLoading is called after both success and error, and
     * failures are only logged.
     */
    private void reqDriveSettings() {
        HttpHelper.getApiService()
                .driveSettings(ReqParamUtil.uploadDriveSettings(DataModel.getInstance().getUserHelper().getDriveSetting()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    if (response.success()) {
                        response.donext();
                    }else {
                        Logger.error(TAG, "set drive settings failed " + response.getErrorMsg());
                    }
                    }, throwable -> {
                    hideLoading();
                    Logger.error(TAG, "set drive settings throwable " + throwable.toString());
                }
                );
    }

    /**
     * When no global mute is active, the icon follows the quiet-time and quiet-Wi-Fi checks. While
     * muted, it shows ic_bell, the same drawable saveMuteTime sets.
     */
    public void refreshMuteStatus(boolean isInQuietWiFi) {
        if (showUnMute()) {
            showIsInSilentMode(isInQuietWiFi);
        } else {
            ivMute.setImageResource(R.drawable.ic_bell);
            ivMute.postInvalidate();
        }
    }

    /**
     * True when the stored value is not negative and is already past. Example: now plus 30 minutes
     * gives false until that time; -999 always gives false, meaning muted until cancelled.
     */
    public boolean showUnMute() {
        long nMuteDateUnit = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        return (nMuteDateUnit >= 0 && System.currentTimeMillis() > nMuteDateUnit);
    }

    /**
     * Quiet time takes priority over the quiet Wi-Fi zone. When neither applies, the normal map
     * bell appears.
     */
    private void showIsInSilentMode(boolean isInQuietWiFi) {
        SepAlertManager manager = SepAlertManager.Companion.getInstance();
        if (manager.checkCurTimeIsInQuietTimeZone()) {
            ivMute.setImageResource(R.drawable.ic_zzz_blue);
            ivMute.invalidate();
        } else if (manager.CheckIsInQuietWifiZone(isInQuietWiFi)) {
            ivMute.setImageResource(R.drawable.ic_location_zzz_blue);
            ivMute.invalidate();
        } else {
            ivMute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_bell_map));
            ivMute.invalidate();
        }
    }

    /**
     * Each option turns its duration into milliseconds: 30 minutes is 1,800,000, one hour
     * 3,600,000 and eight hours 28,800,000, all within int range. Until-cancel passes the -999
     * marker.
     */
    private void showAllDevicesMuteDialog() {
        CustomDialog customDialog = new CustomDialog.DialogBuilder(getContext()).setContentLayout(R.layout.dialog_mute_select_time)
                .fromBottom(true)
                .fullWidth().show();

        customDialog.setOnClickListener(R.id.tvCancel, view -> {
            customDialog.dismiss();
        });

        customDialog.setOnClickListener(R.id.tvMute30Minutes, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "\u534a\u5c0f\u65f6");
            saveMuteTime(30 * 60 * 1000);
            customDialog.dismiss();
        });

        customDialog.setOnClickListener(R.id.tvMute1Hour, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "1\u5c0f\u65f6");
            saveMuteTime(1 * 60 * 60 * 1000);
            customDialog.dismiss();
        });

        customDialog.setOnClickListener(R.id.tvMute2Hours, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "2\u5c0f\u65f6");
            saveMuteTime(2 * 60 * 60 * 1000);
            customDialog.dismiss();
        });

        customDialog.setOnClickListener(R.id.tvMute4Hours, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "4\u5c0f\u65f6");
            saveMuteTime(4 * 60 * 60 * 1000);
            customDialog.dismiss();
        });

        customDialog.setOnClickListener(R.id.tvMute8Hours, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "8\u5c0f\u65f6");
            saveMuteTime(8 * 60 * 60 * 1000);
            customDialog.dismiss();
        });

        customDialog.setOnClickListener(R.id.tvMuteUntilCancel, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "\u9759\u97f3\u76f4\u5230\u53d6\u6d88");
            saveMuteTime(-999L);
            customDialog.dismiss();
        });
    }

    /**
     * The title shows the until-cancelled text for -999, otherwise the HH:mm of the stored end
     * time.
     */
    private void showClearMuteTimeDialog() {
        CustomDialog customDialog = new CustomDialog.DialogBuilder(getContext()).setContentLayout(R.layout.dialog_clear_mute_time)
                .fullWidth().show();

        long muteDateUnit = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        if (muteDateUnit == -999L) {
            customDialog.setText(R.id.tv_title, getString(R.string.mute_all_until_cancelled));
        } else {
            String time = dateToTime(muteDateUnit);
            customDialog.setText(R.id.tv_title, getString(R.string.mute_all_until_time_x, time));
        }

        customDialog.setOnClickListener(R.id.tvClearMuteTime, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "\u53d6\u6d88\u5168\u5c40mute\u529f\u80fd");
            // Clearing stores the current time through a zero delta and cancels the timer. The
            // icon is then recomputed at once, because saveMuteTime had just set the muted bell.
            saveMuteTime(0);
            boolean isInQuietWiFi = NetworkUtil.isInQuietWifiZone(this);
            showIsInSilentMode(isInQuietWiFi);
            customDialog.dismiss();
        });

        customDialog.setOnClickListener(R.id.tvCancel, view -> {
            customDialog.dismiss();
        });
    }

    /**
     * Formats epoch milliseconds as a 24-hour HH:mm string in the default time zone; the date part
     * is dropped.
     */
    private String dateToTime(long date) {
        return new SimpleDateFormat("HH:mm").format(date);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomPlaceDetailLayoutFullScreenEvent(PlaceDetailFullScreenEvent event) {
        rlTitle.setVisibility(View.GONE);
        actionbar.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomPlaceDetailLayoutRecoveryEvent(PlaceDetailRecoveryEvent event) {
        rlTitle.setVisibility(View.VISIBLE);
        actionbar.setVisibility(View.VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiStateChangeEvent(ConnectionEvent event) {
        refreshMuteStatus(event.isConnected());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDeviceEvent(AddDeviceEvent event) {
        reqSync();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delDeviceEvent(DeleteDeviceEvent event) {
        reqSync();
    }

    @OnClick(R.id.iv_add_device)
    public void addDeviceClick() {
        // check BLUETOOTH_SCAN
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Logger.debug(Logger.tag, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.S");
            Context context = ModelManager.Companion.getInstance().getContext();
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED) {
                Logger.debug(Logger.tag, "no permission BLUETOOTH_SCAN");

                DialogHelper.showConfirmDialog(this, R.string.no_bluetooth_scan_permission,
                        R.string.no_bluetooth_scan_permission_message,
                        new DialogHelper.DialogClickListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                Uri packageURI = Uri.parse("package:" + DataModel.getInstance().getApplicationId());
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                            }

                            @Override
                            public void onNegativeButtonClick() {

                            }
                        });
                return;
            } else {
                Logger.debug(Logger.tag, "has permission BLUETOOTH_SCAN");
            }
        }

        Analytics.trackEventWithSuffix("click_status", "MainActivity", "scan");
        if (PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            new DeviceSearchDialog().showDeviceTypeDialog(this);
        } else {
            startActivity(new Intent(this, LocationPermissionActivity.class));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(CarDeviceEvent event) {
        // "device_tag" opens the map when the map tab is enabled, otherwise the tags list.
        // "device_car" opens the cars list. Any other tag is ignored.
        String tabInfo = event.getDeviceType();
        switch (tabInfo) {
            case "device_tag":
                if (FinderUtils.isMapTabEnabled()) {
                    // callOnClick runs the tab's listener, so curFragment is updated together with
                    // the fragment switch.
                    commonTabView1.callOnClick();
                } else {
                    commonTabView2.callOnClick();
                }
                break;
            case "device_car":
                commonTabView3.callOnClick();
                break;
        }
    }

    private void dealMapEventType(MapEvent.EventType type) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent mapEvent) {
        // NONE shows the search, add, logo and bottom-bar views again. Each detail state hides
        // search and add; MAP_DETAIL leaves the bottom bar as it was.
        switch (mapEvent.eventType) {
            case NONE:
                ivSearch.setVisibility(View.VISIBLE);
                ivAddDevice.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.VISIBLE);
                break;
            case SELECTED_OBJECT:
                ivSearch.setVisibility(View.GONE);
                ivAddDevice.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                break;
            case PLACE_DETAIL:
                ivSearch.setVisibility(View.GONE);
                ivAddDevice.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
                ivLogo.setVisibility(View.VISIBLE);
                break;
            case MAP_DETAIL:
                ivSearch.setVisibility(View.GONE);
                ivAddDevice.setVisibility(View.GONE);
                ivLogo.setVisibility(View.VISIBLE);
                break;
            case SAFETY_DETAIL:
                ivSearch.setVisibility(View.GONE);
                ivAddDevice.setVisibility(View.GONE);
                ivLogo.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);
                break;
            case NEAR_SHOOTING_DATA:
                ivSearch.setVisibility(View.GONE);
                ivAddDevice.setVisibility(View.GONE);
                ivLogo.setVisibility(View.VISIBLE);
                bottomBar.setVisibility(View.GONE);
                break;
        }

        if (mapEvent.eventType == MapEvent.EventType.SELECTED_OBJECT) {
            ivSearch.setVisibility(View.GONE);
            ivAddDevice.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }else if(mapEvent.eventType == MapEvent.EventType.PLACE_DETAIL) {
            ivSearch.setVisibility(View.GONE);
            ivAddDevice.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        }else if(mapEvent.eventType == MapEvent.EventType.NONE) {
            ivSearch.setVisibility(View.VISIBLE);
            ivAddDevice.setVisibility(View.VISIBLE);
            bottomBar.setVisibility(View.VISIBLE);
        }
    }

    private void showHWAndMITutorials() {
        // Only phones that BleBrandChecker recognises get a battery-settings dialog; others get
        // none.
        if (BleBrandChecker.isHuawei()) {
            // The newInstance argument selects the dialog content, and the second show argument is
            // the fragment tag.
            BatterySettingDialog.newInstance("HUAWEI_v8").show(getSupportFragmentManager(), "HW_V8");
        } else if (BleBrandChecker.isXiaomi()) {
            BatterySettingDialog.newInstance("MI").show(getSupportFragmentManager(), "MI");
        }
    }

    /**
     * Because the layout is full screen, the title bar and search bar get a top padding of the
     * status bar height plus 20 dp. Example: at density 3.0 with a 72 px status bar, the padding
     * is 72 + 60 = 132 px.
     */
    private void adaptNotchScreen() {
        int statusBarHeight = getStatusBarHeight();
        int extraMargin = (int) (20 * getResources().getDisplayMetrics().density); // 转换为像素
        int totalTopPadding = statusBarHeight + extraMargin;
        
        Log.d(TAG, "adaptNotchScreen called - statusBarHeight: " + statusBarHeight + ", extraMargin: " + extraMargin + ", totalTopPadding: " + totalTopPadding);
        
        if (actionbar != null) {
            actionbar.setPadding(actionbar.getPaddingLeft(), 
                                totalTopPadding, 
                                actionbar.getPaddingRight(), 
                                actionbar.getPaddingBottom());
        }
        
        if (rlSearchPlace != null) {
            rlSearchPlace.setPadding(rlSearchPlace.getPaddingLeft(), 
                                   totalTopPadding, 
                                   rlSearchPlace.getPaddingRight(), 
                                   rlSearchPlace.getPaddingBottom());
        }
        
        if (rlPermission != null) {
            // The permission banner gets a fixed top margin of 8 dp instead, which is 24 px at
            // density 3.0.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlPermission.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.topMargin = (int) (8 * getResources().getDisplayMetrics().density); // 8dp
                rlPermission.setLayoutParams(layoutParams);
            }
        }
    }
    
    /**
     * Reads the platform's status_bar_height dimension. It returns 0 when the resource is not
     * found, and then only the 20 dp margin applies.
     */
    private int getStatusBarHeight() {
        int result = 0;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Bound by ButterKnife like the fields at the top; declared here, after the methods that use
     * them.
     */
    @BindView(R.id.rl_permission) RelativeLayout rlPermission;
    @BindView(R.id.tv_permission) TextView tv_permission;

    /**
     * The place-search views: the query field, the bar around it, the clear icon, the result list
     * and the search button.
     */
    @BindView(R.id.et_search) EditText etPlaceSearch;
    @BindView(R.id.rl_search_place) RelativeLayout rlSearchPlace;
    @BindView(R.id.iv_delete_place_search) ImageView ivClearSearchText;
    @BindView(R.id.rv_place) RecyclerView rvPlace;
    @BindView(R.id.tv_search) TextView tvSearch;

    /**
     * The result panel, the title-bar search icon, and the no-result view shown for an empty
     * prediction list.
     */
    @BindView(R.id.rl_place_search_result) RelativeLayout rlPlaceSearchResult;
    @BindView(R.id.iv_search) ImageView ivSearch;
    @BindView(R.id.rl_no_result) RelativeLayout rlNoResult;
}
