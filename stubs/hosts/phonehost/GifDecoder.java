/*
 * Stand-in for the GIF decoder of android-gif-drawable (a Robolectric shadow of
 * pl.droidsonroids.gif.GifInfoHandle): the real one is a native library built for the phone's
 * CPU, which the JVM cannot load. This decoder reads the picture's size from the GIF header and
 * shows no frames. Used with @Config(shadows = GifDecoder.class).
 */
package phonehost;

import android.content.res.AssetFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class GifDecoder {
    private int width = 1;
    private int height = 1;

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected void __constructor__(AssetFileDescriptor afd) throws IOException {
        try (InputStream in = afd.createInputStream()) {
            byte[] header = new byte[10];
            if (in.read(header) == 10 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F') {
                width = Math.max(1, (header[6] & 0xFF) | (header[7] & 0xFF) << 8);
                height = Math.max(1, (header[8] & 0xFF) | (header[9] & 0xFF) << 8);
            }
        }
    }

    @Implementation
    protected int getWidth() {
        return width;
    }

    @Implementation
    protected int getHeight() {
        return height;
    }
}
