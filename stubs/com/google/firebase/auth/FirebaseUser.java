/*
 * Stand-in for Firebase Auth (com.google.firebase.auth; not served here): the signed-in user. The
 * uid is derived from the provider and the credential's subject, so the same e-mail (or token)
 * gives the same user. The ID token is an unsigned JWT ("alg":"none") whose claims are iss,
 * sub (= uid), firebase.sign_in_provider, iat, and email for e-mail sign-ins.
 */
package com.google.firebase.auth;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

public class FirebaseUser implements UserInfo {
    private final String uid;
    private final String provider;
    private final String email;
    private volatile String displayName;
    private final List<UserInfo> providerData;

    FirebaseUser(AuthCredential credential) {
        this.provider = credential.provider;
        boolean byEmail = EmailAuthProvider.PROVIDER_ID.equals(provider);
        this.email = byEmail ? credential.subject.toLowerCase(Locale.ROOT) : null;
        this.displayName = null;
        this.uid = idOf("firebase:" + provider + ":" + (byEmail ? email : credential.subject));
        final String providerUid = byEmail ? email : idOf(provider + ":" + credential.subject);
        List<UserInfo> data = new ArrayList<>();
        data.add(new UserInfo() {
            @Override
            public String getUid() {
                return providerUid;
            }

            @Override
            public String getProviderId() {
                return provider;
            }
        });
        this.providerData = Collections.unmodifiableList(data);
    }

    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public String getProviderId() {
        return "firebase";
    }

    public String getDisplayName() {
        return displayName;
    }

    public Task<Void> updateProfile(UserProfileChangeRequest request) {
        displayName = request.displayName;
        return Tasks.forResult(null);
    }

    public List<? extends UserInfo> getProviderData() {
        return providerData;
    }

    public Task<GetTokenResult> getIdToken(boolean forceRefresh) {
        try {
            JSONObject header = new JSONObject().put("alg", "none").put("typ", "JWT");
            JSONObject claims = new JSONObject()
                    .put("iss", "firebase-auth-stand-in")
                    .put("sub", uid)
                    .put("firebase", new JSONObject().put("sign_in_provider", provider))
                    .put("iat", System.currentTimeMillis() / 1000);
            if (email != null) {
                claims.put("email", email);
            }
            return Tasks.forResult(new GetTokenResult(encode(header) + "." + encode(claims) + "."));
        } catch (JSONException e) {
            return Tasks.forException(e);
        }
    }

    private static String encode(JSONObject json) {
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static String idOf(String key) {
        return UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }
}
