/*
 * Drives a bottom sheet that shows details of shooting events marked on a cluster map. A
 * constructor binds the sheet views and wires the map listener in initViews. It then gets events
 * from the list passed in, from the list cached on the application object, or from the network.
 * setShootingList computes each event's distance from the map's current location, sorts nearest
 * first and hands the list to the map. Marker taps come back as indexes into that sorted list, and
 * selectIndex binds the event into the sheet and expands it, while map taps hide the sheet. The
 * network subscription is held in a CompositeSubscription that unsubscribeAll cancels.
 */
package com.zenmebex.swiftfinder.view;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.map.BaseMap;
import com.zenmebex.base_model.map.ShootingViewMap;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.base_model.response.ShootingEventResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.ShootingClusterMap;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.abroad.PeacefulGreetingActivity;
import com.zenmebex.swiftfinder.component.abroad.SayHiListActivity;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import log.Logger;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class ShootingPanel {
    private TextView injuredText;
    private LinearLayout titleContainer;
    private TextView titleText;
    private TextView cityText;
    private TextView dateText;
    private TextView distanceText;
    private TextView killedText;
    private TextView sourceLinkView;
    private ImageView locateButton;
    private TextView greetButton;
    private Context context;
    private List<ShootingModel> shootingList;
    private ShootingViewMap shootingMap;
    private BottomSheetBehavior sheetBehavior;
    private ShootingModel currentShooting;
    private View topDivider;
    private View bottomDivider;
    /**
     * Index into shootingList of the event shown in the sheet. It matches the marker positions
     * because the map's cluster is built from shootingList itself.
     */
    private int selectedIndex;
    /**
     * Created lazily by addSubscription; it stays null when no request was made.
     */
    private CompositeSubscription subscriptions = null;

    /**
     * Orders by ascending distance. For left 2.0 and right 5.0, right minus left is positive, and
     * -1 puts left first. Equal distances return 0, and because Collections.sort is stable their
     * input order is kept.
     */
    private class DistanceComparator implements Comparator<ShootingModel> {
        @Override
        public int compare(ShootingModel left, ShootingModel right) {
            if (right.getDistance() - left.getDistance() > 0) {
                return -1;
            } else if (right.getDistance() - left.getDistance() < 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * currentShooting is set before initViews because initViews uses it to decide whether the
     * greeting row is shown. A non-empty cached list on the application object is used directly.
     * Otherwise the list is fetched, and shootingList stays null until it arrives.
     */
    public ShootingPanel(Context context, BaseMap map, LinearLayout linearLayout, Location location, ShootingModel
            shootingModel, boolean isAbroad, String abroadLocation) {
        this.context = context;
        this.currentShooting = shootingModel;
        initViews(map, linearLayout, location, isAbroad, abroadLocation);
        List<ShootingModel> dataList = ((SFApplication) (context.getApplicationContext())).getShootingModels();
        if (null != dataList && dataList.size() > 0) {
            setShootingList(dataList);
        } else {
            loadShootings();
        }
    }


    /**
     * Uses the supplied list and never fetches. The list must be non-null, and an empty list
     * leaves shootingList null and the map without a cluster.
     */
    public ShootingPanel(Context context, BaseMap map, LinearLayout linearLayout, Location location, ShootingModel
            shootingModel, boolean isAbroad, String abroadLocation, List<ShootingModel> shootings) {
        this.context = context;
        this.currentShooting = shootingModel;
        initViews(map, linearLayout, location, isAbroad, abroadLocation);
        if (shootings.size() != 0) {
            setShootingList(shootings);
        }
    }

    private void addSubscription(Subscription subscription) {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }


    /**
     * Binds the sheet views and starts the sheet hidden.
     */
    private void initViews(BaseMap map, LinearLayout linearLayout, Location location, boolean isAbroad, String
            abroadLocation) {
        sheetBehavior = BottomSheetBehavior.from(linearLayout);
        sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        cityText = linearLayout.findViewById(R.id.item_city);
        dateText = linearLayout.findViewById(R.id.item_date);
        distanceText = linearLayout.findViewById(R.id.item_distance);
        killedText = linearLayout.findViewById(R.id.item_killed);
        injuredText = linearLayout.findViewById(R.id.item_injured);
        titleContainer = linearLayout.findViewById(R.id.item_title_container);
        titleText = linearLayout.findViewById(R.id.item_title);
        topDivider = linearLayout.findViewById(R.id.top_divider);
        greetButton = linearLayout.findViewById(R.id.item_greet);
        bottomDivider = linearLayout.findViewById(R.id.bottom_divider);
        sourceLinkView = linearLayout.findViewById(R.id.item_source_link);
        locateButton = linearLayout.findViewById(R.id.item_locate);
        locateButton.setOnClickListener(view -> collapseSheet(view));
        // Without a current event the greeting row and its dividers are hidden and no listener is
        // set, so openGreeting never runs with a null currentShooting.
        if (null == currentShooting) {
            topDivider.setVisibility(View.GONE);
            greetButton.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);
        } else {
            topDivider.setVisibility(View.VISIBLE);
            greetButton.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
            if (isAbroad) {
                greetButton.setText(context.getString(R.string.shooting_event_panel_say_hi_link));
            } else {
                greetButton.setText(context.getString(R.string.shooting_event_panel_show_me_the_peace_link));
            }
            greetButton.setOnClickListener(view -> openGreeting(isAbroad, abroadLocation, view));
        }

        // The map must exist before setShootingList runs, because that method reads the current
        // location from it and builds its cluster.
        shootingMap = new ShootingClusterMap(context, map);
        shootingMap.setCurrentLocation(location);
        shootingMap.setListener(new ShootingViewMap.OnShootingMapListener() {
            @Override
            public void onMapClick() {
                // A map tap only hides a fully expanded sheet; other states are left alone.
                if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

            @Override
            public void onMarkerClick(double latitude, double longitude, int position) {
                // The position indexes shootingList, the same list passed to initCluster.
                selectIndex(position);
            }
        });
    }

    /**
     * Null or empty input returns early and leaves shootingList as it was. With a known location,
     * each model's distance is written onto the model itself, which may be the list cached on the
     * application object, and the new list is sorted nearest first. Without a location, the input
     * order and stored distances are kept. Copying into a new list means the caller's list is
     * never reordered.
     */
    private void setShootingList(List<ShootingModel> shootings) {
        if (shootings == null || shootings.size() == 0) {
            return;
        }
        Location location = shootingMap.getCurrentLocation();
        shootingList = new ArrayList<>();
        if (null != location) {
            List<Double> distances = new ArrayList<>();
            for (ShootingModel s : shootings) {
                double distance = LocationUtils.computeDistance(location.getLatitude(), location.getLongitude(), s
                        .getLatitude(), s.getLongitude());
                s.setDistance(distance);
                shootingList.add(s);
                distances.add(distance);
            }
            Collections.sort(shootingList, new DistanceComparator());
        } else {
            shootingList.addAll(shootings);
        }
        shootingMap.initCluster(shootingList);
    }

    private void loadShootings() {
        // Fetches the event list, applies the scheduler transformer before subscribing, and keeps
        // the subscription for unsubscribeAll. On error only the stack trace is printed and the
        // panel stays without data.
        addSubscription(HttpHelper.getApiService()
                .getShootingList(ReqParamUtil.getShootParam(0, 0))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> onShootingsLoaded(response), throwable -> throwable.printStackTrace()));
    }

    /**
     * Only an expanded sheet is hidden; other states are left alone.
     */
    private void collapseSheet(View view) {
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        }
    }

    /**
     * When abroad, opens the greeting list for the event id; otherwise opens the greeting screen
     * with abroadLocation and the id. This is reached only from the listener set when
     * currentShooting was non-null.
     */
    private void openGreeting(boolean isAbroad, String abroadLocation, View view) {
        if (isAbroad) {
            SayHiListActivity.open(context, currentShooting.getId());
        } else {
            PeacefulGreetingActivity.open(context, abroadLocation, currentShooting.getId());
        }
    }


    /**
     * A successful list is cached on the application object before use, so panels built later skip
     * the request. A failure is only logged.
     */
    private void onShootingsLoaded(ShootingEventResponse response) {
        if (response.success()) {
            ((SFApplication) (context.getApplicationContext())).setShootingModels(response.getShootingList());
            setShootingList(response.getShootingList());

        } else {
            Logger.error("ShootingView", "get shoot list failed  " + response.getErrorMsg());
        }
    }

    /**
     * Opens the link in whatever activity handles ACTION_VIEW for that URI.
     */
    private void openSourceLink(ShootingModel shootingModel, View view) {
        Uri uri = Uri.parse(shootingModel.getSourceLink());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        context.startActivity(intent);
    }

    /**
     * Used for marker taps. The sheet is opened from hidden, and the marker is refreshed without
     * changing the zoom.
     */
    private void selectIndex(int index) {
        selectedIndex = index;
        bindDetails(shootingList.get(index));
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        shootingMap.refreshSingleMarkerWithoutZoom(selectedIndex);
    }

    /**
     * Works like selectIndex but takes the model directly and zooms the map to its coordinates.
     */
    private void focusShooting(ShootingModel shootingModel, int index) {
        selectedIndex = index;
        bindDetails(shootingModel);
        if (sheetBehavior.getState() == BottomSheetBehavior.STATE_HIDDEN) {
            sheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        shootingMap.refreshSingleMarkerWithZoom(index, shootingModel.getLatitude(), shootingModel.getLongitude());
    }

    private void bindDetails(ShootingModel shootingModel) {
        // getLocalTime must not be null; a value without T is shown whole.
        String dateStr = shootingModel.getLocalTime();
        if (dateStr.contains("T")) {
            // keep only the date part
            dateStr = dateStr.substring(0, dateStr.indexOf("T"));
        }
        String stateName = AppConfig.getInstance().getStateName(shootingModel.getState());
        // A non-empty state name gets a comma and space, so state Ohio and city Dayton read as
        // Ohio, Dayton.
        if (!TextUtils.isEmpty(stateName)) {
            stateName = stateName + ", ";
        }
        cityText.setText(stateName + shootingModel.getCity());
        dateText.setText(dateStr);
        // Counts are turned into strings and inserted into the format resources.
        killedText.setText(context.getString(R.string.shooting_event_killed, String.valueOf(shootingModel.getKilled())));
        injuredText.setText(context.getString(R.string.shooting_event_injured, String.valueOf(shootingModel.getInjured
                ())));
        distanceText.setText(FinderUtils.formatDistance(context, shootingModel.getDistance()));
        if (TextUtils.isEmpty(shootingModel.getTitle())) {
            titleContainer.setVisibility(View.GONE);
        } else {
            titleContainer.setVisibility(View.VISIBLE);
            titleText.setText(shootingModel.getTitle());
        }
        // Without a link the text is greyed and made unclickable, and setClickable(false) also
        // stops any listener left from an earlier event. With a link, the view is made clickable
        // and the listener captures this model.
        if (TextUtils.isEmpty(shootingModel.getSourceLink())) {
            sourceLinkView.setTextColor(context.getResources().getColor(R.color.pinkish_grey));
            sourceLinkView.setClickable(false);
        } else {
            sourceLinkView.setClickable(true);
            sourceLinkView.setTextColor(context.getResources().getColor(R.color.azure));
            sourceLinkView.setOnClickListener(view -> openSourceLink(shootingModel, view));
        }
    }

    /**
     * Forwards a tap from the host map to the cluster map.
     */
    public void handleMapClick(double lat, double lon) {
        shootingMap.onMapClick(lat, lon);
    }

    /**
     * Finds the current event in shootingList by id with a null-tolerant comparison and focuses it
     * with zoom. Both shootingList and currentShooting must be non-null, and no match does
     * nothing.
     */
    public void focusCurrent() {
        int scrollPosition = -1;
        for (int i = 0; i < shootingList.size(); i++) {
            if (TextUtils.equals(currentShooting.getId(), shootingList.get(i).getId())) {
                scrollPosition = i;
                break;
            }
        }
        if (scrollPosition != -1) {
            focusShooting(shootingList.get(scrollPosition), scrollPosition);
        }
    }

    /**
     * Cancels a pending fetch so onShootingsLoaded does not touch views after the host is gone. It
     * does nothing when no request was made.
     */
    public void unsubscribeAll() {
        if (null != subscriptions) {
            subscriptions.unsubscribe();
        }
    }
}
