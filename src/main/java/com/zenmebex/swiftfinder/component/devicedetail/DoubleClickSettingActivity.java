/*
 * Lets the user pick what a BLE device does on a double click, from four rows whose list index is
 * also the action code sent to the device. initData reads the device's current action to tick one
 * row, and the adapter draws the shared doubleClickModels list. A tap runs choose, which moves the
 * tick, writes the new action to the device controller, requests an upload and posts a
 * DoubleClickEvent. The fourth row is drawn grey and ignores taps.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import event.DoubleClickEvent;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DoubleClickSettingActivity extends MyBaseActivity {
    private static final String TAG = "DoubleClickSettingActivity";

    @BindView(R.id.rv_language)
    RecyclerView        rvLanguage;
    /**
     * Shared with mAdapter. Row i stands for double-click action i, so the order rows are added in
     * must follow the action codes.
     */
    private List<DoubleClickModel> doubleClickModels = new ArrayList<>();
    private MyAdapter              mAdapter;
    private BleDevice              bleDevice;

    /**
     * Taps on rows whose canClick is false change nothing. Otherwise exactly one row ends up
     * selected: a tap on row 1 while row 0 is ticked clears row 0 and ticks row 1. Action 1 is
     * then set on the device, an upload is requested under the device's model name, and
     * subscribers get DoubleClickEvent(1).
     */
    private void choose(int position) {
        if (doubleClickModels.get(position) == null || !doubleClickModels.get(position).isCanClick())
            return;

        for (int i = 0; i < doubleClickModels.size(); i++) {
            doubleClickModels.get(i).setSelected(i == position);
        }
        mAdapter.notifyDataSetChanged();
        bleDevice.getController().setDoubleClickAction(position);
        UpdateAndSyncApiUtil.getInstance().actionUpload(bleDevice.getModelName());

        EventBus.getDefault().post(new DoubleClickEvent(position));
    }

    private void initAdapter() {
        rvLanguage.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLanguage.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
        // The adapter gets the same list instance that initData fills later.
        mAdapter = new MyAdapter(R.layout.item_language, doubleClickModels);
        mAdapter.bindToRecyclerView(rvLanguage);
        mAdapter.setOnItemClickListener((adapter, view, position) -> choose(position));
    }

    /**
     * Starts this screen for one device; initData reads the id back from the device_id extra.
     */
    public static void open(Context context, String deviceId) {
        Intent intent = new Intent(context, DoubleClickSettingActivity.class);
        intent.putExtra("device_id", deviceId);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {

        // mAdapter must already exist here, since setNewData is called at the end. BLEManager must
        // also hold a device under this id, because its controller is read right away.
        String deviceId = getIntent().getStringExtra("device_id");
        bleDevice = BLEManager.Companion.getInstance().getDevice(deviceId);
        // The stored action decides which row starts ticked: 2 ticks the third row, and a value
        // outside 0 to 3 leaves none ticked.
        int action = bleDevice.getController().getDoubleClickAction();

        DoubleClickModel doubleClickModel0 = new DoubleClickModel();
        doubleClickModel0.setSelected(action == 0);
        doubleClickModel0.setCanClick(true);
        doubleClickModel0.setTitle(FinderUtils.getGroupLabel(0));

        DoubleClickModel doubleClickModel1 = new DoubleClickModel();
        doubleClickModel1.setSelected(action == 1);
        doubleClickModel1.setCanClick(true);
        doubleClickModel1.setTitle(FinderUtils.getGroupLabel(1));

        DoubleClickModel doubleClickModel2 = new DoubleClickModel();
        doubleClickModel2.setSelected(action == 2);
        doubleClickModel2.setCanClick(true);
        doubleClickModel2.setTitle(FinderUtils.getGroupLabel(2));

        // The last option is shown but cannot be chosen
        DoubleClickModel doubleClickModel3 = new DoubleClickModel();
        // Row 3 can still appear ticked when the device already reports action 3, even though a
        // tap cannot select it.
        doubleClickModel3.setSelected(action == 3);
        doubleClickModel3.setCanClick(false);
        doubleClickModel3.setTitle(FinderUtils.getGroupLabel(3));

        doubleClickModels.add(doubleClickModel0);
        doubleClickModels.add(doubleClickModel1);
        doubleClickModels.add(doubleClickModel2);
        doubleClickModels.add(doubleClickModel3);
        mAdapter.setNewData(doubleClickModels);
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(getString(R.string.double_click)).create();
    }

    @Override
    protected void initView() {
        initAdapter();
    }

    /**
     * Binds one DoubleClickModel to an item_language row.
     */
    public class MyAdapter extends BaseQuickAdapter<DoubleClickModel, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<DoubleClickModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DoubleClickModel item) {
            helper.setText(R.id.name, item.getTitle());
            helper.setTextColor(R.id.name,
                    item.isCanClick() ? getResources().getColor(R.color.text_black)
                            : getResources().getColor(R.color.text_light));
            helper.setVisible(R.id.selected_tick_view, item.isSelected());
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_language_setting;
    }

    /**
     * Row state for one option: its label, whether it is ticked, and whether taps may select it.
     */
    private class DoubleClickModel implements Serializable {
        private String  title;
        private boolean isSelected;
        private boolean canClick;

        public String getTitle() {
            return title;
        }

        public boolean isCanClick() {
            return canClick;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setCanClick(boolean canClick) {
            this.canClick = canClick;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
