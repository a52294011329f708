package app.provider;

import androidx.annotation.NonNull;

import app.marker.CallbackApi;

public interface ValueSource<T> {
    /**
     * The listener must not be null. Each ValueHolder arrives through onValue.
     */
    void addListener(@NonNull ValueListener<T> listener);

    public interface ValueListener<T> {
        @CallbackApi
        void onValue(ValueHolder<T> holder);
    }
}
