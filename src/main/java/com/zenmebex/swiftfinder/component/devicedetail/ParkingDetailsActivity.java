/*
 * Shows the detail screen for one tracked object, found by the id passed in the launch intent. The
 * screen has a header with name and picture, a signal-strength bar, a compass with distance text,
 * and a pager of feature fragments with a matching icon indicator. initView resolves the profile
 * and the status bar sizes. onResume refreshes the header and, when flagged by initData or an
 * UpdateCarEvent, rebuilds the feature list, pager and indicator through updateViewPager. The
 * overflow menu builds its items when opened and acts on the label picked; delete or unshare goes
 * to the server, and on success clears local data and finishes.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.UpdateCarEvent;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.bus_ble.controller.BleParkingController;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.CreateCarActivity;
import com.zenmebex.swiftfinder.component.PhotoPreviewActivity;
import com.zenmebex.swiftfinder.component.drive.DriveRecordsFragment;
import com.zenmebex.swiftfinder.component.partner.tutorials.charger.TutorialsCarLocatorActivity;
import com.zenmebex.swiftfinder.dialog.ItemListDialog;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.DialogHelper;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.MathUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.ReflectUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.CanRemovedPageAdapter;
import com.zenmebex.swiftfinder.view.CompassView;
import com.zenmebex.swiftfinder.util.ToastUtil;
import com.zenmebex.swiftfinder.view.indicator.IndicatorAdapter;
import com.zenmebex.swiftfinder.view.indicator.TrackIndicatorView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import log.Logger;

import rx.Subscription;

/**
 * BLE events for this object refresh the signal bar through onUpdateEvent, while UpdateCarEvent
 * only marks the pager for a rebuild on the next resume.
 */
public class ParkingDetailsActivity extends MyBaseActivity implements EventBusSubscriber {
    /**
     * Feature keys held in mFeaturesList; they pick the fragment in initializationFragment and the
     * tab icons in getIconNormal and getIconSelect, and CAR_LOCATOR has a fragment but falls to
     * the default location icons.
     */
    public static final String CAR_LOCATOR = "car_locator";
    public static final String CAR_FM = "car_fm";
    public static final String CAR_LOCATION_NO_DEVICE = "car_location_no_device";
    public static final String CAR_VOLTAGE = "car_voltage";
    public static final String DRIVE = "drive";
    public static final String SHARE = "share";
    /**
     * Of these request codes, onActivityResult checks only REQUEST_EDIT_LEF_CAR_CHARGER.
     */
    public static final int REQUEST_ADD_LOCATION_DETAILS = 1002;
    public static final int REQUEST_CAMERA = 1001;
    public static final int REQUEST_EDIT_LEF_CAR_CHARGER = 1003;
    private static final String TAG = "ParkingDetailsActivity";
    /**
     * Intent extra key for the object id: open() writes it and initView reads it to load the
     * profile.
     */
    public static final String DEVICE_ID = "parking_details_activity_ble_object";
    private static final int IMAGE_LAYOUT_HEIGHT = 250;
    private static final int EDIT_ACTION_LAYOUT_HEIGHT = 40;
    private static final int PROGRESS_BAR_HEIGHT = 6;
    @BindView(R.id.status_bar_placeholder)
    RelativeLayout statusBarPlaceholder;
    @BindView(R.id.device_image)
    ImageView imageDevice;
    @BindView(R.id.device_name)
    TextView tvDeviceName;
    @BindView(R.id.close)
    ImageView ivClose;
    @BindView(R.id.edit)
    ImageView ivEdit;
    @BindView(R.id.edit_layout)
    RelativeLayout editLayout;
    @BindView(R.id.progress_signal_strength)
    ProgressBar progressSignalStrength;
    @BindView(R.id.layout_image)
    RelativeLayout layoutImage;
    @BindView(R.id.layout_main)
    LinearLayout layoutMain;
    @BindView(R.id.frame_layout_root)
    FrameLayout frameLayoutRoot;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.track_view)
    TrackIndicatorView trackView;
    @BindView(R.id.meters_view)
    TextView tvMeters;
    @BindView(R.id.unit_view)
    TextView tvUnit;
    @BindView(R.id.compass_view)
    CompassView compassView;
    /**
     * When true, the placeholder view already occupies the status bar height, so expandMap does
     * not subtract it from the layout height and subtracts it from the slide offset instead.
     */
    private boolean mUseStatusBarPlacehoder = true;
    /**
     * Filled in initView; used for the placeholder height, the edit bar margin and the expandMap
     * height arithmetic.
     */
    private int mStatusBarHeightPixel = 0;
    /**
     * Current map state; expandMap reads it to pick the branch and then flips it.
     */
    private boolean mMapViewExpanded = false;
    /**
     * Receives real display metrics in initView; heightPixels and density drive every size
     * computed in expandMap.
     */
    private DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    private SFObjectProfile sfObjectProfile;
    /**
     * Order of this list is the order of pager pages and indicator tabs; updateViewPager replaces
     * it and initViewPager then appends DRIVE and SHARE.
     */
    private List<String> mFeaturesList = new ArrayList<>();
    /**
     * Set by initData and onUpdateCarEvent, consumed once in onResume so the fragments are rebuilt
     * only when needed.
     */
    private boolean shouldUpdateViewPager = false;
    /**
     * True when the features contain CAR_FM; passed on to SmartCarSettingActivity.
     */
    private boolean mIsSupportFm;
    /**
     * Last status read from a parking controller; it keeps its earlier value, 0 at first, when the
     * connected device has no such controller.
     */
    private int mChannel;

    /**
     * Builds the confirmation text and, on Yes, calls reqDeleteObject with the same flag. The
     * owner name is the first owner's name, or empty when the list is null or empty. The message
     * is the three-parameter unshare text when unsharing; otherwise the generic delete tip when
     * the debug_enable_drive preference is on, else the delete tip naming the object.
     */
    private void deleteParkingObj(boolean isUnshare) {
        List<AccountListBean> owners = sfObjectProfile.getOwner_account_list();
        String ownerName = "";
        if (null != owners && owners.size() > 0) {
            ownerName = owners.get(0).getName();
        }

        boolean enableDrive = PreferenceHelper.getInstance(this).getBoolean("debug_enable_drive", false);
        String deleteTip = isUnshare ?
            getString(R.string.sf_unshare_object_tip_3params_in_and_dialog, sfObjectProfile
                .getObjectName(), ownerName) : (enableDrive ? getString(R.string.sf_delete_object_tip_and_dialog)
            : getString(R.string.sf_delete_object_tip_and_dialog_normal, sfObjectProfile.getObjectName()));
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.sf_delete_object_title_dialog).setMessage
            (deleteTip).setNegativeButton(R.string.sf_cancel, null).setPositiveButton(R.string.sf_yes,
            (dialog1, which) -> reqDeleteObject(isUnshare)).show();
        // Reads the dialog's internal mAlert controller and its button fields by reflection; any
        // exception is caught and printed, so it never escapes and the dialog stays shown.
        try {
            Object alertController = ReflectUtils.getFieldValue(dialog, "mAlert");
            Button btnPositive = (Button) ReflectUtils.getFieldValue(alertController, "mButtonPositive");
            Button btnNavtive = (Button) ReflectUtils.getFieldValue(alertController, "mButtonNegative");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps a feature key to its unselected tab icon; CAR_LOCATION_NO_DEVICE, CAR_LOCATOR and any
     * unknown key all get the location icon, and a null key would throw as a String switch.
     */
    private int getIconNormal(String feature) {
        int resId;
        switch (feature) {
            case CAR_FM:
                resId = R.drawable.icon_fm_normal;
                break;
            case CAR_VOLTAGE:
                resId = R.drawable.icon_battery_voltage_normal;
                break;
            case DRIVE:
                resId = R.drawable.icon_drive_normal;
                break;
            case SHARE:
                resId = R.drawable.icon_share_normal;
                break;
            case CAR_LOCATION_NO_DEVICE:
            default:
                resId = R.drawable.icon_location_normal;
                break;
        }
        return resId;
    }

    /**
     * Selected-state twin of getIconNormal; both switches must list the same keys so highlight and
     * restore swap a matching pair of icons.
     */
    private int getIconSelect(String feature) {
        int resId;
        switch (feature) {
            case CAR_FM:
                resId = R.drawable.icon_fm_selected;
                break;
            case CAR_VOLTAGE:
                resId = R.drawable.icon_battery_voltage_selected;
                break;
            case DRIVE:
                resId = R.drawable.icon_drive_selected;
                break;
            case SHARE:
                resId = R.drawable.icon_share_selected;
                break;
            case CAR_LOCATION_NO_DEVICE:
            default:
                resId = R.drawable.icon_location_selected;
                break;
        }
        return resId;
    }

    /**
     * Redraws name and picture from the profile loaded in initView; called on every resume and
     * after the edit result.
     */
    private void initDeviceInfo() {
        tvDeviceName.setText(sfObjectProfile.getObjectName());
        ProfileImageLoader.loadProfileImage(getApplicationContext(), imageDevice, sfObjectProfile);
    }

    /**
     * Binds the indicator to the pager, with the adapter reading mFeaturesList by index on each
     * call, so the list must already match the pager's fragments when this runs.
     */
    private void initIndicator() {
        trackView.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return mFeaturesList.size();
            }

            @Override
            public View getView(int index, @Nullable ViewGroup parent) {
                ImageView iv = new ImageView(ParkingDetailsActivity.this);
                iv.setImageResource(getIconNormal(mFeaturesList.get(index)));
                // Each tab is a plain ImageView with 20 px padding on every side.
                iv.setPadding(20, 20, 20, 20);
                return iv;
            }

            @Override
            public View getBottomLine() {
                View line = new View(ParkingDetailsActivity.this);
                line.setBackgroundColor(Color.WHITE);
                // Underline drawn under the active tab, 80 by 5 px, white.
                line.setLayoutParams(new ViewGroup.LayoutParams(80, 5));
                return line;
            }

            // On page change the active tab swaps to its selected icon and the old tab is restored
            // to its normal icon.
            @Override
            public void highLineIndicator(View indicator, int position) {
                ((ImageView) indicator).setImageResource(getIconSelect(mFeaturesList.get(position)));
            }

            @Override
            public void restoreLineIndicator(View indicator, int position) {
                ((ImageView) indicator).setImageResource(getIconNormal(mFeaturesList.get(position)));
            }
        }, viewPager);
    }

    /**
     * Appends DRIVE, but only for an owner with the debug_enable_drive preference on, then always
     * appends SHARE, and creates one fragment per entry in list order. Example: features [car_fm,
     * car_voltage] for an owner with the preference on give [car_fm, car_voltage, drive, share],
     * four pages; for a sharee they give [car_fm, car_voltage, share].
     */
    private void initViewPager() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        PreferenceHelper prefs = PreferenceHelper.getInstance(this);
        boolean enableDrive = prefs.getBoolean("debug_enable_drive", false);
        boolean isSharee = sfObjectProfile.isSharee();
        if (!isSharee && enableDrive) {
            mFeaturesList.add(DRIVE);
        }
        mFeaturesList.add(SHARE);
        for (int i = 0; i < mFeaturesList.size(); i++) {
            fragments.add(initializationFragment(mFeaturesList.get(i)));
        }
        // Keeps up to two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        // Drops the old page views before the new adapter is set, since this runs again on every
        // rebuild.
        viewPager.removeAllViewsInLayout();
        viewPager.setAdapter(new CanRemovedPageAdapter(getSupportFragmentManager(), fragments));
    }

    /**
     * Creates the page for one feature key, passing the object id to each; DRIVE also passes true,
     * and any unknown key gets the no-device locator page.
     */
    private Fragment initializationFragment(String feature) {
        Fragment fragment;
        switch (feature) {
            case CAR_FM:
                fragment = FmFragment.newInstance(sfObjectProfile.getObjectId());
                break;
            case CAR_VOLTAGE:
                fragment = VoltageFragment.newInstance(sfObjectProfile.getObjectId());
                break;
            case SHARE:
                fragment = TagShareFragment.newInstance(sfObjectProfile.getObjectId());
                break;
            case DRIVE:
                fragment = DriveRecordsFragment.newInstance(sfObjectProfile.getObjectId(), true);
                break;
            case CAR_LOCATOR:
                fragment = CarLocatorFragment.newInstance(sfObjectProfile.getObjectId());
                break;
            case CAR_LOCATION_NO_DEVICE:
            default:
                fragment = CarLocatorNoDeviceFragment.newInstance(sfObjectProfile.getObjectId());
                break;
        }
        return fragment;
    }

    @Override
    protected void initData() {
        // Makes the first onResume build the pager.
        shouldUpdateViewPager = true;
    }

    @Override
    protected void initView() {
        // 获取状态栏高度
        mStatusBarHeightPixel = FinderUtils.getStatusBarHeight(this);

        // 设置状态栏残位高度
        mUseStatusBarPlacehoder = true;
        // The placeholder takes the status bar height and the edit bar is pushed down by the same
        // amount, so the header sits below the status bar.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) statusBarPlaceholder.getLayoutParams();
        layoutParams.height = mStatusBarHeightPixel;

        // 设置topMargin
        ViewGroup.MarginLayoutParams editLayoutParams = (ViewGroup.MarginLayoutParams) editLayout.getLayoutParams();
        editLayoutParams.topMargin = mStatusBarHeightPixel;

        // Real metrics cover the whole display including system bars, which is why expandMap
        // subtracts the navigation bar height itself.
        getWindowManager().getDefaultDisplay().getRealMetrics(mDisplayMetrics);

        String deviceId = getIntent().getStringExtra(DEVICE_ID);
        sfObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(deviceId);
        // A null profile means the id is unknown; the screen toasts and finishes, since the other
        // methods dereference sfObjectProfile.
        if (sfObjectProfile == null) {
            ToastUtil.show(this, "参数有误");
            finish();
        }
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_parking_details;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 2 from the edit request refreshes the header; every result still
        // reaches the superclass.
        if (resultCode == 2) {
            if (requestCode == REQUEST_EDIT_LEF_CAR_CHARGER) {
                initDeviceInfo();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.close, R.id.edit, R.id.device_image})
    public void onClick(View view) {
        // Each branch first logs a click_status analytics event tagged with TAG and an action
        // suffix, then closes, opens the menu, or previews the object's picture.
        switch (view.getId()) {
            case R.id.iv_close:
                Analytics.trackEventWithSuffix("click_status",
                    TAG, "close");
                finish();
                break;
            case R.id.iv_edit:
                Analytics.trackEventWithSuffix("click_status",
                    TAG, "more");
                showBottomDialog();
                break;
            case R.id.image_device:
                Analytics.trackEventWithSuffix("click_status",
                    TAG, "showImage");
                String pictureName = "picName";
                PhotoPreviewActivity.open(this, sfObjectProfile.getObjectId(), pictureName);
                break;
        }
    }

    /**
     * Toggles the main layout between a resting position and one slid up over the image area, also
     * swapping header icons and colors between dark-on-transparent and white-on-black. The height
     * grows by the same offset it slides up, so the bottom edge stays at the screen bottom.
     */
    public void expandMap(ImageView ivExpand) {
        int navigationHeight = FinderUtils.getNavigationBarHeight(this);
        if (mMapViewExpanded) {
            // 收缩
            mMapViewExpanded = false;
            ivExpand.setImageResource(R.drawable.ic_expand);
            ivClose.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back));
            ivEdit.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_more));
            tvDeviceName.setTextColor(ContextCompat.getColor(this, R.color.black));
            editLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            statusBarPlaceholder.setBackgroundColor(ContextCompat.getColor(this, android.R.color
                .transparent));

            layoutMain.animate().translationY(0).setDuration(600).start();
            ViewGroup.LayoutParams layoutParams = layoutMain.getLayoutParams();
            if (FinderUtils.hasNavigationBar(this)) {
                // Resting height is the display height minus the navigation bar when present, and
                // minus the status bar only when no placeholder is used.
                layoutParams.height = mDisplayMetrics.heightPixels - (mUseStatusBarPlacehoder ? 0 :
                    mStatusBarHeightPixel) - navigationHeight;
            } else {
                layoutParams.height = mDisplayMetrics.heightPixels - (mUseStatusBarPlacehoder ? 0 :
                    mStatusBarHeightPixel);
            }
            layoutMain.setLayoutParams(layoutParams);
        } else {
            // 打开
            mMapViewExpanded = true;
            ivExpand.setImageResource(R.drawable.ic_shrink);
            tvDeviceName.setTextColor(ContextCompat.getColor(this, R.color.white));
            ivClose.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_white_back));
            ivEdit.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_white_more));
            editLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            statusBarPlaceholder.setBackgroundColor(ContextCompat.getColor(this, R.color.question_bg_color));
            // Offset is 216 dp in pixels, less the status bar height when the placeholder is used.
            // Example: density 3, status bar 72 px, placeholder on gives 648 - 72 = 576 px. With
            // heightPixels 2400 and a 144 px navigation bar, the expanded height is 2400 - 144 +
            // 576 = 2832 and translationY is -576, while the resting height is 2256.
            int offset = (int) (216 * mDisplayMetrics
                .density) - (mUseStatusBarPlacehoder ? mStatusBarHeightPixel : 0);
            ViewGroup.LayoutParams layoutParams = layoutMain.getLayoutParams();
            if (FinderUtils.hasNavigationBar(this)) {
                layoutParams.height = mDisplayMetrics.heightPixels - (mUseStatusBarPlacehoder ? 0 :
                    mStatusBarHeightPixel) + offset - navigationHeight;
            } else {
                layoutParams.height = mDisplayMetrics.heightPixels - (mUseStatusBarPlacehoder ? 0 :
                    mStatusBarHeightPixel) + offset;
            }
            layoutMain.setLayoutParams(layoutParams);
            layoutMain.animate().translationY(-offset).setDuration(600).start();
        }
        // Logs the new state after the flip.
        Analytics.trackToggle("click_status",
            TAG, "mapViewExpand", mMapViewExpanded);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is redrawn on every resume, so the name and picture are fresh after returning
        // from other screens.
        initDeviceInfo();
        boolean locationServiceEnable = FinderUtils.isLocationEnabled(this);
        // While location services are off, this prompt appears on every resume; the positive
        // button opens the system location settings.
        if (!locationServiceEnable) {
            DialogHelper.showConfirmDialog(this, R.string.sf_location_service_title, R.string
                .sf_location_service_content, new DialogHelper.DialogClickListener() {
                @Override
                public void onPositiveButtonClick() {
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    startActivity(intent);
                }

                @Override
                public void onNegativeButtonClick() {

                }
            });
        }
        // Rebuilds the pager only when flagged, then clears the flag so later resumes keep the
        // existing fragments.
        if (shouldUpdateViewPager) {
            updateViewPager();
            shouldUpdateViewPager = false;
        }
    }

    /**
     * Uses EventBus's default posting thread, so it only sets the flag and leaves the view work to
     * the next onResume.
     */
    @Subscribe
    public void onUpdateCarEvent(UpdateCarEvent event) {
        shouldUpdateViewPager = true;
    }

    /**
     * Delivered on the main thread because it updates views; events for other objects are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BleObjectEvent event) {
        if (event.getObjectId().equals(sfObjectProfile.getObjectId())) {
            updateSingleStrength();
        }
    }

    public void setNearby(boolean nearby) {
        compassView.setNearby(nearby);
    }

    /**
     * Builds the menu in this order: edit for owners only; tutorials; battery detection when the
     * features contain CAR_VOLTAGE; a buy entry when the connected device has a tracking type with
     * a non-empty buy link; bug report when a device is known; and unshare or delete last. The buy
     * label uses the device name up to its first dash, e.g. Tag-1234 gives Tag.
     */
    public void showBottomDialog() {
        boolean isSharee = sfObjectProfile.isSharee();
        BleDevice connectDevice = BLEManager.Companion.getInstance().getDevice(sfObjectProfile.getObjectId());

        List<String> items = new ArrayList<>();
        if (!isSharee) {
            items.add(getString(R.string.sf_edit));
        }
        items.add(getString(R.string.sf_tutorials));
         if (mFeaturesList.contains(CAR_VOLTAGE)) {
            items.add(getString(R.string.sf_car_battery_detection));
        }
        if (connectDevice != null && connectDevice.getTrackingType() != null && !TextUtils.isEmpty
            (connectDevice.getTrackingType().getBuyLink())) {
            items.add(String.format(getString(R.string.sf_buy_other_two_slot), connectDevice.getDeviceName().split("-")[0]));
        }
        if (connectDevice != null) {
            items.add(getString(R.string.sf_bug_report));
        }
        items.add(getString(isSharee ? R.string.sf_unshare : R.string.sf_delete));

        ItemListDialog dialog = new ItemListDialog(this,
            (parent, view, position, id) -> {
                // Items are matched by label text, not position, and the else-if order matters: a
                // label equal to the delete or unshare text is handled before the buy check, which
                // matches any label containing Buy.
                String item = items.get(position);
                Analytics.trackEventWithSuffix("click_status",
                    TAG, item);

                if (item.equals(getString(R.string.sf_edit))) {
                    CreateCarActivity.openFromParking(getContext(), true, sfObjectProfile.getObjectId(), null);
                } else if (item.equals(getString(R.string.sf_car_battery_detection))) {
                    // The charger's control value is its FM channel in tenths, as FmFragment reads it
                    if (connectDevice != null && connectDevice.getController() instanceof BleParkingController) {
                        mChannel = ((BleParkingController) connectDevice.getController()).getStatus();
                    }
                    // Example: a status of 1015 is passed as 1015 / 10.0 = 101.5.
                    SmartCarSettingActivity.open(this, sfObjectProfile.getObjectId(),
                        MathUtils.divide(mChannel, 10.0), mIsSupportFm);
                } else if (item.equals(getString(isSharee ? R.string.sf_unshare : R.string.sf_delete))) {
                    deleteParkingObj(isSharee);
                } else if (item.contains("Buy")) {
                    // connectDevice and its tracking type are non-null here, because the buy item
                    // is only added when both exist.
                    String link = connectDevice.getTrackingType().getBuyLink();
                    if (!TextUtils.isEmpty(link)) {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(link));
                        startActivity(intent);
                    }
                } else if (item.equals(getString(R.string.sf_tutorials))) {
                    TutorialsCarLocatorActivity.open(this, true);
                } else if (item.equals(getString(R.string.sf_bug_report))) {
                    // Shows the connected device's debug text; the item exists only when
                    // connectDevice is non-null.
                    AlertDialog dialog1 = new AlertDialog.Builder(this).setCancelable(false)
                        .setMessage(connectDevice.getDebugInfo())
                        .setPositiveButton(R.string.sf_ok, null).show();
                    // Button colors are applied after show(), once the dialog's buttons exist.
                    NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog1);
                }
            }, items);
        dialog.show();
    }

    public void showMeters(String metersStr, String unitStr) {
        tvMeters.setText(metersStr);
        tvUnit.setText(unitStr);
    }

    public void showCompass(float startAngle, float sweepAngle) {
        compassView.setVisibility(View.VISIBLE);
        tvMeters.setVisibility(View.VISIBLE);
        tvUnit.setVisibility(View.VISIBLE);
        // Narrow arcs are widened: a sweep of 10 becomes 30, while 15 or more is kept as given.
        if (sweepAngle < 15) {
            sweepAngle = 30f;
        }
        compassView.setSweepAngle(sweepAngle);
        compassView.setStartAngle(startAngle);
    }

    /**
     * Hides the compass and both distance labels together, mirroring showCompass.
     */
    public void hideCompass() {
        compassView.setVisibility(View.GONE);
        tvMeters.setVisibility(View.GONE);
        tvUnit.setVisibility(View.GONE);
    }

    /**
     * Starts this screen for the given object id under the DEVICE_ID extra.
     */
    public static void open(Context context, String deviceId) {
        Intent intent = new Intent(context, ParkingDetailsActivity.class);
        intent.putExtra(DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    /**
     * Shows loading, then sends either a cross-delete or a delete request for this object;
     * hideLoading runs on each result path. On full success the object's mute preference, its
     * local picture files and its BLE device are removed and the screen finishes. The request is
     * handed to addSubscription.
     */
    private void reqDeleteObject(boolean isUnshare) {
        showLoading();
        Subscription request;
        if (isUnshare) {
            // Unsharing sends a one-element list holding the owner user id from the current user's
            // extended attributes.
            String userId = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
            List<String> userIds = new ArrayList<>();
            userIds.add(userId);
            request = HttpHelper.getApiService()
                .crossDelete(ReqParamUtil.getCrossDeleteParam(sfObjectProfile.getObjectId(), userIds))
                .compose(RxTransformers.applySchedulers())
                .subscribe(o -> {
                    if (o.success()) {
                        hideLoading();
                        // success() covers the request itself; unShareSuccess() must also hold
                        // before any local data is removed, otherwise a failed toast is shown.
                        if (o.unShareSuccess()) {
                            // 删除voltage提醒
                            String key = "mute_voltage_unhealthy_notification_until_date_" + sfObjectProfile.getObjectId();
                            PreferenceHelper.getInstance(this).remove(key);

                            String picNameUUID = sfObjectProfile.getPictureNameUUID();
                            String pkPicNameUUID = sfObjectProfile.getParkingPictureNameUUID();
                            // Each picture file is deleted only when its UUID is non-empty.
                            if (!TextUtils.isEmpty(picNameUUID)) {
                                ImageFileHandler2.deleteImageFile(this, picNameUUID);
                            }
                            if (!TextUtils.isEmpty(pkPicNameUUID)) {
                                ImageFileHandler2.deleteImageFile(this, pkPicNameUUID);
                            }
                            // The BLE device is removed last, and the screen finishes because its
                            // object is gone.
                            BLEManager.Companion.getInstance().deleteDevice(sfObjectProfile.getObjectId());
                            finish();
                        } else {
                            showToast("failed");
                        }
                    } else {
                        showToast("failed");
                        Logger.error(TAG, "un share object failed in ParkingDetailsActivity error msg : " +
                            o.getErrorMsg());
                        hideLoading();
                    }
                }, throwable -> {
                    hideLoading();
                    Logger.error(TAG, " un share object throwable in ParkingDetailsActivity error msg : " +
                        throwable.toString());
                });

        } else {
            request = HttpHelper.getApiService()
                .deleteObject(ReqParamUtil.getDeleteParam(sfObjectProfile.getObjectId()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(o -> {
                    if (o.success()) {
                        hideLoading();
                        // A successful request whose deleteSuccess() is false opens the error
                        // dialog with an empty message.
                        if (o.deleteSuccess()) {
                            // 删除voltage提醒
                            String key = "mute_voltage_unhealthy_notification_until_date_" + sfObjectProfile
                                .getObjectId();
                            PreferenceHelper.getInstance(this).remove(key);

                            String picNameUUID = sfObjectProfile.getPictureNameUUID();
                            String pkPicNameUUID = sfObjectProfile.getParkingPictureNameUUID();
                            if (!TextUtils.isEmpty(picNameUUID)) {
                                ImageFileHandler2.deleteImageFile(this, picNameUUID);
                            }
                            if (!TextUtils.isEmpty(pkPicNameUUID)) {
                                ImageFileHandler2.deleteImageFile(this, pkPicNameUUID);
                            }
                            BLEManager.Companion.getInstance().deleteDevice(sfObjectProfile.getObjectId());
                            finish();
                        } else {
                            sendErrorMsg("");
                        }
                    } else {
                        // Server-reported failures show the error dialog with the server's
                        // message; thrown errors below pass their text the same way.
                        String errorMsg = o.getErrorMsg();
                        sendErrorMsg(errorMsg);
                        Logger.error(TAG, "delete object failed in ParkingDetailsActivity error msg : " +
                            errorMsg);
                        hideLoading();
                    }
                }, throwable -> {
                    hideLoading();
                    String errorMsg = throwable.toString();
                    sendErrorMsg(errorMsg);
                    Logger.error(TAG, "OkHttp delete object throwable in ParkingDetailsActivity error msg " +
                        ": " + errorMsg);
                });
        }
        addSubscription(request);
    }

    /**
     * Offers an error report; the positive button sends msg to FinderUtils.reportError labelled
     * delete object.
     */
    private void sendErrorMsg(String msg) {
        DialogHelper.showConfirmDialog(this, R.string.sf_error_occurs, R.string.sf_see_detail, new DialogHelper.DialogClickListener() {
            @Override
            public void onPositiveButtonClick() {
                FinderUtils.reportError(ParkingDetailsActivity.this, msg, "delete object");
            }

            @Override
            public void onNegativeButtonClick() {
            }
        });
    }

    /**
     * With no known device, or connection state 0 or 1, the bar drops to 0 with the weak drawable.
     * In state 2, progress comes from the RSSI through toBatteryPercent and the drawable from the
     * controller range: CLOSE strong, MEDIUM medium, anything else weak. Other states leave the
     * bar unchanged.
     */
    public void updateSingleStrength() {
        BleDevice bleDevice = BLEManager.Companion.getInstance().getDevice(sfObjectProfile.getObjectId());
        if (null == bleDevice) {
            progressSignalStrength.setProgress(0);
            progressSignalStrength.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable
                .strength_progress_weak));
            return;
        }
        int state = bleDevice.getConnectionState();
        switch (state) {
            case 0:
            case 1:
                progressSignalStrength.setProgress(0);
                progressSignalStrength.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable
                    .strength_progress_weak));
                break;
            case 2:
                progressSignalStrength.setProgress(FinderUtils.toBatteryPercent(bleDevice.getRssi()));
                switch (bleDevice.getController().getRange()) {
                    case CLOSE:
                        progressSignalStrength.setProgressDrawable(ContextCompat.getDrawable(this, R
                            .drawable.strength_progress_strong));
                        break;
                    case MEDIUM:
                        progressSignalStrength.setProgressDrawable(ContextCompat.getDrawable(this, R
                            .drawable.strength_progress_med));
                        break;
                    default:
                        progressSignalStrength.setProgressDrawable(ContextCompat.getDrawable(this, R
                            .drawable.strength_progress_weak));
                        break;
                }
        }
    }

    private void updateViewPager() {
        if (sfObjectProfile.getExtendedAttributes() != null
            && sfObjectProfile.getExtendedAttributes().getFeatures() != null
            && sfObjectProfile.getExtendedAttributes().getFeatures().size() > 0) {
            // Copies the profile's features so that initViewPager's DRIVE and SHARE appends never
            // reach the profile's own list.
            mFeaturesList = new ArrayList(sfObjectProfile.getExtendedAttributes().getFeatures());
        } else {
            // With no features, the list falls back to a single no-device locator page.
            mFeaturesList = new ArrayList<>();
            mFeaturesList.add(CAR_LOCATION_NO_DEVICE);
        }
        updateSingleStrength();

        if (null != mFeaturesList) {
            mIsSupportFm = mFeaturesList.contains(CAR_FM);
        }

        // The pager is built before the indicator, because the indicator binds to the new adapter
        // and reads the final list, including the DRIVE and SHARE entries.
        initViewPager();
        initIndicator();
    }
}
