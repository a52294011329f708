/*
 * Stand-in for FirebaseUI Auth (com.firebase.ui.auth; not usable here): starts the sign-in screen
 * (KickoffActivity) and, on RESULT_OK, signs the returned e-mail in to FirebaseAuth before the
 * result reaches the caller.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult;

public class FirebaseAuthUIActivityResultContract
        extends ActivityResultContract<Intent, FirebaseAuthUIAuthenticationResult> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return new Intent(input).setClass(context, KickoffActivity.class);
    }

    @Override
    public FirebaseAuthUIAuthenticationResult parseResult(int resultCode, Intent intent) {
        IdpResponse response = IdpResponse.fromResultIntent(intent);
        if (resultCode == Activity.RESULT_OK && response != null && response.getError() == null) {
            KickoffActivity.signIn(response);
        }
        return new FirebaseAuthUIAuthenticationResult(resultCode, response);
    }
}
