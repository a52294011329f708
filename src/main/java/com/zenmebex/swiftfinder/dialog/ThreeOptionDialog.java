/*
 * Shows a dialog with three tappable rows. Each row dismisses the dialog and then calls the
 * matching method of an optional OptionListener, passing the dialog. The layout is inflated and
 * wired in onCreate, and touches outside the window do not close the dialog.
 */
package com.zenmebex.swiftfinder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenmebex.swiftfinder.R;

public class ThreeOptionDialog extends Dialog {
    private Context context;
    /**
     * May stay null. Each click handler checks it and, when it is null, only dismisses.
     */
    private OptionListener listener;

    public ThreeOptionDialog(Context context) {
        super(context, R.style.mis_dialog_style);
        this.context = context;
    }

    public void setListener(OptionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_three_option, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        // The three rows are wired the same way and differ only in view id and listener method.
        RelativeLayout firstOption = (RelativeLayout) view.findViewById(R.id.dialog_first_option);
        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissal comes before the callback, so anything the listener opens appears
                // after this dialog is closed.
                dismiss();
                if (listener != null) {
                    listener.onFirstOption(ThreeOptionDialog.this);
                }
            }
        });
        RelativeLayout secondOption = (RelativeLayout) view.findViewById(R.id.dialog_second_option);
        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSecondOption(ThreeOptionDialog.this);
                }
            }
        });
        RelativeLayout thirdOption = (RelativeLayout) view.findViewById(R.id.dialog_third_option);
        thirdOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onThirdOption(ThreeOptionDialog.this);
                }
            }
        });
    }

    /**
     * One method per row, each given the dismissed dialog.
     */
    public interface OptionListener {
        void onFirstOption(Dialog dialog);

        void onSecondOption(Dialog dialog);

        void onThirdOption(Dialog dialog);
    }
}
