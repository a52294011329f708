/*
 * Receives WeChat SDK callbacks for a login request and hands a successful authorization code to
 * the rest of the app through a shared static field. Each incoming intent, whether at creation or
 * on re-activation, is passed to the SDK. The SDK then calls back onResp, which stores the code
 * when the result is ERR_OK and closes the activity.
 */
package com.zenmebex.safetyabroad.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.util.wechat.WeChatAuthHolder;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The app id is read from string resources, and the final true is the SDK's
        // signature-check flag.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), true);
        api.handleIntent(getIntent(), this);
    }

    // Called when WeChat re-activates this activity with a new intent.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // Not used for OAuth flow.
    }

    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                break;
            case BaseResp.ErrCode.ERR_OK:
                // The success branch treats every ERR_OK response as a SendAuth.Resp. The code is
                // left in WeChatAuthHolder.pendingAuthCode for other code to read.
                SendAuth.Resp authResp = (SendAuth.Resp) resp;
                WeChatAuthHolder.pendingAuthCode = authResp.code;
                break;
        }
        // Every result, including unlisted error codes, ends the activity.
        finish();
    }
}
