/*
 * Creates a share code for one object and lets its owner pass the code on. The object id comes
 * from the launch intent and the profile from the local object store; the profile's name feeds the
 * title, the description and the share messages. Tapping get code asks crossCreate for a code with
 * ACTION_SHARE, then shows the code in tvVCode and enables the email and message items. The copy,
 * email and message handlers all read the code back from tvVCode, and getShareContent builds the
 * text that both share paths send.
 */
package com.zenmebex.swiftfinder.component.share;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.ShareItemView;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

public class TagShareActivity extends BaseTutorialsActivity {
    private static final String TAG = "TagShareActivity";

    @BindView(R.id.tv_get_code)
    TextView tvGetVCode;

    @BindView(R.id.pb_get_vcode)
    ProgressBar pbGetVCode;

    @BindView(R.id.item_share_with_email)
    ShareItemView itemShareWithEmail;

    @BindView(R.id.item_share_with_contact)
    ShareItemView itemShareWithContact;

    @BindView(R.id.tv_copy_code)
    TextView tvCopyVCode;

    @BindView(R.id.ll_copy_code)
    LinearLayout llCopyVCode;

    @BindView(R.id.tv_vcode)
    TextView tvVCode;

    @BindView(R.id.ll_share)
    LinearLayout llShare;

    @BindView(R.id.tv_share_desc)
    TextView tvShareDesc;

    /**
     * Read from the launch extra device_id, and used to look up mProfile.
     */
    private String mDeviceId;
    private SFObjectProfile mProfile;

    /**
     * Action code passed to crossCreate as the kind of code requested; this class sends
     * ACTION_SHARE.
     */
    private static final int ACTION_SHARE = 1;
    private static final int ACTION_TRANSFER = 2;
    private static final int ACTION_ADD_OWNER = 3;

    /**
     * Launches the screen for one object; initTitle reads the id back under the same extra key.
     */
    public static void open(Context context, String deviceId) {
        Intent intent = new Intent(context, TagShareActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tag_share;
    }

    @Override
    protected void initTitle() {
        mDeviceId = getIntent().getStringExtra("device_id");
        // mProfile is set only here, and initView and every share path read its name, so this
        // lookup must run before them and must find the object.
        mProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(mDeviceId);
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.fm_677, mProfile.getObjectName()))
                .setLeftTextHtml("&#xe911;")
                .setLeftClickListener(v -> finish())
                .create();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // The share items start non-clickable and become clickable only after a code is fetched
        // successfully.
        itemShareWithEmail.setClickable(false);
        itemShareWithContact.setClickable(false);
        Spanned desc = Html.fromHtml(getString(R.string.fm_487, mProfile.getObjectName()));
        tvShareDesc.setText(desc);
    }

    /**
     * Swaps the button for a spinner while the request runs. On success, the copy row appears,
     * both share items are enabled and the code is shown. On a failure status or a stream error,
     * the button comes back and the items' item-clickable state is cleared, so the user can try
     * again.
     */
    @OnClick(R.id.tv_get_code)
    public void onGetVCodeClick() {
        Analytics.trackEventWithSuffix("click_status", "TagShareActivity", "getCode");
        tvGetVCode.setVisibility(View.GONE);
        pbGetVCode.setVisibility(View.VISIBLE);
        List<String> sfObjectIds = new ArrayList<>(1);
        sfObjectIds.add(mDeviceId);

        addSubscription(HttpHelper.getApiService().crossCreate(ReqParamUtil.getCrossCreateParam(sfObjectIds, ACTION_SHARE))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        llCopyVCode.setVisibility(View.VISIBLE);
                        pbGetVCode.setVisibility(View.GONE);
                        itemShareWithEmail.setItemClickable(true);
                        itemShareWithContact.setItemClickable(true);
                        itemShareWithEmail.setClickable(true);
                        itemShareWithContact.setClickable(true);

                        tvVCode.setText(response.getVerificationCode());
                    } else {
                        tvGetVCode.setVisibility(View.VISIBLE);
                        pbGetVCode.setVisibility(View.GONE);
                        itemShareWithEmail.setItemClickable(false);
                        itemShareWithContact.setItemClickable(false);
                    }
                }, e -> {
                    tvGetVCode.setVisibility(View.VISIBLE);
                    pbGetVCode.setVisibility(View.GONE);
                    itemShareWithEmail.setItemClickable(false);
                    itemShareWithContact.setItemClickable(false);
                }));
    }

    @OnClick(R.id.item_share_with_email)
    public void onEmailShareItemClick() {
        Analytics.trackEventWithSuffix("click_status", "TagShareActivity", "email");
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("vnd.android.cursor.dir/email");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.fm_475, mProfile.getObjectName()));
        intent.putExtra(Intent.EXTRA_TEXT, getShareContent());
        startActivity(Intent.createChooser(intent, getString(R.string.fm_333)));
    }

    /**
     * Builds the message both share paths send: fm_277 is filled with the object name, a share
     * link, the code and three store links. The link's query is the code followed by two flag
     * digits. The first is 0 when the google_accessibility preference is on and 1 otherwise; the
     * second is 1 on the seek network and 0 otherwise. For code ABC123, with the preference off,
     * on the seek network, p is ABC12311.
     */
    private String getShareContent() {
        boolean accessibilityEnable = PreferenceHelper.getInstance(this).getBoolean("google_accessibility", false);
        String isSeek = FinderUtils.isSeekNetwork() ? "1" : "0";
        String vcodePrefix = accessibilityEnable ? "0" : "1";
        // the share host without its trailing slash, followed by the code query
        String shareUrl = "https://share.app.example/".substring(0, 25) + "?p="
                + tvVCode.getText().toString() + vcodePrefix + isSeek;

        String code = tvVCode.getText().toString();
        // Each store link is chosen by its own isSeekNetwork check.
        String appStoreUrl = FinderUtils.isSeekNetwork() ? "https://itunes.apple.com/app/idYOUR_APP_ID"
                : "http://AppStore.com/YOUR_APP_NAME";
        String googlePlayUrl = FinderUtils.isSeekNetwork()
                ? "https://play.google.com/store/apps/details?id=YOUR_ALT_APP_PACKAGE"
                : "https://play.google.com/store/apps/details?id=YOUR_APP_PACKAGE";

        // On the seek network this store link is left blank.
        String qqShop = FinderUtils.isSeekNetwork() ? "" : "http://a.app.qq.com/o/simple.jsp?pkgname=YOUR_APP_PACKAGE";
        return getString(R.string.fm_277,
                mProfile.getObjectName(),
                shareUrl, code,
                appStoreUrl,
                googlePlayUrl, qqShop);
    }

    /**
     * Copies the shown code as plain text and confirms with a toast. Because it reads tvVCode, it
     * copies a real code only after a fetch has succeeded, which is also the only point where
     * llCopyVCode is made visible.
     */
    @OnClick(R.id.tv_copy_code)
    public void onCopyCodeClick() {
        Analytics.trackEventWithSuffix("click_status", "TagShareActivity", "copy");
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("verification_code", tvVCode.getText().toString());
        cm.setPrimaryClip(mClipData);
        showToast(getString(R.string.fm_51));
    }

    @OnClick(R.id.item_share_with_contact)
    public void onContactShareItemClick() {
        Analytics.trackEventWithSuffix("click_status", "TagShareActivity", "message");
        try {
            // An smsto: address with no number opens a messaging app with the body filled in and
            // the recipient left to the user.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", getShareContent());
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.error(TAG, "share object with message failed " + e.toString());
        }
    }
}
