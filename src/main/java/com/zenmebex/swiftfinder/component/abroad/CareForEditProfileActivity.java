/*
 * Lets the user set an avatar and a display name, saves them to the account, and can accept an
 * invite afterwards. initTitle loads the stored profile and builds the navigation bar, whose right
 * button saves. initData reads both, fills in the avatar and name, and keeps that button enabled
 * only while a name and some avatar exist. Tapping the avatar asks for permissions, then sends the
 * camera or gallery result through the system crop screen and shows the output in ivAvatar. Saving
 * encodes whatever ivAvatar shows and posts it with the name. It then stores the returned values
 * and accepts the invite passed to open, if one was given.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.util.Base64Util;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.abroad.event.FinishAcceptActivity;
import com.zenmebex.swiftfinder.component.family.event.AcceptInviteEvent;
import com.zenmebex.swiftfinder.util.FileUtils;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.RxTransformers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

import rx.Observable;

public class CareForEditProfileActivity extends MyBaseActivity {

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * onActivityResult dispatches on these codes, so each must stay distinct.
     */
    private static final int IMAGE_REQUEST_CODE = 100;
    private static final int SELECT_PIC_NOUGAT = 101;
    private static final int RESULT_REQUEST_CODE = 102;
    private static final int CAMERA_REQUEST_CODE = 104;
    private DefaultNavigationBar builder;
    /**
     * Each is named by the current time in milliseconds plus ".jpg". mCameraFile and mCropFile are
     * read back in onActivityResult, so they must hold between starting a screen and getting its
     * result.
     */
    File mCameraFile = null;
    File mCropFile = null;
    File mGalleryFile = null;
    /**
     * Non-null only after a crop result was copied; it counts as having an avatar when the save
     * button is enabled.
     */
    private File mImageFile;
    private UserProfile userInfo;
    private String avatarUrl;

    private static final String TAG = "EditProfileActivity";
    /**
     * Both come from the launching intent and are used only once the profile has been saved.
     */
    private int permission;
    private String inviteCode;

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // The keys match open. A missing permission becomes 0, and a missing invite_code is null,
        // which reqUpdateAccount treats as no invite.
        permission = getIntent().getIntExtra("permission", 0);
        inviteCode = getIntent().getStringExtra("invite_code");

        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            avatarUrl = userInfo.getAvatar();
        } else if (TextUtils.isEmpty(userInfo.getUserIconUrl())) {
            avatarUrl = "";
        } else {
            avatarUrl = userInfo.getUserIconUrl().replace("http:", "https:");
        }
        // With no URL, or when loading fails, the bundled demo drawable is shown.
        Glide.with(this)
                .load(TextUtils.isEmpty(avatarUrl) ? R.drawable.demo : avatarUrl)
                .error(R.drawable.demo)
                .into(ivAvatar);

        etName.setText(TextUtils.isEmpty(userInfo.getAlias()) ? userInfo.getUserName() : userInfo.getAlias());
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This check ignores the name. afterTextChanged runs after it for the same edit
                // and also requires a non-empty name, so its result stands: deleting the last
                // character while an avatar exists enables the button here and disables it there.
                if (TextUtils.isEmpty(avatarUrl) && mImageFile == null) {
                    builder.setRightClickable(false);
                } else {
                    builder.setRightClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 0 || (TextUtils.isEmpty(avatarUrl) && mImageFile == null)) {
                    builder.setRightClickable(false);
                } else {
                    builder.setRightClickable(true);
                }
            }
        });
    }

    @Override
    protected void initTitle() {
        // Loaded here because initData depends on it.
        userInfo = DataModel.getInstance().getUserHelper().getUserInfo();

        builder = new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setLeftTextHtml("&#xe911;")
                .setTitle(getString(R.string.family_set_profile))
                .setRightText(getString(R.string.common_save))
                .setRightColors(ContextCompat.getColor(this, R.color.math_pupil_select_color), ContextCompat.getColor(this, R.color.actionbar_title_alpha_color))
                .setRightClickListener(v -> reqUpdateAccount())
                .create();
        // The initial state looks only at the icon URL; the text listener and the crop result
        // adjust it later.
        if (TextUtils.isEmpty(userInfo.getUserIconUrl())) {
            builder.setRightClickable(false);
        } else {
            builder.setRightClickable(true);
        }
    }

    /**
     * Request codes 3 and 4 tie these results to the two dialog choices in onAvatarClick, and a
     * denial of either shows the same toast.
     */
    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        openCamera();
    }

    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        showToast(getString(R.string.common_enable_phone_storage_and_camera));
    }

    @PermissionGranted(requestCode = 4)
    private void callSuccessLibrary() {
        openGallery();
    }

    @PermissionDenied(requestCode = 4)
    private void callFailureLibrary() {
        showToast(getString(R.string.common_enable_phone_storage_and_camera));
    }

    @OnClick(R.id.rl_avatar)
    public void onAvatarClick() {
        CustomDialog dialog = new CustomDialog.DialogBuilder(this).
                setContentLayout(R.layout.pop_set_profile_icon).
                fullWidth()
                .fromBottom(true).show();
        dialog.setOnClickListener(R.id.tv_pop_profile_cancel, v -> dialog.dismiss());
        dialog.setOnClickListener(R.id.tv_pop_profile_system, v -> {
            // The camera asks for camera and storage, the gallery for storage only. The request
            // code decides which picker opens.
            PermissionRequest.withActivity(this).setRequestCode(3).setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}).execute();
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_pop_profile_library, v -> {
            // From Android 13 (TIRAMISU) on, the gallery needs READ_MEDIA_IMAGES instead of
            // storage write access.
            PermissionRequest.withActivity(this).setRequestCode(4).setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE).execute();
            dialog.dismiss();
        });
    }

    private void openCamera() {
        // A fresh file is made for each attempt. The camera writes to it through a FileProvider
        // URI, and the grant flags allow that write.
        mCameraFile = new File(ImageFileHandler2.getPicturesDir(this),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getString(R.string.file_authority), mCameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);
    }

    private void openGallery() {
        mGalleryFile = new File(ImageFileHandler2.getPicturesDir(this),
                System.currentTimeMillis() + ".jpg");
        // The picked image comes back as data.getData(); the SELECT_PIC_NOUGAT branch resolves it
        // to a file path.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getString(R.string.file_authority), mGalleryFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, SELECT_PIC_NOUGAT);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, which leaves the avatar and the save state unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE_REQUEST_CODE:
                    if (data == null) return;
                    startPhotoZoom(data.getData());
                    break;
                case CAMERA_REQUEST_CODE:
                    // Relies on mCameraFile, which openCamera set in this same instance.
                    startPhotoZoom(FileProvider.getUriForFile(this, getString(R.string.file_authority), mCameraFile));
                    break;
                case SELECT_PIC_NOUGAT:
                    // The returned URI is turned into a file path and wrapped again with this
                    // app's FileProvider, so the crop screen receives a URI it can read under the
                    // granted flag.
                    File pictureFile = new File(FileUtils.getDataPath(this, data.getData()));
                    Uri uri = FileProvider.getUriForFile(this, getString(R.string.file_authority), pictureFile);
                    startPhotoZoom(uri);
                    break;
                case RESULT_REQUEST_CODE:
                    // The crop screen wrote to mCropFile and returned no data, so the result is
                    // read from that file.
                    Uri finalUri = FileProvider.getUriForFile(this, getString(R.string.file_authority), mCropFile);
                    try {
                        mImageFile = FileUtils.copyUriToTempFile(this, finalUri);
                    } catch (IOException e) {
                        mImageFile = null;
                        e.printStackTrace();
                    }
                    // Save is enabled only when a crop copy exists and the name is non-empty.
                    if (mImageFile == null || TextUtils.isEmpty(etName.getText())) {
                        builder.setRightClickable(false);
                    } else {
                        builder.setRightClickable(true);
                    }

                    // reqUpdateAccount encodes the drawable in ivAvatar, so this load decides
                    // which image is sent on save.
                    Glide.with(getContext())
                            .load(finalUri)
                            .into(ivAvatar);
                    break;
            }
        }
    }


    public void startPhotoZoom(Uri uri) {
        // A null URI skips cropping and leaves the avatar as it was.
        if (uri == null) {
            return;
        }
        mCropFile = new File(ImageFileHandler2.getPicturesDir(this),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");

        // This path is the one read back under RESULT_REQUEST_CODE.
        Uri mCropUri = Uri.fromFile(mCropFile);

        intent.setDataAndType(uri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCropUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        //crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
        intent.putExtra("crop", "true");
        //aspectX aspectY 是宽高的比例，这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 600);
        intent.putExtra("outputY", 600);
        // With return-data false the cropped image is not put in the result intent; only the
        // output file carries it.
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    public static String getPicturePath(Context context) {
        // getExternalFilesDir returns null when external storage is unavailable, and this method
        // turns that into an empty string.
        File filesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (filesDir == null) {
            return "";
        }
        return filesDir.getAbsolutePath();
    }

    private void reqUpdateAccount() {
        showLoading();
        // Every outcome, here or in acceptInvite, ends in hideLoading.
        Observable.just(ivAvatar.getDrawable())
                .map(image -> Base64Util.bitmapToBase64(image))
                .compose(RxTransformers.applySchedulers())
                .subscribe(baseFile -> {

                    // An empty encoding is sent as null rather than as an empty string.
                    if (TextUtils.isEmpty(baseFile)) {
                        baseFile = null;
                    }
                    String profileImage = baseFile;
                    HttpHelper.getApiService().updateAccount(ReqParamUtil.getUpdateAccountParam(profileImage, etName.getText().toString()))
                            .compose(RxTransformers.applySchedulers())
                            .subscribe(accountResponse -> {
                                if (accountResponse.success()) {
                                    // The stored profile takes its avatar and alias from the
                                    // server response, not from the local input.
                                    UserProfile userProfile = DataModel.getInstance().getUserHelper().getUserInfo();
                                    userProfile.setAvatar(accountResponse.getAccount().getAvatar());
                                    userProfile.setAlias(accountResponse.getAccount().getAlias());
                                    DataModel.getInstance().getUserHelper().save(userProfile);
                                    // With an invite, loading stays visible; acceptInvite hides it
                                    // and finishes.
                                    if (!TextUtils.isEmpty(inviteCode)) {
                                        acceptInvite();
                                    } else {
                                        hideLoading();
                                        finish();
                                    }
                                } else {
                                    hideLoading();
                                    showToast(accountResponse.getErrorMsg());
                                    Logger.error(TAG, "update account failed " + accountResponse.getErrorMsg());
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


    private void acceptInvite() {
        HttpHelper.getApiService().acceptInvite(PeopleReqParamUtil.acceptInvite(inviteCode, permission))
                .compose(RxTransformers.applySchedulers())
                .subscribe(acceptInviteResponse -> {
                    hideLoading();
                    // If the server reports failure, the screen stays open with no message. Only a
                    // thrown error shows the timeout toast.
                    if (acceptInviteResponse.success()) {
                        // Both events are posted before finish, so subscribers receive them before
                        // this screen closes.
                        EventBus.getDefault().post(new AcceptInviteEvent());
                        EventBus.getDefault().post(new FinishAcceptActivity());
                        finish();
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    hideLoading();
                    showToast(getString(R.string.common_timeout));
                });
    }

    /**
     * Pass a null or empty invite_code to save the profile without accepting an invite.
     */
    public static void open(Context context, String invite_code, int permission) {
        Intent intent = new Intent(context, CareForEditProfileActivity.class);
        intent.putExtra("permission", permission);
        intent.putExtra("invite_code", invite_code);
        context.startActivity(intent);
    }
}
