/*
 * Stand-in for PRDownloader (com.downloader; not served here): downloads a URL into a file
 * through OkHttp, with pause, resume (an HTTP range request on the partial file), status and
 * progress. Callbacks come on the main thread. A request's id is derived from its url, directory
 * and file name; finished requests are forgotten (their status reads UNKNOWN).
 */
package com.downloader;

import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.DownloadRequestBuilder;

public final class PRDownloader {
    private PRDownloader() {
    }

    public static DownloadRequestBuilder download(String url, String dirPath, String fileName) {
        return new DownloadRequestBuilder(url, dirPath, fileName);
    }

    public static Status getStatus(int downloadId) {
        return DownloadRequestQueue.getInstance().getStatus(downloadId);
    }

    public static void pause(int downloadId) {
        DownloadRequestQueue.getInstance().pause(downloadId);
    }

    public static void resume(int downloadId) {
        DownloadRequestQueue.getInstance().resume(downloadId);
    }
}
