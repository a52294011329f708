/*
 * Tutorial step offering silent mode for the BLE device named by the "objectId" extra. On start it
 * records in preferences that the step was visited and looks up the device. If the device's leash
 * level is 1 or 2, it relabels the enable button and hides "not now". The from_sep flag, set only
 * by the three-argument open, changes the flow: the skip buttons close this screen instead of
 * skipping all tutorials, and both buttons pass the flag on to the setting or result screen. Each
 * button starts its next screen and then finishes this one.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.component.slientmode.SilentModeSettingActivity;

public class SilentModeTutorialsActivity extends BaseTutorialsActivity {

    @BindView(R.id.btn_enable)
    Button btnEnable;
    @BindView(R.id.tv_not_now)
    TextView tvNotNow;
    /**
     * The key string matches the one SilentModeResultActivity uses, but the flag reaches that
     * screen only through the open overload called in onClick.
     */
    private static String FROM_SEP = "from_sep";
    private boolean mFromSep;
    public static void open(Context context, String deviceId) {
        Intent intent = new Intent(context, SilentModeTutorialsActivity.class);
        intent.putExtra("objectId", deviceId);
        context.startActivity(intent);
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_silent_mode_tutorials;
    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getStringExtra("objectId");
        mFromSep = getIntent().getBooleanExtra(FROM_SEP, false);
        bleDevice = BLEManager.Companion.getInstance().getDevice(mDeviceId);
        // The visited flag is written before anything else is checked, so just opening this step
        // marks it as seen.
        PreferenceHelper.getInstance(this).putBoolean("is_silent_mode_visited", true);
        int hasSEP = bleDevice.getController().getLeashLevel();
        // For example, a level of 2 shows the enabled label and hides "not now", while a level of
        // 0 leaves both views as the layout defines them.
        if (hasSEP == 1 || hasSEP == 2) {
            btnEnable.setText(R.string.silent_mode_enabled_button);
            tvNotNow.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setLeftText(getString(R.string.tutorials_skip_all))
                .setRightText(getString(R.string.tutorials_skip))
                .setLeftClickListener(v -> {
                    // Both navigation buttons share this logic: coming from SEP they only close
                    // the screen, and otherwise they end the whole tutorial.
                    if (mFromSep) {
                        finish();
                    } else {
                        skipAllTutorials();
                    }
                })
                .setRightClickListener(v -> {
                    if (mFromSep) {
                        finish();
                    } else {
                        skipAllTutorials();
                    }
                })
                .create();
    }

    @OnClick({R.id.btn_enable, R.id.tv_not_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_enable:
                // The extra true argument forwards the SEP origin to the setting screen.
                if (mFromSep) {
                    SilentModeSettingActivity.open(this, mDeviceId, true, true);
                } else {
                    SilentModeSettingActivity.open(this, mDeviceId, true);
                }
                finish();
                break;
            case R.id.tv_not_now:
                if (mFromSep) {
                    // Passing false for isEnable makes the result screen show its not-enabled
                    // layout.
                    SilentModeResultActivity.open(this, false, mDeviceId, true);
                } else {
                    SilentModeResultActivity.open(this, false, mDeviceId);
                }
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void initView() {

    }

    public static void open(Context context, String deviceId, boolean fromSep) {
        Intent intent = new Intent(context, SilentModeTutorialsActivity.class);
        intent.putExtra("objectId", deviceId);
        intent.putExtra(FROM_SEP, fromSep);
        context.startActivity(intent);
    }
}
