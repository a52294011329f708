package com.zenmebex.swiftfinder.util;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;

public class ProfileImageLoader {
    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    private ProfileImageLoader() {
        // Throwing here keeps the class a holder of static methods only, even when the constructor
        // is reached by reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void loadParkingImage(Context context, ImageView iv, SFObjectProfile profile) {
        if (profile == null) {
            return;
        }
        Glide.with(context).load((TextUtils.isEmpty(profile.getParkingPictureNameUUID()) || profile.getParkingPictureNameUUID().startsWith(HTTP_PREFIX) || profile.getParkingPictureNameUUID().startsWith(HTTPS_PREFIX)) ? profile.getParkingPictureNameUrl() : ImageFileHandler2.getImageFile(context, profile.getParkingPictureNameUUID()))
                .fitCenter()
                .error(R.drawable.img_car_none)
                .into(iv);
    }

    public static void loadDeviceParkingImage(Context context, ImageView iv, BleDevice device) {
        // Returns without touching the view when the device, its controller or its profile is
        // missing, so iv keeps whatever it was showing.
        if (device == null || device.getController() == null || device.getController().getObjectProfile() == null) {
            return;
        }
        SFObjectProfile profile = device.getController().getObjectProfile();
        Glide.with(context).load((TextUtils.isEmpty(profile.getParkingPictureNameUUID()) || profile.getParkingPictureNameUUID().startsWith(HTTP_PREFIX) || profile.getParkingPictureNameUUID().startsWith(HTTPS_PREFIX)) ? profile.getParkingPictureNameUrl() : ImageFileHandler2.getImageFile(context, profile.getParkingPictureNameUUID()))
                .fitCenter()
                .error(R.drawable.img_car_none)
                .into(iv);
    }

    /**
     * The avatar of peopleModel is used when it is set; otherwise the current user's icon URL is
     * used. The user info is read before that check, so peopleModel and DataModel's user info must
     * both be present even when an avatar exists.
     */
    public static void loadAvatar(Context context, CircleImageView iv, PeopleModel peopleModel) {
        String userIconUrl = DataModel.getInstance().getUserHelper().getUserInfo().getUserIconUrl();
        Glide.with(context)
                .load(!TextUtils.isEmpty(peopleModel.getAvatar()) ? peopleModel.getAvatar() : userIconUrl)
                .placeholder(R.drawable.user_head_default)
                .error(R.drawable.user_head_default)
                .into(iv);
    }

    public static void loadProfileImage(Context context, ImageView iv, SFObjectProfile profile) {
        if (profile == null) {
            return;
        }
        // Applies the same URL-or-local-file rule as the parking images to the main picture
        // fields, and shows img_dog_none on error.
        Glide.with(context)
                .load(TextUtils.isEmpty(profile.getPictureNameUUID()) || profile.getPictureNameUUID().startsWith(HTTP_PREFIX) || profile.getPictureNameUUID().startsWith(HTTPS_PREFIX) ? profile.getPictureNameUrl() : ImageFileHandler2.getImageFile(context, profile.getPictureNameUUID()))
                .fitCenter()
                .error(R.drawable.img_dog_none)
                .into(iv);
    }

    public static void loadDeviceProfileImage(Context context, ImageView iv, BleDevice device) {
        if (device == null || device.getController() == null || device.getController().getObjectProfile() == null) {
            return;
        }
        SFObjectProfile sfObject = device.getController().getObjectProfile();
        // There is no fitCenter here, unlike loadProfileImage, so Glide fits the image by the
        // view's own scale type.
        Glide.with(context)
                .load(TextUtils.isEmpty(sfObject.getPictureNameUUID()) || sfObject.getPictureNameUUID().startsWith(HTTP_PREFIX) || sfObject.getPictureNameUUID().startsWith(HTTPS_PREFIX) ? sfObject.getPictureNameUrl() : ImageFileHandler2.getImageFile(context, sfObject.getPictureNameUUID()))
                .error(R.drawable.img_dog_none)
                .into(iv);
    }

    public static void loadAssetImage(Context context, ImageView iv, String assetName) {
        if (TextUtils.isEmpty(assetName)) {
            return;
        }
        if (assetName.startsWith(HTTP_PREFIX) || assetName.startsWith(HTTPS_PREFIX)) {
            assetName = assetName.substring(assetName.lastIndexOf('/') + 1);
            Glide.with(context)
                    .load(ImageFileHandler2.getImageFile(context, assetName))
                    .error(R.drawable.img_dog_none)
                    .into(iv);
            return;
        } else if (!assetName.endsWith(".png")) {
            Glide.with(context)
                    .load(ImageFileHandler2.getImageFile(context, assetName + ".png"))
                    .error(R.drawable.img_dog_none)
                    .into(iv);
            return;
        }

        Glide.with(context)
                .load(ImageFileHandler2.getImageFile(context, assetName))
                .error(R.drawable.img_dog_none)
                .into(iv);
    }

    /**
     * Downloads the profile's URL as a file through Glide, with no view involved; submit starts
     * the load without waiting for it. When the file is ready, it is copied into Pictures as
     * <random UUID>.jpg, that name is stored on the profile, and the profile is saved through
     * DataModel. Returning false from either callback lets Glide finish normally. A failed load
     * leaves the profile unchanged.
     */
    public static void cacheProfileImage(Context context, SFObjectProfile profile) {
        Glide.with(context)
                .asFile()
                .load(profile.getPictureNameUrl())
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File glideFile, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        String fileName = ImageFileHandler2.randomName() + ".jpg";
                        ImageFileHandler2.copyFileToPictures(context, glideFile.getAbsolutePath(), fileName);
                        profile.setGlideCacheImageFilePath(fileName);
                        DataModel.getInstance().getSfObjectHelper().updateSfObject(profile);
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }
                }).submit();
    }
}
