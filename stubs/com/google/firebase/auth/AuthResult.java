/*
 * Stand-in for Firebase Auth (com.google.firebase.auth; not served here): the result of a sign-in
 * (the code only waits for it; the user is then read from FirebaseAuth).
 */
package com.google.firebase.auth;

public interface AuthResult {
}
