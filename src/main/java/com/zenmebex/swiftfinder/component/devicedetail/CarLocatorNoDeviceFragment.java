/*
 * Shows a parked car's last known position on a map for an object that has no bound device, and
 * lets the user attach a parking photo, edit floor and place details, toggle satellite view, share
 * the location, open drive history or start binding a device. onCreateView loads the profile named
 * in the arguments and may request drive history. onViewCreated builds the map, and the map's
 * onMapOK callback places the marker, starts location updates and begins the postal code to
 * neighbourhood lookup that drives the safety badge. The photo path runs from the permission
 * request (code 3) to the image chooser (1001) to onActivityResult, which saves the profile and
 * uploads the change. All handlers read and write the single sfObjectProfile instance.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import event.CameraEvent;
import event.PictureRefreshEvent;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.Constants;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.map.ThingsMap;
import com.zenmebex.base_model.response.DriveHistoryResponse;
import com.zenmebex.base_model.response.NeighbourhoodResponse;
import com.zenmebex.base_model.response.UpdateParkingImageResponse;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.ThingsMapImpl;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.component.PhotoPreviewActivity;
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity;
import com.zenmebex.swiftfinder.component.drive.history.DriveHistoryListActivity;
import com.zenmebex.swiftfinder.component.helpcenter.GeneralWebViewActivity;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ImageIntentUtil;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.ShareLocationUtil;
import com.zenmebex.swiftfinder.view.RoundImageView;
import com.zenmebex.swiftfinder.view.ShootingPanel;

import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;

import log.Logger;
import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

/**
 * Implements the map callback so the ThingsMapImpl created in initMap reports readiness, location
 * changes and taps back to this fragment.
 */
public class CarLocatorNoDeviceFragment extends BaseFragment implements ThingsMap.ThingsMapCallback {
    private static final String TAG = "CarLocatorNoDeviceFragment";
    private static final String DEVICE_ID = "objectId";
    /**
     * Boxed pi constant used by angToRad and azimuth in place of Math.PI, so all angle arithmetic
     * there depends on it.
     */
    static Double Pi = 3.1415926535898;

    private Unbinder unbinder;

    @BindView(R.id.layout_map_wrap)
    RelativeLayout layoutMapWrap;

    @BindView(R.id.fragment_sf_map)
    FrameLayout fragmentSFMap;

    @BindView(R.id.imageview_holder)
    ImageView imageMapviewHolder;

    @BindView(R.id.imageview_zoom)
    ImageView imageMapViewZoom;

    @BindView(R.id.image_satellite)
    ImageView imageSatelliteStatus;

    @BindView(R.id.iv_safety)
    ImageView iv_safety;
    @BindView(R.id.iv_safety_fg)
    ImageView iv_safety_fg;

    @BindView(R.id.tv_bound)
    TextView tvBound;

    @BindView(R.id.tv_bound_description)
    TextView tvBoundDescription;

    @BindView(R.id.tv_buy)
    TextView tvBuy;


    @BindView(R.id.iv_history_location)
    ImageView ivHistoryLocation;
    @BindView(R.id.iv_share_location)
    ImageView ivShareLocation;

    @BindView(R.id.ll_sheet_root_shooting)
    LinearLayout ll_sheet_root_shooting;
    /**
     * Created only in onMapOK, so it stays null until the map is ready; onMapClick and
     * onDestroyView check for that.
     */
    private ShootingPanel shootingView;

    @BindView(R.id.tv_location_details)
    TextView tvLocationDetails;

    @BindView(R.id.iv_take_photo)
    RoundImageView ivTakePhoto;

    private ThingsMap mSFMap;
    /**
     * Loaded from the stored preference in onMapOK and flipped by the satellite button; true
     * selects map type 2, false type 1.
     */
    private boolean mSatelliteMap = false;

    /**
     * Filled when camera permission is granted and read back in onActivityResult for request 1001,
     * so both must survive between the chooser launch and its result.
     */
    private Uri mImageUri;
    private String mRandomPicName;

    /**
     * Looked up once in onCreateView; later methods use it without null checks and persist changes
     * through updateObject.
     */
    private SFObjectProfile sfObjectProfile;
    private UserPreferenceManagerImpl mPreference;

    /**
     * Read from preference "debug_show_more_history" (default true) and used only to choose the
     * start of the drive history window.
     */
    private boolean isVip;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_car_locator_no_device, container, false);
        unbinder = ButterKnife.bind(this, view);

        // The id is the one newInstance stored under DEVICE_ID.
        String objectId = getArguments().getString(DEVICE_ID);
        sfObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);

        // Drive history is requested only while "show_drive_history" is true (default true);
        // showTutorials sets it false, so this stops after the first time history is found.
        boolean showDriveHistory = PreferenceHelper.getInstance(getContext()).getBoolean("show_drive_history", true);
        isVip = PreferenceHelper.getInstance(getContext()).getBoolean("debug_show_more_history", true);
        if (showDriveHistory) {
            reqDriveHistory();
        }

        return view;
    }

    /**
     * Degrees to radians, e.g. 180 becomes 180 × Pi / 180 = Pi.
     */
    private static Double angToRad(Double ang) {
        return ang * Pi / 180;
    }

    /**
     * @return value is from 0 to 360.
     */
    public static double azimuth(Double lat_b, Double long_b, Double lat_c, Double long_c) {
        // Approximates the bearing from b to c on a flat projection: the longitude difference is
        // scaled by the cosine of the mean latitude, then divided by the latitude difference, and
        // atan gives the angle. Example b=(0,0), c=(1,1): medLat 0.5, ratio (−1 × cos 0.5°) / (−1)
        // ≈ 0.99996, atan ≈ 45°, b is not north of c, so about 45 is returned.
        Double angle = 0.0;
        double medLat = (lat_b + lat_c) / 2;
        // Equal latitudes skip the division by zero and give 90 whichever side the longitude lies
        // on, since the later +180 needs lat_b > lat_c.
        if (lat_b - lat_c == 0) {
            angle = 90.0;
        } else {
            angle = Math.atan((long_b - long_c) * Math.cos(angToRad(medLat)) / (lat_b - lat_c)) * 180 / Pi;
        }
        // atan only yields −90..90, so when b lies north of c the angle is turned by 180; e.g. the
        // same longitude with lat_b > lat_c gives atan(0) = 0, then 180.
        if (lat_b > lat_c) {
            angle += 180;
        }
        // Wraps remaining negative angles into 0..360, e.g. −30 becomes 330.
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

    @OnClick(R.id.tv_buy)
    public void buyClick() {
        Analytics.trackEventWithSuffix("click_status", "shop", "carDetail");
        GeneralWebViewActivity.open(getActivity(), getString(R.string.shop), Constants.getShopUrl("carDetailPage"));
    }

    /**
     * Called by the permission library once request code 3 from openImageIntent is granted; it
     * launches the chooser with request 1001 and keeps its target uri and file name for
     * onActivityResult.
     */
    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        Map<String, String> result = ImageIntentUtil.chooseImageFromFragment(CarLocatorNoDeviceFragment.this, 1001);
        mImageUri = Uri.parse(result.get("imageUri"));
        mRandomPicName = result.get("randomPicName");
    }

    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        showToast(getString(R.string.camera_permission_denied));

    }

    /**
     * From Android 13 (TIRAMISU) only CAMERA is requested; older versions also ask for
     * WRITE_EXTERNAL_STORAGE. The outcome comes through onRequestPermissionsResult, which
     * dispatches to callSuccessSystem or callFailureSystem.
     */
    private void openImageIntent() {
        PermissionRequest.withFragment(this)
                .setRequestCode(3)
                .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .execute();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initMap and setShareeViewStatus both read sfObjectProfile, which onCreateView has
        // already loaded by this point.
        super.onViewCreated(view, savedInstanceState);
        initBuyView();
        initMap();
        setShareeViewStatus();
    }

    private void initBuyView() {
        if (AppConfigManager.getInstance().isShopEntryOpen()) {
            tvBuy.setVisibility(View.VISIBLE);
        } else {
            tvBuy.setVisibility(View.GONE);
        }
    }


    @Override
    public void onMapOK() {
        // mPreference is set in initMap before the map can become ready, so it is available here.
        mSatelliteMap = mPreference.isSatelliteOn();
        mSFMap.setMapType(mSatelliteMap ? 2 : 1);
        imageSatelliteStatus.setImageResource(
                mSatelliteMap ? R.drawable.ic_satellite_on : R.drawable.ic_satellite_off);
        // The marker and camera go to the stored last-seen coordinates before live location
        // updates start.
        displayTargetObjectMarker();
        mSFMap.startLocationUpdates();
        // The panel and the postal code lookup use the current location at this moment; if there
        // is none yet, reqPostalCode returns early and the safety badge is left untouched.
        shootingView = new ShootingPanel(getContext(), mSFMap, ll_sheet_root_shooting, mSFMap.getCurrLocation(), null, true, null);
        reqPostalCode(mSFMap.getCurrLocation());
    }

    @Override
    public void onLocationChanged(Location location) {

    }


    @Override
    public void onMapClick(double lat, double lon) {
        // The map reports (lat, lon) but handleMapClick takes longitude first.
        if (shootingView != null) {
            shootingView.handleMapClick(lon, lat);
        }
    }

    private void initMap() {
        initDeviceInfo();
        // The preference must exist before onMapOK runs, and initDeviceInfo loads the parking
        // image before the map is set up.
        mPreference = UserPreferenceManagerImpl.getInstance(getContext());
        mSFMap = new ThingsMapImpl();
        // The map is centred on the last-seen coordinates; getMapAsync runs only once location
        // permission is granted, either now or later through onRequestPermissionsResult.
        mSFMap.init(R.id.fragment_sf_map, this, true,
                sfObjectProfile.getLastSeenLat(), sfObjectProfile.getLastSeenLon());
        FinderUtils.requestLocationPermission(mActivity, () -> {
            mSFMap.getMapAsync();
        });
    }

    private void displayTargetObjectMarker() {
        // TAG only names the Location's provider; just the coordinates are used.
        Location targetLocation = new Location(TAG);
        targetLocation.setLatitude(sfObjectProfile.getLastSeenLat());
        targetLocation.setLongitude(sfObjectProfile.getLastSeenLon());
        mSFMap.displayTargetMarker(targetLocation);
        mSFMap.removeTargetCircle();
        mSFMap.moveCamera(targetLocation);
    }


    private Drawable getDrawable(int drawableResId) {
        return ContextCompat.getDrawable(mActivity, drawableResId);
    }

    /**
     * Factory that stores objectId under DEVICE_ID for onCreateView to read back.
     */
    public static CarLocatorNoDeviceFragment newInstance(String objectId) {
        Bundle bundle = new Bundle();
        bundle.putString(DEVICE_ID, objectId);
        CarLocatorNoDeviceFragment fragment = new CarLocatorNoDeviceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onResume() {
        // Updates restart only once the map exists and is ready; onPause stops them.
        if (mSFMap != null && mSFMap.isMapReady()) {
            mSFMap.startLocationUpdates();
        }

        // Re-checked on every resume so switching device location services on or off while away
        // takes effect; when off, the share icon is greyed and not clickable.
        if (!FinderUtils.isLocationEnabled(getContext())) {
            ivShareLocation.setClickable(false);
            ivShareLocation.setImageDrawable(getDrawable(R.drawable.share_location_disable));
        } else {
            ivShareLocation.setClickable(true);
            ivShareLocation.setImageDrawable(getDrawable(R.drawable.share_location_selector));
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        mSFMap.stopLocationUpdates();
        super.onPause();
    }

    @OnClick(R.id.iv_history_location)
    public void onLocationHistoryClick() {
        DriveHistoryListActivity.open(getContext(), sfObjectProfile.getObjectId());
    }

    @OnClick(R.id.iv_take_photo)
    public void onIvTakePhotoClick() {
        // No stored picture name means a new photo is taken or chosen; otherwise the existing one
        // is previewed.
        if (TextUtils.isEmpty(sfObjectProfile.getParkingPictureNameUUID())) {
            openImageIntent();
        } else {
            PhotoPreviewActivity.open(mActivity, sfObjectProfile.getObjectId(), "parkingPicName");
        }
    }

    @OnClick(R.id.imageview_zoom)
    public void onImageMapViewZoom() {
        Analytics.trackEventWithSuffix("click_status", "CarLocatorNoDeviceFragment", "mapViewZoom");
        mSFMap.zoomMap();
    }

    /**
     * The host activity must be a ParkingDetailsActivity for this cast to succeed.
     */
    @OnClick(R.id.imageview_holder)
    public void onImageMapviewHolder() {
        ((ParkingDetailsActivity) mActivity).expandMap(imageMapviewHolder);
    }

    @OnClick(R.id.tv_bound)
    public void onTvBound() {
        Analytics.trackEventWithSuffix("click_status", "CarLocatorNoDeviceFragment", "bind");
        // Opens the binding flow for this object with the car charger type.
        NewSimplyAddDeviceActivity.openFromCarNoDevice(getContext(), true, sfObjectProfile.getObjectId(), NewSimplyAddDeviceActivity.TYPE_CAR_CHARGER);
    }

    @OnClick(R.id.image_satellite)
    public void onImageSatelliteStatus() {
        // The flag is flipped inside the analytics call, so the tracked value is the new state;
        // the map type, icon and stored preference are then set to match it.
        Analytics.trackToggle("click_status", "CarLocatorNoDeviceFragment", "satellite",
                mSatelliteMap = !mSatelliteMap);
        if (mSFMap != null) {
            mSFMap.setMapType(mSatelliteMap ? 2 : 1);
        }
        imageSatelliteStatus.setImageResource(
                mSatelliteMap ? R.drawable.ic_satellite_on : R.drawable.ic_satellite_off);
        mPreference.setSatelliteOn(mSatelliteMap);
    }

    @OnClick(R.id.tv_location_details)
    public void onTvLocationDetailsClick() {
        Analytics.trackEventWithSuffix("click_status", "CarLocatorNoDeviceFragment", "locationDetails");
        // The result returns with request 1002, where onActivityResult stores the floor and place.
        LocationDetailsActivity.open4Result(this, 1002, sfObjectProfile.getLastSeenFloor(), sfObjectProfile.getLastSeenPlace());
    }

    @OnClick(R.id.iv_share_location)
    public void onShareLocationClick() {
        Analytics.trackEventWithSuffix("click_status", "CarLocatorNoDeviceFragment", "shareLocation");
        ShareLocationUtil.showShareDialog(mActivity, sfObjectProfile.getObjectName(), sfObjectProfile.getLastSeenLat(), sfObjectProfile.getLastSeenLon());
    }

    @OnClick(R.id.iv_camera_icon_location_details)
    public void onLocationDetailCameraClick() {
        openImageIntent();
    }

    /**
     * A CameraEvent on the EventBus starts the same permission-then-chooser path as the camera
     * icon, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CameraEvent event) {
        openImageIntent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PictureRefreshEvent event) {
        // Resets the photo view to the default safety drawable.
        Glide.with(this).load(R.drawable.safety).into(ivTakePhoto);
    }

    @Override
    public void onDestroyView() {
        // The panel's own subscriptions are cancelled before views are unbound; it is null if the
        // map never became ready.
        if (shootingView != null) {
            shootingView.unsubscribeAll();
        }
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onDestroy() {
        if (mSFMap != null) {
            // The null check covers a fragment destroyed before initMap ran.
            mSFMap.disconnect();
        }
        super.onDestroy();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is handled, so a cancelled pick or edit leaves the profile unchanged;
        // super is called in every case.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1001:
                    Uri uri;
                    // Data with the image-capture action, or no data at all, means the photo was
                    // written to mImageUri; any other returned uri is a picked image and is used
                    // directly.
                    if (data != null && data.getData() != null) {
                        String action = data.getAction();
                        if (action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE)) {
                            uri = mImageUri;
                        } else {
                            uri = data.getData();
                        }
                    } else {
                        uri = mImageUri;
                    }
                    Glide.with(this).load(uri).placeholder(R.drawable.safety).into(ivTakePhoto);
                    // The image is copied to an app file named mRandomPicName, that name is
                    // recorded on the profile and saved, then the upload starts.
                    FinderUtils.copyUriToAppFile(mRandomPicName, uri);
                    sfObjectProfile.setParkingPictureNameUUID(mRandomPicName);
                    updateObject(sfObjectProfile);
                    reqUpdateParkingImage();
                    break;
                case 1002:
                    // Either extra may be null; both are stored as they come and shown in the
                    // "parked" string.
                    if (data != null) {
                        String floorVal = data.getStringExtra("floor");
                        String locationVal = data.getStringExtra("location_details");
                        sfObjectProfile.setLastSeenFloor(floorVal);
                        sfObjectProfile.setLastSeenPlace(locationVal);
                        updateObject(sfObjectProfile);
                        tvLocationDetails.setText(getString(R.string.parked, floorVal, locationVal));
                    }
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private void updateObject(SFObjectProfile sfObject) {
        DataModel.getInstance().getSfObjectHelper().saveSfObject(sfObject);
    }

    private void initDeviceInfo() {
        ProfileImageLoader.loadParkingImage(getContext(), ivTakePhoto, sfObjectProfile);
    }


    private void reqUpdateParkingImage() {
        // The changed flag is saved as true before the request, so a failed response or an error
        // leaves it true; only a successful response clears it.
        sfObjectProfile.setIsParkingPictureChanged(true);
        updateObject(sfObjectProfile);
        // Emits the object id once, and flatMap turns it into the updateParkingImage call.
        addSubscription(Observable.create((Subscriber<? super String> subscriber) -> {
            subscriber.onNext(sfObjectProfile.getObjectId());
        })
                .flatMap(objectId -> {
                    return HttpHelper.getApiService().updateParkingImage(ReqParamUtil.getUpdateParkingImageParam(objectId));
                })
                .compose(RxTransformers.applySchedulers())
                .subscribe((UpdateParkingImageResponse updateImgResponse) -> {
                    if (!updateImgResponse.success()) {
                        sfObjectProfile.setIsParkingPictureChanged(true);
                    } else {
                        sfObjectProfile.setIsParkingPictureChanged(false);
                    }
                    updateObject(sfObjectProfile);
                }, e -> {
                    sfObjectProfile.setIsParkingPictureChanged(true);
                    updateObject(sfObjectProfile);
                }));
    }

    private void reqDriveHistory() {
        // The window ends today at 23:59:59 local time and starts at today's midnight, or, when
        // isVip, 2,592,000,000 ms (30 × 86,400,000) before endTime.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        long endTime = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long tartTime = isVip ? endTime - 2592000000L : calendar.getTimeInMillis();
        addSubscription(HttpHelper.getApiService()
                .getDriveHistory(ReqParamUtil.getDriveHistoryParam(sfObjectProfile.getObjectId(), tartTime, endTime))
                .compose(RxTransformers.applySchedulers())
                .subscribe((DriveHistoryResponse response) -> {
                    if (response.success()) {
                        // The tip is shown only when at least one drive came back.
                        if (response.getSfDriveList().size() != 0) {
                            showTutorials();
                        }
                    } else {
                        Logger.error(TAG, "get drive history failed " + response.getErrorMsg());
                    }
                }, e -> {
                    e.printStackTrace();
                    Logger.error(TAG, "get drive history exception " + e.toString());
                }));
    }


    private void reqPostalCode(Location lastLocation) {
        // Without a location neither the postal code nor the neighbourhood is requested.
        if (lastLocation == null) return;
        addSubscription(
                Observable.create((Subscriber<? super String> subscriber) -> {
                    try {
                        // The lookup runs inside the observable, and any exception is passed to
                        // onError rather than thrown.
                        String postCode = LocationUtils.getPostCodeSync(getContext(), lastLocation.getLatitude(), lastLocation.getLongitude());
                        subscriber.onNext(postCode);
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }).compose(RxTransformers.applySchedulers())
                        .subscribe(postalCode -> {
                            reqNhInfo(postalCode, lastLocation);
                        }, throwable -> {
                            // On failure the neighbourhood request still goes out, with an empty
                            // postal code and the same location.
                            reqNhInfo("", lastLocation);
                            throwable.printStackTrace();
                        }));
    }

    private void reqNhInfo(String postCode, Location lastLocation) {
        addSubscription(HttpHelper.getApiService()
                .getNeighbourhoodByCode(PlaceReqParamUtil.getNhParam(postCode, lastLocation))
                .compose(RxTransformers.applySchedulers())
                .subscribe((NeighbourhoodResponse response) -> {
                    if (response.success() && response.getNeighbourhood() != null) {
                        int level = response.getNeighbourhood().getSafetyLevel();
                        // The badge appears only at safety level 2 or above, tinted by level;
                        // lower levels, failed responses, a missing neighbourhood and errors all
                        // hide both badge views.
                        if (level >= 2) {
                            iv_safety.setVisibility(View.VISIBLE);
                            iv_safety.setBackgroundTintList(FinderUtils.getColorStateList(getContext(), level));
                            iv_safety_fg.setVisibility(View.VISIBLE);
                        } else {
                            iv_safety.setVisibility(View.GONE);
                            iv_safety_fg.setVisibility(View.GONE);
                        }
                    } else {
                        Logger.error(TAG, "get neighbourhood failed " + response.getErrorMsg());
                        iv_safety.setVisibility(View.GONE);
                        iv_safety_fg.setVisibility(View.GONE);
                    }
                }, e -> {
                    iv_safety.setVisibility(View.GONE);
                    iv_safety_fg.setVisibility(View.GONE);
                    Logger.errorWithStack(TAG, e);
                }));
    }
    private void showTutorials() {
        FinderUtils.showTutorialShowcase(getActivity(),ivHistoryLocation, R.string.drive_history_tips);
        // Clearing the flag makes later creations skip the drive history request.
        PreferenceHelper.getInstance(getActivity()).putBoolean("show_drive_history", false);
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Every result goes to both handlers: the location handler calls getMapAsync again when
        // granted, and the permission library routes request 3 to its annotated methods.
        FinderUtils.onLocationPermissionResult(getContext(), requestCode, permissions, grantResults, () -> {
            mSFMap.getMapAsync();
        });
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }
    private void setShareeViewStatus() {
        // A sharee gets no bind button, and the description is centred in its place.
        if (sfObjectProfile.isSharee()) {
            tvBound.setVisibility(View.GONE);
            tvBoundDescription.setGravity(Gravity.CENTER);
        }
    }
}
