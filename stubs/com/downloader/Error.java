/*
 * Stand-in for PRDownloader (com.downloader; not served here): why a download failed,
 * the server's answer or the connection's exception.
 */
package com.downloader;

public class Error {
    private final boolean serverError;
    private final String message;

    public Error(boolean serverError, String message) {
        this.serverError = serverError;
        this.message = message;
    }

    @Override
    public String toString() {
        return (serverError ? "server error: " : "connection error: ") + message;
    }
}
