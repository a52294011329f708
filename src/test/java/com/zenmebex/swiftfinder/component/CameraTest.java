package com.zenmebex.swiftfinder.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;

import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.FakeTag;
import com.zenmebex.ble.Tags;
import com.zenmebex.bus_ble.event.CameraDoingEvent;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.component.main.MainTests;
import com.zenmebex.swiftfinder.testsupport.TestServer;
import com.zenmebex.swiftfinder.util.ImageFileHandler2;

import org.greenrobot.eventbus.EventBus;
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
@Config(shadows = {CameraDevice.class, PlayServices.class})
public class CameraTest {

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting
        TestServer.start();
    }

    private static int saved(File dir) {
        File[] files = dir.listFiles((d, name) -> name.endsWith(".jpg"));
        return files == null ? 0 : files.length;
    }

    @Test
    public void tapAndTagButtonTakePicturesThatAreSaved() {
        Application app = RuntimeEnvironment.getApplication();
        Tags.phoneReady();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        // the app's pictures folder, made at its start
        File pictures = new File(ImageFileHandler2.getPicturesDir(app));
        pictures.mkdirs();
        MainTests.signIn("main-m6");
        FakeTag tag = MainTests.newTag();
        String keys = MainTests.addTag(tag, "Keys", true);
        BLEManager.getInstance().syncOwnerDevices();
        BLEManager.getInstance().startScan2();
        tag.advertise(-50);
        Tags.waitFor(() -> BLEManager.getInstance().getDevice(keys).isConnected());

        // the map's selfie entry opens the camera for the selected tag
        Activity map = Robolectric.buildActivity(Activity.class).setup().get();
        CameraActivity.open(map, keys);
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class,
                shadowOf(map).getNextStartedActivity()).setup();
        CameraActivity camera = controller.get();
        CameraDevice device = Shadow.extract(camera.findViewById(R.id.new_cameraview));
        assertTrue(device.open);

        // a tap on the shutter
        int before = saved(pictures);
        camera.findViewById(R.id.iv_take_picture).performClick();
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
}
