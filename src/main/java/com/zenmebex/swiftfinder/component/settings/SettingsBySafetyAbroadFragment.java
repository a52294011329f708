/*
 * Settings screen for the app: it shows the signed-in account in a header, keeps the sound and
 * vibrate switches in step with stored preferences, and opens the other settings and info screens.
 * Sign-out runs as a chain: the onClick logout case first ends any Google or Firebase session,
 * then logout() calls the account logout API, and on success actionLogout() calls the sync logout
 * API, clears the stored profile and restarts at the login screen. The progress dialog opened by
 * logout() stays up across both requests and is closed by whichever outcome ends the chain. A
 * hidden debug screen opens after a burst of quick taps on the version label.
 */
package com.zenmebex.swiftfinder.component.settings;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import app.geofence.GeofenceRegistry;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.firebase.auth.FirebaseAuth;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.config.SwiftFinderLinksModel;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.response.BaseResponse;
import com.zenmebex.base_model.response.SyncResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.component.DebugActivity;
import com.zenmebex.swiftfinder.component.EditProfileActivity;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.component.abroad.ShootingActivity;
import com.zenmebex.swiftfinder.component.drive.DriveUnitsSettingsActivity;
import com.zenmebex.swiftfinder.component.helpcenter.FaqWebViewActivity;
import com.zenmebex.swiftfinder.component.language.LanguageSettingActivity;
import com.zenmebex.swiftfinder.component.ncov.NcovActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.BrandChooseActivity;
import com.zenmebex.swiftfinder.component.phoneringtone.PhoneRingtoneActivity;
import com.zenmebex.swiftfinder.component.slientmode.SilentModeSettingActivity;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.dialog.ActionDialog;
import com.zenmebex.swiftfinder.util.AppRateManager;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.SettingItemView;

import de.hdodenhof.circleimageview.CircleImageView;

import log.Logger;

import rx.Observable;

/**
 * Serves as its own View.OnClickListener, and ButterKnife also routes the listed ids to the same
 * onClick, so that method switches on the view id.
 */
public class SettingsBySafetyAbroadFragment extends BaseFragment implements View.OnClickListener{

    private static final String TAG = "SettingsFragment";
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;

    @BindView(R.id.iv_avatar)
    CircleImageView ivAvatar;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.m_text_view_version)
    TextView mTextViewVersion;


    /**
     * Counts consecutive quick taps on the version label. It returns to 0 after any gap of
     * MIN_CLICK_INTERVAL or more, and after DebugActivity starts.
     */
    private int mSecretNumber = 0;
    private static final long SECRET_NUMBER_LIMIT = 10;
    /**
     * Largest gap in milliseconds between two version taps that still counts as part of the same
     * burst.
     */
    private static final long MIN_CLICK_INTERVAL = 1000;
    /**
     * Uptime of the previous version tap. It starts at 0, so on a device that has been up for over
     * a second the first tap counts as a slow tap and resets the counter.
     */
    private long mLastClickTime;

    /**
     * Read once in onCreate. It supplies the privacy policy and terms of service links.
     */
    private SwiftFinderLinksModel mConfigLinkPrompt;
    /**
     * Built in onCreate. Used only by the logout case to sign out of Google and revoke access.
     */
    private GoogleSignInClient mGoogleSignInClient;


    @BindView(R.id.ll_sound)
    SwitchCompat soundSwitch;
    @BindView(R.id.ll_vibrate)
    SwitchCompat vibrateSwitch;
    @BindView(R.id.image_two)
    ImageView ivWechat;
    @BindView(R.id.textTwo)
    TextView tvEmail;
    @BindView(R.id.item_units)
    SettingItemView itemUnits;
    /**
     * Holds the sound and vibrate flags under the keys "separation_sound_setting" and
     * "separation_vibrate_setting".
     */
    private PreferenceHelper mUserPreference;
    private UserPreferenceManagerImpl mSetting;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView, after which the bound
     * view fields are null.
     */
    private Unbinder unbinder;


    /**
     * Second sign-out step, reached only after the account logout succeeds. The token, name and
     * icon URL are saved as empty before the sync request. The old values are kept in locals so
     * that a failed or erroring request can write them back, leaving the stored profile as it was.
     */
    private void actionLogout() {
        UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
        String userToken = userInfo.getUserAuthToken();
        String userName = userInfo.getUserName();
        String userAvatarUrl = userInfo.getUserIconUrl();
        userInfo.setUserAuthToken("");
        userInfo.setUserName("");
        userInfo.setUserIconUrl("");
        DataModel.getInstance().getUserHelper().save(userInfo);
        // The request is built inside flatMap, so it is only created once the chain is subscribed.
        Observable.just("")
                .flatMap( s-> HttpHelper.getApiService().syncObject(ReqParamUtil.getLogoutParam()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    // An unsuccessful response restores and re-saves the three fields, closes the
                    // dialog and shows a toast, so the user stays signed in.
                    if (!response.success()) {
                        userInfo.setUserAuthToken(userToken);
                        userInfo.setUserName(userName);
                        userInfo.setUserIconUrl(userAvatarUrl);
                        DataModel.getInstance().getUserHelper().save(userInfo);
                        dismissProgressDialog();
                        Toast.makeText(mActivity, mActivity.getString(R.string.logout_failed),
                                Toast.LENGTH_SHORT).show();
                        Logger.error(TAG, "logout failed " + response.getErrorMsg());
                    } else {
                        // On success the geofences are removed, the dialog is closed, the header
                        // is reset and doNext runs. Then the login screen starts.
                        // FLAG_ACTIVITY_NEW_TASK is required because the launch goes through the
                        // application context, not an activity, and CLEAR_TASK drops the current
                        // back stack.
                        GeofenceRegistry.getInstance().removeAllGeofences();
                        dismissProgressDialog();
                        clearUserInfo();
                        response.doNext();
                        mActivity.getApplicationContext().startActivity(new Intent(mActivity, WxLoginActivity.class)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }, e -> {
                    // A thrown error follows the same restore path as an unsuccessful response.
                    Logger.errorWithStack(TAG, e);
                    userInfo.setUserAuthToken(userToken);
                    userInfo.setUserName(userName);
                    userInfo.setUserIconUrl(userAvatarUrl);
                    DataModel.getInstance().getUserHelper().save(userInfo);
                    dismissProgressDialog();
                    Toast.makeText(mActivity, mActivity.getString(R.string.logout_failed),
                            Toast.LENGTH_SHORT).show();
                });
    }

    /**
     * Resets the header views to the signed-out look. The views are skipped once unbind has
     * cleared them, as the sign-out can end after the view is gone.
     */
    private void clearUserInfo() {
        // The emptied fields are set on the profile object but not saved here. On the success path
        // actionLogout has already saved them before the request.
        UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
        userInfo.setUserAuthToken("");
        userInfo.setUserName("");
        userInfo.setUserIconUrl("");
        // The external logout runs before the view check, so it happens even when the view has
        // already been destroyed.
        DataModel.getInstance().getExternalUtils().logOut();
        if (ivAvatar == null) {
            return;
        }
        ivAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_default_avatar));
        tvLogin.setText(R.string.log_in);
        tvLogin.setClickable(true);
        tvLogin.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_link));
        llLogout.setVisibility(View.GONE);
    }

    /**
     * First sign-out step. It shows the progress dialog, which stays open into actionLogout on
     * success. Every other outcome here closes it and shows a toast, leaving the local profile
     * untouched.
     */
    private void logout() {
        showProgressDialog();

        Observable.just("")
                .flatMap( s -> HttpHelper.getApiService().logout(ReqParamUtil.getAccountLogoutParam()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        actionLogout();

                    } else {
                        // Among unsuccessful responses, only status -6 also removes all geofences.
                        // The user still stays signed in locally.
                        if (response.getStatusCode() == -6) {
                            GeofenceRegistry.getInstance().removeAllGeofences();
                        }
                        Logger.error(TAG, "logout failed " + response.getErrorMsg());
                        Toast.makeText(mActivity, mActivity.getString(R.string.logout_failed),
                                Toast.LENGTH_SHORT).show();
                        dismissProgressDialog();
                    }
                }, e -> {
                    Logger.errorWithStack(TAG, e);
                    dismissProgressDialog();
                    Toast.makeText(mActivity, mActivity.getString(R.string.logout_failed),
                            Toast.LENGTH_SHORT).show();
                });

    }

    /**
     * Called from onResume, so the header reflects profile changes made on other screens. For a
     * non-anonymous user it shows the logout row and makes the name label non-clickable. It uses
     * alias and avatar when both are non-empty, otherwise the user name and icon URL. For an
     * anonymous user the header views are left as they are.
     */
    private void showUserInfo() {
        UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
        String userName = userInfo.getUserName();
        String userAvatarUrl = userInfo.getUserIconUrl();
        String userEmail = userInfo.getUserExtendedAttributesModel().getUserEmail();
        String alias = userInfo.getAlias();
        String avatar = userInfo.getAvatar();
        if (!FinderUtils.isAnonymousUser()) {
            llLogout.setVisibility(View.VISIBLE);
            tvLogin.setClickable(false);
            tvLogin.setTextColor(ContextCompat.getColor(getActivity(), R.color.text_primary));
            if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(avatar)) {
                tvLogin.setText(alias);
                Glide.with(getActivity())
                        .load(avatar)
                        .error(R.drawable.ic_default_avatar).into(ivAvatar);
            } else {
                tvLogin.setText(userName);
                // An empty icon URL loads the default avatar. Otherwise every "http:" in the URL
                // is replaced with "https:" before loading, and any load error falls back to the
                // default avatar.
                Glide.with(getActivity())
                        .load(TextUtils.isEmpty(userAvatarUrl) ? R.drawable.ic_default_avatar : userAvatarUrl.replace("http:", "https:"))
                        .error(R.drawable.ic_default_avatar).into(ivAvatar);
            }

        }
        // login_origin picks the account line. -1 (the value when the key is absent) returns with
        // those views unchanged. 2 shows the email with the Google icon, 1 hides the email and
        // shows ivWechat, and any other value shows the email with the email icon.
        int type = PreferenceHelper.getInstance(getContext()).getInt("login_origin", -1);
        if (type == -1) {
            return;
        }
        if (type == 2) {
            Drawable res_drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_login_google);
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(userEmail);
            tvEmail.setCompoundDrawablesWithIntrinsicBounds(res_drawable, null, null, null);
        } else if (type == 1) {
            tvEmail.setVisibility(View.GONE);
            ivWechat.setVisibility(View.VISIBLE);
        } else {
            Drawable res_drawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_login_email);
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(userEmail);
            tvEmail.setCompoundDrawablesWithIntrinsicBounds(res_drawable, null, null, null);
        }

    }

    /**
     * Opens the profile editor whether or not the user is signed in.
     */
    @OnClick(R.id.iv_avatar)
    public void onAvatarClick() {
        EditProfileActivity.open(getContext());
    }

    @OnClick(R.id.tv_battery)
    public void onBatteryClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "battery");
        BrandChooseActivity.open(getActivity());
    }

    @Override
    @OnClick({R.id.ll_rate_us, R.id.ll_reset_all_instructions,
            R.id.ll_privacy_policy, R.id.tv_version, R.id.tv_login, R.id.ll_logout,R.id.ll_languageSetting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_languageSetting:
                Analytics.trackEventWithSuffix("settings", TAG, "languageSetting");
                startActivity(new Intent(getActivity(), LanguageSettingActivity.class));
                break;
            // tv_login only receives clicks while signed out, because showUserInfo disables it and
            // clearUserInfo enables it again.
            case R.id.tv_login:
                Analytics.trackEventWithSuffix("account", TAG, "login");
                // Login opens only when NetworkUtil reports it available. Otherwise a toast is
                // shown instead.
                if(NetworkUtil.isNetworkAvailable(getContext())){
                    WxLoginActivity.open(getActivity());
                }else{
                    showToast(getString(R.string.login_unavailable));
                }

                break;
            case R.id.ll_privacy_policy:
                Analytics.trackEventWithSuffix("settings", TAG, "privacyPolicy");
                FaqWebViewActivity.open(getContext(), getString(R.string.privacy_policy),
                        mConfigLinkPrompt.getPrivacyPolicyLink());
                break;
            case R.id.ll_rate_us:
                Analytics.trackEventWithSuffix("settings", TAG, "rateUs");
                new AppRateManager(getContext()).showRateDialog(getActivity());
                break;
            case R.id.ll_reset_all_instructions:
                Analytics.trackEventWithSuffix("settings", TAG, "resetAllInstructions");
                // Both tutorial flags are reset before the confirmation dialog is shown, so the
                // reset does not depend on the dialog being acknowledged.
                mSetting.setNeedInstructions(true);
                mSetting.setThingListTutorShown(false);
                new ActionDialog(getActivity(), R.string.tutorials_reset_message, R.string.ok).show();
                break;
            case R.id.ll_logout:
                Analytics.trackEventWithLabel("account", "logout");
                // Only when the availability result is not 1 does Firebase sign out. For
                // login_origin 2 it also records "disable_smart_lock_after_logout" and signs the
                // Google client out. Access is revoked inside the sign-out completion listener, so
                // revocation always follows sign-out.
                com.google.android.gms.common.GoogleApiAvailability apiAvailability = com.google.android.gms.common.GoogleApiAvailability.getInstance();
                boolean isGp = apiAvailability.isGooglePlayServicesAvailable(getContext()) == 1;
                if (!isGp) {
                    FirebaseAuth.getInstance().signOut();
                    if (PreferenceHelper.getInstance(getContext()).getInt("login_origin", -1) == 2) {
                        PreferenceHelper.getInstance(getContext()).putBoolean("disable_smart_lock_after_logout", true);
                        if(mGoogleSignInClient != null) {
                            mGoogleSignInClient.signOut().addOnCompleteListener(getActivity(), task -> {
                                Logger.debug(TAG, "Google Sign-In logout completed");
                                // 撤销访问权限
                                mGoogleSignInClient.revokeAccess().addOnCompleteListener(getActivity(), task1 -> {
                                    // 权限撤销完成
                                    Logger.debug(TAG, "Google Sign-In revoke access completed");
                                }).addOnFailureListener(e -> {
                                    Logger.error(TAG, "Google Sign-In revoke access failed: " + e.getMessage());
                                });
                            }).addOnFailureListener(e -> {
                                Logger.error(TAG, "Google Sign-In logout failed: " + e.getMessage());
                            });
                        }
                    }
                }
                // The account logout starts straight away in every case, without waiting for the
                // Google tasks above.
                logout();
                break;
            case R.id.tv_version:
                // 10 click to open debug activity
                Analytics.trackEventWithSuffix("settings", TAG, "version");
                // Uptime is used rather than wall-clock time, so changing the system clock cannot
                // affect the gap check. Trace: a slow tap sets the counter to 0, and each
                // following tap less than 1000 ms after the previous one adds 1. The 11th tap, the
                // 10th quick one, reaches SECRET_NUMBER_LIMIT.
                long time = SystemClock.uptimeMillis();

                long cost = time - mLastClickTime;
                mLastClickTime = time;

                if (cost < MIN_CLICK_INTERVAL) {
                    // The counter is pre-incremented before the comparison. It returns to 0 only
                    // after the debug screen starts; a failed start is logged and leaves the count
                    // as it is.
                    if (SECRET_NUMBER_LIMIT == ++mSecretNumber) {
                        try {
                            Logger.flush(true);
                            getActivity().startActivity(new Intent(getActivity(), DebugActivity.class));
                            mSecretNumber = 0;
                        } catch (Exception e) {
                            Logger.error(TAG, e.toString());
                        }
                    }
                } else {
                    mSecretNumber = 0;
                }
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.tv_major_health)
    public void pnMajorHealthClick() {
        NcovActivity.open(getActivity(), true);
    }

    @OnClick(R.id.tv_crime)
    public void onMajorCrimeClick() {
        ShootingActivity.open(getContext());
    }

    @OnClick(R.id.tv_silent_mode)
    public void onSilentModeClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "silentMode");
        SilentModeSettingActivity.open(getActivity());
    }

    @OnClick(R.id.tv_custom_phone_ringtone)
    public void onCustomPhoneRingtoneClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "phoneRingtone");
        startActivity(new Intent(getActivity(), PhoneRingtoneActivity.class));
    }

    @OnClick(R.id.item_units)
    public void onDriveUnitsClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "units");
        startActivity(new Intent(getActivity(), DriveUnitsSettingsActivity.class));
    }

    /**
     * SwitchCompat toggles itself before the click handler runs, so isChecked already gives the
     * new state that is tracked and stored.
     */
    @OnClick(R.id.ll_sound)
    public void onSoundClick() {
        Analytics.trackToggle("settings", TAG, "soundSwitch", soundSwitch.isChecked());
        mUserPreference.putBoolean("separation_sound_setting", soundSwitch.isChecked());
    }

    /**
     * Stores the new vibrate state under the key that onCreateView reads back.
     */
    @OnClick(R.id.ll_vibrate)
    public void onVibrateClick() {
        Analytics.trackToggle("settings", TAG, "vibrateSwitch", vibrateSwitch.isChecked());
        mUserPreference.putBoolean("separation_vibrate_setting", vibrateSwitch.isChecked());
    }

    /**
     * Uses the terms link that mConfigLinkPrompt supplied in onCreate.
     */
    @OnClick(R.id.tv_terms_of_service)
    public void onTermsOfServiceClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "termsOfService");
        FaqWebViewActivity.open(getContext(), getString(R.string.terms_of_service),
                mConfigLinkPrompt.getTermsOfServiceLink());
    }

    /**
     * Prepares the preferences, settings, config links and Google client before any view exists,
     * because the click handlers and onCreateView rely on them. The Google client requests an ID
     * token for the web client id and the user's email.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUserPreference = PreferenceHelper.getInstance(getActivity());
        mSetting = UserPreferenceManagerImpl.getInstance(getActivity());
        mConfigLinkPrompt = AppConfigManager.getInstance().getSwiftFinderLinks();

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), gso);
    }

    /**
     * When nothing is stored, the sound switch starts on and the vibrate switch off. The version
     * label shows "v" followed by the version name.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting_safetyabroad, container, false);
        unbinder = ButterKnife.bind(this, view);
        soundSwitch.setChecked(mUserPreference.getBoolean("separation_sound_setting", true));
        vibrateSwitch.setChecked(mUserPreference.getBoolean("separation_vibrate_setting", false));

        mTextViewVersion.setText("v" + FinderUtils.getVersionName(getActivity()));
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields are null, which clearUserInfo checks for when sign-out
        // finishes after the view is gone.
        unbinder.unbind();
    }

    /**
     * Refreshes the header on every resume. The units item shows miles only when the stored
     * distance unit is 2, and kilometres for any other value.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUserInfo();

        itemUnits.setRightText(DataModel.getInstance().getUserHelper().getDistanceUnit() != 2 ? getString(R.string.driving_units_km) : getString(R.string.driving_units_mi));
    }

    /**
     * Replaces the host activity's action bar content with the custom layout on each start and
     * sets the title to the settings string.
     */
    @Override
    public void onStart() {
        super.onStart();
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setCustomView(R.layout.actionbar_layout);
        TextView text = (TextView) actionBar.getCustomView().findViewById(R.id.action_bar_title);
        text.setText(R.string.settings);

        ImageView im_action_bar_left_icon =(ImageView) actionBar.getCustomView().findViewById(R.id.iv_action_bar_left_icon);

        // The left icon closes the host activity. getActivity is checked because the fragment may
        // already be detached when the click arrives.
        im_action_bar_left_icon.setOnClickListener(
                v -> {
                    if(getActivity() != null) {
                        getActivity().finish();
                    }
                }
        );
    }
}
