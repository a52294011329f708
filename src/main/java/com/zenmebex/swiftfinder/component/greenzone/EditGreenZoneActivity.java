/*
 * Lets the user edit one saved green zone (its name, place type, map centre and radius) and saves
 * it by sending the person's full zone list back to the server. The intent built by open carries
 * the zone, the person's id and the current list. initView unpacks them and builds the map, and
 * initData fills the views from the zone. Each time the map camera settles, a reverse geocoding
 * lookup refreshes the address labels. On save, updatePlace copies the views and map centre into
 * the same PlacesModel, which then replaces its entry in the list before the update request.
 */
package com.zenmebex.swiftfinder.component.greenzone;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.event.UpdateGreenZonesEvent;
import com.zenmebex.base_model.map.EditPlaceMap;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.base_model.util.PoiSearchResultModel;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.PeopleLocationMap;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.KeyboardUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.ArrayList;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

public class EditGreenZoneActivity extends MyBaseActivity {
    private static final int AUTOCOMPLETE_START_LOCATION_REQUEST_CODE = 1;
    private static final String TAG = "EditGreenZoneActivity";
    @BindView(R.id.iv_place)
    ImageView ivPlace;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.tv_address_short)
    TextView tvAddressShort;
    @BindView(R.id.tv_address_detail)
    TextView tvAddressDetail;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar seekBar;
    @BindView(R.id.tv_radius)
    TextView tvRadius;
    @BindView(R.id.iv_place_radius)
    ImageView ivPlaceRadius;
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Holds the pending reverse geocoding lookup so that a newer camera position, or onDestroy,
     * can cancel it.
     */
    Subscription addressSubscription;
    private EditPlaceMap map;
    private PlacesModel mPlaceModel;
    private String mPeopleId;
    private ArrayList<PlacesModel> mGreenZones;
    /**
     * Place type code shown by ivPlace, 0 to 5 as chosen in the popup from showPlaceType;
     * updatePlace saves it.
     */
    private int placeType;
    /**
     * When false, geocoding and search results update only the address labels and leave the name
     * in etAddress alone; typing while the keyboard is shown sets it to false.
     */
    private boolean addressCanChange = false;

    private void calculateRadius() {
        // Progress runs from 0 to 49000 and maps to a radius of progress plus 1000, so the
        // selectable radius is 1000 to 50000.
        seekBar.setMax(49000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // For example, progress 4000 gives a radius of 5000, both in the label and on the
                // map.
                int realValue = progress + 1000;
                tvRadius.setText(getString(R.string.notification_distance, realValue));
                map.setCurrentProgress(realValue);
                map.changeRadius();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Zoom is adjusted only once the drag ends, while the circle is redrawn on every
                // progress step.
                map.changeZoom();
            }
        });
        // Sets the start position from the saved radius, so radius 3000 becomes progress 2000.
        // This fires onProgressChanged when the value changes, so map must already be built.
        seekBar.setProgress((int) mPlaceModel.getRadius() - 1000);
    }

    /**
     * Starts the editor; the extra keys must match those read back in initView.
     */
    public static void open(Context context, PlacesModel placeModel, String peopleId, ArrayList<PlacesModel> greenZones) {
        Intent intent = new Intent(context, EditGreenZoneActivity.class);
        intent.putExtra("place_model", placeModel);
        intent.putParcelableArrayListExtra("green_zones", greenZones);
        intent.putExtra("people_id", peopleId);
        context.startActivity(intent);
    }

    /**
     * Records the chosen type and copies the tapped popup row's top compound drawable (index 1 in
     * left, top, right, bottom order) onto ivPlace, then closes the popup.
     */
    private void refreshPlaceIcon(PopupWindow popupWindow, int viewId, int type) {
        placeType = type;
        TextView tv = popupWindow.getContentView().findViewById(viewId);
        Drawable[] drawables = tv.getCompoundDrawables();
        ivPlace.setBackground(drawables[1]);
        popupWindow.dismiss();
    }

    /**
     * Saves the edit. If the name is empty it returns without a message; otherwise it replaces
     * this zone in the list and sends the whole list for the person.
     */
    private void reqUpdateGreenZone() {
        if (TextUtils.isEmpty(etAddress.getText())) {
            return;
        }
        if (mGreenZones == null) {
            mGreenZones = new ArrayList<>();
        }
        // remove relies on PlacesModel equality to drop the old entry before the updated model is
        // appended; with a freshly created list this only adds the zone.
        mGreenZones.remove(mPlaceModel);
        mGreenZones.add(updatePlace());
        showLoading();
        HttpHelper.getApiService()
                .updateGreenZone(PlaceReqParamUtil.getGreenZoneParam(mPeopleId, mGreenZones))
                .compose(RxTransformers.applySchedulers())
                .subscribe(resp -> {
                    // Loading is hidden on both the success and the failure path, so the indicator
                    // cannot stay on screen.
                    hideLoading();
                    if (resp.success()) {
                        // On success, other screens receive the server's new zone list and a
                        // people list refresh, and then this screen closes. On failure it stays
                        // open and only logs.
                        EventBus.getDefault().post(new UpdateGreenZonesEvent(resp.getGreenZoneList()));
                        EventBus.getDefault().post(new RefreshPeopleList());
                        finish();
                    } else {
                        Logger.error(TAG, "add green zone failed " + resp.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                    Logger.error(TAG, "add green zone exception " + throwable.toString());
                });
    }

    /**
     * Reverse geocodes a map position and writes the place name and address into the labels.
     */
    private void setAddress(LocalLatLng currentLatLng) {
        // Cancels any earlier lookup so that a slower, older result cannot overwrite the labels
        // for the newer position.
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
        }
        addressSubscription = Observable.create((Observable.OnSubscribe<PoiSearchResultModel>) subscriber -> {
            subscriber.onNext(LocationUtils.getGeocodingResult(EditGreenZoneActivity.this, currentLatLng));
        })
                .compose(RxTransformers.applySchedulers())
                .subscribe(result -> {
                    if (result != null) {
                        String name = result.getPlaceName();
                        if (addressCanChange) {
                            // An empty place name falls back to a fixed string resource before it
                            // goes into etAddress, while the short label gets the raw name.
                            if (TextUtils.isEmpty(name))
                                name = getString(R.string.hi);
                            etAddress.setText(name);
                        }
                        tvAddressShort.setText(name);
                        tvAddressDetail.setText(result.getAddress());
                    } else {
                        if (addressCanChange)
                            etAddress.setText(R.string.hi);
                        tvAddressShort.setText(R.string.hi);
                        tvAddressDetail.setText(R.string.hi);
                    }
                }, throwable -> {
                    if (addressCanChange)
                        etAddress.setText(R.string.hi);
                    tvAddressShort.setText(R.string.hi);
                    tvAddressDetail.setText(R.string.hi);
                    Logger.errorWithStack(TAG, throwable);
                });
    }

    /**
     * Shows a dropdown under ivPlace with six rows, each setting its own type code from home 0
     * through other 5.
     */
    private void showPlaceType() {
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_win_place_type, null);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A transparent background combined with outside touch lets a tap outside the popup
        // dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(ivPlace);
        contentView.findViewById(R.id.tv_home).setOnClickListener(
                v -> {
                    refreshPlaceIcon(popupWindow, R.id.tv_home, 0);
                }
        );
        contentView.findViewById(R.id.tv_work).setOnClickListener(
                v -> {
                    refreshPlaceIcon(popupWindow, R.id.tv_work, 1);
                }
        );
        contentView.findViewById(R.id.tv_school).setOnClickListener(
                v -> {
                    refreshPlaceIcon(popupWindow, R.id.tv_school, 2);
                }
        );
        contentView.findViewById(R.id.tv_park).setOnClickListener(
                v -> {
                    refreshPlaceIcon(popupWindow, R.id.tv_park, 3);
                }
        );
        contentView.findViewById(R.id.tv_mall).setOnClickListener(
                v -> {
                    refreshPlaceIcon(popupWindow, R.id.tv_mall, 4);
                }
        );
        contentView.findViewById(R.id.tv_other).setOnClickListener(
                v -> {
                    refreshPlaceIcon(popupWindow, R.id.tv_other, 5);
                }
        );

    }

    /**
     * Writes the current view and map state into mPlaceModel itself and returns that same object,
     * so the list entry and the field share one instance.
     */
    private PlacesModel updatePlace() {
        mPlaceModel.setName(etAddress.getText().toString());
        mPlaceModel.setAddressName(TextUtils.isEmpty(tvAddressShort.getText())
                ? "" : tvAddressShort.getText().toString());
        mPlaceModel.setAddressDetail(TextUtils.isEmpty(tvAddressDetail.getText())
                ? "" : tvAddressDetail.getText().toString());
        // Uses the same mapping as the seek bar listener: progress plus 1000.
        mPlaceModel.setRadius(seekBar.getProgress() + 1000);
        mPlaceModel.setType(placeType);
        mPlaceModel.setNotificationEnable(true);

        SFLocationBean sfLocationBean = new SFLocationBean();
        // With no map centre, the location is saved as 0, 0.
        if (map.getCurrentLatLng() == null) {
            sfLocationBean.setLa(0);
            sfLocationBean.setLo(0);
        } else {
            if (FinderUtils.isHiddenFeature()) {
                sfLocationBean.setLa(map.getCurrentLatLng().getLatitude());
                sfLocationBean.setLo(map.getCurrentLatLng().getLongitude());
            } else {
                // Otherwise the map centre is converted from GCJ-02 to WGS-84; the result array
                // holds longitude at index 0 and latitude at index 1.
                double[] result = CoordinateTransformUtil.gcj02towgs84(map.getCurrentLatLng().getLongitude(),
                        map.getCurrentLatLng().getLatitude());
                sfLocationBean.setLa(result[1]);
                sfLocationBean.setLo(result[0]);
            }
        }
        sfLocationBean.setSource(1);
        mPlaceModel.setLocation(sfLocationBean);
        return mPlaceModel;
    }

    @OnClick(R.id.btn_add_place)
    public void addPlace() {
        reqUpdateGreenZone();
    }

    /**
     * Fills the views from mPlaceModel, so initView must have read the intent first.
     */
    @Override
    protected void initData() {
        placeType = mPlaceModel.getType();
        etAddress.setText(mPlaceModel.getName());
        tvAddressShort.setText(mPlaceModel.getAddressName());
        tvAddressDetail.setText(mPlaceModel.getAddressDetail());
        tvRadius.setText(getString(R.string.notification_distance, (int) mPlaceModel.getRadius()));
        // The icon comes from the stored type through FinderUtils.getLevelIcon.
        ivPlace.setBackground(ContextCompat.getDrawable(this, FinderUtils.getLevelIcon(placeType)));
    }

    @Override
    protected void initView() {
        // Reads the zone to edit. Later steps here dereference it and its location, so the extra
        // must be present.
        mPlaceModel = getIntent().getParcelableExtra("place_model");
        etAddress.setText(mPlaceModel.getName());
        tvAddressShort.setText(mPlaceModel.getAddressName());
        tvAddressDetail.setText(mPlaceModel.getAddressDetail());
        mPeopleId = getIntent().getStringExtra("people_id");

        mGreenZones = getIntent().getParcelableArrayListExtra("green_zones");
        // The map starts centred on the saved location with the saved radius, for the person
        // looked up by mPeopleId.
        map = new PeopleLocationMap(this, R.id.map, (float) mPlaceModel.getRadius(), new LocalLatLng(
                mPlaceModel.getLocation().getLa(), mPlaceModel.getLocation().getLo()), ivPlaceRadius, PeopleHelper.getInstance().getCareForById(mPeopleId));
        map.setListener(new EditPlaceMap.OnEditPlaceMapClickListener() {
            @Override
            public void onMapClick() {

            }

            @Override
            public void onCameraIdle() {
                setAddress(map.getCurrentLatLng());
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
                // A change made while the keyboard is up counts as user typing, so later lookups
                // stop replacing the name.
                if (KeyboardUtil.isKeyboardShown(rl_root))
                    addressCanChange = false;
            }
        });
        etAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etAddress.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Runs last because the seek bar listener needs the map and mPlaceModel set above.
        calculateRadius();
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending lookup so its callback does not write to the views of a destroyed
        // screen.
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_edit_green_zone;
    }

    @OnClick(R.id.iv_close)
    public void onCloseClick() {
        finish();
    }

    @OnClick({R.id.iv_map_locator})
    public void onMapLocatorClick() {
        map.mapLocatorClick();
    }

    @OnClick({R.id.iv_place, R.id.tv_place_alt})
    public void onPlaceClick() {
        showPlaceType();
    }

    @OnClick(R.id.rl_search)
    public void onSearchViewClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "placePoiSearch");
        // Opens place search biased to the current map centre; the choice comes back in
        // onActivityResult under this request code.
        LocationUtils.startAutocompleteNear(this, AUTOCOMPLETE_START_LOCATION_REQUEST_CODE, map.getCurrentLatLng());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AUTOCOMPLETE_START_LOCATION_REQUEST_CODE) {
            // A null result leaves the screen unchanged.
            PoiSearchResultModel result = LocationUtils.parseAutocompleteResult(requestCode, resultCode, data, TAG);
            if (result != null) {
                if (addressCanChange)
                    etAddress.setText(result.getPlaceName());
                tvAddressShort.setText(result.getPlaceName());
                tvAddressDetail.setText(result.getAddress());
                // Moves the camera to the chosen place at the current zoom.
                map.animateCameraWithoutZoom(result.getLatitude(), result.getLongitude());
            }
        }
    }
}
