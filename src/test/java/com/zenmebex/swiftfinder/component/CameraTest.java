package com.zenmebex.swiftfinder.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.android.gms.maps.model.LatLng;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.bus_ble.event.CameraDoingEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainActivity;
import com.zenmebex.swiftfinder.component.main.MainSwiftFinderActivity;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.component.map.MapTest;
import com.zenmebex.swiftfinder.testsupport.TestApp;
import com.zenmebex.swiftfinder.testsupport.TestServer;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;
import com.zenmebex.swiftfinder.util.ImageIntentUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.io.File;

import gmshost.PlayServices;
import phonehost.CameraDevice;

/**
 * The remote shutter: the camera screen takes a picture on a tap and on the tag's button, and
 * saves it; another tag's button does not fire it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = TestApp.PHONE, shadows = {CameraDevice.class, PlayServices.class})
public class CameraTest {

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting
        TestServer.start();
        PlayServices.installed = true; // the phone has them when the app starts
    }

    @AfterClass
    public static void noPlayServices() {
        PlayServices.installed = false;
    }

    private static int saved(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void tapAndTagButtonTakePicturesThatAreSaved() {
        Application app = RuntimeEnvironment.getApplication();
        FakeTag tag = MainTests.newTag();
        String keys = MapTest.signedInWithKeys("main-m6", tag);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the app's pictures folder, made at its start
        File pictures = new File(ImageFileHandler2.getPicturesDir(app));
        pictures.mkdirs();
        // last seen on the map
        LatLng near = MapTest.seenAt(keys, 51.5033, -0.1195);
        BLEManager.getInstance().startScan();
        tag.advertise(-50);
        Tags.waitFor(() -> BLEManager.getInstance().getDevice(keys).isConnected());

        // the map tab's sheet of the tag offers a selfie, which opens the camera for that tag
        MainSwiftFinderActivity main = Robolectric.buildActivity(MainSwiftFinderActivity.class,
                MainActivity.getIntent(app)).setup().get();
        // the sheet's selfie button is drawn by its Dart side, which has no views here (the Flutter
        // stand-in renders none): the call that the button makes
        MapTest.sheetCalls(MapTest.tagSheet(main, near), "goTakeSelfie");
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                StartTests.waitForStarted(CameraActivity.class)).setup();
        CameraActivity camera = controller.get();
        CameraDevice device = Shadow.extract(camera.findViewById(R.id.new_cameraview));
        assertTrue(device.open);

        // a tap on the shutter
        int before = saved(pictures);
        TestApp.tap(camera.findViewById(R.id.iv_take_picture));
        Tags.waitFor(() -> saved(pictures) == before + 1);

        // another tag's button is not this screen's shutter
        EventBus.getDefault().post(new CameraDoingEvent("be_ble-00:11:22:33:44:55"));
        Tags.pass(300);
        assertEquals(1, device.shots);

        // this tag's button
        tag.press(1);
        Tags.waitFor(() -> saved(pictures) == before + 2);
        assertEquals(2, device.shots);

        controller.pause();
        assertFalse(device.open);
    }

    @Test
    public void thePhotoHelperHandsTheCameraAUriOfTheAppsFileProvider() {
        // the helper as a screen calls it: no screen of this build calls it
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Uri uri = ImageIntentUtil.captureImage(screen, 1);
        Intent capture = shadowOf(screen).getNextStartedActivity();
        assertEquals(uri, capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // a file: Uri handed to the camera app ends this app on Android 7 and later
        assertEquals("content", uri.getScheme());
        assertEquals(screen.getString(R.string.x_file_provider), uri.getAuthority());
    }

    @Test
    public void aTapOnThePreviewBeforeAnyPictureOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        FakeTag tag = MainTests.newTag();
        String keys = MapTest.signedInWithKeys("main-m6-preview", tag);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LatLng near = MapTest.seenAt(keys, 51.5033, -0.1195);

        // the map tab's sheet of the tag opens the camera, as in the case above
        MainSwiftFinderActivity main = Robolectric.buildActivity(MainSwiftFinderActivity.class,
                MainActivity.getIntent(app)).setup().get();
        MapTest.sheetCalls(MapTest.tagSheet(main, near), "goTakeSelfie");
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class,
                StartTests.waitForStarted(CameraActivity.class)).setup().get();

        // no picture taken yet: the preview has nothing to show, and the screen stays
        TestApp.tap(camera.findViewById(R.id.iv_photo));
        assertNull(shadowOf(camera).getNextStartedActivity());
        assertFalse(camera.isFinishing());
    }

    @Test
    public void theSheetsSelfieOpensTheCameraOnAPhoneThatGrantsNoStorageWrite() {
        Application app = RuntimeEnvironment.getApplication();
        FakeTag tag = MainTests.newTag();
        String keys = MapTest.signedInWithKeys("main-m6-no-storage", tag);
        // from Android 13 on, storage write is never granted: the camera and the photos are
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES);
        LatLng near = MapTest.seenAt(keys, 51.5033, -0.1195);

        // the map tab's sheet of the tag offers a selfie, as in the cases above
        MainSwiftFinderActivity main = Robolectric.buildActivity(MainSwiftFinderActivity.class,
                MainActivity.getIntent(app)).setup().get();
        MapTest.sheetCalls(MapTest.tagSheet(main, near), "goTakeSelfie");
        assertNotNull(StartTests.waitForStarted(CameraActivity.class));
    }
}
