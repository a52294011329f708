/*
 * Shows one saved green zone: a map centred on the place, a neighbourhood safety indicator with a
 * chart in a bottom sheet, and a menu to edit or delete the place. initTitle reads the intent
 * extras into mPlaceModel, greenZones and peopleId. initView uses them to build the map, and
 * initData uses them to fetch the neighbourhood details. Deleting sends the list without this
 * place to the server; on success it posts UpdateGreenZonesEvent and RefreshPeopleList on EventBus
 * and closes the screen. Map taps collapse the sheet and are passed to a ShootingPanel, which is
 * only created once the map reports it is ready.
 */
package com.zenmebex.swiftfinder.component.greenzone;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.event.UpdateGreenZonesEvent;
import com.zenmebex.base_model.map.NeighbourhoodMap;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.response.GreenZoneResponse;
import com.zenmebex.base_model.response.NeighbourhoodResponse;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.map.LocationHolder;
import com.zenmebex.map.map.NeighbourhoodGoogleMap;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.family.NhView;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.ShootingPanel;

import java.util.ArrayList;
import java.util.List;

import app.geofence.PlaceStore;
import log.Logger;
import org.greenrobot.eventbus.EventBus;

public class GreenZoneDetailActivity extends MyBaseActivity {
    private static final String TAG = "PlaceDetailActivity";
    @BindView(R.id.nh_view)
    NhView nhView;
    @BindView(R.id.nh_chart)
    NhChartView nhChartView;
    @BindView(R.id.ll_sheet_root)
    LinearLayout llSheetRoot;
    @BindView(R.id.ll_sheet_root_shooting)
    LinearLayout ll_sheet_root_shooting;
    /**
     * The place on display, read from the "people_model" extra; initView and initData dereference
     * it.
     */
    private PlacesModel mPlaceModel;
    /**
     * The person's full green zone list from the intent; deletion removes from it in place, and
     * the edit screen receives it too.
     */
    private ArrayList<PlacesModel> greenZones;
    private String peopleId;
    private ShootingPanel shootingView;
    /**
     * Set by initBottomSheet; onNhClick calls it without a null check.
     */
    private BottomSheetBehavior mBehavior;
    /**
     * Null until reqNhByNhId succeeds; onNhClick hands whatever is here to the chart.
     */
    private NeighbourhoodModel mNhModel;
    private NeighbourhoodMap map;

    /**
     * Sizes the sheet and keeps its behaviour so the map click, the chart close button and the
     * indicator can collapse or expand it.
     */
    private void initBottomSheet() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams ll_params = llSheetRoot.getLayoutParams();
        // Multiplying before the integer divide keeps the result exact, e.g. 2400 px gives 4800 /
        // 3 = 1600 px.
        ll_params.height = dm.heightPixels * 2 / 3;
        llSheetRoot.requestLayout();

        mBehavior = BottomSheetBehavior.from(llSheetRoot);
        nhChartView.setOnCloseClickListener(() -> {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });
    }

    /**
     * The extra keys must match the ones initTitle reads; the place goes under "people_model".
     */
    public static void open(Context context, PlacesModel place, ArrayList<PlacesModel> greenZones,
            String userPeopleId) {
        Intent intent = new Intent(context, GreenZoneDetailActivity.class);
        intent.putExtra("people_model", place);
        intent.putParcelableArrayListExtra("green_zones", greenZones);
        intent.putExtra("people_id", userPeopleId);
        context.startActivity(intent);
    }

    private void reqDeletePlace() {
        // A missing extra becomes an empty list, so remove cannot throw and the request sends an
        // empty list.
        if (greenZones == null) {
            greenZones = new ArrayList<>();
        }
        // Removal uses PlacesModel.equals and happens before the server answers; the failure
        // branches below do not put the place back.
        greenZones.remove(mPlaceModel);

        // Both the success and error callbacks hide the loading indicator again.
        showLoading();

        HttpHelper.getApiService()
                .updateGreenZone(PlaceReqParamUtil.getGreenZoneParam(peopleId, greenZones))
                .compose(RxTransformers.applySchedulers()).subscribe(greenZoneResponse -> {
                    hideLoading();
                    // On success the server's returned list is broadcast, so
                    // GreenZonesListActivity replaces its data before this screen finishes.
                    if (greenZoneResponse.success()) {
                        EventBus.getDefault()
                                .post(new UpdateGreenZonesEvent(
                                        greenZoneResponse.getGreenZoneList()));
                        EventBus.getDefault().post(new RefreshPeopleList());
                        finish();
                    } else {
                        Logger.error(TAG, "add green zone failed " + greenZoneResponse.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                    Logger.error(TAG, "add green zone exception " + throwable.toString());
                });
    }

    /**
     * Fetches the neighbourhood linked to this place. A model with a non-empty id fills the
     * indicator and chart and shows the indicator, and any other result hides it. Unsuccessful
     * responses and errors leave the view as it was.
     */
    private void reqNhByNhId() {
        HttpHelper.getApiService()
                .getNeighbourhoodById(PlaceReqParamUtil.getNhByNhIdParam(
                        mPlaceModel.getNeighborhoodId())).compose(RxTransformers.applySchedulers())
                .subscribe(nhByNhIdResponse -> {
                    if (nhByNhIdResponse.success()) {
                        mNhModel = nhByNhIdResponse.getNeighbourhood();
                        if (null != mNhModel && !TextUtils.isEmpty(mNhModel.getNeighbourhoodId())) {
                            nhView.setNhState(mNhModel.getSafetyLevel());
                            nhChartView.setNhChartData(mNhModel);
                            nhView.setVisibility(View.VISIBLE);
                        } else {
                            nhView.setVisibility(View.GONE);
                        }
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_place_detail;
    }

    /**
     * Builds a bottom dialog with edit, delete and cancel actions; each action dismisses it.
     */
    private void showDialog() {
        final CustomDialog dialog = new CustomDialog.DialogBuilder(this).setContentLayout(
                R.layout.dialog_item_name_bottom).fullWidth().fromBottom(true).show();
        dialog.setOnClickListener(R.id.tv_name_edit, v -> {
            Analytics.trackEventWithSuffix("click_status", TAG, "editPlace");
            EditGreenZoneActivity.open(this, mPlaceModel, peopleId, greenZones);
            // Finishing right after starting the edit screen removes this one from the back stack.
            finish();
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_name_delete, v -> {
            Analytics.trackEventWithSuffix("click_status", TAG, "delPlace");
            // The dialog closes at once; the activity finishes only after the server confirms the
            // delete.
            reqDeletePlace();
            dialog.dismiss();
        });
        dialog.setOnClickListener(R.id.tv_name_cancel, v -> {
            dialog.dismiss();
        });
    }

    @Override
    protected void initData() {
        reqNhByNhId();
    }

    @Override
    protected void initView() {
        // The sheet must be set up first because the map click listener below collapses it.
        initBottomSheet();

        // Every stored place, not only this person's, is handed to the map alongside greenZones.
        List<PlacesModel> greenZoneFence = PlaceStore.getInstance().getAllPlaces();

        LocalLatLng localLatLng = new LocalLatLng(mPlaceModel.getLocation().getLa(),
                mPlaceModel.getLocation().getLo());
        // The zoom level is derived from the zone radius, so larger zones open further out.
        localLatLng.setZoomByRadius(mPlaceModel.getRadius());

        map = new NeighbourhoodGoogleMap(this, localLatLng, R.id.marker_place, greenZoneFence,
                PeopleHelper.getInstance().getPeopleICareForList(), greenZones);
        map.setListener(new NeighbourhoodMap.NeighbourhoodMapListener() {
            // The panel gets the current device location and the owner's user id, and is only
            // built here, once the map is ready.
            @Override
            public void onMapReady() {
                shootingView = new ShootingPanel(getContext(), map, ll_sheet_root_shooting,
                        LocationHolder.getInstance().getLocation(), null, true,
                        DataModel.getInstance().getUserHelper().getOwnerUserId());
            }

            @Override
            public void onClick(double lat, double lng) {
                // Collapses the open sheet before the tap is forwarded to the panel.
                if (mBehavior != null) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                shootingView.handleMapClick(lat, lng);
            }
        });
    }

    @Override
    protected void initTitle() {
        // These reads must happen before initView and initData run, since both use mPlaceModel.
        mPlaceModel = getIntent().getParcelableExtra("people_model");
        greenZones = getIntent().getParcelableArrayListExtra("green_zones");
        peopleId = getIntent().getStringExtra("people_id");
        // The place name and address form the title; the right button opens the edit or delete
        // dialog.
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this).setTitle(mPlaceModel.getName())
                .setSubtitle(mPlaceModel.getAddressDetail())
                .setRightTextHtml("\u3002\u3002\u3002").setRightClickListener(v -> showDialog())
                .create();
    }

    @OnClick(R.id.tv_place_detail_move_place)
    public void movePlace() {
        map.moveCamera();
    }

    @OnClick(R.id.nh_view)
    public void onNhClick() {
        // Reloads the chart from the latest mNhModel and then toggles the sheet. Collapsed becomes
        // expanded, and any other state, such as expanded, dragging or settling, becomes
        // collapsed.
        nhChartView.setNhChartData(mNhModel);
        if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }
}
