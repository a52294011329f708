/*
 * Screen that lists drive records. The title bar has only a back button that closes the screen.
 * initView places a DriveRecordsFragment into the layout's container through a FragmentSwitcher,
 * and initData does nothing.
 */
package com.zenmebex.swiftfinder.component.drive;

import com.zenmebex.swiftfinder.util.FragmentSwitcher;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;

public class DrivesRecordsActivity extends MyBaseActivity {
    @Override
    protected void initData() {}

    @Override
    protected int getContentView() {
        return R.layout.activity_drive_records;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.drive_records))
                .setLeftTextHtml("&#xe911;")
                .setLeftClickListener(
                        v -> {
                            finish();
                        })
                .create();
    }

    @Override
    protected void initView() {
        // The switcher is created with the support fragment manager and R.id.container, so the
        // activity_drive_records layout must contain that id.
        FragmentSwitcher fSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.container);
        DriveRecordsFragment fragment = DriveRecordsFragment.newInstance("", false);
        fSwitcher.showFragment(fragment);
    }
}
