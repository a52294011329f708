/*
 * Screen that links the user's account to Alexa with a six-digit PIN and unlinks it again. It
 * switches between two panels: the PIN input (llInputPinCode) and the already-linked panel
 * (rlRebindAlexa). The alreadyBind intent extra picks which panel shows first. The Done button is
 * enabled only while a complete code is entered; pressing it sends that code to the server, and on
 * success the screen stores "alexa_is_bind" and shows the linked panel. Unbinding starts from the
 * navigation bar's right action after a confirmation dialog, and on success the screen returns to
 * PIN input.
 */
package com.zenmebex.swiftfinder.component.alexa;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.settings.AssetsWebViewActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.verification.VerificationCodeEditText;
import com.zenmebex.swiftfinder.view.verification.VerificationAction;

public class BindAlexaActivity extends MyBaseActivity {

    /**
     * Digit count of a complete code; onVerCodeChanged compares the current length against it to
     * decide whether Done stays enabled.
     */
    public static final int VERIFICATION_CODE_NUMBER = 6;

    private static final String TAG = "BindAlexaActivity";
    /**
     * Intent extra key whose string value is "already_bind"; open writes it and initData reads it.
     */
    private static final String ALREADY_REBIND = "already_bind";
    @BindView(R.id.verification_code)
    VerificationCodeEditText verificationCode;
    @BindView(R.id.tv_done)
    TextView tvDone;
    @BindView(R.id.tv_bind_alexa)
    TextView tvBindAlexa;
    @BindView(R.id.tv_find_things)
    TextView tvFindThings;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.llInputPinCode)
    LinearLayout llInputPinCode;
    @BindView(R.id.rlRebindAlexa)
    RelativeLayout rlRebindAlexa;
    @BindView(R.id.tv_rebind)
    TextView tvRebind;
    DefaultNavigationBar bar;

    /**
     * Tracks whether the account is linked. It decides the back-button behaviour, lets unbindClick
     * proceed, and is written to preferences after each successful bind or unbind.
     */
    private boolean alreadyBind = false;
    /**
     * Assigned only in onInputCompleted, so it stays null until a full code has been entered once.
     * Later edits don't clear it; they only disable Done.
     */
    private String mVCode;

    public static void open(Context context, boolean alreadyBind) {
        Intent intent = new Intent(context, BindAlexaActivity.class);
        intent.putExtra(ALREADY_REBIND, alreadyBind);
        context.startActivity(intent);
    }

    @OnClick(R.id.tv_bind_alexa)
    public void bindAlexaClick() {
        // Each help link opens a bundled HTML page from assets and uses the Japanese variant when
        // the R.string.language resource equals "jp".
        Analytics.trackEventWithSuffix("settings", TAG, "bindHelp");
        AssetsWebViewActivity.open(this, "Bind",
                "jp".equals(getString(R.string.language)) ? "file:///android_asset/html/bind_alexa_jp.html" : "file:///android_asset/html/bind_alexa.html");
    }

    @OnClick(R.id.tv_find_things)
    public void findThingsClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "findHelp");
        AssetsWebViewActivity.open(this, "Find",
                "jp".equals(getString(R.string.language)) ? "file:///android_asset/html/find_things_jp.html" : "file:///android_asset/html/find_things.html");
    }

    @Override
    protected void initData() {
        SpannableString spannableString = new SpannableString(getString(R.string.cant_find_pin_code));
        // Underlines characters 0 to 3 of the tip text, so that string must be at least four
        // characters long or setSpan throws.
        spannableString.setSpan(new UnderlineSpan(), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTips.setText(spannableString);

        // A missing extra counts as not linked.
        alreadyBind = getIntent().getBooleanExtra(ALREADY_REBIND, false);
        if (alreadyBind) {
            llInputPinCode.setVisibility(View.GONE);
            rlRebindAlexa.setVisibility(View.VISIBLE);
        } else {//目前未绑定
            // Hides the unbind action by clearing its text. This relies on bar having already been
            // built in initTitle.
            bar.setRightText("");
        }
    }

    @Override
    protected void initTitle() {
        bar = new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.alexa))
                .setLeftText("&#xe911;")
                .setLeftClickListener(v -> {
                    // When linked and the PIN panel is showing (the user came through rebind),
                    // back returns to the linked panel instead of closing the screen.
                    if (alreadyBind && rlRebindAlexa.getVisibility() == View.GONE) {//已绑定且在输入页时，返回rebind页面
                        rlRebindAlexa.setVisibility(View.VISIBLE);
                        llInputPinCode.setVisibility(View.GONE);
                    } else {
                        finish();
                    }
                })
                .setRightText(getString(R.string.unbind))
                .setRightColor(getColor(R.color.color_red))
                .setRightClickListener(v -> {
                    // Unbinding needs explicit confirmation; the dialog can't be dismissed by
                    // tapping outside, and OK calls unbindClick(false).
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.notice)
                            .setMessage(getString(R.string.unbindAlexaTip))
                            .setCancelable(false)
                            .setPositiveButton(R.string.ok, (dialog, which) -> unbindClick(false))
                            .setNegativeButton(R.string.cancel, (dialog, which) -> {

                            }).show();
                })
                .create();
    }

    @Override
    protected void initView() {
        verificationCode.setOnVerificationCodeChangedListener(new VerificationAction.OnVerificationCodeChangedListener() {
            @Override
            public void onInputCompleted(CharSequence verCode) {
                // A full code makes Done usable and records the code that onClick will send.
                tvDone.setEnabled(true);
                mVCode = verCode.toString();
            }

            @Override
            public void onVerCodeChanged(CharSequence verCode, int beforeLength, int afterLength, int length) {
                // Fires whenever the code is shorter than a complete one, including when the
                // field is cleared.
                if (verCode.length() < VERIFICATION_CODE_NUMBER) {
                    tvDone.setEnabled(false);
                }
            }
        });
        // Adds underline to the paint's existing flag set.
        tvBindAlexa.getPaint().setFlags(tvBindAlexa.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvFindThings.getPaint().setFlags(tvFindThings.getPaint().getFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_alexa;
    }

    /**
     * Sends the last completed code to registerAlexa. The response is handled on the thread chosen
     * by RxTransformers.applySchedulers, and the loading indicator is hidden on every outcome.
     */
    @OnClick(R.id.tv_done)
    public void onClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "bind");
        showLoading();
        HttpHelper.getPythonApiService().registerAlexa(ReqParamUtil.getRegisterAlexaParam(mVCode))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    // On success the unbind action comes back, the linked state is set and
                    // persisted, and the linked panel replaces PIN input.
                    if (response.success()) {
                        showToast("success");
                        bar.setRightText(getString(R.string.unbind));
                        alreadyBind = true;
                        PreferenceHelper.getInstance(this).putBoolean("alexa_is_bind", alreadyBind);
                        rlRebindAlexa.setVisibility(View.VISIBLE);
                        llInputPinCode.setVisibility(View.GONE);
                    } else {
                        int statusCode = response.getStatusCode();
                        String message;
                        // Server status codes map to messages, and any code not listed falls back
                        // to "pin code error". For example, -103 shows linked_alexa_error under
                        // the bind_failed title, while -102 is the only case titled notice.
                        switch (statusCode) {
                            case -102:
                                message = getString(R.string.century_account_error);
                                break;
                            case -103:
                                message = getString(R.string.linked_alexa_error);
                                break;
                            case -100:
                                message = getString(R.string.alexa_try_again_failed);
                                break;
                            case -101:
                                message = getString(R.string.alexa_registered_failed);
                                break;
                            default:
                                message = "pin code error";
                                break;
                        }

                        new AlertDialog.Builder(this)
                                .setTitle(statusCode == -102 ? R.string.notice : R.string.bind_failed)
                                .setMessage(message)
                                .setNegativeButton(R.string.yes, null).show();
                    }
                }, e -> {
                    // A network or parsing failure leaves alreadyBind and the panels unchanged.
                    hideLoading();
                    Toast.makeText(this, "unknown error", Toast.LENGTH_LONG).show();
                });
    }

    @OnClick(R.id.tv_rebind)
    public void rebindClick() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.notice)
                .setMessage(getString(R.string.rebind_tip))
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    Analytics.trackEventWithSuffix("settings", TAG, "rebind");
                    // Clearing the field makes the code shorter than six digits, so Done is
                    // disabled until a new full code is typed.
                    verificationCode.setText("");
                    rlRebindAlexa.setVisibility(View.GONE);
                    llInputPinCode.setVisibility(View.VISIBLE);
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> {

                }).show();
    }

    /**
     * Does nothing when not linked. With needNewRegister true, a successful unbind immediately
     * re-registers using the current mVCode instead of showing PIN input. The nav-bar dialog
     * passes false.
     */
    void unbindClick(boolean needNewRegister) {
        if (!alreadyBind) {
            return;
        }

        showLoading();
        HttpHelper.getPythonApiService().unbindAlexa(ReqParamUtil.getUnbindAlexaParam())
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    if (response.success()) {
                        // Clears the unbind action and persists the unlinked state before either
                        // branch below runs, so onClick starts from an unlinked state.
                        bar.setRightText("");
                        alreadyBind = false;
                        PreferenceHelper.getInstance(this).putBoolean("alexa_is_bind", alreadyBind);
                        if (needNewRegister) {
                            onClick();
                            return;
                        }

                        showToast("success");
                        rlRebindAlexa.setVisibility(View.GONE);
                        llInputPinCode.setVisibility(View.VISIBLE);
                    } else {
                        // A non-success response keeps the account marked as linked and the panels
                        // unchanged.
                        Toast.makeText(this, "error", Toast.LENGTH_LONG).show();
                    }
                }, e -> {
                    hideLoading();
                    Toast.makeText(this, "unknown error", Toast.LENGTH_LONG).show();
                });
    }
}
