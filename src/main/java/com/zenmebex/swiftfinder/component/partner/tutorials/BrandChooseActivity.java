/*
 * Lets the user pick a phone brand and version, then opens BatterySettingActivity with the
 * matching brand constant. ButterKnife wires five buttons in activity_brand_choose to the click
 * methods, and each method passes exactly one constant. The screen loads no data of its own.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.content.Context;
import android.content.Intent;

import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;

public class BrandChooseActivity extends BaseTutorialsActivity {

    public static void open(Context context) {
        Intent intent = new Intent(context, BrandChooseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        // The title comes from brand_choose_title, and the left item closes the screen.
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(getString(R.string.brand_choose_title)).setLeftTextHtml("&#xe911;")
                .setLeftClickListener(v -> {
                    finish();
                }).create();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_brand_choose;
    }

    /**
     * Huawei versions 8 and 9 have separate buttons because BatterySettingActivity loads a
     * different page for each.
     */
    @OnClick(R.id.btn_hw_v8)
    public void onHuaWeiClick() {
        BatterySettingActivity.open(this, BatterySettingActivity.HW_V8);
    }

    @OnClick(R.id.btn_hw_v9)
    public void onHuaWeiV9Click() {
        BatterySettingActivity.open(this, BatterySettingActivity.HW_V9);
    }

    @OnClick(R.id.btn_samsung_v8)
    public void onSamsungV8Click() {
        BatterySettingActivity.open(this, BatterySettingActivity.SAMSUNG_V8);
    }

    @OnClick(R.id.btn_samsung_v9)
    public void onSamsungV9Click() {
        BatterySettingActivity.open(this, BatterySettingActivity.SAMSUNG_V9);
    }

    /**
     * MI is passed unchanged, so it also appears as the title on the guide screen.
     */
    @OnClick(R.id.btn_mi)
    public void onXiaoMiClick() {
        BatterySettingActivity.open(this, BatterySettingActivity.MI);
    }
}
