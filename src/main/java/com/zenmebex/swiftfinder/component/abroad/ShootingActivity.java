/*
 * Shows events from the shooting API on a map, along with a bottom sheet that details one selected
 * event. Once the map is ready it loads range 0 sorted by distance. Later loads come from the
 * header's time and sort choices. Each successful response is sorted by distance or by newest
 * timestamp and clustered on the map, and one entry is selected, shown in the sheet and zoomed to.
 * The left and right arrows step through the same list. A marker click shows its entry without
 * zooming. mShootingList and mPosition carry the selection shared by all these paths.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.map.ShootingMap;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.ShootingMapImpl;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;
import log.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ShootingActivity extends MyBaseActivity {


    private static final String TAG = "ShootingActivity";

    @BindView(R.id.headerView)
    ShootHeaderView shootHeaderView;
    @BindView(R.id.iv_shooting_close)
    ImageView ivClose;

    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_miles)
    TextView tvMiles;
    @BindView(R.id.tv_died)
    TextView tvDied;
    @BindView(R.id.tv_hurt)
    TextView tvHurt;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.ll_sheet_root_shooting)
    LinearLayout ll_sheet_root_shooting;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_shooting_desc)
    TextView tvShootingDesc;
    @BindView(R.id.ll_shooting_desc)
    LinearLayout llShootingDesc;
    private ShootingMap mMap;
    /**
     * Drives the sheet between the collapsed and expanded states; every request collapses it, and
     * every selection expands it.
     */
    private BottomSheetBehavior mBehavior;

    /**
     * Null until the first non-empty response, then replaced on each later one. Marker positions
     * from the map are used as indices into it.
     */
    private List<ShootingModel> mShootingList;
    /**
     * Index of the selected entry in mShootingList.
     */
    private int mPosition = 0;

    @Override
    protected int getContentView() {
        return R.layout.activity_shooting;
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    public static void open(Context context) {
        // Starts the screen with a plain intent that carries no extras.
        context.startActivity(new Intent(context, ShootingActivity.class));

    }

    @OnClick(R.id.iv_shooting_close)
    public void closeActivity() {
        finish();
    }

    @OnClick(R.id.iv_shooting_close_2)
    public void closeBottomDialog() {
        // Only an expanded sheet is collapsed; any other state is left as is.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    protected void initView() {
        // Set before any request can run, since reqShootingList reads the sheet state.
        mBehavior = BottomSheetBehavior.from(findViewById(R.id.ll_sheet_root_shooting));
        shootHeaderView.setOnTimeSelectListener((time, sortMode) -> {
            reqShootingList(time, sortMode);
        });

        // The map shows inside the container fl_maps, and its listener starts the first load.
        mMap = new ShootingMapImpl(this, R.id.fl_maps);
        mMap.setListener(new ShootingMap.OnShootingMapListener() {
            @Override
            public void onMapReady() {
                // The first load waits for the map, whose markers it sets. It uses range 0 sorted
                // by distance, and it is the only request whose result is stored in SFApplication.
                reqShootingList(0, 0);
            }

            @Override
            public void onMapClick() {
                if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onMarkerClick(double latitude, double longitude, int position) {
                markerClicked(position);
            }
        });
    }

    //仅查看该事件信息 不影响地图上显示的位置
    private void markerClicked(int position) {
        // mPosition is set first because refreshLeftRight reads it.
        mPosition = position;
        showBottomDialogContent(mShootingList.get(position));
        refreshLeftRight();
        mMap.refreshSingleMarkerWithoutZoom(mPosition);
    }

    /**
     * Does the same as markerClicked, but also moves the camera to the entry's coordinates.
     */
    private void afterLocationSelected(ShootingModel model, int position) {
        showBottomDialogContent(model);
        refreshLeftRight();
        mMap.refreshSingleMarkerWithZoom(position, model.getLatitude(), model.getLongitude());
    }

    /**
     * Collapses the sheet, shows loading and fetches the list; the Rx transformer handles
     * threading. Both outcomes hide loading. A failed response is only logged, and the list and
     * markers from the last load stay in place.
     */
    private void reqShootingList(int time, int sortMode) {
        if (mBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
        showLoading();
        HttpHelper.getShootingApiService().getShootingList(ReqParamUtil.getShootParam(time, sortMode)).compose(RxTransformers.applySchedulers())
                .subscribe(shootingEventResponse -> {
                    hideLoading();
                    if (shootingEventResponse.success()) {
                        // Traced choices: (0, 0) stores the list and sorts by distance; (1, 0) and
                        // (2, 0) sort by distance; (3, 1) sorts by timestamp.
                        if (sortMode == 0) {
                            if (time == 0) {
                                //存入内存 以备需要
                                ((SFApplication) (getApplication())).setShootingModels(shootingEventResponse.getShootingList());
                            }
                            initMarkerWithDistance(shootingEventResponse.getShootingList());

                        } else {
                            initMarkerWithTs(shootingEventResponse.getShootingList());
                        }
                    } else {
                        Logger.error(TAG, "get shoot list failed  " + shootingEventResponse.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                });
    }


    // Sorts the events by distance to the current location and selects the nearest one
    private void initMarkerWithDistance(List<ShootingModel> list) {
        // An empty list only moves the camera to the current location; the old markers,
        // mShootingList and mPosition are kept.
        if (list.size() == 0) {
            mMap.animateCameraCurrent();
            return;
        }
        mMap.clearMap();
        // Without a current location the server order is kept, and the first entry is selected.
        Location mCurrentLocation = mMap.getCurrentLocation();
        mShootingList = new ArrayList<>();
        if (mCurrentLocation != null) {
            List<Double> distanceList = new ArrayList<>();
            for (ShootingModel shooting : list) {
                double distance = LocationUtils.getDistance(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), shooting.getLatitude(), shooting.getLongitude());
                // The distance is stored on each model, so the comparator and the miles label in
                // the sheet can use it.
                shooting.setDistance(distance);
                mShootingList.add(shooting);
                distanceList.add(distance);
            }
            //距离当前位置最近的排在第一个
            Collections.sort(mShootingList, new ShootingModelSortByDistance());
            //将收到的list 转变为聚合内部存的list
            mMap.initCluster(mShootingList);
            // After the ascending sort the smallest distance matches at index 0, and among equal
            // distances the first one wins.
            double minDistance = Collections.min(distanceList);
            for (int i = 0; i < mShootingList.size(); i++) {
                if (mShootingList.get(i).getDistance() == minDistance) {
                    mPosition = i;
                    afterLocationSelected(mShootingList.get(i), mPosition);
                    break;
                }
            }
        } else {
            //没有当前位置 只要存起来即可
            mShootingList.addAll(list);
            mMap.initCluster(mShootingList);
            if (mShootingList.size() > 0) {
                mPosition = 0;
                afterLocationSelected(mShootingList.get(0), mPosition);
            }

        }


    }

    /**
     * Follows the same flow as initMarkerWithDistance, but puts the newest event first. Distances
     * are still computed because the sheet shows them.
     */
    private void initMarkerWithTs(List<ShootingModel> list) {
        if (list.size() == 0) {
            mMap.animateCameraCurrent();
            return;
        }
        mMap.clearMap();
        Location mCurrentLocation = mMap.getCurrentLocation();
        mShootingList = new ArrayList<>();
        if (mCurrentLocation != null) {
            List<Long> tsList = new ArrayList<>();
            for (ShootingModel k : list) {
                double distance = LocationUtils.getDistance(mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), k.getLatitude(), k.getLongitude());
                k.setDistance(distance);
                mShootingList.add(k);
                tsList.add(k.getUtcTimestamp());
            }
            // newest event first
            Collections.sort(mShootingList, new ShootingModelSortByTs());
            //将收到的list 转变为聚合内部存的list
            mMap.initCluster(mShootingList);
            // After the descending sort the largest timestamp matches at index 0. For example,
            // stamps 100, 300 and 200 sort to 300, 200, 100, so index 0 is selected.
            long maxTs = Collections.max(tsList);
            for (int i = 0; i < mShootingList.size(); i++) {
                if (mShootingList.get(i).getUtcTimestamp() == maxTs) {
                    mPosition = i;
                    afterLocationSelected(mShootingList.get(i), mPosition);
                    break;
                }
            }
        } else {
            //没有当前位置 只要存起来即可
            mShootingList.addAll(list);
            mMap.initCluster(mShootingList);
            if (mShootingList.size() > 0) {
                mPosition = 0;
                afterLocationSelected(mShootingList.get(0), mPosition);
            }

        }


    }

    private class ShootingModelSortByDistance implements Comparator<ShootingModel> {
        @Override
        public int compare(ShootingModel o1, ShootingModel o2) {
            // Sorts by distance in ascending order. It compares the difference instead of
            // returning it, so fractions are not lost to an int cast. Example: o1 = 2.0 and o2 =
            // 5.0 give 3.0 > 0, which returns -1, so o1 comes first.
            return o2.getDistance() - o1.getDistance() > 0 ? -1 : (o2.getDistance() - o1.getDistance() < 0 ? 1 : 0);
        }
    }

    private class ShootingModelSortByTs implements Comparator<ShootingModel> {
        @Override
        public int compare(ShootingModel o1, ShootingModel o2) {
            // Sorts by timestamp in descending order. Example: o1 = 100 and o2 = 200 give 100 > 0,
            // which returns 1, so o2 comes first.
            return o2.getUtcTimestamp() - o1.getUtcTimestamp() > 0 ? 1 : (o2.getUtcTimestamp() - o1.getUtcTimestamp() < 0 ? -1 : 0);
        }
    }

    @OnClick(R.id.iv_right)
    public void onRightClick() {
        // Stops at the last index, so the right arrow never runs past the list.
        if (mPosition < mShootingList.size() - 1) {
            mPosition++;
            afterLocationSelected(mShootingList.get(mPosition), mPosition);
        }

    }

    @OnClick(R.id.iv_left)
    public void onLeftClick() {
        if (mPosition > 0) {
            mPosition--;
            afterLocationSelected(mShootingList.get(mPosition), mPosition);
        }
    }

    private void refreshLeftRight() {
        // For a list of 3: index 0 enables only the right arrow, index 2 enables only the left
        // one, and index 1 enables both. For a list of 1, both arrows are disabled.
        if (mPosition == 0) {
            ivRight.setEnabled(mShootingList.size() > 1);
            ivLeft.setEnabled(false);
        } else if (mPosition == mShootingList.size() - 1) {
            ivRight.setEnabled(false);
            ivLeft.setEnabled(true);

        } else {
            ivRight.setEnabled(true);
            ivLeft.setEnabled(true);
        }
        // Every selection opens a collapsed sheet, so the chosen event is visible.
        if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void showBottomDialogContent(ShootingModel model) {
        String localTime = model.getLocalTime();
        // Keeps only the text before the first 'T', and leaves strings without one unchanged.
        if (localTime.contains("T")){
            localTime = localTime.substring(0,localTime.indexOf("T"));
        }
        String stateName = AppConfig.getInstance().getStateName(model.getState());
        // The ", " separator is added only when a state name exists, so an unknown state shows the
        // city alone.
        if (!TextUtils.isEmpty(stateName)) {
            stateName = stateName+ ", ";
        }
        tvCity.setText(stateName + model.getCity());
        tvTime.setText(localTime);
        tvDied.setText(getString(R.string.dead_shooting,String.valueOf(model.getKilled())));
        tvHurt.setText(getString(R.string.hurt_shooting, String.valueOf(model.getInjured())));
        tvMiles.setText(FinderUtils.formatDistance(this, model.getDistance()));
        // With no link, the label is grayed and made unclickable, so an earlier model's listener
        // cannot fire.
        if (TextUtils.isEmpty(model.getSourceLink())) {
            tvMore.setTextColor(getResources().getColor(R.color.color_tip_color_black));
            tvMore.setClickable(false);
        } else {
            // The lambda captures this model, so the link it opens always belongs to the event
            // being shown.
            tvMore.setOnClickListener(v -> {
                Uri uri = Uri.parse(model.getSourceLink());
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            });
            tvMore.setClickable(true);
            tvMore.setTextColor(getResources().getColor(R.color.color_brand_blue_day_night));
        }
        // With no title the whole description block is hidden instead of showing empty text.
        if (TextUtils.isEmpty(model.getTitle())) {
            llShootingDesc.setVisibility(View.GONE);
        } else {
            llShootingDesc.setVisibility(View.VISIBLE);
            tvShootingDesc.setText(model.getTitle());
        }
    }
}
