/*
 * Shows the parking settings step of the charger tutorial. The from_parking_detail_activity extra
 * decides what the next button does. When the screen is reached from the parking detail screen,
 * the button reads got_it and only closes this screen. Otherwise it opens
 * TutorialsChargerGreatActivity and closes this one. The navigation bar's skip item calls the base
 * class's skipAllTutorials.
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

public class TutorialsParkingSettingsActivity extends BaseTutorialsActivity {
    @BindView(R.id.next_btn)
    Button btnNext;

    public static void open(Context context) {
        Intent intent = new Intent(context, TutorialsParkingSettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_parking_set_layout;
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
        // Example: after open(context, true) the flag is true, so the label changes and a tap only
        // finishes. After open(context) the extra is absent and the flag is false, so a tap goes
        // on to the great step before finishing.
        fromParkingDetailActivity = getIntent().getBooleanExtra("from_parking_detail_activity", false);
        if (fromParkingDetailActivity) {
            btnNext.setText(R.string.got_it);
        }
        btnNext.setOnClickListener(view -> {
            if (fromParkingDetailActivity) {
                finish();
            } else {
                TutorialsChargerGreatActivity.open(this);
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public static void open(Context context, boolean fromParkingDetailActivity) {
        Intent intent = new Intent(context, TutorialsParkingSettingsActivity.class);
        intent.putExtra("from_parking_detail_activity", fromParkingDetailActivity);
        context.startActivity(intent);
    }
}
