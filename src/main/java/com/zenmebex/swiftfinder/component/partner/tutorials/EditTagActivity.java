/*
 * Lets the user name a BLE tag and pick its picture, either while a device is being added or when
 * an existing device is edited. open() packs three extras, and initData reads them to choose
 * adding or editing mode and to fill the name field and preview. A picture can come from a preset
 * name in the list, the camera, or the gallery chooser. Each source copies the image into an app
 * file and records that file's name in mDeviceNewImageName. Saving hands the name and image to
 * EditPhotoPresenter, which reports back through the EditPhotoContract.View methods such as the
 * dialogs and route(). In adding mode, any exit that does not pass through route() cleans up the
 * BLE device.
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
import android.os.Parcelable;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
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
import com.zenmebex.swiftfinder.component.partner.tutorials.editPhoto.EditPhotoActivity;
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
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;
import com.zenmebex.swiftfinder.view.ClearEditText;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import event.AddCarEvent;
import log.Logger;
import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

public class EditTagActivity extends BaseTutorialsActivity implements EditPhotoContract.View {
    private static final String TAG = "EditTagActivity";
    /**
     * The camera launch and the chooser launch share this code, so onActivityResult handles both
     * with a single check.
     */
    private static final int REQUEST_IMAGE = 2;
    /**
     * RESULT_FIRST_USER is 1, so this value is 2.
     */
    public static final int RESULT_SAVED = Activity.RESULT_FIRST_USER + 1;
    /**
     * The key carries the peripheralId argument of open(), which initData uses as the asset image
     * to preview and copy.
     */
    public static final String EXTRA_EDIT_TAG_PICTURE_NAME = EditTagActivity.class.getName() + ".extra_edit_tag_picture_name";
    public static final String EXTRA_EDIT_TAG_IS_FIRST_ADDING_DEVICE = EditTagActivity.class.getName() + ".extra_edit_tag_is_first_adding_device";
    /**
     * Despite its name, this key carries the modelName argument, which initData passes to
     * BLEManager.getDevice.
     */
    public static final String EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID = EditTagActivity.class.getName() + ".extra_edit_tag_update_device_device_id";
    @BindView(R.id.iv_tag_image)
    ImageView ivTagImage;
    @BindView(R.id.btn_finish)
    Button btnFinish;
    @BindView(R.id.rv_tag_name)
    RecyclerView rvTagName;
    @BindView(R.id.cet_object_name)
    ClearEditText cetObjectName;
    @BindView(R.id.tv_click_photo)
    TextView tvClickPhoto;
    @BindView(R.id.bar_right_text)
    TextView barRightText;
    /**
     * Counts calls to showFailureDialog: the first two failures offer a retry, and later ones
     * offer to send the log instead.
     */
    private int count = 0;
    /**
     * Content URI of the file the camera writes to. It is set just before a launch and read back
     * in onActivityResult.
     */
    private Uri mCameraImageUri;
    /**
     * Fresh file name created at each camera or chooser launch. It becomes mDeviceNewImageName
     * once an image comes back.
     */
    private String mRandomPicName;
    /**
     * Name of the app copy of the chosen picture, passed to the presenter on save. It stays null
     * until some picture has been copied.
     */
    private String mDeviceNewImageName;
    private boolean isFirstAddingDevice;
    /**
     * True when the screen was opened as first-adding or with a peripheralId; false only in edit
     * mode.
     */
    private boolean isAddingDevice;

    /**
     * Trimmed field text captured on save. onEvent and the retry button in showFailureDialog reuse
     * it, so they resend the same name.
     */
    private String name;
    private String oldName;

    private EditPhotoPresenter editPhotoPresenter;
    /**
     * Set only by route(). onDestroy reads it to skip device cleanup after a successful save.
     */
    private boolean isClickSave;
    private BleDevice bleDevice;

    public static void open(Context context, String peripheralId, boolean isFirstAddingDevice, String modelName) {
        Intent intent = new Intent(context, EditTagActivity.class);
        intent.putExtra(EXTRA_EDIT_TAG_PICTURE_NAME, peripheralId);
        intent.putExtra(EXTRA_EDIT_TAG_IS_FIRST_ADDING_DEVICE, isFirstAddingDevice);
        intent.putExtra(EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID, modelName);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edittag;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // The same list feeds the adapter and the click handler below, which matches a clicked
        // name back to its model to find the image.
        final List<EditNameModel> mList = AppConfig.getInstance().getEditNameTypes();
        EditNameAdapter mAdapter = new EditNameAdapter(this, mList);
        // If the field is empty, a tapped name only fills the text. Otherwise the matching preset
        // also replaces the picture.
        mAdapter.setOnItemClickListener(name1 -> {
            if (TextUtils.isEmpty(cetObjectName.getText().toString())) {
                cetObjectName.setText(name1);
                cetObjectName.setSelection(name1.length());
            } else {
                for (EditNameModel e : mList) {
                    if (getString(e.getEditName()).equals(name1)) {
                        cetObjectName.setText(name1);
                        cetObjectName.setSelection(name1.length());
                        String image = getContext().getString(e.getEditImage());
                        // Derives a drawable name from the image string. For example, "x/cup.png"
                        // becomes "x/cup_cover.png", then "cup_cover.png" is split off the path,
                        // then "cup_cover" is looked up.
                        String[] split = image.replace(".png", "_cover.png").split("/");
                        String s = split[split.length - 1].replace(".png", "");
                        try {
                            // Looks the derived name up as a static int field of R.drawable. For a
                            // static field, getInt ignores its argument.
                            Field field = R.drawable.class.getDeclaredField(s);
                            int imageResource = field.getInt(field.getName());
                            Uri uri = Uri.parse("android.resource://" + getResources().getResourcePackageName(imageResource)
                                    + '/' + getResources().getResourceTypeName(imageResource) + '/' + getResources().getResourceEntryName(imageResource));
                            Glide.with(EditTagActivity.this).load(uri).apply(FinderUtils.getImageOptions(null)).into(ivTagImage);
                            // A new random name is made for each pick so an earlier copy is not
                            // overwritten. If the lookup throws, mDeviceNewImageName keeps its
                            // earlier value.
                            mDeviceNewImageName = (ImageFileHandler2.randomName());
                            FinderUtils.copyUriToAppFile(mDeviceNewImageName, uri);
                        } catch (NoSuchFieldException e1) {
                            e1.printStackTrace();
                        } catch (IllegalAccessException e1) {
                            e1.printStackTrace();
                        }
                        // Stops at the first preset whose string matches the tapped name.
                        return;
                    }
                }
            }

        });
        rvTagName.setLayoutManager(new LinearLayoutManager(this));
        rvTagName.setAdapter(mAdapter);
        rvTagName.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
        View viewById = findViewById(R.id.tv_skip);
        if (viewById != null) {
            // Enlarges the tap target of the skip view, which this layout may lack, hence the null
            // check.
            ViewUtils.expandTouchArea(viewById, 20);
        }
    }


    @Override
    protected void initData() {
        // Missing extras read as false or null. A plain open with no peripheralId therefore falls
        // into edit mode.
        isFirstAddingDevice = getIntent().getBooleanExtra(EXTRA_EDIT_TAG_IS_FIRST_ADDING_DEVICE, false);
        if (isFirstAddingDevice) {
            tvClickPhoto.setVisibility(View.GONE);
        }
        String peripheralId = getIntent().getStringExtra(EXTRA_EDIT_TAG_PICTURE_NAME);
        String modelName = getIntent().getStringExtra(EXTRA_EDIT_TAG_UPDATE_DEVICE_DEVICE_ID);
        bleDevice = BLEManager.Companion.getInstance().getDevice(modelName);
        // Edit mode only when not first-adding and no peripheralId. For example, open(ctx, null,
        // false, m) edits, while open(ctx, "p", false, m) adds.
        if (!isFirstAddingDevice && TextUtils.isEmpty(peripheralId)) {
            isAddingDevice = false;
            if (bleDevice != null) {
                // Shows the current object name as the starting text and puts the cursor at its
                // end.
                oldName = bleDevice.getController().getObjectProfile().getObjectName();
                cetObjectName.setText(oldName);
                cetObjectName.setSelection(oldName.length());
                ProfileImageLoader.loadDeviceProfileImage(this, ivTagImage, bleDevice);
            }
        } else {
            isAddingDevice = true;
            if (bleDevice != null) {
                // Previews the asset named by peripheralId and copies it under a random name. The
                // name is kept, and set on the controller, only if the copy succeeded.
                ProfileImageLoader.loadAssetImage(this, ivTagImage, peripheralId);
                String newImageName = ImageFileHandler2.randomName();
                boolean isCopied = ImageFileHandler2.copyAssetImageAs(this, peripheralId, newImageName);
                if (isCopied) {
                    mDeviceNewImageName = newImageName;
                    bleDevice.getController().setPictureName(newImageName);
                }
                oldName = bleDevice.getController().getObjectProfile().getObjectName();
                cetObjectName.setText(oldName);
                cetObjectName.setSelection(oldName.length());
            }
        }
        // The presenter receives true in edit mode and false while adding.
        editPhotoPresenter = new EditPhotoPresenter(!isAddingDevice);
        editPhotoPresenter.attachView(this);
        // Saving is done through bar_right_text, so the finish button stays hidden.
        btnFinish.setVisibility(View.GONE);
    }

    @OnClick(R.id.bar_left_text)
    public void barLeftTextClick() {
        // While adding, leaving through the left bar button releases the device before the
        // activity closes.
        if (isAddingDevice && bleDevice != null) {
            bleDevice.cleanup(EditTagActivity.class.getSimpleName() + "--barLeftTextClick");
        }
        finish();
    }

    @OnClick(R.id.bar_right_text)
    void barRightTextClick() {
        // An empty or all-blank name shows a dialog that returns focus to the field and saves
        // nothing.
        name = cetObjectName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            final ActionDialog actionDialog = new ActionDialog(EditTagActivity.this,
                    R.string.main_title, R.string.mm_no_name, R.string.ok);
            actionDialog.setListener(listener -> cetObjectName.requestFocus());
            actionDialog.show();
        } else {
            if (isAddingDevice) {
                Analytics.trackEventWithSuffix("click_status", TAG, "save");
                // A present device goes ahead whatever the network state. With no device, an
                // available network leads to the fail dialog and no network leads to the
                // no-network dialog.
                if (NetworkUtil.isNetworkAvailable(this) || bleDevice != null) {
                    if (bleDevice != null) {
                        String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
                        // Without an auth token the presenter logs in first. Otherwise it adds the
                        // object directly.
                        if (TextUtils.isEmpty(authToken)) {
                            editPhotoPresenter.requestLogin(bleDevice, mDeviceNewImageName, name);
                        } else {
                            editPhotoPresenter.requestAddObject(bleDevice, mDeviceNewImageName, name);
                        }
                    } else {
                        showAddOrUpdateFailDialog(false, "");
                    }
                } else {
                    showNoNetDialog();
                }
            } else {
                Analytics.trackEventWithSuffix("click_status", TAG, "update");
                // performSave returns whether the update went through. Only then does route()
                // close the screen.
                if (editPhotoPresenter.performSave(bleDevice, name, mDeviceNewImageName, null)) {
                    route();
                }
            }
        }
    }

    @OnClick(R.id.tv_click_photo)
    void onImageClick() {
        // Each button first requests permissions, with code 3 for the camera and code 4 for the
        // library. The intent itself is launched only from the matching @PermissionGranted
        // handler.
        final CustomDialog dialog = new CustomDialog.DialogBuilder(this).setContentLayout(R.layout.photo_dialog).fullWidth().fromBottom(true).show();
        dialog.setOnClickListener(R.id.btnCancel, v -> dialog.dismiss());
        dialog.setOnClickListener(R.id.btnChoose, v -> {
            // From SDK 34 the library only needs media read access (including partial selection).
            // Older versions ask for CAMERA, plus WRITE_EXTERNAL_STORAGE below SDK 33, because the
            // chooser also offers camera apps.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PermissionRequest.withActivity(this).setRequestCode(4).setPermissions(
                                Manifest.permission.READ_MEDIA_IMAGES,
                                Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        .execute();
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionRequest.withActivity(this).setRequestCode(4).setPermissions(
                                Manifest.permission.CAMERA)
                        .execute();
            } else {
                PermissionRequest.withActivity(this).setRequestCode(4).setPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .execute();
            }
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.btnTakePhoto, v -> {
            // From SDK 33 the camera needs only CAMERA. Below that, WRITE_EXTERNAL_STORAGE is
            // requested too.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionRequest.withActivity(this).setRequestCode(3).setPermissions(
                        Manifest.permission.CAMERA).execute();
            } else {
                PermissionRequest.withActivity(this).setRequestCode(3).setPermissions(
                                Manifest.permission.CAMERA,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .execute();
            }
            dialog.dismiss();
        });
    }

    /**
     * Runs after the code 3 request made by the take-photo button.
     */
    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        openCameraIntent();
    }

    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        showToast(getString(R.string.permission_usage));
    }

    /**
     * Runs after the code 4 request made by the choose button.
     */
    @PermissionGranted(requestCode = 4)
    private void callSuccessLibrary() {
        openImageIntent();
    }

    @PermissionDenied(requestCode = 4)
    private void callFailureLibrary() {
        showToast(getString(R.string.permission_usage));
    }


    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result and this activity to PermissionRequest so that codes 3 and 4 can reach
        // their annotated handlers.
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    private void openCameraIntent() {
        // Each launch makes a new file name in the pictures directory and exposes it through
        // FileProvider.
        mRandomPicName = ImageFileHandler2.randomName();
        File picturesDir = new File(ImageFileHandler2.getPicturesDir(this));
        File image = new File(picturesDir, mRandomPicName);
        mCameraImageUri = FileProvider.getUriForFile(EditTagActivity.this,
                getString(R.string.activity_authority), image);

        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Every activity that can handle image capture gets read and write access to the URI,
        // because the camera app writes the photo through it.
        List<ResolveInfo> resInfoList = getPackageManager()
                .queryIntentActivities(captureIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, mCameraImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        // With EXTRA_OUTPUT set, the camera writes to the file and may return no data.
        // onActivityResult treats that case as a camera result.
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
        startActivityForResult(captureIntent, REQUEST_IMAGE);
    }

    /**
     * 调用本地图库
     */
    private void openImageIntent() {
        mRandomPicName = ImageFileHandler2.randomName();
        File picturesDir = new File(ImageFileHandler2.getPicturesDir(this));
        File image = new File(picturesDir, mRandomPicName);
        Log.d(TAG, image.getAbsolutePath());
        mCameraImageUri = FileProvider.getUriForFile(EditTagActivity.this,
                getString(R.string.file_provider_authority), image);

        // Camera.
        final List<Intent> cameraIntents = new ArrayList<>();
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        // Builds one explicit capture intent per camera activity, each with the output URI and its
        // own permission grant.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
            grantUriPermission(packageName, mCameraImageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntents.add(intent);
        }

        // Filesystem.
        final Intent galleryIntent = new Intent();
        // An ACTION_GET_CONTENT intent for any image type is the chooser's base entry.
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent,
                getString(R.string.mm_choose_picture));
        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        startActivityForResult(chooserIntent, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and other request codes are ignored, so the earlier picture stays.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE) {
            Uri selectedImage = null;
            boolean isCamera;
            // No data or no data URI counts as camera. Otherwise the result counts as camera only
            // if its action is ACTION_IMAGE_CAPTURE; a gallery result with a content URI and a
            // null action counts as library.
            if (data == null || data.getData() == null) {
                isCamera = true;
            } else {
                final String action = data.getAction();
                isCamera = (action == null) ? false : action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
            }
            if (isCamera) {
                Analytics.trackEventWithSuffix("click_status", TAG, "Camera");
                selectedImage = mCameraImageUri;
            } else {
                Analytics.trackEventWithSuffix("click_status", TAG, "PhotoLib");
                selectedImage = data.getData();
            }
            // Previews the picked image, then copies it into an app file named mRandomPicName,
            // which becomes the image sent on save.
            Glide.with(this).load(selectedImage).apply(FinderUtils.getImageOptions(null)).into(ivTagImage);
            mDeviceNewImageName = (mRandomPicName);
            FinderUtils.copyUriToAppFile(mDeviceNewImageName, selectedImage);
        }
    }

    @Override
    public boolean showNoImageDialog(String modelName) {
        return false;
    }

    @Override
    public void showUnnamedDialog(final String lostObjectName, final String deviceImageName, final SfObjectListBean object) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.main_title).setMessage(String.format(getResources().
                getString(R.string.mm_no_unnamed_content), lostObjectName))
                .setPositiveButton(R.string.mm_no_unnamed_done, (dialog, which) -> cetObjectName.requestFocus())
                .setNegativeButton(R.string.no_thanks, (dialog, id) -> {
                    if (editPhotoPresenter.performSave(bleDevice, lostObjectName, deviceImageName, object)) {
                        MainActivity.open(this);
                    }
                    finish();
                });
        AlertDialog alertDialog = builder.show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
    }

    @Override
    public void onBackPressed() {
        // Mirrors barLeftTextClick: while adding, the device is released before the default back
        // handling.
        if (isAddingDevice && bleDevice != null) {
            bleDevice.cleanup(EditTagActivity.class.getSimpleName() + "--onBackPressed");
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isAddingDevice) {
            // isClickSave is set only in route(). Any other exit from adding
            // mode cleans the device up here.
            if (!isClickSave && bleDevice != null) {
                bleDevice.cleanup(EditTagActivity.class.getSimpleName() + "--barLeftTextClick");
            }
        }
    }

    @Subscribe
    public void onEvent(AddCarEvent event) {
        editPhotoPresenter.requestAddObject(bleDevice, mDeviceNewImageName, name);
    }


    @Override
    public void showErrorDialog(String distinctId, String errorMsg) {
        Logger.error(TAG, "login throwable in " + TAG + " " + distinctId);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.network_error).setPositiveButton(R.string.no_network_connet_ok, null);
        AlertDialog alertDialog = builder.show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
    }

    /**
     * 登录失败是弹出的窗口
     */
    @Override
    public void showFailureDialog(final String logPath, String distinctId) {
        // For example, the first and second failures show a retry button that calls
        // requestAddObject again. From the third on, the button emails the log at logPath instead.
        count++;
        Logger.error(TAG, "login error in EditPhotoActivity error msg : " + logPath);
        if (count <= 2) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.mm_no_add).setNegativeButton(R.string.cancel, null).
                    setPositiveButton(R.string.mm_no_device_btn, (dialog, which) ->
                            editPhotoPresenter.requestAddObject(bleDevice, mDeviceNewImageName, name));
            AlertDialog alertDialog = builder.show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.mm_no_add_two).setNegativeButton(R.string.cancel, null).setPositiveButton(R.string.mm_no_add_error, (dialog, which) -> FinderUtils.sendLogEmail(this, logPath, distinctId));
            AlertDialog alertDialog = builder.show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
        }
    }

    @Override
    public void showAddOrUpdateFailDialog(boolean isAdding, String error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.global_notice).setMessage(R.string.mm_fail_message)
                .setNegativeButton(R.string.ok, (dialog, id) -> finish());
        AlertDialog alertDialog = builder.show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
    }

    /**
     * 脱卡弹出的dialog
     */
    @Override
    public void showUnbindObjectDialog(int buttonShow, String objectId, SFObjectProfile sfObjectProfile, AccountListBean beanResult) {
        // NaHelper builds this dialog from the passed profile and account data.
        NaHelper.showNaActionDialog(this, buttonShow, objectId, sfObjectProfile, beanResult);
    }

    /**
     * 没有网络是弹出dialog
     */
    @Override
    public void showNoNetDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.no_network_connet_title).setMessage(R.string.no_network_connet_content).setPositiveButton(R.string.no_network_connet_ok, null);
        AlertDialog alertDialog = builder.show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
    }

    /**
     * 登录成功之后的路由
     */
    @Override
    public void route() {
        isClickSave = true;
        if (isFirstAddingDevice) {
            EditPhotoActivity.open(EditTagActivity.this, bleDevice.getModelName());
        }
        finish();
    }

}
