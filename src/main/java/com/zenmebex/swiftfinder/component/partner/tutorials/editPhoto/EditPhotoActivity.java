/*
 * Lets the user rename a BLE device and give it a photo during the tutorial, then saves both
 * through EditPhotoPresenter. initData looks up the BleDevice by the id passed to open and fills
 * the name field and photo from its object profile. Tapping camera or photo library first requests
 * permissions. The granted handlers launch a capture or chooser intent, and onActivityResult shows
 * the picked image and records its file name. Save hands the trimmed name and that image name to
 * the presenter, and moves on to EditTagGreatActivity when performSave returns true.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto;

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
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.utils.ViewUtils;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.EditTagGreatActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.RingTagActivity;
import com.zenmebex.swiftfinder.dialog.ActionDialog;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.DialogHelper;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.view.ClearEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.Logger;
import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

public class EditPhotoActivity extends BaseTutorialsActivity implements EditPhotoContract.View {
    public static final String TAG = "EditPhotoActivity";
    /**
     * One request code serves both the camera-only and the chooser launches, so onActivityResult
     * has to tell camera and library results apart from the returned data.
     */
    private static final int REQUEST_IMAGE = 2;

    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    @BindView(R.id.cet_object_name)
    ClearEditText cetObjectName;

    /**
     * The key is prefixed with the class name so it is unlikely to collide with other extras.
     */
    public static final String EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID = EditPhotoActivity.class.getName()
            + ".extra_edit_tag_update_device_device_id";

    private EditPhotoPresenter editPhotoPresenter;

    /**
     * Content uri handed to camera apps as their output target. When a result is read as a camera
     * result, this is the image that gets loaded.
     */
    private Uri mCameraImageUri;

    private BleDevice bleDevice;

    /**
     * A new file name is chosen on each camera or chooser launch, and onActivityResult uses the
     * one from the last launch.
     */
    private String mRandomPicName;
    /**
     * Image name passed to performSave. It starts as the profile's existing picture name, so
     * saving without a new photo keeps the old image. It becomes mRandomPicName once a picture is
     * picked.
     */
    private String mDeviceNewImageName;

    public static void open(Context from, String deviceId) {
        Intent intent = new Intent(from, EditPhotoActivity.class);
        intent.putExtra(EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID, deviceId);
        from.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tutorials_editphoto;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // The name field and photo are filled from the device found here, so cetObjectName and
        // ivPhoto must be bound before this runs.
        String deviceId = getIntent().getStringExtra(EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID);
        bleDevice = BLEManager.Companion.getInstance().getDevice(deviceId);
        cetObjectName.setText(bleDevice.getController().getObjectProfile().getObjectName());

        // Places the cursor after the last character: for a four-character name the selection
        // index is 4.
        cetObjectName.setSelection(bleDevice.getController().getObjectProfile().getObjectName()
                .length());
        mDeviceNewImageName = bleDevice.getController().getObjectProfile().getPictureNameUUID();
        ProfileImageLoader.loadDeviceProfileImage(this, ivPhoto, bleDevice);
    }

    @Override
    protected void initView() {
        editPhotoPresenter = new EditPhotoPresenter(true);
        editPhotoPresenter.attachView(this);

        // rl_root may be absent from the layout, so the offset is applied only when it is found.
        View root = findViewById(R.id.rl_root);
        if (root != null) {
            ViewUtils.applyOffset(root, 20);
        }
    }

    @OnClick(R.id.bt_skip)
    void onSkipClick() {
        // Skipping leaves the name and photo unsaved and goes on to the ring step for this
        // device's model.
        RingTagActivity.open(this, bleDevice.getModelName());
        finish();
    }

    @OnClick(R.id.bt_save)
    void onSaveClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "save");
        // Whitespace is trimmed first, so a name made only of spaces counts as empty and shows the
        // notice instead of saving.
        String name = cetObjectName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ActionDialog dialog = new ActionDialog(this, R.string.notice, R.string.enter_name, R.string.ok);
            // The dialog's listener puts focus back on the name field.
            dialog.setListener(d -> {
                cetObjectName.requestFocus();
            });
            dialog.show();
            return;
        }
        // No object is passed (null). route runs only when the presenter reports success;
        // otherwise the screen stays open.
        if (editPhotoPresenter.performSave(bleDevice, name, mDeviceNewImageName, null)) {
            route();
        }
    }

    @OnClick(R.id.tv_photo_library)
    void onPhoneLibraryClick() {
        // Same permission split as the camera button, but request code 4 leads to the library
        // handlers and openImageIntent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequest.withActivity(this).setRequestCode(4)
                    .setPermissions(Manifest.permission.CAMERA).execute();
        } else {
            PermissionRequest.withActivity(this).setRequestCode(4)
                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).execute();
        }
    }

    @OnClick(R.id.iv_camera)
    void onCameraClick() {
        // From Android 13 only the camera permission is requested. Older versions also ask for
        // external storage write. Code 3 routes to callSuccessSystem or callFailureSystem.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionRequest.withActivity(this).setRequestCode(3)
                    .setPermissions(Manifest.permission.CAMERA).execute();
        } else {
            PermissionRequest.withActivity(this).setRequestCode(3)
                    .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).execute();
        }
    }


    /**
     * Forwards the result to PermissionRequest.dispatchResult, so the annotated handlers below can
     * be invoked for the matching request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        openCameraIntent();
    }

    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        showToast(getString(R.string.permission_deny));
    }

    @PermissionGranted(requestCode = 4)
    private void callSuccessLibrary() {
        openImageIntent();
    }

    @PermissionDenied(requestCode = 4)
    private void callFailureLibrary() {
        showToast(getString(R.string.permission_deny));
    }

    /**
     * camera.
     */
    private void openCameraIntent() {
        // A new random name per launch gives each capture its own file in the pictures directory.
        mRandomPicName = ImageFileHandler2.randomName();
        File pictureFile = new File(ImageFileHandler2.getPicturesDir(this), mRandomPicName);
        // FileProvider wraps the file in a content uri under the app's provider authority. Camera
        // apps get access to it through the grants below.
        mCameraImageUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), pictureFile);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> cameraActivities =
                getPackageManager().queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);

        // every camera app may write the captured picture to the shared uri
        for (ResolveInfo activity : cameraActivities) {
            grantUriPermission(activity.activityInfo.packageName, mCameraImageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        }
        // EXTRA_OUTPUT asks the camera app to write the full picture to this uri.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
        startActivityForResult(captureIntent, REQUEST_IMAGE);
    }

    private void openImageIntent() {


        mRandomPicName = ImageFileHandler2.randomName();
        File pictureFile = new File(ImageFileHandler2.getPicturesDir(this), mRandomPicName);
        Log.d(TAG, pictureFile.getAbsolutePath());

        mCameraImageUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authority), pictureFile);

        // Builds one capture intent per camera app. Each is pinned to that app's component,
        // granted read and write on the same uri, and told to write there.
        List<Intent> cameraIntents = new ArrayList<>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> listCam = getPackageManager().queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            grantUriPermission(packageName, mCameraImageUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
            cameraIntents.add(intent);
        }

        // The gallery intent is the chooser's main entry, and the camera intents are added as
        // initial choices, so one chooser offers both sources.
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

        Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.select_image_source));

        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));

        startActivityForResult(chooserIntent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results leave the photo and mDeviceNewImageName unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_IMAGE) {
                final boolean isCamera;
                // Source rules: no data, or no data uri, means camera. A data uri with a null
                // action means library. Any other action counts as camera only if it equals
                // ACTION_IMAGE_CAPTURE. Example: a result holding a content uri and no action
                // loads that uri, not mCameraImageUri.
                if (data == null || data.getData() == null) {
                    isCamera = true;
                } else {
                    final String action = data.getAction();
                    if (action == null) {
                        isCamera = false;
                    } else {
                        isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }
                }
                Uri selectedImageUri;
                if (isCamera) {
                    Analytics.trackEventWithSuffix("click_status", TAG, "Camera");
                    selectedImageUri = mCameraImageUri;
                } else {
                    Analytics.trackEventWithSuffix("click_status", TAG, "PhotoLib");
                    selectedImageUri = data.getData();
                }
                Glide.with(this)
                        .load(selectedImageUri)
                        .apply(FinderUtils.getImageOptions(null))
                        .into(ivPhoto);
                // The image name switches to the file from the last launch, and the picked content
                // is copied under that name, which save later passes to the presenter.
                mDeviceNewImageName = mRandomPicName;
                FinderUtils.copyUriToAppFile(mDeviceNewImageName, selectedImageUri);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        editPhotoPresenter.detachView();
    }

    @Override
    public void route() {
        // Success leads to the edit-tag great step for this device's model and closes this screen.
        EditTagGreatActivity.open(this, bleDevice.getModelName());
        finish();
    }

    @Override
    public boolean showNoImageDialog(String imageFileName) {
        // Example: an empty name, or a name whose image file no longer exists, shows the
        // take_picture notice and returns true. A name whose file exists returns false and shows
        // nothing.
        boolean imageNotExists = TextUtils.isEmpty(imageFileName)
                || !ImageFileHandler2.getImageFile(this, imageFileName).exists();
        if (imageNotExists) {
            ActionDialog dialog = new ActionDialog(this, R.string.notice, R.string.take_picture, R.string.ok);
            dialog.setListener(d -> {
                openCameraIntent();
            });
            dialog.show();
            return true;
        }
        return false;
    }

    @Override
    public void showNoNetDialog() {
        // Neither button does any further work; the dialog only tells the user there is no
        // network.
        DialogHelper.showConfirmDialog(EditPhotoActivity.this, R.string.error_dialog, R.string.no_network, new DialogHelper.DialogClickListener() {
            @Override
            public void onNegativeButtonClick() {

            }

            @Override
            public void onPositiveButtonClick() {

            }
        });
    }

    @Override
    public void showFailureDialog(final String errorMsg, final String flag) {
        // Logs the message, then sends it with flag through FinderUtils.sendLogEmail if the user
        // confirms.
        Logger.error(EditPhotoActivity.class.getSimpleName(), "login error in EditPhotoActivity error msg " + errorMsg);
        DialogHelper.showConfirmDialog(EditPhotoActivity.this, R.string.error_dialog, R.string.send_log,
                new DialogHelper.DialogClickListener() {
                    @Override
                    public void onNegativeButtonClick() {

                    }

                    @Override
                    public void onPositiveButtonClick() {
                        FinderUtils.sendLogEmail(EditPhotoActivity.this, errorMsg, flag);
                    }
                });
    }

    @Override
    public void showErrorDialog(final String errorException, final String flag) {
        // Works like showFailureDialog, but with the throwable text and the send_log_throwable
        // prompt.
        Logger.error(EditPhotoActivity.class.getSimpleName(), "login throwable in EditPhotoActivity " + errorException);
        DialogHelper.showConfirmDialog(EditPhotoActivity.this, R.string.error_dialog, R.string.send_log_throwable,
                new DialogHelper.DialogClickListener() {
                    @Override
                    public void onNegativeButtonClick() {

                    }

                    @Override
                    public void onPositiveButtonClick() {
                        FinderUtils.sendLogEmail(EditPhotoActivity.this, errorException, flag);
                    }
                });

    }

    @Override
    public void showUnnamedDialog(String lostObjectName, String deviceImageName, SfObjectListBean object) {
        // The positive button returns to the name field. The negative button saves under
        // lostObjectName with deviceImageName and object, opens MainActivity only if that save
        // succeeds, and finishes this screen either way.
        new AlertDialog.Builder(this)
                .setTitle(R.string.notice)
                .setMessage(String.format(getResources().getString(R.string.name_disconnected_device), lostObjectName))
                .setPositiveButton(R.string.go_to_name, (dialog1, which) -> {
                    cetObjectName.requestFocus();
                })
                .setNegativeButton(R.string.cancel, (dialog1, which) -> {
                    if (editPhotoPresenter.performSave(bleDevice, lostObjectName, deviceImageName, object)) {
                        MainActivity.open(this);
                    }
                    finish();
                }).show();
    }

    @Override
    public void showUnbindObjectDialog(final int type, String objectName, SFObjectProfile device, AccountListBean accountListBean) {

    }

    @Override
    public void showAddOrUpdateFailDialog(boolean add, String name) {
        // The failure notice is always shown; the cleanup below runs only for a failed add.
        new AlertDialog.Builder(EditPhotoActivity.this)
                .setTitle(R.string.fail_title)
                .setMessage(R.string.object_use)
                .setNegativeButton(R.string.ok, null)
                .show();
        if (add) {
            // Deletes the newly picked image file, sets name on the device controller and reloads
            // the profile photo.
            ImageFileHandler2.deleteImageFile(this, mDeviceNewImageName);
            bleDevice.getController().setObjectName(name);
            ProfileImageLoader.loadDeviceProfileImage(this, ivPhoto, bleDevice);
        }
    }
}
