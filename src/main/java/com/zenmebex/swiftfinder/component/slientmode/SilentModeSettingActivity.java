/*
 * Lets the user set silent-mode rules: muting on any Wi-Fi or only on listed zones, stored time
 * periods, and a smart-mute duration. Each setting is read from and written to DataModel's user
 * helper. After a write, UpdateAndSyncApiUtil.updateSettings pushes the change, and for zone and
 * period changes SepAlertManager's checkAndSetGlobalQuiet re-evaluates quiet state. Periods are
 * added or edited in SilentTimeSettingActivity, and the result comes back as a MuteListEvent that
 * mPosition tells apart as an add or an edit. Launch extras decide whether back and save lead on
 * to the tutorial screens.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import event.MuteListEvent;
import event.WifiZoneEvent;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.WifiZoneBean;
import com.zenmebex.base_model.config.SilentTimePeriod;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.bus_ble.BleBrandChecker;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.helpcenter.FaqWebViewActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.SilentModeResultActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.SilentModeTutorialsActivity;
import com.zenmebex.swiftfinder.manager.SepAlertManager;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class SilentModeSettingActivity extends MyBaseActivity implements EventBusSubscriber {
    /**
     * Passed as the suffix on this screen's toggle and suffixed analytics events.
     */
    private static final String TAG = "SilentModeSettingActivity";

    @BindView(R.id.rv_silence_mode_item)
    RecyclerView recyclerView;

    @BindView(R.id.rv_mute_time)
    RecyclerView rvMuteTime;

    @BindView(R.id.rb_any_wifi)
    RadioButton rbAnyWifi;

    @BindView(R.id.rb_specified_wifi)
    RadioButton rbSpecifiedWifi;

    @BindView(R.id.rg_wifi)
    RadioGroup rgWifi;
    @BindView(R.id.tv_mute_for)
    TextView tvMuteForDuration;
    private SilentZoneAdapter mAdapter;

    private SilentTimePeriodAdapter mMuteTimeAdapter;

    /**
     * Index of the mute period being edited, or -1 for a new one. It is set just before
     * SilentTimeSettingActivity opens and read when a MuteListEvent arrives, so it must not change
     * between those two points.
     */
    private int mPosition = -1;

    private static final String FROM_TUTORIALS = "from_tutorials";
    private boolean fromTutorials;
    private PreferenceHelper mPreference;

    private static final String FROM_SEP = "from_sep";
    private boolean fromSep;

    private static final String DEVICE_ID = "deviceId";
    private String mDeviceId;

    @Override
    protected int getContentView() {
        return R.layout.activity_silent_mode_setting;
    }

    @Override
    protected void initData() {
        // In right-to-left locales the two Wi-Fi radio buttons are forced to lay out
        // left-to-right.
        if (BleBrandChecker.isRtlLocale()) {
            rbAnyWifi.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            rbSpecifiedWifi.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * Fills the zone list from the stored Wi-Fi zones and wires the add and delete actions. Adding
     * opens AddWiFiZoneActivity with request code 119.
     */
    private void initAdapter() {
        List<WifiZoneBean> list = DataModel.getInstance().getUserHelper().getWifiZoneList();
        mAdapter = new SilentZoneAdapter(list, this);
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemDeleteListener(new SilentZoneAdapter.OnItemDeleteListener() {
            @Override
            public void onItemAddListener() {
                Analytics.trackEventWithSuffix("separation_alert", TAG, "wifiAdd");
                AddWiFiZoneActivity.open4Result(
                        SilentModeSettingActivity.this,
                        119
                );
            }

            @Override
            public void onItemDeleteListener(WifiZoneBean wifiZoneBean) {
                Analytics.trackEventWithSuffix("separation_alert", TAG, "wifiDelete");
                List<WifiZoneBean> list = DataModel.getInstance().getUserHelper().getWifiZoneList();
                boolean mIsMuteInAnyay = DataModel.getInstance().getUserHelper().isMuteInAnyWifi();
                // If the zone being deleted is the only one and muting is limited to listed Wi-Fi,
                // a dialog first says a zone is required, and its OK still deletes the zone.
                // Example: one zone with "any Wi-Fi" off shows the dialog; two zones, or "any
                // Wi-Fi" on, deletes at once.
                if (list.size() == 1 && !mIsMuteInAnyay) {
                    showDeleteLastedWifiDialog(wifiZoneBean);
                } else {
                    // Delete, sync, redraw, then re-check quiet state. The dialog's OK handler
                    // repeats these four steps, so keep the two in step.
                    DataModel.getInstance().getUserHelper().deleteSilentWifiZone(wifiZoneBean);
                    UpdateAndSyncApiUtil.getInstance().updateSettings();
                    mAdapter.notifyDataSetChanged();
                    SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
                }
            }
        });
    }

    /**
     * Period additions and edits reach this adapter as a freshly read list through setData in
     * onEvent(MuteListEvent). Deletion here only calls notifyDataSetChanged.
     */
    private void initMuteTimeAdapter() {
        List<SilentTimePeriod> muteList = DataModel.getInstance().getUserHelper().getMuteList();
        mMuteTimeAdapter = new SilentTimePeriodAdapter(this, muteList);
        rvMuteTime.addItemDecoration(new SimpleDividerItemDecoration(this));
        rvMuteTime.setLayoutManager(new LinearLayoutManager(this));
        rvMuteTime.setAdapter(mMuteTimeAdapter);

        mMuteTimeAdapter.setOnItemClickListener(new SilentTimePeriodAdapter.OnItemClickListener() {
            @Override
            public void onItemAdd() {
                Analytics.trackEventWithSuffix("separation_alert", TAG, "muteTimeAdd");
                // -1 marks the next MuteListEvent as an addition rather than an edit.
                mPosition = -1;
                SilentTimeSettingActivity.open(SilentModeSettingActivity.this);
            }

            @Override
            public void onItemClick(int position, SilentTimePeriod entity) {
                Analytics.trackEventWithSuffix("separation_alert", TAG, "muteTimeEdit");
                mPosition = position;
                SilentTimeSettingActivity.open(SilentModeSettingActivity.this, entity);
            }

            @Override
            public void onItemDelete(int position, SilentTimePeriod entity) {
                Analytics.trackEventWithSuffix("separation_alert", TAG, "muteTimeDelete");
                DataModel.getInstance().getUserHelper().deleteMuteTime(entity);
                UpdateAndSyncApiUtil.getInstance().updateSettings();
                mMuteTimeAdapter.notifyDataSetChanged();
                SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
            }
        });
    }

    private void initSmartMuteDuration() {
        long mute = DataModel.getInstance().getUserHelper().getSmartMuteDuration();
        // The stored duration is in milliseconds, and dividing by 60 000 truncates to whole
        // minutes. So 300 000 ms shows 5 and 90 000 ms shows 1, while anything under a minute
        // becomes 0 and shows the never text.
        int minute = (int) (mute / 60 / 1000);
        String strMinutes = (minute == 0) ? getString(R.string.never) : getResources().getQuantityString(
                R.plurals.minutes,
                minute
        );
        // A nonzero number is put in front of the chosen text by concatenation. The plural form is
        // picked from the minute count.
        tvMuteForDuration.setText((minute == 0 ? "" : String.valueOf(minute)) + strMinutes);
    }

    private void initWifiZone() {
        // The stored choice is applied before the listener is attached, so setting the initial
        // radio fires no toggle event and no sync.
        if (DataModel.getInstance().getUserHelper().isMuteInAnyWifi()) {
            rbAnyWifi.setChecked(true);
        } else {
            rbSpecifiedWifi.setChecked(true);
        }
        rgWifi.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_any_wifi) {
                Analytics.trackToggle("separation_alert", TAG, "muteInAnyWifi", true);
                DataModel.getInstance().getUserHelper().setMuteInAnyWifi(true);
            } else {
                Analytics.trackToggle("separation_alert", TAG, "muteInAnyWifi", false);
                DataModel.getInstance().getUserHelper().setMuteInAnyWifi(false);
                // Choosing listed Wi-Fi with no zones still saves the choice; the dialog only asks
                // the user to add a zone.
                if (DataModel.getInstance().getUserHelper().getWifiZoneList().size() == 0) {
                    AlertDialog dialog = (new AlertDialog.Builder(this)).setTitle(R.string.wifi_zone_required)
                            .setCancelable(false)
                            .setMessage(R.string.must_add_wifi)
                            .setPositiveButton(R.string.ok, null)
                            .show();
                    NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
                }
            }
            // Runs for both choices.
            UpdateAndSyncApiUtil.getInstance().updateSettings();
        });
    }

    /**
     * Confirmation shown when the last zone is deleted while muting is limited to listed Wi-Fi. It
     * cannot be dismissed except through OK, and OK performs the deletion.
     */
    private void showDeleteLastedWifiDialog(WifiZoneBean wifiZoneBean) {
        AlertDialog dialog = (new AlertDialog.Builder(this)).setTitle(R.string.wifi_zone_required)
                .setMessage(R.string.must_add_wifi)
                .setCancelable(false)
                .setPositiveButton(R.string.ok,
                                   (dialogInterface, i) -> {
                                       DataModel.getInstance().getUserHelper().deleteSilentWifiZone(wifiZoneBean);
                                       UpdateAndSyncApiUtil.getInstance().updateSettings();
                                       mAdapter.notifyDataSetChanged();
                                       SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
                                   }
                )
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    @Override
    protected void initTitle() {
        // When the plain open(Activity) overload started the screen, both flags default to false
        // and the device id to null.
        fromTutorials = getIntent().getBooleanExtra(FROM_TUTORIALS, false);
        fromSep = getIntent().getBooleanExtra(FROM_SEP, false);
        mDeviceId = getIntent().getStringExtra(DEVICE_ID);
        mPreference = PreferenceHelper.getInstance(this);
        DefaultNavigationBar defaultNavigationBar = new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle
                (getString(R.string.silent_mode))
                .setLeftClickListener(c -> {
                    // In the tutorial flow, back returns to the tutorial screen for the same
                    // device instead of only closing.
                    if (fromTutorials) {
                        SilentModeTutorialsActivity.open(SilentModeSettingActivity.this, mDeviceId);
                        finish();
                    } else {
                        finish();
                    }
                }).create();

        // A save button appears only in the tutorial flow. It opens the result screen, using the
        // four-argument overload when fromSep is set, and then closes this screen.
        if (fromTutorials) {
            defaultNavigationBar.setRightText(getString(R.string.save));
            defaultNavigationBar.setRightClickListener(v -> {
                if (fromSep) {
                    SilentModeResultActivity.open(this, true, mDeviceId, true);
                } else {
                    SilentModeResultActivity.open(this, true, mDeviceId);
                }
                finish();
            });
        }
    }


    @Override
    protected void initView() {
        // Sets up the Wi-Fi choice first, then the two lists, then the smart-mute label. Each step
        // reads its own stored value.
        initWifiZone();
        initAdapter();
        initMuteTimeAdapter();
        initSmartMuteDuration();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed runs first; in the tutorial flow, the tutorial screen is then
        // started before finish.
        if (fromTutorials) {
            SilentModeTutorialsActivity.open(SilentModeSettingActivity.this, mDeviceId);
            finish();
        } else {
            finish();
        }
    }

    @Subscribe
    public void onEvent(WifiZoneEvent event) {
        // Stores the zone carried by the event, redraws the zone list, re-checks quiet state, then
        // pushes the settings.
        DataModel.getInstance().getUserHelper().setWifiZone(event.getWifiZone());
        mAdapter.notifyDataSetChanged();
        SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
        UpdateAndSyncApiUtil.getInstance().updateSettings();
    }

    @OnClick(R.id.rl_mute_for)
    public void onMuteForClick() {
        long track = DataModel.getInstance().getUserHelper().getSmartMuteDuration();
        // The choices are in milliseconds: never, 1, 5, 10, 30 and 60 minutes. They pair by index
        // with R.array.silent_duration, so both must keep the same order and length.
        final long[] items = new long[]{0, 1 * 60 * 1000, 5 * 60 * 1000, 10 * 60 * 1000, 30 * 60 * 1000,
                60 * 60 * 1000};
        // falls back to the 5 minute entry when the stored duration is not one of the choices
        int checkedItem = 2;
        // Only an exact match counts. A stored 600 000 selects index 3, and any value not in items
        // leaves index 2.
        for (int i = 0; i < items.length; i++) {
            if (track == items[i]) {
                checkedItem = i;
                break;
            }
        }
        // checkedTime is seeded with the pre-selected choice, so pressing Save without touching
        // the list stores that value again. Tapping a choice only updates checkedTime, and Cancel
        // leaves storage unchanged.
        checkedTime = items[checkedItem];
        AlertDialog dialog = (new AlertDialog.Builder(this, 0)).setTitle(R.string.mute_for)
                .setSingleChoiceItems(R.array.silent_duration, checkedItem, (dialog1, which) -> checkedTime =
                        items[which])
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.save, (dialogInterface, i) -> {
                    DataModel.getInstance().getUserHelper().setSmartMuteDuration(checkedTime);
                    // Uses the same minute conversion and label as initSmartMuteDuration.
                    // Analytics receives the whole-minute count, which is 0 for never.
                    int minute = (int) (checkedTime / 60 / 1000);
                    String strMinutes = (minute == 0) ? getString(R.string.never) : getResources().getQuantityString(
                            R.plurals.minutes,
                            minute
                    );
                    tvMuteForDuration.setText((minute == 0 ? "" : String.valueOf(minute)) + strMinutes);
                    UpdateAndSyncApiUtil.getInstance().updateSettings();
                    Analytics.trackCount("click_status", "smartMuteClick", minute);
                })
                .show();
        ListView listView = dialog.getListView();
        listView.getAdapter().getItem(0);
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    @Subscribe(sticky = true)
    public void onEvent(MuteListEvent event) {
        // mPosition tells setMuteList whether the period replaces an entry or is added; -1 comes
        // from onItemAdd. Because of sticky = true, EventBus also delivers the latest sticky
        // MuteListEvent when a subscriber registers.
        DataModel.getInstance().getUserHelper().setMuteList(event.getPeriod(), mPosition);
        mMuteTimeAdapter.setData(DataModel.getInstance().getUserHelper().getMuteList());
        SepAlertManager.Companion.getInstance().checkAndSetGlobalQuiet();
        UpdateAndSyncApiUtil.getInstance().updateSettings();
    }

    @OnClick(R.id.faq_1)
    public void faq1Click() {
        // Opens the help page at this topic's anchor.
        FaqWebViewActivity.open(this, getString(R.string.help_center), FinderUtils.INSTRUCTIONS_URL +
                "#Silent_Wi-Fi_Zone");
    }

    @OnClick(R.id.faq_4)
    public void faq4Click() {
        FaqWebViewActivity.open(this, getString(R.string.help_center), FinderUtils.INSTRUCTIONS_URL +
                "#Silent_Time_Period");
    }

    @OnClick(R.id.faq_5)
    public void faq5Click() {
        FaqWebViewActivity.open(this, getString(R.string.help_center), FinderUtils.INSTRUCTIONS_URL +
                "#Smart_Mute");
    }

    /**
     * Starts the screen without extras, so the tutorial branches stay off.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, SilentModeSettingActivity.class));
    }

    public static void open(Context activity, String deviceId, boolean fromTutorials) {
        Intent intent = new Intent(activity, SilentModeSettingActivity.class);
        intent.putExtra(FROM_TUTORIALS, fromTutorials);
        intent.putExtra(DEVICE_ID, deviceId);
        activity.startActivity(intent);
    }

    public static void open(Context activity, String deviceId, boolean fromTutorials, boolean fromSep) {
        Intent intent = new Intent(activity, SilentModeSettingActivity.class);
        intent.putExtra(FROM_TUTORIALS, fromTutorials);
        intent.putExtra(FROM_SEP, fromSep);
        intent.putExtra(DEVICE_ID, deviceId);
        activity.startActivity(intent);
    }

    /**
     * Holds the smart-mute choice between the dialog's callbacks. The 5-minute start value is
     * replaced each time the dialog opens.
     */
    private long checkedTime = 5 * 60 * 1000;

}
