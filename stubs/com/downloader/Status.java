/*
 * Stand-in for PRDownloader (com.downloader; not served here): the state of a download.
 */
package com.downloader;

public enum Status {
    QUEUED,
    RUNNING,
    PAUSED,
    COMPLETED,
    FAILED,
    UNKNOWN
}
