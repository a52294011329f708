/*
 * Shows a confirmation dialog with a message, one button and an optional detail line, each given
 * as a string resource id. The caller picks one of two constructors, may set an ActionListener,
 * then shows the dialog. onCreate inflates the layout and fills in the texts. Pressing the button
 * dismisses the dialog and then reports the confirmation, passing the dialog itself.
 */
package com.zenmebex.swiftfinder.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenmebex.swiftfinder.R;

public class ActionDialog extends Dialog {
    private Context context;
    private int message;
    private int buttonText;
    /**
     * String resource id for the detail line. The three-argument constructor leaves it 0, and a 0
     * hides that line.
     */
    private int detailText;
    private ActionListener listener;

    public ActionDialog(Context context, int message, int buttonText) {
        super(context, R.style.mis_dialog_style);
        this.context = context;
        this.message = message;
        this.buttonText = buttonText;
    }

    public ActionDialog(Context context, int detailText, int message, int buttonText) {
        super(context, R.style.mis_dialog_style);
        this.context = context;
        this.message = message;
        this.buttonText = buttonText;
        this.detailText = detailText;
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_confirm, null);
        setContentView(view);
        // Touches outside the window leave the dialog open.
        setCanceledOnTouchOutside(false);
        Button button = (Button) view.findViewById(R.id.btn_confirm);
        button.setText(buttonText);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling the listener, so the listener always receives a dialog
                // that is already dismissed.
                dismiss();
                if (listener != null) {
                    listener.onConfirm(ActionDialog.this);
                }
            }
        });
        TextView messageView = (TextView) view.findViewById(R.id.tv_message);
        messageView.setText(message);
        TextView detailTextView = (TextView) view.findViewById(R.id.tv_detail);
        if (detailText == 0) {
            detailTextView.setVisibility(View.GONE);
            return;
        }
        detailTextView.setText(detailText);
    }

    public interface ActionListener {
        void onConfirm(Dialog dialog);
    }
}
