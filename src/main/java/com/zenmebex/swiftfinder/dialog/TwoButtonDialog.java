/*
 * Shows a dialog built from the dialog_two_button layout. Each button dismisses it and then calls
 * its method on the TwoButtonListener, if one was set, passing the dialog. Touches outside the
 * window do not close it.
 */
package com.zenmebex.swiftfinder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zenmebex.swiftfinder.R;

public class TwoButtonDialog extends Dialog {
    private Context context;
    private TwoButtonListener listener;

    public TwoButtonDialog(Context context) {
        super(context, R.style.mis_dialog_style);
        this.context = context;
    }

    /**
     * Can be called before or after the dialog is shown, because the handlers read the field at
     * click time.
     */
    public void setListener(TwoButtonListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_two_button, null);
        setContentView(view);
        setCanceledOnTouchOutside(false);
        Button firstOption = (Button) view.findViewById(R.id.btn_first_option);
        firstOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, so the listener always receives a dialog that is already
                // closed.
                dismiss();
                if (listener != null) {
                    listener.onFirstOption(TwoButtonDialog.this);
                }
            }
        });
        Button secondOption = (Button) view.findViewById(R.id.btn_second_option);
        secondOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onSecondOption(TwoButtonDialog.this);
                }
            }
        });
    }

    /**
     * onFirstOption maps to btn_first_option, and onSecondOption maps to btn_second_option.
     */
    public interface TwoButtonListener {
        void onFirstOption(Dialog dialog);

        void onSecondOption(Dialog dialog);
    }
}
