/*
 * Stand-in for PRDownloader (com.downloader; not served here): progress of a download.
 */
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
