package com.zenmebex.seek.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.testsupport.TestServer;
import com.zenmebex.swiftfinder.util.wechat.WeChatAuthHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * WeChat answers a sign-in request by starting the app's WXEntryActivity; the activity hands the
 * code on to the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    @BeforeClass
    public static void startServer() {
        TestServer.start(); // before the app is created
    }

    /** The intent WeChat sends back to entryClass, through the SDK's own message channel. */
    private static Intent answer(Context app, Class<? extends Activity> entryClass, int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putInt("_wxapi_command_type", resp.getType());
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = entryClass.getName();
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + app.getString(R.string.wx_app_id);
        MMessageActV2.send(app, args);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void signInAnswerReachesTheSignInScreen() {
        Context app = RuntimeEnvironment.getApplication();
        WeChatAuthHolder.pendingAuthCode = null;

        // the user backed out in WeChat: no code is handed on
        Activity cancelled = Robolectric.buildActivity(WXEntryActivity.class,
                answer(app, WXEntryActivity.class, BaseResp.ErrCode.ERR_USER_CANCEL, null)).create().get();
        assertTrue(cancelled.isFinishing());
        assertNull(WeChatAuthHolder.pendingAuthCode);

        Activity signedIn = Robolectric.buildActivity(WXEntryActivity.class,
                answer(app, WXEntryActivity.class, BaseResp.ErrCode.ERR_OK, "code-from-wechat")).create().get();
        assertTrue(signedIn.isFinishing());
        assertEquals("code-from-wechat", WeChatAuthHolder.pendingAuthCode);
    }
}
