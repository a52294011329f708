package com.zenmebex.swiftfinder.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.zenmebex.swiftfinder.R;

/**
 * Says that a feature is not there yet. type names the feature: 0 longer location history, 1
 * drive history.
 */
public class ComingSoonDialog extends DialogFragment {
    private static final String TYPE = "type";

    public static ComingSoonDialog newInstance(int type) {
        ComingSoonDialog dialog = new ComingSoonDialog();
        Bundle args = new Bundle();
        args.putInt(TYPE, type);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        int type = requireArguments().getInt(TYPE);
        return new AlertDialog.Builder(requireContext())
                .setTitle(R.string.coming_soon)
                .setMessage(type == 0 ? R.string.coming_soon_location_history : R.string.coming_soon_drive_history)
                .setPositiveButton(R.string.got_it, null)
                .create();
    }
}
