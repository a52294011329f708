/*
 * Stand-in for the phone's camera behind CameraView (a Robolectric shadow of
 * com.otaliastudios.cameraview.CameraView; no camera runs under Robolectric): it opens and
 * closes, and each takePicture hands the listeners a small JPEG picture. Tests read open and
 * shots back. Used with @Config(shadows = CameraDevice.class).
 */
package phonehost;

import android.graphics.Bitmap;

import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.PictureFormat;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

@Implements(value = CameraView.class, isInAndroidSdk = false)
public class CameraDevice extends ShadowViewGroup {
    private final List<CameraListener> listeners = new ArrayList<>();
    public boolean open;
    public int shots;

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
