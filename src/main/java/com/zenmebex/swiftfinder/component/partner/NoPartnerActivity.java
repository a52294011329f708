/*
 * Prompt screen that offers to continue to the main screen or to close, and lets the user set a
 * do-not-show-again preference. onCreate binds views with ButterKnife, and
 * NoPartnerActivity_ViewBinding sends both clickable views to onClick, which switches on the view
 * id. Analytics sessions pause and resume together with the activity.
 */
package com.zenmebex.swiftfinder.component.partner;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.util.Analytics;

public class NoPartnerActivity extends AppCompatActivity {
    private static final String TAG = "NoPartnerActivity";

    @BindView(R.id.tv_add_product)
    TextView tvAddProduct;
    @BindView(R.id.tv_not_now)
    TextView tvNotNow;
    @BindView(R.id.iv_partner)
    ImageView ivPartner;
    @BindView(R.id.cb)
    CheckBox cb;

    @OnClick({R.id.tv_not_now, R.id.iv_partner})
    public void onClick(View view) {
        // Both branches log a click event and finish. Only not-now opens MainActivity first, so
        // the partner image simply returns to the previous screen.
        switch (view.getId()) {
            case R.id.tv_not_now:
                Analytics.trackEventWithSuffix("click_status", TAG, "notNow");
                MainActivity.open(this);
                finish();
                break;
            case R.id.iv_partner:
                Analytics.trackEventWithSuffix("click_status", TAG, "search");
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_partner);
        ButterKnife.bind(this);
        // Each toggle writes the checked state at once under do_not_show_again, so unchecking sets
        // it back to false.
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferenceHelper helper = PreferenceHelper.getInstance(this);
            helper.putBoolean("do_not_show_again", isChecked);
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.pauseSession(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.resumeSession(this);
    }
}
