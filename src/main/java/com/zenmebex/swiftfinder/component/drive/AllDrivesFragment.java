/*
 * Shows the user's drives grouped by calendar day, for the month or year around mTimestamp, for
 * one car or for all cars. refresh() and loadMore() both fetch a page from queryDriveRecordList
 * and add local drives from getLocalDrive for a matching time window. driveToDriveDay removes
 * duplicates, sorts newest first, groups the drives into day rows and moves the loadMoreTime
 * cursor. refreshGeneration lets a refresh drop load-more results that arrive after it starts.
 * Drive add, delete and update events, pull-to-refresh and refreshList() all lead back to
 * refresh().
 */
package com.zenmebex.swiftfinder.component.drive;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.response.DriveListDayModel;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.map.StaticMapUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.drive.event.AddDriveManuallySuccessEvent;
import com.zenmebex.swiftfinder.component.drive.event.DeleteDriveEvent;
import com.zenmebex.swiftfinder.component.drive.event.UpdateDriveEvent;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import log.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AllDrivesFragment extends BaseFragment implements EventBusSubscriber {
    private static final String TAG          = "AllDrivesFragment";
    private static final String DRIVE_START_MILLS = "drive_start_mills";
    private static final String DRIVE_TAB    = "drive_tab";
    private static final String OBJECT_ID     = "object_id";
    private static final String IS_ALL_YEAR   = "is_all_year";
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rv_drive_record)
    RecyclerView rvDriveRecord;
    /**
     * Starting list given to MyAdapter; each refresh swaps the adapter's data through setNewData.
     */
    List<DriveListDayModel> driveListDayModels = new ArrayList<>();

    private MyAdapter myAdapter;
    /**
     * Tab index. At 0 getLocalDrive adds no local drives. It also picks the badge style in
     * ItemDriveAdapter: 0 business/personal, 1 manual, 2 no badge.
     */
    private int     driveTab;
    private String  mObjectId;
    private long    mTimestamp;
    /**
     * Sent to the server as the query period. onCreateView and refreshList set it to "year" when
     * isAllYear, else "month".
     */
    private String scope = "month";
    private boolean isAllYear;

    private static class DriveComparator implements Comparator<DriveProfile> {

        @Override
        public int compare(DriveProfile o1, DriveProfile o2) {
            // Compares o2 to o1, so drives sort by createTime, newest first.
            return o2.getCreateTime().compareTo(o1.getCreateTime());
        }

    }

    private static class MyComparator implements Comparator<Long> {

        @Override
        public int compare(Long o1, Long o2) {
            // Reversed comparison gives descending order, so the oldest timestamp ends up last.
            return o2.compareTo(o1);
        }

    }

    /**
     * Cursor for the next page: one millisecond before the oldest drive merged so far, or 0 once a
     * merge finds no drives.
     */
    private long loadMoreTime;
    /**
     * Bumped by every refresh; a load-more whose captured value no longer matches throws its
     * result away.
     */
    private int  refreshGeneration;

    /**
     * Merges server and local drives and groups them into day rows, newest day first; returns null
     * when both lists are empty.
     */
    private List<DriveListDayModel> driveToDriveDay(List<DriveProfile> navServerList, List<DriveProfile> sharedPreferenceList) {
        // Duplicates collapse through DriveProfile's equals and hashCode, so a drive present both
        // remotely and locally appears once.
        Set<DriveProfile> driveSet = new HashSet<>();
        if (navServerList != null && navServerList.size() > 0) {
            driveSet.addAll(navServerList);
        }
        if (sharedPreferenceList != null && sharedPreferenceList.size() > 0) {
            driveSet.addAll(sharedPreferenceList); //去重获得set
        }
        List<DriveProfile> driveProfiles = new ArrayList<>(driveSet);
        Collections.sort(driveProfiles, new DriveComparator());
        if (driveProfiles.size() == 0) {
            this.loadMoreTime = 0;
            return null;
        }
        List<Long> timeList = new ArrayList<>();
        for (DriveProfile driveProfile : driveProfiles) {
            timeList.add(driveProfile.getCreateTime());
        }
        Collections.sort(timeList, new MyComparator());
        // Example: merged createTimes 5000 and 3000 give loadMoreTime 2999, so the next page asks
        // for drives before the oldest one shown.
        this.loadMoreTime = timeList.get(timeList.size() - 1) - 1;
        List<DriveListDayModel> driveListDayModels = new ArrayList<>();
        // A LinkedHashSet keeps first-seen order, so days come out newest first, following the
        // sorted timeList.
        Set<String> days = new LinkedHashSet<>();
        for (Long time : timeList) {
            String month = FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(time));
            days.add(month);
        }
        for (String day : days) {
            DriveListDayModel driveListDayModel = new DriveListDayModel();
            int allMiles = 0;
            ArrayList<DriveProfile> driveProfileList = new ArrayList<>();
            for (DriveProfile driveProfile : driveProfiles) {
                // Drives are matched to a day by comparing the same "MMMM dd" label, which keeps
                // each day's drives newest first.
                if (TextUtils.equals(day, FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(driveProfile.getCreateTime())))) {
                    driveProfileList.add(driveProfile);
                    // Each mileage is truncated before summing: 3.7 and 2.9 on one day give a day
                    // total of 5.
                    allMiles += driveProfile.getMileage().intValue();
                }
            }
            driveListDayModel.setDay(day);
            driveListDayModel.setAllMiles(allMiles);
            driveListDayModel.setDrives(driveProfileList);
            driveListDayModels.add(driveListDayModel);
        }
        return driveListDayModels;
    }

    /**
     * Builds the createTime window for local drives to merge with a server page. It returns an
     * empty list on tab 0, and it filters by car when mObjectId is set.
     */
    private List<DriveProfile> getLocalDrive(List<DriveProfile> list, boolean isRefresh) {
        if (driveTab == 0) {
            return new ArrayList<>();
        }
        long start;
        long end;
        if (isRefresh) {
            // When the server page has fewer than 10 drives, the window is the whole month (or
            // year) containing mTimestamp.
            if (list.size() < 10) {
                DateTime dateTime = new DateTime(mTimestamp);
                if (isAllYear) {
                    start = dateTime.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
                    end = dateTime.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
                } else {
                    start = dateTime.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
                    end = dateTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
                }
            } else {
                // Otherwise the window runs from the start of the day of the last drive in the
                // server page to the end of the period.
                start = new DateTime(list.get(list.size() - 1).getCreateTime()).millisOfDay().withMinimumValue().getMillis();
                DateTime dateTime = new DateTime(mTimestamp);
                if (isAllYear) {
                    end = dateTime.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
                } else {
                    end = dateTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
                }
            }
        } else {
            // Load-more precondition: the adapter must already hold at least one day with at least
            // one drive. The last drive of the last day is the oldest one shown, and it is the
            // upper bound here.
            DriveListDayModel driveListDayModel = myAdapter.getData().get(myAdapter.getData().size() - 1);
            DriveProfile driveProfile = driveListDayModel.getDrives().get(driveListDayModel.getDrives().size() - 1);
            // An empty server page widens the window back to the start of the period.
            if (list.size() == 0) {
                DateTime dateTime = new DateTime(mTimestamp);
                if (isAllYear) {
                    start = dateTime.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
                } else {
                    start = dateTime.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
                }
                end = driveProfile.getCreateTime();
            } else {
                start = new DateTime(list.get(list.size() - 1).getCreateTime()).millisOfDay().withMinimumValue().getMillis(); //查询当天开始的时间戳
                end = driveProfile.getCreateTime();
            }
            // Example: if the oldest shown drive has createTime 1,000,000,000,000, the window ends
            // at 999,999,999,000.
            end -= 1000;//排除重合的时间
        }
        List<DriveProfile> driveProfiles = new ArrayList<>();
        if (TextUtils.isEmpty(mObjectId)) {
            // Both queries also pass the IDs returned by BLEManager's getDrivingIds.
            driveProfiles.addAll(DataModel.getInstance().getDriveHelper()
                    .getDrivesByTime(start, end, BLEManager.Companion.getInstance().getDrivingIds()));
        } else {
            driveProfiles.addAll(DataModel.getInstance().getDriveHelper()
                    .getDrivesByTimeAndCar(mObjectId, start, end, BLEManager.Companion.getInstance().getDrivingIds()));
        }
        return driveProfiles;
    }

    /**
     * Wires pull-to-refresh and paging, then shows the spinner and starts the first refresh.
     */
    private void initView() {
        swipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        rvDriveRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        myAdapter = new MyAdapter(R.layout.item_drives_list_day, driveListDayModels);
        myAdapter.bindToRecyclerView(rvDriveRecord);
        myAdapter.setOnLoadMoreListener(() -> {
            loadMore();
        }, rvDriveRecord);
        swipeRefreshLayout.setOnRefreshListener(() -> {
            Analytics.trackEventWithSuffix("drive", TAG, "refresh");
            FinderUtils.clearHttpCache(getContext());
            // Clears the HTTP cache and posts an AddDriveManuallySuccessEvent; this fragment's
            // subscriber answers it with refresh().
            EventBus.getDefault().post(new AddDriveManuallySuccessEvent(""));
        });
        swipeRefreshLayout.setRefreshing(true);
        refresh();
    }

    private void loadMore() {
        // Captured so the callbacks can tell whether a refresh started while this request was in
        // flight.
        final int generation = refreshGeneration;
        HttpHelper.getApiService().queryDriveRecordList(ReqParamUtil.getQueryDriveRecordParam(mObjectId, loadMoreTime, scope, driveTab))
                .compose(RxTransformers.applySchedulers())
                .subscribe(queryDriveCountResponse -> {
                    if (generation != refreshGeneration) {
                        return;
                    }
                    if (queryDriveCountResponse.success()) {
                        List<DriveProfile> navServerList = queryDriveCountResponse.toDriveProfiles();
                        List<DriveProfile> sharedPreferenceList = getLocalDrive(navServerList, false);
                        List<DriveListDayModel> list = driveToDriveDay(navServerList, sharedPreferenceList);
                        // Appends the page; setData ends paging when the merged page is empty.
                        setData(false, list);
                        myAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        Logger.error(TAG, "query drive count failed " + queryDriveCountResponse.getErrorMsg());
                        // Marks the page as failed in the adapter and keeps the current rows.
                        myAdapter.loadMoreFail();
                    }
                }, throwable -> {
                    if (generation != refreshGeneration) {
                        return;
                    }
                    throwable.printStackTrace();
                    Logger.error(TAG, "query drive count failed " + throwable.toString());
                    myAdapter.loadMoreFail();
                });
    }

    /**
     * onCreateView reads these arguments, so the fragment must be created here to have them.
     */
    public static AllDrivesFragment newInstance(long timestamp, int driveTab, String objectId, boolean isAllYear) {
        Bundle args = new Bundle();
        AllDrivesFragment fragment = new AllDrivesFragment();
        args.putLong(DRIVE_START_MILLS, timestamp);
        args.putInt(DRIVE_TAB, driveTab);
        args.putString(OBJECT_ID, objectId);
        args.putBoolean(IS_ALL_YEAR, isAllYear);
        fragment.setArguments(args);
        return fragment;
    }

    private void refresh() {
        // Paging stays off while a refresh is in flight, so a load-more cannot append to a list
        // about to be replaced. Both the success and the failure paths turn it back on.
        // A load-more already in flight is dropped when its result arrives.
        refreshGeneration++;
        myAdapter.setEnableLoadMore(false);
        HttpHelper.getApiService().queryDriveRecordList(ReqParamUtil.getQueryDriveRecordParam(mObjectId, mTimestamp, scope, driveTab))
                .compose(RxTransformers.applySchedulers())
                .subscribe(queryDriveCountResponse -> {
                    // Success replaces every row with the new page. Success and failure both stop
                    // the spinner.
                    if (queryDriveCountResponse.success()) {
                        List<DriveProfile> navServerList = queryDriveCountResponse.toDriveProfiles();
                        List<DriveProfile> sharedPreferenceList = getLocalDrive(navServerList, true);

                        List<DriveListDayModel> list = driveToDriveDay(navServerList, sharedPreferenceList);
                        setData(true, list);
                        myAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        Logger.error(TAG, "query drive count failed " + queryDriveCountResponse.getErrorMsg());
                        myAdapter.setEnableLoadMore(true);
                        swipeRefreshLayout.setRefreshing(false);
                    }
                }, throwable -> {
                    throwable.printStackTrace();
                    Logger.error(TAG, "query drive count failed " + throwable.toString());
                    myAdapter.setEnableLoadMore(true);
                    swipeRefreshLayout.setRefreshing(false);
                });
    }

    /**
     * A refresh replaces the data even when it is null. An append skips empty pages.
     */
    private void setData(boolean isRefresh, List<DriveListDayModel> data) {
        int size = data == null ? 0 : data.size();
        if (isRefresh) {
            myAdapter.setNewData(data);
        } else {
            if (size > 0) {
                myAdapter.addData(data);
            }
        }
        if (size == 0) {
            // isRefresh is passed as loadMoreEnd's gone flag, so an empty refresh shows no
            // end-of-list footer while an empty load-more does.
            myAdapter.loadMoreEnd(isRefresh);
        } else {
            myAdapter.loadMoreComplete();
        }
    }

    @Subscribe
    public void onAddDriveManuallySuccessEvent(AddDriveManuallySuccessEvent event) {
        refresh();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_all_drives, container, false);
        ButterKnife.bind(this, rootView);
        // Needs the arguments set by newInstance; without them getArguments() is null.
        mTimestamp = getArguments().getLong(DRIVE_START_MILLS);
        driveTab = getArguments().getInt(DRIVE_TAB);
        mObjectId = getArguments().getString(OBJECT_ID);
        isAllYear = getArguments().getBoolean(IS_ALL_YEAR);
        scope = isAllYear ? "year" : "month";
        initView();
        return rootView;
    }

    @Subscribe
    public void onDeleteDriveEvent(DeleteDriveEvent event) {
        refresh();
    }

    @Subscribe
    public void onUpdateDriveEvent(UpdateDriveEvent event) {
        refresh();
    }

    /**
     * Changes the car filter, period and timestamp and reloads. driveTab keeps the value it got
     * from the arguments.
     */
    public void refreshList(String objectId, boolean isAllYear, long timestamp) {
        mObjectId = objectId;
        this.isAllYear = isAllYear;
        scope = this.isAllYear ? "year" : "month";
        mTimestamp = timestamp;
        refresh();
    }

    /**
     * One row per day: the day label, the day's total distance, and a nested list of that day's
     * drives.
     */
    public class MyAdapter extends BaseQuickAdapter<DriveListDayModel, BaseViewHolder> {

        public MyAdapter(int layoutResId, @Nullable List<DriveListDayModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DriveListDayModel item) {
            helper.setText(R.id.tv_day, item.getDay());
            helper.setText(R.id.tv_day_total_miles, FinderUtils.formatDistanceSpannable(mContext, item.getAllMiles()).toString());
            RecyclerView recyclerView = helper.getView(R.id.rv_drive_record);
            // A new nested adapter is built on every bind, so the click listener always reads this
            // row's own drive list.
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            ItemDriveAdapter itemDriveAdapter = new ItemDriveAdapter(R.layout.item_drive_record, item.getDrives());
            itemDriveAdapter.setOnItemClickListener((adapter, view, position) -> {
                Analytics.trackEventWithSuffix("drive", TAG, "clickItem");
                // Manual drives (type 0 or category 3) open the edit screen; all other drives open
                // the details screen. Tab 1 uses the same test for its "manual" badge.
                if (item.getDrives().get(position).getType() == 0 || item.getDrives().get(position).getCategory() == 3) {
                    AddDriveManuallyActivity.open(getContext(), item.getDrives().get(position).getObjectId(), item.getDrives().get(position));
                } else {
                    DriveRecordDetailsActivity.open(getContext(), item.getDrives().get(position));
                }
            });
            recyclerView.setAdapter(itemDriveAdapter);
        }
    }

    public class ItemDriveAdapter extends BaseQuickAdapter<DriveProfile, BaseViewHolder> {

        public ItemDriveAdapter(int layoutResId, @Nullable List<DriveProfile> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, DriveProfile item) {
            // The map-image subscription is kept on the item view under the iv_image key.
            // Cancelling it stops a recycled view from receiving the image of the drive it showed
            // before.
            Subscription previous = (Subscription) helper.itemView.getTag(R.id.iv_image);
            if (previous != null) {
                previous.unsubscribe();
            }
            // The route URL is built on the io scheduler, and Glide loads it on the main thread.
            helper.itemView.setTag(R.id.iv_image, Observable.<DriveProfile>create(subscriber -> subscriber.onNext(item))
                    .flatMap(drive -> Observable.<String>create(subscriber -> subscriber.onNext(StaticMapUtils.getInstance().buildRouteUrl(item))))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(routebuild -> {
                        Glide.with(mContext)
                                .load(Uri.parse(routebuild))
                                .into(((ImageView) helper.getView(R.id.iv_image)));
                    }, Throwable::printStackTrace));
            CharSequence miles = FinderUtils.formatDistanceSpannable(mContext, item.getMileage().intValue());
            helper.setText(R.id.tv_mileage, miles);
            helper.setText(R.id.tv_time, MapUtil.getInstance().getDriveTime(item));
            // Empty parking or toll strings count as 0. The two are added together and passed as
            // one extra cost. A non-numeric string makes parseDouble throw.
            double parking = Double.parseDouble(TextUtils.isEmpty(item.getParking()) ? "0" : item.getParking());
            double tolls = Double.parseDouble(TextUtils.isEmpty(item.getTolls()) ? "0" : item.getTolls());
            CharSequence price = FinderUtils.formatPriceText(mContext, item.getMileage().intValue(), item.getCategory().intValue(), item.getSubCategory(), (parking + tolls));
            helper.setText(R.id.tv_mileage_fee, price);
            helper.setVisible(R.id.tv_frequency, false);
            // The car name is shown only in the all-cars view. An object ID with no stored object
            // shows the phone label.
            if (TextUtils.isEmpty(mObjectId)) {
                SFObjectProfile sfObjectById = DataModel.getInstance().getSfObjectHelper().getSFObjectById(item.getObjectId());
                helper.setVisible(R.id.tv_car_name, true);
                helper.setText(R.id.tv_car_name, sfObjectById != null ? sfObjectById.getObjectName() : getString(R.string.phone));
            }
            int type = item.getType();
            int category = item.getCategory();
            switch (driveTab) {
                case 0:
                    if (category == 1) {
                        helper.setText(R.id.tv_category, R.string.log_trip_business);
                        helper.setBackgroundRes(R.id.tv_category, R.drawable.corner_business);
                    } else if (category == 2) {
                        helper.setText(R.id.tv_category, R.string.log_trip_personal);
                        helper.setBackgroundRes(R.id.tv_category, R.drawable.corner_personal);
                    }
                    break;

                case 1:
                    if (type == 0 || category == 3) {
                        helper.setVisible(R.id.tv_category, true);
                        helper.setText(R.id.tv_category, R.string.manual);
                        helper.setBackgroundRes(R.id.tv_category, R.drawable.corner_manual);
                    } else {
                        helper.setVisible(R.id.tv_category, false);
                    }
                    break;

                case 2:
                    helper.setVisible(R.id.tv_category, false);
                    break;
            }
            // Index 0 is read as the start point and index 1 as the end point, so the list must
            // hold at least two entries. Times are formatted as "hh:mm a" in the US locale.
            List<DriveLocationModel> lines = MapUtil.getStartAndEndLocation(item);
            helper.setText(R.id.tv_drive_time_range, mContext.getString(R.string.from_to, new DateTime(lines.get(0).getTime()).toString("hh:mm a", Locale.US), (new DateTime(lines.get(1).getTime()).toString("hh:mm a", Locale.US))));
        }
    }
}
