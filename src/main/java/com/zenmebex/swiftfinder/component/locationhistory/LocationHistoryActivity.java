/*
 * Shows a tracked object's location history on a map with a bottom-sheet list, and lets the user
 * switch history recording on or off or delete the history. Once the map reports ready,
 * reqLocationHistory fetches points for today, or for the 30 days before tonight when the
 * preference flag is set. It converts their coordinates, builds mLocationList and hands it to
 * initAdapterAndMarker, which creates the adapter and markers and then resolves addresses. Marker
 * taps, list taps and arrow buttons share mLocationList and mPosition and all end in
 * afterLocationSelected, so the top panel, marker highlight and list selection stay in step.
 * Switch and delete actions call the server, update objectProfile on success, refetch, and always
 * end with refreshHistoryStatus.
 */
package com.zenmebex.swiftfinder.component.locationhistory;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.gson.Gson;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.HistoryLocationBean;
import com.zenmebex.base_model.bean.PointStateModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.map.LocationHistoryMap;
import com.zenmebex.base_model.request.UpdateDeviceHistoryParam;
import com.zenmebex.base_model.response.LocationListDayModel;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.LocationHistoryMapImpl;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.dialog.ComingSoonDialog;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.LocationHistoryUtil;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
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

/**
 * Needs the "objectId" extra, which open supplies; every other piece of state is looked up from
 * that id or fetched with it.
 */
public class LocationHistoryActivity extends MyBaseActivity {

    private final static int MIN_DISTANCE = 500;
    private final static String TAG = "LocationHistoryActivity";
    /**
     * Five minutes in milliseconds (5 × 60 × 1000). formatTime starts a new run when a run's
     * latest point has status 0 and the next point comes at least this long after it.
     */
    private final static int TIME_GAP = 300000;
    @BindView(R.id.rv_location)
    RecyclerView rvLocation;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.history_switch)
    SwitchCompat history_switch;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_delete_all)
    TextView tv_delete_all;

    /**
     * Index into mLocationList of the selected entry. The arrow buttons move it by one, and
     * showAddressInTop disables each arrow at its end of the list.
     */
    private int mPosition;
    private String objectId;
    /**
     * Read from the debug_show_more_history preference with a default of true and reread before
     * each fetch. It widens the fetch window to 30 days and is passed to the adapter.
     */
    private boolean isVip;
    private LocationHistoryAdapter mAdapter;
    /**
     * Replaced rather than cleared on each successful fetch, which is why initAdapterAndMarker
     * builds a new adapter around the new list.
     */
    private List<HistoryLocationBean> mLocationList = new ArrayList<>();
    private BottomSheetBehavior mBehavior;
    private LocationHistoryMap map;
    private SFObjectProfile objectProfile;

    /**
     * Starts the screen with the object's id in the "objectId" extra, which initTitle reads back.
     */
    public static void open(Context activity, String objectId) {
        Intent intent = new Intent(activity, LocationHistoryActivity.class);
        intent.putExtra("objectId", objectId);
        activity.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.location_history_activity;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initTitle() {
        // objectProfile is looked up here and used by initView and every later handler, so it has
        // to be loaded before the map is built.
        objectId = getIntent().getStringExtra("objectId");
        objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        isVip = PreferenceHelper.getInstance(this).getBoolean("debug_show_more_history", true);
        new NavBarView.Builder(this).setPrimaryIcon("&#xe911;")
                .setImageUrl(objectProfile.getPictureNameUrl())
                .setTitle(objectProfile.getObjectName()).create();
    }

    @Override
    protected void initView() {
        // The map is built for this object's profile. History is only requested from onMapReady,
        // so the first fetch waits until the map can supply its current location.
        map = new LocationHistoryMapImpl(this, objectProfile, R.id.map);

        map.setListener(new LocationHistoryMap.OnLocationHistoryMapListener() {
            @Override
            public void onMapReady() {
                reqLocationHistory();
            }

            @Override
            public void onMarkerClick(double lat, double lon, int position) {
                // Marker taps report the list index the marker was created with in
                // initAdapterAndMarker, so that index is used directly as mPosition.
                mPosition = position;
                refreshList(mPosition);
                HistoryLocationBean bean = mLocationList.get(mPosition);
                tvAddress.setText(bean.getPlace());
                String time = "<b>" + TimeUtils.formatTimestamp(bean.getTimestamp(),
                        getString(R.string.time_format)) + "</b>" + "  " + bean.getTimePeriod();
                tvTime.setText(Html.fromHtml(time));

                afterLocationSelected(bean, mPosition);
                showAddressInTop();
            }

            @Override
            public void onMapClick() {
                // Tapping empty map hides the top panel and passes -1 to clear every highlight,
                // while mPosition keeps its last value.
                hidAddressInTop();
                refreshList(-1);
            }
        });

        // Caps the sheet at two thirds of the screen height; on a 2400-pixel-high screen that is
        // 1600 pixels. The check only runs on state changes, so a sheet that grows taller is
        // shrunk the next time it changes state.
        int maxHeight = getResources().getDisplayMetrics().heightPixels * 2 / 3;
        mBehavior = BottomSheetBehavior.from(findViewById(R.id.bottom_sheet));
        mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@androidx.annotation.NonNull View bottomSheet, int newState) {
                if (bottomSheet.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
                    layoutParams.height = maxHeight;
                    bottomSheet.requestLayout();
                }
            }

            @Override
            public void onSlide(@androidx.annotation.NonNull View bottomSheet, float slideOffset) {

            }
        });

        // Sets the switch from the stored profile and greys out the delete action, since the list
        // is still empty at this point.
        refreshHistoryStatus();
    }

    @OnClick(R.id.tv_delete_all)
    public void onDeleteAllClick() {
        showDeleteAllDialog();
    }

    @OnClick(R.id.history_switch)
    public void onEnableHistoryChecked() {
        // By the time this runs the switch has already flipped on screen, so the decision reads
        // the stored profile. Turning off asks how to proceed, while turning on goes straight to
        // the server with status 1 and no deletion.
        if (objectProfile.isUpdateLocation()) {
            showHistoryDialog();
        } else {
            reqUpdateStatus(1, 0);
        }
    }

    @OnClick(R.id.iv_left)
    public void onLeftClick() {
        // Left moves to the next higher index and right to the next lower one. Both stop at the
        // list's ends, matching the arrows that showAddressInTop disables.
        if (mPosition < mLocationList.size() - 1) {
            mPosition = mPosition + 1;
            HistoryLocationBean bean = mLocationList.get(mPosition);
            afterLocationSelected(bean, mPosition);
        }
    }

    @OnClick(R.id.iv_right)
    public void onRightClick() {
        // Stops at index 0. afterLocationSelected then redraws the panel and works out both arrows
        // again from the new mPosition.
        if (mPosition > 0) {
            mPosition = mPosition - 1;
            HistoryLocationBean bean = mLocationList.get(mPosition);
            afterLocationSelected(bean, mPosition);
        }
    }

    @OnClick(R.id.iv_zoom)
    public void onZoomClick() {
        // Refits the camera around all markers with an animation.
        map.showMarksInMapWithAnimate();
    }

    private void reqLocationHistory() {
        // Reread on every fetch, so a changed preference takes effect on a retry or after a status
        // change.
        isVip = PreferenceHelper.getInstance(this).getBoolean("debug_show_more_history", true);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        // The window runs from 00:00:00 to 23:59:59 of today in the device's default time zone;
        // both ends come from the same Calendar.
        long lastTimestamp = calendar.getTimeInMillis();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        long firstTimestamp = calendar.getTimeInMillis();
        if (isVip) {
            // With the flag on, the start moves back 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms
            // from tonight. The L suffix keeps the product in long arithmetic, because it is
            // larger than the int maximum of about 2.1 billion.
            firstTimestamp = lastTimestamp - 30L * 24 * 60 * 60 * 1000;
        }
        // showLoading is paired with a hideLoading in both the success path and the error path
        // below.
        showLoading();
        HttpHelper.getApiService()
                .getHistoryLocation(ReqParamUtil.getHistoryLocationParam(objectId, firstTimestamp, lastTimestamp))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                            hideLoading();
                            // A response that arrives but reports failure gets the same retry
                            // dialog as a network error.
                            if (!response.success()) {
                                showErrorDialog();
                            } else {
                                if (response.getLocationList() == null ||
                                        response.getLocationList().size() == 0) {
                                    // A null or empty list leaves a fresh empty list, and
                                    // initAdapterAndMarker then recentres the camera instead of
                                    // placing markers.
                                    mLocationList = new ArrayList<>();
                                } else {
                                    if (!FinderUtils.isHiddenFeature()) {
                                        for (HistoryLocationBean de : response.getLocationList()) {
                                            // wgs84togcj02 takes longitude first and returns
                                            // {longitude, latitude}, so index 1 goes to latitude
                                            // and index 0 to longitude. The beans are changed in
                                            // place before buildLocationHistory sees them.
                                            double[] correct = CoordinateTransformUtil.wgs84togcj02(de.getLo(), de.getLa());
                                            de.setLa(correct[1]);
                                            de.setLo(correct[0]);
                                        }
                                    }
                                    // If the map has no current location yet, the device's
                                    // last-seen point stands in for it.
                                    if (response.getLocationList() != null) {
                                        mLocationList = LocationHistoryUtil
                                                .buildLocationHistory(response.getLocationList(), objectId, map.getCurrentLocation());
                                    }
                                    Log.d("results====", new Gson().toJson(mLocationList));
                                }
                                // Runs for an empty result too, so the previous adapter is
                                // replaced and the camera is recentred.
                                initAdapterAndMarker();

                            }
                            // Called on every outcome, so the switch follows objectProfile and the
                            // delete action follows the new list size.
                            refreshHistoryStatus();
                        },
                        throwable -> {
                            hideLoading();
                            // A failed request leaves mLocationList as it was, and the dialog lets
                            // the user retry or leave the screen.
                            showErrorDialog();
                            refreshHistoryStatus();
                            Logger.errorWithStack(TAG, throwable);
                        }
                );
    }

    /**
     * Turns raw points into one entry per place. Points are split into days and each day is sorted
     * oldest first; each point then joins the current place while it stays within 500 metres of
     * that place's first point, the anchor, and otherwise starts a new place. The object's current
     * or last-seen position is then added to the day it falls on, and formatLocationTime labels
     * the places.
     */
    private List<HistoryLocationBean> formatLocation(List<HistoryLocationBean> list) {
        List<LocationListDayModel> dayModelList = locationToLocationDay(list);
        List<HistoryLocationBean> listBean = new ArrayList<>();
        for (LocationListDayModel model : dayModelList) {
            ArrayList<HistoryLocationBean> originLocationList = model.getHistoryLocationModels();
            List<HistoryLocationBean> dayLocationList = new ArrayList<>();
            if (originLocationList.size() > 0) {
                Collections.sort(originLocationList, new LocationModelByTs());
                List<PointStateModel> modelList1 = new ArrayList<>();
                HistoryLocationBean bean0 = originLocationList.get(0);
                // The loop starts at 0 and compares the anchor with itself (distance 0), which is
                // how the first point's own state gets into its place's list.
                for (int i = 0; i < originLocationList.size(); i++) {
                    HistoryLocationBean bean1 = originLocationList.get(i);
                    float distance = checkLocation(bean0.getLa(), bean0.getLo(), bean1.getLa(), bean1.getLo());
                    // Distances are measured from the anchor, not from the previous point. With
                    // points at 0, 300 and 600 metres along a line, the 300 m point joins the
                    // first place, and the 600 m point starts a new one because 600 > 500.
                    if (distance > 500) {
                        bean0.setPointStateModels(modelList1);
                        dayLocationList.add(bean0);
                        modelList1 = new ArrayList<>();
                        PointStateModel modeld = new PointStateModel();
                        modeld.setStatus(bean1.getStatus());
                        modeld.setTimestamp(bean1.getTimestamp());
                        modeld.setTimePeriod(TimeUtils.formatTime(bean1.getTimestamp()));
                        modelList1.add(modeld);
                        // The far point becomes the new anchor, and the fresh list already holds
                        // its own state.
                        bean0 = bean1;
                    } else {
                        PointStateModel modeld = new PointStateModel();
                        modeld.setStatus(bean1.getStatus());
                        modeld.setTimestamp(bean1.getTimestamp());
                        modeld.setTimePeriod(TimeUtils.formatTime(bean1.getTimestamp()));
                        modelList1.add(modeld);
                    }
                }
                // Closes the last open place, which the loop never closes itself.
                bean0.setPointStateModels(modelList1);
                dayLocationList.add(bean0);
            }

            HistoryLocationBean currentLocation = new HistoryLocationBean();
            //deviceInfo
            BLEManager instance = BLEManager.Companion.getInstance();
            BleDevice device = instance.getDevice(objectId);
            // The device counts as online only when the BLE manager holds it and reports it as
            // connected; only then is the position treated as current.
            boolean isOnline = device != null && device.getConnectionState() == BluetoothProfile.STATE_CONNECTED;
            if (isOnline) {
                // Without a map fix, the last-seen coordinates are used but still stamped with the
                // present time.
                if (map.getCurrentLocation() == null) {
                    currentLocation.setLa(objectProfile.getLastSeenLat());
                    currentLocation.setLo(objectProfile.getLastSeenLon());
                } else {
                    currentLocation.setLa(map.getCurrentLocation().getLatitude());
                    currentLocation.setLo(map.getCurrentLocation().getLongitude());
                }
                currentLocation.setTimestamp(System.currentTimeMillis());
                currentLocation.setStatus(1);
            } else {
                currentLocation.setLa(objectProfile.getLastSeenLat());
                currentLocation.setLo(objectProfile.getLastSeenLon());
                currentLocation.setTimestamp(objectProfile.getLastSeenTime());
                currentLocation.setStatus(0);
            }
            String localTime = FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(currentLocation.getTimestamp()));
            // The current position is merged only into the day whose "MMMM dd" label matches its
            // own timestamp; other days pass through unchanged.
            if (TextUtils.equals(model.getDay(), localTime)) {
                // Offline: the last-seen point joins the day's latest place if it is within 500
                // metres, setting that place's status to 0, or otherwise becomes a new place. Its
                // label is the formatted last-seen time.
                if (!isOnline) {
                    if (dayLocationList.size() > 0) {
                        HistoryLocationBean last = dayLocationList.get(dayLocationList.size() - 1);
                        float distance = checkLocation(last.getLa(), last.getLo(), currentLocation.getLa(), currentLocation.getLo());
                        if (distance > 500) {
                            List<PointStateModel> modelList2 = new ArrayList<>();
                            PointStateModel modeld = new PointStateModel();
                            modeld.setStatus(currentLocation.getStatus());
                            modeld.setTimestamp(currentLocation.getTimestamp());
                            modeld.setTimePeriod(TimeUtils.formatTime(currentLocation.getTimestamp()));
                            modelList2.add(modeld);
                            currentLocation.setPointStateModels(modelList2);
                            dayLocationList.add(currentLocation);
                        } else {
                            PointStateModel modeld = new PointStateModel();
                            modeld.setStatus(currentLocation.getStatus());
                            modeld.setTimestamp(currentLocation.getTimestamp());
                            modeld.setTimePeriod(TimeUtils.formatTime(currentLocation.getTimestamp()));
                            last.getPointStateModels().add(modeld);
                            last.setStatus(0);
                        }
                    } else {
                        List<PointStateModel> modelList2 = new ArrayList<>();
                        PointStateModel modeld = new PointStateModel();
                        modeld.setStatus(currentLocation.getStatus());
                        modeld.setTimestamp(currentLocation.getTimestamp());
                        modeld.setTimePeriod(TimeUtils.formatTime(currentLocation.getTimestamp()));
                        modelList2.add(modeld);
                        currentLocation.setPointStateModels(modelList2);
                        dayLocationList.add(currentLocation);
                    }
                } else {
                    // Online: the same merge rule applies, but the point is labelled with the
                    // "now" string and a merged place gets status 1.
                    if (dayLocationList.size() > 0) {
                        HistoryLocationBean last = dayLocationList.get(dayLocationList.size() - 1);
                        float distance = checkLocation(last.getLa(), last.getLo(), currentLocation.getLa(), currentLocation.getLo());
                        if (distance > 500) {
                            List<PointStateModel> modelList2 = new ArrayList<>();
                            PointStateModel modeld = new PointStateModel();
                            modeld.setStatus(currentLocation.getStatus());
                            modeld.setTimestamp(currentLocation.getTimestamp());
                            modeld.setTimePeriod(getString(R.string.now));
                            modelList2.add(modeld);
                            currentLocation.setPointStateModels(modelList2);
                            dayLocationList.add(currentLocation);
                        } else {
                            PointStateModel modeld = new PointStateModel();
                            modeld.setStatus(currentLocation.getStatus());
                            modeld.setTimestamp(currentLocation.getTimestamp());
                            modeld.setTimePeriod(getString(R.string.now));
                            last.getPointStateModels().add(modeld);
                            last.setStatus(1);
                        }
                    } else {
                        List<PointStateModel> modelList2 = new ArrayList<>();
                        PointStateModel modeld = new PointStateModel();
                        modeld.setStatus(currentLocation.getStatus());
                        modeld.setTimestamp(currentLocation.getTimestamp());
                        modeld.setTimePeriod(getString(R.string.now));
                        modelList2.add(modeld);
                        currentLocation.setPointStateModels(modelList2);
                        dayLocationList.add(currentLocation);
                    }

                }
            }
            // Each day's places come back newest first, and locationToLocationDay yields days
            // newest first, so the combined list runs from newest to oldest.
            listBean.addAll(formatLocationTime(dayLocationList));
        }
        return listBean;
    }

    /**
     * Returns the distance in metres between two coordinate pairs using Location.distanceTo; only
     * latitude and longitude are set on each Location.
     */
    private float checkLocation(double lat1, double lng1, double lat2, double lng2) {
        Location loc1 = new Location("");
        loc1.setLatitude(lat1);
        loc1.setLongitude(lng1);
        Location loc2 = new Location("");
        loc2.setLatitude(lat2);
        loc2.setLongitude(lng2);
        return loc1.distanceTo(loc2);
    }

    /**
     * Builds each place's label from its runs, which come newest first, so earliest is the last run
     * and latest the first. Example: runs "09:00 - 09:20" and "14:00" give "09:00 - 09:20 / 14:00";
     * three or more runs put " . . . " between the earliest and the latest. Every bean needs at
     * least one point state, because an empty run list reaches get(-1).
     */
    private List<HistoryLocationBean> formatLocationTime(List<HistoryLocationBean> list) {
        if (list != null && list.size() != 0) {
            for (int i = 0; i < list.size(); i++) {
                HistoryLocationBean modelb = list.get(i);
                List<List<PointStateModel>> runs = formatTime(modelb);
                if (runs.size() == 1) {
                    String time = getTimePeriod(runs.get(0));
                    modelb.setTimePeriod(time);
                } else {
                    String earliest = getTimePeriod(runs.get(runs.size() - 1));
                    String latest = getTimePeriod(runs.get(0));

                    modelb.setTimePeriod(earliest + (runs.size() == 2 ? " / " : " . . . ") + latest);
                }
                modelb.setLists(runs);
                // Only the last place in the day's ascending order, its newest, is flagged as
                // header; after the reverse below it becomes the day's first entry.
                modelb.setHeader(i == (list.size() - 1));
            }
            // Reverses in place, so the caller's own list now runs newest first.
            Collections.reverse(list);
        } else {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Splits a place's point states, taken in ascending time order, into runs and returns them
     * newest run first. A run breaks only after a status-0 point that is followed by a point at
     * least TIME_GAP later; after any other status, every next point joins the run. Example with
     * status 0 at 10:00, 10:03 and 10:10: 10:03 joins, 10:10 comes 7 minutes after 10:03 and
     * starts a run, giving [[10:10], [10:00, 10:03]].
     */
    private List<List<PointStateModel>> formatTime(HistoryLocationBean bean) {
        List<PointStateModel> list = bean.getPointStateModels();
        List<List<PointStateModel>> listData = new ArrayList<>();
        List<PointStateModel> dataList = new ArrayList<>();
        if (list.size() == 0) {
            return listData;
        } else if (list.size() == 1) {
            dataList.add(list.get(0));
            listData.add(dataList);
            return listData;
        } else {
            List<PointStateModel> dataNewList = new ArrayList<>(list);
            dataList.add(dataNewList.get(0));

            for (int i = 1; i < dataNewList.size(); i++) {
                PointStateModel modelNew = dataNewList.get(i);
                // Gaps are measured from the run's latest point, not its first, so a chain of
                // points each under five minutes apart stays one run however long it lasts.
                PointStateModel modelLast = dataList.get(dataList.size() - 1);
                if (modelLast.getStatus() == 0) {
                    if (modelNew.getStatus() == 0) {
                        if (modelNew.getTimestamp() - modelLast.getTimestamp() < TIME_GAP) {
                            dataList.add(modelNew);
                        } else {
                            listData.add(dataList);
                            dataList = new ArrayList<>();
                            dataList.add(modelNew);
                        }
                    } else {
                        if (modelNew.getTimestamp() - modelLast.getTimestamp() < TIME_GAP) {
                            dataList.add(modelNew);
                        } else {
                            listData.add(dataList);
                            dataList = new ArrayList<>();
                            dataList.add(modelNew);
                        }
                    }
                } else {
                    if (modelNew.getStatus() == 0) {
                        dataList.add(modelNew);
                    } else {
                        dataList.add(modelNew);
                    }
                }
            }
            // Adds the run still open at the end. The reverse then puts the newest run first,
            // which formatLocationTime relies on.
            listData.add(dataList);
            Collections.reverse(listData);
            return listData;
        }
    }

    /**
     * Labels a run by its first and last point labels, for example "09:00 - 09:20". A single point
     * gives its own label, and a null or empty run gives an empty string.
     */
    private String getTimePeriod(List<PointStateModel> list) {
        if (list != null && list.size() != 0) {
            if (list.size() == 1) {
                return list.get(0).getTimePeriod();
            } else {
                String first = list.get(0).getTimePeriod();
                String last = list.get(list.size() - 1).getTimePeriod();
                return first + " - " + last;
            }

        } else {
            return "";
        }
    }

    /**
     * Groups points into days keyed by their "MMMM dd" label. The points first go into a raw
     * HashSet, which drops duplicates by the bean's equals and hashCode and loses the input order,
     * so the list is then sorted newest first.
     */
    private List<LocationListDayModel> locationToLocationDay(List<HistoryLocationBean> list) {
        Set set = new HashSet();
        if (list != null && list.size() > 0) {
            set.addAll(list);
        }

        List<HistoryLocationBean> listBase = new ArrayList<>(set);
        Collections.sort(listBase, new HistoryLocationComparator());

        List<LocationListDayModel> listData = new ArrayList<>();
        if (listBase.size() == 0) {
            return listData;
        } else {
            List<Long> timestamps = new ArrayList<>();
            for (HistoryLocationBean modelb : listBase) {
                timestamps.add(modelb.getTimestamp());
            }
            Collections.sort(timestamps, new MyComparator());
            // Days are collected from the descending timestamps into a LinkedHashSet, so each
            // label appears once and the days run newest first.
            Set<String> days = new LinkedHashSet<>();
            for (long timestamp : timestamps) {
                String localTime = FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(timestamp));
                days.add(localTime);
            }

            for (String day : days) {
                LocationListDayModel model = new LocationListDayModel();
                List<HistoryLocationBean> dayLocations = new ArrayList<>();
                // Each point is matched by formatting its timestamp with the same pattern used for
                // the day keys. Within a day the points keep their newest-first order, which
                // formatLocation re-sorts to ascending.
                for (HistoryLocationBean mt : listBase) {
                    if (TextUtils.equals(day, FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(mt.getTimestamp())))) {
                        dayLocations.add(mt);
                    }
                }
                model.setDay(day);
                // The cast holds because dayLocations is always created as an ArrayList.
                model.setHistoryLocationModels((ArrayList<HistoryLocationBean>) dayLocations);
                listData.add(model);
            }
            return listData;
        }
    }

    /**
     * Common end point for marker taps, list taps and arrow clicks. It fills the top panel, moves
     * the map highlight to the position and marks that list row as selected. showAddressInTop
     * reads mPosition rather than the argument, so callers set mPosition first.
     */
    private void afterLocationSelected(HistoryLocationBean bean, int position) {
        showAddressInTop();
        tvAddress.setText(bean.getPlace());
        // The timestamp is formatted with the time_format resource and shown in bold by
        // Html.fromHtml, followed by two spaces and the period label.
        String time = "<b>" + TimeUtils.formatTimestamp(bean.getTimestamp(),
                getString(R.string.time_format)) + "</b>" + "  " + bean.getTimePeriod();
        tvTime.setText(Html.fromHtml(time));
        map.refreshSingleMarker(position, bean.getLa(), bean.getLo());
        refreshList(position);
    }

    private void initAdapterAndMarker() {
        // Rebuilds the adapter and layout manager on every call, so each fetch starts from a fresh
        // list view.
        mAdapter = new LocationHistoryAdapter(this, mLocationList, isVip);
        rvLocation.setLayoutManager(new LinearLayoutManager(this));
        rvLocation.setAdapter(mAdapter);
        mAdapter.setOnLocationClick((position, bean) -> {
            mPosition = position;
            // A list tap collapses the sheet so the map and the top panel are in view.
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            afterLocationSelected(bean, mPosition);
        });

        mAdapter.setOnBottomClick(() -> {
            ComingSoonDialog.newInstance(0).show(getSupportFragmentManager(), "coming soon");
        });
        if (mLocationList.size() == 0) {
            map.animateCameraCurrent();
        } else {
            // Old markers are cleared before new ones are made, so a refetch does not stack them.
            // Each marker carries its list index, which onMarkerClick hands back.
            map.clearMarkers();
            for (int i = 0; i < mLocationList.size(); i++) {
                mLocationList.get(i).setLa(mLocationList.get(i).getLa());
                mLocationList.get(i).setLo(mLocationList.get(i).getLo());
                // Every place shows a placeholder address until refreshAddress resolves the real
                // one.
                mLocationList.get(i).setPlace(getString(R.string.location_history_address));
                // Index 0 gets its own icon: the phone drawable for status 1 and the plain marker
                // for any other status. Every later entry uses the history marker.
                if (i == 0) {
                    // the first marker depends on the connection status
                        if (mLocationList.get(i).getStatus() == 1) {
                            map.createMarker(R.drawable.map_his_phone, mLocationList.get(i).getLa(), mLocationList.get(i).getLo(), i);
                        } else {
                            map.createMarker(R.drawable.ic_icon_marker, mLocationList.get(i).getLa(), mLocationList.get(i).getLo(), i);
                        }
                } else {
                    map.createMarker(R.drawable.map_his_marker, mLocationList.get(i).getLa(), mLocationList.get(i).getLo(), i);
                }
            }
            //显示地点
            map.showMarksInMap();
            // Address lookup starts only after the markers are placed, so the map shows the points
            // before their names are known.
            refreshAddress();
        }

    }

    private void refreshAddress() {
        // Looks up a short address for each entry and writes it into mLocationList in place, on
        // the schedulers chosen by RxTransformers.applySchedulers. onNext ignores its value
        // because the list is already updated, and the adapter is refreshed once in onCompleted.
        // If a lookup throws, onError logs it and no refresh happens, so any addresses already
        // written are not redrawn.
        Observable.<List<HistoryLocationBean>>create(subscriber -> {
            for (int i = 0; i < mLocationList.size(); i++) {
                mLocationList.get(i).setPlace(LocationUtils.getShortAddress(LocationHistoryActivity.this, mLocationList.get(i).getLa(),
                        mLocationList.get(i).getLo()));
            }
            subscriber.onNext(mLocationList);
            subscriber.onCompleted();
        }).compose(RxTransformers.applySchedulers())
                .subscribe(new Subscriber<List<HistoryLocationBean>>() {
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
                    public void onNext(List<HistoryLocationBean> historyLocationBeans) {

                    }
                });
    }

    /**
     * Enables the arrows from mPosition. With 3 entries, position 0 disables only right and
     * position 2 disables only left; with a single entry both are disabled.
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

    /**
     * Hides only the panel; mPosition and the list highlight are left to the caller.
     */
    private void hidAddressInTop() {
        rlAddress.setVisibility(View.GONE);
    }

    /**
     * Passing -1 marks every entry as state 1, which clears the selection; state 2 marks the
     * selected entry. Before the first history response there is no adapter yet to refresh.
     */
    private void refreshList(int position) {
        for (int i = 0; i < mLocationList.size(); i++) {
            if (i == position) {
                mLocationList.get(i).setLocationState(2);
            } else {
                mLocationList.get(i).setLocationState(1);
            }
        }
        if (mAdapter != null) {
            mAdapter.refreshLocationList(mLocationList);
        }
    }

    /**
     * Syncs the controls with stored state. The switch follows objectProfile.isUpdateLocation, and
     * the delete action gets its primary colour and active icon and is clickable only while the
     * list has entries. Calling this after a cancelled or failed change is what undoes the
     * switch's on-screen toggle.
     */
    private void refreshHistoryStatus() {
        history_switch.setChecked(objectProfile.isUpdateLocation());
        tv_delete_all.setTextColor(mLocationList.size() > 0
                ? ContextCompat.getColor(this, R.color.colorPrimary)
                : ContextCompat.getColor(this, R.color.color_333));
        tv_delete_all.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                mLocationList.size() > 0
                        ? ContextCompat.getDrawable(this, R.drawable.his_ic_delete)
                        : ContextCompat.getDrawable(this, R.drawable.his_ic_delete_gray),
                null);
        tv_delete_all.setClickable(mLocationList.size() > 0);
    }

    /**
     * status 1 turns recording on and 0 turns it off; history 1 also asks the server to delete the
     * stored history. objectProfile changes only on success, after which the history is refetched
     * and the selection cleared.
     */
    private void reqUpdateStatus(int status, int history) {
        UpdateDeviceHistoryParam param = new UpdateDeviceHistoryParam();
        param.obj_id = objectProfile.getObjectId();
        param.obj_location_record_status = status;
        param.del_location_history = history;
        HttpHelper.getApiService().updateDeviceHistory(ReqParamUtil.getUpdateDeviceHistoryParam(param)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response.success()) {
                                objectProfile.setUpdateLocation(status == 1);
                                reqLocationHistory();
                                hidAddressInTop();
                                refreshList(-1);
                            } else {
                                showToast("error");
                            }
                            refreshHistoryStatus();
                        },
                        throwable -> {
                            showToast("error");
                            refreshHistoryStatus();
                            Logger.errorWithStack(TAG, throwable);
                        }
                );
    }

    /**
     * On success the list is refetched rather than cleared locally, so the screen shows what the
     * server now holds; on failure the old list stays.
     */
    private void deleteAllHistory() {
        HttpHelper.getApiService().
                deleteTagHistory(ReqParamUtil.getDelTagHistoryParam(objectId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response.success()) {
                                reqLocationHistory();
                                hidAddressInTop();
                                refreshList(-1);
                            } else {
                                showToast("error");
                            }
                            refreshHistoryStatus();
                        },
                        throwable -> {
                            showToast("error");
                            refreshHistoryStatus();
                            Logger.errorWithStack(TAG, throwable);
                        }
                );
    }

    /**
     * Cannot be dismissed without a choice: retry repeats the whole fetch, and cancel closes the
     * screen.
     */
    private void showErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.history_fetch_failed)
                .setPositiveButton(R.string.retry, (dialog1, which) -> reqLocationHistory())
                .setNegativeButton(R.string.cancel, (dialog1, which) -> finish())
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    /**
     * Confirming calls deleteAllHistory, and Cancel closes the dialog with no further action.
     */
    private void showDeleteAllDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.he_history_will_delete_all))
                .setCancelable(false)
                .setPositiveButton(R.string.delete, (dialog1, which) -> deleteAllHistory())
                .setNegativeButton(R.string.cancel, null)
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    /**
     * Offers three choices: keep recording off without deleting (0, 0), turn off and delete (0,
     * 1), or cancel, which only restores the switch to the stored state.
     */
    private void showHistoryDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.turn_off_location_history))
                .setCancelable(false)
                .setPositiveButton(R.string.keep_turn_off, (dialog1, which) -> reqUpdateStatus(0, 0))
                .setNegativeButton(R.string.turn_off_delete_all, (dialog1, which) -> reqUpdateStatus(0, 1))
                .setNeutralButton(R.string.cancel, (dialog1, which) -> refreshHistoryStatus())
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    /**
     * Uses the sign of the timestamp difference to decide the order, so the earlier bean sorts
     * first.
     */
    private class LocationModelByTs implements Comparator<HistoryLocationBean> {
        public int compare(HistoryLocationBean o1, HistoryLocationBean o2) {
            // ascending order
            if (o2.getTimestamp() - o1.getTimestamp() > 0) {
                return -1;
            } else if (o2.getTimestamp() - o1.getTimestamp() < 0) {
                return 1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Reverses natural order, so larger, newer timestamps come first.
     */
    private static class MyComparator implements Comparator<Long> {
        public int compare(Long one, Long two) {
            return two.compareTo(one);
        }
    }

    /**
     * Sorts newest first by timestamp, using Long.compare rather than a subtraction.
     */
    private static class HistoryLocationComparator implements Comparator<HistoryLocationBean> {
        @Override
        public int compare(HistoryLocationBean o1, HistoryLocationBean o2) {
            return Long.compare(o2.getTimestamp(), o1.getTimestamp());
        }
    }
}
