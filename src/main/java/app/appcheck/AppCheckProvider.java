package app.appcheck;

import androidx.annotation.NonNull;

import app.result.TaskResult;
import com.google.android.gms.tasks.Task;

/**
 * Supplies token results on demand through a Task, and pushes later results to the listeners
 * registered here.
 */
public interface AppCheckProvider {

  /**
   * Returns a Task with a token result.
   */
  @NonNull
  Task<TaskResult> fetchToken(boolean forceRefresh);

  /**
   * Adds a token update listener.
   */
  void addListener(@NonNull TokenListener listener);

  /**
   * Removes a token update listener.
   *
   * @param listener to be removed.
   */
  void removeListener(@NonNull TokenListener listener);
}
