/*
 * Shows a dialog about a person taken from a message passed in the arguments, and lets the user
 * answer it with a peaceful greeting. newInstance stores the message, onCreateView binds the views
 * and then runs initView, which parses the message's JSON content, fills the body text and avatar,
 * and wires the safe button. sendSafe shows a loading dialog, fills the greeting with the person's
 * id and the owner's user id, and sends it. Either outcome hides the loading dialog; success also
 * clears the SOS model, posts a refresh event and dismisses. The request's subscription is kept so
 * onDestroyView can cancel it.
 */
package com.zenmebex.swiftfinder.component.abroad;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.base_core.dialog.CustomDialog;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.PeoplePermissionModel;
import com.zenmebex.base_model.model.MsgContentModel;
import com.zenmebex.base_model.model.MsgModel;
import com.zenmebex.base_model.model.PeacefulGreetingModel;
import com.zenmebex.base_model.response.PeacefulGreetingResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.component.family.PlaceMsgView;
import com.zenmebex.swiftfinder.component.family.event.RefreshPeopleList;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.RxTransformers;

import de.hdodenhof.circleimageview.CircleImageView;

import log.Logger;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

public class CareforDialog extends DialogFragment {

    private static final String TAG = "CareforDialog";
    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_body)
    TextView tvBody;
    @BindView(R.id.tv_safe)
    TextView tvSafe;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Parsed in initView and read again by sendSafe for the guardian id, so sendSafe relies on
     * initView having found a person here.
     */
    private MsgContentModel msgContent;

    /**
     * Replaced on each showLoading call; hideLoading dismisses only the most recent one.
     */
    private CustomDialog loadingDialog;
    /**
     * Holds the latest greeting request so onDestroyView can cancel it.
     */
    private Subscription subscription;

    /**
     * Skips the dismiss when no loading dialog was ever shown, or when the fragment is no longer
     * attached and getContext returns null.
     */
    private void hideLoading() {
        if (loadingDialog != null && getContext() != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only when the message parses and carries a person with a peaceful greeting are the body,
     * avatar and safe button filled; otherwise the layout's defaults stay and the safe button does
     * nothing.
     */
    private void initView() {
        Bundle bundle = getArguments();
        // The key must match the one newInstance writes.
        MsgModel msgModel = bundle.getParcelable("msg_model");
        if (msgModel != null) {
            msgContent = JsonUtils.fromJson(msgModel.getMessageContent(),
                    MsgContentModel.class);
            if (msgContent != null && msgContent.getPeople() != null && msgContent.getPeople()
                    .getPeacefulGreeting() != null) {
                tvBody.setText(formatMsgTitle(msgContent, msgModel));
                // The greeting object from the parsed content is handed to sendSafe, which fills
                // in its ids before sending.
                tvSafe.setOnClickListener(
                        view -> sendSafe(msgContent.getPeople().getPeacefulGreeting()));

                ProfileImageLoader.loadAvatar(SFApplication.getInstance(), ivAvatar,
                        msgContent.getPeople());
            }
        }
    }

    /**
     * The message travels in the arguments bundle rather than a field, so initView can read it
     * back after the fragment is re-created.
     */
    public static CareforDialog newInstance(MsgModel msgModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("msg_model", msgModel);
        CareforDialog fragment = new CareforDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Non-cancelable, so the user cannot close it while the request is running; hideLoading closes
     * it when the result arrives.
     */
    private void showLoading() {
        loadingDialog = new CustomDialog.DialogBuilder(getContext()).setContentLayout(
                R.layout.dialog_loading)
                .setCancelable(false)
                .show();
    }

    /**
     * Bound to the iv_close view by CareforDialog_ViewBinding.
     */
    @OnClick(R.id.iv_close)
    public void closeDialog() {
        dismiss();
    }

    /**
     * Each message type picks its own string resource. Most fill it with the classify text
     * (falling back to the ward string), the alternate type label, the alias and the security
     * incident text. The permission is read up front but only used by THE_LAST_SAY_HI.
     */
    public String formatMsgTitle(MsgContentModel msgContent, MsgModel msgModel) {
        PeoplePermissionModel.PermissionModel permission = PeoplePermissionModel.getPermission(
                msgContent.getPeople().getPermission());
        String msgTitle = "";
        int type = msgModel.getMessageType();
        // The text depends on the message type; unknown types give an empty title
        switch (type) {
            // GUARDIAN_SAY_HI and SAY_HI_REPEAT pass the same four arguments and differ only in
            // the format string.
            case PlaceMsgView.GUARDIAN_SAY_HI:
                msgTitle = SFApplication.getInstance()
                        .getString(R.string.care_for_incident_format,
                                FinderUtils.getTextIfValid(SFApplication.getInstance(),
                                        msgContent.getPeople().getClassify(),
                                        SFApplication.getInstance().getString(R.string.ward)),
                                FinderUtils.getAlternateTypeLabel(SFApplication.getInstance(),
                                        msgContent.getPeople().getClassify()),
                                msgContent.getPeople().getAlias(),
                                FinderUtils.getSecurityIncidentText(SFApplication.getInstance(),
                                        msgContent.getPeople()));
                break;
            case PlaceMsgView.SAY_HI_REPEAT:
                msgTitle = SFApplication.getInstance()
                        .getString(R.string.care_for_incident_nearby_format,
                                FinderUtils.getTextIfValid(SFApplication.getInstance(),
                                        msgContent.getPeople().getClassify(),
                                        SFApplication.getInstance().getString(R.string.ward)),
                                FinderUtils.getAlternateTypeLabel(SFApplication.getInstance(),
                                        msgContent.getPeople().getClassify()),
                                msgContent.getPeople().getAlias(),
                                FinderUtils.getSecurityIncidentText(SFApplication.getInstance(),
                                        msgContent.getPeople()));
                break;
            case PlaceMsgView.THE_LAST_SAY_HI:
                // Both branches pass the same seven arguments: the ward label, type label and
                // alias, then the his label, type label and alias again, then the incident text.
                // Only the format string changes, depending on whether the permission allows
                // sending the location when lost.
                if (permission.isSendLocationWhenLost()) {
                    msgTitle = SFApplication.getInstance()
                            .getString(R.string.msg_family_tip_location_location_lost_be_carefor,
                                    FinderUtils.getTextIfValid(SFApplication.getInstance(),
                                            msgContent.getPeople().getClassify(),
                                            SFApplication.getInstance().getString(R.string.ward)),
                                    FinderUtils.getAlternateTypeLabel(SFApplication.getInstance(),
                                            msgContent.getPeople().getClassify()),
                                    msgContent.getPeople().getAlias(),
                                    FinderUtils.getTextIfValid(SFApplication.getInstance(),
                                            msgContent.getPeople().getClassify(),
                                            SFApplication.getInstance()
                                                    .getString(R.string.his)),
                                    FinderUtils.getAlternateTypeLabel(SFApplication.getInstance(),
                                            msgContent.getPeople().getClassify()),
                                    msgContent.getPeople().getAlias(),
                                    FinderUtils.getSecurityIncidentText(SFApplication.getInstance(),
                                            msgContent.getPeople()));
                } else {
                    msgTitle = SFApplication.getInstance()
                            .getString(R.string.msg_family_tip_location_be_carefor_finder_lost,
                                    FinderUtils.getTextIfValid(SFApplication.getInstance(),
                                            msgContent.getPeople().getClassify(),
                                            SFApplication.getInstance().getString(R.string.ward)),
                                    FinderUtils.getAlternateTypeLabel(SFApplication.getInstance(),
                                            msgContent.getPeople().getClassify()),
                                    msgContent.getPeople().getAlias(),
                                    FinderUtils.getTextIfValid(SFApplication.getInstance(),
                                            msgContent.getPeople().getClassify(),
                                            SFApplication.getInstance()
                                                    .getString(R.string.his)),
                                    FinderUtils.getAlternateTypeLabel(SFApplication.getInstance(),
                                            msgContent.getPeople().getClassify()),
                                    msgContent.getPeople().getAlias(),
                                    FinderUtils.getSecurityIncidentText(SFApplication.getInstance(),
                                            msgContent.getPeople()));
                }
                break;
            // Uses three arguments with the his string as fallback and no incident text.
            case PlaceMsgView.REMIND_ME_SEND_HI:
                msgTitle = SFApplication.getInstance()
                        .getString(R.string.msg_family_tip_camera_record_carefor,
                                FinderUtils.getTextIfValid(SFApplication.getInstance(),
                                        msgContent.getPeople().getClassify(),
                                        SFApplication.getInstance().getString(R.string.his)),
                                FinderUtils.getAlternateTypeLabel(SFApplication.getInstance(),
                                        msgContent.getPeople().getClassify()),
                                msgContent.getPeople().getAlias());
                break;
        }
        return msgTitle;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        // A transparent window background lets the layout's own background show instead of the
        // default dialog frame.
        getDialog().getWindow()
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.dialog_carefor, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Must run after the bind, since it writes to the bound views.
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and the close listener; a second call would throw.
        unbinder.unbind();
        // A greeting still in flight must not call back into this gone dialog.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    /**
     * Changes the passed greeting in place before sending it. The request parameters are built by
     * ReqParamUtil with the fixed first argument 3.
     */
    public void sendSafe(PeacefulGreetingModel peacefulGreetingModel) {
        showLoading();
        // The guardian id is the person in the message, and the care-for id is the owning user.
        peacefulGreetingModel.setGuardianId(msgContent.getPeople().getId());
        peacefulGreetingModel.setCareForId(
                DataModel.getInstance().getUserHelper().getOwnerUserId());
        // The security incident is cleared before sending, so it is left out of the request.
        peacefulGreetingModel.setSecurityIncident(null);
        subscription = HttpHelper.getApiService()
                .sayHiByGuardian(ReqParamUtil.getPeacefulGreetingParam(3, peacefulGreetingModel))
                .compose(RxTransformers.applySchedulers())
                .subscribe((PeacefulGreetingResponse response) -> {
                    hideLoading();
                    // On success the SOS model in PeopleHelper is cleared and RefreshPeopleList is
                    // posted so that people lists reload; then the dialog closes.
                    if (response.success()) {
                        PeopleHelper.getInstance().setSosModel(null);
                        EventBus.getDefault().post(new RefreshPeopleList());
                        dismiss();

                        // The application context is used so the toast can still show after the
                        // dialog has been dismissed.
                        Toast.makeText(SFApplication.getInstance(),
                                        SFApplication.getInstance()
                                                .getString(R.string.success_all),
                                        Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // On a failed response the dialog stays open so the user can try again;
                        // the server's error message goes to the log.
                        Toast.makeText(SFApplication.getInstance(),
                                        SFApplication.getInstance().getString(R.string.failed),
                                        Toast.LENGTH_SHORT)
                                .show();
                        Logger.error(TAG,
                                "send safety by self " + response.getErrorMsg());
                    }
                }, (Throwable throwable) -> {
                    // The error path also hides the loading dialog, so it is never left on screen
                    // after a thrown error.
                    hideLoading();

                    Toast.makeText(SFApplication.getInstance(),
                                    SFApplication.getInstance().getString(R.string.failed),
                                    Toast.LENGTH_SHORT)
                            .show();
                    throwable.printStackTrace();
                });
    }
}
