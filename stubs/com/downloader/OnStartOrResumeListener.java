/*
 * Stand-in for PRDownloader (com.downloader; not served here): a download starts or
 * resumes.
 */
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
