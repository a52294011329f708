/*
 * Shows a family safety prompt screen whose title bar has a right-hand button that closes it. Its
 * two answer buttons only log analytics events and leave the screen open; layout, title and text
 * come through MyBaseActivity's override hooks.
 */
package com.zenmebex.swiftfinder.component.family.model;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.Analytics;

public class NoPhoneActivity extends MyBaseActivity {
    private static final String TAG = "NoPhoneActivity";
    @BindView(R.id.tv_text)
    TextView textView;

    /**
     * Starts the screen from any Context, with no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, NoPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(getString(R.string.familySafety))
                .setRightText(getString(R.string.got_it))
                .setRightClickListener(v -> {
                    finish();
                }).create();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        // The prompt text is the family safety string followed by a question mark.
        textView.setText(getString(R.string.familySafety) + "?");
    }

    @OnClick(R.id.btn_ins)
    public void insClick() {
        // Both answers log the same event name with TAG and differ only in the last argument.
        Analytics.trackEventWithSuffix("click_status", TAG, "familySafetyInterested");
    }

    @OnClick(R.id.btn_not_int)
    public void notInsClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "familySafetyNotInterested");
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_no_phone;
    }
}
