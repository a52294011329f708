/*
 * Charger tutorial step opened by AddCarChargerActivity.route on first run. It clears the
 * first-run preference, puts a skip-all action in the navigation bar, and its next button opens
 * TutorialsParkingActivity with the from-parking-detail flag, then closes.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.charger;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;

public class TutorialsCarLocatorActivity extends BaseTutorialsActivity {

    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Sends no extra, so the flag read in initData falls back to false.
     */
    public static void open(Context from) {
        Intent intent = new Intent(from, TutorialsCarLocatorActivity.class);
        from.startActivity(intent);
    }

    /**
     * The flag is passed on unchanged to TutorialsParkingActivity when next is tapped.
     */
    public static void open(Context from, boolean fromParkingDetailActivity) {
        Intent intent = new Intent(from, TutorialsCarLocatorActivity.class);
        intent.putExtra("from_parking_detail_activity", fromParkingDetailActivity);
        from.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tutorials_car_locator;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar
                .DefaultNavigationBarBuilder(this)
                .setLeftText(getString(R.string.skip_all))
                .setLeftClickListener(v -> skipAllTutorials())
                .create();
    }

    @Override
    protected void initData() {
        // After this write, AddCarChargerActivity enters adding mode only when an image name is
        // passed, and route no longer opens this screen.
        PreferenceHelper.getInstance(this).putBoolean("is_first_show_car_charger_edit", false);
        fromParkingDetailActivity = getIntent().getBooleanExtra("from_parking_detail_activity", false);
        btnNext.setOnClickListener(v -> {
            // Closing after starting the next step keeps this screen off the back stack.
            TutorialsParkingActivity.open(TutorialsCarLocatorActivity.this, fromParkingDetailActivity);
            finish();
        });
    }

    @Override
    protected void initView() {
        // Fills btnNext through TutorialsCarLocatorActivity_ViewBinding.
        ButterKnife.bind(this);
    }
}
