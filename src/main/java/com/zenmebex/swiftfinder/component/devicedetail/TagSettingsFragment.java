/*
 * Shows and edits the settings of one tag, identified by the device id that newInstance stores in
 * the arguments. onViewCreated reads that id, looks up the live BLE device and calls initView.
 * initView uses the stored object profile to pick which rows show and what they say, then calls
 * refreshUi. refreshUi syncs the auto-retry switch, the active-sound row and the reset row with
 * the BLE device. Event-bus events rerun refreshUi or update the double-click label, and row
 * clicks open other screens, log analytics or change device behaviour.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.database.ShareStatus;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.ringtone.RingtoneChooseActivity;
import com.zenmebex.swiftfinder.component.settings.AssetsWebViewActivity;
import com.zenmebex.swiftfinder.flutter.activity.tracki.ContactQrActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.view.SettingItemView;

import event.DoubleClickEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TagSettingsFragment extends BaseFragment implements EventBusSubscriber {
    private static final String TAG = "TagSettingsFragment";
    /**
     * Set in onCreateView and released in onDestroyView; unbinding twice throws.
     */
    Unbinder unbinder;
    @BindView(R.id.item_device_detail)
    SettingItemView itemDeviceDetail;
    @BindView(R.id.siv_ringtone)
    SettingItemView sivRingtone;
    @BindView(R.id.siv_qrfind)
    SettingItemView sivQrfind;
    @BindView(R.id.tv_double_click_state)
    TextView tvDoubleClickState;
    @BindView(R.id.rl_double_click)
    RelativeLayout rl_double_click;
    @BindView(R.id.active_sound)
    RelativeLayout rlActiveSound;
    @BindView(R.id.item_reset_device)
    SettingItemView itemResetDevice;
    @BindView(R.id.active_switch)
    SwitchCompat activeSwitch;
    @BindView(R.id.ll_customize_double_tag_btn)
    LinearLayout customizeDoubleTagBtn;
    /**
     * Null until onViewCreated reads it from the "device_id" argument.
     */
    private String mDeviceId;
    /**
     * May stay null if BLEManager has no device for the id; refreshUi looks it up again on each
     * call while it is null.
     */
    private BleDevice mDevice;

    private void initView() {
        // These build flavours hide both double-click rows; the seek-network flavour also hides
        // the QR-find row. Rows that are not hidden keep their layout visibility.
        if (FinderUtils.isSwiftFinderBuild() || FinderUtils.isSeekNetwork()
                || FinderUtils.isDoubleClickUnsupported()) {
            rl_double_click.setVisibility(View.GONE);
            customizeDoubleTagBtn.setVisibility(View.GONE);
            if (FinderUtils.isSeekNetwork()) {
                sivQrfind.setVisibility(View.GONE);
            }
        }
        // The profile is looked up by id each time; its extended attributes may be null, and the
        // checks below treat null as "feature off".
        SFObjectProfile object = DataModel.getInstance().getSfObjectHelper().getSFObjectById(mDeviceId);
        ExtendedAttributesModel mExtendedAttributesModel = object.getExtendedAttributes();
        ShareStatus shareStatus = object.getShareStatus();

        // The ringtone row appears only when the user is not a sharee and the attributes enable
        // ringtones. Null attributes or a sharee hide it.
        if (shareStatus != ShareStatus.SHAREE && mExtendedAttributesModel != null && mExtendedAttributesModel.isRingtoneEnable()) {
            sivRingtone.setVisibility(View.VISIBLE);
        } else {
            sivRingtone.setVisibility(View.GONE);
        }
        itemDeviceDetail.setRightText(object.getAddress());
        // With no attributes the label is the one getGroupLabel gives for action 0.
        tvDoubleClickState
                .setText(FinderUtils.getGroupLabel(mExtendedAttributesModel != null ? mExtendedAttributesModel.getDoubleClickAction() : 0));
        refreshUi();

    }

    /**
     * The "device_id" key must match the key onViewCreated reads.
     */
    public static TagSettingsFragment newInstance(String deviceId) {
        Bundle args = new Bundle();
        args.putString("device_id", deviceId);
        TagSettingsFragment fragment = new TagSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void refreshUi() {
        // The device may not be known yet when the view is created, so a later BleObjectEvent for
        // this id can fill it in here.
        if (mDevice == null) {
            mDevice = BLEManager.Companion.getInstance().getDevice(mDeviceId);
        }
        if (mDevice != null) {
            activeSwitch.setChecked(mDevice.isAutoRetry());
            // The reset row is shown only while the device is in fast mode, and the active-sound
            // row only when it supports scanning; with no device both keep their current
            // visibility.
            boolean showReset = mDevice.isFastMode();
            if (!mDevice.supportsScan()) {
                rlActiveSound.setVisibility(View.GONE);
            } else {
                rlActiveSound.setVisibility(View.VISIBLE);
            }

            if (!showReset) {
                itemResetDevice.setVisibility(View.GONE);
            } else {
                itemResetDevice.setVisibility(View.VISIBLE);
            }
        }
    }

    @OnClick(R.id.active_switch)
    public void activeSound() {
        // SwitchCompat toggles itself before click listeners run, so isChecked here is already the
        // new state the user chose.
        if (mDevice != null) {
            mDevice.onAutoConnectChanged(activeSwitch.isChecked());
        }
    }

    /**
     * Delivered on the main thread because refreshUi changes views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBleObjectEvent(BleObjectEvent event) {
        // TextUtils.equals treats two nulls as equal and never throws; events for other objects
        // are ignored.
        if (TextUtils.equals(event.getObjectId(), mDeviceId)) {
            refreshUi();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag_settings, container, false);
        // Fills the @BindView fields; must happen before onViewCreated calls initView, which uses
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Default thread mode, so the label is set on whichever thread posts the event.
     */
    @Subscribe
    public void onDoubleClickChangeEvent(DoubleClickEvent event) {
        tvDoubleClickState.setText(FinderUtils.getGroupLabel(event.getAction()));

    }

    @OnClick(R.id.siv_qrfind)
    public void onQrFindClicked() {
        Intent intent = new Intent(getContext(), ContactQrActivity.class);
        intent.putExtra("device_id", mDeviceId);
        startActivity(intent);
    }

    @OnClick(R.id.item_reset_device)
    public void onResetClick() {
        // Only the positive button acts, calling onStart on the device if one was found; the
        // negative button just dismisses.
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.reset_factory_instruction)
                .setPositiveButton(R.string.got_it, (di, i) -> {
                    if (mDevice != null) {
                        mDevice.onStart();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
        // Runs after show() because an AlertDialog's buttons exist only once it is shown.
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }


    @OnClick(R.id.siv_google_assistant)
    public void onSivGoogleAssistantClicked() {
        Analytics.trackEventWithSuffix("click_status", "TagSettingsFragment", "googleAssistantHelp");
        // Opens a page bundled in the app's assets, not a network page.
        AssetsWebViewActivity.open(getContext(), "Google Assistant", "file:///android_asset/html/google_assistant.html");

    }

    @OnClick(R.id.siv_ringtone)
    public void onSivRingtoneClicked() {
        Analytics.trackEventWithSuffix("click_status", "TagSettingsFragment", "ringtoneChoose");
        RingtoneChooseActivity.open(getContext(), mDeviceId);
    }

    @OnClick(R.id.rl_double_click)
    public void onTagDoubleClicked() {
        Analytics.trackEventWithSuffix("click_status", "TagSettingsFragment", "doubleClickSettings");
        DoubleClickSettingActivity.open(getContext(), mDeviceId);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Arguments come from newInstance; the id is read here, after binding, so initView can use
        // both.
        mDeviceId = getArguments().getString("device_id");
        mDevice = BLEManager.Companion.getInstance().getDevice(mDeviceId);
        initView();
    }
}
