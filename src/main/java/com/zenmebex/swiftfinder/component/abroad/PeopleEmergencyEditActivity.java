/*
 * Edits the emergency contacts of one person. The list arrives through the intent and is shown in
 * a RecyclerView whose rows write name and phone edits straight into their bean objects, while the
 * country picker and the add and delete actions change the adapter's data. After every change
 * checkSave enables the save button only when each contact has a name. Saving sends the adapter's
 * current list with the person id and, on success, posts EmergencyListEvent and closes.
 */
package com.zenmebex.swiftfinder.component.abroad;

import event.EmergencyListEvent;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.request.EmergencyUpdateParam;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.model.EmergencyCountryModel;
import com.zenmebex.swiftfinder.util.KeyboardUtil;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PeopleEmergencyEditActivity extends MyBaseActivity {
    private static final String TAG = "PeopleEmergencyEditActivity";
    private String                             peopleId;
    @BindView(R.id.rv_people) RecyclerView       rvPeople;
    @BindView(R.id.view_line) View               view_line;
    private MyAdapter                          mAdapter;
    private DefaultNavigationBar               builder;
    /**
     * Country codes offered by the picker, read from app config in initData; changeItem indexes it
     * by the picked position.
     */
    private List<EmergencyCountryModel>        emergencyCountryModels;

    @Override
    protected void initTitle() {
        // The bar is kept in a field because checkSave toggles its right button; clicking that
        // button saves.
        builder = new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setLeftTextHtml("&#xe911;")
                .setTitle(getString(R.string.account_emergency_contact))
                .setRightText(getString(R.string.save))
                .setRightColors(ContextCompat.getColor(this, R.color.color1),
                        ContextCompat.getColor(this, R.color.color5))
                .setRightClickListener((v) -> {
                    updateEmergencyList();
                })
                .create();
    }

    private void updateEmergencyList() {
        showLoading();
        // The beans already hold the row edits written by the text watchers, so the adapter's list
        // is sent as it stands.
        List<EmergencyUpdateParam.EmergencyContactListBean> name = mAdapter.getData();
        HttpHelper.getApiService().emergencyUpdate(SosReqParamUtil.emergencyUpdate(name, peopleId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            hideLoading();
                            // On a failed response or an error the screen stays open with the
                            // edits intact; only success broadcasts the server's list and closes.
                            if (response.success()) {
                                EventBus.getDefault().post(new EmergencyListEvent(response.getEmergencyContactList()));
                                finish();
                            } else {
                                Logger.error(TAG, "update account failed " + response.getErrorMsg());
                            }
                        },
                        e -> {
                            hideLoading();
                            Logger.errorWithStack(TAG, e);
                        });
    }

    public static void open(Context context, String peopleId,
                            ArrayList<EmergencyUpdateParam.EmergencyContactListBean> cList) {
        Intent intent = new Intent(context, PeopleEmergencyEditActivity.class);
        intent.putExtra("peopleId", peopleId);
        // The bean list travels as a Parcelable extra under "data", read back together with
        // "peopleId" in initView.
        intent.putParcelableArrayListExtra("data", cList);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_people_emergency_edit;
    }

    @Override
    protected void initData() {
        emergencyCountryModels = AppConfig.getInstance().getEmergencyCountries();
    }

    @Override
    protected void initView() {
        // The adapter must exist before setNewData below.
        initAdapter();
        peopleId = getIntent().getStringExtra("peopleId");
        ArrayList<EmergencyUpdateParam.EmergencyContactListBean> cList
                = getIntent().getParcelableArrayListExtra("data");
        // The divider line is shown only when there is at least one contact; checkSave keeps it in
        // step afterwards.
        view_line.setVisibility(cList == null || cList.size() == 0 ? View.GONE : View.VISIBLE);
        mAdapter.setNewData(cList);
    }

    private void initAdapter() {
        rvPeople.setLayoutManager(new LinearLayoutManager(getContext()));
        rvPeople.addItemDecoration(new SimpleDividerItemDecoration(getApplicationContext()));
        mAdapter = new MyAdapter(R.layout.item_people_emergency, new ArrayList<>());
        mAdapter.bindToRecyclerView(rvPeople);
        // Row clicks come only from the two child views registered in convert: the close icon
        // removes that row and the country area opens the picker.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.iv_close) {
                deleteItem(position);
            } else if (view.getId() == R.id.ll_country) {
                changeItem(position);
            }
        });
    }

    private void changeItem(int position) {
        KeyboardUtil.hideKeyboard(this);
        OptionsPickerView pvnOptions =
                new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
                    List<EmergencyUpdateParam.EmergencyContactListBean> name = mAdapter.getData();
                    // options1 is the picked index in emergencyCountryModels, and only that
                    // model's tel is stored on the row.
                    name.get(position).setCountry(emergencyCountryModels.get(options1).getTel());
                    // Resetting the same list redraws the rows so the new code appears, then
                    // checkSave re-evaluates the save button.
                    mAdapter.setNewData(name);
                    checkSave();
                }).build();
        pvnOptions.setPicker(emergencyCountryModels, null, null);
        // Preselects the entry whose tel equals the row's current country; with no match no
        // preselection is made.
        for (int i = 0; i < emergencyCountryModels.size(); i++) {
            if (TextUtils.equals(emergencyCountryModels.get(i).getTel(),
                    mAdapter.getItem(position).getCountry())) {
                pvnOptions.setSelectOptions(i);
                break;
            }
        }
        pvnOptions.show();
    }

    /**
     * 删除一项
     */
    private void deleteItem(int position) {
        // The save button is re-checked because the removed row may have been the only one without
        // a name.
        mAdapter.remove(position);
        checkSave();
    }

    @OnClick(R.id.tv_add)
    public void onAddClick() {
        EmergencyUpdateParam.EmergencyContactListBean bean =
                new EmergencyUpdateParam.EmergencyContactListBean();
        // New rows start with country "1" and an id of "EmergencyContact_" plus a random UUID; no
        // name is set yet, so checkSave disables save until one is typed.
        bean.setCountry("1");
        bean.setId("EmergencyContact_" + UUID.randomUUID().toString());
        mAdapter.addData(bean);
        checkSave();
    }

    private void checkSave() {
        // Save is enabled first, then disabled at the first contact whose name is null or empty,
        // so an empty list leaves save enabled.
        builder.setRightClickable(true);
        List<EmergencyUpdateParam.EmergencyContactListBean> data = mAdapter.getData();
        for (EmergencyUpdateParam.EmergencyContactListBean datum : data) {
            if (TextUtils.isEmpty(datum.getName())) {
                builder.setRightClickable(false);
                break;
            }
        }
        view_line.setVisibility(data.size() == 0 ? View.GONE : View.VISIBLE);
    }

    public class MyAdapter extends BaseQuickAdapter<EmergencyUpdateParam.EmergencyContactListBean, BaseViewHolder> {

        public MyAdapter(int layoutResId, List<EmergencyUpdateParam.EmergencyContactListBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EmergencyUpdateParam.EmergencyContactListBean item) {
            helper.addOnClickListener(R.id.iv_close);
            helper.addOnClickListener(R.id.ll_country);
            EditText etName = (EditText) (helper.getView(R.id.et_name));
            EditText etPhone = (EditText) (helper.getView(R.id.et_phone));
            // Row views are reused, so the watcher left from a previous item is removed before
            // setText; otherwise filling in this item's text would write it into the old bean. The
            // tag holds the current watcher for the next rebind.
            if (etName.getTag() instanceof TextWatcher) {
                etName.removeTextChangedListener((TextWatcher) etName.getTag());
            }
            if (etPhone.getTag() instanceof TextWatcher) {
                etPhone.removeTextChangedListener((TextWatcher) etPhone.getTag());
            }
            helper.setText(R.id.et_name, item.getName());
            helper.setText(R.id.et_phone, item.getPhone());
            // The stored country has no plus sign; it is added only for display, so "1" shows as
            // "+1".
            helper.setText(R.id.tv_country, "+" + item.getCountry());

            TextWatcher nameWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    item.setName(s.toString());
                    // Only name edits call checkSave, because a missing name is the one thing that
                    // blocks saving; phone edits below just update the bean.
                    checkSave();
                }
            };
            etName.addTextChangedListener(nameWatcher);
            etName.setTag(nameWatcher);

            TextWatcher phoneWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}

                @Override
                public void afterTextChanged(Editable s) {
                    item.setPhone(s.toString());
                }
            };
            etPhone.addTextChangedListener(phoneWatcher);
            etPhone.setTag(phoneWatcher);
        }
    }
}
