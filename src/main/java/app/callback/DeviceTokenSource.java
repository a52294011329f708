package app.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.api.ExposedApi;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

@ExposedApi
public interface DeviceTokenSource {
    /**
     * Always returns a Task; the String comes through it.
     */
    @NonNull
    @ExposedApi
    Task<String> fetchToken();

    /**
     * Both strings must be non-null. Failures surface as IOException.
     */
    @ExposedApi
    void sendMessage(@NonNull String first, @NonNull String second) throws IOException;

    /**
     * May return null, so callers check it.
     */
    @Nullable
    @ExposedApi
    String getToken();

    @ExposedApi
    void requestToken(TokenListener listener);

    @ExposedApi
    String getId();

    @ExposedApi
    public interface TokenListener {
        @ExposedApi
        void onResult(String result);
    }
}
