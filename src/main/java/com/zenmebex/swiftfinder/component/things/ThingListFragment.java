/*
 * Shows the user's saved objects as a list in one of two tabs, chosen by the "tabType" argument:
 * car parking objects, or tags and chargers. refreshThings rebuilds the whole list from the local
 * object store, looks up each object's live BLE device, and installs a fresh adapter. It then
 * restores the scroll position that the scroll listener saved in lastPosition and lastOffset.
 * Pull-to-refresh runs reqSync, which fetches a server sync result, shows dialogs, applies the
 * result and then rebuilds the list. Subscribed events either rebuild the list or redraw rows on
 * the main thread, and a shop banner stays visible only while nothing is added, the shop entry is
 * open and the user has not dismissed it.
 */
package com.zenmebex.swiftfinder.component.things;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.Constants;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.NaInfoListBean;
import com.zenmebex.base_model.bean.SfObjectListBean;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.AddActionSuccessAction;
import com.zenmebex.base_model.event.DelActionSuccessAction;
import com.zenmebex.base_model.event.DelSFObjectAction;
import com.zenmebex.base_model.event.UpdateRssiEvent;
import com.zenmebex.base_model.util.BindDeviceExecutor;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.TimerUtil;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.bus_ble.event.WirelessChargerEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.LocationPermissionActivity;
import com.zenmebex.swiftfinder.component.helpcenter.GeneralWebViewActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.newdiscovery.DeviceTypeListActivity;
import com.zenmebex.swiftfinder.sfmap.once.OnceLocationExecutor;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NaHelper;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.Analytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permission.PermissionRequest;

import rx.Observable;

public class ThingListFragment extends BaseFragment implements EventBusSubscriber {
    private static final String TAB_TYPE = "tabType";
    public final static String DEVICE_TYPE_TAG = "device_tag";
    public final static String DEVICE_TYPE_CAR = "device_car";
    private final static String TAG = "ThingListFragment";
    @BindView(R.id.rl_buy_now)
    RelativeLayout rlBuyNow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    Unbinder unbinder;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    private RecyclerView mThingListView;
    private ThingListAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Offset in pixels of the top row's upper edge. It is negative when that row is partly
     * scrolled off, so -40 means 40 px are hidden.
     */
    private int lastOffset = 0;
    /**
     * Adapter position of the top row, saved on scroll changes and reused after each adapter
     * replacement. The default 0 means the list starts at the top.
     */
    private int lastPosition = 0;
    /**
     * Set once in onCreateView from the tab argument. It decides which item list refreshThings
     * builds and which title is shown.
     */
    private boolean deviceTypeCar;

    private void getPositionAndOffset() {
        // Child 0 is the first laid-out view, not necessarily position 0. When the list has no
        // children, the previously saved values are kept.
        LinearLayoutManager layoutManager = (LinearLayoutManager) mThingListView.getLayoutManager();
        //获取可视的第一个view
        View topView = layoutManager.getChildAt(0);
        if (topView != null) {
            //获取与该view的顶部的偏移量
            lastOffset = topView.getTop();
            //得到该View的数组位置
            lastPosition = layoutManager.getPosition(topView);
        }
    }

    /**
     * Any tabType other than DEVICE_TYPE_CAR, including null, produces the tag tab, because
     * onCreateView only compares against DEVICE_TYPE_CAR.
     */
    public static ThingListFragment newInstance(String tabType) {
        Bundle args = new Bundle();
        args.putString(TAB_TYPE, tabType);
        ThingListFragment fragment = new ThingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void reqSync() {
        // Starting from just("") and using flatMap defers the API call until subscription. A new
        // request is built on every pull-to-refresh.
        Observable.just("")
                .flatMap(s -> HttpHelper.getApiService().syncObject(ReqParamUtil.getSyncParam()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(result -> {
                    if (result.success()) {
                        if (result.getSfObjectList() != null && result.getSfObjectList().size() > 0) {
                            for (SfObjectListBean serverAdd : result.getSfObjectList()) {
                                // Only server-added objects or devices are checked. A dialog
                                // appears when there is no local record for the id, or when the
                                // local address differs from the first device MAC in the server
                                // entry.
                                if (TextUtils.equals(serverAdd.getAction(), "server_add_obj") || TextUtils.equals(serverAdd.getAction(), "server_add_device")) {
                                    // The local record is read here, before doServerAdd below
                                    // applies the sync, so the comparison sees the state from
                                    // before this sync.
                                    SFObjectProfile objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(serverAdd.getId());
                                    if (serverAdd.getDeviceinfolist() != null && serverAdd.getDeviceinfolist().size() > 0) {
                                        String addr = serverAdd.getDeviceinfolist().get(0).getMacAddr();
                                        if (objectProfile == null || !TextUtils.equals(objectProfile.getAddress(), addr)) {
                                            NaHelper.showAddObjectFailedDialog(getContext(), addr, serverAdd);
                                        }
                                    }
                                }

                            }
                        }
                        if (result.getNaInfoList() != null && result.getNaInfoList().size() > 0) {
                            for (NaInfoListBean naInfo : result.getNaInfoList()) {
                                // One owner dialog per NA entry. The cast requires the host
                                // activity to be a MyBaseActivity.
                                NaHelper.showOwnerDealDialogByMac((MyBaseActivity) getActivity(), naInfo.getMac_addr());
                            }
                        }
                        result.doNext();
                        // doServerAdd returns the app ids that failed, and their pending
                        // bind-apply records are then deleted.
                        List<String> failedAppIds = result.doServerAdd();
                        BindDeviceExecutor.getInstance().deleteApplyRecord(failedAppIds);
                        // The request can finish after the fragment's view is gone, and
                        // refreshThings touches list and banner views, so it is skipped then.
                        if (getView() != null) {
                            refreshThings();
                        }
                        if (getActivity() != null) {
                            ((MainActivity) getActivity()).refreshMuteStatus(NetworkUtil.isInQuietWifiZone(getActivity()));
                        }
                        OnceLocationExecutor.getInstance().runOnceLocation(getContext());
                    } else {
                        // A failed result does not stop the spinner here. The completion callback
                        // below clears it.
                        Logger.error(TAG, "sync failed in ThingListFragment failed msg : " + result.getErrorMsg());
                    }
                }, throwable -> {
                    Logger.error(TAG, "sync error in ThingListFragment throwable msg is : " + throwable.toString());
                    throwable.printStackTrace();
                    // In RxJava, onError and onCompleted are mutually exclusive, so the spinner
                    // must be stopped here as well as on completion.
                    setRefreshStatus(false);

                }, () -> {

                    setRefreshStatus(false);
                });
    }

    private void scrollToPosition() {
        // Guards the restore for when the list or its layout manager does not exist yet.
        if (mThingListView != null && mThingListView.getLayoutManager() != null && lastPosition >= 0) {
            ((LinearLayoutManager) mThingListView.getLayoutManager()).scrollToPositionWithOffset(lastPosition, lastOffset);
        }
    }

    @OnClick(R.id.tv_add)
    public void addObject() {
        Analytics.trackEventWithSuffix("click_status", "ThingListFragment", "scan");
        // Both fine and coarse location must be granted before the device-type picker opens. If
        // either is missing, the permission screen is shown instead.
        if (PermissionRequest.checkPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) && PermissionRequest.checkPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)){
            DeviceTypeListActivity.open(getContext());
        } else {
            startActivity(new Intent(getActivity(), LocationPermissionActivity.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the adapter first. The adapter is whichever one refreshThings created most
        // recently.
        adapter.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.tv_buy_now)
    public void onBuyClick() {
        Analytics.trackEventWithSuffix("click_status", "shop", "mainTab");
        GeneralWebViewActivity.open(getActivity(), getString(R.string.shop_title), Constants.getShopUrl("tabPage"));
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        // The flag persists, so every later refreshThings keeps the banner hidden.
        PreferenceHelper.getInstance(getContext()).putBoolean("close_buy_item_view", true);
        // Fades from opaque to transparent over 500 ms. The view must be set to GONE when the
        // animation ends, because a view animation does not change visibility, and the banner
        // would reappear at full opacity.
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                rlBuyNow.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        rlBuyNow.startAnimation(animation);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_things_list, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        mThingListView = rootView.findViewById(R.id.add_thing_list);
        mThingListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
        // Each pull starts a sync. Both the completion and error paths of reqSync clear the
        // spinner.
        swipeRefreshLayout.setOnRefreshListener(() -> reqSync());


        // The position is saved on every scroll state change (dragging, settling, idle), so the
        // next adapter replacement can return the user to the same row.
        mThingListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (recyclerView.getLayoutManager() != null) {
                    getPositionAndOffset();
                }

            }
        });
        // getArguments assumes the fragment was created through newInstance.
        String tabType = getArguments().getString(TAB_TYPE);
        deviceTypeCar = TextUtils.equals(tabType, DEVICE_TYPE_CAR);
        if (deviceTypeCar) {
            tvTitle.setText(R.string.car_list);
        } else {
            tvTitle.setText(R.string.tag_list);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. Afterwards rlBuyNow, tvTitle and tvAdd are null.
        unbinder.unbind();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddActionSuccessAction action) {
        // A successful add rebuilds the full list, so the new object appears in the right sorted
        // slot.
        refreshThings();
    }

    /**
     * rssi 变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObjectRssiUpdateEvent(UpdateRssiEvent event) {
        // Only rows present in the current list are redrawn. The payload 1 lets the adapter do a
        // partial bind instead of a full rebind.
        if (adapter.getIndexByObjectId(event.getObjectId()) >= 0) {
            mThingListView.getAdapter().notifyItemChanged(adapter.getIndexByObjectId(event.getObjectId()), 1);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onObjectUpdateEvent(BleObjectEvent objectEvent) {
        // The redraw is deferred 3000 ms through TimerUtil under the fixed task id
        // "onObjectUpdateEvent", rather than running on every BLE update.
        TimerUtil.getInstance().addTimer("onObjectUpdateEvent", 3000, new TimerUtil.OnTimeOutListener() {
            @Override
            public void onTimeOut(String taskId) {
                mThingListView.getAdapter().notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on resume makes the list reflect changes made on other screens.
        refreshThings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWirelessChargerEvent(WirelessChargerEvent event) {
        mThingListView.getAdapter().notifyDataSetChanged();
    }

    public void refreshThings() {
        // Owner devices are synced before the snapshot. The copy into a new ArrayList keeps the
        // sort from reordering the helper's own list.
        DataModel.getInstance().getExternalUtils().syncOwnerDevices();
        List<SFObjectProfile> infos = new ArrayList<>(DataModel.getInstance().getSfObjectHelper().getSfObjects());
        Collections.sort(infos, new Comparator<SFObjectProfile>() {
            @Override
            public int compare(SFObjectProfile o1, SFObjectProfile o2) {
                // Ascending by device index. For example, indexes 2 and 5 compare as -3, so the
                // object with index 2 comes first.
                return o1.getDeviceIndex() - o2.getDeviceIndex();
            }
        });
        List<ThingListItem> itemList = new ArrayList<>();
        List<ThingListItem> carItemList = new ArrayList<>();
        // Row flags used after the loop: phoneAdded and remoteAdded decide the tag placeholder,
        // carObjectAdded decides the create-car row, and objectAdd hides the buy banner.
        boolean phoneAdded = false;
        boolean remoteAdded = false;
        boolean objectAdd = false;
        boolean carObjectAdded = false;
        for (int i = 0; i < infos.size(); i++) {
            SFObjectProfile objectProfile = infos.get(i);
            // A null device means the object has no live BLE device, so it can only appear as a
            // parking object without a device.
            BleDevice bleDevice = BLEManager.Companion.getInstance().getDevice(objectProfile.getObjectId());
            if (bleDevice != null) {
                if (FinderUtils.isChargerDevice(bleDevice) && !deviceTypeCar) {
                    // Chargers are inserted at index 0, so they come before other rows but in
                    // reverse order. Chargers found as A then B end up as B, A.
                    itemList.add(0, new ThingListItem(ThingListItem.TYPE_BLEOBJECT, bleDevice, objectProfile));
                    phoneAdded = true;
                }
                // Only a charger that is also a Be device matches here. Otherwise a charger
                // reaches the final else, which only sets objectAdd.
                if ((FinderUtils.isBeDevice(bleDevice) && !deviceTypeCar)) {
                    itemList.add(new ThingListItem(ThingListItem.TYPE_BLEOBJECT, bleDevice, objectProfile));
                    remoteAdded = true;
                    objectAdd = true;
                } else if (FinderUtils.isPkOrBpDeviceType(bleDevice) && deviceTypeCar) {
                    carItemList.add(new ThingListItem(ThingListItem.TYPE_BLE_PARKING_OBJECT, bleDevice, objectProfile));
                    carObjectAdded = true;
                    objectAdd = true;
                } else {
                    // Devices that match neither tab are not listed but still set objectAdd. Any
                    // live device therefore hides the buy banner.
                    objectAdd = true;
                }
            } else {
                // Without a live device, only PK/BP objects in the car tab get a row. Tag objects
                // without a device are left out.
                if (FinderUtils.isPkOrBpObject(objectProfile) && deviceTypeCar) {
                    carItemList.add(new ThingListItem(ThingListItem.TYPE_PARKING_NO_DEVICE, null, objectProfile));

                    carObjectAdded = true;
                }

            }

        }

        // The tag tab shows a single empty-state row when no charger or Be device was added.
        if (!phoneAdded && !remoteAdded && !deviceTypeCar) {
            itemList.add(new ThingListItem(ThingListItem.TYPE_NO_BLEOBJECT, null, null));
        }

        // The car tab offers a create-car row when it has no parking objects and the
        // hidden-feature switch is off.
        if (!carObjectAdded && deviceTypeCar && !FinderUtils.isHiddenFeature()) {
            carItemList.add(new ThingListItem(ThingListItem.TYPE_CAR_CREATE, null, null));
        }

        // A new adapter is built on each refresh, which resets the list to its top.
        // scrollToPosition then restores the saved row and offset.
        adapter = new ThingListAdapter((MyBaseActivity) getActivity(), deviceTypeCar ? carItemList : itemList);
        mThingListView.setAdapter(adapter);
        scrollToPosition();
        boolean shopEntry = AppConfigManager.getInstance().isShopEntryOpen();
        boolean closeBuyItemView = PreferenceHelper.getInstance(getContext()).getBoolean("close_buy_item_view", false);
        // The banner is shown only when no device was found, it has not been dismissed and the
        // shop entry is open. For example, with no objects, shop open and no dismissal, it is
        // visible.
        if (objectAdd || closeBuyItemView || !shopEntry) {
            rlBuyNow.setVisibility(View.GONE);
        } else {
            rlBuyNow.setVisibility(View.VISIBLE);
        }
    }

    public void setRefreshStatus(boolean status) {
        swipeRefreshLayout.setRefreshing(status);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelActionSuccessAction action) {
        refreshThings();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DelSFObjectAction action) {
        // A delete is applied to the current adapter directly instead of rebuilding the list. The
        // device is looked up from the event's profile and may be null.
        adapter.deleteSfObject(false, BLEManager.Companion.getInstance().getDevice(action.sfObjectProfile.getObjectId()), action.sfObjectProfile);
    }
}
