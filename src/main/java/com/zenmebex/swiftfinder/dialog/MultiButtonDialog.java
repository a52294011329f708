/*
 * Builds a bottom-anchored dialog around a view the caller supplies, and reports clicks on chosen
 * child views by their id. A Builder collects the view, listener, button ids and size. build
 * passes the Builder to the constructor, which copies those values and attaches the click handlers
 * at once, before the dialog is shown. onCreate then sets the view as content with the stored size
 * and places the window at the bottom.
 */
package com.zenmebex.swiftfinder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenmebex.swiftfinder.R;

import java.util.ArrayList;
import java.util.List;

public class MultiButtonDialog extends Dialog {

    private Activity activity;

    private View contentView;

    private List<Integer> buttonIds = new ArrayList<>();

    private ButtonIndexListener listener;

    private int width = ViewGroup.LayoutParams.MATCH_PARENT;

    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

    public MultiButtonDialog(Activity activity, Builder builder) {
        super(activity, R.style.MyDialogStyle);
        this.activity = activity;
        this.contentView = builder.view;
        this.listener = builder.listener;
        // Takes the builder's list itself, not a copy.
        this.buttonIds = builder.buttonIds;
        this.width = builder.width;
        this.height = builder.height;
        bindButtons();
        setCanceledOnTouchOutside(true);
    }

    /**
     * Looks up each registered id inside contentView and routes its clicks to onButtonClick. With
     * no view set, nothing is bound. Every id must exist in the view, because the lookup result is
     * used without a check.
     */
    private void bindButtons() {
        for (final int buttonId : buttonIds) {
            if (contentView != null) {
                View view = contentView.findViewById(buttonId);
                view.setOnClickListener(l -> onButtonClick(buttonId, l));
            }
        }
    }

    private void onButtonClick(int id, View view) {
        if (listener != null) {
            // Passes the clicked view's resource id, as given to addButton, to the listener.
            listener.onButtonClick(id);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView,
                new ViewGroup.LayoutParams(width, height));

        Window window = getWindow();
        window.setWindowAnimations(R.style.MyDialogAnimation);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // A vertical offset of the full display height places the window at the bottom edge.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = width;
        lp.height = height;
        window.setAttributes(lp);
    }

    public interface ButtonIndexListener {
        void onButtonClick(int buttonId);
    }

    public static class Builder {

        private Activity activity;

        private View view;

        private List<Integer> buttonIds = new ArrayList<>();

        private ButtonIndexListener listener;

        private int width = ViewGroup.LayoutParams.MATCH_PARENT;

        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public MultiButtonDialog build() {
            return new MultiButtonDialog(activity, this);
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setListener(ButtonIndexListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores an id that was already added, so each view gets a single click handler.
         */
        public Builder addButton(int button) {
            if (!buttonIds.contains(button)) {
                buttonIds.add(button);
            }
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }
    }
}
