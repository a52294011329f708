/*
 * Stand-in for FirebaseUI Auth (com.firebase.ui.auth; the served one needs Firebase Auth, which is
 * not served): builds the intent of the plain sign-in screen (KickoffActivity).
 */
package com.firebase.ui.auth;

import android.content.Intent;

public class AuthUI {
    private static final AuthUI INSTANCE = new AuthUI();

    private AuthUI() {
    }

    public static AuthUI getInstance() {
        return INSTANCE;
    }

    public SignInIntentBuilder createSignInIntentBuilder() {
        return new SignInIntentBuilder();
    }

    public static class SignInIntentBuilder {
        private int theme;
        private String tosUrl;
        private String privacyPolicyUrl;
        private boolean smartLockEnabled = true;

        public SignInIntentBuilder setTheme(int theme) {
            this.theme = theme;
            return this;
        }

        public SignInIntentBuilder setTosAndPrivacyPolicyUrls(String tosUrl, String privacyPolicyUrl) {
            this.tosUrl = tosUrl;
            this.privacyPolicyUrl = privacyPolicyUrl;
            return this;
        }

        public SignInIntentBuilder setIsSmartLockEnabled(boolean enabled) {
            this.smartLockEnabled = enabled;
            return this;
        }

        /** The launching context sets the component (FirebaseAuthUIActivityResultContract.createIntent). */
        public Intent build() {
            Intent intent = new Intent();
            intent.putExtra(KickoffActivity.EXTRA_THEME, theme);
            intent.putExtra(KickoffActivity.EXTRA_TOS_URL, tosUrl);
            intent.putExtra(KickoffActivity.EXTRA_PRIVACY_URL, privacyPolicyUrl);
            intent.putExtra(KickoffActivity.EXTRA_SMART_LOCK, smartLockEnabled);
            return intent;
        }
    }
}
