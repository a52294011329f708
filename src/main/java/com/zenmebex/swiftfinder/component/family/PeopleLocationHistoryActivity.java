/*
 * Shows location history on a map and in a bottom-sheet list, either for the person passed in (a
 * 30-day window ending tonight) or for the signed-in user, and lets the user toggle recording and
 * delete all history. Once the map reports ready, the matching endpoint is queried. Returned
 * points are converted to GCJ-02 unless a feature flag is set, grouped by calendar day, merged
 * into stops of points within 500 m, labelled with time ranges and stored newest first in
 * mLocationList. That shared list drives the adapter, the marker indices and mPosition, so marker
 * taps, row taps and the arrow buttons all select by the same index. Addresses are filled in
 * afterwards by reverse geocoding.
 */
package com.zenmebex.swiftfinder.component.family;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.bean.HistoryLocationBean;
import com.zenmebex.base_model.bean.PointStateModel;
import com.zenmebex.base_model.map.PeopleLocationHistoryMap;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.request.UpdatePeopleHistoryParam;
import com.zenmebex.base_model.response.LocationListDayModel;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.PeopleLocationHistoryMapImpl;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.locationhistory.LocationHistoryAdapter;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.NavBarView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import log.Logger;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PeopleLocationHistoryActivity extends MyBaseActivity {
    private static final String TAG = "PeopleLocationHistoryActivity";

    /**
     * Five minutes in milliseconds (5 * 60 * 1000 = 300,000); in formatTime, a run whose last
     * state has status 0 is broken when the next state comes this long or longer after it.
     */
    private static final int TIME_GAP = 5 * 60 * 1000;
    /**
     * Radius in meters, since Location.distanceTo returns meters; formatLocation starts a new stop
     * once a point lies more than 500 m from the current stop's first point.
     */
    private static final int MIN_DISTANCE = 500;

    @BindView(R.id.tv_delete_all)
    TextView tv_delete_all;
    @BindView(R.id.history_switch)
    SwitchCompat history_switch;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    /**
     * Read from the is_me extra; decides whether refreshLocations calls the own-history or the
     * person-history endpoint.
     */
    private boolean isMe;
    private PeopleModel mPeopleModel;
    private LocationHistoryAdapter mAdapter;
    /**
     * Replaced on every successful load with the formatted list, newest first; its indices are
     * shared by the adapter, the map markers and mPosition, so anything that reorders it must
     * rebuild the markers too.
     */
    private List<HistoryLocationBean> mLocationList = new ArrayList<>();
    /**
     * Index of the selected entry in mLocationList; 0 is the newest stop, so higher values are
     * older.
     */
    private int mPosition;
    private PeopleLocationHistoryMap map;
    private BottomSheetBehavior mBehavior;

    @Override
    protected int getContentView() {
        return R.layout.activity_people_location_history;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {
        // Extras are read here, so callers should go through open() or set the same keys;
        // mLocationList is reset so refreshHistoryStatus sees an empty list before the first load.
        isMe = getIntent().getBooleanExtra("is_me", false);
        mPeopleModel = getIntent().getParcelableExtra("people_model");
        mLocationList = new ArrayList<>();

        NavBarView.Builder navBarViewBuilder = new NavBarView.Builder(this);
        // Falls back to the signed-in user's avatar and alias when no person was passed or the
        // person's classify value has no type label; otherwise that label becomes the subtitle.
        if (mPeopleModel == null || TextUtils.isEmpty
                (FinderUtils.getTypeLabel(PeopleLocationHistoryActivity.this, mPeopleModel.getClassify
                        ()))) {

            String imageUrl = DataModel.getInstance().getUserHelper().getUserInfo().getAvatar();
            String title = DataModel.getInstance().getUserHelper().getUserInfo().getAlias();

            navBarViewBuilder.setImageUrl(imageUrl).setTitle(title).create();
        } else {
            String imageUrl = mPeopleModel.getAvatar();
            String title = mPeopleModel.getAlias();
            navBarViewBuilder.setImageUrl(imageUrl).setTitle(title).setSubtitle(FinderUtils.getTypeLabel
                    (PeopleLocationHistoryActivity.this, mPeopleModel.getClassify())).create();
        }

    }

    @Override
    protected void initView() {

        // Loading waits for onMapReady, because initAdapter adds markers and needs the map to
        // exist first.
        map = new PeopleLocationHistoryMapImpl(this, R.id.fl_map_container);
        map.setListener(new PeopleLocationHistoryMap.OnPeopleLocationHistoryMapClickListener() {
            @Override
            public void onMapReady() {
                refreshLocations();
            }

            @Override
            public void onMarkerClick(double lat, double lng, int index) {
                // The marker index equals the position in mLocationList because initAdapter adds
                // each marker with its list index.
                mPosition = index;
                refreshList(mPosition);
                HistoryLocationBean historyLocationBean =
                        mLocationList.get(mPosition);
                tvAddress.setText(historyLocationBean.getPlace());
                String string = "<b>" + TimeUtils.formatDate(historyLocationBean
                        .getTimestamp(), getString(R.string.format2_HHmm)) + "</b>  " +
                        historyLocationBean
                                .getTimePeriod();
                tvTime.setText(Html.fromHtml(string));
                afterLocationSelected(mLocationList.get(mPosition), mPosition);
                showAddressInTop();
            }

            @Override
            public void OnMapClick() {
                // Tapping empty map hides the address panel and passes -1 to refreshList, which
                // marks no row as selected.
                hidAddressInTop();
                refreshList(-1);
            }
        });
        // Computed once here; on a 1920 px tall screen the cap is 1920 * 2 / 3 = 1280 px.
        int maxHeight = (getResources().getDisplayMetrics().heightPixels) * 2 / 3;
        mBehavior = BottomSheetBehavior.from(findViewById(R.id.rl_content));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Limit the bottom sheet to two thirds of the screen height
                if (bottomSheet.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                    params.height = maxHeight;
                    bottomSheet.requestLayout();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });


        // Runs before any data arrives, so the delete button starts greyed out and unclickable
        // because mLocationList is still empty.
        refreshHistoryStatus();

    }

    /**
     * Starts the screen with the two extras that initTitle reads back.
     */
    public static void open(Context context, PeopleModel people, boolean isMe) {
        Intent intent = new Intent(context, PeopleLocationHistoryActivity.class);
        intent.putExtra("people_model", people);
        intent.putExtra("is_me", isMe);
        context.startActivity(intent);
    }

    /**
     * Returns the distance in meters between two lat/lng points; the Location objects, with an
     * empty provider name, only hold the coordinates.
     */
    private float checkLocation(double la1, double lo1, double la2, double lo2) {
        Location startPoint = new Location("");
        startPoint.setLatitude(la1);
        startPoint.setLongitude(lo1);
        Location endPoint = new Location("");
        endPoint.setLatitude(la2);
        endPoint.setLongitude(lo2);
        return startPoint.distanceTo(endPoint);
    }

    /**
     * Turns raw points into one entry per stop. Days come from locationToLocationDay newest first;
     * within a day points are sorted oldest first, and each is compared with the first point of
     * the current stop, not with the previous point. Example: A at 10:00, A' 100 m away at 10:02
     * and B 2 km away at 10:30 give stop A with states 10:00 and 10:02, then stop B with state
     * 10:30.
     */
    private List<HistoryLocationBean> formatLocation(List<HistoryLocationBean> locationBeans) {
        List<LocationListDayModel> dayModels = locationToLocationDay(locationBeans);
        List<HistoryLocationBean> formatedLocationBeansAll = new ArrayList<>();
        for (LocationListDayModel dayModel : dayModels) {
            ArrayList<HistoryLocationBean> historyLocationBeans = dayModel
                    .getHistoryLocationModels();
            List<HistoryLocationBean> formatedLocationBeans = new ArrayList<>();
            if (historyLocationBeans.size() > 0) {
                Collections.sort(historyLocationBeans, new LocationModelByTs());
                // Points within MIN_DISTANCE of the current location are merged into it
                HistoryLocationBean lastBean = historyLocationBeans.get(0);
                List<PointStateModel> pointStateModels = new ArrayList<>();
                // The loop starts at 0, so the first bean is measured against itself (distance 0)
                // and its own timestamp becomes the first state of its stop.
                for (int i = 0; i < historyLocationBeans.size(); i++) {
                    HistoryLocationBean bean = historyLocationBeans.get(i);
                    float distance = checkLocation(lastBean.getLa(), lastBean.getLo(),
                            bean.getLa(), bean.getLo());
                    // Crossing the radius closes the current stop with its collected states and
                    // makes this point the new stop, seeded with its own state.
                    if (distance > MIN_DISTANCE) {
                        lastBean.setPointStateModels(pointStateModels);
                        formatedLocationBeans.add(lastBean);
                        lastBean = bean;
                        pointStateModels = new ArrayList<>();
                        PointStateModel moveStateModel = new PointStateModel();
                        moveStateModel.setStatus(1);
                        moveStateModel.setTimestamp(bean.getTimestamp());
                        moveStateModel.setTimePeriod(TimeUtils.formatTime(bean.getTimestamp()));
                        pointStateModels.add(moveStateModel);
                    } else {
                        PointStateModel pointStateModel = new PointStateModel();
                        pointStateModel.setStatus(1);
                        pointStateModel.setTimestamp(bean.getTimestamp());
                        pointStateModel.setTimePeriod(TimeUtils.formatTime(bean.getTimestamp()));
                        pointStateModels.add(pointStateModel);
                    }
                }
                // The stop still open when the loop ends is added here, so every stop carries at
                // least one state.
                lastBean.setPointStateModels(pointStateModels);
                formatedLocationBeans.add(lastBean);
            }

            // formatLocationTime reverses each day's stops and days already come newest first, so
            // the combined list is newest first overall.
            List<HistoryLocationBean> lists = formatLocationTime(formatedLocationBeans);
            formatedLocationBeansAll.addAll(lists);
        }
        return formatedLocationBeansAll;
    }

    /**
     * Gives each stop its run list from formatTime and a period label. One run yields that run's
     * own label; several runs yield the earliest run's label, then " / " for exactly two runs or "
     * . . . " for more, then the latest run's label, so runs R1 (earlier) and R2 give "R1 / R2".
     * The header flag goes on the day's latest stop before the reversal, which makes it the day's
     * first item afterwards. Null or empty input returns a new empty list.
     */
    private List<HistoryLocationBean> formatLocationTime(List<HistoryLocationBean> locationBeans) {
        if (locationBeans != null && locationBeans.size() != 0) {
            for (int i = 0; i < locationBeans.size(); i++) {
                HistoryLocationBean locationBean = locationBeans.get(i);
                List<List<PointStateModel>> lists = formatTime(locationBean);
                if (lists.size() == 1) {
                    locationBean.setTimePeriod(getTimePeriod(lists.get(0)));
                } else {
                    String startTime = getTimePeriod(lists.get(lists.size() - 1));
                    String endTime = getTimePeriod(lists.get(0));
                    locationBean.setTimePeriod(startTime + (lists.size() == 2 ? " / " : " . . . ") + endTime);
                }
                locationBean.setLists(lists);
                locationBean.setHeader(i == locationBeans.size() - 1);
            }
        } else {
            return new ArrayList<>();
        }
        Collections.reverse(locationBeans);
        return locationBeans;
    }

    /**
     * Builds "first - last" from a run's own period strings; a single state returns its string
     * alone, and a null or empty run returns an empty string.
     */
    private String getTimePeriod(List<PointStateModel> models) {
        if (models == null || models.size() == 0) {
            return "";
        }
        if (models.size() == 1) {
            return models.get(0).getTimePeriod();
        }
        return models.get(0).getTimePeriod() + " - " + models.get(models.size() - 1).getTimePeriod();
    }


    /**
     * Splits a stop's states, oldest first, into runs. A new run starts only when the run's last
     * state has status 0 and the next state is TIME_GAP or more after it; after any other status
     * the next state is always appended. Example with status 0 at 10:00, 10:03 and 10:10: the
     * 3-minute gap joins, the 7-minute gap splits, giving [10:00, 10:03] and [10:10]. Runs are
     * returned newest first.
     */
    private List<List<PointStateModel>> formatTime(HistoryLocationBean locationBean) {
        List<PointStateModel> pointStateModels = locationBean.getPointStateModels();
        List<List<PointStateModel>> finalPointStateModels = new ArrayList<>();
        List<PointStateModel> lists = new ArrayList<>();
        if (pointStateModels.size() == 0) {
            return finalPointStateModels;
        } else if (pointStateModels.size() == 1) {
            lists.add(pointStateModels.get(0));
            finalPointStateModels.add(lists);
            return finalPointStateModels;
        }
        // Works on a copy, so the bean's own state list is not touched while runs are built.
        pointStateModels = new ArrayList<>(pointStateModels);
        lists.add(pointStateModels.get(0));
        for (int i = 1; i < pointStateModels.size(); i++) {
            PointStateModel item = pointStateModels.get(i);
            PointStateModel stateModel = lists.get(lists.size() - 1);
            if (stateModel.getStatus() == 0) {
                if (item.getStatus() == 0) {
                    if (item.getTimestamp() - stateModel.getTimestamp() < TIME_GAP) {
                        lists.add(item);
                    } else {
                        finalPointStateModels.add(lists);
                        lists = new ArrayList<>();
                        lists.add(item);
                    }
                } else {
                    if (item.getTimestamp() - stateModel.getTimestamp() < TIME_GAP) {
                        lists.add(item);
                    } else {
                        finalPointStateModels.add(lists);
                        lists = new ArrayList<>();
                        lists.add(item);
                    }
                }
            } else {
                if (item.getStatus() == 0) {
                    lists.add(item);
                } else {
                    lists.add(item);
                }
            }
        }
        finalPointStateModels.add(lists);
        Collections.reverse(finalPointStateModels);
        return finalPointStateModels;
    }

    /**
     * Orders beans oldest first by the sign of the timestamp difference.
     */
    private class LocationModelByTs implements Comparator<HistoryLocationBean> {

        @Override
        public int compare(HistoryLocationBean o1, HistoryLocationBean o2) {
            if (o2.getTimestamp() - o1.getTimestamp() > 0) {
                return -1;
            } else if (o2.getTimestamp() - o1.getTimestamp() < 0) {
                return 1;
            }
            return 0;
        }
    }

    /**
     * Orders timestamps newest first.
     */
    private static class MyComparator implements Comparator<Long> {

        @Override
        public int compare(final Long o1, final Long o2) {
            return o2.compareTo(o1);
        }
    }

    /**
     * Groups beans under a "MMMM dd" day key. Duplicates, as judged by the bean's equals and
     * hashCode, are dropped by the HashSet, and the rest are sorted newest first. The
     * LinkedHashSet keeps each key once, in the order first met, so days come out newest first,
     * and each day's beans keep that newest-first order.
     */
    private List<LocationListDayModel> locationToLocationDay(List<HistoryLocationBean> locations) {
        Set<HistoryLocationBean> historyLocationBeanSet = new HashSet<>();
        if (locations != null && locations.size() > 0) {
            historyLocationBeanSet.addAll(locations);
        }
        List<HistoryLocationBean> list = new ArrayList<>(historyLocationBeanSet);
        Collections.sort(list, new HistoryLocationComparator());
        if (list.size() == 0) {
            return new ArrayList<>();
        }

        List<Long> longList = new ArrayList<>();
        for (HistoryLocationBean locationModel : list) {
            longList.add(locationModel.getTimestamp());
        }
        Collections.sort(longList, new MyComparator());

        List<LocationListDayModel> locationLists = new ArrayList<>();
        Set<String> days = new LinkedHashSet<>();
        for (Long dayStr : longList) {
            // Keys are formatted through FinderUtils with the same pattern used in the matching
            // loop below; both must agree or no bean would land in its day.
            days.add(FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(dayStr)));
        }
        for (String day : days) {
            LocationListDayModel locationListDayModel = new LocationListDayModel();
            ArrayList<HistoryLocationBean> dayTempList = new ArrayList<>();
            for (HistoryLocationBean locationModel : list) {
                if (TextUtils.equals(day, FinderUtils.formatDateWithLocale("MMMM dd",
                        new DateTime(locationModel.getTimestamp())))) {
                    dayTempList.add(locationModel);
                }
            }
            locationListDayModel.setDay(day);
            locationListDayModel.setHistoryLocationModels(dayTempList);
            locationLists.add(locationListDayModel);
        }

        return locationLists;
    }

    /**
     * Newest first, using Long.compare so large differences cannot overflow.
     */
    private static class HistoryLocationComparator implements Comparator<HistoryLocationBean> {

        @Override
        public int compare(HistoryLocationBean o1, HistoryLocationBean o2) {
            return Long.compare(o2.getTimestamp(), o1.getTimestamp());
        }
    }

    /**
     * Reached from the map-ready callback, the retry buttons and after status changes or deletion;
     * each path ends in initAdapter on success.
     */
    private void refreshLocations() {
        if (isMe) {
            reqMeLocationHistory();
        } else {
            reqLocationHistory();
        }
    }

    /**
     * Builds a new adapter around the current mLocationList, because that list object is replaced
     * on every load, and redraws every marker with its list index.
     */
    private void initAdapter() {
        mAdapter = new LocationHistoryAdapter(this, mLocationList, true);
        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        rvLocation.setAdapter(mAdapter);
        mAdapter.setOnLocationClick(new LocationHistoryAdapter.OnLocationClick() {

            @Override
            public void onLocationClick(int position, HistoryLocationBean bean) {
                mPosition = position;
                // Collapses the sheet so the map and the selected marker come back into view.
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                afterLocationSelected(bean, position);
            }
        });
        map.clearMarkers();
        for (int i = 0; i < mLocationList.size(); i++) {
            mLocationList.get(i).setLa(mLocationList.get(i).getLa());
            mLocationList.get(i).setLo(mLocationList.get(i).getLo());
            // Placeholder text shown until refreshAddress replaces it with a geocoded address.
            mLocationList.get(i).setPlace(getString(R.string.refreshing_address));
            map.addMark(mLocationList.get(i).getLa(), mLocationList.get(i).getLo(), i);
        }
        map.showMarksInMap();
        // Reverse geocoding runs after the markers are drawn; the list is refreshed when it
        // completes.
        refreshAddress();
        refreshAddress();
    }

    /**
     * Syncs all three views to one entry: the top panel with address and bold time plus its
     * period, the map marker at position, and the row states in the list.
     */
    private void afterLocationSelected(HistoryLocationBean locationModel, int position) {
        showAddressInTop();
        tvAddress.setText(locationModel.getPlace());
        String string = "<b>" + TimeUtils.formatDate(locationModel.getTimestamp(), getString(R
                .string.format2_HHmm)) + "</b>  " +
                locationModel.getTimePeriod();
        tvTime.setText(Html.fromHtml(string));

        map.refreshSingleMarker(position, locationModel.getLa(), locationModel.getLo());
        refreshList(position);
    }

    /**
     * Marks the selected row with state 2 and every other row with state 1; -1 clears the
     * selection.
     */
    private void refreshList(int selectPosition) {
        for (int i = 0; i < mLocationList.size(); i++) {
            if (i == selectPosition) {
                mLocationList.get(i).setLocationState(2);
            } else {
                mLocationList.get(i).setLocationState(1);
            }
        }
        mAdapter.refreshLocationList(mLocationList);
    }

    /**
     * Arrow states follow the newest-first order: at index 0 (newest) the right arrow is off, at
     * the last index (oldest) the left arrow is off, and with one entry both are off.
     */
    private void showAddressInTop() {
        if (mPosition == 0) {
            ivRight.setEnabled(false);
        } else {
            ivRight.setEnabled(true);
        }

        if (mPosition == mLocationList.size() - 1) {
            ivLeft.setEnabled(false);
        } else {
            ivLeft.setEnabled(true);
        }
        rlAddress.setVisibility(View.VISIBLE);
    }

    private void hidAddressInTop() {
        rlAddress.setVisibility(View.GONE);
    }

    @OnClick(R.id.iv_left)
    public void onLeftClick() {
        // Left moves to a higher index, that is, an older stop.
        if (mPosition < mLocationList.size() - 1) {
            mPosition++;
            afterLocationSelected(mLocationList.get(mPosition), mPosition);
        }
    }

    @OnClick(R.id.iv_right)
    public void onRightClick() {
        // Right moves to a lower index, that is, a newer stop.
        if (mPosition > 0) {
            mPosition--;
            afterLocationSelected(mLocationList.get(mPosition), mPosition);
        }
    }

    /**
     * Geocodes each entry of mLocationList inside the observable body, writes the place into the
     * shared beans, then refreshes the adapter on completion. On error only a log entry is
     * written, and entries not yet reached keep the placeholder text.
     */
    private void refreshAddress() {
        Observable.create(new Observable.OnSubscribe<List<HistoryLocationBean>>() {
            @Override
            public void call(Subscriber<? super List<HistoryLocationBean>> subscriber) {
                for (int i = 0; i < mLocationList.size(); i++) {
                    mLocationList.get(i).setPlace(
                            LocationUtils.getAddressFromLocation(PeopleLocationHistoryActivity.this,
                                    mLocationList.get(i).getLa(),
                                    mLocationList.get(i).getLo()));
                }
                subscriber.onNext(mLocationList);
                subscriber.onCompleted();
            }
        }).compose(RxTransformers.applySchedulers()).subscribe(new Subscriber<List<HistoryLocationBean>>() {
            @Override
            public void onCompleted() {
                mAdapter.refreshLocationList(mLocationList);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logger.error(TAG, "get address failed" + e.toString());
            }

            @Override
            public void onNext(List<HistoryLocationBean> strings) {

            }
        });

    }

    private void reqLocationHistory() {
        // The window ends tonight at 23:59:59 local time and starts exactly 30 days earlier; the
        // millisecond part of the current time is kept.
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.HOUR_OF_DAY, 23);
        endCalendar.set(Calendar.MINUTE, 59);
        endCalendar.set(Calendar.SECOND, 59);
        long endTss = endCalendar.getTimeInMillis();
        endCalendar.set(Calendar.HOUR_OF_DAY, 00);
        endCalendar.set(Calendar.MINUTE, 00);
        endCalendar.set(Calendar.SECOND, 00);
        // 30L keeps the product in long: 30 * 24 * 3600 * 1000 = 2,592,000,000 ms, which is above
        // the int maximum of 2,147,483,647.
        long startTss = endTss - 30L * 24 * 3600 * 1000;

        showLoading();
        HttpHelper.getApiService().getPeopleLocationHistory(PeopleReqParamUtil.getPeopleHistoryParam(mPeopleModel.getId(), startTss, endTss))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    if (response.success()) {
                        if (!FinderUtils.isHiddenFeature()) {
                            for (HistoryLocationBean historyLocationBean : response
                                    .getLocationList()) {
                                // Converts from WGS-84 to GCJ-02 unless the hidden-feature flag is
                                // set; the helper takes and returns longitude first, so index 0 is
                                // longitude and index 1 latitude.
                                double[] latlon = CoordinateTransformUtil.wgs84togcj02(
                                        historyLocationBean.getLo(), historyLocationBean.getLa());
                                historyLocationBean.setLa(latlon[1]);
                                historyLocationBean.setLo(latlon[0]);
                            }
                        }
                        mLocationList = response.getLocationList();
                        // Raw points become newest-first stops before the adapter and markers are
                        // built.
                        mLocationList = formatLocation(mLocationList);
                        initAdapter();
                    } else {
                        showErrorDialog();
                    }
                    // Called on success and failure alike, so the switch and delete button match
                    // the stored status and the list size.
                    refreshHistoryStatus();
                }, throwable -> {
                    hideLoading();
                    showErrorDialog();
                    Logger.errorWithStack(TAG, throwable);
                    refreshHistoryStatus();
                });
    }

    /**
     * Same flow as reqLocationHistory for the signed-in user, with no date window set here; a
     * failed response passes its status code so showErrorDialog can pick the dialog.
     */
    private void reqMeLocationHistory() {
        showLoading();
        HttpHelper.getApiService().getMeLocationHistory(PeopleReqParamUtil.getMeHistoryParam())
                .compose(RxTransformers.applySchedulers()).subscribe(response -> {
            hideLoading();
            if (response.success()) {
                if (!FinderUtils.isHiddenFeature()) {
                    for (HistoryLocationBean historyLocationBean : response.getLocationList()) {
                        double[] latlon = CoordinateTransformUtil.wgs84togcj02(
                                historyLocationBean.getLo(), historyLocationBean.getLa());
                        historyLocationBean.setLa(latlon[1]);
                        historyLocationBean.setLo(latlon[0]);
                    }
                }
                mLocationList = response.getLocationList();
                mLocationList = formatLocation(mLocationList);
                initAdapter();
            } else {
                showErrorDialog(response.getStatusCode());
            }
            refreshHistoryStatus();
        }, throwable -> {
            hideLoading();
            showErrorDialog();
            Logger.errorWithStack(TAG, throwable);
            refreshHistoryStatus();
        });
    }

    /**
     * A status code of -7 gets a dialog whose only button closes the screen; any other code offers
     * a retry. Both dialogs are non-cancelable, so the user must pick a button.
     */
    private void showErrorDialog(int errorCode) {
        if (errorCode == -7) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(R.string.people_location_history_unavailable)
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> finish()).show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
        } else {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(R.string.people_location_history_error)
                    .setPositiveButton(R.string.retry, (dialogInterface, i) -> refreshLocations())
                    .setNegativeButton(R.string.cancel, (dialogInterface, i) -> finish()).show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
        }
    }

    /**
     * Used for transport errors and for failed person-history responses; retry reloads and cancel
     * closes the screen.
     */
    private void showErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.people_location_error)
                .setPositiveButton(R.string.retry, (dialogInterface, i) -> refreshLocations())
                .setNegativeButton(R.string.cancel, (dialogInterface, i) -> finish()).show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    @OnClick(R.id.history_switch)
    public void onEnableHistoryChecked() {
        // If recording is on, the user picks how to turn it off; if it is off, recording is
        // enabled with no deletion. Since the switch toggles on tap, refreshHistoryStatus later
        // sets it back to the stored status.
        if (PeopleHelper.getInstance().getRecordStatus()) {
            showHistoryDialog();
        } else {
            reqUpdateStatus(1, 0);
        }
    }

    /**
     * Positive turns recording off and deletes history, negative turns it off but keeps it, and
     * neutral only calls refreshHistoryStatus to put the switch back to the stored status.
     */
    private void showHistoryDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.people_history_disable_message))
                .setCancelable(false)
                .setPositiveButton(R.string.people_history_disable_and_delete, (dialogInterface, i) -> reqUpdateStatus(0, 1))
                .setNegativeButton(R.string.people_history_disable_but_keep, (dialogInterface, i) -> reqUpdateStatus(0, 0))
                .setNeutralButton(R.string.cancel, (dialogInterface, i) -> refreshHistoryStatus())
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }


    @OnClick(R.id.tv_delete_all)
    public void onDeleteAllClick() {
        showDeleteAllDialog();
    }

    /**
     * Sends the recording flag and the delete flag (1 deletes) to the server. Only on success is
     * the status stored locally and the history reloaded with the selection and top panel cleared;
     * either way refreshHistoryStatus resyncs the switch, which reverts it on failure.
     */
    private void reqUpdateStatus(int accountLocationRecordStatus, int delAccountLocationHistory) {
        UpdatePeopleHistoryParam param = new UpdatePeopleHistoryParam();
        param.account_location_record_status = accountLocationRecordStatus;
        param.del_account_location_history = delAccountLocationHistory;
        HttpHelper.getApiService().updatePeopleHistory(ReqParamUtil.getUpdatePeopleHistoryParam(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.success()) {
                        PeopleHelper.getInstance().setRecordStatus(accountLocationRecordStatus);
                        refreshLocations();
                        hidAddressInTop();
                        refreshList(-1);
                    } else {
                        showToast("error");
                    }
                    refreshHistoryStatus();
                }, throwable -> {
                    showToast("error");
                    refreshHistoryStatus();
                    Logger.errorWithStack(TAG, throwable);
                });
    }

    private void showDeleteAllDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.people_delete_all_location_message))
                .setCancelable(false)
                .setPositiveButton(R.string.delete, (dialogInterface, i) -> deleteAllHistory())
                .setNegativeButton(R.string.cancel, null)
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    /**
     * Deletes history for the owner user id from the user helper. On success the reload ends in
     * refreshHistoryStatus, which greys out the button if the list comes back empty; on failure
     * only a toast and a log entry follow.
     */
    private void deleteAllHistory() {
        HttpHelper.getApiService().deletePeopleHistory(ReqParamUtil.getDelPeopleHistoryParam(
                DataModel.getInstance().getUserHelper().getOwnerUserId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.success()) {
                        refreshLocations();
                        hidAddressInTop();
                        refreshList(-1);
                    } else {
                        showToast("error");
                    }
                }, throwable -> {
                    showToast("error");
                    Logger.errorWithStack(TAG, throwable);
                });
    }

    /**
     * Derives both controls from shared state: the switch from PeopleHelper's stored record
     * status, and the delete button's colour, icon and clickability from whether mLocationList has
     * entries.
     */
    private void refreshHistoryStatus() {
        history_switch.setChecked(PeopleHelper.getInstance().getRecordStatus());
        tv_delete_all.setTextColor(
                mLocationList.size() > 0 ? ContextCompat.getColor(this, R.color.color_icon) :
                        ContextCompat.getColor(this, R.color.gray_color));
        tv_delete_all.setCompoundDrawablesWithIntrinsicBounds(null, null,
                ContextCompat.getDrawable(this, mLocationList.size() > 0 ? R.drawable
                        .ic_location_pack_up_history : R.drawable.ic_location_pack_up_history_gray), null);
        tv_delete_all.setClickable(mLocationList.size() > 0);

    }

    /**
     * Refits the map view to all current markers with animation.
     */
    @OnClick(R.id.iv_zoom)
    public void onZoomClick() {
        map.showMarksInMapWithAnimate();
    }
}
