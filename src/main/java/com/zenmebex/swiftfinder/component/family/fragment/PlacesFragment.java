/*
 * Shows the user's places in a pull-to-refresh list: one header row, then the user's places from
 * PlaceStore, then the default place types that remain. The rows are rebuilt from scratch by
 * getDefaultPlaces and getAllPlaces each time a source changes, and handed to the adapter through
 * setNewData. A network fetch replaces PlaceStore's contents and posts RefreshPlaceList, whose
 * handler reloads placesFromServer from the store and rebuilds the rows. Deleted default types and
 * the closed tip banner are saved in PreferenceHelper, so they stay hidden when the view is
 * created again. The views must be bound before initData runs, because setting up the adapter uses
 * the bound RecyclerView.
 */
package com.zenmebex.swiftfinder.component.family.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.geofence.PlaceStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.family.AddPlaceActivity;
import com.zenmebex.swiftfinder.component.family.adapter.PlaceAdapter;
import com.zenmebex.swiftfinder.component.family.event.AddPlaceSuccessEvent;
import com.zenmebex.swiftfinder.component.family.event.RefreshPlaceList;
import com.zenmebex.swiftfinder.component.family.model.DefaultPlacesModel;
import com.zenmebex.swiftfinder.component.family.model.PlaceMultiItemModel;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.sfmap.once.OnceLocationExecutor;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.SimpleDividerItemDecoration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * @Des 区域
 */
public class PlacesFragment extends BaseFragment implements EventBusSubscriber {
    private static final String TAG = "PlacesFragment";
    /**
     * Created once in initAdapter; every later list update goes through setNewData on this
     * adapter.
     */
    private PlaceAdapter mAdapter;
    /**
     * Preference key for the list of default place types, as Integers, that the user has deleted.
     * refreshDefaultDelPlacesList writes it and getDefaultPlaces reads it.
     */
    private static final String DELETE_PLACE_KEY = "delete_place_key";
    /**
     * Preference key for a boolean that becomes true once the tip banner is closed; initView hides
     * the banner when it is set.
     */
    private static final String CLOSE_TITLE = "close_place_title";

    @BindView(R.id.rl_bg_places)
    RelativeLayout rlBgPlaces;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * 用户添加的区域列表
     */
    private List<PlacesModel> placesFromServer;

    /**
     * 剩余的默认的区域列表
     */
    private List<DefaultPlacesModel> defaultPlaces;

    /**
     * 全部区域列表
     */
    private List<PlaceMultiItemModel> allPlaces;

    /**
     * Builds the adapter rows in a fixed order: one header, then one ITEM_PLACE row per user
     * place, then one ITEM_DEFAULT_PLACE row per default. A null or empty placesModels gives the
     * header plus the defaults only. Example: 2 user places and 3 defaults give 6 rows, with the
     * header at position 0. Every caller passes a defaultPlaces list built by getDefaultPlaces.
     */
    private List<PlaceMultiItemModel> getAllPlaces(List<DefaultPlacesModel> defaultPlaces, List<PlacesModel> placesModels) {
        List<PlaceMultiItemModel> allPlaceModels = new ArrayList<>();

        allPlaceModels.add(new PlaceMultiItemModel(PlaceMultiItemModel.ITEM_HEADER));
        if (placesModels != null && placesModels.size() > 0) {
            for (PlacesModel pm : placesModels) {
                PlaceMultiItemModel placeMultiItemModels = new PlaceMultiItemModel(PlaceMultiItemModel.ITEM_PLACE);
                placeMultiItemModels.setPlacesModel(pm);
                allPlaceModels.add(placeMultiItemModels);
            }
        }
        for (DefaultPlacesModel dpm : defaultPlaces) {
            PlaceMultiItemModel placeMultiItemModels = new PlaceMultiItemModel(PlaceMultiItemModel.ITEM_DEFAULT_PLACE);
            placeMultiItemModels.setDefaultPlacesModel(dpm);
            allPlaceModels.add(placeMultiItemModels);
        }
        return allPlaceModels;
    }

    /**
     * 默认类型的区域，去除用户添加后，需要删除本地存储的类型
     */
    private List<DefaultPlacesModel> getDefaultPlaces(Context context, List<PlacesModel> placesModels) {
        List<DefaultPlacesModel> allDefaultPlaces = AppConfig.getInstance().getDefaultPlacesTypes();
        // Collects the default types the user already has as a real place, so that the matching
        // default row is hidden.
        Set<Integer> set = new HashSet<>();
        //将用户添加的区域类型的删除记录从默认列表中删除
        for (PlacesModel pm : placesModels) {
            for (DefaultPlacesModel dpm : allDefaultPlaces) {
                if (dpm.getDefaultType() == pm.getType()) {
                    set.add(dpm.getDefaultType());
                }
            }
        }

        //删除记录与用户已添加的类型合并
        List<Integer> deletePlaceList = PreferenceHelper.getInstance(context).getList(DELETE_PLACE_KEY, Integer.class);
        // Example: defaults of types 1, 2 and 3, a user place of type 2 and a stored deletion of 3
        // give a merged list of 3 and 2, so only type 1 stays. A type can appear twice here, which
        // does no harm because the list is only used with contains.
        deletePlaceList.addAll(set);

        //默认地点删除掉已经删除到地点类型，realPlaces 这个是真正的默认列表
        List<DefaultPlacesModel> realPlaces = new ArrayList<>();
        for (DefaultPlacesModel dpm : allDefaultPlaces) {
            if (!deletePlaceList.contains(dpm.getDefaultType())) {
                realPlaces.add(dpm);
            }
        }
        return realPlaces;
    }

    private void initAdapter() {
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));

        recyclerview.addItemDecoration(new SimpleDividerItemDecoration(getContext()));

        // Takes the allPlaces built in initData, so initData must fill that field before it calls
        // this method.
        mAdapter = new PlaceAdapter(allPlaces, getContext());
        mAdapter.bindToRecyclerView(recyclerview);

        // Only the add button's child click is handled here; a tap on it logs an event and opens
        // AddPlaceActivity.
        recyclerview.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.status_add:
                        Analytics.trackEventWithSuffix("click_status", SimpleClickListener.TAG, "addPlace");
                        AddPlaceActivity.open(getContext(), 5);
                        break;
                }
            }
        });

        //点击区域报警通知
        mAdapter.setOnNotificationClick(placesModel -> {
            // Sends the change to the server first; the local row changes only when reqUpdatePlace
            // gets a successful reply.
            reqUpdatePlace(placesModel);
        });
        //点击删除默认区域
        mAdapter.setOnDefaultDelListener(defaultPlaceModel -> {
            // Saves the deletion and rebuilds the list at once, with no server call.
            refreshDefaultDelPlacesList(defaultPlaceModel);

        });

    }

    private void initData() {
        // Starts with a new, non-null list, so getDefaultPlaces can loop over it even when the
        // store returns null or no places.
        placesFromServer = new ArrayList<>();
        Collection<PlacesModel> serverPlaces = PlaceStore.getInstance().getAllPlaces();
        if (serverPlaces != null && serverPlaces.size() > 0) {
            placesFromServer.addAll(serverPlaces);
        }
        defaultPlaces = getDefaultPlaces(getContext(), placesFromServer);
        allPlaces = getAllPlaces(defaultPlaces, placesFromServer);
        initAdapter();
    }

    private void initSwipeRefreshLayout() {
        // Posted to the view's queue, so the spinner and the first fetch start after onCreateView
        // has finished.
        swipeRefreshLayout.post(() -> {
            setRefreshState(true);
            reqPlacesList();
        });
        // A pull gesture shows the spinner by itself, so this listener only fetches again.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            reqPlacesList();
        });
    }

    private void initView() {
        // Defaults to false, so the banner shows until the user closes it once.
        if (PreferenceHelper.getInstance(getContext()).getBoolean(CLOSE_TITLE, false)) {
            rlBgPlaces.setVisibility(View.GONE);
        }

    }

    /**
     * 删除默认的区域时，保存到本地删除记录
     */
    private void refreshDefaultDelPlacesList(DefaultPlacesModel defaultPlaceModel) {
        //保存删除记录
        List<Integer> list = PreferenceHelper.getInstance(getContext()).getList(DELETE_PLACE_KEY, Integer.class);
        // The HashSet drops a type that is already recorded, so deleting the same default twice
        // stores it once. The order of the stored list is not kept.
        Set<Integer> hashSet = new HashSet<>(list);
        hashSet.add(defaultPlaceModel.getDefaultType());
        ArrayList<Integer> deletedTypes = new ArrayList<>(hashSet);

        PreferenceHelper.getInstance(getContext()).putList(DELETE_PLACE_KEY, deletedTypes);

        // Recomputes the defaults with the new deletion record, so the deleted type disappears
        // from the rows.
        defaultPlaces = getDefaultPlaces(getContext(), placesFromServer);
        // The rebuilt rows go only to the adapter; the allPlaces field keeps the rows built in
        // initData.
        List<PlaceMultiItemModel> allPlaces = getAllPlaces(defaultPlaces, placesFromServer);
        mAdapter.setNewData(allPlaces);
    }

    private void refreshNotificationState(PlacesModel model) {

        // Matches places by sfPlaceId using TextUtils.equals, which also counts two nulls as
        // equal. Only the notification flag is copied from the server's reply.
        for (int i = 0; i < placesFromServer.size(); i++) {
            if (TextUtils.equals(placesFromServer.get(i).getSfPlaceId(), model.getSfPlaceId())) {
                placesFromServer.get(i).setNotificationEnable(model.getNotificationEnable());
            }
        }
        // Reuses the current defaults, because a notification toggle does not change which place
        // types exist.
        List<PlaceMultiItemModel> allPlaces = getAllPlaces(defaultPlaces, placesFromServer);
        mAdapter.setNewData(allPlaces);
    }

    private void refreshPlacesFromServer() {
        // Recomputes the defaults, because newly loaded user places can hide the default of the
        // same type.
        defaultPlaces = getDefaultPlaces(getContext(), placesFromServer);
        List<PlaceMultiItemModel> allPlaces = getAllPlaces(defaultPlaces, placesFromServer);
        mAdapter.setNewData(allPlaces);
    }

    /**
     * get list place from server
     */
    private void reqPlacesList() {
        // Does not touch the list directly. On success it replaces PlaceStore and posts
        // RefreshPlaceList, and refreshPlaceList rebuilds the rows from the store.
        HttpHelper.getApiService()
                .getListPlace(PlaceReqParamUtil.getListPlace())
                .compose(RxTransformers.applySchedulers())
                .subscribe(listPlaceResponse -> {
                    // Stops the spinner whether the server reports success or failure.
                    setRefreshState(false);
                    if (listPlaceResponse.success()) {
                        PlaceStore.getInstance().replaceAll(listPlaceResponse.getSfPlaceList(),
                                listPlaceResponse.getSfGuardianPlaceList(),
                                listPlaceResponse.getRelievedAreaList());
                        EventBus.getDefault().post(new RefreshPlaceList());
                    } else {
                        Logger.error(TAG, "get places failed " + listPlaceResponse.getErrorMsg());
                    }
                    // Runs after every reply that reaches this handler, successful or not, but not
                    // on the error path.
                    OnceLocationExecutor.getInstance().runOnceLocation(getContext());
                }, e -> {
                    e.printStackTrace();
                    setRefreshState(false);
                    Logger.error(TAG, "get places exception " + e.toString());

                });
    }

    private void setRefreshState(boolean isLoading) {
        // unbind sets this field to null in onDestroyView, and a network reply can still arrive
        // after that.
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(isLoading);
        }
    }

    private void reqUpdatePlace(PlacesModel placesModel) {
        // Each path below dismisses the dialog, so it closes on success, on failure and on error.
        showProgressDialog();
        HttpHelper.getApiService()
                .placeUpdate(PlaceReqParamUtil.placeUpdate(placesModel))
                .compose(RxTransformers.applySchedulers())
                .subscribe(placeResponse -> {
                    dismissProgressDialog();
                    if (placeResponse.success()) {
                        // Uses the place returned by the server, not the model that was tapped, to
                        // update the local flag.
                        refreshNotificationState(placeResponse.getPlace());
                    } else {
                        Logger.error(TAG, "update place failed " + placeResponse.getErrorMsg());
                    }
                }, e -> {
                    dismissProgressDialog();
                    e.printStackTrace();
                });
    }

    @OnClick(R.id.iv_add_close)
    public void onCloseClick() {
        Analytics.trackEventWithSuffix("click_status", PlacesFragment.TAG, "deletePlaceFunctionTip");
        // Saved so that initView hides the banner again the next time the view is created.
        PreferenceHelper.getInstance(getContext()).putBoolean(CLOSE_TITLE, true);
        rlBgPlaces.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_places, container, false);
        // Binding comes first because initData, initSwipeRefreshLayout and initView all use the
        // bound view fields.
        unbinder = ButterKnife.bind(this, view);
        initData();
        initSwipeRefreshLayout();
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; any later use of them goes through null checks such as
        // setRefreshState.
        unbinder.unbind();
    }

    @Subscribe
    public void refreshListEvent(AddPlaceSuccessEvent event) {
        // Fetches the list again after a place is added; the rows update when the resulting
        // RefreshPlaceList event arrives.
        reqPlacesList();
    }

    @Subscribe
    public void refreshPlaceList(RefreshPlaceList event) {
        // Reads the store that reqPlacesList has just replaced, then rebuilds the defaults and the
        // rows.
        placesFromServer = PlaceStore.getInstance().getAllPlaces();
        refreshPlacesFromServer();
    }
}
