/*
 * Edits the settings for a disguised incoming call and then hands the call to FakeCallManager. The
 * settings are the call style (phone or WeChat voice), ring or vibrate, a minutes-and-seconds
 * countdown, and a list of caller contacts in which one is marked as selected. They live in the
 * callMethod, ringWay, minute, second and contactList fields. Each onResume reloads them from the
 * JSON cached under "fake_call_string" through refreshData, and updateUI then sorts the list and
 * repaints the screen. Deleting a contact, the title-bar button and arming the call each send a
 * full FakecallBean to the server; a successful response is written back to that cache and fed to
 * refreshData. Adding or editing a contact is handed to UpdateFakeCallPeopleActivity, which
 * receives the whole current bean as JSON.
 */
package com.zenmebex.swiftfinder.component.camouflage;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.model.FakeCallShowModel;
import com.zenmebex.base_model.request.FakeCallUpdateParam;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.service.FakeCallManager;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.PickerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import log.Logger;

public class FakeCallEditActivity extends MyBaseActivity {

    private static final String TAG = "FakeCallEditActivity";
    @BindView(R.id.pv_minute)
    PickerView pvMinute;
    @BindView(R.id.pv_second)
    PickerView pvSecond;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_wechat)
    TextView tvWechat;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.rb_ringtone)
    RadioButton rbRingtone;
    @BindView(R.id.rb_vibrator)
    RadioButton rbVibrator;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.rv_people)
    RecyclerView rvPeople;

    private MyAdapter mAdapter;
    /**
     * Only 0 (phone) and 1 (WeChat voice) are set here. refreshCallMethod treats any nonzero value
     * as WeChat.
     */
    private int callMethod = 0;   //呼入方式：0，手机电话，1：微信语音
    private int ringWay = 0;   //响铃方式：0，响铃，1,：振动
    /**
     * minute and second mirror the two pickers. Their starting value of 30 is replaced in
     * initData, either by the cached countdown or by 0. The countdown in milliseconds is
     * minute*60000 + second*1000, so 2 min 5 s gives 125000.
     */
    private int minute = 30;  //分钟
    private int second = 30;  //秒钟
    /**
     * This same list object backs mAdapter. refreshData clears and refills it in place, except
     * when the cached bean is null; in that case it is replaced by a new list.
     */
    private List<FakeCallUpdateParam.FakecallBean.ContactListBean> contactList = new ArrayList<>();  //联系人列表，我们取选中的那个作为呼入者信息

    public static void open(Context context) {
        Intent intent = new Intent(context, FakeCallEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_fake_call_edit;
    }

    @Override
    protected void initTitle() {
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .clearLeft()
                .setTitle(getString(R.string.call_disguise_title))
                .setRightTextHtml("&#xe912;")
                .setRightClickListener(view -> {
                    updateCamouflage(contactList);
                    finish();
                })
                .create();
    }

    @Override
    protected void initView() {

        List<String> minuteList = new ArrayList();//_1把要显示的数据放到list集合中
        List<String> secondList = new ArrayList();

        // Index i holds the two-digit string for the value i. A picker index therefore equals its
        // number, which refreshCountDown relies on when it selects by value.
        for (int i = 0; i < 60; i++) {//_2把循环数字存储在list集合中
            minuteList.add(i < 10 ? "0" + i : "" + i);
            secondList.add(i < 10 ? ("0" + i) : ("" + i));
        }
        pvMinute.setData(minuteList);
        // Parses the chosen text back to an int, so "07" becomes 7.
        pvMinute.setOnSelectListener(text -> minute = Integer.parseInt(text));
        pvSecond.setData(secondList);
        pvSecond.setOnSelectListener(text -> second = Integer.parseInt(text));
        rgGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // Any checked id other than the ringtone button counts as vibrate (1).
            if (i == R.id.rb_ringtone) {
                ringWay = 0;
            } else {
                ringWay = 1;
            }
        });

        initAdapter();
    }

    private void initAdapter() {

        rvPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyAdapter(R.layout.item_people_show, contactList);
        mAdapter.bindToRecyclerView(rvPeople);
        // A tap on iv_set opens the editor for that row, and a tap on iv_delete removes the row.
        // Any other registered child, here ll_content, makes that row the selected caller.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_set) {
                addOrUpdatePeople(position);
                return;
            }
            if (view.getId() == R.id.iv_delete) {
                onItemDeleted(position);
                return;
            }
            onItemSelected(position);
        });
    }

    /**
     * Marks only the tapped row as selected (1) and every other row as 0. This happens locally;
     * nothing is saved until the title button or arming sends the list.
     */
    private void onItemSelected(int position) {

        for (int i = 0; i < contactList.size(); i++) {
            if (i == position) {
                contactList.get(i).setSelected(1);
            } else {
                contactList.get(i).setSelected(0);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    private void onItemDeleted(int position) {
        // Refuses to delete the last contact. This matches the adapter, which disables swiping
        // when only one row is left.
        if (contactList.size() == 1) {
            return;
        }
        showLoading();
        // Builds a new list without the row at position. contactList itself stays as it is until
        // the server answers, so a failed request leaves the screen unchanged.
        List<FakeCallUpdateParam.FakecallBean.ContactListBean> contactListNew = new ArrayList<>();
        boolean hasSelected = false;
        for (int i = 0; i < contactList.size(); i++) {
            if (i == position) {
                continue;
            }
            if (contactList.get(i).getSelected() == 1) {
                hasSelected = true;
            }
            contactListNew.add(contactList.get(i));
        }
        // If the removed row was the selected one, the first remaining row becomes selected. That
        // row is copied through a JSON round trip, so the bean object still held in contactList is
        // not marked before the request succeeds.
        if (!hasSelected && contactListNew.size() > 0) {
            FakeCallUpdateParam.FakecallBean.ContactListBean first = JsonUtils.fromJson(JsonUtils.toJson(contactListNew.get(0)), FakeCallUpdateParam.FakecallBean.ContactListBean.class);
            first.setSelected(1);
            contactListNew.set(0, first);
        }
        FakeCallUpdateParam.FakecallBean fakecallBean = new FakeCallUpdateParam.FakecallBean();
        fakecallBean.setCallMethod(callMethod);
        fakecallBean.setRingWay(ringWay);
        fakecallBean.setCountDown(minute * 60 * 1000 + second * 1000);
        fakecallBean.setContactList(contactListNew);
        HttpHelper.getApiService().fakeCallUpdate(SosReqParamUtil.updateFakeCall(fakecallBean)).compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    // On success the server's bean becomes both the cache and the screen state. On
                    // failure the error is only logged and the list keeps its old rows.
                    if (response.success()) {
                        String data = JsonUtils.toJson(response.getFakecall());
                        PreferenceHelper.getInstance(SFApplication.getInstance()).putString("fake_call_string", data);
                        refreshData(response.getFakecall());
                        updateUI();
                    }
                }, throwable -> {
                    hideLoading();
                    Logger.errorWithStack(TAG, throwable);
                });
    }

    @Override
    protected void initData() {
        String fakecalljson = PreferenceHelper.getInstance(this).getString("fake_call_string", "");
        FakeCallUpdateParam.FakecallBean fakecall = JsonUtils.fromJson(fakecalljson, FakeCallUpdateParam.FakecallBean.class);
        if (fakecall != null) {
            // Splits the cached milliseconds back into picker values. For example, 125000 gives
            // 125000/1000/60 = 2 minutes and 125000/1000%60 = 5 seconds.
            minute = fakecall.getCountDown() / 1000 / 60;
            second = fakecall.getCountDown() / 1000 % 60;
        } else {
            // With no cached bean the countdown starts at 00:00.
            minute = 0;
            second = 0;
        }
        refreshCountDown();
    }

    @OnClick(R.id.ll_phone)
    public void onLlPhoneClicked() {
        callMethod = 0;
        refreshCallMethod();
    }

    @OnClick(R.id.ll_wechat)
    public void onLlWechatClicked() {
        callMethod = 1;
        refreshCallMethod();
    }

    @OnClick(R.id.btn_camouflage)
    public void onCamouflageClicked() {
        // Arming needs at least one contact. refreshData normally supplies a default contact, so
        // this check catches a server bean whose list came back empty.
        if (contactList.size() == 0) {
            showToast("伪装来电需要添加联系人！");
            return;
        }
        FakeCallShowModel fakeCallShow = new FakeCallShowModel();
        fakeCallShow.setCallMethod(callMethod);
        fakeCallShow.setRingWay(ringWay);
        // The call time is now plus the countdown plus one extra second. With 0:30 chosen it is
        // now + 31000 ms.
        fakeCallShow.setCallTime(System.currentTimeMillis() + minute * 60 * 1000 + second * 1000 + 1000);
        // The first row with selected == 1 becomes the caller. If no row is marked, the model is
        // passed on without a contact.
        for (FakeCallUpdateParam.FakecallBean.ContactListBean countBean : contactList) {
            if (countBean.getSelected() == 1) {
                fakeCallShow.setContactListBean(countBean);
                break;
            }
        }

        FakeCallManager.getInstance().setFakeCall(fakeCallShow);
        showToast(getString(R.string.all_info_update_success));
        // Also sends the settings to the server before the screen closes.
        updateCamouflage(contactList);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the fields and list are rebuilt from whatever
        // bean is cached at that moment.
        String data = PreferenceHelper.getInstance(this).getString("fake_call_string", "");
        refreshData(JsonUtils.fromJson(data, FakeCallUpdateParam.FakecallBean.class));
        updateUI();
    }

    private void updateUI() {
        // Sorts newest first. setNewData is needed afterwards because the null branch of
        // refreshData swaps contactList for a new list that the adapter would not otherwise see.
        Collections.sort(contactList, new MyComparator()); // 按创建时间降序排列

        refreshCallMethod();
        refreshRingWay();
        mAdapter.setNewData(contactList);
    }

    private static class MyComparator implements Comparator<FakeCallUpdateParam.FakecallBean.ContactListBean> {
        @Override
        public int compare(FakeCallUpdateParam.FakecallBean.ContactListBean data1, FakeCallUpdateParam.FakecallBean.ContactListBean data2) {
            // Long.compare with the arguments swapped gives descending creation time without
            // subtracting two longs, which could overflow.
            return Long.compare(data2.getCreateTime(), data1.getCreateTime());
        }
    }

    /**
     * A null bean resets to phone call, ringtone and one default contact. A bean without a list
     * keeps its call and ring settings but also gets the default contact. Otherwise the bean's
     * list is copied in. The countdown fields are never touched here.
     */
    private void refreshData(FakeCallUpdateParam.FakecallBean fakecall) {
        if (fakecall == null) {
            callMethod = 0;
            ringWay = 0;
            contactList = new ArrayList<>();
            FakeCallUpdateParam.FakecallBean.ContactListBean bean = new FakeCallUpdateParam.FakecallBean.ContactListBean();
            // The default contact gets an id of "FakeCallContact_" plus a random UUID. It is
            // marked selected, named from a string resource and stamped with the current time.
            bean.setId("FakeCallContact_" + UUID.randomUUID().toString());
            bean.setSelected(1);
            bean.setName(getString(R.string.call_disguise_tab_text));
            bean.setCreateTime(System.currentTimeMillis());
            contactList.add(bean);
        } else if (fakecall.getContactList() == null) {
            callMethod = fakecall.getCallMethod();
            ringWay = fakecall.getRingWay();

            contactList.clear();
            FakeCallUpdateParam.FakecallBean.ContactListBean bean = new FakeCallUpdateParam.FakecallBean.ContactListBean();
            bean.setId("FakeCallContact_" + UUID.randomUUID().toString());
            bean.setSelected(1);
            bean.setName(getString(R.string.call_disguise_tab_text));
            bean.setCreateTime(System.currentTimeMillis());
            contactList.add(bean);
        } else {
            callMethod = fakecall.getCallMethod();
            ringWay = fakecall.getRingWay();

            contactList.clear();
            contactList.addAll(fakecall.getContactList());
        }
    }

    @OnClick(R.id.iv_add)
    public void onAddClicked() {
        // Position -1 tells the editor to add a new contact instead of editing an existing row.
        addOrUpdatePeople(-1);
    }

    /**
     * The editor receives the whole current bean as JSON, including any unsaved call style, ring
     * mode, countdown and row selection.
     */
    private void addOrUpdatePeople(int position) {
        FakeCallUpdateParam.FakecallBean fakecall = new FakeCallUpdateParam.FakecallBean();
        fakecall.setCallMethod(callMethod);
        fakecall.setRingWay(ringWay);
        fakecall.setCountDown(minute * 60 * 1000 + second * 1000);
        fakecall.setContactList(contactList);
        UpdateFakeCallPeopleActivity.open(this, JsonUtils.toJson(fakecall), position);
    }

    /**
     * The parameter shadows the field; callers pass contactList. On success the method caches the
     * server bean and reloads the fields through refreshData, but it does not call updateUI, so
     * the screen is not repainted here.
     */
    private void updateCamouflage(List<FakeCallUpdateParam.FakecallBean.ContactListBean> contactList) {
        FakeCallUpdateParam.FakecallBean fakecall = new FakeCallUpdateParam.FakecallBean();
        fakecall.setCallMethod(callMethod);
        fakecall.setRingWay(ringWay);
        fakecall.setCountDown(minute * 60 * 1000 + second * 1000);
        fakecall.setContactList(contactList);
        HttpHelper.getApiService().fakeCallUpdate(SosReqParamUtil.updateFakeCall(fakecall)).compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        String data = JsonUtils.toJson(response.getFakecall());
                        PreferenceHelper.getInstance(SFApplication.getInstance()).putString("fake_call_string", data);

                        refreshData(response.getFakecall());
                    }
                }, throwable -> {
                    Logger.errorWithStack(TAG, throwable);
                });
    }

    private void refreshCallMethod() {
        if (callMethod == 0) {
            // The chosen option gets the grey background, white text and hover icon. The other
            // option gets the white background, dark text and normal icon.
            llPhone.setBackgroundResource(R.drawable.shape_grey_radius_5dp);
            tvPhone.setTextColor(getResources().getColor(R.color.white));
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_call_disguise_shoujijianpan_hover), null, null);

            llWechat.setBackgroundResource(R.drawable.shape_white_radius_5dp);
            tvWechat.setTextColor(getResources().getColor(R.color.black_3));
            tvWechat.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_call_disguise_wechatyuying_normal), null, null);
        } else {
            llPhone.setBackgroundResource(R.drawable.shape_white_radius_5dp);
            tvPhone.setTextColor(getResources().getColor(R.color.black_3));
            tvPhone.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_call_disguise_shoujijianpan_normal), null, null);

            llWechat.setBackgroundResource(R.drawable.shape_grey_radius_5dp);
            tvWechat.setTextColor(getResources().getColor(R.color.white));
            tvWechat.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(this, R.drawable.ic_call_disguise_wechatyuying_hover), null, null);
        }
    }

    private void refreshCountDown() {
        // The stored values double as picker indexes, because the lists hold 00 to 59 in order.
        pvMinute.setSelected(minute);
        pvSecond.setSelected(second);
    }

    private void refreshRingWay() {
        if (ringWay == 0) {
            rbRingtone.setChecked(true);
        } else {
            rbVibrator.setChecked(true);
        }
    }

    public class MyAdapter extends BaseQuickAdapter<FakeCallUpdateParam.FakecallBean.ContactListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, FakeCallUpdateParam.FakecallBean.ContactListBean bean) {
            holder.addOnClickListener(R.id.iv_delete);
            holder.addOnClickListener(R.id.iv_set);
            holder.addOnClickListener(R.id.ll_content);
            // With a single row the swipe-to-delete menu is disabled, so the last contact cannot
            // be removed.
            if (mData.size() == 1) {
                holder.<EasySwipeMenuLayout>getView(R.id.sml).setCanLeftSwipe(false);
            } else {
                holder.<EasySwipeMenuLayout>getView(R.id.sml).setCanLeftSwipe(true);
            }
            // The state icon shows whether this row is the selected caller.
            holder.setImageResource(R.id.iv_state, bean.getSelected() == 1 ? R.drawable.ic_call_disguise_wlist_on : R.drawable.ic_call_disguise_wlist__off);
            holder.setText(R.id.tv_name, bean.getName());
            ImageView valueView = holder.getView(R.id.iv_icon);
            // Glide shows img_photo_default when the avatar URL fails to load.
            Glide.with(FakeCallEditActivity.this.getContext())
                    .load(bean.getImageUrl())
                    .error(R.drawable.img_photo_default)
                    .into(valueView);
        }
    }
}
