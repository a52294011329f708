/*
 * Lets the user name a newly added or existing wireless charger, pick a photo for it, and save it.
 * initData reads the intent extras, looks up the BleDevice and creates an EditPhotoPresenter,
 * which calls back into this activity through the EditPhotoContract.View methods (route and the
 * various dialogs). Each camera or chooser launch writes to a fresh random file name in
 * mRandomPicName, and onActivityResult copies the chosen image into the app under that name. While
 * isAddingDevice is true, leaving without a save calls cleanup on the device; route sets
 * isClickSave so onDestroy skips it.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import bridge.DeviceRegistry;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.utils.ViewUtils;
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
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.NaHelper;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.view.ClearEditText;

import event.AddCarEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

public class EditWirelessChargerActivity extends BaseTutorialsActivity implements EditPhotoContract.View {
    public static final String EXTRA_EDIT_TAG_PICTURE_NAME = EditWirelessChargerActivity.class.getName() + ".extra_edit_tag_picture_name";
    public static final String EXTRA_EDIT_TAG_IS_FIRST_ADDING_DEVICE = EditWirelessChargerActivity.class.getName() + ".extra_edit_tag_is_first_adding_device";
    public static final String EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID = EditWirelessChargerActivity.class.getName() + ".extra_edit_tag_update_device_device_id";
    public static final int RESULT_SAVED = 2;
    private static final String TAG = "EditTagActivity";
    /**
     * One request code serves both the camera and the chooser flows; onActivityResult tells the
     * sources apart by the returned intent.
     */
    private static final int REQUEST_IMAGE = 2;

    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.iv_tag_image)
    ImageView ivTagImage;
    @BindView(R.id.cet_object_name)
    ClearEditText cetObjectName;
    @BindView(R.id.tv_click_photo)
    TextView tvClickPhoto;

    /**
     * Name of the image file copied into the app after a pick; null until a photo is chosen, and
     * passed to the presenter on every save or add request.
     */
    private String mDeviceNewImageName;
    private EditPhotoPresenter editPhotoPresenter;
    private boolean isFirstAddingDevice;
    private Uri mCameraImageUri;
    private String name;
    /**
     * Regenerated each time a camera or chooser intent is opened, so it always names the file for
     * the most recent launch.
     */
    private String mRandomPicName;
    private String oldName;
    /**
     * Copied from isFirstAddingDevice in initData and not changed later in this class; it selects
     * add versus update when saving and decides whether leaving the screen cleans up the device.
     */
    private boolean isAddingDevice;
    private BleDevice bleDevice;
    /**
     * Set by route only while adding; onDestroy reads it to skip device cleanup after a save.
     */
    private boolean isClickSave;
    /**
     * Counts showFailureDialog calls for the life of this activity and is never reset.
     */
    private int count = 0;

    /**
     * deviceId is later used to look up the BleDevice, and isFirstAddingDevice selects the add
     * flow.
     */
    public static void open(Context context, String pictureName, boolean isFirstAddingDevice, String deviceId) {
        Intent intent = new Intent(context, EditWirelessChargerActivity.class);
        intent.putExtra(EXTRA_EDIT_TAG_PICTURE_NAME, pictureName);
        intent.putExtra(EXTRA_EDIT_TAG_IS_FIRST_ADDING_DEVICE, isFirstAddingDevice);
        intent.putExtra(EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID, deviceId);
        context.startActivity(intent);
    }

    @Override
    public boolean showNoImageDialog(String imagePath) {
        return false;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        final List<EditNameModel> editNameTypes = AppConfig.getInstance().getEditNameTypes();
        EditNameAdapter editNameAdapter = new EditNameAdapter(this, editNameTypes);
        // A tapped preset name replaces the field if the field is empty or still holds the
        // device's original name; otherwise it replaces the text only when that text equals one of
        // the preset names. For example, a typed name such as "Desk" is kept, while a field
        // already showing a preset is swapped for the new preset.
        editNameAdapter.setOnItemClickListener(oldEditName -> {
            String editNameString = cetObjectName.getText().toString();
            if (TextUtils.isEmpty(editNameString) || editNameString.equals(oldName)) {
                cetObjectName.setText(oldEditName);
                cetObjectName.setSelection(oldEditName.length());
                return;
            }
            for (EditNameModel editNameType : editNameTypes) {
                if (getString(editNameType.getEditName()).equals(editNameString)) {
                    cetObjectName.setText(oldEditName);
                    cetObjectName.setSelection(oldEditName.length());
                    break;
                }
            }
        });
        final View edgeView = findViewById(R.id.edge_view);
        // The inset is applied only when the layout contains edge_view.
        if (edgeView != null) {
            ViewUtils.applyTopInset(edgeView, 24);
        }
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        isFirstAddingDevice = intent.getBooleanExtra(EXTRA_EDIT_TAG_IS_FIRST_ADDING_DEVICE, false);
        isAddingDevice = isFirstAddingDevice;
        String pictureName = intent.getStringExtra(EXTRA_EDIT_TAG_PICTURE_NAME);
        String deviceId = intent.getStringExtra(EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID);
        // The lookup can return null for an unknown id; the block below runs only when a device
        // was found.
        bleDevice = BLEManager.Companion.getInstance().getDevice(deviceId);
        if (bleDevice != null) {
            oldName = bleDevice.getController().getObjectProfile().getObjectName();
            cetObjectName.setText(oldName);
            cetObjectName.setSelection(oldName.length());
            ivTagImage.setImageResource(R.mipmap.image_default);
        }
        // The presenter receives true when this screen edits an existing device and false when it
        // adds one.
        editPhotoPresenter = new EditPhotoPresenter(!isAddingDevice);
        editPhotoPresenter.attachView(this);

        // These lines run after the device block, so the field always ends with the default
        // charger name and the default picture; oldName still holds the device's earlier name for
        // the preset listener.
        btnFinish.setVisibility(View.VISIBLE);
        ivTagImage.setImageResource(R.mipmap.image_default);
        cetObjectName.setText(getResources().getString(R.string.smart_wireless_charger));
    }

    /**
     * Request code 3 comes from the camera button in onImageClick; the permission library calls
     * this once a grant is dispatched.
     */
    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        openCameraIntent();
    }

    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        showToast(getString(R.string.tutorials_alert2));
    }

    /**
     * Request code 4 comes from the album button; it opens the chooser that offers the gallery
     * picker together with camera apps.
     */
    @PermissionGranted(requestCode = 4)
    private void callSuccessLibrary() {
        openImageIntent();
    }

    @PermissionDenied(requestCode = 4)
    private void callFailureLibrary() {
        showToast(getString(R.string.tutorials_alert2));
    }

    private void openCameraIntent() {
        String packageName;
        // A new name is made per launch, so mDeviceNewImageName is left alone until a successful
        // result arrives.
        mRandomPicName = ImageFileHandler2.randomName();
        File picturesDir = new File(ImageFileHandler2.getPicturesDir(this));
        File pictureFile = new File(picturesDir, mRandomPicName);
        // FileProvider turns the file into a content URI under the app's authority; other apps can
        // write to it only after the grants below.
        mCameraImageUri = FileProvider.getUriForFile(this,
                getString(R.string.file_provider_authority),
                pictureFile);
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(captureIntent,
                PackageManager.MATCH_DEFAULT_ONLY);
        // Every activity that can handle the capture intent gets read and write access, since the
        // user's choice of app is not known in advance.
        for (ResolveInfo resInfo : resInfoList) {
            packageName = resInfo.activityInfo.packageName;
            grantUriPermission(packageName,
                    mCameraImageUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // EXTRA_OUTPUT makes the camera save the full image to the URI instead of returning a
        // small bitmap in the result.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
        startActivityForResult(captureIntent, REQUEST_IMAGE);
    }

    private void openImageIntent() {
        mRandomPicName = ImageFileHandler2.randomName();
        File picturesDir = new File(ImageFileHandler2.getPicturesDir(this));
        File file = new File(picturesDir, mRandomPicName);
        Log.d(TAG, file.getAbsolutePath());
        mCameraImageUri = FileProvider.getUriForFile(this,
                getString(R.string.file_provider_authority),
                file);
        // One explicit capture intent is built per camera app, each with its own grant and
        // EXTRA_OUTPUT, to be offered beside the gallery picker.
        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            grantUriPermission(packageName,
                    mCameraImageUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
            cameraIntents.add(intent);
        }
        final Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        // The chooser's main target is the GET_CONTENT image picker; EXTRA_INITIAL_INTENTS adds
        // the camera intents to the same list.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, getString(R.string.choose_image_source));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        startActivityForResult(chooserIntent, REQUEST_IMAGE);
    }

    @OnClick(R.id.btn_bar_left)
    public void barLeftTextClick() {
        // Only in the add flow is the device cleaned up before the screen closes.
        if (isAddingDevice) {
            bleDevice.cleanup(EditWirelessChargerActivity.class.getSimpleName() + "--barLeftTextClick");
        }
        finish();
    }

    void barRightTextClick() {

        // The name is trimmed, so whitespace-only input counts as empty and shows the no-name
        // dialog with focus returned to the field.
        name = cetObjectName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ActionDialog editDialog = new ActionDialog(this, R.string.zenmebex, R.string.no_name_alert, R.string.i_know_it);
            editDialog.setListener(dialog -> cetObjectName.requestFocus());
            editDialog.show();
            return;
        }
        if (isAddingDevice) {
            Analytics.trackEventWithSuffix("click_status", TAG, "save");
            // Being offline stops an add only when there is also no device object.
            if (!NetworkUtil.isNetworkAvailable(this) && bleDevice == null) {
                showNoNetDialog();
                return;
            }
            // With no auth token stored, the presenter is asked to log in first with the same
            // device, image name and name; otherwise the object is added directly.
            if (TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
                editPhotoPresenter.requestLogin(bleDevice, mDeviceNewImageName, name);
            } else {
                editPhotoPresenter.requestAddObject(bleDevice, mDeviceNewImageName, name);
            }
        } else {
            Analytics.trackEventWithSuffix("click_status", TAG, "update");
            // In the update flow route runs only if performSave returns true; on false the screen
            // stays open.
            if (editPhotoPresenter.performSave(bleDevice, name, mDeviceNewImageName, null)) {
                route();
            }
        }
    }

    @OnClick(R.id.btn_finish)
    public void finishAddSmartWirelessCharger() {
        // The result with code 1234 is set before the save begins, so the caller receives the
        // trimmed name even if the save shows a dialog or fails.
        Intent intent = new Intent();
        intent.putExtra("objectName", cetObjectName.getText().toString().trim());
        setResult(1234, intent);
        barRightTextClick();

        if (!isFirstAddingDevice) {
            // Ask the device list to refresh the shown names
            DeviceRegistry.Companion registry = DeviceRegistry.Companion;
            // The registry is initialized on demand before its channel is used.
            if (!registry.getInstance().isReady()) {
                registry.getInstance().init();
            }
            registry.getInstance().getChannel().invokeMethod("RefreshDeviceName", null);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_general_tag;
    }

    @Subscribe
    public void onEvent(AddCarEvent event) {
        // Repeats the add request with the current device, image name and name; name is set only
        // after barRightTextClick has run, so it is null before that.
        editPhotoPresenter.requestAddObject(bleDevice, mDeviceNewImageName, name);
    }

    @Override
    public void showUnbindObjectDialog(int objectType, String type, SFObjectProfile cachedBean, AccountListBean bean) {
        NaHelper.showNaActionDialog(this, objectType, type, cachedBean, bean);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.tv_click_photo)
    void onImageClick() {
        CustomDialog dialog = new CustomDialog.DialogBuilder(this)
                .setContentLayout(R.layout.layout_select_photo_dialog)
                .fullWidth()
                .fromBottom(true)
                .show();
        // Cancel only closes the bottom sheet.
        dialog.setOnClickListener(R.id.btn_camera_cancel, v -> dialog.dismiss());
        dialog.setOnClickListener(R.id.btn_picture, v -> {
            // Both photo buttons request the same permissions and differ only in request code,
            // which selects the camera or chooser handler. From API level TIRAMISU on only CAMERA
            // is requested; below it WRITE_EXTERNAL_STORAGE is added.
            PermissionRequest.withActivity(EditWirelessChargerActivity.this)
                    .setRequestCode(3)
                    .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .execute();
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.btn_photo_album, v -> {
            PermissionRequest.withActivity(EditWirelessChargerActivity.this)
                    .setRequestCode(4)
                    .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .execute();
            dialog.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, leaving the shown image and
        // mDeviceNewImageName unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            // The source counts as the camera unless the result carries a data URI; with a URI it
            // is the camera only if the action is ACTION_IMAGE_CAPTURE. A null intent, or one
            // without data, therefore uses mCameraImageUri, while a gallery pick with a URI and no
            // action uses that URI.
            boolean isCamera = true;
            final Uri selectedImageUri;
            if (data != null) {
                if (data.getData() != null) {
                    String action = data.getAction();
                    if (action == null) {
                        isCamera = false;
                    } else {
                        isCamera = action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    }
                }
            }
            if (isCamera) {
                selectedImageUri = mCameraImageUri;
                Analytics.trackEventWithSuffix("click_status", TAG, "Camera");
            } else {
                // Here data and its URI are both non-null, since isCamera becomes false only
                // inside that check.
                selectedImageUri = data.getData();
                Analytics.trackEventWithSuffix("click_status", TAG, "PhotoLib");
            }
            ((RequestBuilder) Glide.with(this).load(selectedImageUri).apply(FinderUtils.getImageOptions(null))).into(ivTagImage);
            // For either source, the random name made at launch becomes the saved image name, and
            // the picked image is copied into the app under it.
            mDeviceNewImageName = mRandomPicName;
            FinderUtils.copyUriToAppFile(mDeviceNewImageName, selectedImageUri);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the permission library so the annotated handlers for codes 3 and 4
        // run.
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    @Override
    public void showNoNetDialog() {
        new AlertDialog.Builder(this)
                .setTitle(R.string.no_net_title)
                .setMessage(R.string.no_net_message)
                .setPositiveButton(R.string.alert_i_know_it, null)
                .show();
    }

    @Override
    public void onBackPressed() {
        if (isAddingDevice) {
            bleDevice.cleanup(EditWirelessChargerActivity.class.getSimpleName() + "--onBackPressed");
        }
        super.onBackPressed();
    }

    @Override
    public void showFailureDialog(String title, String message) {
        // count rises before the check, so the first and second failures (count 1 and 2) offer a
        // retry that repeats the add request; from the third on, the dialog offers to send a log
        // email with the title and message.
        count++;
        Logger.error(TAG, "login error in EditPhotoActivity error msg : " + title);
        if (count <= 2) {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.save_error)
                    .setNegativeButton(R.string.alert_cancel, null)
                    .setPositiveButton(R.string.save, (dialog, which) -> {
                        editPhotoPresenter.requestAddObject(bleDevice, mDeviceNewImageName, name);
                    })
                    .show();
        } else {
            new AlertDialog.Builder(this)
                    .setMessage(R.string.tutorials_error1)
                    .setNegativeButton(R.string.alert_cancel, null)
                    .setPositiveButton(R.string.ok, (dialog, which) -> FinderUtils.sendLogEmail(EditWirelessChargerActivity.this, title, message))
                    .show();
        }
    }

    @Override
    public void showErrorDialog(String title, String message) {
        Logger.error(TAG, "login throwable in EditTagActivity " + title);
        new AlertDialog.Builder(this)
                .setMessage(R.string.alert1)
                .setPositiveButton(R.string.alert_i_know_it, null)
                .show();
    }

    @Override
    public void route() {
        // Marking the save lets onDestroy keep the device; in the update flow nothing is cleaned
        // up either way.
        if (isAddingDevice) {
            isClickSave = true;
        }
        finish();
    }

    @Override
    public void showAddOrUpdateFailDialog(boolean isAdding, String message) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.save_fail)
                .setMessage(R.string.save_failed_msg)
                .setNegativeButton(R.string.i_know_it, (dialog, which) -> {
                    // Device and image are removed only when a new image name was set; otherwise
                    // the dialog just closes the screen.
                    if (mDeviceNewImageName != null && !mDeviceNewImageName.isEmpty()) {
                        // The device is deleted by its model name, so bleDevice must be non-null
                        // on this path.
                        BLEManager.Companion.getInstance().deleteDevice(bleDevice.getModelName());
                        ImageFileHandler2.deleteImageFile(this, mDeviceNewImageName);
                        mDeviceNewImageName = null;
                        ivTagImage.setImageDrawable(null);
                    }
                    finish();
                })
                .show();


    }

    @Override
    public void showUnnamedDialog(String lostObjectName, String deviceImageName, SfObjectListBean object) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.zenmebex)
                .setMessage(String.format(getResources().getString(R.string.unnamed_msg), lostObjectName))
                .setPositiveButton(R.string.dialog_retry_objectname, (dialog, which) -> cetObjectName.requestFocus())
                .setNegativeButton(R.string.no_name_save, (dialog, which) -> {
                    // Saving without a name passes lostObjectName as the name. MainActivity opens
                    // only if the save succeeds, but this screen closes in both cases.
                    final boolean isUpdateSuccess = editPhotoPresenter.performSave(bleDevice, lostObjectName, deviceImageName, object);
                    if (isUpdateSuccess) {
                        MainActivity.open(EditWirelessChargerActivity.this);
                    }
                    finish();
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any destroy while adding and before route ran cleans up the device, whichever way the
        // screen was left.
        if (isAddingDevice) {
            if (!isClickSave) {
                bleDevice.cleanup(EditWirelessChargerActivity.class.getSimpleName() + "--barLeftTextClick");
            }
        }
    }
}
