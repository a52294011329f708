/*
 * Shows a one-line text entry dialog, based on the framework android.app.DialogFragment, with a
 * title, an optional subtitle, a hint, an input type and prefilled text. Confirming passes the
 * typed text to the listener and dismisses. Only the title travels in the arguments. The other
 * values live in fields set through setters, which must be called before the view is created,
 * because setupViews reads them from onCreateView. After binding, the field takes focus and the
 * keyboard is requested 200 ms later.
 */
package com.zenmebex.swiftfinder.dialog;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.swiftfinder.R;

public class TagInputDialog extends DialogFragment {

    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView           tvTitle;
    @BindView(R.id.et_category)
    EditText           etCategory;
    @BindView(R.id.tv_cancel)
    TextView           tvCancel;
    @BindView(R.id.tv_sure)
    TextView           tvSure;
    @BindView(R.id.tv_sub_title)
    TextView           tvSubTitle;
    private OnSureListener listener;
    private String         title;
    /**
     * Empty defaults leave the subtitle hidden and the field blank unless the setters give
     * non-empty values.
     */
    private String         subTitle = "";
    private String hint = "";
    /**
     * Plain text input unless setInputType replaces it.
     */
    private int inputType = InputType
            .TYPE_CLASS_TEXT;
    private String text = "";

    private void setupViews() {
        title = getArguments().getString("title");
        tvTitle.setText(title);
        etCategory.setHint(hint);
        etCategory.setInputType(inputType);
        // TextUtils.isEmpty is true for both null and "", so in either case the subtitle keeps the
        // layout's own visibility.
        if (!TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(subTitle);
        }
        if (!TextUtils.isEmpty(text)) {
            etCategory.setText(text);
        }
        etCategory.setFocusable(true);
        etCategory.requestFocus();
        // The Handler is bound to the looper of the thread running onCreateView, so showKeyboard
        // runs there, and it can run after the view is already gone.
        new Handler().postDelayed(() -> showKeyboard(), 200);

    }

    private void showKeyboard() {
        // unbind sets etCategory to null, so a delayed call that arrives after onDestroyView
        // returns here.
        if (etCategory == null) return;
        InputMethodManager imm = (InputMethodManager) etCategory.getContext()
                .getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // A flags value of 0 requests the keyboard with no extra show flags.
        if (imm != null) imm.showSoftInput(etCategory, 0);
    }

    public static TagInputDialog newInstance(String title) {

        Bundle           bundle           = new Bundle();
        TagInputDialog tagInputDialog = new TagInputDialog();
        bundle.putString("title", title);
        tagInputDialog.setArguments(bundle);
        return tagInputDialog;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    /**
     * onSure calls the listener without a check, so it has to be set before the Sure view can be
     * tapped.
     */
    public void setListener(OnSureListener listener) {
        this.listener = listener;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setText(String text) {
        this.text = text;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        this.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tag_input_dialog, container, false);
        unbinder = ButterKnife.bind(TagInputDialog.this, view);
        setupViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.tv_sure)
    public void onSure() {
        // Passes the raw text, which may be empty; no trimming or validation is done.
        listener.onSureClickListener(etCategory.getText()
                .toString());
        this.dismiss();
    }

    public interface OnSureListener {
        void onSureClickListener(String name);
    }
}
