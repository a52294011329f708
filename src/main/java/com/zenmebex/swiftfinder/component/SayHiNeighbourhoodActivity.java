/*
 * Shows one person's surroundings: a map centred on their location, or on their active SOS
 * location, with a bottom sheet holding a neighbourhood safety summary and a panel of nearby
 * shooting incidents. initTitle reads the person, the location and the isMe flag from the
 * launching Intent. initView then fills in a fallback location, builds the map, starts a postcode
 * lookup whose result drives a neighbourhood request, and sizes the sheet. The neighbourhood reply
 * is stored in mNhModel and drawn by refreshNhView. The ShootingPanel is created only once the map
 * reports ready; map clicks, the hazard row and onDestroy all act on it.
 */
package com.zenmebex.swiftfinder.component;

import app.geofence.PlaceStore;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.map.NeighbourhoodMap;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.NeighbourhoodGoogleMap;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.family.NhView;
import com.zenmebex.swiftfinder.component.family.PeopleLocationHistoryActivity;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.FastUpdateLocationView;
import com.zenmebex.swiftfinder.view.NavBarView;
import com.zenmebex.swiftfinder.view.ShootingPanel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class SayHiNeighbourhoodActivity extends MyBaseActivity {
    /**
     * Tag for error logs, also passed to Analytics as the screen name.
     */
    private static final String TAG = "NeighbourhoodActivity";
    @BindView(R.id.ll_sheet_root)
    LinearLayout llSheetRoot;
    @BindView(R.id.nh_view)
    NhView nhView;
    @BindView(R.id.nh_chart_view)
    NhChartView nhChartView;
    @BindView(R.id.iv_history_location)
    ImageView ivHistoryLocation;
    @BindView(R.id.ll_sheet_root_shooting)
    LinearLayout ll_sheet_root_shooting;
    @BindView(R.id.ll_hazardous_events)
    LinearLayout ll_hazardous_events;
    @BindView(R.id.update_location_view)
    FastUpdateLocationView updateLocationView;

    /**
     * Behaviour of llSheetRoot, set in initBottomSheet; initData's close listener and onNhClick
     * use it to switch between collapsed and expanded.
     */
    private BottomSheetBehavior mBehavior;
    private PeopleModel mPeopleModel;
    /**
     * Centre for the map and the neighbourhood lookups. It comes from the Intent, or else from the
     * person's last location, and initMap overwrites it with an active SOS location.
     */
    private Location mLocation;
    private boolean isMe;
    /**
     * Last neighbourhood result; it stays null until reqData succeeds, and nhView stays hidden
     * while it is null.
     */
    private NeighbourhoodModel mNhModel;
    private ShootingModel shootingModel;
    /**
     * True only when launched through openByShooting; it decides which ShootingPanel constructor
     * onMapReady uses.
     */
    private boolean fromShooting;
    private boolean isNearby;
    /**
     * Created in onMapReady, so it is null until the map is ready.
     */
    private ShootingPanel shootingView;

    /**
     * Starts the screen without a shooting event. Because from_shooting is not put, initView reads
     * it as false and looks up the nearest event itself.
     */
    public static void open(Context context, PeopleModel model, Location myLatestLocation, boolean isMe) {
        Intent intent = new Intent(context, SayHiNeighbourhoodActivity.class);
        intent.putExtra("people_model", model);
        intent.putExtra("location", myLatestLocation);
        intent.putExtra("isMe", isMe);
        context.startActivity(intent);
    }

    /**
     * from_shooting is always true here. isNearby later decides whether the hazard row is shown
     * and whether the panel receives the event as its current one.
     */
    public static void openByShooting(Context context, PeopleModel model, Location myLatestLocation, boolean isMe, ShootingModel shootingModel, boolean isNearby) {
        Intent intent = new Intent(context, SayHiNeighbourhoodActivity.class);
        intent.putExtra("people_model", model);
        intent.putExtra("location", myLatestLocation);
        intent.putExtra("isMe", isMe);
        intent.putExtra("shooting_model", shootingModel);
        intent.putExtra("from_shooting", true);
        intent.putExtra("isNearby", isNearby);
        context.startActivity(intent);
    }

    private void initBottomSheet() {
        // The sheet takes two thirds of the screen height: for example, 1920 px gives 1920 * 2 / 3
        // = 1280 px. Multiplying before dividing keeps integer rounding to one step.
        final int screenHeight = getResources().getDisplayMetrics().heightPixels;
        final int sheetPeekHeight = screenHeight * 2 / 3;
        llSheetRoot.getLayoutParams().height = sheetPeekHeight;
        // requestLayout is needed because the height was changed on the existing params object
        // rather than through setLayoutParams.
        llSheetRoot.requestLayout();
        mBehavior = BottomSheetBehavior.from(llSheetRoot);
    }

    private void initMap() {
        // An active SOS (status 1) with a location replaces mLocation's coordinates and accuracy,
        // so the map and the postcode lookup centre on the SOS position.
        if (mPeopleModel.getSos() != null && mPeopleModel.getSos().getSos_status() == 1 &&
                mPeopleModel.getSos().getLocation() != null) {
            mLocation.setLatitude(mPeopleModel.getSos().getLocation().getLa());
            mLocation.setLongitude(mPeopleModel.getSos().getLocation().getLo());
            mLocation.setAccuracy(mPeopleModel.getSos().getLocation().getH_accuracy());
        }
        LocalLatLng initLatLng = new LocalLatLng(mLocation.getLatitude(), mLocation.getLongitude());
        // Zoom 15 is the starting camera level.
        initLatLng.setZoom(15);
        // Only this one person is passed for placing on the map, alongside every stored place.
        List<PeopleModel> needLocPeopleList = new ArrayList<>();
        needLocPeopleList.add(mPeopleModel);
        NeighbourhoodMap mMap = new NeighbourhoodGoogleMap(this, initLatLng, R.id.ll_content,
                PlaceStore.getInstance().getAllPlaces(), needLocPeopleList, null);
        mMap.setListener(new NeighbourhoodMap.NeighbourhoodMapListener() {
            @Override
            public void onMapReady() {
                // The panel gets the signed-in owner's id when viewing oneself, and the viewed
                // person's id otherwise.
                String userId = isMe ? DataModel.getInstance().getUserHelper().getOwnerUserId() : mPeopleModel.getId();
                // fromShooting, shootingModel and isNearby are assigned in initView after initMap
                // has returned, so this callback sees whatever they hold when the map reports
                // ready.
                if (fromShooting) {
                    List<ShootingModel> sList = new ArrayList<>();
                    sList.add(shootingModel);
                    // The single launching event is always in the list, but the panel gets it as
                    // its current event only when isNearby is true.
                    shootingView = new ShootingPanel(getContext(), mMap, ll_sheet_root_shooting, mLocation, isNearby ? shootingModel : null, isMe, userId, sList);
                } else {
                    // Otherwise the panel gets the nearest event found in initView, which may be
                    // null.
                    shootingView = new ShootingPanel(getContext(), mMap, ll_sheet_root_shooting, mLocation, shootingModel, isMe, userId);
                }
            }

            @Override
            public void onClick(double latitude, double longitude) {
                // Tapping the map collapses the sheet before the panel handles the tapped
                // position.
                if (mBehavior != null) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                shootingView.handleMapClick(latitude, longitude);
            }
        });

    }


    private void refreshNhView() {
        // An empty neighbourhood id counts as no result, so the view is hidden rather than drawn
        // with empty data.
        if (mNhModel != null && !TextUtils.isEmpty(mNhModel.getNeighbourhoodId())) {
            nhView.setVisibility(View.VISIBLE);
            nhView.setNhState(mNhModel.getSafetyLevel());
            nhChartView.setNhChartData(mNhModel);
        } else {
            nhView.setVisibility(View.GONE);
        }
    }

    /**
     * postCode is empty when the geocoder failed; the request is still made, with mLocation
     * alongside it.
     */
    private void reqData(String postCode) {
        HttpHelper.getApiService().getNeighbourhoodByCode(PlaceReqParamUtil.getNhParam(postCode, mLocation))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    // On failure mNhModel keeps its old value and the view is left as it was.
                    if (response.success()) {
                        mNhModel = response.getNeighbourhood();
                        refreshNhView();
                    } else {
                        log.Logger.error(TAG, "get neighbourhood failed " + response.getErrorMsg());
                    }
                }, Throwable::printStackTrace);
    }

    private void reqPostalCode() {
        // The blocking geocoder call runs inside the Observable, so applySchedulers decides which
        // thread it runs on instead of the caller.
        Observable.<String>create(subscriber -> {
            try {
                String postalCode = LocationUtils.getPostCodeSync(this, mLocation.getLatitude(), mLocation.getLongitude());
                subscriber.onNext(postalCode);
            } catch (Exception e) {
                subscriber.onError(e);
            }
        }).compose(RxTransformers.applySchedulers())
                .subscribe(postalCode -> {
                    reqData(postalCode);
                }, (throwable) -> {
                    // A failed lookup still triggers the neighbourhood request, with an empty
                    // postcode.
                    reqData("");
                    throwable.printStackTrace();
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_neighbourhood_person;
    }

    @Override
    protected void initView() {
        // Relies on initTitle having already read mPeopleModel and mLocation from the Intent. With
        // no location passed, the person's last known location is used, or else 0,0 with zero
        // accuracy.
        if (mLocation == null) {
            mLocation = new Location("my location");
            if (mPeopleModel.getLocation() != null) {
                mLocation.setLatitude(mPeopleModel.getLocation().getLa());
                mLocation.setLongitude(mPeopleModel.getLocation().getLo());
                mLocation.setAccuracy(mPeopleModel.getLocation().getH_accuracy());
            } else {
                mLocation.setLatitude(0);
                mLocation.setLongitude(0);
                mLocation.setAccuracy(0);
            }
        }
        // Hides nhView at first, because mNhModel is still null until reqData answers.
        refreshNhView();
        // initMap may overwrite mLocation with the SOS position, so it runs before reqPostalCode,
        // which reads mLocation.
        initMap();
        reqPostalCode();
        // mBehavior exists only after this call; the click handlers and the close listener rely on
        // it.
        initBottomSheet();
        fromShooting = getIntent().getBooleanExtra("from_shooting", false);
        if (fromShooting) {
            shootingModel = getIntent().getParcelableExtra("shooting_model");
            isNearby = getIntent().getBooleanExtra("isNearby", false);
            // The hazard row is shown only for a launching event that is nearby.
            if (isNearby && shootingModel != null) {
                ll_hazardous_events.setVisibility(View.VISIBLE);
            } else {
                ll_hazardous_events.setVisibility(View.GONE);
            }
        } else {
            // Without a launching event, the event nearest the person's location is searched for,
            // and the row shows only if one is found.
            shootingModel = FinderUtils.findNearestShootingModel(this, mPeopleModel.getLocation());
            if (shootingModel != null) {
                ll_hazardous_events.setVisibility(View.VISIBLE);
            } else {
                ll_hazardous_events.setVisibility(View.GONE);
            }
        }
        // The quick location update view is never shown on this screen.
        updateLocationView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The panel does not exist if the map never became ready.
        if (shootingView != null) {
            shootingView.unsubscribeAll();
        }

    }

    @Override
    protected void initData() {
        nhChartView.setOnCloseClickListener(() -> {
            // Closing the chart collapses the sheet only when it is fully expanded; any other
            // state is left as it is.
            if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    @Override
    protected void initTitle() {
        // These three extras are read here because initView depends on mPeopleModel and mLocation.
        mPeopleModel = getIntent().getParcelableExtra("people_model");
        mLocation = getIntent().getParcelableExtra("location");
        isMe = getIntent().getBooleanExtra("isMe", false);
        NavBarView.Builder builder = new NavBarView.Builder(this);
        // Without a person, the title is a fixed string and the avatar is the current user's.
        if (mPeopleModel == null) {
            builder.setTitle(getString(R.string.key384));
            builder.setImageUrl(DataModel.getInstance().getUserHelper().getUserInfo().getAvatar());
            builder.create();
        } else {
            // The alias is used unless it is empty, in which case the name is shown.
            builder.setTitle(TextUtils.isEmpty(mPeopleModel.getAlias()) ? mPeopleModel.getName() : mPeopleModel.getAlias());
            builder.setImageUrl(mPeopleModel.getAvatar());
            builder.create();
        }
        // The history icon is visible only when viewing oneself, so onHistoryClick is normally
        // reached with isMe true.
        ivHistoryLocation.setVisibility(isMe ? View.VISIBLE : View.GONE);

    }

    @OnClick(R.id.iv_history_location)
    public void onHistoryClick() {
        if (isMe) {
            Analytics.trackEventWithSuffix("click_status", TAG, "showMeLocationHistory");
        } else {
            Analytics.trackEventWithSuffix("click_status", TAG, "showCaredforLocationHistory");
        }
        PeopleLocationHistoryActivity.open(this, mPeopleModel, isMe);
    }

    @OnClick(R.id.nh_view)
    public void onNhClick() {
        // Any state other than collapsed, such as expanded, dragging or settling, collapses the
        // sheet.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.ll_hazardous_events)
    public void onHazardousEventsClick() {
        // Does nothing until the map is ready and the panel exists.
        if (shootingView != null) {
            shootingView.focusCurrent();
        }
    }
}
