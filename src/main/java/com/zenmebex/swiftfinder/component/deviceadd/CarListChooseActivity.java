/*
 * Screen for choosing one listed car profile for a nearby Bluetooth device, or for starting a new
 * one. initData reads the device model that open put into the intent, initTitle builds a
 * navigation bar whose save action starts disabled, and initView fills the list, whose first row
 * tap enables save. Save and add-new both open CreateCarActivity with the same device model, and
 * any UpdateCarEvent closes this screen.
 */
package com.zenmebex.swiftfinder.component.deviceadd;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.UpdateCarEvent;
import com.zenmebex.ble.discovery.NearbyBluetoothModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.CreateCarActivity;
import com.zenmebex.swiftfinder.util.Analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class CarListChooseActivity extends MyBaseActivity implements EventBusSubscriber {
    private final static String TAG = "CarListChooseActivity";
    /**
     * open and initData must use this same key, or the model read back is null.
     */
    private static final String EXTRA_NEARBY_MODEL = "extra_nearby_model";
    private NearbyBluetoothModel nearbyBluetoothModel;
    @BindView(R.id.id_rv_list)
    RecyclerView recyclerView;

    private List<SFObjectProfile> sfObjectProfiles;

    private CarListAdapter mAdapter;
    private DefaultNavigationBar navigationBar;

    public static void open(Context context, NearbyBluetoothModel model) {
        Intent intent = new Intent(context, CarListChooseActivity.class);
        intent.putExtra(EXTRA_NEARBY_MODEL, model);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // Null if the activity was started without the extra; the value is handed on unchanged to
        // CreateCarActivity.
        nearbyBluetoothModel = (NearbyBluetoothModel) getIntent().getSerializableExtra(EXTRA_NEARBY_MODEL);
    }

    @Override
    protected void initTitle() {
        navigationBar = new DefaultNavigationBar
                .DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.choose_a_car))
                .setRightText(getString(R.string.choose_car_save))
                .setRightClickable(false)
                .setRightColors(ContextCompat.getColor(this, R.color.text_primary)
                        , ContextCompat.getColor(this, R.color.text_disabled_gray))
                .setRightClickListener(v -> {
                    Analytics.trackEventWithSuffix("drive", TAG, "changeVehicle");
                    // Returns early when nothing is selected; otherwise the adapter position
                    // indexes sfObjectProfiles directly, which holds because the adapter's own
                    // sharee filter keeps the same profiles in the same order.
                    if (mAdapter.getSelected() == -1) {
                        return;
                    }
                    // Passes true and the chosen object id, where the add-new path passes false
                    // and null.
                    CreateCarActivity.open(CarListChooseActivity.this, true
                            , sfObjectProfiles.get(mAdapter.getSelected()).getObjectId(), nearbyBluetoothModel);
                })
                .create();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_choose_car;
    }

    @Override
    protected void initView() {
        Collection<SFObjectProfile> sfObjects = DataModel.getInstance().getSfObjectHelper().getSfObjects();
        sfObjectProfiles = new ArrayList<>();
        for (SFObjectProfile object : sfObjects) {
            // Only ids starting with "bp" that have a non-empty name and are not shared with the
            // user are listed, as the adapter lists them, so its positions index this list. The
            // adapter takes the name's first character, so an empty name would throw there.
            if (object.getObjectId().startsWith("bp") && !TextUtils.isEmpty(object
                    .getObjectName()) && !object.isSharee()) {
                sfObjectProfiles.add(object);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CarListAdapter(this, sfObjectProfiles);
        // The row index is ignored: a tap only has to enable save, as the adapter keeps the
        // selection itself.
        mAdapter.setOnItemListener(i -> navigationBar.setRightClickable(true));
        recyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.id_tv_add_new_car)
    public void onAddNewVehicleClicked() {
        Analytics.trackEventWithSuffix("drive", TAG, "addNewVehicle");
        CreateCarActivity.open(this, false, null, nearbyBluetoothModel);
    }

    /**
     * Closes the screen on any UpdateCarEvent; the event's contents are not read.
     */
    @Subscribe
    public void onUpdateCarEvent(UpdateCarEvent event) {
        finish();
    }

}
