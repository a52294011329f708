/*
 * Renders one family alert card: an avatar, a title line, a time, an optional address line and a
 * map or status image. showMsg parses the message's JSON content into a MsgContentModel, picks
 * where the avatar comes from, sets the title through formatMsgTitle and the time, then switches
 * on the message type. Each type either loads a static map image through Glide, starts a
 * background reverse-geocode that writes into tvAddress, or puts a fixed status drawable into
 * ivMap. For several types, the person's permission flags decide whether a location is shown.
 * inDialog controls the close icon, the time format and whether map taps open the neighbourhood
 * screen, while showSendSos draws a just-sent SOS without any message.
 */
package com.zenmebex.swiftfinder.component.family;

import android.content.Context;
import android.content.res.TypedArray;
import android.location.Address;
import android.location.Location;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_ble.utils.TimeUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.bean.SosModel;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.model.MsgContentModel;
import com.zenmebex.base_model.model.MsgModel;
import com.zenmebex.base_model.util.LocalLatLng;
import com.zenmebex.map.LocationUtils;
import com.zenmebex.map.StaticMapUtils;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.SayHiNeighbourhoodActivity;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.FinderUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import rx.Observable;

public class PlaceMsgView extends FrameLayout {
    /**
     * Message type codes compared with MsgModel.getMessageType(). showMsg, loadStatus and
     * formatMsgTitle each switch on them. A type that none of them lists gets an empty title and
     * leaves the address line and the map image unchanged.
     */
    public static final int PLACE_IN       = 1;

    public static final int PLACE_OUT       = 2;

    public static final int PLACE_SAFETY_IN       = 3;

    public static final int PLACE_SAFETY_OUT       = 4;

    public static final int GUARDIAN_SAY_HI       = 15;

    public static final int CARE_FOR_REPLAY       = 16;

    public static final int CARE_FOR_SAY_HI       = 17;

    public static final int SAY_HI_REPEAT       = 18;

    public static final int THE_LAST_SAY_HI       = 19;

    public static final int REMIND_ME_SEND_HI       = 22;

    /**
     * For this type, showMsg shows a fixed bundled avatar instead of a person's picture, and the
     * map uses cared_for_location rather than the person's own location.
     */
    public static final int TIMEOUT_SAY_HI       = 21;

    public static final int TIMEOUT_GURADIAN_SAY_HI       = 23;

    /**
     * For this type and SHOOTING_ME, the avatar is taken from the signed-in user's profile, not
     * from the message's person.
     */
    public static final int SOS_SEND       = 24;

    public static final int SOS_RECEIVER      = 25;

    public static final int SOS_RECEIVER_CANCEL = 26;

    public static final int SHOOTING_ME = 27;

    public static final int SHOOTING_GUARDIAN_NEARBY = 28;

    public static final int SHOOTING_GUARDIAN_FAR_AWAY = 29;

    @BindView(R.id.iv_map)
    ImageView ivMap;

    @BindView(R.id.map)
    RelativeLayout rlPeopleInfo;

    @BindView(R.id.avatar)
    CircleImageView ivAvatar;

    @BindView(R.id.time)
    TextView tvTime;

    @BindView(R.id.address)
    TextView tvAddress;

    @BindView(R.id.state)
    TextView tvState;

    @BindView(R.id.close)
    ImageView ivClose;

    /**
     * onCloseClick calls this directly, so it must be set through setOncloseListener before the
     * close icon can be shown and tapped.
     */
    private OnCloseClickListener mListener;

    /**
     * Optional. onMapClick skips it when it is null, and it is only reached while ivMap still has
     * the ButterKnife click listener.
     */
    private OnMapClickListener mMapClickListener;

    /**
     * Starts from the XML attribute and can be changed later by setCloseIconShow. It is read when
     * a message is bound, to pick the time format and decide whether map taps open the
     * neighbourhood screen, so changing it does not alter a card that is already shown.
     */
    private boolean inDialog;

    /**
     * Read only once, in initView. Changing it afterwards has no effect.
     */
    private boolean showTimeInCenter;

    /**
     * Set in initView and used for string resources, for URL building and for the geocoder lookup
     * that runs inside the Observable bodies.
     */
    private Context mContext;

    public PlaceMsgView(Context context) {
        this(context, null);
    }

    public PlaceMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The styled attributes must be read before initView, because initView uses inDialog and
     * showTimeInCenter to set the close icon and the time layout. If initView ran first, both
     * flags would still be false at that point. The TypedArray is recycled once the two booleans
     * have been copied out.
     */
    public PlaceMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PlaceMsgView);
        // attribute 0: inDialog, attribute 1: showTimeInCenter
        inDialog = a.getBoolean(R.styleable.PlaceMsgView_inDialog, false);
        showTimeInCenter = a.getBoolean(R.styleable.PlaceMsgView_showTimeInCenter, false);
        a.recycle();
        initView(context);
    }

    @OnClick(R.id.close)
    public void onCloseClick() {
        // Runs only when the close icon is visible, which initView and setCloseIconShow tie to
        // inDialog.
        mListener.onCloseClick();
    }

    @OnClick(R.id.iv_map)
    public void onMapClick() {
        if (mMapClickListener != null) {
            mMapClickListener.onMapClick();
        }
    }

    public void setOncloseListener(OnCloseClickListener onCloseListener) {
        this.mListener = onCloseListener;
    }

    public void onMapClickListener(OnMapClickListener listener) {
        this.mMapClickListener = listener;
    }

    /**
     * Returns without touching the views when msg is null or its content does not parse into a
     * MsgContentModel. Otherwise it updates the avatar, the state text and the time, then fills
     * the address line and map area according to the type. Visibility and the map click listener
     * are set per branch, so a reused view keeps earlier values in any branch that does not set
     * them.
     */
    public void showMsg(MsgModel msg) {
        if (msg == null) {
            return;
        }
        MsgContentModel msgContentModel =
                JsonUtils.fromJson(msg.getMessageContent(), MsgContentModel.class);
        if (msgContentModel == null)
            return;
        // The avatar source depends on the type: a bundled image for TIMEOUT_SAY_HI, the user's
        // own profile for SOS_SEND and SHOOTING_ME, and the message person's avatar for every
        // other type, which requires getPeople() to be non-null.
        if (msg.getMessageType() == TIMEOUT_SAY_HI) {
            Glide.with(this).load(R.mipmap.careme_photo).placeholder(R.mipmap.default_avatar).into(ivAvatar);
        } else if(msg.getMessageType() == SOS_SEND || msg.getMessageType() == SHOOTING_ME){
            // Uses the profile's avatar field when it is non-empty and falls back to the user icon
            // URL otherwise. The placeholder is shown while loading.
            UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
            Glide.with(this).load(TextUtils.isEmpty(userInfo.getAvatar())?userInfo.getUserIconUrl():userInfo.getAvatar()).placeholder(R.mipmap.default_avatar).into(ivAvatar);
        } else {
            Glide.with(this).load(msgContentModel.getPeople().getAvatar()).placeholder(R.mipmap.default_avatar).into(ivAvatar);
        }

        // SOS_SEND takes its state text here, based on whether the SOS carries a location. Every
        // other type gets its text from formatMsgTitle.
        if (msg.getMessageType() == SOS_SEND) {
            if(msgContentModel.getSos() == null || msgContentModel.getSos().getLocation() == null){
                tvState.setText(mContext.getString(R.string.send_sos_no_location_state));
            }else {
                tvState.setText(mContext.getString(R.string.send_sos_state));
            }
        } else {
            tvState.setText(formatMsgTitle(msgContentModel, msg));
        }
        // A dialog card and a list row format the same creation time differently.
        tvTime.setText(inDialog ? TimeUtils.formatDialogTime(msg.getCreateTime())
                : TimeUtils.formatListTime(msg.getCreateTime()));
        // The branches decide three things: whether the address line is visible, whether a
        // reverse-geocode runs, and whether ivMap shows a map or a status drawable.
        switch (msg.getMessageType()) {
            // Arrival messages show only the map at the person's location, with no address text.
            case PLACE_IN:
            case PLACE_SAFETY_IN:
                tvAddress.setVisibility(GONE);
                loadMap(msgContentModel);

                break;
            // Departure messages also reverse-geocode the person's location into tvAddress, in
            // addition to drawing the map.
            case PLACE_OUT:
            case PLACE_SAFETY_OUT:
                tvAddress.setVisibility(VISIBLE);
                geoLocation(msgContentModel);
                loadMap(msgContentModel);
                break;
            // All three types map to the GUARDIAN_SAY_HI status image in loadStatus, which is
            // img_location_null.
            case REMIND_ME_SEND_HI:
            case GUARDIAN_SAY_HI:
            case SAY_HI_REPEAT:
                tvAddress.setVisibility(GONE);
                loadStatus(GUARDIAN_SAY_HI);
                break;
            // Both types map to the CARE_FOR_REPLAY status image in loadStatus, which is
            // img_care_for.
            case CARE_FOR_REPLAY:
            case CARE_FOR_SAY_HI:
                tvAddress.setVisibility(GONE);
                loadStatus(CARE_FOR_REPLAY);
                break;
            case THE_LAST_SAY_HI:
                tvAddress.setVisibility(GONE);
                loadStatus(THE_LAST_SAY_HI);
                break;
            // Uses the person's own location, but only when their permission allows sending
            // location when lost. Otherwise the address is hidden and loadStatus shows
            // img_overtime.
            case TIMEOUT_GURADIAN_SAY_HI:
                tvAddress.setVisibility(VISIBLE);
                loadSayMapIfHavePermission(msgContentModel, msg);
                break;
            // Same permission gate as above, but both the address and the map come from
            // cared_for_location.
            case TIMEOUT_SAY_HI:
                tvAddress.setVisibility(VISIBLE);
                loadCareforSayMapIfHavePermission(msgContentModel, msg);
                break;
            case SOS_RECEIVER:
                // All three of person, person's SOS and SOS location must be non-null to show a
                // map. Otherwise the address is hidden and loadStatus shows img_sos_loading.
                if (msgContentModel.getPeople() != null
                        && msgContentModel.getPeople().getSos() != null
                        && msgContentModel.getPeople().getSos().getLocation() != null) {
                    tvAddress.setVisibility(VISIBLE);
                    loadSos(msgContentModel.getPeople().getSos());
                    // Built only to carry the SOS coordinates and its start time, in milliseconds,
                    // to the neighbourhood screen when the map is tapped.
                    Location location = new Location("");
                    location.setLatitude(msgContentModel.getPeople().getSos().getLocation().getLa());
                    location.setLongitude(msgContentModel.getPeople().getSos().getLocation().getLo());
                    location.setTime(msgContentModel.getPeople().getSos().getSos_start_time_ms());
                    if (inDialog) {
                        // Passes false as the last argument, the same as loadMap; loadCareforMap
                        // is the only caller that passes true.
                        ivMap.setOnClickListener(v -> SayHiNeighbourhoodActivity.open(getContext(), msgContentModel.getPeople(), location, false));
                    }
                } else {
                    tvAddress.setVisibility(GONE);
                    loadStatus(SOS_RECEIVER);
                }
                break;
            case SOS_RECEIVER_CANCEL:
                tvAddress.setVisibility(GONE);
                loadStatus(SOS_RECEIVER_CANCEL);
                break;
            // The SOS location is read from the content's own sos field, not from the person's sos
            // as in SOS_RECEIVER. Without it, the card shows img_sos_loading.
            case SOS_SEND:
                if(msgContentModel.getSos() == null || msgContentModel.getSos().getLocation() == null){
                    tvAddress.setVisibility(GONE);
                    loadStatus(SOS_SEND);
                }else {
                    tvAddress.setVisibility(VISIBLE);
                    loadSos(msgContentModel.getSos());
                }
                break;
            // A map is drawn for the user's own incident without any permission check, with both
            // isMe and isGuardianSelf set to true.
            case SHOOTING_ME:
                tvAddress.setVisibility(GONE);
                loadShootingMap(msgContentModel, true, true);
                break;
            // Both guardian incident types go through the nearby-incident permission check. They
            // differ only in isGuardianSelf, which is true here and false for FAR_AWAY, and which
            // is passed on to the map URL builder and the neighbourhood screen.
            case SHOOTING_GUARDIAN_NEARBY:
                tvAddress.setVisibility(GONE);
                loadShootingMapIfHavePermission(msgContentModel, msg, true);
                break;
            case SHOOTING_GUARDIAN_FAR_AWAY:
                tvAddress.setVisibility(GONE);
                loadShootingMapIfHavePermission(msgContentModel, msg, false);
                break;
        }
    }

    /**
     * Draws a card for an SOS the user has just sent, taking the device location and the SOS model
     * directly instead of a MsgModel. sos must be non-null because its start time is read in every
     * case. A null location gives the no-location text and the loading image. No map click
     * listener is set here, so ivMap keeps whichever listener it already had.
     */
    public void showSendSos(Location location, SosModel sos){
        UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
        Glide.with(this).load(TextUtils.isEmpty(userInfo.getAvatar())?userInfo.getUserIconUrl():userInfo.getAvatar()).placeholder(R.mipmap.default_avatar).into(ivAvatar);
        if (location == null) {
            tvState.setText(mContext.getString(R.string.send_sos_no_location_state));
        } else {
            tvState.setText(mContext.getString(R.string.send_sos_state));
        }
        tvTime.setText(inDialog ? TimeUtils.formatDialogTime(sos.getSos_start_time_ms())
                : TimeUtils.formatListTime(sos.getSos_start_time_ms()));
        if (location == null) {
            tvAddress.setVisibility(GONE);
            loadStatus(SOS_SEND);
        } else {
            tvAddress.setVisibility(VISIBLE);
            // The address lookup and the SOS marker map both use the given coordinates. The map
            // URL comes from StaticMapUtils, and Glide shows img_default while it loads.
            getAddress(location.getLatitude(), location.getLongitude());
            Glide.with(this)
                    .load(StaticMapUtils.buildSosMarkerUrl(mContext, location.getLatitude(), location.getLongitude()))
                    .placeholder(R.mipmap.img_default).into(ivMap);
        }
    }

    /**
     * Reads the permission from the person's permission field. If sending location when lost is
     * allowed, it geocodes and maps the person's location. Otherwise it hides the address and
     * passes the raw message type to loadStatus, so TIMEOUT_GURADIAN_SAY_HI shows img_overtime.
     */
    private void loadSayMapIfHavePermission(MsgContentModel msgContentModel, MsgModel msg) {
        PeoplePermissionModel.PermissionModel permission =
                PeoplePermissionModel.getPermission(msgContentModel.getPeople().getPermission());
        if (permission.isSendLocationWhenLost()) {
            geoLocation(msgContentModel);
            loadMap(msgContentModel);
        } else {
            tvAddress.setVisibility(GONE);
            loadStatus(msg.getMessageType());
        }
    }

    /**
     * Gated by the nearby-incident flag rather than the lost flag. When denied, loadStatus shows
     * img_shooting_bg. tvAddress keeps the GONE state that showMsg set before calling.
     */
    private void loadShootingMapIfHavePermission(MsgContentModel msgContentModel, MsgModel msg, boolean isGuardianSelf) {
        PeoplePermissionModel.PermissionModel permission =
                PeoplePermissionModel.getPermission(msgContentModel.getPeople().getPermission());
        if (permission.isSendLocationWhenIncidentNearby()) {
            loadShootingMap(msgContentModel, false, isGuardianSelf);
        } else {
            loadStatus(msg.getMessageType());
        }
    }

    /**
     * Same gate as loadSayMapIfHavePermission, but the address and map come from
     * cared_for_location. When denied, TIMEOUT_SAY_HI maps to img_overtime in loadStatus.
     */
    private void loadCareforSayMapIfHavePermission(MsgContentModel msgContentModel, MsgModel msg) {
        PeoplePermissionModel.PermissionModel permission =
                PeoplePermissionModel.getPermission(msgContentModel.getPeople().getPermission());
        if (permission.isSendLocationWhenLost()) {
            geoCareforLocation(msgContentModel);
            loadCareforMap(msgContentModel);
        } else {
            tvAddress.setVisibility(GONE);
            loadStatus(msg.getMessageType());
        }
    }

    /**
     * Same address format as getAddress, built from cared_for_location. Keep the two in step. No
     * lookup happens when that location is missing, and tvAddress is hidden.
     */
    private void geoCareforLocation(MsgContentModel msgContentModel) {
        if (msgContentModel.getCared_for_location() != null) {
            Observable.<String>create(subscriber -> {
                LocalLatLng latLng =
                        new LocalLatLng(msgContentModel.getCared_for_location().getLa(),
                                msgContentModel.getCared_for_location().getLo());
                // The lookup runs inside the Observable body, so it happens wherever
                // RxTransformers.applySchedulers subscribes it, and only the subscriber touches
                // tvAddress.
                List<Address> addresses = LocationUtils.getAddressList(mContext, latLng);
                String locationString = "";
                if (addresses == null || addresses.size() == 0) {
                    locationString = mContext.getString(R.string.location_failed_tips);
                } else {
                    String featureName = addresses.get(0).getFeatureName();
                    String locality = addresses.get(0).getLocality();
                    String adminArea = addresses.get(0).getAdminArea();
                    String road = addresses.get(0).getThoroughfare();
                    if (TextUtils.isEmpty(road) || "null".equalsIgnoreCase(road)) {
                        locationString = featureName + ", " + locality + ", " + adminArea;
                    } else {
                        locationString = road + ", " + locality + ", " + adminArea;
                    }
                }
                // Emits exactly one value and then completes. An error is only printed,
                // and tvAddress keeps its previous text.
                subscriber.onNext(locationString);
                subscriber.onCompleted();
            }).compose(RxTransformers.applySchedulers()).subscribe(locationString -> {
                tvAddress.setText(locationString);
            }, throwable -> {
                throwable.printStackTrace();
            });
        } else {
            tvAddress.setVisibility(GONE);
        }
    }

    /**
     * Does nothing when the person has no location. tvAddress then keeps its previous text and
     * whatever visibility the caller set.
     */
    private void geoLocation(MsgContentModel msgContentModel) {
        if (msgContentModel.getPeople().getLocation() != null) {
            getAddress(msgContentModel.getPeople().getLocation().getLa(),
                    msgContentModel.getPeople().getLocation().getLo());
        }
    }

    /**
     * Reverse-geocodes a coordinate and writes a short address into tvAddress. A null or empty
     * result list gives the location_failed_tips string. Otherwise it uses only the first address,
     * preferring the road. For example, road "Main St", locality "Springfield" and admin area "IL"
     * give "Main St, Springfield, IL". A missing part is concatenated as the text "null".
     */
    private void getAddress(double la, double lo) {
        Observable.<String>create(subscriber -> {
            LocalLatLng latLng =
                    new LocalLatLng(la, lo);
            List<Address> addresses = LocationUtils.getAddressList(mContext, latLng);
            String locationString = "";
            if (addresses == null || addresses.size() == 0) {
                locationString = mContext.getString(R.string.location_failed_tips);
            } else {
                String featureName = addresses.get(0).getFeatureName();
                String locality = addresses.get(0).getLocality();
                String adminArea = addresses.get(0).getAdminArea();
                String road = addresses.get(0).getThoroughfare();
                // An empty road, or a road holding the literal text "null" in any letter case,
                // falls back to the feature name. For example, feature name "12" gives "12,
                // Springfield, IL".
                if (TextUtils.isEmpty(road) || "null".equalsIgnoreCase(road)) {
                    locationString = featureName + ", " + locality + ", " + adminArea;
                } else {
                    locationString = road + ", " + locality + ", " + adminArea;
                }
            }
            // One value is emitted per call. When calls overlap, tvAddress shows the text from
            // whichever lookup emits last.
            subscriber.onNext(locationString);
            subscriber.onCompleted();
        }).compose(RxTransformers.applySchedulers()).subscribe(locationString -> {
            tvAddress.setText(locationString);
        }, throwable -> {
            throwable.printStackTrace();
        });
    }

    /**
     * Draws nothing and sets no listener when cared_for_location is null, so ivMap keeps its
     * previous image. In a dialog, a tap opens the neighbourhood screen with the cared-for
     * coordinates and timestamp, passing true as the last argument.
     */
    private void loadCareforMap(MsgContentModel msgContentModel) {
        if (msgContentModel.getCared_for_location() != null) {
            Glide.with(this)
                    .load(StaticMapUtils.buildMarkerUrl(mContext, msgContentModel.getCared_for_location().getLa(),
                            msgContentModel.getCared_for_location().getLo()))
                    .placeholder(R.mipmap.img_default).into(ivMap);
            Location location = new Location("");
            location.setLatitude(msgContentModel.getCared_for_location().getLa());
            location.setLongitude(msgContentModel.getCared_for_location().getLo());
            location.setTime(msgContentModel.getCared_for_location().getTimestamp());
            if (inDialog) {
                ivMap.setOnClickListener(
                        v -> SayHiNeighbourhoodActivity.open(getContext(), msgContentModel.getPeople(), location, true));
            }
        }
    }

    /**
     * Requires getPeople() to be non-null and draws only when that person has a location. In a
     * dialog, a tap opens the neighbourhood screen at that location with the location's own
     * timestamp.
     */
    private void loadMap(MsgContentModel msgContentModel) {
        if (msgContentModel.getPeople().getLocation() != null) {
            Glide.with(this)
                    .load(StaticMapUtils.buildMarkerUrl(mContext,
                            msgContentModel.getPeople().getLocation().getLa(),
                            msgContentModel.getPeople().getLocation().getLo()))
                    .placeholder(R.mipmap.img_default).into(ivMap);
            Location location = new Location("");
            location.setLatitude(msgContentModel.getPeople().getLocation().getLa());
            location.setLongitude(msgContentModel.getPeople().getLocation().getLo());
            location.setTime(msgContentModel.getPeople().getLocation().getTimestamp());
            if (inDialog) {
                ivMap.setOnClickListener(
                        v -> SayHiNeighbourhoodActivity.open(getContext(), msgContentModel.getPeople(), location, false));
            }
        }
    }

    /**
     * Passes the incident info and isGuardianSelf to the marker URL builder, so the map can show
     * the incident alongside the person's location. In a dialog, a tap opens the neighbourhood
     * screen in shooting mode, passing isMe, the incident info and isGuardianSelf. Nothing is
     * drawn when the person has no location.
     */
    private void loadShootingMap(MsgContentModel msgContentModel, boolean isMe, boolean isGuardianSelf) {
        if(msgContentModel.getPeople().getLocation() != null){
            Glide.with(this)
                    .load(StaticMapUtils.buildShootingMarkerUrl(mContext,
                            msgContentModel.getPeople().getLocation().getLa(),
                            msgContentModel.getPeople().getLocation().getLo(),
                            msgContentModel.getIncidentInfo(),
                            isGuardianSelf))
                    .placeholder(R.mipmap.img_default).into(ivMap);
            Location location = new Location("");
            location.setLatitude(msgContentModel.getPeople().getLocation().getLa());
            location.setLongitude(msgContentModel.getPeople().getLocation().getLo());
            location.setTime(msgContentModel.getPeople().getLocation().getTimestamp());
            if (inDialog) {
                ivMap.setOnClickListener(
                        v -> SayHiNeighbourhoodActivity.openByShooting(getContext(),
                                msgContentModel.getPeople(),
                                location,
                                isMe, msgContentModel.getIncidentInfo(), isGuardianSelf));
            }
        }
    }

    /**
     * Callers check beforehand that sos and its location are non-null. Both the address lookup and
     * the SOS marker map use the same coordinates. No click listener is set.
     */
    private void loadSos(SosModel sos) {
        getAddress(sos.getLocation().getLa(), sos.getLocation().getLo());
        Glide.with(this)
                .load(StaticMapUtils.buildSosMarkerUrl(mContext, sos.getLocation().getLa(),
                        sos.getLocation().getLo()))
                .placeholder(R.mipmap.img_default).into(ivMap);
    }

    /**
     * Puts a fixed drawable into ivMap for cases where no map is drawn. showMsg passes normalised
     * codes, while the permission helpers pass the raw message type, which is why several cases
     * list two codes. A code that no case lists leaves ivMap unchanged.
     */
    private void loadStatus(int messType) {
        switch (messType) {
            case GUARDIAN_SAY_HI:
            case REMIND_ME_SEND_HI:
            case THE_LAST_SAY_HI:
                ivMap.setImageResource(R.mipmap.img_location_null);
                break;
            case CARE_FOR_REPLAY:
            case CARE_FOR_SAY_HI:
                ivMap.setImageResource(R.mipmap.img_care_for);
                break;
            case TIMEOUT_GURADIAN_SAY_HI:
            case TIMEOUT_SAY_HI:
                ivMap.setImageResource(R.mipmap.img_overtime);
                break;
            case SOS_SEND:
                ivMap.setImageResource(R.mipmap.img_sos_loading);
                break;
            case SOS_RECEIVER:
                ivMap.setImageResource(R.mipmap.img_sos_loading);
                break;
            case SOS_RECEIVER_CANCEL:
                ivMap.setImageResource(R.mipmap.img_sos_cancel);
                break;
            case SHOOTING_GUARDIAN_FAR_AWAY:
            case SHOOTING_GUARDIAN_NEARBY:
                ivMap.setImageResource(R.mipmap.img_shooting_bg);
                break;
        }
    }

    /**
     * Builds the title from a format string chosen by message type. The permission is looked up
     * before the switch, so every type that reaches here needs a non-null getPeople(). Most cases
     * pass the same three leading arguments: the person's classify text, falling back to text_me;
     * a type label; and the alias. An unlisted type returns an empty string.
     */
    private String formatMsgTitle(MsgContentModel msgContentModel, MsgModel msg) {
        String titleText = "";
        PeoplePermissionModel.PermissionModel permission =
                PeoplePermissionModel.getPermission(msgContentModel.getPeople().getPermission());
        switch (msg.getMessageType()) {
            case PLACE_IN:
                // The arrival and departure formats are shared by the plain and safety variants.
                // Only the last argument differs, an empty string here versus the safely string
                // for the SAFETY types.
                titleText = mContext.getString(R.string.place_in_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias(),
                        msgContentModel.getPlaceName(),
                        "");
                break;
            case PLACE_OUT:
                titleText = mContext.getString(R.string.place_out_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias(),
                        msgContentModel.getPlaceName(),
                        "");
                break;
            case PLACE_SAFETY_IN:
                titleText = mContext.getString(R.string.place_in_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias(),
                        msgContentModel.getPlaceName(),
                        mContext.getString(R.string.safely));
                break;
            case PLACE_SAFETY_OUT:
                titleText = mContext.getString(R.string.place_out_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias(),
                        msgContentModel.getPlaceName(),
                        mContext.getString(R.string.safely));
                break;
            // The greeting and repeat types use the alternate type label and append the person's
            // security incident text, while the care-for and SOS types use the plain type label.
            case GUARDIAN_SAY_HI:
                titleText = mContext.getString(R.string.guardian_say_hi_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getAlternateTypeLabel(mContext,
                                msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias(),
                        FinderUtils.getSecurityIncidentText(mContext, msgContentModel.getPeople()));
                break;
            case CARE_FOR_REPLAY:
                titleText = mContext.getString(R.string.care_for_reply_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias());
                break;
            case REMIND_ME_SEND_HI:
                titleText = mContext.getString(R.string.remind_me_sed_hi_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getAlternateTypeLabel(mContext,
                                msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias());
                break;
            case CARE_FOR_SAY_HI:
                // A result of -1 means no incident type, which selects a format with no incident
                // slot. Any other value is turned into incident text.
                int incidentType = FinderUtils.getSecurityIncidentType(mContext, msgContentModel.getPeople());
                if (incidentType != -1) {
                    titleText = mContext.getString(R.string.care_for_say_hi_format,
                            FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                    mContext.getString(R.string.text_me)),
                            FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                            msgContentModel.getPeople().getAlias(),
                            FinderUtils.getIncidentTypeText(mContext, incidentType));
                } else {
                    titleText = mContext.getString(R.string.care_for_say_hi_no_incident_format,
                            FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                    mContext.getString(R.string.text_me)),
                            FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                            msgContentModel.getPeople().getAlias());
                }

                break;
            case SAY_HI_REPEAT:
                titleText = mContext.getString(R.string.say_hi_repeat_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getAlternateTypeLabel(mContext,
                                msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias(),
                        FinderUtils.getSecurityIncidentText(mContext, msgContentModel.getPeople()));
                break;
            case THE_LAST_SAY_HI:
                // Both formats get the same seven arguments: the person in both the text_me and
                // the text_i fallback forms, plus the incident text. The permission decides only
                // which format string wraps them.
                if (permission.isSendLocationWhenLost()) {
                    titleText = mContext.getString(R.string.the_last_place_format,
                            FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                    mContext.getString(R.string.text_me)),
                            FinderUtils.getAlternateTypeLabel(mContext,
                                    msgContentModel.getPeople().getClassify()),
                            msgContentModel.getPeople().getAlias(),
                            FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                    mContext.getString(R.string.text_i)),
                            FinderUtils.getAlternateTypeLabel(mContext,
                                    msgContentModel.getPeople().getClassify()),
                            msgContentModel.getPeople().getAlias(),
                            FinderUtils.getSecurityIncidentText(mContext, msgContentModel.getPeople()));
                } else {
                    titleText = mContext.getString(R.string.the_last_say_hi_format,
                            FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                    mContext.getString(R.string.text_me)),
                            FinderUtils.getAlternateTypeLabel(mContext,
                                    msgContentModel.getPeople().getClassify()),
                            msgContentModel.getPeople().getAlias(),
                            FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                    mContext.getString(R.string.text_i)),
                            FinderUtils.getAlternateTypeLabel(mContext,
                                    msgContentModel.getPeople().getClassify()),
                            msgContentModel.getPeople().getAlias(),
                            FinderUtils.getSecurityIncidentText(mContext, msgContentModel.getPeople()));
                }
                break;
            case TIMEOUT_SAY_HI:
                // The timeout greeting falls back to text_i rather than text_me. The lost-location
                // permission selects the format, matching the map choice in
                // loadCareforSayMapIfHavePermission.
                if (permission.isSendLocationWhenLost()) {
                    titleText = mContext.getString(R.string.timeout_say_hi_permission_format,
                            FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                    mContext.getString(R.string.text_i)),
                            FinderUtils.getAlternateTypeLabel(mContext,
                                    msgContentModel.getPeople().getClassify()),
                            msgContentModel.getPeople().getAlias(),
                            FinderUtils.getSecurityIncidentText(mContext, msgContentModel.getPeople()));
                } else {
                    titleText = mContext.getString(R.string.timeout_say_hi_format,
                            FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                    mContext.getString(R.string.text_i)),
                            FinderUtils.getAlternateTypeLabel(mContext,
                                    msgContentModel.getPeople().getClassify()),
                            msgContentModel.getPeople().getAlias(),
                            FinderUtils.getSecurityIncidentText(mContext, msgContentModel.getPeople()));
                }
                break;
            case TIMEOUT_GURADIAN_SAY_HI:
                titleText = mContext.getString(R.string.guardian_timeout_say_hi_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias());
                break;

            case SOS_SEND:
                if (msgContentModel.getSos() != null && msgContentModel.getSos().getLocation() != null) {
                    titleText = mContext.getString(R.string.send_sos_state);
                } else {
                    titleText = mContext.getString(R.string.send_sos_no_location_state);
                }
                break;
            case SOS_RECEIVER:
                titleText = mContext.getString(R.string.receiver_sos_state_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias());
                break;
            case SOS_RECEIVER_CANCEL:
                titleText = mContext.getString(R.string.receiver_sos_cancel_state_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias());
                break;
            // The shooting types read getIncidentInfo().getType(), so incident info must be
            // present. SHOOTING_ME's title holds only the incident type text.
            case SHOOTING_ME:
                titleText = mContext.getString(R.string.shooting_me_format, FinderUtils.getIncidentTypeText(mContext, msgContentModel.getIncidentInfo().getType()));
                break;
            case SHOOTING_GUARDIAN_NEARBY:
                titleText = mContext.getString(R.string.shooting_guardian_nearby_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias(),
                        FinderUtils.getIncidentTypeText(mContext, msgContentModel.getIncidentInfo().getType()));
                break;
            case SHOOTING_GUARDIAN_FAR_AWAY:
                titleText = mContext.getString(R.string.shooting_guardian_far_away_format,
                        FinderUtils.getTextIfValid(mContext, msgContentModel.getPeople().getClassify(),
                                mContext.getString(R.string.text_me)),
                        FinderUtils.getTypeLabel(mContext, msgContentModel.getPeople().getClassify()),
                        msgContentModel.getPeople().getAlias(),
                        FinderUtils.getIncidentTypeText(mContext, msgContentModel.getIncidentInfo().getType()));
                break;
        }
        return titleText;
    }

    /**
     * Inflates the layout with attachToRoot true, so its views become children of this
     * FrameLayout, and binds the fields only afterwards. This binding must happen before any field
     * is touched. The close icon follows inDialog from the constructor.
     */
    private void initView(Context context) {
        mContext = context;
        View view = LayoutInflater.from(context)
                .inflate(R.layout.view_place_msg, this, true);
        ButterKnife.bind(this, view);

        ivClose.setVisibility(inDialog ? VISIBLE : GONE);

        // Hides the address and gives tvTime fresh full-width params centred in its parent, which
        // drops any rules from the layout XML. showMsg sets tvAddress visibility per type, so this
        // hiding lasts only until a message type that shows the address.
        if (showTimeInCenter){
            tvAddress.setVisibility(GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            tvTime.setLayoutParams(layoutParams);
        }
    }

    /**
     * Also updates inDialog, which changes the time format and map tap handling for later showMsg
     * or showSendSos calls, but not for content that is already bound.
     */
    public void setCloseIconShow(boolean show) {
        inDialog = show;
        ivClose.setVisibility(inDialog ? VISIBLE : GONE);
    }

    /**
     * Implemented by the host to react to the close icon, which is visible only when inDialog is
     * true.
     */
    public interface OnCloseClickListener {
        public void onCloseClick();
    }

    /**
     * Receives map taps only while ivMap's click listener has not been replaced by a map load in
     * dialog mode.
     */
    public interface OnMapClickListener {
        public void onMapClick();
    }
}
