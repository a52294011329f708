/*
 * Presents the sign-in screen and runs three login routes (WeChat, email through FirebaseUI, and
 * Facebook through Firebase), all of which end in reqTokenLogin. WeChat starts in onWxLoginClick,
 * which asks the WeChat app for authorization. The returned code is parked in
 * WeChatAuthHolder.pendingAuthCode, and onResume picks it up and hands it to getAccessToken for
 * two HTTP lookups. The email and Facebook routes first pass GoogleAccessibilityChecker, then get
 * a Firebase user whose refreshed ID token is saved as the profile's auth token. reqTokenLogin
 * then calls the backend login API, fills the stored profile, opens the next screen and starts the
 * WebSocket connection; each route records its own login_origin value (1 WeChat, 2 email, 3
 * Facebook).
 */
package com.zenmebex.swiftfinder.component;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.firebase.ui.auth.AuthUI;
import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract;
import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.UserInfo;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.FacebookAuthProvider;
import com.google.firebase.auth.GetTokenResult;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_core.utils.StatusBarUtil;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.Constants;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.GoogleAccessibilityChecker;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.base_model.response.LoginResponse;
import com.zenmebex.base_model.util.ReqParamUtil;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.helpcenter.GeneralWebViewActivity;
import com.zenmebex.swiftfinder.component.partner.BaseTutorialsActivity;
import com.zenmebex.swiftfinder.component.vip.LoadingImportantDataActivity;
import com.zenmebex.swiftfinder.service.websocket.WebSocketService;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.DialogHelper;
import com.zenmebex.swiftfinder.util.LayoutDialog;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.NetworkUtil;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.wechat.WeChatApi;
import com.zenmebex.swiftfinder.util.wechat.WeChatAuthHolder;
import com.zenmebex.swiftfinder.util.ToastUtil;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * getContentView, initTitle, initData and initView override hooks of BaseTutorialsActivity; the
 * WeChat handle and Facebook callback manager that the click handlers and onActivityResult use are
 * created in initData.
 */
public class WxLoginActivity extends BaseTutorialsActivity {
    /**
     * Request code checked in onActivityResult for a FirebaseUI result delivered through the
     * classic activity-result path; the email button itself launches through signInLauncher, whose
     * results go to onSignInResult instead.
     */
    public final int RC_SIGN_IN = 1111;
    @BindView(R.id.btn_wx_login)
    RelativeLayout btnWxLogin;
    @BindView(R.id.tv_buy_device)
    TextView tvBuyDevice;
    @BindView(R.id.tv_terms_of_service)
    TextView tvTermsOfService;
    /**
     * WeChat SDK handle created and registered in regToWx; onWxLoginClick uses it to check for the
     * WeChat app and to send the authorization request.
     */
    private IWXAPI api;
    /**
     * Firebase auth instance used by the Facebook route to sign in with the credential built from
     * the Facebook token, and to read the resulting user.
     */
    private FirebaseAuth mAuth;
    /**
     * Collects Facebook SDK results: onActivityResult forwards every result to it, and onDestroy
     * unregisters it from LoginManager.
     */
    private CallbackManager mCallbackManager;
    /**
     * Error dialog closed by the net-error handlers near the end of the class; it starts as null,
     * so those handlers require it to have been assigned first.
     */
    private LayoutDialog netErrDialog = null;
    /**
     * Self-reference set in initView and used as the Context for ToastUtil inside the WeChat
     * network callbacks, where this refers to the anonymous callback instead of the activity.
     */
    private WxLoginActivity activity;
    private final String TAG = WxLoginActivity.class.getSimpleName();
    /**
     * Intent extra key whose value initData reads into mDeviceId; when the extra is absent, as
     * with open(), getStringExtra yields null.
     */
    private final String OBJECT_ID = "object_id";


    @Override
    protected int getContentView() {
        return R.layout.activity_wx_login;
    }

    @Override
    protected void initTitle() {
    }

    @Override
    protected void initData() {
        // The WeChat handle, Firebase instance and Facebook callback manager are all created here,
        // so every login click and onActivityResult depend on this having run.
        mDeviceId = getIntent().getStringExtra(OBJECT_ID);
        regToWx();
        mAuth = FirebaseAuth.getInstance();
        mCallbackManager = CallbackManager.Factory.create();
    }

    @Override
    protected void initView() {
        // Must be set before any WeChat callback fires, since those callbacks toast through this
        // field.
        activity = this;
        final String privacyUrl = AppConfigManager.getInstance().getSwiftFinderLinks().getPrivacyPolicyLink();
        final String termUrl = AppConfigManager.getInstance().getSwiftFinderLinks().getTermsOfServiceLink();
        // The text is sign-in copy, then the terms label, a literal "&", then the privacy label;
        // the "&" is the boundary between the two link ranges, so none of the earlier strings may
        // contain "&", or splitPoint would land too early.
        String tempString = getString(R.string.sign_in) + getString(R.string.sign_in_text_one) + getString(
                R.string.sign_in_text_two) + getString(
                R.string.sign_in_terms) + "&" + getString(R.string.sign_in_privacy);
        // Worked example: if the copy before the terms label totals 40 characters and the terms
        // label is 5 long, terms spans 40 to 44, splitPoint is 45 and privacy runs from 46 to the
        // end; the "&" itself stays in the text without any span.
        int splitPoint = tempString.indexOf("&");
        SpannableString spannableString = new SpannableString(
                tempString);
        // The terms range is from the first index of the terms label up to splitPoint, exclusive
        // at both edges; indexOf takes the first occurrence, so that label must not also appear
        // inside the earlier copy. Underline, click and colour spans all share this range.
        spannableString.setSpan(new UnderlineSpan(), tempString.indexOf(getString(R.string.sign_in_terms)),
                splitPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Opens the terms link in whichever app handles ACTION_VIEW for that URL; the URL is read
        // once in initView, so a later config change is not picked up until the view is rebuilt.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(termUrl));
                startActivity(intent);
            }

        }, tempString.indexOf(getString(R.string.sign_in_terms)), splitPoint, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_link)),
                tempString.indexOf(getString(R.string.sign_in_terms)),
                splitPoint,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The privacy range starts one past the "&" and runs to the end of the text, so it covers
        // exactly the privacy label; the click and colour spans below use the same bounds.
        spannableString.setSpan(new UnderlineSpan(), splitPoint + 1, tempString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(privacyUrl));
                startActivity(intent);
            }

        }, splitPoint + 1, tempString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_link)),
                splitPoint + 1,
                tempString.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTermsOfService.setText(spannableString);
        // LinkMovementMethod is what lets the ClickableSpans receive taps; without it the text
        // would only look like links.
        tvTermsOfService.setMovementMethod(LinkMovementMethod.getInstance());
        initLoginUI();

    }

    @OnClick({R.id.tv_buy_device})
    public void onBuyClick() {
        // Logs the shop click tagged with the login source, then opens the shop page in the in-app
        // web view, with "loginPage" passed to Constants.getShopUrl.
        Analytics.trackEventWithSuffix("click_status", "shop", "login");
        GeneralWebViewActivity.open(this, getString(R.string.web_view_title_shop),
                Constants.getShopUrl("loginPage"));
    }

    private void initLoginUI() {
        // The shop entry follows the remote config flag. In offline mode the method returns before
        // touching the WeChat button, which keeps whatever visibility the layout gives it;
        // otherwise the button is shown only when FinderUtils reports WeChat installed.
        if (AppConfigManager.getInstance().isShopEntryOpen()) {
            tvBuyDevice.setVisibility(View.VISIBLE);
        } else {
            tvBuyDevice.setVisibility(View.GONE);
        }
        if (FinderUtils.isOfflineMode()){
            return;
        }
        if (!FinderUtils.isWechatInstalled(this)) {
            btnWxLogin.setVisibility(View.GONE);
        } else {
            btnWxLogin.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The WeChat auth code arrives outside this activity and is parked in
        // WeChatAuthHolder.pendingAuthCode; it is consumed only when this screen started a WeChat
        // login. Clearing both the flag and the holder stops a later resume from sending the same
        // code twice; if the code has not arrived yet, the flag stays set and the next resume
        // checks again.
        if (mWxClick) {
            if (WeChatAuthHolder.pendingAuthCode != null) {
                getAccessToken(WeChatAuthHolder.pendingAuthCode);
                mWxClick = false;
                WeChatAuthHolder.pendingAuthCode = null;
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding every result to the Facebook callback manager is what lets LoginManager
        // deliver its outcome to callback; it runs before the request-code check because Facebook
        // results do not carry RC_SIGN_IN.
        mCallbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // FirebaseUI returns a null response when the user backs out of its screens, and in
            // that case no toast is shown below.
            IdpResponse response = IdpResponse.fromResultIntent(data);
            // Successfully signed in
            if (resultCode == RESULT_OK) {
                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                if (user != null) {
                    // getIdToken(true) forces a fresh token from Firebase rather than a cached
                    // one; that token is saved to the stored profile before reqTokenLogin runs,
                    // and reqTokenLogin clears it again if the backend call fails.
                    user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                        @Override
                        public void onComplete(@NonNull Task<GetTokenResult> task) {
                            if (task.isSuccessful()) {
                                String jwtToken =
                                        task.getResult().getToken();
                                UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
                                userInfo.setUserAuthToken(task.getResult().getToken());
                                DataModel.getInstance().getUserHelper().save(userInfo);
                                Map<String,String> userInfoMap = new HashMap<>(3);
                                userInfoMap.put("uid",user.getUid());
                                userInfoMap.put("name",user.getDisplayName());
                                // Origin 2 marks an email login; resetting
                                // disable_smart_lock_after_logout lets onEmailLoginClick offer
                                // Smart Lock again on the next email sign-in.
                                PreferenceHelper.getInstance(WxLoginActivity.this).putInt("login_origin", 2);
                                PreferenceHelper.getInstance(WxLoginActivity.this).putBoolean("disable_smart_lock_after_logout", false);
                                reqTokenLogin(userInfoMap);
                            } else {
                                showToast("login failed");
                                Logger.error(TAG, "getToken failed " + task.getException().toString());

                            }
                        }
                    });
                }
            } else {
                // Sign in failed.
                if (response != null) {
                    // Only NO_NETWORK and UNKNOWN_ERROR produce a message; other FirebaseUI error
                    // codes end without any feedback.
                    if (response.getError().getErrorCode() == ErrorCodes.NO_NETWORK) {
                        showToast(getString(R.string.check_network_setting));
                    }
                    if (response.getError().getErrorCode() == ErrorCodes.UNKNOWN_ERROR) {
                        showToast("unknown error");
                    }
                }
            }
        }
    }

    private void regToWx() {
        // Creates the SDK object for the app id stored in resources and registers that same id, so
        // that api is ready before onWxLoginClick checks for the app or sends a request.
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wx_app_id), false);// 将该app_id注册到微信

        api.registerApp(getString(R.string.wx_app_id));
    }

    /**
     * Set by onWxLoginClick and read in onResume, which consumes a pending WeChat code only while
     * this is true and clears it afterwards.
     */
    private boolean mWxClick = false;

    /**
     * Starts this screen without the object_id extra, so initData leaves mDeviceId null on this
     * path.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, WxLoginActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Runs the two-step WeChat OAuth lookup: the authorization code is exchanged for an
     * access_token and openid, and those two values then fetch the user profile. Loading stays
     * visible across both requests, and every failure path hides it and shows login_not_match.
     */
    private void getAccessToken(String code) {
        showLoading();
        String appId = getString(R.string.wx_app_id);
        String appSecret = getString(R.string.wx_app_secret);
        StringBuffer sb = new StringBuffer();
        // Token-exchange URL carrying the app id, the code from the WeChat callback and
        // grant_type=authorization_code; both requests go through DataModel.serverUrl before being
        // sent.
        sb.append("https://api.weixin.qq.com/sns/oauth2/access_token")
                .append("?appid=")
                .append(appId)
                .append("&secret=")
                .append(appSecret)
                .append("&code=")
                .append(code)
                .append("&grant_type=authorization_code");
        WeChatApi.Callback<String> getAccessTokenCallback = new WeChatApi.Callback<String>() {
            @Override
            public void onFailure(Exception e) {
                hideLoading();
                ToastUtil.show(activity, R.string.login_not_match);
            }

            @Override
            public void onSuccess(String responseBody) {
                try {
                    JSONObject jsonObject = new JSONObject(responseBody);
                    // getString throws JSONException when a key is absent, so a reply without
                    // access_token or openid lands in the outer catch and shows login_not_match.
                    String access_token = jsonObject.getString("access_token");
                    String openid = jsonObject.getString("openid");
                    StringBuffer userInfoUrl = new StringBuffer();
                    userInfoUrl.append("https://api.weixin.qq.com/sns/userinfo")
                            .append("?access_token=")
                            .append(access_token)
                            .append("&openid=")
                            .append(openid);
                    // Second request, started only from the success of the first, so the token
                    // exchange and the profile lookup always run in sequence.
                    WeChatApi.Callback<String> getUserInfoCallback = new WeChatApi.Callback<String>() {
                        @Override
                        public void onFailure(Exception e) {
                            hideLoading();
                            ToastUtil.show(activity, R.string.login_not_match);
                        }

                        @Override
                        public void onSuccess(String responseBody) {
                            // Loading is hidden as soon as the profile reply arrives;
                            // reqTokenLogin shows it again for the backend call.
                            hideLoading();
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(responseBody);
                                String openid = jsonObject.getString("openid");
                                String nickname = jsonObject.getString("nickname");
                                String sex = jsonObject.getString("sex");
                                String city = jsonObject.getString("city");
                                String province = jsonObject.getString("province");
                                String country = jsonObject.getString("country");
                                String headimgurl = jsonObject.getString("headimgurl");
                                String unionid = jsonObject.getString("unionid");
                                // unionid becomes the uid, and nickname and headimgurl fill name
                                // and iconurl, which reqTokenLogin copies into the stored profile
                                // after the backend accepts the login.
                                Map<String, String> map = new HashMap<>(3);
                                map.put("uid", unionid);
                                map.put("name", nickname);
                                map.put("iconurl", headimgurl);
                                // For WeChat logins the stored auth token is built locally by
                                // FinderUtils.formatWechatInfo from unionid and nickname, rather
                                // than taken from a Firebase ID token as on the other routes.
                                String userJwtToken = FinderUtils.formatWechatInfo(unionid,nickname);
                                UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
                                userInfo.setUserAuthToken(userJwtToken);
                                DataModel.getInstance().getUserHelper().save(userInfo);
                                // Origin 1 marks a WeChat login.
                                PreferenceHelper.getInstance(WxLoginActivity.this).putInt("login_origin", 1);
                                reqTokenLogin(map);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ToastUtil.show(activity, R.string.login_not_match);
                            }
                        }
                    };
                    WeChatApi.get(DataModel.serverUrl(userInfoUrl.toString()), getUserInfoCallback);
                } catch (JSONException e) {
                    hideLoading();
                    e.printStackTrace();
                    ToastUtil.show(activity, R.string.login_not_match);
                }
            }
        };
        // Only this first request starts here; the profile request is chained from its success
        // callback.
        WeChatApi.get(DataModel.serverUrl(sb.toString()), getAccessTokenCallback);
    }

    @OnClick(R.id.btn_wx_login)
    public void onWxLoginClick() {
        Analytics.trackEventWithSuffixes("account", "WxLoginActivity", "login", "wechat");
        // The flag is set before the install check, so it stays true even when WeChat is missing
        // and no request goes out. The request asks for snsapi_userinfo scope, which the later
        // userinfo call relies on, and carries the state value wx_login.
        mWxClick = true;
        if (!api.isWXAppInstalled()) {
            return;
        }
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wx_login";
        api.sendReq(req);
    }

    @OnClick(R.id.btn_email_login)
    public void onEmailLoginClick() {
        Analytics.trackEventWithSuffixes("account", "WxLoginActivity", "login", "email");
        // Returns with a toast unless Google Play services report SUCCESS. Otherwise a loading
        // indicator covers the GoogleAccessibilityChecker check; failure shows an explanatory
        // dialog, and success launches FirebaseUI with the email theme and the same terms and
        // privacy links used on this screen.
        GoogleApiAvailability apic =
                GoogleApiAvailability.getInstance();
        if (apic.isGooglePlayServicesAvailable(this) != ConnectionResult.SUCCESS) {
            showToast( getString(R.string.google_play_service_disable));
            return;
        }
        final String privacyUrl = AppConfigManager.getInstance().getSwiftFinderLinks().getPrivacyPolicyLink();
        final String termUrl = AppConfigManager.getInstance().getSwiftFinderLinks().getTermsOfServiceLink();
        showLoading();
        GoogleAccessibilityChecker.getInstance().check(this, new GoogleAccessibilityChecker.OnListener() {
            @Override
            public void onFailed() {
                hideLoading();
                AlertDialog dialog = new AlertDialog.Builder(WxLoginActivity.this)
                        .setMessage(R.string.akc_service_accessibility_setting_tip4)
                        .setPositiveButton(R.string.ok, null)
                        .show();
                NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
            }

            @Override
            public void onSuccess() {
                hideLoading();
                // Smart Lock is turned off only when this preference is true; both email success
                // paths reset it to false.
                boolean disableSmartLock = PreferenceHelper.getInstance(WxLoginActivity.this).getBoolean("disable_smart_lock_after_logout", false);


                AuthUI.SignInIntentBuilder intentBuilder =AuthUI.getInstance().createSignInIntentBuilder().setTheme(R.style.EmailLoginTheme).setTosAndPrivacyPolicyUrls( termUrl,privacyUrl);

                if (disableSmartLock) {
                    intentBuilder.setIsSmartLockEnabled(false);
                }

                Intent intent = intentBuilder.build();
                signInLauncher.launch(intent);
            }
        });
    }

    /**
     * Registered in a field initializer, which runs during construction and so before the activity
     * reaches STARTED, as registerForActivityResult requires.
     */
    private final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(
            new FirebaseAuthUIActivityResultContract(),
            new ActivityResultCallback<FirebaseAuthUIAuthenticationResult>() {
                @Override
                public void onActivityResult(FirebaseAuthUIAuthenticationResult result) {
                    WxLoginActivity.this.onSignInResult(result);
                }
            }
    );

    private void onSignInResult(FirebaseAuthUIAuthenticationResult result) {
        // Handles results delivered through signInLauncher the same way as the RC_SIGN_IN branch
        // of onActivityResult: on success the user's refreshed ID token is saved and reqTokenLogin
        // runs with uid and display name; otherwise only network and unknown errors are reported.
        IdpResponse response = result.getIdpResponse();

        if (result.getResultCode() == RESULT_OK) {
            FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
            if (user != null) {
                user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                    @Override
                    public void onComplete(@NonNull Task<GetTokenResult> task) {
                        if (task.isSuccessful()) {
                            String jwtToken =
                                    task.getResult().getToken();
                            UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
                            userInfo.setUserAuthToken(task.getResult().getToken());
                            DataModel.getInstance().getUserHelper().save(userInfo);
                            Map<String,String> userInfoMap = new HashMap<>(3);
                            userInfoMap.put("uid",user.getUid());
                            userInfoMap.put("name",user.getDisplayName());

                            PreferenceHelper.getInstance(WxLoginActivity.this).putInt("login_origin", 2);
                            PreferenceHelper.getInstance(WxLoginActivity.this).putBoolean("disable_smart_lock_after_logout", false);
                            reqTokenLogin(userInfoMap);
                        } else {
                            showToast("login failed");
                            Logger.error(TAG, "getToken failed " + task.getException().toString());

                        }
                    }
                });

            }
        } else {
            // A null IdpResponse means the user cancelled, and nothing is shown.
            if (response != null) {
                if (response.getError().getErrorCode() == ErrorCodes.NO_NETWORK) {
                    showToast(getString(R.string.check_network_setting));
                }
                if (response.getError().getErrorCode() == ErrorCodes.UNKNOWN_ERROR) {
                    showToast("unknown error");
                }
            }
        }
    }

    @OnClick(R.id.btn_facebook_login)
    public void onFacebookLoginClick() {
        Analytics.trackEventWithSuffixes("account", "WxLoginActivity", "login", "facebook");
        showLoading();
        // Uses the same accessibility check as email login, but shows a different tip message when
        // the check fails.
        GoogleAccessibilityChecker.getInstance().check(this, new GoogleAccessibilityChecker.OnListener() {
            @Override
            public void onFailed() {
                hideLoading();
                AlertDialog dialog = new AlertDialog.Builder(WxLoginActivity.this)
                        .setMessage(R.string.akc_service_accessibility_setting_tip)
                        .setPositiveButton(R.string.ok, null)
                        .show();
                NetworkUtil.INSTANCE.setAppDialogButtonColors(dialog);
            }

            @Override
            public void onSuccess() {
                hideLoading();
                // Logging out first drops any cached Facebook session so the login starts fresh;
                // the callback is registered again on each click before logInWithReadPermissions
                // asks for email and public_profile.
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().registerCallback(mCallbackManager, callback);
                LoginManager.getInstance().logInWithReadPermissions(WxLoginActivity.this, Arrays.asList("email", "public_profile"));
            }
        });
    }

    /**
     * Receives LoginManager results through mCallbackManager. Success shows loading and keeps it
     * up through the Firebase exchange; cancel does nothing; errors only show a toast.
     */
    private FacebookCallback<LoginResult> callback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            showLoading();
            handleFacebookAccessToken(loginResult.getAccessToken());
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException exception) {
            showToast(getString(R.string.fb_auth_error_unknow));
        }
    };

    private void handleFacebookAccessToken(AccessToken token) {
        // Turns the Facebook access token into a Firebase credential and signs in with it, then
        // fetches a forced-refresh ID token to store as the auth token. The listener is bound to
        // this activity, so the Tasks API drops it if the activity stops before the sign-in
        // completes.
        AuthCredential credential = FacebookAuthProvider.getCredential(token.getToken());
        mAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(@NonNull Task<AuthResult> task) {
                        if (task.isSuccessful()) {
                            FirebaseUser user = mAuth.getCurrentUser();
                            if (user == null) {
                                showToast(getString(R.string.fb_auth_error_unknow));
                                return;
                            }
                            // Sign in success
                            user.getIdToken(true).addOnCompleteListener(new OnCompleteListener<GetTokenResult>() {
                                @Override
                                public void onComplete(@NonNull Task<GetTokenResult> task) {
                                    if (task.isSuccessful()) {
                                        UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
                                        userInfo.setUserAuthToken(task.getResult().getToken());
                                        DataModel.getInstance().getUserHelper().save(userInfo);
                                        Map<String,String> userInfoMap = new HashMap<>(3);
                                        String facebookUserId = "";

                                        // The Facebook-specific user id comes from the
                                        // facebook.com provider entry, not from the Firebase uid;
                                        // if several entries matched, the last one would win. It
                                        // is used to build a Graph picture URL that requests an
                                        // image 200 pixels high.
                                        for (UserInfo info : user.getProviderData()) {
                                            if (("facebook.com").equals(info.getProviderId())) {
                                                facebookUserId = info.getUid();
                                            }
                                        }
                                        String iconurl = "https://graph.facebook.com/" + facebookUserId + "/picture?height=200";
                                        userInfoMap.put("uid",user.getUid());
                                        userInfoMap.put("name",user.getDisplayName());
                                        userInfoMap.put("iconurl",iconurl);
                                        // Origin 3 marks a Facebook login; unlike the email paths,
                                        // the Smart Lock preference is left unchanged here.
                                        PreferenceHelper.getInstance(WxLoginActivity.this).putInt("login_origin", 3);
                                        reqTokenLogin(userInfoMap);
                                    } else {
                                        showToast(getString(R.string.fb_auth_error_unknow));
                                        Logger.error(TAG, "getToken failed " + task.getException().toString());

                                    }
                                }
                            });

                        } else {
                            // If sign in fails, display a message to the user.
                            showToast(getString(R.string.fb_auth_error_unknow));
                            Logger.error(TAG, "getToken failed " + task.getException().toString());

                        }

                        // Runs for both outcomes as soon as the Firebase sign-in completes, while
                        // the ID token request may still be pending; reqTokenLogin shows loading
                        // again once the token arrives.
                        hideLoading();
                    }
                });
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // Removes the callback from the LoginManager singleton so that it no longer points into
        // this activity after destruction.
        if (mCallbackManager != null) {
            LoginManager.getInstance().unregisterCallback(mCallbackManager);
        }
    }

    private void reqTokenLogin(Map<String, String> loginParam) {
        showLoading();
        // The request body comes from ReqParamUtil.getLoginParam(), not from loginParam.
        // loginParam only supplies the uid, name and iconurl applied to the stored profile after
        // success. just("").flatMap creates the API call only when the chain is subscribed, and
        // applySchedulers decides the threads.
        Observable.just("").flatMap(ignored -> HttpHelper.getApiService()
                .login(ReqParamUtil.getLoginParam()))
                .compose(RxTransformers.applySchedulers())
                .subscribe(response -> {
                    if (response.success()) {
                        response.doNext();
                        hideLoading();

                        // Email logins put no iconurl key in their map, so iconurl is null for
                        // them and the stored icon URL is set to null; the avatar and alias always
                        // come from the server's current account.
                        String uid = loginParam.get("uid");
                        String name = loginParam.get("name");
                        String iconurl = loginParam.get("iconurl");
                        UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
                        userInfo.setUserName(name);
                        userInfo.setUserIconUrl(iconurl);
                        userInfo.setAvatar(response.getCurrentAccount().getAvatar());
                        userInfo.setAlias(response.getCurrentAccount().getAlias());
                        DataModel.getInstance().getUserHelper().save(userInfo);
                        // showPartner finishes this activity; the WebSocket connect is then moved
                        // onto a new thread so it does not run on the subscriber's thread.
                        showPartner();
                        Observable.just("").subscribeOn(Schedulers.newThread()).observeOn(Schedulers.newThread())
                                .subscribe(c -> WebSocketService.getInstance().connect());

                    } else {
                        // On a server-side failure the auth token saved by the sign-in route is
                        // replaced with an empty string, the error is logged, and the dialog's
                        // positive button emails the server's error message as a login report.
                        showToast(getString(R.string.fb_auth_error_unknow));
                        UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
                        userInfo.setUserAuthToken("");
                        DataModel.getInstance().getUserHelper().save(userInfo);
                        Logger.error(TAG, "login error error msg : " + response.getErrorMsg());
                        DialogHelper.showConfirmDialog(WxLoginActivity.this, R.string.sorry, R.string.common_report_err_tips,
                                new DialogHelper.DialogClickListener() {
                                    @Override
                                    public void onPositiveButtonClick() {
                                        FinderUtils.sendLogEmail(WxLoginActivity.this, response.getErrorMsg(),"login");

                                    }

                                    @Override
                                    public void onNegativeButtonClick() {


                                    }
                                });
                        hideLoading();
                    }
                }, throwable -> {
                    // Network or parsing errors take the same reset path, using the network-error
                    // tip and the throwable's text as the report body.
                    hideLoading();
                    UserProfile userInfo = DataModel.getInstance().getUserHelper().getUserInfo();
                    userInfo.setUserAuthToken("");
                    DataModel.getInstance().getUserHelper().save(userInfo);
                    Logger.error(TAG, "login throwable " + throwable.toString());
                    DialogHelper.showConfirmDialog(WxLoginActivity.this, R.string.sorry, R.string.common_net_err_tips,
                            new DialogHelper.DialogClickListener() {
                                @Override
                                public void onPositiveButtonClick() {
                                    FinderUtils.sendLogEmail(WxLoginActivity.this, throwable.toString(),"login");

                                }

                                @Override
                                public void onNegativeButtonClick() {


                                }
                            });

                });

    }

    private void showPartner() {
        // Offline mode sends VIP users to NotificationPermissionActivity and all others to
        // LoadingImportantDataActivity; online mode always goes to NotificationPermissionActivity.
        // finish() then removes this screen so Back does not return to login.
        if (FinderUtils.isOfflineMode()) {
            if (PeopleHelper.getInstance().isVip()) {
                startActivity(new Intent(this, NotificationPermissionActivity.class));
            } else {
                LoadingImportantDataActivity.open(this);
            }
        } else {
            startActivity(new Intent(this, NotificationPermissionActivity.class));
        }
        finish();
    }


    private void onNetErrorRetryClick(Map<String, String> loginParam, View v) {
        // Retry handler: closes netErrDialog, which must already be assigned, and repeats
        // reqTokenLogin with the same provider map.
        netErrDialog.dismiss();
        reqTokenLogin(loginParam);
    }

    private void onNetErrorReportClick(Throwable t, View v) {
        // Report handler: closes netErrDialog and emails the throwable's text tagged as a login
        // report.
        netErrDialog.dismiss();
        FinderUtils.sendLogEmail(this, t.toString(), "login");
    }

    private void dismissNetErrDialog(View v) {
        // Dismiss-only handler for netErrDialog, with the same requirement that the dialog has
        // been assigned.
        netErrDialog.dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent right after the base onCreate, in line with
        // isSetFullScreen returning true.
        StatusBarUtil.setTransparent(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Finishes this screen explicitly after the default back handling.
        finish();
    }

    @Override
    public boolean isSetFullScreen() {
        // Always true, so the full-screen hook of the base activity is enabled for the login
        // screen.
        return true;
    }
}
