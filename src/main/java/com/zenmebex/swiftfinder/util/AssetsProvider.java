/*
 * Serves files from the app's assets folder through a content provider. openAssetFile turns the
 * URI path into an asset name with getAssetPath and returns the AssetManager's descriptor for that
 * name. The other operations return 0 or null, or pass to the base class, so only whole asset
 * files can be read.
 */
package com.zenmebex.swiftfinder.util;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.CancellationSignal;

import java.io.FileNotFoundException;
import java.io.IOException;

public class AssetsProvider extends ContentProvider {
    public AssetsProvider() {
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public AssetFileDescriptor openAssetFile(Uri uri, String mode) throws FileNotFoundException {
        // getContext is only set once the framework has attached the provider, so this runs only
        // after that.
        AssetManager am = getContext().getAssets();
        String name = getAssetPath(uri);
        // A missing or empty URI path gives a null name, which is reported as
        // FileNotFoundException, the checked exception this method declares.
        if (name == null) {
            throw new FileNotFoundException();
        }
        try {
            // openFd needs the asset stored uncompressed in the package. For example, the content
            // path /images/a.png opens the asset images/a.png.
            return am.openFd(name);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder, CancellationSignal cancellationSignal) {
        // The base ContentProvider sends this call to the five-argument query above, so it also
        // ends in null.
        return super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        return 0;
    }

    private String getAssetPath(Uri uri) {
        String path = uri.getPath();
        // Strips one leading slash so the name is relative to the assets root. A missing or empty
        // path yields null.
        if (path == null || path.isEmpty())
            return null;
        if (path.charAt(0) == '/')
            return path.substring(1);
        return path;
    }
}
