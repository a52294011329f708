/*
 * Singleton that answers IApplicationState queries for the current activity and background state
 * by forwarding both to the activity tracker held by SFApplication.
 */
package com.zenmebex.swiftfinder.util;

import android.app.Activity;

import com.zenmebex.base_model.manager.IApplicationState;
import com.zenmebex.swiftfinder.SFApplication;

public final class AppStateHolder implements IApplicationState {
    /**
     * Created eagerly when the class loads and typed as the interface, so getInstance casts it
     * back.
     */
    private static IApplicationState instance = new AppStateHolder();

    private AppStateHolder() { }

    public static AppStateHolder getInstance() {
        return (AppStateHolder) instance;
    }

    @Override
    public Activity getCurrentActivity() {
        return SFApplication.getInstance().getActivityTracker().getCurrentActivity();
    }

    @Override
    public boolean isInBackground() {
        return SFApplication.getInstance().getActivityTracker().isInBackground();
    }
}
