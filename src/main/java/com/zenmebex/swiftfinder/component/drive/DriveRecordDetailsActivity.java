/*
 * Shows one recorded drive for editing: its route map, start and end places, time, mileage, cost,
 * business or personal category with sub-category tags, tolls, parking and notes. open() passes
 * the whole DriveProfile in the intent, and initTitle reads it into mDriveProfile and keeps a JSON
 * snapshot, so initTitle must run before initView and initData, which both read that profile.
 * Edits change mDriveProfile in place. Save sends it to the server and posts UpdateDriveEvent, and
 * delete posts DeleteDriveEvent. Leaving by back or the title bar compares the profile's current
 * JSON with the snapshot and asks before discarding changes.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_core.utils.JsonUtils;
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
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.StaticMapUtils;
import com.zenmebex.map.map.DriveRecordDetailsMapImpl;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.drive.adapter.SubCategoryAdapter;
import com.zenmebex.swiftfinder.component.drive.event.DeleteDriveEvent;
import com.zenmebex.swiftfinder.component.drive.event.PoiResultEvent;
import com.zenmebex.swiftfinder.component.drive.event.UpdateDriveEvent;
import com.zenmebex.swiftfinder.component.drive.flowlayout.SpacesItemDecoration;
import com.zenmebex.swiftfinder.component.partner.model.SubCategoryModel;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.dialog.TagInputDialog;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.xiaofeng.flowlayoutmanager.Alignment;
import com.xiaofeng.flowlayoutmanager.FlowLayoutManager;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import log.Logger;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.joda.time.DateTime;

public class DriveRecordDetailsActivity extends MyBaseActivity implements EventBusSubscriber {
    @BindView(R.id.et_0003)
    EditText etToolls;
    @BindView(R.id.et_0005)
    EditText etParking;
    @BindView(R.id.et_0004)
    EditText etDriveDetail;
    @BindView(R.id.fl_0146)
    FrameLayout flMap;
    @BindView(R.id.iv_0004)
    ImageView ivStartLocator;
    @BindView(R.id.iv_0005)
    ImageView ivEndLocator;
    @BindView(R.id.iv_0003)
    ImageView ivEditStart;
    @BindView(R.id.iv_0004_0001)
    ImageView ivEditEnd;
    @BindView(R.id.tv_0019)
    TextView tvDriveTime;
    @BindView(R.id.tv_0021)
    TextView tvDriveMiles;
    @BindView(R.id.tv_0022)
    TextView tvStartLocation;
    @BindView(R.id.tv_0023)
    TextView tvEndLocation;
    @BindView(R.id.tv_0024)
    TextView tvDriveMoney;
    @BindView(R.id.rg_0003)
    RadioGroup radioGroup;
    @BindView(R.id.rb_0002)
    RadioButton rbBusiness;
    @BindView(R.id.rb_0003)
    RadioButton rbPersonal;
    @BindView(R.id.rv_0004)
    RecyclerView rvSunCategory;
    @BindView(R.id.rl_0025)
    RelativeLayout rlMap;
    /**
     * The two request codes tell onActivityResult which endpoint a place-autocomplete result
     * belongs to.
     */
    private static final int AUTOCOMPLETE_END_LOCATION_REQUEST_CODE = 13487;
    private static final int AUTOCOMPLETE_START_LOCATION_REQUEST_CODE = 23487;

    /**
     * Intent extra key; despite the name it carries the whole parcelable DriveProfile, not an id.
     */
    private static final String DRIVE_ID = "drive_id";
    private static final String TAG = "DriveRecordDetailsActivity";
    private SubCategoryAdapter mAdapter;
    /**
     * Category the drive had when the screen opened. mDriveProfile's category can change through
     * the radio group, but this value is sent unchanged with UpdateDriveEvent.
     */
    private int category = 0;

    private List<SubCategoryModel> categories;

    public static void open(Context context, DriveProfile driveProfile) {
        Intent intent = new Intent(context, DriveRecordDetailsActivity.class);
        intent.putExtra(DRIVE_ID, driveProfile);
        context.startActivity(intent);
    }

    private DriveProfile mDriveProfile;

    private DriveRecordDetailsMap mSfMap;

    private DriveStepModel mStartLocation, mEndLocation;

    private long mStartTime = 0, mEndTime = 0;
    /**
     * JSON of the profile as it was opened; any difference from the current JSON counts as an
     * unsaved edit.
     */
    private String oldDrive = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_drive_record_details;
    }

    @Override
    protected void initData() {
        // Category 1 checks business and 2 checks personal; any other value leaves both buttons
        // unchecked.
        tvDriveTime.setText(MapUtil.getInstance().getDriveTime(mDriveProfile));
        refreshMiles();
        if (mDriveProfile.getCategory() == 1) {
            rbBusiness.setChecked(true);
        } else if (mDriveProfile.getCategory() == 2) {
            rbPersonal.setChecked(true);
        }
    }

    @Override
    protected void initTitle() {
        // The snapshot must be taken here, before any listener can change the profile, or the
        // discard check would compare against edited data.
        mDriveProfile = getIntent().getParcelableExtra(DRIVE_ID);
        oldDrive = JsonUtils.toJson(mDriveProfile);
        category = mDriveProfile.getCategory();
        String id = mDriveProfile.getObjectId();
        // If no object with this id exists, the title falls back to the deleted label.
        SFObjectProfile sfObjectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(id);
        String time = FinderUtils.formatDateWithLocale("MMMM dd", new DateTime(mDriveProfile.getCreateTime()));
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(sfObjectProfile == null ? getString(R.string.tag_deleted) : sfObjectProfile.getObjectName())
                .setLeftTextHtml("&#xe911;")
                .setRightText(time)
                .setLeftClickListener((v) -> {
                    // The comparison is on the serialized profile, so even a mileage update from a
                    // distance event makes this path show the discard dialog.
                    if (!oldDrive.equals(JsonUtils.toJson(mDriveProfile))) {
                        showDisCardDialog();
                    } else {
                        finish();
                    }
                }).create();
    }

    @Override
    protected void initView() {
        List<DriveLocationModel> loactionModels = MapUtil.getStartAndEndLocation(mDriveProfile);
        // An empty list closes the screen. Otherwise index 0 is read as the start and index 1 as
        // the end, so a non-empty list must hold both.
        if (loactionModels.size() == 0) {
            finish();
            return;
        }
        mStartLocation = loactionModels.get(0).getLocation();
        mEndLocation = loactionModels.get(1).getLocation();
        mStartTime = loactionModels.get(0).getTime();
        mEndTime = loactionModels.get(1).getTime();
        tvStartLocation.setText(loactionModels.get(0).getName());
        tvEndLocation.setText(loactionModels.get(1).getName());
        mSfMap = new DriveRecordDetailsMapImpl(this, mStartLocation, mEndLocation, rlMap, R.id.fl_0146, mDriveProfile);
        // This fills categories and must come before the adapter is built from it. The radio
        // listener it installs uses mAdapter only when fired later.
        initSubCategory();
        FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
        flowLayoutManager.setAutoMeasureEnabled(true);
        flowLayoutManager.setAlignment(Alignment.LEFT);
        rvSunCategory.setLayoutManager(flowLayoutManager);
        rvSunCategory.addItemDecoration(new SpacesItemDecoration(16));
        mAdapter = new SubCategoryAdapter(this, categories);
        rvSunCategory.setAdapter(mAdapter);
        mAdapter.setCanLongPress(false);
        mAdapter.setOnAddClickListener(new SubCategoryAdapter.OnTagClickListener() {
            @Override
            public void onAddClickListener(int position) {
                // ask for a custom sub category name, add and select it
                TagInputDialog tagInputDialog = TagInputDialog.newInstance(getString(R.string.create_subcurrent_tag_title));
                tagInputDialog.show(getFragmentManager(), "add tag");
                // The typed name is appended as selected and saved under the profile's current
                // category. refreshTagList then makes the entry at position the only selected one
                // and copies its name into the profile.
                tagInputDialog.setListener(input -> {
                    SubCategoryModel subCategory = new SubCategoryModel();
                    subCategory.setName(input);
                    subCategory.setSelect(true);
                    categories.add(subCategory);
                    updateSubCategory(mDriveProfile.getCategory(), input);
                    refreshTagList(position);
                });
            }

            @Override
            public void onTagSelectListener(int position, SubCategoryModel sectionModel) {
                refreshTagList(position);
            }
        });
        etToolls.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                Analytics.trackEventWithSuffix("drive", TAG, "changeTools");
                // On focus loss the field is rewritten with one decimal place. For example "3"
                // becomes "3.0", "2.36" becomes "2.4", and empty becomes "0.0", with the point that
                // parseDouble reads in every locale. Text that is not a number makes parseDouble
                // throw.
                NumberFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                etToolls.setText(format.format(Double.parseDouble(TextUtils.isEmpty(etToolls.getText()) ? "0" : etToolls.getText().toString())));
                // The cost adds the profile's stored parking to the freshly formatted tolls text.
                // The profile's own tolls value is updated only on save.
                tvDriveMoney.setText(FinderUtils.formatPriceText(this, mDriveProfile.getMileage(), mDriveProfile.getCategory(), mDriveProfile.getSubCategory(),
                        Double.parseDouble(TextUtils.isEmpty(mDriveProfile.getParking()) ? "0" : mDriveProfile.getParking()) +
                                Double.parseDouble(TextUtils.isEmpty(etToolls.getText()) ? "0" : etToolls.getText().toString())));
            }
        });
        // Same formatting as the tolls field; here the new parking text is added to the profile's
        // stored tolls.
        etParking.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                Analytics.trackEventWithSuffix("drive", TAG, "changeParking");
                NumberFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                etParking.setText(format.format(Double.parseDouble(TextUtils.isEmpty(etParking.getText()) ? "0" : etParking.getText().toString())));
                tvDriveMoney.setText(FinderUtils.formatPriceText(this, mDriveProfile.getMileage(), mDriveProfile.getCategory(), mDriveProfile.getSubCategory(),
                        Double.parseDouble(TextUtils.isEmpty(etParking.getText()) ? "0" : etParking.getText().toString()) +
                                Double.parseDouble(TextUtils.isEmpty(mDriveProfile.getTolls()) ? "0" : mDriveProfile.getTolls())));
            }
        });
    }

    private void initSubCategory() {
        categories = businessSubCategoryLists();
        // A checked id equal to R.id.rb_business switches to the business list and category 1; any
        // other id switches to the personal list and category 2. Either way the old list is
        // cleared and replaced by a freshly built one with the selection reapplied.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_business) {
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
     * Builds the personal tags from the configured list followed by the user's saved custom names.
     * The ArrayList copy holds the same element objects getPSubCategoryList returned, so setSelect
     * below changes those objects.
     */
    private List<SubCategoryModel> personalSubCategoryLists() {
        List<SubCategoryModel> subCategoryModels = new ArrayList<SubCategoryModel>(AppConfig.getInstance().getPSubCategoryList());
        List<String> preExistangSubList = DataModel.getInstance().getUserHelper().getPersonalCustomSubCategories();
        for (String name : preExistangSubList) {
            SubCategoryModel subCategoryModel = new SubCategoryModel();
            subCategoryModel.setName(name);
            subCategoryModels.add(subCategoryModel);
        }
        for (SubCategoryModel sub : subCategoryModels) {
            // Every entry whose name equals the profile's sub-category is selected, so duplicate
            // names are all marked. A sub-category matching no name leaves none selected.
            if (sub.getName().equals(mDriveProfile.getSubCategory())) {
                sub.setSelect(true);
            } else {
                sub.setSelect(false);
            }
        }
        return subCategoryModels;
    }

    /**
     * Business counterpart of personalSubCategoryLists, using the configured business list and the
     * saved business custom names.
     */
    private List<SubCategoryModel> businessSubCategoryLists() {
        List<SubCategoryModel> subCategoryModels = new ArrayList<SubCategoryModel>(AppConfig.getInstance().getBSubCategoryList());
        List<String> preExistangSubList = DataModel.getInstance().getUserHelper().getBizCustomSubCategories();
        for (String name : preExistangSubList) {
            SubCategoryModel subCategoryModel = new SubCategoryModel();
            subCategoryModel.setName(name);
            subCategoryModels.add(subCategoryModel);
        }
        for (SubCategoryModel sub : subCategoryModels) {
            if (sub.getName().equals(mDriveProfile.getSubCategory())) {
                sub.setSelect(true);
            } else {
                sub.setSelect(false);
            }
        }
        return subCategoryModels;
    }

    private void refreshMiles() {
        tvDriveMiles.setText(FinderUtils.formatDistanceSpannable(this, mDriveProfile.getMileage()));
        // Cost is computed from mileage, category, sub-category and the stored parking plus tolls,
        // with an empty string counting as 0; parking "2.5" and tolls "" give an extra of 2.5.
        tvDriveMoney.setText(FinderUtils.formatPriceText(this, mDriveProfile.getMileage(), mDriveProfile.getCategory(),
                mDriveProfile.getSubCategory(), Double.parseDouble(TextUtils.isEmpty(mDriveProfile.getParking()) ? "0" : mDriveProfile.getParking()) +
                        Double.parseDouble(TextUtils.isEmpty(mDriveProfile.getTolls()) ? "0" : mDriveProfile.getTolls())));
    }

    @OnClick(R.id.rl_start_location)
    public void onStartLocationClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "changeStartLocation");
        LocationUtils.startAutocomplete(this, AUTOCOMPLETE_START_LOCATION_REQUEST_CODE);
    }

    @OnClick(R.id.rl_end_location)
    public void onEndLocationClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "changeEndLocation");
        LocationUtils.startAutocomplete(this, AUTOCOMPLETE_END_LOCATION_REQUEST_CODE);
    }

    /**
     * Makes the entry at position the only selected one, stores its name as the profile's
     * sub-category and recomputes the cost. Position must be a valid index into categories.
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

    @OnClick(R.id.ibtn_0001)
    public void onDeleteClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "deiete");
        // The button labelled cancel does nothing. The one labelled ok, set as the negative
        // button, deletes the drive.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.common_delete_title)
                .setMessage(R.string.drive_delete_message)
                .setPositiveButton(android.R.string.cancel, (d, w) -> {
                })
                .setNegativeButton(android.R.string.ok, (d, w) -> {
                    reqDeleteDrive(true);
                })
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    @OnClick(R.id.tv_0006)
    public void onSaveClick() {
        Analytics.trackEventWithSuffix("drive", TAG, "save");
        // Field text is stored as it stands; reqUpdateDriveRecord reads parking and tolls with
        // parseDouble, treating empty as 0.
        mDriveProfile.setParking(etParking.getText().toString());
        mDriveProfile.setTolls(etToolls.getText().toString());
        mDriveProfile.setDetails(etDriveDetail.getText().toString());
        reqUpdateDriveRecord();
    }

    /**
     * On success the HTTP cache is cleared, the first id in the success list is posted in
     * DeleteDriveEvent and the screen closes. A failure only logs, and the screen stays open.
     */
    private void reqDeleteDrive(boolean delete) {
        showLoading();
        HttpHelper.getApiService().deleteDrive(ReqParamUtil.getDeleteDriveParam(mDriveProfile.getId(), delete))
                .compose(RxTransformers.applySchedulers())
                .subscribe(deleteDriveResponse -> {
                    hideLoading();
                    if (deleteDriveResponse.success() && deleteDriveResponse.deleteDriveSuccess()) {
                        FinderUtils.clearHttpCache(this);
                        EventBus.getDefault().post(new DeleteDriveEvent(deleteDriveResponse.getDrive_success_id_list().get(0)));
                        finish();
                    } else {
                        Logger.error(TAG, "delete drive failed " + deleteDriveResponse.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    Logger.error(TAG, "delete drive failed " + throwable.toString());
                });
    }

    private void reqUpdateDriveRecord() {
        showLoading();
        // The update request carries a one-element list. Nested location, step and attribute
        // objects are sent as JSON strings, and null ones as empty strings.
        List<DriveRecordBean> driveRecordBeans = new ArrayList<>();
        DriveRecordBean driveRecord = new DriveRecordBean();
        driveRecord.setId(mDriveProfile.getId());
        driveRecord.setObjectId(mDriveProfile.getObjectId());
        driveRecord.setAutoCreate(mDriveProfile.getAutoCreate());
        driveRecord.setCategory(mDriveProfile.getCategory());
        driveRecord.setCreateTime(mDriveProfile.getCreateTime());
        driveRecord.setLastUpdate(mDriveProfile.getUpdateTime());
        driveRecord.setDestination(mDriveProfile.getDestination() == null ? "" : JsonUtils.toJson(mDriveProfile.getDestination()));
        driveRecord.setDetails(mDriveProfile.getDetails());
        driveRecord.setExtendedAttributes(mDriveProfile.getExtendedAttributes() == null ? "" : JsonUtils.toJson(mDriveProfile.getExtendedAttributes()));
        driveRecord.setMileage(mDriveProfile.getMileage());
        driveRecord.setParking(TextUtils.isEmpty(mDriveProfile.getParking()) ? 0.00 : Double.parseDouble(mDriveProfile.getParking()));
        driveRecord.setTolls(TextUtils.isEmpty(mDriveProfile.getTolls()) ? 0.00 : Double.parseDouble(mDriveProfile.getTolls()));
        driveRecord.setStart(mDriveProfile.getStart() == null ? "" : JsonUtils.toJson(mDriveProfile.getStart()));
        driveRecord.setSteps(mDriveProfile.getSteps() == null ? "" : JsonUtils.toJson(mDriveProfile.getSteps()));
        driveRecord.setSubCategory(mDriveProfile.getSubCategory());
        driveRecordBeans.add(driveRecord);
        HttpHelper.getApiService().updateDriveRecord(ReqParamUtil.getUpdateDriveRecordParam(driveRecordBeans))
                .compose(RxTransformers.applySchedulers())
                .subscribe(baseResponse -> {
                    hideLoading();
                    if (baseResponse.success()) {
                        FinderUtils.clearHttpCache(this);
                        // Subscribers get the edited profile plus the category from opening time,
                        // so they can tell whether the drive moved between business and personal.
                        EventBus.getDefault().post(new UpdateDriveEvent(mDriveProfile, category));
                        finish();
                    } else {
                        Logger.error(TAG, "update drive record failed " + baseResponse.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    Logger.error(TAG, "update drive record failed " + throwable.toString());
                });
    }

    @Subscribe
    public void onPoiResultEvent(PoiResultEvent event) {
        event.getmPoint();
    }

    /**
     * A flag of "start_location" updates the start, and any other flag updates the destination. A
     * null result gives empty coordinates and the unknown-location name. The endpoint keeps its
     * original timestamp, so only the place changes.
     */
    private void setGoogleMapMarker(PoiSearchResultModel poiSearchResultModel, String flag) {
        DriveStepModel driveStepModel = new DriveStepModel();
        driveStepModel.setLatitude(poiSearchResultModel == null ? "" : String.valueOf(poiSearchResultModel.getLatitude()));
        driveStepModel.setLongitude(poiSearchResultModel == null ? "" : String.valueOf(poiSearchResultModel.getLongitude()));
        DriveLocationModel driveLocationModel = new DriveLocationModel();
        driveLocationModel.setLocation(driveStepModel);
        driveLocationModel.setName(poiSearchResultModel == null ? getString(R.string.nearby_location_unknown) : poiSearchResultModel.getAddress());
        mSfMap.addMarker(poiSearchResultModel, flag);

        if (TextUtils.equals(flag, "start_location")) {
            driveLocationModel.setTime(mStartTime);
            tvStartLocation.setText(poiSearchResultModel == null ? getString(R.string.nearby_location_unknown) : poiSearchResultModel.getAddress());
            mDriveProfile.setStart(driveLocationModel);
        } else {
            driveLocationModel.setTime(mEndTime);
            tvEndLocation.setText(poiSearchResultModel == null ? getString(R.string.nearby_location_unknown) : poiSearchResultModel.getAddress());
            mDriveProfile.setDestination(driveLocationModel);
        }

        // After the route is redrawn, endpoints are read again from the updated profile and a
        // distance request is made for them; indexes 0 and 1 must both exist.
        mSfMap.refreshRoute(mDriveProfile);
        List<DriveLocationModel> list = MapUtil.getStartAndEndLocation(mDriveProfile);
        StaticMapUtils.getInstance().requestDistance(list.get(0).getLocation(), list.get(1).getLocation());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two autocomplete codes are handled here; every code still reaches
        // super.onActivityResult.
        if (requestCode == AUTOCOMPLETE_START_LOCATION_REQUEST_CODE) {
            setGoogleMapMarker(LocationUtils.parseAutocompleteResult(requestCode, resultCode, data, TAG), "start_location");
        } else if (requestCode == AUTOCOMPLETE_END_LOCATION_REQUEST_CODE) {
            setGoogleMapMarker(LocationUtils.parseAutocompleteResult(requestCode, resultCode, data, TAG), "end_location");
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe
    public void onSetMilesForDetailEvent(SetMilesForDetailEvent event) {
        // The new distance replaces the mileage and the miles and cost texts are refreshed. The
        // profile now differs from the snapshot, so leaving asks about discarding.
        mDriveProfile.setMileage(event.getDistance());
        refreshMiles();
    }

    @Override
    public void onBackPressed() {
        // Same unsaved-change test as the title bar's left button.
        if (!oldDrive.equals(JsonUtils.toJson(mDriveProfile))) {
            showDisCardDialog();
        } else {
            super.onBackPressed();
        }
    }

    private void showDisCardDialog() {
        // The dialog can't be cancelled by touching outside. Keep only dismisses it, and discard
        // closes the screen without saving.
        AlertDialog dialog = new AlertDialog.Builder(DriveRecordDetailsActivity.this)
                .setTitle(R.string.com_dialog_discard_title)
                .setMessage(R.string.com_dialog_discard_message)
                .setPositiveButton(R.string.com_dialog_discard_keep, null)
                .setNegativeButton(R.string.com_dialog_discard, (d, i) -> {
                    finish();
                })
                .setCancelable(false)
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    /**
     * The custom name is added locally under personal for category 2 and under business for
     * anything else. Then the whole drive setting is uploaded. A failed upload is only logged, and
     * the local addition stays.
     */
    private void updateSubCategory(Integer category, String subCategory) {
        if (category == 2) {
            DataModel.getInstance().getUserHelper().addPersonalCustomSubcategory(subCategory);
        } else {//默认为business
            DataModel.getInstance().getUserHelper().addBizCustomSubcategory(subCategory);
        }
        showLoading();
        HttpHelper.getApiService().driveSettings(ReqParamUtil.uploadDriveSettings(DataModel.getInstance().getUserHelper().getDriveSetting()))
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
}
