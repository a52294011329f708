/*
 * Shows one cared-for person's detail screen: a static map with address, SOS or greeting status,
 * safe-zone status, phone battery and neighbourhood safety. The PeopleModel from the launching
 * intent is drawn at once. getUserInfo then fetches fresh data that replaces mPeopleModel,
 * mGreenZones and mNhModel and redraws the screen. refreshPeople is the central redraw; it decides
 * what the map may show from the SOS state and the PeoplePermissionModel rules, and onMapClick
 * repeats the same branching to choose where a tap goes. EventBus events about the people list and
 * guardian greetings trigger redraws, and greeting actions post RefreshPeopleList after a
 * successful server call.
 */
package com.zenmebex.swiftfinder.component.family;

import event.PeopleListRefreshedEvent;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.location.Address;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.bean.SFLocationBean;
import com.zenmebex.base_model.model.NeighbourhoodModel;
import com.zenmebex.base_model.model.PeacefulGreetingModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.model.PhoneModel;
import com.zenmebex.base_model.model.PlacesModel;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.StaticMapUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.abroad.ConfirmBySelfDialog;
import com.zenmebex.swiftfinder.component.abroad.PeacefulGreetingActivity;
import com.zenmebex.swiftfinder.component.abroad.PermissionConfigurationActivity;
import com.zenmebex.swiftfinder.component.abroad.event.GuradianSayHiEvent;
import com.zenmebex.swiftfinder.component.drive.view.StrokeTextView;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.component.greenzone.GreenZonesListActivity;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.NavBarView;

import java.util.ArrayList;
import java.util.List;

import log.Logger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observable;

public class PeopleDetailActivity extends MyBaseActivity implements EventBusSubscriber {
    private static final String TAG = "PeopleDetailActivity";
    @BindView(R.id.ll_location)
    LinearLayout llLocation;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_neighborhood)
    LinearLayout llNeighborhood;
    @BindView(R.id.rl_say_hi)
    RelativeLayout rl_say_hi;
    @BindView(R.id.rl_sos)
    RelativeLayout rl_sos;
    @BindView(R.id.swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_last_sos_time)
    TextView tv_last_sos_time;
    @BindView(R.id.iv_reply_status)
    ImageView ivReplyStatus;
    @BindView(R.id.tv_send)
    TextView tvSend;
    @BindView(R.id.tv_saftyStatus)
    TextView tvSaftyStatus;
    @BindView(R.id.tv_lastReplyTime)
    TextView tvLastReplyTime;
    @BindView(R.id.iv_battery)
    ImageView ivBattery;
    @BindView(R.id.tv_battery)
    TextView tvBattery;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_map)
    RoundedImageView ivMap;
    @BindView(R.id.tv_location_time)
    StrokeTextView tvLocationTime;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.nhView)
    NhView nhView;
    @BindView(R.id.ivGreenZone)
    ImageView ivGreenZone;
    @BindView(R.id.tvGreenZoneStatus)
    TextView tvGreenZoneStatus;
    @BindView(R.id.tvLastUpdateTime)
    TextView tvLastUpdateTime;
    @BindView(R.id.tv_address)
    StrokeTextView tvAddress;
    @BindView(R.id.tv_permission_state)
    TextView tvPeopleNoPermission;
    @BindView(R.id.ll_hazardous_events)
    LinearLayout ll_hazardous_events;

    /**
     * Current person, set from the intent extra in initTitle and replaced by each successful
     * getUserInfo response or list-refresh event. Every method below dereferences it without a
     * null check, except onPeopleListRefreshedEvent.
     */
    private PeopleModel mPeopleModel;
    /**
     * Recomputed from the person's permission value on each refreshPeople call; onMapClick reads
     * it, so it holds whatever the last redraw computed.
     */
    private PeoplePermissionModel.PermissionModel permissionModel;
    private String mPeopleName;
    /**
     * Null until the first successful getUserInfo response; refreshGreenZoneStatus, onEditClick
     * and onMapClick use or pass it as it stands.
     */
    private ArrayList<PlacesModel> mGreenZones;
    /**
     * Null until a successful response; refreshNhState treats null, or an empty neighbourhood id,
     * as having no neighbourhood and hides nhView.
     */
    private NeighbourhoodModel mNhModel;

    /**
     * Stores the model under the "people_model" key that initTitle reads back with
     * getParcelableExtra, so the two keys must stay identical.
     */
    public static void open(Context context, PeopleModel model) {
        Intent intent = new Intent(context, PeopleDetailActivity.class);
        intent.putExtra("people_model", model);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_people_detail;
    }

    @Override
    protected void initData() {

    }

    /**
     * 初始化bar
     */
    @Override
    protected void initTitle() {
        // mPeopleModel is first set here, so initView and everything it calls depend on this
        // running earlier in the base activity's setup. A non-empty alias wins over the name, e.g.
        // alias "Mom" with name "Ann" gives the title "Mom".
        mPeopleModel = getIntent().getParcelableExtra("people_model");
        mPeopleName = TextUtils.isEmpty(mPeopleModel.getAlias()) ? mPeopleModel.getName() :
                mPeopleModel.getAlias();
        // The subtitle is added only when a type label exists for the person's classify value;
        // otherwise both branches build the same bar, whose secondary button opens
        // PermissionConfigurationActivity for this person.
        if (TextUtils.isEmpty(FinderUtils.getTypeLabel(this, mPeopleModel.getClassify()))) {
            new NavBarView.Builder(this)
                    .setImageUrl(mPeopleModel.getAvatar())
                    .setTitle(mPeopleName)
                    .setSecondaryHtmlFallback("&#xe917;")
                    .setSecondaryClickListener((View v) -> PermissionConfigurationActivity.open(PeopleDetailActivity.this, mPeopleModel.getId()))
                    .create();
        } else {
            new NavBarView.Builder(this)
                    .setImageUrl(mPeopleModel.getAvatar())
                    .setTitle(mPeopleName)
                    .setSubtitle(getString(R.string.people_subtitle,
                            FinderUtils.getTextIfValid(this,
                                    mPeopleModel.getClassify(),
                                    getString(R.string.people)),
                            FinderUtils.getTypeLabel(this, mPeopleModel.getClassify())))
                    .setSecondaryHtmlFallback("&#xe917;")
                    .setSecondaryClickListener((View v) -> PermissionConfigurationActivity.open(PeopleDetailActivity.this, mPeopleModel.getId()))
                    .create();
        }
    }


    @Override
    protected void initView() {
        // Draws the intent's copy right away so the screen has content while the request runs;
        // reqPeopleInfo then overwrites it.
        refreshPeople(mPeopleModel);
        reqPeopleInfo();
        // The swipe spinner is cleared immediately; progress for the pull is shown by showLoading
        // inside reqPeopleInfo instead.
        swipeRefreshLayout.setOnRefreshListener(() -> {
            reqPeopleInfo();
            swipeRefreshLayout.setRefreshing(false);
        });
    }

    /**
     * Fetches the person's full record. On success the order matters: the three fields are stored
     * first and the shared PeopleHelper cache is updated. Then refreshGreenZoneStatus reads
     * mGreenZones, and refreshPeople reaches refreshNhState, which reads mNhModel. A failed
     * response is only logged, and an error only clears loading, so the screen keeps its earlier
     * data.
     */
    private void reqPeopleInfo() {
        showLoading();
        HttpHelper.getApiService().getUserInfo(PeopleReqParamUtil.getUserInfo(mPeopleModel.getId())).compose(RxTransformers.applySchedulers())
                .subscribe(
                        getUserInfoResponse -> {
                            hideLoading();
                            if (getUserInfoResponse.success()) {
                                mNhModel = getUserInfoResponse.getNeighbourhood();
                                mGreenZones = getUserInfoResponse.getRelievedAreaList();
                                mPeopleModel = getUserInfoResponse.getPeople();
                                PeopleHelper.getInstance().refreshPeople(getUserInfoResponse.getPeople());
                                refreshGreenZoneStatus();
                                refreshPeople(mPeopleModel);
                            } else {
                                Logger.error(TAG, "get people info failed " + getUserInfoResponse.getErrorMsg());
                            }
                        }, throwable -> {
                            throwable.printStackTrace();
                            hideLoading();
                        });
    }

    /**
     * Fills the safe-zone row. Without relieved-area support, both texts read not_supported and
     * the method returns before reading the location timestamp. Otherwise a null or empty id list
     * means outside, and a non-empty list shows the name of the zone matching only its first id.
     */
    private void refreshGreenZoneStatus() {
        if (!mPeopleModel.getHasRelievedArea()) {
            ivGreenZone.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_green_zone_switch_off));
            tvGreenZoneStatus.setText(R.string.not_supported);
            tvLastUpdateTime.setText(R.string.not_supported);
            return;
        }
        if (mPeopleModel.getInRelievedAreaIdList() == null || mPeopleModel.getInRelievedAreaIdList().size() <= 0) {
            ivGreenZone.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_green_zone_switch_out));
            tvGreenZoneStatus.setText(R.string.outside);
        } else {
            ivGreenZone.setBackground(ContextCompat.getDrawable(this, R.drawable.ic_green_zone_switch_on));
            // Only the first id is looked up; if no entry in mGreenZones has a matching sfPlaceId,
            // the status text keeps what it showed before.
            String relievedAreaId = mPeopleModel.getInRelievedAreaIdList().get(0);
            for (PlacesModel placesModel : mGreenZones) {
                if (TextUtils.equals(placesModel.getSfPlaceId(), relievedAreaId)) {
                    tvGreenZoneStatus.setText(placesModel.getName());
                    break;
                }
            }
        }
        // Runs for both the inside and the outside case and reads the location timestamp, so
        // getLocation() must be non-null whenever relieved areas are supported.
        tvLastUpdateTime.setText(getString(R.string.last_updated,
                FinderUtils.getTimeAgo(this, mPeopleModel.getLocation().getTimestamp())));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws from the in-memory model each time the screen comes back to the front, without a
        // network call.
        refreshPeople(mPeopleModel);
    }

    @Subscribe
    public void onPeopleListRefreshedEvent(PeopleListRefreshedEvent event) {
        // Guards against an event delivered before initTitle has set the model.
        if (mPeopleModel == null) {
            return;
        }
        // Looks the person up by id in the shared cache. If they are absent nothing changes;
        // otherwise the cached copy is drawn first and a fresh fetch follows.
        PeopleModel newPeopleModel = PeopleHelper.getInstance().getCareForById(mPeopleModel.getId());
        if (newPeopleModel != null) {
            mPeopleModel = newPeopleModel;
            refreshPeople(mPeopleModel);
            reqPeopleInfo();
        }
    }

    /**
     * Central redraw, called from initView, onResume, the list event and each successful fetch.
     * When sos_status is 1, the map is shown in SOS style regardless of permissions and the SOS
     * row replaces the greeting row. Otherwise the location is shown only if the permission model
     * allows it for the person's case, inside or outside a safe zone. If not, a message names the
     * missing right and the map is blanked. Battery and neighbourhood rows are refreshed in every
     * case.
     */
    private void refreshPeople(PeopleModel model) {
        permissionModel = PeoplePermissionModel.getPermission(model.getPermission());
        if (model.getSos() != null && model.getSos().getSos_status() == 1) {
            tvPeopleNoPermission.setVisibility(View.GONE);
            // All callers pass mPeopleModel, so reading the field here sees the same object as
            // model. With both locations present the newer timestamp wins: an SOS location at 2000
            // ms against a regular one at 1500 ms shows the SOS point. Otherwise the non-null one
            // is used, and if both are null showMap gets null and blanks the map.
            if (mPeopleModel.getSos().getLocation() != null && mPeopleModel.getLocation() != null) {
                if (mPeopleModel.getSos().getLocation().getTimestamp() > mPeopleModel.getLocation().getTimestamp()) {
                    showMap(true, mPeopleModel.getSos().getLocation());
                } else {
                    showMap(true, mPeopleModel.getLocation());
                }
            } else {
                if (mPeopleModel.getSos().getLocation() != null) {
                    showMap(true, mPeopleModel.getSos().getLocation());
                } else {
                    showMap(true, mPeopleModel.getLocation());
                }
            }
            rl_say_hi.setVisibility(View.GONE);
            rl_sos.setVisibility(View.VISIBLE);
            tv_last_sos_time.setText(getString(R.string.last_sent, FinderUtils.getTimeAgo(this, model.getSos().getSos_start_time_ms())));
        } else {
            // Inside at least one safe zone, the viewCurrentLocation permission decides; outside,
            // meaning a null or empty id list, safetyZoneOutsideCurrentLocation decides.
            // onMapClick mirrors this split.
            if (model.getInRelievedAreaIdList() != null && model.getInRelievedAreaIdList().size() > 0) {
                if (permissionModel.isViewCurrentLocation()) {
                    tvPeopleNoPermission.setVisibility(View.GONE);
                    showMap(false, model.getLocation());
                } else {
                    tvPeopleNoPermission.setVisibility(View.VISIBLE);
                    tvPeopleNoPermission.setText(getString(R.string.location_no_permission, getString(R.string.current_locaion)));
                    showMap(false, null);
                }
            } else {
                if (permissionModel.isSafetyZoneOutsideCurrentLocation()) {
                    tvPeopleNoPermission.setVisibility(View.GONE);
                    showMap(false, model.getLocation());
                } else {
                    tvPeopleNoPermission.setVisibility(View.VISIBLE);
                    tvPeopleNoPermission.setText(getString(R.string.location_no_permission, getString(R.string.safe_zone)));
                    showMap(false, null);
                }
            }

            rl_sos.setVisibility(View.GONE);
            rl_say_hi.setVisibility(View.VISIBLE);
            refreshPeacefulStatus(model.getPeacefulGreeting());
        }
        refreshBattery(model);
        refreshNhState();
    }

    /**
     * Does nothing when the phone JSON is empty, leaving earlier values in place. The JSON is
     * parsed into a PhoneModel for the device model and battery level: a level of 42 gives the
     * text "42%" and whatever icon FinderUtils maps to 42. With no location, the age is computed
     * from the current time.
     */
    private void refreshBattery(PeopleModel model) {
        if (!TextUtils.isEmpty(model.getPhone())) {
            PhoneModel phoneModel = JsonUtils.fromJson(model.getPhone(), PhoneModel.class);
            tvPhone.setText(getString(R.string.people_phone, mPeopleName, phoneModel.getModel()));
            ivBattery.setImageResource(FinderUtils.getBatteryIcon(phoneModel.getBatteryLevel()));
            tvBattery.setText(phoneModel.getBatteryLevel() + "%");
            tvTime.setText(getString(R.string.last_updated, FinderUtils.getTimeAgo(this,
                    model.getLocation() == null ? System.currentTimeMillis() : model.getLocation().getTimestamp())));
        }
    }

    /**
     * sos only selects the marker style of the static map URL. A non-null location updates both
     * time labels, starts a reverse geocode and loads the map image. Null resets the image to the
     * gray placeholder and clears the address and location time, but leaves tvLastUpdateTime as it
     * was.
     */
    private void showMap(boolean sos, SFLocationBean locationBean) {
        if (locationBean != null) {
            tvLocationTime.setText(FinderUtils.getTimeAgo(this, locationBean.getTimestamp()));
            tvLastUpdateTime.setText(getString(R.string.last_updated,
                    FinderUtils.getTimeAgo(this, locationBean.getTimestamp())));
            // Reverse geocoding is wrapped in an Observable composed with
            // RxTransformers.applySchedulers. It emits the first address line of the first result.
            // The error callback only prints the throwable, so tvAddress keeps its previous text.
            Observable.<String>create(subscriber -> {
                List<Address> addressList = LocationUtils.getAddressList(this, new LocalLatLng(locationBean.getLa(), locationBean.getLo()));
                Address address = addressList.get(0);
                String addressString = address.getAddressLine(0);
                subscriber.onNext(addressString);
            }).compose(RxTransformers.applySchedulers())
                    .subscribe(s -> {
                        tvAddress.setText(s);
                    }, throwable -> {
                        throwable.printStackTrace();
                    });
            String mapUrl = sos ? StaticMapUtils.buildSosMarkerUrl(this, locationBean.getLa(), locationBean.getLo())
                    : StaticMapUtils.buildMarkerUrl(this, locationBean.getLa(), locationBean.getLo());
            Glide.with(this)
                    .load(mapUrl)
                    .placeholder(R.drawable.bg_gray)
                    .into(ivMap);
        } else {
            Glide.with(this)
                    .load(R.drawable.bg_gray)
                    .placeholder(R.drawable.bg_gray)
                    .into(ivMap);
            tvAddress.setText(null);
            tvLocationTime.setText(null);
        }
    }

    /**
     * Binds the greeting row; a null model leaves the row untouched. The reply status sets the
     * text, the button tint and the tvSend action. Status 1 asks for confirmation and then calls
     * peacefulGreetingCancel with 2. Statuses 2 and 3, and any other value, open
     * PeacefulGreetingActivity. Only status 2 shows the reply time instead of the start time.
     * Listeners are replaced on each call, so they capture the latest model.
     */
    private void refreshPeacefulStatus(PeacefulGreetingModel peacefulGreetingModel) {
        if (peacefulGreetingModel == null) {
            return;
        }
        ivReplyStatus.setBackground(ContextCompat.getDrawable(this, FinderUtils.getSignalIcon(peacefulGreetingModel.getReplyStatus())));
        if (peacefulGreetingModel.getReplyStatus() == 1) {
            tvSend.setText(R.string.cancel_the_req);
            tvSend.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.color_A29B93)));
            tvSaftyStatus.setText(R.string.is_safe);
            tvLastReplyTime.setText(getString(R.string.last_sent, FinderUtils.getTimeAgo(this, peacefulGreetingModel.getStartTs())));
            tvSend.setOnClickListener(v -> {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.check, mPeopleName))
                        .setPositiveButton(R.string.confirm, (dialog, which) -> {
                            peacefulGreetingModel.setGuardianId(DataModel.getInstance().getUserHelper().getOwnerUserId());
                            peacefulGreetingModel.setCareForId(mPeopleModel.getId());
                            peacefulGreetingModel.setSecurityIncident(null);
                            peacefulGreetingCancel(2, peacefulGreetingModel);
                        })
                        .setNegativeButton(R.string.cancel, null)
                        .show();
                // AlertDialog buttons exist only after show(), so the colors are applied after it.
                NetworkUtil.INSTANCE.setAppDialogButtonColors(alertDialog);
            });
        } else if (peacefulGreetingModel.getReplyStatus() == 2) {
            tvSend.setText(R.string.send_again);
            tvSend.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorTitle)));
            tvSaftyStatus.setText(R.string.not_received);
            tvLastReplyTime.setText(getString(R.string.last_reply, FinderUtils.getTimeAgo(this, peacefulGreetingModel.getReplyTimeTs())));
            tvSend.setOnClickListener(v -> {
                PeacefulGreetingActivity.open(this, mPeopleModel.getId(), null);
            });
        } else if (peacefulGreetingModel.getReplyStatus() == 3) {
            tvSend.setText(R.string.send_again);
            tvSend.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorTitle)));
            tvSaftyStatus.setText(R.string.not_reply);
            tvLastReplyTime.setText(getString(R.string.last_sent, FinderUtils.getTimeAgo(this, peacefulGreetingModel.getStartTs())));
            tvSend.setOnClickListener(v -> {
                PeacefulGreetingActivity.open(this, mPeopleModel.getId(), null);
            });
        } else {
            tvSend.setText(R.string.send_again);
            tvSend.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorTitle)));
            tvSaftyStatus.setText("--");
            tvLastReplyTime.setText(getString(R.string.last_reply, "--"));
            tvSend.setOnClickListener(v -> {
                PeacefulGreetingActivity.open(this, mPeopleModel.getId(), null);
            });
        }
        // Set for every reply status: OK in the self-confirmation dialog calls
        // peacefulGreetingCancel with 1 on the same model.
        ivReplyStatus.setOnClickListener(v -> {
            ConfirmBySelfDialog alertDialog = ConfirmBySelfDialog.newInstance(mPeopleModel);
            alertDialog.show(getSupportFragmentManager(), "");
            alertDialog.setOnOkClick(() -> {
                peacefulGreetingCancel(1, peacefulGreetingModel);
            });

        });
    }

    /**
     * Hides the neighbourhood badge when mNhModel is null or has no id, as happens before the
     * first fetch. Otherwise it shows the safety level and tints the map border with the matching
     * color. The hazardous events row depends only on whether a nearest shooting model exists for
     * the person's regular location, not the SOS one.
     */
    private void refreshNhState() {
        if (mNhModel == null || TextUtils.isEmpty(mNhModel.getNeighbourhoodId())) {
            nhView.setVisibility(View.GONE);
        } else {
            nhView.setVisibility(View.VISIBLE);
            nhView.setNhState(mNhModel.getSafetyLevel());
            ivMap.setBorderColor(FinderUtils.getColorForLevel(this, mNhModel.getSafetyLevel()));
        }
        if (FinderUtils.findNearestShootingModel(this, mPeopleModel.getLocation()) != null) {
            ll_hazardous_events.setVisibility(View.VISIBLE);
        } else {
            ll_hazardous_events.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the guardian's greeting action with the given processState. Before sending, the
     * caller's model is modified in place with this person's id, the owner user id and a null
     * security incident. On success the row is redrawn from the model the server returns, and
     * RefreshPeopleList is posted on the default EventBus. A failed response is logged and an
     * error is printed; in both cases loading is cleared.
     */
    private void peacefulGreetingCancel(int processState, PeacefulGreetingModel peacefulGreetingModel) {
        peacefulGreetingModel.setCareForId(mPeopleModel.getId());
        peacefulGreetingModel.setGuardianId(DataModel.getInstance().getUserHelper().getOwnerUserId());
        peacefulGreetingModel.setSecurityIncident(null);
        showLoading();
        HttpHelper.getApiService()
                .sayHiByGuardian(ReqParamUtil.getPeacefulGreetingParam(processState, peacefulGreetingModel))
                .compose(RxTransformers.applySchedulers())
                .subscribe(peacefulGreetingResponse -> {
                    hideLoading();
                    if (peacefulGreetingResponse.success()) {
                        refreshPeacefulStatus(peacefulGreetingResponse.getPeacefulGreeting());
                        EventBus.getDefault().post(new RefreshPeopleList());
                    } else {
                        Logger.error(TAG, "peaceful greeting cancel failed " + peacefulGreetingResponse.getErrorMsg());
                    }
                }, throwable -> {
                    hideLoading();
                    throwable.printStackTrace();
                });
    }

    @Subscribe
    public void onGuradianEvent(GuradianSayHiEvent guradianMsgEvent) {
        // Redraws the greeting row from the event's model without changing mPeopleModel, so a
        // later refreshPeople draws the stored model's greeting again.
        refreshPeacefulStatus(guradianMsgEvent.getModel());
    }

    @OnClick(R.id.tv_edit)
    public void onEditClick() {
        // Passes mGreenZones as loaded so far, which is null before the first successful fetch.
        GreenZonesListActivity.open(this, mPeopleModel.getId(), mGreenZones);
    }

    @OnClick(R.id.iv_map)
    public void onMapClick() {
        // Uses the same tests as refreshPeople. In the SOS case, or when the matching permission
        // allows it, the tap tracks click_status and opens NeighbourhoodActivity with the current
        // model, neighbourhood and zones. When the permission blocks it, the tap opens
        // PermissionConfigurationActivity instead. permissionModel comes from the last
        // refreshPeople call.
        if (mPeopleModel.getSos() != null && mPeopleModel.getSos().getSos_status() == 1) {
            Analytics.trackEventWithSuffix("click_status", "PeopleDetailActivity", "showCaredforBigMap");
            NeighbourhoodActivity.open(this, mNhModel, mPeopleModel, mGreenZones);
        } else {
            if (mPeopleModel.getInRelievedAreaIdList() != null && mPeopleModel.getInRelievedAreaIdList().size() > 0) {
                if (permissionModel.isViewCurrentLocation()) {
                    Analytics.trackEventWithSuffix("click_status", "PeopleDetailActivity", "showCaredforBigMap");
                    NeighbourhoodActivity.open(this, mNhModel, mPeopleModel, mGreenZones);
                } else {
                    PermissionConfigurationActivity.open(this, mPeopleModel.getId());
                }
            } else {
                if (permissionModel.isSafetyZoneOutsideCurrentLocation()) {
                    Analytics.trackEventWithSuffix("click_status", "PeopleDetailActivity", "showCaredforBigMap");
                    NeighbourhoodActivity.open(this, mNhModel, mPeopleModel, mGreenZones);
                } else {
                    PermissionConfigurationActivity.open(this, mPeopleModel.getId());
                }
            }
        }
    }
}
