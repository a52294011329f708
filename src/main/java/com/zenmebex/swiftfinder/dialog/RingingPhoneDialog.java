/*
 * Shows a plain Dialog naming the source the phone is ringing for and lets the user stop the ring.
 * The constructor stores the id. onCreate sets the layout, binds the views and fills them in
 * refreshInfo. refreshInfo treats the id Alexa as a special source and otherwise looks the id up
 * through BLEManager to choose a name and an image. Stop calls stopRing on the application-wide
 * phoneRinging object and closes the dialog.
 */
package com.zenmebex.swiftfinder.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.device.WirelessChargerDevice;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

public class RingingPhoneDialog extends Dialog {

    public static final String ALEXA = "Alexa";
    @BindView(R.id.iv_object_image)
    CircleImageView ivObjectImage;
    @BindView(R.id.tv_object_name)
    TextView tvObjectName;
    @BindView(R.id.tv_stop)
    TextView tvStop;
    @BindView(R.id.tv_device_id)
    TextView tvDeviceId;
    private String deviceId;


    public RingingPhoneDialog(@NonNull Context context, String deviceId) {
        super(context);
        this.deviceId = deviceId;
    }


    private void refreshInfo() {
        // Strings and Glide requests use the activity that SFApplication reports as current, not
        // the dialog's own context.
        Activity context = SFApplication.applicationState.getCurrentActivity();
        // TextUtils.equals accepts a null deviceId, which then falls through to the BLE lookup.
        if (TextUtils.equals(deviceId, ALEXA)) {
            tvDeviceId.setText("");
            tvObjectName.setText(ALEXA);
            Glide.with(context)
                    .load(R.drawable.ic_alexa)
                    .into(ivObjectImage);

        } else {
            BleDevice device = com.zenmebex.ble.BLEManager.Companion.getInstance().getDevice(deviceId);
            // The device-id line is the localized label followed directly by the device key, with
            // no separator added here.
            tvDeviceId.setText(context.getString(R.string.name_device_id) + device.getDeviceKey());
            // Chargers get a fixed name and a bundled image; every other device shows its profile
            // name and profile image.
            if (device instanceof WirelessChargerDevice) {
                tvObjectName.setText(context.getResources()
                        .getString(R.string.wireless_charger));
                Glide.with(context)
                        .load(R.drawable.device_default_charger)
                        .into(ivObjectImage);
            } else {
                tvObjectName.setText(device.getController()
                        .getObjectProfile()
                        .getObjectName());
                ProfileImageLoader.loadDeviceProfileImage(context, ivObjectImage, device);
            }
        }

    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_ringing_phone);
        ButterKnife.bind(this);
        // Outside taps do not close the dialog, but the back key still can, since cancelable keeps
        // its default.
        setCanceledOnTouchOutside(false);
        refreshInfo();
    }

    @OnClick(R.id.tv_stop)
    public void onStopClick() {
        SFApplication.phoneRinging.stopRing();
        dismiss();
    }
}
