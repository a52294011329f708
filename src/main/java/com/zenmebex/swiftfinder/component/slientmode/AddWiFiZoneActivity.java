/*
 * Lets the user define a Wi-Fi zone by entering a zone name and a network SSID, then hands that
 * pair to the rest of the app as an event. On opening, initView fills the SSID field from the
 * currently connected network and shows it in a hint label, or hides the hint when the device is
 * not on Wi-Fi. Tapping one of the three preset labels copies its text into the name field. The
 * title bar's save action validates both fields, posts a WifiZoneEvent carrying a WifiZoneBean on
 * the default EventBus, closes the screen, and then asks SepAlertManager to refresh all leashed
 * devices.
 */
package com.zenmebex.swiftfinder.component.slientmode;

import event.WifiZoneEvent;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar.DefaultNavigationBarBuilder;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.bean.WifiZoneBean;
import com.zenmebex.base_model.config.QuietZone;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.manager.SepAlertManager;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AddWiFiZoneActivity extends MyBaseActivity {
    /**
     * Passed as the screen identifier to both Analytics calls below.
     */
    private static final String TAG = "AddWiFiZoneActivity";
    @BindView(R.id.et_zone_name)
    EditText etZoneName;
    @BindView(R.id.et_ssid)
    EditText etSsid;

    @BindView(R.id.tv_home)
    TextView tvHome;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.tv_wifi_name)
    TextView tvWifiName;
    @BindView(R.id.tv_zone_name)
    TextView tvZoneName;

    /**
     * Assigned in initView, so it is null before the view setup runs.
     */
    private PreferenceHelper mPreference;


    @Override
    protected void initData() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_wifi_zone;
    }



    @Override
    protected void initTitle() {

        // The left action closes the screen without saving; the right action is the only path that
        // reaches saveSilentWifiZone.
        new DefaultNavigationBarBuilder(this).setTitle(getString(R.string.zone_new))
                .setLeftTextHtml("&#xe911;")
                .setRightText(getString(R.string.save))
                .setLeftClickListener(v -> finish())
                .setRightClickListener(v -> {

                    saveSilentWifiZone();
                    // Runs after saveSilentWifiZone returns, whether that call posted the zone and
                    // finished or only showed the validation dialog.
                    SepAlertManager.Companion.getInstance().updateAllOwnerDeviceLeashed();
                }).create();
    }

    @Override
    protected void initView() {
        mPreference = PreferenceHelper.getInstance(this);
        // Not on Wi-Fi: the hint is hidden and the SSID field is left blank for typing. On Wi-Fi:
        // the field is prefilled and the hint names the network.
        boolean iswifi = NetworkUtil.isWifiConnected(this);
        if (!iswifi) {
            tvWifiName.setVisibility(View.GONE);
            etSsid.setText("");
        } else {
            // getSSID is queried again for each use, and the emptiness check turns an empty SSID
            // into an empty field.
            etSsid.setText(!TextUtils.isEmpty(getSSID(this)) ? getSSID(this) : "");
            tvWifiName.setText(getString(R.string.current_wifi_is, getSSID(this)));
        }

    }

    /**
     * Plain launch with no extras; the screen reads all of its starting data from the Wi-Fi state
     * in initView.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, AddWiFiZoneActivity.class));
    }

    /**
     * Same launch, but the caller's onActivityResult is called with requestCode when this screen
     * finishes.
     */
    public static void open4Result(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, AddWiFiZoneActivity.class), requestCode);
    }

    /**
     * The OK button has a null listener, so tapping it only dismisses the dialog and leaves the
     * form as it was.
     */
    private void showAlertDialog(int msgResource) {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(R.string.prompt)
                .setMessage(getString(msgResource))
                .setPositiveButton(R.string.ok, null)
                .show();
        // Must come after show(), because an AlertDialog creates its buttons only once it is
        // shown.
        NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
    }



    private void showInput() {
        etZoneName.setFocusable(true);
        etZoneName.requestFocus();
        Handler h = new Handler();
        h.postDelayed(new Runnable() {
            public void run() {
                InputMethodManager inputMethodmanager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodmanager.showSoftInput(etZoneName, 0);
                etZoneName.setSelectAllOnFocus(true);
                etZoneName.selectAll();
            }
        }, 500);

    }

    private void saveSilentZone() {
        if (TextUtils.isEmpty(etZoneName.getText().toString().trim())) {
            showAlertDialog(R.string.input_data_illegal);
            return;
        }
        if (mPreference.contains(getSSID(this))) {
            showAlertDialog(R.string.location_exsit);
            return;
        }
        mPreference.putString(getSSID(this), etZoneName.getText().toString());
        String json = mPreference.getString("silent_zone", "");
        if (!TextUtils.isEmpty(json)) {
            QuietZone quietZone = JsonUtils.fromJson(json, QuietZone.class);
            List<String> wifiName = quietZone.getWifiName();
            List<String> temp = new ArrayList<>();
            temp.addAll(wifiName);
            temp.add(getSSID(this));
            QuietZone newZone = new QuietZone();
            newZone.setWifiName(temp);
            mPreference.putString("silent_zone", JsonUtils.toJson(newZone));
        } else {
            List<String> temp = new ArrayList<>();
            temp.add(getSSID(this));
            QuietZone quietZone = new QuietZone();
            quietZone.setWifiName(temp);
            mPreference.putString("silent_zone", JsonUtils.toJson(quietZone));
        }
        setResult(RESULT_OK);
        finish();
    }

    private void checkWifiConnected() {
        if (!NetworkUtil.isWifiConnected(this)) {
            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setTitle(R.string.silent_no_wifi_title)
                    .setMessage(R.string.silent_no_wifi_msg)
                    .setPositiveButton(R.string.ok, (dialog1, which) -> finish())
                    .show();
            dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this, R.color.color_0066ff));
            NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
        }
    }

    /**
     * WifiManager reports an SSID wrapped in double quotes when it is plain text, so removing
     * every quote turns "Office" with quotes into Office, matching what a user would type. Uses
     * the application context to obtain the Wi-Fi service.
     */
    private static String getSSID(Context context) {
        return ((WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo()
                .getSSID().replace("\"", "");
    }


    /**
     * Handles a tap on any preset label: its text becomes the zone name, and the cursor moves to
     * the end so further typing appends to it.
     */
    @OnClick({R.id.tv_home, R.id.tv_company, R.id.tv_school})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home:
                etZoneName.setText(tvHome.getText());
                etZoneName.setSelection(tvHome.getText().length());
                break;
            case R.id.tv_company:
                etZoneName.setText(tvCompany.getText());
                etZoneName.setSelection(tvCompany.getText().length());
                break;
            case R.id.tv_school:
                etZoneName.setText(tvSchool.getText());
                etZoneName.setSelection(tvSchool.getText().length());
                break;
        }
        // Logged on every preset tap with the resulting name. A view id outside the switch leaves
        // the field unchanged but is still logged.
        Analytics.trackEventWithSuffixes("separation_alert", TAG, "chooseWifiName", etZoneName.getText().toString());

    }

    /**
     * Validates the form and publishes the zone; the save analytics event is logged before
     * validation, so rejected attempts are counted too.
     */
    private void saveSilentWifiZone() {
        Analytics.trackEventWithSuffix("separation_alert", TAG, "save");
        // Trimming applies only to this check: a name of "  Home " passes and is stored with its
        // spaces. A name or SSID made only of spaces is rejected with the same dialog as an empty
        // one.
        if (TextUtils.isEmpty(etZoneName.getText().toString().trim()) ||
                TextUtils.isEmpty(etSsid.getText().toString().trim())) {
            showAlertDialog(R.string.input_data_illegal);
            return;
        }
        WifiZoneBean zoneBean = new WifiZoneBean();
        zoneBean.setZoneName(etZoneName.getText().toString());
        zoneBean.setSsid(etSsid.getText().toString());
        // The bean carries the raw field texts. The screen closes right after posting, so anything
        // that needs the zone must take it from the event.
        EventBus.getDefault().post(new WifiZoneEvent(zoneBean));
        finish();
    }
}
