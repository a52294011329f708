/*
 * Lists a person's green zones from intent extras in a RecyclerView and shows a placeholder when
 * there are none. initTitle reads the extras, and initData builds the list from them, so that
 * order is required. The title's right button opens AddGreenZoneActivity with the current list.
 * UpdateGreenZonesEvent, which the detail screen posts after a delete, replaces both the stored
 * list and the adapter data.
 */
package com.zenmebex.swiftfinder.component.greenzone;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.event.UpdateGreenZonesEvent;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class GreenZonesListActivity extends MyBaseActivity implements EventBusSubscriber {
    private static final String TAG = "GreenZonesListActivity";
    @BindView(R.id.lv_list)
    RecyclerView recyclerView;
    @BindView(R.id.tv_places_list_placeholder)
    TextView tvPlaceholder;
    private GreenZoneAdapter mAdapter;
    /**
     * Replaced wholesale by each UpdateGreenZonesEvent, so the add button always passes the latest
     * list.
     */
    private ArrayList<PlacesModel> mGreenZones;
    private String mPeopleId;

    @Override
    protected void initView() {
    }

    public static void open(Context context, String peopleId,
            ArrayList<PlacesModel> greenZones) {
        Intent intent = new Intent(context, GreenZonesListActivity.class);
        intent.putParcelableArrayListExtra("green_zones", greenZones);
        intent.putExtra("people_id", peopleId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        // A missing extra becomes an empty list, so the placeholder shows and the adapter gets a
        // non-null list.
        if (mGreenZones == null) {
            mGreenZones = new ArrayList<>();
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SimpleDividerItemDecoration(this));

        // The placeholder is visible only at zero entries and hidden otherwise.
        tvPlaceholder.setVisibility(mGreenZones.size() == 0 ? View.VISIBLE : View.GONE);
        mAdapter = new GreenZoneAdapter(mGreenZones, this, mPeopleId);
        mAdapter.bindToRecyclerView(recyclerView);
    }

    @Override
    protected void initTitle() {
        // Must run before initData, which reads both fields.
        mGreenZones = getIntent().getParcelableArrayListExtra("green_zones");
        mPeopleId = getIntent().getStringExtra("people_id");
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(
                getString(R.string.hook_title))
                .setRightText(getString(R.string.common_done))
                .setRightColor(ContextCompat.getColor(this, R.color.dot_gray))
                .setRightClickListener(
                        v -> AddGreenZoneActivity.open(this, mPeopleId, mGreenZones))
                .create();
    }

    @Subscribe
    public void updateGreenZone(UpdateGreenZonesEvent event) {
        if (event != null) {
            mGreenZones = event.getGreenZones();
            mAdapter.setNewData(event.getGreenZones());
            tvPlaceholder.setVisibility(mGreenZones.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fence_list;
    }
}
