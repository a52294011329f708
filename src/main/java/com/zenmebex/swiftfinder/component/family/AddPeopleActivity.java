/*
 * Lets the user pick a relationship and a set of location-sharing switches, then requests a care
 * invite code for them. initData reads the preselected relationship from the intent, marks it in
 * the relationship list and shows that list in a flow layout. Tapping a chip moves the selection
 * and updates relationshipType. The title bar's right button packs the six switches into one int
 * and calls the API. On success it opens the profile editor if the user's avatar or alias is
 * empty, and the invite code screen otherwise.
 */
package com.zenmebex.swiftfinder.component.family;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.EditProfileActivity;
import com.zenmebex.swiftfinder.component.drive.flowlayout.SpacesItemDecoration;
import com.zenmebex.swiftfinder.component.family.model.NoPhoneActivity;
import com.zenmebex.swiftfinder.component.family.model.RelationshipModel;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.util.List;

import log.Logger;

public class AddPeopleActivity extends MyBaseActivity {
    private static final String TAG = "AddPeopleActivity";


    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rb)
    RadioGroup rb;
    @BindView(R.id.switch_sos)
    SwitchCompat switchSos;
    @BindView(R.id.switch_send_when_lost)
    SwitchCompat switchSendWhenLost;
    @BindView(R.id.switch_send_when_shoot)
    SwitchCompat switchSendWhenShoot;
    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;
    @BindView(R.id.switch_current_location)
    SwitchCompat switchCurrentLocation;
    @BindView(R.id.switch_safety_zone_outside_current_location)
    SwitchCompat switchSafetyZoneOutsideCurrentLocation;

    /**
     * Obtained from AppConfig and changed in place through setSelect; the adapter renders this
     * same list.
     */
    private List<RelationshipModel> relationships;
    /**
     * Starts as the intent extra and is used as a list index by initList; after a tap it holds the
     * tapped model's getKey value, which is what the request sends.
     */
    private int relationshipType;
    private RelationshipAdapter mAdapter;


    /**
     * initData reads the value back under the same extra key, defaulting to 0 when it is absent.
     */
    public static void open(Context context, int relationshipType) {
        Intent intent = new Intent(context, AddPeopleActivity.class);
        intent.putExtra("relationship_type", relationshipType);
        context.startActivity(intent);
    }


    @Override
    protected void initData() {
        relationshipType = getIntent().getIntExtra("relationship_type", 0);
        relationships = AppConfig.getInstance().getRelationships();
        initList(relationshipType);
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        flowLayoutManager.setAlignment(Alignment.LEFT);
        recyclerview.setLayoutManager(flowLayoutManager);
        // 16 is passed as the spacing between chips.
        recyclerview.addItemDecoration(new SpacesItemDecoration(16));

        mAdapter = new RelationshipAdapter(R.layout.item_relation_ship_name, relationships);
        mAdapter.bindToRecyclerView(recyclerview);
        // Fires for child views registered in convert through addOnClickListener, here the name
        // text, and reports the adapter position.
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                refreshList(position);
            }
        });
        // Only the no-phone button reacts: choosing it logs an event and opens NoPhoneActivity,
        // while other radio choices do nothing here.
        rb.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.btn_no_phone) {
                Analytics.trackEventWithSuffix("click_status", "AddPeopleActivity", "noSmartphoneButtonTapped");
                NoPhoneActivity.open(this);

            }
        });
    }

    /**
     * Selects exactly the item whose index equals relationshipType. With 5 items and type 2, only
     * item 2 is selected; a type of 5 or more, or a negative one, leaves none selected.
     */
    private void initList(int relationshipType) {
        for (int i = 0; i < relationships.size(); i++) {
            if (i == relationshipType) {
                relationships.get(i).setSelect(true);
            } else {
                relationships.get(i).setSelect(false);
            }
        }
    }

    /**
     * The same single-selection sweep as initList, keyed by the tapped position instead of the
     * type.
     */
    private void refreshList(int position) {
        for (int i = 0; i < relationships.size(); i++) {
            if (i == position) {
                relationships.get(i).setSelect(true);
            } else {
                relationships.get(i).setSelect(false);
            }

        }
        // position comes from the adapter, so it indexes the same list the adapter shows.
        relationshipType = relationships.get(position).getKey();
        // Passing the same list back makes the adapter redraw, so the chip styles follow the new
        // selection.
        mAdapter.setNewData(relationships);
        Analytics.trackEventWithSuffixes("click_status", "AddPeopleActivity", "selectCareforRelationship", "" + relationshipType);
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.btn_add_family_member))
                .setLeftTextHtml("&#xe911;")
                .setRightText(getString(R.string.btn_next_user))
                .setRightClickListener(v -> {
                    Analytics.trackEventWithSuffix("click_status", "AddPeopleActivity", "createCareforInviteCode");
                    reqGetInviteCode();
                })
                .create();
    }

    /**
     * Reads avatar and alias before the request so the success branch can decide where to go next.
     */
    private void reqGetInviteCode() {
        String avatar = DataModel.getInstance().getUserHelper().getUserInfo().getAvatar();
        String alias = DataModel.getInstance().getUserHelper().getUserInfo().getAlias();
        showLoading();
        PeoplePermissionModel.PermissionModel permissionModel = new PeoplePermissionModel.PermissionModel();
        permissionModel.setSendLocationWhenSOS(switchSos.isChecked());
        permissionModel.setSendLocationWhenLost(switchSendWhenLost.isChecked());
        permissionModel.setSendLocationWhenIncidentNearby(switchSendWhenShoot.isChecked());
        permissionModel.setViewCurrentLocation(switchCurrentLocation.isChecked());
        permissionModel.setArriveOrLeaveNotification(switchNotification.isChecked());
        permissionModel.setSafetyZoneOutsideCurrentLocation(switchSafetyZoneOutsideCurrentLocation.isChecked());
        // Combines the six booleans into one int, the form the request takes.
        int permission = PeoplePermissionModel.setPermission(permissionModel);
        HttpHelper.getApiService().createCareInviteCode(PeopleReqParamUtil.createCareInviteCode(relationshipType, permission))
                .compose(RxTransformers.applySchedulers())
                .subscribe(createCareinviteCodeResponse -> {
                            hideLoading();
                            if (createCareinviteCodeResponse.success()) {
                                // An empty avatar or alias opens EditProfileActivity with the
                                // relationship and code and leaves this screen open. Otherwise
                                // GetInviteCodeActivity opens and this screen finishes.
                                if (TextUtils.isEmpty(avatar) || TextUtils.isEmpty(alias)) {
                                    EditProfileActivity.open(this, relationshipType, createCareinviteCodeResponse.getVerification_code());
                                } else {
                                    GetInviteCodeActivity.open(this, relationshipType, createCareinviteCodeResponse.getVerification_code());
                                    finish();
                                }
                            } else {
                                // A failed response is only logged; the loading indicator is
                                // already hidden and the user stays on this screen.
                                Logger.error(TAG, "get invite code failed " + createCareinviteCodeResponse.getErrorMsg());
                            }
                        },
                        error -> {
                            // hideLoading runs in both callbacks, so the indicator is dismissed
                            // whether the request succeeds or fails.
                            hideLoading();
                            error.printStackTrace();
                            Logger.error(TAG, "get invite code exception " + error.toString());

                        });

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_people;
    }

    @Override
    protected void initView() {

    }

    /**
     * Renders each relationship as a chip. Selected items get the shape_ff9f00_20 background and
     * white text; the others get shape_fff_20 and color_666 text.
     */
    private class RelationshipAdapter extends BaseQuickAdapter<RelationshipModel, BaseViewHolder> {

        RelationshipAdapter(int layoutResId, @Nullable List<RelationshipModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, RelationshipModel relationshipModel) {
            // addOnClickListener registers txt_name, so taps reach the OnItemChildClickListener
            // set in initData.
            baseViewHolder.setText(R.id.txt_name, relationshipModel.getName())
                    .setBackgroundRes(R.id.txt_name, relationshipModel.isSelect() ? R.drawable.shape_ff9f00_20 : R.drawable.shape_fff_20)
                    .setTextColor(R.id.txt_name, relationshipModel.isSelect() ? getResources().getColor(R.color.color_white) : getResources().getColor(R.color.color_666))
                    .addOnClickListener(R.id.txt_name);
        }
    }
}
