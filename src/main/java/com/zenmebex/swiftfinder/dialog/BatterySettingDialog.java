package com.zenmebex.swiftfinder.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.tutorials.BatterySettingActivity;

/**
 * Tells the user that the phone's battery saving may stop the app in the background, and offers
 * the brand's battery setting guide (a BatterySettingActivity brand constant).
 */
public class BatterySettingDialog extends DialogFragment {
    private static final String PHONE_BRAND = "phone_brand";

    public static BatterySettingDialog newInstance(String brand) {
        BatterySettingDialog dialog = new BatterySettingDialog();
        Bundle args = new Bundle();
        args.putString(PHONE_BRAND, brand);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        String brand = requireArguments().getString(PHONE_BRAND);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.battery_setting_title)
                .setMessage(R.string.battery_setting_message)
                .setPositiveButton(R.string.battery_setting_open,
                        (dialog, which) -> BatterySettingActivity.open(requireContext(), brand))
                .setNegativeButton(R.string.label_app_later, null)
                .create();
    }
}
