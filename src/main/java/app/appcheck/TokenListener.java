/*
 * Callback that receives a TaskResult holding a token and optional error.
 */
package app.appcheck;

import androidx.annotation.NonNull;

import app.result.TaskResult;

/**
 * Receives token results.
 */
public interface TokenListener {

    void onTokenChanged(@NonNull TaskResult result);
}
