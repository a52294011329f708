/*
 * Shows the user's own status on one screen. This includes a static map of their position, the
 * neighbourhood safety level, whether a hazardous event is nearby, and the SOS state with a send
 * or cancel button. It also shows avatars of the people who care for them and may currently view
 * their location. A one-shot location fix drives most of this. The fix listener stores mLocation,
 * redraws the neighbourhood state and the map, and starts a chain that looks up a postal code and
 * then fetches neighbourhood info into mNhModel. SOS and caretaker data are read from the
 * PeopleHelper singleton on every resume and again after a successful SOS cancel. Rx work is
 * registered through addSubscription.
 */
package com.zenmebex.swiftfinder.component.family;

import app.geofence.PlaceStore;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.bean.SosModel;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.StaticMapUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.abroad.SendSosActivity;
import com.zenmebex.swiftfinder.sfmap.once.OnceLocationExecutor;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.NavBarView;
import log.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class MeDetailActivity extends MyBaseActivity {

    private static final String TAG = "MeDetailActivity";

    /**
     * Created and started in initData and stopped in onDestroy. Its listener is the only place
     * that sets mLocation.
     */
    private GoogleOnceLocationManager manager;
    /**
     * Null until the first fix arrives. showMap dereferences it whenever no SOS location is
     * available, and cancelSos checks it before calling showMap.
     */
    private Location mLocation;
    /**
     * Set only by a successful reqNhInfo response, so it stays null until then. If the map is
     * tapped before that, NeighbourhoodActivity.open receives null.
     */
    private NeighbourhoodModel mNhModel;
    @BindView(R.id.me_map_view)
    RoundedImageView ivMap;
    @BindView(R.id.ll_neighborhood)
    LinearLayout llNeighborhood;
    @BindView(R.id.nh_view)
    NhView nhView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_nobody)
    TextView tvNobody;
    @BindView(R.id.tv_sos_title)
    TextView tv_sos_title;
    @BindView(R.id.tv_sos_time)
    TextView tv_sos_time;
    @BindView(R.id.tv_sos_send)
    TextView tv_sos_send;
    @BindView(R.id.swipefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.ll_hazardous_events)
    LinearLayout ll_hazardous_events;

    /**
     * Kept so that cancelSos can dismiss the confirmation dialog before it starts the request.
     */
    private AlertDialog cancelDialog;

    public static void open(Context context) {
        Intent intent = new Intent(context, MeDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_me_detail;
    }

    @Override
    protected void initData() {
        manager = new GoogleOnceLocationManager(this);
        // Each fix first records the location, so refreshNhState, reqPostalCode and showMap all
        // see it. refreshNhState still uses the previous mNhModel here; the postal-code chain
        // replaces it later.
        manager.setLocationListener(location -> {
            mLocation = location;
            refreshNhState();
            reqPostalCode(mLocation);
            showMap();
        });
        manager.start();
    }

    @Override
    protected void initTitle() {
        // Uses the avatar when it is non-empty and falls back to the user icon URL otherwise.
        UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
        new NavBarView.Builder(this)
                .setImageUrl(TextUtils.isEmpty(userInfo.getAvatar()) ? userInfo.getUserIconUrl() : userInfo.getAvatar())
                .setTitle(getString(R.string.Me))
                .create();
    }

    @Override
    protected void initView() {
        // Runs before any fix has arrived, so mNhModel is null and nhView starts hidden, and the
        // hazard lookup receives a null location.
        refreshNhState();
        swipeRefreshLayout.setOnRefreshListener(() -> {
            // The refresh spinner is cleared right after the one-shot location run is requested,
            // not when that run finishes.
            OnceLocationExecutor.getInstance().runOnceLocation(getContext());
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    @Override
    protected void onDestroy() {
        manager.stop();
        super.onDestroy();
    }

    @OnClick(R.id.me_map_view)
    public void onMapClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "showMeBigMap");
        NeighbourhoodActivity.open(this, mNhModel, mLocation);
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshSos();
        refreshPermission();
        // While an SOS is active (status 1) and has a location, each resume reloads the map with
        // the SOS marker, replacing whatever showMap drew last.
        if (PeopleHelper.getInstance().getSosModel() != null && PeopleHelper.getInstance().getSosModel().getSos_status() == 1
                && PeopleHelper.getInstance().getSosModel().getLocation() != null) {
            String sosMapUrl = StaticMapUtils.buildSosMarkerUrl(this, PeopleHelper.getInstance().getSosModel().getLocation().getLa(), PeopleHelper.getInstance().getSosModel().getLocation().getLo());
            Glide.with(this)
                    .load(sosMapUrl)
                    .placeholder(R.drawable.default_map)
                    .into(ivMap);
        }
    }

    /**
     * Rebuilds the caretaker strip from PeopleHelper on each call. During an active SOS every
     * caretaker is shown. Otherwise a caretaker is kept only if their permission allows viewing
     * the location in the owner's current situation. An empty result shows tvNobody and removes
     * the adapter.
     */
    private void refreshPermission() {
        List<PeopleModel> peopleCareForMeList = PeopleHelper.getInstance().getPeopleCareForMeList();
        List<PeopleModel> allowCareForMeList = new ArrayList<>();

        if (PeopleHelper.getInstance().getSosModel() != null && PeopleHelper.getInstance().getSosModel().getSos_status() == 1) {
            allowCareForMeList.addAll(peopleCareForMeList);
        } else {
            for (PeopleModel peopleModel : peopleCareForMeList) {
                PeoplePermissionModel.PermissionModel allowPermission = PeoplePermissionModel.getPermission(peopleModel.getPermission());
                List<PlacesModel> activePlaces = PlaceStore.getInstance().getActivePlaces();
                boolean atHome = false;
                // atHome becomes true when the owner's user id appears in the people list of any
                // active place. It does not depend on peopleModel, so every caretaker gets the
                // same value. The break leaves only the inner loop; later places are still
                // scanned, but nothing resets the flag.
                for (PlacesModel placeModel : activePlaces) {
                    List<PeopleModel> peopleList = placeModel.getPeopleList();
                    if (peopleList != null) {
                        for (PeopleModel people : peopleList) {
                            String id = people.getId();
                            String ownerUserId = DataModel.getInstance().getUserHelper().getOwnerUserId();
                            if (TextUtils.equals(id, ownerUserId)) {
                                atHome = true;
                                break;
                            }
                        }
                    }
                }

                // For example, if the owner is listed in an active place and the caretaker's
                // permission allows viewing the current location, the caretaker is kept. If the
                // owner is in no active place, the caretaker is kept only when the permission
                // allows viewing outside safety zones.
                if (atHome) {
                    if (allowPermission.isViewCurrentLocation()) {
                        allowCareForMeList.add(peopleModel);
                    }
                } else {
                    if (allowPermission.isSafetyZoneOutsideCurrentLocation()) {
                        allowCareForMeList.add(peopleModel);
                    }
                }
            }
        }
        if (allowCareForMeList.size() == 0) {
            tvNobody.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
        } else {
            tvNobody.setVisibility(View.GONE);
            // A new horizontal layout manager and a new adapter are built on every call. This
            // local manager hides the location-manager field inside this block.
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            CareForMeAdapter careForMeAdapter = new CareForMeAdapter(R.layout.item_me_care_for_me, allowCareForMeList);
            careForMeAdapter.bindToRecyclerView(recyclerView);
        }
    }

    private void refreshNhState() {
        //如果邻域bean 为null 或者id 为null或为空则隐藏nhview，否则显示
        if (mNhModel == null || TextUtils.isEmpty(mNhModel.getNeighbourhoodId())) {
            nhView.setVisibility(View.GONE);
        } else {
            nhView.setVisibility(View.VISIBLE);
            nhView.setNhState(mNhModel.getSafetyLevel());
            // The map border color follows the same safety level that nhView shows.
            ivMap.setBorderColor(FinderUtils.getColorForLevel(this, mNhModel.getSafetyLevel()));
        }

        // The hazardous-events row depends on mLocation, not mNhModel. It is therefore updated on
        // every call, even when the neighbourhood view is hidden.
        if (FinderUtils.findNearestShootingModel(this, mLocation) != null) {
            ll_hazardous_events.setVisibility(View.VISIBLE);
        } else {
            ll_hazardous_events.setVisibility(View.GONE);
        }
    }

    private void refreshSos() {
        SosModel sosModel = PeopleHelper.getInstance().getSosModel();
        // A null model or status 0 means no SOS here, and any other status shows the Cancel state,
        // as onSosSend does. showMap, onResume and refreshPermission treat only status 1 as
        // active.
        if (sosModel == null || sosModel.getSos_status() == 0) {
            tv_sos_title.setText("--");
            tv_sos_time.setText("--");
            tv_sos_send.setText(getString(R.string.send));
            tv_sos_send.setBackgroundResource(R.drawable.button_send_version3);
            tv_sos_send.setTextColor(getResources().getColor(R.color.dimgray));
        } else {
            tv_sos_title.setText("SOS");
            // The SOS start time in milliseconds is shown as relative "time ago" text.
            tv_sos_time.setText(getString(R.string.me_since, FinderUtils.getTimeAgo(this, sosModel.getSos_start_time_ms())));
            tv_sos_send.setText(getString(R.string.Cancel));
            tv_sos_send.setBackgroundResource(R.drawable.button_cancel_version3);
            tv_sos_send.setTextColor(getResources().getColor(R.color.white));
        }
    }

    private void reqPostalCode(Location location) {
        // The postal-code lookup is synchronous, so it runs inside an Observable scheduled by
        // applySchedulers. The location is passed in as a parameter, so a later fix does not
        // change which point this request uses.
        addSubscription(Observable.create(subscriber -> {
            try {
                String postCode = LocationUtils.getPostCodeSync(MeDetailActivity.this, location.getLatitude(), location.getLongitude());
                subscriber.onNext(postCode);
            } catch (Exception e) {
                subscriber.onError(e);
            }
        })
                .compose(RxTransformers.applySchedulers())
                .subscribe(code -> {
                            reqNhInfo((String) code, location);
                        },
                        throwable -> {
                            // A failed lookup still fetches neighbourhood info, passing an empty
                            // postal code together with the location.
                            reqNhInfo("", location);
                            throwable.printStackTrace();
                        }
                ));

    }

    private void reqNhInfo(String postCode, Location location) {
        addSubscription(HttpHelper.getApiService()
                .getNeighbourhoodByCode(PlaceReqParamUtil.getNhParam(postCode, location))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    // A failed response keeps the previous mNhModel and leaves the neighbourhood
                    // view as it was.
                    if (response.success()) {
                        mNhModel = response.getNeighbourhood();
                        refreshNhState();
                    } else {
                        Logger.error(TAG, "get neighbourhood failed " + response.getErrorMsg());
                    }
                }, error -> {
                    error.printStackTrace();
                }));
    }

    /**
     * During an active SOS (status 1), marks the SOS location if the model has one, and the
     * current fix otherwise. Without an active SOS, draws a plain marker at the current fix. Every
     * path except an SOS that has a location needs mLocation to be non-null.
     */
    private void showMap() {
        String url;
        if (PeopleHelper.getInstance().getSosModel() != null && PeopleHelper.getInstance().getSosModel().getSos_status() == 1) {
            if (PeopleHelper.getInstance().getSosModel().getLocation() != null) {
                url = StaticMapUtils.buildSosMarkerUrl(MeDetailActivity.this, PeopleHelper.getInstance().getSosModel().getLocation().getLa(), PeopleHelper.getInstance().getSosModel().getLocation().getLo());
            } else {
                url = StaticMapUtils.buildSosMarkerUrl(MeDetailActivity.this, mLocation.getLatitude(), mLocation.getLongitude());
            }
        } else {
            url = StaticMapUtils.buildMarkerUrl(this, mLocation.getLatitude(), mLocation.getLongitude());
        }
        Glide.with(this)
                .load(url)
                .placeholder(R.drawable.default_map)
                .into(ivMap);
    }

    @OnClick(R.id.tv_sos_send)
    public void onSosSend() {
        SosModel sosModel = PeopleHelper.getInstance().getSosModel();
        // Any nonzero status asks for confirmation before cancelling. The dialog is not
        // cancelable, so only its buttons close it.
        if (sosModel != null && sosModel.getSos_status() != 0) {
            cancelDialog = new AlertDialog.Builder(this)
                    .setMessage(getString(R.string.send_sos_cancel_title))
                    .setPositiveButton(R.string.alert_cancel, (dialog, which) -> {
                        cancelSos();
                    })
                    .setNegativeButton(R.string.Close, null)
                    .setCancelable(false)
                    .show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(cancelDialog);
        } else {
            // Sending requires at least one caretaker. A null or empty list shows an alert instead
            // of opening SendSosActivity.
            if (PeopleHelper.getInstance().getPeopleCareForMeList() == null || PeopleHelper.getInstance().getPeopleCareForMeList().size() == 0) {
                AlertDialog sosEmpty = new AlertDialog.Builder(this)
                        .setTitle(R.string.Alert)
                        .setMessage(getString(R.string.alert_send_sos_contacts))
                        .setPositiveButton(R.string.OK, null)
                        .setCancelable(false)
                        .show();
                NetworkUtil.INSTANCE.setAppDialogButtonColors(sosEmpty);
            } else {
                SendSosActivity.open(this);
            }
        }
    }

    private void cancelSos() {
        if (cancelDialog != null) {
            cancelDialog.dismiss();
        }
        showLoading();
        // Sends status 0 with no location to turn the SOS off. hideLoading runs on both the
        // success and the error path.
        addSubscription(HttpHelper.getApiService()
                .sosUpdate(SosReqParamUtil.sendSosParam(0, null))
                .compose(RxTransformers.applySchedulers())
                .subscribe(sosResponse -> {
                    hideLoading();
                    if (sosResponse.success()) {
                        SosModel sosModel = sosResponse.getSos();
                        // The SOS returned by the server replaces the shared model. The SOS row,
                        // the caretaker strip and the map are then redrawn from it.
                        PeopleHelper.getInstance().setSosModel(sosModel);
                        refreshSos();
                        refreshPermission();
                        if (mLocation != null) {
                            showMap();
                        }
                    } else {
                        showToast(getString(R.string.error_other));
                        Logger.error(TAG, "send sos " + sosResponse.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    showToast(getString(R.string.error_other));
                    Logger.errorWithStack(TAG, throwable);
                })
        );
    }

    /**
     * Fills each cell of the horizontal strip with the caretaker's avatar, showing a default
     * profile image when the load fails.
     */
    private class CareForMeAdapter extends BaseQuickAdapter<PeopleModel, BaseViewHolder> {

        CareForMeAdapter(int layoutResId, @Nullable List<PeopleModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, PeopleModel item) {
            Glide.with(MeDetailActivity.this).load(item.getAvatar())
                    .error(R.drawable.default_profile_other)
                    .into((ImageView) holder.getView(R.id.item_me_care_for_me_iv));
        }
    }
}
