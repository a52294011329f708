/*
 * Stand-in for Firebase Auth (com.google.firebase.auth; not served here): a change of the user's
 * profile (used by the FirebaseUI stand-in to set the name entered on its sign-in screen).
 */
package com.google.firebase.auth;

public class UserProfileChangeRequest {
    final String displayName;

    private UserProfileChangeRequest(String displayName) {
        this.displayName = displayName;
    }

    public static class Builder {
        private String displayName;

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public UserProfileChangeRequest build() {
            return new UserProfileChangeRequest(displayName);
        }
    }
}
