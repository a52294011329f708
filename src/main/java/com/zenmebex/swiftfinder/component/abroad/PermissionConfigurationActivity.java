/*
 * Shows one cared-for person's permission flags as on/off icons, with their name, avatar and VIP
 * expiry, plus a list of emergency contacts that can be dialed by tapping. initTitle resolves the
 * person from the peopleId extra and closes the screen if none is found. initView and initData
 * return early on a null model; otherwise initView draws the flags and builds the adapter, and
 * initData requests the contact list and shows VIP status. Tapping the emergency row opens the
 * edit screen with the current list, and a later EmergencyListEvent replaces the list and toggles
 * the divider line.
 */
package com.zenmebex.swiftfinder.component.abroad;

import event.EmergencyListEvent;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.request.EmergencyUpdateParam;
import com.zenmebex.base_model.response.EmergencyQueryResponse;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.vip.ActiveVipActivity;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

public class PermissionConfigurationActivity extends MyBaseActivity implements EventBusSubscriber {

    private static final String TAG = PermissionConfigurationActivity.class.getSimpleName();
    @BindView(R.id.ivSos)
    ImageView ivSos;
    @BindView(R.id.ivSendWhenLost)
    ImageView ivSendWhenLost;
    @BindView(R.id.ivSendWhenShoot)
    ImageView ivSendWhenShoot;
    @BindView(R.id.ivNotification)
    ImageView ivNotification;
    @BindView(R.id.ivCurrentLocation)
    ImageView ivCurrentLocation;
    @BindView(R.id.ivSafetyZoneOutsideCurrentLocation)
    ImageView ivSafetyZoneOutsideCurrentLocation;
    @BindView(R.id.ivAvatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.rvEmergency)
    RecyclerView rvEmergency;
    @BindView(R.id.view_line)
    View view_line;
    @BindView(R.id.tvVipDeadline)
    TextView tvVipDeadline;


    /**
     * Looked up in initTitle; null here means the screen is finishing, and the other setup steps
     * skip their work.
     */
    private PeopleModel mPeopleModel;

    /**
     * Created in initAdapter; the query callback and the event handler both write to it.
     */
    private MyAdapter mAdapter;

    @Override
    protected void initTitle() {

        String id = getIntent().getStringExtra("peopleId");
        // Uses the care-for list, unlike PermissionDetailActivity, which looks up guardians.
        mPeopleModel = PeopleHelper.getInstance().getCareForById(id);
        if (mPeopleModel == null) {
            finish();
        }

        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.permission_configuration_title))
                .setRightText(getString(R.string.activate_vip))
                .setRightClickListener(v -> {
                    ActiveVipActivity.open(this, mPeopleModel.getId());
                    finish();
                })
                .create();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_permission_configuration;
    }

    @Override
    protected void initData() {
        if (mPeopleModel == null) {
            return;
        }
        reqEmergencyList();
        initVipStatus();
    }

    @Override
    protected void initView() {
        if (mPeopleModel == null) {
            return;
        }
        // The stored int is decoded into per-flag booleans, and each flag picks the on or off
        // drawable.
        PeoplePermissionModel.PermissionModel permissionModel = PeoplePermissionModel.getPermission(mPeopleModel.getPermission());
        ivSos.setImageResource(permissionModel.isSendLocationWhenSOS() ? R.drawable.ic_permission_on : R.drawable.ic_permission_off);
        ivSendWhenLost.setImageResource(permissionModel.isSendLocationWhenLost() ? R.drawable.ic_permission_on : R.drawable.ic_permission_off);
        ivSendWhenShoot.setImageResource(permissionModel.isSendLocationWhenIncidentNearby() ? R.drawable.ic_permission_on : R.drawable.ic_permission_off);
        ivNotification.setImageResource(permissionModel.isArriveOrLeaveNotification() ? R.drawable.ic_permission_on : R.drawable.ic_permission_off);
        ivCurrentLocation.setImageResource(permissionModel.isViewCurrentLocation() ? R.drawable.ic_permission_on : R.drawable.ic_permission_off);
        ivSafetyZoneOutsideCurrentLocation.setImageResource(permissionModel.isSafetyZoneOutsideCurrentLocation() ? R.drawable.ic_permission_on : R.drawable.ic_permission_off);
        // Glide loads the avatar into the circle view, showing the default avatar until the image
        // arrives.
        Glide.with(this).load(mPeopleModel.getAvatar()).placeholder(R.drawable.ic_default_avatar).into(ivAvatar);
        // An empty alias falls back to the real name.
        tvName.setText(TextUtils.isEmpty(mPeopleModel.getAlias()) ? mPeopleModel.getName() : mPeopleModel.getAlias());
        initAdapter();
    }

    private void initAdapter() {
        rvEmergency.setLayoutManager(new LinearLayoutManager(getContext()));
        rvEmergency.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
        // Starts empty; reqEmergencyList fills it once the server replies.
        mAdapter = new MyAdapter(R.layout.item_emergency_contact_permission, new ArrayList<EmergencyUpdateParam.EmergencyContactListBean>());
        mAdapter.bindToRecyclerView(rvEmergency);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EmergencyUpdateParam.EmergencyContactListBean emergency = mAdapter.getItem(position);
            if (emergency == null || TextUtils.isEmpty(emergency.getPhone())) {
                return;
            }
            // Dials the country code plus the number with a leading plus: country 1 and phone
            // 5550100 give tel:+15550100. Rows without a phone, such as the placeholders, are
            // ignored.
            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+" + emergency.getCountry() + emergency.getPhone())));
        });
    }

    private void initVipStatus() {
        // The expiry line is shown only for VIP people, formatted from the VIP info's expire time.
        if (PeopleHelper.getInstance().isVip(mPeopleModel)) {
            tvVipDeadline.setVisibility(View.VISIBLE);
            tvVipDeadline.setText(getString(R.string.vip_deadline_format, TimeUtils.formatDate(mPeopleModel.getVipInfo().getVipExpireTime())));
        } else {
            tvVipDeadline.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.llEmergencyConfiguration)
    public void onEmergencyClicked() {
        // Passes the adapter's current list, placeholders included, so the edit screen starts from
        // what is shown here.
        PeopleEmergencyEditActivity.open(this, mPeopleModel.getId(), (ArrayList) mAdapter.getData());
    }

    /**
     * Callers pass the id of a person in the care-for list; otherwise the screen closes at once.
     */
    public static void open(Context context, String peopleId) {
        Intent intent = new Intent(context, PermissionConfigurationActivity.class);
        intent.putExtra("peopleId", peopleId);
        context.startActivity(intent);
    }

    private void reqEmergencyList() {
        // Loading stays shown until either callback runs; both hide it first.
        showLoading();
        HttpHelper.getApiService().emergencyQuery(SosReqParamUtil.emergencyQuery(mPeopleModel.getId()))
                .compose(RxTransformers.applySchedulers())
                .subscribe((EmergencyQueryResponse response) -> {
                    hideLoading();
                    // An unsuccessful reply is only logged, and the list stays as it was.
                    if (response.success()) {
                        // A null list, as opposed to an empty one, is what triggers the
                        // placeholders; an empty list is shown as is.
                        if (response.getEmergencyContactList() == null) {
                            // No contacts yet: show two empty placeholder entries
                            List<EmergencyUpdateParam.EmergencyContactListBean> data = new ArrayList<>();
                            EmergencyUpdateParam.EmergencyContactListBean emergencyContactListBean = new EmergencyUpdateParam.EmergencyContactListBean();
                            // Placeholders get country 1 and no phone, so they render the no-phone
                            // text and cannot be dialed.
                            emergencyContactListBean.setCountry("1");
                            // The random UUID suffix gives each placeholder a distinct id.
                            emergencyContactListBean.setId("EmergencyContact_" + UUID.randomUUID().toString());
                            emergencyContactListBean.setName(getString(R.string.default_emergency_1));
                            data.add(emergencyContactListBean);
                            EmergencyUpdateParam.EmergencyContactListBean emergencyContactListBean1 = new EmergencyUpdateParam.EmergencyContactListBean();
                            emergencyContactListBean1.setCountry("1");
                            emergencyContactListBean1.setId("EmergencyContact_" + UUID.randomUUID().toString());
                            emergencyContactListBean1.setName(getString(R.string.default_emergency_2));
                            data.add(emergencyContactListBean1);
                            mAdapter.setNewData(data);
                        } else {
                            mAdapter.setNewData(response.getEmergencyContactList());
                        }
                    } else {
                        // Only the error message is logged; nothing is shown to the user.
                        Logger.error(TAG, "emergencyQuery failed " + response.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    // Request errors end here, and the list keeps its previous contents.
                    Logger.errorWithStack(TAG, throwable);
                });
    }


    /**
     * Received through EventBus. A null or empty list hides the divider, and the adapter takes the
     * event's list as given.
     */
    @Subscribe
    public void onEmergencyUpdateEvent(EmergencyListEvent emergencyEvent) {
        view_line.setVisibility(emergencyEvent.getEmergencyList() == null || emergencyEvent.getEmergencyList().size() == 0 ? View.GONE : View.VISIBLE);
        mAdapter.setNewData(emergencyEvent.getEmergencyList());
    }

    /**
     * Renders each contact's name and a phone line. It is an inner class so it can read the
     * activity's strings and colors.
     */
    public class MyAdapter extends BaseQuickAdapter<EmergencyUpdateParam.EmergencyContactListBean, BaseViewHolder> {
        public MyAdapter(int layoutResId, List<EmergencyUpdateParam.EmergencyContactListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EmergencyUpdateParam.EmergencyContactListBean item) {
            helper.setText(R.id.tvName, item.getName());
            // With no phone, the row shows the no-phone text in hint gray; otherwise it shows
            // +country, a space and the number in link color, e.g. +1 5550100.
            if (TextUtils.isEmpty(item.getPhone())) {
                helper.setText(R.id.tvPhone, PermissionConfigurationActivity.this.getString(R.string.no_phone_number));
                helper.setTextColor(R.id.tvPhone, PermissionConfigurationActivity.this.getResources().getColor(R.color.hint_gray));
            } else {
                helper.setText(R.id.tvPhone, "+" + item.getCountry() + " " + item.getPhone());
                helper.setTextColor(R.id.tvPhone, PermissionConfigurationActivity.this.getResources().getColor(R.color.text_link));
            }

        }
    }
}
