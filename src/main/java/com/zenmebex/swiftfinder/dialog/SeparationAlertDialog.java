/*
 * Shows a dialog for one tracked object where the user switches the separation alert on or off,
 * sets its sensitivity on a 0–100 slider and can clear a mute. initView reads the object id and
 * mute flag from the arguments, loads the stored profile and the BLE device, maps the device's
 * owner RSSI onto the slider, and wires the alert switch to enable or grey out the controls. The
 * progress field is shared by the slider listener, the minus/plus buttons and the save handler. On
 * save, the profile's leash flag and the device's leash RSSI are updated, the change is uploaded
 * and broadcast, and the dialog closes.
 */
package com.zenmebex.swiftfinder.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.bus_ble.event.BleObjectEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.partner.tutorials.SilentModeTutorialsActivity;

import org.greenrobot.eventbus.EventBus;

public class SeparationAlertDialog extends DialogFragment {

    /**
     * Argument keys: newInstance writes them and initView reads them back, so both sides must use
     * the same strings.
     */
    private static final String OBJECT_ID_KEY = "object_id";
    private static final String TAG_MUTE_STATUS_KEY = "tag_mute_status";
    Unbinder unbinder;

    @BindView(R.id.switch_mute)
    SwitchCompat            switchMute;
    @BindView(R.id.switch_sep_alert)
    SwitchCompat            switchSepAlert;
    @BindView(R.id.rl_sep_alert)
    RelativeLayout          rlSepAlert;
    @BindView(R.id.tv_drag)
    TextView                tvDrag;
    @BindView(R.id.tv_less)
    TextView                tvLess;
    @BindView(R.id.tv_more)
    TextView                tvMore;
    @BindView(R.id.iv_min)
    ImageView               ivMin;
    @BindView(R.id.iv_plus)
    ImageView               ivPlus;
    @BindView(R.id.skbProgress)
    SeekBar                 seekBar;
    @BindView(R.id.tv_cancel)
    TextView                tvCancel;
    @BindView(R.id.tv_sure)
    TextView                tvSure;
    @BindView(R.id.rl_mute)
    RelativeLayout          rlMute;
    @BindView(R.id.rl_sensitive)
    RelativeLayout          rlSensitive;
    @BindView(R.id.tv_more_alert)
    TextView                tvMoreAlert;
    @BindView(R.id.tv_sep)
    TextView                tvSep;
    private   boolean       muteStatus;
    /**
     * Current slider value from 0 to 100. It is kept in step by onProgressChanged and clamped by
     * the minus/plus buttons, and onSaveClick converts it to an RSSI.
     */
    private   int           progress;
    private   BleDevice     device;
    private   String        objectId;
    private   SFObjectProfile       profile;
    private   int           leashValue;
    /**
     * RSSI values in dBm for the slider ends: -85 maps to 100 (near) and -100 maps to 0 (far), a
     * span of 15.
     */
    private static final int SIGNAL_NEAR = -85;
    private static final int SIGNAL_FAR  = -100;


    public static SeparationAlertDialog newInstance(String objectId, boolean muteStatus) {
        Bundle                   bundle                   = new Bundle();
        SeparationAlertDialog separationAlertDialog = new SeparationAlertDialog();
        bundle.putString(OBJECT_ID_KEY, objectId);
        bundle.putBoolean(TAG_MUTE_STATUS_KEY, muteStatus);
        separationAlertDialog.setArguments(bundle);
        return separationAlertDialog;

    }

    private void initView() {
        setCancelable(false);
        // getArguments() is used without a null check, so the dialog must be built through
        // newInstance.
        muteStatus = getArguments().getBoolean(TAG_MUTE_STATUS_KEY);
        objectId = getArguments().getString(OBJECT_ID_KEY);
        // The profile and the device are looked up by id and used without null checks, so both
        // must exist for this object.
        profile = DataModel.getInstance().getSfObjectHelper().getSFObjectById(objectId);
        tvSep.setText(profile.getObjectName());
        device = BLEManager.getInstance().getDevice(objectId);
        int           level            = device.getController().getOwnerRssi();
        // Exact matches with -85 or -100 go straight to the slider ends, and a level of 0 is
        // treated as far.
        switch (level) {
            case SIGNAL_NEAR:
                progress = 100;
                break;
            case SIGNAL_FAR:
            case 0:
                progress = 0;
                break;
            default:
                // Linear interpolation between the two ends: a level of -92 gives (100 - 92) * 100
                // / 15 = 800 / 15 = 53 by integer division.
                progress =(Math.abs(SIGNAL_FAR) - Math.abs(level)) * 100 / (Math.abs(SIGNAL_FAR) - Math.abs(SIGNAL_NEAR));
                break;
        }
        // The change listener is attached only after this call, so setting the initial value
        // triggers no onProgressChanged.
        seekBar.setProgress(progress);
        rlMute.setVisibility(muteStatus ? View.VISIBLE : View.GONE);
        switchMute.setChecked(muteStatus);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                // Keeps the field in step with drags and with setProgress calls from the
                // minus/plus buttons. The hint is hidden only at 0.
                progress = value;
                if (value == 0) {
                    tvMoreAlert.setVisibility(View.INVISIBLE);
                } else {
                    tvMoreAlert.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }


        });

        // Leash levels 1 and 2 mean the alert is on; any other value leaves the switch off.
        boolean leash = device.getController().getLeashLevel() == 1 || device.getController()
                .getLeashLevel() == 2;
        switchSepAlert.setChecked(leash);
        // The hint's first visibility is set here from both the progress and the switch, because
        // the slider listener never ran for the initial value.
        if (progress != 0 && switchSepAlert.isChecked()) {
            tvMoreAlert.setVisibility(View.VISIBLE);
        }else {
            tvMoreAlert.setVisibility(View.INVISIBLE);
        }
        // setChecked above runs before the change listener is attached, so the greyed-out state
        // for an off switch is applied here directly.
        if (!switchSepAlert.isChecked()) {
            ivMin.setClickable(false);
            ivPlus.setClickable(false);
            seekBar.setEnabled(false);
            tvLess.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.color_little_grey));
            tvMore.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.color_little_grey));
        }
        // Turning the switch on restores the clickable buttons, the slider and the dark labels.
        // The hint returns only when progress is non-zero.
        switchSepAlert.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!isChecked) {
                ivMin.setClickable(false);
                ivPlus.setClickable(false);
                seekBar.setEnabled(false);
                tvLess.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.color_little_grey));
                tvMore.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.color_little_grey));
                tvMoreAlert.setVisibility(View.INVISIBLE);
            } else {
                ivMin.setClickable(true);
                ivPlus.setClickable(true);
                seekBar.setEnabled(true);
                tvLess.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.color_dark_grey));
                tvMore.setTextColor(ContextCompat.getColor(getContext(),
                        R.color.color_dark_grey));
                if (progress != 0) {
                    tvMoreAlert.setVisibility(View.VISIBLE);
                }
            }

        });
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClick() {
        this.dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.separation_alert_dialog, container, false);
        // Binding must happen before initView, which reads and writes the bound views.
        unbinder = ButterKnife.bind(SeparationAlertDialog.this, view);
        initView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields and the click listeners registered by bind.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_min)
    public void onMinProgress() {
        // Steps down by 5 and stops at 0 (for example 3 becomes -2, then 0). setProgress then
        // fires onProgressChanged, which updates the hint.
        progress -= 5;
        if (progress <= 0) {
            progress = 0;
        }
        seekBar.setProgress(progress);
    }

    @OnClick(R.id.iv_plus)
    public void onPlusProgress() {
        // Steps up by 5 and stops at 100 (for example 98 becomes 103, then 100).
        progress += 5;
        if (progress >= 100) {
            progress = 100;
        }
        seekBar.setProgress(progress);
    }

    @OnClick(R.id.tv_sure)
    public void onSaveClick() {
        // With the switch off, the leash flag is 0. With it on, a slider at 0 stores 1 and any
        // other position stores 2.
        if (!switchSepAlert.isChecked()) {
            profile.setIsLeashed(0);
        } else {
            if (progress == 0) {
                profile.setIsLeashed(1);
            } else if (progress == 100) {
                profile.setIsLeashed(2);
            } else {
                profile.setIsLeashed(2);
            }
        }
        device.onResume();
        if (progress == 0) {
            leashValue = SIGNAL_FAR;
        } else if (progress == 100) {
            leashValue = SIGNAL_NEAR;
        } else {
            // Reverses the mapping used in initView: progress 53 gives 53 * 15 / 100 - 100 = 7 -
            // 100 = -93. Progress 0 and 100 map to -100 and -85.
            leashValue = progress * 15 / 100 -100;
        }
        device.getController()
                .setLeashRssi(leashValue);
        // The mute row is visible only when the dialog opened muted. Turning its switch off clears
        // the object's mute time.
        if (switchMute != null && !switchMute.isChecked()) {
            DataModel.getInstance().getSfObjectHelper().setMuteTime(objectId,0L);
        }
        // After the upload, a BleObjectEvent is posted so subscribers can refresh this object.
        UpdateAndSyncApiUtil.getInstance().actionUpload(objectId);
        EventBus.getDefault().post(new BleObjectEvent(objectId));
        // 第一次进入界面的时候，需要显示silent mode tutorial
        if (!PreferenceHelper.getInstance(getContext())
                .getBoolean("is_silent_mode_visited", false)) {
            // The visited flag is only read here, not written, so the tutorial opens on every save
            // until another part of the code sets it.
            SilentModeTutorialsActivity.open(getContext(), objectId, true);
        }
        this.dismiss();
    }
}
