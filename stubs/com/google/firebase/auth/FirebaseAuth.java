/*
 * Stand-in for Firebase Auth (com.google.firebase.auth; not served here): a plain sign-in holder.
 * signInWithCredential makes the credential's user the current user at once; no service is asked.
 */
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private volatile FirebaseUser currentUser;

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null || credential.subject == null || credential.subject.isEmpty()) {
            return Tasks.forException(new IllegalArgumentException("empty credential"));
        }
        final FirebaseUser user = new FirebaseUser(credential);
        currentUser = user;
        return Tasks.forResult(new AuthResult() {
        });
    }

    public void signOut() {
        currentUser = null;
    }
}
