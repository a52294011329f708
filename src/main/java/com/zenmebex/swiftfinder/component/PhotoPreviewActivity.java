/*
 * Shows a zoomable image of one stored object's profile or parking picture, found by the deviceId
 * extra, with share, camera and delete actions. The from extra picks the mode. "picName" hides
 * delete, share and camera and shows the right-side share. "parkingPicName" loads the parking
 * image instead of the profile image. Camera posts a CameraEvent on EventBus and closes. Delete
 * asks for confirmation and calls the server; on success it posts PictureRefreshEvent, clears the
 * object's parking picture name and closes. Share hands the picture file to a chooser through a
 * FileProvider URI.
 */
package com.zenmebex.swiftfinder.component;

import event.CameraEvent;
import event.PictureRefreshEvent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.database.DataBaseManager;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.io.File;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

public class PhotoPreviewActivity extends MyBaseActivity {
    private static final String TAG = "PhotoPreviewActivity";
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.photoview)
    PhotoView photoview;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.iv_camera)
    ImageView ivCamera;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.rl_bottom_bar)
    RelativeLayout rlBottomBar;
    @BindView(R.id.iv_share_right)
    ImageView ivShareRight;
    /**
     * Loaded once in initView and read by delete and share; a successful delete also clears its
     * parking picture name.
     */
    private SFObjectProfile sfObject;

    /**
     * deviceId and from travel as intent extras. Any from other than "picName" or
     * "parkingPicName", including null, keeps the full bottom bar and the profile image.
     */
    public static void open(Context context, String deviceId, String from) {
        Intent intent = new Intent(context, PhotoPreviewActivity.class);
        intent.putExtra("deviceId", deviceId);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        String deviceId = getIntent().getStringExtra("deviceId");
        String from = getIntent().getStringExtra("from");
        sfObject = DataBaseManager.getInstance().getSfObjectHelper().getSFObjectById(deviceId);
        // The two checks are independent: "picName" only changes which buttons show, and
        // "parkingPicName" only changes which image loads.
        if (TextUtils.equals(from, "picName")) {
            ivDelete.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            ivCamera.setVisibility(View.GONE);
            ivShareRight.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals(from, "parkingPicName")) {
            ProfileImageLoader.loadParkingImage(this, photoview, sfObject);
        } else {
            ProfileImageLoader.loadProfileImage(this, photoview, sfObject);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_photo_preview;
    }


    @OnClick({R.id.tv_done, R.id.iv_share, R.id.iv_camera, R.id.iv_delete,
            R.id.iv_share_right})
    public void onClick(View view) {
        // Both share buttons fall through to one call, so the right-side share behaves like the
        // bar's.
        switch (view.getId()) {
            case R.id.tv_done:
                finish();
                break;
            case R.id.iv_share:
            case R.id.iv_share_right:
                //分享
                share();
                break;
            case R.id.iv_camera:
                // The event is posted and the preview closes at once; nothing here waits for a
                // reply.
                EventBus.getDefault().post(new CameraEvent());
                finish();
                break;
            case R.id.iv_delete:
                // Deletion runs only from the positive button; cancel just dismisses the dialog.
                AlertDialog alertDialog = new AlertDialog.Builder(this).setTitle(R.string.delete_location_parking_image).setMessage(R.string.delete_parking_image_hint)
                        .setPositiveButton(R.string.delete, (dialog, which) -> {
                            reqDelParkingImage();
                        }).setNegativeButton(R.string.cancel, null).show();
                // The colours are applied to the dialog that show() returned.
                NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
                break;
        }
    }

    /**
     * Every path hides the loading indicator again: success, error response and thrown error. The
     * request is registered through addSubscription, with applySchedulers composed in before
     * subscribing.
     */
    private void reqDelParkingImage() {
        showLoading();
        addSubscription(HttpHelper.getApiService()
                .delParkingImage(ReqParamUtil.getDelParkingImageParam(sfObject.getObjectId()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                            // On success the refresh event is posted, the local parking picture
                            // name is set to null, and the screen closes. On a failed response the
                            // server's error message is logged and the screen stays open.
                            if (response.success()) {
                                hideLoading();
                                EventBus.getDefault().post(new PictureRefreshEvent());
                                sfObject.setParkingPictureNameUUID(null);
                                finish();
                            } else {
                                hideLoading();
                                Logger.error(TAG, "del parking image failed in PhotoPreviewActivity error msg : " + response.getErrorMsg());
                            }
                        }, throwable -> {
                            // A thrown error only hides the loading indicator; nothing is logged
                            // and the screen stays open.
                            hideLoading();
                        }
                ));
    }

    private void share() {
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        // The read and write grants let the receiving app open the content URI.
        sharingIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sharingIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // Uses the object's picture name UUID, or "placeholder_image.png" when that is null, and
        // lets ImageFileHandler2 turn the name into a File.
        File img_file = ImageFileHandler2.getImageFile(this, sfObject.getPictureNameUUID() == null ? "placeholder_image.png" : sfObject.getPictureNameUUID());
        // getUriForFile needs the file_provider_authorities authority to match a declared provider
        // and the file to lie under one of its configured paths.
        Uri imageUri = FileProvider.getUriForFile(this, getString(R.string.file_provider_authorities), img_file);
        // The MIME type is always "image/png", whatever the file holds.
        sharingIntent.setDataAndType(imageUri, "image/png");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        // The chooser title comes from generate_sharing_link.
        startActivity(Intent.createChooser(sharingIntent, getString(R.string.generate_sharing_link)));
    }
}
