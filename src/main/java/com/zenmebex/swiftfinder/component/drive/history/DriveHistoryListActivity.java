/*
 * Shows one tracked object's drives over a date window, grouped by calendar day, and lets the user
 * switch location recording on or off or delete all history. initView reads the object id from the
 * intent, loads its profile and calls reqDriveHistory. On success, toDriveProfiles parses each
 * record's JSON fields and wgs84ToGcj02 converts its coordinates. sortDrives then removes
 * duplicates and groups drives by day, newest first, and initAdapter fills the nested lists and
 * totals. The switch and delete actions call the server and then either reload or call
 * refreshHistoryStatus, which reads objectProfile's recording flag and mDriveProfiles.
 */
package com.zenmebex.swiftfinder.component.drive.history;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DriveExtendedAttributesModel;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveRecordBean;
import com.zenmebex.base_model.bean.DriveStepModel;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.request.UpdateDeviceHistoryParam;
import com.zenmebex.base_model.response.DriveListDayModel;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.map.StaticMapUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.drive.MapUtil;
import com.zenmebex.swiftfinder.component.drive.event.SelectYearEvent;
import com.zenmebex.swiftfinder.dialog.CalendarDialog;
import com.zenmebex.swiftfinder.dialog.ComingSoonDialog;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import log.Logger;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DriveHistoryListActivity extends MyBaseActivity implements EventBusSubscriber {
    private static final String TAG = "DriveHistoryListActivity";

    @BindView(R.id.rv_drive_history)
    RecyclerView rvDriveHistory;
    @BindView(R.id.history_switch)
    SwitchCompat history_switch;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.tv_drive_miles)
    TextView tvDriveMiles;
    @BindView(R.id.tv_drives)
    TextView tvDrives;
    @BindView(R.id.tv_delete_all)
    ImageView tv_delete_all;

    /**
     * Read from the "objectId" intent extra in initView; used for history and delete requests and
     * passed on when a drive is opened.
     */
    private String objectId;
    /**
     * Looked up once in initView; its update-location flag drives the switch state and is changed
     * only after a successful status request.
     */
    private SFObjectProfile objectProfile;
    /**
     * Flat list of every drive currently shown, rebuilt by initAdapter; its size decides whether
     * the delete-all icon is enabled, and it is handed to the application until onDestroy.
     */
    private ArrayList<DriveProfile> mDriveProfiles;
    /**
     * Days that have drives, taken from the last successful history response and passed to the
     * calendar dialog; null until such a response arrives.
     */
    private List<Long> mDriveDistributionsTimestamps;
    /**
     * When true, the request window is 30 days and the "try" button and footer promo are not
     * shown.
     */
    private boolean isVip;


    /**
     * Starts this screen with the object id under the "objectId" extra, the key initView reads
     * back.
     */
    public static void open(Context context, String objectId) {
        Intent intent = new Intent(context, DriveHistoryListActivity.class);
        intent.putExtra("objectId", objectId);
        context.startActivity(intent);
    }


    @OnClick(R.id.iv_back)
    public void backFinish() {
        finish();
    }

    @OnClick(R.id.iv_calendar)
    public void onCalendarClick() {
        // The timestamps may still be null here if no history response has succeeded yet.
        CalendarDialog.newInstance(mDriveDistributionsTimestamps, System.currentTimeMillis())
                .show(getSupportFragmentManager(), "drive calendar");
    }

    @Override
    protected void initData() {
        mDriveProfiles = new ArrayList<>();
    }

    @Override
    protected void initView() {
        objectId = getIntent().getStringExtra("objectId");
        objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        // The preference defaults to true, so the wider window applies unless the key was stored
        // as false.
        isVip = PreferenceHelper.getPreferences(this).getBoolean("debug_show_more_history", true);
        tvCarName.setText(objectProfile.getObjectName());
        // The fetch starts as soon as the name is shown; the switch and delete icon are synced
        // only when it succeeds.
        reqDriveHistory();
    }


    @Override
    protected int getContentView() {
        return R.layout.apt_drives_list;
    }

    @Override
    protected void initTitle() {
    }

    /**
     * status 1 turns recording on and 0 turns it off; del_drive_history 1 also asks the server to
     * drop stored history. The local flag changes only on success. A deletion reloads the list,
     * which refreshes the controls; otherwise only the controls are refreshed. On failure or
     * error, refreshHistoryStatus puts the switch back to the unchanged flag, undoing the toggle
     * the click already showed.
     */
    private void reqUpdateStatus(int status, int del_drive_history) {
        UpdateDeviceHistoryParam param = new UpdateDeviceHistoryParam();
        param.obj_id = objectProfile.getObjectId();
        param.obj_location_record_status = status;
        param.del_drive_history = del_drive_history;

        HttpHelper.getApiService()
                .updateDeviceHistory(ReqParamUtil.getUpdateDeviceHistoryParam(param))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.success()) {
                        objectProfile.setUpdateLocation(status == 1);
                        if (del_drive_history == 1) {
                            // The reload ends in refreshHistoryStatus, so the emptied list also
                            // turns the delete icon off.
                            reqDriveHistory();
                        } else {
                            refreshHistoryStatus();
                        }
                    } else {
                        showToast("error");
                        refreshHistoryStatus();
                    }
                }, e -> {
                    showToast("error");
                    refreshHistoryStatus();
                    Logger.errorWithStack(TAG, e);
                });


    }

    /**
     * Builds a window that ends tonight at 23:59:59 local time. Milliseconds are not reset, so
     * both bounds keep the current millisecond. For the 30-day case, start = end - 2,592,000,000
     * ms, which is 23:59:59 thirty days earlier.
     */
    private void reqDriveHistory() {
        Calendar now = Calendar.getInstance();
        now.set(Calendar.HOUR_OF_DAY, 23);
        now.set(Calendar.MINUTE, 59);
        now.set(Calendar.SECOND, 59);

        // endTime must be captured before the same Calendar is rewound to midnight for the short
        // window.
        long endTime = now.getTimeInMillis();
        now.set(Calendar.HOUR_OF_DAY, 0);
        now.set(Calendar.MINUTE, 0);
        now.set(Calendar.SECOND, 0);

        // VIP users get the last 30 days, others only today
        long startTime = isVip ? endTime - 30 * 24 * 60 * 60 * 1000L : now.getTimeInMillis();

        // Hidden again in both the success and error callbacks.
        showLoading();
        HttpHelper.getApiService()
                .getDriveHistory(ReqParamUtil.getDriveHistoryParam(objectId, startTime, endTime))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                            hideLoading();
                            if (response.success()) {
                                mDriveDistributionsTimestamps = response.getDriveDistributionsTimestamps();
                                // Records are converted and coordinate-transformed first, then
                                // deduplicated and grouped into day rows.
                                List<DriveListDayModel> dayModels = sortDrives(toDriveProfiles(response.getSfDriveList()));
                                // The cast holds because sortDrives always returns an ArrayList.
                                initAdapter((ArrayList<DriveListDayModel>) dayModels);
                                refreshHistoryStatus();
                            } else {
                                // On failure, the list, totals and controls keep their previous
                                // state and no toast is shown.
                                Logger.error(TAG, "get drive history failed " + response.getErrorMsg());
                            }
                        },
                        e -> {
                            hideLoading();
                            e.printStackTrace();
                            Logger.error(TAG, "get drive history exception " + e.toString());
                        });

    }


    /**
     * Syncs the switch with the stored recording flag, and enables the delete icon (image and
     * clickability) only when at least one drive is listed.
     */
    private void refreshHistoryStatus() {
        history_switch.setChecked(objectProfile.isUpdateLocation());
        tv_delete_all.setImageDrawable(ContextCompat.getDrawable(getContext(), mDriveProfiles.size() > 0 ? R.drawable.ic_clean : R.drawable.ic_clean_off));
        tv_delete_all.setClickable(mDriveProfiles.size() > 0);
    }

    /**
     * Shown when recording is being turned off. Both choices turn it off, and one also deletes
     * history. Cancel only resyncs, which flips the switch back on. The dialog cannot be dismissed
     * by tapping outside, so one of these three paths always runs.
     */
    private void showHistoryDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.history_settings_message))
                .setCancelable(false)
                .setPositiveButton(R.string.del_history, (dialog, which) -> reqUpdateStatus(0, 1))
                .setNegativeButton(R.string.keep_history, (dialog, which) -> reqUpdateStatus(0, 0))
                .setNeutralButton(R.string.cancel, (dialog, which) -> refreshHistoryStatus()).show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
    }

    /**
     * Only the positive button does anything; the negative button just dismisses.
     */
    private void showDeleteAllDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(getString(R.string.delete_all_history_message))
                .setCancelable(false)
                .setPositiveButton(R.string.delete, (dialog, which) -> deleteAllHistory())
                .setNegativeButton(R.string.cancel, null).show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
    }

    /**
     * Uses a separate delete endpoint that leaves the recording flag alone; success reloads the
     * list, and failure only shows a toast.
     */
    private void deleteAllHistory() {
        HttpHelper.getApiService().deleteDriveHistory(ReqParamUtil.getDelDriveHistoryParam(objectId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                            if (response.success()) {
                                reqDriveHistory();
                            } else {
                                showToast("error");
                            }
                        },
                        throwable -> {
                            showToast("error");
                            Logger.errorWithStack(TAG, throwable);
                        });
    }

    /**
     * Reachable only while refreshHistoryStatus has left the icon clickable, i.e. while drives are
     * listed.
     */
    @OnClick(R.id.tv_delete_all)
    public void onDeleteAllClick() {
        showDeleteAllDialog();
    }

    /**
     * Decides from the stored flag, not the switch's new checked state: if recording is on, the
     * user is asked how to turn it off; if it is off, it is turned on directly.
     */
    @OnClick(R.id.history_switch)
    public void onEnableHistoryChecked() {
        if (objectProfile.isUpdateLocation()) {
            showHistoryDialog();
        } else {
            reqUpdateStatus(1, 0);
        }
    }


    /**
     * Removes duplicates as defined by DriveProfile's equals and hashCode, then sorts drives
     * newest first. Day keys are built from the same times in descending order. The LinkedHashSet
     * keeps each formatted day once, in newest-first order. Each day then scans every drive, keeps
     * matching ones in newest-first order and sums mileage truncated per drive. Example: drives of
     * 12.7 and 3.4 on one day give allMiles 12 + 3 = 15.
     */
    private ArrayList<DriveListDayModel> sortDrives(List<DriveProfile> drives) {
        Set<DriveProfile> set = new HashSet<>();
        if (drives != null && drives.size() > 0) {
            set.addAll(drives);
        }
        List<DriveProfile> listWithoutDuplicates = new ArrayList<>(set);
        Collections.sort(listWithoutDuplicates, new DriveComparator());
        // No drives produces no day rows, which initAdapter shows as the empty view.
        if (listWithoutDuplicates.size() == 0) {
            return new ArrayList<>();
        }
        List<Long> dateList = new ArrayList<>();
        for (DriveProfile driveProfile : listWithoutDuplicates) {
            dateList.add(driveProfile.getCreateTime());
        }
        Collections.sort(dateList, new MyComparator());
        ArrayList<DriveListDayModel> driveListDayModels = new ArrayList<>();
        Set<String> tmpSet = new LinkedHashSet<>();
        for (Long time : dateList) {
            // Drives share a day only when their formatted strings match, so grouping follows the
            // date_format resource.
            tmpSet.add(TimeUtils.formatTime(time, getString(R.string.date_format)));
        }
        for (String temp : tmpSet) {
            DriveListDayModel driveListDayModel = new DriveListDayModel();
            ArrayList<DriveProfile> driveProfiles = new ArrayList<>();
            int dayMiles = 0;
            for (DriveProfile driveProfile : listWithoutDuplicates) {
                if (TextUtils.equals(temp, TimeUtils.formatTime(driveProfile.getCreateTime(), getString(R.string.date_format)))) {
                    driveProfiles.add(driveProfile);
                    dayMiles += driveProfile.getMileage().intValue();
                }
            }
            driveListDayModel.setDay(temp);
            driveListDayModel.setAllMiles(dayMiles);
            driveListDayModel.setDrives(driveProfiles);
            driveListDayModels.add(driveListDayModel);
        }
        return driveListDayModels;
    }

    /**
     * Descending by creation time, so later drives come first.
     */
    private static class DriveComparator implements Comparator<DriveProfile> {
        @Override
        public int compare(DriveProfile o1, DriveProfile o2) {
            return o2.getCreateTime().compareTo(o1.getCreateTime());
        }
    }

    /**
     * Copies each record's fields into a DriveProfile, storing tolls and parking as strings and
     * fixing type at 1. It parses start, destination, extended attributes and steps from their
     * JSON strings. A null or empty input gives an empty list.
     */
    private ArrayList<DriveProfile> toDriveProfiles(List<DriveRecordBean> drivesResult) {
        ArrayList<DriveProfile> drives = new ArrayList<>();
        if (drivesResult != null && drivesResult.size() > 0) {
            for (DriveRecordBean bean : drivesResult) {
                DriveProfile driveProfile = new DriveProfile();
                driveProfile.setId(bean.getId());
                driveProfile.setObjectId(bean.getObjectId());
                driveProfile.setSubCategory(bean.getSubCategory());
                driveProfile.setDetails(bean.getDetails());
                driveProfile.setTolls(String.valueOf(bean.getTolls()));
                driveProfile.setParking(String.valueOf(bean.getParking()));
                driveProfile.setCategory(bean.getCategory());
                driveProfile.setMileage(bean.getMileage());
                driveProfile.setAutoCreate(bean.getAutoCreate());
                driveProfile.setCreateTime(bean.getCreateTime());
                driveProfile.setUpdateTime(bean.getLastUpdate());
                driveProfile.setType(1);

                DriveLocationModel start = JsonUtils.fromJson(bean.getStart(), DriveLocationModel.class);
                DriveLocationModel destination = JsonUtils.fromJson(bean.getDestination(), DriveLocationModel.class);
                DriveExtendedAttributesModel model = JsonUtils.fromJson(bean.getExtendedAttributes(), DriveExtendedAttributesModel.class);
                List<DriveLocationModel> steps = JsonUtils.fromJsonList(bean.getSteps(), DriveLocationModel.class);

                driveProfile.setExtendedAttributes(model);
                driveProfile.setStart(start);
                driveProfile.setDestination(destination);
                driveProfile.setSteps(steps);
                drives.add(driveProfile);
            }
        }
        // Coordinates are converted in place before the list is returned.
        return wgs84ToGcj02(drives);
    }

    /**
     * Works on the given profiles in place. Drives for which MapUtil finds no start/end pair are
     * left as parsed. For all others, start, destination and steps are replaced with rebuilt
     * models.
     */
    private ArrayList<DriveProfile> wgs84ToGcj02(ArrayList<DriveProfile> drives) {
        for (int i = 0; i < drives.size(); i++) {
            List<DriveLocationModel> driveLocationModels = MapUtil.getStartAndEndLocation(drives.get(i));
            if (driveLocationModels.size() == 0) {
                continue;
            } else {
                drives.get(i).setStart(getNewModel(driveLocationModels.get(0)));
                if (drives.get(i).getDestination() == null) {
                    drives.get(i).setDestination(new DriveLocationModel());
                }
                // A non-empty result is read at both index 0 and index 1.
                drives.get(i).setDestination(getNewModel(driveLocationModels.get(1)));
                drives.get(i).setSteps(getNewSteps(drives.get(i)));
            }
        }
        return drives;
    }

    /**
     * Replaces each step's location in the drive's own step list with a new DriveStepModel. The
     * strings are copied unchanged when the hidden feature is on; otherwise they are parsed as
     * doubles and converted. A null step list yields a new empty list, which the caller stores on
     * the drive.
     */
    private List<DriveLocationModel> getNewSteps(DriveProfile drive) {
        List<DriveLocationModel> list = drive.getSteps();
        if (list == null) {
            return new ArrayList<>();
        }
        DriveStepModel locationModel;
        for (int j = 0; j < list.size(); j++) {
            locationModel = new DriveStepModel();
            if (FinderUtils.isHiddenFeature()) {
                locationModel.setLatitude(drive.getSteps().get(j).getLocation().getLatitude());
                locationModel.setLongitude(drive.getSteps().get(j).getLocation().getLongitude());
                list.get(j).setLocation(locationModel);
                list.get(j).setTime(list.get(j).getTime());
            } else {
                // wgs84togcj02 takes longitude then latitude and returns them in that order, so
                // index 1 becomes the latitude.
                double[] latlon = CoordinateTransformUtil.wgs84togcj02(Double.parseDouble(drive.getSteps().get(j).getLocation().getLongitude()), Double.parseDouble(drive.getSteps().get(j).getLocation().getLatitude()));
                locationModel.setLatitude(String.valueOf(latlon[1]));
                locationModel.setLongitude(String.valueOf(latlon[0]));
                list.get(j).setLocation(locationModel);
                list.get(j).setTime(list.get(j).getTime());
            }
        }

        return list;
    }

    /**
     * Builds a fresh model with the same time and a copied or converted location, leaving the
     * input untouched; a null input gives an empty model.
     */
    private DriveLocationModel getNewModel(DriveLocationModel driveLocationModel) {
        if (driveLocationModel == null) {
            return new DriveLocationModel();
        }
        DriveLocationModel newModel = new DriveLocationModel();

        DriveStepModel start = new DriveStepModel();
        if (FinderUtils.isHiddenFeature()) {
            start.setLatitude(driveLocationModel.getLocation().getLatitude());
            start.setLongitude(driveLocationModel.getLocation().getLongitude());
            newModel.setLocation(start);
            newModel.setTime(driveLocationModel.getTime());
            return newModel;
        } else {
            // Same (longitude, latitude) argument and result order as in getNewSteps.
            double[] startpoint = CoordinateTransformUtil.wgs84togcj02(Double.parseDouble(driveLocationModel.getLocation().getLongitude()), Double.parseDouble(driveLocationModel.getLocation().getLatitude()));
            start.setLatitude(String.valueOf(startpoint[1]));
            start.setLongitude(String.valueOf(startpoint[0]));
            newModel.setLocation(start);
            newModel.setTime(driveLocationModel.getTime());
            return newModel;
        }

    }

    /**
     * Totals miles and drive count over all day rows and flattens the drives into mDriveProfiles
     * in day order. It sets a new layout manager and adapter on each call, so a reload replaces
     * the old rows. An empty result shows an empty view titled with today's date; non-VIP users
     * get a promo button there, or a promo footer when drives exist.
     */
    private void initAdapter(ArrayList<DriveListDayModel> dayModels) {
        int miles = 0;
        int drives = 0;
        mDriveProfiles.clear();
        for (DriveListDayModel model : dayModels) {
            // Sums the already truncated per-day totals, e.g. 15 + 7 = 22.
            miles += model.getAllMiles();
            drives += model.getDrives().size();
            mDriveProfiles.addAll(model.getDrives());
        }

        ((SFApplication) getApplication()).setDriveProfiles(mDriveProfiles);

        // Uses the drive count from the flattened day rows, after deduplication.
        tvDrives.setText(FinderUtils.createEnlargedFormattedText(this, R.string.d_drives, String.valueOf(drives)));
        tvDriveMiles.setText(FinderUtils.formatDistanceSpannable(getContext(), miles));
        rvDriveHistory.setLayoutManager(new LinearLayoutManager(this));
        final MyAdapter adapter = new MyAdapter(R.layout.adapter_drive_list_date, dayModels);
        adapter.bindToRecyclerView(rvDriveHistory);
        if (dayModels.size() == 0) {
            adapter.setEmptyView(R.layout.location_empty_list_view, (ViewGroup) rvDriveHistory.getParent());
            TextView title = adapter.getEmptyView().findViewById(R.id.tv_empty_title);
            TextView tvTry = adapter.getEmptyView().findViewById(R.id.btn_try);
            title.setText(TimeUtils.formatTime(System.currentTimeMillis(), getString(R.string.date_format)));
            if (isVip) {
                tvTry.setVisibility(View.GONE);
            } else {
                tvTry.setVisibility(View.VISIBLE);
                tvTry.setOnClickListener(v -> ComingSoonDialog.newInstance(1).show(getSupportFragmentManager(), "coming soon"));
            }

        } else if (!isVip) {
            View footer = getLayoutInflater().inflate(R.layout.view_drive_list_footer_view, (ViewGroup) rvDriveHistory.getParent(), false);
            footer.setOnClickListener(v -> ComingSoonDialog.newInstance(1).show(getSupportFragmentManager(), "coming soon"));
            adapter.addFooterView(footer);
        }
    }

    /**
     * Clears the application-level drive list so it is only set while this screen exists.
     */
    @Override
    protected void onDestroy() {
        ((SFApplication) getApplication()).setDriveProfiles(null);
        super.onDestroy();
    }

    /**
     * Any year selection only shows the coming-soon dialog; the event's content is not read.
     */
    @Subscribe
    public void onSelectYearEvent(SelectYearEvent selectYearEvent) {
        ComingSoonDialog.newInstance(1).show(getSupportFragmentManager(), "coming soon dialog");
    }


    /**
     * One row per day. Each bind creates a new inner layout manager and ItemDriveAdapter over that
     * day's drives. A click opens the drive whose position matches, because the inner adapter
     * holds the same list.
     */
    public class MyAdapter extends BaseQuickAdapter<DriveListDayModel, BaseViewHolder> {

        public MyAdapter(int layoutResId, ArrayList data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DriveListDayModel item) {
            helper.setText(R.id.tv_title, item.getDay());
            RecyclerView recyclerView = helper.getView(R.id.rv_drive_history);
            recyclerView.setLayoutManager(new LinearLayoutManager(DriveHistoryListActivity.this.getContext()));
            final ItemDriveAdapter adapter = new ItemDriveAdapter(R.layout.adapter_drive_list_item, item.getDrives());
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    DriveHistoryActivity.open(mContext, objectId, item.getDrives().get(position).getId());
                }
            });
            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * One row per drive, showing its route map image, start and end times, mileage and duration.
     */
    public class ItemDriveAdapter extends BaseQuickAdapter<DriveProfile, BaseViewHolder> {

        public ItemDriveAdapter(int layoutResId, List data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DriveProfile profile) {
            // build the static route map url off the main thread, then load it
            ImageView ivHead = helper.getView(R.id.iv_head);
            // The tag records which drive this recycled view currently shows, so a slow URL build
            // for an earlier drive can be ignored.
            ivHead.setTag(R.id.iv_head, profile);
            Observable.<DriveProfile>create(subscriber -> subscriber.onNext(profile))
                    .flatMap(driveProfile -> Observable.<String>create(subscriber -> {
                        String routeUrl = StaticMapUtils.getInstance().buildRouteUrl(profile);
                        subscriber.onNext(routeUrl);
                    }))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(routeUrl -> {
                                // Compares by reference; if the holder was rebound to another
                                // drive meanwhile, the image is not loaded.
                                if (ivHead.getTag(R.id.iv_head) == profile) {
                                    Glide.with(mContext)
                                            .load(Uri.parse(routeUrl))
                                            .into(ivHead);
                                }
                            },
                            throwable -> throwable.printStackTrace());

            // Both index 0 and index 1 are read here when the drive has a start and an end.
            List<DriveLocationModel> driveLocationModels = MapUtil.getStartAndEndLocation(profile);
            if (driveLocationModels.size() == 0) {
                helper.setText(R.id.tv_hour, "");
            } else {
                // Start and end are shown as 12-hour US times, e.g. "09:05 AM", joined by the d_d
                // string.
                helper.setText(R.id.tv_hour, getString(R.string.d_d, new DateTime(driveLocationModels.get(0).getTime()).toString("hh:mm a", Locale.US), new DateTime(driveLocationModels.get(1).getTime()).toString("hh:mm a", Locale.US)));
            }
            // Mileage is truncated to a whole number before formatting, e.g. 12.7 shows as 12.
            helper.setText(R.id.tv_miles, FinderUtils.formatDistanceSpannable(mContext, profile.getMileage().intValue()));
            helper.setText(R.id.tv_duration, MapUtil.getInstance().getDriveTime(profile));
        }
    }


    /**
     * Descending order of timestamps, matching DriveComparator's newest-first order.
     */
    private static class MyComparator implements Comparator<Long> {

        @Override
        public int compare(Long o1, Long o2) {
            return o2.compareTo(o1);
        }
    }
}
