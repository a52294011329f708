/*
 * Resolves, loads, copies and deletes image files kept in the app's external Pictures directory
 * and in the assets "images" folder, and crops bitmaps. Lookups in Pictures get the directory from
 * the Context on every call and return null when external storage is unavailable, while
 * getPicturePath reports that case as an empty string that the copy methods check first. Asset
 * images are decoded straight from the asset stream, exposed as content Uris under a fixed
 * authority, or copied into Pictures through the shared copyFile loop so that the Pictures-based
 * lookups can then find them. No state is kept between calls besides the name constants.
 */
package com.zenmebex.base_model.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.annotation.Nullable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class ImageFileHandler {
    private static final String TAG = "ImageFileHandler";
    public static final String KEY_IMAGE_NAME = "keys_cell_bg2.png"; //私有资源默认key图片
    public static final String PEBBLE_WATCH_IMAGE_NAME = "pebble_watch.png"; //私有资源默认pebble手表图片
    private final static String ASSETS_IMG_DIR_NAME = "images"; //assets文件夹内存放图片文件的子目录名称
    /**
     * Share of the source height that cropImageForList keeps; the rest is split evenly above and
     * below the kept band.
     */
    private final static float IMAGE_NEW_HEIGHT_RATIO = 0.7f;

    /**
     * Decodes the named file from Pictures into a drawable tied to the context's resources;
     * returns null for an empty name, for missing storage, or when decodeFile returns null because
     * the file is absent or not a decodable image.
     */
    @Nullable
    public static Drawable getImageDrawable(Context context, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            Log.e(TAG, "getImageFile: empty filename, ignore");
            return null;
        }

        File picDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (picDir == null) {
            return null;
        }

        String filePath = picDir + "/" + fileName;

        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        if (bitmap == null) {
            return null;
        }

        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Only builds the path; the returned File may not exist, so callers must check before reading
     * it.
     */
    @Nullable
    public static File getImageFile(Context context, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            Log.e(TAG, "getImageFile: empty filename, ignore");
            return null;
        }

        File srcDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (srcDir == null) {
            return null;
        }

        String filePath = srcDir + File.separator + fileName;

        return new File(filePath);
    }

    /**
     * Opens assets/images/<fileName> and decodes it; a missing asset raises IOException, which is
     * logged and turned into null.
     */
    @Nullable
    public static Drawable getAssetImageFileDrawable(Context context, String fileName) {
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open(ASSETS_IMG_DIR_NAME + "/" + fileName);
            return Drawable.createFromStream(inputStream, null);
        } catch (IOException e) {
            Log.e(TAG, "get file from assets/images failed: " + fileName + ", try external picture folder");
            return null;
        }
    }

    /**
     * Builds the Uri text only and never checks that the asset exists, so a wrong name still
     * yields a Uri; for KEY_IMAGE_NAME the path part is images/keys_cell_bg2.png.
     */
    @Nullable
    public static Uri getAssetImageFileUri(Context context, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            Log.e(TAG, "getImageFile: empty filename, ignore");
            return null;
        }
        //ImageProvider语法：content://authority_name/relative_path
        String strUri = "content://com.zenmebex.swiftfinder/" + ASSETS_IMG_DIR_NAME + "/" + fileName;
        return Uri.parse(strUri);
    }

    /**
     * Returns a random 36-character UUID string with no file extension added.
     */
    public static String randomPicName() {
        return UUID.randomUUID().toString();
    }

    /**
     * Copies one asset into Pictures under the same name and overwrites any file already there.
     * Returns false if storage is unavailable, the asset or target cannot be opened, a read or
     * write fails, or a stream fails to close.
     */
    public static boolean copyAssetImageToExternalDir(Context context, String fileName) {
        // An empty path means external storage is unavailable, so nothing is opened.
        String dstDir = getPicturePath(context);
        if (dstDir.isEmpty()) {
            return false;
        }
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // Starts true and only the close steps in finally can turn it false; an open or copy
        // failure returns false from catch, and finally still closes whatever was opened before
        // that return completes.
        boolean ret = true;
        try {
            inputStream = assetManager.open(ASSETS_IMG_DIR_NAME + "/" + fileName);
            File outFile = new File(dstDir + File.separatorChar + fileName);
            outputStream = new FileOutputStream(outFile);
            copyFile(inputStream, outputStream);
        } catch(IOException e) {
            Log.e("tag", "Failed to copy asset file: " + fileName, e);
            return false;
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ret = false;
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    ret = false;
                }
            }
        }
        return ret;
    }

    /**
     * Same flow as the one-name version, but reads assets/images/<oldName> and writes
     * Pictures/<newName>, so one asset can be stored under another name; a failure is logged under
     * oldName.
     */
    public static boolean copyAssetImageToExternalDir(Context context, String oldName, String newName) {
        String dstDir = getPicturePath(context);
        if (dstDir.isEmpty()) {
            return false;
        }
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        OutputStream outputStream = null;
        boolean ret = true;
        try {
            inputStream = assetManager.open(ASSETS_IMG_DIR_NAME + "/" + oldName);
            File outFile = new File(dstDir + File.separatorChar + newName);
            outputStream = new FileOutputStream(outFile);
            copyFile(inputStream, outputStream);
        } catch(IOException e) {
            Log.e("tag", "Failed to copy asset file: " + oldName, e);
            return false;
        }
        finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    ret = false;
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    ret = false;
                }
            }
        }
        return ret;
    }

    /**
     * Copies every entry under assets/images and stops at the first file that cannot be opened,
     * created or copied. Files copied before that point stay in Pictures.
     */
    public static boolean copyAssetImagesToExternalDir(Context context) {
        String dstDir = getPicturePath(context);
        if (dstDir.isEmpty()) {
            return false;
        }
        AssetManager assetManager = context.getAssets();
        String[] files = null;
        try {
            // Entry names come back relative to assets/images, and the loop joins each one to both
            // the asset path and the target path.
            files = assetManager.list(ASSETS_IMG_DIR_NAME);
        } catch (IOException e) {
            return false;
        }
        InputStream inputStream = null;
        OutputStream outputStream = null;
        // A close failure only sets ret to false and the loop goes on, so the method can return
        // false even after every file was copied.
        boolean ret = true;
        for(String fileName: files) {
            try {
                inputStream = assetManager.open(ASSETS_IMG_DIR_NAME + "/" + fileName);
                File outFile = new File(dstDir + File.separatorChar + fileName);
                outputStream = new FileOutputStream(outFile);
                copyFile(inputStream, outputStream);
            } catch(IOException e) {
                Log.e("tag", "Failed to copy asset file: " + fileName, e);
                return false;
            }
            finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        ret = false;
                    }
                }
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                        ret = false;
                    }
                }
             }
        }
        return ret;
    }


    /**
     * Copies in 2048-byte chunks and closes neither stream, which stay with the caller. A read or
     * write error goes to the caller, so a cut-short copy is not reported as done.
     */
    private static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[2048];
        int read;
        // read returns -1 only at end of stream; a zero-byte read writes nothing and loops again.
        while ((read = in.read(buffer)) >= 0) {
            out.write(buffer, 0, read);
        }
    }

    /**
     * Unlike copyAssetImagesToExternalDir, each failure is only printed and the loop moves on to
     * the next file, with no result returned to the caller.
     */
    public static void copyImageAssets(Context context) {
        AssetManager assetManager = context.getAssets();
        // Empty default so a failed listing leaves the loop with nothing to copy instead of
        // iterating a null array.
        String[] files = new String[0];

        try {
            files = assetManager.list(ASSETS_IMG_DIR_NAME);
        } catch (IOException e) {
            e.printStackTrace();
        }

        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalDir != null) {
            String targetPathPrefix = externalDir.getAbsolutePath();

            for (String filename : files) {
                InputStream in = null;
                FileOutputStream out = null;
                try {
                    in = assetManager.open(ASSETS_IMG_DIR_NAME + "/" + filename);
                    String targetPath = targetPathPrefix + "/" + filename;
                    out = new FileOutputStream(targetPath);
                    copyFile(in, out);
                    out.flush();
                    in.close();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Keeps the full width and the middle 70% of the rows. Example: a 400x1000 bitmap gives
     * newHeight 700 and yTop 150, so rows 150 to 849 are kept. The int cast rounds down, so a
     * height of 1 gives newHeight 0, which createBitmap rejects; the source needs a height of at
     * least 2.
     */
    public static Bitmap cropImageForList(Bitmap src) {
        int width = src.getWidth();
        int height = src.getHeight();

        int newHeight = (int) (height * IMAGE_NEW_HEIGHT_RATIO);
        int yTop = (height - newHeight) / 2;
        int y = yTop;
        int newWidth = width;
        int x = 0;

        return Bitmap.createBitmap(src, x, y, newWidth, newHeight);
    }

    public static Point getDisplaySize(DisplayMetrics displayMetrics) {
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        return new Point(width, height);
    }

    /**
     * Returns the absolute Pictures path, or an empty string when external storage is unavailable;
     * the copy methods test isEmpty on this result before touching any file.
     */
    public static String getPicturePath(Context context) {
        File externalDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (externalDir == null) {
            return "";
        }
        String targetPathPrefix = externalDir.getAbsolutePath();
        return targetPathPrefix;
    }

    /**
     * Content Uri for the default key image served from assets, built the same way as in
     * getAssetImageFileUri.
     */
    public static Uri getKeyImageUri(Context context) {
        return getAssetImageFileUri(context, KEY_IMAGE_NAME);
    }

    public static Uri getPebbleWatchImageUri(Context context) {
        return getAssetImageFileUri(context, PEBBLE_WATCH_IMAGE_NAME);
    }

    /**
     * Deletes Pictures/<fileName> if present; missing storage or a missing file does nothing, and
     * the outcome is only logged, not returned.
     */
    public static void delImageFile(Context context, String fileName) {
        File srcDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (srcDir == null) {
            return;
        }

        String filePath = srcDir + File.separator + fileName;
        File file = new File(filePath);
        if (file.exists()) {
            if (file.delete()) {
                Log.d(TAG, "delete file: " + fileName);
            } else {
                Log.d(TAG, "failed to delete file: " + fileName);
            }
        }
    }
}
