/*
 * Shows a map of case locations and, for a tapped marker, a web detail page in a bottom sheet.
 * initView first checks location permissions, then creates the map either directly or after a
 * permission dialog. The map's ready callback or the dialog's "later" button triggers reqNcovList,
 * which filters the fetched records and hands them to the map for clustering. A marker tap builds
 * a query string, loads it in NcovDetailView, half-expands the sheet and overlays a matching
 * GeoJSON region. Scroll values from the detail view and touches on the drag handle decide when
 * the sheet expands or hides, and the close action routes to the next screen.
 */
package com.zenmebex.swiftfinder.component.ncov;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.common.net.UrlEscapers;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.map.NcovMap;
import com.zenmebex.base_model.model.NcovModel;
import com.zenmebex.base_model.response.NcovResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.map.map.GoogleNcovMap;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.tutorials.TutorialActivity;
import com.zenmebex.swiftfinder.component.vip.LoadingImportantDataActivity;
import com.zenmebex.swiftfinder.util.DensityUtil;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import log.Logger;
import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

public class NcovActivity extends MyBaseActivity {
    private static final String TAG = "NcovActivity";
    /**
     * Prefix for detail page URLs; showBottomDialog appends the escaped marker query to it.
     */
    private static final String BASE_URL = "https://www.covid-map.example/ncov/?";
    @BindView(R.id.fragment_map)
    FrameLayout fragmentMap;
    @BindView(R.id.iv_map_refresh)
    ImageView ivMapRefresh;
    @BindView(R.id.iv_map_locator)
    ImageView ivMapLocator;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Created in initMapListener, which initView reaches on both permission paths, so click
     * handlers that run after initView find it set.
     */
    private NcovMap mMap;
    private BottomSheetBehavior bottomSheetBehavior;
    private NcovDetailView detailView;
    /**
     * Set from the "from_setting" extra in initView; when true, closing just finishes instead of
     * routing to another screen.
     */
    private boolean mFromSetting = false;
    /**
     * Stays false until the map refresh button is first pressed and is never reset, so every load
     * after that redraws markers instead of moving the camera.
     */
    private boolean isRefresh;
    /**
     * Touch Y positions on the drag handle: y1 at ACTION_DOWN, y2 at each ACTION_MOVE.
     */
    private float y1, y2;
    private FrameLayout dragView;
    /**
     * Last value from the detail view's scroll callback, which passes the vertical scroll delta; a
     * value above 0 keeps the sheet expanded when a drag starts.
     */
    private int mCurrentWebViewScrollY = 0;

    public static void open(Context context) {
        Intent intent = new Intent(context, NcovActivity.class);
        context.startActivity(intent);
    }

    /**
     * Puts the "from_setting" extra that initView copies into mFromSetting.
     */
    public static void open(Context context, boolean fromSetting) {
        Intent intent = new Intent(context, NcovActivity.class);
        intent.putExtra("from_setting", fromSetting);
        context.startActivity(intent);
    }


    /**
     * The query string passes through the URL fragment escaper before it is appended to BASE_URL. The tf/qc part is
     * added after this call, so it is not passed through.
     */
    public String encodeParam(String param) {
        return UrlEscapers.urlFragmentEscaper().escape(param);
    }

    /**
     * Shows the loading indicator and fetches the list with shared request params. A successful
     * response is filtered and clustered; a failed response or a thrown error hides loading and
     * offers retry or leave.
     */
    private void reqNcovList() {
        showLoading();
        HttpHelper.getCovidApiService().getNcovList(ReqParamUtil.getNcovPraem())
                .compose(RxTransformers.applySchedulers())
                .subscribe((NcovResponse res) -> {
                    hideLoading();
                    if (res.success()) {
                        List<NcovModel> all = new ArrayList<>();
                        for (NcovModel item : res.getNcovList()) {
                            // A record with latitude or longitude exactly 0 is treated as having
                            // no position and is dropped, e.g. (0, 114.3) is skipped.
                            if (item.getLatitude() == 0 || item.getLongitude() == 0) {
                                continue;
                            }
                            // The mapping name is resolved per record before the map receives the
                            // list.
                            item.setMappingName(MappingHelper.getInstance().getName(item, NcovActivity.this));
                            all.add(item);
                        }
                        sortData(all);
                    } else {
                        showErrorDialog();
                        Logger.error(TAG, "get ncov list failed:" + res.getErrorMsg());
                    }
                }, (Throwable e) -> {
                    hideLoading();
                    showErrorDialog();
                    e.printStackTrace();
                });
    }

    /**
     * Gives the whole filtered list to the map's clusterer. On the first load it then animates the
     * camera to the current position; after a refresh it only redraws markers.
     */
    private void sortData(List<NcovModel> all) {
        List<NcovModel> clusterData = new ArrayList<>();
        List<NcovModel> infectedList = new ArrayList<>();
        List<NcovModel> suspectedList = new ArrayList<>();
        List<NcovModel> isolationList = new ArrayList<>();
        mMap.initCluster(all);
        if (!isRefresh) {
            mMap.animateCameraCurrent();
        } else {
            mMap.refreshMarks();
        }
    }

    /**
     * Non-cancelable, so the user must pick: retry calls reqNcovList again, "later" finishes the
     * activity.
     */
    private void showErrorDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(R.string.label_net_error)
                .setPositiveButton(R.string.label_app_retry, (d, i) -> {
                    reqNcovList();
                })
                .setNegativeButton(R.string.label_app_later, (d, i) -> {
                    finish();
                }).show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ncov;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        mFromSetting = getIntent().getBooleanExtra("from_setting", false);
        View bottomSheetView = findViewById(R.id.ncov_bottom_sheet);
        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheetView);
        detailView = bottomSheetView.findViewById(R.id.ncov_detail_view);
        dragView = bottomSheetView.findViewById(R.id.bottom_dragview);
        // The back icon starts at half opacity when the web view has no history and at full
        // opacity otherwise.
        ivBack.setAlpha(!detailView.canBack() ? 0.5f : 1f);
        // Sheet height cap is the screen height minus 70 dp; e.g. a 2000 px screen at 3x density
        // gives 2000 - 210 = 1790 px.
        int maxHeight = getResources().getDisplayMetrics().heightPixels - DensityUtil.dpToPx(this, 70.0F);
        detailView.setOnWebViewScrollListener(new NcovDetailView.OnWebViewScrollListener() {
            @Override
            public void onFinish(boolean canBack) {
                // onFinish receives true when the page has no back history, so the icon is dimmed
                // in that case.
                ivBack.setAlpha(canBack ? 0.5f : 1f);
            }

            @Override
            public void onPageStartedAction(String url) {
            }

            @Override
            public void onWebViewScrollListener(int scrollY) {
                mCurrentWebViewScrollY = scrollY;
            }
        });
        bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View sheetView, int newState) {
                // Clamps the sheet on each state change so it never grows taller than maxHeight.
                if (sheetView.getHeight() > maxHeight) {
                    sheetView.getLayoutParams().height = maxHeight;
                    sheetView.requestLayout();
                }
                // If the web content reported a positive scroll value when a drag begins, the
                // sheet snaps back to expanded instead of following the drag.
                if (newState == BottomSheetBehavior.STATE_DRAGGING && mCurrentWebViewScrollY > 0) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                } else if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }

            @Override
            public void onSlide(@NonNull View sheetView, float slideOffset) {

            }
        });
        // Without both location permissions the map is still created, but its ready callback skips
        // loading. Data then comes only from the dialog's "later" button, while OK starts the
        // permission request.
        if (!locationEnable()) {
            initMapListener();
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setCancelable(false)
                    .setMessage(R.string.label_open_location_permission)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int
                                which) {
                            startPermission();
                        }

                    }).setNegativeButton(R.string.label_app_later, (d, i) -> {
                        reqNcovList();
                    })
                    .show();
            NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
        } else {
            // With permissions already granted, callSuccess builds the map and onMapReady loads
            // the data.
            callSuccess();
        }
        // The drag handle consumes all its touches. Moving down more than 100 px from the press
        // while the sheet is expanded hides it; e.g. a press at y=40 and a move to y=150 gives 110
        // and hides the sheet.
        dragView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                y1 = event.getY();
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                y2 = event.getY();
                if (y2 - y1 > 100 && bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                }
            }
            return true;
        });
    }

    private void initMapListener() {
        // Creates a new map on each call and replaces mMap; the listener is attached to that
        // instance.
        mMap = new GoogleNcovMap(this, R.id.fragment_map);
        mMap.setListener(new NcovMap.OnNcovMapListener() {
            @Override
            public void onMapReady() {
                // Loads only when permissions are held, so on the no-permission path in initView
                // nothing is fetched here.
                if (locationEnable()) {
                    reqNcovList();
                }
            }

            @Override
            public void onMapClick() {
            }

            @Override
            public void onMarkerClick(double latitude, double longitude, String[] data, int index) {
                if (data.length == 0) {
                    return;
                }
                // Uses "cn" only when the string resource equals "cn"; any other value gives "en".
                String lang = !(getString(R.string.label_language).equals("cn")) ? "en" : "cn";
                // Example: data {"medical","A","B","New York","3"} with English resources gives
                // c=A&s=B&t=New%20York&fromZenApp=1&lang=en, and then &tf=3 is appended.
                String param = encodeParam("c=" + getParam(data[1]) + "&s=" + getParam(data[2])
                        + "&t=" + getParam(data[3]) + "&fromZenApp=1&lang=" + lang);
                if (TextUtils.equals(data[0], "medical")) {
                    param += "&tf=" + data[4];
                } else if (TextUtils.equals(data[0], "isolation")) {
                    param += "&qc=" + data[4];
                }
                showBottomDialog(latitude, longitude, param, index);
                // Clears any earlier region overlay before searching for the one that matches this
                // marker.
                mMap.removeGeoLayer();
                for (GeoMappingModel city : GeoJsonHelper.getInstance()
                        .getGeoMappingModels(NcovActivity.this)) {
                    // The first model whose county, state and city all match, ignoring case,
                    // supplies the GeoJSON file; with no match, no overlay is added.
                    if (getParam(data[1]).equalsIgnoreCase(city.getCounty()) && getParam(data[2]).equalsIgnoreCase(city.getState())
                            && getParam(data[3]).equalsIgnoreCase(city.getCity())) {
                        GeoJsonHelper.getInstance().addGeoLayer(mMap,
                                city.getFile(),
                                NcovActivity.this);
                        break;
                    }
                }
            }
        });
    }

    /**
     * Loads the detail page for the marker, half-expands the sheet and asks the map to redraw that
     * marker and zoom to its position.
     */
    private void showBottomDialog(double latitude, double longitude, String param, int index) {
        detailView.loadUrl(BASE_URL + param);
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);
        mMap.refreshSingleMarkerWithZoom(index, latitude, longitude);
    }

    /**
     * Both fine and coarse location must be granted; if either is missing, this returns false.
     */
    private boolean locationEnable() {
        return PermissionRequest.checkPermission(this, "android.permission.ACCESS_FINE_LOCATION")
                && PermissionRequest.checkPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
    }

    /**
     * Request code 5 ties the result to the methods annotated with requestCode = 5, which are
     * reached through onRequestPermissionsResult.
     */
    private void startPermission() {
        PermissionRequest.withActivity(this)
                .setRequestCode(5)
                .setPermissions("android.permission.ACCESS_FINE_LOCATION",
                        "android.permission.ACCESS_COARSE_LOCATION")
                .execute();
    }

    /**
     * Runs on grant and builds the map; its ready callback now passes locationEnable and loads the
     * data.
     */
    @PermissionGranted(requestCode = 5)
    private void callSuccess() {
        initMapListener();
    }

    @PermissionGranted(requestCode = 5)
    private void callFailed() {
    }

    /**
     * On denial, shows a notice with only an OK button, and no data request is made.
     */
    @PermissionDenied(requestCode = 5)
    private void callFailure() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.label_app_notice)
                .setCancelable(false)
                .setMessage(R.string.label_open_permission)
                .setPositiveButton(android.R.string.ok, null)
                .show();
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }

    @OnClick(R.id.iv_map_refresh)
    public void onRefreshClick() {
        // Sets isRefresh before loading so sortData redraws markers rather than moving the camera;
        // the map is cleared first so old markers do not remain.
        isRefresh = true;
        mMap.clearMap();
        reqNcovList();
    }

    @OnClick(R.id.iv_map_locator)
    public void onLocatorClick() {
        if (mMap != null) {
            mMap.animateCameraCurrent();
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        detailView.goBack();
    }

    @OnClick(R.id.btn_close)
    public void onClose() {
        // From settings the activity just closes. Otherwise the next screen is chosen before
        // finishing: the tutorial while "new_feature_view" is true (its default), login for
        // anonymous users, the loading screen for offline non-VIP users, and the main screen in
        // every other case.
        if (mFromSetting) {
            finish();
        } else {
            if (PreferenceHelper.getInstance(this).getBoolean("new_feature_view", true)) {
                TutorialActivity.open(this);
            } else {
                if (FinderUtils.isAnonymousUser()) {
                    WxLoginActivity.open(this);
                } else {
                    if (FinderUtils.isOfflineMode()) {
                        if (PeopleHelper.getInstance().isVip()) {
                            MainActivity.open(this);
                        } else {
                            LoadingImportantDataActivity.open(this);
                        }
                    } else {
                        MainActivity.open(this);
                    }
                }
            }
            finish();
        }
    }

    @Override
    protected void initTitle() {
    }

    /**
     * Maps null or empty to "", so query building and equalsIgnoreCase never see null.
     */
    private String getParam(String param) {
        return TextUtils.isEmpty(param) ? "" : param;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull final String[] permissions,
                                           @NonNull final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to the handlers annotated with the matching request code.
        PermissionRequest.dispatchResult(this, requestCode, permissions);
    }

    @OnClick(R.id.iv_refresh)
    public void refresh() {
        detailView.refresh();
    }

    @Override
    public void onBackPressed() {
        // Routing runs first, then the default back handling.
        onClose();
        super.onBackPressed();
    }

    /**
     * Orders records by ascending distance; e.g. lhs 2.0 and rhs 5.0 give ret 3.0 and return -1,
     * so lhs comes first. Comparing the sign avoids truncating a fractional difference such as 0.3
     * to 0.
     */
    private static class ShootingModelSortByDistance implements Comparator<NcovModel> {
        @Override
        public int compare(NcovModel lhs, NcovModel rhs) {
            double ret = rhs.getDistance() - lhs.getDistance();
            if (ret > 0) {
                return -1;
            } else if (ret < 0) {
                return 1;
            }
            return 0;
        }
    }
}
