/*
 * Moves images between the APK's assets/images folder, the app's external Pictures directory and
 * views. The copy methods open an asset or file, stream it through copyStream into Pictures, and
 * report failure by returning false or only by logging. The load methods read from Pictures or
 * assets back into a File or Drawable. getImageUri builds content URIs whose path matches the
 * assets layout. Most methods that touch Pictures return early when getExternalFilesDir gives
 * null, which happens when shared storage is unavailable.
 */
package com.zenmebex.swiftfinder.util;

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
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class ImageFileHandler2 {
    /**
     * Subfolder of assets that holds the bundled images; each asset lookup here puts it in front
     * of the file name.
     */
    private final static String IMAGES_DIR = "images";
    /**
     * Fraction of the bitmap height that cropCenter keeps.
     */
    private static final float CROP_RATIO = 0.7f;
    public static final String KEYS_CELL_BG_IMAGE = "keys_cell_bg2.png";
    public static final String PEBBLE_WATCH_IMAGE = "pebble_watch.png";
    private static final String TAG = "ImageFileHandler";
    /**
     * Names that begin with either prefix are URLs, and only their last path segment is used as a
     * file name.
     */
    private static final String HTTP_PREFIX = "http://";
    private static final String HTTPS_PREFIX = "https://";

    /**
     * Copies assets/images/<fileName> into Pictures under the same name. Returns false when
     * storage is unavailable, the asset cannot be opened, a read or write fails, or a close fails.
     */
    public static boolean copyAssetImage(Context context, String fileName) {
        // An empty string from getPicturesDir means external storage is unavailable.
        String path = getPicturesDir(context);
        if (path.isEmpty())
            return false;

        AssetManager am = context.getAssets();
        // Declared outside the try so that finally can close whichever stream was actually opened.
        InputStream is = null;
        OutputStream os = null;
        try {
            is = am.open(IMAGES_DIR + "/" + fileName);
            File outfile = new File(path + File.separatorChar + fileName);
            os = new FileOutputStream(outfile);
            copyStream(is, os);
        } catch (IOException ioex) {
            Log.e("tag", "Failed to copy asset file: " + fileName, ioex);
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                    return false;
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                    return false;
                }
            }
        }
        return true;
    }

    public static boolean copyAssetImageAs(Context context, String fileName, String as) {
        if (fileName.startsWith(HTTP_PREFIX) || fileName.startsWith(HTTPS_PREFIX)) {
            fileName = fileName.substring(fileName.lastIndexOf('/') + 1);
        }

        String path = getPicturesDir(context);
        if (path.isEmpty())
            return false;

        AssetManager am = context.getAssets();
        InputStream is = null;
        OutputStream os = null;
        try {
            is = am.open(IMAGES_DIR + "/" + fileName);
            File outfile = new File(path + File.separatorChar + as);
            os = new FileOutputStream(outfile);
            copyStream(is, os);
        } catch (IOException ioex) {
            Log.e("tag", "Failed to copy asset file: " + fileName, ioex);
            return false;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                    return false;
                }
            }
            if (os != null) {
                try {
                    os.close();
                } catch (IOException ignored) {
                    return false;
                }
            }
        }
        return true;
    }

    private static void copyStream(InputStream is, OutputStream os) throws IOException {
        // Copies in 2048-byte chunks until read returns -1. Errors go to the caller, and the
        // streams are left for the caller to close.
        byte[] buffer = new byte[2048];
        while (true) {
            int len = is.read(buffer);
            if (len < 0)
                break;
            os.write(buffer, 0, len);
        }
    }

    /**
     * Copies any readable file into Pictures under name. A missing source does nothing, and any
     * failure is only printed, so the caller cannot tell whether the copy happened. Both streams
     * are closed by try-with-resources.
     */
    public static void copyFileToPictures(Context context, String sourcePath, String name) {
        File img = new File(sourcePath);
        if (img.exists()) {
            try (InputStream is = new FileInputStream(img);
                 FileOutputStream fos = new FileOutputStream(new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + File.separator + name))) {
                copyStream(is, fos);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Copies every file listed under assets/images into Pictures, keeping each name. A failure on
     * one file is printed and the loop goes on with the next.
     */
    public static void exportAssetImages(Context context) {
        AssetManager am = context.getAssets();
        // Starts as an empty array, so the loop does nothing when listing throws.
        String[] files = new String[0];
        try {
            files = am.list(IMAGES_DIR);
        } catch (IOException e) {
            e.printStackTrace();
        }
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return;
        }
        String path = dir.getAbsolutePath();
        for (String fileName : files) {
            try (InputStream is = am.open(IMAGES_DIR + "/" + fileName);
                 FileOutputStream fos = new FileOutputStream(path + "/" + fileName)) {
                copyStream(is, fos);
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Unlike exportAssetImages, this returns false at the first file that cannot be opened,
     * created or copied. A failed close only clears ok, and the loop continues.
     */
    public static boolean copyAllAssetImages(Context context) {
        String path = getPicturesDir(context);
        if (path.isEmpty())
            return false;

        AssetManager am = context.getAssets();

        String[] files;
        try {
            files = am.list(IMAGES_DIR);
        } catch (IOException ignored) {
            return false;
        }

        InputStream is = null;
        OutputStream os = null;
        // Stays true unless closing a stream fails.
        boolean ok = true;
        for (String f : files) {
            try {
                is = am.open(IMAGES_DIR + "/" + f);
                File outfile = new File(path + File.separatorChar + f);
                os = new FileOutputStream(outfile);
                copyStream(is, os);
            } catch (IOException ioex) {
                Log.e("tag", "Failed to copy asset file: " + f, ioex);
                return false;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException ignored) {
                        ok = false;
                    }
                }
                if (os != null) {
                    try {
                        os.close();
                    } catch (IOException ignored) {
                        ok = false;
                    }
                }
            }
        }
        return ok;
    }

    public static String getPicturesDir(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            return "";
        }
        return dir.getAbsolutePath();
    }

    public static String randomName() {
        return UUID.randomUUID().toString();
    }


    /**
     * Keeps the full width and the middle 70% of the height, with equal bands cut from the top and
     * bottom. For example, a bitmap 1000 pixels high gives newHeight 700 and y 150, so rows 150 to
     * 849 remain.
     */
    public static Bitmap cropCenter(Bitmap src) {
        int height = src.getHeight();
        int newHeight = (int) (height * CROP_RATIO);
        int y = (height - newHeight) / 2;
        return Bitmap.createBitmap(src, 0, y, src.getWidth(),
                newHeight);
    }

    /**
     * Takes the size straight from the given metrics, so it describes whatever display those
     * metrics came from.
     */
    public static Point getScreenSize(DisplayMetrics dm) {
        int w = dm.widthPixels;
        int h = dm.heightPixels;
        return new Point(w, h);
    }

    /**
     * Returns the path in Pictures for fileName without checking that the file exists. Returns
     * null for a null or empty name, or when Pictures is unavailable.
     */
    @Nullable
    public static File getImageFile(Context context, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            Log.e(TAG, "getImageFile: empty filename, ignore");
            return null;
        }
        File imgDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (imgDir == null) {
            return null;
        }

        String path = imgDir + File.separator + fileName;
        return new File(path);
    }

    /**
     * Decodes the whole file at full size. A missing or undecodable file makes decodeFile return
     * null, and that null is returned.
     */
    @Nullable
    public static Drawable loadImageDrawable(Context context, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            Log.e(TAG, "getImageFile: empty filename, ignore");
            return null;
        }
        File imgDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (imgDir == null) {
            return null;
        }

        String path = imgDir + "/" + fileName;
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        return new BitmapDrawable(context.getResources(), bitmap);
    }

    /**
     * Reads assets/images/fileName. An IOException from opening or reading is logged and gives
     * null. The stream is closed by try-with-resources after createFromStream has read it.
     */
    @Nullable
    public static Drawable loadAssetDrawable(Context context, String fileName) {
        AssetManager am = context.getAssets();
        try (InputStream is = am.open(IMAGES_DIR + "/" + fileName)) {
            return Drawable.createFromStream(is, null);
        } catch (IOException eat) {
            Log.e(TAG, "get file from assets/" + IMAGES_DIR + " failed: " + fileName + ", try external picture folder");
            return null;
        }
    }

    /**
     * Names containing the substring sf or tr are left alone. Otherwise the file is removed from
     * Pictures if it exists, and the result is only logged.
     */
    public static void deleteImageFile(Context context, String fileName) {
        if (fileName.contains("sf") || fileName.contains("tr")) {
            return;
        }
        File imgDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (imgDir == null) {
            return;
        }
        File rmFile = new File(imgDir + File.separator + fileName);
        if (!rmFile.exists()) {
            return;
        }
        if (rmFile.delete()) {
            Log.d(TAG, "delete file: " + fileName);
        } else {
            Log.d(TAG, "failed to delete file: " + fileName);
        }
    }

    /**
     * Builds the URI without touching storage. Its path /images/<fileName> becomes
     * images/<fileName> after AssetsProvider's getAssetPath strips the leading slash, which is the
     * same relative path the copy methods open in assets.
     */
    @Nullable
    public static Uri getImageUri(Context context, String fileName) {
        if (fileName == null || fileName.length() == 0) {
            Log.e(TAG, "getImageFile: empty filename, ignore");
            return null;
        }
        return Uri.parse("content://com.zenmebex.swiftfinder/images/" + fileName);
    }

    /**
     * Fixed-name shortcut to getImageUri for KEYS_CELL_BG_IMAGE.
     */
    public static Uri getKeysCellBgUri(Context context) {
        return getImageUri(context, KEYS_CELL_BG_IMAGE);
    }

    /**
     * Fixed-name shortcut to getImageUri for PEBBLE_WATCH_IMAGE.
     */
    public static Uri getPebbleWatchUri(Context context) {
        return getImageUri(context, PEBBLE_WATCH_IMAGE);
    }
}
