/*
 * Shows an OK/Cancel alert on an activity and reports the pressed button through
 * DialogClickListener. Nothing is shown when the activity is null or finishing.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.zenmebex.swiftfinder.R;

public class DialogHelper {

    /**
     * A finishing activity is rejected, so no dialog is attached to a window that is going away.
     */
    private static boolean isActivityValid(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        return true;
    }

    /**
     * Returns without showing anything, and without calling the listener, when the activity is not
     * valid.
     */
    public static void showConfirmDialog(Activity activity, int titleId, int messageId,
                    final DialogClickListener listener) {

        if (!isActivityValid(activity)) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setTitle(titleId)
                        .setMessage(messageId)
                        .setPositiveButton(R.string.alert_dialog_ok, (dialogInterface, which) -> {
                            listener.onPositiveButtonClick();
                        })
                        .setNegativeButton(R.string.cancel, (dialogInterface, which) -> {
                            listener.onNegativeButtonClick();
                        })
                        .show();

        // The buttons exist only after show() has created the dialog, so the tinting has to come
        // after it; both buttons get the primary color.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                        .setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                        .setTextColor(ContextCompat.getColor(activity, R.color.colorPrimary));
    }

    /**
     * 双按钮对话框事件处理接口
     */
    public interface DialogClickListener {//NOSONAR
        /**
         * 点击否定按钮触发
         */
        void onNegativeButtonClick();

        /**
         * 点击肯定按钮触发
         */
        void onPositiveButtonClick();
    }
}
