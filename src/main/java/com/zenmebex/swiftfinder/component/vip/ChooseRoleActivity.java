/*
 * Lets the user pick a role after startup. The parents choice opens one of two screens, depending
 * on whether anyone is already in the cared-for list. The student choice opens code activation for
 * the owner's account. The title bar leads to settings on the left and to NcovActivity on the
 * right, and the screen closes when an ActiveVipEvent reaches it.
 */
package com.zenmebex.swiftfinder.component.vip;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.SettingsActivity;
import com.zenmebex.swiftfinder.component.ncov.NcovActivity;

import org.greenrobot.eventbus.Subscribe;

public class ChooseRoleActivity extends MyBaseActivity {

    public static void open(Context context) {
        Intent intent = new Intent(context, ChooseRoleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_select_role;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        ((SFApplication)this.getApplication()).setForeground(true);
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setLeftTextHtml("&#xe918;")
                .setRightText("海外疫情")
                .setRightClickListener(v -> NcovActivity.open(ChooseRoleActivity.this))
                .setLeftClickListener(v -> SettingsActivity.open(ChooseRoleActivity.this))
                .create();
    }

    @OnClick(R.id.tv_parents)
    public void onParentsClick() {
        // A non-empty cared-for list leads to the screen that shows a cared-for person. An empty
        // list leads to the invite screens.
        if (PeopleHelper.getInstance().getPeopleICareForList().size() > 0) {
            HaveCareForActivity.open(ChooseRoleActivity.this);
        } else {
            NoCareForActivity.open(ChooseRoleActivity.this);
        }
    }

    @OnClick(R.id.tv_student)
    public void onStudentClick() {
        ActiveVipActivity.open(ChooseRoleActivity.this);
    }

    /**
     * The event carries nothing, so its arrival alone ends this screen.
     */
    @Subscribe
    public void onActiveVipEvent(ActiveVipEvent event) {
        finish();
    }
}
