/*
 * Shows who a tag is shared with, or for a sharee who owns it, and lets the owner add shares or
 * remove one. initView reads the stored profile's shared and owner account lists, picks which list
 * the adapter shows, and sets the title, add button and list holder. Removing a share asks for
 * confirmation, calls crossDelete, and on success updates the local list and profile and runs
 * initView again. queryObject asks the server for the object, and each QueryObjectEvent reruns
 * initView. isFirstInit skips that query until the fragment has been resumed or shown once.
 */
package com.zenmebex.swiftfinder.component.devicedetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.AccountListBean;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.QueryObjectEvent;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.share.SharedAdapter;
import com.zenmebex.swiftfinder.component.share.TagShareActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;

public class TagShareFragment extends BaseFragment implements EventBusSubscriber {
    private static final String TAG = "TagShareFragment";
    @BindView(R.id.iv_add_share)
    ImageView ivAddShare;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.tv_share_object)
    TextView tvShareObject;
    @BindView(R.id.rv_shared_name)
    RecyclerView rvSharedName;
    Unbinder unbinder;
    @BindView(R.id.ll_recyclerview_holder)
    RelativeLayout llRecyclerviewHolder;
    @BindView(R.id.tv_share_title)
    TextView tvShareTitle;

    private String mDeviceId;
    private SFObjectProfile sfObjectProfile;
    private List<AccountListBean> sharedAccountList;
    private List<AccountListBean> ownerAccountList;
    private SharedAdapter mAdapter;
    /**
     * Cleared by the first resumeView or visible hint. The call that clears it skips its query, so
     * only later calls reach the server.
     */
    private boolean isFirstInit = true;

    private void initView() {
        // The profile may be null; both lists then fall back to empty below.
        sfObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(mDeviceId);
        if (sfObjectProfile != null) {
            sharedAccountList = sfObjectProfile.getShared_account_list();
            ownerAccountList = sfObjectProfile.getOwner_account_list();
        }
        // Empty lists instead of null let the isEmpty checks and the adapter work without null
        // checks.
        if (sharedAccountList == null) {
            sharedAccountList = new ArrayList<>();
        }
        if (ownerAccountList == null) {
            ownerAccountList = new ArrayList<>();
        }

        boolean sharee = sfObjectProfile != null && sfObjectProfile.isSharee();
        // A sharee gets a different title and no add button; the holder is hidden only when owners
        // are listed.
        if (sharee) {
            tvShareTitle.setText(R.string.has_been_shared);
            ivAddShare.setVisibility(View.GONE);
            if (!ownerAccountList.isEmpty()) {
                llRecyclerviewHolder.setVisibility(View.GONE);
            }
        } else {
            ivAddShare.setVisibility(View.VISIBLE);
            // For an owner the holder is visible only when nothing is shared: 0 shares shows it, 2
            // shares hides it.
            if (!sharedAccountList.isEmpty()) {
                llRecyclerviewHolder.setVisibility(View.GONE);
            } else {
                llRecyclerviewHolder.setVisibility(View.VISIBLE);
            }
        }
        // A sharee's adapter lists owners; otherwise it lists shared accounts.
        List<AccountListBean> bean = sharee ? ownerAccountList : sharedAccountList;
        mAdapter = new SharedAdapter(bean, sharee);
        // The dialog message takes the object name and the name of the shared account at the
        // clicked position, and deleting passes that same position to unShare.
        mAdapter.setOnItemClickListener(position -> {
            AlertDialog dialog = new AlertDialog.Builder(mActivity)
                    .setTitle(R.string.un_share)
                    .setMessage(getString(R.string.share_delete_warning_msg, sfObjectProfile.getObjectName(), sharedAccountList.get(position).getName()))
                    .setPositiveButton(R.string.positive_button_delete, (d, i) -> {
                        unShare(position);
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
        });
        rvSharedName.setLayoutManager(new LinearLayoutManager(mActivity));
        rvSharedName.setAdapter(mAdapter);
    }

    public static TagShareFragment newInstance(String deviceId) {
        Bundle args = new Bundle();
        args.putString("device_id", deviceId);
        TagShareFragment fragment = new TagShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void queryObject() {
        // Nothing is fetched until the fragment has been shown once
        if (isFirstInit) {
            return;
        }
        // A successful result goes to res.doNext; a failed result or a stream error is only
        // logged.
        HttpHelper.getApiService().queryObject(ReqParamUtil.getQueryObjectParam(mDeviceId))
                .compose(RxTransformers.applySchedulers())
                .subscribe(res -> {
                    if (res.success()) {
                        res.doNext();
                    } else {
                        Logger.error(TAG, "query failed " + res.getErrorMsg());
                    }
                }, e -> {
                            Logger.error(TAG, "query failed " + e.toString());
                        }
                );
    }

    private void unShare(int position) {
            Analytics.trackEventWithSuffix("click_status", "TagShareFragment", "unshare");

        // crossDelete takes a list of account ids; here it holds just the one being removed.
        List<String> ids = new ArrayList<>();
        ids.add(sharedAccountList.get(position).getId());
        // The progress dialog is dismissed in both the success and the error callback.
        showProgressDialog();
        HttpHelper.getApiService().crossDelete(ReqParamUtil.getCrossDeleteParam(mDeviceId, ids))
                .compose(RxTransformers.applySchedulers())
                .subscribe(res -> {
                    dismissProgressDialog();
                    if (res.success()) {
                        // The account is removed by index, then the updated list is written back
                        // to the profile.
                        sharedAccountList.remove(position);
                        sfObjectProfile.setShared_account_list(sharedAccountList);
                        // The view may be destroyed before the response arrives; initView touches
                        // bound views, so it runs only while a view exists.
                        if (getView() != null) {
                            initView();
                        }
                    }
                }, e -> {
                            dismissProgressDialog();
                            Logger.error(TAG, "unShare failed " + e.toString());
                        }
                );
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tag_share, container, false);
        // The id must be read before initView, which looks up the profile by it.
        mDeviceId = getArguments().getString("device_id");
        unbinder = ButterKnife.bind(this, view);
        this.initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Rebuilds on every QueryObjectEvent, with no check of which object the event is for.
     */
    @Subscribe
    public void onQueryObjectEvent(QueryObjectEvent event) {
        initView();
    }

    /**
     * Both the text and the add icon open the share screen for this device.
     */
    @OnClick({R.id.tv_share_object, R.id.iv_add_share})
    public void onShareClick() {
        Analytics.trackEventWithSuffix("click_status", "TagShareFragment", "addShare");

        TagShareActivity.open(mActivity, mDeviceId);
    }

    /**
     * Each resume fetches the object again, except the first time described at isFirstInit.
     */
    @Override
    protected void resumeView() {
        super.resumeView();
        queryObject();
        isFirstInit = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible to the user also triggers a fetch, under the same first-time rule.
        if (isVisibleToUser) {
            queryObject();
            isFirstInit = false;
        }
    }
}
