/*
 * Turns photo input into display-sized bitmaps that respect the EXIF orientation.
 * readExifOrientation reads the orientation tag from a content Uri, and decodeRotatedStream or
 * rotateBitmap then apply it. Decoding goes through decodeSampledStream, which buffers the whole
 * stream via readAllBytes so it can be decoded twice, first for bounds and then for pixels, with a
 * sample size from calculateInSampleSize.
 */
package com.zenmebex.swiftfinder.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {

    /**
     * Throwing here blocks instantiation even through reflection; all members are static.
     */
    private ImageUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }
    /**
     * Only the three rotate orientations change the bitmap; every other value returns the same
     * instance unscaled. Rotated results are scaled to half first and then rotated, so a 1000x800
     * bitmap at ROTATE_90 comes back 400x500.
     */
    public static  Bitmap rotateBitmap(Bitmap bitmap, int orientation) {

        int rotationDegrees;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationDegrees = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationDegrees = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationDegrees = 270;
                break;
            default:
                return bitmap;
        }
        int w=bitmap.getWidth();
        int h=bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW =0.5f;
        float scaleH =0.5f;
        matrix.setScale(scaleW, scaleH);
        matrix.postRotate(rotationDegrees);
        return Bitmap.createBitmap(bitmap,0,0,w,h, matrix, true);
    }

    /**
    * Decodes a stream of a photo, halves and rotates it by its orientation.
    *
    * @param inputStream of the photo (cannot be reused after that)
    * @param orientation value
    * @return decoded {@link Bitmap}
    */

      public static Bitmap decodeRotatedStream(InputStream inputStream, int orientation) {
            int rotationDegrees = 0;
            switch (orientation) {
                  case ExifInterface.ORIENTATION_ROTATE_90: rotationDegrees = 90; break;
                  case ExifInterface.ORIENTATION_ROTATE_180: rotationDegrees = 180; break;
                  case ExifInterface.ORIENTATION_ROTATE_270: rotationDegrees = 270; break;
                  // Any other value, including ORIENTATION_NORMAL, leaves the sampled bitmap
                  // unrotated and unhalved.
                  default: rotationDegrees=0;// do not rotate
            }

            Bitmap finalBitmap;
            if (rotationDegrees > 0) {
                  Matrix matrix = new Matrix();
                  float scaleW =0.5f;
                  float scaleH =0.5f;
                  matrix.setScale(scaleW, scaleH);
                  matrix.postRotate(rotationDegrees);
                  // Sampling to about 480x700 happens before the matrix, so the halving applies to
                  // the already reduced bitmap.
                  finalBitmap=decodeSampledStream(inputStream,480,700);
                  if (finalBitmap == null) {
                        return null;
                  }
                  return  Bitmap.createBitmap(finalBitmap, 0, 0, finalBitmap.getWidth(), finalBitmap.getHeight(),
                          matrix, true);
            }
            else{
                  return decodeSampledStream(inputStream,480,700);
            }
      }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // Images within the requested size keep a sample size of 1. Otherwise the smaller of the
        // two rounded ratios is taken, e.g. 2000x3000 against 480x700 gives round(4.17)=4 and
        // round(4.29)=4, so 4.
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / (float) reqHeight);
            final  int halfWidth = Math.round((float) width / (float) reqWidth);

            // Choose the smallest ratio as inSampleSize value
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    private static Bitmap decodeSampledStream(InputStream inputStream, int reqWidth, int reqHeight){
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        byte[] bytes=new byte[0];

        // The stream is read fully into memory because it cannot be rewound for the second decode;
        // if reading throws, the array stays empty.
        try{
            bytes= readAllBytes(inputStream);
        }
        catch(IOException ioe){
            ioe.printStackTrace();
        }

        BitmapFactory.decodeByteArray(bytes,0,bytes.length, options);

        // The bounds pass filled outWidth and outHeight without allocating pixels; the sample size
        // is computed from them before the real decode.
        options.inSampleSize=calculateInSampleSize(options,reqWidth,reqHeight);
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeByteArray(bytes,0,bytes.length, options);
    }

    private static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int read;
        try {
            // Read errors are only printed, so a partial array may be returned; the finally block
            // closes the caller's stream in every case, and only an exception from close
            // propagates.
            while ((read = inputStream.read(b)) != -1) {
                os.write(b, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null)
                inputStream.close();
            os.close();
        }
        return os.toByteArray();
    }

    public static int readExifOrientation(Uri uri, Context mContext){
        int rotation=0;
        InputStream photoStream=null;
        ExifInterface ei = null;
        if(uri!=null){
            try {
                photoStream= mContext.getContentResolver().openInputStream(uri);
                if(photoStream!=null)
                    ei = new ExifInterface(photoStream);
                // A missing orientation tag yields ORIENTATION_NORMAL; a null Uri, a null stream
                // or an IOException falls through to 0, the undefined orientation, which the
                // rotate methods treat as no rotation.
                if(ei!=null) {
                    int orientation=ei.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    return orientation;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }finally {
                // Runs also after the early return above, so the stream is closed on every path.
                if(photoStream!=null) {
                    try {
                        photoStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return rotation;
    }

}
