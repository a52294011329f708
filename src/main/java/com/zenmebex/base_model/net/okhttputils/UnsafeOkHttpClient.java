/*
 * Builds the OkHttp client that OkHttpRequestManager installs. Server certificates are checked
 * against the platform's default trust store, and host names pass a deny list and then the
 * platform's default verifier. Connect and read timeouts are 15 seconds, with no retry after a
 * connection failure. Setup exceptions are rethrown as RuntimeException, so callers handle no
 * checked exceptions.
 */
package com.zenmebex.base_model.net.okhttputils;

import android.text.TextUtils;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {
    /**
     * Host names refused before default verification; the array is empty, so it refuses none.
     */
    private static final String[] VERIFY_HOST_NAME_ARRAY = {
    };
    static String[] getVerifyHostNames() {
        return VERIFY_HOST_NAME_ARRAY;
    }
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            final TrustManagerFactory trustManagerFactory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory fall back to the platform's default CA
            // certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = null;
            // The first X509TrustManager is kept because OkHttp's sslSocketFactory takes the trust
            // manager alongside the factory.
            for (TrustManager tm : trustManagerFactory.getTrustManagers()) {
                if (tm instanceof X509TrustManager) {
                    trustManager = (X509TrustManager) tm;
                    break;
                }
            }
            if (trustManager == null) {
                throw new IllegalStateException("No X509TrustManager available");
            }
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            // Null key managers mean the client offers no certificate of its own.
            sslContext.init(null, new TrustManager[] { trustManager }, new SecureRandom());
            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();
            final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.sslSocketFactory(sslSocketFactory, trustManager);
            builder.hostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    // A null or empty host name fails before the list or the default verifier is
                    // consulted.
                    if (TextUtils.isEmpty(hostname)) {
                        return false;
                    }
                    // hosts in the list are rejected, all others checked by the default verifier
                    if (Arrays.asList(getVerifyHostNames()).contains(hostname)) {
                        return false;
                    }
                    return defaultHostnameVerifier.verify(hostname, session);
                }
            });
            builder.connectTimeout(15, TimeUnit.SECONDS);
            builder.readTimeout(15, TimeUnit.SECONDS);
            // With retry off, a failed connection is reported as a failure at once instead of
            // being retried on another route.
            builder.retryOnConnectionFailure(false);

            return builder.build();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
