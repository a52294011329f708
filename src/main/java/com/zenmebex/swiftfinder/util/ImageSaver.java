package com.zenmebex.swiftfinder.util;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes a bitmap to a new file, under a random name, in the app's pictures folder.
 */
public class ImageSaver {

    /**
     * Returns the file's path. A failed write is only logged, and the path is still returned.
     * With recycle true the bitmap is recycled after the write.
     */
    public static String saveBitmap(Context context, Bitmap bitmap, Bitmap.CompressFormat format,
                                    int quality, boolean recycle) {
        String extension = format == Bitmap.CompressFormat.PNG ? ".png" : ".jpg";
        File file = new File(ImageFileHandler2.getPicturesDir(context),
                ImageFileHandler2.randomName() + extension);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(format, quality, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
        return file.getAbsolutePath();
    }
}
