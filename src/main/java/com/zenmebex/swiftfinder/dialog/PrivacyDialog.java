/*
 * Shows the non-cancelable privacy consent dialog, whose body text holds two tappable document
 * titles. onCreateView makes the window background transparent, binds the views and calls
 * initView. initView fetches the service-agreement and privacy-policy links from AppConfigManager
 * and attaches underline, colour and click spans to fixed character ranges of the body. Agreeing
 * stores a preference flag and dismisses. Declining posts an ExitAppEvent on the default EventBus
 * and does not dismiss the dialog itself.
 */
package com.zenmebex.swiftfinder.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.event.ExitAppEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.helpcenter.FaqWebViewActivity;

import org.greenrobot.eventbus.EventBus;

public class PrivacyDialog extends DialogFragment {
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.tv_not_agree)
    TextView tvNotAgree;
    @BindView(R.id.tv_agree)
    TextView tvAgree;


    public static PrivacyDialog newInstance() {
        return new PrivacyDialog();
    }


    private void initView() {
        setCancelable(false);
        // The links are read once per view creation and captured by the click spans below, so a
        // later config change only shows up after the view is rebuilt.
        String privacyPolicyLink = AppConfigManager.getInstance()
                .getSwiftFinderLinks()
                .getPrivacyPolicyLink();
        String termsOfServiceLink = AppConfigManager.getInstance()
                .getSwiftFinderLinks()
                .getTermsOfServiceLink();
        // Every span range below is a char index into this literal, so any change to the wording
        // before or inside the titles needs new start and end values.
        SpannableString spString = new SpannableString("感谢您信任并使用示例应用！我们依据最新法律法规及监管政策要求，制定本《示例应用服务协议》和本《示例应用隐私政策》请您务必审慎阅读、充分理解\"服务协议\"和\"隐私政策\"各条款，确认充分理解并同意后使用示例应用相关产品或服务，如果您不同意，将可能影响使用示例应用的产品或服务。示例应用将按照法律要求，采取相应安全保护措施，尽力保护您的个人信息安全可控。");
        UnderlineSpan underlineSpan = new UnderlineSpan();

        // ranges 34-44 and 46-56 cover the two bracketed document titles
        spString.setSpan(underlineSpan, 34, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A tap on the first range opens the terms-of-service link in FaqWebViewActivity under the
        // service-agreement title.
        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FaqWebViewActivity.open(getContext(),"示例应用服务协议", termsOfServiceLink);
            }
        }, 34, 44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.link_color)), 34,
                44, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The second range gets the same three spans, but its click opens the privacy-policy link.
        spString.setSpan(new UnderlineSpan(), 46, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                FaqWebViewActivity.open(getContext(),"示例应用隐私政策", privacyPolicyLink);
            }
        }, 46, 56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spString.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.link_color)), 46,
                56, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvBody.setText(spString);
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan regions.
        tvBody.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @OnClick(R.id.tv_agree)
    public void agree() {
        // Consent is recorded under the key agree_privacy, and this is the only place in the
        // dialog that writes it.
        PreferenceHelper.getInstance(getContext())
                .putBoolean("agree_privacy", true);
        dismiss();
    }

    @OnClick(R.id.tv_not_agree)
    public void notAgree() {
        // Only announces that the user declined; the dialog stays on screen.
        EventBus.getDefault().post(new ExitAppEvent());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Cleared before inflating, so only the layout's own background is drawn, with no default
        // dialog frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_privacy, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
