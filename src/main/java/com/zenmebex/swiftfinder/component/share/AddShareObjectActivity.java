/*
 * Lets a user claim an object someone has shared with them by entering a code. The code view
 * reports a finished code through a listener, which stores it in mVCodeString and enables Done;
 * shortening the text disables Done again. Tapping Done sends the stored code through crossExecute
 * on the schedulers from RxTransformers and shows a loading state. The response then goes to
 * showResponseDialog according to its status, and a successful claim also posts a CarDeviceEvent
 * naming the kind of object. The dialog's button opens MainActivity, offers a log email, or just
 * closes.
 */
package com.zenmebex.swiftfinder.component.share;

import event.CarDeviceEvent;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.response.CrossQueryResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.VerificationCodeView;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

public class AddShareObjectActivity extends BaseTutorialsActivity implements View.OnCreateContextMenuListener {
    private static final String TAG = "AddShareObjectActivity";

    @BindView(R.id.tv_done)
    TextView tvDone;

    @BindView(R.id.vcv_verification_code)
    VerificationCodeView vCode;
    @BindView(R.id.tv_tips)
    TextView tvTips;

    /**
     * Set only in onComplete, which is also the only place Done is enabled, so once Done can be
     * tapped this holds the entered code.
     */
    private String mVCodeString;

    public static void open(Context context) {
        context.startActivity(new Intent(context, AddShareObjectActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_share_object;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.fm_723))
                .setLeftTextHtml("&#xe911;")
                .setLeftClickListener(v -> finish())
                .create();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // Starts disabled so no request can go out before a full code has been entered.
        tvDone.setEnabled(false);
        vCode.setOnCodeFinishListener(new VerificationCodeView.OnCodeFinishListener() {
            @Override
            public void onComplete(String content) {
                mVCodeString = content;
                tvDone.setEnabled(true);
            }

            @Override
            public void onTextChange(String content) {
                // When the text drops from full length to one short (8 to 7: share codes have
                // 8 characters), Done is disabled again. Without this, Done would resend the earlier
                // completed code still held in mVCodeString.
                if (content.length() == vCode.getmEtNumber() - 1) {
                    tvDone.setEnabled(false);
                }
            }
        });
        Spanned tips = Html.fromHtml(getString(R.string.fm_361));
        tvTips.setText(tips);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    /**
     * Shows a dialog with one button, plus a second "not now" button only when isError is true.
     * For an error, the positive button offers to send a log email. Otherwise it opens
     * MainActivity only when the title is the succeed string, so the -10 and -20 results, which
     * pass isError false under the error title, just close the dialog.
     */
    private void showResponseDialog(String title, String content, boolean isError) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(content);
        builder.setPositiveButton(R.string.i_see, (dialog, which) -> {
            if (isError) {
                FinderUtils.sendLogEmail(AddShareObjectActivity.this, "", "add share object");
            } else {
                if (TextUtils.equals(title, getString(R.string.succeed))) {
                    MainActivity.open(AddShareObjectActivity.this);
                }
            }
        });
        if (isError) {
            builder.setNegativeButton(R.string.tag_not_now, null);
        }
        AlertDialog dialog = builder.show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    /**
     * Loading is shown before the request and hidden on every path through both callbacks,
     * including the early return taken when a successful response lists no objects.
     */
    @OnClick(R.id.tv_done)
    public void onDoneClick() {
        Analytics.trackEventWithSuffix("click_status", "AddShareObjectActivity", "done");
        showLoading();
        addSubscription(HttpHelper.getApiService().crossExecute(ReqParamUtil.getCrossExecuteParam(mVCodeString))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        response.doNext();
                        // A success whose object list is null or empty ends here, with no dialog
                        // and no event posted.
                        if (response.getSfObjectList() == null || response.getSfObjectList().size() == 0) {
                            hideLoading();
                            return;
                        }
                        showResponseDialog(getString(R.string.succeed), getString(R.string.tag_share_to_you_success, response.getSfObjectList().get(0).getName()), false);
                        // Only the first listed object is used: type 1 maps to device_tag and type
                        // 2 to device_car. Any other type still posts the event, with objName left
                        // as initialised.
                        int objType = response.getSfObjectList().get(0).getType();
                        String objName = "";
                        if (objType == 1) {
                            objName = "device_tag";
                        } else if (objType == 2) {
                            objName = "device_car";
                        }
                        EventBus.getDefault().post(new CarDeviceEvent(objName));
                    } else if (response.getStatusCode() == -10) {
                        showResponseDialog(getString(R.string.error), getString(R.string.owner_transfer_tip_invalid), false);
                    } else if (response.getStatusCode() == -20) {
                        showResponseDialog(getString(R.string.error), getString(R.string.error_max_user_for_sfobject, response.getObjectName()), false);
                    } else {
                        // Any other failure status counts as an error, and the dialog offers to
                        // send the log email.
                        showResponseDialog(getString(R.string.error), getString(R.string.error_api_normal), true);
                    }
                    hideLoading();
                }, e -> {
                    // Errors raised by the request stream get the same error dialog as an unknown
                    // status.
                    Logger.error(TAG, "add share object error " + e.toString());
                    hideLoading();
                    showResponseDialog(getString(R.string.error), getString(R.string.error_api_normal), true);
                }));
    }
}
