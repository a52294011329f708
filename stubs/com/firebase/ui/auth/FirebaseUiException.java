/*
 * Stand-in for FirebaseUI Auth (com.firebase.ui.auth; not usable here): a failed sign-in, with its
 * ErrorCodes value.
 */
package com.firebase.ui.auth;

public class FirebaseUiException extends Exception {
    private final int errorCode;

    public FirebaseUiException(int errorCode) {
        super("sign-in failed with code " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
