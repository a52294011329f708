package com.zenmebex.swiftfinder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Environment;

import com.zenmebex.base_model.util.ImageFileHandler;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The app's asset images are served under the authority that ImageFileHandler names, by the
 * provider that the app declares.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetsProviderTest {

    @BeforeClass
    public static void server() {
        // SFApplication, which the test's application is, calls the server as it starts
        TestServer.start();
    }

    @Test
    public void assetImageUriOpensTheAssetThroughTheProvider() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = ImageFileHandler.getAssetImageFileUri(context, ImageFileHandler.KEY_IMAGE_NAME);
        ContentResolver resolver = context.getContentResolver();
        try (AssetFileDescriptor fd = resolver.openAssetFileDescriptor(uri, "r");
             InputStream in = fd.createInputStream()) {
            byte[] head = new byte[4];
            assertEquals(4, in.read(head));
            assertEquals((byte) 0x89, head[0]);
            assertEquals('P', head[1]);
        }
    }

    @Test
    public void aMissingAssetIsNotServed() {
        Context context = RuntimeEnvironment.getApplication();
        Uri uri = ImageFileHandler.getAssetImageFileUri(context, "no_such_image.png");
        try {
            AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r");
            assertTrue("no descriptor for a missing asset", fd == null);
        } catch (FileNotFoundException expected) {
            // the resolver reports the provider's null answer as not found
        }
    }

    @Test
    public void aCopyCutShortByAFullDiskIsNotReportedAsDone() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File pictures = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // /dev/full takes the file open and fails each write as a full disk does
        Files.createSymbolicLink(new File(pictures, "full.png").toPath(), Paths.get("/dev/full"));
        assertFalse(ImageFileHandler2.copyAssetImageAs(context, "car_placeholder.png", "full.png"));
        assertFalse(ImageFileHandler.copyAssetImageToExternalDir(context, "car_placeholder.png", "full.png"));
    }
}
