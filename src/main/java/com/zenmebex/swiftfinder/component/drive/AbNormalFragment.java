/*
 * Lists the drives of one month or one whole year, grouped by day, for either one tracked object
 * or all of them. onResume works out the time range from the timestamp given to newInstance. It
 * loads matching drives from the drive helper, passing along the ids that BLEManager reports as
 * driving, groups them with driveToDriveDay and binds a fresh MyAdapter. Each day row hosts a
 * nested list built by ItemDriveAdapter, which shows a route map image, distance, duration, cost
 * and times for each drive, and opens AddDriveManuallyActivity when a drive is tapped.
 */
package com.zenmebex.swiftfinder.component.drive;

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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.response.DriveListDayModel;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.map.StaticMapUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.util.FinderUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import org.joda.time.DateTime;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AbNormalFragment extends BaseFragment {
    private static final String TAG = "AbNormalFragment";
    private static final String DRIVE_START_MILLS = "drive_start_mills";
    private static final String IS_ALL_YEAR = "is_all_year";
    private static final String OBJECT_ID = "object_id";

    @BindView(R.id.rv_drive_record)
    RecyclerView rvDriveRecord;
    private MyAdapter myAdapter;

    private long mTimestamp;
    private String mObjectId;
    private boolean isAllYear;

    /**
     * Groups drives into day models, newest day first. Create times are sorted descending,
     * formatted as month and day, and put in a LinkedHashSet, so each day appears once in
     * first-seen order. Each day then collects the drives whose formatted day matches, in their
     * input order, and sums their mileage. Null or empty input gives an empty list.
     */
    private List<DriveListDayModel> driveToDriveDay(List<DriveProfile> driveList) {
        if (driveList == null || driveList.size() == 0) {
            return new ArrayList<>();
        }
        List<Long> createTimeList = new ArrayList<>();
        for (DriveProfile drive : driveList) {
            createTimeList.add(drive.getCreateTime());
        }
        Collections.sort(createTimeList, new MyComparator());

        List<DriveListDayModel> driveListDays = new ArrayList<>();
        Set<String> dateSet = new LinkedHashSet<>();
        for (long createTime : createTimeList) {
            DateTime dateTime = new DateTime(createTime);
            // The key has no year; it stays unambiguous because onResume never loads a range wider
            // than one calendar year.
            dateSet.add(FinderUtils.formatDateWithLocale("MMMM dd", dateTime));
        }
        // Example: two drives on one day and one on the day before give two keys, so two models
        // result: the later day with both drives and their summed mileage, then the earlier day
        // with one drive.
        for (String date : dateSet) {
            int allMiles = 0;
            DriveListDayModel dayModel = new DriveListDayModel();
            ArrayList<DriveProfile> drives = new ArrayList<>();
            for (DriveProfile drive : driveList) {
                String day = FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(drive.getCreateTime()));
                if (TextUtils.equals(date, day)) {
                    drives.add(drive);
                    allMiles += drive.getMileage();
                }
            }
            dayModel.setDay(date);
            dayModel.setAllMiles(allMiles);
            dayModel.setDrives(drives);
            driveListDays.add(dayModel);
        }
        return driveListDays;
    }

    private static class MyComparator implements Comparator<Long> {

        @Override
        public int compare(Long o1, Long o2) {
            // 降序排序
            return o2.compareTo(o1);
        }
    }

    /**
     * The values go into the arguments Bundle so they survive fragment re-creation. onCreateView
     * reads them back with the same keys, so a fragment built without this factory has no
     * arguments to read.
     */
    public static AbNormalFragment newInstance(long timestamp, String mObjectId, boolean isAllYear) {
        Bundle bundle = new Bundle();
        AbNormalFragment fragment = new AbNormalFragment();
        bundle.putLong(DRIVE_START_MILLS, timestamp);
        bundle.putString(OBJECT_ID, mObjectId);
        bundle.putBoolean(IS_ALL_YEAR, isAllYear);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_abnormal, container, false);
        ButterKnife.bind(this, view);
        mTimestamp = getArguments().getLong(DRIVE_START_MILLS);
        mObjectId = getArguments().getString(OBJECT_ID);
        isAllYear = getArguments().getBoolean(IS_ALL_YEAR);
        initView();
        return view;
    }

    /**
     * Runs on every resume, so the list is queried again and rebuilt with a new layout manager and
     * adapter each time the fragment returns to the foreground, including after coming back from a
     * drive opened here.
     */
    @Override
    public void onResume() {
        super.onResume();
        DateTime dateTime = new DateTime(mTimestamp);
        long startDate;
        long endDate;
        // The range is the whole year or whole month containing mTimestamp, in the default time
        // zone. For a mid-month timestamp in month mode, start is the first day of that month at
        // 00:00:00.000 and end is its last day at 23:59:59.999.
        if (isAllYear) {
            startDate = dateTime.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
            endDate = dateTime.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
        } else {
            startDate = dateTime.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
            endDate = dateTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
        }
        List<DriveProfile> drives;
        // An empty object id loads drives of every object; otherwise the query is limited to that
        // object.
        if (TextUtils.isEmpty(mObjectId)) {
            drives = DataModel.getInstance().getDriveHelper().getDrivesByTime(startDate, endDate,
                    BLEManager.Companion.getInstance().getDrivingIds());
        } else {
            drives = DataModel.getInstance().getDriveHelper().getDrivesByTimeAndCar(mObjectId, startDate, endDate,
                    BLEManager.Companion.getInstance().getDrivingIds());
        }
        List<DriveListDayModel> driveToDriveDay = driveToDriveDay(drives);
        rvDriveRecord.setLayoutManager(new LinearLayoutManager(getContext()));
        myAdapter = new MyAdapter(R.layout.item_drive_record, driveToDriveDay);
        myAdapter.bindToRecyclerView(rvDriveRecord);
    }

    private void initView() {
    }

    /**
     * Binds one day: its label, its summed distance, and a nested vertical list of that day's
     * drives.
     */
    public class MyAdapter extends BaseQuickAdapter<DriveListDayModel, BaseViewHolder> {
        public MyAdapter(int layoutResId, @Nullable List<DriveListDayModel> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final DriveListDayModel item) {
            helper.setText(R.id.tv_day_time, item.getDay());
            helper.setText(R.id.tv_miles, FinderUtils.formatDistanceSpannable(mContext, item.getAllMiles()).toString());
            RecyclerView recyclerView = helper.getView(R.id.rv_drive_record);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            BaseQuickAdapter adapter = new ItemDriveAdapter(R.layout.item_drive_child_recylcerview, item.getDrives());
            // The position indexes this day's own drive list, so the tapped drive and its object
            // id are what open the edit screen.
            adapter.setOnItemClickListener((adapter1, view, position) -> {
                AddDriveManuallyActivity.open(getContext(), item.getDrives().get(position).getObjectId(), item.getDrives().get(position));
            });
            recyclerView.setAdapter(adapter);
        }
    }

    public class ItemDriveAdapter extends BaseQuickAdapter<DriveProfile, BaseViewHolder> {
        public ItemDriveAdapter(int layoutResId, @Nullable List<DriveProfile> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final DriveProfile item) {
            // Build the route map URL off the main thread, then load it into the preview image
            Subscription previous = (Subscription) holder.itemView.getTag(R.id.iv_map);
            if (previous != null) {
                previous.unsubscribe();
            }
            // The URL is built on the io scheduler and Glide loads it on the main thread. An error
            // is only printed, and the image is left unchanged.
            holder.itemView.setTag(R.id.iv_map, Observable.create(subscriber -> subscriber.onNext(item))
                    .flatMap(driver -> Observable.<String>create(subscriber -> subscriber.onNext(StaticMapUtils.getInstance().buildRouteUrl(item)))
                    )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(routePath -> {
                        Glide.with(mContext)
                                .load(Uri.parse(routePath))
                                .into((ImageView) holder.getView(R.id.iv_map));
                    }, Throwable::printStackTrace));
            holder.setText(R.id.tv_drive_miles, FinderUtils.formatDistanceSpannable(mContext, item.getMileage()));
            holder.setText(R.id.tv_drive_time, MapUtil.getInstance().getDriveTime(item));
            // Parking and tolls are stored as strings, and an empty one counts as 0. For example,
            // parking 5.5 with no tolls adds 5.5 to the price worked out from mileage and
            // category.
            holder.setText(R.id.tv_drive_money, FinderUtils.formatPriceText(mContext, item.getMileage(), item.getCategory(), item.getSubCategory(), (TextUtils.isEmpty(item.getParking()) ? 0 : Double.parseDouble(item.getParking())) + (TextUtils.isEmpty(item.getTolls()) ? 0 : Double.parseDouble(item.getTolls()))));
            holder.setVisible(R.id.tv_notes, false);
            // The object name is shown only in the all-objects list. It falls back to the guest
            // label when no stored object matches the drive's object id.
            if (TextUtils.isEmpty(AbNormalFragment.this.mObjectId)) {
                SFObjectProfile sfObjectById = DataModel.getInstance().getSfObjectHelper().getSFObjectById(item.getObjectId());
                holder.setVisible(R.id.tv_object_name, true);
                holder.setText(R.id.tv_object_name, sfObjectById == null ? AbNormalFragment.this.getString(R.string.guest) : (sfObjectById.getObjectName()));
            }
            holder.setVisible(R.id.tv_manual, false);

            // Expects at least two locations, start first and end second. Times print in 12-hour
            // US form, such as 02:05 PM.
            List<DriveLocationModel> startAndEndLocation = MapUtil.getStartAndEndLocation(item);
            holder.setText(R.id.tv_drive_location_time, mContext.getString(R.string.detail_location_time, new DateTime(startAndEndLocation.get(0).getTime()).toString("hh:mm a", Locale.US)
                    , new DateTime(startAndEndLocation.get(1).getTime()).toString("hh:mm a", Locale.US)));
        }
    }
}
