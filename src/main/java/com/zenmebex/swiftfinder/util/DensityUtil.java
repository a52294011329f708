package com.zenmebex.swiftfinder.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * dp to pixels with the screen's density: dpToPx in whole pixels for sizes and margins, dp2px
 * unrounded for drawing and offsets.
 */
public class DensityUtil {

    public static int dpToPx(Context context, float dp) {
        return (int) (dp2px(context, dp) + 0.5f);
    }

    public static float dp2px(Context context, float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
