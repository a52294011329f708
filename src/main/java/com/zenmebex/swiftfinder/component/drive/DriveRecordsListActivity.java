/*
 * Shows drive records for one car, or for all cars when the car id is empty, over one month or one
 * whole year: three AllDrivesFragment pages in a ViewPager with a TabLayout, under a header of
 * totals. initData reads the extras that either open overload put in the intent, builds the pages
 * and tabs, and then initCarName decides whether the calendar icon adds a drive by hand or opens
 * the date picker. Each onResume and each add, delete or update event calls
 * reqGetDriveRecordsCount, and initHeader fills the header, tab titles and calendar months from a
 * successful response. Car and year selection events change mCarId, isAllYear or mDriveTimestamp,
 * then reload the counts and all three pages with the same values.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.response.QueryDriveRecordCountResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.drive.event.AddDriveManuallySuccessEvent;
import com.zenmebex.swiftfinder.component.drive.event.DeleteDriveEvent;
import com.zenmebex.swiftfinder.component.drive.event.SelectCarEvent;
import com.zenmebex.swiftfinder.component.drive.event.SelectYearEvent;
import com.zenmebex.swiftfinder.component.drive.event.UpdateDriveEvent;
import com.zenmebex.swiftfinder.dialog.CalendarDialog;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.ArrayList;
import java.util.List;

import log.Logger;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class DriveRecordsListActivity extends MyBaseActivity implements EventBusSubscriber {
    /**
     * Intent extra keys; open writes them and initData and initCarName read them back.
     */
    private static final String CAR_ID = "car_id";
    private static final String TIMESTAMP = "drive_timestamp";
    private static final String DRIVE_START_MILLS = "drive_start_mills";
    private static final String DRIVE_END_MILLS = "drive_end_mills";
    private static final String CAR_NAME = "car_name";
    private static final String SELECT_POSITION = "select_position";
    private static final String IS_ALL_YEAR = "is_all_year";
    private static final String CAN_MANUAL_ADD_DRIVE = "can_manual_add_drive";
    private static final String TAG = "DriveRecordsListActivity";
    @BindView(R.id.vp_container)
    ViewPager vpContainer;
    @BindView(R.id.track_view)
    TabLayout trackView;
    @BindView(R.id.iv_car)
    ImageView ivCar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.iv_calendar)
    ImageView ivCalendar;
    @BindView(R.id.tv_drives)
    TextView tvDrives;
    @BindView(R.id.tv_drive_miles)
    TextView tvDriveMiles;
    @BindView(R.id.tv_drive_money)
    TextView tvDriveMoney;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.ll_calendar)
    RelativeLayout llCalendar;
    /**
     * Set up once in initData and reused by both selection events, so the pages are refreshed in
     * place rather than replaced.
     */
    private AllDrivesFragment mUnclassifiedFragment;
    private AllDrivesFragment abNormalFragment;
    private List<Fragment> fragments;
    private AllDrivesFragment mAllDrivesFragment;
    private String mCarId;
    private String mCarName;
    /**
     * Anchor time whose month or year is shown; it stays 0 when the three-argument open overload
     * starts the screen.
     */
    private long mDriveTimestamp;
    private long mStartMills;
    private long mEndMills;
    /**
     * Null until the first successful count response; CalendarDialog receives it as it is.
     */
    private List<Long> mDriveListMonth;
    private boolean isAllYear = false;
    /**
     * Handed to AllCarActivity and replaced by each SelectCarEvent; it defaults to 1 when the
     * extra is absent.
     */
    private int mSelectPosition = 1;
    private boolean mCanManualAddDrive;
    private boolean isCN = false;

    /**
     * Opens the screen for a given car, period and tab position; isAllYear picks a year query
     * instead of a month query.
     */
    public static void open(Context context, String carId, String carName, int selectPosition, long driveTimestamp, boolean canManualAddDrive, boolean isAllYear) {
        Intent intent = new Intent(context, DriveRecordsListActivity.class);
        intent.putExtra(TIMESTAMP, driveTimestamp);
        intent.putExtra(CAR_ID, carId);
        intent.putExtra(CAR_NAME, carName);
        intent.putExtra(SELECT_POSITION, selectPosition);
        intent.putExtra(IS_ALL_YEAR, isAllYear);
        intent.putExtra(CAN_MANUAL_ADD_DRIVE, canManualAddDrive);
        context.startActivity(intent);
    }

    /**
     * Only the start and end times and the manual-add flag are set here, so initData falls back to
     * a null car id and name, timestamp 0, position 1 and month mode.
     */
    public static void open(Context context, long startMills, long endMills, boolean canManualAddDrive) {
        Intent intent = new Intent(context, DriveRecordsListActivity.class);
        intent.putExtra(DRIVE_START_MILLS, startMills);
        intent.putExtra(DRIVE_END_MILLS, endMills);
        intent.putExtra(CAN_MANUAL_ADD_DRIVE, canManualAddDrive);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.a_drive_records_list_layout;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Also used by initHeader to put the year before the month name in the calendar label.
        isCN = TextUtils.equals(getString(R.string.base_lang), "cn");
        mStartMills = getIntent().getLongExtra(DRIVE_START_MILLS, 0);
        mEndMills = getIntent().getLongExtra(DRIVE_END_MILLS, 0);
        mDriveTimestamp = getIntent().getLongExtra(TIMESTAMP, 0);
        mCarId = getIntent().getStringExtra(CAR_ID);
        mCarName = getIntent().getStringExtra(CAR_NAME);
        mSelectPosition = getIntent().getIntExtra(SELECT_POSITION, 1);
        isAllYear = getIntent().getBooleanExtra(IS_ALL_YEAR, false);
        tvCarName.setText(mCarName);
        fragments = new ArrayList<>();
        // The second argument is 0, 1 and 2 in the same order as the tabs added below: business,
        // unclassified, abnormal.
        mAllDrivesFragment = AllDrivesFragment.newInstance(mDriveTimestamp, 0, mCarId, isAllYear);
        mUnclassifiedFragment = AllDrivesFragment.newInstance(mDriveTimestamp, 1, mCarId, isAllYear);
        abNormalFragment = AllDrivesFragment.newInstance(mDriveTimestamp, 2, mCarId, isAllYear);
        fragments.add(mAllDrivesFragment);
        fragments.add(mUnclassifiedFragment);
        fragments.add(abNormalFragment);
        // The adapter serves the prebuilt list, so the order of the fragments list sets the page
        // order.
        vpContainer.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        });
        trackView.addTab(trackView.newTab().setText(getString(R.string.business)));
        trackView.addTab(trackView.newTab().setText(getString(R.string.unclassified)));
        trackView.addTab(trackView.newTab().setText(getString(R.string.cab_drive_abnormal_text)));
        // Tabs 0 to 2 exist from here on because the adapter has three pages; initHeader later
        // sets their text through getTabAt.
        trackView.setupWithViewPager(vpContainer);
        // Chinese layouts keep the tabs fixed; other languages scroll, so longer tab labels are
        // not squeezed.
        if (getString(R.string.base_lang).equals("cn")) {
            trackView.setTabMode(TabLayout.MODE_FIXED);
        } else {
            trackView.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        initCarName();
    }

    /**
     * In manual-add mode the car name is disabled and loses its drawable, so onCarNameClick cannot
     * fire. The name comes from the local profile when one exists, and the calendar icon starts
     * AddDriveManuallyActivity. In any other mode the icon opens the date dialog.
     */
    private void initCarName() {
        mCanManualAddDrive = getIntent().getBooleanExtra(CAN_MANUAL_ADD_DRIVE, false);
        if (mCanManualAddDrive) {
            tvCarName.setEnabled(false);
            tvCarName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            SFObjectProfile objectById = DataModel.getInstance().getSfObjectHelper().getSFObjectById(mCarId);
            if (objectById != null)
                tvCarName.setText(objectById.getObjectName());
            ivCalendar.setImageResource(R.mipmap.add_drive_blue);
            ivCalendar.setOnClickListener(v -> addDriveManual());
            llCalendar.setVisibility(View.VISIBLE);
        } else
            ivCalendar.setOnClickListener(v -> onCalendarClick());
    }

    /**
     * Totals count business, personal and unclassified drives; abnormal drives and drives still in
     * progress appear only in the tab titles. Example: business 3, personal 2, unclassified 4,
     * abnormal 1 and one local drive in progress give a header of 9, tab 0 shows 5, tab 1 shows
     * 4+1+1=6 and tab 2 shows 1+1=2.
     */
    private void initHeader(QueryDriveRecordCountResponse response) {
        mDriveListMonth = response.getDriveDistributionsTimestamps();
        int business = response.getBusiness().getDrives();
        int personal = response.getPersonal().getDrives();
        int unclassified = response.getUnclassified().getDrives();
        int abnormal = response.getAbnormal().getDrives();
        int classified = business + personal;
        int totalCount = classified + unclassified;
        tvDrives.setText(FinderUtils.createEnlargedFormattedText(this, R.string.text_trip_number, String.valueOf(totalCount)));
        int mile = response.getBusiness().getMileage() + response.getPersonal().getMileage() + response.getUnclassified().getMileage();
        tvDriveMiles.setText(FinderUtils.formatDistanceSpannable(getContext(), mile));
        // Multiplying by 1.0 gives %.2f a floating value, so a fee of 12.5 shows as "12.50 " in
        // the default locale's number format.
        tvDriveMoney.setText(FinderUtils.createEnlargedFormattedText(this, R.string.drive_total_money, String.format("%.2f", 1.0 * response.getTotalFee()) + " "));
        DateTime date = new DateTime(mDriveTimestamp);
        long startTime, endTime;
        // Bounds span the period that contains mDriveTimestamp, in the default time zone. In year
        // mode that is 1 January 00:00:00.000 to 31 December 23:59:59.999; in month mode it is the
        // first to the last day of that month.
        if (isAllYear) {
            startTime = date.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
            endTime = date.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
        } else {
            startTime = date.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
            endTime = date.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
        }
        int drivingCount;
        // Counts local drives in that range whose ids BLEManager reports as driving. An empty car
        // id counts every car, otherwise only the selected car.
        if (TextUtils.isEmpty(mCarId))
            drivingCount = DataModel.getInstance().getDriveHelper().getDrivesByTime(startTime, endTime, BLEManager.Companion.getInstance().getDrivingIds()).size();
        else
            drivingCount = DataModel.getInstance().getDriveHelper().getDrivesByTimeAndCar(mCarId, startTime, endTime, BLEManager.Companion.getInstance().getDrivingIds()).size();
        trackView.getTabAt(0).setText(getString(R.string.car_has_point_car, String.valueOf(classified)));
        trackView.getTabAt(1).setText(getString(R.string.text_unclassified_times, String.valueOf(unclassified + abnormal + drivingCount)));
        trackView.getTabAt(2).setText(getString(R.string.text_abnormal_visits, String.valueOf(abnormal + drivingCount)));
        // Runs the same manual-mode setup as initCarName after every response and also sets the
        // month label, which needs the response.
        mCanManualAddDrive = getIntent().getBooleanExtra(CAN_MANUAL_ADD_DRIVE, false);
        if (mCanManualAddDrive) {
            tvCarName.setEnabled(false);
            tvCarName.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            SFObjectProfile objectById = DataModel.getInstance().getSfObjectHelper().getSFObjectById(mCarId);
            if (objectById != null)
                tvCarName.setText(objectById.getObjectName());
            ivCalendar.setImageResource(R.mipmap.add_drive_blue);
            ivCalendar.setOnClickListener(v -> addDriveManual());
            llCalendar.setVisibility(View.VISIBLE);
            // With no drives the label shows the current month, otherwise the month of the
            // response timestamp.
            DateTime dateTime = totalCount == 0 ? new DateTime(System.currentTimeMillis()) : new DateTime(response.getTimestamp());
            tvCalendar.setText(FinderUtils.formatDateWithLocale(isCN ? "yyyy MMMM" : "MMMM yyyy", dateTime));
        }
    }

    private void addDriveManual() {
        Analytics.trackEventWithSuffix("drive", TAG, "addDrive");
        AddDriveManuallyActivity.open(this, mCarId, null);
    }

    /**
     * The loading indicator is hidden on both the success and the error path. A failed or
     * unsuccessful response is only logged, so the header keeps its previous values.
     */
    private void reqGetDriveRecordsCount(String carId) {
        showLoading();
        HttpHelper.getApiService()
                .queryDriveRecordCount(ReqParamUtil.getQueryDriveRecordCountParam(carId, mDriveTimestamp, isAllYear ? "year" : "month"))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    hideLoading();
                    if (response.success()) {
                        initHeader(response);
                    } else {
                        Logger.error(TAG, "query drive record count failed " + response.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    Logger.error(TAG, "query drive record count failed " + throwable.toString());
                });
    }

    /**
     * Only the header counts reload here; the pages are not refreshed by this class.
     */
    @Subscribe
    public void onAddDriveManuallySuccessEvent(AddDriveManuallySuccessEvent event) {
        reqGetDriveRecordsCount(mCarId);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "close");
        finish();
    }

    @Subscribe
    public void onDeleteDriveEvent(DeleteDriveEvent event) {
        reqGetDriveRecordsCount(mCarId);
    }

    /**
     * The counts reload every time the screen comes back into view, for example after
     * AddDriveManuallyActivity closes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        reqGetDriveRecordsCount(mCarId);
    }

    /**
     * Stores the new car and reloads the counts and all three pages for the current period. The
     * picture is loaded only for a non-empty id that does not start with "be_def_" and has a local
     * profile; otherwise ivCar keeps its previous image.
     */
    @Subscribe
    public void onSelectCarEvent(SelectCarEvent event) {
        mSelectPosition = event.getSelectPosition();
        tvCarName.setText(event.getCarName());
        mCarId = event.getObjectId();
        mSelectPosition = event.getSelectPosition();
        reqGetDriveRecordsCount(mCarId);
        mAllDrivesFragment.refreshList(mCarId, isAllYear, mDriveTimestamp);
        mUnclassifiedFragment.refreshList(mCarId, isAllYear, mDriveTimestamp);
        abNormalFragment.refreshList(mCarId, isAllYear, mDriveTimestamp);
        if (!TextUtils.isEmpty(event.getObjectId()) && !event.getObjectId().startsWith("be_def_")) {
            SFObjectProfile sfObjectById = DataModel.getInstance().getSfObjectHelper().getSFObjectById(event.getObjectId());
            if (null != sfObjectById)
                Glide.with(this).load(sfObjectById.getPictureNameUrl()).into(ivCar);
        }
    }

    /**
     * Switches between month and year mode and moves the anchor time, then reloads the counts and
     * the pages for the current car.
     */
    @Subscribe
    public void onSelectYearEvent(SelectYearEvent event) {
        isAllYear = event.isAllYear();
        mDriveTimestamp = event.getTimestamp();
        reqGetDriveRecordsCount(mCarId);
        mAllDrivesFragment.refreshList(mCarId, isAllYear, mDriveTimestamp);
        mUnclassifiedFragment.refreshList(mCarId, isAllYear, mDriveTimestamp);
        abNormalFragment.refreshList(mCarId, isAllYear, mDriveTimestamp);
    }

    @Subscribe
    public void onUpdateDriveEvent(UpdateDriveEvent event) {
        reqGetDriveRecordsCount(mCarId);
    }

    @OnClick(R.id.tv_car_name)
    public void onCarNameClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "chooseCar");
        AllCarActivity.open(this, mSelectPosition);
    }

    /**
     * Also bound to ll_calendar by the view binding. Before the first successful response the
     * dialog receives a null month list.
     */
    @OnClick(R.id.ll_calendar)
    public void onCalendarClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "chooseDate");
        CalendarDialog calendarDialog = CalendarDialog.newInstance(mDriveListMonth, mDriveTimestamp);
        calendarDialog.setYearMode(isAllYear);
        calendarDialog.show(getSupportFragmentManager(), "calendar dialog");
    }
}
