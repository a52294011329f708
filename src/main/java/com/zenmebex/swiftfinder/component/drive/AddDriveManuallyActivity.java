/*
 * Lets the user enter a drive record by hand or correct one passed in, then sends it to the
 * server. initTitle picks the mode: with no DriveProfile in the intent it starts a blank profile
 * with zeroed header values, otherwise initAbNormalUI copies the stored start and end points,
 * times and names into the fields the requests later read. Date and time pickers, location
 * autocomplete results, the category radio group and the tag list all write into mDriveProfile or
 * those fields and set hasChange, so leaving asks before discarding. Save validates and adds a new
 * record; submit adds or updates depending on the profile's type. A successful request clears the
 * HTTP cache, posts an event and closes the screen.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.bean.DriveRecordBean;
import com.zenmebex.base_model.bean.DriveStepModel;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.SetMilesForDetailEvent;
import com.zenmebex.base_model.map.DriveRecordDetailsMap;
import com.zenmebex.base_model.util.PoiSearchResultModel;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.DriveRecordDetailsMapImpl;
import com.zenmebex.map.StaticMapUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.drive.adapter.SubCategoryAdapter;
import com.zenmebex.swiftfinder.component.drive.event.AddDriveManuallySuccessEvent;
import com.zenmebex.swiftfinder.component.drive.event.DeleteDriveEvent;
import com.zenmebex.swiftfinder.component.drive.event.PoiResultEvent;
import com.zenmebex.swiftfinder.component.drive.event.UpdateDriveEvent;
import com.zenmebex.swiftfinder.component.drive.flowlayout.SpacesItemDecoration;
import com.zenmebex.swiftfinder.component.partner.model.SubCategoryModel;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.dialog.TagInputDialog;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.Analytics;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import log.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

/**
 * 手动编辑/添加行程 页面
 */

public class AddDriveManuallyActivity extends MyBaseActivity implements EventBusSubscriber {

    @BindView(R.id.et_parking)
    EditText etParking;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.radio_group)
    RadioGroup mRdoGroup;
    @BindView(R.id.rb_business)
    RadioButton mRbBusiness;
    @BindView(R.id.rb_personal)
    RadioButton mRbPersonal;
    @BindView(R.id.rv_sun_category)
    RecyclerView rvSunCategory;
    @BindView(R.id.tv_drive_miles)
    TextView tvDriveMiles;
    @BindView(R.id.tv_drive_money)
    TextView tvDriveMoney;
    @BindView(R.id.tv_drive_time)
    TextView tvDriveTime;

    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    @BindView(R.id.tv_start_location)
    TextView tvStartLocation;
    @BindView(R.id.tv_end_location)
    TextView tvEndLocation;
    @BindView(R.id.iv_start_locator)
    ImageView ivStartLocator;
    @BindView(R.id.iv_end_locator)
    ImageView ivEndLocator;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_date)
    TextView tvEndDate;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.fl_map)
    FrameLayout flMap;
    @BindView(R.id.rl_map)
    RelativeLayout rlMap;

    @BindView(R.id.et_drive_detail)
    EditText etDriveDetail;
    @BindView(R.id.et_tolls)
    EditText etToolls;
    @BindView(R.id.iv_edit_start)
    ImageView ivEditStart;
    @BindView(R.id.iv_edit_end)
    ImageView ivEditEnd;

    /**
     * Request codes that tell onActivityResult which location autocomplete result came back, so
     * the two must stay distinct.
     */
    public static final int AUTOCOMPLETE_END_LOCATION_REQUEST_CODE = 13487;
    public static final int AUTOCOMPLETE_START_LOCATION_REQUEST_CODE = 23487;
    private static final String TAG = "AddDriveManuallyActivity";
    /**
     * Intent extra keys shared by open(), which writes them, and initTitle, which reads them.
     */
    private static final String OBJECT_ID = "objectId";
    private static final String DRIVE_PROFILE = "drive_profile";

    private SubCategoryAdapter mAdapter;
    /**
     * The list the tag adapter currently shows. refreshTagList indexes into it by adapter
     * position, and the radio group listener replaces it.
     */
    private List<SubCategoryModel> categories;

    /**
     * Date pickers change only the year, month and day, and time pickers only the hour and minute,
     * so each calendar holds a value assembled from both pickers. After every change mStartTime or
     * mEndTime is set from its getTimeInMillis.
     */
    private Calendar mStartCalendar;
    private Calendar mEndCalendar;

    /**
     * Start and end points of the drive. They stay null in new mode until a place is picked, and
     * reqAddDrive refuses to send while either one is null.
     */
    private DriveStepModel mStartLocation;
    private DriveStepModel mEndLocation;
    private String mObjectId;

    /**
     * Start and end instants in epoch milliseconds. checkTimeIsNull looks at the date and time
     * labels rather than these values to decide whether a time was set.
     */
    private long mStartTime;
    private long mEndTime;

    /**
     * The category the profile had when this screen opened, taken in initAbNormalUI before the
     * user can change it. It is sent with the edited profile in UpdateDriveEvent, and stays 0 in
     * new mode.
     */
    private int category;

    private DriveRecordDetailsMap mSfMap;

    /**
     * The record being edited. Every input writes into it, and both build methods read the request
     * body from it.
     */
    private DriveProfile mDriveProfile;
    private String mStartLocationName;
    private String mEndLocationName;
    /**
     * Set by any edit. The navigation bar's back button and onBackPressed both check it before
     * closing.
     */
    private boolean hasChange = false;

    @Override
    protected int getContentView() {
        return R.layout.add_drive_manually_activity;
    }

    @Override
    protected void initData() {

    }
    /**
     * The intent's profile decides the mode. initAbNormalUI fills mStartLocation and mEndLocation,
     * which initView later hands to the map.
     */
    @Override
    protected void initTitle() {
        mStartCalendar = Calendar.getInstance();
        mEndCalendar = Calendar.getInstance();
        mDriveProfile = this.getIntent().getParcelableExtra(DRIVE_PROFILE);
        // A missing profile means new-drive mode. In edit mode initAbNormalUI may finish the
        // screen at once if the profile yields no start and end points.
        if (mDriveProfile == null) {
            mDriveProfile = new DriveProfile();
            initHeaderView();
        } else {//非正常的drive
            initAbNormalUI();
        }
        // The object id can be absent. When no SFObjectProfile is found for it, the title falls
        // back to the generic string.
        mObjectId = this.getIntent().getStringExtra(OBJECT_ID);
        SFObjectProfile sfObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(mObjectId);
        // Shows the profile's creation day, or today when the stored create time is 0. For
        // example, with an English locale "MMMM dd" gives a label such as "March 05".
        String time = FinderUtils.formatDateWithLocale("MMMM dd", mDriveProfile.getCreateTime() != 0 ? new DateTime(mDriveProfile.getCreateTime()) : new DateTime(System.currentTimeMillis()));
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(sfObjectProfile == null ? getString(R.string.object_finder) : sfObjectProfile.getObjectName())
                .setLeftTextHtml("&#xe911;")
                .setRightText(time)
                .setLeftClickListener(v -> {
                    // Unsaved edits open the discard dialog, which decides whether to finish.
                    if (hasChange) {
                        showDisCardDialog();
                        return;
                    }
                    finish();

                })
                .create();
    }


    @Override
    protected void initView() {
        // The map is built with the locations known at this point. Locations picked later reach it
        // through addMarker in setGoogleMapMarker.
        mSfMap = new DriveRecordDetailsMapImpl(this, mStartLocation, mEndLocation, rlMap, R.id.fl_map, mDriveProfile);
        // Has to run before the adapter is created, because it fills categories, which the adapter
        // receives next.
        initSubCategory();
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        flowLayoutManager.setAlignment(Alignment.LEFT);
        rvSunCategory.setLayoutManager(flowLayoutManager);
        rvSunCategory.addItemDecoration(new SpacesItemDecoration(16));
        mAdapter = new SubCategoryAdapter(this, categories);
        rvSunCategory.setAdapter(mAdapter);
        // Long press is turned off, so tags can only be tapped or added here.
        mAdapter.setCanLongPress(false);
        mAdapter.setOnAddClickListener(new SubCategoryAdapter.OnTagClickListener() {
            @Override
            public void onTagSelectListener(int position, SubCategoryModel subCategoryModel) {
                hasChange = true;
                refreshTagList(position);
            }

            @Override
            public void onAddClickListener(int position) {
                // The entered name is appended as a selected model. updateSubCategory stores it as
                // a custom subcategory under the profile's current category and uploads the
                // settings. refreshTagList then makes the entry at the add button's position the
                // only selection.
                hasChange = true;
                TagInputDialog dialog = TagInputDialog.newInstance(getString(R.string.add_tag_title));
                dialog.show(getFragmentManager(), "add tag");
                dialog.setListener(s -> {
                    SubCategoryModel model = new SubCategoryModel();
                    model.setName(s);
                    model.setSelect(true);
                    categories.add(model);
                    updateSubCategory(mDriveProfile.getCategory(), s);
                    refreshTagList(position);
                });
            }
        });
        // The money-recalculating focus listeners are installed only when driveProfileNotNull
        // finds an object id on the profile.
        if (driveProfileNotNull()) {
            initMoney();
        }
        etDriveDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any edit of the details text counts as an unsaved change.
                hasChange = true;
            }
        });

    }

    @OnClick(R.id.iv_delete)
    public void onDeleteClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "delete");
        DataModel.getInstance().getDriveHelper().deleteDrive(mDriveProfile.getId());
        EventBus.getDefault().post(new DeleteDriveEvent(mDriveProfile.getId()));
    }

    @OnClick(R.id.tv_end_date)
    public void onEndDateClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "changeEndDate");
        // The picker opens at the current end calendar. A pick changes only the date fields and
        // keeps the time of day. Start and end are not compared here; the time pickers and the
        // request methods do that.
        new DatePickerDialog(getContext(), (view, year, monthOfYear,
                                            dayOfMonth) -> {
            hasChange = true;
            mEndCalendar.set(Calendar.YEAR, year);
            mEndCalendar.set(Calendar.MONTH, monthOfYear);
            mEndCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String date = TimeUtils.formatDate(mEndCalendar.getTime());
            mEndTime = mEndCalendar.getTimeInMillis();
            tvEndDate.setText(date);
        }, mEndCalendar.get(Calendar.YEAR), mEndCalendar.get(Calendar.MONTH),
                mEndCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.ll_end_location)
    public void onEndLocationClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "changeEndLocation");
        LocationUtils.startAutocomplete(this, AUTOCOMPLETE_END_LOCATION_REQUEST_CODE);
    }

    @OnClick(R.id.tv_end_time)
    public void onEndTimeClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "changeEndTime");
        // The picker uses a 24-hour clock, but the label is formatted with the locale's short time
        // style. Once all four date and time labels hold text, the duration is redrawn. For
        // example, a start at 10:00 and an end at 09:30 on the same day gives -30 minutes, so the
        // toast appears and the old duration stays.
        new TimePickerDialog(getContext(), (view, hourOfDay, minute) -> {
            hasChange = true;
            mEndCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mEndCalendar.set(Calendar.MINUTE, minute);
            String time = DateFormat.getTimeInstance(DateFormat.SHORT)
                    .format(mEndCalendar.getTime());
            mEndTime = mEndCalendar.getTimeInMillis();
            tvEndTime.setText(time);
            if (!checkTimeIsNull()) {
                if (mEndTime - mStartTime < 0) {
                    showToast(getString(R.string.create_time_error));
                    return;
                }
                tvDriveTime.setText(MapUtil.getInstance().getDriveTime(mStartTime, mEndTime));
            } else {
                showToast(getString(R.string.map_detail_error_time_null));
            }
        }, mEndCalendar.get(Calendar.HOUR_OF_DAY), mEndCalendar.get(Calendar.MINUTE),
                true).show();
    }

    @Subscribe
    public void onPoiResultEvent(PoiResultEvent event) {
        event.getmPoint();
    }

    @OnClick(R.id.tv_save)
    public void onSaveClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "save");
        mDriveProfile.setParking(etParking.getText().toString());
        mDriveProfile.setTolls(etToolls.getText().toString());
        mDriveProfile.setDetails(etDriveDetail.getText().toString());
        // A value of 0 marks a drive entered by hand; submit sends 1 instead.
        mDriveProfile.setAutoCreate(0);
        reqAddDrive();
    }

    @Subscribe
    public void onSetMilesForDetailEvent(SetMilesForDetailEvent event) {
        mDriveProfile.setMileage(event.getDistance());
        refreshMiles();
    }

    @OnClick(R.id.tv_start_date)
    public void onStartDateClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "changeStartDate");
        // Mirrors onEndDateClick for the start: the time of day is kept and mStartTime follows the
        // calendar.
        new DatePickerDialog(getContext(), (view, year, monthOfYear,
                                            dayOfMonth) -> {
            hasChange = true;
            mStartCalendar.set(Calendar.YEAR, year);
            mStartCalendar.set(Calendar.MONTH, monthOfYear);
            mStartCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            String date = TimeUtils.formatDate(mStartCalendar.getTime());
            mStartTime = mStartCalendar.getTimeInMillis();
            tvStartDate.setText(date);
        }, mStartCalendar.get(Calendar.YEAR), mStartCalendar.get(Calendar.MONTH),
                mStartCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    @OnClick(R.id.ll_start_location)
    public void onStartLocationClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "changeStartLocation");
        LocationUtils.startAutocomplete(this, AUTOCOMPLETE_START_LOCATION_REQUEST_CODE);
    }

    @OnClick(R.id.tv_start_time)
    public void onStartTimeClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "changeStartTime");
        // Mirrors onEndTimeClick. The same comparison runs whichever end was changed, so
        // correcting either time can clear the order error.
        new TimePickerDialog(getContext(), (view, hourOfDay, minute) -> {
            hasChange = true;
            mStartCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
            mStartCalendar.set(Calendar.MINUTE, minute);
            String time = DateFormat.getTimeInstance(DateFormat.SHORT)
                    .format(mStartCalendar.getTime());
            mStartTime = mStartCalendar.getTimeInMillis();
            tvStartTime.setText(time);
            if (!checkTimeIsNull()) {
                if (mEndTime - mStartTime < 0) {
                    showToast(getString(R.string.create_time_error));
                    return;
                }
                tvDriveTime.setText(MapUtil.getInstance().getDriveTime(mStartTime, mEndTime));
            } else {
                showToast(getString(R.string.map_detail_error_time_null));
            }
        }, mStartCalendar.get(Calendar.HOUR_OF_DAY), mStartCalendar.get(Calendar.MINUTE),
                true).show();
    }

    @OnClick(R.id.tv_submit)
    public void onSubmitClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "submit");
        mDriveProfile.setParking(etParking.getText().toString());
        mDriveProfile.setTolls(etToolls.getText().toString());
        mDriveProfile.setDetails(etDriveDetail.getText().toString());
        mDriveProfile.setAutoCreate(1);
        if (mDriveProfile.getCategory() == 3) {
            mDriveProfile.setCategory(0);
        }
        if (mDriveProfile.getType()==0){
            reqAddAbnormalDrive();
        } else {
            reqUpdateAbnormalDrive();
        }
    }

    /**
     * Unlike reqAddDrive, this does not check for null locations or clear the steps. It builds the
     * body with buildUpdateDriveRecordList, so the existing id, object id and create time go to
     * the add endpoint.
     */
    private void reqAddAbnormalDrive() {
        if (checkTimeIsNull()) {
            showToast(getString(R.string.map_detail_error_time_null));
            return;
        }

        // Equal start and end times pass. Only a start later than the end is rejected.
        if (mStartTime > mEndTime) {
            showToast(getString(R.string.create_time_error));
            return;
        }
        // Both ends are rebuilt from the activity fields, so a location or time picked here
        // overrides what the profile held.
        DriveLocationModel start = new DriveLocationModel();
        start.setLocation(mStartLocation);
        start.setTime(mStartTime);
        start.setName(mStartLocationName);
        mDriveProfile.setStart(start);
        DriveLocationModel end = new DriveLocationModel();
        end.setLocation(mEndLocation);
        end.setTime(mEndTime);
        end.setName(mEndLocationName);
        mDriveProfile.setDestination(end);
        List<DriveRecordBean> drives = buildUpdateDriveRecordList();
        showLoading();
        HttpHelper.getApiService().addDriveRecord(ReqParamUtil.getAddDriveManuallyRecordParam(drives))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(addDriveRecordResponse -> {
                            hideLoading();
                            // Success needs at least one accepted id. Each accepted id is then
                            // removed from the local drive store.
                            if (addDriveRecordResponse.success() && addDriveRecordResponse.getDriveSuccessIdList().size() > 0) {
                                List<String> successList = addDriveRecordResponse.getDriveSuccessIdList();
                                for (String s : successList) {
                                    DataModel.getInstance().getDriveHelper().deleteDrive(s);
                                }
                                FinderUtils.clearHttpCache(this);
                                EventBus.getDefault().post(new AddDriveManuallySuccessEvent(mObjectId));
                                finish();
                            } else {
                                Logger.error(TAG, "reqAddDrive: failed " + addDriveRecordResponse.getErrorMsg());
                                showToast("failed");
                            }

                        }
                        , throwable -> {
                            hideLoading();
                            showToast("error");
                            Logger.error(TAG, "add drive records failed " + throwable.toString());
                            // If the request throws, the edited profile is kept locally through
                            // saveDrive.
                            DataModel.getInstance().getDriveHelper().saveDrive(mDriveProfile);
                        });
    }
    /**
     * Same validation and endpoint rebuild as reqAddAbnormalDrive, but it calls the update
     * endpoint. On success it posts UpdateDriveEvent with the original category. A response that
     * is not successful is only logged: no toast appears and the screen stays open.
     */
    private void reqUpdateAbnormalDrive() {
        if (checkTimeIsNull()) {
            showToast(getString(R.string.map_detail_error_time_null));
            return;
        }

        if (mStartTime > mEndTime) {
            showToast(getString(R.string.create_time_error));
            return;
        }
        DriveLocationModel start = new DriveLocationModel();
        start.setLocation(mStartLocation);
        start.setTime(mStartTime);
        start.setName(mStartLocationName);
        mDriveProfile.setStart(start);
        DriveLocationModel end = new DriveLocationModel();
        end.setLocation(mEndLocation);
        end.setTime(mEndTime);
        end.setName(mEndLocationName);
        mDriveProfile.setDestination(end);
        List<DriveRecordBean> drives = buildUpdateDriveRecordList();
        showLoading();
        HttpHelper.getApiService().updateDriveRecord(ReqParamUtil.getUpdateDriveRecordParam(drives))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(addDriveRecordResponse -> {
                            hideLoading();
                            if (addDriveRecordResponse.success()) {
                                FinderUtils.clearHttpCache(this);
                                EventBus.getDefault().post(new UpdateDriveEvent(mDriveProfile, category));
                                finish();
                            } else {
                                Logger.error(TAG, "update drive record failed " + addDriveRecordResponse
                                        .getErrorMsg());
                            }
                        }
                        , throwable -> {
                            hideLoading();
                            showToast("error");
                            Logger.error(TAG, "add drive records failed " + throwable.toString());
                            DataModel.getInstance().getDriveHelper().saveDrive(mDriveProfile);
                        });
    }


    /**
     * Starts from the business list. Business maps to category 1 and personal to category 2, and
     * the else branch handles every checked id other than the one tested. The old list is cleared
     * before it is replaced, which also empties the list the adapter held until
     * setSubCategoryLists runs.
     */
    private void initSubCategory() {
        categories = businessSubCategoryLists();
        mRdoGroup.setOnCheckedChangeListener((group, checkedId) -> {
            hasChange = true;
            if (checkedId == R.id.rbBusiness) {
                categories.clear();
                categories = businessSubCategoryLists();
                mAdapter.setSubCategoryLists(categories);
                mDriveProfile.setCategory(1);
            } else {
                categories.clear();
                categories = personalSubCategoryLists();
                mAdapter.setSubCategoryLists(categories);
                mDriveProfile.setCategory(2);
            }
        });
    }

    /**
     * Copies the configured business entries into a new list and appends the user's custom names
     * as new models. In edit mode only the entry whose name equals the profile's subcategory is
     * marked selected, and custom entries are included in that check.
     */
    private List<SubCategoryModel> businessSubCategoryLists() {
        List<SubCategoryModel> subCategoryModelList = new ArrayList(AppConfig.getInstance().getBSubCategoryList());
        List<String> customLists = DataModel.getInstance().getUserHelper().getBizCustomSubCategories();
        for (String item : customLists) {
            SubCategoryModel model = new SubCategoryModel();
            model.setName(item);
            subCategoryModelList.add(model);
        }
        if (driveProfileNotNull()) {//标志需要编辑行程模式
            for (SubCategoryModel model : subCategoryModelList) {
                if (model.getName().equals(mDriveProfile.getSubCategory())) {
                    model.setSelect(true);
                } else {
                    model.setSelect(false);
                }
            }
        }
        return subCategoryModelList;
    }

    /**
     * True when any of the four date or time labels is empty. The labels, not mStartTime or
     * mEndTime, serve as the flag that a value was chosen. For example, with only a start date
     * picked this returns true.
     */
    private boolean checkTimeIsNull() {
        return TextUtils.isEmpty(tvStartDate.getText()) || TextUtils.isEmpty(tvStartTime.getText()) || TextUtils.isEmpty(tvEndDate.getText()) || TextUtils.isEmpty(tvEndTime.getText());
    }

    /**
     * Same construction as businessSubCategoryLists, but for the personal configured list and the
     * personal custom names.
     */
    private List<SubCategoryModel> personalSubCategoryLists() {
        List<SubCategoryModel> subCategoryModelList = new ArrayList(AppConfig.getInstance().getPSubCategoryList());
        List<String> customLists = DataModel.getInstance().getUserHelper().getPersonalCustomSubCategories();
        for (String item : customLists) {
            SubCategoryModel model = new SubCategoryModel();
            model.setName(item);
            subCategoryModelList.add(model);
        }
        if (driveProfileNotNull()) {//标志需要编辑行程模式
            for (SubCategoryModel model : subCategoryModelList) {
                if (model.getName().equals(mDriveProfile.getSubCategory())) {
                    model.setSelect(true);
                } else {
                    model.setSelect(false);
                }
            }

        }
        return subCategoryModelList;
    }


    /**
     * Category 2 stores the name as a personal custom subcategory, and any other value stores it
     * as a business one. A null category would throw when unboxed for the comparison. The whole
     * drive setting is then uploaded, and donext runs only on a successful response.
     */
    private void updateSubCategory(Integer category, String category_item) {
        if (category == 2) {
            DataModel.getInstance().getUserHelper().addPersonalCustomSubcategory(category_item);
        } else {
            DataModel.getInstance().getUserHelper().addBizCustomSubcategory(category_item);
        }
        showLoading();
        HttpHelper.getApiService().driveSettings(ReqParamUtil.uploadDriveSettings(DataModel.getInstance()
                .getUserHelper().getDriveSetting()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(driveSettingResponse -> {
                    hideLoading();
                    if (driveSettingResponse.success()) {
                        driveSettingResponse.donext();
                    } else {
                        Logger.error(TAG, "set drive settings failed " + driveSettingResponse.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    Logger.error(TAG, "set drive settings throwable " + throwable.toString());
                });
    }

    /**
     * Checks run in order: start, end, time labels, then order. The first failure shows its toast
     * and stops.
     */
    private void reqAddDrive() {
        if (mStartLocation == null) {
            showToast(getString(R.string.map_detail_error_start_null));
            return;
        }
        if (mEndLocation == null) {
            showToast(getString(R.string.map_detail_error_end_null));
            return;
        }
        if (checkTimeIsNull()) {
            showToast(getString(R.string.map_detail_error_time_null));
            return;
        }

        if (mStartTime > mEndTime) {
            showToast(getString(R.string.create_time_error));
            return;
        }

        DriveLocationModel start = new DriveLocationModel();
        start.setLocation(mStartLocation);
        start.setTime(mStartTime);
        start.setName(mStartLocationName);
        mDriveProfile.setStart(start);
        DriveLocationModel end = new DriveLocationModel();
        end.setLocation(mEndLocation);
        end.setTime(mEndTime);
        end.setName(mEndLocationName);
        mDriveProfile.setDestination(end);

        // A hand-entered drive has no recorded route, so the steps are reset to an empty list
        // before the body is built.
        mDriveProfile.setSteps(new ArrayList<>());
        // buildAddDriveRecordList gives the record a fresh id, so each save creates a new server
        // record.
        List<DriveRecordBean> drives = buildAddDriveRecordList();
        showLoading();
        HttpHelper.getApiService().addDriveRecord(ReqParamUtil.getAddDriveManuallyRecordParam(drives))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(addDriveRecordResponse -> {
                            hideLoading();
                            if (addDriveRecordResponse.success() && addDriveRecordResponse.getDriveSuccessIdList().size() > 0) {
                                List<String> successList = addDriveRecordResponse.getDriveSuccessIdList();
                                for (String s : successList) {
                                    DataModel.getInstance().getDriveHelper().deleteDrive(s);
                                }
                                FinderUtils.clearHttpCache(this);
                                EventBus.getDefault().post(new AddDriveManuallySuccessEvent(mObjectId));
                                finish();
                            } else {
                                Logger.error(TAG, "reqAddDrive: failed " + addDriveRecordResponse.getErrorMsg());
                                showToast("failed");
                            }

                        }
                        , throwable -> {
                            hideLoading();
                            showToast("error");
                            Logger.error(TAG, "add drive records failed " + throwable.toString());
                            DataModel.getInstance().getDriveHelper().saveDrive(mDriveProfile);
                        });
    }

    /**
     * Fills the fields from the stored record. An empty start/end list closes the screen.
     * Otherwise entry 0 is read as the start and entry 1 as the end, so a non-empty result is
     * expected to hold both.
     */
    private void initAbNormalUI() {
        category = mDriveProfile.getCategory();
        List<DriveLocationModel> driverTimeModels = MapUtil.getStartAndEndLocation(mDriveProfile);
        if (driverTimeModels.size() == 0) {
            finish();
            return;
        }
        mStartLocation = driverTimeModels.get(0).getLocation();
        mEndLocation = driverTimeModels.get(1).getLocation();
        mStartTime = driverTimeModels.get(0).getTime();
        mEndTime = driverTimeModels.get(1).getTime();
        // Seeding the calendars makes the pickers open at the stored values.
        mStartCalendar.setTimeInMillis(mStartTime);
        mEndCalendar.setTimeInMillis(mEndTime);
        mStartLocationName = driverTimeModels.get(0).getName();
        mEndLocationName = driverTimeModels.get(1).getName();

        tvStartLocation.setText(mStartLocationName);
        tvEndLocation.setText(mEndLocationName);
        tvDriveTime.setText(MapUtil.getInstance().getDriveTime(mDriveProfile));
        refreshMiles();
        // Only categories 1 and 2 check a radio button. Any other value leaves both unchecked.
        if (mDriveProfile.getCategory() == 1){
            mRbBusiness.setChecked(true);
        } else if (mDriveProfile.getCategory() ==2 ){
            mRbPersonal.setChecked(true);
        }
        // Edit mode swaps save for submit and shows delete.
        tvSave.setVisibility(View.GONE);
        tvSubmit.setVisibility(View.VISIBLE);
        ivDelete.setVisibility(View.VISIBLE);
        // The time row stays hidden when both ends exist and is shown otherwise, so the user can
        // enter times.
        if (mDriveProfile.getStart() != null && mDriveProfile.getDestination() != null) {
            llTime.setVisibility(View.GONE);
        } else {
            llTime.setVisibility(View.VISIBLE);
        }
        // Filling the labels makes checkTimeIsNull false in edit mode even while the time row is
        // hidden.
        tvStartDate.setText(toDateStr(mStartTime));
        tvStartTime.setText(toTimeStr(mStartTime));
        tvEndDate.setText(toDateStr(mEndTime));
        tvEndTime.setText(toTimeStr(mEndTime));
        // The tip names the missing end. When both ends exist, type 0 gets its own message;
        // otherwise the tip is hidden.
        if(mDriveProfile.getStart() == null) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.add_drive_error_no_start);
        } else if (mDriveProfile.getDestination() == null){
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.add_drive_error_no_end);
        } else if (mDriveProfile.getStart() == null &&mDriveProfile.getDestination() == null) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.add_drive_error_no_both);
        } else if (mDriveProfile.getStart() != null&&mDriveProfile.getDestination() != null && mDriveProfile.getType() == 0) {
            tvTips.setVisibility(View.VISIBLE);
            tvTips.setText(R.string.add_drive_error_time_same);
        } else {
            tvTips.setVisibility(View.GONE);
        }


    }

    /**
     * Uses the device's default time zone. For example, 0 ms in UTC gives "1970-01-01".
     * format(Object) accepts the boxed long as milliseconds.
     */
    private String toDateStr(long time) {
        return new SimpleDateFormat("yyyy-MM-dd").format(time);
    }

    /**
     * 24-hour "HH:mm" in the default time zone, for example "14:05". The time pickers instead
     * format with the locale's short style.
     */
    private String toTimeStr(long time) {
        return new SimpleDateFormat("HH:mm").format(time);
    }

    /**
     * Zero mileage, a zero price computed with category 2, an empty subcategory and zero extras,
     * and a zero duration, so new mode starts with blank totals.
     */
    private void initHeaderView() {
        tvDriveMiles.setText(FinderUtils.formatDistanceSpannable(this, 0));
        tvDriveMoney.setText(FinderUtils.formatPriceText(this, 0, 2, "", 0));
        tvDriveTime.setText(MapUtil.getInstance().getDriveTime(0, 0));
    }

    private void initMoney() {
        etToolls.setOnFocusChangeListener((v, hasFocus) -> {
                    if (!hasFocus) {
                        hasChange = true;
                        Analytics.trackEventWithSuffix("drive", TAG, "changeTolls");
                        // The total pairs this field's current text with the parking value stored
                        // on mDriveProfile. That value is only refreshed on save or submit, not
                        // from etParking's text. "0.0" rounds the entry, e.g. "7" becomes "7.0"
                        // and "12.36" becomes "12.4", with the point that parseDouble reads in
                        // every locale.
                        NumberFormat nf = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                        if (!TextUtils.isEmpty(etToolls.getText())) {
                            etToolls.setText(nf.format(Double.parseDouble(etToolls.getText().toString())));
                        }
                        tvDriveMoney
                                .setText(FinderUtils
                                        .formatPriceText(this, mDriveProfile.getMileage(), mDriveProfile
                                                .getCategory(), mDriveProfile.getSubCategory(), Double.parseDouble(TextUtils.isEmpty(mDriveProfile.getParking()) ? "0" : mDriveProfile.getParking()) + Double.parseDouble(TextUtils.isEmpty(etToolls.getText()) ? "0" : etToolls.getText().toString())));
                    }
                }
        );

        // Mirrors the tolls listener: the total pairs this field's text with the tolls stored on
        // mDriveProfile. For example, "3" is rewritten as "3.0". parseDouble throws
        // NumberFormatException for text it cannot read, so the field's content must be numeric.
        etParking.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                hasChange = true;
                Analytics.trackEventWithSuffix("drive", TAG, "changeParking");
                NumberFormat nf = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                if (!TextUtils.isEmpty(etParking.getText())) {
                    etParking.setText(nf.format(Double.parseDouble(etParking.getText().toString())));
                }
                tvDriveMoney
                        .setText(FinderUtils
                                .formatPriceText(this, mDriveProfile.getMileage(), mDriveProfile
                                        .getCategory(), mDriveProfile.getSubCategory(), Double.parseDouble(TextUtils.isEmpty(etParking.getText()) ? "0" : etParking.getText().toString()) + Double.parseDouble(TextUtils.isEmpty(mDriveProfile.getTolls()) ? "0" : mDriveProfile.getTolls())));
            }
        });
    }

    /**
     * Makes exactly one entry selected. position must be a valid index into categories. The money
     * total is refreshed because the price depends on the subcategory.
     */
    private void refreshTagList(int position) {
        for (int i = 0; i < categories.size(); i++) {
            if (i == position) {
                categories.get(i).setSelect(true);
            } else {
                categories.get(i).setSelect(false);
            }
        }
        mAdapter.setSubCategoryLists(categories);
        mDriveProfile.setSubCategory(categories.get(position).getName());
        refreshMiles();
    }

    /**
     * Uses only values stored on the profile, and treats empty parking or tolls as "0". For
     * example, parking "2.5" with empty tolls adds 2.5 to the price computed from mileage,
     * category and subcategory.
     */
    private void refreshMiles() {
        tvDriveMiles.setText(FinderUtils.formatDistanceSpannable(this, mDriveProfile.getMileage()));
        tvDriveMoney
                .setText(FinderUtils
                        .formatPriceText(this, mDriveProfile.getMileage(), mDriveProfile
                                .getCategory(), mDriveProfile.getSubCategory(), Double.parseDouble(TextUtils.isEmpty(mDriveProfile.getParking()) ? "0" : mDriveProfile.getParking()) + Double.parseDouble(TextUtils.isEmpty(mDriveProfile.getTolls()) ? "0" : mDriveProfile.getTolls())));
    }

    /**
     * Passing a null profile opens new-drive mode, and a non-null one opens edit mode. The profile
     * travels as a Parcelable extra.
     */
    public static void open(Context context, String objectId, DriveProfile driveProfile) {
        Intent intent = new Intent(context, AddDriveManuallyActivity.class);
        intent.putExtra(OBJECT_ID, objectId);
        intent.putExtra(DRIVE_PROFILE, driveProfile);
        context.startActivity(intent);
    }

    /**
     * Builds a one-element list for the add endpoint. The id is "DriveInfo_" plus a random UUID,
     * the object id comes from the intent, and the create time is the start time. A null start,
     * destination or extended attributes becomes "", null steps become "[]", and empty parking or
     * tolls become 0.0.
     */
    private List<DriveRecordBean> buildAddDriveRecordList() {
        List<DriveRecordBean> results = new ArrayList<>();
        DriveRecordBean result = new DriveRecordBean();
        result.setId("DriveInfo_" + UUID.randomUUID().toString());
        result.setObjectId(mObjectId);
        result.setAutoCreate(mDriveProfile.getAutoCreate());
        result.setCategory(mDriveProfile.getCategory());
        result.setCreateTime(mStartTime);
        result.setDestination(mDriveProfile.getDestination() == null ? "" : JsonUtils.toJson(mDriveProfile.getDestination()));
        result.setDetails(mDriveProfile.getDetails());
        result.setExtendedAttributes(mDriveProfile.getExtendedAttributes() == null ? "" : JsonUtils.toJson(mDriveProfile.getExtendedAttributes()));
        result.setMileage(mDriveProfile.getMileage());
        result.setParking(TextUtils.isEmpty(mDriveProfile.getParking()) ? 0.0 : Double.parseDouble(mDriveProfile.getParking()));
        result.setTolls(TextUtils.isEmpty(mDriveProfile.getTolls()) ? 0.0 : Double.parseDouble(mDriveProfile.getTolls()));
        result.setStart(mDriveProfile.getStart() == null ? "" : JsonUtils.toJson(mDriveProfile.getStart()));
        result.setSteps(JsonUtils.toJson(mDriveProfile.getSteps() == null ? new ArrayList<>() : mDriveProfile.getSteps()));
        result.setSubCategory(mDriveProfile.getSubCategory());
        results.add(result);
        return results;
    }
    /**
     * Like buildAddDriveRecordList, but it keeps the profile's own id, object id and create time,
     * and sends its update time as lastUpdate, so the server can match the existing record.
     */
    private List<DriveRecordBean> buildUpdateDriveRecordList() {
        List<DriveRecordBean> results = new ArrayList<>();
        DriveRecordBean result = new DriveRecordBean();
        result.setId(mDriveProfile.getId());
        result.setObjectId(mDriveProfile.getObjectId());
        result.setAutoCreate(mDriveProfile.getAutoCreate());
        result.setCategory(mDriveProfile.getCategory());
        result.setCreateTime(mDriveProfile.getCreateTime());
        result.setLastUpdate(mDriveProfile.getUpdateTime());
        result.setDestination(mDriveProfile.getDestination() == null ? "" : JsonUtils.toJson(mDriveProfile.getDestination()));
        result.setDetails(mDriveProfile.getDetails());
        result.setExtendedAttributes(mDriveProfile.getExtendedAttributes() == null ? "" : JsonUtils.toJson(mDriveProfile.getExtendedAttributes()));
        result.setMileage(mDriveProfile.getMileage());
        result.setParking(TextUtils.isEmpty(mDriveProfile.getParking()) ? 0.0 : Double.parseDouble(mDriveProfile.getParking()));
        result.setTolls(TextUtils.isEmpty(mDriveProfile.getTolls()) ? 0.0 : Double.parseDouble(mDriveProfile.getTolls()));
        result.setStart(mDriveProfile.getStart() == null ? "" : JsonUtils.toJson(mDriveProfile.getStart()));
        result.setSteps(JsonUtils.toJson(mDriveProfile.getSteps() == null ? new ArrayList<>() : mDriveProfile.getSteps()));
        result.setSubCategory(mDriveProfile.getSubCategory());
        results.add(result);
        return results;
    }

    @Override
    protected void onActivityResult(int activityResult, int resultCode, Intent data) {
        // Each request code is parsed into a search result that picks the matching end. Other
        // codes go only to the superclass, which is called after the switch.
        switch (activityResult) {
            case AUTOCOMPLETE_END_LOCATION_REQUEST_CODE: {
                PoiSearchResultModel model = LocationUtils.parseAutocompleteResult(activityResult, resultCode, data, TAG);
                setGoogleMapMarker(model, "end_location");
                break;
            }
            case AUTOCOMPLETE_START_LOCATION_REQUEST_CODE: {
                PoiSearchResultModel model = LocationUtils.parseAutocompleteResult(activityResult, resultCode, data, TAG);
                setGoogleMapMarker(model, "start_location");
                break;
            }
        }
        super.onActivityResult(activityResult, resultCode, data);
    }

    /**
     * A null model, e.g. a cancelled search, keeps the location chosen before, or none, so that
     * reqAddDrive's null checks still ask for a missing one.
     */
    private void setGoogleMapMarker(PoiSearchResultModel model, String type) {
        if (model == null) {
            return;
        }
        hasChange = true;
        // Coordinates are stored as strings on a new step model, which replaces the start or end
        // point.
        DriveStepModel stepModel = new DriveStepModel();
        stepModel.setLatitude(model == null ? "" : String.valueOf(model.getLatitude()));
        stepModel.setLongitude(model == null ? "" : String.valueOf(model.getLongitude()));
        mSfMap.addMarker(model, type);
        if (TextUtils.equals(type, "start_location")) {
            tvStartLocation.setText(model == null ? getString(R.string.select_address) : model.getAddress());
            mStartLocation = stepModel;
            mStartLocationName = model == null ? getString(R.string.select_address) : model.getAddress();
        } else {
            mEndLocation = stepModel;
            mEndLocationName = model == null ? getString(R.string.select_address) : model.getAddress();
            tvEndLocation.setText(model == null ? getString(R.string.select_address) : model.getAddress());
        }
        // Distance is requested only once both ends exist. Before that the mileage is left as it
        // was.
        if (mStartLocation != null && mEndLocation != null) {
            StaticMapUtils.getInstance().requestDistance(mStartLocation, mEndLocation);
        }
        // This may still show the previous mileage; onSetMilesForDetailEvent redraws it when the
        // mileage changes.
        tvDriveMiles.setText(FinderUtils.formatDistanceSpannable(this, mDriveProfile.getMileage()));
    }

    /**
     * Edit mode is recognized by a non-empty object id on the profile, not by a null check.
     */
    private boolean driveProfileNotNull() {
        return !TextUtils.isEmpty(mDriveProfile.getObjectId());
    }

    /**
     * "Keep editing" only dismisses the dialog, and "Discard" finishes the screen. The dialog
     * cannot be cancelled, so back and outside taps do not dismiss it. Button colours are set
     * after show(), since AlertDialog creates its buttons when shown.
     */
    private void showDisCardDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.dialog_discard_title)
                .setMessage(R.string.dialog_discard_content)
                .setPositiveButton(R.string.dialog_discard_button_keep_editing, null)
                .setNegativeButton(R.string.dialog_discard_button_discard, (dialogInterface, i) -> finish())
                .setCancelable(false)
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }


    @Override
    public void onBackPressed() {
        // Uses the same unsaved-change check as the navigation bar's back button.
        if (hasChange) {
            showDisCardDialog();
            return;
        }
        super.onBackPressed();
    }

}
