/*
 * Shows the user's family list as one scrolling list of typed rows: a title, the user's own row,
 * people the user cares for, suggested default entries, a header, then people who care for the
 * user and their default entries. The person lists come from PeopleHelper's cache; server calls
 * for fetching, deleting and sending a safety message save fresh lists back into that cache and
 * then rebuild the rows. A full fetch ends by posting PeopleListRefreshedEvent, which this
 * fragment's own handler turns into a rebuild. Default entries the user dismisses are stored as
 * type lists in PreferenceHelper, so they stay hidden across sessions. onCreateView must bind
 * views and create the adapter before the first fetch can deliver data.
 */
package com.zenmebex.swiftfinder.component.family.fragment;

import event.PeopleListRefreshedEvent;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.event.LocationChangedEvent;
import com.zenmebex.base_model.model.PeacefulGreetingModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.request.BaseRequestParam;
import com.zenmebex.base_model.request.DelCaredforParam;
import com.zenmebex.base_model.request.DelGuardianParam;
import com.zenmebex.base_model.request.PeacefulGreetingParam;
import com.zenmebex.base_model.request.ReqParam;


import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.family.AcceptInviteActivity;
import com.zenmebex.swiftfinder.component.family.AddPeopleActivity;
import com.zenmebex.swiftfinder.component.family.MeDetailActivity;
import com.zenmebex.swiftfinder.component.family.adapter.PeopleAdapter;
import com.zenmebex.swiftfinder.component.family.event.AcceptInviteEvent;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.component.family.model.DefaultPeopleModel;
import com.zenmebex.swiftfinder.component.family.model.PeopleMultiItemModel;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.sfmap.once.OnceLocationExecutor;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import log.Logger;

public class PeopleFragment extends BaseFragment implements EventBusSubscriber {

    @BindView(R.id.tv_add_people_placeholder)
    TextView tvAddPeoplePlaceholder;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rl_bg_people)
    RelativeLayout rlBgPeople;
    Unbinder unbinder;
    /**
     * Created once per view; later updates go through setNewData instead of a new adapter.
     */
    private PeopleAdapter mAdapter;
    /**
     * Rows handed to the first adapter only; later rebuilds produce fresh lists.
     */
    private List<PeopleMultiItemModel> peoples;
    private List<PeopleModel> peopleICareFor = new ArrayList<>();
    private ArrayList<PeopleModel> peopleCareForMe = new ArrayList<>();
    /**
     * Both default lists are kept so refreshDefaultPeopleList can recompute one section and reuse
     * the other unchanged.
     */
    private List<DefaultPeopleModel> defaultPeoples;
    private List<DefaultPeopleModel> defaultCaresForMe;

    private static final String TAG = "PeopleFragment";
    /**
     * Preference key for the list of default types the user dismissed from the cared-for section.
     */
    private static final String DELETE_PEOPLE_I_CARE_FOR_KEY = "delete_people_i_care_for_key";
    /**
     * Preference key for the list of default types the user dismissed from the cares-for-me
     * section.
     */
    private static final String DELETE_PEOPLE_CARE_FOR_ME_KEY = "delete_people_care_for_me_key";
    /**
     * Preference key for whether the tip banner was closed; initView reads it and onCloseClick
     * sets it.
     */
    private static final String CLOSE_TITLE = "close_title";


    /**
     * Returns an empty list as soon as anyone cares for the user; otherwise it returns the
     * configured defaults minus dismissed types. Example: config types [1, 2], stored dismissed
     * [2], nobody caring for me gives [1].
     */
    private List<DefaultPeopleModel> getDefaultCaresForMe(Context context, List<PeopleModel> peopleAcceptedInviteList) {
        List<DefaultPeopleModel> defaultCareForMeList = AppConfig.getInstance().getDefaultPeopleCaresForMe();
        if (peopleAcceptedInviteList.size() > 0) {
            return new ArrayList<>();
        } else {
            List<Integer> deletedPeopleTypes = PreferenceHelper.getInstance(context).getList(DELETE_PEOPLE_CARE_FOR_ME_KEY, Integer.class);
            List<DefaultPeopleModel> defaultPeoplesNeedShow = new ArrayList<>();
            for (DefaultPeopleModel model : defaultCareForMeList) {
                if (!deletedPeopleTypes.contains(model.getDefaultType())) {
                    defaultPeoplesNeedShow.add(model);
                }
            }
            return defaultPeoplesNeedShow;
        }
    }

    /**
     * Hides a default type when a cared-for person already has that classify or the user dismissed
     * it. Example: defaults [1, 2, 3], one person with classify 2, dismissed [3], so only type 1
     * is returned.
     */
    private List<DefaultPeopleModel> getDefaultPeoples(Context context, List<PeopleModel> peopleICareForList) {
        List<DefaultPeopleModel> defaultPeoples = AppConfig.getInstance().getDefaultPeopleTypes();
        Set<Integer> addedPeopleTypes = new HashSet<>();
        for (PeopleModel peopleModel : peopleICareForList) {
            for (DefaultPeopleModel defaultPeople : defaultPeoples) {
                if (defaultPeople.getDefaultType() == peopleModel.getClassify()) {
                    addedPeopleTypes.add(defaultPeople.getDefaultType());
                }
            }
        }
        List<Integer> deletedPeopleTypes = PreferenceHelper.getInstance(context).getList(DELETE_PEOPLE_I_CARE_FOR_KEY, Integer.class);
        // Merges the already-filled types into the dismissed list so a single contains check below
        // covers both reasons.
        deletedPeopleTypes.addAll(addedPeopleTypes);
        List<DefaultPeopleModel> defaultPeoplesNeedShow = new ArrayList<>();
        for (DefaultPeopleModel model : defaultPeoples) {
            if (!deletedPeopleTypes.contains(model.getDefaultType())) {
                defaultPeoplesNeedShow.add(model);
            }
        }
        return defaultPeoplesNeedShow;
    }

    // Item types: 0 title, 6 me, 1 people I care for, 2 default people I care for,
    // 3 care-for-me section header, 4 people caring for me, 5 default people caring for me
    private List<PeopleMultiItemModel> getPeoples(List<DefaultPeopleModel> defaultPeoples, List<PeopleModel> listCareFor, List<PeopleModel> listCaredForMe, List<DefaultPeopleModel> defaultCaresForMe) {
        List<PeopleMultiItemModel> listMultiItem = new ArrayList<>();
        listMultiItem.add(new PeopleMultiItemModel(0));
        PeopleMultiItemModel model = new PeopleMultiItemModel(6);
        PeopleModel peopleModel = new PeopleModel();
        // Display name falls back to the user name when the alias is empty, and the avatar falls
        // back to the icon URL.
        UserProfile userProfile = DataModel.getInstance().getUserHelper().getUserInfo();
        peopleModel.setName(TextUtils.isEmpty(userProfile.getAlias()) ? userProfile.getUserName() : userProfile.getAlias());
        peopleModel.setAvatar(TextUtils.isEmpty(userProfile.getAvatar()) ? userProfile.getUserIconUrl() : userProfile.getAvatar());
        model.setPeople(peopleModel);
        listMultiItem.add(model);
        if (listCareFor != null && listCareFor.size() > 0) {
            for (PeopleModel peopleModelICareFor : listCareFor) {
                PeopleMultiItemModel multiItemModelCareFor = new PeopleMultiItemModel(1);
                multiItemModelCareFor.setPeople(peopleModelICareFor);
                listMultiItem.add(multiItemModelCareFor);
            }
        }
        // Defaults flagged as deleted or replaced are skipped even when the preference filter kept
        // them.
        for (DefaultPeopleModel defaultPeople : defaultPeoples) {
            if (!defaultPeople.isDelete() && !defaultPeople.isReplace()) {
                PeopleMultiItemModel multiItemDefaultPeopleModel = new PeopleMultiItemModel(2);
                multiItemDefaultPeopleModel.setDefaultPeople(defaultPeople);
                listMultiItem.add(multiItemDefaultPeopleModel);
            }
        }
        // The header row is always added, even when both cares-for-me lists are empty. Example:
        // one cared-for person, two defaults, nobody caring for me, one default there gives types
        // [0, 6, 1, 2, 2, 3, 5].
        listMultiItem.add(new PeopleMultiItemModel(3));
        if (listCaredForMe != null && listCaredForMe.size() > 0) {
            for (PeopleModel peopleModelCareFor : listCaredForMe) {
                PeopleMultiItemModel multiItemModelCareFor = new PeopleMultiItemModel(4);
                multiItemModelCareFor.setPeople(peopleModelCareFor);
                listMultiItem.add(multiItemModelCareFor);
            }
        }
        for (DefaultPeopleModel defaultPeople : defaultCaresForMe) {
            if (!defaultPeople.isDelete() && !defaultPeople.isReplace()) {
                PeopleMultiItemModel multiItemDefaultPeopleModel = new PeopleMultiItemModel(5);
                multiItemDefaultPeopleModel.setDefaultPeople(defaultPeople);
                listMultiItem.add(multiItemDefaultPeopleModel);
            }
        }
        return listMultiItem;
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new PeopleAdapter(peoples, getContext());
        mAdapter.bindToRecyclerView(recyclerview);
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // TAG here is the listener's inherited tag
                switch (view.getId()) {
                    case R.id.share:
                        // Dismisses a default row; the row's view type picks which section's
                        // preference list gets the type.
                        refreshDefaultPeopleList(((PeopleMultiItemModel) adapter.getData().get(position)).getDefaultPeople(), adapter.getItemViewType(position));
                        break;
                    case R.id.layout_add:
                        Analytics.trackEventWithSuffix("click_status", TAG, "showMeDetail");
                        MeDetailActivity.open(getContext());
                        break;
                    case R.id.status_add:
                        // the title row of the people I care for section opens "add people"
                        if (adapter.getItemViewType(position) == 0) {
                            Analytics.trackEventWithSuffix("click_status", TAG, "addCareForPeople");
                            // The 0 passed here is the same value as the title row's item type.
                            AddPeopleActivity.open(getContext(), 0);
                        } else {
                            // Any other row with status_add, such as the care-for-me header, opens the
                            // accept-invite screen.
                            AcceptInviteActivity.open(getContext());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // Only rows of type 1 go to the cared-for delete call; any other row type goes to the
        // guardian delete call.
        mAdapter.setOnDeleteListener(model -> {
            if (model.getItemType() == 1) {
                Analytics.trackEventWithSuffix("click_status", TAG, "delCareforPeople");
                reqDeleteCareFor(model.getPeople());
            } else {
                Analytics.trackEventWithSuffix("click_status", TAG, "delGuardian");
                reqDeleteGuardian(model.getPeople());
            }
        });
        mAdapter.setOnSendSafteyListener(model -> {
            // Message fills in the classify label, with a kids fallback, then an alternate label
            // and the person's alias.
            String stringId = getString(R.string.i_am_ok_msg, FinderUtils.getTextIfValid(getContext(), model.getClassify(), getContext().getString(R.string.your_kids)),
                    FinderUtils.getAlternateTypeLabel(getContext(), model.getClassify()), model.getAlias());

            // Appends the back-to-school line only while a stored SOS model has status 1.
            if (PeopleHelper.getInstance().getSosModel() != null && PeopleHelper.getInstance().getSosModel().getSos_status() == 1) {
                stringId += getString(R.string.i_am_ok_back_to_school);
            }
            AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                    .setMessage(stringId)
                    .setNegativeButton(R.string.cancel, null)
                    .setPositiveButton(R.string.send_out, (dialog1, which) -> {
                        // Nothing is sent unless the user confirms; cancel just closes the dialog.
                        sendSafetyBySelf(model);
                    }).show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
        });
    }


    private void initData() {
        // Fills from the cached lists, so the first screen appears before the network fetch
        // returns.
        peopleICareFor.addAll(PeopleHelper.getInstance().getPeopleICareForList());
        peopleCareForMe.addAll(PeopleHelper.getInstance().getPeopleCareForMeList());
        defaultPeoples = getDefaultPeoples(getContext(), peopleICareFor);
        defaultCaresForMe = getDefaultCaresForMe(getContext(), peopleCareForMe);
        peoples = getPeoples(defaultPeoples, peopleICareFor, peopleCareForMe, defaultCaresForMe);
        // Must run after peoples is built, since the adapter is created over that list.
        initAdapter();
    }


    private void initSwipeRefreshLayout() {
        // Deferred with post until the layout is attached, then shows the spinner and starts the
        // first fetch.
        swipeRefreshLayout.post(() -> {
            setRefreshState(true);
            reqPeopleList();
        });
        // Pull-to-refresh repeats the same fetch; the spinner is stopped when the response or the
        // refreshed event arrives.
        swipeRefreshLayout.setOnRefreshListener(() -> reqPeopleList());
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_people, container, false);
        // Binding must happen first because initView, initData and the refresh setup all use the
        // bound views.
        unbinder = ButterKnife.bind(this, view);
        initView();
        initData();
        initSwipeRefreshLayout();
        return view;
    }


    private void initView() {
        boolean closeTitle = PreferenceHelper.getInstance(getContext()).getBoolean(CLOSE_TITLE, false);
        if (closeTitle) {
            rlBgPeople.setVisibility(View.GONE);
        }
    }


    private void refreshDefaultPeopleList(DefaultPeopleModel defaultPeople, int peopleType) {
        // Type 2 is a default cared-for row and type 5 a default cares-for-me row; other types
        // only rebuild the list.
        if (peopleType == 2) {
            Analytics.trackEventWithSuffix("click_status", TAG, "deleteAddCareforEntrance");
            List<Integer> deletedPeopleTypes = PreferenceHelper.getInstance(getContext()).getList(DELETE_PEOPLE_I_CARE_FOR_KEY, Integer.class);
            // Going through a set keeps each type at most once. Example: stored [3] plus type 3
            // stays [3], while adding 1 gives [1, 3] in set order.
            Set<Integer> deletedPeopleTypeSet = new HashSet<>(deletedPeopleTypes);
            deletedPeopleTypeSet.add(defaultPeople.getDefaultType());
            List<Integer> listDeletedPeopleTypes = new ArrayList<>(deletedPeopleTypeSet);
            PreferenceHelper.getInstance(getContext()).putList(DELETE_PEOPLE_I_CARE_FOR_KEY, listDeletedPeopleTypes);
            defaultPeoples = getDefaultPeoples(getContext(), peopleICareFor);
        } else if (peopleType == 5) {
            Analytics.trackEventWithSuffix("click_status", TAG, "deleteAcceptInviteEntrance");
            List<Integer> deletedPeopleTypes = PreferenceHelper.getInstance(getContext()).getList(DELETE_PEOPLE_CARE_FOR_ME_KEY, Integer.class);
            Set<Integer> deletedPeopleTypeSet = new HashSet<>(deletedPeopleTypes);
            deletedPeopleTypeSet.add(defaultPeople.getDefaultType());
            List<Integer> listDeletedPeopleTypes = new ArrayList<>(deletedPeopleTypeSet);
            PreferenceHelper.getInstance(getContext()).putList(DELETE_PEOPLE_CARE_FOR_ME_KEY, listDeletedPeopleTypes);
            defaultCaresForMe = getDefaultCaresForMe(getContext(), peopleCareForMe);
        }
        List<PeopleMultiItemModel> newData = getPeoples(defaultPeoples, peopleICareFor, peopleCareForMe, defaultCaresForMe);
        mAdapter.setNewData(newData);
    }


    /**
     * Despite the name, reads PeopleHelper's cache rather than the network. Clearing first keeps
     * repeated calls from onResume, events and deletes from duplicating people.
     */
    private void refreshPeoplesFromServer() {
        peopleICareFor.clear();
        peopleCareForMe.clear();
        peopleICareFor.addAll(PeopleHelper.getInstance().getPeopleICareForList());
        peopleCareForMe.addAll(PeopleHelper.getInstance().getPeopleCareForMeList());
        defaultPeoples = getDefaultPeoples(getContext(), peopleICareFor);
        defaultCaresForMe = getDefaultCaresForMe(getContext(), peopleCareForMe);
        List<PeopleMultiItemModel> newData = getPeoples(defaultPeoples, peopleICareFor, peopleCareForMe, defaultCaresForMe);
        mAdapter.setNewData(newData);
    }

    private void reqDeleteCareFor(PeopleModel peopleModel) {
        showProgressDialog();
        ReqParam<DelCaredforParam> param = PeopleReqParamUtil.delCaredfor(peopleModel.getId());
        HttpHelper.getApiService().delCaredfor(param).compose(RxTransformers.applySchedulers()).subscribe(delCaredforResponse -> {
            dismissProgressDialog();
            if (delCaredforResponse.success()) {
                // The response carries both updated lists, so the cache is replaced before the
                // rows are rebuilt.
                PeopleHelper.getInstance().savePeoples(delCaredforResponse.getCareforList(), delCaredforResponse.getGuardianList());
                refreshPeoplesFromServer();
            } else {
                // On a failed delete the list is left as it was; only a log entry records it.
                Logger.error(TAG, "delete care for people failed " + delCaredforResponse.getErrorMsg());
            }
        }, throwable -> {
            dismissProgressDialog();
            throwable.printStackTrace();
            Logger.error(TAG, "delete care for people exception " + throwable.toString());
        });
    }

    private void reqDeleteGuardian(PeopleModel peopleModel) {
        showProgressDialog();
        ReqParam<DelGuardianParam> param = PeopleReqParamUtil.delGuardian(peopleModel.getId());
        HttpHelper.getApiService().delGuardian(param).compose(RxTransformers.applySchedulers()).subscribe(delGuardianResponse -> {
            dismissProgressDialog();
            if (delGuardianResponse.success()) {
                // Same save-then-rebuild path as the cared-for delete, with the guardian endpoint.
                PeopleHelper.getInstance().savePeoples(delGuardianResponse.getCareforList(), delGuardianResponse.getGuardianList());
                refreshPeoplesFromServer();
            } else {
                Logger.error(TAG, "delete guardian failed " + delGuardianResponse.getErrorMsg());
            }
        }, throwable -> {
            dismissProgressDialog();
            throwable.printStackTrace();
            Logger.error(TAG, "delete guardian exception " + throwable.toString());
        });
    }

    private void reqPeopleList() {
        ReqParam<BaseRequestParam> param = PeopleReqParamUtil.getListPeoples();
        HttpHelper.getApiService().getListPeoples(param).compose(RxTransformers.applySchedulers()).subscribe(listPeoplesResponse -> {
            // Spinner stops for both success and failure responses.
            setRefreshState(false);
            if (listPeoplesResponse.success()) {
                PeopleHelper.getInstance().savePeoples(listPeoplesResponse.getCareforList(), listPeoplesResponse.getGuardianList());
                // The rows are not rebuilt here; this fragment's onPeopleListRefreshedEvent
                // handler rebuilds them from the saved cache.
                EventBus.getDefault().post(new PeopleListRefreshedEvent());
            } else {
                Logger.error(TAG, "get people failed " + listPeoplesResponse.getErrorMsg());
            }
            // A one-time location run follows every response, failed or not, but is skipped when
            // the call throws.
            OnceLocationExecutor.getInstance().runOnceLocation(getContext());
        }, throwable -> {
            throwable.printStackTrace();
            setRefreshState(false);
            Logger.error(TAG, "get people exception " + throwable.toString());
        });
    }

    /**
     * Changes the PeacefulGreetingModel object returned by the person before sending it.
     */
    private void sendSafetyBySelf(PeopleModel people) {
        showProgressDialog();
        PeacefulGreetingModel peacefulGreetingModel = people.getPeacefulGreeting();
        // Guardian id is the tapped person and care-for id is the current owner user.
        peacefulGreetingModel.setGuardianId(people.getId());
        peacefulGreetingModel.setCareForId(DataModel.getInstance().getUserHelper().getOwnerUserId());
        peacefulGreetingModel.setSecurityIncident(null);
        // Request built with code 4 and the filled greeting model.
        ReqParam<PeacefulGreetingParam> param = ReqParamUtil.getPeacefulGreetingParam(4, peacefulGreetingModel);
        HttpHelper.getApiService().sayHiByGuardian(param).compose(RxTransformers.applySchedulers()).subscribe(peacefulGreetingResponse -> {
            dismissProgressDialog();
            if (peacefulGreetingResponse.success()) {
                // A fresh fetch follows a successful send so the rows pick up the new greeting.
                reqPeopleList();
                // Clearing the SOS model means later dialogs skip the back-to-school line until a
                // new one is stored.
                PeopleHelper.getInstance().setSosModel(null);
                showToast(getString(R.string.send_safe_message_successfully));

            } else {
                showToast(getString(R.string.send_safe_message_failed));
                Logger.error(TAG, "send safety by self " + peacefulGreetingResponse.getErrorMsg());
            }
        }, throwable -> {
            showToast(getString(R.string.send_safe_message_failed));
            dismissProgressDialog();
            throwable.printStackTrace();
        });
    }


    private void setRefreshState(boolean state) {
        // The view field is nulled by unbind, and network callbacks can arrive after the view is
        // destroyed.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(state);
        }
    }

    @Subscribe
    public void onLocationChangedEvent(LocationChangedEvent event) {
        // Redraws every row with the same data; nothing is rebuilt or fetched.
        mAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onPeopleListRefreshedEvent(PeopleListRefreshedEvent event) {
        // Covers fetches started from other screens too, and stops a spinner left running by
        // pull-to-refresh.
        refreshPeoplesFromServer();
        setRefreshState(false);
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "deletePeopleFunctionTip");
        // Saving the flag keeps the banner hidden when the view is created again.
        PreferenceHelper.getInstance(getContext()).putBoolean(CLOSE_TITLE, true);
        rlBgPeople.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_accept_invite)
    public void acceptInvite() {
        AcceptInviteActivity.open(getContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields and removes the click listeners.
        unbinder.unbind();
    }


    @Subscribe
    public void refreshListEvent(AcceptInviteEvent event) {
        // Accepting an invite leads to a full fetch, which ends in a rebuild through the refreshed
        // event.
        reqPeopleList();
    }


    @Subscribe
    public void refreshPeopleList(RefreshPeopleList event) {
        // Triggers the same full fetch as the invite event.
        reqPeopleList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds from the cache on each resume, so people saved elsewhere while this screen was
        // hidden appear.
        refreshPeoplesFromServer();
    }
}
