/*
 * Screen where the user edits the separation alert for one tracked BLE device. It also edits the
 * quiet rules shared by the user: quiet in any Wi-Fi or only in listed Wi-Fi zones, silent time
 * periods, and the smart mute length and state. Per-device choices go into SpUtils keys suffixed
 * with the object id. Shared rules go through DataModel's user helper. After a change,
 * SepAlertManager is asked to recompute leash or quiet state. On leaving, updateSettings uploads
 * the settings and posts a BleObjectEvent. Results from child screens arrive as EventBus events
 * and are written into the same stores before the lists are redrawn.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import event.MuteListEvent;
import event.WifiZoneEvent;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.WifiZoneBean;
import com.zenmebex.base_model.config.SilentTimePeriod;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.bus_ble.BleBrandChecker;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.helpcenter.FaqWebViewActivity;
import com.zenmebex.swiftfinder.manager.SepAlertManager;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.MathUtils;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;
import com.zenmebex.swiftfinder.util.Analytics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SepAlertSettingActivity extends MyBaseActivity implements EventBusSubscriber {

    private static final String TAG = "SepAlertSettingActivity";
    /**
     * RSSI bound that progress 100 maps to; getRssi and initSepStatus both use it as the far end
     * of the scale.
     */
    private static final int MOST_NOT_SENSITIVE = -100;
    /**
     * RSSI bound that progress 0 maps to; the -85 default is replaced by the configured short RSSI
     * value each time initTitle runs.
     */
    private static int MOST_SENSITIVE = -85;
    @BindView(R.id.rlGlobalAlert)
    RelativeLayout rlSepAlert;
    @BindView(R.id.llGlobalAlertTitle)
    LinearLayout llGlobalAlertTitle;
    @BindView(R.id.rlLocalAlert)
    RelativeLayout rlLocalAlert;
    @BindView(R.id.ivObjectImage)
    CircleImageView ivObjectImage;
    @BindView(R.id.tvObjectName)
    TextView tvObjectName;
    @BindView(R.id.switchSepAlert)
    SwitchCompat switchSepAlert;
    @BindView(R.id.rgSepAlertOption)
    RadioGroup rgSepAlertOption;
    @BindView(R.id.radio_alert_phone_only)
    RadioButton rbAlertPhoneOnly;
    @BindView(R.id.radio_alert_phone_and_tag)
    RadioButton rbAlertBoth;
    @BindView(R.id.rgWifi)
    RadioGroup rgWifi;
    @BindView(R.id.radio_any_wifi)
    RadioButton rbAnyWifi;
    @BindView(R.id.radio_specify_wifi)
    RadioButton rbSpecifiedWifi;
    @BindView(R.id.silentRecyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.rl_smart_mute)
    RelativeLayout rlSmartMute;
    @BindView(R.id.tv_mute_for_duration)
    TextView tvMuteForDuration;
    @BindView(R.id.tv_smart_mute_unit)
    TextView tvSmartMuteUnit;

    @BindView(R.id.rvMuteTime)
    RecyclerView rvMuteTime;

    @BindView(R.id.viewBg)
    View viewBg;

    private SilentZoneAdapter mAdapter;

    /**
     * Static, so it is shared across instances. Each launcher sets it before starting the
     * activity, and initTitle reads it to choose the map-style layout.
     */
    private static boolean fromMap;

    private BleDevice mBleDevice;
    private String mObjectId;
    /**
     * Sensitivity from 0 to 100, derived from the device's owner RSSI in initSepStatus.
     */
    private int mProgress;
    private SilentTimePeriodAdapter mMuteTimeAdapter;
    /**
     * -1 means the next MuteListEvent adds a new silent period; any other value is the index of
     * the period being edited.
     */
    private int mPosition = -1;

    /**
     * Starts with startActivity, so no result comes back to the caller; it also clears fromMap so
     * the full layout is shown.
     */
    public static void openForResult(Context context, String objectId) {
        Intent intent = new Intent(context, SepAlertSettingActivity.class);
        intent.putExtra("objectId", objectId);
        fromMap = false;
        context.startActivity(intent);
    }

    /**
     * Launched with request code 101 on the fragment, so the fragment receives the result that the
     * map-style back button sets.
     */
    public static void openForResult(Fragment context, String objectId, boolean fromMapActivity) {
        Intent intent = new Intent(context.getContext(), SepAlertSettingActivity.class);
        intent.putExtra("objectId", objectId);
        fromMap = fromMapActivity;
        context.startActivityForResult(intent, 101);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_sep_alert_setting;
    }

    @Override
    protected void initTitle() {
        // Must be loaded before initSepStatus converts the stored RSSI into progress, or the
        // default -85 would be used.
        MOST_SENSITIVE = AppConfigManager.getInstance().getShortRssiValue();
        // Map mode hides the local alert block, the global title and the background view, and its
        // back button reports RESULT_OK; both modes save settings before finishing.
        if (fromMap) {
            new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                    .setTitle(getString(R.string.tagsettings_separationalert))
                    .setLeftTextHtml("&#xe911;")
                    .setLeftClickListener(view -> {
                        updateSettings();
                        setResult(RESULT_OK);
                        finish();
                    })
                    .create();
            rlLocalAlert.setVisibility(View.GONE);
            llGlobalAlertTitle.setVisibility(View.GONE);
            viewBg.setVisibility(View.GONE);
        } else {
            new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                    .setTitle(getString(R.string.quiet_sepalert_setting_title))
                    .setLeftTextHtml("&#xe912;")
                    .setLeftClickListener(view -> {
                        updateSettings();
                        finish();
                    })
                    .create();
        }
    }

    @Override
    protected void initView() {
        // Without a known device for this id, the activity closes before any view code touches the
        // null device.
        mObjectId = getIntent().getStringExtra("objectId");

        mBleDevice = BLEManager.Companion.getInstance().getDevice(mObjectId);
        if (mBleDevice == null) {
            finish();
            return;
        }

        initSepStatus();
        initWifiQuietSetting();
        initMuteTimeAdapter();
        initSmartMuteDuration();
        refreshSmartMuteUnit();
    }

    @Override
    protected void initData() {
        if (BleBrandChecker.shouldForceLtr()) {
            rbAnyWifi.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            rbSpecifiedWifi.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Pushes the user settings, uploads this object's data and posts a BleObjectEvent so
     * subscribers refresh this device.
     */
    private void updateSettings() {
        UpdateAndSyncApiUtil.getInstance().updateSettings();
        UpdateAndSyncApiUtil.getInstance().actionUpload(mObjectId);
        EventBus.getDefault().post(new BleObjectEvent(mObjectId));
    }


    /**
     * Progress 100 gives a fixed green. Other values blend linearly from (157,0,0) at 0 towards
     * (255,135,135). For example, 50 gives (206,67,67).
     */
    private int changeColor(int progress) {

        if (progress == 100) {
            return Color.rgb(83, 224, 142);
        } else {
            return Color.rgb(
                    colorComponent(progress, 157, 255),
                    colorComponent(progress, 0, 135),
                    colorComponent(progress, 0, 135)
            );
        }
    }

    /**
     * Linear interpolation truncated to int: v0 at progress 0 and v255 at progress 100. With
     * progress 50, v0 157 and v255 255, this gives 0.5*98+157 = 206.
     */
    private int colorComponent(int progress, int v0, int v255) {
        return (int) (MathUtils.divide(progress, 100.0) * (v255 - v0) + v0);
    }

    /**
     * Returns 1 when muting in any Wi-Fi is on or at least one Wi-Fi zone exists, otherwise 0.
     */
    private int getClickable() {
        boolean on = DataModel.getInstance().getUserHelper().isMuteInAnyWifi();

        List<WifiZoneBean> wifiZoneList = DataModel.getInstance().getUserHelper().getWifiZoneList();
        if (on || wifiZoneList.size() != 0) {
            return 1;
        }
        return 0;
    }

    /**
     * Maps progress linearly from MOST_SENSITIVE to MOST_NOT_SENSITIVE using integer division.
     * With the default -85, progress 40 gives -85 + (-15*40)/100 = -91.
     */
    private int getRssi(int progress) {
        if (progress == 100) {
            return MOST_NOT_SENSITIVE;
        }
        if (progress == 0) {
            return MOST_SENSITIVE;
        }
        return MOST_SENSITIVE + (MOST_NOT_SENSITIVE - MOST_SENSITIVE) * progress / 100;
    }

    /**
     * WifiManager reports the SSID wrapped in double quotes, which are stripped here.
     */
    private static String getSSID(Context context) {
        WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();
        String ssid = wifiInfo.getSSID().replace("\"", "");

        return ssid;
    }

    private void initSepStatus() {
        tvObjectName.setText(mBleDevice.getController().getObjectProfile().getObjectName());
        ProfileImageLoader.loadDeviceProfileImage(this, ivObjectImage, mBleDevice);

        // Inverse of getRssi. -100 gives 100, and MOST_SENSITIVE or 0 gives 0. Otherwise (|rssi| -
        // |MOST_SENSITIVE|) * 100 / range; for example, -92 with -85 gives 7*100/15 = 46. Values
        // beyond the bounds are not clamped.
        int ble_value = mBleDevice.getController().getOwnerRssi();
        if (ble_value == MOST_NOT_SENSITIVE) {
            mProgress = 100;
        } else if (ble_value == MOST_SENSITIVE || ble_value == 0) {
            mProgress = 0;
        } else {
            mProgress = (Math.abs(ble_value) - Math.abs(MOST_SENSITIVE)) * 100 / (Math.abs(MOST_NOT_SENSITIVE) - Math.abs(MOST_SENSITIVE));
        }

        // Runs before the switch listener is attached, so restoring the saved state here does not
        // re-save it or change the leash level.
        refreshViews();

        switchSepAlert.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The switch state is stored per device under a key prefix plus the object id, and
            // refreshViews reads it back.
            SpUtils.saveBooleanValue("switchsepalert" + mBleDevice.getObjectId(), isChecked);

            if (isChecked) {
                rgSepAlertOption.setVisibility(View.VISIBLE);
            } else {
                rgSepAlertOption.setVisibility(View.GONE);
            }
            // Leash level 2 is set only when the switch is on and phone-only is false; phone-only
            // defaults to true, so the usual result is 0.
            SepAlertManager.Companion.getInstance().setObjectLeashLevel(mBleDevice.getObjectId(),
                    (isChecked && !SpUtils.getBooleanValue("separation_alert_phone_only" + mBleDevice.getObjectId(), true) ? 2 : 0));
        });

        // Phone-only stores true and sets leash level 0; the other option stores false and sets
        // level 2.
        rgSepAlertOption.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.radio_alert_phone_only) {
                Analytics.trackToggle("separation_alert", "SepAlertSettingActivity",
                        "alert phone only", true);
                SpUtils.saveBooleanValue("separation_alert_phone_only" + mBleDevice.getObjectId(), true);
                SepAlertManager.Companion.getInstance().setObjectLeashLevel(mBleDevice.getObjectId(), 0);

            } else {
                Analytics.trackToggle("separation_alert", "SepAlertSettingActivity",
                        "alert both phone and device", true);
                SpUtils.saveBooleanValue("separation_alert_phone_only" + mBleDevice.getObjectId(), false);
                SepAlertManager.Companion.getInstance().setObjectLeashLevel(mBleDevice.getObjectId(), 2);
            }
        });

        // Reapplies the stored option when the screen opens. The phone-only default is true, and a
        // switched-off alert always gets level 0.
        if (switchSepAlert.isChecked()) {
            if (SpUtils.getBooleanValue("separation_alert_phone_only" + mBleDevice.getObjectId(), true)) {
                rbAlertPhoneOnly.setChecked(true);
                rbAlertBoth.setChecked(false);
                SepAlertManager.Companion.getInstance().setObjectLeashLevel(mBleDevice.getObjectId(), 0);
            } else {
                rbAlertPhoneOnly.setChecked(false);
                rbAlertBoth.setChecked(true);
                SepAlertManager.Companion.getInstance().setObjectLeashLevel(mBleDevice.getObjectId(), 2);
            }
        } else {
            SepAlertManager.Companion.getInstance().setObjectLeashLevel(mBleDevice.getObjectId(), 0);
        }

        // The initial radio is checked before the rgWifi listener is attached, so opening the
        // screen does not change the stored flag.
        boolean muteInAnyWifi = DataModel.getInstance().getUserHelper().isMuteInAnyWifi();

        if (muteInAnyWifi) {
            rbAnyWifi.setChecked(true);
        } else {
            rbSpecifiedWifi.setChecked(true);
        }

        // Each choice is stored at once and global quiet is recomputed. Choosing specified zones
        // with an empty list shows a non-cancelable tip whose button refreshes the views.
        rgWifi.setOnCheckedChangeListener((group, i) -> {
            if (i == R.id.radio_any_wifi) {
                Analytics.trackToggle("separation_alert", "SepAlertSettingActivity",
                        "muteInAnyWifi", true);
                DataModel.getInstance().getUserHelper().setMuteInAnyWifi(true);
                SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
                refreshViews();

            } else {
                Analytics.trackToggle("separation_alert", "SepAlertSettingActivity",
                        "muteInAnyWifi", false);
                DataModel.getInstance().getUserHelper().setMuteInAnyWifi(false);
                List<WifiZoneBean> wifiZoneList = DataModel.getInstance().getUserHelper().getWifiZoneList();
                SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
                if (wifiZoneList.size() == 0) {
                    AlertDialog alertDialog = new AlertDialog.Builder(this)
                            .setTitle(R.string.quite_action_undo)
                            .setCancelable(false)
                            .setMessage(R.string.specificSilentTip)
                            .setPositiveButton(R.string.dialog_cancel, (dialog, which) -> {
                                refreshViews();
                            })
                            .show();
                    NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);

                }

            }

        });

        // Opening the screen in specified-zone mode with no zones shows the same tip right away.
        List<WifiZoneBean> wifiZoneList = DataModel.getInstance().getUserHelper().getWifiZoneList();
        if (!muteInAnyWifi && wifiZoneList.size() == 0) {
            AlertDialog alertDialog = new AlertDialog.Builder(SepAlertSettingActivity.this)
                    .setTitle(R.string.quite_action_undo)
                    .setCancelable(false)
                    .setMessage(R.string.specificSilentTip)
                    .setPositiveButton(R.string.dialog_cancel, null)
                    .show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);

        }
    }


    /**
     * The silent-period list is loaded from the user helper. Add and edit open
     * SilentTimeSettingActivity, first setting mPosition so onEvent(MuteListEvent) knows whether
     * to insert or update.
     */
    private void initMuteTimeAdapter() {
        List<SilentTimePeriod> silentPeriodList = DataModel.getInstance().getUserHelper().getMuteList();
        mMuteTimeAdapter = new SilentTimePeriodAdapter(this, silentPeriodList);
        rvMuteTime.addItemDecoration(new SimpleDividerItemDecoration(this));
        rvMuteTime.setLayoutManager(new LinearLayoutManager(this));
        rvMuteTime.setAdapter(mMuteTimeAdapter);

        mMuteTimeAdapter.setOnItemClickListener(new SilentTimePeriodAdapter.OnItemClickListener() {
            @Override
            public void onItemAdd() {
                Analytics.trackEventWithSuffix("separation_alert", "SepAlertSettingActivity",
                        "muteTimeAdd");
                mPosition = -1;
                SilentTimeSettingActivity.open(SepAlertSettingActivity.this);
            }

            @Override
            public void onItemClick(int position, SilentTimePeriod silentTimePeriod) {
                Analytics.trackEventWithSuffix("separation_alert", "SepAlertSettingActivity",
                        "muteTimeEdit");
                mPosition = position;
                SilentTimeSettingActivity.open(SepAlertSettingActivity.this, silentTimePeriod);
            }

            @Override
            public void onItemDelete(int position, SilentTimePeriod silentTimePeriod) {
                Analytics.trackEventWithSuffix("separation_alert", "SepAlertSettingActivity",
                        "muteTimeDelete");
                // The adapter is given a freshly read list after the delete, and every owner
                // device's leash state is then recomputed.
                DataModel.getInstance().getUserHelper().deleteMuteTime(silentTimePeriod);
                mMuteTimeAdapter.setData(DataModel.getInstance().getUserHelper().getMuteList());
                SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();
            }
        });
    }


    /**
     * Wi-Fi zone list. Add opens AddWiFiZoneActivity with request code 119. Delete removes the
     * zone at once, unless it is the last zone while in specified-zone mode; then a confirmation
     * dialog handles it.
     */
    private void initWifiQuietSetting() {
        List<WifiZoneBean> silentBeans = DataModel.getInstance().getUserHelper().getWifiZoneList();
        mAdapter = new SilentZoneAdapter(silentBeans, this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemDeleteListener(new SilentZoneAdapter.OnItemDeleteListener() {
            @Override
            public void onItemAddListener() {
                Analytics.trackEventWithSuffix("separation_alert", "SepAlertSettingActivity",
                        "wifiAdd");
                AddWiFiZoneActivity.open4Result(SepAlertSettingActivity.this, 119);
            }

            @Override
            public void onItemDeleteListener(WifiZoneBean wifiZoneBean) {
                Analytics.trackEventWithSuffix("separation_alert", "SepAlertSettingActivity",
                        "wifiDelete");
                List<WifiZoneBean> wifiZoneBeans = DataModel.getInstance().getUserHelper().getWifiZoneList();
                boolean result = DataModel.getInstance().getUserHelper().isMuteInAnyWifi();
                if (wifiZoneBeans.size() == 1 && !result) {
                    showDeleteLastedWifiDialog(wifiZoneBean);
                } else {
                    DataModel.getInstance().getUserHelper().deleteSilentWifiZone(wifiZoneBean);
                    mAdapter.notifyDataSetChanged();
                    refreshViews();
                    SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();

                }
            }
        });

    }

    /**
     * Converts the stored duration from ms to whole minutes, so 300000 shows as 5. Zero uses its
     * own string; other values use the plural resource.
     */
    private void initSmartMuteDuration() {
        long muteDuration = DataModel.getInstance().getUserHelper().getSmartMuteDuration();
        int min = (int) (muteDuration / 60 / 1000);
        String unit = (min == 0 ? getString(R.string.unit_minute_0) : getResources().getQuantityString((R.plurals.unit_minute), min));
        tvMuteForDuration.setText(min + unit);
    }


    /**
     * muteUntilDate is compared with the current time in ms. A past time hides the smart mute row;
     * otherwise the formatted end time is shown. The row is never made visible here.
     */
    private void refreshSmartMuteUnit() {
        if (mBleDevice == null) {
            return;
        }
        long value = mBleDevice.getController().getObjectProfile().getExtendedAttributes().getMuteUntilDate();
        long now = System.currentTimeMillis(); //ms
        if (now > value) {
            rlSmartMute.setVisibility(View.GONE);
            return;
        } else {
            tvSmartMuteUnit.setText(getString(R.string.muted_unit, TimeUtils.formatDateTime(value)));
        }
    }

    /**
     * Reads the stored switch state. Once the switch listener is attached, a change of state made
     * here also fires that listener.
     */
    private void refreshViews() {
        getClickable();
        switchSepAlert.setChecked(SpUtils.getBooleanValue("switchsepalert" + mBleDevice.getObjectId()));
        if (switchSepAlert.isChecked()) {
            rgSepAlertOption.setVisibility(View.VISIBLE);
        } else {
            rgSepAlertOption.setVisibility(View.GONE);
        }
    }

    /**
     * 显示删除最后一个WiFi区域对话框
     */
    private void showDeleteLastedWifiDialog(WifiZoneBean wifiZoneBean) {
        // Non-cancelable. The zone is deleted, settings pushed and global quiet recomputed only
        // when the single positive button is pressed.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.quite_action_undo)
                .setMessage(R.string.specificSilentTip)
                .setCancelable(false)
                .setPositiveButton(R.string.dialog_cancel, (dialog, which) -> {
                    DataModel.getInstance().getUserHelper().deleteSilentWifiZone(wifiZoneBean);
                    refreshViews();
                    UpdateAndSyncApiUtil.getInstance().updateSettings();
                    mAdapter.notifyDataSetChanged();
                    SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
                })
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);

    }

    /**
     * Each FAQ link opens the help center web view at the matching anchor of the instructions
     * page.
     */
    @OnClick(R.id.tv_faq_1)
    public void faq1Click() {
        FaqWebViewActivity.open(this, getString(R.string.menu_help_center), FinderUtils.INSTRUCTIONS_URL + "#How_to_use_Separation_Alert");
    }

    @OnClick(R.id.tv_faq_2)
    public void faq2Click() {
        FaqWebViewActivity.open(this, getString(R.string.menu_help_center),
                FinderUtils.INSTRUCTIONS_URL + "#Why_is_separation_alert_not_triggered_when_a_smart_tag_is_disconnected_from_my_phone");
    }

    @OnClick(R.id.tv_faq_3)
    public void faq3Click() {
        FaqWebViewActivity.open(this, getString(R.string.menu_help_center), FinderUtils.INSTRUCTIONS_URL + "#Silent_Wi-Fi_Zone");
    }

    @OnClick(R.id.tv_faq_4)
    public void faq4Click() {
        FaqWebViewActivity.open(this, getString(R.string.menu_help_center), FinderUtils.INSTRUCTIONS_URL + "#Silent_Time_Period");
    }

    @OnClick(R.id.tv_faq_5)
    public void faq5Click() {
        FaqWebViewActivity.open(this, getString(R.string.menu_help_center), FinderUtils.INSTRUCTIONS_URL + "#Smart_Mute");
    }

    /**
     * Saves before the system back action, as the navigation bar buttons do; otherwise changes
     * made here would not be uploaded.
     */
    @Override
    public void onBackPressed() {
        updateSettings();
        super.onBackPressed();
    }

    /**
     * Specified-zone mode with no zones falls back to any-Wi-Fi on exit, so that empty combination
     * is not kept; leash state is then recomputed for all owner devices.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        List<WifiZoneBean> wifiZoneList = DataModel.getInstance().getUserHelper().getWifiZoneList();
        if (wifiZoneList.size() == 0 && !DataModel.getInstance().getUserHelper().isMuteInAnyWifi()) {
            DataModel.getInstance().getUserHelper().setMuteInAnyWifi(true);
        }
        SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Stores the zone sent back by the add-zone flow, redraws the list and switch, pushes settings
     * and recomputes global quiet.
     */
    @Subscribe
    public void onEvent(WifiZoneEvent wifiZoneEvent) {
        DataModel.getInstance().getUserHelper().setWifiZone(wifiZoneEvent.getWifiZone());
        refreshViews();
        mAdapter.notifyDataSetChanged();
        UpdateAndSyncApiUtil.getInstance().updateSettings();
        SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
    }

    /**
     * Confirming sets muteUntilDate to 0, which is always in the past, so smart mute ends; the
     * object is uploaded and quiet state recomputed.
     */
    @OnClick(R.id.tv_exit_smart_mute)
    public void onExitSmartMuteClick() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(R.string.exitSmartMuteTip)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    rlSmartMute.setVisibility(View.GONE);
                    mBleDevice.getController().getObjectProfile().getExtendedAttributes().setMuteUntilDate(0L);
                    UpdateAndSyncApiUtil.getInstance().actionUpload(mObjectId);
                    SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
                    Analytics.trackEventWithLabel("click_status", "smartMuteExit");
                })
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);

    }

    /**
     * Holds the dialog's current choice between clicks; it starts at 300000 ms (5 minutes).
     */
    private long checkedTime = 300000;

    @OnClick(R.id.ll_mute_for_duration)
    public void onMuteForClick() {
        // Finds the stored duration among the six choices; a value not in the list preselects
        // index 2 (5 minutes).
        long duration = DataModel.getInstance().getUserHelper().getSmartMuteDuration();
        final long[] times = {0, 60000, 300000, 600000, 1800000, 3600000};
        int selText = 2;
        for (int i = 0; i < times.length; i++) {
            if (duration == times[i]) {
                selText = i;
                break;
            }
        }

        checkedTime = times[selText];
        // The item index picked in the dialog indexes times directly, so arry_mute_time must list
        // the same six choices in this order.
        AlertDialog alertDialog = new AlertDialog.Builder(this, 0)
                .setTitle(R.string.smart_mute_for_time)
                .setSingleChoiceItems(R.array.arry_mute_time, selText, (dialog, which) -> checkedTime = times[which])
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    DataModel.getInstance().getUserHelper().setSmartMuteDuration(checkedTime);
                    int min = (int) (checkedTime / 60 / 1000);
                    String unit = (min == 0 ? getString(R.string.unit_minute_0) : getResources().getQuantityString((R.plurals.unit_minute), min));
                    tvMuteForDuration.setText(min + unit);
                    UpdateAndSyncApiUtil.getInstance().updateSettings();
                    Analytics.trackCount("click_status",
                            "smartMuteClick", min);
                })
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
    }

    /**
     * Sticky, so a MuteListEvent posted before this subscriber registered is still delivered. With
     * mPosition -1 the new period is passed with index -1. Otherwise begin and end are copied onto
     * the stored period at mPosition and it is written back.
     */
    @Subscribe(sticky = true)
    public void onEvent(MuteListEvent muteListEvent) {
        if (mPosition == -1) {
            DataModel.getInstance().getUserHelper().setMuteList(muteListEvent.getPeriod(), mPosition);
        } else {
            SilentTimePeriod bean = DataModel.getInstance().getUserHelper().getMuteList().get(mPosition);
            bean.setBegin(muteListEvent.getPeriod().getBegin());
            bean.setEnd(muteListEvent.getPeriod().getEnd());

            DataModel.getInstance().getUserHelper().setMuteList(bean, mPosition);
        }

        // The adapter is reloaded from the user helper so the list shows the stored periods, not
        // the event's copy.
        mMuteTimeAdapter.setData(DataModel.getInstance().getUserHelper().getMuteList());
        SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();

        UpdateAndSyncApiUtil.getInstance().updateSettings();
    }
}
