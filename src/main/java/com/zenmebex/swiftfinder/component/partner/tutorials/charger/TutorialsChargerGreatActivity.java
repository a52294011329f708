/*
 * Last charger tutorial screen. On start it clears the first-run preference that
 * AddCarChargerActivity reads, and its add button leaves the tutorials through skipAllTutorials.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials.charger;

import android.content.Context;
import android.content.Intent;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;

public class TutorialsChargerGreatActivity extends BaseTutorialsActivity {


    public static void open(Context from) {
        from.startActivity(new Intent(from, TutorialsChargerGreatActivity.class));
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_tutorials_charger_great;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Writes the same flag as TutorialsCarLocatorActivity, so reaching either screen ends
        // first-run mode.
        PreferenceHelper.getInstance(this).putBoolean("is_first_show_car_charger_edit", false);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Bound to btn_add by TutorialsChargerGreatActivity_ViewBinding.
     */
    @OnClick(R.id.btn_add)
    public void onClick() {
        skipAllTutorials();
    }

}
