/*
 * Shows an intro screen with two exits: a start button that opens NcovActivity, and a skip button
 * that sends the user onward based on stored preferences, login, offline mode and VIP state. Both
 * click handlers finish this screen after launching the next one, so it does not stay on the back
 * stack.
 */
package com.zenmebex.swiftfinder.component.ncov;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.tutorials.TutorialActivity;
import com.zenmebex.swiftfinder.component.vip.LoadingImportantDataActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;

public class NcovTutorialsActivity extends MyBaseActivity {
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_jump)
    TextView tvJump;

    public static void open(Context context) {
        Intent intent = new Intent(context, NcovTutorialsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ncov_tutorials;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        PreferenceHelper.getInstance(this).putBoolean("not_show_ncov", false);
    }

    @OnClick(R.id.tv_start)
    public void onStartClick() {
        NcovActivity.open(this);
        finish();
    }

    @OnClick(R.id.tv_jump)
    public void onJump() {
        // The checks run in order and the first match wins. A "new_feature_view" flag that is
        // still true (the default when never stored) beats the anonymous-user check, which beats
        // offline mode. For example, an offline non-VIP user whose flag is already false goes to
        // LoadingImportantDataActivity.
        if (PreferenceHelper.getInstance(this).getBoolean("new_feature_view", true)) {
            TutorialActivity.open(this);
        } else if (FinderUtils.isAnonymousUser()) {
            WxLoginActivity.open(this);
        } else if (FinderUtils.isOfflineMode()) {
            if (PeopleHelper.getInstance().isVip()) {
                MainActivity.open(this);
            } else {
                LoadingImportantDataActivity.open(this);
            }
        } else {
            MainActivity.open(this);
        }
        finish();
    }
}
