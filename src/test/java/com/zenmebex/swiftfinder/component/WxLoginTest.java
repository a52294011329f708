package com.zenmebex.swiftfinder.component;

import static com.zenmebex.swiftfinder.component.StartTests.startFacebookSdk;
import static com.zenmebex.swiftfinder.component.StartTests.waitForStarted;
import static com.zenmebex.swiftfinder.component.StartTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;
import com.firebase.ui.auth.ErrorCodes;
import com.firebase.ui.auth.KickoffActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.google.firebase.auth.FirebaseAuth;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.database.UserProfile;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;
import com.zenmebex.swiftfinder.util.FinderUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Date;

import gmshost.PlayServices;

/**
 * The sign-in screen's three ways in, each reached as the app starts with nobody signed in (the
 * launcher's splash opens the sign-in screen): WeChat (whose answer comes back through the app's
 * WXEntryActivity; the code is traded for the user's WeChat profile), e-mail through FirebaseUI's
 * sign-in screen and Facebook (each giving Firebase Auth the user, whose ID token is the app's
 * token); the server's account/login takes the token, LoginResponse.doNext stores the account,
 * and the app moves on to the notification screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = PlayServices.class)
public class WxLoginTest {

    static {
        TestServer.start(); // before Robolectric creates the Application, which reads the server setting
    }

    @BeforeClass
    public static void playServices() {
        PlayServices.installed = true; // the phone has them when the app starts
    }

    @AfterClass
    public static void playServicesGone() {
        PlayServices.installed = false;
    }

    @Before
    public void facebookStarted() {
        startFacebookSdk();
        FirebaseAuth.getInstance().signOut();
    }

    @Test
    public void signsInWithWeChatAfterTheUserBackedOutInWeChat() throws Exception {
        StartTests.installWeChat();
        ActivityController<WxLoginActivity> screen = StartTests.openTheApp(WxLoginActivity.class);
        WxLoginActivity activity = screen.get();

        // the user backs out in WeChat: back on the sign-in screen nothing changes
        askWeChat(screen, BaseResp.ErrCode.ERR_USER_CANCEL, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(StartTests.started(NotificationPermissionActivity.class));
        assertTrue(FinderUtils.isAnonymousUser());

        askWeChat(screen, BaseResp.ErrCode.ERR_OK, "s2-wechat-code");
        waitForStarted(NotificationPermissionActivity.class);
        assertFalse(FinderUtils.isAnonymousUser());
        assertFalse(DataModel.getInstance().getUserHelper().getOwnerUserId().isEmpty());
        assertEquals(1, PreferenceHelper.getInstance(activity).getInt("login_origin", 0));
    }

    /** Taps WeChat; WeChat comes to the front, answers, and the sign-in screen is back. */
    private static void askWeChat(ActivityController<WxLoginActivity> screen, int errCode, String code) throws Exception {
        TestApp.tap(screen.get().findViewById(R.id.btn_wx_login));
        screen.pause().stop();
        StartTests.weChatAnswers(errCode, code);
        screen.restart().start().resume();
    }

    @Test
    public void signsInByEmailAfterTheSignInScreenFoundNoNetwork() {
        ActivityController<WxLoginActivity> screen = StartTests.openTheApp(WxLoginActivity.class);
        WxLoginActivity activity = screen.get();

        // the first try: FirebaseUI's screen answers that there is no network
        ShadowActivity.IntentForResult firstTry = openEmailSignIn(activity);
        shadowOf(activity).receiveResult(firstTry.intent, Activity.RESULT_CANCELED,
                new Intent().putExtra("error_code", ErrorCodes.NO_NETWORK));
        assertEquals(activity.getString(R.string.check_network_setting), ShadowToast.getTextOfLatestToast());
        assertTrue(FinderUtils.isAnonymousUser());

        // the second: the user types an e-mail address and a name
        ShadowActivity.IntentForResult secondTry = openEmailSignIn(activity);
        ActivityController<KickoffActivity> emailScreen = Robolectric.buildActivity(KickoffActivity.class, secondTry.intent).setup();
        ViewGroup form = (ViewGroup) ((ViewGroup) emailScreen.get().findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("s2-email@example.org");
        ((EditText) form.getChildAt(1)).setText("Email User");
        TestApp.tap(form.getChildAt(2));
        assertTrue(emailScreen.get().isFinishing());
        shadowOf(activity).receiveResult(secondTry.intent, shadowOf(emailScreen.get()).getResultCode(),
                shadowOf(emailScreen.get()).getResultIntent());

        waitForStarted(NotificationPermissionActivity.class);
        UserProfile user = DataModel.getInstance().getUserHelper().getUserInfo();
        assertEquals(3, user.getUserAuthToken().split("\\.", -1).length);
        assertEquals("Email User", user.getUserName());
        assertEquals("s2-email@example.org", user.getUserExtendedAttributesModel().getUserEmail());
        assertFalse(DataModel.getInstance().getUserHelper().getOwnerUserId().isEmpty());
        assertEquals(2, PreferenceHelper.getInstance(activity).getInt("login_origin", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signsInWithFacebookAfterTheUserBackedOutOnce() throws Exception {
        ActivityController<WxLoginActivity> screen = StartTests.openTheApp(WxLoginActivity.class);
        WxLoginActivity activity = screen.get();
        int facebookRequest = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();

        // the user backs out of Facebook's screen: nothing changes
        ShadowActivity.IntentForResult firstTry = openFacebook(activity);
        assertEquals(facebookRequest, firstTry.requestCode);
        activity.onActivityResult(facebookRequest, Activity.RESULT_CANCELED, null);
        assertNull(StartTests.started(NotificationPermissionActivity.class));
        assertFalse(activity.isFinishing());

        // the second time Facebook answers with the user's access token
        ShadowActivity.IntentForResult secondTry = openFacebook(activity);
        Parcelable request = secondTry.intent.getBundleExtra("com.facebook.LoginFragment:Request").getParcelable("request");
        AccessToken token = new AccessToken("s2-facebook-token", FacebookSdk.getApplicationId(), "4242",
                Arrays.asList("email", "public_profile"), null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB,
                new Date(System.currentTimeMillis() + 3600_000L), new Date(), null);
        Class<?> result = Class.forName("com.facebook.login.LoginClient$Result");
        Method tokenResult = result.getDeclaredMethod("createTokenResult", request.getClass(), AccessToken.class);
        tokenResult.setAccessible(true);
        Bundle answer = new Bundle();
        answer.putParcelable("com.facebook.LoginFragment:Result", (Parcelable) tokenResult.invoke(null, request, token));
        activity.onActivityResult(facebookRequest, Activity.RESULT_OK, new Intent().putExtras(answer));

        waitForStarted(NotificationPermissionActivity.class);
        UserProfile user = DataModel.getInstance().getUserHelper().getUserInfo();
        assertEquals(3, user.getUserAuthToken().split("\\.", -1).length);
        // the picture is asked of Facebook by the user's id at Facebook, which Firebase knows
        assertTrue(user.getUserIconUrl().matches("https://graph\\.facebook\\.com/\\w+/picture\\?height=200"));
        assertFalse(DataModel.getInstance().getUserHelper().getOwnerUserId().isEmpty());
        assertEquals(3, PreferenceHelper.getInstance(activity).getInt("login_origin", 0));
    }

    /** Taps e-mail; once the reachability check answers, FirebaseUI's sign-in screen is asked for. */
    private static ShadowActivity.IntentForResult openEmailSignIn(WxLoginActivity activity) {
        TestApp.tap(activity.findViewById(R.id.email_login));
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // screens started without asking a result (the splash's start of the sign-in screen) are passed over
        waitFor(() -> (asked[0] = shadowOf(activity).getNextStartedActivityForResult()) != null && asked[0].requestCode >= 0);
        assertEquals(KickoffActivity.class.getName(), asked[0].intent.getComponent().getClassName());
        return asked[0];
    }

    /** Taps Facebook; once the reachability check answers, the SDK starts Facebook's login screen. */
    private static ShadowActivity.IntentForResult openFacebook(WxLoginActivity activity) {
        View facebook = activity.findViewById(R.id.facebook_login);
        TestApp.tap(facebook);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        waitFor(() -> (asked[0] = shadowOf(activity).getNextStartedActivityForResult()) != null && asked[0].requestCode >= 0);
        assertEquals("com.facebook.FacebookActivity", asked[0].intent.getComponent().getClassName());
        return asked[0];
    }
}
