package com.zenmebex.swiftfinder;

import static com.zenmebex.swiftfinder.component.StartTests.installWeChat;
import static com.zenmebex.swiftfinder.component.StartTests.startFacebookSdk;
import static com.zenmebex.swiftfinder.component.StartTests.startWhenStarted;
import static com.zenmebex.swiftfinder.component.StartTests.waitFor;
import static com.zenmebex.swiftfinder.component.StartTests.weChatAnswers;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.swiftfinder.component.LocationPermissionActivity;
import com.zenmebex.swiftfinder.component.NotificationPermissionActivity;
import com.zenmebex.swiftfinder.component.WxLoginActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import gmshost.PlayServices;
import gmshost.ShadowLocationServices;
import gmshost.ShadowMapsCreator;
import phonehost.GifDecoder;

/**
 * The README's start command: the app started as a phone with Google Play services starts it
 * (they are there from the process start). The server stand-in
 * runs and the app's server setting points at it; Robolectric creates SFApplication (the process
 * is named after the application id, so its main-process block runs); the manifest's launcher
 * activity is started; each screen, from the splash through sign-in (WeChat, whose answer comes
 * back through the app's WXEntryActivity) and the two permission screens to the main screen, is
 * printed (its visible texts) and saved as a PNG under target/start-screens/ (the build's output folder).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = TestApp.PHONE, shadows = {ShadowMapsCreator.class, ShadowLocationServices.class,
        PlayServices.class, GifDecoder.class})
public class StartTheApp {

    @BeforeClass
    public static void server() {
        TestServer.start();
        PlayServices.installed = true; // the phone has them when the app starts
    }

    @AfterClass
    public static void playServicesGone() {
        PlayServices.installed = false;
    }

    /** start-screens/ in the build's output folder (target/, where resources.ap_ is). */
    private static File out() throws IOException {
        java.util.Properties config = new java.util.Properties();
        try (java.io.InputStream in = StartTheApp.class.getResourceAsStream("/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        return new File(new File(config.getProperty("android_resource_apk")).getParentFile(), "start-screens");
    }

    private int shown;

    @Test
    public void startsSignsInAndReachesTheMainScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof SFApplication);
        // the main-process block ran: the data model knows the app and its client id
        assertEquals(app, DataModel.getInstance().getContext());
        assertTrue(PreferenceHelper.getInstance(app).getString("sf_swift_client_id", "").startsWith("android-"));
        startFacebookSdk();
        installWeChat();
        // the phone's Bluetooth is on (the main screen asks for it otherwise)
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // a harmless slip that the start checks: a token left as "anonymous" is not a sign-in
        DataModel.getInstance().getUserHelper().getUserInfo().setUserAuthToken("anonymous");

        // the home screen starts the manifest's launcher activity
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertNotNull(launch);
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        show("splash", splash.get());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(splash.get().isFinishing());

        // sign-in: the user taps WeChat, WeChat asks the user and answers with a code
        ActivityController<WxLoginActivity> signIn = startWhenStarted(WxLoginActivity.class);
        show("sign-in", signIn.get());
        View weChatButton = signIn.get().findViewById(R.id.btn_wx_login);
        assertEquals(View.VISIBLE, weChatButton.getVisibility());
        TestApp.tap(weChatButton);
        signIn.pause().stop();
        weChatAnswers(BaseResp.ErrCode.ERR_OK, "start-the-app");
        signIn.restart().start().resume();

        // the code is traded for the user's WeChat profile, the server signs the user in
        ActivityController<NotificationPermissionActivity> notifications = startWhenStarted(NotificationPermissionActivity.class);
        assertFalse(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken().isEmpty());
        assertFalse(DataModel.getInstance().getUserHelper().getOwnerUserId().isEmpty());
        show("notification-permission", notifications.get());
        TestApp.tap(notifications.get().findViewById(R.id.tv_not_now));

        ActivityController<LocationPermissionActivity> location = startWhenStarted(LocationPermissionActivity.class);
        show("location-permission", location.get());
        assertTrue(((ImageView) location.get().findViewById(R.id.iv_location)).getDrawable().getIntrinsicHeight() > 0);
        assertTrue(location.get().findViewById(R.id.tv_not_now).isShown());
        TestApp.tap(location.get().findViewById(R.id.bt_allow));
        // the system asks the user, who allows
        String[] asked = shadowOf(location.get()).getLastRequestedPermission().requestedPermissions;
        shadowOf(app).grantPermissions(asked);
        int[] granted = new int[asked.length];
        java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        location.get().onRequestPermissionsResult(5, asked, granted);
        assertTrue(java.util.Arrays.asList(asked).contains(Manifest.permission.ACCESS_FINE_LOCATION));

        ActivityController<MainSwiftFinderActivity> main = startWhenStarted(MainSwiftFinderActivity.class);
        show("main", main.get());
        assertFalse(main.get().isFinishing());
        // Play services are there from the start: the start's reachability check (the server
        // stand-in answers it) started FCM registration, and its token request ran
        waitFor(() -> PreferenceHelper.getInstance(app).getString("os_sub_type", "").startsWith("FCM/"));
    }

    /** Prints the screen's visible texts and saves it as target/start-screens/NN-name.png. */
    private void show(String name, Activity activity) throws IOException {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        int height = activity.getResources().getDisplayMetrics().heightPixels;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        // dialogs the screen shows: drawn over it, centred on a dimmed screen
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing() || dialog.getOwnerActivity() != null && dialog.getOwnerActivity() != activity) {
                continue;
            }
            View decor = dialog.getWindow().getDecorView();
            decor.measure(View.MeasureSpec.makeMeasureSpec(width * 9 / 10, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST));
            decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((width - decor.getMeasuredWidth()) / 2f, (height - decor.getMeasuredHeight()) / 2f);
            decor.draw(canvas);
            canvas.restore();
            texts.append("\n   [dialog]");
            collectTexts(decor, texts);
        }
        File dir = out();
        dir.mkdirs();
        File png = new File(dir, String.format("%02d-%s.png", ++shown, name));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ", " + png + ")" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.append("\n   ").append(text.toString().trim().replace("\n", " / "));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
