/*
 * Hosts the main screen of the finder app: a bottom tab bar that swaps fragments, a header with
 * mute, message, search and add-device buttons, a place-search panel, and a map. The build
 * variant, read through FinderUtils, picks one of four bottom-bar layouts in initView, and
 * showFragment sends every tab change to the matching show* method. Startup work also begins in
 * initView: version and rating bookkeeping, login or sync, and several settings and list requests.
 * A global mute is stored as an end timestamp in the user helper and shared by the mute dialogs,
 * the countdown timer and the header icon. EventBus subscribers re-run the sync, switch tabs or
 * update the unread badge when other screens post events.
 */
package com.zenmebex.swiftfinder.component.main;

import event.AddDeviceEvent;
import event.CarDeviceEvent;
import event.ConnectionEvent;
import event.DeleteDeviceEvent;
import event.PlaceSelectedEvent;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Status;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.FetchPlaceRequest;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest;
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.PeopleHelper;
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
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.WirelessChargerDevice;
import com.zenmebex.bus_ble.BleBrandChecker;
import com.zenmebex.map.map.MainMapImpl;
import com.zenmebex.swiftfinder.AddWirelessChargerIntroductionActivity;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.LocationPermissionActivity;
import com.zenmebex.swiftfinder.component.SettingsActivity;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.component.abroad.SendSosActivity;
import com.zenmebex.swiftfinder.component.camouflage.FakeCallEditActivity;
import com.zenmebex.swiftfinder.component.camouflage.FakeCallShowActivity;
import com.zenmebex.swiftfinder.component.family.MsgActivity;
import com.zenmebex.swiftfinder.component.family.PlaceMsgHelper;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.component.family.fragment.PeopleFragment;
import com.zenmebex.swiftfinder.component.family.fragment.PlacesFragment;
import com.zenmebex.swiftfinder.component.map.MapFragment;
import com.zenmebex.swiftfinder.component.map.adapter.PlaceSearchAdapter;
import com.zenmebex.swiftfinder.component.newdiscovery.DeviceTypeListActivity;
import com.zenmebex.swiftfinder.component.settings.SettingsFragment;
import com.zenmebex.swiftfinder.component.things.ThingListFragment;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.dialog.BatterySettingDialog;
import com.zenmebex.swiftfinder.dialog.RingingPhoneDialog;
import com.zenmebex.swiftfinder.manager.SepAlertManager;
import com.zenmebex.swiftfinder.service.MessageDispatcher;
import com.zenmebex.swiftfinder.service.SFRunningService;
import com.zenmebex.swiftfinder.service.backgroundjob.CrowdFindingJob;
import com.zenmebex.swiftfinder.util.AppRateManager;
import com.zenmebex.swiftfinder.util.DialogHelper;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.FragmentSwitcher;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.NaHelper;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.view.CommonTabView;
import com.zenmebex.swiftfinder.view.MenuView;
import com.zenmebex.swiftfinder.util.ToastUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import log.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Static helpers below choose between this class, MainSafetyActivity and MainSwiftFinderActivity,
 * so callers should start the main screen through getIntent, open or openByTask rather than naming
 * this class directly.
 */
public class MainActivity extends MyBaseActivity {
    private static final String TAG = "MainActivity";
    /**
     * File name used both when startDownload saves the package and when startApk later opens it
     * from the same pictures directory; both must use the same name.
     */
    private static final String NEW_VERSION_APP = "newVersion.apk";
    public static boolean useNewVersion = true;
    @BindView(R.id.rl_permission)
    RelativeLayout rlPermission;
    @BindView(R.id.tv_permission_location)
    TextView tvPermissionLocation;
    @BindView(R.id.ivMute)
    ImageView ivMute;
    @BindView(R.id.ivMsg)
    ImageView ivMsg;
    @BindView(R.id.iv_settings)
    ImageView ivSettings;
    @BindView(R.id.bottom_bar)
    View bottomBar;
    @BindView(R.id.tvBadgeCount)
    TextView tvBadgeCount;
    @BindView(R.id.menu_view)
    MenuView menu_view;
    @BindView(R.id.ivLogo)
    ImageView ivLogo;
    @BindView(R.id.action_bar)
    RelativeLayout actionbar;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @Nullable
    @BindView(R.id.iv_add_device)
    ImageView ivAddDevice;
    @Nullable
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @Nullable
    @BindView(R.id.iv_search)
    ImageView ivSearch;

    @Nullable
    @BindView(R.id.rl_search_place)
    RelativeLayout rlSearchPlace;
    @Nullable
    @BindView(R.id.et_place_search)
    EditText etPlaceSearch;
    @Nullable
    @BindView(R.id.rl_place_search_result)
    RelativeLayout rlPlaceSearchResult;
    @Nullable
    @BindView(R.id.rv_place)
    RecyclerView rvPlace;
    @Nullable
    @BindView(R.id.rl_no_result)
    RelativeLayout rlNoResult;
    @Nullable
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @Nullable
    @BindView(R.id.iv_clear_search_text)
    ImageView ivClearSearchText;
    @Nullable
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @Nullable
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Single countdown that refreshes the mute icon when a timed mute ends; startTimer cancels the
     * previous one before creating a new one, and onDestroy cancels it so it cannot fire into a
     * destroyed activity.
     */
    private CountDownTimer mTimer;
    /**
     * Fragment switcher for the default, legacy, seek-network and SwiftFinder bottom bars; the
     * Tracki layout uses fragmentNavController instead, so each show* method must go through the
     * switcher its variant created.
     */
    private FragmentSwitcher mNavController;
    /**
     * Fragment that gets the first chance to handle Back in onBackPressed; tab click listeners
     * reset it, but showFragment alone does not, so tab switches that come from events leave it
     * unchanged.
     */
    private BaseFragment curFragment;
    @Nullable
    private CommonTabView commonTabView1;
    @Nullable
    private CommonTabView commonTabView2;
    @Nullable
    private CommonTabView commonTabView3;
    @Nullable
    private CommonTabView commonTabView4;
    @Nullable
    private CommonTabView commonTabView5;
    /**
     * Switcher created only by initTrackiBottomBar, holding the thing list at index 0 and settings
     * at index 1; it stays null on every other variant.
     */
    private FragmentSwitcher fragmentNavController;
    @Nullable
    private ImageView iv_badge_fake_call;
    /**
     * Time of the previous Back press, used to require two presses within one second before
     * leaving to the home screen.
     */
    private long lastClickBackTimestamp;
    /**
     * True while the place-search panel is open; onBackPressed checks it first so Back closes the
     * panel before any fragment sees the press.
     */
    private boolean isSearchingPlace;
    /**
     * Download id handed back by PRDownloader; it starts at 0 and startDownload uses its status to
     * decide between pause, resume and a new download.
     */
    private int downloadId = 0;

    public MainActivity() {
    }

    /**
     * Called through PermissionRequest when request code 5 is refused; the dialog explains why
     * Bluetooth scanning needs location, and setting its button colours needs the dialog already
     * shown.
     */
    @PermissionDenied(requestCode = 5)
    private void callFailure() {
        AlertDialog d = new AlertDialog.Builder(this)
                .setTitle(R.string.location_permission_for_ble)
                .setCancelable(false)
                .setMessage(R.string.location_permission_for_ble_hint)
                .setPositiveButton(android.R.string.ok, null).show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(d);
    }

    /**
     * Called through PermissionRequest when request code 5 is granted: schedules the crowd-finding
     * job only if that setting is on, starts the BLE scan and hides the permission banner.
     * startPermission also calls it directly when the permissions are already held.
     */
    @PermissionGranted(requestCode = 5)
    private void callSuccess() {
        if (DataModel.getInstance().getUserHelper().getCrowdFindingStatus()) {
            CrowdFindingJob.schedule();
        }
        BLEManager.Companion.getInstance().startScan();
        rlPermission.setVisibility(View.GONE);
    }

    /**
     * Runs on every onResume to keep the location banner and the Bluetooth-scan prompt in step
     * with the current permission and location-service state.
     */
    private void checkPermissionUI() {
        if (FinderUtils.isLocationEnabled(getContext())) {
            Logger.debug(Logger.tag, "gps available");
        } else {
            Logger.debug(Logger.tag, "gps unavailable");
        }

        // The banner hides only when fine and coarse location are both granted and location
        // services are on; otherwise its text says which step is missing, turning on location
        // services taking priority over granting permission.
        if ((PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION))
                && FinderUtils.isLocationEnabled(getContext())
        ) {
            Logger.debug(Logger.tag, "location available");
            rlPermission.setVisibility(View.GONE);
        } else {
            // show permission UI tips
            if (FinderUtils.isLocationEnabled(getContext())) {
                tvPermissionLocation.setText(R.string.allow_app_to_access_your_precise_location);
            } else {
                tvPermissionLocation.setText(R.string.turn_on_location_services);
            }
            rlPermission.setVisibility(View.VISIBLE);
        }

        // From Android 12 (API 31) scanning needs the BLUETOOTH_SCAN runtime permission, so
        // without it a dialog offers to open this app's system settings page. Because this runs on
        // each resume, the dialog comes back every time the screen returns while the permission is
        // still missing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Logger.debug(Logger.tag, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.S");
            if (ContextCompat.checkSelfPermission(ModelManager.Companion.getInstance().getContext(),
                    Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED) {
                Logger.debug(Logger.tag, "no permission BLUETOOTH_SCAN");
                DialogHelper.showConfirmDialog(this, R.string.allow_bluetooth_for_setting_for_bluetooth , R.string.allow_bluetooth_for_setting_des_bluetooth, new DialogHelper.DialogClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        // The package URI is built from the application id so the settings screen
                        // opens on this app's details page.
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

    /**
     * Asks the server for upgrade info and shows an update dialog. The result flag and the time of
     * the check are saved to preferences, which initView reads to decide whether to call this
     * again. Errors are only printed.
     */
    private void checkoutVersion() {
        // Taken once before the request, so both dialog buttons use the same check to choose an
        // https Play Store link (services available) or a market: URI.
        final int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        HttpHelper.getApiService().getAppNewUpgrade(ReqParamUtil.getNewUpgradeParam(FinderUtils.getVersionName(this), getString(R.string.language_tag)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // A status code of 0 marks a valid response; any other code, or a missing
                    // upgradeInfo, saves nothing and shows no dialog.
                    if (res != null && res.getStatus_code() == 0) {
                        if (res.getUpgradeInfo() != null) {
                            PreferenceHelper.getInstance(MainActivity.this).putInt("new_version_flag", res.getUpgradeInfo().getUpgradeFlag());
                            PreferenceHelper.getInstance(MainActivity.this).putLong("new_version_time", System.currentTimeMillis());

                            // Flag 2 shows a dialog that cannot be cancelled and offers only the
                            // update button; flag 1 shows a cancellable dialog with a dismiss
                            // button. Any other flag is stored but shows nothing.
                            if (res.getUpgradeInfo().getUpgradeFlag() == 2) {

                                CustomDialog dialog = new CustomDialog.DialogBuilder(MainActivity.this)
                                        .setContentLayout(R.layout.dialog_update_need_upgrade).setCancelable(false)
                                        .setText(R.id.tv_dialog_title, res.getUpgradeInfo().getVersionName())
                                        .setText(R.id.tv_dialog_message, res.getUpgradeInfo().getDescription()).show();
                                dialog.setOnClickListener(R.id.positive, v -> {
                                    //do update app
                                    Analytics.trackEventWithSuffix("click_status", "MainActivity", "updateApk");
                                    if (status == ConnectionResult.SUCCESS) {
                                        startActivity(new Intent("android.intent.action.VIEW",
                                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                    } else {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + getPackageName())));
                                    }
                                });
                            } else if (res.getUpgradeInfo().getUpgradeFlag() == 1) {

                                CustomDialog dialog = new CustomDialog.DialogBuilder(MainActivity.this)
                                        .setContentLayout(R.layout.dialog_update_no_upgrade).setCancelable(true)
                                        .setText(R.id.tv_dialog_title, res.getUpgradeInfo().getVersionName())
                                        .setText(R.id.tv_dialog_message, res.getUpgradeInfo().getDescription()).show();
                                dialog.setOnClickListener(R.id.negative, v -> {
                                    dialog.dismiss();
                                });
                                dialog.setOnClickListener(R.id.positive, v -> {
                                    Analytics.trackEventWithSuffix("click_status", "MainActivity", "updateApk");
                                    if (status == ConnectionResult.SUCCESS) {
                                        startActivity(new Intent("android.intent.action.VIEW",
                                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                    } else {
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + getPackageName())));
                                    }
                                });
                            }

                        }

                    }

                }, (Throwable t) -> {
                    t.printStackTrace();

                });
    }

    /**
     * Reverses onPlaceSearchClick: hides the search panel and results, shows the action bar again,
     * clears the query and the searching flag, and hides the keyboard.
     */
    private void closePlaceSearch() {
        rlSearchPlace.setVisibility(View.GONE);
        actionbar.setVisibility(View.VISIBLE);
        etPlaceSearch.setText("");
        rlPlaceSearchResult.setVisibility(View.GONE);
        isSearchingPlace = false;
        // peekDecorView can return null if the window has no decor view yet, hence the check
        // before asking for its token to hide the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }

    /**
     * Formats an epoch-millisecond timestamp as 24-hour hours and minutes in the default time
     * zone, for example a mute ending at 14:05 local time gives "14:05".
     */
    @NonNull
    private String dateToTime(long timeStamp) {
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        return format.format(timeStamp);
    }

    /**
     * Static overload that returns an Intent for a context; inside this class a call with no
     * arguments, as in onResume and showPlaceMsg, still reaches Activity.getIntent(). Offline mode
     * takes priority over a SwiftFinder build.
     */
    public static Intent getIntent(Context context) {
        if (FinderUtils.isOfflineMode()) {
            return new Intent(context, MainSafetyActivity.class);
        } else if (FinderUtils.isSwiftFinderBuild()) {
            return new Intent(context, MainSwiftFinderActivity.class);
        } else {
            return new Intent(context, MainActivity.class);
        }
    }

    /**
     * Same three-way choice as getIntent, but starts the activity right away without extra flags.
     */
    public static void open(Context context) {
        context.startActivity(FinderUtils.isOfflineMode() ? new Intent(context, MainSafetyActivity.class)
                : FinderUtils.isSwiftFinderBuild() ? new Intent(context, MainSwiftFinderActivity.class)
                : new Intent(context, MainActivity.class));
    }

    /**
     * Same choice again; the flags start the screen in a fresh task and clear any activities
     * already in the old one.
     */
    public static void openByTask(Context context) {
        Intent intent;
        if (FinderUtils.isOfflineMode()) {
            intent = new Intent(context, MainSafetyActivity.class);
        } else if (FinderUtils.isSwiftFinderBuild()) {
            intent = new Intent(context, MainSwiftFinderActivity.class);
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Builds the default four-tab bar. The fragment list order fixes the indices: 0 tag things, 1
     * car things, 2 people, 3 places. Each tab listener calls showFragment with its index and then
     * records the matching fragment in curFragment for Back handling.
     */
    private void initBottomBar() {
        commonTabView1 = findViewById(R.id.commonTabView1);
        commonTabView2 = findViewById(R.id.commonTabView2);
        RelativeLayout commonTabView3Root = findViewById(R.id.rl_tab_3);

        commonTabView3 = findViewById(R.id.commonTabView3);
        commonTabView4 = findViewById(R.id.commonTabView4);

        // Legacy mode reuses tabs 3 and 4 with search and car icons; the fragments they open stay
        // the same.
        if (FinderUtils.isLegacyMode()) {
            commonTabView3.setLogoResource(R.drawable.bottom_tab_category_icon_search);
            commonTabView4.setLogoResource(R.drawable.bottom_tab_category_icon_car);
        }

        ThingListFragment familyFragment = ThingListFragment.newInstance("device_tag");
        ThingListFragment carFragment = ThingListFragment.newInstance("device_car");
        final PeopleFragment peopleFragment = new PeopleFragment();
        final PlacesFragment placeFragment = new PlacesFragment();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(familyFragment);
        fragments.add(carFragment);
        fragments.add(peopleFragment);
        fragments.add(placeFragment);

        // All four fragments are handed to the switcher at once and shown in the rl_container
        // view.
        mNavController = new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.rl_container);

        if (commonTabView1 != null) {
            commonTabView1.setOnClickListener(v -> {
                showFragment(2);
                curFragment = peopleFragment;
            });
        }

        if (commonTabView2 != null) {
            commonTabView2.setOnClickListener(v -> {
                showFragment(3);
                curFragment = placeFragment;
            });
        }

        // The wrapper around tab 3 sends index 4, which showFragmentZenlyfe treats as a menu
        // toggle rather than a fragment, so curFragment is not changed here.
        if (commonTabView3Root != null) {
            commonTabView3Root.setOnClickListener(v -> showFragment(4));
        }

        if (commonTabView3 != null) {
            commonTabView3.setOnClickListener(v -> {
                showFragment(0);
                curFragment = familyFragment;
            });
        }

        if (commonTabView4 != null) {
            commonTabView4.setOnClickListener(v -> {
                showFragment(1);
                curFragment = carFragment;
            });
        }
        // Starts on the tag things list; because showFragment dispatches by build variant, a
        // SwiftFinder build shows its own index 0 here.
        showFragment(0);
        curFragment = familyFragment;
    }

    /**
     * Fetches the fake-call list and stores it as JSON under "fake_call_string"; the menu badge
     * and menu action read a different key, "fake_call_show".
     */
    private void initFackCall() {
        HttpHelper.getApiService().fakeCallQuery(SosReqParamUtil.getFakeCallQueryParam())
                .compose(RxTransformers.applySchedulers()).subscribe(fakeCallQueryResponse -> {
            if (fakeCallQueryResponse.success()) {
                String json = JsonUtils.toJson(fakeCallQueryResponse.getFakecall());
                PreferenceHelper.getInstance(SFApplication.getInstance()).putString("fake_call_string", json);
            } else {
                Logger.error(TAG, "get fack call list failed  " + fakeCallQueryResponse.getErrorMsg());
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Seek-network variant: one tag things fragment and no bottom bar, so every showFragment call
     * ends on index 0.
     */
    private void initSeekBottomBar() {
        ThingListFragment thingFragment = ThingListFragment.newInstance("device_tag");
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(thingFragment);
        mNavController = new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.rl_container);
        bottomBar.setVisibility(View.GONE);
        showFragment(0);
        curFragment = thingFragment;
    }

    /**
     * Loads the shooting list and keeps it on the application object so other screens can read it;
     * failures are only logged.
     */
    private void initShooting() {
        HttpHelper.getApiService().getShootingList(ReqParamUtil.getShootParam(0, 0))
                .compose(RxTransformers.applySchedulers()).subscribe(shootResponse -> {
            if (shootResponse.success()) {
                SFApplication sfApplication = (SFApplication) getApplication();
                sfApplication.setShootingModels(shootResponse.getShootingList());
            } else {
                Logger.error(TAG, "get shoot list failed  " + shootResponse.getErrorMsg());
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Tracki variant with two tabs, things at index 0 and settings at index 1, held in
     * fragmentNavController so that showFragmentTracki and the Back handling use the matching
     * switcher.
     */
    private void initTrackiBottomBar() {
        commonTabView3 = findViewById(R.id.commonTabView3);
        commonTabView5 = findViewById(R.id.commonTabView5);

        ThingListFragment familyFragment = ThingListFragment.newInstance("device_tag");
        SettingsFragment setting = new SettingsFragment();

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(familyFragment);
        fragments.add(setting);

        fragmentNavController = new FragmentSwitcher(getSupportFragmentManager(), fragments, R.id.rl_container);

        if (commonTabView3 != null) {
            commonTabView3.setOnClickListener(v -> {
                showFragment(0);
                curFragment = familyFragment;
            });
        }

        if (commonTabView5 != null) {
            commonTabView5.setOnClickListener(v -> {
                showFragment(1);
                curFragment = setting;
            });
        }
        showFragment(0);
        curFragment = familyFragment;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_main;
    }

    /**
     * Main startup path. It builds the bottom bar for the running variant, then may stop early to
     * show the tutorial, and otherwise starts the background service, prepares images, updates
     * version and rating counters, checks Bluetooth, fires the network requests, and sets up the
     * map and menu.
     */
    @Override
    @SuppressLint("MissingPermission")
    protected void initView() {
        // Setup bottom bar UI
        if (FinderUtils.isSeekNetwork()) {
            initSeekBottomBar();
        } else if (FinderUtils.isTracki()) {
            initTrackiBottomBar();
        } else {
            initBottomBar();
        }

        // On a SwiftFinder build the first launch, before the thing-list tutorial is marked shown,
        // only presents the tutorial and returns. The service start, version bookkeeping, network
        // requests, map and menu setup below are all skipped on that launch.
        if (!UserPreferenceManagerImpl.getInstance(this).isThingListTutorShown()) {
            if (FinderUtils.isSwiftFinderBuild()) {
                presentShowcaseSequence();
                return;
            }
        }

        startService(new Intent(getApplicationContext(), SFRunningService.class));


        // The pictures directory must exist before the asset images are copied into it; mkdirs
        // does nothing if it is already there. The same directory later receives downloaded
        // packages.
        new File(ImageFileHandler2.getPicturesDir(this)).mkdirs();
        ImageFileHandler2.copyAllAssetImages(this);

        // Set first running date
        if (UserPreferenceManagerImpl.getInstance(this).getFirstRunningDateTime().getMillis() == 0L) {
            // A stored first-run time of 0 ms, the epoch, means none was ever saved, so the
            // current time is stored.
            UserPreferenceManagerImpl.getInstance(this).setFirstRunningDateTime(new DateTime());
        }

        // Reset the counters when the app version changed
        String lastVersionUsed = UserPreferenceManagerImpl.getInstance(this).getLastVersionUsed();
        String currentVersion = FinderUtils.getVersionName(this);

        // When the saved version name differs from the running one, the first-run time, use count,
        // event count and last rate reminder are reset, so the rating prompt counts again from
        // zero for the new version.
        if (!lastVersionUsed.equals(currentVersion)) {
            UserPreferenceManagerImpl.getInstance(this).setLastVersionUsed(currentVersion);
            UserPreferenceManagerImpl.getInstance(this).setFirstRunningDateTime(new DateTime());
            UserPreferenceManagerImpl.getInstance(this).setAppUseCount(0);
            UserPreferenceManagerImpl.getInstance(this).setSfEventCount(0);
            UserPreferenceManagerImpl.getInstance(this).setRateLastReminded(new DateTime(0L));
        }

        // handle App Rating
        AppRateManager appRateManager = new AppRateManager(this);
        // The use count goes up on every run of initView that gets this far, before the prompt
        // decision below reads it.
        appRateManager.incrementUseCount();

        // No rating prompt when the user already declined for this version, even if the rate
        // manager's own launch conditions are met.
        if (!AppConfigManager.getInstance().isDeclinedThisVersion()
                && appRateManager.shouldPromptAtLaunch()) {
            appRateManager.promptIfNeeded();
        }

        // getDefaultAdapter returns null on devices without Bluetooth, and then no dialog is
        // shown; only a present but switched-off adapter gets the warning.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            AlertDialog d = new AlertDialog.Builder(this).setTitle(R.string.ble_not_available)
                    .setMessage(R.string.ble_is_not_available)
                    .setPositiveButton(R.string.ok, null)
                    .setCancelable(false).show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(d);

            Logger.debug(Logger.tag, "bluetoothAdapter unavailable");
        } else {
            Logger.debug(Logger.tag, "bluetoothAdapter available");
        }

        // All server requests below run only when a network is available at startup; nothing
        // retries them later from this method.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // check new version
            if (FinderUtils.isLegacyMode()) {
                // In legacy mode the version check runs when the last result was a forced upgrade
                // (flag 2) or more than 24 × 3600 × 1000 = 86,400,000 ms have passed since the
                // last check. Missing values default to 0, so the first launch always checks.
                int newVersionFlag = PreferenceHelper.getInstance(this).getInt("new_version_flag", 0);
                long newVersionTime = PreferenceHelper.getInstance(this).getLong("new_version_time", 0l);
                if (newVersionFlag == 2 || ((System.currentTimeMillis() - newVersionTime) > 24l * 3600 * 1000)) {
                    checkoutVersion();
                }
            }

            // No stored auth token means logging in first; reqLogin then saves a token, so later
            // launches go to reqSync instead.
            if (TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
                reqLogin();
            } else {
                reqSync();
            }
            reqDriveSettings();
            PlaceMsgHelper.refreshPlaceList();
            PlaceMsgHelper.reqPeopleList();
        }
        // The brand battery tutorial shows while the "not show again" flag is true (its default)
        // and the count is below 5; this method never increases the count.
        int count = PreferenceHelper.getInstance(MainActivity.this).getInt("phone_brand_tutorials_count", 0);
        if (PreferenceHelper.getInstance(this).getBoolean("phone_brand_tutorials_not_show_again", true) && count < 5) {
            showHWAndMITutorials();
        }
        Logger.flush(false);
        // A message passed in the launch intent under "msg_model" is shown as a dialog right away.
        showPlaceMsg();
        initShooting();
        initFackCall();

        // The map object attaches itself to the fl_map_container view; no reference to it is kept
        // here.
        new MainMapImpl(this, R.id.fl_map_container);

        // Only legacy mode shows the floating menu, with its visibility restored from the
        // "show_menu" flag that showMenu toggles.
        if (FinderUtils.isLegacyMode()) {
            boolean isShow = PreferenceHelper.getInstance(this).getBoolean("show_menu", true);
            menu_view.setVisibility(isShow ? View.VISIBLE : View.GONE);

            // An empty click listener makes the menu view clickable, so taps on its background are
            // used up by it and do not reach views underneath.
            menu_view.setOnClickListener(v -> {
            });

            menu_view.setListener(new MenuView.OnMenuClickListener() {
                @Override
                public void onMenuSos() {
                    // SOS needs at least one person in the care-for-me list; with a null or empty
                    // list a warning dialog shows instead of the send screen.
                    if (PeopleHelper.getInstance().getPeopleCareForMeList() == null || PeopleHelper.getInstance().getPeopleCareForMeList().size() == 0) {
                        showSosWarningDialog();
                    } else {
                        SendSosActivity.open(getContext());
                    }
                }

                @Override
                public void onMenuRecorder() {
                    showCommingSoonDialog();

                }

                @Override
                public void onMenuFakeCall() {
                    // A non-empty "fake_call_show" value opens the ready fake-call screen;
                    // otherwise the editor opens so one can be set up first.
                    if (!TextUtils.isEmpty(PreferenceHelper.getInstance(SFApplication.getInstance()).getString("fake_call_show", ""))) {
                        FakeCallShowActivity.open(getContext());
                    } else {
                        FakeCallEditActivity.open(getContext());
                    }

                }
            });

        } else {
            menu_view.setVisibility(View.GONE);
        }

        SFApplication app = (SFApplication) getApplication();
        app.setForeground(false);

    }

    /**
     * showUnMute is true when no mute is active, so the click offers mute durations; while a mute
     * is active it offers to clear it instead.
     */
    @OnClick(R.id.ivMute)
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
     * Back is handled in order: close the place search, let the current fragment consume it, send
     * Tracki users back to the thing list, then require a second press within one second to go to
     * the home screen.
     */
    @Override
    public void onBackPressed() {


        if (isSearchingPlace) {
            closePlaceSearch();
            return;
        }

        if (this.curFragment != null && this.curFragment.onBackPressed()) {
            return;
        }

        // On Tracki any fragment other than a thing list sends Back to tab 0, and curFragment is
        // taken from the switcher because this path is not a tab click.
        if (FinderUtils.isTracki() && !(this.curFragment instanceof ThingListFragment)) {
            // Switch back to thing list for Tracki users
            showFragmentTracki(0);
            curFragment = this.fragmentNavController.getCurrentBaseFragment();
            return;
        }

        long now = System.currentTimeMillis();
        // Presses more than 1000 ms apart only show a hint. For example, presses at 10,000 and
        // 10,600 ms are 600 ms apart and reach the home screen. The timestamp is updated on every
        // press, so a slow second press starts a new window.
        if (now - lastClickBackTimestamp > 1000) {
            ToastUtil.show(this, getResources().getString(R.string.press_again));
        } else {
            // Sends the user to the launcher with a HOME intent instead of finishing, so this
            // activity stays in its task.
            Intent i = new Intent();
            i.setAction(Intent.ACTION_MAIN);
            i.addCategory(Intent.CATEGORY_HOME);
            startActivity(i);
        }
        lastClickBackTimestamp = now;
    }

    /**
     * Clearing the text also hides the results list, so stale results are not shown next to an
     * empty query.
     */
    @OnClick(R.id.iv_clear_search_text)
    public void onClearPlaceSearchText() {
        etPlaceSearch.setText("");
        rlPlaceSearchResult.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Sticky subscription, so when this subscriber registers it also receives the last count
     * posted before it existed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetUnReadMsgCount(UnReadMsgCountEvent event) {
        showUnReadMsgNumber(event.getUnReadMsgCount());
    }

    @OnClick(R.id.ivMsg)
    public void onMsgClick() {
        MsgActivity.open(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @OnClick(R.id.tv_permission_allow)
    public void onPermissionAllow() {
        startPermission();
    }

    @OnClick(R.id.tv_permission_close)
    public void onPermissionClose() {
        rlPermission.setVisibility(View.GONE);
    }

    /**
     * Searches places for the typed text: a blank query does nothing, and the search is refused
     * unless the "google_accessibility" preference is true. The request runs on a new thread, and
     * the results are put on screen on the UI thread.
     */
    @OnClick(R.id.tv_search)
    public void onPlaceSearch() {
        final String inputText = etPlaceSearch.getText().toString().trim();
        if (TextUtils.isEmpty(inputText)) {
            return;
        }

        boolean isGoogleAccessiblility = PreferenceHelper.getInstance(this).getBoolean("google_accessibility", false);
        if (!isGoogleAccessiblility) {
            ToastUtil.show(this, R.string.update_you_location_in_setting);
            return;
        }

        // Every exit path below has to hide this loading view: the failure branch hides it here,
        // and the success path hides it in showPlaceSearchResult.
        showLoading();
        Thread getPredictions = new Thread(() -> {
            FindAutocompletePredictionsRequest request =
                    FindAutocompletePredictionsRequest.builder()
                            .setSessionToken(AutocompleteSessionToken.newInstance())
                            .setQuery(inputText)
                            .build();
            // The Places client is initialised with a value decoded from Base64 resource text on
            // each search; showPlaceSearchResult later creates a client without initialising it,
            // which depends on a search having run through here first.
            String value = new String(Base64.decode(getString(R.string.gcp_credentials).getBytes(), Base64.DEFAULT));
            Places.initialize(this, value);
            PlacesClient placesClient = Places.createClient(this);

            // The completion listener does not promise the UI thread, so both outcomes switch to
            // it with runOnUiThread before touching views.
            placesClient.findAutocompletePredictions(request).addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    runOnUiThread(this::hideLoading);
                    return;
                }
                FindAutocompletePredictionsResponse response = task.getResult();
                List<AutocompletePrediction> list = response.getAutocompletePredictions();
                runOnUiThread(() -> {
                    showPlaceSearchResult(list);
                });
            });
        });
        getPredictions.start();


    }

    @OnClick(R.id.iv_back)
    public void onPlaceSearchBack() {
        closePlaceSearch();
    }

    /**
     * Opens the search panel in place of the action bar, makes the keyboard's search key run
     * onPlaceSearch, and asks for the keyboard.
     */
    @OnClick(R.id.iv_search)
    public void onPlaceSearchClick() {
        isSearchingPlace = true;
        actionbar.setVisibility(View.GONE);
        rlSearchPlace.setVisibility(View.VISIBLE);
        etPlaceSearch.requestFocus();
        // Returning false lets the editor keep its default handling of the action after the search
        // starts.
        etPlaceSearch.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onPlaceSearch();
            }
            return false;
        });
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etPlaceSearch, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * Forwards permission results to PermissionRequest, which calls the methods annotated with a
     * matching request code (5 for callSuccess and callFailure).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    /**
     * Each return to the screen may re-show a ringing dialog, then refreshes the permission
     * banner, the fake-call badge and the mute icon with the current Wi-Fi state.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // The Alexa dialog shows only when the launch intent came from that notification and the
        // phone is still ringing for Alexa; it is built with the application context.
        boolean isFromAlexaNotification = getIntent().getBooleanExtra("alexa_background_notification", false);
        boolean isAlexaRinging = SFApplication.phoneRinging.alexaRing();
        if (isFromAlexaNotification && isAlexaRinging)
            new RingingPhoneDialog(getApplicationContext(), "Alexa").show();

        // A non-empty ringing object id shows the ringing dialog only if the BLE manager still
        // knows that device.
        String leashedid = SFApplication.phoneRinging.getObjectId();
        if (!TextUtils.isEmpty(leashedid)) {
            BleDevice leashID = BLEManager.Companion.getInstance().getDevice(leashedid);
            if (leashID != null) {
                new RingingPhoneDialog(this, leashedid).show();
            }
        }
        checkPermissionUI();
        refreshFakeCall();
        boolean wifiZone = NetworkUtil.isWifiConnected(this);
        refreshMuteStatus(wifiZone);
    }

    /**
     * Shows the menu badge whenever a fake call has been saved under "fake_call_show".
     */
    private void refreshFakeCall() {
        boolean hasFakeCall = !TextUtils.isEmpty(PreferenceHelper.getInstance(SFApplication.getInstance()).getString("fake_call_show", ""));
        menu_view.setBadgeState(hasFakeCall);
    }

    /**
     * Anonymous users are sent to login and this activity finishes, so they do not reach settings.
     */
    @OnClick(R.id.iv_settings)
    public void onSettingClick() {
        if (FinderUtils.isAnonymousUser()) {
            WxLoginActivity.open(this);
            finish();
            return;
        }
        SettingsActivity.open(this);
    }

    /**
     * Recomputes each owned device's leash state on stop, so separation alerts follow the current
     * mute and quiet settings while the screen is away.
     */
    @Override
    protected void onStop() {
        super.onStop();
        SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();
    }

    /**
     * Connectivity changes redraw the mute icon because the quiet-zone check depends on Wi-Fi.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWifiStateChangeEvent(ConnectionEvent wifiEvent) {
        boolean wifiStatus = wifiEvent.isConnected();
        refreshMuteStatus(wifiStatus);
    }

    /**
     * Not muted: the icon shows any quiet-time or quiet-Wi-Fi state. Muted: the mute icon is
     * shown.
     */
    public void refreshMuteStatus(boolean wifiStatus) {
        if (showUnMute()) {
            showIsInSilentMode(wifiStatus);
        } else {
            ivMute.setImageResource(R.drawable.ic_mute_normal_svg);
            ivMute.postInvalidate();
        }
    }

    /**
     * No thread mode is given, so this runs on the posting thread; reqSync itself uses the
     * schedulers from RxTransformers.applySchedulers for the request.
     */
    @Subscribe
    public void refreshPeopleList(RefreshPeopleList event) {
        reqSync();
    }

    /**
     * Syncs objects with the server and then updates local device indices, shows dialogs for
     * failed additions and pending owner cases, and clears apply records. The completion callback
     * upgrades cars, and it runs only after a normal completion, never after an error.
     */
    public void reqSync() {
        // Wrapping the call in just("").flatMap builds the sync parameters when the stream is
        // subscribed instead of when reqSync is called.
        addSubscription(Observable.just("").flatMap(s -> HttpHelper.getApiService().syncObject(ReqParamUtil.getSyncParam()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(syncResponse -> {
                    // Chargers are asked to sync their device lists on every response, success or
                    // not, working over a copy of the local object list.
                    List<SFObjectProfile> myList = new ArrayList<>(DataModel.getInstance().getSfObjectHelper().getSfObjects());
                    for (SFObjectProfile profile : myList) {
                        BleDevice dev = BLEManager.Companion.getInstance().getDevice(profile.getObjectId());
                        if (dev instanceof WirelessChargerDevice) {
                            WirelessChargerDevice charger = (WirelessChargerDevice) dev;
                            charger.syncDeviceList();
                        }
                    }

                    // Only a successful response changes local data; a failed one is logged and
                    // leaves objects, dialogs and apply records as they were.
                    if (syncResponse.success()) {
                        if (syncResponse.getSfObjectList() != null && syncResponse.getSfObjectList().size() > 0) {
                            for (SfObjectListBean response : syncResponse.getSfObjectList()) {
                                // For server-added objects or devices, a failed-add dialog is
                                // shown when the first reported MAC has no local object or belongs
                                // to a different address than the local one.
                                if (TextUtils.equals(response.getAction(), "server_add_obj")
                                        || TextUtils.equals(response.getAction(), "server_add_device")) {
                                    SFObjectProfile sfObject = DataModel.getInstance().getSfObjectHelper().getSFObjectById(response.getId());
                                    if (sfObject != null && syncResponse.getDeviceList() != null) {
                                        for (DeviceBean device : syncResponse.getDeviceList()) {
                                            if (device.getMac().equalsIgnoreCase(sfObject.getAddress())) {
                                                sfObject.setDeviceIndex(device.getDeviceIndex());
                                            }
                                        }
                                    }

                                    // Only the first device-info entry is compared; an empty or
                                    // null list shows no dialog.
                                    if (response.getDeviceinfolist() != null && response.getDeviceinfolist().size() > 0) {
                                        String mac = response.getDeviceinfolist().get(0).getMacAddr();
                                        if (sfObject == null || !TextUtils.equals(sfObject.getAddress(), mac))
                                            NaHelper.showAddObjectFailedDialog(this, mac, response);
                                    }
                                }

                                // Runs for every returned object whatever its action: the device
                                // index comes from the device whose MAC matches the object's
                                // address, ignoring case, and the object is saved for each match.
                                SFObjectProfile sfObject = DataModel.getInstance().getSfObjectHelper().getSFObjectById(response.getId());
                                if (sfObject != null && syncResponse.getDeviceList() != null) {
                                    for (DeviceBean device : syncResponse.getDeviceList()) {
                                        if (device.getMac().equalsIgnoreCase(sfObject.getAddress())) {
                                            sfObject.setDeviceIndex(device.getDeviceIndex());
                                            DataModel.getInstance().getSfObjectHelper().saveSfObject(sfObject);
                                        }
                                    }
                                }
                            }
                        }

                        // One owner dialog is shown for each returned NA entry's MAC, so several
                        // entries open several dialogs.
                        if (syncResponse.getNaInfoList() != null && syncResponse.getNaInfoList().size() > 0) {
                            for (NaInfoListBean naInfo : syncResponse.getNaInfoList()) {
                                NaHelper.showOwnerDealDialogByMac(this, naInfo.getMac_addr());
                            }
                        }

                        // doNext runs before doServerAdd, and the MACs returned by doServerAdd are
                        // the ones whose apply records get deleted.
                        syncResponse.doNext();

                        //modify status for doServeradd,auto delete wrong applyrecord
                        List<String> serverAddMacs = syncResponse.doServerAdd();
                        BindDeviceExecutor.getInstance().deleteApplyRecord(serverAddMacs);
                    } else {
                        Logger.error(TAG, "sync failed in MainActivity failed msg : " + syncResponse.getErrorMsg());
                    }
                }, (Throwable t) -> {
                    // Errors are printed and logged; the car upgrade in the completion callback
                    // does not run after an error.
                    t.printStackTrace();
                    Logger.error(TAG, "sync error in MainActivity throwable msg is : " + t.toString());
                }, () -> BindDeviceExecutor.getInstance().upgradeCar()));
    }

    /**
     * Adding or deleting a device elsewhere triggers a full sync so this screen picks up the
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDeviceEvent(AddDeviceEvent event) {
        reqSync();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delDeviceEvent(DeleteDeviceEvent event) {
        reqSync();
    }

    /**
     * Both add buttons go to the device type list only with fine and coarse location granted, and
     * otherwise open the location permission screen.
     */
    @OnClick(R.id.iv_add_device)
    public void addDeviceClick() {
        Analytics.trackEventWithSuffix("click_status", "MainActivity", "scan");

        if (PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            DeviceTypeListActivity.open(getContext());
        } else {
            startActivity(new Intent(MainActivity.this, LocationPermissionActivity.class));
        }
    }

    @Optional
    @OnClick(R.id.tv_add)
    public void addObject() {
        Analytics.trackEventWithSuffix("click_status", "MainActivity", "scan");

        if (PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            DeviceTypeListActivity.open(getContext());
        } else {
            startActivity(new Intent(MainActivity.this, LocationPermissionActivity.class));
        }
    }

    /**
     * Single entry point for tab changes; the variant checks are ordered, so a seek-network build
     * wins over SwiftFinder, which wins over Tracki, and anything else uses the default layout.
     */
    private void showFragment(int index) {
        // Seek network holds one fragment, so any index shows fragment 0 with the mute button
        // visible.
        if (FinderUtils.isSeekNetwork()) {
            ivMute.setVisibility(View.VISIBLE);
            mNavController.showFragment(0);
            return;
        }

        if (FinderUtils.isSwiftFinderBuild()) {
            showSwiftFinderFragment(index);
            return;
        }

        if (FinderUtils.isTracki()) {
            showFragmentTracki(index);
            return;
        }

        showFragmentZenlyfe(index);
    }

    /**
     * Shows the battery-setting tutorial only on Huawei or Xiaomi phones; other brands get
     * nothing.
     */
    private void showHWAndMITutorials() {
        if (BleBrandChecker.isHuawei()) {
            BatterySettingDialog.newInstance("HUAWEI_v8").show(getSupportFragmentManager(), "HW_V8");
        } else if (BleBrandChecker.isXiaomi()) {
            BatterySettingDialog.newInstance("MI").show(getSupportFragmentManager(), "MI");
        }
    }

    /**
     * Used only when no mute is active: quiet hours take priority over a quiet Wi-Fi zone, and
     * with neither the icon is cleared to an empty drawable.
     */
    private void showIsInSilentMode(boolean wifiStatus) {
        SepAlertManager sepAlertManager = SepAlertManager.Companion.getInstance();

        if (sepAlertManager.checkCurTimeIsInQuietTimeZone()) {
            ivMute.setImageResource(R.drawable.ic_mute_water_normal_svg);
            ivMute.invalidate();
        } else if (sepAlertManager.CheckIsInQuietWifiZone(wifiStatus)) {
            ivMute.setImageResource(R.drawable.ic_mute_map_normal_svg);
            ivMute.invalidate();
        } else {
            ivMute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_empty));
            ivMute.invalidate();
        }
    }

    /**
     * Toggles the menu and saves the new state under "show_menu", the same key initView reads at
     * startup.
     */
    private void showMenu() {
        boolean isShow = PreferenceHelper.getInstance(this).getBoolean("show_menu", true);

        if (isShow) {
            menu_view.setVisibility(View.GONE);
            PreferenceHelper.getInstance(this).putBoolean("show_menu", false);
        } else {
            menu_view.setVisibility(View.VISIBLE);
            PreferenceHelper.getInstance(this).putBoolean("show_menu", true);
        }
    }

    /**
     * Reads the launch Intent through the instance getIntent(), not the static overload of the
     * same name.
     */
    private void showPlaceMsg() {
        MsgModel model = getIntent().getParcelableExtra("msg_model");
        if (model != null) {
            MessageDispatcher.showMessageDialog(this, model);
        }
    }

    /**
     * Shows the predictions list and hides the loading view started by onPlaceSearch. Picking an
     * item fetches the place's name, coordinates and address, closes the search and posts a
     * PlaceSelectedEvent for the map or list screens.
     */
    private void showPlaceSearchResult(List<AutocompletePrediction> list) {
        hideLoading();
        rlPlaceSearchResult.setVisibility(View.VISIBLE);
        final MainActivity self = this;
        LinearLayoutManager llm = new LinearLayoutManager(self);
        rvPlace.setLayoutManager(llm);
        PlaceSearchAdapter adapter = new PlaceSearchAdapter(self, list);
        rvPlace.setAdapter(adapter);
        adapter.setOnPlaceItemClickListener(placeId -> {
            showLoading();
            // Fields to return for the selected place
            List<Place.Field> placeFields = new ArrayList<>();
            placeFields.add(Place.Field.NAME);
            placeFields.add(Place.Field.LAT_LNG);
            placeFields.add(Place.Field.ADDRESS);

            FetchPlaceRequest request = FetchPlaceRequest.builder(placeId, placeFields).build();

            // Creating a client here depends on Places having been initialised in onPlaceSearch,
            // which always happens before these results exist.
            PlacesClient placesClient = Places.createClient(self);
            placesClient.fetchPlace(request).addOnCompleteListener(task -> {
                hideLoading();
                closePlaceSearch();
                if (!task.isSuccessful()) {
                    showToast("search failure");
                    return;
                }
                FetchPlaceResponse response = task.getResult();
                Place place = response.getPlace();
                EventBus.getDefault().post(new PlaceSelectedEvent(place));
            });
        });
        // An empty prediction list still shows the results panel, with the no-result view on top.
        if (list.size() == 0) {
            rlNoResult.setVisibility(View.VISIBLE);
        } else {
            rlNoResult.setVisibility(View.GONE);
        }
    }

    /**
     * Hidden for zero or while the current fragment is a MapFragment; counts above 99 show as
     * "99+", so 120 shows "99+" and 7 shows "7".
     */
    private void showUnReadMsgNumber(int count) {
        if (tvBadgeCount != null) {
            tvBadgeCount.setVisibility((count == 0 || curFragment instanceof MapFragment) ? View.GONE : View.VISIBLE);
            tvBadgeCount.setText(count > 99 ? "99+" : String.valueOf(count));
        }
    }

    /**
     * Opens a downloaded package with the system installer. A missing file returns silently; the
     * file is shared through the FileProvider authority with a read grant for the installer.
     */
    private void startApk(Context context, String fileName) {
        File file = new File(ImageFileHandler2.getPicturesDir(this),
                fileName);
        if (!file.exists()) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);

        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.fileprovider), file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");

        context.startActivity(intent);
    }

    /**
     * Pressing once starts a download into the pictures directory; pressing while it runs pauses
     * it, and pressing while paused resumes it. The progress dialog opens on start or resume, and
     * when the download finishes the installer is launched.
     */
    private void startDownload(String url) {
        ProgressDialog mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setTitle(getString(R.string.update_apk));
        mProgressDialog.setMessage("download");
        mProgressDialog.setCancelable(false);
        mProgressDialog.setCanceledOnTouchOutside(false);

        // A new ProgressDialog is built on every call, but the one passed to the listeners in the
        // first call keeps tracking a paused or resumed download.
        if (Status.RUNNING == PRDownloader.getStatus(downloadId)) {
            PRDownloader.pause(downloadId);
            return;
        }

        if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
            PRDownloader.resume(downloadId);
            return;
        }

        downloadId = PRDownloader.download(url, ImageFileHandler2.getPicturesDir(this), NEW_VERSION_APP)
                .build()
                .setOnStartOrResumeListener(mProgressDialog::show)
                .setOnProgressListener(progress -> {
                    // Percent done is currentBytes × 100 / totalBytes; for example 512,000 of
                    // 2,048,000 bytes gives 51,200,000 / 2,048,000 = 25.
                    mProgressDialog.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
                })
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        mProgressDialog.dismiss();
                        startApk(getContext(), NEW_VERSION_APP);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        mProgressDialog.dismiss();
                        showToast("download failure");
                    }

                });
    }

    /**
     * Handles the banner's allow button: if permission and location are in place it goes straight
     * to callSuccess, if location services are off it opens their settings, and otherwise it asks
     * for the permissions with request code 5.
     */
    private void startPermission() {
        boolean isGpsAvailable = FinderUtils.isLocationEnabled(getContext());
        // Either location permission plus enabled location services counts as success here.
        if ((PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                || PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION))
                && isGpsAvailable) {
            callSuccess();  //has coarse fine grant success to scan
        } else {
            // With location services off the system settings screen opens and no permission
            // request is made on this tap.
            if (!isGpsAvailable) {
                Intent setting = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(setting);
                return;
            }

            // Android 12 and later also requests BLUETOOTH_SCAN and BLUETOOTH_CONNECT in the same
            // request code 5, so one result decides callSuccess or callFailure.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionRequest.withActivity(this).setRequestCode(5)
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.BLUETOOTH_SCAN,Manifest.permission.BLUETOOTH_CONNECT).execute();
            } else {
                PermissionRequest.withActivity(this).setRequestCode(5)
                        .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION).execute();
            }

        }
    }

    /**
     * Counts down to the end of a timed mute; 0 only cancels any running timer. The 1,500,000 ms
     * (25-minute) tick interval does not matter because onTick is empty, and only onFinish does
     * work.
     */
    private void startTimer(long millis) {
        if (millis == 0L) {
            if (this.mTimer != null) {
                this.mTimer.cancel();
            }
            return;
        }
        if (this.mTimer != null) {
            this.mTimer.cancel();
        }
        // For a one-hour mute (3,600,000 ms), onFinish fires one hour later and redraws the icon
        // with the current Wi-Fi state before recomputing device leash states.
        this.mTimer = new CountDownTimer(millis, 1500000L){
            public void onFinish() {
                if ((ivMute != null) && (getContext() != null)) {
                    showIsInSilentMode(NetworkUtil.isWifiConnected(getContext()));
                }
                SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();
            }

            public void onTick(long millisUntilFinished) {
            }
        }.start();
    }

    /**
     * Reads the mute end time: a value of 0 or more that the clock has passed means no mute is
     * active. The value -999 is negative, so it always counts as muted; a future time counts as
     * muted until then.
     */
    public boolean showUnMute() {
        long timestamp = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        if ((timestamp >= 0L) && (System.currentTimeMillis() > timestamp)) {
            return true;
        }
        return false;
    }

    /**
     * Switches tabs when another screen posts a device type; unknown types are ignored. The index
     * goes through showFragment, so its meaning depends on the build variant.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void switchTab(CarDeviceEvent carDeviceEvent) {
        String deviceType = carDeviceEvent.getDeviceType();
        switch (deviceType) {
            case "device_car":
                showFragment(1);
                break;
            // Tag devices go to index 0 on Tracki and legacy builds and to index 1 elsewhere,
            // which is the things tab in the SwiftFinder layout.
            case "device_tag":
                if (FinderUtils.isTracki() || FinderUtils.isLegacyMode()) {
                    showFragment(0);
                } else {
                    showFragment(1);

                }
                break;
            default:
                break;
        }
    }

    /**
     * Logs in, and on success stores the literal token "anonymous" after doNext, so the
     * empty-token check in initView chooses reqSync on later launches.
     */
    private void reqLogin() {
        addSubscription(
                Observable.just("").flatMap(o -> {
                    return HttpHelper.getApiService().login(ReqParamUtil.getLoginParam());
                })
                        .compose(RxTransformers.applySchedulers())
                        .subscribe(loginResponse -> {
                            if (loginResponse.success()) {
                                loginResponse.doNext();
                                UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
                                userInfo.setUserAuthToken("anonymous");
                                DataModel.getInstance().getUserHelper().save(userInfo);
                            } else {
                                Logger.error(TAG, "login error error msg : " + loginResponse.getErrorMsg());
                            }
                        }, (Throwable t) -> {
                            Logger.error(TAG, "login throwable " + t);
                        }));
    }

    /**
     * Starts BLE scanning for signed-in users. On Tracki, if no stored object has the local name
     * "Sfs_Wireless_Charger" (compared ignoring case) and the introduction flag is still true, it
     * opens the charger introduction and returns before the crowd-finding status read.
     */
    @Override
    protected void initData() {

        if (!FinderUtils.isAnonymousUser()) {
            BLEManager.Companion.getInstance().startScan();
            Logger.debug(Logger.tag, "startScan");
        } else {
            Logger.debug(Logger.tag, "no account,can not startScan");
        }

        //show wireless charger add card
        if (FinderUtils.isTracki()) {
            List<SFObjectProfile> objects = new ArrayList<>(DataModel.getInstance().getSfObjectHelper().getSfObjects());
            boolean hasWirelessCharger = false;
            for (int i = 0; i < objects.size(); i++) {
                SFObjectProfile object = objects.get(i);
                if (object == null) {
                    continue;
                }
                if ("Sfs_Wireless_Charger".equalsIgnoreCase(object.getLocalName())) {
                    hasWirelessCharger = true;
                }
            }
            if (!hasWirelessCharger && SpUtils.getBooleanValue("show_wireless_charger_introduction", true)) {
                AddWirelessChargerIntroductionActivity.Companion.start(this);
                return;
            }
        }


        DataModel.getInstance().getUserHelper().getCrowdFindingStatus();
    }

    /**
     * Uploads the locally stored drive settings; both the success and error paths hide the loading
     * view, even when this call did not show it.
     */
    private void reqDriveSettings() {
        HttpHelper.getApiService().driveSettings(ReqParamUtil.uploadDriveSettings(DataModel.getInstance().getUserHelper().getDriveSetting()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(driveSettingResponse -> {
                    hideLoading();
                    if (driveSettingResponse.success()) {
                        driveSettingResponse.donext();
                    } else {
                        Logger.error(TAG, "set drive settings failed " + driveSettingResponse.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    Logger.error(TAG, "set drive settings throwable " + throwable.toString());
                });
    }

    /**
     * Tracki tabs: index 0 shows the thing list with logo and mute; index 1 shows settings with
     * both hidden. The message icon stays hidden either way, and the chosen tab is saved under
     * "last_current_tab".
     */
    public void showFragmentTracki(int index) {
        switch (index) {
            case 0:
                this.ivLogo.setVisibility(View.VISIBLE);
                ivMute.setVisibility(View.VISIBLE);
                ivMsg.setVisibility(View.GONE);
                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(true);
                }
                if (this.commonTabView5 != null) {
                    this.commonTabView5.setSelectedState(false);
                }

                Analytics.trackEventWithSuffix("click_status", "MainActivity", "map");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 0);
                fragmentNavController.showFragment(0);
                break;
            case 1:
                this.ivLogo.setVisibility(View.GONE);
                ivMute.setVisibility(View.GONE);
                ivMsg.setVisibility(View.GONE);
                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(false);
                }
                if (this.commonTabView5 != null) {
                    this.commonTabView5.setSelectedState(true);

                }
                Analytics.trackEventWithSuffix("click_status", "MainActivity", "things");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 1);
                fragmentNavController.showFragment(1);

                break;
            default:
                break;

        }
    }

    /**
     * Default-layout tabs: indices 0 to 3 select one tab view, deselect the others, log the tab,
     * save it under "last_current_tab" and show the matching fragment. Only the things tab shows
     * the mute button. Index 4 toggles the menu without changing tabs.
     */
    public void showFragmentZenlyfe(int index) {
        switch (index) {
            case 0:
                ivMute.setVisibility(View.VISIBLE);
                if (this.commonTabView1 != null) {
                    this.commonTabView1.setSelectedState(false);
                }
                if (this.commonTabView2 != null) {
                    this.commonTabView2.setSelectedState(false);
                }
                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(true);
                }
                if (this.commonTabView4 != null) {
                    this.commonTabView4.setSelectedState(false);
                }
                Analytics.trackEventWithSuffix("click_status", "MainActivity", "things");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 0);
                mNavController.showFragment(0);
                break;
            case 1:
                ivMute.setVisibility(View.GONE);
                if (this.commonTabView1 != null) {
                    this.commonTabView1.setSelectedState(false);
                }
                if (this.commonTabView2 != null) {
                    this.commonTabView2.setSelectedState(false);
                }
                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(false);
                }
                if (this.commonTabView4 != null) {
                    this.commonTabView4.setSelectedState(true);
                }
                Analytics.trackEventWithSuffix("click_status", "MainActivity", "cars");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 1);
                mNavController.showFragment(1);
                break;
            case 2:
                ivMute.setVisibility(View.GONE);
                if (this.commonTabView1 != null) {
                    this.commonTabView1.setSelectedState(true);
                }
                if (this.commonTabView2 != null) {
                    this.commonTabView2.setSelectedState(false);
                }
                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(false);
                }
                if (this.commonTabView4 != null) {
                    this.commonTabView4.setSelectedState(false);
                }
                Analytics.trackEventWithSuffix("click_status", "MainActivity", "people");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 2);
                mNavController.showFragment(2);
                break;
            case 3:
                ivMute.setVisibility(View.GONE);
                if (this.commonTabView1 != null) {
                    this.commonTabView1.setSelectedState(false);
                }
                if (this.commonTabView2 != null) {
                    this.commonTabView2.setSelectedState(true);
                }
                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(false);
                }
                if (this.commonTabView4 != null) {
                    this.commonTabView4.setSelectedState(false);
                }
                Analytics.trackEventWithSuffix("click_status", "MainActivity", "places");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 3);
                mNavController.showFragment(3);
                break;
            case 4:
                showMenu();

                break;
        }
    }

    /**
     * SwiftFinder tabs: every header item is hidden first, then each case turns back on only what
     * its tab needs, so adding a header view means hiding it here too. Indices 0 to 3 map to tab
     * views 1, 3, 4 and 5 in that order.
     */
    public void showSwiftFinderFragment(int index) {
        ivMute.setVisibility(View.GONE);
        ivMsg.setVisibility(View.GONE);
        actionbar.setVisibility(View.GONE);
        if (ivSearch != null) {
            ivSearch.setVisibility(View.GONE);
        }
        if (ivAddDevice != null) {
            ivAddDevice.setVisibility(View.GONE);
        }
        if (tvTitle != null) {
            tvTitle.setVisibility(View.GONE);
        }

        ivLogo.setVisibility(View.GONE);

        // Cases 0 and 2 touch ivSearch or ivAddDevice without a null check, so they rely on those
        // views existing in this variant's layout.
        switch (index) {
            case 0:
                actionbar.setVisibility(View.VISIBLE);
                ivSearch.setVisibility(View.VISIBLE);
                ivAddDevice.setVisibility(View.VISIBLE);
                if (commonTabView1 != null) {
                    commonTabView1.setSelectedState(true);
                }
                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(false);
                }
                if (this.commonTabView4 != null) {
                    this.commonTabView4.setSelectedState(false);
                }
                if (commonTabView5 != null) {
                    commonTabView5.setSelectedState(false);
                }

                Analytics.trackEventWithSuffix("click_status", "MainActivity", "map");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 0);
                mNavController.showFragment(0);
                break;
            case 1:
                ivMute.setVisibility(View.VISIBLE);
                ivMsg.setVisibility(View.VISIBLE);
                actionbar.setVisibility(View.VISIBLE);
                ivLogo.setVisibility(View.VISIBLE);

                if (commonTabView1 != null) {
                    commonTabView1.setSelectedState(false);
                }
                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(true);
                }
                if (this.commonTabView4 != null) {
                    this.commonTabView4.setSelectedState(false);
                }
                if (commonTabView5 != null) {
                    commonTabView5.setSelectedState(false);
                }
                Analytics.trackEventWithSuffix("click_status", "MainActivity", "things");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 1);
                mNavController.showFragment(1);
                break;
            case 2:
                ivMsg.setVisibility(View.VISIBLE);

                actionbar.setVisibility(View.VISIBLE);
                ivAddDevice.setVisibility(View.GONE);
                ivLogo.setVisibility(View.VISIBLE);

                if (commonTabView1 != null) {
                    commonTabView1.setSelectedState(false);
                }
                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(false);
                }
                if (this.commonTabView4 != null) {
                    this.commonTabView4.setSelectedState(true);
                }
                if (commonTabView5 != null) {
                    commonTabView5.setSelectedState(false);
                }
                Analytics.trackEventWithSuffix("click_status", "MainActivity", "cars");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 2);
                mNavController.showFragment(2);
                break;
            case 3:
                if (commonTabView1 != null) {
                    commonTabView1.setSelectedState(false);
                }
                if (commonTabView3 != null) {
                    commonTabView3.setSelectedState(false);
                }
                if (this.commonTabView4 != null) {
                    this.commonTabView4.setSelectedState(false);
                }
                if (commonTabView5 != null) {
                    commonTabView5.setSelectedState(true);
                }
                Analytics.trackEventWithSuffix("click_status", "MainActivity", "me");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", 3);
                mNavController.showFragment(3);
                break;
        }
    }

    /**
     * One-step tutorial that points at commonTabView5, with a 500 ms delay set both on the
     * sequence config and on the item itself.
     */
    private void presentShowcaseSequence() {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500L);

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this);
        sequence.setConfig(config);

        final int highlight_color = ContextCompat.getColor(this, R.color.showcase_highlight);
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(commonTabView5)
                .setShapePadding(36)
                .setDismissText(R.string.tutorial_more)
                .setDismissTextColor(highlight_color)
                .setContentText(R.string.dismiss_now)
                .setDelay(500)
                .build());

        sequence.start();
    }

    /**
     * Bottom dialog offering mute lengths passed to saveMuteTime in milliseconds: half an hour
     * 1,800,000, one hour 3,600,000, two hours 7,200,000, four hours 14,400,000, eight hours
     * 28,800,000, and -999 for a mute with no end time.
     */
    private void showAllDevicesMuteDialog() {
        CustomDialog dialog = new CustomDialog.DialogBuilder(getContext())
                .setContentLayout(R.layout.dialog_for_qiet_mode).setCancelable(true)
                .fromBottom(true)
                .show();

        dialog.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());
        dialog.setOnClickListener(R.id.btn_1_hour, v -> {
            Analytics.trackEventWithSuffixes("separation_alert", "MainActivity", "chooseGlobalMuteTime",
                    "1\u5c0f\u65f6");
            saveMuteTime(3600000L);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.btn_2_hour, v -> {
            Analytics.trackEventWithSuffixes("separation_alert", "MainActivity", "chooseGlobalMuteTime",
                    "2\u5c0f\u65f6");
            saveMuteTime(7200000L);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.btn_4_hour, v -> {
            Analytics.trackEventWithSuffixes("separation_alert", "MainActivity", "chooseGlobalMuteTime",
                    "4\u5c0f\u65f6");
            saveMuteTime(14400000L);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.btn_8_hour, v -> {
            Analytics.trackEventWithSuffixes("separation_alert", "MainActivity", "chooseGlobalMuteTime",
                    "8\u5c0f\u65f6");
            saveMuteTime(28800000L);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.btn_half_hour, v -> {
            Analytics.trackEventWithSuffixes("separation_alert", "MainActivity", "chooseGlobalMuteTime",
                    "\u534a\u5c0f\u65f6");
            saveMuteTime(1800000L);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.btn_until, v -> {
            Analytics.trackEventWithSuffixes("separation_alert", "MainActivity", "chooseGlobalMuteTime",
                    "\u9759\u97f3\u76f4\u5230\u53d6\u6d88");
            // -999 is stored as is; showUnMute treats any negative value as muted, so this mute
            // lasts until it is cleared.
            saveMuteTime(-999L);
            dialog.dismiss();
        });
    }

    /**
     * Stores a new mute end time, redraws the mute icon, recomputes device leash states and pushes
     * the settings to the server.
     */
    private void saveMuteTime(long timeSection) {
        ivMute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_mute_normal_svg));
        // A timed mute stores now plus the length; for example, at 1,000,000 ms with one hour the
        // end is 4,600,000 ms, and the timer is started for 3,600,000 ms. Passing 0 stores the
        // current time, ending the mute, and startTimer(0) cancels the running timer.
        if (timeSection != -999L) {
            DataModel.getInstance().getUserHelper().setMuteUnitDate(System.currentTimeMillis() + timeSection);
            startTimer(timeSection);
        } else {
            // The sentinel is saved without a timer, so nothing ends this mute on its own.
            DataModel.getInstance().getUserHelper().setMuteUnitDate(timeSection);
        }
        SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();
        UpdateAndSyncApiUtil.getInstance().updateSettings();
    }

    /**
     * Dialog shown while muted: the title says silent for -999 or names the HH:mm end time.
     * Cancelling saves a zero-length mute and then redraws the quiet-zone icon, because
     * saveMuteTime sets the mute icon first.
     */
    private void showClearMuteTimeDialog() {
        CustomDialog dialog = new CustomDialog.DialogBuilder(getContext())
                .setContentLayout(R.layout.dialog_for_clear_qiet_mode).fromBottom(true).show();
        long timestamp = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        if (timestamp == -999L) {
            dialog.setText(R.id.tv_title, getString(R.string.keep_silent));
        } else {
            dialog.setText(R.id.tv_title, getString(R.string.unmute_in, dateToTime(timestamp)));
        }

        dialog.setOnClickListener(R.id.tv_cancel_mute, v -> {
            Analytics.trackEventWithSuffixes("separation_alert", "MainActivity", "chooseGlobalMuteTime",
                    "\u53d6\u6d88\u5168\u5c40mute\u529f\u80fd");
            saveMuteTime(0L);
            showIsInSilentMode(NetworkUtil.isWifiConnected(MainActivity.this));
            dialog.dismiss();
        });

        dialog.setOnClickListener(R.id.btn_cancel, v -> dialog.dismiss());

    }

    /**
     * Placeholder dialog for the menu's recorder item, with one button that dismisses it.
     */
    private void showCommingSoonDialog() {
        CustomDialog dialog = new CustomDialog.DialogBuilder(getContext())
                .setContentLayout(R.layout.dialog_comming_soon).show();

        dialog.setOnClickListener(R.id.btn_confirm, v -> dialog.dismiss());
    }


}
