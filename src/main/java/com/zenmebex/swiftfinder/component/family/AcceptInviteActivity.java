/*
 * Screen for joining through an invite. It shows EnterInviteCodeFragment in its container at
 * start, and switchFragment replaces that with an AcceptInviteFragment built from the given invite
 * data. The screen closes itself when an ActiveVipEvent arrives.
 */
package com.zenmebex.swiftfinder.component.family;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zenmebex.swiftfinder.util.FragmentSwitcher;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.response.UserGraphResponse;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.family.fragment.AcceptInviteFragment;
import com.zenmebex.swiftfinder.component.family.fragment.EnterInviteCodeFragment;
import com.zenmebex.swiftfinder.component.vip.ActiveVipEvent;

import org.greenrobot.eventbus.Subscribe;

public class AcceptInviteActivity extends MyBaseActivity {


    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Created in initView, so switchFragment must not be called before the view is set up.
     */
    private FragmentSwitcher mFragmentHelper;

    public static void open(Context context) {
        context.startActivity(new Intent(context, AcceptInviteActivity.class));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.txt_invite))
                .setLeftTextHtml("&#xe911;")
                .create();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_accept_invite;
    }

    @Override
    protected void initView() {
        mFragmentHelper = new FragmentSwitcher(getSupportFragmentManager(), R.id.container);
        mFragmentHelper.addFragment(new EnterInviteCodeFragment());
    }

    /**
     * EventBus handler; it fires only while this activity is registered with the bus.
     */
    @Subscribe
    public void onActiveVipEvent(ActiveVipEvent activeVipEvent) {
        finish();
    }

    /**
     * Replaces whatever fragment is in the container, so the code entry screen gives way to the
     * acceptance screen for data.
     */
    public void switchFragment(UserGraphResponse.UserCareGraphActionInfoBean data) {
        mFragmentHelper.replaceFragment(AcceptInviteFragment.newInstance(data));
    }
}
