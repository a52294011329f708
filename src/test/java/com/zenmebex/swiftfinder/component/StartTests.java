package com.zenmebex.swiftfinder.component;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.facebook.internal.FacebookInitProvider;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.zenmebex.ble.Tags;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/**
 * What the start and account tests share: waiting for the app's background work, the phone's
 * other apps (WeChat) and the system's part in starting the app.
 */
public final class StartTests {

    private StartTests() {
    }

    /** Runs the main looper until condition holds (the app's threads post their results there). */
    public static void waitFor(BooleanSupplier condition) {
        TestApp.waitFor(condition, 20000);
    }

    /** The next activity the app started whose class is wanted, skipping others; null if none. */
    public static Intent started(Class<?> wanted) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && wanted.getName().equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        return null;
    }

    /** Waits for the app to start an activity of class wanted; returns the intent it started. */
    public static Intent waitForStarted(Class<?> wanted) {
        Intent[] found = new Intent[1];
        waitFor(() -> (found[0] = started(wanted)) != null);
        return found[0];
    }

    /** Waits for the app to start an activity of class wanted, and starts it as the system does. */
    public static <T extends Activity> ActivityController<T> startWhenStarted(Class<T> wanted) {
        return Robolectric.buildActivity(wanted, waitForStarted(wanted)).setup();
    }

    /**
     * The home screen starts the app: the launcher's splash shows for a second and opens the main
     * screen, which the system starts before it stops the splash, as it finished.
     */
    public static ActivityController<MainSwiftFinderActivity> openTheApp() {
        return openTheApp(MainSwiftFinderActivity.class);
    }

    /** The same for the screen the splash opens: the sign-in screen (WxLoginActivity) when nobody is signed in. */
    public static <T extends Activity> ActivityController<T> openTheApp(Class<T> opened) {
        Application app = RuntimeEnvironment.getApplication();
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class,
                app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Tags.pass(1100);
        splash.pause();
        ActivityController<T> screen = startWhenStarted(opened);
        splash.stop().destroy();
        return screen;
    }

    /**
     * What Android does at process start for the Facebook SDK: it creates the SDK's provider
     * (declared in the manifest), which initializes the SDK. Robolectric creates no providers.
     */
    public static void startFacebookSdk() {
        Robolectric.setupContentProvider(FacebookInitProvider.class,
                RuntimeEnvironment.getApplication().getPackageName() + ".FacebookInitProvider");
    }

    /** The WeChat app is on the phone (FinderUtils.isWechatInstalled looks for its package). */
    public static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
    }

    /**
     * The WeChat app answers a sign-in request: it starts the app's WXEntryActivity (named after
     * the application id) through the SDK's own channel; the activity the system starts for it
     * is created here. errCode is one of BaseResp.ErrCode.
     */
    public static void weChatAnswers(int errCode, String code) throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "wx_login";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putInt("_wxapi_command_type", resp.getType());
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.bundle = bundle;
        args.content = "weixin://sendresp?appid=" + app.getString(R.string.wx_app_id);
        MMessageActV2.send(app, args);
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(Class.forName(answer.getComponent().getClassName()).asSubclass(Activity.class), answer).create();
    }
}
