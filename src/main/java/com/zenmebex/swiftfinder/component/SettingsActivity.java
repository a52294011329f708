/*
 * Opens the settings screen. It paints a white status bar with dark icons, then shows one of two
 * settings fragments: the safety-abroad one in offline mode, and the regular one otherwise.
 */
package com.zenmebex.swiftfinder.component;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.zenmebex.swiftfinder.util.FragmentSwitcher;
import com.zenmebex.base_core.utils.StatusBarUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.settings.SettingsBySafetyAbroadFragment;
import com.zenmebex.swiftfinder.component.settings.SettingsFragment;
import com.zenmebex.swiftfinder.util.FinderUtils;

import java.lang.ref.WeakReference;

public class SettingsActivity extends MyBaseActivity {

    public static void open(Context context) {
        Intent intent = new Intent(context, SettingsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initView() {
        // ref.get() is read at once, while the activity is still running this method, so it cannot
        // be null here.
        WeakReference<SettingsActivity> ref = new WeakReference<>(SettingsActivity.this);
        Window window = ref.get().getWindow();
        window.setStatusBarColor(Color.WHITE);
        StatusBarUtil.setColor((Activity) ref.get(), Color.WHITE);
        // LIGHT_STATUS_BAR turns the status bar icons dark so they stay visible on white;
        // setSystemUiVisibility replaces any flags set earlier.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        FragmentSwitcher mFragmentSwitcher = new FragmentSwitcher(getSupportFragmentManager(), R.id.view_1a0);
        // A new fragment instance is created on each call of initView.
        if (FinderUtils.isOfflineMode()) {
            mFragmentSwitcher.showFragment(new SettingsBySafetyAbroadFragment());
        } else {
            mFragmentSwitcher.showFragment(new SettingsFragment());
        }
    }

    @Override
    protected void initData() {

    }
}
