/*
 * Lets the user pick a location on a map, name it, choose a type and a radius, and send it to the
 * server as a new place. Moving the map or picking an autocomplete result fills the address fields
 * and starts a postal-code and neighbourhood lookup. The neighbourhood's safety level is shown in
 * a toggleable bottom sheet. The lookups run as Rx subscriptions kept in fields, so each new
 * request cancels the previous one and onDestroy cancels both. On submit, the form and map centre
 * become a PlacesModel; a successful response closes the screen and posts AddPlaceSuccessEvent.
 */
package com.zenmebex.swiftfinder.component.family;

import app.geofence.PlaceStore;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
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
import com.zenmebex.base_model.map.AddPlaceMap;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.base_model.util.PoiSearchResultModel;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.AddPlaceGoogleMap;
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
import rx.Subscription;

public class AddPlaceActivity extends MyBaseActivity {

    private static final String TAG = "AddPlaceActivity";
    private static final int AUTOCOMPLETE_START_LOCATION_REQUEST_CODE = 1;

    /**
     * Starts this screen with the given place type; if the extra is missing, initData falls back
     * to type 5, the same value the "other" popup option sets.
     */
    public static void open(Context context, int type) {
        Intent intent = new Intent(context, AddPlaceActivity.class);
        intent.putExtra("place_type", type);
        context.startActivity(intent);
    }
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.iv_place)
    ImageView ivPlace;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_address_short)
    TextView tvAddressShort;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.seekBar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.tv_radius)
    TextView tvRadius;
    @BindView(R.id.iv_place_radius)
    ImageView ivPlaceRadius;
    @BindView(R.id.nh_view)
    NhView nhView;
    @BindView(R.id.nh_chart)
    NhChartView nhChartView;
    @BindView(R.id.ll_sheet_root)
    LinearLayout llSheetRoot;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;
    private AddPlaceMap map;
    /**
     * Type code from 0 to 5, chosen in the popup or passed by open, and sent with the new place.
     */
    private int placeType;
    private BottomSheetBehavior mBehavior;
    /**
     * Last neighbourhood returned by the server; onNhClick opens the chart only when this has a
     * non-empty id.
     */
    private NeighbourhoodModel mNhModel;
    /**
     * -1 means no neighbourhood has arrived yet; it is never reset to -1 after a later failure.
     */
    private int mSafetyLevel = -1;
    /**
     * Sent as the place's neighbourhood id: "us-" plus the postal code while the lookup runs,
     * replaced by the server's id on success, and null if no lookup has reached the flatMap.
     */
    private String mNhId;
    /**
     * Becomes false once the user edits the name with the keyboard open; after that, geocoding and
     * autocomplete results stop overwriting the typed name but still update the two address
     * labels.
     */
    private boolean addressCanChange = true;

    @Override
    protected void onDestroy() {
        // Cancels any lookup still running, so its callbacks cannot write into views after the
        // activity is gone.
        if (addressSubscription != null) {
            addressSubscription.unsubscribe();
        }
        if (postCodeSubscription != null) {
            postCodeSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    @OnClick(R.id.cv_my_location)
    public void onMapLocatorClick() {
        map.mapLocatorClick();
    }

    @OnClick(R.id.nh_view)
    public void onNhClick() {
        // Without a loaded neighbourhood the tap does nothing. Otherwise it toggles the sheet:
        // collapsed goes to expanded, and any other state, including dragging or settling, goes to
        // collapsed.
        if (mNhModel != null&& !TextUtils.isEmpty(mNhModel.getNeighbourhoodId())) {
            nhChartView.setNhChartData(mNhModel);
            if (mBehavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            } else {
                mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
            }
        }
    }

    @OnClick({R.id.iv_place, R.id.ll_place_type})
    public void onPlaceClick() {
        showPlaceType();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_place;
    }

    @OnClick(R.id.ll_address_desc)
    public void onSearchViewClick(){
        Analytics.trackEventWithSuffix("click_status",TAG,"placePoiSearch");
        // The result comes back through onActivityResult with this request code, biased toward the
        // current map centre.
        LocationUtils.startAutocompleteNear(this,AUTOCOMPLETE_START_LOCATION_REQUEST_CODE,map.getCurrentLatLng());
    }

    @Override
    protected void initData() {
        placeType = this.getIntent().getIntExtra("place_type", 5);
        // 100 matches the seek bar's offset, so the label agrees with a bar at progress 0 before
        // the user moves it.
        tvRadius.setText(getString(R.string.str_radius_param, 100));
        ivPlace.setBackground(ContextCompat.getDrawable(this, FinderUtils.getLevelIcon(placeType)));
        initBottomSheet();
    }

    @OnClick(R.id.tv_add)
    public void addPlace() {
        reqAddPlace();
    }

    @Override
    protected void initView() {
        // The initial radius of 100 matches the seek bar's zero position and the label set in
        // initData.
        map = new AddPlaceGoogleMap(this, R.id.map, ivPlaceRadius, 100, null);
        map.setListener(new AddPlaceMap.OnAddPlaceMapClickListener() {

            // Both callbacks read the map's current centre rather than the passed value. An empty
            // postal code makes setPostCode look it up from the coordinates.
            @Override
            public void onCameraIdle() {
                setAddress(map.getCurrentLatLng());
                setPostCode("", map.getCurrentLatLng());
            }

            @Override
            public void onLocationChange(LocalLatLng ll) {
                setAddress(map.getCurrentLatLng());
                setPostCode("", map.getCurrentLatLng());
            }
        });
        etAddress.addTextChangedListener(new android.text.TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (KeyboardUtil.isKeyboardShown(rl_root)) {
                    addressCanChange = false;
                }
            }
        });
        etAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etAddress.setRawInputType(InputType.TYPE_CLASS_TEXT);

        calculateRadius();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When there is no model, nothing on screen changes.
        PoiSearchResultModel model = LocationUtils.parseAutocompleteResult(requestCode, resultCode, data,TAG);
        if(model == null){
            return;
        }
        // The autocomplete result's own postal code is passed on, so setPostCode skips the
        // coordinate lookup unless that code is empty.
        setPostCode(model.getPostCode(),new LocalLatLng(model.getLatitude(),model.getLongitude()));
        if(addressCanChange) {
            etAddress.setText(model.getPlaceName());
        }
        tvAddressShort.setText(model.getPlaceName());
        tvAddressDetail.setText(model.getAddress());
        map.animateCameraWithoutZoom(model.getLatitude(),model.getLongitude());
    }

    private void calculateRadius() {
        // Progress runs from 0 to 900 and every reader adds 100, giving radii of 100 to 1000; for
        // example, progress 250 means a radius of 350.
        seekBar.setMax(900);
        seekBar.setOnSeekBarChangeListener(new AppCompatSeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                int circleRadius = progress + 100;
                tvRadius.setText(getString(R.string.str_radius_param, circleRadius));
                map.setCurrentProgress(circleRadius);
                // Redraws the circle on every step. Zoom is adjusted only once the finger lifts,
                // in onStopTrackingTouch.
                map.changeRadius();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Analytics.trackEventWithSuffix("click_status",TAG,"placeRadius"+map.getCurrentProgress());
                map.changeZoom();
            }
        });
    }

    /**
     * Builds the request body from the current form: the name comes from the edit text, empty
     * address labels become "", and the radius uses the same progress + 100 rule as the slider.
     */
    private PlacesModel createPlace() {
        PlacesModel pm = new PlacesModel();
        pm.setSfPlaceId(PlaceStore.newPlaceInfoId());
        pm.setName(etAddress.getText().toString());
        pm.setAddressName(TextUtils.isEmpty(tvAddressShort.getText()) ? "" : tvAddressShort.getText().toString());
        pm.setAddressDetail(TextUtils.isEmpty(tvAddressDetail.getText()) ? "" : tvAddressDetail.getText().toString());
        pm.setRadius(seekBar.getProgress() + 100);
        pm.setType(placeType);
        pm.setNotificationEnable(true);
        // This may still be "us-" plus the postal code, or null, if the neighbourhood lookup has
        // not finished.
        pm.setNeighborhoodId(mNhId);

        SFLocationBean location = new SFLocationBean();
        // With no map centre yet, the place is sent at 0, 0.
        if(map.getCurrentLatLng() == null){
            location.setLa(0.0);
            location.setLo(0.0);
        }else {
            if (FinderUtils.isHiddenFeature()) {
                location.setLa(map.getCurrentLatLng().getLatitude());
                location.setLo(map.getCurrentLatLng().getLongitude());
            } else {
                // The converter takes longitude first and returns it at index 0 with latitude at
                // index 1, which is why the indices are swapped below.
                double[] result = CoordinateTransformUtil.gcj02towgs84(map.getCurrentLatLng().getLongitude(), map.getCurrentLatLng().getLatitude());
                location.setLa(result[1]);
                location.setLo(result[0]);
            }
        }
        location.setSource(1);
        pm.setLocation(location);
        return pm;
    }

    private void initBottomSheet() {
        //获取屏幕的高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int height = dm.heightPixels;
        ViewGroup.LayoutParams lp = llSheetRoot.getLayoutParams();
        // Multiplies before dividing to keep integer precision; for example, a 1920-pixel screen
        // gives a 1280-pixel sheet.
        lp.height = height * 2 / 3;
        llSheetRoot.requestLayout();


        mBehavior = BottomSheetBehavior.from(llSheetRoot);

        nhChartView.setOnCloseClickListener(() -> {
            mBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        });

    }

    private void reqAddPlace() {
        // An empty name silently cancels the request, with no loading shown.
        if(TextUtils.isEmpty(etAddress.getText())){
            return;
        }
        showLoading();
        HttpHelper.getApiService().placeAdd(PlaceReqParamUtil.placeAdd(createPlace()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                            hideLoading();
                            if (response.success()) {
                                // The success event is posted after finish so that listeners learn
                                // the place was added.
                                finish();
                                EventBus.getDefault().post(new AddPlaceSuccessEvent());
                            } else {
                                // On failure the screen stays open with loading hidden, and the
                                // user only sees that nothing happened.
                                Logger.error(TAG, "add place failed " + response.getErrorMsg());
                            }
                        },
                        e -> {
                            hideLoading();
                            e.printStackTrace();
                            Logger.error(TAG, "add place exception " + e.toString());
                        });
    }


    Subscription addressSubscription;
    private void setAddress(final LocalLatLng ll) {
        // Cancels the lookup for the previous centre, so a slower, older result cannot overwrite
        // the address for the newer one.
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
        }
        // Emits one value and never completes, so the subscription ends only when it is replaced
        // or unsubscribed.
        addressSubscription = Observable.<PoiSearchResultModel>create(subscriber -> subscriber.onNext(LocationUtils.getPoiSearchResult(this,ll)))
                .compose(RxTransformers.applySchedulers())
                .subscribe(model -> {
                            if (model != null) {
                                String name = model.getPlaceName();
                                if(addressCanChange) {
                                    // The new-place fallback replaces an empty name only for the
                                    // edit text; when the name is locked, the short label receives
                                    // the empty name as is.
                                    if (TextUtils.isEmpty(name)) {
                                        name = getString(R.string.str_new_place);
                                    }
                                    etAddress.setText(name);
                                }
                                tvAddressShort.setText(name);
                                tvAddressDetail.setText(model.getAddress());
                            } else {
                                if(addressCanChange) {
                                    etAddress.setText(R.string.str_new_place);
                                }
                                tvAddressShort.setText(R.string.str_new_place);
                                tvAddressDetail.setText(R.string.str_new_place);
                            }
                        },
                        e -> {
                            if(addressCanChange) {
                                etAddress.setText(R.string.str_new_place);
                            }
                            tvAddressShort.setText(R.string.str_new_place);
                            tvAddressDetail.setText(R.string.str_new_place);
                            Logger.errorWithStack(TAG, e);
                        });
    }

    Subscription postCodeSubscription;
    private void setPostCode(String postCode, final LocalLatLng ll) {
        // Same cancellation rule as setAddress, so only the newest centre's neighbourhood is
        // applied.
        if (postCodeSubscription != null && !postCodeSubscription.isUnsubscribed()) {
            postCodeSubscription.unsubscribe();
        }
        postCodeSubscription = Observable.<String>create(subscriber -> {
                    if (TextUtils.isEmpty(postCode)) {
                        String post_code = LocationUtils.getPostalCodeOrEmpty(ll.getLatitude(), ll.getLongitude());
                        subscriber.onNext(post_code);
                    } else {
                        subscriber.onNext(postCode);
                    }
                })
                .compose(RxTransformers.applySchedulers())
                .flatMap(postCodeStr -> {
                    // Set before the server call so createPlace has a neighbourhood id even if the
                    // call fails; an empty postal code gives just "us-".
                    mNhId = "us-" + postCodeStr;
                    // The spinner appears only when a previous level is on screen; the first
                    // lookup shows no progress.
                    if (mSafetyLevel != -1) {
                        nhView.showProgress(true);
                        nhView.setNhState(-1);
                    }
                    Location location = new Location("");
                    location.setLatitude(ll.getLatitude());
                    location.setLongitude(ll.getLongitude());
                    // The postal code and the centre's coordinates are sent together as the lookup
                    // parameters.
                    return HttpHelper.getApiService().getNeighbourhoodByCode(PlaceReqParamUtil.getNhParam(postCodeStr, location))
                            .compose(RxTransformers.applySchedulers());
                })
                .subscribe(response -> {
                            nhView.showProgress(false);
                            if (response.success()) {
                                mSafetyLevel = response.getNeighbourhood().getSafetyLevel();
                                nhView.setNhState(mSafetyLevel);
                                mNhModel = response.getNeighbourhood();
                                mNhId = response.getNeighbourhood().getNeighbourhoodId();
                            } else {
                                nhView.setNhState(-1);
                            }
                        },
                        e -> {
                            nhView.showProgress(false);
                            nhView.setNhState(-1);
                            Logger.errorWithStack(TAG, e);
                        });
    }

    private void showPlaceType() {
        // Opens a dropdown below the place icon with six choices, which map to types 0 to 5 in the
        // order home, work, grandparents, school, friend, other. The transparent background
        // together with outside-touchable lets a tap outside dismiss the popup.
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(this).inflate(R.layout.layout_loc_detail_pop, null);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(ivPlace);
        contentView.findViewById(R.id.iv_home).setOnClickListener(v -> refreshPlaceIcon(popupWindow,R.id.iv_home,0));
        contentView.findViewById(R.id.iv_work).setOnClickListener(v -> refreshPlaceIcon(popupWindow,R.id.iv_work,1));
        contentView.findViewById(R.id.iv_grandparents).setOnClickListener(v -> refreshPlaceIcon(popupWindow,R.id.iv_grandparents,2));
        contentView.findViewById(R.id.iv_school).setOnClickListener(v -> refreshPlaceIcon(popupWindow,R.id.iv_school,3));
        contentView.findViewById(R.id.iv_friend).setOnClickListener(v -> refreshPlaceIcon(popupWindow,R.id.iv_friend,4));
        contentView.findViewById(R.id.iv_other).setOnClickListener(v -> refreshPlaceIcon(popupWindow,R.id.iv_other,5));
    }

    /**
     * Takes the new icon from the tapped option's top compound drawable (index 1 of left, top,
     * right, bottom), so each option view in the popup layout must be a TextView with a top
     * drawable.
     */
    private void refreshPlaceIcon(PopupWindow popupWindow, int id,int type){
        placeType = type;
        TextView textView = popupWindow.getContentView().findViewById(id);
        Drawable[] drawables = textView.getCompoundDrawables();
        ivPlace.setBackground(drawables[1]);
        popupWindow.dismiss();
        Analytics.trackEventWithSuffixes("click_status",TAG,"changePlaceType", placeType+"");
    }

}
