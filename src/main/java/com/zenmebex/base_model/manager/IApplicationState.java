package com.zenmebex.base_model.manager;

import android.app.Activity;

/**
 * The app's foreground state, as the modules below the app read it.
 */
public interface IApplicationState {
    Activity getCurrentActivity();

    boolean isInBackground();
}
