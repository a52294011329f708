/*
 * Contract for a source of a string token that offers three ways to get it: asynchronously as a
 * Task from fetchToken, directly (possibly null) from getToken, or through a TokenListener
 * callback from requestToken.
 */
package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.annotation.KeepForSdk;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

@KeepForSdk
public interface DeviceTokenSource {
    @NonNull
    @KeepForSdk
    Task<String> fetchToken();

    @KeepForSdk
    void sendMessage(@NonNull String first, @NonNull String second) throws IOException;

    @Nullable
    @KeepForSdk
    String getToken();

    @KeepForSdk
    void requestToken(TokenListener listener);

    @KeepForSdk
    String getId();

    @KeepForSdk
    public interface TokenListener {
        @KeepForSdk
        void onResult(String result);
    }
}
