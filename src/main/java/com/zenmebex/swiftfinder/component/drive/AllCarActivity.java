/*
 * Shows a pick-one list of cars and reports the choice through EventBus. initView builds the rows:
 * a phone entry, an "all" entry with an empty ID, then every stored object whose ID starts with
 * "bp" and whose name is not empty. The Done button's listener in initTitle reads mAdapter and
 * sfObjectProfiles, which initView fills. The button stays unclickable until a row is tapped. Done
 * posts a SelectCarEvent with the chosen row's ID, name and index, then closes the screen.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.deviceadd.CarListAdapter;
import com.zenmebex.swiftfinder.component.drive.event.SelectCarEvent;
import com.zenmebex.swiftfinder.util.Analytics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AllCarActivity extends MyBaseActivity {
    private static final String TAG            = "AllCarActivity";
    /**
     * Intent extra holding the row index to preselect; open() writes it and initView() reads it.
     */
    private static final String SELECT_POSITION = "select_position";
    @BindView(R.id.rv_car)
    RecyclerView         rvCar;
    private              int                  selectPosition;
    private              DefaultNavigationBar navigationBar;
    /**
     * Rows in display order: index 0 is the phone entry, index 1 is the "all" entry, and the
     * filtered objects follow. The adapter's selected position indexes straight into this list.
     */
    private              List<SFObjectProfile> sfObjectProfiles;
    private CarListAdapter mAdapter;

    /**
     * Callers get the chosen car from the posted SelectCarEvent, not from an activity result.
     */
    public static void open(Context context, int selectPosition) {
        Intent intent = new Intent(context, AllCarActivity.class);
        intent.putExtra(SELECT_POSITION, selectPosition);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        // Done starts unclickable; the item listener set in initView enables it on the first tap.
        navigationBar = new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.choose_a_car))
                .setLeftTextHtml("&#xe911;")
                .setRightText(getString(R.string.done))
                .setRightClickable(false)
                .setRightColors(ContextCompat.getColor(this, R.color.green), ContextCompat.getColor(this, R.color.text_unclickable))
                .setRightClickListener((v) -> {
                    // -1 means nothing is selected, so Done does nothing.
                    if (mAdapter.getSelected() == -1) {
                        return;
                    }
                    Analytics.trackEventWithSuffix("drive", TAG, "Done");
                    SFObjectProfile sfObjectProfile = sfObjectProfiles.get(mAdapter.getSelected());
                    // The index is sent along with the ID and name, so a caller can pass it back
                    // to open() to preselect the same row.
                    EventBus.getDefault().post(new SelectCarEvent(sfObjectProfile.getObjectId(), sfObjectProfile.getObjectName(), mAdapter.getSelected()));
                    finish();
                })
                .create();
    }

    @Override
    protected void initView() {
        // With no extra, index 1 is preselected, which is the "all" entry built below.
        selectPosition = getIntent().getIntExtra(SELECT_POSITION, 1);
        Collection<SFObjectProfile> sfObjects = DataModel.getInstance().getSfObjectHelper().getSfObjects();
        sfObjectProfiles = new ArrayList<>();
        // Runs exactly twice and adds the two fixed rows ahead of the stored objects.
        for (int i = 0; i <= 1; i++) {
            SFObjectProfile sfObjectProfile = new SFObjectProfile();
            if (i == 0) {
                sfObjectProfile.setObjectId("be_def_" + DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel().getOwnerUserId());
                sfObjectProfile.setObjectName(getString(R.string.phone));
            } else {
                // An empty ID stands for no car; AllDrivesFragment queries every car's drives when
                // its object ID is empty.
                sfObjectProfile.setObjectId("");
                sfObjectProfile.setObjectName(getString(R.string.alldrives_list_all));
            }
            sfObjectProfiles.add(sfObjectProfile);
        }
        for (SFObjectProfile sfObjectProfile : sfObjects) {
            // Objects without the "bp" prefix or without a name are left out. Kept objects follow
            // the iteration order of the helper's collection.
            if (sfObjectProfile.getObjectId().startsWith("bp") && !TextUtils.isEmpty(sfObjectProfile.getObjectName())) {
                sfObjectProfiles.add(sfObjectProfile);
            }
        }
        rvCar.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CarListAdapter(this, sfObjectProfiles);
        // Preselecting a row does not enable Done; only a tap in the list does.
        mAdapter.setSelected(selectPosition);
        mAdapter.setOnItemListener((selectedPosition) -> navigationBar.setRightClickable(true));
        rvCar.setAdapter(mAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_all_car;
    }

    @Override
    protected void initData() {

    }
}
