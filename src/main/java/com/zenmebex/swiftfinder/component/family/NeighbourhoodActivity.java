/*
 * Shows a neighbourhood safety screen centred either on the user's own location or on a cared-for
 * person's, chosen by whether the intent carries a person model. initView depends on the extras
 * and isMe that initTitle sets. initView settles the centre point, builds the map, then looks up a
 * postal code and fetches fresh neighbourhood data with it, or with an empty code if the lookup
 * fails. For a cared-for person, a button can start fast updates: a WebSocket connection, a timer
 * that sends location requests, and event-bus LocationEvents that move the person's marker and
 * reset the unanswered-request count. onDestroy stops the panel's subscriptions and both timers.
 */
package com.zenmebex.swiftfinder.component.family;

import app.geofence.PlaceStore;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.map.NeighbourhoodMap;
import com.zenmebex.base_model.model.GiveMeLocationContentModel;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.model.SendMessageModel;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.NeighbourhoodGoogleMap;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;
import com.zenmebex.swiftfinder.service.websocket.ConnectedEvent;
import com.zenmebex.swiftfinder.service.websocket.DisconnectedEvent;
import com.zenmebex.swiftfinder.service.websocket.LocationEvent;
import com.zenmebex.swiftfinder.service.websocket.WebSocketService;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.FastUpdateLocationView;
import com.zenmebex.swiftfinder.view.NavBarView;
import com.zenmebex.swiftfinder.view.ShootingPanel;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.schedulers.Schedulers;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * Neighbourhood safety screen for either the user's own location or a cared-for person's. The mode
 * comes from the intent: without a person model it is the user's own location.
 */
public class NeighbourhoodActivity extends MyBaseActivity {
    /**
     * Root of the bottom sheet; initBottomSheet sizes it and attaches mBehavior to it.
     */
    @BindView(R.id.ll_sheet_root)
    LinearLayout llSheetRoot;
    /**
     * Tapping it toggles the sheet; refreshNhView hides it when no neighbourhood id is known.
     */
    @BindView(R.id.nh_view)
    NhView nhView;
    /**
     * Filled by refreshNhView; its close button collapses an expanded sheet (see initData).
     */
    @BindView(R.id.nh_chart_view)
    NhChartView nhChartView;
    /**
     * Visible only in own-location mode.
     */
    @BindView(R.id.iv_history_location)
    ImageView ivHistoryLocation;
    /**
     * Container handed to ShootingPanel once the map reports ready.
     */
    @BindView(R.id.ll_sheet_root_shooting)
    LinearLayout ll_sheet_root_shooting;
    /**
     * Shown only when initView found a nearest shooting record.
     */
    @BindView(R.id.ll_hazardous_events)
    LinearLayout ll_hazardous_events;
    /**
     * Hidden in own-location mode; for a cared-for person its connect and disconnect callbacks
     * drive the WebSocket updates.
     */
    @BindView(R.id.tv_update_location)
    FastUpdateLocationView updateLocationView;

    /**
     * Built only in onMapReady, so it stays null until the map is ready; onHazardousEventsClick
     * and onDestroy check for null.
     */
    private ShootingPanel shootingView;
    private static final String TAG = "NeighbourhoodActivity";
    /**
     * Starts as the intent extra and is replaced by a successful reqData response.
     */
    private NeighbourhoodModel mNhModel;
    /**
     * Set in initTitle from this instance's intent, so a recreated screen keeps its own mode.
     */
    private boolean isMe;
    /**
     * Null in own-location mode.
     */
    private PeopleModel mPeopleModel;
    /**
     * Centre point shared by the map, the postal-code lookup, the data request and the shooting
     * panel; initView and initMap may fill or overwrite it.
     */
    private Location mLocation;
    /**
     * Assigned in initBottomSheet during initView.
     */
    private BottomSheetBehavior mBehavior;

    /**
     * Nearest record found in initView; null hides the hazardous-events row.
     */
    private ShootingModel shootingModel;

    @Override
    protected int getContentView() {
        return R.layout.activity_neighbourhood;
    }


    @Override
    protected void initTitle() {
        // These keys must match the ones written by the two open() methods.
        mNhModel = getIntent().getParcelableExtra("neighbourhood_model");
        mPeopleModel = getIntent().getParcelableExtra("people_model");
        mLocation = getIntent().getParcelableExtra("location");
        // True whenever people_model is absent or null, as with the open() variant that takes a
        // Location.
        isMe = mPeopleModel == null;

        NavBarView.Builder builder = new NavBarView.Builder(this);
        if (mPeopleModel == null) {
            builder.setTitle(getString(R.string.me));
            builder.setImageUrl(DataModel.getInstance().getUserHelper().getUserInfo().getAvatar());
            builder.create();
        } else {
            // The alias is preferred; a null or empty alias falls back to the name.
            builder.setTitle(TextUtils.isEmpty(mPeopleModel.getAlias()) ? mPeopleModel.getName()
                    : mPeopleModel.getAlias());
            builder.setImageUrl(mPeopleModel.getAvatar());
            builder.create();
        }

        ivHistoryLocation.setVisibility(isMe ? View.VISIBLE : View.GONE);

    }

    @Override
    protected void initView() {
        if (isMe) {
            // The lookup uses the intent location as passed, before the fallback below fills
            // mLocation.
            shootingModel = FinderUtils.findNearestShootingModel(this, mLocation);
        } else {
            shootingModel = FinderUtils.findNearestShootingModel(this, mPeopleModel.getLocation());
        }
        // The cared-for open() writes no location extra, so in that mode the centre comes from the
        // person's last location, or from (0, 0) with accuracy 0 when they have none.
        if (mLocation == null) {
            mLocation = new Location("my location");
            if (mPeopleModel != null && mPeopleModel.getLocation() != null) {
                mLocation.setLatitude(mPeopleModel.getLocation().getLa());
                mLocation.setLongitude(mPeopleModel.getLocation().getLo());
                mLocation.setAccuracy(mPeopleModel.getLocation().getH_accuracy());
            } else {
                mLocation.setLatitude(0);
                mLocation.setLongitude(0);
                mLocation.setAccuracy(0);
            }
        }

        // refreshNhView first shows the model passed in. initMap must run before reqPostalCode
        // because it may move mLocation to an SOS position that the lookup should use.
        // showTutorials runs after refreshNhView because it checks whether nhView is visible.
        refreshNhView();
        initMap();
        reqPostalCode();
        initBottomSheet();
        showTutorials();
        if (shootingModel != null) {
            ll_hazardous_events.setVisibility(View.VISIBLE);
        } else {
            ll_hazardous_events.setVisibility(View.GONE);
        }
        if (isMe) {
            updateLocationView.setVisibility(View.GONE);
        } else {
            // Shows the fast-update tutorial once, then wires the button to start or stop the
            // WebSocket updates.
            presentShowcaseSequence();
            updateLocationView.setOnConnectClick(new FastUpdateLocationView.ConnectListener() {
                @Override
                public void onConnectClick() {
                    startConnectWebSocket();
                }

                @Override
                public void onDisConnectClick() {
                    stopConnectWebSocket();
                }
            });
        }
    }


    @Override
    protected void initData() {
        // Collapses only from the expanded state; mBehavior was assigned during initView.
        nhChartView.setOnCloseClickListener(() -> {
            if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        });
    }

    private void initBottomSheet() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Multiplying before dividing keeps the integer result right, e.g. a 1920 px screen gives
        // 1920 * 2 / 3 = 1280 px, while 2 / 3 alone would be 0.
        llSheetRoot.getLayoutParams().height = dm.heightPixels * 2 / 3;
        llSheetRoot.requestLayout();
        // BottomSheetBehavior.from throws if the view is not a CoordinatorLayout child with a
        // bottom sheet behaviour.
        mBehavior = BottomSheetBehavior.from(llSheetRoot);
    }

    /**
     * Created in initMap; onUpdateLocationEvent checks it for null.
     */
    private NeighbourhoodMap map;

    private void initMap() {
        // For a cared-for person whose sos_status is 1, the centre becomes the newer of the SOS
        // and last locations. For example, SOS timestamp 2000 against location timestamp 1500
        // picks the SOS point, and equal timestamps pick the last location. If only one exists it
        // is used; if neither exists, initView's value stays.
        if (!isMe && mPeopleModel.getSos() != null
                && mPeopleModel.getSos().getSos_status() == 1) {
            if (mPeopleModel.getSos().getLocation() != null && mPeopleModel.getLocation() != null) {
                if (mPeopleModel.getSos().getLocation().getTimestamp() > mPeopleModel.getLocation()
                        .getTimestamp()) {
                    mLocation.setLatitude(mPeopleModel.getSos().getLocation().getLa());
                    mLocation.setLongitude(mPeopleModel.getSos().getLocation().getLo());
                    mLocation.setAccuracy(mPeopleModel.getSos().getLocation().getH_accuracy());
                } else {
                    mLocation.setLatitude(mPeopleModel.getLocation().getLa());
                    mLocation.setLongitude(mPeopleModel.getLocation().getLo());
                    mLocation.setAccuracy(mPeopleModel.getLocation().getH_accuracy());
                }
            } else if (mPeopleModel.getSos().getLocation() != null) {
                mLocation.setLatitude(mPeopleModel.getSos().getLocation().getLa());
                mLocation.setLongitude(mPeopleModel.getSos().getLocation().getLo());
                mLocation.setAccuracy(mPeopleModel.getSos().getLocation().getH_accuracy());
            } else if (mPeopleModel.getLocation() != null) {
                mLocation.setLatitude(mPeopleModel.getLocation().getLa());
                mLocation.setLongitude(mPeopleModel.getLocation().getLo());
                mLocation.setAccuracy(mPeopleModel.getLocation().getH_accuracy());
            }
        }

        LocalLatLng myLoc = new LocalLatLng(mLocation.getLatitude(),
                mLocation.getLongitude());
        // Fixed starting zoom of 15.
        myLoc.setZoom(15f);
        // Only the cared-for open() writes green_zones, so this is null in own-location mode.
        ArrayList<PlacesModel> placesModelList = getIntent()
                .getParcelableArrayListExtra("green_zones");
        map = new NeighbourhoodGoogleMap(NeighbourhoodActivity.this, myLoc, R.id.ll_content,
                PlaceStore.getInstance().getAllPlaces(), PeopleHelper.getInstance().getPeopleICareForList(),
                placesModelList);

        map.setListener(new NeighbourhoodMap.NeighbourhoodMapListener() {
            @Override
            public void onMapReady() {
                // The panel gets the owner's id in own mode and the person's id otherwise.
                String userId = isMe ? DataModel.getInstance().getUserHelper().getOwnerUserId()
                        : mPeopleModel.getId();
                shootingView = new ShootingPanel(getContext(), map, ll_sheet_root_shooting, mLocation,
                        shootingModel, isMe, userId);
            }

            @Override
            public void onClick(double la, double lo) {
                // A map tap first collapses the sheet, then passes the coordinates to the panel.
                if (mBehavior != null) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
                shootingView.handleMapClick(la, lo);
            }
        });


    }

    /**
     * Shown when there is no network at connect time, or when the socket disconnects during an
     * update.
     */
    private void networkErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage(R.string.no_data)
                .setPositiveButton(R.string.confirm, null).show();
        NetworkUtil.INSTANCE.setDialogButtonColors(dialog);

    }

    private void reqPostalCode() {
        // The lookup runs synchronously inside the observable. Any exception goes to onError, so
        // reqData still runs with an empty postal code.
        Observable.<String>create(subscriber -> {
            try {
                String result = LocationUtils
                        .getPostCodeSync(NeighbourhoodActivity.this, mLocation.getLatitude(),
                                mLocation.getLongitude());
                subscriber.onNext(result);
            } catch (Exception e) {
                subscriber.onError(e);
            }

        }).compose(RxTransformers.applySchedulers()).subscribe(postalCode -> reqData(postalCode), throwable -> {
            reqData("");
            throwable.printStackTrace();
        });
    }


    private void reqData(String postalCode) {
        // The request parameters come from the postal code and mLocation. Success replaces
        // mNhModel and redraws; a failed response is only logged, and the current model stays.
        HttpHelper.getApiService().getNeighbourhoodByCode(PlaceReqParamUtil
                .getNhParam(postalCode, mLocation)).compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        mNhModel = response.getNeighbourhood();
                        refreshNhView();
                    } else {
                        Logger.error(TAG,
                                "get neighbourhood failed " + response.getErrorMsg());
                    }
                }, throwable -> throwable.printStackTrace());
    }

    private void refreshNhView() {
        // Without a model or with an empty id, the view is hidden and the chart keeps its old
        // data.
        if (mNhModel == null || TextUtils.isEmpty(mNhModel.getNeighbourhoodId())) {
            nhView.setVisibility(View.GONE);
            return;
        }
        nhView.setVisibility(View.VISIBLE);
        nhView.setNhState(mNhModel.getSafetyLevel());
        nhChartView.setNhChartData(mNhModel);

    }

    @OnClick(R.id.nh_view)
    public void onNhClick() {
        // Any state other than collapsed, such as expanded, dragging or settling, goes to
        // collapsed.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @OnClick(R.id.iv_history_location)
    public void onHistoryClick() {
        if (isMe) {
            Analytics.trackEventWithSuffix("click_status", TAG, "showMeLocationHistory");
        } else {
            Analytics.trackEventWithSuffix("click_status", TAG, "showCaredforLocationHistory");
        }


        // In own mode mPeopleModel is null, and isMe tells the history screen which case applies.
        PeopleLocationHistoryActivity.open(this, mPeopleModel, isMe);
    }

    @OnClick(R.id.ll_hazardous_events)
    public void onHazardousEventsClick() {
        // Does nothing until the map is ready and the panel exists.
        if (shootingView != null) {
            shootingView.focusCurrent();
        }
    }

    /**
     * Sets no location extra, so initView derives the centre from the person model.
     */
    public static void open(Context context, NeighbourhoodModel nhModel, PeopleModel caredforModel,
                            ArrayList<PlacesModel> placesModels) {
        Intent it = new Intent(context, NeighbourhoodActivity.class);
        it.putExtra("neighbourhood_model", nhModel);
        it.putExtra("people_model", caredforModel);
        it.putParcelableArrayListExtra("green_zones", placesModels);
        context.startActivity(it);
    }

    /**
     * Leaves out people_model, so the screen opens with isMe true.
     */
    public static void open(Context context, NeighbourhoodModel nhModel, Location myLoc) {
        Intent it = new Intent(context, NeighbourhoodActivity.class);
        it.putExtra("neighbourhood_model", nhModel);
        it.putExtra("location", myLoc);
        context.startActivity(it);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the panel subscriptions, the view's own timer, and the request timer.
        if (shootingView != null) {
            shootingView.unsubscribeAll();
        }
        if (updateLocationView != null) {
            updateLocationView.cancelTimer();
        }
        cancelUpdateLocationTimer();
    }

    /**
     * True from a connect click until stopConnectWebSocket. The disconnect and connect events act
     * only while it is set.
     */
    private boolean startUpdateLocation = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateLocationEvent(LocationEvent locationEvent) {
        // Ignored in own mode. Each reply resets delayCount under the same lock the timer thread
        // uses for its increment, marks a connecting button as done, stores the location in
        // PeopleHelper and moves the marker.
        if (!isMe) {
            synchronized (this) {
                delayCount = 0;
            }
            if (updateLocationView.getStatus() == FastUpdateLocationView.STATUS_CONNECTING) {
                updateLocationView.setButtonStatus(FastUpdateLocationView.STATUS_DONE);
            }
            if (map != null) {
                PeopleHelper.getInstance()
                        .setWsLocation(mPeopleModel.getId(), locationEvent.getLocation());
                map.fastUpdateLocation(mPeopleModel, locationEvent.getLocation());
            }
        }
    }

    private void startConnectWebSocket() {
        // Without a network, only the dialog shows and the flag stays false.
        if (!NetworkUtil.isNetworkAvailable(NeighbourhoodActivity.this)) {
            networkErrorDialog();
        } else {
            startUpdateLocation = true;
            updateLocationView.setButtonStatus(FastUpdateLocationView.STATUS_CONNECTING);
            // If the socket is already connected, the timer starts now. Otherwise the connection
            // is made on a new thread, and onWebSocketConnectedEvent starts the timer.
            if (WebSocketService.getInstance().isConnected()) {
                startUpdateLocationTimer();
            } else {
                Observable.just("").subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread())
                        .subscribe(s -> WebSocketService.getInstance().connect());
            }
        }
    }

    private void stopConnectWebSocket() {
        // Clearing the flag stops later socket events from restarting or reporting;
        // cancelUpdateLocationTimer also zeroes both counters.
        startUpdateLocation = false;
        updateLocationView.setButtonStatus(FastUpdateLocationView.STATUS_DISCONNECTED);
        updateLocationView.cancelTimer();
        cancelUpdateLocationTimer();
    }


    private Timer timer;
    /**
     * Ticks since the last location reply: raised on the timer thread, reset by
     * onUpdateLocationEvent.
     */
    private int delayCount = 0;
    /**
     * Ticks since the current timer started.
     */
    private int timeCount = 0;

    private void startUpdateLocationTimer() {
        // Cancels any running timer first, so only one sends requests at a time.
        cancelUpdateLocationTimer();
        timer = new Timer();
        // asks for the cared-for person's location every 5s; gives up after too many ticks or unanswered requests
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (NeighbourhoodActivity.this) {
                    delayCount++;
                }
                timeCount++;
                // Tick n fires at 1 + (n - 1) * 5 seconds, so the 37th tick, about 181 s in, stops
                // the updates without a dialog.
                if (timeCount > 36) {
                    runOnUiThread(() -> {
                        stopConnectWebSocket();
                    });
                } else if (delayCount > 8) {
                    runOnUiThread(() -> {
                        stopConnectWebSocket();
                        retryDialog();
                    });
                } else if (delayCount >= 3) {
                    if (updateLocationView.getStatus() == FastUpdateLocationView.STATUS_DONE) {
                        runOnUiThread(() -> {
                            updateLocationView.setButtonStatus(FastUpdateLocationView.STATUS_DISCONNECTED);
                            updateLocationView.setButtonStatus(FastUpdateLocationView.STATUS_CONNECTING);
                        });
                    }
                }
                // The request below is sent on every tick, including one that has just posted a
                // stop. It carries the current time, the cared-for id and the owner as guardian,
                // and is addressed to the cared-for person.
                GiveMeLocationContentModel giveMeLocationModel = new GiveMeLocationContentModel();
                giveMeLocationModel.setStartTime(System.currentTimeMillis());
                giveMeLocationModel.setCaredforId(mPeopleModel.getId());
                giveMeLocationModel.setGuardianId(DataModel.getInstance().getUserHelper().getOwnerUserId());
                SendMessageModel giveMeLocationSendModel = new SendMessageModel();
                giveMeLocationSendModel.sendGiveMeLocation(mPeopleModel.getId(), giveMeLocationModel);
                WebSocketService.getInstance().sendMessage(giveMeLocationSendModel);
            }
        }, 1000, 5 * 1000);
    }

    private void retryDialog() {
        AlertDialog dialog = new AlertDialog.Builder(getContext())
                .setMessage(R.string.easy_connect_err)
                .setPositiveButton(R.string.confirm, null).show();
        NetworkUtil.INSTANCE.setDialogButtonColors(dialog);
    }

    private void cancelUpdateLocationTimer() {
        // Both counters are zeroed so the next timer starts fresh; nothing happens if no timer was
        // ever created.
        if (timer != null) {
            delayCount = 0;
            timeCount = 0;
            timer.cancel();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWebSocketErrorEvent(DisconnectedEvent webSocketErrorEvent) {
        // A disconnect matters only while updates were requested; it stops them and shows the
        // network dialog.
        if (startUpdateLocation) {
            stopConnectWebSocket();
            networkErrorDialog();
        }
    }

    /**
     * Without a threadMode, EventBus calls this on the posting thread. The timer starts only in
     * cared-for mode after the user asked to connect.
     */
    @Subscribe
    public void onWebSocketConnectedEvent(ConnectedEvent webSocketConnectedEvent) {
        if (!isMe && startUpdateLocation) {
            startUpdateLocationTimer();
        }
    }

    private void showTutorials() {
        if (!isMe) {
            return;
        }
        // The flag defaults to true and is cleared after showing, so own-mode tutorials appear
        // once.
        if (!PreferenceHelper.getInstance(NeighbourhoodActivity.this)
                .getBoolean("show_nh_tutorials", true)) {
            return;
        }

        // Two showcases when the neighbourhood view is visible, otherwise only the history one.
        if (nhView.isNHVisible())
            FinderUtils.showTwoTutorialShowcases(this, nhView,
                    R.string.tutorial_neighbourhood, ivHistoryLocation, R.string.tutorial_location_history);
        else FinderUtils.showTutorialShowcase(this, ivHistoryLocation, R.string.tutorial_location_history);

        PreferenceHelper.getInstance(NeighbourhoodActivity.this)
                .putBoolean("show_nh_tutorials", false);
    }

    private void presentShowcaseSequence() {
        // The flag set at the end keeps this showcase to a single showing.
        if (PreferenceHelper.getInstance(this).getBoolean("is_fast_update_location_tutor_show", false)) {
            return;
        }

        ShowcaseConfig config = new ShowcaseConfig();
        // Waits 500 ms before the showcase appears.
        config.setDelay(500);
        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(this);
        sequence.setConfig(config);


        int colorAccent = ContextCompat.getColor(this, R.color.colorAccent);
        sequence.addSequenceItem(new MaterialShowcaseView.Builder(this)
                .setTarget(updateLocationView)
                .setShapePadding(36)
                .setDismissText(R.string.update_loc_title)
                .setDismissTextColor(colorAccent)
                .setContentText(R.string.update_loc_des)
                .setDelay(500)
                .build());

        sequence.start();


        PreferenceHelper.getInstance(this).putBoolean("is_fast_update_location_tutor_show", true);
    }


}
