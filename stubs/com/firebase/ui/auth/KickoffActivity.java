/*
 * Stand-in for FirebaseUI Auth (com.firebase.ui.auth; not usable here): a plain sign-in screen,
 * an e-mail and a name field and a button, built in code. It returns the e-mail and the name;
 * nothing is checked with a service. With smart lock on, the last e-mail is filled in.
 */
package com.firebase.ui.auth;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.auth.EmailAuthProvider;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.UserProfileChangeRequest;

public class KickoffActivity extends Activity {
    static final String EXTRA_THEME = "firebase_ui_theme";
    static final String EXTRA_TOS_URL = "firebase_ui_tos_url";
    static final String EXTRA_PRIVACY_URL = "firebase_ui_privacy_url";
    static final String EXTRA_SMART_LOCK = "firebase_ui_smart_lock";
    private static final String PREFS = "firebase_ui_stand_in";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) {
            setTheme(theme);
        }
        super.onCreate(savedInstanceState);
        final boolean smartLock = getIntent().getBooleanExtra(EXTRA_SMART_LOCK, true);
        final SharedPreferences prefs = getSharedPreferences(PREFS, MODE_PRIVATE);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        final EditText email = new EditText(this);
        email.setHint("Email");
        email.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        if (smartLock) {
            email.setText(prefs.getString(IdpResponse.EXTRA_EMAIL, ""));
        }
        final EditText name = new EditText(this);
        name.setHint("First & last name");
        Button signIn = new Button(this);
        signIn.setText("Sign in");
        root.addView(email, matchWidth());
        root.addView(name, matchWidth());
        root.addView(signIn, matchWidth());
        String tos = getIntent().getStringExtra(EXTRA_TOS_URL);
        String privacy = getIntent().getStringExtra(EXTRA_PRIVACY_URL);
        if (tos != null || privacy != null) {
            TextView terms = new TextView(this);
            terms.setText("Terms: " + tos + "\nPrivacy: " + privacy);
            root.addView(terms, matchWidth());
        }
        setContentView(root);

        signIn.setOnClickListener(v -> {
            String address = email.getText().toString().trim();
            if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
                email.setError("Enter a valid email address");
                return;
            }
            if (smartLock) {
                prefs.edit().putString(IdpResponse.EXTRA_EMAIL, address).apply();
            }
            Intent data = new Intent()
                    .putExtra(IdpResponse.EXTRA_EMAIL, address)
                    .putExtra(IdpResponse.EXTRA_NAME, name.getText().toString().trim());
            signIn(IdpResponse.fromResultIntent(data));
            setResult(RESULT_OK, data);
            finish();
        });
    }

    private static LinearLayout.LayoutParams matchWidth() {
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Makes the response's e-mail the current FirebaseAuth user, with its name. */
    static void signIn(IdpResponse response) {
        FirebaseAuth auth = FirebaseAuth.getInstance();
        auth.signInWithCredential(EmailAuthProvider.getCredential(response.email(), ""));
        FirebaseUser user = auth.getCurrentUser();
        if (user != null && response.name() != null && !response.name().isEmpty()) {
            user.updateProfile(new UserProfileChangeRequest.Builder().setDisplayName(response.name()).build());
        }
    }
}
