/*
 * Lets the user enter a VIP activation code, either for their own account or, when opened with an
 * account id, for another account. As the code field reports complete or incomplete input, the
 * activate button is enabled or disabled and a preview of the VIP type and duration parsed from
 * the code is shown or hidden. Pressing activate sends the code with the target account id to the
 * server and shows the outcome in a dialog. On success, confirming the dialog either posts a
 * people-list refresh and closes the screen, or moves on to the notification permission screen.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.NotificationPermissionActivity;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.EditTextWithSpace;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

public class ActiveVipActivity extends MyBaseActivity {
    private static final String TAG = "ActiveVipActivity";
    @BindView(R.id.et_code)
    EditTextWithSpace etCode;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.tv_vip_month)
    TextView tvVipMonth;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Target account from the "account_id" extra. Null or empty means the code is activated for
     * the signed-in owner. It decides the title text, the request's user id and where the success
     * dialog leads.
     */
    private String mAccountId;

    @Override
    protected int getContentView() {
        return R.layout.activity_active_vip;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).create();
    }

    @Override
    protected void initView() {
        mAccountId = getIntent().getStringExtra("account_id");
        // The title switches to the activate-for-someone text only when an account id was given;
        // otherwise the layout's own title stays.
        if (!TextUtils.isEmpty(mAccountId)) {
            tvTitle.setText(R.string.active_vip_for_sb);
        }

        etCode.setOnInputListener(new EditTextWithSpace.OnInputListener() {
            @Override
            public void onInputDone(String result) {
                tvActive.setEnabled(true);
                // The preview line appears only when neither parser returns -1 for the entered
                // code. In any other case it is hidden, while the button stays enabled.
                int vipMonth = FinderUtils.parseMiddleBits(result);
                int vipType = FinderUtils.parseFirstBits(result);
                if (vipType != -1 && vipMonth != -1) {
                    tvVipMonth.setVisibility(View.VISIBLE);
                    tvVipMonth.setText(
                        FinderUtils.getVipExpireText(ActiveVipActivity.this, vipType, vipMonth, mAccountId));
                } else {
                    tvVipMonth.setVisibility(View.GONE);
                }
            }

            @Override
            public void onInputUndone() {
                // Any edit that leaves the code incomplete disables activation and hides the now
                // stale preview.
                tvActive.setEnabled(false);
                tvVipMonth.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_active)
    public void onActiveClick() {
        String vipCode = etCode.getInputText();
        showLoading();
        // Uses the explicit account id if one was passed, else the owner's user id from the shared
        // user helper.
        String requeset = TextUtils.isEmpty(mAccountId) ? DataModel.getInstance()
                .getUserHelper()
                .getOwnerUserId() : mAccountId;
        addSubscription(HttpHelper.getApiService()
                .getVipInfo(ReqParamUtil.getVipReqParam(vipCode, requeset))
                .compose(RxTransformers.applySchedulers())
                .subscribe(vipResponse -> {
                    // Loading is hidden first on both the response and the error path, so the
                    // spinner ends with either outcome.
                    hideLoading();
                    // Only a success response shows the dialog with needNext true, so only it
                    // leads onward when confirmed.
                    if (vipResponse.success()) {
                        showDialog(getString(R.string.vip_active_success), true);
                    } else {
                        // For a failing status other than the two checked below, this log line is
                        // the only effect and no dialog appears.
                        Logger.error(TAG, "get vip info failed " + vipResponse.getErrorMsg());
                        // Status codes for a rejected VIP code
                        if (vipResponse.getStatusCode() == -90 ||
                            vipResponse.getStatusCode() == -91) {
                            showDialog(getString(R.string.incorrect_vip_code), false);
                        }
                    }
                }, e -> {
                    hideLoading();
                    // An error from the request chain shows the internet error message with a
                    // plain OK button and no follow-up.
                    showDialog(getString(R.string.internet_error), false);
                    e.printStackTrace();
                }));
    }

    /**
     * Shows a message with one OK button. With needNext true it attaches a listener that leaves
     * the screen; with false the listener is null, so OK only dismisses the dialog.
     */
    private void showDialog(String message, boolean needNext) {
        DialogInterface.OnClickListener listener = null;
        if (needNext) {
            listener = (dialog, which) -> {
                // With a target account, the people list is told to refresh and the screen closes.
                // For the owner, the flow continues to the notification permission screen and this
                // screen is also finished.
                if (!TextUtils.isEmpty(mAccountId)) {
                    EventBus.getDefault().post(new RefreshPeopleList());
                    finish();
                } else {
                    NotificationPermissionActivity.open(ActiveVipActivity.this);
                    finish();
                }

            };
        }
        AlertDialog alertDialog = new AlertDialog.Builder(ActiveVipActivity.this).setMessage(message)
                .setPositiveButton(R.string.ok, listener)
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
    }

    /**
     * Opens the screen for the owner's own account, with no account id extra, so the request falls
     * back to the owner's user id.
     */
    public static void open(Context context) {
        context.startActivity(new Intent(context, ActiveVipActivity.class));
    }

    /**
     * Opens the screen to activate a code for accountId, stored under the "account_id" key that
     * initView reads.
     */
    public static void open(Context context, String accountId) {
        Intent intent = new Intent(context, ActiveVipActivity.class);
        intent.putExtra("account_id", accountId);
        context.startActivity(intent);
    }
}
