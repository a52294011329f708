/*
 * Shows a location-access screen with a GIF chosen by the language_code string resource. When the
 * user taps allow, it asks for location, plus Bluetooth scan and connect on API 31 and up. The tap
 * either starts a request with code 5 or calls callSuccess directly. The system result comes back
 * through onRequestPermissionsResult, which passes it to PermissionRequest.dispatchResult.
 * callSuccess and callFailure carry annotations for that same code 5. onResume relabels the button
 * each time the screen returns to the front, and the not-now link goes to MainActivity without
 * asking.
 */
package com.zenmebex.swiftfinder.component;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.view.CustomFontButton;
import com.zenmebex.swiftfinder.service.backgroundjob.CrowdFindingJob;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

import permission.PermissionDenied;
import permission.PermissionGranted;
import permission.PermissionRequest;

public class LocationPermissionActivity extends MyBaseActivity {
    @BindView(R.id.iv_location)
    ImageView iv_location;
    @BindView(R.id.bt_allow)
    CustomFontButton bt_allow;
    /**
     * Holds the GIF set on iv_location; stays null if loading the resource throws IOException.
     */
    GifDrawable gifDrawable;

    /**
     * Starts this screen from the given Context with no extras.
     */
    public static void open(Context context) {
        Intent intent = new Intent(context, LocationPermissionActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        // The title bar gets only a title, with its left side cleared.
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.permission_location_access))
                .clearLeft()
                .create();
    }

    @Override
    protected void initView() {
        try {
            // Only a language_code of exactly "cn" loads ic_location_tag; any other value loads
            // ic_location_tag_en.
            if (TextUtils.equals(getString(R.string.language_code), "cn")) {
                gifDrawable = new GifDrawable(getResources(), R.drawable.ic_location_tag);
                iv_location.setImageDrawable(gifDrawable);
            } else {
                gifDrawable = new GifDrawable(getResources(), R.drawable.ic_location_tag_en);
                iv_location.setImageDrawable(gifDrawable);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.layout_location_permission;
    }

    @OnClick(R.id.bt_allow)
    public void onBtnGrantAccessClicked() {
        // Asks when neither fine nor coarse location is held, or on API 31 and up when a Bluetooth
        // scan or connect permission is missing. Otherwise goes straight to callSuccess.
        if ((!PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) && !PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION))
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && (!PermissionRequest.checkPermission(this, Manifest.permission.BLUETOOTH_SCAN) || !PermissionRequest.checkPermission(this, Manifest.permission.BLUETOOTH_CONNECT)))) {
            // On API 31 and up all four permissions go in one request even if only one is missing.
            // Below that only the two location permissions are asked, since the Bluetooth runtime
            // permissions exist only from API 31.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionRequest.withActivity(this).setRequestCode(5).setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT).execute();
            } else {
                PermissionRequest.withActivity(this).setRequestCode(5).setPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).execute();
            }
        } else {
            callSuccess();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the request code and permission names, but not grantResults, to
        // PermissionRequest.dispatchResult; code 5 is the one both requests above use.
        PermissionRequest.dispatchResult(this, requestCode, permissions);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on each return, e.g. after the permission dialog. With either
        // location permission held the button reads continues, otherwise button_allow; the
        // Bluetooth permissions do not affect the label.
        if (PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) || PermissionRequest.checkPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            bt_allow.setText(R.string.continues);
        } else {
            bt_allow.setText(R.string.button_allow);
        }
    }

    @OnClick(R.id.tv_not_now)
    public void onTvNotNowClicked() {
        // Skips the permission step: opens MainActivity and finishes, so this screen is not
        // returned to.
        MainActivity.open(this);
        finish();
    }

    @PermissionGranted(requestCode = 5)
    private void callSuccess() {
        if (DataModel.getInstance().getUserHelper().getCrowdFindingStatus()) {
            CrowdFindingJob.schedule();
        }
        BLEManager.Companion.getInstance().startScan();
        MainActivity.open(this);
        finish();
    }

    @PermissionDenied(requestCode = 5)
    private void callFailure() {
    }
}
