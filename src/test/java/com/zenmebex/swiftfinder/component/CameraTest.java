package com.zenmebex.swiftfinder.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * M6: the remote shutter: the camera screen takes a picture on a tap and on the tag's button, and
 * saves it; another tag's button does not fire it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {CameraTest.CameraDevice.class, StartTests.PlayServices.class})
public class CameraTest {

    @BeforeClass
    public static void startServer() {
        // before Robolectric creates the Application, which reads the server setting
        TestServer.start();
    }

    /**
     * The phone's camera, behind CameraView (no camera runs under Robolectric): it opens and
     * closes, and each takePicture hands the listeners a small JPEG picture.
     */
    @Implements(value = CameraView.class, isInAndroidSdk = false)
    public static class CameraDevice extends ShadowViewGroup {
        final List<CameraListener> listeners = new ArrayList<>();
        boolean open;
        int shots;

        @Implementation
        protected void addCameraListener(CameraListener listener) {
            listeners.add(listener);
        }

        @Implementation
        protected void open() {
            open = true;
        }

        @Implementation
        protected void close() {
            open = false;
        }

        @Implementation
        protected void takePicture() {
            shots++;
            PictureResult picture = picture();
            for (CameraListener listener : listeners) {
                listener.onPictureTaken(picture);
            }
        }

        private static PictureResult picture() {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            try {
                Constructor<PictureResult.Stub> newStub = PictureResult.Stub.class.getDeclaredConstructor();
                newStub.setAccessible(true);
                PictureResult.Stub stub = newStub.newInstance();
                stub.data = jpeg.toByteArray();
                stub.format = PictureFormat.JPEG;
                stub.facing = Facing.BACK;
                stub.size = new com.otaliastudios.cameraview.size.Size(16, 12);
                Constructor<PictureResult> newResult = PictureResult.class.getDeclaredConstructor(PictureResult.Stub.class);
                newResult.setAccessible(true);
                return newResult.newInstance(stub);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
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
