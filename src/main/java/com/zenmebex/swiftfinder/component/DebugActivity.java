/*
 * Developer screen with four switches that mirror boolean preferences under debug_ keys, a row
 * that logs a device-info JSON, and a row that opens SendLogActivity. initData reads each
 * preference with its default and pushes the value into the matching switch. The checked-change
 * handlers then write each new state straight back. Toggling enable_drive by hand also asks the
 * system to exempt this app from battery optimizations.
 */
package com.zenmebex.swiftfinder.component;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.log.SendLogActivity;
import com.zenmebex.swiftfinder.view.SettingItemView;

/**
 * 开发者选项
 */

public class DebugActivity extends MyBaseActivity {
    private static final String TAG = "DebugActivity";
    @BindView(R.id.enable_drive)
    SwitchCompat enableDrive;
    @BindView(R.id.show_map_line)
    SwitchCompat showMapLine;
    @BindView(R.id.umeng)
    SettingItemView umeng;
    @BindView(R.id.show_more_history)
    SwitchCompat showMoreHistory;
    @BindView(R.id.show_device_battery)
    SwitchCompat showDeviceBattery;

    /**
     * Request code sent with the battery-optimization intent.
     */
    private int REQUEST_IGNORE_BATTERY_CODE = 1001;

    /**
     * True only while initData restores enable_drive, so onEnableDrvieChecked stores the value
     * without opening the system request.
     */
    private boolean restoringDrive;

    /**
     * Ignores its context and returns a DeviceInfo whose two fields are both null.
     */
    public static DeviceInfo getTestDeviceInfo(Context context) {
        return new DeviceInfo();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_debug;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        boolean isDrive = PreferenceHelper.getInstance(this).getBoolean("debug_enable_drive", false);
        boolean isShowMapLine = PreferenceHelper.getInstance(this).getBoolean("debug_show_map_line", false);
        // show_more_history defaults to true when it was never stored; the other three default to
        // false.
        boolean isShowMoreHistory = PreferenceHelper.getInstance(this).getBoolean("debug_show_more_history", true);
        boolean showDeviceBattery = PreferenceHelper.getInstance(this).getBoolean("debug_show_device_battery", false);

        // setChecked calls the bound checked-change handler whenever it changes a switch's state.
        // The handler stores the same value again; for enable_drive the battery request is not
        // opened while the saved state is restored.
        restoringDrive = true;
        enableDrive.setChecked(isDrive);
        restoringDrive = false;
        showMapLine.setChecked(isShowMapLine);
        showMoreHistory.setChecked(isShowMoreHistory);
        // The local showDeviceBattery shadows the switch field, so this. is needed to reach the
        // view.
        this.showDeviceBattery.setChecked(showDeviceBattery);
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle("debug")
                .create();
    }

    @OnClick(R.id.umeng)
    public void onUmengClicked() {
        // Logs the JSON form of getTestDeviceInfo's object, whose fields are null, at debug level
        // under TAG.
        Log.d(TAG, JsonUtils.toJson(getTestDeviceInfo(getContext())));
    }

    @OnCheckedChanged(R.id.enable_drive)
    public void onEnableDrvieChecked(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.getInstance(this).putBoolean("debug_enable_drive", isChecked);
        // Runs on both checking and unchecking, so turning the option off by hand also opens the
        // system request.
        if (!restoringDrive) {
            gotoSettingIgnoringBatteryOptimizations(this);
        }
    }

    @OnCheckedChanged(R.id.show_map_line)
    public void onShowMapLineChecked(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.getInstance(this).putBoolean("debug_show_map_line", isChecked);
    }

    @OnCheckedChanged(R.id.show_more_history)
    public void onShowMoreHistoryChecked(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.getInstance(this).putBoolean("debug_show_more_history", isChecked);
    }

    @OnCheckedChanged(R.id.show_device_battery)
    public void onShowDeviceBatteryChecked(CompoundButton buttonView, boolean isChecked) {
        PreferenceHelper.getInstance(this).putBoolean("debug_show_device_battery", isChecked);
    }

    /**
     * Any exception thrown while building or launching the intent, such as no activity able to
     * handle it, is printed and swallowed; the switch and its stored value stay changed.
     */
    private void gotoSettingIgnoringBatteryOptimizations(MyBaseActivity activity) {
        try {
            Intent intent = new Intent();
            String packageName = activity.getPackageName();

            //ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS弹出系统弹窗，权限ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS不弹出系统弹出
            intent.setAction("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
            // The package: URI names this app as the subject of the request.
            intent.setData(Uri.parse("package:" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivityForResult(intent, REQUEST_IGNORE_BATTERY_CODE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Plain holder for the logged JSON; nothing shown here fills its fields.
     */
    public static class DeviceInfo {

        public String device_id;
        public String mac;
    }

    @OnClick(R.id.umeng_log)
    public void onViewClicked() {
        // umeng_log has no field; this handler is wired only through its id.
        Intent intent = new Intent(this, SendLogActivity.class);
        startActivity(intent);
    }
}
