/*
 * Shows a non-cancelable dialog that collects one line of text, by default an email address, and
 * reports the outcome through EmailInputListener. Callers create it with newInstance, which puts
 * the title in the arguments. They then set the hint, subtitle, prefilled content, input type and
 * listener before the view is built. onCreateView binds the views and applies these settings once
 * in setupViews. Confirming validates the text and either reports an error and stays open, or
 * hands the text to the listener and dismisses.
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
import com.zenmebex.swiftfinder.util.FinderUtils;

public class EmailInputDialog extends DialogFragment {


    @BindView(R.id.et_category)
    EditText etCategory;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String title;
    private EmailInputDialog.EmailInputListener listener;
    private String subTitle = "";
    private String hint = "";
    /**
     * The default adds the email variation to the text class; setInputType replaces the whole
     * value, not just the variation.
     */
    private int inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS;
    private String content = "";


    /**
     * Reads every setting once, so setter calls made after the view exists never reach the
     * widgets.
     */
    private void setupViews() {
        title = getArguments().getString("title");
        tvTitle.setText(title);
        etCategory.setHint(hint);
        etCategory.setInputType(inputType);
        // The subtitle view is shown only for a non-empty subtitle, so its layout default decides
        // the empty case.
        if (!TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setVisibility(View.VISIBLE);
            tvSubTitle.setText(subTitle);
        }
        if (!TextUtils.isEmpty(content)) {
            etCategory.setText(content);
        }
        etCategory.setFocusable(true);
        etCategory.requestFocus();
        // Posted 200 ms later so the request runs after view creation, once the EditText has taken
        // focus in an attached window.
        new Handler().postDelayed(() -> showKeyboard(), 200);
    }

    //弹出输入法
    private void showKeyboard() {
        // The delayed call can run after onDestroyView has unbound the views, which sets this
        // field to null.
        if (etCategory == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) etCategory.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        //接受软键盘输入的编辑文本或其它视图
        if (imm != null) {
            imm.showSoftInput(etCategory, 0);
        }
    }

    public static EmailInputDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        EmailInputDialog fragment = new EmailInputDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public void setListener(EmailInputDialog.EmailInputListener listener) {
        this.listener = listener;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @OnClick(R.id.tv_cancel)
    public void onCancel() {
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_email_input, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Back presses and outside taps do not close the dialog; only Cancel or a valid Sure does.
        setCancelable(false);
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
        String text = etCategory.getText().toString();
        // An empty field short-circuits before the email check, so isEmailAddress never sees "".
        // Either failure leaves the dialog open.
        if (TextUtils.isEmpty(text) || !FinderUtils.isEmailAddress(text)) {
            listener.onErrorListener();
        } else {
            // The listener gets the raw text, untrimmed.
            listener.onSureClickListener(text);
            dismiss();
        }
    }

    public interface EmailInputListener {

        void onSureClickListener(String content);

        void onErrorListener();
    }
}
