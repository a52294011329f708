/*
 * Static helpers that work the soft keyboard through the system InputMethodManager: hide it for an
 * activity's focused view or for a list of views, show it for an EditText, and guess from the
 * visible window height whether it is open.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.util.List;

public class KeyboardUtil {
    public static void hideKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Only a focused view gives a window token, so with nothing focused this does nothing;
        // HIDE_NOT_ALWAYS leaves open a keyboard that was shown with SHOW_FORCED.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideKeyboardForViews(Context context, List<View> views) {
        if (views != null) {
            InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            for (View view : views) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * True when the soft keyboard takes part of the window: the visible frame of the root view is
     * shorter than the screen by more than a quarter.
     */
    public static boolean isKeyboardShown(View rootView) {
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        int screenHeight = rootView.getRootView().getHeight();
        // With a 2000 px root view, a frame bottom at 1400 leaves 600 > 500 and reports shown; a
        // bottom at 1900 leaves 100 and reports hidden.
        return screenHeight - frame.bottom > screenHeight / 4;
    }

    public static void showKeyboard(EditText editText, Context context) {
        if (editText != null && context != null) {
            // Both focus flags are set first because requestFocus has no effect on a view that
            // cannot take focus, and showSoftInput needs the field to hold focus.
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, 0);
        }
    }
}
