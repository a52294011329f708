/*
 * Lets the user view and change the six permission flags of a guardian, held as a single int on
 * the guardian's PeopleModel. initTitle loads the guardian by the id extra and adds a save action
 * to the navigation bar, and initView decodes the int into switch states. Saving reads the
 * switches back into the same PermissionModel, turns it into an int and sends it to the server.
 * Only on success does it store the int locally and close the screen.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.RxTransformers;

import log.Logger;

public class PermissionDetailActivity extends MyBaseActivity {

    private static final String TAG = "UpdatePermissionActivity";
    @BindView(R.id.switchSos)
    SwitchCompat switchSos;
    @BindView(R.id.switchSendWhenLost)
    SwitchCompat switchSendWhenLost;
    @BindView(R.id.switchSendWhenShoot)
    SwitchCompat switchSendWhenShoot;
    @BindView(R.id.switchNotification)
    SwitchCompat switchNotification;
    @BindView(R.id.switchCurrentLocation)
    SwitchCompat switchCurrentLocation;
    @BindView(R.id.switchSafetyZoneOutsideCurrentLocation)
    SwitchCompat switchSafetyZoneOutsideCurrentLocation;

    private PeopleModel mPeopleModel;
   /**
    * Decoded once in initView and reused by reqUpdatePermission, which overwrites its flags from
    * the switches.
    */
   private PeoplePermissionModel.PermissionModel model;

    @Override
    protected void initTitle() {
        // The extra set by open holds the id used to look up the guardian.
        String id = getIntent().getStringExtra("people_model");
        mPeopleModel = PeopleHelper.getInstance().getGuardianById(id);
        // Without a guardian, no title bar is built; initView then finishes the activity.
        if (mPeopleModel == null) {
            return;
        }
        DefaultNavigationBar.DefaultNavigationBarBuilder builder =
                new DefaultNavigationBar.DefaultNavigationBarBuilder(this);
        String nickName = TextUtils.isEmpty(mPeopleModel.getAlias()) ? mPeopleModel.getName()
                : mPeopleModel.getAlias();
        builder.setTitle(nickName)
                .setRightText(getString(R.string.permission_detail_save))
                .setRightColors(ContextCompat.getColor(this, R.color.fake_call_way_normal_text), ContextCompat.getColor(this, R.color.text_secondary))
                .setRightClickListener(view -> reqUpdatePermission())
                .create();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_permission_detail;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        // 统计点击次数
        Analytics.trackEventWithSuffix("click_status", TAG, "showGuardianPermission");
        // The analytics event is sent before this check, so it counts visits even when the id
        // resolves to no guardian.
        if (mPeopleModel == null) {
            finish();
            return;
        }
        model = PeoplePermissionModel.getPermission(mPeopleModel.getPermission());
        switchSos.setChecked(model.isSendLocationWhenSOS());
        switchSendWhenLost.setChecked(model.isSendLocationWhenLost());
        switchSendWhenShoot.setChecked(model.isSendLocationWhenIncidentNearby());
        switchNotification.setChecked(model.isArriveOrLeaveNotification());
        switchCurrentLocation.setChecked(model.isViewCurrentLocation());
        switchSafetyZoneOutsideCurrentLocation.setChecked(model.isSafetyZoneOutsideCurrentLocation());
    }

    /**
     * Callers pass the guardian's id, which initTitle looks up through getGuardianById.
     */
    public static void open(Context context, String peopleModel) {
        Intent intent = new Intent(context, PermissionDetailActivity.class);
        intent.putExtra("people_model", peopleModel);
        context.startActivity(intent);
    }

    /**
     * Relies on initView having set model. The permission int is computed before the request, so
     * the success handler stores exactly the value sent.
     */
    private void reqUpdatePermission() {
        model.setSendLocationWhenSOS(switchSos.isChecked());
        model.setSendLocationWhenLost(switchSendWhenLost.isChecked());
        model.setSendLocationWhenIncidentNearby(switchSendWhenShoot.isChecked());
        model.setViewCurrentLocation(switchCurrentLocation.isChecked());
        model.setArriveOrLeaveNotification(switchNotification.isChecked());
        model.setSafetyZoneOutsideCurrentLocation(switchSafetyZoneOutsideCurrentLocation.isChecked());

        int permission = PeoplePermissionModel.setPermission(model);

        showLoading();
        HttpHelper.getApiService().updateGuardianPermission(
                PeopleReqParamUtil.updateGuardianPermission(mPeopleModel.getId(), permission))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    if (response.success()) {
                        // The local copy changes only after the server accepts; on error or
                        // failure the screen stays open with the switches as edited.
                        PeopleHelper.getInstance().updateCareForMePeople(mPeopleModel.getId(), permission);
                        finish();
                    } else {
                        Logger.error(TAG, "update permission failed " + response.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                    Logger.error(TAG, "update permission exception " + throwable.toString());
                });
    }
}
