/*
 * Camera screen tied to a BLE device. It opens a CameraView preview and takes a picture when the
 * button is tapped or when a CameraDoingEvent names the device. Each shot is shown as a thumbnail
 * and saved as a JPEG, and tapping the thumbnail opens the saved file in an external viewer.
 * initData looks up the device from the object id passed to open and requests missing permissions.
 * onResume then opens the camera only with CAMERA granted; otherwise it finishes unless the
 * request is still pending. onResume and onPause also turn the device's auto-connect on and off,
 * and the flash cycles through three modes held in parallel icon and option arrays.
 */
package com.zenmebex.swiftfinder.component;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import org.jetbrains.annotations.NotNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.bus_ble.event.CameraDoingEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.ImageSaver;
import com.zenmebex.swiftfinder.util.PermissionUtil;

import permission.PermissionRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CameraActivity extends BaseTutorialsActivity {

    /**
     * The key is prefixed with the class name so it does not clash with other activities' extras.
     */
    private static final String EXTRA_OBJECT_ID = CameraActivity.class.getSimpleName() + ".extra_object_id";

    private static final String TAG = "CameraActivity";

    /**
     * Index-aligned with FLASH_OPTIONS: position i holds the icon for mode i, so both arrays must
     * keep the same length and order.
     */
    private static final int[] FLASH_ICONS = {
            R.drawable.ic_flash_auto,
            R.drawable.ic_flash_off,
            R.drawable.ic_flash_on,
    };

    private static final Flash[] FLASH_OPTIONS = {
            Flash.AUTO,
            Flash.OFF,
            Flash.ON,
    };

    private int mCurrentFlash;

    /**
     * The last saved photo. It is null until a picture has been written, and while null a
     * thumbnail tap does nothing.
     */
    private File mImageFile;

    /**
     * True from the moment initData asks for permissions until the result arrives. Without it, the
     * onResume that runs before the result would finish the screen.
     */
    private boolean mPermissionRequestPending;

    @BindView(R.id.cameraview)
    CameraView newCameraview;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;
    @BindView(R.id.iv_picture_mask)
    ImageView ivPictureMask;
    @BindView(R.id.ivTakePicture)
    ImageView ivTakePicture;
    @BindView(R.id.iv_switch_flash)
    ImageView ivSwitchFlash;

    private Handler mBackgroundHandler;

    /**
     * Lazily starts a HandlerThread on the first call; onDestroy quits its looper.
     */
    private Handler getBackgroundHandler() {
        if (mBackgroundHandler == null) {
            HandlerThread thread = new HandlerThread("background");
            thread.start();
            mBackgroundHandler = new Handler(thread.getLooper());
        }
        return mBackgroundHandler;
    }

    private BleDevice bledevice;

    public static void open(Context context, String objectId) {
        Intent intent = new Intent(context, CameraActivity.class);
        intent.putExtra(EXTRA_OBJECT_ID, objectId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_camera;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

        String objectId = getIntent().getStringExtra(EXTRA_OBJECT_ID);
        // The device is looked up once here and then used without a null check in onResume,
        // onPause and onCameraEvent. open() must therefore pass an object id that BLEManager can
        // resolve.
        bledevice = BLEManager.Companion.getInstance().getDevice(objectId);
        String[] noPermissions = PermissionUtil.INSTANCE.getMissingPermissions(this);
        // Only missing permissions are requested. If CAMERA is still not granted at onResume once
        // the request has finished, the activity finishes.
        if (noPermissions.length > 0) {
            mPermissionRequestPending = true;
            // Request code 100 is matched in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, noPermissions, 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            // Clearing the flag lets the next onResume finish the screen if CAMERA was denied.
            mPermissionRequestPending = false;
        }
    }

    @Override
    protected void initView() {
        newCameraview.addCameraListener(new CameraListener() {
            @Override
            public void onPictureTaken(@NonNull @NotNull PictureResult result) {
                // Android 13 and later need a media read permission, either full or user-selected.
                // Older versions need WRITE_EXTERNAL_STORAGE. Without it, the shot is dropped and
                // a toast is shown.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (PermissionRequest.checkPermission(CameraActivity.this,
                            Manifest.permission.READ_MEDIA_IMAGES) ||
                            PermissionRequest.checkPermission(CameraActivity.this,
                                    Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED)) {
                        // Display is posted to the UI thread, while the full-size save happens
                        // separately in the toBitmap callback.
                        CameraActivity.this.runOnUiThread(() -> {
                            Glide.with(CameraActivity.this)
                                    .load(result.getData())
                                    .transition(new DrawableTransitionOptions().transition(R.anim.fade_in))
                                    .into(ivPhoto);
                        });
                        // toBitmap delivers its bitmap through a callback, and mImageFile is set
                        // only after the save returns. A thumbnail tap before then opens the
                        // previous file or nothing.
                        result.toBitmap(bitmap -> {
                            String path = ImageSaver.saveBitmap(CameraActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, false);
                            mImageFile = new File(path);
                        });
                    }else {
                        Toast.makeText(CameraActivity.this, R.string.string_permission_required, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (PermissionRequest.checkPermission(CameraActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        CameraActivity.this.runOnUiThread(() -> {
                            Glide.with(CameraActivity.this)
                                    .load(result.getData())
                                    .transition(new DrawableTransitionOptions().transition(R.anim.fade_in))
                                    .into(ivPhoto);
                        });
                        result.toBitmap(bitmap -> {
                            String path = ImageSaver.saveBitmap(CameraActivity.this, bitmap, Bitmap.CompressFormat.JPEG, 100, false);
                            mImageFile = new File(path);
                        });
                    }else {
                        Toast.makeText(CameraActivity.this, R.string.string_permission_required, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraEvent(CameraDoingEvent event) {
        // Only an event whose objectId equals the device's model name takes a picture; the
        // comparison is case-sensitive.
        if (event.getObjectId().equals(bledevice.getModelName())) {
            onTakePictureClick();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mBackgroundHandler != null) {
            // quitSafely lets messages already queued run before the thread stops.
            mBackgroundHandler.getLooper().quitSafely();
            mBackgroundHandler = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Auto-connect is off while the screen is in the background; onResume turns it back on.
        bledevice.setAutoConnect(false);
        // Closing here releases the camera; onResume opens it again.
        newCameraview.close();
    }

    @OnClick(R.id.iv_photo)
    void onPhotoClick() {
        Analytics.trackEventWithSuffix("click_status", "CameraActivity", "image");
        if (mImageFile == null) {
            return;
        }
        // The file is shared as a FileProvider content URI with grant flags, since other apps
        // cannot be handed a raw file path.
        Uri data = FileProvider.getUriForFile(this, getString(R.string.track_file_provider_name), mImageFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(data, "image/*");
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        bledevice.setAutoConnect(true);
        // The camera opens only with CAMERA permission. Otherwise the screen closes, unless a
        // permission request is still pending.
        if (PermissionRequest.checkPermission(this, Manifest.permission.CAMERA)) {
            newCameraview.open();
        } else if (!mPermissionRequestPending) {
            finish();
        }

    }

    @OnClick(R.id.iv_switch_camera)
    void onSwitchCameraClick() {
        Analytics.trackEventWithSuffix("click_status", "CameraActivity", "switchFacing");
        Facing facing = newCameraview.getFacing();
        newCameraview.setFacing(facing == Facing.FRONT ? Facing.BACK : Facing.FRONT);
    }

    @OnClick(R.id.iv_switch_flash)
    void onSwitchFlashClick() {
        Analytics.trackEventWithSuffix("click_status", "CameraActivity", "switchFlash");
        // Cycles 0→1→2→0, that is AUTO→OFF→ON→AUTO, updating the icon and the camera mode
        // together.
        mCurrentFlash = (mCurrentFlash + 1) % FLASH_OPTIONS.length;
        ivSwitchFlash.setImageResource(FLASH_ICONS[mCurrentFlash]);
        newCameraview.setFlash(FLASH_OPTIONS[mCurrentFlash]);
    }

    @OnClick(R.id.ivTakePicture)
    void onTakePictureClick() {
        Analytics.trackEventWithSuffix("click_status", "CameraActivity", "takeSelfie");
        // The mask fades from opaque to transparent over 500 ms as a shutter flash. fillAfter
        // keeps the transparent end state while the view stays VISIBLE.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500);
        anim.setFillAfter(true);
        ivPictureMask.setAnimation(anim);
        ivPictureMask.setVisibility(View.VISIBLE);
        newCameraview.takePicture();
    }

    /**
     * Writes the raw bytes to a .jpg in a DCIM subfolder, records it as mImageFile, then asks the
     * media scanner to index the path. A write failure is logged, and the scan still runs.
     */
    public void saveImageToGallery(Context context, byte[] imageBytes) {
        File collectionDir;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            collectionDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SwiftFinder");
        } else {
            collectionDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "SwiftFinder");
        }
        if (!collectionDir.exists()) {
            collectionDir.mkdirs();
        }
        // Files are named by the current millisecond, so successive saves get distinct names
        // unless two fall in the same millisecond.
        String fileName = System.currentTimeMillis() + ".jpg";
        mImageFile = new File(collectionDir, fileName);
        OutputStream output = null;
        try {
            output = new FileOutputStream(mImageFile);
            output.write(imageBytes);
            output.close();
        } catch (IOException e) {
            Log.w(TAG, "Cannot write to " + mImageFile, e);
        } finally {
            // close() is repeated here so the stream is released even when write() threw; closing
            // a FileOutputStream that is already closed has no effect.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
        }
        // The scan-complete callback ignores the path and URI it receives.
        MediaScannerConnection.scanFile(this, new String[]{mImageFile.getAbsolutePath()}, new String[]{"image/jpeg"}, (path, uri) -> {
        });
    }
}
