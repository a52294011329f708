/*
 * Serves as the app's main screen: it hosts a bottom tab bar over four fragments, a map, a
 * floating safety menu (SOS, recorder, fake call) and a global mute switch for separation alerts.
 * On creation, initView starts the running service, resets usage statistics after a version
 * change, warns if Bluetooth is off, and (when online) runs login or sync, an upgrade check and
 * several list fetches. Mute state is shared with the user helper as an end timestamp or the -999
 * sentinel, and a CountDownTimer refreshes the icon when a timed mute runs out. EventBus events
 * update the unread badge, the quiet-Wi-Fi icon and the selected tab.
 */
package com.zenmebex.swiftfinder.component.main;

import event.CarDeviceEvent;
import event.ConnectionEvent;

import android.Manifest;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.downloader.OnDownloadListener;
import com.downloader.PRDownloader;
import com.downloader.Progress;
import com.downloader.Status;
import com.google.android.gms.common.GoogleApiAvailability;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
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
import com.zenmebex.map.map.MainMapImpl;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.SettingsActivity;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.component.abroad.SendSosActivity;
import com.zenmebex.swiftfinder.component.camouflage.FakeCallEditActivity;
import com.zenmebex.swiftfinder.component.camouflage.FakeCallShowActivity;
import com.zenmebex.swiftfinder.component.family.MessageFragment;
import com.zenmebex.swiftfinder.component.family.PlaceMsgHelper;
import com.zenmebex.swiftfinder.component.family.fragment.PeopleFragment;
import com.zenmebex.swiftfinder.component.family.fragment.PlacesFragment;
import com.zenmebex.swiftfinder.component.ncov.NcovActivity;
import com.zenmebex.swiftfinder.component.things.ThingListFragment;
import com.zenmebex.swiftfinder.component.vip.ActiveVipEvent;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.dialog.BatterySettingDialog;
import com.zenmebex.swiftfinder.dialog.RingingPhoneDialog;
import com.zenmebex.swiftfinder.manager.SepAlertManager;
import com.zenmebex.swiftfinder.service.MessageDispatcher;
import com.zenmebex.swiftfinder.service.SFRunningService;
import com.zenmebex.swiftfinder.service.backgroundjob.CrowdFindingJob;
import com.zenmebex.swiftfinder.service.backgroundjob.HeartbeatJob;
import com.zenmebex.swiftfinder.service.websocket.WebSocketService;
import com.zenmebex.swiftfinder.util.FragmentPagerNavigator;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.NaHelper;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.view.CommonTabView;
import com.zenmebex.swiftfinder.view.MenuView;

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

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainSafetyActivity extends MyBaseActivity implements EventBusSubscriber {

    /**
     * Used both as the log tag and as the screen name in every analytics event sent from here.
     */
    private static final String TAG = "MainActivity";
    private static final String NEW_VERSION_APP = "newVersion.apk";
    /**
     * Single countdown for a timed mute; startTimer cancels any earlier instance before replacing
     * it, and onDestroy cancels it so onFinish cannot run after the activity is gone.
     */
    private CountDownTimer mTimer;
    private CommonTabView commonTabView1;
    private CommonTabView commonTabView2;
    private CommonTabView commonTabView3;
    private CommonTabView commonTabView4;
    @BindView(R.id.rl_permission)
    RelativeLayout rlPermission;
    @BindView(R.id.iv_mute)
    ImageView ivMute;
    @BindView(R.id.menu_view)
    MenuView menu_view;
    @BindView(R.id.tv_ncov2019)
    TextView tvNcov2019;

    /**
     * Owns the four content fragments; indexes 0 to 3 match the order they are added in
     * initSafetyAbroadBottomBar (things, messages, people, places).
     */
    private FragmentPagerNavigator mNavController;

    @Override
    protected int getContentView() {
        return R.layout.activity_main_safety;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Crowd finding is scheduled only when the user has it switched on, while the heartbeat
        // job is scheduled on every start.
        if (DataModel.getInstance().getUserHelper().getCrowdFindingStatus()) {
            CrowdFindingJob.schedule();
        }
        // start background job
        HeartbeatJob.schedule();
    }

    @Override
    protected void initView() {
        // The tab bar must be built first because showFragment touches ivMute and tvNcov2019 and
        // needs mNavController.
        initSafetyAbroadBottomBar();

        // Only sets the mute icon from the stored state; it does not restart the countdown for a
        // mute that is still running.
        refreshMuteStatus();
        // start service
        startService(new Intent(getApplicationContext(), SFRunningService.class));

        // mk dir in sd
        new File(ImageFileHandler2.getPicturesDir(this)).mkdirs();
        // The pictures directory is created just before, so the asset images have a folder to be
        // copied into.
        ImageFileHandler2.copyAllAssetImages(this);

        // A stored time of 0 ms means no first-run time was ever saved, so the current time is
        // recorded once.
        if (UserPreferenceManagerImpl.getInstance(this).getFirstRunningDateTime().getMillis() == 0) {
            UserPreferenceManagerImpl.getInstance(this).setFirstRunningDateTime(new DateTime());
        }
        //if updated, reset all stat data
        String lastVersion = UserPreferenceManagerImpl.getInstance(this).getLastVersionUsed();
        String curVersion = FinderUtils.getVersionName(this);
        // Any difference in version name, an upgrade or a downgrade, resets the first-run time,
        // use count, event count and rate reminder; the reminder is set to epoch 0 so it counts as
        // never reminded.
        if (!lastVersion.equals(curVersion)) {
            UserPreferenceManagerImpl.getInstance(this).setLastVersionUsed(curVersion);
            UserPreferenceManagerImpl.getInstance(this).setFirstRunningDateTime(new DateTime());
            UserPreferenceManagerImpl.getInstance(this).setAppUseCount(0);
            UserPreferenceManagerImpl.getInstance(this).setSfEventCount(0);
            UserPreferenceManagerImpl.getInstance(this).setRateLastReminded(new DateTime(0L));
        }

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth returns a null adapter and gets no warning; the dialog is
        // shown only when an adapter exists but is switched off, and it has no action beyond OK.
        if (bluetoothAdapter != null && !bluetoothAdapter.isEnabled()) {
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.bluetooth_warning_title)
                    .setMessage(R.string.bluetooth_not_enable)
                    .setPositiveButton(R.string.ok, null)
                    .setCancelable(false).show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
        }

        // All server requests below are skipped when offline; nothing here retries them later.
        if (NetworkUtil.isNetworkAvailable(this)) {
            if (FinderUtils.isLegacyMode()) {
                int version = PreferenceHelper.getInstance(this).getInt("new_version_flag", 0);
                long timestamp = PreferenceHelper.getInstance(this).getLong("new_version_time", 0L);
                // The check runs if the last answer was a forced upgrade (flag 2) or more than
                // 86,400,000 ms (one day) have passed. On first run the stored time is 0, so the
                // difference is the whole epoch time and the check always runs.
                if (version == 2 || System.currentTimeMillis() - timestamp > 24 * 60 * 60 * 1000L) {
                    checkoutVersion();
                }
            }

            // An empty auth token means the user was never logged in, so an anonymous login is
            // made instead of a sync; the sync is not chained after that login.
            if (TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
                reqLogin();
            } else
                reqSync();
            reqDriveSettings();
            PlaceMsgHelper.refreshPlaceList();
            PlaceMsgHelper.reqPeopleList();
        }

        // The tutorial is shown while the stored count is below 5; nothing in this class
        // increments that count.
        int tutorialShowTimes = PreferenceHelper.getInstance(this).getInt("phone_brand_tutorials_count", 0);
        if (PreferenceHelper.getInstance(this).getBoolean("phone_brand_tutorials_not_show_again", true)
                && tutorialShowTimes < 5) {
            showHWAndMITutorials();
        }
        Logger.flush(false);

        showPlaceMsg();
        initShooting();
        initFackCall();
        // The map object is created for its side effects on the given fragment container; the
        // reference is not kept.
        new MainMapImpl(MainSafetyActivity.this, R.id.main_map_fragment);
        // Defaults to visible; showMenu flips and saves this same preference when the centre
        // button is pressed.
        boolean showMenu = PreferenceHelper.getInstance(this)
                .getBoolean("show_menu", true);
        menu_view.setVisibility(showMenu ? View.VISIBLE : View.GONE);

        // An empty click listener makes the menu view consume taps so they do not reach the map
        // beneath it.
        menu_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        menu_view.setListener(new MenuView.OnMenuClickListener() {
            @Override
            public void onMenuSos() {
                // Without anyone in the care-for-me list an SOS would have no recipients, so a
                // null or empty list shows a warning instead of the send screen.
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
                // An empty "fake_call_show" preference means no fake call has been set up yet, so
                // the editor opens; otherwise the call screen is shown.
                if (TextUtils.isEmpty(PreferenceHelper.getInstance(SFApplication.getInstance()).getString("fake_call_show", ""))) {
                    FakeCallEditActivity.open(getContext());
                } else {
                    FakeCallShowActivity.open(getContext());
                }
            }
        });

        ((SFApplication) getApplication()).setForeground(false);
        EventBus.getDefault().post(new ActiveVipEvent());

        // The web socket connect is moved onto a new thread so any blocking work in it stays off
        // the main thread.
        Observable.just("").subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread()).subscribe(s -> {
            WebSocketService.getInstance().connect();
        });

    }

    /**
     * The permission banner is hidden only when both fine and coarse location are granted; if
     * either is missing it is shown.
     */
    private void checkPermissionUI() {
        boolean fine = PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        if (fine && PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            rlPermission.setVisibility(View.GONE);
        } else {
            rlPermission.setVisibility(View.VISIBLE);
        }
    }

    private void checkoutVersion() {
        // 0 is ConnectionResult.SUCCESS, meaning Google Play services are present; the update
        // buttons then open the Play web link, otherwise a market: link.
        int res = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this);
        addSubscription(HttpHelper.getApiService()
                .getAppNewUpgrade(ReqParamUtil.getNewUpgradeParam(FinderUtils.getVersionName(this), getString(R.string.welcome_device_letter)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // The flag and check time are saved only on a valid reply, so a failed request
                    // leaves the old values and the check runs again on the next start.
                    if (model != null && model.getStatus_code() == 0 && model.getUpgradeInfo() != null) {

                        PreferenceHelper.getInstance(this).putInt("new_version_flag", model.getUpgradeInfo().getUpgradeFlag());
                        PreferenceHelper.getInstance(this).putLong("new_version_time", System.currentTimeMillis());
                        // Flag 2 shows a dialog with no cancel button that cannot be dismissed;
                        // flag 1 shows a cancellable one; any other flag shows nothing.
                        if (model.getUpgradeInfo().getUpgradeFlag() == 2) {
                            //强制更新
                            new CustomDialog.DialogBuilder(this)
                                    .setContentLayout(R.layout.dialog_new_version_no_cancel)
                                    .setCancelable(false)
                                    .setText(R.id.tv_new_version, model.getUpgradeInfo().getVersionName())
                                    .setText(R.id.tv_version_info, model.getUpgradeInfo().getDescription())
                                    .show()
                                    .setOnClickListener(R.id.btn_update, view -> {
                                        Analytics.trackEventWithSuffix("click_status"
                                                , TAG, "updateApk");
                                        if (res == 0) {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                        } else {
                                            startActivity(new Intent(Intent.ACTION_VIEW,
                                                    Uri.parse("market://details?id=" + getPackageName())));
                                        }
                                    });
                        } else if (model.getUpgradeInfo().getUpgradeFlag() == 1) {
                            //提示更新
                            CustomDialog dialog = new CustomDialog.DialogBuilder(this)
                                    .setContentLayout(R.layout.dialog_new_version)
                                    .setCancelable(true)
                                    .setText(R.id.tv_new_version, model.getUpgradeInfo().getVersionName())
                                    .setText(R.id.tv_version_info, model.getUpgradeInfo().getDescription())
                                    .show();
                            dialog.setOnClickListener(R.id.btn_cancel, view -> {
                                dialog.dismiss();
                            });
                            dialog.setOnClickListener(R.id.btn_update, view -> {
                                Analytics.trackEventWithSuffix("click_status"
                                        , TAG, "updateApk");
                                if (res == 0) {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                                } else {
                                    startActivity(new Intent(Intent.ACTION_VIEW,
                                            Uri.parse("market://details?id=" + getPackageName())));
                                }
                            });
                        }
                    }
                }, e -> e.printStackTrace()));
    }

    /**
     * Formats a millisecond timestamp as 24-hour hour and minute in the default time zone, for
     * example an end time at half past two in the afternoon gives "14:30".
     */
    private String dateToTime(long time) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        return simpleDateFormat.format(time);
    }

    /**
     * Sticky so that a count posted before this activity registered is still delivered; the badge
     * sits on tab_3, which opens the message fragment at index 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onGetUnReadMsgCount(UnReadMsgCountEvent event) {
        int count = event.getUnReadMsgCount();
        commonTabView3.setBadgeCount(count);
    }

    @OnClick(R.id.tv_ncov2019)
    public void onNcovClick() {
        NcovActivity.open(this, true);
    }

    /**
     * Tab views are looked up by id and may be absent, so every listener and selection update
     * checks for null. Clicks map as tab_1 to 2 (people), tab_2 to 3 (places), tab_3 to 1
     * (messages), tab_4 to 0 (devices), and the centre create button to 4, which toggles the menu
     * instead of switching fragments.
     */
    private void initSafetyAbroadBottomBar() {
        commonTabView1 = (CommonTabView) findViewById(R.id.tab_1);
        commonTabView2 = (CommonTabView) findViewById(R.id.tab_2);
        RelativeLayout rlCreate = (RelativeLayout) findViewById(R.id.rl_create);
        commonTabView3 = (CommonTabView) findViewById(R.id.tab_3);
        commonTabView4 = (CommonTabView) findViewById(R.id.tab_4);

        // The order of this list fixes the fragment index used by switchTab and by every
        // showFragment call.
        List<Fragment> fragments = new ArrayList<>();

        ThingListFragment thingListFragment = ThingListFragment.newInstance("device_tag");
        MessageFragment messageFragment = MessageFragment.newInstance();
        PeopleFragment peopleFragment = new PeopleFragment();
        PlacesFragment placesFragment = new PlacesFragment();
        fragments.add(thingListFragment);
        fragments.add(messageFragment);
        fragments.add(peopleFragment);
        fragments.add(placesFragment);

        mNavController = new FragmentPagerNavigator(this.getSupportFragmentManager(), R.id.main_devices_fragment, fragments);

        if (commonTabView1 != null) {
            commonTabView1.setOnClickListener(view -> {
                showFragment(2);
            });
        }
        if (commonTabView2 != null)
            commonTabView2.setOnClickListener(view -> {
                showFragment(3);
            });
        if (rlCreate != null) {
            rlCreate.setOnClickListener(view -> {
                showFragment(4);
            });
        }
        if (commonTabView3 != null)
            commonTabView3.setOnClickListener(view -> {
                showFragment(1);
            });
        if (commonTabView4 != null)
            commonTabView4.setOnClickListener(view -> {
                showFragment(0);
            });
        // Restores the last shown tab, defaulting to 2 (people); index 4 is never stored, so a
        // menu toggle is never replayed on start.
        int lastCurrentTab = PreferenceHelper.getInstance(this).getInt("last_current_tab", 2);
        showFragment(lastCurrentTab);
    }

    private void showFragment(int index) {
        showFragmentSafetyAbroad(index);
    }

    /**
     * For indexes 0 to 3 it selects exactly one tab view, sets the mute and nCoV buttons'
     * visibility, logs the tab, stores the index and switches the fragment; any other value
     * besides 4 is ignored.
     */
    public void showFragmentSafetyAbroad(int index) {
        switch (index) {
            // Index 4 only toggles the floating menu; the current fragment and the stored tab stay
            // the same.
            case 4:
                showMenu();
                break;
            case 3:
                ivMute.setVisibility(View.GONE);
                tvNcov2019.setVisibility(View.GONE);
                if (commonTabView1 != null)
                    commonTabView1.setSelectedState(false);
                if (commonTabView2 != null)
                    commonTabView2.setSelectedState(true);
                if (commonTabView3 != null)
                    commonTabView3.setSelectedState(false);
                if (commonTabView4 != null)
                    commonTabView4.setSelectedState(false);
                Analytics.trackEventWithSuffix("click_status"
                        , TAG, "places");
                // Saved before the switch so the next launch reopens this tab.
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", index);
                mNavController.switchTab(index);
                break;
            case 2:
                ivMute.setVisibility(View.GONE);
                tvNcov2019.setVisibility(View.VISIBLE);
                if (commonTabView1 != null)
                    commonTabView1.setSelectedState(true);
                if (commonTabView2 != null)
                    commonTabView2.setSelectedState(false);
                if (commonTabView3 != null)
                    commonTabView3.setSelectedState(false);
                if (commonTabView4 != null)
                    commonTabView4.setSelectedState(false);
                Analytics.trackEventWithSuffix("click_status"
                        , TAG, "people");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", index);
                mNavController.switchTab(index);
                break;
            case 1:
                ivMute.setVisibility(View.GONE);
                tvNcov2019.setVisibility(View.GONE);
                if (commonTabView1 != null)
                    commonTabView1.setSelectedState(false);
                if (commonTabView2 != null)
                    commonTabView2.setSelectedState(false);
                if (commonTabView3 != null)
                    commonTabView3.setSelectedState(true);
                if (commonTabView4 != null)
                    commonTabView4.setSelectedState(false);
                Analytics.trackEventWithSuffix("click_status"
                        , TAG, "msg");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", index);
                mNavController.switchTab(index);
                break;
            case 0:
                // The mute button is visible only on the devices tab; the nCoV entry is visible
                // only on the people tab.
                ivMute.setVisibility(View.VISIBLE);
                tvNcov2019.setVisibility(View.GONE);
                if (commonTabView1 != null)
                    commonTabView1.setSelectedState(false);
                if (commonTabView2 != null)
                    commonTabView2.setSelectedState(false);
                if (commonTabView3 != null)
                    commonTabView3.setSelectedState(false);
                if (commonTabView4 != null)
                    commonTabView4.setSelectedState(true);
                Analytics.trackEventWithSuffix("click_status"
                        , TAG, "devices");
                PreferenceHelper.getInstance(getContext()).putInt("last_current_tab", index);
                mNavController.switchTab(index);
                break;
            default:
                break;
        }
    }


    /**
     * Syncs objects with the server and reacts to the reply on the main thread; the completion
     * step upgrading the car binding runs after any successful reply, whether or not it reports
     * success, but not after an error.
     */
    public void reqSync() {
        addSubscription(Observable.just("")
                .flatMap(s -> HttpHelper.getApiService().syncObject(ReqParamUtil.getSyncParam()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        // For each server-side add, the local object with the same id is compared
                        // with the MAC of the first device in the reply; if the object is missing
                        // or its address differs, an add-failed dialog is shown.
                        if (response.getSfObjectList() != null && response.getSfObjectList().size() > 0) {
                            for (SfObjectListBean bean : response.getSfObjectList()) {
                                if (TextUtils.equals(bean.getAction(), "server_add_obj")
                                        || TextUtils.equals(bean.getAction(), "server_add_device")) {
                                    SFObjectProfile object = DataModel.getInstance().getSfObjectHelper().getSFObjectById(bean.getId());
                                    if (bean.getDeviceinfolist() != null && bean.getDeviceinfolist().size() > 0) {
                                        String mac = bean.getDeviceinfolist().get(0).getMacAddr();
                                        if (object == null || !TextUtils.equals(object.getAddress(), mac)) {
                                            NaHelper.showAddObjectFailedDialog(this, mac, bean);
                                        }
                                    }
                                }
                            }
                        }
                        // One owner dialog is shown per entry in the NA list, keyed by its MAC
                        // address.
                        if (response.getNaInfoList() != null && response.getNaInfoList().size() > 0) {
                            for (NaInfoListBean bean : response.getNaInfoList()) {
                                NaHelper.showOwnerDealDialogByMac(this, bean.getMac_addr());
                            }
                        }

                        // The reply is applied first, then the server adds are run and the
                        // returned application ids are removed from the pending bind records.
                        response.doNext();
                        List<String> applyid = response.doServerAdd();
                        BindDeviceExecutor.getInstance().deleteApplyRecord(applyid);
                    } else {
                        Logger.error(TAG, "sync failed in MainActivity failed msg : " + response.getErrorMsg());
                    }
                }, error -> {
                    error.printStackTrace();
                    Logger.error(TAG, "sync error in MainActivity throwable msg is : " + error.toString());
                }, () -> {
                    BindDeviceExecutor.getInstance().upgradeCar();
                }));
    }

    /**
     * When no mute is active, the choice of mute durations is offered; otherwise the dialog for
     * clearing the current mute is shown.
     */
    @OnClick(R.id.iv_mute)
    public void muteClick() {
        if (showUnMute()) {
            Analytics.trackToggle("separation_alert", TAG, "globalMuteClick", true);
            showAllDevicesMuteDialog();
        } else {
            Analytics.trackToggle("separation_alert", TAG, "globalMuteClick", false);
            showClearMuteTimeDialog();
        }

    }

    /**
     * A duration of 0 only cancels any running countdown, which is how clearing a mute stops the
     * timer.
     */
    private void startTimer(long millis) {
        if (millis == 0) {
            if (mTimer != null)
                mTimer.cancel();
            return;
        }
        if (mTimer != null)
            mTimer.cancel();
        // The 1,500,000 ms (25 minute) tick interval does nothing since onTick is empty; only
        // onFinish matters, for example a 30 minute mute finishes after 1,800,000 ms.
        mTimer = new CountDownTimer(millis, 1500000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            // On expiry the icon is redrawn from the quiet-time and quiet-Wi-Fi rules, skipped if
            // the view or context is gone, and the global quiet state is recomputed.
            @Override
            public void onFinish() {
                //主线程UI
                if (ivMute != null && getContext() != null) {
                    showIsInSilentMode();
                }
                SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
            }
        };
        mTimer.start();
    }

    private void showIsInSilentMode() {
        showIsInSilentMode(NetworkUtil.isInQuietWifiZone(this));
    }

    /**
     * The checks run in priority order: an active quiet-time window wins over a quiet Wi-Fi zone,
     * and if neither applies the normal alert icon is shown.
     */
    private void showIsInSilentMode(boolean isW) {
        SepAlertManager sepAlertManager = SepAlertManager.Companion.getInstance();
        if (sepAlertManager.checkCurTimeIsInQuietTimeZone()) {
            //免扰模式是当前静音状态
            ivMute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.home_icon_silent_time));
        } else if (sepAlertManager.CheckIsInQuietWifiZone(isW)) {
            //wifi是当前静音状态
            ivMute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.home_icon_silent_wifi));
        } else {
            ivMute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.home_icon_alert));
        }
    }

    /**
     * No thread mode is given, so EventBus calls this on the thread that posted the event; the
     * connection flag is passed as the Wi-Fi state.
     */
    @Subscribe
    public void onWifiStateChangeEvent(ConnectionEvent event) {
        showIsInSilentMode(event.isConnected());
    }

    /**
     * Request code 5 links this request to the granted and denied handlers below.
     */
    private void startPermission() {
        PermissionRequest.withActivity(this)
                .setRequestCode(5)
                .setPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .execute();
    }

    /**
     * After location is granted, crowd finding is rescheduled if enabled, BLE scanning starts and
     * the banner is hidden.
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
     * A denial shows a dialog with only OK and leaves the banner visible so the user can ask
     * again.
     */
    @PermissionDenied(requestCode = 5)
    private void callFailure() {
        AlertDialog dialog = new AlertDialog.Builder(MainSafetyActivity.this).setTitle(R.string.permission_denied_title)
                .setCancelable(false)
                .setMessage(R.string.bluetooth_lack_of_permissions)
                .setPositiveButton(android.R.string.ok, null).show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    private void showCommingSoonDialog() {
        CustomDialog dialog = new CustomDialog.DialogBuilder(getContext())
                .setContentLayout(R.layout.dialog_comming_soon)
                .show();
        dialog.setOnClickListener(R.id.tv_go_it_tx, view -> {
            dialog.dismiss();
        });
    }

    /**
     * Starts this screen from any context with no extras, so onResume and showPlaceMsg find none
     * of the intent extras they read.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, MainSafetyActivity.class));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the permission library, whose annotated methods with request
        // code 5 handle it.
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The Alexa dialog needs both the launch extra and an active Alexa ring; a device ring
        // dialog is shown separately when the ringing object is known to the BLE manager, so both
        // may appear.
        boolean fromAlexa = getIntent().getBooleanExtra("alexa_background_notification", false);
        boolean isAlexaRinging = SFApplication.phoneRinging.alexaRing();
        if (fromAlexa && isAlexaRinging) {
            new RingingPhoneDialog(this, "Alexa").show();
        }

        String objectId = SFApplication.phoneRinging.getObjectId();
        if (!TextUtils.isEmpty(objectId) && BLEManager.Companion.getInstance().getDevice(objectId) != null) {
            new RingingPhoneDialog(this, objectId).show();
        }
        // Checked on every resume so returning from system settings with permissions granted hides
        // the banner.
        checkPermissionUI();
        refreshFakeCall();
    }

    @Override
    protected void onDestroy() {
        if (mTimer != null)
            mTimer.cancel();
        super.onDestroy();
    }

    @OnClick({R.id.iv_setting})
    public void onSettingClick() {
        // Anonymous users are sent to the login screen instead of settings.
        if (FinderUtils.isAnonymousUser()) {
            WxLoginActivity.open(this);
        } else
            SettingsActivity.open(MainSafetyActivity.this);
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
     * Each option records its choice and saves a duration in ms, e.g. 30 minutes is 1,800,000 and
     * one hour 3,600,000; the last option saves -999, the until-cancelled sentinel.
     */
    private void showAllDevicesMuteDialog() {
        final CustomDialog dialog = new CustomDialog.DialogBuilder(getContext())
                .setContentLayout(R.layout.dialog_popup_menu)
                .fromBottom(true)
                .fullWidth()
                .show();
        dialog.setOnClickListener(R.id.tx_cancel, view -> {
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_mute_30min, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "半小时");
            saveMuteTime(1800000);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_mute_1, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "1小时");
            saveMuteTime(3600000);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_mute_2, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "2小时");
            // The long multiplier keeps the product in long arithmetic: 3,600,000 × 2 gives
            // 7,200,000 ms.
            saveMuteTime(3600000 * 2L);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_mute_4, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "4小时");
            saveMuteTime(3600000 * 4L);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_mute_8, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "8小时");
            saveMuteTime(3600000 * 8L);
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_mute_always, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "静音直到取消");
            saveMuteTime(-999L);
            dialog.dismiss();

        });
    }

    /**
     * Sets the muted icon first, even for 0; a clear then relies on the caller redrawing the icon
     * afterwards.
     */
    private void saveMuteTime(long millis) {
        ivMute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.home_icon_silent));
        // -999 means muted until cancelled
        if (millis == -999L) {
            DataModel.getInstance().getUserHelper().setMuteUnitDate(millis);
        } else {
            // The stored value is an absolute end time: with the clock at T and 3,600,000 ms
            // chosen, T + 3,600,000 is saved and a countdown of the same length starts.
            DataModel.getInstance().getUserHelper().setMuteUnitDate(System.currentTimeMillis() + millis);
            startTimer(millis);
        }
        // Global quiet is recomputed and the settings are uploaded after every change, including a
        // clear.
        SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
        UpdateAndSyncApiUtil.getInstance().updateSettings();
    }

    /**
     * Shows either the until-cancelled message or the end time formatted as HH:mm; the clear
     * action stores an end time of now so showUnMute reports no active mute, then redraws the
     * icon.
     */
    private void showClearMuteTimeDialog() {
        CustomDialog dialog = new CustomDialog.DialogBuilder(getContext()).setContentLayout(R.layout.dialog_clear_mute_tips).fullWidth().show();
        long time = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        if (time == -999) {
            dialog.setText(R.id.tv_mute_time_tips, getString(R.string.mute_now));
        } else {
            dialog.setText(R.id.tv_mute_time_tips, getString(R.string.in_mute_mode, dateToTime(time)));
        }
        dialog.setOnClickListener(R.id.tx_clearMuteTime, view -> {
            Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseGlobalMuteTime", "取消全局mute功能");
            saveMuteTime(0L);
            showIsInSilentMode();
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tx_cancel, view -> dialog.dismiss());
    }

    /**
     * A passed end time shows the quiet-zone or alert icon; an active or indefinite mute shows the
     * muted icon.
     */
    public void refreshMuteStatus() {
        if (showUnMute()) {
            showIsInSilentMode();
        } else {
            ivMute.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.home_icon_silent));

        }
    }

    /**
     * Returns true when no mute is in force: the stored end time is not negative and the current
     * time is past it. The -999 sentinel and any future end time return false.
     */
    public boolean showUnMute() {
        long time = DataModel.getInstance().getUserHelper().getMuteUnitDate();
        if (time < 0) {//-999
            return false;
        } else {
            if (System.currentTimeMillis() > time) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Looks for the file in the pictures directory and returns silently if it is missing;
     * otherwise it opens the package installer through a FileProvider URI with read permission
     * granted.
     */
    private void startApk(Context context, String name) {
        File file = new File(ImageFileHandler2.getPicturesDir(this), name);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Uri uri = FileProvider.getUriForFile(context, context.getString(R.string.authority), file);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }

    /**
     * Starts at 0 before any download, and is replaced by the id PRDownloader returns for the
     * current download.
     */
    private int downloadId = 0;

    /**
     * Calling again while the download runs pauses it, and calling while paused resumes it; only
     * otherwise does a new download start, and the progress dialog is shown when it starts or
     * resumes.
     */
    private void startDownload(String url) {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setTitle(getString(R.string.downloading));
        progressDialog.setMessage("download");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        if (Status.RUNNING == PRDownloader.getStatus(downloadId)) {
            PRDownloader.pause(downloadId);
            return;
        }
        if (Status.PAUSED == PRDownloader.getStatus(downloadId)) {
            PRDownloader.resume(downloadId);
            return;
        }
        downloadId = PRDownloader.download(url,
                ImageFileHandler2.getPicturesDir(this), NEW_VERSION_APP).build()
                .setOnStartOrResumeListener(progressDialog::show)
                .setOnProgressListener((Progress progress) -> {
                    // Percent done is bytes so far times 100 over total, e.g. 512 of 2048 bytes
                    // gives 25.
                    progressDialog.setProgress((int) ((progress.currentBytes * 100) / progress.totalBytes));
                }).start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        //apk下载成功
                        progressDialog.dismiss();
                        // On success the dialog closes and the downloaded file is handed to the
                        // installer.
                        startApk(getContext(), NEW_VERSION_APP);
                    }

                    @Override
                    public void onError(com.downloader.Error error) {
                        progressDialog.dismiss();
                        showToast("download failure");
                    }
                });
    }

    /**
     * On success the login reply is applied first and then the token is set to "anonymous" and
     * saved, so later starts take the sync path in initView.
     */
    private void reqLogin() {
        addSubscription(Observable.just("")
                .flatMap(s -> HttpHelper.getApiService().login(ReqParamUtil.getLoginParam()))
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
                }, throwable -> {
                    Logger.error(TAG, "login throwable " + throwable);
                }));
    }

    /**
     * Uploads the stored drive settings and applies the reply; the loading indicator is hidden on
     * both success and error. The subscription is not added to the activity's managed list.
     */
    private void reqDriveSettings() {
        HttpHelper.getApiService()
                .driveSettings(ReqParamUtil.uploadDriveSettings(DataModel.getInstance().getUserHelper().getDriveSetting()))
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
     * Only "device_tag" (index 0) and "device_car" (index 1) change the tab; other device types
     * are ignored.
     */
    @Subscribe
    public void switchTab(CarDeviceEvent event) {

        switch (event.getDeviceType()) {
            case "device_tag":
                showFragment(0);
                break;
            case "device_car":
                showFragment(1);
                break;
            default:
                break;
        }
    }


    /**
     * Flips the menu's visibility and saves the new state, so the choice survives a restart via
     * initView.
     */
    private void showMenu() {
        boolean showMenu = PreferenceHelper.getInstance(this)
                .getBoolean("show_menu", true);
        if (showMenu) {
            menu_view.setVisibility(View.GONE);
            PreferenceHelper.getInstance(this).putBoolean("show_menu", false);
        } else {
            menu_view.setVisibility(View.VISIBLE);
            PreferenceHelper.getInstance(this).putBoolean("show_menu", true);
        }
    }

    /**
     * Stores the fetched fake call data as JSON under "fake_call_string"; the menu badge and
     * fake-call button read "fake_call_show" instead.
     */
    private void initFackCall() {
        HttpHelper.getApiService()
                .fakeCallQuery(SosReqParamUtil.getFakeCallQueryParam())
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        String data = JsonUtils.toJson(response.getFakecall());
                        PreferenceHelper.getInstance(SFApplication.getInstance())
                                .putString("fake_call_string", data);

                    } else {
                        Logger.error(TAG, "get fack call list failed  " + response.getErrorMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Fetches the shooting list with both parameters 0 and keeps it on the application object for
     * other screens; failures are only logged.
     */
    private void initShooting() {
        HttpHelper.getApiService()
                .getShootingList(ReqParamUtil.getShootParam(0, 0))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        ((SFApplication) getApplication()).setShootingModels(response.getShootingList());
                    } else {
                        Logger.error(TAG, "get shoot list failed  " + response.getErrorMsg());
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    /**
     * Shows a message dialog when the launch intent carries a "msg_model" parcel; with no extra
     * nothing happens.
     */
    private void showPlaceMsg() {
        MsgModel model = getIntent().getParcelableExtra("msg_model");
        if (model != null) {
            MessageDispatcher.showMessageDialog(this, model);
        }
    }

    /**
     * Huawei is checked before Xiaomi, and any other brand gets no dialog.
     */
    private void showHWAndMITutorials() {
        if (BleBrandChecker.isHuawei()) {
            BatterySettingDialog.newInstance("HUAWEI_v8")
                    .show(getSupportFragmentManager(), "HW_V8");
        } else if (BleBrandChecker.isXiaomi()) {
            BatterySettingDialog.newInstance("MI")
                    .show(this.getSupportFragmentManager(), "MI");
        }
    }

    /**
     * Shows the menu badge when a fake call has been set up, refreshed on each resume so edits
     * made in another screen appear.
     */
    private void refreshFakeCall() {
        boolean showBadge = !TextUtils.isEmpty(PreferenceHelper.getInstance(SFApplication.getInstance())
                .getString("fake_call_show", ""));
        menu_view.setBadgeState(showBadge);
    }

}
