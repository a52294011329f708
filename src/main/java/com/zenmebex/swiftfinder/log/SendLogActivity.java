package com.zenmebex.swiftfinder.log;

import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;

/**
 * Developer option: hands today's log file to an e-mail app for the support address, then closes.
 */
public class SendLogActivity extends MyBaseActivity {
    private static final String TAG = "SendLogActivity";

    @Override
    protected void initData() {
        FinderUtils.sendLogEmail(this, "", TAG);
        finish();
    }
}
