/*
 * Screen that hosts the message list. open starts it, getContentView supplies the layout,
 * initTitle sets the notifications title bar, and initView places a new MessageFragment into the
 * container view.
 */
package com.zenmebex.swiftfinder.component.family;

import android.content.Context;
import android.content.Intent;

import com.zenmebex.swiftfinder.util.FragmentSwitcher;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;

public class MsgActivity extends MyBaseActivity {
    public static void open(Context context) {
        Intent intent = new Intent(context, MsgActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.act_msg;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(getString(R.string
                .notifications)).create();
    }

    @Override
    protected void initView() {
        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(),
                R.id.container);
        fragmentSwitcher.showFragment(MessageFragment.newInstance());
    }

    /**
     * Nothing to load here, since the fragment fetches its own data.
     */
    @Override
    protected void initData() {
    }

}
