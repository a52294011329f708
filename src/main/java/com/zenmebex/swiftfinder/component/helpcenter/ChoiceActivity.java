/*
 * Hosts one of two pickers in a single container: the position extra passed to open selects either
 * the device list or the issue list, and the navigation bar title is set to match. The picker
 * fragments post the chosen value and finish this activity themselves.
 */
package com.zenmebex.swiftfinder.component.helpcenter;

import android.content.Context;
import android.content.Intent;

import com.zenmebex.swiftfinder.util.FragmentSwitcher;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;

public class ChoiceActivity extends MyBaseActivity {
    public static final int CHOICE_DEVICE = 0;
    public static final int CHOICE_ISSUE = 1;
    private DefaultNavigationBar navigationBar;
    /**
     * Intent extra key that carries CHOICE_DEVICE or CHOICE_ISSUE from open to initView.
     */
    private static final String POSITION = "choice_position";

    public static void open(Context context, int position) {
        Intent starter = new Intent(context, ChoiceActivity.class);
        starter.putExtra(POSITION, position);
        context.startActivity(starter);
    }

    @Override
    protected void initView() {
        // A missing extra reads as 0, which is the device picker; any other value, e.g. 5, falls
        // through to the issue picker.
        int position = getIntent().getIntExtra(POSITION, 0);
        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.continer);
        if (position == CHOICE_DEVICE) {
            // navigationBar is assigned in initTitle, so this relies on initTitle having run
            // before initView.
            navigationBar.setTitle("Device");
            fragmentSwitcher.showFragment(new ChoiceDeviceFragment());
        } else {
            navigationBar.setTitle("Issue");
            fragmentSwitcher.showFragment(new ChoiceIssueFragment());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choice;
    }

    @Override
    protected void initTitle() {
        navigationBar = new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle("Device")
                .setLeftTextHtml("&#xe911;")
                .create();

    }


    @Override
    protected void initData() {
    }
}
