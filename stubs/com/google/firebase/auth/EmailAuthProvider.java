/*
 * Stand-in for Firebase Auth (com.google.firebase.auth; not served here): turns an e-mail address
 * into a credential (used by the FirebaseUI stand-in after its sign-in screen; the password is not
 * checked, no service is asked).
 */
package com.google.firebase.auth;

public class EmailAuthProvider {
    public static final String PROVIDER_ID = "password";

    private EmailAuthProvider() {
    }

    public static AuthCredential getCredential(String email, String password) {
        return new AuthCredential(PROVIDER_ID, email == null ? null : email.trim());
    }
}
