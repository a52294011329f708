/*
 * Collects a help-center report (device, issue, reply email, detail text and screenshots) into
 * mIssueModel and sends it to the server. Device and issue come back from ChoiceActivity as
 * ChoiceEvent posts. Screenshots come from the camera or a gallery pick after a permission
 * request. Each change re-checks whether submit is enabled. Submitting converts the model into a
 * request with Base64 images, calls reportIssue, and finishes on success. Leaving with unsent
 * input goes through a discard confirmation dialog.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.HelpCenterModel;
import com.zenmebex.base_model.request.ReportIssueParam;
import com.zenmebex.base_model.request.ReqParam;
import com.zenmebex.base_model.util.Base64Util;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FileUtils;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.EditTextWithCount;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

import rx.Observable;

public class ContactActivity extends MyBaseActivity implements EventBusSubscriber {
    /**
     * Shared request code for both camera capture and gallery pick; onActivityResult tells them
     * apart using the returned intent.
     */
    private static final int REQUEST_IMAGE = 2;
    private static final String TAG = "ContactActivity";
    /**
     * Bundle key that lets mCameraImageUri survive the activity being recreated while the camera
     * app is open.
     */
    private static final String KEY_CAMERA_IMAGE_URI = "camera_image_uri";
    @BindView(R.id.tv_device)
    TextView tvDevice;
    @BindView(R.id.tv_issue)
    TextView tvIssue;
    @BindView(R.id.et_detail)
    EditTextWithCount etDetail;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.tv_not_email)
    TextView tvNotEmail;
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    private IssueImageAdapter mAdapter;
    /**
     * Passed to both the adapter and the model after each change.
     */
    private ArrayList<Uri> mImageUris;
    private HelpCenterModel mIssueModel;
    /**
     * Destination uri handed to the camera app; onActivityResult reads it back when the result
     * carries no data uri.
     */
    private Uri mCameraImageUri;
    private String mRandomPicName;

    public static void open(Context context) {
        Intent starter = new Intent(context, ContactActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_contact;
    }

    @Override
    protected void initTitle() {
        // mIssueModel is created here; the back handlers, initView and every listener read it.
        mIssueModel = new HelpCenterModel();
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.help_contact_us))
                .setLeftTextHtml("&#xe911;")
                .setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same guard as onBackPressed: when there is unsent input, the user is
                        // asked before leaving.
                        if (discardInput(mIssueModel)) {
                            showDiscardDialog();
                            return;
                        }
                        finish();
                    }
                }).create();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Pre-fills the reply address only when the account email is non-empty and passes the
        // address check; otherwise the field starts empty.
        String email = DataModel.getInstance().getUserHelper().getUserInfo().getUserExtendedAttributesModel().getUserEmail();
        if (!TextUtils.isEmpty(email) && FinderUtils.isEmailAddress(email)) {
            etEmail.setText(email);
            mIssueModel.setReplyMail(email);
        }
        initEtEmailListener();
        mImageUris = new ArrayList<>();
        mAdapter = new IssueImageAdapter(this, mImageUris);
        // Thumbnails are shown in a four-column grid.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setAdapter(mAdapter);
        // Opens the photo viewer over the full list, starting at the tapped index.
        mAdapter.setOnImageClickListener(position -> IssuePhotoViewActivity.open(ContactActivity.this, mImageUris, position));
        mAdapter.setOnAddImageClickListener(() -> {
            CustomDialog dialog = new CustomDialog.DialogBuilder(ContactActivity.this)
                    .setContentLayout(R.layout.dialog_question_chooser)
                    .fullWidth()
                    .fromBottom(true)
                    .show();
            // Each option closes the sheet. Camera and album first ask for permissions, and the
            // result lands in the method annotated with the matching request code, 3 or 4.
            dialog.setOnClickListener(R.id.tv_cancel, view -> dialog.dismiss());
            dialog.setOnClickListener(R.id.tv_camera, view -> {
                // On API 33 and up only CAMERA is requested; older versions also ask for
                // WRITE_EXTERNAL_STORAGE.
                PermissionRequest.withActivity(ContactActivity.this)
                        .setRequestCode(3)
                        .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? new String[]{Manifest.permission.CAMERA} : new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE})
                        .execute();
                dialog.dismiss();
            });
            dialog.setOnClickListener(R.id.tv_ablum, view -> {
                // API 33 and up ask for READ_MEDIA_IMAGES; older versions ask for
                // WRITE_EXTERNAL_STORAGE.
                PermissionRequest.withActivity(ContactActivity.this)
                        .setRequestCode(4)
                        .setPermissions(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .execute();
                dialog.dismiss();
            });
        });
    }

    private void initEtEmailListener() {
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit updates the warning, stores the text as the reply address even when
                // it is invalid, and re-evaluates the submit button.
                String email = etEmail.getText().toString();
                if (!FinderUtils.isEmailAddress(email)) {
                    tvNotEmail.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the layout from shifting as the warning
                    // toggles.
                    tvNotEmail.setVisibility(View.INVISIBLE);
                }
                mIssueModel.setReplyMail(email);
                setSubmitStatus(mIssueModel);
            }
        });

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE) {
            Uri uri;
            // Treated as a camera result when there is no intent, no data uri, or the action is
            // ACTION_IMAGE_CAPTURE; in that case the picture is at mCameraImageUri, which was
            // given to the camera as EXTRA_OUTPUT.
            boolean isCamera = data == null || data.getData() == null || (data.getAction() != null &&
                    data.getAction().equals(MediaStore.ACTION_IMAGE_CAPTURE));
            if (isCamera) {
                Analytics.trackEventWithSuffix("click_status", TAG, "Camera");
                uri = mCameraImageUri;
            } else {
                Analytics.trackEventWithSuffix("click_status", TAG, "PhotoLib");
                uri = data.getData();
            }
            // The uri is appended, then pushed to the adapter and to the model so that submit and
            // discardInput see it.
            mImageUris.add(uri);
            mAdapter.setImageUris(mImageUris);
            mIssueModel.setScreenShots(mImageUris);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved because the activity may be recreated while the camera app is in front; without
        // it, mCameraImageUri would be null in onActivityResult.
        outState.putParcelable(KEY_CAMERA_IMAGE_URI, mCameraImageUri);
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        mCameraImageUri = savedInstanceState.getParcelable(KEY_CAMERA_IMAGE_URI);
    }

    @Override
    public void onBackPressed() {
        // A true result from discardInput means something was entered, so the dialog asks before
        // the activity closes.
        if (discardInput(mIssueModel)) {
            showDiscardDialog();
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.tv_device)
    public void onDeviceClick() {
        ChoiceActivity.open(this, ChoiceActivity.CHOICE_DEVICE);
    }

    /**
     * Receives the picker result posted by ChoiceDeviceFragment or ChoiceIssueFragment; any type
     * other than CHOICE_DEVICE is taken as the issue.
     */
    @Subscribe
    public void onEvent(ChoiceEvent event) {
        if (event.getChoiceType() == ChoiceEvent.CHOICE_DEVICE) {
            tvDevice.setText(event.getIssue());
            mIssueModel.setDevice(event.getIssue());
        } else {
            tvIssue.setText(event.getIssue());
            mIssueModel.setIssue(event.getIssue());
        }
        // Submit is re-checked because device and issue are two of its conditions.
        setSubmitStatus(mIssueModel);
    }

    @OnClick(R.id.tv_issue)
    public void onIssueClick() {
        ChoiceActivity.open(this, ChoiceActivity.CHOICE_ISSUE);
    }

    @Subscribe
    public void onIssueImageDeleteEvent(DeleteImagesEvent deleteImagesEvent) {
        // The event's list replaces mImageUris and is given to the adapter and the model alike.
        mImageUris = deleteImagesEvent.getImageUris();
        mAdapter.setImageUris(mImageUris);
        mIssueModel.setScreenShots(mImageUris);
    }

    @OnClick(R.id.tv_submit)
    public void onIssueSubmit() {
        // An empty email passes this check; only a non-empty invalid address stops the submit, and
        // it does so silently.
        if (!TextUtils.isEmpty(etEmail.getText().toString()) && !FinderUtils.isEmailAddress(etEmail.getText().toString())) {
            return;
        }
        mIssueModel.setReplyMail(etEmail.getText().toString());
        // The detail text is read from the field only here, at submit time.
        mIssueModel.setDetail(etDetail.getInputText());
        showLoading();

        Observable.just(mIssueModel)
                .map((model) -> {
                    ReqParam<ReportIssueParam> reqParam = new ReqParam<>();
                    ReportIssueParam reportIssueParam = new ReportIssueParam();

                    String authToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
                    // A real token is sent with prevAuthToken "anonymous"; an empty or "anonymous"
                    // token leaves both fields unset.
                    if (!TextUtils.isEmpty(authToken) && !TextUtils.equals(authToken, "anonymous")) {
                        reqParam.setAuthToken(authToken);
                        reqParam.setPrevAuthToken("anonymous");
                    }
                    reqParam.setAction("sf_helpcenter/add");
                    reportIssueParam.setIssue(model.getIssue());
                    reportIssueParam.setReplyMail(model.getReplyMail());
                    reportIssueParam.setDevice(model.getDevice());
                    reportIssueParam.setDetail(model.getDetail());
                    // Screenshots are sent only when at least one was added; each is copied to a
                    // temp file and Base64-encoded.
                    if (model.getScreenShots().size() > 0) {
                        List<String> screenshots = new ArrayList<>();
                        for (Uri uri : model.getScreenShots()) {
                            try {
                                // An image that fails to copy or encode is skipped, and the rest
                                // are still sent.
                                screenshots.add(Base64Util.imageFileToBase64(FileUtils.copyUriToTempFile(this, uri)));
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        reportIssueParam.setScreenShots(screenshots);
                    }
                    reqParam.setReqParam(reportIssueParam);
                    return reqParam;
                })
                .compose(RxTransformers.applySchedulers())
                .subscribe((param) -> {
                    // The request starts only after the model has been converted; hideLoading runs
                    // on every outcome of both stages.
                    HttpHelper.getApiService().reportIssue(param)
                            .compose(RxTransformers.applySchedulers())
                            .subscribe((response) -> {
                                hideLoading();
                                if (response.success()) {
                                    showToast("OK");
                                    // Finishing on success closes the form without the discard
                                    // prompt.
                                    finish();
                                } else {
                                    showToast("failed");
                                    // On failure the activity stays open with the input kept, so
                                    // the user can retry.
                                    Logger.error(TAG, "response failed" + response.getErrorMsg());
                                }
                            }, (throwable) -> {
                                hideLoading();
                                throwable.printStackTrace();
                                Logger.error(TAG, "接口调用失败" + throwable.toString());
                            });
                }, (throwable) -> {
                    hideLoading();
                    throwable.printStackTrace();
                    Logger.error(TAG, "转换失败" + throwable.toString());
                });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Routes the result to the methods annotated with the same request code.
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    @PermissionGranted(requestCode = 3)
    private void callSuccessSystem() {
        openCameraIntent();
    }

    @PermissionDenied(requestCode = 3)
    private void callFailureSystem() {
        // Both denials show the same album permission message.
        showToast(getString(R.string.album_permission_tips));
    }

    @PermissionGranted(requestCode = 4)
    private void callSuccessLibrary() {
        openImageIntent();
    }

    @PermissionDenied(requestCode = 4)
    private void callFailureLibrary() {
        showToast(getString(R.string.album_permission_tips));
    }

    private void openCameraIntent() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Each capture gets a new random file in the pictures directory.
        mRandomPicName = ImageFileHandler2.randomName();
        File file = new File(ImageFileHandler2.getPicturesDir(this), mRandomPicName);
        // A FileProvider content uri is needed to share the file with another app; the authority
        // comes from a string resource and must match the provider declaration.
        mCameraImageUri = FileProvider.getUriForFile(this,
                getString(R.string.file_provider_authority), file);

        List<ResolveInfo> resInfoList = getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // Grants read and write on the uri to every app that can handle the capture intent, so
        // whichever camera runs can write the image.
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            grantUriPermission(packageName, mCameraImageUri,
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        // Tells the camera where to store the full picture; onActivityResult then reads it from
        // mCameraImageUri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mCameraImageUri);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    private void openImageIntent() {
        mRandomPicName = ImageFileHandler2.randomName();
        File file = new File(ImageFileHandler2.getPicturesDir(this), mRandomPicName);
        // Sets mCameraImageUri to a file uri; a gallery pick returns its own data uri, which
        // onActivityResult uses instead.
        mCameraImageUri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intent, REQUEST_IMAGE);
    }

    /**
     * Returns true when leaving would lose input: a chosen issue or device, detail text stored in
     * the model, any screenshot, or a changed reply address.
     */
    private boolean discardInput(HelpCenterModel model) {
        String email = DataModel.getInstance().getUserHelper().getUserInfo().getUserExtendedAttributesModel().getUserEmail();
        boolean isEmailChanged = false;
        if (!(TextUtils.isEmpty(model.getReplyMail()) || !FinderUtils.isEmailAddress(email))) {
            isEmailChanged = !TextUtils.equals(email, model.getReplyMail());
        }
        return !(TextUtils.isEmpty(model.getIssue()) && TextUtils.isEmpty(model.getDevice()) &&
                TextUtils.isEmpty(model.getDetail()) && model.getScreenShots().size() == 0 && !isEmailChanged);
    }

    /**
     * Submit is enabled only with a device, an issue and a non-empty valid reply address; detail
     * and screenshots are optional.
     */
    private void setSubmitStatus(HelpCenterModel model) {
        boolean isEmailValid = false;
        if (!TextUtils.isEmpty(model.getDevice()) && !TextUtils.isEmpty(model.getIssue()) &&
                !TextUtils.isEmpty(model.getReplyMail()) && FinderUtils.isEmailAddress(model.getReplyMail())) {
            isEmailValid = true;
        }
        tvSubmit.setEnabled(isEmailValid);
    }

    private void showDiscardDialog() {
        // Keep has no listener and just closes the dialog, while Leave finishes the activity; back
        // and outside taps cannot dismiss it.
        AlertDialog myDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.help_not_finished)
                .setMessage(R.string.help_want_to_discard)
                .setPositiveButton(R.string.help_keep, null)
                .setNegativeButton(R.string.help_leave, (dialog, which) -> finish())
                .setCancelable(false)
                .show();
        // Button colors are applied after show, once the dialog's buttons exist.
        NetworkUtil.INSTANCE.setAppDialogButtonColors(myDialog);
    }
}
