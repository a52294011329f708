/*
 * Shows a drive summary for one car or all cars over a month or a year: totals, mileage and drive
 * counts per category, a fee total and a pie chart of drives by category. The data comes from
 * queryDriveRecordCount. reqData() asks for the default month view with timestamp 0, and
 * refreshData() asks for the chosen car and period. Both pass a successful response to showData(),
 * which also stores the period timestamp used by the date dialog, the drive list and the report.
 * Reloads come from view creation, page visibility and EventBus events for added or deleted drives
 * and for car or year choices. The report button sends the current car and period to an email
 * address the user confirms.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.razerdp.widget.animatedpieview.AnimatedPieView;
import com.razerdp.widget.animatedpieview.AnimatedPieViewConfig;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DriveRecordCountBean;
import com.zenmebex.base_model.response.QueryDriveRecordCountResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.drive.event.AddDriveManuallySuccessEvent;
import com.zenmebex.swiftfinder.component.drive.event.DeleteDriveEvent;
import com.zenmebex.swiftfinder.component.drive.event.SelectCarEvent;
import com.zenmebex.swiftfinder.component.drive.event.SelectYearEvent;
import com.zenmebex.swiftfinder.dialog.CalendarDialog;
import com.zenmebex.swiftfinder.dialog.EmailInputDialog;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

import com.razerdp.widget.animatedpieview.data.SimplePieInfo;

public class DriveRecordsFragment extends BaseFragment implements EventBusSubscriber {
    private static final String TAG = "DriveRecordsFragment";

    /**
     * Argument keys written by newInstance() and read back in onCreateView(). The fragment must be
     * created through newInstance(), because onCreateView() reads its arguments without a null
     * check.
     */
    private static final String CAR_ID = "car_id";
    private static final String IN_TAB_LAYOUT = "in_tab_layout";
    Unbinder unbinder;

    @BindView(R.id.pie_chart_view)
    AnimatedPieView pieChartView;
    @BindView(R.id.iv_drive_log)
    ImageView ivDriveLog;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.tv_all_cars)
    TextView tvAllCars;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_drives)
    TextView tvDrives;
    @BindView(R.id.tv_miles)
    TextView tvMiles;
    @BindView(R.id.tv_business_drives)
    TextView tvBusinessDrives;
    @BindView(R.id.tv_personal_drives)
    TextView tvPersonalDrives;
    @BindView(R.id.tv_unclassified)
    TextView tvUnclassified;
    @BindView(R.id.tv_drive_money_potentials)
    TextView tvDriveMoneyPotentials;

    /**
     * True when the fragment is a page of a tab layout. Such a page ignores car selection events
     * and loads when it becomes visible.
     */
    private boolean inTabLayout;
    /**
     * The car whose records are queried. An empty or null id hides the car chooser, and mCarName
     * keeps the tab_all label until a car is chosen.
     */
    private String mCarId;
    private String mCarName;
    /**
     * Timestamps from the last successful response, passed to the calendar dialog as the periods
     * it offers.
     */
    private List<Long> mDriveListMonth;
    /**
     * Start of the shown period as returned by the server; it stays 0 until the first successful
     * response.
     */
    private long mTimestamp;
    /**
     * Passed to the car list and drive list screens, and replaced by each SelectCarEvent that is
     * not ignored.
     */
    private int selectPosition = 1;
    /**
     * True when the shown period is a whole year rather than a month. It decides the query period
     * type, the calendar mode and the report range.
     */
    private boolean isAllYear;
    /**
     * Set from the languagecode string, so dates use year-first order when that string is "cn".
     */
    private boolean isCN = false;

    /**
     * Keeps the car id and the tab flag in the arguments bundle, which the system restores when it
     * recreates the fragment.
     */
    public static DriveRecordsFragment newInstance(String carId, boolean inTabLayout) {
        Bundle bundle = new Bundle();
        bundle.putString(CAR_ID, carId);
        bundle.putBoolean(IN_TAB_LAYOUT, inTabLayout);
        DriveRecordsFragment fragment = new DriveRecordsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_drive_records, container, false);
        // Binding must come before the lines below, which reach tvAllCars through its bound field.
        unbinder = ButterKnife.bind(this, view);
        inTabLayout = getArguments().getBoolean(IN_TAB_LAYOUT);
        mCarId = getArguments().getString(CAR_ID);
        mCarName = getString(R.string.tab_all);
        isCN = TextUtils.equals(getString(R.string.languagecode), "cn");
        if (!TextUtils.isEmpty(mCarId)) {
            tvAllCars.setVisibility(View.GONE);
        }
        // Inside a tab layout a hidden page leaves its first load to setUserVisibleHint, so
        // loading here as well would send the same request twice.
        if (!inTabLayout || getUserVisibleHint()) {
            reqData();
        }
        return view;
    }

    @Subscribe
    public void onAddDriveManuallySuccessEvent(AddDriveManuallySuccessEvent event) {
        // Any manually added drive triggers a reload with reqData() defaults, so the view returns
        // to month mode for the period the server picks for timestamp 0.
        reqData();
    }

    @OnClick(R.id.tv_all_cars)
    public void onAllCarsClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "chooseCar");
        AllCarActivity.open(getActivity(), selectPosition);
    }

    @OnClick(R.id.tv_date)
    public void onDateClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "chooseDate");
        // The dialog opens on the shown period and mode, and offers the periods listed in the last
        // response.
        CalendarDialog dialog = CalendarDialog.newInstance(mDriveListMonth, mTimestamp);
        dialog.setYearMode(isAllYear);
        dialog.show(getChildFragmentManager(), "calendar dialog");
    }

    @Subscribe
    public void onDeleteDriveEvent(DeleteDriveEvent event) {
        reqData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. A second call on the same binding throws, so this must stay the
        // only unbind for each created view.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_drive_log)
    public void onDriveLogClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "driveList");
        // Passes the current car, period and mode so the list opens on what the summary shows.
        DriveRecordsListActivity
                .open(getActivity(), mCarId, mCarName, selectPosition, mTimestamp, inTabLayout,
                        isAllYear);
    }

    @OnClick(R.id.tv_report_drives)
    public void onReportDriveClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "report");
        // The saved report address wins. Otherwise the account email is used if it is valid, and
        // in any other case the input starts empty for the user to fill.
        String email = DataModel.getInstance().getUserHelper().getReportEmail();
        if (TextUtils.isEmpty(email)) {
            email = DataModel.getInstance().getUserHelper().getUserExtendedAttributesModel()
                    .getUserEmail();
            if (TextUtils.isEmpty(email) || !FinderUtils.isEmailAddress(email)) {
                email = "";
            }
        }
        EmailInputDialog dialog = EmailInputDialog.newInstance(getString(R.string.send_report));
        dialog.show(getActivity().getFragmentManager(), "report drives");
        // The subtitle joins the car name with the date label's current text, for example the
        // all-cars label followed by the shown month.
        dialog.setSubTitle(
                getString(R.string.send_drive_report_tip, mCarName + " " + tvDate.getText()
                        .toString()));
        dialog.setContent(email);
        dialog.setListener(new EmailInputDialog.EmailInputListener() {
            @Override
            public void onErrorListener() {
                showToast(getString(R.string.invalid_email_format));
            }

            @Override
            public void onSureClickListener(String content) {
                // The range covers the whole shown period in the device's default time zone. It
                // runs from the first millisecond of the first day to the last millisecond of the
                // last day of the year or month that contains mTimestamp.
                long start;
                long end;
                if (isAllYear) {
                    DateTime dateTime = new DateTime(mTimestamp);
                    start = dateTime.dayOfYear().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
                    end = dateTime.dayOfYear().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
                } else {
                    DateTime dateTime = new DateTime(mTimestamp);
                    start = dateTime.dayOfMonth().withMinimumValue().millisOfDay().withMinimumValue().getMillis();
                    end = dateTime.dayOfMonth().withMaximumValue().millisOfDay().withMaximumValue().getMillis();
                }
                showProgressDialog();
                HttpHelper.getApiService().sendReport(
                        ReqParamUtil.getSendReportParam(start, end, mCarId, content))
                        .compose(RxTransformers.applySchedulers()).subscribe(sendReportResponse -> {
                    dismissProgressDialog();
                    if (sendReportResponse.success()) {
                        showToast("OK");
                    } else {
                        Logger.error(TAG, "send report failed" + sendReportResponse.getErrorMsg());
                        // A status code of -10 shows the email error text. Any other failed
                        // response, or a network error, shows a plain failure toast.
                        if (sendReportResponse.getStatusCode() == -10) {
                            showToast(getString(R.string.email_error));
                        } else {
                            showToast("failed");
                        }
                    }
                }, e1 -> {
                    dismissProgressDialog();
                    Logger.error(TAG, "send report failed" + e1.toString());
                    showToast("failed");
                });
            }
        });
    }

    @Subscribe
    public void onSelectCarEvent(SelectCarEvent event) {
        // A tab page is tied to the car from its arguments, so a car chosen in the chooser leaves
        // it unchanged.
        if (inTabLayout) {
            return;
        }
        selectPosition = event.getSelectPosition();
        mCarId = event.getObjectId();
        mCarName = event.getCarName();
        refreshData(event.getObjectId());
        tvAllCars.setText(event.getCarName());
    }

    @Subscribe
    public void onSelectYearEvent(SelectYearEvent event) {
        // The mode and timestamp are set before refreshData() reads them, and mCarId keeps the
        // current car.
        isAllYear = event.isAllYear();
        mTimestamp = event.getTimestamp();
        refreshData(mCarId);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Every time the page becomes visible once its view exists it reloads with reqData()
        // defaults, replacing any year or month chosen earlier.
        if (isVisibleToUser && getView() != null) {
            reqData();
        }
    }

    /**
     * Queries counts for carId over the period in mTimestamp, as a year or a month depending on
     * isAllYear at call time. The progress dialog is dismissed on both paths. A failure is only
     * logged, so the view keeps its previous data.
     */
    private void refreshData(String carId) {
        final boolean allYear = isAllYear;
        showProgressDialog();
        HttpHelper.getApiService().queryDriveRecordCount(
                ReqParamUtil
                        .getQueryDriveRecordCountParam(carId, mTimestamp, isAllYear ? "year" : "month"))
                .compose(RxTransformers.applySchedulers()).subscribe(queryDriveRecordCountResponse -> {
            dismissProgressDialog();
            if (queryDriveRecordCountResponse.success()) {
                // A reqData() answered in between may have switched to month mode.
                isAllYear = allYear;
                mDriveListMonth = queryDriveRecordCountResponse.getDriveDistributionsTimestamps();
                showData(queryDriveRecordCountResponse);
                // showData() has just written a month-and-year label. In year mode that label is
                // replaced with the year alone, taken from the response timestamp.
                if (isAllYear) {
                    tvDate.setText(new DateTime(queryDriveRecordCountResponse.getTimestamp()).year().getAsText());
                }
            }
        }, e1 -> {
            dismissProgressDialog();
            Logger.error(TAG, "refresh drive record failed " + e1.toString());
        });
    }

    /**
     * Loads the default view for the current car, sending timestamp 0 and month mode so the server
     * chooses the period. On success it forces month mode and shows the result; on failure it only
     * logs.
     */
    private void reqData() {
        showProgressDialog();
        HttpHelper.getApiService().queryDriveRecordCount(
                ReqParamUtil.getQueryDriveRecordCountParam(mCarId, 0, "month"))
                .compose(RxTransformers.applySchedulers()).subscribe(driveListCountResponse -> {
            dismissProgressDialog();
            if (driveListCountResponse.success()) {
                isAllYear = false;
                mDriveListMonth = driveListCountResponse.getDriveDistributionsTimestamps();
                showData(driveListCountResponse);
            }
        }, e1 -> {
            dismissProgressDialog();
            Logger.error(TAG, "query drive record failed " + e1.toString());
        });
    }

    /**
     * Resolves a color resource against the fragment's context, so it needs the fragment to be
     * attached.
     */
    private int getColor(int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * Fills every label and the chart from one response. The business, personal and unclassified
     * beans must all be non-null, because their counts are summed first. The chart slices are
     * drive counts, not mileage.
     */
    private void showData(QueryDriveRecordCountResponse response) {
        DriveRecordCountBean business = response.getBusiness();
        DriveRecordCountBean personal = response.getPersonal();
        DriveRecordCountBean unclassified = response.getUnclassified();
        int totalDrives = business.getDrives() + personal.getDrives() + unclassified.getDrives();
        // Stored even when there are no drives, so the report, drive list and date label use the
        // server's period.
        mTimestamp = response.getTimestamp();
        // With no drives the label still shows the response period. The chart gets one full slice
        // in the unknown color so it never renders empty.
        if (totalDrives == 0) {
            final DateTime dateTime = new DateTime(mTimestamp);
            tvDate.setText(
                    FinderUtils.formatDateWithLocale(isCN ? "yyyy MMMM" : "MMMM yyyy", dateTime));
            tvDrives.setText(getString(R.string.drive_time, String.valueOf(0)));
            tvMiles.setText(FinderUtils.formatDistanceSpannable(getContext(), 0).toString());
            tvDriveMoneyPotentials.setText(getString(R.string.drive_money_potentials, String.valueOf(0)));
            tvBusinessDrives.setText(
                    FinderUtils.formatDistanceSpannable(getContext(), 0) + " / " + getString(
                            R.string.drive_time, String.valueOf(0)));
            tvPersonalDrives.setText(
                    FinderUtils.formatDistanceSpannable(getContext(), 0) + " / " + getString(
                            R.string.drive_time, String.valueOf(0)));
            tvUnclassified.setText(
                    FinderUtils.formatDistanceSpannable(getContext(), 0) + " / " + getString(
                            R.string.drive_time, String.valueOf(0)));

            AnimatedPieViewConfig animatedPieViewConfig = new AnimatedPieViewConfig();
            // A single slice of weight 100 fills the whole ring, and touch is off so this
            // placeholder cannot be selected.
            animatedPieViewConfig.startAngle(-90).strokeWidth(50).addData(new SimplePieInfo(100F, getColor(R.color.unknown)))
                    .canTouch(false).duration(1200);
            pieChartView.applyConfig(animatedPieViewConfig).start();
        } else {
            final DateTime dateTime = new DateTime(mTimestamp);
            tvDate.setText(
                    FinderUtils.formatDateWithLocale(isCN ? "yyyy MMMM" : "MMMM yyyy", dateTime));
            // Mileage is summed as int from the three categories and then formatted by FinderUtils
            // for the total label.
            int totalMileage =
                    business.getMileage() + personal.getMileage() + unclassified.getMileage();
            int businessDrives = business.getDrives();
            int businessMileage = business.getMileage();
            int personalDrives = personal.getDrives();
            int personalMileage = personal.getMileage();
            int unclassifiedDrives = unclassified.getDrives();
            int unclassifiedMileage = unclassified.getMileage();
            tvDrives.setText(getString(R.string.drive_time, String.valueOf(totalDrives)));
            tvMiles.setText(FinderUtils.formatDistanceSpannable(getContext(), totalMileage).toString());
            // Multiplying by 1.0 gives a double whatever numeric type the fee has, which %.2f
            // requires. A fee of 12 prints as 12.00 in the default locale.
            tvDriveMoneyPotentials.setText(getString(R.string.drive_money_potentials, String.format("%.2f", response.getTotalFee() * 1.0)));
            tvBusinessDrives.setText(
                    FinderUtils.formatDistanceSpannable(getContext(), businessMileage) + " / " + getString(
                            R.string.drive_time, String.valueOf(businessDrives)));
            tvPersonalDrives.setText(
                    FinderUtils.formatDistanceSpannable(getContext(), personalMileage) + " / " + getString(
                            R.string.drive_time, String.valueOf(personalDrives)));
            tvUnclassified.setText(
                    FinderUtils.formatDistanceSpannable(getContext(), unclassifiedMileage) + " / " + getString(
                            R.string.drive_time, String.valueOf(unclassifiedDrives)));

            // Only categories that have drives get a slice, so the chart holds no zero-sized
            // pieces. With 3 business, 0 personal and 1 unclassified drives, it draws two slices
            // of 3 and 1, a 75% and 25% split.
            AnimatedPieViewConfig animatedPieViewConfig = new AnimatedPieViewConfig();
            if (businessDrives != 0) {
                animatedPieViewConfig
                        .addData(new SimplePieInfo(businessDrives, getColor(R.color.drive_business)));
            }
            if (personalDrives != 0) {
                animatedPieViewConfig
                        .addData(new SimplePieInfo(personalDrives, getColor(R.color.drive_personal)));
            }
            if (unclassifiedDrives != 0) {
                animatedPieViewConfig.addData(new SimplePieInfo(unclassifiedDrives, getColor(R.color.unknown)));
            }
            // The stroke width, touch setting and animation time match the empty chart, so both
            // states look alike.
            animatedPieViewConfig.strokeWidth(50).canTouch(false).duration(1200);

            pieChartView.applyConfig(animatedPieViewConfig).start();
        }
    }
}
