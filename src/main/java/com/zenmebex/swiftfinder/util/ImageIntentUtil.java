/*
 * Launches image pickers: either the camera alone, or a chooser that offers a gallery pick
 * alongside every installed camera app. Each method first names a random file in the pictures
 * directory from ImageFileHandler2. It turns that file into a content URI through FileProvider,
 * using the authority in the x_file_provider string resource. The URI goes to the camera as
 * EXTRA_OUTPUT and is also handed back to the caller, who must keep it to find the photo when the
 * result arrives under the given request code. Nothing here reads the result; the caller's
 * onActivityResult does that.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zenmebex.swiftfinder.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageIntentUtil
{
    private static final String TAG = "ImageIntentUtil";

    /**
     * The private constructor throws, so even a reflective instantiation fails and the class is
     * used only through its static methods.
     */
    private ImageIntentUtil()
    {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 拍照获取图片
     * image intent.
     *
     * @param activity    the activity
     * @param requestCode the request code
     */
    public static Uri captureImage(Activity activity, int requestCode)
    {
        String imageName = ImageFileHandler2.randomName();
        // The file is only named here, not created; the camera app is expected to write the photo
        // into it through this content URI.
        Uri uri = FileProvider.getUriForFile(activity, activity.getString(R.string.x_file_provider), new File(ImageFileHandler2.getPicturesDir(activity), imageName));
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // When EXTRA_OUTPUT is set, camera apps commonly return no image data in the result
        // intent, so the returned URI is how the caller locates the photo.
        activity.startActivityForResult(cameraIntent, requestCode);
        return uri;
    }

    /**
     * 从本地获取图片
     * image intent.
     *
     * @param activity    the activity
     * @param requestCode the request code
     */
    public static Uri chooseImage(Activity activity, int requestCode)
    {
        String randomName = ImageFileHandler2.randomName();
        File imageFile = new File(ImageFileHandler2.getPicturesDir(activity), randomName);
        Log.d(TAG, imageFile.getAbsolutePath());
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getString(R.string.x_file_provider), imageFile);
        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = activity.getPackageManager();
        // One explicit intent is built per camera activity found; if none are installed the list
        // is empty and the chooser offers only the gallery.
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            // Setting both component and package makes each entry open that exact camera activity
            // while carrying the shared output URI.
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }
        // 拍照从相册选取合并
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        Intent chooserIntent = Intent.createChooser(galleryIntent, activity.getString(R.string.select_source));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        activity.startActivityForResult(chooserIntent, requestCode);
        // Returned whichever source the user picks, so the caller must tell camera and gallery
        // results apart from the result intent.
        return imageUri;
    }

    public static Map<String, String> chooseImageWithInfo(Activity activity, int requestCode){
        String randomName = ImageFileHandler2.randomName();
        File imageFile = new File(ImageFileHandler2.getPicturesDir(activity), randomName);
        Log.d(TAG, imageFile.getAbsolutePath());
        Uri imageUri = FileProvider.getUriForFile(activity, activity.getString(R.string.x_file_provider), imageFile);
        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = activity.getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            // Grants read and write access on the content URI to each camera package before
            // launch, so that app can write the photo into this app's provider file.
            activity.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }
        // 拍照从相册选取合并
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        Intent chooserIntent = Intent.createChooser(galleryIntent, activity.getString(R.string.select_source));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        activity.startActivityForResult(chooserIntent, requestCode);
        // "imageUri" holds the URI as a string (rebuild it with Uri.parse) and "randomPicName"
        // holds the bare file name inside the pictures directory, so either the URI or the file
        // path can be recovered.
        Map<String, String> map=new HashMap<String, String>(2);
        map.put("imageUri", String.valueOf(imageUri));
        map.put("randomPicName", randomName);
        return  map;
    }

    /**
     * Same flow as chooseImageWithInfo, but the chooser is started from the fragment, so the
     * result reaches the fragment's onActivityResult. The fragment must be attached, since its
     * context and activity are used throughout.
     */
    public static Map<String, String> chooseImageFromFragment(Fragment fragment, int requestCode){
        String randomName = ImageFileHandler2.randomName();
        File imageFile = new File(ImageFileHandler2.getPicturesDir(fragment.getContext()), randomName);
        Log.d(TAG, imageFile.getAbsolutePath());
        Uri imageUri = FileProvider.getUriForFile(fragment.getContext(), fragment.getContext().getString(R.string.x_file_provider), imageFile);
        List<Intent> cameraIntents = new ArrayList<Intent>();
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        PackageManager packageManager = fragment.getActivity().getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            fragment.getContext().grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            cameraIntents.add(intent);
        }
        // 拍照从相册选取合并
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        Intent chooserIntent = Intent.createChooser(galleryIntent, fragment.getContext().getString(R.string.select_source));
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS,
                cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        fragment.startActivityForResult(chooserIntent, requestCode);
        Map<String, String> map = new HashMap<String, String>(2);
        map.put("imageUri", String.valueOf(imageUri));
        map.put("randomPicName", randomName);
        return map;
    }
}
