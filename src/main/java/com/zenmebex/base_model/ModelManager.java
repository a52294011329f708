package com.zenmebex.base_model;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.zenmebex.base_model.manager.IApplicationState;
import com.zenmebex.base_model.manager.IFindPhoneTagState;
import com.zenmebex.base_model.manager.ILocation;
import com.zenmebex.base_model.manager.INotification;
import com.zenmebex.base_model.manager.IPhoneRinging;
import com.zenmebex.base_model.manager.ISepAlert;
import com.zenmebex.base_model.manager.IUserPreference;

/**
 * Process-wide holder of the app's managers, handed over once by init, for the modules that
 * cannot see the app's classes. Reached as ModelManager.Companion.getInstance() from Java and
 * ModelManager.getInstance() from Kotlin.
 */
public class ModelManager {

    public static final Companion Companion = new Companion();

    private static final ModelManager INSTANCE = new ModelManager();

    private Context context;
    private String networkName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IFindPhoneTagState findPhoneTagStateManager;
    private IUserPreference userPreference;
    private ISepAlert sepAlertManager;
    private IPhoneRinging phoneRingManager;
    private IApplicationState applicationStateManager;
    private INotification notificationManager;
    private ILocation locationManager;

    public static final class Companion {
        private Companion() {
        }

        public ModelManager getInstance() {
            return INSTANCE;
        }
    }

    public static ModelManager getInstance() {
        return INSTANCE;
    }

    private ModelManager() {
    }

    /**
     * Keeps the managers and starts the ones that have a start step. networkName tells the app
     * builds apart (see isSwiftFinder and isTracki).
     */
    public void init(Context context, String networkName, IFindPhoneTagState findPhoneTagStateManager,
                     IUserPreference userPreference, ISepAlert sepAlertManager,
                     IPhoneRinging phoneRingManager, IApplicationState applicationStateManager,
                     INotification notificationManager, ILocation locationManager) {
        this.context = context;
        this.networkName = networkName;
        this.findPhoneTagStateManager = findPhoneTagStateManager;
        this.userPreference = userPreference;
        this.sepAlertManager = sepAlertManager;
        this.phoneRingManager = phoneRingManager;
        this.applicationStateManager = applicationStateManager;
        this.notificationManager = notificationManager;
        this.locationManager = locationManager;
        userPreference.start();
        phoneRingManager.start();
        notificationManager.start();
    }

    public Context getContext() {
        return context;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public IFindPhoneTagState getFindPhoneTagStateManager() {
        return findPhoneTagStateManager;
    }

    public IUserPreference getUserPreference() {
        return userPreference;
    }

    public ISepAlert getSepAlertManager() {
        return sepAlertManager;
    }

    public IPhoneRinging getPhoneRingManager() {
        return phoneRingManager;
    }

    public IApplicationState getApplicationStateManager() {
        return applicationStateManager;
    }

    public INotification getNotificationManager() {
        return notificationManager;
    }

    public ILocation getLocationManager() {
        return locationManager;
    }

    public boolean isSwiftFinder() {
        return TextUtils.equals(networkName, "SwiftFinderNetWork");
    }

    public boolean isTracki() {
        return "Tracki Item Finder".equalsIgnoreCase(networkName);
    }
}
