package com.zenmebex.swiftfindernetwork.wxapi;

/**
 * Receives WeChat SDK callbacks for this build: WeChat answers at the application id's
 * wxapi.WXEntryActivity. It works as the other builds' callback activity does.
 */
public class WXEntryActivity extends com.zenmebex.seek.wxapi.WXEntryActivity {
}
