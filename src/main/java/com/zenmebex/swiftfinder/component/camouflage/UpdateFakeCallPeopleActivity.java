/*
 * Lets the user add or edit one contact of a fake-call setup, made of a name and a round avatar
 * image. The setup arrives as JSON in the "fakeCall" extra with a list index in "position", where
 * -1 means add. initTitle parses both and builds the navigation bar, and initView reads those
 * fields to prefill an existing contact, so it must run after initTitle. Picking an image asks for
 * permissions, launches the camera or gallery, sends the result to the system crop action and
 * shows the cropped file in the avatar view. Saving encodes the avatar drawable to Base64, merges
 * the contact into the list, sends the whole setup to the server and, on success, stores the
 * returned setup in preferences under "fake_call_string" and closes.
 */
package com.zenmebex.swiftfinder.component.camouflage;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.request.FakeCallUpdateParam;
import com.zenmebex.base_model.util.Base64Util;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.FileUtils;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.RxTransformers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

import log.Logger;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

import rx.Observable;

public class UpdateFakeCallPeopleActivity extends MyBaseActivity {

    private static final String TAG = "UpdateFakeCallPeopleActivity";
    @BindView(R.id.iv_image)
    CircleImageView ivImage;
    @BindView(R.id.et_name)
    EditText etName;
    /**
     * Navigation bar whose right "save" button is enabled or disabled by the name field and by the
     * crop result.
     */
    private DefaultNavigationBar builder;
    /**
     * Target the camera app writes into; onActivityResult reads it back for CAMERA_REQUEST_CODE,
     * so it must still be set when the result arrives.
     */
    File mCameraFile = null;
    File mGalleryFile = null;
    /**
     * Temporary copy of the cropped image; it is only checked to decide whether save is enabled.
     */
    private File mImageFile;
    /**
     * Crop output file, set by startPhotoZoom and read when the RESULT_REQUEST_CODE result comes
     * back.
     */
    File mCropFile = null;
    /**
     * Activity request codes that onActivityResult switches on; they must stay distinct from each
     * other.
     */
    private static final int IMAGE_REQUEST_CODE = 100;
    private static final int SELECT_PIC_NOUGAT = 101;
    private static final int RESULT_REQUEST_CODE = 102;
    private static final int CAMERA_REQUEST_CODE = 104;


    /**
     * Whole setup parsed from the extra; savePeople edits its contact list in place and sends all
     * of it.
     */
    private FakeCallUpdateParam.FakecallBean fakecallBean;
    private int position;
    /**
     * Contact being edited; null in add mode until savePeople creates it, after which a second
     * save updates this bean instead of adding another.
     */
    private FakeCallUpdateParam.FakecallBean.ContactListBean contactListBean;

    /**
     * 打开相机
     */
    private void openCamera() {
        // File name is the current time in milliseconds, so each capture gets a new file.
        mCameraFile = new File(ImageFileHandler2.getPicturesDir(this), System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A FileProvider content URI plus the grant flags let the external camera app write into
        // this app's file.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getString(R.string.file_authority), mCameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    /**
     * Runs when permission request 3 is granted; the number must match setRequestCode(3) in
     * onChooseImageClicked.
     */
    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        openCamera();
    }

    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        showToast(getString(R.string.need_camera_permission_to_take_photo));
    }

    /**
     * 打开图库
     */
    private void openGallery() {
        mGalleryFile = new File(ImageFileHandler2.getPicturesDir(this), System.currentTimeMillis() + ".jpg");

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getString(R.string.file_authority), mGalleryFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, SELECT_PIC_NOUGAT);
    }

    /**
     * Runs when permission request 4, started by the gallery option, is granted.
     */
    @PermissionGranted(requestCode = 4)
    private void callSuccessLibrary() {
        openGallery();
    }

    @PermissionDenied(requestCode = 4)
    private void callFailureLibrary() {
        showToast(getString(R.string.need_camera_permission_to_take_photo));
    }

    /**
     * 获取相册图片的绝对路径
     */
    public static String getPicturePath(Context context) {
        File file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir returns null when shared storage is unavailable; callers get an
        // empty string instead of null.
        if (file == null) {
            return "";
        }
        return file.getAbsolutePath();
    }

    /**
     * fakeCall is the JSON form of a FakecallBean; position is the contact index to edit, or -1 to
     * add a new one.
     */
    public static void open(Context context, String fakeCall, int position) {
        Intent intent = new Intent(context, UpdateFakeCallPeopleActivity.class);
        intent.putExtra("fakeCall", fakeCall);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_fake_call;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        // Setup parsing happens here rather than in initData, so that position decides the title.
        fakecallBean = JsonUtils.fromJson(getIntent().getStringExtra("fakeCall"), FakeCallUpdateParam.FakecallBean.class);
        // A missing extra yields -1, which selects add mode.
        position = getIntent().getIntExtra("position", -1);
        String title = position == -1 ? getResources().getString(R.string.add_people) : getResources().getString(R.string.edit_people);
        // Save starts disabled and is enabled later by name input or a finished crop.
        builder = new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(title).
                setRightText(getString(R.string.save)).setRightClickable(false).
                setRightColors(ContextCompat.getColor(this, R.color.main_color), ContextCompat.getColor(this, R.color.gray_999)).
                setRightClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        savePeople();
                    }
                })
                .create();
    }

    @Override
    protected void initView() {
        // The bounds check turns an out-of-range index into add mode; with two contacts and
        // position 2, contactListBean stays null and saving appends a new contact.
        if (position != -1 && fakecallBean != null && fakecallBean.getContactList() != null && fakecallBean.getContactList().size() > position) {
            contactListBean = fakecallBean.getContactList().get(position);
        }
        if (contactListBean != null) {
            Glide.with(getContext()).load(contactListBean.getImageUrl()).placeholder(R.drawable.icon_load_fake_call_head).into(ivImage);
            etName.setText(contactListBean.getName());
            if (!TextUtils.isEmpty(contactListBean.getName())) {
                // Places the cursor after the existing name.
                etName.setSelection(contactListBean.getName().length());
            }
        }
    }

    private void savePeople() {
        // Every success and error path below calls hideLoading.
        showLoading();
        // Encodes whatever the avatar view currently shows, whether placeholder, loaded URL or
        // cropped image, rather than the crop file itself.
        Observable.just(ivImage.getDrawable())
                .map(Base64Util::bitmapToBase64)
                .compose(RxTransformers.applySchedulers())
                .subscribe(data -> {
                    // An empty encoding is stored as null, so the contact's image field is cleared
                    // instead of holding an empty string.
                    if (TextUtils.isEmpty(data)) {
                        data = null;
                    }
                    if (contactListBean == null) {
                        contactListBean = new FakeCallUpdateParam.FakecallBean.ContactListBean();
                        // New contacts get a "FakeCallContact_" id with a random UUID, which the
                        // selection loop below matches on.
                        contactListBean.setId("FakeCallContact_" + UUID.randomUUID().toString());
                        contactListBean.setImage(data);
                        contactListBean.setName(etName.getText().toString());
                        contactListBean.setCreateTime(System.currentTimeMillis());
                        if (fakecallBean.getContactList() == null) {
                            fakecallBean.setContactList(new ArrayList<>());
                        }
                        fakecallBean.getContactList().add(contactListBean);
                    } else {
                        contactListBean.setImage(data);
                        contactListBean.setName(etName.getText().toString());
                        if (fakecallBean.getContactList() == null) {
                            fakecallBean.setContactList(new ArrayList<>());
                            fakecallBean.getContactList().add(contactListBean);
                        } else if (fakecallBean.getContactList().contains(contactListBean)) {
                            for (FakeCallUpdateParam.FakecallBean.ContactListBean temp : fakecallBean.getContactList()) {
                                if (temp.getId().equals(contactListBean.getId())) {
                                    temp.setName(etName.getText().toString());
                                    temp.setImage(data);
                                    break;
                                }
                            }
                        } else {
                            // If the list no longer holds this contact, it is appended again.
                            fakecallBean.getContactList().add(contactListBean);
                        }
                    }
                    // Marks only the saved contact as selected: for list [A, B, C] and saving B,
                    // the flags become 0, 1, 0; TextUtils.equals also handles null ids.
                    for (FakeCallUpdateParam.FakecallBean.ContactListBean temp : fakecallBean.getContactList()) {
                        temp.setSelected(TextUtils.equals(temp.getId(), contactListBean.getId()) ? 1 : 0);
                    }
                    // The whole setup is sent, not just this contact.
                    HttpHelper.getApiService().fakeCallUpdate(SosReqParamUtil.updateFakeCall(fakecallBean))
                            .compose(RxTransformers.applySchedulers())
                            .subscribe(response -> {
                                hideLoading();
                                if (response.success()) {
                                    // Stores the server's returned setup rather than the local
                                    // one.
                                    String fakeCall = JsonUtils.toJson(response.getFakecall());
                                    PreferenceHelper.getInstance(SFApplication.getInstance()).putString("fake_call_string", fakeCall);
                                    finish();
                                } else {
                                    // On a server error the screen stays open, so the user can
                                    // retry.
                                    showToast(getResources().getString(R.string.network_error));
                                    Logger.error(TAG, "update account failed " + response.getErrorMsg());
                                }
                            }, throwable -> {
                                hideLoading();
                                throwable.printStackTrace();
                                Logger.error(TAG, "update account throwable " + throwable.toString());
                            });

                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                    Logger.error(TAG, "to base 64 failed " + throwable.toString());
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored and leave every file field as it was.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Crop result: the cropped file is copied to a temporary file, and save is enabled
                // only when that copy succeeded and a name is entered.
                case RESULT_REQUEST_CODE:
                    Uri fileUri = FileProvider.getUriForFile(this, getString(R.string.file_authority), mCropFile);
                    try {
                        mImageFile = FileUtils.copyUriToTempFile(this, fileUri);
                    } catch (IOException e) {
                        mImageFile = null;
                        e.printStackTrace();
                    }
                    if (mImageFile != null && !TextUtils.isEmpty(etName.getText())) {
                        builder.setRightClickable(true);
                    } else {
                        builder.setRightClickable(false);
                    }
                    Glide.with(getContext()).load(fileUri).into(ivImage);
                    break;
                // Passes the returned URI straight to cropping; a missing intent does nothing.
                case IMAGE_REQUEST_CODE:
                    if (data != null) {
                        startPhotoZoom(data.getData());
                    }
                    break;
                // Gallery result: the picked URI is resolved to a file path and rewrapped as a
                // FileProvider URI for the crop app.
                case SELECT_PIC_NOUGAT:
                    File mFile = new File(FileUtils.getDataPath(this, data.getData()));
                    startPhotoZoom(FileProvider.getUriForFile(this, getString(R.string.file_authority), mFile));
                    break;
                // Camera result: the photo was written to mCameraFile, which goes to cropping
                // next.
                case CAMERA_REQUEST_CODE:
                    startPhotoZoom(FileProvider.getUriForFile(this, getString(R.string.file_authority), mCameraFile));
                    break;
            }
        }
    }

    @OnClick(R.id.ll_choose_image)
    public void onChooseImageClicked() {
        // Full-width bottom sheet with camera, gallery and cancel options.
        CustomDialog dialog = new CustomDialog.DialogBuilder(this)
                .setContentLayout(R.layout.layout_choosev2_imageview).fullWidth().
                        fromBottom(true).show();
        dialog.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
        dialog.setOnClickListener(R.id.tv_choose_camera, view -> {
            // Below Android 13 the camera request also asks for WRITE_EXTERNAL_STORAGE; the result
            // arrives in callSuccessSystem or callFailureSystem.
            PermissionRequest.withActivity(this)
                    .setRequestCode(3)
                    .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                    .execute();
            dialog.dismiss();
        });
        // Android 13 asks only for READ_MEDIA_IMAGES and older versions for
        // WRITE_EXTERNAL_STORAGE; the result arrives in callSuccessLibrary or callFailureLibrary.
        dialog.setOnClickListener(R.id.tv_choose_gallery, view -> {
            // Android 14 需要额外权限才能选择照片
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE)
                PermissionRequest.withActivity(this)
                        .setRequestCode(4)
                        .setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        .execute();
            else
                PermissionRequest.withActivity(this)
                        .setRequestCode(4)
                        .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .execute();
            dialog.dismiss();
        });
    }

    @OnTextChanged(R.id.et_name)
    public void onEtNameTextChanged() {
        // Enables save whenever the name is non-empty, which overrides the crop check, so typing a
        // name is enough to save.
        builder.setRightClickable(!TextUtils.isEmpty(etName.getText().toString()));
    }

    public void startPhotoZoom(Uri uri) {
        // A null URI returns without launching the crop.
        if (uri == null) {
            return;
        }
        // Each crop gets a new time-named output file, which the RESULT_REQUEST_CODE branch reads.
        mCropFile = new File(ImageFileHandler2.getPicturesDir(this), System.currentTimeMillis() + ".jpg");
        // 调用系统裁剪图片
        final Intent intent = new Intent("com.android.camera.action.CROP");

        Uri imageUri = Uri.fromFile(mCropFile);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri); // 输出路径
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600); // 输出图片大小
        intent.putExtra("outputY", 600);
        // With no bitmap returned in the intent, the result branch reads mCropFile instead of the
        // returned data.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString()); // 返回格式
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }
}
