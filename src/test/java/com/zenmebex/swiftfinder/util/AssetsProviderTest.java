package com.zenmebex.swiftfinder.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;

import com.zenmebex.base_model.util.ImageFileHandler;
import com.zenmebex.swiftfinder.testsupport.TestServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileNotFoundException;
import java.io.InputStream;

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
}
