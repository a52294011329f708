/*
 * Lets the user pick a point on a map, a radius and a place type, then saves them as a new green
 * zone for one cared-for person. Map location updates and camera stops start a background reverse
 * lookup that fills the name and address fields. A search screen can also fill those fields and
 * move the camera. The seek bar drives the radius drawn on the map, with a fixed offset of 1000 so
 * it never falls below that value. Once the user types a name with the keyboard open, automatic
 * results stop overwriting it. Confirming sends the zones passed to open plus the new one,
 * broadcasts the server's list on success and closes the screen.
 */
package com.zenmebex.swiftfinder.component.greenzone;

import app.geofence.PlaceStore;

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
import com.zenmebex.base_model.map.AddPlaceMap;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.util.CoordinateTransformUtil;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PlaceReqParamUtil;
import com.zenmebex.base_model.util.PoiSearchResultModel;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.map.AddPlaceGoogleMap;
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

public class AddGreenZoneActivity extends MyBaseActivity {

    private static final String TAG = "AddGreenZoneActivity";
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
    @BindView(R.id.rl_root)
    RelativeLayout rl_root;

    /**
     * Created in initView; every address lookup and the saved location read its current center.
     */
    private AddPlaceMap map;

    /**
     * Index chosen in the type popup, 0 to 5; it starts at 0 and becomes the saved place's type.
     */
    private int placeType;

    private String mPeopleId;

    /**
     * Passed to the autocomplete screen and handed back to parseAutocompleteResult in
     * onActivityResult.
     */
    private final static int AUTOCOMPLETE_START_LOCATION_REQUEST_CODE = 1;

    /**
     * Holds the running reverse lookup, so a newer camera position can cancel the older one and
     * onDestroy can stop it.
     */
    Subscription addressSubscription;

    /**
     * Switches to false once the user edits the name with the keyboard shown, and nothing sets it
     * back. After that, lookups and search picks update only the two address labels.
     */
    private boolean addressCanChange = true;
    /**
     * The person's existing green zones; the update request receives this whole list plus the new
     * zone.
     */
    private ArrayList<PlacesModel> mGreenZones;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_green_zone;
    }

    @Override
    protected void initView() {
        mPeopleId = getIntent().getStringExtra("people_id");
        PeopleModel people = PeopleHelper.getInstance().getCareForById(mPeopleId);
        // Starts the map with a radius of 1000, the same value the seek bar gives at progress 0.
        map = new AddPlaceGoogleMap(this, R.id.map, ivPlaceRadius, 1000.0F, people);
        // Both callbacks refresh the address from the map's current center rather than from the
        // point passed to onLocationChange.
        map.setListener(new AddPlaceMap.OnAddPlaceMapClickListener() {
            @Override
            public void onLocationChange(LocalLatLng localLatLng) {
                setAddress(map.getCurrentLatLng());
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
                // Only edits made while the keyboard is shown count as the user's own. Text that
                // code sets while the keyboard is hidden leaves automatic filling on.
                if (KeyboardUtil.isKeyboardShown(rl_root)) {
                    addressCanChange = false;
                }
            }
        });
        // A Done action combined with plain single-line text input gives the keyboard a Done key
        // instead of a new-line key.
        etAddress.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etAddress.setRawInputType(InputType.TYPE_CLASS_TEXT);
        // Runs after map is assigned, because the seek bar listener calls into the map.
        calculateRadius();

    }

    @Override
    protected void initData() {
        // Null when the extra is missing; reqAddGreenZone replaces null with an empty list.
        mGreenZones = getIntent().getParcelableArrayListExtra("green_zones");
        placeType = 0;
        // The initial label reads 1 km, the value the seek bar gives at progress 0.
        tvRadius.setText(getString(R.string.radius_km, 1));
        // Shows the icon for type 0 until the popup picks another type.
        Drawable icon = ContextCompat.getDrawable(this, FinderUtils.getLevelIcon(placeType));
        ivPlace.setBackground(icon);
    }

    private void calculateRadius() {
        // Progress 0 to 49000 plus the fixed 1000 offset gives a radius from 1000 to 50000, shown
        // as whole km.
        seekBar.setMax(49000);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                // progress is offset by 1000 so the radius starts at 1 km
                int km = (progress + 1000) / 1000;
                // Integer division truncates, so progress 1499 gives 2499 / 1000 = 2 km, and
                // progress 49000 gives 50 km.
                tvRadius.setText(getString(R.string.radius_km, km));
                // The map receives the offset radius and redraws the circle on every progress
                // step; zoom changes only when the drag ends.
                map.setCurrentProgress(progress + 1000);
                map.changeRadius();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Logs the final offset radius, for example placeRadius1000 at progress 0.
                Analytics.trackEventWithSuffix("click_status", TAG, "placeRadius" + map.getCurrentProgress());

                map.changeZoom();
            }
        });
    }

    /**
     * Starts this screen for one person and passes the existing green zones that the confirm
     * request will resubmit together with the new one.
     */
    public static void open(Context context, String peopleId, ArrayList<PlacesModel> greenZones) {
        Intent intent = new Intent(context, AddGreenZoneActivity.class);
        intent.putParcelableArrayListExtra("green_zones", greenZones);
        intent.putExtra("people_id", peopleId);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {

    }

    @OnClick({R.id.iv_place, R.id.tv_place})
    public void onPlaceClick() {
        showPlaceType();
    }

    private void showPlaceType() {
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflated without a parent, because the PopupWindow hosts the view.
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_add_place_type, null);
        popupWindow.setContentView(contentView);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(ivPlace);

        // Each option passes its own view id, so its icon can be reused, together with a type
        // index from 0 to 5.
        contentView.findViewById(R.id.tv_home).setOnClickListener(v -> refreshPlaceIcon(popupWindow, R.id.tv_home, 0));
        contentView.findViewById(R.id.tv_company).setOnClickListener(v -> refreshPlaceIcon(popupWindow, R.id.tv_company, 1));
        contentView.findViewById(R.id.tv_other_place).setOnClickListener(v -> refreshPlaceIcon(popupWindow, R.id.tv_other_place, 2));
        contentView.findViewById(R.id.tv_gym).setOnClickListener(v -> refreshPlaceIcon(popupWindow, R.id.tv_gym, 3));
        contentView.findViewById(R.id.tv_school).setOnClickListener(v -> refreshPlaceIcon(popupWindow, R.id.tv_school, 4));
        contentView.findViewById(R.id.tv_shopping).setOnClickListener(v -> refreshPlaceIcon(popupWindow, R.id.tv_shopping, 5));

    }

    private void refreshPlaceIcon(PopupWindow popupWindow, int id, int type) {
        placeType = type;

        TextView tvPlace = popupWindow.getContentView().findViewById(id);
        // getCompoundDrawables returns left, top, right and bottom; index 1 is the top icon of the
        // chosen option, which becomes the place image.
        Drawable[] drawables = tvPlace.getCompoundDrawables();
        ivPlace.setBackground(drawables[1]);

        popupWindow.dismiss();
        Analytics.trackEventWithSuffixes("click_status", TAG, "changePlaceType", "" + placeType);

    }

    @OnClick(R.id.tv_cancel)
    public void onCloseClick() {
        finish();
    }

    @OnClick(R.id.tv_confirm)
    public void addPlace() {
        reqAddGreenZone();
    }

    private void reqAddGreenZone() {
        // Nothing is sent while the name is empty, and no message is shown.
        if (TextUtils.isEmpty(etAddress.getText())) {
            return;
        }
        if (mGreenZones == null) {
            mGreenZones = new ArrayList<>();
        }
        // Copying leaves mGreenZones unchanged, so pressing confirm again after a failed request
        // does not add the new zone twice.
        ArrayList<PlacesModel> zones = new ArrayList<>(mGreenZones);
        zones.add(createPlace());
        showLoading();
        HttpHelper.getApiService().updateGreenZone(PlaceReqParamUtil.getGreenZoneParam(mPeopleId, zones))
                .compose(RxTransformers.applySchedulers())
                .subscribe(res -> {
                    hideLoading();
                    // On success the server's returned list is broadcast, the people list is asked
                    // to refresh and the screen closes. On failure the screen stays open with its
                    // input intact.
                    if (res.success()) {
                        EventBus.getDefault().post(new UpdateGreenZonesEvent(res.getGreenZoneList()));
                        EventBus.getDefault().post(new RefreshPeopleList());
                        finish();
                    } else {
                        Logger.error(TAG, "add green zone failed " + res.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                    Logger.error(TAG, "add green zone exception " + throwable.toString());
                });
    }

    private PlacesModel createPlace() {
        PlacesModel place = new PlacesModel();
        // PlaceStore supplies a fresh id on each call, so every confirm builds a distinct place.
        place.setSfPlaceId(PlaceStore.newPlaceInfoId());
        place.setName(etAddress.getText().toString());
        // Empty labels are saved as empty strings.
        place.setAddressName(TextUtils.isEmpty(tvAddressShort.getText()) ? "" : tvAddressShort.getText().toString());
        place.setAddressDetail(TextUtils.isEmpty(tvAddressDetail.getText()) ? "" : tvAddressDetail.getText().toString());
        // Same offset as the label, so progress 0 saves a radius of 1000.
        place.setRadius(seekBar.getProgress() + 1000);
        place.setType(placeType);
        place.setNotificationEnable(true);
        place.setIsGreenZone(1);

        SFLocationBean location = new SFLocationBean();
        // Without a map center, the saved point is latitude 0, longitude 0.
        if (map.getCurrentLatLng() == null) {
            location.setLa(0.0);
            location.setLo(0.0);
        } else {
            // local gps change to other system
            if (FinderUtils.isHiddenFeature()) {
                // In hidden-feature mode, the map coordinates are saved unchanged.
                location.setLa(map.getCurrentLatLng().getLatitude());
                location.setLo(map.getCurrentLatLng().getLongitude());
            } else {
                // Otherwise the point goes from GCJ-02 to WGS-84. The helper takes longitude first
                // and its result is read as [longitude, latitude], so index 1 is the latitude.
                double[] latLng = CoordinateTransformUtil.gcj02towgs84(map.getCurrentLatLng().getLongitude(), map.getCurrentLatLng().getLatitude());
                location.setLa(latLng[1]);
                location.setLo(latLng[0]);
            }
        }
        location.setSource(1);
        place.setLocation(location);
        return place;
    }

    @OnClick(R.id.rl_search_view)
    public void onSearchViewClick() {
        Analytics.trackEventWithSuffix("click_status", TAG, "placePoiSearch");

        // Passes the current map center to the search screen; the pick comes back through
        // onActivityResult.
        LocationUtils.startAutocompleteNear(this, AUTOCOMPLETE_START_LOCATION_REQUEST_CODE, map.getCurrentLatLng());
    }

    @OnClick(R.id.btn_map_locator)
    public void onMapLocatorClick() {
        map.mapLocatorClick();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null result ends handling here and leaves every field unchanged.
        PoiSearchResultModel poiSearchResultModel = LocationUtils.parseAutocompleteResult(requestCode, resultCode, data, TAG);

        if (poiSearchResultModel == null) {
            return;
        }

        // set name and address
        if (addressCanChange) {
            // A name the user typed survives a search pick once addressCanChange is false, while
            // both labels still update.
            etAddress.setText(poiSearchResultModel.getPlaceName());
        }
        tvAddressShort.setText(poiSearchResultModel.getPlaceName());
        tvAddressDetail.setText(poiSearchResultModel.getAddress());

        // move the camera to the selected location
        map.animateCameraWithoutZoom(poiSearchResultModel.getLatitude(), poiSearchResultModel.getLongitude());


    }


    /**
     * Reverse-geocodes the given point in the background and writes the name and both labels; only
     * the most recent lookup is kept.
     */
    private void setAddress(LocalLatLng localLatLng) {

        // Cancelling the previous lookup stops a slow earlier answer from overwriting the fields
        // after the camera has moved on.
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
        }

        addressSubscription = Observable.<PoiSearchResultModel>create(subscriber -> subscriber.onNext(LocationUtils.getPoiSearchResult(this, localLatLng)))
                .compose(RxTransformers.applySchedulers())
                .subscribe(poiSearchResultModel -> {

                    // A null result, like an error, shows the unknown string in both labels, and
                    // in the name field only while automatic filling is on.
                    if (poiSearchResultModel == null) {
                        if (addressCanChange) {
                            etAddress.setText(R.string.unknown);
                        }
                        tvAddressShort.setText(R.string.unknown);
                        tvAddressDetail.setText(R.string.unknown);
                        return;
                    }
                    String place = poiSearchResultModel.getPlaceName();
                    // The unknown substitution happens only inside this branch. With
                    // addressCanChange false, an empty place name leaves tvAddressShort empty.
                    if (addressCanChange) {
                        if (TextUtils.isEmpty(place)) {
                            place = getString(R.string.unknown);
                        }
                        etAddress.setText(place);
                    }
                    tvAddressShort.setText(place);
                    tvAddressDetail.setText(poiSearchResultModel.getAddress());
                }, throwable -> {
                    if (addressCanChange) {
                        etAddress.setText(R.string.unknown);
                    }
                    tvAddressShort.setText(R.string.unknown);
                    tvAddressDetail.setText(R.string.unknown);
                    Logger.errorWithStack(TAG, throwable);
                });

    }

    @Override
    protected void onDestroy() {
        // Stops a pending lookup so its callback cannot write to views after the activity is gone.
        if (addressSubscription != null && !addressSubscription.isUnsubscribed()) {
            addressSubscription.unsubscribe();
        }
        super.onDestroy();
    }

}
