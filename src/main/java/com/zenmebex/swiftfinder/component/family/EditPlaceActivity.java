/*
 * Edits a saved place that arrives as a parcelable intent extra. The map camera, the radius seek
 * bar, the name field, the type popup and the neighbourhood view all feed one shared PlacesModel,
 * which is sent back to the server on save. Each time the camera settles, two cancellable
 * background lookups start: a reverse geocode fills the address labels, and a
 * postal-code-to-neighbourhood request fills the safety view. An autocomplete result drives the
 * same path with a known postal code. initView must run before initData because it loads the
 * model. Saving copies the widget values into the model, sends an update, and on success closes
 * the screen and posts an event.
 */
package com.zenmebex.swiftfinder.component.family;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.map.EditPlaceMap;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.response.NeighbourhoodResponse;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.base_model.util.PoiSearchResultModel;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.PeopleLocationMap;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.family.event.AddPlaceSuccessEvent;
import com.zenmebex.swiftfinder.component.family.model.NhChartView;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.KeyboardUtil;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.functions.Func1;

public class EditPlaceActivity extends MyBaseActivity {
    private static final String TAG = "AddPlaceActivity";

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_place)
    ImageView ivPlace;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.seekbar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.tv_radius)
    TextView tvRadius;
    @BindView(R.id.rl_map)
    FrameLayout rlMap;
    @BindView(R.id.iv_place_radius)
    ImageView ivPlaceRadius;
    @BindView(R.id.nh_view)
    NhView nhView;
    @BindView(R.id.nh_chart_view)
    NhChartView nhChartView;
    @BindView(R.id.ll_sheet_root)
    LinearLayout llSheetRoot;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    @BindView(R.id.tv_address_short)
    TextView tvAddressShort;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;

    private static final int AUTOCOMPLETE_START_LOCATION_REQUEST_CODE = 1;

    private BottomSheetBehavior mBehavior;
    private EditPlaceMap map;
    /**
     * Stays -1 until a neighbourhood lookup succeeds. Once it holds a level, each later lookup
     * shows progress and resets the view state while it waits.
     */
    private int mSaftyLevel = -1;
    private NeighbourhoodModel mNhModel;
    /**
     * Starts as the place's stored neighbourhood id. It becomes "us-" plus the postal code when a
     * lookup starts, then the server's id on success. It is copied into the model on save only
     * when mNhModel is non-null.
     */
    private String mNhId;

    /**
     * Index from 0 to 5 picked in the type popup, starting from the model's own type. It selects
     * the icon and is saved as the place type.
     */
    private int placeType;
    private PlacesModel mPlaceModel;

    /**
     * Decides whether lookups and autocomplete results may overwrite the name the user sees in
     * etAddress. Typing while the keyboard is up sets it to false, so the user's own text is kept.
     */
    private boolean addressCanChange = false;

    /**
     * Kept so that each new lookup can cancel the one still in flight, and onDestroy can cancel
     * both.
     */
    Subscription postCodeSubscription, addressSubscription;

    @Override
    protected void initTitle() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_place;
    }

    /**
     * Reads mPlaceModel, so initView must already have loaded it. The radius label uses the stored
     * radius cast to int, and the icon comes from the stored type before the bottom sheet is
     * sized.
     */
    @Override
    protected void initData() {
        placeType = mPlaceModel.getType();
        etAddress.setText(mPlaceModel.getName());
        tvAddressShort.setText(mPlaceModel.getAddressName());
        tvAddressDetail.setText(mPlaceModel.getAddressDetail());
        tvRadius.setText(getString(R.string.place_radius_normal, (int) mPlaceModel.getRadius()));
        ivPlace.setBackground(ContextCompat.getDrawable(EditPlaceActivity.this, FinderUtils.getLevelIcon(placeType)));
        initBottomSheet();
    }

    @Override
    protected void initView() {
        // The key must match the one open() writes.
        mPlaceModel = getIntent().getParcelableExtra("place_model");
        etAddress.setText(mPlaceModel.getName());
        tvAddressShort.setText(mPlaceModel.getAddressName());
        tvAddressDetail.setText(mPlaceModel.getAddressDetail());
        mNhId = mPlaceModel.getNeighborhoodId();
        // The map opens at the stored location with the stored radius and draws the radius overlay
        // into ivPlaceRadius.
        map = new PeopleLocationMap(this, R.id.fl_map, (float) mPlaceModel.getRadius(), new LocalLatLng(mPlaceModel.getLocation().getLa(), mPlaceModel.getLocation().getLo()), ivPlaceRadius, null);
        map.setListener(new EditPlaceMap.OnEditPlaceMapClickListener() {
            @Override
            public void onCameraIdle() {
                // Runs both lookups for the new centre each time the camera stops. The empty code
                // tells setPostCode to work out the postal code from the coordinates.
                setAddress(map.getCurrentLatLng());
                setPostCode("", map.getCurrentLatLng());
            }

            @Override
            public void onMapClick() {
                // mBehavior only exists after initBottomSheet, so a tap before that does nothing.
                if (mBehavior != null) {
                    mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }
        });
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only edits made while the keyboard is showing count as the user's own. A
                // programmatic setText with the keyboard hidden leaves the flag unchanged.
                if (KeyboardUtil.isKeyboardShown(rl_root)) {
                    addressCanChange = false;
                }
            }
        });
        // 输入键盘回车事件
        etAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // 输入框按键回车
        etAddress.setRawInputType(InputType.TYPE_CLASS_TEXT);

        calculateRadius();
    }

    /**
     * The radius is always progress + 100, here and in updatePlace, so the two must change
     * together.
     */
    private void calculateRadius() {
        // progress 0..900 maps to a radius of 100..1000
        seekBar.setMax(1000 - 100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 400 gives radius 500. The label and the map circle follow
                // every step, while the zoom changes only on release.
                int radius = progress + 100;
                tvRadius.setText(getString(R.string.place_radius_normal, radius));
                map.setCurrentProgress(radius);
                map.changeRadius();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                map.changeZoom();
            }
        });
        // Called after the listener is attached so the starting value reaches the label and the
        // map. SeekBar clamps to 0..900: a stored 1500 shows and saves as 1000. A stored 100 gives
        // progress 0, which is no change, so no callback fires.
        seekBar.setProgress((int) mPlaceModel.getRadius() - 100);
    }

    private void initBottomSheet() {
        // For example, a 1920 px tall screen gives a 1280 px sheet.
        int height = getResources().getDisplayMetrics().heightPixels;
        llSheetRoot.getLayoutParams().height = height * 2 / 3;
        llSheetRoot.requestLayout();
        mBehavior = BottomSheetBehavior.from(llSheetRoot);
        nhChartView.setOnCloseClickListener(() -> mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED));
    }

    private void setAddress(LocalLatLng localLatLng) {
        // Cancels the earlier reverse geocode, so a slow reply for an old camera position cannot
        // overwrite the labels for the current one.
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
        }
        addressSubscription = rx.Observable.create((Subscriber<? super PoiSearchResultModel> subscriber)
                -> subscriber.onNext(LocationUtils.getPoiSearchResult(EditPlaceActivity.this, localLatLng)))
                .compose(RxTransformers.applySchedulers())
                .subscribe(poiSearchResultModel -> {
                    // An empty place name is replaced by the placeholder only in the name field.
                    // tvAddressShort still receives it, and is left empty when the name field may
                    // not change. A null result or an error puts the placeholder in both labels,
                    // and in the name when that is allowed.
                    if (poiSearchResultModel != null) {
                        String address = poiSearchResultModel.getPlaceName();
                        if (addressCanChange) {
                            if (TextUtils.isEmpty(address)) {
                                address = getString(R.string.address_location_null);
                            }
                            etAddress.setText(address);
                        }
                        tvAddressShort.setText(address);
                        tvAddressDetail.setText(poiSearchResultModel.getAddress());
                    } else {
                        if (addressCanChange) {
                            etAddress.setText(R.string.address_location_null);
                        }
                        tvAddressShort.setText(R.string.address_location_null);
                        tvAddressDetail.setText(R.string.address_location_null);
                    }

                }, throwable -> {
                    if (addressCanChange) {
                        etAddress.setText(R.string.address_location_null);
                    }
                    tvAddressShort.setText(R.string.address_location_null);
                    tvAddressDetail.setText(R.string.address_location_null);
                    Logger.errorWithStack(TAG, throwable);
                });
    }

    private void setPostCode(String code, LocalLatLng localLatLng) {
        // Same rule as setAddress: only the latest position's neighbourhood request may deliver.
        if (postCodeSubscription != null && !postCodeSubscription.isUnsubscribed()) {
            postCodeSubscription.unsubscribe();
        }

        // the neighbourhood id is the postal code with a "us-" prefix
        postCodeSubscription = rx.Observable.create((Subscriber<? super String> subscriber) -> {
            // An empty code means "derive it from the coordinates"; a non-empty one, from
            // autocomplete, is trusted as is. Either way mNhId becomes "us-" plus the code, e.g.
            // "us-12345", on the main thread below, until the server reply replaces it.
            if (TextUtils.isEmpty(code)) {
                String postCode = LocationUtils.getPostalCodeOrEmpty(localLatLng.getLatitude(), localLatLng.getLongitude());
                subscriber.onNext(postCode);
            } else {
                subscriber.onNext(code);
            }
        }).compose(RxTransformers.applySchedulers())
                .flatMap(new Func1<String, Observable<NeighbourhoodResponse>>() {
                    @Override
                    public Observable<NeighbourhoodResponse> call(String postCode) {
                        // Set before the server replies, so a save made while this request is
                        // pending sends the new prefixed code, as long as an earlier lookup has
                        // already set mNhModel.
                        mNhId = "us-" + postCode;
                        // While the level is still -1, no progress is shown, because there is no
                        // earlier state to replace.
                        if (mSaftyLevel != -1) {
                            nhView.showProgress(true);
                            nhView.setNhState(-1);
                        }
                        // A Location with an empty provider name, used only to carry the
                        // coordinates into the request parameters.
                        Location location = new Location("");
                        location.setLatitude(localLatLng.getLatitude());
                        location.setLongitude(localLatLng.getLongitude());
                        return HttpHelper.getApiService().getNeighbourhoodByCode(PlaceReqParamUtil.getNhParam(postCode, location)).compose(RxTransformers.applySchedulers());
                    }
                })
                .subscribe(nhResponse -> {
                    nhView.showProgress(false);
                    // Success stores the model, the level and the server's id, replacing the "us-"
                    // value. A failed reply or an error shows state -1 but keeps any earlier
                    // mNhModel, so a later save still writes mNhId.
                    if (nhResponse.success()) {
                        mSaftyLevel = nhResponse.getNeighbourhood().getSafetyLevel();
                        nhView.setNhState(mSaftyLevel);
                        mNhModel = nhResponse.getNeighbourhood();
                        mNhId = nhResponse.getNeighbourhood().getNeighbourhoodId();
                    } else {
                        nhView.setNhState(-1);
                    }
                }, throwable -> {
                    nhView.showProgress(false);
                    nhView.setNhState(-1);
                    Logger.errorWithStack(TAG, throwable);
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the autocomplete request code is handled; other results are ignored.
        switch (requestCode) {
            case AUTOCOMPLETE_START_LOCATION_REQUEST_CODE:
                PoiSearchResultModel model = LocationUtils.parseAutocompleteResult(requestCode, resultCode, data, TAG);
                if (model != null) {
                    // Passes the result's postal code, so no reverse lookup is needed. The labels
                    // are filled directly from the result rather than through setAddress.
                    setPostCode(model.getPostCode(), new LocalLatLng(model.getLatitude(), model.getLongitude()));
                    if (addressCanChange) {
                        etAddress.setText(model.getPlaceName());
                    }
                    tvAddressShort.setText(model.getPlaceName());
                    tvAddressDetail.setText(model.getAddress());
                    map.animateCameraWithoutZoom(model.getLatitude(), model.getLongitude());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels both lookups before super.onDestroy so that no callback writes to views after
        // the screen is gone.
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
        }
        if (postCodeSubscription != null && !postCodeSubscription.isUnsubscribed()) {
            postCodeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    /**
     * Static entry point. The model travels as a parcelable under "place_model", which initView
     * reads back.
     */
    public static void open(Context context, PlacesModel model) {
        Intent intent = new Intent(context, EditPlaceActivity.class);
        intent.putExtra("place_model", model);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_place, R.id.ll_place})
    public void onPlaceClick() {
        showPlaceType();
    }

    @OnClick(R.id.nh_view)
    public void onNhClick() {
        // Nothing is shown until a lookup has succeeded with an id. After that the tap toggles the
        // sheet: collapsed becomes expanded, and any other state collapses.
        if (mNhModel == null || TextUtils.isEmpty(mNhModel.getNeighbourhoodId())) {
            return;
        }
        nhChartView.setNhChartData(mNhModel);
        if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        } else {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    private void refreshPlaceIcon(PopupWindow pop, int resId, int imageId) {
        // The tapped item's index becomes the type that updatePlace saves.
        placeType = imageId;
        View viewContent = pop.getContentView();
        TextView placeTV = viewContent.findViewById(resId);
        Drawable[] drawables = placeTV.getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom, so index 1 is the item's top
        // icon, copied onto ivPlace.
        ivPlace.setBackground(drawables[1]);
        pop.dismiss();
    }

    private void showPlaceType() {
        // The popup drops down below the place icon and closes on an outside touch. Each of its
        // six items maps to a type index from 0 to 5.
        PopupWindow pop = new PopupWindow(this);
        pop.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(this).inflate(R.layout.pop_place_type, null);
        pop.setContentView(view);
        pop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pop.setOutsideTouchable(true);
        pop.showAsDropDown(ivPlace);
        view.findViewById(R.id.place_tv).setOnClickListener(v -> refreshPlaceIcon(pop, R.id.place_tv, 0));
        view.findViewById(R.id.school_tv).setOnClickListener(v -> refreshPlaceIcon(pop, R.id.school_tv, 1));
        view.findViewById(R.id.store_tv).setOnClickListener(v -> refreshPlaceIcon(pop, R.id.store_tv, 2));
        view.findViewById(R.id.restaurant_tv).setOnClickListener(v -> refreshPlaceIcon(pop, R.id.restaurant_tv, 3));
        view.findViewById(R.id.church_tv).setOnClickListener(v -> refreshPlaceIcon(pop, R.id.church_tv, 4));
        view.findViewById(R.id.workplace_tv).setOnClickListener(v -> refreshPlaceIcon(pop, R.id.workplace_tv, 5));
    }

    @OnClick(R.id.tv_add)
    public void addPlace() {
        reqUpdate();
    }

    private void reqUpdate() {
        // An empty name sends no request and shows no message.
        if (TextUtils.isEmpty(etAddress.getText())) {
            return;
        }
        showLoading();
        HttpHelper.getApiService().placeUpdate(PlaceReqParamUtil.placeUpdate(updatePlace()))
                .compose(RxTransformers.applySchedulers()).subscribe(response -> {
            hideLoading();
            // On success the screen finishes and AddPlaceSuccessEvent is posted for listeners. A
            // failed reply or an exception only logs, and the screen stays open.
            if (response.success()) {
                finish();
                EventBus.getDefault().post(new AddPlaceSuccessEvent());
            } else {
                Logger.error(TAG, "add place failed " + response.getErrorMsg());
            }
        }, throwable -> {
            hideLoading();
            throwable.printStackTrace();
            Logger.error(TAG, "add place exception " + throwable.toString());
        });
    }

    /**
     * Changes and returns the same mPlaceModel instance, so after a failed save the model already
     * holds the edited values.
     */
    private PlacesModel updatePlace() {
        mPlaceModel.setName(etAddress.getText().toString());
        mPlaceModel.setAddressName(TextUtils.isEmpty(tvAddressShort.getText()) ? "" : tvAddressShort.getText().toString());
        mPlaceModel.setAddressDetail(TextUtils.isEmpty(tvAddressDetail.getText()) ? "" : tvAddressDetail.getText().toString());
        // Same +100 offset as the seek bar listener: progress 0 saves 100 and progress 900 saves
        // 1000.
        mPlaceModel.setRadius(seekBar.getProgress() + 100);
        mPlaceModel.setType(placeType);
        // Notifications are switched on on every save.
        mPlaceModel.setNotificationEnable(true);
        if (mNhModel != null) {
            mPlaceModel.setNeighborhoodId(mNhId);
        }
        SFLocationBean sfLocationBean = new SFLocationBean();
        // With no current map position, the location is saved as 0, 0.
        if (map.getCurrentLatLng() == null) {
            sfLocationBean.setLa(0);
            sfLocationBean.setLo(0);
        } else {
            if (FinderUtils.isHiddenFeature()) {
                sfLocationBean.setLa(map.getCurrentLatLng().getLatitude());
                sfLocationBean.setLo(map.getCurrentLatLng().getLongitude());
            } else {
                // Unless FinderUtils.isHiddenFeature() returns true, the map coordinate is
                // converted from GCJ-02 to WGS-84. Longitude is passed first, and the result is
                // read as longitude at index 0 and latitude at index 1.
                double[] latLng = CoordinateTransformUtil.gcj02towgs84(map.getCurrentLatLng().getLongitude(), map.getCurrentLatLng().getLatitude());
                sfLocationBean.setLa(latLng[1]);
                sfLocationBean.setLo(latLng[0]);
            }
        }
        sfLocationBean.setSource(1);
        mPlaceModel.setLocation(sfLocationBean);

        return mPlaceModel;
    }


    @OnClick(R.id.ll_map_locator)
    public void onMapLocatorClick() {
        map.mapLocatorClick();
    }

    @OnClick(R.id.ll_search_view)
    public void onSearchViewClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "placePoiSearch");
        // Autocomplete is biased around the current map centre. Its result comes back through
        // onActivityResult under request code 1.
        LocationUtils.startAutocompleteNear(EditPlaceActivity.this, AUTOCOMPLETE_START_LOCATION_REQUEST_CODE, map.getCurrentLatLng());
    }
}
