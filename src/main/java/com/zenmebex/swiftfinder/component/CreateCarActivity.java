/*
 * Lets the user create or edit a car record (name, plate, year, make, model and photo) and bind or
 * unbind a Bluetooth tracking device to it. initData fills the form from the stored profile when
 * an object id is passed, and it sets isAddingDevice, the initial bound device and the oldAddress
 * baseline. Save goes through addCar, which picks one of three server paths: saveCar for a new
 * car, updateObject for a parking-flow edit whose bound address is unchanged, or updateCar
 * otherwise. Photo picking and device binding both return through onActivityResult and leave their
 * results in fields that the save paths read later. Successful adds and device updates post events
 * on the default EventBus and then close the screen.
 */
package com.zenmebex.swiftfinder.component;

import event.CarDeviceEvent;
import event.AddCarEvent;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.Constants;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.CarInfo;
import com.zenmebex.base_model.bean.DeviceModel;
import com.zenmebex.base_model.bean.ExtendedAttributesModel;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.UpdateCarEvent;
import com.zenmebex.base_model.response.AddObjectResponse;
import com.zenmebex.base_model.response.UpdateCarResponse;
import com.zenmebex.base_model.response.UpdateObjectResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.SFObjectActionManager;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.bus_ble.AdvertisementParser;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.deviceadd.NewSimplyAddDeviceActivity;
import com.zenmebex.swiftfinder.component.helpcenter.GeneralWebViewActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.charger.TutorialsCarLocatorActivity;
import com.zenmebex.swiftfinder.dialog.ActionDialog;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.DialogHelper;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.NaHelper;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.view.ClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CreateCarActivity extends MyBaseActivity {

    private static final String TAG = "CreateCarActivity";
    /**
     * Intent extra keys shared by the two static launchers, initData and onActivityResult.
     * EXTRA_NEARBY_ADDRESS is public so the device-picker screen can put its result under the same
     * key.
     */
    private static final String EXTRA_OBJECT_ID = "extra_object_id";
    private static final String EXTRA_CAN_UNTIED = "extra_can_untied";
    private static final String EXTRA_FROM_PARKING = "extra_from_parking";
    public static final String EXTRA_NEARBY_ADDRESS = "extra_nearby_address";

    /**
     * Request codes for startActivityForResult. onActivityResult tells the photo result apart from
     * the device-picker result by these values.
     */
    private static final int REQUEST_IMAGE = 0x02;
    private static final int REQUEST_NEAR_BY_ADDRESS = 0x01;

    /**
     * Content URI from the FileProvider that the camera writes into. onActivityResult reads it
     * back when the result is treated as a camera capture.
     */
    private Uri mCameraImageUri;
    /**
     * File name generated each time the camera or chooser opens. It becomes mDeviceNewImageName
     * only after an image result comes back.
     */
    private String mRandomPicName;

    @BindView(R.id.cetObjectName)
    ClearEditText cetObjectName;
    @BindView(R.id.cetLicensePlate)
    EditText cetLicensePlate;
    @BindView(R.id.cetModel)
    ClearEditText cetModel;
    @BindView(R.id.cetMake)
    ClearEditText cetMake;
    @BindView(R.id.cetYear)
    ClearEditText cetYear;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvBoundTitle)
    TextView tvBoundTitle;
    @BindView(R.id.tvBound)
    TextView tvBound;
    @BindView(R.id.tvBuyNow)
    TextView tvBuyNow;

    @BindView(R.id.ivPhoto)
    ImageView ivPhoto;
    @BindView(R.id.ivCamera)
    ImageView ivCamera;
    @BindView(R.id.ivEnter)
    ImageView ivEnter;
    @BindView(R.id.rlCamera)
    RelativeLayout rlCamera;

    /**
     * Image name sent with the profile. A placeholder copy sets it for new cars or cars without a
     * picture URL, and a picked photo also sets it. updateObject and updateCar treat an empty
     * value as "keep the stored picture".
     */
    private String mDeviceNewImageName;
    @BindView(R.id.tvSave)
    TextView tvSave;
    private String name;
    @BindView(R.id.tvCanel)
    TextView tvCanel;
    @BindView(R.id.tvMakeTitle)
    TextView tvMakeTitle;
    @BindView(R.id.tvModelTitle)
    TextView tvModelTitle;
    @BindView(R.id.tvYearTitle)
    TextView tvYearTitle;
    @BindView(R.id.tvLicensePlateTitle)
    TextView tvLicensePlateTitle;
    /**
     * Empty for a new car, and in that case isAddingDevice becomes true.
     */
    private String objectId;
    /**
     * True only when launched through openFromParking. It changes how addCar picks between
     * updateObject and updateCar.
     */
    private boolean isFromParking = false;
    /**
     * Set once the user unbinds the device on this screen, so that refreshBoundStatus keeps the
     * buy-now entry hidden afterwards.
     */
    private boolean isUntied;
    /**
     * Device address bound when the screen opened (empty if none). addCar compares it with the
     * current binding to decide whether device data must be sent.
     */
    private String oldAddress = "";
    /**
     * Current device binding. Null means no device is bound. onTvBoundClicked clears it, and a
     * picker result replaces it.
     */
    private NearbyBluetoothModel nearbyBluetoothModel;
    /**
     * True when no object id was passed. It sends saves to saveCar instead of the update paths.
     */
    private boolean isAddingDevice;

    /**
     * Starts the editor in normal mode. Pass an empty or null objectId to create a new car.
     * canUntied controls whether the bind/unbind button is shown.
     */
    public static void open(Context context, boolean canUntied, String objectId, NearbyBluetoothModel nearbyAddress) {
        Intent intent = new Intent(context, CreateCarActivity.class);
        intent.putExtra(EXTRA_CAN_UNTIED, canUntied);
        intent.putExtra(EXTRA_OBJECT_ID, objectId);
        intent.putExtra(EXTRA_NEARBY_ADDRESS, nearbyAddress);
        context.startActivity(intent);
    }

    /**
     * Same as open, but sets EXTRA_FROM_PARKING. This lets an edit that keeps the same device take
     * the lighter updateObject path.
     */
    public static void openFromParking(Context context, boolean canUntied, String objectId, NearbyBluetoothModel nearbyAddress) {
        Intent intent = new Intent(context, CreateCarActivity.class);
        intent.putExtra(EXTRA_CAN_UNTIED, canUntied);
        intent.putExtra(EXTRA_OBJECT_ID, objectId);
        intent.putExtra(EXTRA_NEARBY_ADDRESS, nearbyAddress);
        intent.putExtra(EXTRA_FROM_PARKING, true);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.create_car_layout;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Opens the online shop page in the in-app web view after logging the click with the car-edit
     * suffix.
     */
    @OnClick(R.id.tvBuyNow)
    public void butNowClick() {
        Analytics.trackEventWithSuffix("click_status", "shop", "CarEdit");

        GeneralWebViewActivity.open(CreateCarActivity.this, getString(R.string.label_online_shop), Constants.getShopUrl("carEditPage"));
    }

    @Override
    protected void initData() {
        // Default name comes first. The cursor is put at its end, and a stored profile name later
        // overwrites it.
        cetObjectName.setText(getString(R.string.default_ble_name));
        cetObjectName.setSelection(getString(R.string.default_ble_name).length());
        isFromParking = getIntent().getBooleanExtra(EXTRA_FROM_PARKING, false);
        // Defaults to true when the extra is missing, so the bind/unbind button shows unless a
        // caller turns it off.
        boolean canUntied = getIntent().getBooleanExtra(EXTRA_CAN_UNTIED, true);
        if (canUntied) {
            tvBound.setVisibility(View.VISIBLE);
        } else {
            tvBound.setVisibility(View.GONE);
        }
        objectId = getIntent().getStringExtra(EXTRA_OBJECT_ID);
        // Pre-fills the form from the local profile cache. If no profile is found for the id, the
        // fields keep their defaults and no placeholder image is copied.
        if (!TextUtils.isEmpty(objectId)) {
            SFObjectProfile sfObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
            if (sfObjectProfile != null) {
                cetObjectName.setText(sfObjectProfile.getObjectName());
                // Car fields are filled only when both the extended attributes and the car info
                // are present.
                if (sfObjectProfile.getExtendedAttributes() != null && sfObjectProfile.getExtendedAttributes().getCarInfo() != null) {
                    CarInfo carInfo = sfObjectProfile.getExtendedAttributes().getCarInfo();
                    cetLicensePlate.setText(carInfo.getLicensePlate());
                    cetYear.setText(carInfo.getYear());
                    cetMake.setText(carInfo.getMake());
                    cetModel.setText(carInfo.getModel());
                }

                // With no picture URL, the bundled car placeholder is copied under a fresh random
                // name. That name is then saved as the car's picture unless the user picks a
                // photo. The default head image shows if loading the copy fails.
                if (TextUtils.isEmpty(sfObjectProfile.getPictureNameUrl())) {
                    mDeviceNewImageName = ImageFileHandler2.randomName();
                    ImageFileHandler2.copyAssetImageAs(this, "car_placeholder.png", mDeviceNewImageName);
                    Glide.with(this).load(ImageFileHandler2.getImageFile(this, mDeviceNewImageName)).error(R.drawable.ic_head_big_default).into(ivPhoto);
                } else {
                    Glide.with(CreateCarActivity.this).load(sfObjectProfile.getPictureNameUrl()).into(ivPhoto);
                }
            }
        } else {
            // New car: same placeholder copy as for a stored profile without a picture.
            mDeviceNewImageName = ImageFileHandler2.randomName();
            ImageFileHandler2.copyAssetImageAs(this, "car_placeholder.png", mDeviceNewImageName);
            Glide.with(this).load(ImageFileHandler2.getImageFile(this, mDeviceNewImageName)).error(R.drawable.ic_head_big_default).into(ivPhoto);
        }
        if (canUntied) {
            // No object id: this is an add, so the screen starts unbound.
            if (TextUtils.isEmpty(objectId)) {
                isAddingDevice = true;
                refreshBoundStatus(false, "", "");
            } else {
                isAddingDevice = false;
                // Existing car: the BLE manager's device for this object id gives the initial
                // binding, built from its key and tracking type.
                BleDevice device = BLEManager.Companion.getInstance().getDevice(objectId);
                if (device != null) {
                    nearbyBluetoothModel = new NearbyBluetoothModel();
                    nearbyBluetoothModel.setAddress(device.getDeviceKey());
                    nearbyBluetoothModel.setTrackingDeviceType(device.getTrackingType());
                    nearbyBluetoothModel.setLocalName(device.getTrackingType().getLocalNames());
                }
                // A device passed in the intent takes precedence over the BLE manager's device. It
                // also hides the bind/unbind button, so the user cannot change the binding here.
                NearbyBluetoothModel nearbyBluetoothModel = (NearbyBluetoothModel) getIntent().getSerializableExtra(EXTRA_NEARBY_ADDRESS);
                if (nearbyBluetoothModel != null) {
                    tvBound.setVisibility(View.GONE);
                    this.nearbyBluetoothModel = nearbyBluetoothModel;
                }
                // Name and address fall back to empty strings so refreshBoundStatus never gets
                // null when nothing is bound.
                String name = this.nearbyBluetoothModel == null ? "" : this.nearbyBluetoothModel.getLocalName();
                String address = this.nearbyBluetoothModel == null ? "" : this.nearbyBluetoothModel.getAddress();
                refreshBoundStatus(this.nearbyBluetoothModel != null, name, address);
            }
            // Records the starting address after both sources have been applied. addCar compares
            // against it to detect a changed binding.
            oldAddress = this.nearbyBluetoothModel == null ? "" : this.nearbyBluetoothModel.getAddress();
        } else {
            // Without the bind/unbind button, the binding comes only from the intent extra, and
            // the button stays hidden.
            if (TextUtils.isEmpty(objectId)) {
                isAddingDevice = true;
            } else {
                isAddingDevice = false;
            }
            NearbyBluetoothModel nearbyBluetoothModel = (NearbyBluetoothModel) getIntent().getSerializableExtra(EXTRA_NEARBY_ADDRESS);
            this.nearbyBluetoothModel = nearbyBluetoothModel;
            String name = this.nearbyBluetoothModel == null ? "" : this.nearbyBluetoothModel.getLocalName();
            String address = this.nearbyBluetoothModel == null ? "" : this.nearbyBluetoothModel.getAddress();
            refreshBoundStatus(this.nearbyBluetoothModel != null, name, address);
        }

        // Runs last so the read-only settings for shared cars override the visibility set above.
        setShareeViewStatus();
    }

    /**
     * Sends a new car to the server on the io scheduler and handles the reply on the main thread.
     * The loading indicator is hidden on every outcome. deviceName is only used for the dialog on
     * the -11 status.
     */
    private void doNetToAddCar(SFObjectProfile sfObjectProfile, String deviceName) {
        showLoading();
        Observable.<SFObjectProfile>create(subscriber -> subscriber.onNext(sfObjectProfile))
                .flatMap(profile -> HttpHelper.getApiService().addObject(ReqParamUtil.getAddObjectParam(profile)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((AddObjectResponse response) -> {
                    hideLoading();
                    if (response.success()) {
                        // On success the first returned object is taken as the created car. It is
                        // registered locally, owner devices are synced, and listeners are notified
                        // before the screen closes.
                        EventBus.getDefault().post(new CarDeviceEvent("device_car"));
                        SfObjectListBean sfObjectListBean = response.getSfObjList().get(0);
                        SFObjectActionManager.getInstance().actionAdd(sfObjectListBean);
                        DataModel.getInstance().getExternalUtils().syncOwnerDevices();
                        EventBus.getDefault().post(new UpdateCarEvent());

                        // The car locator tutorial opens unless the preference flag is stored as
                        // false. A missing flag counts as true.
                        if (PreferenceHelper.getInstance(CreateCarActivity.this).getBoolean("is_first_show_car_charger_edit", true)) {
                            TutorialsCarLocatorActivity.open(CreateCarActivity.this);
                        }
                        finish();
                    } else {
                        // A -11 status code opens the NaHelper action dialog with mode 3 and the
                        // account from the reply. Other failures open the generic failure dialog,
                        // which offers to email a log.
                        if (response.getStatusCode() == -11) {
                            Logger.error(TAG, "add object failed error msg : " + response.getErrorMsg());
                            showUnbindObjectDialog(3, deviceName, sfObjectProfile, response.getNaInfo().getAccount());
                        } else {
                            showFailureDialog(response.getErrorMsg(), "add object");
                        }
                    }
                }, (Throwable throwable) -> {
                    throwable.printStackTrace();
                    hideLoading();
                    showErrorDialog(throwable.toString(), "add object");
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results change nothing, so the previous photo and binding stay.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                Uri resultUri;
                // Defaults to camera. If data carries a URI, the result counts as camera only when
                // its action is the image-capture action; otherwise it is treated as a gallery
                // pick.
                boolean isCamera = true;
                if (data != null && data.getData() != null) {
                    String action = data.getAction();
                    isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }
                if (isCamera) {
                    Analytics.trackEventWithSuffix("click_status", CreateCarActivity.class.getSimpleName(), "Camera");
                    // Camera results are read from the URI prepared before launch, because the
                    // capture writes to EXTRA_OUTPUT rather than returning data.
                    resultUri = this.mCameraImageUri;
                } else {
                    Analytics.trackEventWithSuffix("click_status", CreateCarActivity.class.getSimpleName(), "PhotoLib");
                    resultUri = data.getData();
                }

                // The preview loads straight from the URI. The generated name is then taken as the
                // new image name, and the image is copied into the app's file under that name for
                // the save paths to send.
                Glide.with(CreateCarActivity.this).load(resultUri).apply(FinderUtils.getImageOptions(null)).into(ivPhoto);
                mDeviceNewImageName = mRandomPicName;

                FinderUtils.copyUriToAppFile(mDeviceNewImageName, resultUri);
            } else if (requestCode == REQUEST_NEAR_BY_ADDRESS) {
                // Picker result: a returned device replaces the current binding and the UI
                // switches to the bound state. A missing extra leaves things as they were.
                NearbyBluetoothModel nearbyBluetoothModel = (NearbyBluetoothModel) data.getSerializableExtra(EXTRA_NEARBY_ADDRESS);
                if (nearbyBluetoothModel != null) {
                    this.nearbyBluetoothModel = nearbyBluetoothModel;
                    refreshBoundStatus(true, nearbyBluetoothModel.getLocalName(), nearbyBluetoothModel.getAddress());
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on to the PermissionRequest helper, which calls the methods annotated
        // with the matching request code below.
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    //分别处理权限请求结果
    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        openCameraIntent();
    }

    /**
     * Camera refused: only a toast is shown, and no intent opens.
     */
    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        showToast(getString(R.string.permission_camera_denied_message));
    }

    /**
     * Request code 4 is the photo option. Once granted, the chooser that combines gallery and
     * camera opens.
     */
    @PermissionGranted(requestCode = 4)
    private void callSuccessLibrary() {
        openImageIntent();
    }

    /**
     * Photo refused: the same camera-denied toast is shown.
     */
    @PermissionDenied(requestCode = 4)
    private void callFailureLibrary() {
        showToast(getString(R.string.permission_camera_denied_message));
    }

    /**
     * Bottom sheet with camera, photo and cancel options. Each option dismisses the sheet after
     * starting its permission request, and the result arrives through onRequestPermissionsResult.
     */
    @OnClick(R.id.rlCamera)
    public void onRlCameraClicked() {
        CustomDialog customDialog = new CustomDialog.DialogBuilder(this).setContentLayout(R.layout.layout_camera_dialog).fromBottom(true).show();
        customDialog.setOnClickListener(R.id.llCanceled, v -> customDialog.dismiss());
        customDialog.setOnClickListener(R.id.llCamera, v -> {
            // On API 33 and up only CAMERA is requested. Lower levels also ask for
            // WRITE_EXTERNAL_STORAGE.
            PermissionRequest.withActivity(this).setRequestCode(3).setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{android.Manifest.permission.CAMERA} : new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}).execute();
            customDialog.dismiss();
        });
        customDialog.setOnClickListener(R.id.llPhoto, v -> {
            // On API 34 and up the photo option asks for the media-image permissions. Below that
            // it requests the same set as the camera option.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PermissionRequest.withActivity(this).setRequestCode(4).setPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED).execute();
            } else {
                PermissionRequest.withActivity(this).setRequestCode(4).setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{android.Manifest.permission.CAMERA} : new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE}).execute();
            }
            customDialog.dismiss();
        });
    }

    /**
     * 打开相机
     */
    private void openCameraIntent() {
        // A new random name is made for each launch. onActivityResult adopts it as the image name
        // once a result returns.
        mRandomPicName = ImageFileHandler2.randomName();

        File outputImage = new File(ImageFileHandler2.getPicturesDir(this), mRandomPicName);

        mCameraImageUri = FileProvider.getUriForFile(this, getString(R.string.x_file_provider), outputImage);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every activity that can handle image capture gets read and write access to the output
        // URI, because the app cannot know which one the user picks.
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, mCameraImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);

        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * 打开图集
     */
    private void openImageIntent() {
        mRandomPicName = ImageFileHandler2.randomName();

        File outputImage = new File(ImageFileHandler2.getPicturesDir(this), mRandomPicName);
        Log.d(TAG, outputImage.getAbsolutePath());

        // The chooser's camera options get the same kind of FileProvider URI used by
        // openCameraIntent.
        mCameraImageUri = FileProvider.getUriForFile(this, getString(R.string.x_file_provider), outputImage);

        // Builds one explicit capture intent per camera app, each with write access and the shared
        // output URI. They go into the chooser as extra entries next to the gallery picker.
        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            grantUriPermission(packageName, mCameraImageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
            cameraIntents.add(intent);
        }

        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        // The gallery GET_CONTENT intent is the chooser's main target. A gallery pick comes back
        // with a data URI, which onActivityResult uses to tell it apart from a capture.
        Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.request_permission_system_tip));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[0]));

        startActivityForResult(chooserIntent, REQUEST_IMAGE);
    }

    /**
     * Tells the user there is no network. Both buttons only close the dialog.
     */
    public void showNoNetDialog() {
        DialogHelper.showConfirmDialog(this, R.string.tip_tvone, R.string.no_net_tip,
                new DialogHelper.DialogClickListener() {
                    @Override
                    public void onPositiveButtonClick() {

                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                });
    }


    /**
     * Logs the server error message. The positive button sends a log email tagged with errorFlag.
     */
    public void showFailureDialog(final String errorMsg, final String errorFlag) {
        Logger.error(TAG, "login throwable in " + TAG + errorMsg);
        DialogHelper.showConfirmDialog(this, R.string.tip_tvone, R.string.msg_tryit_results_lable,
                new DialogHelper.DialogClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        FinderUtils.sendLogEmail(CreateCarActivity.this, errorMsg, errorFlag);
                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                });
    }

    /**
     * Same as showFailureDialog, but for thrown exceptions, and it uses the general error text.
     */
    public void showErrorDialog(final String errorExp, final String errorFlag) {
        Logger.error(TAG, "login throwable in " + TAG + errorExp);
        DialogHelper.showConfirmDialog(this, R.string.tip_tvone, R.string.general_error,
                new DialogHelper.DialogClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        FinderUtils.sendLogEmail(CreateCarActivity.this, errorExp, errorFlag);
                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                });
    }

    /**
     * Passes everything to NaHelper. unbindFrom is 3 when adding and 2 when updating.
     */
    public void showUnbindObjectDialog(final int unbindFrom, final String deviceName, final SFObjectProfile sfObjectProfile, final AccountListBean accountListBean) {
        NaHelper.showNaActionDialog(this, unbindFrom, deviceName, sfObjectProfile, accountListBean);
    }

    @OnClick(R.id.tvCanel)
    public void onTvCanelClicked() {
        finish();
    }

    /**
     * Switches the device section between bound and unbound. For example, name "Tag" and address
     * "AA:BB" show as "Tag AA:BB", with only the first three characters bold.
     */
    private void refreshBoundStatus(boolean bound, String name, String address) {
        boolean openECProUrl = AppConfigManager.getInstance().isShopEntryOpen();
        if (bound) {
            SpannableStringBuilder style = new SpannableStringBuilder(name + " " + address);
            style.setSpan(new StyleSpan(Typeface.BOLD), 0, name.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvBoundTitle.setText(R.string.find_tab_card_item_bound_title);
            tvAddress.setText(style);
            tvAddress.setVisibility(View.VISIBLE);
            tvBuyNow.setVisibility(View.GONE);
            tvBound.setText(getString(R.string.label_untie_car));
            tvBound.setTextColor(getResources().getColor(R.color.bg_untie));
            tvBound.setBackgroundResource(R.drawable.selector_bt_untie);
        } else {
            tvBoundTitle.setText(R.string.label_no_bind_car);
            tvAddress.setVisibility(View.GONE);
            // When unbound, buy-now is hidden after a local unbind and shown if the shop entry is
            // open. Otherwise its visibility stays as it was.
            if (isUntied) {
                tvBuyNow.setVisibility(View.GONE);
            } else if (openECProUrl) {
                tvBuyNow.setVisibility(View.VISIBLE);
            }
            tvBound.setText(getString(R.string.label_bind_car));
            tvBound.setTextColor(getResources().getColor(R.color.bg_bound));
            tvBound.setBackgroundResource(R.drawable.selector_bt_bound);
        }
    }

    @OnClick(R.id.tvSave)
    public void onTvSaveClicked() {
        // The trimmed name is required. If it is blank, a dialog asks for one and its confirm
        // button puts focus back on the name field, without saving.
        name = cetObjectName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ActionDialog actionDialog = new ActionDialog(this, R.string.dialog_label_name_ble, R.string.dialog_btn_cancel, R.string.button_ok);
            actionDialog.setListener(new ActionDialog.ActionListener() {

                @Override
                public void onConfirm(Dialog dialog) {
                    cetObjectName.requestFocus();
                }

            });
            actionDialog.show();
        } else {
            addCar();
        }
    }

    /**
     * Needs network first. After that, an add always goes to saveCar. Normal edits always go to
     * updateCar, because device binding may have changed.
     */
    private void addCar() {
        if (NetworkUtil.isNetworkAvailable(CreateCarActivity.this)) {
            if (isAddingDevice) {
                Analytics.trackEventWithSuffixes("click_status", "CreateCarActivity", "save", "add");
                saveCar();
            } else {
                // Parking flow: with no device before or now, or the same address before and now,
                // only the object is updated. Example: oldAddress "AA" and current address "BB" go
                // to updateCar, and "AA" with "AA" goes to updateObject. Adding a device or
                // removing the old one also goes to updateCar.
                if (isFromParking) {
                    if (TextUtils.isEmpty(oldAddress) && nearbyBluetoothModel == null) {
                        Analytics.trackEventWithSuffixes("click_status", "CreateCarActivity", "save", "updateObject");
                        updateObject();
                    } else if (TextUtils.isEmpty(oldAddress) || nearbyBluetoothModel == null || !nearbyBluetoothModel.getAddress().equals(oldAddress)) {
                        Analytics.trackEventWithSuffixes("click_status", "CreateCarActivity", "save", "updateDevice");
                        updateCar();
                    } else {
                        Analytics.trackEventWithSuffixes("click_status", "CreateCarActivity", "save", "updateObject");
                        updateObject();
                    }
                } else {
                    Analytics.trackEventWithSuffixes("click_status", "CreateCarActivity", "save", "updateDevice");
                    updateCar();
                }
            }
        } else {
            showNoNetDialog();
        }
    }

    /**
     * Builds a new profile from the form with a freshly generated id, current timestamps, expiry 0
     * and empty sharing lists, then hands it to doNetToAddCar.
     */
    private void saveCar() {
        SFObjectProfile sfObjectProfile = new SFObjectProfile();
        sfObjectProfile.setObjectId("bp_ble-" + AdvertisementParser.generateId());
        sfObjectProfile.setObjectName(cetObjectName.getText().toString().trim());
        sfObjectProfile.setPictureNameUUID(mDeviceNewImageName);
        sfObjectProfile.setCreatedTime(System.currentTimeMillis());
        sfObjectProfile.setUpdatedTime(System.currentTimeMillis());
        sfObjectProfile.setExpiryTime(0L);
        sfObjectProfile.setExtendedAttributes(new ExtendedAttributesModel());
        CarInfo carInfo = new CarInfo();
        carInfo.setLicensePlate(cetLicensePlate.getText().toString().trim());
        carInfo.setYear(cetYear.getText().toString().trim());
        carInfo.setMake(cetMake.getText().toString().trim());
        carInfo.setModel(cetModel.getText().toString().trim());
        sfObjectProfile.getExtendedAttributes().setCarInfo(carInfo);
        sfObjectProfile.setShared_account_list(new ArrayList<>());
        sfObjectProfile.setOwner_account_list(new ArrayList<>());
        // A bound device supplies the address, its tracking type's features and a single device
        // entry. Without one, the address is null and the feature, device and device-info lists
        // are empty.
        if (nearbyBluetoothModel != null) {
            sfObjectProfile.setAddress(nearbyBluetoothModel.getAddress());
            sfObjectProfile.getExtendedAttributes().setFeatures(nearbyBluetoothModel.getTrackingDeviceType().getFeatures());
            ArrayList<DeviceModel> deviceModels = new ArrayList<>();
            deviceModels.add(new DeviceModel(nearbyBluetoothModel.getLocalName(), nearbyBluetoothModel.getAddress()));
            sfObjectProfile.setDeviceInfoList(deviceModels);
        } else {
            sfObjectProfile.setAddress(null);
            sfObjectProfile.getExtendedAttributes().setFeatures(new ArrayList<>());
            sfObjectProfile.getExtendedAttributes().setDevices(new ArrayList<>());
            sfObjectProfile.setDeviceInfoList(new ArrayList<>());
        }
        // The device's local name is passed on only for the -11 dialog in doNetToAddCar.
        String name = nearbyBluetoothModel == null ? null : nearbyBluetoothModel.getLocalName();
        doNetToAddCar(sfObjectProfile, name);
    }

    /**
     * Changes the cached profile in place, marks it dirty and saves it locally before the request.
     * The screen closes right after subscribing, so the request result is only logged or applied
     * to the cache.
     */
    private void updateObject() {

        SFObjectProfile profile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(this.objectId);
        profile.setObjectName(cetObjectName.getText().toString().trim());
        // An empty new image name keeps the stored picture UUID and reports the picture as
        // unchanged.
        profile.setPictureNameUUID(TextUtils.isEmpty(mDeviceNewImageName) ? profile.getPictureNameUUID() : mDeviceNewImageName);
        profile.setIsPictureChanged(!TextUtils.isEmpty(mDeviceNewImageName));
        if (profile.getExtendedAttributes() == null) {
            profile.setExtendedAttributes(new ExtendedAttributesModel());
        }
        CarInfo carInfo = new CarInfo();
        carInfo.setLicensePlate(cetLicensePlate.getText().toString().trim());
        carInfo.setYear(cetYear.getText().toString().trim());
        carInfo.setMake(cetMake.getText().toString().trim());
        carInfo.setModel(cetModel.getText().toString().trim());
        profile.getExtendedAttributes().setCarInfo(carInfo);
        profile.setIsDirty(Boolean.TRUE);
        DataModel.getInstance().getSfObjectHelper().saveSfObject(profile);

        // On success the cached profile is re-read by id, its dirty and picture-changed flags are
        // cleared, and it is written back before response.doNext runs.
        Observable.<String>create(subscriber -> subscriber.onNext(objectId))
                .flatMap(s -> HttpHelper.getApiService().updateObject(ReqParamUtil.getUpdateObjectParam(s)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UpdateObjectResponse response) -> {
                    if (response.success()) {
                        SFObjectProfile savedProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
                        savedProfile.setIsDirty(Boolean.FALSE);
                        savedProfile.setIsPictureChanged(Boolean.FALSE);
                        DataModel.getInstance().getSfObjectHelper().updateSfObject(savedProfile);
                        response.doNext();
                    } else {
                        Logger.error(TAG, "update object failed in " + TAG + " error msg : " + response.getErrorMsg());
                    }
                }, (Throwable throwable) -> Logger.error(TAG, "update object throwable in " + TAG + " error msg : " + throwable.toString()));


        finish();
    }

    /**
     * Builds a separate profile for the request from the cached one. It copies identity,
     * timestamps, expiry and account lists, and takes the name, picture and car fields from the
     * form.
     */
    private void updateCar() {
        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        SFObjectProfile sfObjectProfile = new SFObjectProfile();
        sfObjectProfile.setObjectId(objectProfile.getObjectId());
        sfObjectProfile.setObjectName(cetObjectName.getText().toString().trim());
        sfObjectProfile.setPictureNameUUID(TextUtils.isEmpty(mDeviceNewImageName) ? objectProfile.getPictureNameUUID() : mDeviceNewImageName);
        sfObjectProfile.setIsPictureChanged(!TextUtils.isEmpty(mDeviceNewImageName));
        sfObjectProfile.setCreatedTime(objectProfile.getCreatedTime());
        sfObjectProfile.setUpdatedTime(objectProfile.getUpdatedTime());
        sfObjectProfile.setExpiryTime(objectProfile.getExpiryTime());
        sfObjectProfile.setShared_account_list(objectProfile.getShared_account_list());
        sfObjectProfile.setOwner_account_list(objectProfile.getOwner_account_list());
        ExtendedAttributesModel object = new ExtendedAttributesModel();
        // Deep copy of the stored attributes so the cached profile is not modified
        sfObjectProfile.setExtendedAttributes(objectProfile.getExtendedAttributes() != null
                ? JsonUtils.fromJson(JsonUtils.toJson(objectProfile.getExtendedAttributes()), ExtendedAttributesModel.class)
                : object);


        // type tells the server whether a device is being attached ("sf_device/add") or detached
        // ("sf_device/del"). deviceId and deviceType describe that device.
        String deviceId = null;
        String deviceType = null;
        String type = null;
        // Current binding present: the request carries it as the car's address, features and
        // single device entry.
        if (nearbyBluetoothModel != null) {
            deviceId = nearbyBluetoothModel.getAddress();
            deviceType = nearbyBluetoothModel.getLocalName();
            sfObjectProfile.setAddress(nearbyBluetoothModel.getAddress());
            sfObjectProfile.getExtendedAttributes().setFeatures(nearbyBluetoothModel.getTrackingDeviceType().getFeatures());
            ArrayList<DeviceModel> deviceModels = new ArrayList<>();
            deviceModels.add(new DeviceModel(nearbyBluetoothModel.getLocalName(), nearbyBluetoothModel.getAddress()));
            sfObjectProfile.setDeviceInfoList(deviceModels);
            type = "sf_device/add";
        } else {
            // No binding: the device to detach is looked up in the stored device-info list first,
            // then in the extended-attribute devices, then from the stored address. It may also
            // stay null when none of these exist.
            if (objectProfile.getDeviceInfoList() != null && objectProfile.getDeviceInfoList().size() > 0) {
                deviceId = objectProfile.getDeviceInfoList().get(0).getMac_addr();
                deviceType = objectProfile.getDeviceInfoList().get(0).getType();
            } else if (objectProfile.getExtendedAttributes() != null && objectProfile.getExtendedAttributes().getDevices() != null && objectProfile.getExtendedAttributes().getDevices().size() > 0) {
                deviceId = objectProfile.getExtendedAttributes().getDevices().get(0).getMac_addr();
                deviceType = objectProfile.getExtendedAttributes().getDevices().get(0).getType();
            } else if (!TextUtils.isEmpty(objectProfile.getAddress())) {
                String itemId = objectProfile.getObjectId();
                // Takes the type from the object id. For example, an id like "bp_ble-42" built by
                // saveCar cuts to "bp_ble" before the last dash, and the part after the first
                // underscore is "ble".
                deviceType = itemId.substring(0, itemId.lastIndexOf("-")).split("_")[1];
                deviceId = objectProfile.getAddress();
            }
            // The outgoing profile has all device data cleared, because the detach request
            // describes a car without a device.
            sfObjectProfile.setAddress(null);
            sfObjectProfile.getExtendedAttributes().setFeatures(new ArrayList<>());
            sfObjectProfile.getExtendedAttributes().setDevices(new ArrayList<>());
            sfObjectProfile.setDeviceInfoList(new ArrayList<>());
            type = "sf_device/del";
        }
        CarInfo carInfo = new CarInfo();
        carInfo.setLicensePlate(cetLicensePlate.getText().toString().trim());
        carInfo.setYear(cetYear.getText().toString().trim());
        carInfo.setMake(cetMake.getText().toString().trim());
        carInfo.setModel(cetModel.getText().toString().trim());
        sfObjectProfile.getExtendedAttributes().setCarInfo(carInfo);
        doNetToUpdateCar(sfObjectProfile, type, deviceId, deviceType);
    }

    /**
     * Sends the car update with the device add or delete instruction, on the io scheduler, and
     * handles the reply on the main thread. The loading indicator is hidden on every outcome.
     */
    private void doNetToUpdateCar(SFObjectProfile sfObjectProfile, String type, String deviceId, String deviceType) {
        showLoading();
        Observable.<SFObjectProfile>create(subscriber -> subscriber.onNext(sfObjectProfile))
                .flatMap(profile -> HttpHelper.getApiService().updateCar(ReqParamUtil.getUpdateCarParam(sfObjectProfile, type, deviceId, deviceType)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((UpdateCarResponse response) -> {
                    hideLoading();
                    if (response.success()) {
                        EventBus.getDefault().post(new CarDeviceEvent("device_car"));
                        // After a successful update, the object's BLE device is dropped from the
                        // manager. The local object is replaced and owner devices are synced only
                        // when the reply lists successful device ids.
                        BLEManager.Companion.getInstance().removeDevice(sfObjectProfile.getObjectId());
                        if (response.getSf_device_success_id_list() != null && response.getSf_device_success_id_list().size() > 0) {
                            SFObjectActionManager.getInstance().actionUpdate(response.getSf_obj());
                            DataModel.getInstance().getExternalUtils().syncOwnerDevices();
                        }
                        EventBus.getDefault().post(new UpdateCarEvent());

                        // Closes the screen 300 ms after posting the update event, using the photo
                        // view's handler to schedule it.
                        ivPhoto.postDelayed(() -> {
                            finish();
                        }, 300);
                    } else {
                        // As when adding, a -11 status opens the NaHelper dialog, here with mode 2
                        // and the device type as its name.
                        if (response.getStatusCode() == -11) {
                            Logger.error(TAG, "add object failed error msg : " + response.getErrorMsg());
                            showUnbindObjectDialog(2, deviceType, sfObjectProfile, response.getNaInfo().getAccount());
                        } else {
                            showFailureDialog(response.getErrorMsg(), "add object");
                        }
                    }
                }, (Throwable throwable) -> {
                    throwable.printStackTrace();
                    hideLoading();
                    showErrorDialog(throwable.toString(), "add object");
                });
    }

    /**
     * Acts as a toggle. If a device is bound, the binding is cleared only locally, and the server
     * learns of it on save. If none is bound, the car charger picker opens and its result comes
     * back under REQUEST_NEAR_BY_ADDRESS.
     */
    @OnClick(R.id.tvBound)
    public void onTvBoundClicked() {
        if (nearbyBluetoothModel != null) {
            isUntied = true;
            nearbyBluetoothModel = null;
            refreshBoundStatus(false, "", "");
        } else {
            NewSimplyAddDeviceActivity.openFromCarNoDeviceForResult(this, true, objectId, NewSimplyAddDeviceActivity.TYPE_CAR_CHARGER, REQUEST_NEAR_BY_ADDRESS);
        }

    }

    /**
     * Cars the user does not own but that are shared with them become read-only. Save, binding,
     * text editing and photo changes are disabled, and the name is centered without its
     * background.
     */
    private void setShareeViewStatus() {
        SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        if (objectProfile != null && objectProfile.isSharee()) {
            tvSave.setVisibility(View.GONE);
            tvBound.setVisibility(View.GONE);
            cetYear.setEnabled(false);
            cetMake.setEnabled(false);
            cetModel.setEnabled(false);
            cetObjectName.setEnabled(false);
            cetObjectName.setBackground(null);
            cetObjectName.setGravity(Gravity.CENTER);
            cetLicensePlate.setEnabled(false);
            rlCamera.setEnabled(false);
            ivEnter.setVisibility(View.GONE);
            ivCamera.setVisibility(View.GONE);
        }


    }

    /**
     * Each AddCarEvent received runs the same save dispatch as the save button, using the form's
     * current state but skipping the empty-name check.
     */
    @Subscribe
    public void onEvent(AddCarEvent event) {
        addCar();
    }
}
