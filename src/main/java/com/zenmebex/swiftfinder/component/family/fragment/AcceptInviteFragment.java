/*
 * Shows a care invitation that was looked up by code and lets the user accept it with chosen
 * location-sharing permissions. newInstance stores the invitation in the arguments, onCreateView
 * binds the views, and initView fills the avatar, the text and six switches from the invitation's
 * encoded permission value. accpet reads the six switches back, encodes them into one int and
 * sends the accept request. When the user's profile lacks an avatar or alias, the request is not
 * sent here; the code and permission go to CareForEditProfileActivity instead. After a successful
 * request the people lists are saved, AcceptInviteEvent is posted and the host activity finishes.
 * In offline mode, while the app is in the foreground, it first routes to MainActivity or
 * ActiveVipActivity. A FinishAcceptActivity event also closes the host.
 */
package com.zenmebex.swiftfinder.component.family.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.model.PeopleModel;
import com.zenmebex.base_model.response.UserGraphResponse;
import com.zenmebex.base_model.util.PeopleReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.base.EventBusSubscriber;
import com.zenmebex.swiftfinder.component.abroad.CareForEditProfileActivity;
import com.zenmebex.swiftfinder.component.abroad.event.FinishAcceptActivity;
import com.zenmebex.swiftfinder.component.family.event.AcceptInviteEvent;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.vip.ActiveVipActivity;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AcceptInviteFragment extends BaseFragment implements EventBusSubscriber {
    private static final String TAG = "AcceptInviteFragment";
    /**
     * Set in onCreateView and released in onDestroyView; after unbind every bound view field is
     * null.
     */
    Unbinder unbinder;
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_care_you)
    TextView tvCareYou;
    @BindView(R.id.switch_sos)
    SwitchCompat switchSos;
    @BindView(R.id.switch_send_when_lost)
    SwitchCompat switchSendWhenLost;
    @BindView(R.id.switch_send_when_shoot)
    SwitchCompat switchSendWhenShoot;
    @BindView(R.id.switch_notification)
    SwitchCompat switchNotification;
    @BindView(R.id.switch_current_location)
    SwitchCompat switchCurrentLocation;
    @BindView(R.id.switch_safety_zone_outside_current_location)
    SwitchCompat switchSafetyZoneOutsideCurrentLocation;
    /**
     * Filled by initView from the arguments; accpet reads its verification code, so the view must
     * have been created before the accept button fires.
     */
    private UserGraphResponse.UserCareGraphActionInfoBean userInfo;

    public AcceptInviteFragment() {
    }

    /**
     * Reads the "user_graph" argument written by newInstance and dereferences getArguments
     * directly, so the fragment must be built through newInstance. With no invitation it returns
     * early and leaves the avatar, the text and the switches as the layout defines them.
     */
    private void initView() {
        userInfo = getArguments().getParcelable("user_graph");
        if (userInfo == null) return;
        Glide.with(this).load(userInfo.getAvatar()).placeholder(R.drawable.default_avatar2x).into(ivAvatar);
        // The classify value is passed together with the notSpecified string as its fallback, and
        // an alternate label is added; the guardian account name fills the last placeholder.
        tvCareYou.setText(getString(R.string.user_graph_and_batch_invitation_you_will_be_care, FinderUtils.getTextIfValid(getContext(), userInfo.getClassify(), getContext().getString(R.string.notSpecified)), FinderUtils.getAlternateTypeLabel(getContext(), userInfo.getClassify()),
                userInfo.getGuardianAccountName()));

        // Decodes the invitation's permission int into six flags, and each switch shows one flag.
        // switchSendWhenShoot carries the incident-nearby flag, and accpet reads it back into the
        // same flag, so the two mappings must stay in step.
        PeoplePermissionModel.PermissionModel permission = PeoplePermissionModel.getPermission(userInfo.getPermission());
        switchSos.setChecked(permission.isSendLocationWhenSOS());
        switchSendWhenLost.setChecked(permission.isSendLocationWhenLost());
        switchSendWhenShoot.setChecked(permission.isSendLocationWhenIncidentNearby());
        switchNotification.setChecked(permission.isArriveOrLeaveNotification());
        switchCurrentLocation.setChecked(permission.isViewCurrentLocation());
        switchSafetyZoneOutsideCurrentLocation.setChecked(permission.isSafetyZoneOutsideCurrentLocation());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding has to happen before initView, because initView writes to the bound views.
        View view = inflater.inflate(R.layout.fragment_accpet_invite, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * The "user_graph" key must match the key initView reads.
     */
    public static AcceptInviteFragment newInstance(UserGraphResponse.UserCareGraphActionInfoBean info) {
        Bundle args = new Bundle();
        args.putParcelable("user_graph", info);
        AcceptInviteFragment fragment = new AcceptInviteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Rebuilds the permission model from the current switch states, so whatever the user toggled
     * is what gets sent rather than the invitation's original value.
     */
    @OnClick(R.id.btn_accept)
    public void accpet() {
        PeoplePermissionModel.PermissionModel model = new PeoplePermissionModel.PermissionModel();
        model.setSendLocationWhenSOS(switchSos.isChecked());
        model.setSendLocationWhenLost(switchSendWhenLost.isChecked());
        model.setSendLocationWhenIncidentNearby(switchSendWhenShoot.isChecked());
        model.setViewCurrentLocation(switchCurrentLocation.isChecked());
        model.setArriveOrLeaveNotification(switchNotification.isChecked());
        model.setSafetyZoneOutsideCurrentLocation(switchSafetyZoneOutsideCurrentLocation.isChecked());
        // Encodes the six flags into the single int that both the request and the profile-edit
        // screen receive.
        int permission = PeoplePermissionModel.setPermission(model);
        String avatar = DataModel.getInstance().getUserHelper().getUserInfo().getAvatar();
        String name = DataModel.getInstance().getUserHelper().getUserInfo().getAlias();
        // If either the avatar or the alias is empty, no request is made here; the profile screen
        // receives the code and the permission so the accept can continue from there.
        if (TextUtils.isEmpty(avatar) || TextUtils.isEmpty(name)) {
            //必须填写头像、昵称
            CareForEditProfileActivity.open(getContext(), userInfo.getVerificationCode(), permission);
            return;
        }
        // The progress dialog is dismissed in both the success and the error callback, so every
        // path out of the request closes it.
        showProgressDialog();

        // The request is registered through addSubscription, and its result is delivered on the
        // schedulers set by RxTransformers.applySchedulers.
        addSubscription(HttpHelper.getApiService().acceptInvite(PeopleReqParamUtil.acceptInvite(userInfo.getVerificationCode(),permission)).
                compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    dismissProgressDialog();
                    if (response.success()) {
                        // The cared-for and guardian lists from the response are stored first, and
                        // only then is AcceptInviteEvent posted.
                        PeopleHelper.getInstance().savePeoples(response.getCareforList(), response.getGuardianList());
                        EventBus.getDefault().post(new AcceptInviteEvent());

                        // Extra routing happens only in offline mode and only while the
                        // application reports itself as foreground; the application context is
                        // cast to SFApplication.
                        if (FinderUtils.isOfflineMode() && ((SFApplication) getActivity().getApplicationContext()).isForeground()) {
                            List<PeopleModel> carefor = PeopleHelper.getInstance().getPeopleICareForList();
                            boolean hasVip = false;
                            // Stops at the first VIP person. For example, with three cared-for
                            // people where the second is VIP, MainActivity opens once; an empty
                            // list, or one with no VIP, opens ActiveVipActivity instead.
                            for (PeopleModel people : carefor) {
                                if (PeopleHelper.getInstance().isVip(people)) {
                                    MainActivity.open(getContext());
                                    hasVip = true;
                                    break;
                                }
                            }
                            if (!hasVip) {
                                ActiveVipActivity.open(getContext());
                            }
                        }
                        // The host finishes on every success, after any routing above.
                        getActivity().finish();
                    } else {
                        // Any unsuccessful response shows the empty_invite_code message. Both
                        // buttons only dismiss the dialog, and the user stays on this screen.
                        AlertDialog dialog = new AlertDialog.Builder(getContext())
                                .setMessage(R.string.empty_invite_code)
                                .setPositiveButton(R.string.ok, null)
                                .setNegativeButton(R.string.cancel, null)
                                .show();
                        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
                    }
                },e->{
                    // A request failure only shows a try-again toast; nothing is resent
                    // automatically.
                    e.printStackTrace();
                    dismissProgressDialog();
                    showToast(getString(R.string.try_again));
                }));
    }

    /**
     * Closes the host when FinishAcceptActivity arrives. The null check covers the case where the
     * event arrives after the fragment has detached.
     */
    @Subscribe
    public void onFinishActivity(FinishAcceptActivity event) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
