/*
 * Static helpers for stream copying, existence and blank checks, renaming, and turning an Android
 * content Uri into a display name, a file path or a temporary copy. copyUriToTempFile combines
 * them. It takes the display name and splits it into base and extension for File.createTempFile.
 * It then renames the temp file to that display name and copies the Uri's stream into it. The
 * private constructor throws, so the class is never instantiated.
 */
package com.zenmebex.swiftfinder.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * -1 is the end-of-stream value returned by InputStream.read, and copyInt reuses it as its
     * overflow result.
     */
    private static final int EOF = -1;
    private static final int BUFFER_SIZE = 1024 * 4;

    private FileUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * Returns the byte count, or -1 when more than Integer.MAX_VALUE bytes were copied. The copy
     * itself still runs to the end either way.
     */
    static int copyInt(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        final long count = copyLarge(inputStream, outputStream);
        if (count > Integer.MAX_VALUE) {
            return EOF;
        }
        return (int) count;
    }

    static long copyLarge(InputStream inputStream, OutputStream outputStream)
            throws IOException {
        return copy(inputStream, outputStream, new byte[BUFFER_SIZE]);
    }

    /**
     * Neither stream is closed here; the caller owns both.
     */
    static long copy(InputStream inputStream, OutputStream outputStream, byte[] buffer) throws IOException {
        long count = 0;
        int n = 0;
        while (EOF != (n = inputStream.read(buffer))) {
            outputStream.write(buffer, 0, n);
            count += n;
        }
        return count;
    }

    public static File toFile(final String filePath) {
        return isBlank(filePath) ? null : new File(filePath);
    }

    static String getDisplayName(final Context context, final Uri uri) {
        String name = null;
        // Only content Uris are queried for OpenableColumns.DISPLAY_NAME. A query error is printed
        // and falls through to the path fallback below.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        if (name == null) {
            // The fallback is the last path segment; for example, a path of /a/b/photo.jpg gives
            // photo.jpg.
            name = uri.getPath();
            int cut = name.lastIndexOf(File.separator);
            if (cut != -1) {
                name = name.substring(cut + 1);
            }
        }
        return name;
    }

    public static String getDataPath(Context context, Uri uri) {
        ContentResolver cr = context.getContentResolver();
        Cursor cursor = cr.query(uri, null, null, null, null);
        // Falls back to uri.getPath() when there is no cursor, no DATA column or no row. The
        // finally block closes any cursor that was opened.
        if (cursor == null) {
            return uri.getPath();
        } else {
            try {
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                if (idx == -1 || !cursor.moveToFirst()) {
                    return uri.getPath();
                }
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
    }

    public static File copyUriToTempFile(Context context, Uri uri) throws IOException {
        InputStream in = context.getContentResolver().openInputStream(uri);
        FileOutputStream out = null;
        try {
            // Wrapping the name in File and taking getName keeps only its last segment if the
            // display name contains separators.
            String displayName = new File(getDisplayName(context, uri)).getName();
            String[] splitFileName = splitFileName(displayName);
            // File.createTempFile rejects prefixes shorter than three characters, so short bases
            // are padded. For example, "ab.png" gives prefix "ab___" and suffix ".png".
            String prefix = splitFileName[0].length() < 3 ? splitFileName[0] + "___" : splitFileName[0];
            File outFile = File.createTempFile(prefix, splitFileName[1]);
            // Empty, "." and ".." display names are not used as file names, so those copies keep
            // the generated temp name.
            if (!displayName.isEmpty() && !displayName.equals(".") && !displayName.equals("..")) {
                // If a file with the display name already exists in the temp directory, it is
                // deleted and replaced.
                outFile = FileUtils.renameWithLog(outFile, displayName);
            }
            // The file is scheduled for deletion when the VM exits normally.
            outFile.deleteOnExit();

            out = new FileOutputStream(outFile);

            // If openInputStream returned null, the file is returned empty.
            if (in != null) {
                copyInt(in, out);
            }

            return outFile;
        } finally {
            // The nested finally closes the output stream even if closing the input stream throws.
            try {
                if (in != null) {
                    in.close();
                }
            } finally {
                if (out != null) {
                    out.close();
                }
            }
        }
    }


    public static boolean isExistingDirectory(final File file) {
        return fileExists(file) && file.isDirectory();
    }

    public static boolean isExistingDirectoryPath(final String filePath) {
        return isExistingDirectory(toFile(filePath));
    }

    public static boolean isExistingFile(final File file) {
        return fileExists(file) && file.isFile();
    }

    public static boolean isExistingFilePath(final String filePath) {
        return isExistingFile(toFile(filePath));
    }

    public static boolean fileExists(final File file) {
        return file != null && file.exists();
    }

    public static boolean pathExists(final String filePath) {
        return fileExists(toFile(filePath));
    }

    public static boolean isBlank(final String s) {
        return s == null || s.trim().length() == 0;
    }

    public static boolean renameFile(final File origin, final String newName) {
        if (origin == null) {
            return false;
        }
        if (!origin.exists()) {
            return false;
        }
        if (isBlank(newName)) {
            return false;
        }
        // Renaming to the current name counts as success without touching the disk. An existing
        // target makes the rename fail rather than overwrite it.
        if (newName.equals(origin.getName())) {
            return true;
        }
        final File newFile = new File(origin.getParent() + File.separator + newName);
        return !newFile.exists() && origin.renameTo(newFile);
    }

    public static boolean renameFilePath(final String originPath, final String newName) {
        return renameFile(toFile(originPath), newName);
    }

    public static File renameWithLog(File fromFile, String newFileName) {
        // The target File is returned whether or not renameTo succeeded, so the returned file may
        // not exist.
        File toFile = new File(fromFile.getParent(), newFileName);
        if (!toFile.equals(fromFile)) {
            if (toFile.exists() && toFile.delete()) {
                Log.d("FileUtil", "Delete old " + newFileName + " file");
            }
            if (fromFile.renameTo(toFile)) {
                Log.d("FileUtil", "Rename file to " + newFileName);
            }
        }
        return toFile;
    }

    static String[] splitFileName(String fileName) {
        // The split is at the last dot. "archive.tar.gz" gives ["archive.tar", ".gz"], "readme"
        // gives ["readme", ""] and ".hidden" gives ["", ".hidden"].
        int dot = fileName.lastIndexOf(".");
        String ext = "";
        if (dot != -1) {
            ext = fileName.substring(dot);
            fileName = fileName.substring(0, dot);
        }
        return new String[]{fileName, ext};
    }

}
