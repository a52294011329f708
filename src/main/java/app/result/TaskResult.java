package app.result;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A token string together with an optional error.
 */
public abstract class TaskResult {

    @NonNull
    public abstract String getToken();

    /**
     * Null when there was no error. getToken stays non-null even when an error is set.
     */
    @Nullable
    public abstract Exception getException();
}
