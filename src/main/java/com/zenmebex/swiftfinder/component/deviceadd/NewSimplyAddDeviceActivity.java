/*
 * Runs the add-a-device screen: it scans for nearby Bluetooth devices of one chosen kind, lists
 * them, and acts on the one the user taps. Control starts in onResume, which checks that Bluetooth
 * is on and then runs checkLocationPermission. That method calls scan() once the needed
 * permissions are present. scan() registers a NearbyDeviceFilter with BLEManager, whose discovery
 * callback filters the devices by local name, fills the list, asks the server about ownership, and
 * on the first non-empty result shrinks the activation panel away. A tap opens a dialog, a car
 * flow, or a direct connect; a direct connect finishes when ConnectDeviceSuccessEvent arrives. The
 * screen's state lives in shared fields: mDeviceType, mDiscoveredBLEDevice, and the flags
 * checkOwner, hasAnimation, isConnecting and mAddedDevice.
 */
package com.zenmebex.swiftfinder.component.deviceadd;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.CarInfo;
import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.UpdateCarEvent;
import com.zenmebex.base_model.response.BleAffiliationResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.SFObjectActionManager;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.WirelessChargerDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.ble.factory.DeviceFactory;
import com.zenmebex.bus_ble.event.ConnectDeviceSuccessEvent;
import com.zenmebex.swiftfinder.AddWirelessChargerIntroductionActivity;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.CreateCarActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.newdiscovery.HelpActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditTagActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditWirelessChargerActivity;
import com.zenmebex.swiftfinder.flutter.activity.tracki.HelpGuideActivity;
import com.zenmebex.swiftfinder.flutter.fragment.SmartPhoneChargeConnWifiFragment;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.DialogHelper;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NaHelper;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.ToastUtil;

import event.AddDeviceEvent;

import app.ble.NearbyDeviceFilter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The TYPE_* ints are the values carried by EXTRA_SCAN_TYPE; the other string constants are intent
 * extra keys set by the static open methods at the end of the class.
 */
public class NewSimplyAddDeviceActivity extends MyBaseActivity {
    private static final String TAG = "NewSimplyAddDeviceActivity";
    /**
     * Read into the objectId field in initView; only openFromCarNoDevice sets it, and a non-empty
     * value sends a tapped car device to updateCar instead of returning it as a result.
     */
    public static final String OBJECT_ID = "object_id";
    /**
     * When this list is present and non-empty, scan() filters by these types and ignores the
     * object type derived from EXTRA_SCAN_TYPE.
     */
    public static final String EXTRA_PARTNER_TYPES = "extra_partner_types";
    /**
     * Absent means TYPE_TAG, because every read of this extra defaults to 0.
     */
    public static final String EXTRA_SCAN_TYPE = "extra_scan_type";
    public static final String TO_MAIN_ACTIVITY = "to_main_activity";
    /**
     * Set only by openFromCarNoDeviceForResult; it is read only in the tap handler's ownerStatus 0
     * car branch, where it identifies the car to attach.
     */
    public static final String UPDATE_OBJECT_ID = "update_object_id";
    /**
     * When true, leaving the screen through the nav bar or back key reopens
     * AddWirelessChargerIntroductionActivity instead of going through cancel().
     */
    public static final String FROM_WIRELESS_CHARGER_INTRODUCTION =
            "from_wireless_charger_introduction";

    public static final String FROM_CREATE_CAR = "from_create_car";
    /**
     * The numbering matters: initActivateUI treats every value other than 0, 4 and 5 as a
     * three-line instruction screen, and getObjectType maps 1 to 3 to "bp" and the rest to "be".
     */
    public static final int TYPE_TAG = 0;
    public static final int TYPE_CAR_CHARGER = 1;
    public static final int TYPE_WIRELESS_CAR_CHARGER = 2;
    public static final int TYPE_WIRELESS_CAR_CHARGER_SCC101 = 3;
    public static final int TYPE_SMART_HELMET = 4;
    public static final int TYPE_SMART_PHONE_CHARGE = 5;
    /**
     * Views injected by ButterKnife from the layout returned by getContentView; they are usable
     * only after binding, so the methods below touch them only from initView onward.
     */
    @BindView(R.id.btn_not_working)
    TextView btnNotWorking;
    @BindView(R.id.rl_activate)
    RelativeLayout rlActivate;
    @BindView(R.id.iv_activate_device)
    ImageView ivActivateDevice;
    @BindView(R.id.iv_gif)
    GifImageView ivGif;
    @BindView(R.id.tv_not_working)
    TextView tvNotWorking;
    @BindView(R.id.fl_scan)
    RelativeLayout flScan;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.image_discovering)
    ImageView mImageDiscovering;
    @BindView(R.id.img_device)
    ImageView mDeviceImage;
    @BindView(R.id.tv_device_name)
    TextView mDeviceName;
    @BindView(R.id.tv_discover_status)
    TextView mTextDiscoverStatus;
    @BindView(R.id.scan_progress)
    ProgressBar mScanProgress;
    @BindView(R.id.scan_status)
    TextView mScanStatus;
    @BindView(R.id.tv_first)
    TextView tvFirst;
    @BindView(R.id.tv_second)
    TextView tvSecond;
    @BindView(R.id.tv_third)
    TextView tvThird;
    /**
     * Step indicator shown only for TYPE_SMART_PHONE_CHARGE; the enabled state of tvPowerOn,
     * tvConnDevice and tvConnWifi marks the current step, and it is advanced in refreshScanResult
     * and onConnectSuccessEvent.
     */
    @BindView(R.id.conn_tip)
    ConstraintLayout connTip;
    @BindView(R.id.iv_conn_device)
    ImageView ivConnDevice;
    @BindView(R.id.iv_power_on)
    ImageView ivPowerOn;
    @BindView(R.id.iv_device)
    ImageView ivDevice;
    @BindView(R.id.tv_power_on)
    TextView tvPowerOn;
    @BindView(R.id.tv_conn_device)
    TextView tvConnDevice;
    @BindView(R.id.tv_conn_wifi)
    TextView tvConnWifi;
    @BindView(R.id.view_1)
    View lineToConnDevice;
    @BindView(R.id.view_2)
    View lineToConnWifi;
    private DefaultNavigationBar navigationBar;
    /**
     * Recreated on every scan() call; it is added as a BLEManager observer in scan() and removed
     * in onPause, so it gets discovery results only while the screen is resumed.
     */
    private NearbyDeviceFilter mBLEDeviceSimpleDiscoverer;
    private NearbyDeviceListAdapter mAdapter;
    /**
     * Set only when the user taps a non-car device whose owner status is not 0; while it is null,
     * cancel, onDestroy and the connect event handler do nothing with a device.
     */
    private BleDevice mDiscoveredBLEDevice;
    /**
     * Stays null for TYPE_SMART_PHONE_CHARGE and when a GIF fails to load, which is why
     * refreshScanResult and onDestroy test it before stop().
     */
    private GifDrawable mGifDrawable;

    /**
     * Read from EXTRA_SCAN_TYPE in both initTitle and initActivateUI with the same default of 0,
     * so both readings agree.
     */
    private int mDeviceType;
    private boolean fromCreateCar;
    private boolean fromWirelessChargerIntroduction = false;
    private boolean toMainActivity;
    private String objectId;
    /**
     * Makes connecting() run its UI switch only once per connection attempt; onConnectSuccessEvent
     * clears it on every event it receives.
     */
    private boolean isConnecting;
    /**
     * Once true, later connect events for the same device are ignored, so the success path or the
     * Wi-Fi fragment runs at most once.
     */
    private boolean mAddedDevice = false;
    private boolean isFirstDiscover = true;

    /**
     * Tap counter for the not-working links; it is never reset, so it counts every tap for the
     * life of this activity instance.
     */
    int count = 0;
    /**
     * No callbacks are posted to this handler in this class; onPause still clears whatever is
     * queued on it.
     */
    private Handler mHandler = new Handler();
    /**
     * True until the first list tap. After that, discovery no longer asks the server, so owner
     * status stays at the last fetched value.
     */
    private boolean checkOwner=true;
    /**
     * Makes sure refreshScanResult (the panel shrink) runs once, on the first non-empty filtered
     * result.
     */
    private boolean hasAnimation=false;
    /**
     * Holds the looping text animation so onDestroy can stop it; each set restarts itself from
     * onAnimationEnd, so it is needed to end the loop.
     */
    private AnimatorSet mTextAnimatorSet;

    /**
     * Of the listener's callbacks, only onDiscoverySucceeded does any work here.
     */
    private NearbyDeviceFilter.DiscoveryListener bleDeviceSimpleDiscovererCallback =
            new NearbyDeviceFilter.DiscoveryListener() {
                @Override
                public void onScanStarted() {

                }

                @Override
                public void onScanStoped() {

                }

                @Override
                public void onScanCanceled() {

                }

                @Override
                public void onDiscoverySucceeded(NearbyBluetoothModel device) {
                    // Takes the filter's whole current list instead of the single device passed
                    // in, so every callback rebuilds the adapter contents from all devices found
                    // so far.
                    List<NearbyBluetoothModel> disList = mBLEDeviceSimpleDiscoverer.getDevices();
                    List<NearbyBluetoothModel> deviceList;
                    // Name split: in phone-charger mode only devices named "Sfs_Wireless_Charger"
                    // (any case) stay; in every other mode those devices are dropped. For example,
                    // a charger plus two tags yields one entry in charger mode and two entries
                    // otherwise.
                    if (mDeviceType == TYPE_SMART_PHONE_CHARGE) {
                        deviceList = new ArrayList<>();
                        for (NearbyBluetoothModel model : disList) {
                            if (model.getLocalName().equalsIgnoreCase("Sfs_Wireless_Charger")) {
                                deviceList.add(model);
                            }
                        }
                        // An empty filtered result returns early, so the adapter keeps its
                        // previous list and the activation panel stays up until a matching device
                        // appears.
                        if( deviceList.size() == 0 ){
                            return;
                        }
                    } else {
                        deviceList = new ArrayList<NearbyBluetoothModel>();
                        // SmartPhoneCharger不会在非手机充电的版本中出现
                        for (NearbyBluetoothModel mm : disList) {
                            if (!mm.getLocalName().equalsIgnoreCase("Sfs_Wireless_Charger")) {
                                deviceList.add(mm);
                            }
                        }
                        if( deviceList.size() == 0 ){
                            return;
                        }
                    }
                    mAdapter.setDeviceList(deviceList);
                    // The ownership lookup receives the same model objects just handed to the
                    // adapter, so it writes owner status into the objects the list holds.
                    if (checkOwner) {
                        checkOwner(deviceList);
                    }

                    if (isFirstDiscover) {
                        isFirstDiscover = false;
                    }
                    // The first non-empty result switches the screen from the activation
                    // instructions to the device list; later results only refresh the list.
                    if (!hasAnimation) {
                        hasAnimation=true;
                        refreshScanResult();
                    }
                }
            };
    /**
     * Time in milliseconds of the last ownership request, or of the last successful reply;
     * checkOwner uses it as a 3-second throttle.
     */
    private long lastSuccessTime = 0;

    /**
     * Sends every listed MAC address to bleAffiliation at most once per 3 seconds. With calls at
     * t=0, t=1500 and t=3200 ms, the first and third send and the second returns at once. A
     * successful reply resets the window to the reply time. Models absent from the reply keep
     * their current status. Errors are only printed and change no state.
     */
    private void checkOwner(List<NearbyBluetoothModel> deviceList) {
        if (System.currentTimeMillis() - lastSuccessTime < 3000) {
            return;
        }
        lastSuccessTime = System.currentTimeMillis();
        List<String> addrs = new ArrayList<>();
        for (NearbyBluetoothModel model : deviceList) {
            addrs.add(model.getAddress());
        }
        // The request runs on the io scheduler and the reply is handled on the main thread, so the
        // model updates happen on the same thread as the list callbacks.
        HttpHelper.getApiService().bleAffiliation(ReqParamUtil.getBleAffiliationParam(addrs)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.success()) {
                        for (NearbyBluetoothModel model : deviceList) {
                            for (BleAffiliationResponse.BleAffiliationModel objectModel : response.getSf_obj_list()) {
                                // Pairs reply entries with models by exact MAC string equality, in
                                // a nested loop over both lists; an address written in a different
                                // case or format would not match.
                                if (objectModel.getMac_addr().equals(model.getAddress())) {
                                    model.setOwnerStatus(objectModel.getAttachable());
                                    // The account is stored only when attachable is 0; the tap
                                    // handler passes it to the dialog for devices with that
                                    // status.
                                    if (objectModel.getAttachable() == 0) {
                                        model.setAccount(objectModel.getAccount());
                                    }
                                }
                            }
                        }
                        lastSuccessTime = System.currentTimeMillis();
                    }
                }, Throwable::printStackTrace);
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_simply_add_device_new;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        mDeviceType = getIntent().getIntExtra(EXTRA_SCAN_TYPE, TYPE_TAG);
        if (mDeviceType == TYPE_SMART_PHONE_CHARGE) {
            navigationBar = new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                    .setTitle(getResources().getString(R.string.chargeme_add_charger_title))
                    .setLeftClickListener(view -> {
                        if (fromWirelessChargerIntroduction) {
                            AddWirelessChargerIntroductionActivity.Companion.start(NewSimplyAddDeviceActivity.this);
                            finish();
                        } else {
                            cancel("SimplyAddDeviceActivity--onBackPressed");
                        }
                    }).create();
        } else {
            navigationBar = new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                    .setTitle(getString(R.string.sf_common_add_button_text))
                    .setLeftClickListener(view -> {
                        cancel("SimplyAddDeviceActivity--initTitle");
                    }).create();
        }
    }

    @Override
    protected void initView() {
        View view = findViewById(R.id.activity);
        if (view != null) {
            ViewCompat.setOnApplyWindowInsetsListener(view, (target, insets) -> {
                Insets insetsCompat = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // Only the bottom padding changes; the view keeps its left, top and right padding,
                // and the insets are returned unconsumed.
                target.setPadding(target.getPaddingLeft(), target.getPaddingTop(), target.getPaddingRight(), insetsCompat.bottom);
                return insets;
            });
        }
        initActivateUI();
        fromCreateCar = getIntent().getBooleanExtra(FROM_CREATE_CAR, false);
        toMainActivity = getIntent().getBooleanExtra(TO_MAIN_ACTIVITY, false);
        fromWirelessChargerIntroduction = getIntent().getBooleanExtra(FROM_WIRELESS_CHARGER_INTRODUCTION, false);
        objectId = getIntent().getStringExtra(OBJECT_ID);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new NearbyDeviceListAdapter(this);
        recyclerView.setAdapter(mAdapter);
        // Three paths for a tapped device: owner status 0 opens a dialog; a "bp" device goes
        // through one of the car flows; any other device is connected directly from this screen.
        mAdapter.setOnDeviceItemClickListener(model -> {
            if (model != null) {
                // Freezes owner status for the rest of this screen, because discovery stops
                // calling checkOwner once this is false.
                checkOwner=false;
                // Picks the dialog type: 1 for a non-car device, 2 for a car device with a known
                // target object, and 3 for a car device with no target, which gets a placeholder
                // car profile.
                if (model.getOwnerStatus() == 0) {
                    // old device
                    DeviceFactory factory = DeviceFactory.getFactory(model.getLocalName());
                    // A local name with no factory means the tap does nothing.
                    if (factory != null) {
                        BleDevice bleDevice = factory.createDevice(model);
                        SFObjectProfile objectProfile = bleDevice.getController().getObjectProfile();
                        objectProfile.setPictureNameUUID(model.getTrackingDeviceType().getPictureName());
                        int addObjectType = 1;
                        if (TextUtils.equals(bleDevice.getUniqueId(), "bp")) {
                            addObjectType = 2;
                            // This local variable shadows the objectId field, which is why the
                            // branch above uses this.objectId; the field comes from OBJECT_ID and
                            // this one from UPDATE_OBJECT_ID.
                            String objectId = getIntent().getStringExtra(UPDATE_OBJECT_ID);
                            if (fromCreateCar && !TextUtils.isEmpty(this.objectId)) {
                                // Replaces the factory's profile with a bare one that carries only
                                // the target id, the address and a single DeviceModel.
                                objectProfile = new SFObjectProfile();
                                objectProfile.setExtendedAttributes(new ExtendedAttributesModel());
                                objectProfile.setObjectId(this.objectId);
                                objectProfile.setAddress(model.getAddress());
                                ArrayList<DeviceModel> deviceModels = new ArrayList<>();
                                deviceModels.add(new DeviceModel(model.getLocalName(), model.getAddress()));
                                objectProfile.setDeviceInfoList(deviceModels);
                            } else if (fromCreateCar && !TextUtils.isEmpty(objectId)) {
                                objectProfile = new SFObjectProfile();
                                objectProfile.setExtendedAttributes(new ExtendedAttributesModel());
                                objectProfile.setObjectId(objectId);
                                objectProfile.setAddress(model.getAddress());
                                ArrayList<DeviceModel> deviceModels = new ArrayList<>();
                                deviceModels.add(new DeviceModel(model.getLocalName(), model.getAddress()));
                                objectProfile.setDeviceInfoList(deviceModels);
                            } else {
                                // With no target id, the factory profile is kept but renamed and
                                // re-pictured as a car placeholder, and the dialog switches to
                                // type 3.
                                objectProfile.setObjectName(getString(R.string.sf_car_address));
                                objectProfile.setPictureNameUUID("car_placeholder.png");
                                addObjectType = 3;
                            }

                        }

                        showUnbindObjectDialog(addObjectType, model.getTrackingDeviceType().getLocalNames(), objectProfile, model.getAccount());
                    }
                } else {
                    // A null device from BLEManager means the tap is ignored.
                    BleDevice bleDevice = BLEManager.Companion.getInstance().createDevice(model);
                    if (bleDevice != null) {
                        if (TextUtils.equals(bleDevice.getUniqueId(), "bp")) {
                            // From car creation: with a target id, the device is bound to that car
                            // through updateCar; without one, the model is returned to the caller
                            // under "extra_nearby_address" and the screen closes.
                            if (fromCreateCar) {
                                if (!TextUtils.isEmpty(objectId)) {
                                    Analytics.trackEventWithSuffixes("click_status", TAG,
                                            "car", "update");
                                    updateCar(objectId, model);
                                } else {
                                    Analytics.trackEventWithSuffixes("click_status", TAG,
                                            "car", "chooseParking");
                                    Intent intent = new Intent();
                                    intent.putExtra("extra_nearby_address", model);
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                boolean hasCar = false;
                                // Iterates over a copy, so the stored object list is not walked
                                // directly while the check runs.
                                List<SFObjectProfile> sfObjects = new ArrayList<>(DataModel.getInstance().getSfObjectHelper()
                                        .getSfObjects());
                                for (SFObjectProfile object : sfObjects) {
                                    // A car counts as existing when any stored object id starts
                                    // with "bp". With none, a new car is created from this model;
                                    // otherwise the user picks from the car list. Both paths then
                                    // close this screen.
                                    if (object.getObjectId().startsWith("bp")) {
                                        hasCar = true;
                                        break;
                                    }
                                }
                                if (!hasCar) {
                                    Analytics.trackEventWithSuffixes("click_status", TAG,
                                            "car", "choose");
                                    CreateCarActivity.open(NewSimplyAddDeviceActivity.this, false, null, model);
                                } else {
                                    Analytics.trackEventWithSuffixes("click_status", TAG,
                                            "car", "create");
                                    CarListChooseActivity.open(getContext(), model);
                                }
                                finish();
                            }
                        } else {
                            Analytics.trackEventWithSuffixes("click_status", TAG,
                                    "thing", "create");
                            // Non-car devices are paired here. The device is kept, the list is
                            // hidden, connect() is started, and the pairing UI is shown; the
                            // result arrives later as a ConnectDeviceSuccessEvent.
                            mDiscoveredBLEDevice = bleDevice;
                            recyclerView.setVisibility(View.GONE);
                            mDiscoveredBLEDevice.connect();
                            // When called on the UI thread, runOnUiThread runs the lambda
                            // immediately instead of posting it.
                            runOnUiThread(() -> connecting());
                        }
                    }
                }
            }
        });
        ((AnimationDrawable) mImageDiscovering.getDrawable()).start();
    }

    /**
     * Animates the view's "textColor" property from color[0] to color[1] over 500 ms. Only the
     * first two values are used, and fewer than two throws ArrayIndexOutOfBoundsException.
     */
    private ObjectAnimator getObjectAnimator(TextView tvDrawable, int... color) {

        ObjectAnimator animator = ObjectAnimator.ofInt(tvDrawable, "textColor",
                color[0], color[1]).setDuration(500);
        // 按ARGB颜色插值
        animator.setEvaluator(new ArgbEvaluator());
        return animator;
    }

    /**
     * Chooses the instruction texts and the GIF or image for the scan type. Tag, helmet and
     * phone-charger screens get the two-line loop from startAnimator; every other value gets the
     * three-line loop built below. A type value outside the listed branches sets no text but still
     * gets the three-line loop.
     */
    private void initActivateUI() {
        mDeviceType = getIntent().getIntExtra(EXTRA_SCAN_TYPE, 0);
        AnimationDrawable animationDrawable = (AnimationDrawable) ivActivateDevice.getDrawable();
        animationDrawable.start();

        // Paint.setFlags replaces the whole flag set, so the underline flag becomes the paint's
        // only flag.
        tvNotWorking.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        if (mDeviceType == TYPE_TAG) {
            tvFirst.setText(R.string.chargeme_add_tag_first);
            tvSecond.setText(R.string.chargeme_add_tag_second);
            // A GIF that fails to load is only printed; mGifDrawable then stays null and the image
            // view keeps its layout drawable.
            try {
                mGifDrawable = new GifDrawable(getResources(), R.drawable.ic_activate_device_gif);
                ivGif.setImageDrawable(mGifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            startAnimator();
        } else if (mDeviceType == TYPE_SMART_HELMET) {
            tvFirst.setText(R.string.add_smart_helmet_first);
            tvSecond.setText(R.string.add_smart_helmet_second);
            try {
                mGifDrawable = new GifDrawable(getResources(), R.drawable.helmet_add);
                ivGif.setImageDrawable(mGifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
            startAnimator();
        } else if (mDeviceType == TYPE_SMART_PHONE_CHARGE) {
            connTip.setVisibility(View.VISIBLE);
            tvFirst.setText(getResources().getString(R.string.chargeme_add_charger_first));
            tvSecond.setText(getResources().getString(R.string.chargeme_add_charger_second));

            try {
                // Phone chargers show a static image in place of the GIF view, so mGifDrawable is
                // never set in this mode.
                ivGif.setVisibility(View.GONE);
                ivDevice.setVisibility(View.VISIBLE);
                ivDevice.setImageResource(R.drawable.sfw_phone_charger);
            } catch (Exception e) {
                e.printStackTrace();
            }
            startAnimator();
        } else if (mDeviceType == TYPE_CAR_CHARGER) {
            tvFirst.setText(R.string.add_car_charger_first);
            tvSecond.setText(R.string.add_car_charger_second);
            tvThird.setVisibility(View.VISIBLE);
            tvThird.setText(R.string.add_car_charger_finish);
            try {
                mGifDrawable = new GifDrawable(getResources(), R.drawable.car_charger_add);
                ivGif.setImageDrawable(mGifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if(mDeviceType == TYPE_WIRELESS_CAR_CHARGER) {
            tvFirst.setText(R.string.add_wireless_car_charger_first);
            tvSecond.setText(R.string.add_car_charger_second);
            tvThird.setVisibility(View.VISIBLE);
            tvThird.setText(R.string.add_wireless_car_charger_finish);
            try {
                mGifDrawable = new GifDrawable(getResources(), R.drawable.wireless_car_charger_add);
                ivGif.setImageDrawable(mGifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if(mDeviceType == TYPE_WIRELESS_CAR_CHARGER_SCC101) {
            tvFirst.setText(R.string.add_wireless_car_charger_first);
            tvSecond.setText(R.string.add_car_charger_second);
            tvThird.setVisibility(View.VISIBLE);
            tvThird.setText(R.string.add_wireless_car_charger_finish);
            try {
                mGifDrawable = new GifDrawable(getResources(), R.drawable.charging_base_help);
                ivGif.setImageDrawable(mGifDrawable);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (mDeviceType != TYPE_TAG
            && mDeviceType != TYPE_SMART_HELMET
            && mDeviceType != TYPE_SMART_PHONE_CHARGE ) {
            AnimatorSet animatorSet = new AnimatorSet();
            mTextAnimatorSet = animatorSet;
            // Duration on an AnimatorSet applies to each child, replacing their 500 ms. With six
            // chained children, one pass lasts 6 × 1200 = 7200 ms.
            animatorSet.setDuration(1200);


            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // Restarting from onAnimationEnd makes the sequence loop; onDestroy
                    // cancels it.
                    animatorSet.start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // Each line in turn fades from light grey to dark and back, which highlights the steps
            // one after another.
            ObjectAnimator animator1 = getObjectAnimator(tvFirst,
                    0xFFC4C4C4,
                    0xFF38384A);
            ObjectAnimator animator2 = getObjectAnimator(tvFirst,
                    0xFF38384A,
                    0xFFC4C4C4);
            ObjectAnimator animator4 = getObjectAnimator(tvSecond,
                    0xFFC4C4C4,
                    0xFF38384A);
            ObjectAnimator animator5 = getObjectAnimator(tvSecond,
                    0xFF38384A,
                    0xFFC4C4C4);
            ObjectAnimator animator7 = getObjectAnimator(tvThird,
                    0xFFC4C4C4,
                    0xFF38384A);
            ObjectAnimator animator8 = getObjectAnimator(tvThird,
                    0xFF38384A,
                    0xFFC4C4C4);

            // The before() chain makes all six steps run strictly in sequence: first line, then
            // second, then third.
            animatorSet.play(animator1).before(animator2);
            animatorSet.play(animator2).before(animator4);
            animatorSet.play(animator4).before(animator5);
            animatorSet.play(animator5).before(animator7);
            animatorSet.play(animator7).before(animator8);
            animatorSet.start();
        }
    }

    /**
     * Two-line variant of the highlight loop. Each pass waits 2000 ms and then runs four children
     * of 2000 ms each, so one pass takes 10 s. The start delay applies again on each restart, so
     * every loop iteration keeps that 2 s pause.
     */
    private void startAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        mTextAnimatorSet = animatorSet;
        animatorSet.setStartDelay(2000);
        animatorSet.setDuration(2000);

        ObjectAnimator animator1 = getObjectAnimator(tvFirst,
                0xFFC4C4C4,
                0xFF38384A);
        ObjectAnimator animator2 = getObjectAnimator(tvFirst,
                0xFF38384A,
                0xFFC4C4C4);
        ObjectAnimator animator4 = getObjectAnimator(tvSecond,
                0xFFC4C4C4,
                0xFF38384A);
        ObjectAnimator animator5 = getObjectAnimator(tvSecond,
                0xFF38384A,
                0xFFC4C4C4);

        animatorSet.play(animator1).before(animator2);
        animatorSet.play(animator2).before(animator4);
        animatorSet.play(animator4).before(animator5);
        animatorSet.start();
        // The listener is attached after start(), but the set's end comes only after the delay and
        // the children have run, so the restart still fires.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator arg0) {
                animatorSet.start();//再次启动动画
            }

            @Override
            public void onAnimationRepeat(Animator arg0) {

            }

            @Override
            public void onAnimationStart(Animator arg0) {

            }

            @Override
            public void onAnimationCancel(Animator arg0) {

            }
        });

    }

    /**
     * Runs once, on the first non-empty filtered result. It retitles the nav bar (the car-creation
     * title wins over the phone-charger title), advances the charger step indicator to "connect
     * device", and scales the activation panel away.
     */
    private void refreshScanResult() {
        Animation scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        if (fromCreateCar) {
            navigationBar.setTitle(getString(R.string.sf_choose_tracker));
        } else if (mDeviceType == TYPE_SMART_PHONE_CHARGE) {
            scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_scale_2);
            navigationBar.setTitle(getResources().getString(R.string.chargeme_add_charger_title));
            tvPowerOn.setEnabled(false);
            tvConnDevice.setEnabled(true);
            tvConnWifi.setEnabled(false);
            ivPowerOn.setImageResource(R.drawable.sfw_connect_dev_circle);
            lineToConnDevice.setBackgroundColor(ContextCompat.getColor(this, R.color.line));
        } else {
            navigationBar.setTitle(getString(R.string.single_select_select));
        }
        navigationBar.setLeftText(getString(R.string.sf_common_dialog_cancel));
        scaleAnimation.setInterpolator(new LinearInterpolator());
        Animation rightIconAnimator = AnimationUtils.loadAnimation(this, R.anim.right_icon);
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The activation panel is removed only after the scale animation ends, and its GIF
                // is stopped because the GIF is no longer visible.
                rlActivate.setVisibility(View.GONE);
                if (mGifDrawable != null) {
                    mGifDrawable.stop();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        if (mDeviceType == TYPE_SMART_PHONE_CHARGE) {
            rlActivate.startAnimation(scaleAnimation);
        } else {
            rlActivate.startAnimation(scaleAnimation);
        }
    }

    /**
     * 连接设备
     */
    private void connecting() {
        if (!isConnecting) {
            isConnecting = true;
            mDiscoveredBLEDevice.getController().setObjectName(mDiscoveredBLEDevice.getTrackingType().getName());
            // 隐藏扫描的UI，显示蓝牙设备名称，连接设备的UI
            mImageDiscovering.setVisibility(View.INVISIBLE);
            mTextDiscoverStatus.setVisibility(View.INVISIBLE);
            btnNotWorking.setVisibility(View.INVISIBLE);
            // Image choice: phone chargers get the charger drawable; in the car app every other
            // device gets the car photo; otherwise the picture named by the tracking type is
            // loaded from assets.
            if (mDiscoveredBLEDevice.getTrackingType().getLocalNames().equalsIgnoreCase("Sfs_Wireless_Charger")) {
                mDeviceImage.setImageResource(R.drawable.sfw_phone_charger);
            } else {

                if (FinderUtils.isCarApp()){
                    mDeviceImage.setImageResource(R.drawable.sf_car_photo);
                }else{
                    ProfileImageLoader.loadAssetImage(getApplicationContext(),
                            mDeviceImage, mDiscoveredBLEDevice.getTrackingType().getPictureName());
                }
            }
            mDeviceImage.setVisibility(View.VISIBLE);

            mDeviceName.setText(mDiscoveredBLEDevice.getTrackingType().getName());
            mDeviceName.setVisibility(View.VISIBLE);
            // 显示进度条和配对中字样
            mScanStatus.setVisibility(View.VISIBLE);
            mScanProgress.setVisibility(View.VISIBLE);
            // Only the phone-charger flow retitles the bar to the pairing step here; the right
            // icon is given a click listener that does nothing.
            if (mDeviceType == TYPE_SMART_PHONE_CHARGE) {

                navigationBar.setTitle(getResources().getString(R.string.chargeme_pair));
                navigationBar.setRightIcon(R.drawable.sf_edit_photo, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                navigationBar.setLeftText(getString(R.string.sf_common_dialog_cancel));
            }
        }
    }

    /**
     * Shows NaHelper's dialog; dialogType follows the 1/2/3 meaning chosen in the tap handler, and
     * the error path below uses 2.
     */
    private void showUnbindObjectDialog(int dialogType, String name, SFObjectProfile objectProfile,
                                        AccountListBean accountListBean) {
        NaHelper.showNaActionDialog(this, dialogType, name, objectProfile, accountListBean);
    }

    /**
     * Wraps the profile in an Observable so that the updateCar request runs on the io scheduler
     * and the reply is handled on the main thread. A loading indicator covers the request, and
     * each outcome hides it before doing anything else.
     */
    private void doNetToUpdateCar(SFObjectProfile objectProfile, String path,
                                  String address, String name) {
        showLoading();
        Observable.create((Observable.OnSubscribe<SFObjectProfile>) subscriber -> {
            subscriber.onNext(objectProfile);
        }).flatMap(profile -> HttpHelper.getApiService().updateCar(ReqParamUtil.getUpdateCarParam(profile, path, address, name)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    if (response.success()) {
                        // On success the local BLE entry for the object id is removed. The local
                        // object is updated and owner devices are synced only when at least one
                        // device id was reported as added.
                        BLEManager.Companion.getInstance().removeDevice(objectProfile.getObjectId());
                        if (response.getSf_device_success_id_list() != null && response.getSf_device_success_id_list().size() > 0) {
                            SFObjectActionManager.getInstance().actionUpdate(response.getSf_obj());
                            DataModel.getInstance().getExternalUtils().syncOwnerDevices();
                        }
                        EventBus.getDefault().post(new UpdateCarEvent());
                        // Closes 300 ms later through the image view's message queue, after
                        // UpdateCarEvent has been posted.
                        mDeviceImage.postDelayed(this::finish, 300);
                    } else {
                        // Status -11 reopens the dialog as type 2, using the account from the
                        // reply's NA info; any other failure goes to the failure dialog.
                        if (response.getStatusCode() == -11) {
                            Logger.error(TAG, "add object failed error msg : " + response.getErrorMsg());
                            showUnbindObjectDialog(2, name, objectProfile, response.getNaInfo().getAccount());
                        } else {
                            showFailureDialog(response.getErrorMsg(), "add object");
                        }
                    }
                }, e1 -> {
                    e1.printStackTrace();
                    hideLoading();
                    showErrorDialog(e1.toString(), "add object");
                });
    }

    // 将附近的设备绑定到已有的车上并提交到服务器
    private void updateCar(String objectId, NearbyBluetoothModel nearbyBluetoothModel) {
        // A null model returns without a request or any UI change.
        if (nearbyBluetoothModel == null) {
            return;
        }
        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        // Builds a fresh profile that copies the stored car's id, name, times and account lists.
        // It starts new extended attributes that hold the features of the nearby device's type,
        // its address, and a single DeviceModel.
        SFObjectProfile updateObj = new SFObjectProfile();
        updateObj.setObjectId(objectProfile.getObjectId());
        updateObj.setObjectName(objectProfile.getObjectName());
        updateObj.setCreatedTime(objectProfile.getCreatedTime());
        updateObj.setUpdatedTime(objectProfile.getUpdatedTime());
        updateObj.setExpiryTime(objectProfile.getExpiryTime());
        updateObj.setShared_account_list(objectProfile.getShared_account_list());
        updateObj.setOwner_account_list(objectProfile.getOwner_account_list());
        updateObj.setExtendedAttributes(new ExtendedAttributesModel());
        String address = nearbyBluetoothModel.getAddress();
        String name = nearbyBluetoothModel.getLocalName();
        updateObj.setAddress(nearbyBluetoothModel.getAddress());
        updateObj.getExtendedAttributes().setFeatures(nearbyBluetoothModel.getTrackingDeviceType().getFeatures());
        ArrayList<DeviceModel> deviceModels = new ArrayList<>();
        deviceModels.add(new DeviceModel(nearbyBluetoothModel.getLocalName(), nearbyBluetoothModel.getAddress()));
        updateObj.setDeviceInfoList(deviceModels);

        // Keeps the car's existing car info when there is one; otherwise an empty CarInfo is sent,
        // so the field is never null in the request.
        CarInfo carInfo = new CarInfo();
        if (objectProfile.getExtendedAttributes() != null && objectProfile.getExtendedAttributes().getCarInfo() != null) {
            carInfo = objectProfile.getExtendedAttributes().getCarInfo();
        }
        updateObj.getExtendedAttributes().setCarInfo(carInfo);
        doNetToUpdateCar(updateObj, "sf_device/add", address, name);
    }

    /**
     * Shows a translated connection-failure toast on the application context, so the toast stays
     * visible after this activity finishes.
     */
    public void connectFailed() {
        ToastUtil.show(SFApplication.getInstance(), SFApplication.getInstance().translate("ble-connect-failed"));
        finish();
    }

    /**
     * The edit screen opens only when FinderUtils.isBeDevice accepts the device, and it receives
     * the stored first-show flag (default true). AddDeviceEvent is posted and the screen finishes
     * either way.
     */
    public void addDeviceSuccess() {
        boolean isFirst = PreferenceHelper.getInstance(this).getBoolean("is_first_show_tag_edit", true);
        if (FinderUtils.isBeDevice(mDiscoveredBLEDevice)) {
            EditTagActivity.open(this, mDiscoveredBLEDevice.getTrackingType().getPictureName(),
                    isFirst, mDiscoveredBLEDevice.getModelName());
        }
        EventBus.getDefault().post(new AddDeviceEvent());
        finish();
    }

    /**
     * Always opens the wireless-charger edit screen with the first-show argument true, then posts
     * AddDeviceEvent and finishes.
     */
    public void addWirelessChargerSuccess() {
        PreferenceHelper.getInstance(this).getBoolean("is_first_show_tag_edit", false);
        EditWirelessChargerActivity.open(this, mDiscoveredBLEDevice.getTrackingType().getPictureName(),
                true, mDiscoveredBLEDevice.getModelName());
        EventBus.getDefault().post(new AddDeviceEvent());
        finish();
    }

    @OnClick({R.id.tv_not_working, R.id.btn_not_working})
    public void onNotWorkClick() {
        // Pre-increment makes the first tap count 1; that value goes to HelpActivity and the
        // analytics label, for example "notWorking-1".
        int tapCount = ++count;
        if (mDeviceType == TYPE_SMART_PHONE_CHARGE) {
            startActivity(new Intent(this, HelpGuideActivity.class));
        } else {
            HelpActivity.open(this, tapCount, mDeviceType);
        }
        Analytics.trackEventWithSuffix("click_status", TAG,
                "notWorking-" + tapCount);
    }

    /**
     * removeAllListeners must come before cancel(): cancel() calls onAnimationEnd, whose listener
     * would start the set again. A chosen device whose key BLEManager does not yet hold is handed
     * to the manager to connect.
     */
    @Override
    protected void onDestroy() {
        if (mGifDrawable != null) {
            mGifDrawable.stop();
        }
        if (mTextAnimatorSet != null) {
            mTextAnimatorSet.removeAllListeners();
            mTextAnimatorSet.cancel();
        }
        if (mDiscoveredBLEDevice != null) {
            if (!BLEManager.Companion.getInstance().containsMacAddress(mDiscoveredBLEDevice.getDeviceKey())) {
                BLEManager.Companion.getInstance().connectDevice(mDiscoveredBLEDevice.getDeviceKey());
            }
        }
        super.onDestroy();
    }

    /**
     * The default back handling runs first, then routing follows the same rules as the nav bar's
     * left button.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (fromWirelessChargerIntroduction) {
            AddWirelessChargerIntroductionActivity.Companion.start(NewSimplyAddDeviceActivity.this);
            finish();
        } else {
            cancel("SimplyAddDeviceActivity--onBackPressed");
        }
    }

    /**
     * Releases the chosen device, if any, tagged with the caller's name, and opens MainActivity
     * first when the launch asked for it.
     */
    private void cancel(String whoClose) {
        if (mDiscoveredBLEDevice != null) {
            mDiscoveredBLEDevice.cleanup(whoClose);
        }
        if (toMainActivity) {
            MainActivity.open(this);
            finish();
        } else {
            finish();
        }
    }

    /**
     * Runs on every resume, so coming back from the settings screen or a permission dialog
     * rechecks everything. When Bluetooth is off, the dialog's only button closes the screen and
     * no scan starts; a null adapter skips this check.
     */
    @Override
    public void onResume() {
        super.onResume();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null && !adapter.isEnabled()) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.add_bluetooth_permission_title)
                    .setMessage(R.string.ble_not_enable)
                    .setPositiveButton(R.string.sf_fb_button_open_now, (dialog1, which) -> {
                        if (toMainActivity) {
                            MainActivity.open(this);
                        }
                        finish();
                    }).show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
            return;
        }
        checkLocationPermission();
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Removing the filter as an observer stops list updates while the screen is paused;
        // onResume adds a new one through scan().
        mHandler.removeCallbacksAndMessages(null);
        BLEManager.Companion.getInstance().removeObserver(mBLEDeviceSimpleDiscoverer);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 6 is forwarded to PermissionRequest; the methods below annotated with
        // code 6 receive the denied or granted outcome.
        switch (requestCode) {
            case 6: {
                PermissionRequest.dispatchResult(this,
                        requestCode,
                        permissions);
            }
            break;
        }
    }

    @PermissionDenied(requestCode = 6)
    private void callFailure() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.sf_get_location_permissions)
                .setCancelable(false)
                .setMessage(R.string.sf_get_location_permissions_toast)
                .setPositiveButton(android.R.string.ok, (dialog1, which) -> {
                    if (toMainActivity) {
                        MainActivity.open(this);
                    }
                    finish();
                })
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    @PermissionGranted(requestCode = 6)
    private void callSuccess() {
        scan();
    }

    /**
     * Removes any previous filter before creating the next one, so each resume leaves at most one
     * filter registered. Example: with no partner types and scan type 2, the filter is built for
     * "bp".
     */
    private void scan() {
        if (mBLEDeviceSimpleDiscoverer != null) {
            BLEManager.Companion.getInstance().removeObserver(mBLEDeviceSimpleDiscoverer);
        }
        ArrayList<String> partnerTypes = getIntent().getStringArrayListExtra(EXTRA_PARTNER_TYPES);
        if (partnerTypes != null && partnerTypes.size() > 0) {
            mBLEDeviceSimpleDiscoverer = new NearbyDeviceFilter(bleDeviceSimpleDiscovererCallback, partnerTypes);
        } else {
            int scanType = getIntent().getIntExtra(EXTRA_SCAN_TYPE, 0);
            mBLEDeviceSimpleDiscoverer = new NearbyDeviceFilter(bleDeviceSimpleDiscovererCallback,
                    getObjectType(scanType));
        }

        // Fills the adapter from the new filter before it is registered, so the list starts from
        // whatever that filter already holds.
        List<NearbyBluetoothModel> deviceList = mBLEDeviceSimpleDiscoverer.getDevices();
        mAdapter.setDeviceList(deviceList);
        BLEManager.Companion.getInstance().addObserver(mBLEDeviceSimpleDiscoverer);
        BLEManager.Companion.getInstance().startScan();
    }

    /**
     * On Android 12 and later, a missing BLUETOOTH_SCAN permission shows a dialog that can open
     * the app's settings page and returns without scanning; the check runs again on the next
     * resume. Next, both location permissions must be granted; if either is missing, an
     * explanation appears first and its dismissal sends the request with code 6. Only when
     * everything is granted does scan() run directly.
     */
    private void checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            Logger.debug(Logger.tag, "Build.VERSION.SDK_INT >= Build.VERSION_CODES.S");
            // The check uses the application context held by ModelManager rather than this
            // activity.
            if (ContextCompat.checkSelfPermission(ModelManager.Companion.getInstance().getContext()
                    , Manifest.permission.BLUETOOTH_SCAN)
                    != PackageManager.PERMISSION_GRANTED) {
                Logger.debug(Logger.tag, "no permission BLUETOOTH_SCAN");

                DialogHelper.showConfirmDialog(
                        NewSimplyAddDeviceActivity.this,
                        R.string.perm_title_nearby_permission_confirm, R.string.perm_msg_nearby_permission_confirm ,
                        new DialogHelper.DialogClickListener() {
                            @Override
                            public void onPositiveButtonClick() {
                                Uri packageURI = Uri.parse("package:" + DataModel.getInstance().getApplicationId());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                startActivity(intent);
                            }

                            @Override
                            public void onNegativeButtonClick() {
                            }
                    });



                return;
            }else {
                Logger.debug(Logger.tag, "has permission BLUETOOTH_SCAN");
            }
        }

        if (!PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                !PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.sf_get_location_permissions_title)
                    .setMessage(R.string.sf_get_location_permissions_message)
                    .setPositiveButton(android.R.string.ok, null)
                    .setCancelable(false)
                    .setOnDismissListener(dialog1 -> {
                        PermissionRequest.withActivity(this)
                                .setRequestCode(6)
                                .setPermissions(
                                        Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION)
                                .execute();
                    })
                    .show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
            return;
        }
        scan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectSuccessEvent(ConnectDeviceSuccessEvent event) {
        isConnecting = false;
        Logger.error(TAG, "Receive onConnectSuccessEvent");
        String objectId = event.getObjectId();
        if (mDiscoveredBLEDevice != null && objectId.equals(mDiscoveredBLEDevice.getModelName())) {
            if (FinderUtils.isConnectedState(mDiscoveredBLEDevice)) {
                if (!mAddedDevice) {
                    mAddedDevice = true;
                    // A connected phone charger moves the step indicator to Wi-Fi setup and adds
                    // SmartPhoneChargeConnWifiFragment into fl_container, giving it the model name
                    // under "objectId". Any other device shows success and finishes through
                    // addDeviceSuccess.
                    if (mDeviceType == TYPE_SMART_PHONE_CHARGE && mDiscoveredBLEDevice instanceof WirelessChargerDevice) {
                        navigationBar.setTitle(getResources().getString(R.string.chargeme_field_config_wifi));
                        navigationBar.setRightIcon(R.drawable.sf_edit_photo, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        });
                        tvPowerOn.setEnabled(false);
                        tvConnDevice.setEnabled(false);
                        tvConnWifi.setEnabled(true);
                        ivConnDevice.setImageResource(R.drawable.sfw_connect_dev_circle);
                        lineToConnWifi.setBackgroundColor(ContextCompat.getColor(this, R.color.line));


                        mScanProgress.setVisibility(View.INVISIBLE);
                        Fragment fragment = new SmartPhoneChargeConnWifiFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("objectId", mDiscoveredBLEDevice.getModelName());
                        fragment.setArguments(bundle);
                        getSupportFragmentManager().beginTransaction().add(R.id.fl_container, fragment, "smartPhoneChargeConnWifiFragment")
                                .commit();

                    } else {
                        mScanStatus.setText(R.string.ble_connect_success);
                        mScanProgress.setVisibility(View.INVISIBLE);
                        addDeviceSuccess();
                    }
                }
            }
        }
    }

    /**
     * Maps a scan type to the object type prefix used by the filter. Tags and helmets give "be";
     * the three car-charger types give "bp"; anything else, including phone chargers (5), falls to
     * "be".
     */
    private String getObjectType(int scanType) {
        switch (scanType) {
            case TYPE_TAG:
            case TYPE_SMART_HELMET:
                return "be";
            case TYPE_CAR_CHARGER:
            case TYPE_WIRELESS_CAR_CHARGER:
            case TYPE_WIRELESS_CAR_CHARGER_SCC101:
                return "bp";
            default:
                return "be";
        }
    }

    /**
     * Sets no scan type, so the screen opens as TYPE_TAG.
     */
    public static void open(Context context, boolean toMainActivity) {
        Intent intent = new Intent(context, NewSimplyAddDeviceActivity.class);
        intent.putExtra(TO_MAIN_ACTIVITY, toMainActivity);
        context.startActivity(intent);
    }

    public static void open(Context context, int scanType) {
        Intent intent = new Intent(context, NewSimplyAddDeviceActivity.class);
        intent.putExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, scanType);
        context.startActivity(intent);
    }

    public static void open(Context context, ArrayList<String> partnerTypes, int scanType) {
        Intent intent = new Intent(context, NewSimplyAddDeviceActivity.class);
        intent.putStringArrayListExtra(NewSimplyAddDeviceActivity.EXTRA_PARTNER_TYPES, partnerTypes);
        intent.putExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, scanType);
        context.startActivity(intent);
    }

    /**
     * Passes the car id under OBJECT_ID, so tapping a car device with owner status other than 0
     * binds it to that car through updateCar.
     */
    public static void openFromCarNoDevice(Context context, boolean fromCreateCar, String objectId, int scanType) {
        Intent intent = new Intent(context, NewSimplyAddDeviceActivity.class);
        intent.putExtra(FROM_CREATE_CAR, fromCreateCar);
        intent.putExtra(OBJECT_ID, objectId);
        intent.putExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, scanType);
        context.startActivity(intent);
    }

    /**
     * Passes the car id under UPDATE_OBJECT_ID instead of OBJECT_ID. The objectId field therefore
     * stays null, and a tapped car device with owner status other than 0 comes back to the caller
     * as a result; the id is used only in the owner status 0 dialog.
     */
    public static void openFromCarNoDeviceForResult(CreateCarActivity activity, boolean fromCreateCar, String objectId, int scanType, int requestCode) {
        Intent intent = new Intent(activity, NewSimplyAddDeviceActivity.class);
        intent.putExtra(FROM_CREATE_CAR, fromCreateCar);
        intent.putExtra(NewSimplyAddDeviceActivity.UPDATE_OBJECT_ID, objectId);
        intent.putExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, scanType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Sets the flag that makes back and the nav bar return to the charger introduction screen.
     */
    public static void openFromWirelessChargerIntroduction(Context context, int scanType) {
        Intent intentFromWirelessChargerIntroduction = new Intent(context, NewSimplyAddDeviceActivity.class);
        intentFromWirelessChargerIntroduction.putExtra(NewSimplyAddDeviceActivity.EXTRA_SCAN_TYPE, scanType);
        intentFromWirelessChargerIntroduction.putExtra(NewSimplyAddDeviceActivity.FROM_WIRELESS_CHARGER_INTRODUCTION, true);
        context.startActivity(intentFromWirelessChargerIntroduction);
    }

    /**
     * Used for network errors. It logs the error; the dialog's positive button reports the error
     * text with its flag through FinderUtils, and the negative button does nothing.
     */
    public void showErrorDialog(String error, String errorFlag) {
        Logger.error(TAG, "login throwable in SimplyAddDeviceActivity" + error);

        DialogHelper.showConfirmDialog(
                NewSimplyAddDeviceActivity.this,
                R.string.error_common_sentry_collect_dialog_title, R.string.error_common_sentry_collect_dialog_message,
                new DialogHelper.DialogClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        FinderUtils.reportError(NewSimplyAddDeviceActivity.this.getContext(), error, errorFlag);
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }
                });
    }

    /**
     * Same flow as showErrorDialog, but used for failure replies from the server and shown with a
     * different message string.
     */
    public void showFailureDialog(String error, String errorFlag) {
        Logger.error(TAG, "login throwable in SimplyAddDeviceActivity" + error);
        DialogHelper.showConfirmDialog(
                NewSimplyAddDeviceActivity.this,
                R.string.error_common_sentry_collect_dialog_title, R.string.error_common_sentry_collect_dialog_success,
                new DialogHelper.DialogClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        FinderUtils.reportError(NewSimplyAddDeviceActivity.this.getContext(), error, errorFlag);
                    }

                    @Override
                    public void onNegativeButtonClick() {
                    }
                });
    }
}
