/*
 * Stand-in for FirebaseUI Auth (com.firebase.ui.auth; not usable here): what the sign-in screen
 * returns. The result intent carries the extra "email" (and "name") on success, or the int extra
 * "error_code" (an ErrorCodes value) on failure; no result intent (the user backed out) gives null.
 */
package com.firebase.ui.auth;

import android.content.Intent;

public class IdpResponse {
    static final String EXTRA_EMAIL = "email";
    static final String EXTRA_NAME = "name";
    static final String EXTRA_ERROR_CODE = "error_code";

    private final String email;
    private final String name;
    private final FirebaseUiException error;

    private IdpResponse(String email, String name, FirebaseUiException error) {
        this.email = email;
        this.name = name;
        this.error = error;
    }

    public static IdpResponse fromResultIntent(Intent resultIntent) {
        if (resultIntent == null) {
            return null;
        }
        if (resultIntent.hasExtra(EXTRA_ERROR_CODE)) {
            int code = resultIntent.getIntExtra(EXTRA_ERROR_CODE, ErrorCodes.UNKNOWN_ERROR);
            return new IdpResponse(null, null, new FirebaseUiException(code));
        }
        String email = resultIntent.getStringExtra(EXTRA_EMAIL);
        if (email == null || email.trim().isEmpty()) {
            return null;
        }
        return new IdpResponse(email.trim(), resultIntent.getStringExtra(EXTRA_NAME), null);
    }

    public FirebaseUiException getError() {
        return error;
    }

    String email() {
        return email;
    }

    String name() {
        return name;
    }
}
