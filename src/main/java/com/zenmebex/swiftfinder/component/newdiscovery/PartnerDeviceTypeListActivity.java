/*
 * Lists device types for a partner, using the car-charger and tag name lists passed in through
 * open. Unlike DeviceTypeListActivity, it gives the adapter empty other-type and partner lists and
 * supplies the two support lists through setPartnerSupportDevice instead. It finishes when an
 * UpdateCarEvent or AddDeviceEvent reaches it on the main thread.
 */
package com.zenmebex.swiftfinder.component.newdiscovery;

import event.AddDeviceEvent;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.event.UpdateCarEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.newdiscovery.adapter.DeviceTypeListAdapter;
import com.zenmebex.swiftfinder.component.partner.model.ScanTypeModel;
import com.zenmebex.swiftfinder.config.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartnerDeviceTypeListActivity extends MyBaseActivity implements EventBusSubscriber {
    /**
     * Extra keys shared by open and initAdapter; both sides must use the same constants, or the
     * lists arrive as null.
     */
    private static final String SUPPORT_CAR_CHARGER_LIST = "support_car_charger_list";
    private static final String SUPPORT_TAG_LIST = "support_car_list";

    @BindView(R.id.rv_partner_device_type)
    RecyclerView rvPartnerDeviceType;

    @Override
    protected int getContentView() {
        return R.layout.activity_partner_device_type_list;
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
        initAdapter();
    }

    private void initAdapter() {
        List<ScanTypeModel> mScanTypes = AppConfig.getInstance().getScanTypes();
        // Either extra may be missing, for example when open is given null. Each null becomes an
        // empty list, so the adapter never receives null.
        ArrayList<String> carChargerList = getIntent().getStringArrayListExtra(SUPPORT_CAR_CHARGER_LIST);
        ArrayList<String> tagList = getIntent().getStringArrayListExtra(SUPPORT_TAG_LIST);
        if (carChargerList == null) {
            carChargerList = new ArrayList<>();
        }
        if (tagList == null) {
            tagList = new ArrayList<>();
        }
        List<ScanTypeModel> elseModelList = new ArrayList<>();
        List partnerModelList = new ArrayList<>();
        // Scan types come from AppConfig as in DeviceTypeListActivity, while the other-type and
        // partner lists are left empty; the false flag matches that activity's call.
        DeviceTypeListAdapter adapter = new DeviceTypeListAdapter(this, false, mScanTypes, elseModelList, partnerModelList);
        // Called right after construction and before the adapter is attached to the RecyclerView.
        adapter.setPartnerSupportDevice(carChargerList, tagList);

        rvPartnerDeviceType.setLayoutManager(new LinearLayoutManager(this));
        rvPartnerDeviceType.setAdapter(adapter);
    }

    /**
     * Closing on either event dismisses this list once a car charger update or a device add is
     * reported.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCarChargerSuccessEvent(UpdateCarEvent event) {
        finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectSuccessEvent(AddDeviceEvent event) {
        finish();
    }

    public static void open(Context context, ArrayList<String> carChargerList, ArrayList<String> tagList) {
        Intent intent = new Intent(context, PartnerDeviceTypeListActivity.class);
        intent.putStringArrayListExtra(SUPPORT_CAR_CHARGER_LIST, carChargerList);
        intent.putStringArrayListExtra(SUPPORT_TAG_LIST, tagList);
        context.startActivity(intent);
    }
}
