/*
 * Stand-in for PRDownloader (com.downloader; not served here): bytes received so far and
 * the whole size (-1 while the server has not told it).
 */
package com.downloader;

public class Progress {
    public long currentBytes;
    public long totalBytes;

    public Progress(long currentBytes, long totalBytes) {
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
    }
}
