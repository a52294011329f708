package com.zenmebex.base_model;

import android.app.Application;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.config.RingtoneModel;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.manager.IApplicationState;
import com.zenmebex.base_model.manager.INotification;
import com.zenmebex.base_model.manager.IPhoneRinging;
import com.zenmebex.base_model.manager.ISepAlert;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.core.manager.BleManager;
import com.zenmebex.ble.device.BleDevice;
import com.zenmebex.ble.factory.DeviceFactory;
import com.zenmebex.swiftfinder.AppBuildConfig;
import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.manager.FindPhoneTagStateManager;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import locationservice.LocationServiceHolder;

/**
 * TEMPORARY, drop when SFApplication is in the compile set (helper 'start'): SFApplication, and with
 * it ExternalUtilsImpl, PhoneRingingManager, AppStateHolder, SwiftFinderNotifier and SepAlertManager,
 * do not compile yet, so the tests run on a plain Application (@Config(application =
 * Application.class)) and set up ModelManager, BLEManager and DataModel here as SFApplication.onCreate
 * does, with the same arguments where their classes compile. The external-utils bridge does what
 * ExternalUtilsImpl does for the BLE side; its analytics and quiet-zone calls (Analytics,
 * SepAlertManager: not compiled) do nothing. The four managers that do not compile are inert
 * (every call answers false, 0 or null); the paths tested here do not use them.
 */
final class ModelTestApp {

    private ModelTestApp() {
    }

    static void onCreate(Application app) {
        UserPreferenceManagerImpl userPreferenceManager = UserPreferenceManagerImpl.getInstance(app);
        userPreferenceManager.start();
        ModelManager.Companion.getInstance().init(app,
                "SwiftFinderNetWork", FindPhoneTagStateManager.Companion.getInstance(),
                UserPreferenceManagerImpl.getInstance(app),
                inert(ISepAlert.class),
                inert(IPhoneRinging.class),
                inert(IApplicationState.class),
                inert(INotification.class),
                LocationServiceHolder.INSTANCE.getInstance());
        BLEManager.Companion.getInstance().init(BleManager.Companion.getInstance());
        DataModel.getInstance().init(app,
                AppBuildConfig.DEBUG,
                AppBuildConfig.APPLICATION_ID,
                R.string.google_web_client_id,
                AppBuildConfig.API_BASE_URL,
                AppBuildConfig.API_BASE_PRIVACY_URL,
                AppBuildConfig.UPLOAD_API_URL,
                new ExternalUtils(),
                "SwiftFinderNetWork", userPreferenceManager.getLastVersionUsed(),
                versionName(app),
                clientId(app));
    }

    /** A manager that does nothing: every call answers false, 0 or null. */
    private static <T> T inert(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> r = method.getReturnType();
            return r == boolean.class ? Boolean.FALSE : r == int.class ? 0 : r == long.class ? 0L : null;
        }));
    }

    /** FinderUtils.getVersionName. */
    private static String versionName(Application app) {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** SFApplication.getOrCreateClientId. */
    private static String clientId(Application app) {
        String userClientId = PreferenceHelper.getInstance(app).getString("sf_swift_client_id", "");
        if (TextUtils.isEmpty(userClientId)) {
            userClientId = "android-" + UUID.randomUUID().toString();
            PreferenceHelper.getInstance(app).putString("sf_swift_client_id", userClientId);
        }
        return userClientId;
    }

    /** ExternalUtilsImpl's BLE side. */
    private static final class ExternalUtils implements IExternalUtils {
        @Override
        public LocationChangedManager getLocationChangedManager() {
            return null;
        }

        @Override
        public BaseOnceLocationManager getOnceLocationController() {
            return null;
        }

        @Override
        public void logLogin(String userId) {
        }

        @Override
        public void logCustomEvent(String eventId, String eventName) {
        }

        @Override
        public void logCustomEvent(String eventId, String eventName, int useTime) {
        }

        @Override
        public void logOut() {
        }

        @Override
        public void checkQuietZone() {
        }

        @Override
        public void syncOwnerDevices() {
            BLEManager.getInstance().syncOwnerDevices();
        }

        @Override
        public void initOwnerDevices() {
            BLEManager.getInstance().initOwnerDevices();
        }

        @Override
        public void syncObject(String objectId) {
            BLEManager.getInstance().removeDevice(objectId);
        }

        @Override
        public void cleanUpById(String id) {
            BleDevice bleDevice = BLEManager.getInstance().getDevice(id);
            if (bleDevice != null) bleDevice.cleanup2("ExternalUtils --> cleanUpById");
        }

        @Override
        public void initUser(String id) {
        }

        @Override
        public void setBleLocation(String code) {
            BleDevice bleDevice = BLEManager.getInstance().getDevice(code);
            if (bleDevice != null) bleDevice.getController().refreshLocation();
        }

        @Override
        public List<String> getDrivingList() {
            return BLEManager.getInstance().getDrivingIds();
        }

        @Override
        public int getLogoIcon(String deviceCode) {
            return 0;
        }

        @Override
        public void syncBleStatus() {
            for (BleDevice bleDevice : BLEManager.getInstance().getDevices2()) {
                if (bleDevice != null) bleDevice.getController().syncConnectStatus();
            }
        }

        @Override
        public void setMileage(DriveProfile driveProfile) {
        }

        @Override
        public List<RingtoneModel> getDefaultRingtoneList() {
            return new ArrayList<>();
        }

        @Override
        public void setTrackingDeviceTypeList(List<TrackingDeviceType> trackingDeviceTypeList) {
            DeviceFactory.registerFactories(trackingDeviceTypeList);
        }

        @Override
        public void logCustomEventInt(String eventId, String eventName, int useTime) {
        }

        @Override
        public boolean isSafetyAbroad() {
            return false;
        }
    }
}
