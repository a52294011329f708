/*
 * Stand-in for Firebase Auth (com.google.firebase.auth; not served here): what a provider hands
 * over for signing in: its id and the subject it vouches for (an e-mail, or a provider token).
 */
package com.google.firebase.auth;

public class AuthCredential {
    final String provider;
    final String subject;

    AuthCredential(String provider, String subject) {
        this.provider = provider;
        this.subject = subject;
    }
}
