/*
 * An activity that only supplies its layout to MyBaseActivity; its title, view and data hooks do
 * nothing.
 */
package com.zenmebex.swiftfinder.component.abroad;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;

public class NotificationShootingActivity  extends MyBaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_notification_shooting;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
