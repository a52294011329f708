/*
 * Runs the main map screen. It shows a cluster map with markers for tracked Bluetooth devices,
 * nearby shooting-incident records, a geocoded selected place and one object's location history,
 * and lays a stack of draggable bottom panels over it: object detail, place detail, safety data,
 * silent mode and object settings. Map callbacks and button clicks open the panels, and the panels
 * report sub-page navigation through EventBus events carrying a back flag, which the handlers here
 * turn into header swaps and isShowing flags. onBackPressed reads those flags to close layers in a
 * fixed priority order. Device markers are rebuilt from the shared object list on location,
 * connection, add and delete events. The integer dialogState records the sheet height and drives
 * zoom offsets and panel margins.
 */
package com.zenmebex.swiftfinder.component.map;

import event.NamedActionEvent;
import event.SaveObjectInfoEvent;
import event.DeleteEvent;
import event.SecurityEvent;
import event.PlaceSelectedEvent;
import event.ShareLocationEvent;
import event.SilentModeEvent;
import event.TutorialEvent;
import event.TakeSelfieEvent;
import event.PositionEvent;
import event.DialogStateEvent;
import event.EditObjectStateEvent;
import event.HistoryLocationGoEvent;
import event.SettingsEvent;
import event.NavigationEvent;
import event.HistoryLocationExpandEvent;
import event.HistorySelectIndexEvent;
import event.HistoryLocationRecordEvent;
import event.AddDeviceEvent;
import event.AlertsEvent;
import event.AddEmergencyNumberEvent;
import event.EmergencyNumberEvent;
import event.SetCountryEvent;
import event.PlaceSkipToEvent;
import event.PlaceDetailFullScreenEvent;
import event.PlaceDetailRecoveryEvent;

import bridge.DeviceRegistry;

import locationservice.LocationServiceHolder;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.common.net.UrlEscapers;
import com.zenmebex.base_core.base.BaseCoreActivity;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.LocationChangedListener;
import com.zenmebex.base_model.LocationChangedManager;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.DelActionSuccessAction;
import com.zenmebex.base_model.manager.ILocation;
import com.zenmebex.base_model.map.MenuMap;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.base_model.response.CrossDeleteResponse;
import com.zenmebex.base_model.response.DeleteResponse;
import com.zenmebex.base_model.response.GetLocationResponse;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.WirelessChargerDevice;
import com.zenmebex.map.GoogleLocationChangedManager;
import com.zenmebex.map.map.ClusterMapPresenter;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.CameraActivity;
import com.zenmebex.swiftfinder.component.map.presenter.MapPresenter;
import com.zenmebex.swiftfinder.component.ncov.NcovDetailView;
import com.zenmebex.swiftfinder.component.view.CustomFontTextView;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.dialog.RingToneEditDialog;
import com.zenmebex.swiftfinder.dialog.SilentModeDialog;
import com.zenmebex.swiftfinder.dialog.MultiButtonDialog;
import com.zenmebex.swiftfinder.dialog.GoogleAssistantPage;
import com.zenmebex.swiftfinder.dialog.RingtoneChoosePresenter;
import com.zenmebex.swiftfinder.event.DialogState;
import com.zenmebex.swiftfinder.event.MapEvent;
import com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail.ObjectDetailBottomFragment;
import com.zenmebex.swiftfinder.flutter.fragment.map.device.object_detail.ObjectDetailContentFragment;
import com.zenmebex.swiftfinder.flutter.fragment.map.place.PlaceDetailFragment;
import com.zenmebex.swiftfinder.model.BottomContainerInfo;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.DialogDragUtil;
import com.zenmebex.swiftfinder.util.DensityUtil;
import com.zenmebex.swiftfinder.util.ToastUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements BleDevice.ConnectionListener so addBLEDeviceMarkerOnMap can register this fragment as
 * a device's second connection listener; connected then redraws device markers at the phone's
 * position and disConnected marks markers as disconnected. The EventBusSubscriber side is served
 * by the Subscribe methods below, which receive panel navigation, dialog-state, history and device
 * add/delete events.
 */
public class MapFragment extends BaseFragment implements EventBusSubscriber, BleDevice.ConnectionListener {
    private static final String TAG = "MapFragment";
    private static final String BASE_URL = "https://www.vendor.example/ncov/?";
    @BindView(R.id.flMap)
    FrameLayout flMap;
    @BindView(R.id.ivStandardChooser)
    ImageView ivStandardChooser;
    @BindView(R.id.ivSatelliteChooser)
    ImageView ivSatelliteChooser;
    @BindView(R.id.tvStandard)
    TextView tvStandard;
    @BindView(R.id.tvSatellite)
    TextView tvSatellite;
    @BindView(R.id.ivHistoryLocationExpand)
    ImageView ivHistoryLocationExpand;
    @BindView(R.id.tvObjectSettingTitle)
    TextView tvObjectSettingTitle;
    @BindView(R.id.rlSliceLocation)
    RelativeLayout rlSliceLocation;
    @BindView(R.id.tvSatedata)
    TextView tvSafedata;
    @BindView(R.id.ivSatedataChooser)
    ImageView ivSafetyDataChooser;
    @BindView(R.id.bottom_shooting_with_more)
    LinearLayout bottomShootingWithMore;
    @BindView(R.id.clMapDetail)
    ConstraintLayout clMapDetail;
    @BindView(R.id.rlPlaceDetailHeader)
    RelativeLayout rlPlaceDetailHeader;
    @BindView(R.id.clPlaceDetailHeaderRoot)
    ConstraintLayout clPlaceDetailHeaderRoot;
    @BindView(R.id.clPlaceDetailContent)
    ConstraintLayout clPlaceDetailContent;
    @BindView(R.id.clPlaceDetail)
    ConstraintLayout clPlaceDetail;
    @BindView(R.id.rlEmergencyHeader)
    RelativeLayout rlEmergencyHeader;
    @BindView(R.id.rlSettingHeader)
    RelativeLayout rlSettingHeader;
    @BindView(R.id.rlAlertsHeader)
    RelativeLayout rlAlertsHeader;
    @BindView(R.id.rlObjectDetailHeader)
    RelativeLayout rlObjectDetailHeader;
    @BindView(R.id.clObjectDetailHeaderRoot)
    ConstraintLayout clObjectDetailHeaderRoot;
    @BindView(R.id.rlSetCountryHeader)
    RelativeLayout rlSetCountryHeader;
    @BindView(R.id.clObjectDetailContent)
    ConstraintLayout clObjectDetailContent;
    @BindView(R.id.clObjectDetailBottom)
    ConstraintLayout clObjectDetailBottom;
    @BindView(R.id.rlObjectSetting)
    RelativeLayout rlObjectSetting;
    @BindView(R.id.clBottomObjectSetting)
    ConstraintLayout clBottomObjectSetting;
    @BindView(R.id.ViewAssistant)
    View ViewAssistant;
    @BindView(R.id.ViewChooseRingtone)
    RecyclerView ViewChooseRingtone;
    @BindView(R.id.ViewEidtRingtone)
    View ViewEidtRingtone;
    @BindView(R.id.ViewShareObject)
    View ViewShareObject;
    @BindView(R.id.rlAddEmergencyNumberHeader)
    RelativeLayout rlAddEmergencyNumberHeader;
    @BindView(R.id.rlEditHeader)
    RelativeLayout rlEditHeader;
    @BindView(R.id.rlShareObjectHeader)
    RelativeLayout rlShareObjectHeader;
    @BindView(R.id.rlHistoryLocationHeader)
    RelativeLayout rlHistoryLocationHeader;
    @BindView(R.id.tvPlaceName)
    TextView tvPlaceName;
    @BindView(R.id.clObjectDetail)
    ConstraintLayout clObjectDetail;
    @BindView(R.id.clSafetyHeader)
    ConstraintLayout clSafetyHeader;
    @BindView(R.id.clSafetyContent)
    ConstraintLayout clSafetyContent;
    @BindView(R.id.clBottomSaftyData)
    ConstraintLayout clBottomSaftyData;
    @BindView(R.id.clSilentSettingHeader)
    ConstraintLayout clSilentSettingHeader;
    @BindView(R.id.clBottomSilentSetting)
    ConstraintLayout clBottomSilentSetting;
    @BindView(R.id.tvTagName)
    TextView tvTagName;
    /**
     * Last history track received through HistoryLocationRecordEvent, keyed by Integer index with
     * a String-to-Double map per entry. It is kept so a later history marker tap can redraw the
     * same track with a new selected index. It stays null until the first such event arrives.
     */
    Map<Integer, Map<String, Double>> historyLocationMap;
    /**
     * Set to true only after a successful getLocation response in requestOwnerDeviceLocation;
     * failed or thrown requests leave it false.
     */
    private boolean hasRequestOwerDeviceLocation = false;
    /**
     * True while the history sheet is collapsed to its 168 dp strip. historyLocationExpand flips
     * it, and any DialogStateEvent forces it back to false.
     */
    private boolean isHistoryLocationNarrow = false;
    /**
     * One flag per bottom panel or sub-page. Show/hide methods and the back-flagged event handlers
     * set and clear them. onBackPressed reads them to pick which layer to close, and the BLE
     * marker tap handler reads them to ignore taps while an object sub-page is open.
     */
    private boolean isShowingObjectDetail = false;
    private boolean isShowingHistoryLocation = false;
    private boolean isShowingPlaceDetail = false;
    private boolean isShowingDeviceSetting = false;
    private boolean isShowingEmergencyNumber = false;
    private boolean isShowingSetCountry = false;
    private boolean isShowingAddEmergencyNumber = false;
    private boolean isShowingEditItemInfo = false;
    private boolean isShowingSaftyData = false;
    private boolean isShowingSilentModeDialog = false;
    /**
     * Kept apart from isShowingSaftyData because the safety sheet can replace either the place
     * panel or the object panel, and safetyBack must restore the one it hid.
     */
    private boolean isShowingSaftyDataFromPlace = false;
    private boolean isShowingSeprationAlertSetting = false;
    private boolean isShowingShareDevice = false;
    private boolean isShowingShareLocationDialog = false;
    /**
     * Bottom margin, in pixels, that the slice and location control row was last animated to. The
     * next animation starts from this value.
     */
    private int curSliceAndLocationBottomMargin = 0;
    /**
     * Map wrapper created in initView. It is null before onCreateView, which is why the location
     * and BLE callbacks check it before use.
     */
    private MenuMap map;
    /**
     * Each show method replaces these fields with a fresh dialog, so the Cancel button dismisses
     * the instance it belongs to.
     */
    private MultiButtonDialog placeSkipToDialog;
    private MultiButtonDialog shareLocationDialog;
    private SilentModeDialog silentModeDialog;

    /**
     * Place chosen by long-press or search, filled by goToFindPlaceInfoByLocation from the first
     * geocoder result. showPlaceDetail opens only when address, country code, city and location
     * are all non-null.
     */
    private String curSelectedAddress;
    private String curSelectedCountryCode;
    private String curSelectedCity;
    private Location curSelectedPlaceLocation;
    private MyBaseActivity baseActivity;
    private View contentView;
    private NcovDetailView detailView;
    /**
     * Phone position, filled by initData, the location listener and the map's onLocationUpdate.
     * refreshBleLocation copies it onto connected devices, and safetyDataClick passes it to the
     * shooting layer.
     */
    private Location curLocation;
    private MapPresenter mapPresenter = new MapPresenter();
    /**
     * Object whose detail panel was last opened. The share, delete, history-marker, tutorial and
     * object-setting handlers all dereference it, so they expect showObjectDetail to have run
     * first.
     */
    private SFObjectProfile curSelectedSFObjectProfile;
    /**
     * Guard for the slide-in map detail panel. showMapDetail sets it, and it is cleared only when
     * the slide-out animation ends.
     */
    private boolean mapDetailOpened;
    private boolean isSelectedStandardMap = true;
    /**
     * Full height of every draggable bottom panel: 80% of the screen height reported by
     * NetworkUtil, computed once when the fragment is constructed. Panel positions below are
     * written as visible height minus this value. For example, a 1000 px maximum and a 416 px
     * visible part give a bottom margin of -584 px, which pushes the rest of the panel below the
     * screen.
     */
    private float DialogMaxHeight = (float)(NetworkUtil.INSTANCE.getScreenHeight()*0.8);
    private ILocation locationManager;
    private LinearLayout llShootingDesc;
    private TextView tvTime;
    private TextView tvCity;
    private TextView tvDied;
    private TextView tvHurt;
    private TextView tvMiles;
    private TextView tvMore;
    private ImageView ivShootingLeft;
    private ImageView ivShootingRight;
    private ImageView ivShootingCloseBottom;
    private TextView tvShootingDesc;
    /**
     * Created anew in each onResume and stopped in onPause.
     */
    private LocationChangedManager locationChangedManager;
    private View curFragmentContainer;
    /**
     * Receives phone position updates while the fragment is resumed. Each fix is passed through
     * CoordinateTransformUtil.setLocationToGcj02 before it is stored, shown as the map's own
     * location and copied onto connected devices by refreshBleLocation. Any exception is logged,
     * so one bad fix does not end the callback with a crash.
     */
    private LocationChangedListener locationChangedListener = new LocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            try {
                curLocation = CoordinateTransformUtil.setLocationToGcj02(location);
                if (map != null) {
                    map.refreshLocation(curLocation);
                }
                refreshBleLocation();
            } catch (Exception e) {
                Log.e(TAG, "Error in onLocationChanged: " + e.getMessage(), e);
            }
        }
    };

    /**
     * Treats every connected tracker as being at the phone's position, then rebuilds the BLE
     * marker layer. Profiles without an object id, without a registered device, not connected, or
     * lacking a previous last-seen coordinate keep their stored position. Nothing is redrawn until
     * both curLocation and map exist.
     */
    private void refreshBleLocation() {
        if (curLocation == null || map == null)
            return;
        try {
            for (SFObjectProfile sfObjectProfile :
                    DataModel.getInstance().getSfObjectHelper().getSfObjects()) {
                if (sfObjectProfile.getObjectId() != null && BLEManager.Companion.getInstance().getDevice(sfObjectProfile.getObjectId()) != null &&
                        BLEManager.Companion.getInstance().getDevice(sfObjectProfile.getObjectId()).isConnected()) {
                    // Only profiles that already hold both last-seen values are updated, and they
                    // are written only when at least one coordinate differs from the phone's.
                    if (sfObjectProfile.getLastSeenLat() != null && sfObjectProfile.getLastSeenLon() != null) {
                        if (sfObjectProfile.getLastSeenLat() != curLocation.getLatitude() || sfObjectProfile.getLastSeenLon() != curLocation.getLongitude()) {
                            sfObjectProfile.setLastSeenLat(curLocation.getLatitude());
                            sfObjectProfile.setLastSeenLon(curLocation.getLongitude());
                        }
                    }
                }
            }
            // The whole BLEDevice cluster is cleared and rebuilt instead of moving markers in
            // place, so a device that has left the object list loses its marker too.
            map.clearMapObject(MenuMap.ClusterType.BLEDevice);
            addBLEDeviceMarkerOnMap();
        } catch (Exception e) {
            Log.e(TAG, "Error in refreshBleLocation: " + e.getMessage(), e);
        }
    }

    /**
     * Shooting records drawn on the map, taken from SFApplication's cache. mShootingPosition
     * indexes the record shown in the bottom card, and isShowingNearShootingData says whether the
     * layer is switched on.
     */
    private List<ShootingModel> shootingModels;
    private int mShootingPosition;
    private boolean isShowingNearShootingData;

    /**
     * Looks up the shooting card's child views once and wires its arrows. The arrows and the close
     * button start hidden until refreshShootingLeftRight and showShootingDialog reveal them. Each
     * arrow moves mShootingPosition by one within 0 to size-1, refills the card, updates the
     * arrows and zooms the map onto the new record. At either end, or with an empty list, a tap
     * does nothing.
     */
    private void initShootingBottomDetailView() {
        tvCity = bottomShootingWithMore.findViewById(R.id.tvPlaceTitle);
        tvTime = bottomShootingWithMore.findViewById(R.id.tv_time);
        tvMiles = bottomShootingWithMore.findViewById(R.id.tv_miles);
        tvDied = bottomShootingWithMore.findViewById(R.id.tv_died);
        tvHurt = bottomShootingWithMore.findViewById(R.id.tv_hurt);
        tvMore = bottomShootingWithMore.findViewById(R.id.tv_more);
        ivShootingRight = bottomShootingWithMore.findViewById(R.id.iv_right);
        ivShootingCloseBottom = bottomShootingWithMore.findViewById(R.id.closeShootingDialog);
        ivShootingLeft = bottomShootingWithMore.findViewById(R.id.iv_left);
        tvShootingDesc = bottomShootingWithMore.findViewById(R.id.tv_shooting_desc);
        llShootingDesc = bottomShootingWithMore.findViewById(R.id.ll_desc);
        ivShootingRight.setVisibility(View.GONE);
        ivShootingLeft.setVisibility(View.GONE);
        ivShootingCloseBottom.setVisibility(View.GONE);
        ivShootingLeft.setOnClickListener(view -> {
            if (shootingModels == null || shootingModels.size() == 0)
                return;
            if (mShootingPosition > 0) {
                mShootingPosition--;
                showShootingDialog(shootingModels.get(mShootingPosition));
                refreshShootingLeftRight();
                if (map != null) {
                    map.refreshShootingSingleMarkerWithZoom(mShootingPosition, shootingModels.get(mShootingPosition).getLatitude(), shootingModels.get(mShootingPosition).getLongitude());
                }
            }
        });
        ivShootingRight.setOnClickListener(view -> {
            if (shootingModels == null || shootingModels.size() == 0)
                return;
            if (mShootingPosition < shootingModels.size() - 1) {
                mShootingPosition++;
                showShootingDialog(shootingModels.get(mShootingPosition));
                refreshShootingLeftRight();
                if (map != null) {
                    map.refreshShootingSingleMarkerWithZoom(mShootingPosition, shootingModels.get(mShootingPosition).getLatitude(), shootingModels.get(mShootingPosition).getLongitude());
                }
            }
        });
    }

    /**
     * Shows the arrows only while the layer is on and holds more than one record. The enabled
     * state follows the position: the first record disables left, the last disables right, and a
     * middle one enables both. With three records at position 2 the second branch runs and only
     * left is enabled. With a single record, position 0 takes the first branch, but the arrows are
     * hidden anyway.
     */
    private void refreshShootingLeftRight() {
        if (isShowingNearShootingData && shootingModels != null && shootingModels.size() > 1) {
            ivShootingRight.setVisibility(View.VISIBLE);
            ivShootingLeft.setVisibility(View.VISIBLE);
        } else {
            ivShootingRight.setVisibility(View.GONE);
            ivShootingLeft.setVisibility(View.GONE);
        }
        if (mShootingPosition == 0) {
            ivShootingRight.setEnabled(true);
            ivShootingLeft.setEnabled(false);
        } else if (mShootingPosition == shootingModels.size() - 1) {
            ivShootingRight.setEnabled(false);
            ivShootingLeft.setEnabled(true);
        } else {
            ivShootingRight.setEnabled(true);
            ivShootingLeft.setEnabled(true);
        }
    }

    /**
     * Fills and shows the bottom card for one shooting record. It first closes the map detail
     * panel, then posts a NEAR_SHOOTING_DATA MapEvent carrying the record's city, so other
     * subscribers can show that title.
     */
    private void showShootingDialog(ShootingModel shootingModel) {
        hideMapDetail();
        clMapDetail.setVisibility(View.INVISIBLE);
        ivShootingCloseBottom.setVisibility(View.VISIBLE);
        ivShootingCloseBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideShootingDialog();
            }
        });
        EventBus.getDefault().post(new MapEvent(shootingModel.getCity(), MapEvent.EventType.NEAR_SHOOTING_DATA));
        bottomShootingWithMore.setVisibility(View.VISIBLE);
        // post defers the call until the card has been laid out; reading getMeasuredHeight
        // directly after setVisibility would still give the size from before it became visible.
        bottomShootingWithMore.post(() -> {
            updateSliceAndLocationLayoutParams(bottomShootingWithMore.getMeasuredHeight());
        });
        // Trims the local time to its leading part: everything from the first T is dropped, then
        // everything from the first space. A T-separated timestamp and a space-separated one
        // therefore both show only their date portion. getLocalTime must not return null.
        String time = shootingModel.getLocalTime();
        if (time.contains("T")) {
            time = time.substring(0, time.indexOf("T"));
        }
        if (time.contains(" ")) {
            time = time.substring(0, time.indexOf(" "));
        }
        TextUtils.isEmpty(AppConfig.getInstance().getStateName(shootingModel.getState()));
        tvCity.setText(shootingModel.getCity());
        tvTime.setText(time);
        tvDied.setText(getString(R.string.num_died, String.valueOf(shootingModel.getKilled())));
        tvHurt.setText(getString(R.string.num_hurt, String.valueOf(shootingModel.getInjured())));
        tvMiles.setText(FinderUtils.formatDistance(getActivity(), shootingModel.getDistance()));
        // Without a source link, the More label is greyed and made non-clickable. With one, a tap
        // opens the link through an ACTION_VIEW intent and the label takes the link colour.
        if (TextUtils.isEmpty(shootingModel.getSourceLink())) {
            tvMore.setTextColor(getResources().getColor(R.color.c_font_lv_three));
            tvMore.setClickable(false);
        } else {
            tvMore.setOnClickListener(view -> {
                Uri uri = Uri.parse(shootingModel.getSourceLink());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
            tvMore.setClickable(true);
            tvMore.setTextColor(getResources().getColor(R.color.text_link_color));
        }
        // The description row appears only when the record has a non-empty title.
        if (TextUtils.isEmpty(shootingModel.getTitle())) {
            llShootingDesc.setVisibility(View.GONE);
        } else {
            llShootingDesc.setVisibility(View.VISIBLE);
            tvShootingDesc.setText(shootingModel.getTitle());
        }
    }


    /**
     * Called by the permission library once request code 2 is granted. It opens the camera screen
     * for the selected object, or does nothing if no object has been selected yet.
     */
    @PermissionGranted(requestCode = 2)
    private void callSuccess() {
        if (curSelectedSFObjectProfile != null) {
            CameraActivity.open(getActivity(), curSelectedSFObjectProfile.getObjectId());
        }
    }

    /**
     * Called by the permission library when request code 2 is denied; it only shows a short toast.
     */
    @PermissionDenied(requestCode = 2)
    private void callFailure() {
        Toast.makeText(getActivity(), R.string.toast_permission_fail, Toast.LENGTH_SHORT).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showShareLocationEvent(ShareLocationEvent event) {
        showShareLocationDialog();
    }

    /**
     * Opens or closes the silent-mode sheet in place of the object panel. Opening builds a new
     * SilentModeDialog on the fragment's root view for the event's object and binds dragging with
     * a 58 dp minimum, a 416 dp normal height and DialogMaxHeight as maximum. A dismiss event
     * hides the sheet and shows the object panel again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSilentModeEvent(SilentModeEvent event) {
        if (event.dismiss) {
            clBottomSilentSetting.setVisibility(View.GONE);
            isShowingSilentModeDialog = false;
            clObjectDetail.setVisibility(View.VISIBLE);
        } else {
            clObjectDetail.setVisibility(View.GONE);
            isShowingSilentModeDialog = true;
            silentModeDialog = new SilentModeDialog(getActivity(), contentView, event.getObjectId());
            clBottomSilentSetting.setVisibility(View.VISIBLE);

            DialogDragUtil.Companion.bindDragView("SilentModeDialog", null,
                    clBottomSilentSetting, null, clSilentSettingHeader,
                    DensityUtil.dpToPx(getActivity(), 58.0F),
                    DensityUtil.dpToPx(getActivity(), 416.0F),
                    DialogMaxHeight);
        }
    }

    /**
     * Finds the silent-mode page's views inside the fragment root and wires only the back arrow.
     * That arrow posts a sticky dismissing SilentModeEvent, which onShowSilentModeEvent handles by
     * closing the sheet.
     */
    private void showSilentModeDialog(String objectId) {
        View ivBack = contentView.findViewById(R.id.iv_back);

        CustomFontTextView tvTitle = contentView.findViewById(R.id.tv_title);
        RadioGroup rgWifi = contentView.findViewById(R.id.rg_wifi);
        RadioButton rbAnyWifi = contentView.findViewById(R.id.rb_any_wifi);
        RadioButton rbSpecifiedWifi = contentView.findViewById(R.id.rb_specified_wifi);

        CustomFontTextView tvHint = contentView.findViewById(R.id.tv_hint);
        RecyclerView rvSilentTimePeriod = contentView.findViewById(R.id.rv_silent_time_period);
        RecyclerView rvSilentWifi = contentView.findViewById(R.id.rv_silent_wifi);
        CustomFontTextView tvMuteForTime = contentView.findViewById(R.id.tv_mute_for_time);
        RelativeLayout rlMuteFor = contentView.findViewById(R.id.rl_mute_for);
        CustomFontTextView tvCustomTitle = contentView.findViewById(R.id.tv_custom_title);
        ImageView ivAddWifiZone = contentView.findViewById(R.id.iv_add_wifi_zone);
        ImageView ivAddTimePeriod = contentView.findViewById(R.id.iv_add_time_period);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(new SilentModeEvent(objectId, true));
            }
        });
    }

    /**
     * Takes the phone position from the shared location manager: the cached fix if there is one,
     * otherwise a one-shot request whose callback stores the fix later. Until that callback fires,
     * curLocation stays null and refreshBleLocation returns early.
     */
    private void initData() {
        locationManager = LocationServiceHolder.Companion.getLocationManager();
        if (locationManager.getCurrentLocation() == null) {
            locationManager.locationCurrentLocation(location -> {
                curLocation = location;
                return null;
            });
        } else {
            curLocation = locationManager.getCurrentLocation();
        }
    }

    /**
     * Builds the map inside flMap and installs all map callbacks. When the map is not loaded yet,
     * a loading overlay is shown and the first BLE markers are drawn in the load callback. When it
     * is already loaded, no markers are added here. The shooting card's views are wired last.
     */
    private void initView(View view) {
        ivStandardChooser.setVisibility(View.VISIBLE);
        tvStandard.setTextColor(getResources().getColor(R.color.white));
        map = new ClusterMapPresenter((BaseCoreActivity) getActivity(), R.id.flMap,
                1000.0F, null);
        if (!map.isMapLoaded()) {
            baseActivity.showLoading();
            map.setOnMapLoadListener(() -> {
                baseActivity.hideLoading();
                addBLEDeviceMarkerOnMap();
            });
        }
        map.setOnMapClickListener(new MenuMap.OnMapClickListener() {
            @Override
            public void onShootingMarkerClick(double latitude, double longitude, int position) {
                hideMapDetail();
                hideObjectDetail();
                hidePlaceDetail();
                mShootingPosition = position;
                showShootingDialog(shootingModels.get(position));
                refreshShootingLeftRight();
                map.refreshShootingSingleMarkerWithZoom(mShootingPosition, shootingModels.get(mShootingPosition).getLatitude(), shootingModels.get(mShootingPosition).getLongitude());
                map.refreshBLEDeviceMarkerWithoutZoom();
            }

            @Override
            public void onMapClick() {
            }

            @Override
            public void onBLEDeviceMarkerClick(SFObjectProfile sfObjectProfile) {
                if (!isShowingDeviceSetting && !isShowingObjectDetail && !isShowingShareDevice && !isShowingAddEmergencyNumber
                        && !isShowingEditItemInfo && !isShowingHistoryLocation && !isShowingSetCountry) {
                    hideMapDetail();
                    hideObjectDetail();
                    hidePlaceDetail();
                    showObjectDetail(sfObjectProfile);
                }
            }

            @Override
            public void onLocationUpdate(Location location) {
                MapFragment.this.curLocation = location;
                refreshBleLocation();
            }

            @Override
            public void onMapLongClick(double latitude, double longitude) {
                if (isShowingPlaceDetail || isShowingObjectDetail) {
                    hideObjectDetail();
                    hidePlaceDetail();
                }
                goToFindPlaceInfoByLocation(latitude, longitude);
            }

            @Override
            public void onSelectedPlaceMarkerClicked() {
                hideMapDetail();
                hideObjectDetail();
                if (!isShowingPlaceDetail) {
                    showPlaceDetail();
                }
            }

            @Override
            public void onHistoryLocationMarkerClick(int position) {
                EventBus.getDefault().post(new HistorySelectIndexEvent(position));
                map.clearMapObject(MenuMap.ClusterType.HistoryLocation);
                map.addHistoryLocation(BLEManager.Companion.getInstance().getDevice(curSelectedSFObjectProfile.getObjectId()).isConnected(), position, historyLocationMap);
                isHistoryLocationNarrow = false;
                historyLocationExpand();
            }
        });
        initShootingBottomDetailView();
    }

    /**
     * Adds one marker per tracked object whose Bluetooth device is registered and is not a
     * wireless charger. A device with neither a picture URL nor a picture file name first gets its
     * tracking type's default picture name. When only a URL is known, the picture is downloaded on
     * a new thread, saved as a JPEG and the marker added afterwards on the UI thread. Otherwise
     * the marker is added at once and this fragment becomes the device's second connection
     * listener. Any exception in the loop is logged and stops the remaining markers.
     */
    private void addBLEDeviceMarkerOnMap() {
        try {
            if (map == null) {
                Log.e(TAG, "map is null in addBLEDeviceMarkerOnMap");
                return;
            }
            for (SFObjectProfile sfObjectProfile :
                    DataModel.getInstance().getSfObjectHelper().getSfObjects()) {
                BleDevice device = BLEManager.Companion.getInstance().getDevice(sfObjectProfile.getObjectId());
                if (device != null && !(device instanceof WirelessChargerDevice)) {
                    if (TextUtils.isEmpty(device.getController().getObjectProfile().getPictureNameUrl()) &&
                            TextUtils.isEmpty(device.getController().getObjectProfile().getPictureNameUUID())) {
                        device.getController().getObjectProfile().setPictureNameUUID(device.getTrackingType().getPictureName());
                    }
                    String suuid = device.getController().getObjectProfile().getPictureNameUUID();
                    // The step above fills the file name whenever the URL is also empty, so this
                    // branch runs only when a URL exists without a saved file.
                    if (TextUtils.isEmpty(device.getController().getObjectProfile().getPictureNameUUID()) && !TextUtils.isEmpty(device.getController().getObjectProfile().getPictureNameUrl())) {
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    //0. Convert the String URL to an 'URL' type variable.
                                    URL newurl = new URL(device.getController().getObjectProfile().getPictureNameUrl());
                                    //1. Create an InputSteam object to read the bitmap from the URL.
                                    //   Download it as a bitmap image.
                                    InputStream in = newurl.openStream();
                                    // decodeStream can return null for data that is not an image.
                                    // The stream is closed in finally whether or not decoding
                                    // succeeds.
                                    Bitmap mIcon;
                                    try {
                                        mIcon = BitmapFactory.decodeStream(in);
                                    } finally {
                                        in.close();
                                    }
                                    // Nothing is drawn if getActivity() returns null when the download
                                    // finishes. The marker and profile are touched only inside
                                    // runOnUiThread.
                                    if (getActivity() != null) {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    if (map == null || sfObjectProfile == null) {
                                                        Log.e(TAG, "map or sfObjectProfile is null");
                                                        return;
                                                    }
                                                    // The picture is written under a random name in the
                                                    // app's pictures directory. The loop's profile gets
                                                    // the new file name, the URL and its marker only
                                                    // when the save succeeds, so a failed save leaves
                                                    // that object without a marker.
                                                    String file_name = ImageFileHandler2.randomName();
                                                    if (FinderUtils.saveBitmapAsJpeg(mIcon, ImageFileHandler2.getPicturesDir(getActivity()) + File.separator + file_name)) {
                                                        sfObjectProfile.setPictureNameUUID(file_name);
                                                        sfObjectProfile.setPictureNameUrl(device.getController().getObjectProfile().getPictureNameUrl());
                                                        map.addBLEDeviceOnMap(sfObjectProfile);
                                                    }
                                                } catch (Exception e) {
                                                    Log.e(TAG, "Error in runOnUiThread: " + e.getMessage(), e);
                                                }
                                            }
                                        });
                                    }
                                } catch (IOException e) {
                                    // A bad URL or failed download only prints its stack trace; no
                                    // marker is added for that object.
                                    e.printStackTrace();
                                }
                            }
                        }).start();
                    } else {
                        Log.d("sfObjectProfilegetObjectName", "innodata");
                        Log.d("sfObjectProfilegetObjectName", device.getController().getObjectProfile().getPictureNameUUID());
                        try {
                            if (map == null) {
                                Log.e(TAG, "map is null in else branch");
                                return;
                            }
                            // With this registration, connection changes on this device call
                            // connected and disConnected below.
                            device.secondConnectionListener = this;
                            map.addBLEDeviceOnMap(device.getController().getObjectProfile());
                        } catch (Exception e) {
                            Log.e(TAG, "Error in else branch: " + e.getMessage(), e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in addBLEDeviceMarkerOnMap: " + e.getMessage(), e);
        }
    }

    private void goToFindPlaceInfoByLocation(double latitude, double longitude) {
        Geocoder gc = new Geocoder(baseActivity, Locale.US);
        try {
            List<Address> ls = gc.getFromLocation(latitude, longitude, 1);
            if (ls.size() == 0) {
                ToastUtil.show(baseActivity, baseActivity.getResources().getString(R.string.select_point_to_find_place));
                return;
            }
            curSelectedAddress = ls.get(0).getAddressLine(0);
            curSelectedCity = ls.get(0).getLocality();
            String fullCountryName = ls.get(0).getAdminArea();
            String city = ls.get(0).getCountryName();
            String admCode = ls.get(0).getPostalCode();
            String fullUrl = ls.get(0).getFeatureName();
            curSelectedCountryCode = ls.get(0).getCountryCode();
            curSelectedPlaceLocation = new Location("place");
            curSelectedPlaceLocation.setLatitude(latitude);
            curSelectedPlaceLocation.setLongitude(longitude);
            showPlaceDetail();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Initializes the shared DeviceRegistry only when it reports itself uninitialized, so
     * re-creating the fragment does not initialize it again.
     */
    private void initFlutterModule() {
        DeviceRegistry.Companion flutterManager = DeviceRegistry.Companion;
        if (!flutterManager.getInstance().isInitialized()) {
            flutterManager.getInstance().initialize();
        }
    }

    /**
     * switchMapStyle takes no target style, so it is called only on an actual change. Tapping the
     * already selected style leaves both the chooser and the map untouched.
     */
    @OnClick(R.id.ivStandard)
    public void mapStandardClick() {
        if (!isSelectedStandardMap) {
            isSelectedStandardMap = true;
            ivStandardChooser.setVisibility(View.VISIBLE);
            ivSatelliteChooser.setVisibility(View.GONE);
            tvStandard.setTextColor(getResources().getColor(R.color.white));
            tvSatellite.setTextColor(getResources().getColor(R.color.ribbon_text_color));
            map.switchMapStyle();
        }
    }

    /**
     * Mirror of mapStandardClick: it acts only when standard is currently selected, swapping the
     * chooser icons and label colours before toggling the map style.
     */
    @OnClick(R.id.ivSatellite)
    public void mapSatelliteClick() {
        if (isSelectedStandardMap) {
            isSelectedStandardMap = false;
            ivStandardChooser.setVisibility(View.GONE);
            ivSatelliteChooser.setVisibility(View.VISIBLE);
            tvStandard.setTextColor(getResources().getColor(R.color.ribbon_text_color));
            tvSatellite.setTextColor(getResources().getColor(R.color.white));
            map.switchMapStyle();
        }
    }

    /**
     * Toggles the nearby shooting data layer on the map, requesting the data first if none is cached.
     */
    @OnClick(R.id.ivSatedata)
    public void safetyDataClick() {
        // The chooser icon's visibility doubles as the on/off state of the shooting layer.
        if (ivSafetyDataChooser.getVisibility() == View.VISIBLE) {
            isShowingNearShootingData = false;
            ivSafetyDataChooser.setVisibility(View.GONE);
            tvSafedata.setTextColor(getResources().getColor(R.color.white));
            map.clearMapObject(MenuMap.ClusterType.Shooting);
        } else {
            isShowingNearShootingData = true;
            ivSafetyDataChooser.setVisibility(View.VISIBLE);
            tvSafedata.setTextColor(getResources().getColor(R.color.ribbon_text_color));
            shootingModels = SFApplication.getInstance().getShootingModels();
            // With no cached records, a request is made and drawing starts at record 0; the
            // callback rereads SFApplication's list instead of using its argument. With a cache,
            // the previously selected record index is kept.
            if (shootingModels == null || shootingModels.size() == 0) {
                baseActivity.showLoading();
                mapPresenter.requestShootData(requestCode -> {
                    baseActivity.hideLoading();
                    shootingModels = SFApplication.getInstance().getShootingModels();
                    mShootingPosition = 0;
                    map.addShootingData(shootingModels, curLocation, 0);
                    return null;
                });
            } else {
                map.addShootingData(shootingModels, curLocation, mShootingPosition);
            }
        }
    }

    /**
     * Toggles the history sheet between its 168 dp strip and the height for the current
     * dialogState. It posts the new state as a sticky HistoryLocationExpandEvent, so even a
     * subscriber registered later receives it.
     */
    @OnClick(R.id.ivHistoryLocationExpand)
    public void historyLocationExpand() {
        isHistoryLocationNarrow = !isHistoryLocationNarrow;
        setHistoryLocationNarrow(isHistoryLocationNarrow);
        EventBus.getDefault().postSticky(new HistoryLocationExpandEvent(isHistoryLocationNarrow));
    }

    @OnClick(R.id.ivCurrentLocation)
    public void getCurrentLocation() {
        map.locateCurrentLocation();
    }

    /**
     * Positions clObjectDetail through a negative bottom margin, computed as visible height minus
     * DialogMaxHeight. Narrow shows 168 dp; otherwise dialogState 0 shows 58 dp, 1 shows 416 dp,
     * and any other value shows the whole panel with margin 0. The bottom bar is cut to 1 px when
     * narrow or minimized and is 90 dp otherwise. Example: DialogMaxHeight 1600 px at density 3
     * gives a narrow margin of 504 - 1600 = -1096 px.
     */
    private void setHistoryLocationNarrow(boolean isNarrow) {
        if (isNarrow) {
            ivHistoryLocationExpand.setImageResource(R.mipmap.ic_ribbon_expand);
            ConstraintLayout.MarginLayoutParams clParams = (ConstraintLayout.MarginLayoutParams) clObjectDetail.getLayoutParams();
            clParams.bottomMargin = (int) (DensityUtil.dpToPx(getActivity(), 168.0F) - DialogMaxHeight);
            clObjectDetail.setLayoutParams(clParams);
            ViewGroup.LayoutParams detailBottomHeaderLayoutParams = clObjectDetailBottom.getLayoutParams();
            detailBottomHeaderLayoutParams.height = 1;
            clObjectDetailBottom.setLayoutParams(detailBottomHeaderLayoutParams);
        } else {
            ivHistoryLocationExpand.setImageResource(R.mipmap.ic_ribbon_contact);
            if (dialogState == 0) {
                ConstraintLayout.MarginLayoutParams clParams = (ConstraintLayout.MarginLayoutParams) clObjectDetail.getLayoutParams();
                clParams.bottomMargin = (int) (DensityUtil.dpToPx(getActivity(), 58.0F) - DialogMaxHeight);
                clObjectDetail.setLayoutParams(clParams);
                ViewGroup.LayoutParams detailBottomHeaderLayoutParams = clObjectDetailBottom.getLayoutParams();
                detailBottomHeaderLayoutParams.height = 1;
                clObjectDetailBottom.setLayoutParams(detailBottomHeaderLayoutParams);
            } else if (dialogState == 1) {
                ConstraintLayout.MarginLayoutParams clParams = (ConstraintLayout.MarginLayoutParams) clObjectDetail.getLayoutParams();
                clParams.bottomMargin = (int) (DensityUtil.dpToPx(getActivity(), 416.0F) - DialogMaxHeight);
                clObjectDetail.setLayoutParams(clParams);
                ViewGroup.LayoutParams detailBottomHeaderLayoutParams = clObjectDetailBottom.getLayoutParams();
                detailBottomHeaderLayoutParams.height = DensityUtil.dpToPx(getActivity(), 90.0F);
                clObjectDetailBottom.setLayoutParams(detailBottomHeaderLayoutParams);
            } else {
                ConstraintLayout.MarginLayoutParams clParams = (ConstraintLayout.MarginLayoutParams) clObjectDetail.getLayoutParams();
                clParams.bottomMargin = 0;
                clObjectDetail.setLayoutParams(clParams);
                ViewGroup.LayoutParams detailBottomHeaderLayoutParams = clObjectDetailBottom.getLayoutParams();
                detailBottomHeaderLayoutParams.height = DensityUtil.dpToPx(getActivity(), 90.0F);
                clObjectDetailBottom.setLayoutParams(detailBottomHeaderLayoutParams);
            }

        }
    }

    /**
     * Maps null or empty text to an empty string, so callers never receive null; other text is
     * returned unchanged.
     */
    private String getParam(String orign) {
        if (TextUtils.isEmpty(orign)) {
            return "";
        } else {
            return orign;
        }
    }

    /**
     * Escapes text with Guava's URL fragment escaper, which percent-encodes characters not allowed
     * in a fragment. A space becomes %20, while characters such as / and ? are left as they are.
     */
    public String encodeParam(String param) {
        return UrlEscapers.urlFragmentEscaper().escape(param);
    }

    /**
     * Builds the share text from two resource strings filled with the object's last-seen
     * coordinates, then hands it to a mail or SMS app. The first string takes latitude then
     * longitude. The second takes longitude first, then latitude, then the device name with spaces
     * turned into plus signs, so Blue Bag becomes Blue+Bag. The last-seen values are unboxed into
     * doubles, so both must be present, and the device must be registered. Any viewId other than
     * the two share rows sends nothing.
     */
    private void gotoShare(int viewId, String objectId) {
        BleDevice bleDevice = BLEManager.Companion.getInstance().getDevice(objectId);
        SFObjectProfile sfObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        double latitude = sfObjectProfile.getLastSeenLat();
        double longitude = sfObjectProfile.getLastSeenLon();
        String urlParam = getString(R.string.share_object_link_content, Double.toString(latitude), Double.toString(longitude));
        String lngUrl = getString(R.string.share_object_location_url_content, Double.toString(longitude), Double.toString(latitude), bleDevice.getDeviceName().replace(" ", "+"));
        String url = urlParam + "\n" + lngUrl;
        if (viewId == R.id.llShareByEmail) {
            // ACTION_SENDTO with a bare mailto: URI limits the chooser to mail apps; the subject
            // is filled from the device and app names.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
            intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_object_title, bleDevice.getDeviceName(), getString(R.string.app_name)));
            intent.putExtra(Intent.EXTRA_TEXT, url);
            startActivity(Intent.createChooser(intent, getString(R.string.choose_email_client)));

        } else if (viewId == R.id.llShareBySMS) {
            // The text goes into the sms_body extra, which SMS apps read for an smsto: URI.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", url);
            startActivity(intent);
        }
    }

    /**
     * Slides the map detail panel in from the right and posts a MAP_DETAIL MapEvent with its
     * title; a second call while it is open returns early. Visibility is set again at animation
     * start and end, so the panel stays shown once the animation finishes.
     */
    @OnClick(R.id.ivShowMapDetail)
    public void showMapDetail() {
        if (mapDetailOpened) return;
        mapDetailOpened = true;
        EventBus.getDefault().post(new MapEvent(getActivity().getResources().getString(R.string.map_detail), MapEvent.EventType.MAP_DETAIL));
        final Animation animationShow = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_in_right);
        clMapDetail.setVisibility(View.VISIBLE);
        animationShow.setInterpolator(new LinearInterpolator());
        animationShow.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                clMapDetail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clMapDetail.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        clMapDetail.startAnimation(animationShow);
    }

    /**
     * Posts a NONE MapEvent, then slides the panel out. mapDetailOpened stays true until the
     * animation ends, and the panel then becomes INVISIBLE rather than GONE, so it keeps its
     * layout space.
     */
    public void hideMapDetail() {
        if (!mapDetailOpened) return;
        final Animation animationHide = AnimationUtils.loadAnimation(getActivity(), R.anim.slide_out_right);
        EventBus.getDefault().post(new MapEvent("", MapEvent.EventType.NONE));
        clMapDetail.setVisibility(View.VISIBLE);
        animationHide.setInterpolator(new LinearInterpolator());
        animationHide.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mapDetailOpened = false;
                clMapDetail.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        clMapDetail.startAnimation(animationHide);
    }

    @SuppressLint("ClickableViewAccessibility")
    private void showObjectDetail(SFObjectProfile sfObjectInfo) {
        hideShootingDialog();
        isShowingObjectDetail = true;
        dialogState = 1;
        this.curSelectedSFObjectProfile = sfObjectInfo;
        tvTagName.setText(sfObjectInfo.getObjectName());
        map.refreshBLEDeviceMarkerWithZoom(sfObjectInfo.getObjectId());
        MapEvent event = new MapEvent(sfObjectInfo.getObjectName(), MapEvent.EventType.SELECTED_OBJECT);
        event.message = sfObjectInfo.getObjectId();
        EventBus.getDefault().post(event);
        BleDevice device = BLEManager.Companion.getInstance().getDevice(sfObjectInfo.getObjectId());
        String imgPath;
        if (!TextUtils.isEmpty(device.getController().getObjectProfile().getPictureNameUUID()) &&
                !device.getController().getObjectProfile().getPictureNameUUID().startsWith("http://") &&
                !device.getController().getObjectProfile().getPictureNameUUID().startsWith("https://")) {
            imgPath = ImageFileHandler2.getImageFile(getContext(), device.getController().getObjectProfile().getPictureNameUUID()).getAbsolutePath();
        } else {
            imgPath = device.getController().getObjectProfile().getPictureNameUrl();
        }
        Bundle bundle = new Bundle();
        bundle.putString("ImagePath", imgPath);
        bundle.putString("objectId", sfObjectInfo.getObjectId());
        clObjectDetailBottom.setVisibility(View.VISIBLE);
        bundle.putString("objectId", sfObjectInfo.getObjectId());
        List<BottomContainerInfo> containerInfos = new ArrayList<>();
        containerInfos.add(new BottomContainerInfo("ObjectDetailContentFragment", R.id.clObjectDetailContent,
                ObjectDetailContentFragment.class, bundle));
        containerInfos.add(new BottomContainerInfo("ObjectDetailBottomFragment", R.id.clObjectDetailBottom,
                ObjectDetailBottomFragment.class, bundle));

        DialogDragUtil.Companion.bindDialogDrag("objectDetail", this,
                clObjectDetail, clObjectDetailContent,
                containerInfos, clObjectDetailHeaderRoot, clObjectDetailBottom,
                DensityUtil.dpToPx(getActivity(), 58.0F),
                DensityUtil.dpToPx(getActivity(), 416.0F),
                DialogMaxHeight, DensityUtil.dpToPx(getActivity(), 80.0F));
    }

    /**
     * Closes the object panel and resets its headers to the default detail header. The next
     * showObjectDetail therefore starts on the detail page even if settings, share or alerts was
     * open.
     */
    private void hideObjectDetail() {
        isShowingObjectDetail = false;
        map.refreshBLEDeviceMarkerWithoutZoom();
        MapEvent event = new MapEvent(MapEvent.EventType.NONE);
        EventBus.getDefault().post(event);
        rlSettingHeader.setVisibility(View.GONE);
        rlShareObjectHeader.setVisibility(View.GONE);
        rlAlertsHeader.setVisibility(View.GONE);
        rlObjectDetailHeader.setVisibility(View.VISIBLE);
        clObjectDetailBottom.setVisibility(View.VISIBLE);
        DialogDragUtil.Companion.dismissDialog("objectDetail", this);
    }

    @OnClick(R.id.closeObjectDetail)
    public void closeObjectDetail() {
        hideObjectDetail();
    }

    /**
     * Opens the draggable place panel for the geocoded selection. It switches off the shooting
     * layer and its flag, so place and shooting data are not shown together. It also hides the
     * emergency header, places the selected-place marker and posts a PLACE_DETAIL MapEvent with
     * the city. The place fragment receives the address, country code, city and location. This
     * panel's normal height is 285 dp, not the 416 dp used by the other panels.
     */
    private void showPlaceDetail() {
        if (curSelectedAddress == null || curSelectedCountryCode == null || curSelectedCity == null || curSelectedPlaceLocation == null) {
            return;
        }
        hideShootingDialog();
        map.clearMapObject(MenuMap.ClusterType.Shooting);
        isShowingNearShootingData = false;
        rlEmergencyHeader.setVisibility(View.GONE);
        isShowingPlaceDetail = true;
        dialogState = 1;
        map.addSelectedPlaceMarker(curSelectedPlaceLocation.getLatitude(), curSelectedPlaceLocation.getLongitude());
        tvPlaceName.setText(curSelectedCity);
        EventBus.getDefault().post(new MapEvent(curSelectedCity, MapEvent.EventType.PLACE_DETAIL));
        Bundle argument = new Bundle();
        argument.putString("Address", curSelectedAddress);
        argument.putString("Country_Code", curSelectedCountryCode);
        argument.putString("city", curSelectedCity);
        argument.putParcelable("Location", curSelectedPlaceLocation);

        List<BottomContainerInfo> containerInfos = new ArrayList<>();
        containerInfos.add(new BottomContainerInfo("PlaceDetailFragment", R.id.clPlaceDetailContent,
                PlaceDetailFragment.class, argument));

        DialogDragUtil.Companion.bindDragView("PlaceDetailDialog", this, clPlaceDetail,
                containerInfos, clPlaceDetailHeaderRoot, DensityUtil.dpToPx(getActivity(), 58.0F),
                DensityUtil.dpToPx(getActivity(), 285.0F),
                DialogMaxHeight);
    }

    /**
     * Hides the shooting card, posts a NONE MapEvent and resets the highlighted shooting marker
     * without zooming. The map check lets this run before the map exists.
     */
    private void hideShootingDialog() {
        bottomShootingWithMore.setVisibility(View.GONE);
        EventBus.getDefault().post(new MapEvent(MapEvent.EventType.NONE));
        if (map != null) {
            map.refreshShootingSingleMarkerWithoutZoom();
        }
    }

    /**
     * Closes the place panel. If a place was selected, its marker is refreshed with zoom first.
     * The dismiss tag must match the one used when showPlaceDetail bound the panel.
     */
    private void hidePlaceDetail() {
        if (curSelectedPlaceLocation != null) {
            map.refreshPlaceMarkerWithZoom(curSelectedPlaceLocation.getLatitude(), curSelectedPlaceLocation.getLongitude());
        }
        isShowingPlaceDetail = false;
        MapEvent event = new MapEvent(MapEvent.EventType.NONE);
        EventBus.getDefault().post(event);
        DialogDragUtil.Companion.dismissDialog("PlaceDetailDialog", this);
    }

    /**
     * Closes the top-most layer and returns true when the press was used. The order is map detail,
     * device settings, separation alerts, share, safety data from an object, edit, history, object
     * detail, the visible shooting card, then safety data from a place. An open silent-mode sheet
     * is dismissed through a sticky event, but the search continues. An open place panel consumes
     * the press without closing, and false lets the host activity handle it.
     */
    @Override
    public boolean onBackPressed() {
        if (mapDetailOpened) {
            hideMapDetail();
            return true;
        }

        if (isShowingDeviceSetting) {
            settingBack();
            return true;
        }

        if (isShowingSeprationAlertSetting) {
            alertsBack();
            return true;
        }

        if (isShowingShareDevice) {
            shareObjectBack();
            return true;
        }

        if (isShowingSaftyData) {
            safetyBack();
            return true;
        }

        if (isShowingEditItemInfo) {
            editObjectBack();
            return true;
        }

        if (isShowingHistoryLocation) {
            historyLocationBack();
            return true;
        }
        if (isShowingObjectDetail) {
            hideObjectDetail();
            return true;
        }
        if (isShowingNearShootingData && bottomShootingWithMore.getVisibility() == View.VISIBLE) {
            hideShootingDialog();
            return true;
        }
        // isShowingSaftyData was handled earlier in the chain, so only the place-origin safety
        // case reaches this point.
        if (isShowingSaftyDataFromPlace || isShowingSaftyData) {
            safetyBack();
            return true;
        }
        if (isShowingSilentModeDialog) {
            EventBus.getDefault().postSticky(new SilentModeEvent("", true));
        }
        if (isShowingPlaceDetail) {
            return true;
        }
        return false;
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Hiding the fragment also closes the map detail panel, so it is not left open when the
     * fragment is shown again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            hideMapDetail();
        }
    }

    /**
     * Casts the host to MyBaseActivity, so the fragment must be attached to that type. It then
     * prefetches shooting data without a loading overlay, so safetyDataClick can find a cache.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        baseActivity = (MyBaseActivity) activity;
        reqShootingList(false);
    }

    /**
     * The callback only hides the overlay if it showed one. Its argument is ignored, and the data
     * is read later from SFApplication.
     */
    private void reqShootingList(boolean isShowLoading) {
        if (isShowLoading) {
            baseActivity.showLoading();
        }
        mapPresenter.requestShootData(error -> {
            if (isShowLoading) {
                baseActivity.hideLoading();
            }
            return null;
        });
    }

    /**
     * initData runs before any view exists and only fills curLocation; the DeviceRegistry is
     * initialized next.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        initFlutterModule();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, which reads bound views such as
        // ivStandardChooser and bottomShootingWithMore.
        contentView = inflater.inflate(R.layout.fragment_map, container, false);
        ButterKnife.bind(this, contentView);
        initView(contentView);
        return contentView;
    }

    /**
     * Asks the server for the locations of every tracked object in one call, with object ids
     * copied into an array in collection order. The request runs on the io scheduler and results
     * arrive on the main thread. Success marks the request done and redraws device markers, while
     * failures and thrown errors are only logged.
     */
    private void requestOwnerDeviceLocation() {
        Collection<SFObjectProfile> sfdatas = DataModel.getInstance().getSfObjectHelper().getSfObjects();
        if (sfdatas != null) {
            String[] objectIds = new String[sfdatas.size()];
            int i = 0;
            for (SFObjectProfile profile : sfdatas) {
                objectIds[i++] = profile.getObjectId();
            }
            HttpHelper.getApiService().getLocation(ReqParamUtil.getGetLocationParam(objectIds)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((GetLocationResponse getLocationResponse) -> {
                        if (getLocationResponse.success()) {
                            hasRequestOwerDeviceLocation = true;
                            addBLEDeviceMarkerOnMap();
                        } else {
                            Logger.error(TAG, "get location failed in error msg : " + getLocationResponse.getErrorMsg());
                        }
                    },
                    (Throwable throwable) -> Logger.error(TAG, "get location throwable in error msg : " + throwable.toString()));
        }
    }

    /**
     * Centres the map slightly south of the requested point, so the point sits above the map
     * centre: 0.002 degrees of latitude at normal height and 0.004 at maximized height. In the
     * minimized state (0) no zoom happens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onZoomMapEvent(PositionEvent event) {
        if (dialogState == 1) {
            map.zoomMap(event.latitude - 0.002, event.longitude);
        } else if (dialogState == 2) {
            map.zoomMap(event.latitude - 0.004, event.longitude);
        }
    }

    /**
     * Opens the safety data sheet and ignores the event while one is already open. An event with a
     * location comes from the place panel, which is hidden and later restored by safetyBack.
     * Without one, the location is built from the object's last-seen coordinates and the object
     * panel is hidden instead. Both paths give SaftyDataFragment the location and object id and
     * bind with 58 dp, 416 dp and DialogMaxHeight under the shared SafetyDataDialog tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowSafetyDataEvent(SecurityEvent event) {
        if (!isShowingSaftyData && !isShowingSaftyDataFromPlace) {
            if (event.getLocation() != null) {
                isShowingSaftyDataFromPlace = true;
                clPlaceDetail.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                bundle.putParcelable("object_location", event.getLocation());
                bundle.putString("objectId", event.getObjectId());
                List<BottomContainerInfo> containerInfos = new ArrayList<>();
                containerInfos.add(new BottomContainerInfo("SafetyDataFragment", R.id.clSafetyContent,
                        SaftyDataFragment.class, bundle));
                DialogDragUtil.Companion.bindDragView("SafetyDataDialog", this, clBottomSaftyData, containerInfos,
                        clSafetyHeader, DensityUtil.dpToPx(getActivity(), 58.0F), DensityUtil.dpToPx(getActivity(), 416.0F),
                        DialogMaxHeight);
            } else {
                clObjectDetail.setVisibility(View.GONE);
                clObjectDetailBottom.setVisibility(View.GONE);
                isShowingSaftyData = true;
                // The provider string is only a label. The coordinates come from the stored
                // profile, which must exist for the event's object id and hold both last-seen
                // values.
                Location location = new Location("ObjectLocation");
                SFObjectProfile sfObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(event.getObjectId());
                location.setLatitude(sfObjectProfile.getLastSeenLat());
                location.setLongitude(sfObjectProfile.getLastSeenLon());
                Bundle bundle = new Bundle();
                bundle.putParcelable("object_location", location);
                bundle.putString("objectId", event.getObjectId());
                List<BottomContainerInfo> containerInfos = new ArrayList<>();
                containerInfos.add(new BottomContainerInfo("SafetyDataFragment", R.id.clSafetyContent,
                        SaftyDataFragment.class, bundle));
                DialogDragUtil.Companion.bindDragView("SafetyDataDialog", this, clBottomSaftyData, containerInfos,
                        clSafetyHeader, DensityUtil.dpToPx(getActivity(), 58.0F), DensityUtil.dpToPx(getActivity(), 416.0F),
                        DialogMaxHeight);
            }
        }
    }

    @OnClick(R.id.closePlaceDetail)
    public void closePlaceDetail() {
        hidePlaceDetail();
    }

    @OnClick(R.id.closeMapDetail)
    public void closeMapDetail() {
        hideMapDetail();
    }

    /**
     * Restores the panel the safety sheet replaced, checking the object case before the place
     * case, and always dismisses the sheet.
     */
    @OnClick(R.id.safety_back)
    public void safetyBack() {
        if (isShowingSaftyData) {
            clObjectDetail.setVisibility(View.VISIBLE);
            clObjectDetailBottom.setVisibility(View.VISIBLE);
            isShowingSaftyData = false;
        } else if (isShowingSaftyDataFromPlace){
            clPlaceDetail.setVisibility(View.VISIBLE);
            isShowingSaftyDataFromPlace = false;
        }
        DialogDragUtil.Companion.dismissDialog("SafetyDataDialog", this);
    }

    /**
     * The header back buttons do not change the UI directly. Each posts a sticky event with its
     * back flag set, and the matching Subscribe handler swaps headers and flags, so every
     * subscriber of that event type sees the same back action.
     */
    @OnClick(R.id.emergency_back)
    public void emergencyPhoneNumberBack() {
        EventBus.getDefault().postSticky(new EmergencyNumberEvent(true));
    }

    /**
     * Swaps the place header for the emergency-number header and back, keeping
     * isShowingEmergencyNumber in step.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goEmergencyEvent(EmergencyNumberEvent event) {
        if (event.isBack()) {
            isShowingEmergencyNumber = false;
            rlPlaceDetailHeader.setVisibility(View.VISIBLE);
            rlEmergencyHeader.setVisibility(View.GONE);
        } else {
            isShowingEmergencyNumber = true;
            rlPlaceDetailHeader.setVisibility(View.GONE);
            rlEmergencyHeader.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.edit_back)
    public void editObjectBack() {
        EventBus.getDefault().postSticky(new EditObjectStateEvent(true));
    }

    /**
     * Going back restores the detail header and rereads the title from the selected profile, so an
     * edited name appears. It also restores the bottom bar to 90 dp and refreshes device markers.
     * Entering edit collapses the bar to 1 px.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goEditObjectEvent(EditObjectStateEvent event) {
        if (event.isBack()) {
            isShowingEditItemInfo = false;
            rlObjectDetailHeader.setVisibility(View.VISIBLE);
            rlEditHeader.setVisibility(View.GONE);
            tvTagName.setText(curSelectedSFObjectProfile.getObjectName());
            ViewGroup.LayoutParams detailBottomHeaderLayoutParams = clObjectDetailBottom.getLayoutParams();
            detailBottomHeaderLayoutParams.height = DensityUtil.dpToPx(getActivity(), 90.0F);
            clObjectDetailBottom.setLayoutParams(detailBottomHeaderLayoutParams);
            map.refreshBLEDeviceMarkerWithoutZoom();
        } else {
            isShowingEditItemInfo = true;
            rlObjectDetailHeader.setVisibility(View.GONE);
            rlEditHeader.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams detailBottomHeaderLayoutParams = clObjectDetailBottom.getLayoutParams();
            detailBottomHeaderLayoutParams.height = 1;
            clObjectDetailBottom.setLayoutParams(detailBottomHeaderLayoutParams);
        }
    }

    @OnClick(R.id.add_emergency_number_back)
    public void addEmergencyNumberBack() {
        EventBus.getDefault().postSticky(new AddEmergencyNumberEvent(true));
    }

    /**
     * Switches between the emergency header and the add-number header; the country header is
     * hidden in both directions.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goAddEmergencyNumberEvent(AddEmergencyNumberEvent event) {
        if (event.isBack()) {
            rlSetCountryHeader.setVisibility(View.GONE);
            rlEmergencyHeader.setVisibility(View.VISIBLE);
            rlAddEmergencyNumberHeader.setVisibility(View.GONE);
        } else {
            rlSetCountryHeader.setVisibility(View.GONE);
            rlEmergencyHeader.setVisibility(View.GONE);
            rlAddEmergencyNumberHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The country page uses the full panel. Entering sets the place panel's bottom margin to 0,
     * enlarges its content to 700 dp when at normal height and posts a sticky MAX
     * DialogStateEvent. Going back restores a -427 dp margin and posts NORMAL. onDialogStateEvent
     * in this class handles that event type and updates dialogState to match.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goSetCountryEvent(SetCountryEvent event) {
        if (event.isBack()) {
            isShowingSetCountry = false;
            rlSetCountryHeader.setVisibility(View.GONE);
            rlEmergencyHeader.setVisibility(View.VISIBLE);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) clPlaceDetail.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dpToPx(getActivity(), -427.0F);
            clPlaceDetail.setLayoutParams(layoutParams);
            EventBus.getDefault().postSticky(new DialogStateEvent(DialogState.NORMAL));
        } else {
            isShowingSetCountry = true;
            rlAddEmergencyNumberHeader.setVisibility(View.GONE);
            rlSetCountryHeader.setVisibility(View.VISIBLE);
            rlEmergencyHeader.setVisibility(View.GONE);
            if (dialogState == 1) {
                setViewHeight(clPlaceDetailContent, DensityUtil.dpToPx(getActivity(), 700.0F));
            }
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) clPlaceDetail.getLayoutParams();
            layoutParams.bottomMargin = 0;
            clPlaceDetail.setLayoutParams(layoutParams);
            EventBus.getDefault().postSticky(new DialogStateEvent(DialogState.MAX));
        }
    }

    @OnClick(R.id.share_object_back)
    public void shareObjectBack() {
        EventBus.getDefault().postSticky(new NavigationEvent(true));
    }

    /**
     * Swaps the object detail header for the share header and back, keeping isShowingShareDevice
     * in step for onBackPressed and marker taps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goShareObjectEvent(NavigationEvent event) {
        if (event.isBack()) {
            isShowingShareDevice = false;
            rlObjectDetailHeader.setVisibility(View.VISIBLE);
            rlShareObjectHeader.setVisibility(View.GONE);
        } else {
            isShowingShareDevice = true;
            rlObjectDetailHeader.setVisibility(View.GONE);
            rlShareObjectHeader.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.setCountryBack)
    public void setCountryBack() {
        EventBus.getDefault().postSticky(new SetCountryEvent(true));
    }

    /**
     * Requests the camera permission with request code 2; below API level TIRAMISU, storage write
     * permission is requested as well. The result returns through onRequestPermissionsResult to
     * callSuccess or callFailure.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void takeSelfieEvent(TakeSelfieEvent event) {
        PermissionRequest.withFragment(MapFragment.this)
                .setRequestCode(2)
                .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{"android.permission.CAMERA"} : new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"})
                .execute();
    }

    /**
     * Reacts only to finished tutorials. It may reopen the selected object's panel, which needs
     * curSelectedSFObjectProfile. One second later it posts a new TutorialEvent built with both
     * arguments false. The Handler is created on the main thread, because this subscriber runs in
     * ThreadMode.MAIN.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showTutorialEvent(TutorialEvent event) {
        if (event.isTutorialFinished()) {
            if (event.isShowObjectDetail()) {
                showObjectDetail(curSelectedSFObjectProfile);
            }
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new TutorialEvent(false, false));
                }
            }, 1000);
        }
    }

    @OnClick(R.id.history_location_back)
    public void historyLocationBack() {
        EventBus.getDefault().postSticky(new HistoryLocationGoEvent(true));
    }

    /**
     * Entering the history page clears the device markers, so only the history track is shown.
     * Going back clears the track, returns the object panel to its 416 dp position and redraws the
     * device markers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goHistoryLocationEvent(HistoryLocationGoEvent event) {
        if (event.isBack()) {
            isShowingHistoryLocation = false;
            rlObjectDetailHeader.setVisibility(View.VISIBLE);
            rlHistoryLocationHeader.setVisibility(View.GONE);
            map.clearMapObject(MenuMap.ClusterType.HistoryLocation);
            ConstraintLayout.MarginLayoutParams clParams = (ConstraintLayout.MarginLayoutParams) clObjectDetail.getLayoutParams();
            clParams.bottomMargin = (int) (DensityUtil.dpToPx(getActivity(), 416.0F) - DialogMaxHeight);
            clObjectDetail.setLayoutParams(clParams);
            addBLEDeviceMarkerOnMap();
        } else {
            map.clearMapObject(MenuMap.ClusterType.BLEDevice);
            isShowingHistoryLocation = true;
            rlObjectDetailHeader.setVisibility(View.GONE);
            rlHistoryLocationHeader.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Replaces the drawn track and keeps its map in historyLocationMap, so marker taps can redraw
     * it later with another selected index.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAddHistoryLocationEvent(HistoryLocationRecordEvent event) {
        map.clearMapObject(MenuMap.ClusterType.HistoryLocation);
        historyLocationMap = event.locationMap;
        map.addHistoryLocation(event.connected, event.selectedIndex, event.locationMap);
    }

    @OnClick(R.id.settingBack)
    public void settingBack() {
        EventBus.getDefault().postSticky(new SettingsEvent(true));
    }

    /**
     * Entering settings hides the detail header and collapses the bottom bar to 1 px. Going back
     * restores the header and the 90 dp bar and makes the settings header INVISIBLE.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goSettingEvent(SettingsEvent event) {
        if (event.isBack()) {
            isShowingDeviceSetting = false;
            rlObjectDetailHeader.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams detailBottomHeaderLayoutParams = clObjectDetailBottom.getLayoutParams();
            detailBottomHeaderLayoutParams.height = DensityUtil.dpToPx(getActivity(), 90.0F);
            clObjectDetailBottom.setLayoutParams(detailBottomHeaderLayoutParams);
            rlSettingHeader.setVisibility(View.INVISIBLE);
        } else {
            isShowingDeviceSetting = true;
            rlObjectDetailHeader.setVisibility(View.INVISIBLE);
            ViewGroup.LayoutParams detailBottomHeaderLayoutParams = clObjectDetailBottom.getLayoutParams();
            detailBottomHeaderLayoutParams.height = 1;
            clObjectDetailBottom.setLayoutParams(detailBottomHeaderLayoutParams);
            rlSettingHeader.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.alerts_back)
    public void alertsBack() {
        EventBus.getDefault().postSticky(new AlertsEvent(true));
    }

    /**
     * Same header and bottom-bar swap as goSettingEvent, for the separation-alert page, with the
     * alerts header set to GONE on return.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void goAlertsEvent(AlertsEvent event) {
        if (event.isBack()) {
            isShowingSeprationAlertSetting = false;
            rlObjectDetailHeader.setVisibility(View.VISIBLE);
            rlAlertsHeader.setVisibility(View.GONE);
            ViewGroup.LayoutParams detailBottomHeaderLayoutParams = clObjectDetailBottom.getLayoutParams();
            detailBottomHeaderLayoutParams.height = DensityUtil.dpToPx(getActivity(), 90.0F);
            clObjectDetailBottom.setLayoutParams(detailBottomHeaderLayoutParams);
        } else {
            isShowingSeprationAlertSetting = true;
            rlObjectDetailHeader.setVisibility(View.GONE);
            rlAlertsHeader.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams detailBottomHeaderLayoutParams = clObjectDetailBottom.getLayoutParams();
            detailBottomHeaderLayoutParams.height = 1;
            clObjectDetailBottom.setLayoutParams(detailBottomHeaderLayoutParams);
        }
    }

    /**
     * Deletes the selected object on the server, then removes its Bluetooth device locally. The
     * owner path calls crossDelete with the owner user id; on success it deletes the local
     * picture, cleans up, removes the device and posts DelActionSuccessAction. The non-owner path
     * calls deleteObject and, after the map step below, deletes the picture and cleans up in the
     * subscriber. The loading overlay is hidden on every response and error.
     */
    private void reqDeleteObject(boolean isOwner) {
        baseActivity.showLoading();
        BleDevice bleDevice = BLEManager.Companion.getInstance().getDevice(curSelectedSFObjectProfile.getObjectId());
        if (isOwner) {
            String userId = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId();
            List<String> owner_userid = new ArrayList<>();
            owner_userid.add(userId);
            HttpHelper.getApiService()
                    .crossDelete(ReqParamUtil.getCrossDeleteParam(curSelectedSFObjectProfile.getObjectId(), owner_userid))
                    .compose(RxTransformers.applySchedulers())
                    .subscribe((CrossDeleteResponse response) -> {
                        if (response.success()) {
                            baseActivity.hideLoading();
                            if (response.unShareSuccess()) {
                                String picture_uuid = bleDevice.getController().getObjectProfile().getPictureNameUUID();
                                if (!TextUtils.isEmpty(picture_uuid)) {
                                    ImageFileHandler2.deleteImageFile(baseActivity, picture_uuid);
                                }
                                bleDevice.cleanup("ThingDetailActivity-unShare");
                                BLEManager.Companion.getInstance().deleteDevice(bleDevice.getModelName());
                                EventBus.getDefault().post(new DelActionSuccessAction());
                            } else {
                                showToast("failed");
                            }
                        } else {
                            showToast("failed");
                            Logger.error(TAG, "un share object failed in MapFragment error msg : " + response.getErrorMsg());
                            baseActivity.hideLoading();
                        }
                    }, (Throwable throwable) -> {
                        baseActivity.hideLoading();
                        Logger.error(TAG, " un share object throwable in MapFragment error msg : " + throwable.toString());
                    });
        } else {
            HttpHelper.getApiService().deleteObject(ReqParamUtil.getDeleteParam(bleDevice.getModelName()))
                    .map(response -> {
                        // Failed responses pass through unchanged, so the subscriber shows the
                        // failure toast.
                        if (!response.success() || !response.deleteSuccess()) {
                            return response;
                        }
                        // On success, this step runs before the schedulers are applied. It
                        // disconnects the device and blocks the running thread for 1000 ms. Then,
                        // on the UI thread, it closes the object panel, and one second later it
                        // removes the device and posts DelActionSuccessAction.
                        try {
                            bleDevice.disconnect();
                            Thread.sleep(1000);
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideObjectDetail();
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                BLEManager.Companion.getInstance().deleteDevice(bleDevice.getModelName());
                                                EventBus.getDefault().post(new DelActionSuccessAction());
                                            }
                                        }, 1000);
                                    }
                                });
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        return response;
                    }).compose(RxTransformers.applySchedulers())
                    .subscribe((DeleteResponse response) -> {
                        if (response.success()) {
                            baseActivity.hideLoading();
                            if (response.deleteSuccess()) {
                                String picture_uuid = bleDevice.getController().getObjectProfile().getPictureNameUUID();
                                if (!TextUtils.isEmpty(picture_uuid)) {
                                    ImageFileHandler2.deleteImageFile(baseActivity, picture_uuid);
                                }
                                bleDevice.cleanup("ThingDetailActivity -> reqDeleteObject");
                                BLEManager.Companion.getInstance().deleteDevice(bleDevice.getModelName());
                            } else {
                                showToast("failed");
                            }
                        } else {
                            showToast("failed");
                            Logger.error(TAG, "delete object failed in MapFragment error msg : " + response.getErrorMsg());
                            baseActivity.hideLoading();
                        }
                    }, (Throwable throwable) -> {
                        baseActivity.hideLoading();
                        Logger.error(TAG, "OkHttp delete object throwable in MapFragment error msg : " + throwable.toString());
                    });
        }
    }


    /**
     * Lets the place panel fill its parent; bottomPlaceDetailLayoutRecoveryEvent returns it to the
     * header-height dimension.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomPlaceDetailLayoutFullScreenEvent(PlaceDetailFullScreenEvent event) {
        ViewGroup.LayoutParams layoutParams = clPlaceDetail.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        clPlaceDetail.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bottomPlaceDetailLayoutRecoveryEvent(PlaceDetailRecoveryEvent event) {
        ViewGroup.LayoutParams layoutParams = clPlaceDetail.getLayoutParams();
        layoutParams.height = (int) getResources().getDimension(R.dimen.place_detail_header_height);
        clPlaceDetail.setLayoutParams(layoutParams);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnshowPlaceSkipToEvent(PlaceSkipToEvent event) {
        String url = event.getUrl();
        showPlaceSkipToDialogDialog(url);
    }

    /**
     * No thread mode is given, so EventBus runs this on the posting thread. The searched
     * coordinates go through the same geocoding path as a long press.
     */
    @Subscribe
    public void showSearchPlaceEvent(PlaceSelectedEvent event) {
        goToFindPlaceInfoByLocation(event.getPlace().getLatLng().latitude, event.getPlace().getLatLng().longitude);
    }

    /**
     * Builds a new two-button dialog each time; the local contentView hides the fragment's
     * root-view field inside this method. Fast-go opens the url with ACTION_VIEW without closing
     * the dialog, and Cancel dismisses the dialog stored in placeSkipToDialog.
     */
    private void showPlaceSkipToDialogDialog(String url) {
        View contentView = View.inflate(getContext(), R.layout.dialog_place_skip_to, null);
        placeSkipToDialog = new MultiButtonDialog.Builder(baseActivity)
                .setView(contentView)
                .setSize(-1, (int) mActivity.getResources().getDimension(R.dimen.height_dialog_place_skip_to))
                .addButton(R.id.llFastGo)
                .addButton(R.id.btnCancel)
                .setListener(new MultiButtonDialog.ButtonIndexListener() {
                    @Override
                    public void onButtonClick(int viewId) {
                        switch (viewId) {
                            case R.id.llFastGo:
                                Uri uri = Uri.parse(url);
                                Intent openLink = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(openLink);
                                break;
                            case R.id.btnCancel:
                                placeSkipToDialog.dismiss();
                                break;
                        }
                    }
                })
                .build();
        placeSkipToDialog.show();
    }

    /**
     * Builds a new three-button dialog. The email and SMS rows call gotoShare with the selected
     * object's id, so an object must have been selected first, and Cancel dismisses the dialog.
     */
    private void showShareLocationDialog() {
        View contentView = View.inflate(getContext(), R.layout.dialog_share_location, null);
        shareLocationDialog = new MultiButtonDialog.Builder(baseActivity)
                .setView(contentView)
                .setSize(-1, (int) mActivity.getResources().getDimension(R.dimen.width_dialog_share_location))
                .addButton(R.id.llShareByEmail)
                .addButton(R.id.llShareBySMS)
                .addButton(R.id.btnShareCancel)
                .setListener(new MultiButtonDialog.ButtonIndexListener() {
                    @Override
                    public void onButtonClick(int viewId) {
                        switch (viewId) {
                            case R.id.llShareByEmail:
                                gotoShare(R.id.llShareByEmail, curSelectedSFObjectProfile.getObjectId());
                                break;
                            case R.id.llShareBySMS:
                                gotoShare(R.id.llShareBySMS, curSelectedSFObjectProfile.getObjectId());
                                break;
                            case R.id.btnShareCancel:
                                shareLocationDialog.dismiss();
                                break;
                        }
                    }
                })
                .build();
        shareLocationDialog.show();
        isShowingShareLocationDialog = true;
    }

    /**
     * Asks for confirmation, naming the selected object, and confirming calls reqDeleteObject with
     * false. The buttons are recoloured only after show(), because an AlertDialog creates its
     * buttons when it is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowDeleteDeviceEvent(DeleteEvent event) {
        BleDevice bleDevice = BLEManager.Companion.getInstance().getDevice(curSelectedSFObjectProfile.getObjectId());
        List<AccountListBean> bean = bleDevice.getController().getObjectProfile().getOwner_account_list();
        String msg = "";
        if (bean != null && bean.size() > 0) {
            msg = bean.get(0).getName();
        }
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setTitle(R.string.are_you_sure_to_delete)
                .setMessage(getString(R.string.are_you_sure_to_delete_device_with_name_msg, bleDevice.getController().getObjectProfile().getObjectName()))
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.delete, (dialog, which) -> {
                    reqDeleteObject(false);
                })
                .show();

        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
    }

    /**
     * Returns from any object-setting page. The object panel is shown again, and all four setting
     * sheets are dismissed by tag, because which one is open is not tracked.
     */
    @OnClick(R.id.objectSettingBack)
    public void objectSettingBack() {
        clObjectDetail.setVisibility(View.VISIBLE);
        DialogDragUtil.Companion.dismissDialog("WebviewDialog", this);
        DialogDragUtil.Companion.dismissDialog("RingToneDialog", this);
        DialogDragUtil.Companion.dismissDialog("RingToneEditDialog", this);
        DialogDragUtil.Companion.dismissDialog("ShareObjectDialog", this);
    }

    /**
     * Switches the shared object-setting sheet between four pages by action name: voice assistant,
     * ringtone list, ringtone editor and share. Each opening hides the object panel, shows one of
     * the four child views and creates that page's helper on the fragment root. It then sets the
     * title and the edit-button visibility and binds dragging under the page's own tag with 58 dp,
     * 416 dp and DialogMaxHeight. The editback action closes the sheet and reposts
     * goCustomRingtones as a sticky event, returning to the ringtone list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObjectSettingEvent(NamedActionEvent event) {
        if (event.action == "goVoiceAssistant") {
            clObjectDetail.setVisibility(View.GONE);
            new GoogleAssistantPage(getActivity(),contentView);

            clBottomObjectSetting.setVisibility(View.VISIBLE);

            ViewAssistant.setVisibility(View.VISIBLE);
            ViewChooseRingtone.setVisibility(View.GONE);
            ViewEidtRingtone.setVisibility(View.GONE);
            ViewShareObject.setVisibility(View.GONE);

            tvObjectSettingTitle.setText(R.string.google_voice_assistant);
            TextView editButton = contentView.findViewById(R.id.editButton);
            editButton.setVisibility(View.GONE);

            DialogDragUtil.Companion.bindDragView("WebviewDialog", this, clBottomObjectSetting, null,
                    rlObjectSetting, DensityUtil.dpToPx(getActivity(), 58.0F),
                    DensityUtil.dpToPx(getActivity(), 416.0F),
                    DialogMaxHeight);

        } else if (event.action == "goCustomRingtones") {
            clObjectDetail.setVisibility(View.GONE);

            ViewAssistant.setVisibility(View.GONE);
            ViewChooseRingtone.setVisibility(View.VISIBLE);
            ViewEidtRingtone.setVisibility(View.GONE);
            ViewShareObject.setVisibility(View.GONE);

            new RingtoneChoosePresenter(getActivity(), contentView, curSelectedSFObjectProfile.getObjectId());

            clBottomObjectSetting.setVisibility(View.VISIBLE);
            tvObjectSettingTitle.setText(R.string.custom_ringtones);
            TextView editButton = contentView.findViewById(R.id.editButton);
            editButton.setVisibility(View.GONE);

            DialogDragUtil.Companion.bindDragView("RingToneDialog", this, clBottomObjectSetting, null,
                    rlObjectSetting, DensityUtil.dpToPx(getActivity(), 58.0F),
                    DensityUtil.dpToPx(getActivity(), 416.0F),
                    DialogMaxHeight);
        } else if (event.action == "goRingtoneEdit") {
            clObjectDetail.setVisibility(View.GONE);

            ViewAssistant.setVisibility(View.GONE);
            ViewChooseRingtone.setVisibility(View.GONE);
            ViewEidtRingtone.setVisibility(View.VISIBLE);
            ViewShareObject.setVisibility(View.GONE);

            // The edit button is shown only on this page. The title is the ringtone's name, or the
            // new-ringtone string when the event carries none.
            new RingToneEditDialog(getActivity(), contentView, curSelectedSFObjectProfile.getObjectId(), event.ringtone);

            clBottomObjectSetting.setVisibility(View.VISIBLE);
            TextView editButton = contentView.findViewById(R.id.editButton);
            editButton.setVisibility(View.VISIBLE);
            RingtoneModel ringtoneModel = event.ringtone;
            if (ringtoneModel != null) {
                tvObjectSettingTitle.setText(ringtoneModel.getName());
            } else {
                tvObjectSettingTitle.setText(R.string.new_ringtone);
            }

            DialogDragUtil.Companion.bindDragView("RingToneEditDialog", this, clBottomObjectSetting, null,
                    rlObjectSetting, DensityUtil.dpToPx(getActivity(), 58.0F),
                    DensityUtil.dpToPx(getActivity(), 416.0F),
                    DialogMaxHeight);

        } else if (event.action == "shareDevice") {
            clObjectDetail.setVisibility(View.GONE);

            ViewAssistant.setVisibility(View.GONE);
            ViewChooseRingtone.setVisibility(View.GONE);
            ViewEidtRingtone.setVisibility(View.GONE);
            ViewShareObject.setVisibility(View.VISIBLE);

            // The share page needs the full selected profile, not just its id, and its title
            // includes the object's name.
            new com.zenmebex.swiftfinder.dialog.ShareObjectDialog(getActivity(), contentView, curSelectedSFObjectProfile);

            clBottomObjectSetting.setVisibility(View.VISIBLE);
            TextView editButton = contentView.findViewById(R.id.editButton);
            editButton.setVisibility(View.GONE);
            tvObjectSettingTitle.setText(getString(R.string.share_object_dialog_title, curSelectedSFObjectProfile.getObjectName()));

            DialogDragUtil.Companion.bindDragView("ShareObjectDialog", this, clBottomObjectSetting, null,
                    rlObjectSetting, DensityUtil.dpToPx(getActivity(), 58.0F),
                    DensityUtil.dpToPx(getActivity(), 416.0F),
                    DialogMaxHeight);
        }else if (event.action == "editback"){
            objectSettingBack();
            EventBus.getDefault().postSticky(new NamedActionEvent("goCustomRingtones", null));
        }
    }

    @OnClick(R.id.objectSettingSave)
    public void saveEditInfo() {
        EventBus.getDefault().postSticky(new SaveObjectInfoEvent());
    }

    public void updateSliceAndLocationLayoutParams(int duration) {
    }

    /**
     * Animates the control row's bottom margin from the last stored target to marginBottom over
     * duration milliseconds, requesting layout on every frame. The target is stored as soon as the
     * animation starts. For example, moving from 0 to 300 and then to 120 animates the second run
     * from 300.
     */
    private void updateSliceAndLocationLayoutParams(int duration, int marginBottom) {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) rlSliceLocation.getLayoutParams();
        ValueAnimator valueAnimator =
                ValueAnimator.ofInt(curSliceAndLocationBottomMargin, marginBottom);
        valueAnimator.setDuration(duration);
        valueAnimator.addUpdateListener(animation -> {
            layoutParams.bottomMargin = (Integer) animation.getAnimatedValue();
            rlSliceLocation.requestLayout();
        });
        valueAnimator.start();
        curSliceAndLocationBottomMargin = marginBottom;
    }

    /**
     * After a device is added, finds its profile by Bluetooth address, ignoring case, redraws all
     * device markers and opens that object's panel. For an event with isAdded false, only the
     * markers are redrawn. If several profiles match, the last one in iteration order wins.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void addDeviceEvent(AddDeviceEvent event) {
        Collection<SFObjectProfile> sfdatas = DataModel.getInstance().getSfObjectHelper().getSfObjects();
        map.clearMapObject(MenuMap.ClusterType.BLEDevice);
        boolean isAdded = event.isAdded;
        String address = event.address;
        SFObjectProfile selectedObjectProfile = null;
        for (SFObjectProfile sfObjectProfile :
                sfdatas) {
            if (isAdded && sfObjectProfile.getAddress().equalsIgnoreCase(address)) {
                selectedObjectProfile = sfObjectProfile;
            }
        }
        map.clearMapObject(MenuMap.ClusterType.BLEDevice);
        addBLEDeviceMarkerOnMap();
        if (isAdded && selectedObjectProfile != null) {
            hideMapDetail();
            showObjectDetail(selectedObjectProfile);
        }
    }

    /**
     * A successful delete from either reqDeleteObject path lands here, and the device markers are
     * rebuilt from the updated object list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delDeviceEvent(DelActionSuccessAction event) {
        Collection<SFObjectProfile> objectProfiles = DataModel.getInstance().getSfObjectHelper().getSfObjects();
        map.clearMapObject(MenuMap.ClusterType.BLEDevice);
        addBLEDeviceMarkerOnMap();
    }

    /**
     * Creates a new GoogleLocationChangedManager on each resume and subscribes the listener.
     * onPause removes the updates, so location callbacks arrive only while the fragment is
     * resumed.
     */
    @Override
    public void onResume() {
        super.onResume();
        locationChangedManager = new GoogleLocationChangedManager(getContext().getApplicationContext());
        locationChangedManager.requestLocationUpdates(locationChangedListener);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Turn off position updates
        if (locationChangedListener != null && null != locationChangedManager) {
            locationChangedManager.removeUpdates();
        }
    }

    /**
     * A device reconnecting moves all connected devices to the phone's current position and
     * redraws their markers.
     */
    @Override
    public void connected() {
        Log.d("deveice===", "connected");
        refreshBleLocation();
    }

    @Override
    public void connecting() {
        Log.d("deveice===", "connecting");
    }

    /**
     * Passes false to refreshBLEDeviceConnect without naming a device. Errors are logged so the
     * Bluetooth callback does not throw.
     */
    @Override
    public void disConnected() {
        try {
            if (map != null) {
                map.refreshBLEDeviceConnect(false);
            }
        } catch (Exception e) {
            Log.e(TAG, "Error in disConnected: " + e.getMessage(), e);
        }
        Log.d("deveice===", "disConnected");
    }

    /**
     * Only request code 2, the camera request, is forwarded to the permission library, which then
     * calls the PermissionGranted or PermissionDenied method for that code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 2:
                PermissionRequest.dispatchResult(this, requestCode, permissions);
                break;
        }
    }

    /**
     * Records the reported sheet height as dialogState: MIN becomes 0, NORMAL 1 and anything else
     * 2. For NORMAL and MAX it also resizes the open sheet's content: history to 416 or 550 dp,
     * safety data to 416 or 660 dp, and the country page to 700 dp at MAX. Any height change ends
     * narrow history mode and reposts that state as a sticky event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogStateEvent(DialogStateEvent event) {
        if (event.getState() == DialogState.MIN) {
            dialogState = 0;
        } else if (event.getState() == DialogState.NORMAL) {
            if (isShowingHistoryLocation) {
                clObjectDetailBottom.setVisibility(View.VISIBLE);
                setViewHeight(clObjectDetailContent, DensityUtil.dpToPx(getActivity(), 416.0F));
            } else if (isShowingSaftyData||isShowingSaftyDataFromPlace) {
                setViewHeight(clSafetyContent, DensityUtil.dpToPx(getActivity(), 416.0F));
            }
            dialogState = 1;
        } else {
            if (isShowingHistoryLocation) {
                clObjectDetailBottom.setVisibility(View.VISIBLE);
                setViewHeight(clObjectDetailContent, DensityUtil.dpToPx(getActivity(), 550.0F));
            } else if (isShowingSaftyData || isShowingSaftyDataFromPlace) {
                setViewHeight(clSafetyContent, DensityUtil.dpToPx(getActivity(), 660.0F));
            }
            if (isShowingSetCountry){
                setViewHeight(clPlaceDetailContent, DensityUtil.dpToPx(getActivity(), 700.0F));
            }
            dialogState = 2;
        }
        if (isHistoryLocationNarrow) {
            isHistoryLocationNarrow = false;
            setHistoryLocationNarrow(isHistoryLocationNarrow);
            EventBus.getDefault().postSticky(new HistoryLocationExpandEvent(isHistoryLocationNarrow));
        }
    }
    /**
     * Current bottom-sheet height: 0 minimized, 1 normal, 2 maximized. It starts at 1, and
     * showObjectDetail and showPlaceDetail reset it to 1. onZoomMapEvent, setHistoryLocationNarrow
     * and goSetCountryEvent read it.
     */
    private int dialogState = 1;

    /**
     * Sets an exact pixel height. The view's layout params must be MarginLayoutParams, or the cast
     * throws.
     */
    private void setViewHeight(View view,int height){
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }
}
