package com.zenmebex.swiftfinder.util.wechat;

/**
 * The code from WeChat's sign-in answer, kept from WXEntryActivity until the sign-in screen
 * resumes and exchanges it for a token.
 */
public class WeChatAuthHolder {
    public static volatile String pendingAuthCode;
}
