/*
 * Builds the settings screen and routes its actions. onCreate loads the preference helpers, the
 * config link and sharing models and a Google sign-in client. onCreateView inflates a layout
 * chosen by flavor, binds the views, pads them below the bars and restores the stored switch
 * states. onStart sets up the action bar and onResume refreshes the account header and flavor
 * visibility each time the screen returns. Clicks open other screens, save toggles through
 * SpUtils, or share links. Logout takes two server calls: logout() calls the account endpoint, and
 * on success actionLogout() clears the local profile, syncs, and restores it if the sync fails.
 */
package com.zenmebex.swiftfinder.component.settings;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.firebase.auth.FirebaseAuth;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.Constants;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.config.SharingModel;
import com.zenmebex.base_model.config.SwiftFinderLinksModel;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.base.BaseFragment;
import com.zenmebex.swiftfinder.component.DebugActivity;
import com.zenmebex.swiftfinder.component.EditProfileActivity;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.component.abroad.ShootingActivity;
import com.zenmebex.swiftfinder.component.alexa.BindAlexaActivity;
import com.zenmebex.swiftfinder.component.drive.DriveSettingsActivity;
import com.zenmebex.swiftfinder.component.drive.DriveUnitsSettingsActivity;
import com.zenmebex.swiftfinder.component.drive.DrivesRecordsActivity;
import com.zenmebex.swiftfinder.component.helpcenter.GeneralWebViewActivity;
import com.zenmebex.swiftfinder.component.language.LanguageSettingActivity;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.BrandChooseActivity;
import com.zenmebex.swiftfinder.component.partner.tutorials.NotificationSettingsActivity;
import com.zenmebex.swiftfinder.component.phoneringtone.PhoneRingtoneActivity;
import com.zenmebex.swiftfinder.component.slientmode.SilentModeSettingActivity;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.dialog.ActionDialog;
import com.zenmebex.swiftfinder.flutter.activity.tracki.AddContactInfoActivity;
import com.zenmebex.swiftfinder.service.backgroundjob.CrowdFindingJob;
import com.zenmebex.swiftfinder.util.AppRateManager;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.view.SettingItemView;

import java.util.List;

import app.geofence.GeofenceRegistry;

import de.hdodenhof.circleimageview.CircleImageView;

import log.Logger;

import rx.Observable;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Used as the log tag and as the middle argument of every analytics event sent from this
     * screen.
     */
    private static final String TAG = "SettingsFragment";
    /**
     * Taps on the version item that come closer together than this many milliseconds count toward
     * opening the debug screen; a slower tap resets the count.
     */
    private final static long MIN_CLICK_INTERVAL = 1000;  //1s
    /**
     * Number of quick taps in a row that mSecretNumber must reach for the version item to open
     * DebugActivity.
     */
    private static final long SECRET_NUMBER_LIMIT = 10;
    /**
     * ButterKnife fills these views in onCreateView and releases them in onDestroyView, so they
     * are only usable while the view exists.
     */
    @BindView(R.id.ll_alexa)
    LinearLayout llAlexa;
    @BindView(R.id.ll_notification)
    LinearLayout llNotification;
    @BindView(R.id.ll_parking)
    LinearLayout llParking;
    @BindView(R.id.icon)
    CircleImageView ivAvatar;
    @BindView(R.id.sound_switch)
    SwitchCompat soundSwitch;
    @BindView(R.id.vibrate_switch)
    SwitchCompat vibrateSwitch;

    @Nullable
    @BindView(R.id.mute_ring_switch)
    SwitchCompat muteRingSwitch;

    @BindView(R.id.crowd_finding_switch)
    SwitchCompat crowdFindingSwitch;
    @BindView(R.id.text_version)
    TextView mTextViewVersion;
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.tv_app_name)
    TextView tvSwiftFinder;
    /**
     * May also be absent from the layout, so onResume checks it for null before changing its
     * visibility.
     */
    @Nullable
    @BindView(R.id.rl_mute_phone_ring)
    RelativeLayout rlMutePhoneRing;

    @BindView(R.id.item_units)
    SettingItemView itemUnits;
    @BindView(R.id.item_website)
    SettingItemView homeLinkItem;

    @BindView(R.id.item_shop)
    SettingItemView shopItem;
    @BindView(R.id.shop_view)
    View shopView;
    @BindView(R.id.ll_drive)
    LinearLayout llDrive;
    @BindView(R.id.ll_crime_report)
    LinearLayout llCrimeReport;
    @BindView(R.id.ll_Logout)
    LinearLayout llLogout;

    @BindView(R.id.tv_login)
    TextView tvLogin;

    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.tv_email)
    TextView tvEmail;

    @BindView(R.id.StcontactInfo)
    SettingItemView StcontactInfo;

    @BindView(R.id.contact_info_item)
    SettingItemView contactInfoItem;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    private UserPreferenceManagerImpl mSetting;
    private PreferenceHelper mUserPreference;
    /**
     * Read once in onCreate; supplies the privacy, home and terms links opened by the click
     * handlers.
     */
    private SwiftFinderLinksModel mConfigLinkPrompt;
    /**
     * Read once in onCreate; supplies the share text, image and link used by the two share
     * branches.
     */
    private SharingModel mConfigSharingPrompt;
    /**
     * Uptime of the previous version-item tap, compared with the next tap to decide whether it was
     * quick enough to count.
     */
    private long mLastClickTime;
    /**
     * Count of quick version taps in a row; set back to 0 after a slow tap or after the debug
     * screen opens.
     */
    private int mSecretNumber = 0;
    /**
     * Created in onCreate and used only by the logout branch to sign out of Google and revoke
     * access.
     */
    private GoogleSignInClient mGoogleSignInClient;

    /**
     * Second step of logout, reached only after the account logout call succeeds. It clears the
     * stored token, name and icon URL before syncing. A failed sync, or an error, puts them back.
     * On success it removes geofences and returns to the login screen. The progress dialog opened
     * by logout() is closed on every path.
     */
    private void actionLogout() {
        final UserProfile userProfile = DataModel.getInstance().getUserHelper().getUserInfo();

        // Saves the three old values first so that both failure paths can restore the profile
        // exactly as it was.
        final String oldToken = userProfile.getUserAuthToken();
        final String oldUserName = userProfile.getUserName();
        final String oldIconUrl = userProfile.getUserIconUrl();

        // The profile is saved in its cleared state before the sync request is made. The two
        // failure callbacks undo this with the values saved above.
        userProfile.setUserAuthToken("");
        userProfile.setUserName("");
        userProfile.setUserIconUrl("");
        DataModel.getInstance().getUserHelper().save(userProfile);

        // Wrapping the call in just("").flatMap means the API request is only built once subscribe
        // runs. Threading comes from RxTransformers.applySchedulers.
        Observable.just("").flatMap(o -> HttpHelper.getApiService().syncObject(ReqParamUtil.getLogoutParam())).compose(RxTransformers.applySchedulers()).subscribe(
            (response) -> {
                // The server reported failure, so the local profile is restored and saved again,
                // the dialog closes and a failure toast appears.
                if (!response.success()) {
                    userProfile.setUserAuthToken(oldToken);
                    userProfile.setUserName(oldUserName);
                    userProfile.setUserIconUrl(oldIconUrl);
                    DataModel.getInstance().getUserHelper().save(userProfile);
                    dismissProgressDialog();

                    Toast.makeText(mActivity, mActivity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
                    Logger.error(TAG, "logout failed " + response.getErrorMsg());
                    return;
                }
                // Geofences are removed on success whether or not the fragment still has a view.
                GeofenceRegistry.getInstance().removeAllGeofences();
                dismissProgressDialog();
                // The user may have left the screen while the request ran. clearUserInfo touches
                // bound views and needs a context, so in that case only the external logout runs.
                if (getView() == null || getContext() == null) {
                    DataModel.getInstance().getExternalUtils().logOut();
                    response.doNext();
                    return;
                }
                // clearUserInfo calls the external logOut itself, so each success path calls it
                // exactly once.
                clearUserInfo();
                response.doNext();
                // NEW_TASK with CLEAR_TASK replaces the whole task with the login screen, so Back
                // cannot return to the logged-in screens.
                startActivity(new Intent(getContext(), WxLoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
            }, throwable -> {
                Logger.errorWithStack(TAG, throwable);
                userProfile.setUserAuthToken(oldToken);
                userProfile.setUserName(oldUserName);
                userProfile.setUserIconUrl(oldIconUrl);
                DataModel.getInstance().getUserHelper().save(userProfile);
                dismissProgressDialog();
                Toast.makeText(mActivity, mActivity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
            }
        );
    }

    /**
     * Resets the header to its logged-out look: default avatar, clickable login text in the main
     * color, and the logout row hidden. The cleared profile fields are not saved here, because
     * actionLogout already saved them cleared. It needs an attached view and context, which
     * actionLogout checks before calling it.
     */
    private void clearUserInfo() {
        final UserProfile userProfile = DataModel.getInstance().getUserHelper().getUserInfo();
        userProfile.setUserAuthToken("");
        userProfile.setUserName("");
        userProfile.setUserIconUrl("");
        DataModel.getInstance().getExternalUtils().logOut();
        //用户信息清空
        ivAvatar.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.default_avatar));
        tvLogin.setText(R.string.log_in);
        tvLogin.setClickable(true);
        tvLogin.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_color));
        llLogout.setVisibility(View.GONE);
    }

    /**
     * First step of logout. The progress dialog it shows stays open on success, because
     * actionLogout closes it when its own request ends. Every failure path here closes it right
     * away.
     */
    private void logout() {
        showProgressDialog();

        Observable.just("").flatMap(o -> HttpHelper.getApiService().logout(ReqParamUtil.getAccountLogoutParam())).compose(RxTransformers.applySchedulers()).subscribe(
            (response) -> {
                if (response.success()) {
                    actionLogout();
                    return;
                }
                // With status code -6 the geofences are still removed, even though the logout is
                // treated as failed and the toast is shown.
                if (response.getStatusCode() == -6) {
                    GeofenceRegistry.getInstance().removeAllGeofences();
                }
                Logger.error(TAG, "logout failed " + response.getErrorMsg());
                Toast.makeText(mActivity, mActivity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
                dismissProgressDialog();
            }, throwable -> {
                Logger.errorWithStack(TAG, throwable);
                dismissProgressDialog();
                Toast.makeText(mActivity, mActivity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
            }
        );
    }

    /**
     * Called from onResume, so the header is rebuilt each time the screen becomes visible. The
     * shop entries follow the config flag. Signed-in users get the logout row and a gray,
     * non-clickable name in place of the login button. Then the login-origin row is set up.
     */
    private void showUserInfo() {
        Drawable drawableLeft;
        if (AppConfigManager.getInstance().isShopEntryOpen()) {
            tvShop.setVisibility(View.VISIBLE);
            shopView.setVisibility(View.VISIBLE);
            shopItem.setVisibility(View.VISIBLE);
        } else {
            tvShop.setVisibility(View.GONE);
            shopView.setVisibility(View.GONE);
            shopItem.setVisibility(View.GONE);
        }
        final UserProfile userProfile = DataModel.getInstance().getUserHelper().getUserInfo();

        final String userName = userProfile.getUserName();
        final String userIconUrl = userProfile.getUserIconUrl();
        final String email = userProfile.getUserExtendedAttributesModel().getUserEmail();
        final String alias = userProfile.getAlias();
        final String avatar = userProfile.getAvatar();

        // For anonymous users the whole name and avatar block is skipped, and those views keep
        // their current state.
        if (!FinderUtils.isAnonymousUser()) {
            llLogout.setVisibility(View.VISIBLE);
            tvLogin.setClickable(false);
            tvLogin.setTextColor(ContextCompat.getColor(getActivity(), R.color.gray));
            // The alias and avatar are used only when both are non-empty. Otherwise the user name
            // and icon URL are used.
            if (!TextUtils.isEmpty(alias) && !TextUtils.isEmpty(avatar)) {
                tvLogin.setText(alias);
                ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity())
                    .load(avatar)
                    .placeholder(R.drawable.default_avatar))
                    .error(R.drawable.default_avatar))
                    .into(ivAvatar);
            } else {
                tvLogin.setText(userName);
                ((RequestBuilder) ((RequestBuilder) Glide.with(getActivity())
                    .load(TextUtils.isEmpty(userIconUrl) ? Integer.valueOf(R.drawable.default_avatar) : userIconUrl.replace("http:", "https:"))
                    .placeholder(R.drawable.default_avatar))
                    .error(R.drawable.default_avatar))
                    .into(ivAvatar);
            }
        }
        // An unset login_origin (-1) leaves the email row as laid out. A value of 2 shows the
        // email with the ic_email icon, 1 hides the email and shows ivWechat, and any other value
        // shows the email with the ic_google icon.
        int type = PreferenceHelper.getInstance(getContext()).getInt("login_origin", -1);
        if (type == -1) {
            return;
        }
        if (type == 2) {
            drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.ic_email);
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(email);
            tvEmail.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        } else if (type == 1) {
            tvEmail.setVisibility(View.GONE);
            ivWechat.setVisibility(View.VISIBLE);
        } else {
            drawableLeft = ContextCompat.getDrawable(getContext(), R.drawable.ic_google);
            tvEmail.setVisibility(View.VISIBLE);
            tvEmail.setText(email);
            tvEmail.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null);
        }
    }

    public Intent newFacebookIntent(PackageManager pm, String url) {
        Uri uri = Uri.parse(url);
        try {
            ApplicationInfo applicationInfo = pm.getApplicationInfo("com.facebook.katana", 0);
            if (applicationInfo.enabled) {
                uri = Uri.parse("fb://facewebmodal/f?href=" + url);
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return new Intent(Intent.ACTION_VIEW, uri);
    }

    /**
     * Opens the profile editor without checking whether the user is anonymous.
     */
    @OnClick(R.id.ivAvatar)
    public void onAvatarClick() {
        EditProfileActivity.open(getContext());
    }

    @OnClick(R.id.item_battery)
    public void onBatteryClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "battery");
        BrandChooseActivity.open(getActivity());
    }

    /**
     * Anonymous users are sent to the login screen first. Everyone else gets the binding screen,
     * told whether the stored alexa_is_bind flag is set (false by default).
     */
    @OnClick(R.id.item_bind_alexa)
    public void onBindAlexaClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "alexa");

        if (FinderUtils.isAnonymousUser()) {
            WxLoginActivity.open(getActivity());
            return;
        }
        boolean isBind = PreferenceHelper.getInstance(getContext()).getBoolean("alexa_is_bind", false);
        BindAlexaActivity.open(getActivity(), isBind);
    }

    /**
     * ButterKnife registers this one listener for all the listed ids. Each branch below compares
     * the clicked id, and an id that no branch matches does nothing.
     */
    @OnClick({R.id.item_instruction, R.id.item_website, R.id.item_privacy_policy, R.id.item_share_on_fb, R.id.item_share_on_twitter, R.id.item_rate_us, R.id.item_feedback, R.id.item_reset_all_instruction, R.id.item_version, R.id.item_parking_settings, R.id.sound_switch, R.id.mute_ring_switch, R.id.vibrate_switch, R.id.item_silent_mode, R.id.tv_login, R.id.ll_Logout, R.id.items_language, R.id.contact_info_item})
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.contact_info_item) {
            startActivity(new Intent(v.getContext(), AddContactInfoActivity.class));
        } else if (v.getId() == R.id.item_instruction) {
            Analytics.trackEventWithSuffix("settings", TAG, "instructions");
            String url;
            // The help-center page depends on two things. The google_accessibility preference
            // picks one of two hosts, and the region picks the China, Japan or default English
            // page. China is checked before Japan.
            if (PreferenceHelper.getInstance(getContext()).getBoolean("google_accessibility", false)) {
                if (FinderUtils.isChinaRegion(getContext())) {
                    url = "https://www.primary-site.example/helpcenter_cn.html";

                } else if (FinderUtils.isJapanRegion(getContext())) {
                    url = "https://www.primary-site.example/helpcenter_jp.html";
                } else {
                    url = "https://www.primary-site.example/helpcenter_en.html";

                }
            } else {
                if (FinderUtils.isChinaRegion(getContext())) {

                    url = "https://www.mirror-site.example/helpcenter_cn.html";
                } else if (FinderUtils.isJapanRegion(getContext())) {

                    url = "https://www.mirror-site.example/helpcenter_jp.html";
                } else {
                    url = "https://www.mirror-site.example/helpcenter_en.html";
                }
            }
            GeneralWebViewActivity.open(getActivity(), getString(R.string.brand_instruction), url);
        } else if (v.getId() == R.id.items_language) {
            Analytics.trackEventWithSuffix("settings", TAG, "languageSetting");
            final Intent intent = new Intent(getActivity(), LanguageSettingActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.item_parking_settings) {
            Analytics.trackEventWithSuffix("settings", TAG, "parkingSettings");
            startActivity(new Intent(v.getContext(), ParkingSettingsActivity.class));
        } else if (v.getId() == R.id.item_privacy_policy) {
            Analytics.trackEventWithSuffix("settings", TAG, "privacyPolicy");
            // The privacy link comes from config loaded in onCreate and is passed to the VIEW
            // intent as it is.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mConfigLinkPrompt.getPrivacyPolicyLink()));
            startActivity(intent);
        } else if (v.getId() == R.id.item_rate_us) {
            Analytics.trackEventWithSuffix("settings", TAG, "rateUs");

            AppRateManager appRateManager = new AppRateManager(getContext());
            appRateManager.showRateDialog(getActivity());
        } else if (v.getId() == R.id.item_reset_all_instruction) {
            Analytics.trackEventWithSuffix("settings", TAG, "resetAllInstructions");
            // Re-enables the instruction flow and marks the thing-list tutorial as not shown, then
            // confirms with a dialog.
            mSetting.setNeedInstructions(true);
            mSetting.setThingListTutorShown(false);
            new ActionDialog(getActivity(), R.string.instructions, R.string.re_enabled_instructions).show();
        } else if (v.getId() == R.id.item_share_on_fb) {
            Analytics.trackEventWithSuffix("settings", TAG, "shareOnFacebook");
            // Flavors other than secondary and partner open a page: through an app link when the
            // Facebook package is installed, or the web page when it is not. Secondary and partner
            // flavors instead share the configured link with a quote through the SDK ShareDialog.
            if (!FinderUtils.isSecondaryFlavor() && !FinderUtils.isPartnerFlavor()) {
                Intent intent;
                try {
                    // getPackageInfo is only a presence test here: it throws NameNotFoundException
                    // when the package is not installed, which selects the web URL.
                    getContext().getPackageManager().getPackageInfo("com.facebook.katana", 0);
                    intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("fb://page/000000000000000"));
                } catch (PackageManager.NameNotFoundException e) {
                    intent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.facebook.com/exampleapp"));
                }
                // Even with the package present, no activity may accept the intent; that case is
                // caught and logged instead of crashing.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Logger.error(TAG, "facebook not found");
                }
            } else {
                ShareLinkContent linkContent = new ShareLinkContent.Builder()
                    .setQuote(getResources().getString(R.string.share_content))
                    .setContentUrl(Uri.parse(mConfigSharingPrompt.getFbContentLink()))
                    .build();

                // The dialog is built with this fragment, so share results are delivered to the
                // fragment.
                ShareDialog sharedDialog = new ShareDialog(this);
                sharedDialog.show(linkContent);
            }
        } else if (v.getId() == R.id.item_share_on_twitter) {
            Analytics.trackEventWithSuffix("settings", TAG, "shareOnTwitter");
            Intent tweetIntent = new Intent(Intent.ACTION_SEND);
            tweetIntent.putExtra(Intent.EXTRA_TITLE, getResources().getString(R.string.share_content));
            tweetIntent.putExtra(Intent.EXTRA_TEXT, mConfigSharingPrompt.getTwContentText());
            tweetIntent.putExtra(Intent.EXTRA_STREAM, ImageFileHandler2.getImageUri(getActivity(), mConfigSharingPrompt.getTwContentImage()));
            tweetIntent.setType("*/*");

            PackageManager packManager = getActivity().getPackageManager();
            // Takes the first matching activity whose package starts with com.twitter.android and
            // pins the intent to it. If none is found, it falls back to the web tweet intent.
            List<ResolveInfo> resolvedInfoList = packManager.queryIntentActivities(tweetIntent, PackageManager.MATCH_DEFAULT_ONLY);
            ActivityInfo twitterActivityInfo = null;
            for (ResolveInfo resolveInfo : resolvedInfoList) {
                if (resolveInfo.activityInfo.packageName.startsWith("com.twitter.android")) {
                    twitterActivityInfo = resolveInfo.activityInfo;
                    break;
                }
            }

            if (twitterActivityInfo != null) {
                tweetIntent.setClassName(twitterActivityInfo.packageName, twitterActivityInfo.name);
                startActivity(tweetIntent);
            } else {
                // Uri.encode escapes the text, so spaces and characters such as & or # do not
                // break the query string.
                Uri uri = Uri.parse("https://twitter.com/intent/tweet?text=" + Uri.encode(mConfigSharingPrompt.getTwContentText()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        } else if (v.getId() == R.id.home_link_item) {
            Analytics.trackEventWithSuffix("settings", TAG, "website");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mConfigLinkPrompt.getHomeLink())));
        } else if (v.getId() == R.id.vibrate_switch) {
            Analytics.trackToggle("settings", TAG, "vibrateSwitch", vibrateSwitch.isChecked());
            SpUtils.saveBooleanValue("separation_vibrate_setting", vibrateSwitch.isChecked());
        } else if (v.getId() == R.id.mute_ring_switch) {
            Analytics.trackToggle("settings", TAG, "mute ring switch", muteRingSwitch.isChecked());
            SpUtils.saveBooleanValue("mute_phone_ring_setting", muteRingSwitch.isChecked());
        } else if (v.getId() == R.id.sound_switch) {
            Analytics.trackToggle("settings", TAG, "soundSwitch", soundSwitch.isChecked());
            SpUtils.saveBooleanValue("separation_sound_setting", soundSwitch.isChecked());
        } else if (v.getId() == R.id.item_silent_mode) {
            Analytics.trackEventWithSuffix("settings", TAG, "silentMode");
            SilentModeSettingActivity.open(getActivity());
        } else if (v.getId() == R.id.tv_login) {
            Analytics.trackEventWithSuffix("account", TAG, "login");
            if (NetworkUtil.isNetworkAvailable(getContext())) {
                WxLoginActivity.open(getActivity());
            } else {
                showToast(getString(R.string.anti_network));
            }
        } else if (v.getId() == R.id.ll_logout) {
            Analytics.trackEventWithLabel("account", "logout");

            // Any result other than SERVICE_MISSING goes ahead, including disabled or
            // update-required states.
            if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(getContext()) != ConnectionResult.SERVICE_MISSING) {
                FirebaseAuth.getInstance().signOut();
                int loginType = PreferenceHelper.getInstance(getContext()).getInt("login_origin", -1);
                if (loginType == 2) {
                    PreferenceHelper.getInstance(getContext()).putBoolean("disable_smart_lock_after_logout", true);
                    if (mGoogleSignInClient != null) {
                        mGoogleSignInClient.signOut()
                            .addOnCompleteListener(getActivity(), task -> {
                                Logger.debug(TAG, "Google Sign-In logout completed");
                                // Access is revoked only after the sign-out task completes. Its
                                // success or failure is just logged.
                                mGoogleSignInClient.revokeAccess()
                                    .addOnCompleteListener(getActivity(), task1 -> {
                                        Logger.debug(TAG, "Google Sign-In revoke access completed");
                                    })
                                    .addOnFailureListener(e -> {
                                        Logger.error(TAG, "Google Sign-In revoke access failed: " + e.getMessage());
                                    });
                            })
                            .addOnFailureListener(e -> {
                                Logger.error(TAG, "Google Sign-In logout failed: " + e.getMessage());
                            });
                    }
                }
            }
            logout();
        } else if (v.getId() == R.id.item_version) {
            Analytics.trackEventWithSuffix("settings", TAG, "version");
            // uptimeMillis does not jump when the wall clock changes, so the interval between taps
            // stays reliable.
            long currentTime = SystemClock.uptimeMillis();
            long elapsedTime = currentTime - mLastClickTime;
            mLastClickTime = currentTime;

            if (elapsedTime < MIN_CLICK_INTERVAL) {
                if (SECRET_NUMBER_LIMIT == ++mSecretNumber) {
                    try {
                        // The log is flushed before the debug screen opens.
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
        }else if (v.getId() == R.id.item_feedback) {
            Analytics.trackEventWithSuffix("settings", TAG, "feedback");
            FinderUtils.sendFeedbackEmail(getActivity());
        }
    }

    /**
     * The click handlers and onCreateView read these fields, and the lifecycle runs onCreate
     * before either. The Google options request an ID token for the web client id plus the email.
     * The client built here is the one the logout branch signs out.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSetting = UserPreferenceManagerImpl.getInstance(getActivity());
        mUserPreference = PreferenceHelper.getInstance(getActivity());
        mConfigSharingPrompt = AppConfigManager.getInstance().getConfigSharingPrompt();
        mConfigLinkPrompt = AppConfigManager.getInstance().getSwiftFinderLinks();
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build();
        mGoogleSignInClient = GoogleSignIn.getClient(getActivity(), options);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
        Bundle savedInstanceState) {
        View view = inflater.inflate(FinderUtils.isCrimeReportFlavor() ? R.layout.fragment_settings_quake : R.layout.fragment_settings,
            container, false);
        unbinder = ButterKnife.bind(this, view);

        // Outside the new-UI path, the content is padded down by the action-bar height plus the
        // status-bar height, so it is not drawn under the bars.
        if (!(FinderUtils.isNewUiFlavor() && MainActivity.useNewVersion)) {
            // Push the content below the status bar and the action bar
            TypedValue tv = new TypedValue();
            int actionBarHeight = 0;
            // Reads the theme's actionBarSize attribute and converts it to pixels for the current
            // display.
            if (getActivity() != null && getActivity().getTheme() != null && getActivity().getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
                actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, getResources().getDisplayMetrics());
            }
            // If the theme gives no height, 46 dp is used. At density 3.0 that is 138 px; with a
            // 72 px status bar the top padding becomes 210 px.
            if (actionBarHeight == 0) {
                actionBarHeight = (int) (46 * getResources().getDisplayMetrics().density);
            }
            // The status bar height is looked up by name in the android package. An id of 0 means
            // it was not found, and the height is taken as 0.
            int statusBarResourceId = getResources().getIdentifier("status_bar_height", "dimen",
                "android");
            int statusBarHeight = statusBarResourceId > 0 ? getResources().getDimensionPixelSize(statusBarResourceId) : 0;
            int actionBarOffset = actionBarHeight + statusBarHeight;
            view.setPadding(view.getPaddingLeft(), actionBarOffset,
                view.getPaddingRight(), view.getPaddingBottom());
            if (view instanceof ScrollView) {
                ScrollView scrollView = (ScrollView) view;
                scrollView.setPadding(scrollView.getPaddingLeft(), actionBarOffset,
                    scrollView.getPaddingRight(), scrollView.getPaddingBottom());
                // Turning off clipToPadding lets the content scroll up through the padded area
                // instead of being cut off at it.
                scrollView.setClipToPadding(false);
            }
            if (view.findViewById(R.id.ivAvatar) != null) {
                View v = view.findViewById(R.id.ivAvatar);
                ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                if (marginParams != null) {
                    // The avatar's top margin is raised to at least 16. That value is raw pixels,
                    // not scaled by density.
                    marginParams.topMargin = Math.max(marginParams.topMargin, 16);
                    v.setLayoutParams(marginParams);
                }
            }
        }
        // Switch states come back from the same SpUtils keys that onClick writes, defaulting to
        // off.
        soundSwitch.setChecked(SpUtils.getBooleanValue("separation_sound_setting", false));
        vibrateSwitch.setChecked(SpUtils.getBooleanValue("separation_vibrate_setting", false));
        if (muteRingSwitch != null) {
            muteRingSwitch.setChecked(SpUtils.getBooleanValue("mute_phone_ring_setting", false));
        }

        mTextViewVersion.setText("v" + FinderUtils.getVersionName(getActivity()));
        // The home link defaults by flavor, and a non-empty config link replaces it. The label
        // shows only the text after the last "/", so a link with no path shows just its host.
        String defaultHomeLink;
        if (FinderUtils.isSecondaryFlavor()) {
            defaultHomeLink = "https://alt-app.example";
        } else {
            defaultHomeLink = "https://www.primary-site.example";
        }
        if (!TextUtils.isEmpty(mConfigLinkPrompt.getHomeLink())) {
            defaultHomeLink = mConfigLinkPrompt.getHomeLink();
        }
        homeLinkItem.setSettingText(defaultHomeLink.substring(defaultHomeLink.lastIndexOf("/") + 1));
        return view;
    }

    /**
     * The switch has already toggled when this runs. Turning it off asks for confirmation in a
     * dialog that cannot be dismissed: "yes" disables crowd finding, cancels the job and syncs
     * settings, and "no" re-checks the switch. Turning it on applies the change immediately, with
     * no dialog.
     */
    @OnClick(R.id.crowd_finding_switch)
    public void onCrowdFindingSwitchClick() {
        if (!crowdFindingSwitch.isChecked()) {
            new AlertDialog.Builder(getActivity())
                .setTitle(R.string.crowd_finding)
                .setMessage(R.string.crowd_finding_off_alert)
                .setCancelable(false)
                .setPositiveButton(R.string.yes, (dialog, which) -> {
                    Analytics.trackToggle("settings", TAG, "crowdFinding", false);
                    DataModel.getInstance().getUserHelper().setCrowdFindingEnabled(false);
                    CrowdFindingJob.cancelJob();
                    UpdateAndSyncApiUtil.getInstance().updateSettings();
                })
                .setNegativeButton(R.string.no, (dialog, which) -> crowdFindingSwitch.setChecked(true))
                .show();
        } else {
            Analytics.trackToggle("settings", TAG, "crowdFinding", true);
            DataModel.getInstance().getUserHelper().setCrowdFindingEnabled(true);
            CrowdFindingJob.schedule();
            UpdateAndSyncApiUtil.getInstance().updateSettings();
        }
    }

    /**
     * After unbind the bound fields must not be touched, which is why actionLogout checks getView
     * before changing the UI.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick(R.id.item_driver_settings)
    public void onDriveSettingClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "driveSetting");
        startActivity(new Intent(getActivity(), DriveSettingsActivity.class));
    }

    @OnClick(R.id.item_drive_record)
    public void onDriveRecordClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "driveRecords");
        startActivity(new Intent(getActivity(), DrivesRecordsActivity.class));
    }

    @OnClick(R.id.item_phone_ringtone)
    public void onCustomPhoneRingtoneClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "phoneRingtone");
        startActivity(new Intent(getActivity(), PhoneRingtoneActivity.class));
    }

    /**
     * The km or mi label chosen here is refreshed in onResume after returning from the units
     * screen.
     */
    @OnClick(R.id.item_units)
    public void onDriveUnitsClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "units");
        startActivity(new Intent(getActivity(), DriveUnitsSettingsActivity.class));
    }

    @OnClick(R.id.item_major_crime)
    public void onMajorCrimeClick() {
        ShootingActivity.open(getContext());
    }

    @OnClick(R.id.item_notification)
    public void onNotificationClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "notificationHelp");
        NotificationSettingsActivity.open(getContext());
    }

    @OnClick(R.id.StcontactInfo)
    public void onQrContactClick() {
        startActivity(new Intent(getActivity(), AddContactInfoActivity.class));
    }

    /**
     * Refreshes everything that screens opened from here can change: the account header, the
     * crowd-finding state and the units. A distance unit of 2 shows miles; any other value shows
     * km. The drive section needs the debug_enable_drive flag and a non-partner flavor.
     */
    @Override
    public void onResume() {
        super.onResume();
        showUserInfo();
        crowdFindingSwitch.setChecked(DataModel.getInstance().getUserHelper().getCrowdFindingStatus());
        itemUnits.setRightText(getString(DataModel.getInstance().getUserHelper().getDistanceUnit() != 2 ? R.string.driving_units_km : R.string.driving_units_mi));
        boolean enabled = PreferenceHelper.getInstance(getContext()).getBoolean("debug_enable_drive", false);
        llDrive.setVisibility((enabled && !FinderUtils.isPartnerFlavor()) ? View.VISIBLE : View.GONE);
        llCrimeReport.setVisibility(FinderUtils.isCrimeReportFlavor() ? View.VISIBLE : View.GONE);
        llAlexa.setVisibility(FinderUtils.isPartnerFlavor() ? View.GONE : View.VISIBLE);
        llNotification.setVisibility(FinderUtils.isPartnerFlavor() ? View.GONE : View.VISIBLE);
        llParking.setVisibility(FinderUtils.isPartnerFlavor() ? View.GONE : View.VISIBLE);

        // The contact-info item is the reverse of the sections above: it shows only in the partner
        // flavor.
        contactInfoItem.setVisibility(FinderUtils.isPartnerFlavor() ? View.VISIBLE : View.GONE);
        if (rlMutePhoneRing != null) {
            rlMutePhoneRing.setVisibility(FinderUtils.isPartnerFlavor() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Opens the shop page in the in-app web view, with the URL tagged for the settings page.
     */
    @OnClick(R.id.item_shop)
    public void onShopClick() {
        Analytics.trackEventWithSuffix("click_status", "shop", "settingsFragment");
        GeneralWebViewActivity.open(getActivity(), getString(R.string.shop), Constants.getShopUrl("settingsPage"));
    }

    /**
     * In the new-UI path nothing happens here, so the secondary flavor hides StcontactInfo only in
     * the old path. The host is cast to AppCompatActivity to get the support action bar. Its
     * custom view gets the settings title and a back button that finishes the activity.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (FinderUtils.isNewUiFlavor() && MainActivity.useNewVersion) {
            return;
        }
        if (FinderUtils.isSecondaryFlavor()) {
            StcontactInfo.setVisibility(View.GONE);
        }
        ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            actionBar.setCustomView(R.layout.main_toolbar_with_back);
            TextView tv = actionBar.getCustomView().findViewById(R.id.title);
            if (tv != null) {
                tv.setText(R.string.settings);
            }
            ImageView imageView = actionBar.getCustomView().findViewById(R.id.btn_back);
            if (imageView != null) {
                imageView.setOnClickListener(v -> {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                });
            }
            actionBar.show();
        }
    }

    /**
     * The terms link comes from the config loaded in onCreate and opens in an external viewer.
     */
    @OnClick(R.id.item_terms_of_service)
    public void onTermsOfServiceClick() {
        Analytics.trackEventWithSuffix("settings", TAG, "termsOfService");
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mConfigLinkPrompt.getTermsOfServiceLink())));
    }

}
