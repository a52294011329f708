/*
 * Lists supported device types in a RecyclerView, with an optional bottom buy bar that opens the
 * shop page in a web view. initView first decides whether the buy bar shows, using the shop-entry
 * switch in AppConfigManager. It then builds the adapter from scan types, other types and, except
 * in seek-network mode, the partner list. The screen closes itself when an UpdateCarEvent or
 * AddDeviceEvent reaches it, so finishing a device setup elsewhere also dismisses this list.
 */
package com.zenmebex.swiftfinder.component.newdiscovery;

import event.AddDeviceEvent;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.Constants;
import com.zenmebex.base_model.event.UpdateCarEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.helpcenter.GeneralWebViewActivity;
import com.zenmebex.swiftfinder.component.newdiscovery.adapter.DeviceTypeListAdapter;
import com.zenmebex.swiftfinder.component.partner.model.ScanTypeModel;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DeviceTypeListActivity extends MyBaseActivity implements EventBusSubscriber {

    @BindView(R.id.rv_device_type)
    RecyclerView rvDeviceType;
    @BindView(R.id.rl_buy_now)
    RelativeLayout rlBuyNow;

    @Override
    protected int getContentView() {
        return R.layout.activity_device_type_list;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setLeftText(getString(R.string.back))
                .setTitle(getString(R.string.device_type)).create();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        if (AppConfigManager.getInstance().isShopEntryOpen()) {
            rlBuyNow.setVisibility(View.VISIBLE);
        } else {
            // Replaces the list's XML layout params with fill-parent ones and no bottom margin, so
            // the list takes the space the hidden buy bar would have used. Any positioning rules
            // from the layout file are dropped too.
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT);
            lp.bottomMargin = 0;
            rvDeviceType.setLayoutParams(lp);
            rlBuyNow.setVisibility(View.GONE);
        }
        initAdapter();
    }

    private void initAdapter() {
        List<ScanTypeModel> mScanTypes = AppConfig.getInstance().getScanTypes();
        List<ScanTypeModel> mElseTypes = AppConfig.getInstance().getScanElseTypes();
        // Stays an empty list in seek-network mode, so the adapter receives no partner entries
        // rather than null.
        List partnerList = new ArrayList<>();
        if (!FinderUtils.isSeekNetwork()) {
            partnerList = AppConfigManager.getInstance().getPartnerList();
        }

        rvDeviceType.setLayoutManager(new LinearLayoutManager(this));
        // The false flag and the three lists go straight to DeviceTypeListAdapter.
        // PartnerDeviceTypeListActivity builds the same adapter with different lists.
        DeviceTypeListAdapter mAdapter = new DeviceTypeListAdapter(this, false, mScanTypes, mElseTypes, partnerList);
        rvDeviceType.setAdapter(mAdapter);
    }

    @OnClick(R.id.tv_buy)
    public void onBuyClick() {
        Analytics.trackEventWithSuffix("click_status", "shop", "supportDeviceList");
        GeneralWebViewActivity.open(this, getString(R.string.shop), Constants.getShopUrl("objectSupportList"));
    }

    /**
     * Delivered on the main thread, so finish runs on the UI thread whichever thread posted the
     * event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarChargerSuccessEvent(UpdateCarEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectSuccessEvent(AddDeviceEvent event) {
        finish();
    }

    public static void open(Context context) {
        Intent intent = new Intent(context, DeviceTypeListActivity.class);
        context.startActivity(intent);
    }
}
