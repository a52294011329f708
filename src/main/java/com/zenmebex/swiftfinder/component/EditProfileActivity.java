/*
 * Lets the signed-in user edit their avatar, display name and list of emergency contacts, then
 * saves all three in one chained request. On start it reads the cached UserProfile, shows its
 * avatar and name, and loads the emergency contacts from the server into MyAdapter, whose rows
 * write each edit straight back into their beans. A new avatar comes from a permission request,
 * then the camera or a content picker, then a system crop step whose output becomes mImageFile.
 * checkSave() reruns after most edits to enable or disable the Save button. Save updates the
 * contacts first, then uploads the avatar image and name, caches the account the server returns,
 * and branches in doNext() on the launch type set by one of the open() overloads.
 */
package com.zenmebex.swiftfinder.component;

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
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.request.EmergencyUpdateParam;
import com.zenmebex.base_model.util.Base64Util;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.abroad.event.FinishAcceptActivity;
import com.zenmebex.swiftfinder.component.family.GetInviteCodeActivity;
import com.zenmebex.swiftfinder.component.family.event.AcceptInviteEvent;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.model.EmergencyCountryModel;
import com.zenmebex.swiftfinder.util.FileUtils;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.KeyboardUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditProfileActivity extends MyBaseActivity {
    /**
     * Request codes that route onActivityResult: CAMERA_REQUEST_CODE for the camera,
     * SELECT_PIC_NOUGAT for the content picker and RESULT_REQUEST_CODE for the crop step.
     */
    private static final int IMAGE_REQUEST_CODE = 100;
    private static final int SELECT_PIC_NOUGAT = 101;
    private static final int RESULT_REQUEST_CODE = 102;
    private static final int CAMERA_REQUEST_CODE = 104;
    /**
     * These files are named after the current time in milliseconds inside the pictures directory.
     * They are kept as fields because their result arrives later, in onActivityResult, after
     * another app has written to them.
     */
    File mCameraFile = null;
    File mCropFile = null;
    File mGalleryFile = null;
    /**
     * TYPE is static, so all instances share it and the open() overload that ran last decides its
     * value. doNext() falls back to it when the launch intent carries no "type" extra.
     */
    private static int TYPE;

    /**
     * Local copy of the cropped avatar. A non-null value counts as having an avatar in
     * checkSave().
     */
    private File mImageFile;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.rl_avatar)
    RelativeLayout rlAvatar;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rv_family)
    RecyclerView rvPeople;
    @BindView(R.id.tv_vip_deadline)
    TextView tvVipDeadline;
    @BindView(R.id.rl_edit_emergency)
    RelativeLayout rlEditEmergency;

    private DefaultNavigationBar builder;
    private UserProfile userInfo;
    private MyAdapter mAdapter;
    /**
     * The avatar currently shown, chosen in initData(); an empty string means the profile has
     * none.
     */
    private String avatarUrl;

    private static final String TAG = "EditProfileActivity";

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_profile;
    }

    @Override
    protected void initTitle() {

        // userInfo is loaded here and read again by initData() to fill the avatar and name.
        userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
        builder = new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setLeftTextHtml("&#xe911;")
                .setTitle(getString(R.string.edit_profile))
                .setRightText(getString(R.string.save))
                .setRightColors(ContextCompat.getColor(this, R.color.blue), ContextCompat.getColor(this, R.color.c_808080))
                .setRightClickListener(view -> updateEmergencyList())
                .create();

        // Save starts enabled only when the profile has an icon URL; checkSave() recomputes this
        // later from avatarUrl and mImageFile.
        if (TextUtils.isEmpty(userInfo.getUserIconUrl())) {
            builder.setRightClickable(false);
        } else {
            builder.setRightClickable(true);
        }
    }

    @Override
    protected void initData() {
        if (!TextUtils.isEmpty(userInfo.getAvatar())) {
            avatarUrl = userInfo.getAvatar();
        } else if (!TextUtils.isEmpty(userInfo.getUserIconUrl())) {
            avatarUrl = userInfo.getUserIconUrl().replace("http:", "https:");
        } else {
            avatarUrl = "";
        }

        // An empty URL loads the placeholder drawable directly, and a failed load also falls back
        // to the placeholder.
        Glide.with(this)
                .load(TextUtils.isEmpty(avatarUrl) ? R.drawable.placeholder : avatarUrl)
                .error(R.drawable.placeholder)
                .into(ivAvatar);
        etName.setText(TextUtils.isEmpty(userInfo.getAlias()) ? userInfo.getUserName() : userInfo.getAlias());
        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each change to the name re-evaluates whether Save is allowed, so clearing the
                // field disables it.
                checkSave();
            }
        });
        // The contact list loads asynchronously; until the response arrives the adapter holds its
        // initial empty list.
        reqEmergencyList();
        // Country entries that feed the picker in changeItem(); each entry's tel value is what a
        // contact bean stores as its country code.
        emergencyCountryModels = AppConfig.getInstance().getEmergencyCountries();
        initVipStatus();
    }

    private void initVipStatus() {
        // The VIP deadline row is always hidden here.
        tvVipDeadline.setVisibility(View.GONE);
    }

    @Override
    protected void initView() {
        // INVISIBLE hides the emergency edit row but keeps its layout space, unlike GONE.
        rlEditEmergency.setVisibility(View.INVISIBLE);
        initAdapter();
    }

    private void initAdapter() {
        rvPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPeople.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
        mAdapter = new MyAdapter(R.layout.item_emergency_list, new ArrayList<>());
        mAdapter.bindToRecyclerView(rvPeople);

        // Child clicks registered in convert() arrive here with the row's adapter position, which
        // selects the bean to delete or change.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.fl_delete) {
                deleteItem(position);
            } else if (view.getId() == R.id.fl_country) {
                changeItem(position);
            }
        });
    }

    private void deleteItem(int position) {
        // Removing a row can enable Save again if it was the only contact without a name.
        mAdapter.remove(position);
        checkSave();
    }

    private void changeItem(int position) {
        KeyboardUtil.hideKeyboard(this);
        // options1 is the index the user picked in emergencyCountryModels. Its tel value is
        // written into the bean, and setNewData() with the same list rebinds the rows so the
        // "+code" label refreshes.
        OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            List<EmergencyUpdateParam.EmergencyContactListBean> listBeans = mAdapter.getData();
            listBeans.get(position).setCountry(emergencyCountryModels.get(options1).getTel());
            mAdapter.setNewData(listBeans);
            checkSave();
        }).build();
        pvOptions.setPicker(emergencyCountryModels, null, null);
        // Preselects the country that matches the row's current code; when none matches, the
        // picker keeps its default selection.
        for (int i = 0; i < emergencyCountryModels.size(); i++) {
            if (TextUtils.equals(emergencyCountryModels.get(i).getTel(), mAdapter.getItem(position).getCountry())) {
                pvOptions.setSelectOptions(i);
                break;
            }
        }

        pvOptions.show();
    }

    private void checkSave() {
        // Save needs a non-empty name and an avatar, either from a URL or from a cropped file. For
        // example, name "Ann" with an empty avatarUrl and a null mImageFile leaves Save disabled.
        if (etName.length() != 0 && (!TextUtils.isEmpty(avatarUrl) || mImageFile != null)) {
            builder.setRightClickable(true);
        } else {
            builder.setRightClickable(false);
        }
        // every emergency contact needs a name before saving
        for (EmergencyUpdateParam.EmergencyContactListBean bean : mAdapter.getData()) {
            if (TextUtils.isEmpty(bean.getName())) {
                builder.setRightClickable(false);
                break;
            }
        }
    }

    /**
     * Filled in initData(); changeItem() indexes it by picker position.
     */
    private List<EmergencyCountryModel> emergencyCountryModels;

    /**
     * Binds EmergencyContactListBean rows. The row editors write into the beans directly, so
     * mAdapter.getData() already holds the current values when Save sends them.
     */
    public class MyAdapter extends BaseQuickAdapter<EmergencyUpdateParam.EmergencyContactListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<EmergencyUpdateParam.EmergencyContactListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EmergencyUpdateParam.EmergencyContactListBean item) {
            helper.addOnClickListener(R.id.fl_delete);
            helper.addOnClickListener(R.id.fl_country);
            EditText etItemName = (EditText) helper.getView(R.id.et_name);
            EditText etItemPhone = (EditText) helper.getView(R.id.et_phone);
            // Rows are recycled, so the watchers stored in each view's tag on an earlier bind are
            // removed before setText(). Otherwise setText() would fire them and write this row's
            // text into the previous item's bean, and watchers would pile up on the view.
            etItemName.removeTextChangedListener((TextWatcher) etItemName.getTag(R.id.et_name));
            etItemPhone.removeTextChangedListener((TextWatcher) etItemPhone.getTag(R.id.et_phone));
            helper.setText(R.id.et_name, item.getName());
            helper.setText(R.id.et_phone, item.getPhone());
            // The country code is stored without the plus sign, so "1" is shown as "+1".
            helper.setText(R.id.tv_country, "+" + item.getCountry());
            TextWatcher nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The name goes into the bean and affects Save, because every contact must
                    // have a name.
                    item.setName(editable.toString());
                    checkSave();
                }
            };
            etItemName.addTextChangedListener(nameWatcher);
            // The watcher is kept in the view's tag, keyed by the view id, so the next bind of
            // this view can remove it.
            etItemName.setTag(R.id.et_name, nameWatcher);
            TextWatcher phoneWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The phone number is only stored and does not re-run checkSave().
                    item.setPhone(editable.toString());
                }
            };
            etItemPhone.addTextChangedListener(phoneWatcher);
            etItemPhone.setTag(R.id.et_phone, phoneWatcher);
        }
    }

    @OnClick(R.id.tv_add)
    public void onAddClick() {
        // A new row has country code "1", a unique "EmergencyContact_"-prefixed UUID id and no
        // name, so Save stays disabled until the row is named.
        EmergencyUpdateParam.EmergencyContactListBean emergencyContactListBean = new EmergencyUpdateParam.EmergencyContactListBean();
        emergencyContactListBean.setCountry("1");
        emergencyContactListBean.setId("EmergencyContact_" + UUID.randomUUID().toString());
        mAdapter.addData(emergencyContactListBean);
        checkSave();
    }

    @OnClick(R.id.rl_avatar)
    public void onAvatarClick() {
        // Bottom-sheet dialog that offers camera, gallery and cancel; each choice dismisses it.
        CustomDialog customDialog = new CustomDialog.DialogBuilder(this)
                .setContentLayout(R.layout.dialog_avater_edit)
                .fullWidth()
                .fromBottom(true)
                .show();
        customDialog.setOnClickListener(R.id.tv_cancel, view -> customDialog.dismiss());
        // Request code 3 routes the permission result to callSuccessSystem() or
        // callFailureSystem() through their annotations.
        customDialog.setOnClickListener(R.id.tv_camera, view -> {
            // From Android 13 (API 33) on, only CAMERA is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                PermissionRequest.withActivity(this)
                        .setRequestCode(3)
                        .setPermissions(Manifest.permission.CAMERA)
                        .execute();
            } else {
                // Below API 33, storage write access is requested together with the camera.
                PermissionRequest.withActivity(this)
                        .setRequestCode(3)
                        .setPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .execute();
            }


            // The dialog closes at once; the permission outcome arrives later through the
            // annotated handlers.
            customDialog.dismiss();
        });
        customDialog.setOnClickListener(R.id.tv_gallery, view -> {
            // API 34 and up asks for image reading plus the partial-selection permission, API 33
            // asks for image reading only, and older versions ask for storage write. Request code
            // 4 routes the outcome to callSuccessLibrary() or callFailureLibrary().
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                PermissionRequest.withActivity(this)
                        .setRequestCode(4)
                        .setPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)
                        .execute();
            } else {
                PermissionRequest.withActivity(this)
                        .setRequestCode(4)
                        .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .execute();
            }

            customDialog.dismiss();
        });
    }

    /**
     * Runs once the camera permission request (code 3) is granted.
     */
    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        openCamera();
    }

    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        showToast(getString(R.string.authority_denied));

    }

    @PermissionGranted(requestCode = 4)
    private void callSuccessLibrary() {
        openGallery();
    }

    @PermissionDenied(requestCode = 4)
    private void callFailureLibrary() {
        showToast(getString(R.string.authority_denied));

    }

    private void openCamera() { // 这是打开系统相机
        // The camera writes the full photo to mCameraFile through a FileProvider URI under the
        // app's authority string; the grant flags let the camera app write to it.
        mCameraFile = new File(ImageFileHandler2.getPicturesDir(this), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getString(R.string.authority), mCameraFile));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, CAMERA_REQUEST_CODE);

    }

    private void openGallery() {
        mGalleryFile = new File(ImageFileHandler2.getPicturesDir(this), System.currentTimeMillis() + ".jpg");
        Log.e("mGalleryFile===", mGalleryFile.getPath());
        // ACTION_GET_CONTENT returns the chosen image's URI in the result intent, and the
        // SELECT_PIC_NOUGAT case resolves it.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getString(R.string.authority), mGalleryFile));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, SELECT_PIC_NOUGAT);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the avatar stays unchanged.
        if (resultCode == RESULT_OK) {

            Log.d("IMAGE_REQUEST_CODE===", String.valueOf(requestCode));
            switch (requestCode) {

                case IMAGE_REQUEST_CODE:

                    if (data != null) {
                        startPhotoZoom(data.getData());
                    }
                    break;
                // The crop app wrote into mCropFile. It is wrapped in a FileProvider URI and
                // copied to a temp file that becomes mImageFile. If the copy fails, mImageFile is
                // null, but the preview still loads from the URI.
                case RESULT_REQUEST_CODE:
                    Log.d("mGalleryFile===444", String.valueOf(mCropFile));
                    Uri uri = FileProvider.getUriForFile(this, getString(R.string.authority), mCropFile);
                    Log.d("mGalleryFile===555", String.valueOf(uri));
                    try {
                        mImageFile = FileUtils.copyUriToTempFile(this, uri);
                    } catch (IOException e) {
                        mImageFile = null;
                        e.printStackTrace();
                    }
                    Glide.with(getContext()).load(uri).into(ivAvatar);
                    checkSave();
                    break;

                case SELECT_PIC_NOUGAT:
                    // The picked content URI is resolved to a file path, then wrapped again as a
                    // FileProvider URI so the crop app can read it.
                    File file = new File(FileUtils.getDataPath(this, data.getData()));
                    Log.e("mGalleryFile===111", file.getPath());
                    startPhotoZoom(FileProvider.getUriForFile(this,
                            getString(R.string.authority), file));
                    break;

                case CAMERA_REQUEST_CODE:
                    // The captured photo goes straight to the crop step.
                    startPhotoZoom(FileProvider.getUriForFile(this, getString(R.string.authority), mCameraFile));
                    break;
            }
        }
    }

    /**
     * A null URI returns without doing anything. Each call makes a new crop target file and asks
     * for a square 600x600 image written to that file rather than returned in the intent.
     */
    public void startPhotoZoom(Uri uri) {
        if (uri == null) {
            return;
        }
        mCropFile = new File(ImageFileHandler2.getPicturesDir(this), System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        Uri outputUri = Uri.fromFile(mCropFile);
        intent.setDataAndType(uri, "image/*");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        Log.e("mGalleryFile===333", mCropFile.getPath());
        intent.putExtra("crop", "true"); //剪裁
        intent.putExtra("aspectX", 1);// 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 600);// 输出图片大小
        intent.putExtra("outputY", 600);
        intent.putExtra("return-data", false);
        intent.putExtra("noFaceDetection", false);//人脸识别
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());//图片输出格式
        startActivityForResult(intent, RESULT_REQUEST_CODE);
    }

    /**
     * Returns the app-specific external pictures directory, or "" when external storage is not
     * available.
     */
    public static String getPicturePath(Context context) {
        File path = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (path == null) {
            return "";
        }

        return path.getAbsolutePath();
    }

    /**
     * Loads the owner's emergency contacts with the shared scheduler transform. A failed response
     * or error is only logged, and the list stays as it was.
     */
    private void reqEmergencyList() {
        showLoading();
        HttpHelper.getApiService()
                .emergencyQuery(SosReqParamUtil.emergencyQuery(DataModel.getInstance().getUserHelper().getOwnerUserId()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    if (response.success()) {
                        // Only a null list gets two default contacts, named from string resources
                        // with country code "1" and fresh ids; an empty list is shown as-is with
                        // no rows.
                        if (response.getEmergencyContactList() == null) {
                            List<EmergencyUpdateParam.EmergencyContactListBean> emergencyContactListBeans = new ArrayList<>();
                            EmergencyUpdateParam.EmergencyContactListBean emergencyContactListBean = new EmergencyUpdateParam.EmergencyContactListBean();
                            emergencyContactListBean.setCountry("1");
                            emergencyContactListBean.setId("EmergencyContact_" + UUID.randomUUID().toString());
                            emergencyContactListBean.setName(getString(R.string.default_emergency_1));
                            emergencyContactListBeans.add(emergencyContactListBean);

                            EmergencyUpdateParam.EmergencyContactListBean emergencyContactListBean1 = new EmergencyUpdateParam.EmergencyContactListBean();
                            emergencyContactListBean1.setCountry("1");
                            emergencyContactListBean1.setId("EmergencyContact_" + UUID.randomUUID().toString());
                            emergencyContactListBean1.setName(getString(R.string.default_emergency_2));
                            emergencyContactListBeans.add(emergencyContactListBean1);
                            mAdapter.setNewData(emergencyContactListBeans);
                        } else {
                            mAdapter.setNewData(response.getEmergencyContactList());
                        }

                    } else {
                        Logger.error(TAG, "emergencyQuery failed " + response.getErrorMsg());
                    }
                }, e -> {
                    hideLoading();
                    Logger.errorWithStack(TAG, e);
                });
    }

    /**
     * Saves in sequence: emergency contacts, then the avatar image and name, then the local cache,
     * then doNext(). A failure at any step goes to the error handler, which hides the loading view
     * and logs; nothing is cached in that case.
     */
    private void updateEmergencyList() {
        showLoading();
        List<EmergencyUpdateParam.EmergencyContactListBean> emergencyContactListBeans = mAdapter.getData();
        HttpHelper.getApiService()
                .emergencyUpdate(SosReqParamUtil.emergencyUpdate(emergencyContactListBeans, DataModel.getInstance().getUserHelper().getOwnerUserId()))
                .subscribeOn(Schedulers.io())
                .flatMap(response -> {
                    if (response.success()) {
                        // Uploads whatever drawable ivAvatar currently shows, whether it came from
                        // a URL or a crop; mImageFile itself is not sent.
                        return Observable.just(ivAvatar.getDrawable());
                    } else {

                        return Observable.error(new Throwable("emergencyUpdate error, error code = " + response.getErrorMsg()));
                    }

                })
                .subscribeOn(Schedulers.io())
                .map(drawable -> {
                    String s = Base64Util.bitmapToBase64(drawable);
                    // An empty Base64 result is passed on as null.
                    return TextUtils.isEmpty(s) ? null : s;
                })
                .flatMap(s -> HttpHelper.getApiService().updateAccount(ReqParamUtil.getUpdateAccountParam(s, etName.getText().toString())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    hideLoading();
                    if (response.success()) {
                        UserProfile userProfile = DataModel.getInstance().getUserHelper().getUserInfo();
                        // The avatar and alias the server returns are cached, not the local input.
                        userProfile.setAvatar((response.getAccount().getAvatar()));
                        userProfile.setAlias(response.getAccount().getAlias());
                        DataModel.getInstance().getUserHelper().save(userProfile);
                        doNext();
                    } else {
                        Logger.error(TAG, "update account failed " + response.getErrorMsg());
                    }
                }, e -> {
                    hideLoading();
                    Logger.errorWithStack(TAG, e);
                });
    }

    private void doNext() {
        // The "type" intent extra wins; TYPE is used only when the extra is missing. Type 0
        // finishes, type 1 opens the invite code screen with relationship type 7 by default and
        // finishes, type 2 accepts an invite, and any other value leaves the screen open.
        int type = getIntent().getIntExtra("type", TYPE);
        if (type == 0) {
            finish();
        } else if (type == 1) {
            GetInviteCodeActivity.open(this, getIntent().getIntExtra("relationship_type", 7), getIntent().getStringExtra("invite_code"));
            finish();
        } else if (type == 2) {
            acceptInvite(getIntent().getIntExtra("permission", 0), getIntent().getStringExtra("invite_code"));
        }
    }

    /**
     * On success it posts AcceptInviteEvent and FinishAcceptActivity on the default EventBus, then
     * finishes. A non-success response only hides the loading view, and an error shows a failure
     * toast.
     */
    private void acceptInvite(int permission, String inviteCode) {
        showLoading();
        HttpHelper.getApiService()
                .acceptInvite(PeopleReqParamUtil.acceptInvite(inviteCode, permission))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    if (response.success()) {
                        EventBus.getDefault().post(new AcceptInviteEvent());
                        EventBus.getDefault().post(new FinishAcceptActivity());
                        finish();
                    }
                }, e -> {
                    e.printStackTrace();
                    hideLoading();
                    showToast(getString(R.string.failed));
                });
    }

    /**
     * Plain edit launch; after saving, doNext() simply closes the screen.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("type", 0);
        context.startActivity(intent);
        TYPE = 0;
    }

    /**
     * After saving, the user is sent to the invite code screen with the given relationship type
     * and code.
     */
    public static void open(Context context, int relationshipType, String inviteCode) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("relationship_type", relationshipType);
        intent.putExtra("invite_code", inviteCode);
        intent.putExtra("type", 1);
        TYPE = 1;
        context.startActivity(intent);
    }

    /**
     * After saving, the given invite code is accepted with the given permission.
     */
    public static void open(Context context, String inviteCode, int permission) {
        Intent intent = new Intent(context, EditProfileActivity.class);
        intent.putExtra("permission", permission);
        intent.putExtra("invite_code", inviteCode);
        intent.putExtra("type", 2);
        TYPE = 2;
        context.startActivity(intent);
    }
}
