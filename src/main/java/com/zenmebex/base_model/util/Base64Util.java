/*
 * Turns images into Base64 text. A file found from a URI string, a File or a Drawable is decoded
 * at reduced size when needed, drawn onto a white RGB_565 copy, JPEG-compressed toward about 100
 * KB and encoded with Base64.DEFAULT. bitmapToBase642 and fileToBase64 instead encode the raw file
 * bytes. Failures give an empty string, except in fileToBase64, which returns null.
 */
package com.zenmebex.base_model.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.Base64;

import com.zenmebex.base_model.DataModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class Base64Util {
  /**
   * The file is read twice. The first pass reads only the bounds to pick a power-of-two sample
   * size, and the second decodes the scaled pixels. Each pass opens a fresh stream because the
   * first one has been consumed.
   */
  public static String bitmapToBase64(String uri) {
    File file = ImageFileHandler.getImageFile(DataModel.getInstance().getContext(), uri);
    if (file == null) {
      return "";
    }
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      try (FileInputStream in = new FileInputStream(file)) {
        BitmapFactory.decodeStream(in, null, options);//此时返回bm为空
      }
      options.inSampleSize = calculateInSample(options, 720, 1280);

      //重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
      options.inJustDecodeBounds = false;
      Bitmap bm;
      try (FileInputStream in = new FileInputStream(file)) {
        bm = BitmapFactory.decodeStream(in, null, options);
      }
      if (bm == null) {
        return "";
      }
      return Base64.encodeToString(compressImage(bm), Base64.DEFAULT);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Encodes the file bytes as stored, with no resizing or recompression, so the text can be far
   * larger than what bitmapToBase64 returns.
   */
  public static String bitmapToBase642(String uri) {
    File file = ImageFileHandler.getImageFile(DataModel.getInstance().getContext(), uri);
    return file != null ? fileToBase64(file) : "";
  }

  /**
   * Doubles the sample size while both half-dimensions, divided by it, still reach the target.
   * Example: 4000x3000 against 720x1280 gives halves of 2000 and 1500. At 1 both pass, so the size
   * becomes 2. At 2, 750 is below 1280, so 2 is returned. An image within both limits keeps 1, and
   * so does an 800x600 image, because 400 < 720.
   */
  private static int calculateInSample(BitmapFactory.Options options, int reqWidth,
                                       int reqHeight) {
    int width = options.outWidth;
    int height = options.outHeight;
    int inSampleSize = 1;
    if (width > reqWidth || height > reqHeight) {
      int widthRadio = width / 2;
      int heightRadio = height / 2;
      while (widthRadio / inSampleSize >= reqWidth && heightRadio / inSampleSize >= reqHeight) {
        inSampleSize *= 2;
      }
    }
    return inSampleSize;
  }

  /**
   * Filling the canvas with white before drawing the image makes transparent areas come out white
   * in the JPEG.
   */
  private static byte[] compressImage(Bitmap image) throws IOException {
    Bitmap bm = image.copy(Bitmap.Config.RGB_565, true);
    Canvas canvas = new Canvas(bm);
    canvas.drawColor(Color.WHITE);
    canvas.drawBitmap(image, 0, 0, null);
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    bm.compress(Bitmap.CompressFormat.JPEG, 100, baos);//质量压缩方法，这里100表示不压缩
    int i = 100;
    // Integer division lets up to 102399 bytes pass. After the first try, the loop compresses at
    // quality 100, then 90 and so on down to 20, and stops once i reaches 10. A large image can
    // still end above the limit.
    while ((baos.toByteArray().length / 1024) > 100) {  //循环判断如果压缩后图片仍然大于100kb,继续压缩
      baos.reset();//重置baos即清空baos
      bm.compress(Bitmap.CompressFormat.JPEG, i, baos);
      i -= 10;
      if (i <= 10) {
        break;
      }
    }
    byte[] bytes = baos.toByteArray();
    baos.close();
    return bytes;
  }

  public static Bitmap drawableToBitmap(Drawable drawable) {
    int width = drawable.getIntrinsicWidth();   // 取 drawable 的长宽
    int height = drawable.getIntrinsicHeight();

    // Needs a positive intrinsic width and height, because createBitmap rejects sizes that are not
    // positive. A drawable that is not opaque gets ARGB_8888 so that its alpha is kept.
    Bitmap bitmap = Bitmap.createBitmap(width, height,
        drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
            : Bitmap.Config.RGB_565);         // 取 drawable 的颜色格式
    Canvas canvas = new Canvas(bitmap);     // 建立对应 bitmap 的画布
    drawable.setBounds(0, 0, width, height);
    drawable.draw(canvas);      // 把 drawable 内容画到画布中
    return bitmap;
  }

  /**
   * Reads the whole file in one call into a buffer sized by available(). Any exception is printed,
   * and null is returned.
   */
  public static String fileToBase64(File file) {
    String base64 = null;
    InputStream in = null;
    try {
      in = new FileInputStream(file);
      byte[] bytes = new byte[in.available()];
      in.read(bytes);
      base64 = Base64.encodeToString(bytes, Base64.DEFAULT);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (IOException e) {
          e.printStackTrace();
        }
      }
    }
    return base64;
  }

  /**
   * Uses the same two-pass decode and compression as bitmapToBase64(String), but starts from a
   * File instead of a URI.
   */
  public static String imageFileToBase64(File file) {
    if (file == null) {
      return "";
    }
    try {
      BitmapFactory.Options options = new BitmapFactory.Options();
      options.inJustDecodeBounds = true;
      options.inPreferredConfig = Bitmap.Config.RGB_565;
      try (FileInputStream in = new FileInputStream(file)) {
        BitmapFactory.decodeStream(in, null, options);//此时返回bm为空
      }
      options.inSampleSize = calculateInSample(options, 720, 1280);

      //重新读入图片，读取缩放后的bitmap，注意这次要把options.inJustDecodeBounds 设为 false
      options.inJustDecodeBounds = false;
      Bitmap bm;
      try (FileInputStream in = new FileInputStream(file)) {
        bm = BitmapFactory.decodeStream(in, null, options);
      }
      if (bm == null) {
        return "";
      }
      return Base64.encodeToString(compressImage(bm), Base64.DEFAULT);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }

  /**
   * Renders the drawable at its intrinsic size, then compresses and encodes it like the file-based
   * paths.
   */
  public static String bitmapToBase64(Drawable drawable) {
    if (drawable == null) {
      return "";
    }
    Bitmap bm = drawableToBitmap(drawable);
    try {
      return Base64.encodeToString(compressImage(bm), Base64.DEFAULT);
    } catch (IOException e) {
      e.printStackTrace();
    }
    return "";
  }
}
