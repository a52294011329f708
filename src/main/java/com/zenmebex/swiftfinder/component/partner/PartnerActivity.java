/*
 * Shows partner types in a three-column grid and lets the user pick one, continue to the main
 * screen, or close. open passes an optional list as an intent extra. onCreate binds views and
 * wires up the adapter and the checkbox. onResume refills the shared mPartnerTypeList from that
 * extra or, when it is absent, from AppConfigManager's partner list. Clicks on more, not-now and
 * the partner image arrive through PartnerActivity_ViewBinding, and each choice is logged as an
 * analytics event.
 */
package com.zenmebex.swiftfinder.component.partner;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.config.PartnerTypeModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.partner.adapter.PartnerTypeAdapter;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.MultiLanguageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PartnerActivity extends AppCompatActivity {
    private static final String TAG = "PartnerActivity";

    @BindView(R.id.tv_add_product)
    TextView tvAddProduct;
    @BindView(R.id.tv_add_partner_product)
    TextView tvAddPartnerProduct;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_not_now)
    TextView tvNotNow;
    @BindView(R.id.iv_partner)
    ImageView ivPartner;
    @BindView(R.id.cb)
    CheckBox cb;

    private PartnerTypeAdapter mAdapter;
    /**
     * The adapter holds this same list instance, so it is cleared and refilled in place. Assigning
     * a new list would leave the adapter showing the old one.
     */
    private List<PartnerTypeModel> mPartnerTypeList;


    /**
     * The list is copied into an ArrayList, so any List implementation can be passed.
     */
    public static void open(Context context, List<PartnerTypeModel> partnerList) {
        Intent intent = new Intent(context, PartnerActivity.class);
        intent.putExtra("partnerList",
                (Serializable) (partnerList == null ? null : new ArrayList<PartnerTypeModel>(partnerList)));
        context.startActivity(intent);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through MultiLanguageUtil before the activity uses it, so
        // resources resolve through the wrapped context.
        super.attachBaseContext(MultiLanguageUtil.wrapContext(newBase));
    }

    @OnClick({R.id.tv_more, R.id.tv_not_now, R.id.iv_partner})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_more:
                Analytics.trackEventWithSuffix("click_status", TAG, "more");
                finish();
                break;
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
        setContentView(R.layout.activity_partner);
        ButterKnife.bind(this);
        mPartnerTypeList = new ArrayList<>();
        recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        mAdapter = new PartnerTypeAdapter(this, mPartnerTypeList);
        // pos indexes mPartnerTypeList, which is the adapter's own list, so the logged name
        // matches the tapped cell.
        mAdapter.setOnItemListener(pos -> {
            Analytics.trackEventWithSuffixes("click_status", TAG, "choosePartner",
                    mPartnerTypeList.get(pos).getName());
            finish();
        });
        recyclerview.setAdapter(mAdapter);
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            PreferenceHelper helper = PreferenceHelper.getInstance(this);
            helper.putBoolean("do_not_show_again", isChecked);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first keeps each resume from appending another copy; without it, three partners
        // would become six on the second resume.
        mPartnerTypeList.clear();
        @SuppressWarnings("unchecked")
        List<PartnerTypeModel> partnerList =
                (List<PartnerTypeModel>) getIntent().getSerializableExtra("partnerList");
        // An empty extra list is used as is and shows an empty grid. Only a missing or null extra
        // falls back to AppConfigManager.
        mPartnerTypeList.addAll(partnerList != null ? partnerList
                : AppConfigManager.getInstance().getPartnerList());
        // The list changed in place, so a full data-set refresh makes the adapter redraw it.
        mAdapter.notifyDataSetChanged();
    }
}
