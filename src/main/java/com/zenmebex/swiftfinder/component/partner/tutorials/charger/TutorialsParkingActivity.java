/*
 * Shows the parking step of the charger tutorial and leads on to the parking settings step. The
 * next button opens TutorialsParkingSettingsActivity, passing on the flag that says whether the
 * tutorial was entered from the parking detail screen, and then closes this screen. The skip item
 * in the navigation bar calls the base class's skipAllTutorials.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.charger;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;

public class TutorialsParkingActivity extends BaseTutorialsActivity {
    @BindView(R.id.next_btn)
    Button btnNext;

    /**
     * Starts the step without the flag, so initData reads the missing extra as false.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, TutorialsParkingActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_parking_layout;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setLeftText(getString(R.string.skip))
                .setLeftClickListener(view -> {
                    skipAllTutorials();
                })
                .create();

    }

    @Override
    protected void initData() {
        fromParkingDetailActivity = getIntent().getBooleanExtra("from_parking_detail_activity", false);
        // btnNext is bound in initView, so this needs initView to have run first.
        btnNext.setOnClickListener(view -> {
            TutorialsParkingSettingsActivity.open(this, fromParkingDetailActivity);
            // Finishing keeps this step off the back stack once the next step is open.
            finish();
        });

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public static void open(Context context, boolean fromParkingDetailActivity) {
        Intent intent = new Intent(context, TutorialsParkingActivity.class);
        intent.putExtra("from_parking_detail_activity", fromParkingDetailActivity);
        context.startActivity(intent);
    }
}
