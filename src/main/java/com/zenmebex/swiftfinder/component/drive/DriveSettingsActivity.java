/*
 * Shows and edits the user's drive settings: the auto-track switch, the country and its currency
 * label, the per-distance rate and the report email. On startup initData renders the locally
 * cached bean from the user helper, then asks the server for settings and re-renders the views if
 * the request succeeds. The switch, the country dialog and the rate dialog write their changes
 * into settingModel. The email dialog writes into mReportEmail. The Save button in the title bar
 * calls reqSetDriveSettings, which adds the time zone offset and the email, uploads the bean, and
 * closes the screen only when the server reports success.
 */
package com.zenmebex.swiftfinder.component.drive;

import android.text.InputType;
import android.text.TextUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmebex.base_core.navigationbar.DefaultNavigationBar;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.bean.DriveSettingsBean;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.MyBaseActivity;
import com.zenmebex.swiftfinder.dialog.EmailInputDialog;
import com.zenmebex.swiftfinder.dialog.TagInputDialog;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.RxTransformers;

import java.util.Calendar;
import java.util.TimeZone;

import log.Logger;

public class DriveSettingsActivity extends MyBaseActivity {

    private static final String TAG = "DriveSettingsActivity";

    @BindView(R.id.sc_auto_track)
    SwitchCompat scAutoTrack;
    @BindView(R.id.rl_auto_track)
    RelativeLayout rlAutoTrack;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.rl_currency)
    RelativeLayout rlCurrency;
    @BindView(R.id.rl_custom_rates)
    RelativeLayout rlCustomRates;
    @BindView(R.id.tv_currency)
    TextView tvCurrency;
    @BindView(R.id.tv_custom_rates)
    TextView tvCustomRates;
    @BindView(R.id.tv_report_email)
    TextView tvReportEmail;
    /**
     * Cached bean taken from the user helper in initData; every edit on this screen is written
     * into it, and it is the object uploaded on save. The server response in reqGetDriveSettings
     * only refreshes the views and does not replace it.
     */
    private DriveSettingsBean settingModel;
    /**
     * Email sent on save; it stays null unless a saved report email, a valid account email or the
     * email dialog supplies one.
     */
    private String mReportEmail;

    /**
     * Copies a settings bean into the views only; it does not change settingModel. Country codes
     * map 0 to dollars, 1 to a literal label and 2 to euros; any other code leaves the currency
     * text as it was.
     */
    private void initUI(DriveSettingsBean driveSettings) {
        scAutoTrack.setChecked(driveSettings.getAutoTrack() == 1);
        switch (driveSettings.getCountryCode()) {
            case 0:
                tvCurrency.setText(R.string.drive_currency_dollor);
                break;
            case 1:
                tvCurrency.setText("加元");
                break;
            case 2:
                tvCurrency.setText(R.string.drive_currency_euro);
                break;
        }
        // The stored rate is converted for display with the user's current distance unit, so the
        // label changes if that unit changes between visits.
        tvCustomRates.setText(
                dbRateToShowRate(driveSettings.getBizRates(),
                        DataModel.getInstance().getUserHelper().getDistanceUnit()));

        // Priority for the report email: a saved report email wins; otherwise the account email is
        // used if it passes isEmailAddress; otherwise mReportEmail and the label keep their
        // previous values.
        String reportEmail = DataModel.getInstance().getUserHelper().getReportEmail();
        if (TextUtils.isEmpty(reportEmail)) {
            String userEmail = DataModel.getInstance()
                    .getUserHelper()
                    .getUserExtendedAttributesModel()
                    .getUserEmail();
            if (!TextUtils.isEmpty(userEmail) && FinderUtils.isEmailAddress(userEmail)) {
                mReportEmail = userEmail;
                tvReportEmail.setText(userEmail);
            }
        } else {
            mReportEmail = reportEmail;
            tvReportEmail.setText(reportEmail);
        }
    }

    /**
     * The loading indicator is hidden on both the success path and the error path. A failed
     * response or an exception is only logged, so the cached values rendered earlier stay on
     * screen.
     */
    private void reqGetDriveSettings() {
        showLoading();
        HttpHelper.getApiService()
                .driveSettings(ReqParamUtil.queryDriveSettings())
                .compose(RxTransformers.applySchedulers())
                .subscribe(
                        response -> {
                            hideLoading();
                            if (response.success()) {
                                response.donext();
                                // Only the views are refreshed from the server copy. If the
                                // auto-track state changes here, the switch listener set in
                                // initData fires and also writes to settingModel.
                                initUI(response.getDriveSettings());

                            } else {
                                Logger.error(
                                        TAG, "query drive settings failed " + response.getErrorMsg());
                            }
                        },
                        throwable -> {
                            hideLoading();
                            Logger.error(TAG, "query drive settings throwable " + throwable.toString());
                        });
    }

    /**
     * The switch state is copied again right before upload, so settingModel holds the current
     * toggle even if the listener was not called.
     */
    private void reqSetDriveSettings() {
        settingModel.setAutoTrack(scAutoTrack.isChecked() ? 1 : 0);

        TimeZone tz = TimeZone.getDefault();
        Calendar c = Calendar.getInstance(tz);
        // getOffset gives milliseconds east of UTC for this instant, including daylight saving; a
        // UTC+8 zone gives 28800000, and a UTC−5 zone during daylight saving gives −14400000.
        int timeZoneOffset = tz.getOffset(c.getTimeInMillis());

        settingModel.setTimezone(timeZoneOffset);
        settingModel.setReportEmail(mReportEmail);

        showLoading();
        HttpHelper.getApiService()
                .driveSettings(ReqParamUtil.uploadDriveSettings(settingModel))
                .compose(RxTransformers.applySchedulers())
                .subscribe(
                        response -> {
                            hideLoading();
                            if (response.success()) {
                                response.donext();
                                // The screen closes only after a successful save. On failure it
                                // stays open so the edits are not lost from view.
                                finish();
                            } else {
                                Logger.error(TAG, "set drive settings failed " + response.getErrorMsg());
                            }
                        },
                        throwable -> {
                            hideLoading();
                            Logger.error(TAG, "set drive settings throwable " + throwable.toString());
                        });
    }

    @Override
    protected void initData() {
        // Order matters: the cached bean must be loaded before initUI and before any listener
        // writes to it. The listener is attached after the first initUI, so setting the cached
        // state does not trigger analytics.
        settingModel = DataModel.getInstance().getUserHelper().getDriveSetting();
        initUI(settingModel);
        //getDriveSettings from Server
        reqGetDriveSettings();
        scAutoTrack.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    Analytics.trackToggle(
                            "drive", TAG, "autoTrack", isChecked);
                    settingModel.setAutoTrack(isChecked ? 1 : 0);
                });
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_drive_settings;
    }

    @Override
    protected void initTitle() {
        // The left button closes the screen without uploading; the right button starts the save.
        // Neither button changes settingModel directly.
        new DefaultNavigationBar.DefaultNavigationBarBuilder(this)
                .setTitle(getString(R.string.drive_setting_title))
                .setLeftTextHtml("&#xe911;")
                .setLeftClickListener(
                        v -> {
                            finish();
                        })
                .setRightText(getString(R.string.nav_save))
                .setRightClickListener(
                        v -> {
                            // save driveSetting
                            reqSetDriveSettings();
                        })
                .create();
    }

    @Override
    protected void initView() {
    }

    @OnClick(R.id.rl_country)
    public void onCountryClick() {
        Analytics.trackEventWithSuffix(
                "drive", TAG, "changeCountry");
        // The display order is America, Europe, Canada, which differs from the numeric country
        // codes. Only the switch below maps a row position to a code.
        String[] countryList = {getString(R.string.drive_country_america),
                getString(R.string.drive_country_europe), getString(R.string.drive_country_canada)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.select_country)
                .setItems(
                        countryList,
                        (dialogInterface, i) -> {
                            // Row 1 (Europe) stores code 2 and row 2 (Canada) stores code 1, which
                            // matches the code-to-label mapping in initUI.
                            switch (i) {
                                case 0:
                                    settingModel.setCountryCode(0);
                                    tvCurrency.setText(getString(R.string.drive_currency_dollor));
                                    break;
                                case 1:
                                    settingModel.setCountryCode(2);
                                    tvCurrency.setText(getString(R.string.drive_currency_euro));
                                    break;
                                case 2:
                                    settingModel.setCountryCode(1);
                                    tvCurrency.setText("加元");
                                    break;
                                default:
                                    break;
                            }
                        })
                .show();
    }

    /**
     * The stored rate is per meter: unit 2 multiplies by 1609.34 meters per mile, and any other
     * unit multiplies by 1000 meters per kilometer. For example, 0.0005 shows as 0.80 with the
     * mile suffix, or as 0.50 with the other suffix. The format uses the default locale, so the
     * decimal separator may vary.
     */
    public String dbRateToShowRate(double rate, int distanceUnit) {
        if (distanceUnit == 2) {
            return String.format("%.2f", rate * 1609.34)
                    + getResources().getString(R.string.drive_unit_mi);
        }
        return String.format("%.2f", rate * 1000) + getResources().getString(R.string.drive_unit_fee);
    }

    /**
     * Inverse of dbRateToShowRate. For example, 0.5 entered with unit 1 is stored as 0.0005, and
     * 0.8 entered with unit 2 is stored as about 0.000497.
     */
    public double showRateToDBRate(double rate, int distanceUnit) {
        if (distanceUnit == 2) {
            return rate / 1609.34;
        }
        return rate / 1000;
    }

    @OnClick(R.id.rl_custom_rates)
    public void onDistanceClick() {
        Analytics.trackEventWithSuffix(
                "drive", TAG, "changeCustomRates");
        TagInputDialog tagInputDialog = TagInputDialog.newInstance(getString(R.string.rate_per_distance));
        tagInputDialog.show(getFragmentManager(), "custom rates");
        tagInputDialog.setHint(getString(R.string.drive_input_limit));
        // TYPE_CLASS_NUMBER without a decimal flag limits the keyboard to digits. The value is
        // still parsed as a double below.
        tagInputDialog.setInputType(InputType.TYPE_CLASS_NUMBER);
        tagInputDialog.setListener(
                value -> {
                    settingModel.setBizRates(
                            showRateToDBRate(
                                    Double.parseDouble(value),
                                    DataModel.getInstance()
                                            .getUserHelper()
                                            .getDistanceUnit()));
                    // The label shows the text as typed, not the reformatted stored rate. The
                    // suffix follows the same unit test as dbRateToShowRate.
                    tvCustomRates.setText(
                            value
                                    + (DataModel.getInstance().getUserHelper().getDistanceUnit()
                                    != 2
                                    ? getResources().getString(R.string.drive_unit_fee)
                                    : getResources().getString(R.string.drive_unit_mi)));
                });
    }

    /**
     * A confirmed email only updates the label and mReportEmail; it reaches the server on the next
     * save. An invalid entry shows a toast and changes nothing.
     */
    @OnClick(R.id.rl_email)
    public void onEmailClick() {
        Analytics.trackEventWithSuffix(
                "drive", TAG, "changeEmail");

        EmailInputDialog dialog = EmailInputDialog.newInstance(getString(R.string.drive_email));
        dialog.show(getFragmentManager(), "email dialog");
        dialog.setListener(
                new EmailInputDialog.EmailInputListener() {
                    @Override
                    public void onErrorListener() {
                        showToast(getString(R.string.invalid_email));
                    }

                    @Override
                    public void onSureClickListener(String email) {
                        mReportEmail = email;
                        tvReportEmail.setText(email);
                    }
                });
    }


}
