/*
 * Separation-alert tutorial step that reads the device's leash level to decide how the screen
 * looks and what its main button does. For a leashed device, it hides the not-now option, relabels
 * the screen, and the main button opens the leashed result screen. Otherwise the main button turns
 * the alert on: it saves two model-keyed preferences, sets leash level 2 and shows the enabled
 * result. Not now shows the disabled result. In the navigation bar, Skip calls skipAllTutorials,
 * and Next opens the silent-mode step and finishes.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;

public class SepAlertTutorialsActivity extends BaseTutorialsActivity {
    public static final String FROM_DETAIL_ACTIVITY = "from_detail_activity";
    @BindView(R.id.btn_enable)
    Button btnEnable;
    @BindView(R.id.tv_not_now)
    TextView tvNotNow;
    @BindView(R.id.tv_sep_desc)
    TextView tvSepDesc;

    private boolean mFromDetailActivity;
    private boolean isLeashed;

    public static void open(Context context, String deviceId) {
        Intent intent = new Intent(context, SepAlertTutorialsActivity.class);
        intent.putExtra("objectId", deviceId);
        context.startActivity(intent);
    }

    public static void open(Context context, String deviceId, boolean fromDetailActivity) {
        Intent intent = new Intent(context, SepAlertTutorialsActivity.class);
        intent.putExtra("objectId", deviceId);
        intent.putExtra(FROM_DETAIL_ACTIVITY, fromDetailActivity);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_separation_alert_tutorials;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setLeftText(getString(R.string.skip))
                .setRightText(getString(R.string.next))
                .setLeftClickListener(view -> skipAllTutorials())
                .setRightClickListener(view -> {
                    SilentModeTutorialsActivity.open(SepAlertTutorialsActivity.this, mDeviceId);
                    finish();
                })
                .create();
    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getStringExtra("objectId");
        bleDevice = BLEManager.Companion.getInstance().getDevice(mDeviceId);
        mFromDetailActivity = getIntent().getBooleanExtra(FROM_DETAIL_ACTIVITY, false);
        // With no device the level counts as 0, so the screen treats it as not leashed.
        int type = bleDevice != null ? bleDevice.getController().getLeashLevel() : 0;
        // modes 1 and 2 mark a leashed device
        isLeashed = type == 1 || type == 2;
        // These views must already be bound when initData runs, because this block writes to them.
        if (isLeashed) {
            tvNotNow.setVisibility(View.GONE);
            btnEnable.setText(R.string.ok);
            tvSepDesc.setText(R.string.skip_sep_tutorials_desc);
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);

    }

    @OnClick({R.id.btn_enable, R.id.tv_not_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_enable:
                if (isLeashed) {
                    SepAlertResultActivity.open(this, mDeviceId, true);
                } else {
                    if (bleDevice != null) {
                        // Each key joins a fixed prefix to the device's model name, so the setting
                        // is stored per model rather than per device id.
                        SpUtils.saveBooleanValue("switchsepalert" + bleDevice.getModelName(), true);
                        SpUtils.saveBooleanValue("separation_alert_phone_only" + bleDevice.getModelName(), false);
                        // Level 2 is one of the values initData treats as leashed, so reopening
                        // this screen afterwards shows the leashed variant.
                        bleDevice.getController().setLeashLevel(2);
                        SepAlertResultActivity.open(this, mDeviceId, true, mFromDetailActivity);
                    }
                }
                // Finishes in every case, including when no device was found and no result screen
                // opened.
                finish();
                break;
            case R.id.tv_not_now:
                SepAlertResultActivity.open(this, mDeviceId, false, mFromDetailActivity);
                finish();
                break;
            default:
                break;
        }
    }
}
