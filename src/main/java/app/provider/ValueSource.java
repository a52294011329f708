/*
 * Registers listeners that later receive a ValueHolder through onValue, which is marked
 * DeferredApi.
 */
package app.provider;

import androidx.annotation.NonNull;

import com.google.firebase.annotations.DeferredApi;

public interface ValueSource<T> {
    void addListener(@NonNull ValueListener<T> listener);

    public interface ValueListener<T> {
        @DeferredApi
        void onValue(ValueHolder<T> holder);
    }
}
