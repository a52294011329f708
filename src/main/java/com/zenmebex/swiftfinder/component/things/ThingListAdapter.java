/*
 * Shows the user's things in a RecyclerView. Each ThingListItem's type picks a row layout and
 * holder, and binding fills tag, parking and placeholder rows from the item's SFObjectProfile and
 * BleDevice. Rows with a ThingsActionView open a slide-up action panel from their triangle, and
 * mThingsActionViewList records the open panel so that opening another closes it first. Panel
 * actions open edit, detail and alert screens, start or stop a find beep, or delete an object
 * through a confirm dialog, an HTTP call, local cleanup and EventBus posts. A parking photo pick
 * stores fields in openImageIntent, which the host must later pass back through onActivityResult.
 */
package com.zenmebex.swiftfinder.component.things;

import event.DeleteDeviceEvent;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.config.CarVoltageLimitModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.DelActionSuccessAction;
import com.zenmebex.base_model.response.CrossDeleteResponse;
import com.zenmebex.base_model.response.DeleteResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.ParkingDevice;
import com.zenmebex.ble.device.WirelessChargerDevice;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.bus_ble.controller.BleParkingController;
import com.zenmebex.bus_ble.controller.SFController;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.CreateCarActivity;
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity;
import com.zenmebex.swiftfinder.component.devicedetail.ParkingDetailsActivity;
import com.zenmebex.swiftfinder.component.devicedetail.ThingDetailActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditTagActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditWirelessChargerActivity;
import com.zenmebex.swiftfinder.component.slientmode.SepAlertSettingActivity;
import com.zenmebex.swiftfinder.flutter.activity.tracki.SmartChargerDetailActivity;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.ImageIntentUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.MathUtils;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.ImageUtils;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.DialogHelper;
import com.zenmebex.swiftfinder.view.ThingsActionView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.sql.Date;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import log.Logger;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ThingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "ThingListAdapter";
    /**
     * The host screen does several jobs here. It is the context for inflation, strings and
     * drawables, it shows toasts, loading and dialogs, and it launches every screen the rows open,
     * including startActivityForResult with codes 1001 and 1003.
     */
    private MyBaseActivity activity;
    /**
     * Never null, because a null list from the caller becomes an empty one. The caller's list
     * object is kept as is, so the caller's own changes to it appear here once the adapter is
     * notified.
     */
    private final List<ThingListItem> mItems;
    /**
     * Holds the currently open action panel, so at most one entry at a time. Every opener closes
     * and clears what is here before adding its own panel, and every close listener clears the
     * list.
     */
    private List<ThingsActionView> mThingsActionViewList = new ArrayList<>();
    /**
     * Filled by openImageIntent and read by onActivityResult. The camera writes its capture to
     * this URI, and the picture is saved under mRandomPicName.
     */
    private Uri mImageUri;
    private String mRandomPicName;
    /**
     * The decoded gallery image and its EXIF-rotated copy. Both are set on an io thread and
     * recycled on the main thread after a save that returned true.
     */
    private Bitmap mImageBitmap;
    private Bitmap mRightOrientationBitmap;
    /**
     * The parking profile whose picture is being replaced. A row's second-icon click sets it right
     * before openImageIntent, and onActivityResult writes the new picture name into it.
     */
    private SFObjectProfile mSfObjectProfile;

    public ThingListAdapter(MyBaseActivity activity, List<ThingListItem> items) {
        this.activity = activity;
        this.mItems = items != null ? items : new ArrayList<>();
    }

    public MyBaseActivity getActivity() {
        return activity;
    }

    /**
     * Partial rebind for payload notifications. With a payload, only TagViewHolder rows are
     * refreshed, and only in their display state: picture, battery, share badge, leash, connection
     * status, charger icons and title. The listeners installed by the full bind stay as they were.
     * An empty payload list goes to the superclass, which runs the full bind. Any other holder
     * type that receives a payload is left untouched.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads == null || payloads.size() <= 0) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        ThingListItem thingListItem = mItems.get(position);
        if (holder instanceof TagViewHolder) {
            SFObjectProfile sfObjectProfile = thingListItem.getSfObjectProfile();
            BleDevice bleDevice = thingListItem.getBleDevice();

            // Chargers skip the profile image because the charger branch below puts a fixed
            // picture in bgPicture.
            if (!(bleDevice instanceof WirelessChargerDevice)) {
                ProfileImageLoader.loadProfileImage(getActivity(), ((TagViewHolder) holder).bgPicture, sfObjectProfile);
            }
            if (sfObjectProfile.getBatteryLevel() >= 0 && sfObjectProfile.getBatteryLevel() <= 100) {
                ((TagViewHolder) holder).batteryLevel.setImageResource(FinderUtils.getSignalStrengthIcon(sfObjectProfile.getBatteryLevel()));
                ((TagViewHolder) holder).batteryLevel.setVisibility(View.VISIBLE);
            } else
                ((TagViewHolder) holder).batteryLevel.setVisibility(View.INVISIBLE);
            if (bleDevice.getController().getObjectProfile().isSharedObject()) {
                if (bleDevice.getController().isOwner()) {
                    ((TagViewHolder) holder).ivShareStatus.setVisibility(View.VISIBLE);
                    ((TagViewHolder) holder).ivShareStatus.setImageResource(R.drawable.icon_share);
                } else if (bleDevice.getController().isSharee()) {
                    ((TagViewHolder) holder).ivShareStatus.setVisibility(View.VISIBLE);
                    ((TagViewHolder) holder).ivShareStatus.setImageResource(R.drawable.icon_sharing);
                } else {
                    ((TagViewHolder) holder).ivShareStatus.setVisibility(View.GONE);
                }
            } else {
                ((TagViewHolder) holder).ivShareStatus.setVisibility(View.GONE);
            }
            // Leash level 1 or 2 selects the leash icon and the separation-alert label, and also
            // shows the mute text when alerts are muted. Any other level selects the none icon and
            // label and hides the mute text.
            int advType = bleDevice.getController().getLeashLevel();
            boolean isSepAlertMuted = bleDevice.getController().isMuted();
            if (advType == 1 || advType == 2) {
                ((TagViewHolder) holder).tvMuteStatus.setVisibility(isSepAlertMuted ? View.VISIBLE : View.GONE);
                ((TagViewHolder) holder).ivLeash.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_leash));
                ((TagViewHolder) holder).thingsActionView.setFirstIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_leash));
                ((TagViewHolder) holder).thingsActionView.setFirstIconText(getActivity().getString(R.string.separation_alert));
            } else {
                ((TagViewHolder) holder).ivLeash.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_leash_none));
                ((TagViewHolder) holder).thingsActionView.setFirstIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_leash_none));
                ((TagViewHolder) holder).thingsActionView.setFirstIconText(getActivity().getString(R.string.the_leash_not_supported));
                ((TagViewHolder) holder).tvMuteStatus.setVisibility(View.GONE);
            }

            ((TagViewHolder) holder).name.setText(bleDevice.getController().getObjectProfile().getObjectName());

            // Connection checks in this refresh use the device that BLEManager currently returns
            // for the item's model name, not the BleDevice object stored in the item.
            BleDevice device = BLEManager.Companion.getInstance().getDevice(bleDevice.getModelName());
            if (!FinderUtils.isConnectedState(device) && !FinderUtils.isConnecting(device)) {
                String time = device.getController().getObjectProfile().getLastSeenTime() != 0 ? FinderUtils.formatDateTime(bleDevice.getController().getObjectProfile().getLastSeenTime()) : "";
                String location = FinderUtils.getLastSeenLocation(device, true);
                ((TagViewHolder) holder).ivTime.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).ivLocation.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).ivDriving.setVisibility(View.GONE);
                ((TagViewHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).tvTime.setText(time);
                if (device.getController().isConnectedByOther()) {
                    ((TagViewHolder) holder).location.setText(activity.getResources().getString(R.string.device_out_of_connection, bleDevice.getController().getLastConnectAccountName()));
                    ((TagViewHolder) holder).signal.setImageResource(R.drawable.icon_connect_red);
                } else if (device.getController().isConnectedBySelfAnotherPhone()) {
                    ((TagViewHolder) holder).location.setText(R.string.recently);
                    ((TagViewHolder) holder).signal.setImageResource(R.drawable.icon_connect_red);
                } else {
                    ((TagViewHolder) holder).location.setText(location);
                    ((TagViewHolder) holder).signal.setImageResource(R.drawable.icon_off_line);
                }
            } else {
                // A connected device shows the icon for its current range. A device that is still
                // connecting shows the searching animation instead, and that animation has to be
                // started by hand after setImageResource.
                if (FinderUtils.isConnectedState(device)) {
                    ((TagViewHolder) holder).signal.setImageResource(getSignalDrawableRes(device.getController().getRange(), false));
                } else {
                    ((TagViewHolder) holder).signal.setImageResource(R.drawable.anim_searching);
                    ((AnimationDrawable) ((TagViewHolder) holder).signal.getDrawable()).start();
                }
                ((TagViewHolder) holder).ivTime.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivLocation.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivDriving.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).tvTime.setVisibility(View.GONE);
                ((TagViewHolder) holder).location.setText(R.string.Detecting);
            }
            // Runs after the status block and overrides part of it. For a charger it hides the
            // time, driving and location row and the leash and battery icons, sets a fixed
            // picture, and shows the wifi and charge icons.
            if (thingListItem.getBleDevice() instanceof WirelessChargerDevice) {
                WirelessChargerDevice wirelessChargerDevice = (WirelessChargerDevice) thingListItem.getBleDevice();
                ((TagViewHolder) holder).thingsActionView.setIsSmartWirelessCharger(true);
                ((TagViewHolder) holder).batteryLevel.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivLeash.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivWifi.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).ivCharge.setVisibility(View.VISIBLE);

                ((TagViewHolder) holder).rlLocation.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivTime.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivDriving.setVisibility(View.GONE);
                ((TagViewHolder) holder).bgPicture.setImageResource(R.drawable.picture_wireless_charging_smart);
                if (wirelessChargerDevice.isWirelessChargingState()) {
                    ((TagViewHolder) holder).ivCharge.setImageResource(R.drawable.icon_charging);
                } else {
                    ((TagViewHolder) holder).ivCharge.setImageResource(R.drawable.icon_charging_none);
                }

                // The wifi icon reads as connected only when the charger reports wifi and the BLE
                // link is connected too. If either is false, the plain wifi icon is shown.
                if (wirelessChargerDevice.isWifiConnectedState() && bleDevice.isConnected()) {
                    ((TagViewHolder) holder).ivWifi.setImageResource(R.drawable.icon_wifi_connected);
                } else {
                    ((TagViewHolder) holder).ivWifi.setImageResource(R.drawable.icon_wifi);
                }
            } else {
                //一般的标签
                ((TagViewHolder) holder).thingsActionView.setIsSmartWirelessCharger(false);
                ((TagViewHolder) holder).ivWifi.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivCharge.setVisibility(View.GONE);
            }
            if (bleDevice.getController().isSharee()) {
                //handle share edit icon visibility
                ((TagViewHolder) holder).thingsActionView.setEditIconVisibility(false);
            }
            ((TagViewHolder) holder).thingsActionView.setTitle(bleDevice.getController().getObjectProfile().getObjectName());
        }
    }


    @Override
    public int getItemCount() {
        return mItems.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The item's own type drives holder selection. A null item falls back to the superclass
        // default of 0, which onCreateViewHolder maps to the tag layout.
        ThingListItem item = mItems.get(position);
        if (item != null) {
            return item.getType();
        }

        return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types map to holders as follows: 0 is a tag row, 1 is the add-device placeholder, 5
        // is a parking row with a device, 6 is the create-car tile, and 7 is a parking row without
        // a device. Every other value, including 2 to 4, gets the untrackable layout.
        // onBindViewHolder has no branch for UntrackableViewHolder, so those rows keep the content
        // they were inflated with.
        if (viewType == 0) {

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_things_list, parent, false);
            return new TagViewHolder(view);
        } else if (viewType == 1) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_things_no_ble_object, parent, false);
            return new NoDeviceHolder(view);
        } else if (viewType == 5) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_parking_list, parent, false);
            return new ParkingViewHolder(view);
        } else if (viewType == 6) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_create_car, parent, false);
            return new CreateCarViewHolder(inflate);
        } else if (viewType == 7) {
            View inflate = LayoutInflater.from(getActivity()).inflate(R.layout.item_parking_no_ble_objcet, parent, false);
            return new ParkingNoDeviceViewHolder(inflate);
        } else {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_things_no_track_location, parent, false);
            return new UntrackableViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Full bind: fills every view of the row and installs its listeners. Each listener
        // captures this position's item, profile, device and holder. Holders are recycled across
        // item kinds, so a view hidden for one kind is shown again in the other kind's branch, for
        // example ivLeash and rlLocation in the non-charger branch.
        ThingListItem thingListItem = mItems.get(position);
        if (holder instanceof TagViewHolder) {
            SFObjectProfile sfObjectProfile = thingListItem.getSfObjectProfile();
            BleDevice bleDevice = thingListItem.getBleDevice();
            if (!(bleDevice instanceof WirelessChargerDevice)) {
                ProfileImageLoader.loadProfileImage(getActivity(), ((TagViewHolder) holder).bgPicture, sfObjectProfile);
            }
            // Battery shows only for values from 0 to 100 inclusive. For example, 100 shows an
            // icon, while -1 or 101 hides it with INVISIBLE, which keeps its space. A charger
            // hides it again with GONE further down.
            if (sfObjectProfile.getBatteryLevel() >= 0 && sfObjectProfile.getBatteryLevel() <= 100) {
                ((TagViewHolder) holder).batteryLevel.setImageResource(FinderUtils.getSignalStrengthIcon(sfObjectProfile.getBatteryLevel()));
                ((TagViewHolder) holder).batteryLevel.setVisibility(View.VISIBLE);
            } else
                ((TagViewHolder) holder).batteryLevel.setVisibility(View.INVISIBLE);
            // The share badge appears only for shared objects. The owner sees icon_share and a
            // sharee sees icon_sharing. A shared object whose controller reports neither role
            // shows no badge.
            if (bleDevice.getController().getObjectProfile().isSharedObject()) {
                if (bleDevice.getController().isOwner()) {
                    ((TagViewHolder) holder).ivShareStatus.setVisibility(View.VISIBLE);
                    ((TagViewHolder) holder).ivShareStatus.setImageResource(R.drawable.icon_share);
                } else if (bleDevice.getController().isSharee()) {
                    ((TagViewHolder) holder).ivShareStatus.setVisibility(View.VISIBLE);
                    ((TagViewHolder) holder).ivShareStatus.setImageResource(R.drawable.icon_sharing);
                } else {
                    ((TagViewHolder) holder).ivShareStatus.setVisibility(View.GONE);
                }
            } else {
                ((TagViewHolder) holder).ivShareStatus.setVisibility(View.GONE);
            }
            int advType = bleDevice.getController().getLeashLevel();
            boolean isSepAlertMuted = bleDevice.getController().isMuted();
            if (advType == 1 || advType == 2) {
                ((TagViewHolder) holder).tvMuteStatus.setVisibility(isSepAlertMuted ? View.VISIBLE : View.GONE);
                ((TagViewHolder) holder).ivLeash.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_leash));
                ((TagViewHolder) holder).thingsActionView.setFirstIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_leash));
                ((TagViewHolder) holder).thingsActionView.setFirstIconText(getActivity().getString(R.string.separation_alert));
            } else {
                ((TagViewHolder) holder).ivLeash.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.icon_leash_none));
                ((TagViewHolder) holder).thingsActionView.setFirstIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_leash_none));
                ((TagViewHolder) holder).thingsActionView.setFirstIconText(getActivity().getString(R.string.the_leash_not_supported));
                ((TagViewHolder) holder).tvMuteStatus.setVisibility(View.GONE);
            }
            ((TagViewHolder) holder).ivLeash.setOnClickListener(v -> {
                // Tapping the leash icon does the same as the panel's first icon. It opens
                // separation alert settings for this model name through openForResult.
                Analytics.trackEventWithSuffix("separation_alert", TAG, "separationAlert");
                SepAlertSettingActivity.openForResult(getActivity(), bleDevice.getModelName());
            });
            ((TagViewHolder) holder).name.setText(bleDevice.getController().getObjectProfile().getObjectName());
            ((TagViewHolder) holder).leftTriangle.setOnClickListener(v -> {
                // Opening a panel first slides down and hides whatever panel is recorded, even one
                // on another row, and clears the record. Then this panel is shown, recorded and
                // slid up.
                Analytics.trackEventWithSuffixes("click_status", TAG, "tag", "more");
                if (mThingsActionViewList.size() > 0) {
                    closeAnimation(mThingsActionViewList.get(0));
                    mThingsActionViewList.get(0).setVisibility(View.GONE);
                    mThingsActionViewList.clear();
                }
                ((TagViewHolder) holder).thingsActionView.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).thingsActionView.setOnTouchListener((v1, event) -> {
                    ((TagViewHolder) holder).thingsActionView.setFocusable(true);
                    ((TagViewHolder) holder).thingsActionView.setFocusableInTouchMode(true);
                    ((TagViewHolder) holder).thingsActionView.requestFocus();
                    // Consuming the touch keeps taps on the panel's background from reaching the
                    // row, which would open the detail screen. The panel also takes focus.
                    return true;
                });
                mThingsActionViewList.add(((TagViewHolder) holder).thingsActionView);
                //弹出动画
                openAnimation(((TagViewHolder) holder).thingsActionView);
            });
            // A device that is neither connected nor connecting shows its last-seen time, or an
            // empty string when the stored time is 0. The location line is chosen in this order: a
            // connection held by another account (named in the text), a connection held by this
            // account's other phone, and otherwise the last-seen location.
            if (!FinderUtils.isConnectedState(bleDevice) && !FinderUtils.isConnecting(bleDevice)) {
                String time = bleDevice.getController().getObjectProfile().getLastSeenTime() != 0 ? FinderUtils.formatDateTime(bleDevice.getController().getObjectProfile().getLastSeenTime()) : "";
                String location = FinderUtils.getLastSeenLocation(bleDevice, true);
                ((TagViewHolder) holder).ivTime.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).ivLocation.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).ivDriving.setVisibility(View.GONE);
                ((TagViewHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).tvTime.setText(time);
                if (bleDevice.getController().isConnectedByOther()) {
                    ((TagViewHolder) holder).location.setText(activity.getResources().getString(R.string.device_out_of_connection, bleDevice.getController().getLastConnectAccountName()));
                    ((TagViewHolder) holder).signal.setImageResource(R.drawable.icon_connect_red);
                } else if (bleDevice.getController().isConnectedBySelfAnotherPhone()) {
                    ((TagViewHolder) holder).location.setText(R.string.recently);
                    ((TagViewHolder) holder).signal.setImageResource(R.drawable.icon_connect_red);
                } else {
                    ((TagViewHolder) holder).location.setText(location);
                    ((TagViewHolder) holder).signal.setImageResource(R.drawable.icon_off_line);
                }
            } else {
                if (FinderUtils.isConnectedState(bleDevice)) {
                    ((TagViewHolder) holder).signal.setImageResource(getSignalDrawableRes(bleDevice.getController().getRange(), false));
                } else {
                    ((TagViewHolder) holder).signal.setImageResource(R.drawable.anim_searching);
                    ((AnimationDrawable) ((TagViewHolder) holder).signal.getDrawable()).start();
                }
                ((TagViewHolder) holder).ivTime.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivLocation.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivDriving.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).tvTime.setVisibility(View.GONE);
                ((TagViewHolder) holder).location.setText(R.string.Detecting);
            }
            // For a charger, this branch overrides the status block above: it hides the location
            // row, time and driving icons and replaces the picture. The else branch restores
            // ivLeash and rlLocation, because a recycled holder may last have been used for a
            // charger.
            if (thingListItem.getBleDevice() instanceof WirelessChargerDevice) {

                WirelessChargerDevice wirelessChargerDevice = (WirelessChargerDevice) thingListItem.getBleDevice();
                ((TagViewHolder) holder).thingsActionView.setIsSmartWirelessCharger(true);
                ((TagViewHolder) holder).batteryLevel.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivLeash.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivWifi.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).ivCharge.setVisibility(View.VISIBLE);

                ((TagViewHolder) holder).rlLocation.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivTime.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivDriving.setVisibility(View.GONE);
                ((TagViewHolder) holder).bgPicture.setImageResource(R.drawable.picture_wireless_charging_smart);
                if (wirelessChargerDevice.isWirelessChargingState()) {
                    ((TagViewHolder) holder).ivCharge.setImageResource(R.drawable.icon_charging);
                } else {
                    ((TagViewHolder) holder).ivCharge.setImageResource(R.drawable.icon_charging_none);
                }
                if (wirelessChargerDevice.isWifiConnectedState() && bleDevice.isConnected()) {
                    ((TagViewHolder) holder).ivWifi.setImageResource(R.drawable.icon_wifi_connected);
                } else {
                    ((TagViewHolder) holder).ivWifi.setImageResource(R.drawable.icon_wifi);
                }
            } else {
                //一般的标签
                ((TagViewHolder) holder).thingsActionView.setIsSmartWirelessCharger(false);
                ((TagViewHolder) holder).ivWifi.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivCharge.setVisibility(View.GONE);
                ((TagViewHolder) holder).ivLeash.setVisibility(View.VISIBLE);
                ((TagViewHolder) holder).rlLocation.setVisibility(View.VISIBLE);
            }
            // Sharees cannot edit, so the edit icon is hidden for them. It is set back to visible
            // otherwise, because a recycled holder may have had it hidden.
            if (bleDevice.getController().isSharee()) {
                //handle share edit icon visibility
                ((TagViewHolder) holder).thingsActionView.setEditIconVisibility(false);
            } else {
                ((TagViewHolder) holder).thingsActionView.setEditIconVisibility(true);
            }
            ((TagViewHolder) holder).thingsActionView.setTitle(bleDevice.getController().getObjectProfile().getObjectName());
            ((TagViewHolder) holder).thingsActionView.setOnCloseClickListener(() -> {
                // Closing forgets the panel, slides it down and hides it. It also calls stopAlert,
                // so a beep started from the second icon stops when the panel closes.
                mThingsActionViewList.clear();
                closeAnimation(((TagViewHolder) holder).thingsActionView);
                ((TagViewHolder) holder).thingsActionView.setVisibility(View.GONE);
                bleDevice.stopAlert();
            });

            ((TagViewHolder) holder).thingsActionView.setOnIconClickListener(new ThingsActionView.OnIconClickListener() {
                @Override
                public void onFirstIconClick() {//分离警报
                    SepAlertSettingActivity.openForResult(getActivity(), bleDevice.getModelName());
                    Analytics.trackEventWithSuffix("separation_alert", TAG, "separationAlert");
                }

                @Override
                public void onSecondIconClick() {//寻回
                    // Find works only while the connection state is STATE_CONNECTED and canConnect
                    // is true; otherwise the tap does nothing. An idle device starts the beep
                    // animation and onPrepare. A device for which isWorking is true gets the
                    // reverse: the animation and alert stop and the icon and text return to the
                    // plain find look.
                    if (bleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
                        ((TagViewHolder) holder).thingsActionView.setSecondIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_find));
                        ((TagViewHolder) holder).thingsActionView.setSecondIconText(getActivity().getString(R.string.beep));
                        // The panel's beep drawables are read at index 1 and cast to
                        // AnimationDrawable, so the panel must supply an animation at that slot.
                        AnimationDrawable beepDrawable = (AnimationDrawable) ((TagViewHolder) holder).thingsActionView.getBeepDrawable()[1];
                        if (bleDevice.canConnect()) {
                            if (!bleDevice.isWorking()) {
                                Analytics.trackEventWithSuffixes("click_status", TAG, "tag", "find");
                                beepDrawable.start();
                                bleDevice.onPrepare();
                            } else {
                                Analytics.trackEventWithSuffixes("click_status", TAG, "tag", "stopFind");
                                beepDrawable.stop();
                                bleDevice.stopAlert();
                                ((TagViewHolder) holder).thingsActionView.setSecondIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_find_none));
                                ((TagViewHolder) holder).thingsActionView.setSecondIconText(getActivity().getString(R.string.find));
                            }
                        }
                    }
                }

                @Override
                public void onEditIconClick() {//编辑
                    Analytics.trackEventWithSuffixes("click_status", TAG, "tag", "edit");
                    Intent intent;
                    // Chargers open their own editor, which gets the model name under the charger
                    // extra. The tag extra below is added for both editors. The result comes back
                    // to the activity with request code 1003.
                    if (thingListItem.getBleDevice() instanceof WirelessChargerDevice) {
                        intent = new Intent(getActivity(), EditWirelessChargerActivity.class);
                        intent.putExtra(EditWirelessChargerActivity.EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID, thingListItem.getBleDevice().getModelName());
                    } else {
                        intent = new Intent(getActivity(), EditTagActivity.class);
                    }
                    intent.putExtra(EditTagActivity.EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID, bleDevice.getModelName());
                    getActivity().startActivityForResult(intent, 1003);
                }

                @Override
                public void onDeleteIconClick() {//删除
                    Analytics.trackEventWithSuffixes("click_status", TAG, "tag", "delete");
                    // Deleting needs a network. Offline, the user only gets a toast. Tag rows pass
                    // false as the cross-delete flag, which affects only the dialog text in
                    // deleteSfObject.
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        deleteSfObject(false, bleDevice, sfObjectProfile);
                    } else {
                        getActivity().showToast(getActivity().getString(R.string.network_connection_fail));
                    }

                }
            });

            holder.itemView.setOnClickListener(v -> {
                Analytics.trackEventWithSuffixes("click_status", TAG, "tag", "detail");
                // The detail screens take the model name under keys that differ only in case:
                // ObjectId for the charger screen and objectId for ThingDetailActivity.
                if (thingListItem.getBleDevice() instanceof WirelessChargerDevice) {
                    getActivity().startActivity(
                            new Intent(getActivity(), SmartChargerDetailActivity.class)
                                    .putExtra("ObjectId", thingListItem.getBleDevice().getModelName())
                    );
                } else {
                    Intent intent = new Intent(getActivity(), ThingDetailActivity.class);
                    intent.putExtra("objectId", thingListItem.getBleDevice().getModelName());
                    getActivity().startActivity(intent);
                }
            });
        } else if (holder instanceof NoDeviceHolder) {
            // The placeholder row shows a fixed scan-add image through Glide, and a tap opens the
            // add-device flow with argument 0.
            com.bumptech.glide.Glide.with(getActivity()).load(R.drawable.icon_scan_add).into(((NoDeviceHolder) holder).bgPicture);
            holder.itemView.setOnClickListener(v -> {
                Analytics.trackEventWithSuffixes("click_status", TAG, "scan", "all");
                NewSimplyAddDeviceActivity.open(getActivity(), 0);
            });
        } else if (holder instanceof ParkingViewHolder) {
            SFObjectProfile sfObjectProfile = thingListItem.getSfObjectProfile();
            BleDevice device = thingListItem.getBleDevice();
            // Parking rows always load the profile image. Unlike tag rows, they have no
            // fixed-picture case.
            ProfileImageLoader.loadProfileImage(getActivity(), ((ParkingViewHolder) holder).bgPicture, sfObjectProfile);
            if (device.getController().getObjectProfile().isSharedObject()) {
                if (device.getController().isOwner()) {
                    ((ParkingViewHolder) holder).ivShareStatus.setVisibility(View.VISIBLE);
                    ((ParkingViewHolder) holder).ivShareStatus.setImageResource(R.drawable.icon_share);
                } else if (device.getController().isSharee()) {
                    ((ParkingViewHolder) holder).ivShareStatus.setVisibility(View.VISIBLE);
                    ((ParkingViewHolder) holder).ivShareStatus.setImageResource(R.drawable.icon_sharing);
                } else {
                    ((ParkingViewHolder) holder).ivShareStatus.setVisibility(View.GONE);
                }
            } else {
                ((ParkingViewHolder) holder).ivShareStatus.setVisibility(View.GONE);
            }
            // Voltage shows only for a connected controller with the voltage feature. It uses the
            // newest sample divided by 10, so a sample of 124 shows 12.4v. An empty sample list
            // shows 0.0v with the background picked for 0. The controller is cast to
            // BleParkingController, so a parking row's device must carry one.
            if (((BleParkingController) device.getController()).hasVoltageFeature() && FinderUtils.isConnectedState(device)) {
                List<Integer> voltageList = ((BleParkingController) device.getController()).getVoltageSamples();
                int voltage = 0;
                if (voltageList.size() > 0)
                    voltage = voltageList.get(voltageList.size() - 1);
                ((ParkingViewHolder) holder).tvVoltage.setBackground(ContextCompat.getDrawable(getActivity(), getVoltageBackground(voltage)));
                ((ParkingViewHolder) holder).tvVoltage.setText(String.valueOf(MathUtils.divide(voltage, 10.0)) + "v");
                ((ParkingViewHolder) holder).tvVoltage.setVisibility(View.VISIBLE);
            } else
                ((ParkingViewHolder) holder).tvVoltage.setVisibility(View.GONE);
            ((ParkingViewHolder) holder).name.setText(device.getController().getObjectProfile().getObjectName());

            // Parking rows show only connected or not connected, with no separate connecting
            // state. Offline rows use the parking variant of the offline icon.
            if (FinderUtils.isConnectedState(device)) {
                ((ParkingViewHolder) holder).signal.setImageResource(getSignalDrawableRes(device.getController().getRange(), true));
                ((ParkingViewHolder) holder).ivTime.setVisibility(View.GONE);
                ((ParkingViewHolder) holder).ivLocation.setVisibility(View.GONE);
                ((ParkingViewHolder) holder).ivDriving.setVisibility(View.VISIBLE);
                ((ParkingViewHolder) holder).tvTime.setVisibility(View.GONE);
                ((ParkingViewHolder) holder).location.setText(SFApplication.getInstance().getString(R.string.Detecting));
            } else {
                // The text and icon rules here match the offline rules for tag rows: an empty time
                // for 0, then another account, then this account's other phone, then the last-seen
                // location.
                String time = device.getController().getObjectProfile().getLastSeenTime() != 0 ? FinderUtils.formatDateTime(device.getController().getObjectProfile().getLastSeenTime()) : "";
                String location = FinderUtils.getLastSeenLocation(device, true);

                ((ParkingViewHolder) holder).ivTime.setVisibility(View.VISIBLE);
                ((ParkingViewHolder) holder).ivLocation.setVisibility(View.VISIBLE);
                ((ParkingViewHolder) holder).ivDriving.setVisibility(View.GONE);
                ((ParkingViewHolder) holder).tvTime.setVisibility(View.VISIBLE);
                ((ParkingViewHolder) holder).tvTime.setText(time);

                if (device.getController().isConnectedByOther()) {
                    ((ParkingViewHolder) holder).location.setText(SFApplication.getInstance().getString(R.string.device_out_of_connection, device.getController().getLastConnectAccountName()));
                    ((ParkingViewHolder) holder).signal.setImageResource(R.drawable.icon_connect_red);
                } else if (device.getController().isConnectedBySelfAnotherPhone()) {
                    ((ParkingViewHolder) holder).location.setText(R.string.recently);
                    ((ParkingViewHolder) holder).signal.setImageResource(R.drawable.icon_connect_red);
                } else {
                    ((ParkingViewHolder) holder).location.setText(location);
                    ((ParkingViewHolder) holder).signal.setImageResource(R.drawable.icon_off_line_parking);
                }
            }
            // Expiry comes from the profile. A time of 0 or less hides the text; see
            // updateExpiryTime for the formatting.
            updateExpiryTime(sfObjectProfile.getExpiryTime(), ((ParkingViewHolder) holder).expiryTime);
            ((ParkingViewHolder) holder).leftTriangle.setOnClickListener(v -> {
                // Works like the tag row's triangle: it closes any open panel, then shows, records
                // and slides up this one.
                Analytics.trackEventWithSuffixes("click_status", TAG, "car", "more");
                if (mThingsActionViewList.size() > 0) {
                    closeAnimation(mThingsActionViewList.get(0));
                    mThingsActionViewList.get(0).setVisibility(View.GONE);
                    mThingsActionViewList.clear();
                }
                ((ParkingViewHolder) holder).thingsActionView.setVisibility(View.VISIBLE);
                ((ParkingViewHolder) holder).thingsActionView.setOnTouchListener((v1, event) -> {
                    ((ParkingViewHolder) holder).thingsActionView.setFocusable(true);
                    ((ParkingViewHolder) holder).thingsActionView.setFocusableInTouchMode(true);
                    ((ParkingViewHolder) holder).thingsActionView.requestFocus();
                    return true;
                });
                mThingsActionViewList.add(((ParkingViewHolder) holder).thingsActionView);
                openAnimation(((ParkingViewHolder) holder).thingsActionView);
            });
            // For sharees the third icon is replaced with a remove-from-shared-list icon and
            // label. Nothing resets it for non-sharees when a holder is rebound.
            if (device.getController().isSharee()) {
                ((ParkingViewHolder) holder).thingsActionView.setThirdIconText(getActivity().getString(R.string.remove_car_from_sharedlist));
                ((ParkingViewHolder) holder).thingsActionView.setThirdIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_remove));
            }
            ((ParkingViewHolder) holder).thingsActionView.setTitle(device.getController().getObjectProfile().getObjectName());
            ((ParkingViewHolder) holder).thingsActionView.setOnCloseClickListener(() -> {
                // Parking panels close without calling stopAlert, unlike tag panels.
                mThingsActionViewList.clear();
                closeAnimation(((ParkingViewHolder) holder).thingsActionView);
                ((ParkingViewHolder) holder).thingsActionView.setVisibility(View.GONE);
            });

            ((ParkingViewHolder) holder).thingsActionView.setOnIconClickListener(new ThingsActionView.OnIconClickListener() {

                @Override
                public void onEditIconClick() {
                    Analytics.trackEventWithSuffixes("click_status", TAG, "car", "edit");

                    // Edit reopens the car form in parking-edit mode for this object id.
                    CreateCarActivity.openFromParking(getActivity(), true, sfObjectProfile.getObjectId(), null);
                }

                @Override
                public void onSecondIconClick() {
                    Analytics.trackEventWithSuffixes("click_status", TAG, "car", "openCamera");
                    // The profile is saved in a field because onActivityResult has no other link
                    // back to the row. If another row starts a pick later, it overwrites this
                    // value.
                    mSfObjectProfile = sfObjectProfile;
                    openImageIntent();
                }

                @Override
                public void onFirstIconClick() {
                }

                @Override
                public void onDeleteIconClick() {
                    Analytics.trackEventWithSuffixes("click_status", TAG, "car", "delete");
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        // Parking rows pass true as the cross-delete flag together with the row's
                        // device.
                        deleteSfObject(true, device, sfObjectProfile);
                    } else {
                        getActivity().showToast(getActivity().getString(R.string.network_connection_fail));
                    }
                }
            });

            holder.itemView.setOnClickListener(v -> {
                Analytics.trackEventWithSuffixes("click_status", TAG, "car", "detail");

                // Parking details open by the device's model name here. The no-device row below
                // opens them by the profile's object id instead.
                ParkingDetailsActivity.open(getActivity(), device.getModelName());

            });
        } else if (holder instanceof CreateCarViewHolder) {
            // The create-car tile shows a centre-cropped fixed image, and a tap opens the car form
            // for a new car with no object id.
            com.bumptech.glide.Glide.with(getActivity()).load(R.drawable.parking_add_default).centerCrop().into(((CreateCarViewHolder) holder).bgPicture);
            holder.itemView.setOnClickListener(v -> {
                Analytics.trackEventWithSuffixes("click_status", TAG, "create", "car");
                CreateCarActivity.open(getActivity(), true, null, null);
            });
        } else if (holder instanceof ParkingNoDeviceViewHolder) {
            // A parking row without a device is filled from the profile alone. Its share role
            // comes from the profile, because there is no controller to ask.
            SFObjectProfile sfObjectProfile = thingListItem.getSfObjectProfile();

            ProfileImageLoader.loadProfileImage(getActivity(), ((ParkingNoDeviceViewHolder) holder).bgPicture, sfObjectProfile);
            if (sfObjectProfile.isSharedObject()) {
                if (sfObjectProfile.isOwner()) {
                    ((ParkingNoDeviceViewHolder) holder).ivShareStatus.setVisibility(View.VISIBLE);
                    ((ParkingNoDeviceViewHolder) holder).ivShareStatus.setImageResource(R.drawable.icon_share);
                } else if (sfObjectProfile.isSharee()) {
                    ((ParkingNoDeviceViewHolder) holder).ivShareStatus.setVisibility(View.VISIBLE);
                    ((ParkingNoDeviceViewHolder) holder).ivShareStatus.setImageResource(R.drawable.icon_sharing);
                } else {
                    ((ParkingNoDeviceViewHolder) holder).ivShareStatus.setVisibility(View.GONE);
                }
            } else {
                ((ParkingNoDeviceViewHolder) holder).ivShareStatus.setVisibility(View.GONE);

            }
            ((ParkingNoDeviceViewHolder) holder).name.setText(sfObjectProfile.getObjectName());
            ((ParkingNoDeviceViewHolder) holder).leftTriangle.setOnClickListener(v -> {
                Analytics.trackEventWithSuffixes("click_status", TAG, "car", "more");
                if (mThingsActionViewList.size() > 0) {
                    closeAnimation(mThingsActionViewList.get(0));
                    mThingsActionViewList.get(0).setVisibility(View.GONE);
                    mThingsActionViewList.clear();
                }
                ((ParkingNoDeviceViewHolder) holder).thingsActionView.setVisibility(View.VISIBLE);
                ((ParkingNoDeviceViewHolder) holder).thingsActionView.setOnTouchListener((v1, event) -> {
                    ((ParkingNoDeviceViewHolder) holder).thingsActionView.setFocusable(true);
                    ((ParkingNoDeviceViewHolder) holder).thingsActionView.setFocusableInTouchMode(true);
                    ((ParkingNoDeviceViewHolder) holder).thingsActionView.requestFocus();
                    return true;
                });
                mThingsActionViewList.add(((ParkingNoDeviceViewHolder) holder).thingsActionView);
                //弹出动画
                openAnimation(((ParkingNoDeviceViewHolder) holder).thingsActionView);
            });
            // Same sharee override of the third icon as on parking rows with a device.
            if (sfObjectProfile.isSharee()) {
                ((ParkingNoDeviceViewHolder) holder).thingsActionView.setThirdIconText(getActivity().getString(R.string.remove_car_from_sharedlist));
                ((ParkingNoDeviceViewHolder) holder).thingsActionView.setThirdIcon(ContextCompat.getDrawable(getActivity(), R.drawable.icon_remove));
            }
            ((ParkingNoDeviceViewHolder) holder).thingsActionView.setTitle(sfObjectProfile.getObjectName());
            ((ParkingNoDeviceViewHolder) holder).thingsActionView.setOnCloseClickListener(() -> {
                mThingsActionViewList.clear();
                closeAnimation(((ParkingNoDeviceViewHolder) holder).thingsActionView);
                ((ParkingNoDeviceViewHolder) holder).thingsActionView.setVisibility(View.GONE);
            });

            ((ParkingNoDeviceViewHolder) holder).thingsActionView.setOnIconClickListener(new ThingsActionView.OnIconClickListener() {
                @Override
                public void onFirstIconClick() {
                }

                @Override
                public void onDeleteIconClick() {
                    Analytics.trackEventWithSuffixes("click_status", TAG, "car", "delete");
                    if (NetworkUtil.isNetworkAvailable(getActivity())) {
                        // A null device is passed because this row has none. deleteObjectFromDB
                        // then skips the voltage preference and device cleanup, but still removes
                        // the object id from BLEManager and deletes the picture.
                        deleteSfObject(true, null, sfObjectProfile);
                    } else {
                        getActivity().showToast(getActivity().getString(R.string.network_connection_fail));
                    }
                }

                @Override
                public void onEditIconClick() {
                    Analytics.trackEventWithSuffixes("click_status", TAG, "car", "edit");

                    CreateCarActivity.openFromParking(getActivity(), true, sfObjectProfile.getObjectId(), null);
                }

                @Override
                public void onSecondIconClick() {
                    Analytics.trackEventWithSuffixes("click_status", TAG, "car", "openCamera");
                    mSfObjectProfile = sfObjectProfile;
                    openImageIntent();
                }
            });
            holder.itemView.setOnClickListener(v -> {
                Analytics.trackEventWithSuffixes("click_status", TAG, "car", "detail");
                // Opens parking details by object id, since this row has no device model name to
                // pass.
                ParkingDetailsActivity.open(getActivity(), sfObjectProfile.getObjectId());
            });
        }
    }

    public void updateBleDevice(BleDevice device) {

    }

    private int getSignalDrawableRes(SFController.Range range, boolean isParking) {
        // Maps range to a signal icon. OUT_OF_RANGE and any other value get the offline icon, with
        // the parking variant when isParking is true. A null range throws in the switch.
        switch (range) {
            case CLOSE:
                return R.drawable.signal_close;
            case MEDIUM:
                return R.drawable.signal_medium;
            case LONG:
                return R.drawable.signal_long;
            case FAR:
                return R.drawable.signal_far;
            case OUT_OF_RANGE:
                if (isParking) {
                    return R.drawable.icon_off_line_parking;
                } else {
                    return R.drawable.icon_off_line;
                }
            default:
                if (isParking) {
                    return R.drawable.icon_off_line_parking;
                } else {
                    return R.drawable.icon_off_line;
                }
        }
    }

    private int getVoltageBackground(int voltage) {
        // The thresholds come from app config. Low is tested before high, so a voltage that counts
        // as both gets the low background, and anything else gets the neutral one.
        CarVoltageLimitModel voltageLimitModel = AppConfigManager.getInstance().getCarVoltageLimitPromt();
        if (voltageLimitModel.isVoltageLow(voltage)) {
            return R.drawable.low_txt_read_bg;
        } else if (voltageLimitModel.isVoltageHigh(voltage)) {
            return R.drawable.high_txt_orange_bg;
        } else {
            return R.drawable.voltage_txt_bg;
        }
    }

    static class CreateCarViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_picture)
        ImageView bgPicture;

        CreateCarViewHolder(View inflate) {
            super(inflate);
            // ButterKnife.bind fills the @BindView fields by id. The Unbinder it returns is not
            // kept here.
            ButterKnife.bind(this, inflate);
        }
    }

    static class ParkingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_picture)
        ImageView bgPicture;
        @BindView(R.id.iv_share_status)
        ImageView ivShareStatus;
        @BindView(R.id.tv_voltage)
        TextView tvVoltage;
        @BindView(R.id.left_triangle)
        ImageView leftTriangle;

        @BindView(R.id.singnal)
        ImageView signal;
        @BindView(R.id.iv_time)
        ImageView ivTime;
        @BindView(R.id.iv_driving)
        ImageView ivDriving;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.expiry_time)
        TextView expiryTime;
        @BindView(R.id.things_action_view)
        ThingsActionView thingsActionView;

        ParkingViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    static class NoDeviceHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_picture)
        ImageView bgPicture;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tv_track_thing_desc)
        TextView tvTrackThingDesc;
        @BindView(R.id.rl_no_bleobject)
        RelativeLayout rlNoBleobject;

        NoDeviceHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
            // After binding, the inner layout is pinned to the bottom of its parent. The layout
            // params must be a RelativeLayout type for the cast, and they are set again so the
            // added rule takes effect.
            RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) rlNoBleobject.getLayoutParams();
            rl.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            rlNoBleobject.setLayoutParams(rl);
        }
    }

    static class TagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_picture)
        ImageView bgPicture;
        @BindView(R.id.battery_level)
        ImageView batteryLevel;
        @BindView(R.id.iv_share_status)
        ImageView ivShareStatus;
        @BindView(R.id.iv_leash)
        ImageView ivLeash;
        @BindView(R.id.tv_mute_status)
        TextView tvMuteStatus;
        @BindView(R.id.left_triangle)
        ImageView leftTriangle;

        @BindView(R.id.singnal)
        ImageView signal;
        @BindView(R.id.iv_time)
        ImageView ivTime;
        @BindView(R.id.iv_driving)
        ImageView ivDriving;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_location)
        ImageView ivLocation;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.things_action_view)
        ThingsActionView thingsActionView;
        @BindView(R.id.iv_wifi)
        ImageView ivWifi;
        @BindView(R.id.iv_charge)
        ImageView ivCharge;

        @BindView(R.id.rl_location)
        RelativeLayout rlLocation;

        TagViewHolder(View inflate) {
            super(inflate);
            // Binding runs once per holder at creation. The adapter's bind methods only change the
            // content and visibility of these fields.
            ButterKnife.bind(this, inflate);
        }
    }

    static class UntrackableViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_picture)
        ImageView bgPicture;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.location)
        TextView location;
        @BindView(R.id.left_triangle)
        ImageView leftTriangle;

        @BindView(R.id.rl_untrack)
        RelativeLayout rlUntrack;
        @BindView(R.id.things_action_view)
        ThingsActionView thingsActionView;

        public UntrackableViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    static class ParkingNoDeviceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bg_picture)
        ImageView bgPicture;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.iv_share_status)
        ImageView ivShareStatus;
        @BindView(R.id.left_triangle)
        ImageView leftTriangle;
        @BindView(R.id.things_action_view)
        ThingsActionView thingsActionView;
        @BindView(R.id.rl_no_bleobject)
        RelativeLayout rlNoBleobject;

        ParkingNoDeviceViewHolder(View inflate) {
            super(inflate);
            ButterKnife.bind(this, inflate);
        }
    }

    private void reqDeleteObject(boolean isCrossDeleteObject, BleDevice device, SFObjectProfile deleteObj) {
        // Sends the delete request. On success it cleans up locally and posts DeleteDeviceEvent
        // and DelActionSuccessAction. The cross variant calls crossDelete with the object id and a
        // one-element list holding the owner user id; the plain variant calls deleteObject. A
        // false success flag or a thrown error shows the error dialog. The loading indicator shown
        // here is hidden by the error or completion callback.
        getActivity().showLoading();
        if (isCrossDeleteObject) {
            String objectID = deleteObj.getObjectId();
            // The owner id comes from the signed-in account's extended attributes, not from the
            // object being deleted.
            String crossUserID = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
            List<String> userList = new ArrayList<>();
            userList.add(crossUserID);
            Observable<CrossDeleteResponse> observable = HttpHelper.getApiService().crossDelete(ReqParamUtil.getCrossDeleteParam(objectID, userList));
            observable.compose(RxTransformers.applySchedulers())
                    .subscribe(deleteResponse -> {
                        // Both flags have to be true before anything local is removed. If either
                        // is false, only the error dialog appears and the row stays.
                        if (deleteResponse.success()) {
                            if (deleteResponse.unShareSuccess()) {
                                deleteObjectFromDB(deleteObj, device);
                                EventBus.getDefault().post(new DeleteDeviceEvent());
                                EventBus.getDefault().post(new DelActionSuccessAction());
                            } else {
                                showErrorDialog(deleteResponse.getErrorMsg());
                            }
                        } else {
                            showErrorDialog(deleteResponse.getErrorMsg());
                        }

                    }, throwable -> {
                        getActivity().hideLoading();
                        showErrorDialog(throwable.toString());
                    }, () -> {
                        getActivity().hideLoading();
                    });
        } else {
            // Once the server confirms the delete, the device is disconnected if present and the
            // response is held for 3000 ms before the handler below sees it.
            Observable<DeleteResponse> observable = HttpHelper.getApiService().deleteObject(ReqParamUtil.getDeleteParam(deleteObj.getObjectId())).map(deleteResponse -> {
                // Failed responses skip the disconnect and wait and go straight to the subscriber,
                // which shows the error. An interrupt ends the wait early but the response is
                // still passed on.
                if (!deleteResponse.success() || !deleteResponse.deleteSuccess()) {
                    return deleteResponse;
                }
                try {
                    if (device != null) {
                        device.disconnect();
                    }
                    Thread.sleep(3000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return deleteResponse;
            });
            observable.compose(RxTransformers.applySchedulers())
                    .subscribe(deleteResponse -> {
                        // Local cleanup and the events run only when both success() and
                        // deleteSuccess() are true.
                        if (deleteResponse.success()) {
                            if (deleteResponse.deleteSuccess()) {
                                deleteObjectFromDB(deleteObj, device);
                                EventBus.getDefault().post(new DeleteDeviceEvent());
                                EventBus.getDefault().post(new DelActionSuccessAction());
                            } else {
                                showErrorDialog(deleteResponse.getErrorMsg());
                            }
                        } else {
                            showErrorDialog(deleteResponse.getErrorMsg());
                        }

                    }, throwable -> {
                        getActivity().hideLoading();
                        showErrorDialog(throwable.toString());
                    }, () -> {
                        getActivity().hideLoading();
                    });
        }
    }

    public void deleteSfObject(boolean isCrossDeleteObject, BleDevice device, SFObjectProfile deleteObj) {
        // Asks for confirmation, then deletes. The message is picked in three cases: a sharee gets
        // the share-removal text with the object name and the first listed owner (empty if there
        // is none). Otherwise, with the debug_enable_drive preference on and the cross flag set, a
        // fixed parking text is used. In every other case the plain delete text names the object.
        boolean isCar = deleteObj.isSharee();
        String ownerName = "";
        List<AccountListBean> ownerList = deleteObj.getOwner_account_list();
        if (ownerList != null && ownerList.size() > 0) {
            ownerName = ownerList.get(0).getName();
        }
        boolean isDebugEnabled = PreferenceHelper.getInstance(getActivity()).getBoolean("debug_enable_drive", false);
        String msg = isCar ?
                getActivity().getString(R.string.delete_share_car_detail, deleteObj.getObjectName(), ownerName) :
                isDebugEnabled && isCrossDeleteObject ? getActivity().getString(R.string.delete_car_detail_parking) :
                        getActivity().getString(R.string.delete_car_detail, deleteObj.getObjectName());
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).setTitle(R.string.delete_object)
                .setMessage(msg)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // The sharee flag, not the caller's isCrossDeleteObject, is passed as the
                    // cross-delete argument. Sharees therefore go through crossDelete and everyone
                    // else through deleteObject.
                    reqDeleteObject(isCar, device, deleteObj);
                })
                .setNegativeButton(R.string.cancel, null)
                .create();
        alertDialog.show();
        // Button colors are set after show, because the dialog's buttons are created only once it
        // is shown.
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
    }

    private void showErrorDialog(final String message) {
        // Logs the message, then offers to send the log. The positive button mails the message
        // under the subject "delete object", and the negative button only closes the dialog.
        Logger.error(TAG, "delete object failed in ThingListAdapter error msg : " + message);

        DialogHelper.showConfirmDialog(getActivity(), R.string.error_device_add_interrupted, R.string.send_log, new DialogHelper.DialogClickListener() {
            @Override
            public void onPositiveButtonClick() {
                FinderUtils.sendLogEmail(getActivity(), message, "delete object");
            }

            @Override
            public void onNegativeButtonClick() {

            }
        });
    }

    private void deleteObjectFromDB(SFObjectProfile deleteObj, BleDevice device) {
        // The key is the prefix plus the object id, and it must match the key used where the mute
        // date is written. A null device fails instanceof and skips this.
        if (device instanceof ParkingDevice && ((BleParkingController) device.getController()).hasVoltageFeature()) {
            PreferenceHelper.getInstance(getActivity()).remove("mute_voltage_unhealthy_notification_until_date_" + deleteObj.getObjectId());
        }

        // Stops the phone ringing no matter which device started it.
        SFApplication.phoneRinging.stopRing();
        // The picture name is read before the device cleanup and the BLEManager removal, and the
        // file is deleted last only if the name is non-empty.
        String picName = deleteObj.getPictureNameUUID();
        if (device != null) {
            device.cleanup("ThingListAdapter--deleteObjectFromDB");
        }
        // The object id is removed from BLEManager even when there is no device object.
        BLEManager.Companion.getInstance().deleteDevice(deleteObj.getObjectId());
        if (!TextUtils.isEmpty(picName)) {
            ImageFileHandler2.deleteImageFile(getActivity(), picName);
        }

    }

    private void updateExpiryTime(long time, TextView expiryTextView) {
        // Formats the time left until expiry. For example, 2 h 30 min ahead gives 9000 s, so
        // minutes is 150, day 0, hours 2, minutes 30, and the day-hour string is formatted with 2
        // and 30. Three full days ahead gives "3" plus the day suffix, and exactly one full day
        // gives "1" plus the yesterday string. A time of 0 or less hides the text but still sets
        // the no-limit text and color.
        if (time > 0) {
            expiryTextView.setVisibility(View.VISIBLE);
            Date expiredTime = new Date(time);
            // The division truncates toward zero. A time up to 999 ms in the past gives 0 seconds
            // and is still treated as not expired.
            long timeDifference = (expiredTime.getTime() - System.currentTimeMillis()) / 1000;
            // When diff is less than 0, that means it has been expired.
            if (timeDifference >= 0) {
                long minutes = timeDifference / 60;
                long day = minutes / (60 * 24);
                long hours = (minutes / 60) % 24;
                minutes = minutes % 60;
                if (day > 0) {
                    expiryTextView.setText((day > 1) ? (day + SFApplication.getInstance().getString(R.string.expired_time_day)) : ("1" + SFApplication.getInstance().getString(R.string.yesterday)));
                } else {
                    expiryTextView.setText(SFApplication.getInstance().getString(R.string.expired_time_day_hour, hours, minutes));
                }

                // Text turns to the warning color inside the about-to-expire window, and to the
                // normal color otherwise, so a recycled view does not keep the warning.
                if (isAboutToExpire(time)) {
                    expiryTextView.setTextColor(Color.parseColor("#ff7f00"));
                } else {
                    expiryTextView.setTextColor(Color.parseColor("#ffffff"));
                }
            } else {
                expiryTextView.setText(SFApplication.getInstance().getResources().getString(R.string.expired));
                expiryTextView.setTextColor(Color.parseColor("#ff0000"));
            }
        } else {
            expiryTextView.setText(SFApplication.getInstance().getString(R.string.no_limit));
            expiryTextView.setTextColor(Color.parseColor("#555555"));
            expiryTextView.setVisibility(View.INVISIBLE);
        }
    }

    public boolean isAboutToExpire(long time) {
        // True only when expiry is strictly in the future and no more than the preference window
        // away (10 minutes by default, so 600000 ms). For example, 5 minutes left gives true, and
        // 0 or a negative difference gives false. A time of 0 means no expiry.
        if (time == 0) return false;
        long currentTime = System.currentTimeMillis();
        long diff = time - currentTime;
        PreferenceHelper preference = PreferenceHelper.getInstance(DataModel.getInstance().getContext());
        int minutes = preference.getInt("about_to_expire_interval_in_mins", 10);
        long aboutToExpireTime = TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES);

        return (diff > 0) && (diff <= aboutToExpireTime);
    }

    public int getIndexByObjectId(String objectId) {
        // Returns the first row whose device model name equals objectId, ignoring case. Rows
        // without a device never match, and -1 means no match or an empty id or list.
        if (TextUtils.isEmpty(objectId) || mItems == null || mItems.size() == 0) {
            return -1;
        }

        for (int i = 0; i < mItems.size(); i++) {
            BleDevice device = mItems.get(i).getBleDevice();
            if (device != null && objectId.equalsIgnoreCase(device.getModelName())) {
                return i;
            }
        }
        return -1;
    }

    private void closeAnimation(View llSecond) {
        // Slides the view down by its layout-param height over 300 ms. The animation does not keep
        // its end state, so callers hide the view themselves. The layout needs a fixed height,
        // because wrap or match constants are negative and give a very small slide.
        int h = llSecond.getLayoutParams().height;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, h);
        translateAnimation.setDuration(300);
        llSecond.startAnimation(translateAnimation);
    }

    private void openAnimation(View llSecond) {
        // The reverse of closeAnimation: the view starts one layout height down and moves up to
        // its place in 300 ms.
        int h = llSecond.getLayoutParams().height;
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, h, 0);
        translateAnimation.setDuration(300);
        llSecond.startAnimation(translateAnimation);
    }

    private void openImageIntent() {
        // Launches the image chooser with request code 1001. The returned map supplies the capture
        // URI and the random file name that onActivityResult uses later.
        Map<String, String> imageUriWithRandomName = ImageIntentUtil.chooseImageWithInfo(getActivity(), 1001);
        mImageUri = Uri.parse(imageUriWithRandomName.get("imageUri"));
        mRandomPicName = imageUriWithRandomName.get("randomPicName");
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The host activity must forward its results here. Only an OK result with code 1001 is
        // handled; the rest are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 1001) {
            // A pick counts as a camera capture when there is no intent, no data URI, or the
            // action is ACTION_IMAGE_CAPTURE. Otherwise the data URI points to a gallery image.
            boolean fromCamera = (data == null || data.getData() == null) || (data.getAction() != null && data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE));
            final Uri uri = fromCamera ? mImageUri : data.getData();
            if (!fromCamera)//change input stream to bitmap
            {
                // The profile and name are copied into finals so the main-thread callback updates
                // the row that started this pick even if the fields change meanwhile.
                final SFObjectProfile profile = mSfObjectProfile;
                final String picName = mRandomPicName;
                Observable.<Boolean>create(subscriber -> {
                    InputStream is = null;
                    try {
                        is = getActivity().getContentResolver().openInputStream(uri);
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // RGB_565 uses 2 bytes per pixel instead of 4 for ARGB_8888, which halves
                        // the memory of the decoded bitmap.
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        mImageBitmap = BitmapFactory.decodeStream(is, null, options);
                        int exifOrientation = ImageUtils.readExifOrientation(uri, getActivity());

                        // Rotates by the EXIF orientation so the saved JPEG is upright. The result
                        // is saved as a JPEG under the pictures directory with the random file
                        // name.
                        mRightOrientationBitmap = ImageUtils.rotateBitmap(mImageBitmap, exifOrientation);
                        Boolean saved = FinderUtils.saveBitmapAsJpeg(mRightOrientationBitmap, ImageFileHandler2.getPicturesDir(getActivity()) + File.separator + mRandomPicName);
                        subscriber.onNext(saved);
                    } catch (IOException e) {
                        subscriber.onError(e);
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                subscriber.onError(e);
                            }
                        }
                    }

                }).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(isSuccess -> {
                            // Only a save that returns true updates the profile and recycles both
                            // bitmaps. A false result changes nothing, and an error is only
                            // logged.
                            if (isSuccess) {
                                profile.setParkingPictureNameUUID(picName);
                                DataModel.getInstance().getSfObjectHelper().updateSfObject(profile);
                                if (!mImageBitmap.isRecycled()) {
                                    mImageBitmap.recycle();
                                }
                                if (!mRightOrientationBitmap.isRecycled()) {
                                    mRightOrientationBitmap.recycle();
                                }
                                System.gc();
                            }
                        }, throwable -> {
                            Log.e("ParkingDetailsActivity", throwable.toString());
                        });
            }
            // Camera picks are already on disk, so the profile is updated right away. Gallery
            // picks update it once the save succeeds.
            if (fromCamera) {
                mSfObjectProfile.setParkingPictureNameUUID(mRandomPicName);
                DataModel.getInstance().getSfObjectHelper().updateSfObject(mSfObjectProfile);
            }
        }
    }

}
