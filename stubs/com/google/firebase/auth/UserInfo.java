/*
 * Stand-in for Firebase Auth (com.google.firebase.auth; not served here): a user as one provider
 * knows them.
 */
package com.google.firebase.auth;

public interface UserInfo {
    String getUid();

    String getProviderId();
}
