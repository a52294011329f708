/*
 * Shown when nobody is in the cared-for list yet. One button goes to the screen for waiting on an
 * invite that was already sent. The other starts a new invite through the add-people screen, with
 * the same 0 argument the care-for screen uses. The screen closes when an ActiveVipEvent is
 * delivered to it.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.family.AddPeopleActivity;

import org.greenrobot.eventbus.Subscribe;

public class NoCareForActivity extends MyBaseActivity {
    public static void open(Context context) {
        Intent intent = new Intent(context, NoCareForActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_no_care_for;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).create();
    }

    @OnClick(R.id.tv_already_invite)
    public void onAlreadyInvite() {
        WaitInviteActivity.open(NoCareForActivity.this);
    }

    @OnClick(R.id.tv_invite_again)
    public void onSendInvite() {
        AddPeopleActivity.open(NoCareForActivity.this, 0);
    }

    /**
     * The event carries no data, so its arrival alone ends this screen.
     */
    @Subscribe
    public void onActiveVipEvent(ActiveVipEvent event) {
        finish();
    }
}
