/*
 * Stand-in for FirebaseUI Auth (com.firebase.ui.auth; not usable here): the error codes a sign-in
 * result can carry.
 */
package com.firebase.ui.auth;

public final class ErrorCodes {
    public static final int UNKNOWN_ERROR = 0;
    public static final int NO_NETWORK = 1;

    private ErrorCodes() {
    }
}
