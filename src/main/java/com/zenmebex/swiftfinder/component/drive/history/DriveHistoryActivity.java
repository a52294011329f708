/*
 * Shows one drive at a time from the list the application holds, with a map, start and end names,
 * times, distance and duration. Two arrows step through that list. The map object owns the current
 * index, and every handler reads it back through getPosition instead of keeping its own copy.
 * initView and initData need the list and navigation bar that initTitle sets, so they rely on it
 * running first. Place names arrive later from a lookup over the drives, which stores them in the
 * profiles for the arrows to reuse.
 */
package com.zenmebex.swiftfinder.component.drive.history;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.bean.DriveLocationModel;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.map.DriveHistoryMap;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.DriveHistoryMapImpl;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.drive.MapUtil;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;

import log.Logger;

import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class DriveHistoryActivity extends MyBaseActivity {
    private static final String TAG = "LocationHistoryActivity";

    @BindView(R.id.iv_map_zoom)
    ImageView ivMapZoom;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_start_locator)
    ImageView ivStartLocator;
    @BindView(R.id.tv_start_location)
    TextView tvStartLocation;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.iv_end_locator)
    ImageView ivEndLocator;
    @BindView(R.id.tv_end_location)
    TextView tvEndLocation;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.tv_miles)
    TextView tvMiles;
    @BindView(R.id.tv_mins)
    TextView tvMins;
    private SFObjectProfile objectProfile;
    private String objectId;
    private DefaultNavigationBar navigationBar;
    private List<DriveProfile> mDriveProfiles;
    /**
     * Owns the current index; every read of the current drive goes through map.getPosition().
     */
    private DriveHistoryMap map;

    /**
     * Both ids travel as intent extras. initTitle reads "objectId" and initView reads "driveId",
     * so these keys must match those reads.
     */
    public static void open(Context context, String objectId, String driveId) {
        Intent intent = new Intent(context, DriveHistoryActivity.class);
        intent.putExtra("driveId", driveId);
        intent.putExtra("objectId", objectId);

        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_location_history;
    }

    @Override
    protected void initTitle() {
        mDriveProfiles = ((SFApplication) DriveHistoryActivity.this.getApplication()).getDriveProfiles();
        // finish() does not leave this method, so the object lookup and the bar below still run.
        // initView and initData check the list for null again and return early.
        if (mDriveProfiles == null) {
            finish();
        }
        objectId = getIntent().getStringExtra("objectId");
        objectProfile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);

        DefaultNavigationBar.DefaultNavigationBarBuilder builder = new DefaultNavigationBar.DefaultNavigationBarBuilder(this);
        // Falls back to the default title string when no object profile is found for the id.
        String title = objectProfile == null ? getString(R.string.default_nk) : objectProfile.getObjectName();
        navigationBar = builder.setTitle(title).setLeftTextHtml("&#xe911;").setLeftClickListener(v -> finish()).create();
    }

    /**
     * Scans the whole list and moves the map to every index whose id equals driveId, so with
     * duplicate ids the last match wins. TextUtils.equals treats two nulls as equal. If nothing
     * matches, setPosition is never called and the map keeps its own starting index.
     */
    private void driveIdToPosition(String driveId) {
        for (int i = 0; i < mDriveProfiles.size(); i++) {
            if (TextUtils.equals(mDriveProfiles.get(i).getId(), driveId)) {
                map.setPosition(i);
            }
        }
    }

    @Override
    protected void initView() {
        if (mDriveProfiles == null) {
            return;
        }
        // The map must exist before driveIdToPosition runs, because that method calls
        // map.setPosition.
        map = new DriveHistoryMapImpl(this, R.id.map_mapview, objectProfile, mDriveProfiles);
        driveIdToPosition(getIntent().getStringExtra("driveId"));
        // The bar's right text shows the creation time of the selected drive, formatted with the
        // time_pattern string.
        navigationBar.setRightText(TimeUtils.formatWithPattern(mDriveProfiles.get(map.getPosition()).getCreateTime(), getString(R.string.time_pattern)));
    }

    @Override
    protected void initData() {
        if (mDriveProfiles == null) {
            return;
        }
        // Fills the labels first, then enables or disables the arrows for the starting index.
        showLocationAndTime();
        checkArrowState();
    }

    /**
     * The left arrow moves to the next higher index. Example: with 3 drives at index 1 it moves to
     * 2; at index 2 nothing happens, which matches the disabled arrow.
     */
    @OnClick(R.id.iv_left)
    public void onLeftClick() {
        int position = map.getPosition();
        if (position < mDriveProfiles.size() - 1) {
            position++;
            map.setPosition(position);
            afterArrowClick();
        }
    }

    /**
     * Takes names straight from the list returned by getStartAndEndLocation, with entry 0 as the
     * start and entry 1 as the end. These show what dealAddress stored, if it has finished for
     * this drive. Any non-empty list must hold at least two entries.
     */
    private void afterArrowClick() {
        // The arrows are updated before the early returns, so they stay correct even for a drive
        // without locations, whose labels keep their old text.
        checkArrowState();
        DriveProfile driveProfile = mDriveProfiles.get(map.getPosition());
        if (driveProfile == null) {
            return;
        }
        List<DriveLocationModel> driveLocationModelList = MapUtil.getStartAndEndLocation(driveProfile);
        if (driveLocationModelList.size() == 0) {
            return;
        }
        tvStartLocation.setText(driveLocationModelList.get(0).getName());
        tvEndLocation.setText(driveLocationModelList.get(1).getName());
        tvStartTime.setText(TimeUtils.formatTime(driveLocationModelList.get(0).getTime()));
        tvEndTime.setText(TimeUtils.formatTime(driveLocationModelList.get(1).getTime()));
        // intValue drops any fractional part of the mileage before it is formatted.
        tvMiles.setText(FinderUtils.formatDistanceSpannable(DriveHistoryActivity.this, driveProfile.getMileage().intValue()));
        tvMins.setText(MapUtil.getInstance().getDriveTime(driveProfile));
        map.refreshPolyline();

    }

    /**
     * The right arrow is off at index 0 and the left arrow is off at the last index, so with one
     * drive both are off. Example: 3 drives at index 2 gives right on and left off.
     */
    private void checkArrowState() {
        int position = map.getPosition();

        if (position == 0) {
            ivRight.setEnabled(false);
        } else {
            ivRight.setEnabled(true);
        }
        if (position == mDriveProfiles.size() - 1) {
            ivLeft.setEnabled(false);
        } else {
            ivLeft.setEnabled(true);
        }

    }

    /**
     * Moves to the next lower index and stops at 0.
     */
    @OnClick(R.id.iv_right)
    public void onRightClick() {
        int position = map.getPosition();
        if (position > 0) {
            position--;
            map.setPosition(position);
            afterArrowClick();
        }
    }

    /**
     * Sets distance, duration and times at once but leaves the name labels to dealAddress, which
     * fills them when its lookup completes.
     */
    private void showLocationAndTime() {

        DriveProfile driveProfile = mDriveProfiles.get(map.getPosition());
        if (driveProfile == null) {
            return;
        }
        List<DriveLocationModel> driveLocationModelList = MapUtil.getStartAndEndLocation(driveProfile);
        if (driveLocationModelList.size() == 0) {
            return;
        }
        // dealAddress only starts if the current drive has locations; otherwise no names are
        // looked up for any drive.
        dealAddress();
        tvMiles.setText(FinderUtils.formatDistanceSpannable(DriveHistoryActivity.this, driveProfile.getMileage().intValue()));
        tvMins.setText(MapUtil.getInstance().getDriveTime(driveProfile));
        tvStartTime.setText(TimeUtils.formatTime(driveLocationModelList.get(0).getTime()));
        tvEndTime.setText(TimeUtils.formatTime(driveLocationModelList.get(1).getTime()));
    }

    @OnClick(R.id.iv_map_zoom)
    public void onZoomClick() {
        map.showMarksInMapWithAnimate();
    }

    /**
     * Looks up names for every drive's start and end and writes them back into the shared
     * profiles. This lets later arrow clicks show them without another lookup. The loop skips
     * any drive with no start and end pair.
     */
    private void dealAddress() {
        Observable.create(new Observable.OnSubscribe<List<DriveProfile>>() {
            @Override
            public void call(Subscriber<? super List<DriveProfile>> subscriber) {
                // Runs when subscribed, on the schedulers set by applySchedulers. Each drive with
                // locations costs two address lookups, so the time grows with the list length.
                for (int i = 0; i < mDriveProfiles.size(); i++) {
                    List<DriveLocationModel> driveLocationModelList = MapUtil.getStartAndEndLocation(mDriveProfiles.get(i));
                    if (driveLocationModelList.size() == 0) {
                        continue;
                    }
                    // The start gets a short address, while the end gets the full address from
                    // getAddressFromLocation. Coordinates are strings parsed here. A value that is
                    // not a number throws and stops the loop, and drives named before it keep
                    // their names.
                    String nameOne = LocationUtils.getShortAddress(DriveHistoryActivity.this, Double.parseDouble(driveLocationModelList.get(0).getLocation().getLatitude()), Double.parseDouble(driveLocationModelList.get(0).getLocation().getLongitude()));
                    mDriveProfiles.get(i).getStart().setName(nameOne);
                    // The destination is created when missing so its name, location and time can
                    // be filled from entry 1 of the list.
                    if (mDriveProfiles.get(i).getDestination() == null) {
                        mDriveProfiles.get(i).setDestination(new DriveLocationModel());
                    }

                    String nameTwo = LocationUtils.getAddressFromLocation(DriveHistoryActivity.this, Double.parseDouble(driveLocationModelList.get(1).getLocation().getLatitude()), Double.parseDouble(driveLocationModelList.get(1).getLocation().getLongitude()));
                    mDriveProfiles.get(i).getDestination().setName(nameTwo);
                    mDriveProfiles.get(i).getDestination().setLocation(driveLocationModelList.get(1).getLocation());
                    mDriveProfiles.get(i).getDestination().setTime(driveLocationModelList.get(1).getTime());
                }
                // The list is emitted only to end the stream, because its profiles were already
                // changed in place.
                subscriber.onNext(mDriveProfiles);
                subscriber.onCompleted();
            }
        }).compose(RxTransformers.applySchedulers()).subscribe(new Subscriber<List<DriveProfile>>() {
            @Override
            public void onCompleted() {
                // Reads the position at completion time, so the names match whichever drive is
                // current then, even after arrow clicks during the lookup.
                tvStartLocation.setText(mDriveProfiles.get(map.getPosition()).getStart().getName());
                tvEndLocation.setText(mDriveProfiles.get(map.getPosition()).getDestination().getName());
            }

            @Override
            public void onError(Throwable e) {
                // Both labels fall back to the unknown text, while names already stored in other
                // profiles are kept.
                tvStartLocation.setText(getString(R.string.text_unknow));
                tvEndLocation.setText(getString(R.string.text_unknow));
                e.printStackTrace();
                Logger.error(TAG, "get address exception: " + e.toString());
            }

            // Nothing to do here, because onCompleted reads the updated profiles directly.
            @Override
            public void onNext(List<DriveProfile> s) {
            }
        });
    }

}
