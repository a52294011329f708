package com.zenmebex.swiftfinder.component.devicedetail;

import android.app.Activity;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.DelActionSuccessAction;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.bus_ble.controller.SFController;
import com.zenmebex.bus_ble.event.BleAlertEvent;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditTagActivity;
import com.zenmebex.swiftfinder.dialog.ItemListDialog;
import com.zenmebex.swiftfinder.flutter.activity.tracki.AddContactInfoActivity;
import com.zenmebex.swiftfinder.flutter.activity.tracki.AddContactInfoHelpActivity;
import com.zenmebex.swiftfinder.flutter.activity.tracki.ContactQrActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.CanRemovedPageAdapter;
import com.zenmebex.swiftfinder.view.indicator.IndicatorAdapter;
import com.zenmebex.swiftfinder.view.indicator.TrackIndicatorView;

import java.util.ArrayList;
import java.util.List;

import event.DeleteDeviceEvent;

import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen of one tag: a header with the tag's picture, name, signal and ring state, and
 * three pages (locator, settings, sharing) under a track indicator. Opened from the things list,
 * from notifications (extra "objectId", with "is_from_notification") and by voice search.
 */
public class ThingDetailActivity extends MyBaseActivity implements EventBusSubscriber {
    private static final String TAG = "ThingDetailActivity";
    public static final String EXTRA_OBJECT_ID = "objectId";
    public static final String EXTRA_FROM_NOTIFICATION = "is_from_notification";

    ImageView mImageDevice;
    ImageView mImageClose;
    TextView mTextDeviceName;
    RelativeLayout mEditActionLayout;
    RelativeLayout mStatusBarPlaceholder;
    ImageView mImageEdit;
    ProgressBar mProgressSignalStrength;
    LinearLayout mLayoutMain;
    RelativeLayout mLayoutImage;
    ImageView mBeepImageView;
    LinearLayout mOutOfRangeView;
    TrackIndicatorView trackView;
    ViewPager viewPager;
    TextView tvOutOfRange;
    LinearLayout llContactInfo;
    ConstraintLayout clBottomShareLocation;
    ImageView ivEditContactInfo;
    ImageView ivContactInfoHelp;

    private String mObjectId;
    private boolean mFromNotification;
    private BleDevice mBleDevice;
    private SFObjectProfile mObjectProfile;
    private int mStatusBarHeightPixel;
    private boolean mMapViewExpanded = false;
    private final DisplayMetrics mDisplayMetrics = new DisplayMetrics();
    private final int[] mPageIconsNormal = {R.drawable.icon_location_normal, R.drawable.icon_settings_normal, R.drawable.icon_share_normal};
    private final int[] mPageIconsSelected = {R.drawable.icon_location_selected, R.drawable.icon_settings_selected, R.drawable.icon_share_selected};

    public static Intent openIntent(Context context, String objectId) {
        Intent intent = new Intent(context, ThingDetailActivity.class);
        intent.putExtra(EXTRA_OBJECT_ID, objectId);
        return intent;
    }

    public static void open(Activity activity, String objectId) {
        activity.startActivity(openIntent(activity, objectId));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_thing_detail;
    }

    @Override
    protected void initTitle() {
    }

    /**
     * The tag must be known both to the synced objects and to BLEManager; an unknown id ends the
     * screen before any page is built.
     */
    @Override
    protected void initView() {
        mObjectId = getIntent().getStringExtra(EXTRA_OBJECT_ID);
        // A notification of a found object passes the flag as the String "true".
        mFromNotification = getIntent().getBooleanExtra(EXTRA_FROM_NOTIFICATION, false)
                || "true".equals(getIntent().getStringExtra("fromNotification"));
        mObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(mObjectId);
        mBleDevice = BLEManager.Companion.getInstance().getDevice(mObjectId);
        if (mObjectProfile == null || mBleDevice == null) {
            Logger.error(TAG, "no tag for id " + mObjectId);
            finish();
            return;
        }

        mStatusBarHeightPixel = FinderUtils.getStatusBarHeight(this);
        mStatusBarPlaceholder.getLayoutParams().height = mStatusBarHeightPixel;
        ((ViewGroup.MarginLayoutParams) mEditActionLayout.getLayoutParams()).topMargin = mStatusBarHeightPixel;
        getWindowManager().getDefaultDisplay().getRealMetrics(mDisplayMetrics);
        // Only the owner can edit the contact info shown to whoever finds the tag.
        llContactInfo.setVisibility(mObjectProfile.isSharee() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        if (mBleDevice == null) {
            return;
        }
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TagLocatorFragment.newInstance(mObjectId));
        fragments.add(TagSettingsFragment.newInstance(mObjectId));
        fragments.add(TagShareFragment.newInstance(mObjectId));
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(new CanRemovedPageAdapter(getSupportFragmentManager(), fragments));
        trackView.setAdapter(new IndicatorAdapter() {
            @Override
            public int getCount() {
                return mPageIconsNormal.length;
            }

            @Override
            public View getView(int index, @Nullable ViewGroup parent) {
                ImageView iv = new ImageView(ThingDetailActivity.this);
                iv.setImageResource(mPageIconsNormal[index]);
                iv.setPadding(20, 20, 20, 20);
                return iv;
            }

            @Override
            public View getBottomLine() {
                View line = new View(ThingDetailActivity.this);
                line.setBackgroundColor(Color.WHITE);
                line.setLayoutParams(new ViewGroup.LayoutParams(80, 5));
                return line;
            }

            @Override
            public void highLineIndicator(View indicator, int position) {
                ((ImageView) indicator).setImageResource(mPageIconsSelected[position]);
            }

            @Override
            public void restoreLineIndicator(View indicator, int position) {
                ((ImageView) indicator).setImageResource(mPageIconsNormal[position]);
            }
        }, viewPager);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mBleDevice == null) {
            return;
        }
        mObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(mObjectId);
        if (mObjectProfile == null) {
            // Deleted meanwhile (from another screen or by a sync).
            finish();
            return;
        }
        mTextDeviceName.setText(mObjectProfile.getObjectName());
        ProfileImageLoader.loadProfileImage(getApplicationContext(), mImageDevice, mObjectProfile);
        updateConnectionState();
        startAnimation();
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image_close) {
            Analytics.trackEventWithSuffix("click_status", TAG, "close");
            close();
        } else if (id == R.id.image_edit) {
            Analytics.trackEventWithSuffix("click_status", TAG, "more");
            showMoreDialog();
        } else if (id == R.id.image_device) {
            Analytics.trackEventWithSuffix("click_status", TAG, "editImage");
            openEditTag();
        } else if (id == R.id.iv_edit_contact_info || id == R.id.iv_contractor) {
            Analytics.trackEventWithSuffix("click_status", TAG, "contactInfo");
            startActivity(new Intent(this, AddContactInfoActivity.class).putExtra("objectId", mObjectId));
        } else if (id == R.id.iv_contact_info_help) {
            Analytics.trackEventWithSuffix("click_status", TAG, "contactInfoHelp");
            startActivity(new Intent(this, AddContactInfoHelpActivity.class).putExtra("device_id", mObjectId));
        } else if (id == R.id.ll_top_out_of_range || id == R.id.ll_top_signal_lost) {
            // The locator page shows the last seen place and the mark-as-lost button.
            Analytics.trackEventWithSuffix("click_status", TAG, "outOfRange");
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void onBackPressed() {
        close();
    }

    /**
     * Opened from a notification as the only screen of its task, closing goes on to the main
     * screen instead of leaving the app.
     */
    private void close() {
        if (mFromNotification && isTaskRoot()) {
            MainActivity.open(this);
        }
        finish();
    }

    private void openEditTag() {
        Intent intent = new Intent(this, EditTagActivity.class);
        intent.putExtra(EditTagActivity.EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID, mObjectId);
        startActivity(intent);
    }

    /**
     * Entries depend on the share state and on the device, so the click is matched by label.
     */
    private void showMoreDialog() {
        final boolean isSharee = mObjectProfile.isSharee();
        List<String> items = new ArrayList<>();
        if (!isSharee) {
            items.add(getString(R.string.sf_edit));
        }
        if (mBleDevice.isConnected()) {
            items.add(getString(R.string.sf_bug_report));
        }
        items.add(getString(isSharee ? R.string.sf_unshare : R.string.sf_delete));
        new ItemListDialog(this, (parent, view, position, id) -> {
            String item = items.get(position);
            Analytics.trackEventWithSuffix("click_status", TAG, item);
            if (item.equals(getString(R.string.sf_edit))) {
                openEditTag();
            } else if (item.equals(getString(R.string.sf_bug_report))) {
                new AlertDialog.Builder(this).setCancelable(false)
                        .setMessage(mBleDevice.getDebugInfo())
                        .setPositiveButton(R.string.sf_ok, null).show();
            } else {
                confirmDelete(isSharee);
            }
        }, items).show();
    }

    private void confirmDelete(boolean isUnshare) {
        String ownerName = "";
        if (mObjectProfile.getOwner_account_list() != null && !mObjectProfile.getOwner_account_list().isEmpty()) {
            ownerName = mObjectProfile.getOwner_account_list().get(0).getName();
        }
        String message = isUnshare
                ? getString(R.string.delete_share_car_detail, mObjectProfile.getObjectName(), ownerName)
                : getString(R.string.delete_car_detail, mObjectProfile.getObjectName());
        new AlertDialog.Builder(this).setTitle(R.string.delete_object).setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> reqDeleteObject(isUnshare))
                .show();
    }

    /**
     * A sharee drops the tag from its own list (cross delete for the owner's user id); the owner
     * deletes it. Local state is cleared only after the server confirms.
     */
    private void reqDeleteObject(boolean isUnshare) {
        showLoading();
        rx.Observable<Boolean> request;
        if (isUnshare) {
            List<String> userIds = new ArrayList<>();
            userIds.add(DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId());
            request = HttpHelper.getApiService().crossDelete(ReqParamUtil.getCrossDeleteParam(mObjectId, userIds))
                    .map(response -> response.success() && response.unShareSuccess());
        } else {
            request = HttpHelper.getApiService().deleteObject(ReqParamUtil.getDeleteParam(mObjectId))
                    .map(response -> response.success() && response.deleteSuccess());
        }
        addSubscription(request.compose(RxTransformers.applySchedulers())
                .subscribe(done -> {
                    hideLoading();
                    if (done) {
                        String picName = mObjectProfile.getPictureNameUUID();
                        if (!TextUtils.isEmpty(picName)) {
                            ImageFileHandler2.deleteImageFile(this, picName);
                        }
                        mBleDevice.cleanup(TAG + " -> reqDeleteObject");
                        BLEManager.Companion.getInstance().deleteDevice(mObjectId);
                        EventBus.getDefault().post(new DeleteDeviceEvent());
                        EventBus.getDefault().post(new DelActionSuccessAction());
                        finish();
                    } else {
                        showToast(getString(R.string.error_something_wrong));
                    }
                }, throwable -> {
                    hideLoading();
                    Logger.error(TAG, "delete object throwable: " + throwable);
                    showToast(getString(R.string.error_something_wrong));
                }));
    }

    /**
     * Connected: the signal bar shows the strength, coloured by range. Otherwise the bar is empty
     * and the out-of-range banner shows.
     */
    private void updateConnectionState() {
        if (mBleDevice.getConnectionState() == BluetoothProfile.STATE_CONNECTED) {
            mOutOfRangeView.setVisibility(View.GONE);
            mProgressSignalStrength.setProgress(FinderUtils.toBatteryPercent(mBleDevice.getRssi()));
            SFController.Range range = mBleDevice.getController().getRange();
            int drawable = range == SFController.Range.CLOSE ? R.drawable.strength_progress_strong
                    : range == SFController.Range.MEDIUM ? R.drawable.strength_progress_med : R.drawable.strength_progress_weak;
            mProgressSignalStrength.setProgressDrawable(ContextCompat.getDrawable(this, drawable));
        } else {
            mOutOfRangeView.setVisibility(View.VISIBLE);
            tvOutOfRange.setText(R.string.device_not_in_range);
            mProgressSignalStrength.setProgress(0);
            mProgressSignalStrength.setProgressDrawable(ContextCompat.getDrawable(this, R.drawable.strength_progress_weak));
        }
    }

    /**
     * Shows the ringing waves over the picture while the tag rings, and stops them when it does
     * not.
     */
    public void startAnimation() {
        if (mBleDevice != null && mBleDevice.isWorking()) {
            mBeepImageView.setVisibility(View.VISIBLE);
            if (mBeepImageView.getAnimation() == null) {
                AlphaAnimation animation = new AlphaAnimation(1f, 0.2f);
                animation.setDuration(500);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(Animation.INFINITE);
                mBeepImageView.startAnimation(animation);
            }
        } else {
            mBeepImageView.clearAnimation();
            mBeepImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Toggles the locator map between normal and expanded, as on the parking detail screen: the
     * main layout grows by the offset and slides up by the same amount, over the header.
     */
    public void expandMap(ImageView ivExpand) {
        int navigationHeight = FinderUtils.hasNavigationBar(this) ? FinderUtils.getNavigationBarHeight(this) : 0;
        ViewGroup.LayoutParams layoutParams = mLayoutMain.getLayoutParams();
        if (mMapViewExpanded) {
            mMapViewExpanded = false;
            ivExpand.setImageResource(R.drawable.ic_expand);
            mImageClose.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_back));
            mImageEdit.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_more));
            mTextDeviceName.setTextColor(ContextCompat.getColor(this, R.color.black));
            mEditActionLayout.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            mStatusBarPlaceholder.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            mLayoutMain.animate().translationY(0).setDuration(600).start();
            layoutParams.height = mDisplayMetrics.heightPixels - navigationHeight;
            mLayoutMain.setLayoutParams(layoutParams);
        } else {
            mMapViewExpanded = true;
            ivExpand.setImageResource(R.drawable.ic_shrink);
            mTextDeviceName.setTextColor(ContextCompat.getColor(this, R.color.white));
            mImageClose.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_white_back));
            mImageEdit.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_white_more));
            mEditActionLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.black));
            mStatusBarPlaceholder.setBackgroundColor(ContextCompat.getColor(this, R.color.question_bg_color));
            int offset = (int) (216 * mDisplayMetrics.density) - mStatusBarHeightPixel;
            layoutParams.height = mDisplayMetrics.heightPixels + offset - navigationHeight;
            mLayoutMain.setLayoutParams(layoutParams);
            mLayoutMain.animate().translationY(-offset).setDuration(600).start();
        }
        Analytics.trackToggle("click_status", TAG, "mapViewExpand", mMapViewExpanded);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(BleObjectEvent event) {
        if (mBleDevice != null && TextUtils.equals(event.getObjectId(), mObjectId)) {
            updateConnectionState();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAlertEvent(BleAlertEvent event) {
        if (mBleDevice != null && TextUtils.equals(event.getObjectId(), mObjectId)) {
            startAnimation();
        }
    }
}
