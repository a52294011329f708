/*
 * Lets the user name a car-charger device and give it a picture, either while adding it or while
 * editing one already added. initData looks up the BleDevice by the id passed to open. It picks
 * adding mode when the first-run preference is still true or an asset image name was passed, and
 * otherwise picks edit mode. The camera and library buttons request permissions, then start a
 * capture or chooser intent; the picked image is copied under mRandomPicName, which becomes
 * mDeviceNewImageName. saveClick hands the name and image name to EditPhotoPresenter, which
 * reports back through the EditPhotoContract.View methods at the end of the class.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.charger;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.component.partner.adapter.EditNameAdapter;
import com.zenmebex.swiftfinder.component.partner.model.EditNameModel;
import com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto.EditPhotoContract;
import com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto.EditPhotoPresenter;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.dialog.ActionDialog;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.DialogHelper;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.NaHelper;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.view.ClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

public class AddCarChargerActivity extends BaseTutorialsActivity implements EditPhotoContract.View {

    public static final String TAG = "AddCarChargerActivity";
    /**
     * Request code shared by the direct camera intent and the chooser intent, so onActivityResult
     * tells the two sources apart only by the returned data.
     */
    private final static int REQUEST_IMAGE = 0x02;
    /**
     * Edit mode sets this as its result code, so it has the same value, 2, as the request code.
     */
    public static final int RESULT_SAVED = REQUEST_IMAGE;

    /**
     * Prefixing the key with the class name keeps it distinct from extras that other classes put
     * on an intent.
     */
    public static final String EXTRA_EDIT_TAG_PICTURE_NAME =
            AddCarChargerActivity.class.getName() + ".extra_edit_tag_picture_name";

    public static final String EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID =
            AddCarChargerActivity.class.getName() + ".extra_edit_tag_update_device_device_id";
    @BindView(R.id.iv_tag_image)
    ImageView ivTagImage;
    @BindView(R.id.cet_object_name)
    ClearEditText cetObjectName;

    /**
     * Content URI of the file named mRandomPicName in the pictures dir; capture apps write the
     * photo there, and it is used as the result when the camera was the source.
     */
    private Uri mCameraImageUri;
    /**
     * Image name passed to the presenter on save. It is set from the copied asset in initData or
     * from mRandomPicName after a pick, and cleared by the failure dialog's cancel.
     */
    private String mDeviceNewImageName;
    /**
     * A new random name is chosen before each picture intent, and it must survive until
     * onActivityResult reads it.
     */
    private String mRandomPicName;

    /**
     * Read from the "is_first_show_car_charger_edit" preference, which TutorialsCarLocatorActivity
     * and TutorialsChargerGreatActivity set to false.
     */
    private boolean isFirstAddingDevice;
    /**
     * Chooses the presenter mode, whether leaving cleans up the device, and which save path
     * saveClick takes.
     */
    private boolean isAddingDevice;
    /**
     * The device's name when the screen loaded; the suggestion click handler compares the typed
     * text against it.
     */
    private String oldName;
    /**
     * Trimmed name from the last saveClick, reused by onEvent.
     */
    private String name;
    private BleDevice bleDevice;
    private EditPhotoPresenter editPhotoPresenter;


    /**
     * A null or empty imageName opens the screen in edit mode, unless the first-run preference is
     * still true.
     */
    public static void open(Context activity, String imageName, String updateDeviceDeviceID) {
        Intent i = new Intent(activity, AddCarChargerActivity.class);
        i.putExtra(EXTRA_EDIT_TAG_PICTURE_NAME, imageName);
        i.putExtra(EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID, updateDeviceDeviceID);
        activity.startActivity(i);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_car_charger_add;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // The default true means adding mode is used until a tutorial screen has cleared the flag.
        isFirstAddingDevice = PreferenceHelper.getInstance(this).getBoolean("is_first_show_car_charger_edit", true);
        String image = getIntent().getStringExtra(EXTRA_EDIT_TAG_PICTURE_NAME);
        String deviceId = getIntent().getStringExtra(EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID);
        // If no device matches the id, both branches below skip all device work and leave the name
        // field and image unset.
        bleDevice = BLEManager.Companion.getInstance().getDevice(deviceId);
        // Example: first-run false with image "x" gives adding mode; first-run false with an empty
        // image gives edit mode; first-run true gives adding mode whatever the image.
        if (isFirstAddingDevice || !TextUtils.isEmpty(image)) {
            isAddingDevice = true;
            if (bleDevice != null) {
                ProfileImageLoader.loadAssetImage(this, ivTagImage, image);
                // The asset is copied to a fresh random name so the device gets its own file; if
                // the copy fails, mDeviceNewImageName stays null and the device keeps its old
                // picture name.
                String outputPath = ImageFileHandler2.randomName();
                if (ImageFileHandler2.copyAssetImageAs(this, image, outputPath)) {
                    mDeviceNewImageName = outputPath;
                    bleDevice.getController().setPictureName(mDeviceNewImageName);
                }
                oldName = bleDevice.getController().getObjectProfile().getObjectName();
                cetObjectName.setText(oldName);
                // Places the cursor after the existing name.
                cetObjectName.setSelection(oldName.length());
            }
        } else {
            isAddingDevice = false;
            if (bleDevice != null) {
                oldName = bleDevice.getController().getObjectProfile().getObjectName();
                cetObjectName.setText(oldName);
                cetObjectName.setSelection(oldName.length());
                ProfileImageLoader.loadDeviceProfileImage(this, ivTagImage, bleDevice);
            }
            // Set at once in edit mode, so the caller receives RESULT_SAVED however the screen is
            // closed.
            setResult(RESULT_SAVED);
        }
        // The presenter gets true for edit mode, the negation of isAddingDevice.
        editPhotoPresenter = new EditPhotoPresenter(!isAddingDevice);
        editPhotoPresenter.attachView(this);
    }

    @Override
    public void route() {
        // Runs only after a successful edit save; on first run it continues into the tutorial
        // chain before closing.
        if (isFirstAddingDevice) {
            TutorialsCarLocatorActivity.open(AddCarChargerActivity.this);
        }
        finish();
    }

    @Override
    protected void initView() {
        List<EditNameModel> editNameList = AppConfig.getInstance().getEditNameTypes();
        EditNameAdapter editTagAdapter = new EditNameAdapter(AddCarChargerActivity.this, editNameList);
        // Each tap offers suggestion s, whose text comes from the AppConfig edit-name list.
        editTagAdapter.setOnItemClickListener(s -> {
            // Only replace a typed name if it is one of the suggested names
            String text = cetObjectName.getText().toString();
            // Example: with oldName "Car", an empty field or "Car" is replaced by s; a field
            // holding another suggestion is replaced; a custom name such as "My charger" is kept.
            if (!TextUtils.isEmpty(text) && !text.equals(oldName)) {
                boolean isInEditList = false;
                for (EditNameModel model : editNameList) {
                    // The comparison uses the resolved string resource, so it matches suggestions
                    // in the current locale.
                    if (getString(model.getEditName()).equals(text)) {
                        isInEditList = true;
                        break;
                    }
                }
                if (isInEditList) {
                    cetObjectName.setText(s);
                    cetObjectName.setSelection(s.length());
                }
            } else {
                cetObjectName.setText(s);
                cetObjectName.setSelection(s.length());
            }
        });
    }

    @OnClick(R.id.tv_skip)
    public void skipClick() {
        // While adding, leaving without saving releases the device through cleanup. The tag
        // suffix records which exit path was taken.
        if (isAddingDevice && bleDevice != null) {
            bleDevice.cleanup(AddCarChargerActivity.class.getSimpleName() + "--barLeftTextClick");
        }
        finish();
    }

    @OnClick(R.id.ll_camera)
    void onCameraClick() {
        // Request code 3 routes the result to callSuccessSystem or callFailureSystem. From API 33
        // (TIRAMISU) only CAMERA is requested; older versions also request WRITE_EXTERNAL_STORAGE.
        PermissionRequest
                .withActivity(this)
                .setRequestCode(3)
                .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .execute();
    }

    /**
     * Invoked through PermissionRequest.dispatchResult once every requested permission is granted
     * for code 3.
     */
    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        openCameraIntent();
    }

    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        showToast(getString(R.string.permission_system_write_denied_tip));
    }

    @OnClick(R.id.ll_phone_library)
    void onPhoneLibraryClick() {
        // Asks for the same permissions as the camera button, but under code 4, so a grant opens
        // the chooser instead.
        PermissionRequest
                .withActivity(this)
                .setRequestCode(4)
                .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .execute();
    }

    @PermissionGranted(requestCode = 4)
    private void callSuccessLibrary() {
        openImageIntent();
    }

    @PermissionDenied(requestCode = 4)
    private void callFailureLibrary() {
        showToast(getString(R.string.permission_system_write_denied_tip));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so PermissionRequest can call the annotated method that matches the
        // request code.
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    private void openCameraIntent() {
        // Each attempt picks a new file name, so an earlier photo is not overwritten.
        mRandomPicName = ImageFileHandler2.randomName();
        File file = new File(ImageFileHandler2.getPicturesDir(this), mRandomPicName);
        // A FileProvider URI, with the authority taken from a string resource, lets another app
        // write into this app's private pictures dir.
        mCameraImageUri = FileProvider.getUriForFile(this, getString(R.string.authorities), file);
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 兼容版处理
        List<ResolveInfo> resInfoList =
                getPackageManager().queryIntentActivities(cameraIntent,
                        PackageManager.MATCH_DEFAULT_ONLY);
        // The URI is private to this app, so every app that can handle the capture intent is
        // granted read and write access before the intent starts.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, mCameraImageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
        startActivityForResult(cameraIntent, REQUEST_IMAGE);
    }

    /**
     * Builds a chooser with a gallery picker plus one explicit capture intent per camera app, so
     * the user can pick or shoot from a single dialog.
     */
    private void openImageIntent() {
        mRandomPicName = ImageFileHandler2.randomName();
        File file = new File(ImageFileHandler2.getPicturesDir(this), mRandomPicName);
        Log.d(TAG, file.getAbsolutePath());
        mCameraImageUri = FileProvider.getUriForFile(this, getString(R.string.authorities), file);

        // Camera.
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            grantUriPermission(packageName, mCameraImageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION |
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // Each copy targets one camera app by component and package and carries EXTRA_OUTPUT,
            // so that app writes to mCameraImageUri.
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);

            cameraIntents.add(intent);
        }

        // Filesystem.
        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.select_source_tip));

        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        startActivityForResult(chooserIntent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, leaving mDeviceNewImageName and the shown image
        // unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                final Uri selectedImageUri;

                final boolean isCamera;
                // A capture with EXTRA_OUTPUT usually returns no data URI, so a null intent or
                // null data counts as the camera. A returned URI counts as the gallery unless its
                // action is ACTION_IMAGE_CAPTURE.
                if (data == null || data.getData() == null) {
                    isCamera = true;
                } else {
                    final String action = data.getAction();
                    isCamera = action == null ? false : action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                }
                if (isCamera) {
                    Analytics.trackEventWithSuffix("click_status", TAG, "Camera");
                    selectedImageUri = mCameraImageUri;
                } else {
                    Analytics.trackEventWithSuffix("click_status", TAG, "PhotoLib");
                    selectedImageUri = data.getData();
                }
                // Shows the chosen image at once, before it is copied.
                Glide.with(this).load(selectedImageUri).apply(FinderUtils.getImageOptions(null)).into(ivTagImage);
                // Both sources end up under mRandomPicName, which becomes the name sent to the
                // presenter on save.
                String outPutFile = mRandomPicName;
                mDeviceNewImageName = outPutFile;
                FinderUtils.copyUriToAppFile(outPutFile, selectedImageUri);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Same release as skipClick, tagged with the back-press path.
        if (isAddingDevice && bleDevice != null) {
            bleDevice.cleanup(AddCarChargerActivity.class.getSimpleName() + "--onBackPressed");
        }
        super.onBackPressed();
    }

    @OnClick(R.id.pdb_save)
    void saveClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "save");
        // Trimming makes a whitespace-only name count as empty.
        name = cetObjectName.getText().toString().trim();
        // An empty name shows a prompt whose listener focuses the field, and nothing is saved.
        if (TextUtils.isEmpty(name)) {
            ActionDialog actionDialog = new ActionDialog(this, R.string.enter_name, R.string.ok_tips, R.string.cancel);
            actionDialog.setListener(dialog -> {
                cetObjectName.requestFocus();
            });
            actionDialog.show();
            return;
        }
        if (isAddingDevice) {
            // The no-network dialog appears only when offline and no device was found; with a
            // device present the request goes ahead even offline.
            if (!NetworkUtil.isNetworkAvailable(this) && bleDevice == null) {
                showNoNetDialog();
                return;
            }
            // Without an auth token the presenter logs in first; otherwise it adds the object
            // directly. Both calls get the same device, image name and name.
            if (TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
                editPhotoPresenter.requestLogin(bleDevice, mDeviceNewImageName, name);
            } else {
                editPhotoPresenter.requestAddObject(bleDevice, mDeviceNewImageName, name);
            }
        } else {
            // In edit mode the presenter saves synchronously and returns success; route runs only
            // on true, and null is passed for the object argument.
            if (editPhotoPresenter.performSave(bleDevice, name, mDeviceNewImageName, null)) {
                route();
            }
        }
    }

    /**
     * Repeats the add request with the name stored by the last saveClick.
     */
    @Subscribe
    public void onEvent(event.AddCarEvent addCarEvent) {
        editPhotoPresenter.requestAddObject(bleDevice, mDeviceNewImageName, name);
    }

    @Override
    public void showNoNetDialog() {
        // Both buttons do nothing, so the dialog only informs.
        DialogHelper.showConfirmDialog(this,
                R.string.auth_failure,
                R.string.no_network,
                new DialogHelper.DialogClickListener() {
                    @Override
                    public void onPositiveButtonClick() {

                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                });
    }

    @Override
    public boolean showNoImageDialog(String content) {
        // Always returns false without showing anything.
        return false;
    }

    @Override
    public void showFailureDialog(String error, String errorTag) {
        // The positive button emails the log with the error text and tag.
        Logger.error(TAG, "login error in EditPhotoActivity error msg " + error);
        DialogHelper.showConfirmDialog(this,
                R.string.auth_failure,
                R.string.login_fail_try_again,
                new DialogHelper.DialogClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        FinderUtils.sendLogEmail(AddCarChargerActivity.this, error, errorTag);
                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                });
    }

    @Override
    public void showErrorDialog(String throwable, String errorTag) {
        Logger.error(TAG, "login throwable in EditPhotoActivity " + throwable);
        DialogHelper.showConfirmDialog(this,
                R.string.auth_failure,
                R.string.login_error_try_again,
                new DialogHelper.DialogClickListener() {
                    @Override
                    public void onPositiveButtonClick() {
                        FinderUtils.sendLogEmail(AddCarChargerActivity.this, throwable, errorTag);
                    }

                    @Override
                    public void onNegativeButtonClick() {

                    }
                });
    }

    @Override
    public void showAddOrUpdateFailDialog(boolean addDevice, String errorMsg) {
        // Cancel removes the device by model name, deletes its image file and clears the preview
        // when an image name is set; the screen closes either way.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.operation_fail)
                .setMessage(R.string.mo_snackbar_tag_enroll_object_failed_tips)
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                    if (!TextUtils.isEmpty(mDeviceNewImageName)) {
                        BLEManager.Companion.getInstance().deleteDevice(bleDevice.getModelName());

                        ImageFileHandler2.deleteImageFile(this, mDeviceNewImageName);
                        mDeviceNewImageName = null;
                        ivTagImage.setImageDrawable(null);
                    }
                    finish();
                })
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    @Override
    public void showUnbindObjectDialog(int requestCode, String msg, SFObjectProfile profile,
                                       AccountListBean bean) {
        // Delegates to NaHelper with the request code, message, profile and account bean
        // unchanged.
        NaHelper.showNaActionDialog(this, requestCode, msg, profile, bean);
    }

    @Override
    public void showUnnamedDialog(String lostObjectName, String deviceImageName, SfObjectListBean object) {
        // Enter focuses the name field so the user can type a name.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.enter_name)
                .setMessage(String.format(getResources().getString(R.string.mo_dialog_type_content), lostObjectName))
                .setPositiveButton(R.string.mo_dialog_type_enter, (dialog1, which) -> {
                    cetObjectName.requestFocus();
                })
                .setNegativeButton(R.string.skip, (dialog1, which) -> {
                    // Skip saves with lostObjectName as the name. MainActivity opens only if that
                    // save succeeds, and this screen closes regardless.
                    if (editPhotoPresenter.performSave(bleDevice, lostObjectName, deviceImageName, object)) {
                        MainActivity.open(this);
                    }
                    finish();
                })
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }
}
