/*
 * Tutorial screen that shows a caller-supplied permission explanation and offers two choices: open
 * the system notification settings, or go to the main screen. Launch arguments travel as intent
 * extras that open writes and initData reads back. skipAllTutorials is called on every resume.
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

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;

public class PermissionActivity extends BaseTutorialsActivity {
    private static final String PERMISSION_TEXT = "permission_text";
    private static final String NOTIFICATION_ENABLED = "notification_enable";
    @BindView(R.id.tv_permission)
    TextView tvPermission;
    @BindView(R.id.btn_grant_access)
    Button btnGrantAccess;
    @BindView(R.id.tv_not_now)
    TextView tvNotNow;

    private boolean notificationEnabled;

    /**
     * Starts the screen without extras, so initData reads a null text, a null device id and false
     * for notificationEnabled.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, PermissionActivity.class);
        context.startActivity(intent);
    }

    /**
     * The keys written here must match those read in initData; objectId is a literal key, not one
     * of the constants.
     */
    public static void open(Context context, String permissionNeedText, boolean notificationEnabled, String objectId) {
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(PERMISSION_TEXT, permissionNeedText);
        intent.putExtra("objectId", objectId);
        intent.putExtra(NOTIFICATION_ENABLED, notificationEnabled);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_permission;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getStringExtra("objectId");
        String permissionNeedText = getIntent().getStringExtra(PERMISSION_TEXT);
        // Defaults to false when the extra is missing, and in that case the grant button opens
        // notification settings.
        notificationEnabled = getIntent().getBooleanExtra(NOTIFICATION_ENABLED, false);
        tvPermission.setText(permissionNeedText);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_grant_access, R.id.tv_not_now})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_grant_access:
                // Settings open only when notifications were reported off; if they were on, the
                // tap has no effect here.
                if (!notificationEnabled) {
                    FinderUtils.openNotificationSettings(this);
                }
                return;
            case R.id.tv_not_now:
                MainActivity.open(PermissionActivity.this);
                return;
            default:
                return;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first resume and again on each return from the settings screen, so it is
        // reached every time this screen becomes visible.
        skipAllTutorials();
    }
}
