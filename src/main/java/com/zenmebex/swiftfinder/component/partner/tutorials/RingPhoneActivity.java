/*
 * Tutorial step about ringing the phone, reached with a device id in the objectId extra. The Next
 * button in the navigation bar and the continue button both lead to skip. On partner or
 * SwiftFinder builds, skip moves on to AddContactInfoTutorialsActivity; on other builds it calls
 * skipAllTutorials. The Skip button always calls skipAllTutorials.
 */
package com.zenmebex.swiftfinder.component.partner.tutorials;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;

public class RingPhoneActivity extends BaseTutorialsActivity {
    @BindView(R.id.btn_continue)
    Button btnContinue;
    private static final String FROM_DETAIL_ACTIVITY = "from_detail_activity";

    private boolean isPhoneRinging;
    private boolean fromDetailActivity;

    public static void open(Context context, String objectId) {
        Intent intent = new Intent(context, RingPhoneActivity.class);
        intent.putExtra("objectId", objectId);
        context.startActivity(intent);
    }

    public static void open(Context context, String objectId, boolean fromDetailActivity) {
        Intent intent = new Intent(context, RingPhoneActivity.class);
        intent.putExtra("objectId", objectId);
        intent.putExtra(FROM_DETAIL_ACTIVITY, fromDetailActivity);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ring_phone;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setLeftText(getString(R.string.skip))
                .setRightText(getString(R.string.next))
                .setLeftClickListener(view -> skipAllTutorials())
                .setRightClickListener(view -> skip())
                .create();
    }

    @Override
    protected void initData() {
        mDeviceId = getIntent().getStringExtra("objectId");
        fromDetailActivity = getIntent().getBooleanExtra(FROM_DETAIL_ACTIVITY, false);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btn_continue)
    public void onClick() {
        skip();
    }

    /**
     * Chooses the next step by build flavor: partner and SwiftFinder builds continue to the
     * contact-info tutorial with the same mDeviceId, and any other build goes through
     * skipAllTutorials.
     */
    private void skip() {
        if (FinderUtils.isPartnerFlavor() || FinderUtils.isSwiftFinderBuild()) {
            Intent intent = new Intent(this, AddContactInfoTutorialsActivity.class);
            intent.putExtra("objectId", mDeviceId);
            startActivity(intent);
            // Finishing removes this step from the back stack, so pressing Back in the contact
            // step does not return here.
            finish();
        } else {
            skipAllTutorials();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In legacy mode the continue button gets the green background. The check repeats on each
        // resume, and the button is then made visible in every mode.
        if (FinderUtils.isLegacyMode()) {
            btnContinue.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.btn_green_bg));
        }
        btnContinue.setVisibility(View.VISIBLE);
    }
}
