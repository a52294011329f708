package com.zenmebex.swiftfinder.util.wechat;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenmebex.swiftfinder.R;

/**
 * Shares text through WeChat, under the app's WeChat id.
 */
public class WechatShareHelper {
    private final IWXAPI api;

    private WechatShareHelper(Context context) {
        String appId = context.getString(R.string.wx_app_id);
        api = WXAPIFactory.createWXAPI(context, appId, true);
        api.registerApp(appId);
    }

    public static WechatShareHelper from(Context context) {
        return new WechatShareHelper(context);
    }

    public ShareMessage buildMessage(String text) {
        return new ShareMessage(text);
    }

    /**
     * scene is one of SendMessageToWX.Req's scenes: 0 a chat, 1 the moments.
     */
    public boolean send(ShareMessage message, int scene) {
        WXTextObject textObject = new WXTextObject();
        textObject.text = message.text;
        WXMediaMessage mediaMessage = new WXMediaMessage();
        mediaMessage.mediaObject = textObject;
        mediaMessage.description = message.text;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "text" + System.currentTimeMillis();
        req.message = mediaMessage;
        req.scene = scene;
        return api.sendReq(req);
    }

    public static class ShareMessage {
        final String text;

        ShareMessage(String text) {
            this.text = text;
        }
    }
}
