/*
 * Shows an invite code passed in by the caller and lets the user send it by email, SMS or WeChat.
 * Callers start the screen through open, which puts a relationship type and the code into the
 * intent. initView reads the code back into the inviteCode field. Each share handler then fills
 * both arguments of the same EMAIL_CONTENT string with that code. The Done button in the
 * navigation bar always closes the screen, and first opens WaitInviteActivity when the app is in
 * offline mode and in the foreground.
 */
package com.zenmebex.swiftfinder.component.family;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.vip.WaitInviteActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.wechat.WechatShareHelper;
import log.Logger;

public class GetInviteCodeActivity extends MyBaseActivity {
    private static final String TAG = "GetInviteCodeActivity";

    /**
     * The extra keys must match the ones read back in initView. relationship_type is an int extra,
     * so when it is absent the read returns the default of 7.
     */
    public static void open(Context context, int relationship_type, String inviteCode) {
        Intent intent = new Intent(context, GetInviteCodeActivity.class);
        intent.putExtra("relationship_type", relationship_type);
        intent.putExtra("invite_code", inviteCode);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_invite_code)
    TextView tvInviteCode;
    @BindView(R.id.tv_share_with_email)
    TextView tvShareWithEmail;
    @BindView(R.id.tv_share_with_message)
    TextView tvShareWithMessage;
    /**
     * Set once in initView from the invite_code extra. It is null if the starting intent carried
     * no such extra.
     */
    private String inviteCode;

    @Override
    protected int getContentView() {
        return R.layout.activity_get_invite_code;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.invite))
                .setLeftTextHtml("")
                .setLeftClickListener(null)
                .setRightText(getString(R.string.done))
                .setRightClickListener(view -> {
                    // The foreground flag is read at the moment Done is tapped, so
                    // WaitInviteActivity starts only if offline mode holds and the app is in the
                    // foreground then. finish runs in both cases.
                    boolean appForeground = ((SFApplication) getApplication()).isForeground();
                    if (FinderUtils.isOfflineMode() && appForeground) {
                        WaitInviteActivity.open(this);
                    }
                    finish();
                })
                .create();
    }

    @Override
    protected void initView() {
        inviteCode = getIntent().getStringExtra("invite_code");
        getIntent().getIntExtra("relationship_type", 7);
        tvTitle.setText(R.string.tell_protect_desc);
        tvInviteCode.setText(inviteCode);
    }

    @OnClick(R.id.tv_share_with_email)
    public void shareWithEmail() {
        Analytics.trackEventWithSuffix("click_status", TAG, "shareCareforInviteCodeViaEmail");
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The intent is wrapped in createChooser, so the user picks the receiving app from a list
        // titled with RECEIVER_EMAIL_HINT.
        intent.setType("vnd.android.cursor.dir/email");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.EMAIL_SUBJECT));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.EMAIL_CONTENT, inviteCode, inviteCode));
        startActivity(Intent.createChooser(intent, getString(R.string.RECEIVER_EMAIL_HINT)));
    }

    @OnClick(R.id.tv_share_with_message)
    public void shareWithMessage() {
        Analytics.trackEventWithSuffix("click_status", TAG, "shareCareforInviteCodeViaSms");
        // When no app handles the smsto: intent, startActivity throws ActivityNotFoundException.
        // The exception is logged and the tap has no further effect.
        try {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));  // This ensures only SMS apps respond
            intent.putExtra("sms_body", getString(R.string.EMAIL_CONTENT, inviteCode, inviteCode));
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(TAG, "share object with message failed " + e.toString());
        }
    }

    @OnClick(R.id.tv_share_with_wechat)
    public void shareWithWechat() {
        Analytics.trackEventWithSuffix("click_status", TAG, "shareCareforInviteCodeViaWeChat");
        // The message body is the same formatted text that the email and SMS paths send.
        String msg = getString(R.string.EMAIL_CONTENT, inviteCode, inviteCode);
        WechatShareHelper wechatShareHelper = WechatShareHelper.from(this);
        WechatShareHelper.ShareMessage message = wechatShareHelper.buildMessage(msg);
        wechatShareHelper.send(message, 0);
    }
}
