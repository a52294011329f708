/*
 * Glide bitmap transformation that center-crops an image to the requested size and then redraws it
 * with rounded corners. The corner radius is fixed in pixels at construction, and transform passes
 * the cropped bitmap to roundBitmap, which paints it through a shader onto a pooled or newly
 * created ARGB_8888 bitmap.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class BlurCircleTransformation extends BitmapTransformation {

    private float radius;

    public BlurCircleTransformation(Context context) {
        this(context, 4);
    }

    public BlurCircleTransformation(Context context, int dp) {
        // Converts dp to pixels with the system display density rather than the passed context, so
        // 4dp at density 2.0 gives an 8px radius.
        float densityDpi = Resources.getSystem().getDisplayMetrics().density;
        this.radius = (densityDpi * dp);
    }

    // Draws the bitmap with rounded corners of the configured radius.
    private Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
        if (source == null) {
            return null;
        }
        // Reusing a bitmap from Glide's pool avoids an allocation; a new one is created only when
        // the pool has none of this size and config.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP,
                BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF rect = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        // The shader clamps to the source edges, so filling the rounded rectangle paints source
        // pixels only inside the rounded outline and leaves the corner areas undrawn.
        canvas.drawRoundRect(rect, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundBitmap(pool, TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight));
    }

    public String getId() {
        // Combines the class name with the rounded radius, so a radius of 8.0 yields the class
        // name followed by 8.
        return getClass().getName() + Math.round(radius);
    }
}
