/*
 * Sets up the application process at startup and acts as a process-wide holder for shared state.
 * onCreate wires up logging, analytics, the model and Bluetooth layers, static manager singletons,
 * a background handler thread, foreground tracking, a foreground service, maps, the event bus, the
 * WebSocket and the translation table; data-model setup runs only in the main process. A
 * ForegroundDetector listener switches device activity and syncing as the app moves between
 * foreground and background. EventBus handlers turn geofence, SOS and fake-call events into
 * one-shot location fetches, an SOS upload or a scheduled fake call, and translate() looks up
 * message ids in the loaded table with locale fallbacks.
 */
package com.zenmebex.swiftfinder;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.multidex.MultiDexApplication;

import com.evernote.android.job.JobManager;
import com.google.firebase.FirebaseApp;
import com.zenmebex.base_core.utils.JsonUtils;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.AppConfigManager;
import com.zenmebex.base_model.DataModel;
import com.zenmebex.base_model.DriveApiHelper;
import com.zenmebex.base_model.HttpHelper;
import com.zenmebex.base_model.ModelManager;
import com.zenmebex.base_model.PeopleHelper;
import com.zenmebex.base_model.SFObjectHelper;
import com.zenmebex.base_model.database.DriveProfile;
import com.zenmebex.base_model.database.SFObjectProfile;
import com.zenmebex.base_model.event.GeoReceiverEvent;
import com.zenmebex.base_model.manager.IApplicationState;
import com.zenmebex.base_model.manager.INotification;
import com.zenmebex.base_model.manager.IPhoneRinging;
import com.zenmebex.base_model.manager.IUserPreference;
import com.zenmebex.base_model.model.FakeCallShowModel;
import com.zenmebex.base_model.model.ShootingModel;
import com.zenmebex.base_model.request.FakeCallUpdateParam;
import com.zenmebex.base_model.response.CovidResponse;
import com.zenmebex.base_model.util.SosReqParamUtil;
import com.zenmebex.base_model.util.UpdateAndSyncApiUtil;
import com.zenmebex.ble.BLEManager;
import com.zenmebex.ble.core.manager.BleManager;
import com.zenmebex.bus_ble.event.FakeCallShowEvent;
import com.zenmebex.bus_ble.event.SendSosBackgroundEvent;
import com.zenmebex.map.GoogleOnceLocationManager;
import com.zenmebex.map.LocationHolder;
import com.zenmebex.swiftfinder.component.family.PlaceMsgHelper;
import com.zenmebex.swiftfinder.component.ncov.GeoJsonHelper;
import com.zenmebex.swiftfinder.component.ncov.MappingHelper;
import com.zenmebex.swiftfinder.config.AppConfig;
import com.zenmebex.swiftfinder.config.UserPreferenceManagerImpl;
import com.zenmebex.swiftfinder.manager.DeviceBatchManager;
import com.zenmebex.swiftfinder.manager.FindPhoneTagStateManager;
import com.zenmebex.swiftfinder.manager.SepAlertManager;
import com.zenmebex.swiftfinder.service.FakeCallManager;
import com.zenmebex.swiftfinder.service.ForegroundService;
import com.zenmebex.swiftfinder.service.backgroundjob.BackgroundJobCreator;
import com.zenmebex.swiftfinder.service.websocket.WebSocketService;
import com.zenmebex.swiftfinder.sfmap.once.OnceLocationExecutor;
import com.zenmebex.swiftfinder.util.Analytics;
import com.zenmebex.swiftfinder.util.AppStateHolder;
import com.zenmebex.swiftfinder.util.ExternalUtilsImpl;
import com.zenmebex.swiftfinder.util.FinderUtils;
import com.zenmebex.swiftfinder.util.ForegroundDetector;
import com.zenmebex.swiftfinder.util.ForegroundTracker;
import com.zenmebex.swiftfinder.util.GoogleAccessChecker;
import com.zenmebex.swiftfinder.util.MultiLanguageUtil;
import com.zenmebex.swiftfinder.util.PhoneRingingManager;
import com.zenmebex.swiftfinder.util.ProfileImageLoader;
import com.zenmebex.swiftfinder.util.RxTransformers;
import com.zenmebex.swiftfinder.util.StringListUtil;
import com.zenmebex.swiftfinder.util.SwiftFinderNotifier;
import app.analytics.GaiAnalytics;
import app.geofence.GeofenceRegistry;
import app.locale.PropertiesLoader;
import locationservice.LocationServiceHolder;
import log.Logger;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SFApplication extends MultiDexApplication {
    private static final String TAG = "SFApplication";
    /**
     * Set at the very start of onCreate; getInstance returns null before then.
     */
    private static SFApplication instance;
    /**
     * Text inside translation values that translate() replaces with a real newline when a
     * locale-specific entry is found.
     */
    public static final String newlineMarker = "换行";
    /**
     * These four static fields are filled by initSingletons during onCreate and stay null until
     * then.
     */
    public static INotification notificationManager;
    public static IApplicationState applicationState;
    public static IPhoneRinging phoneRinging;
    public static IUserPreference userPreference;
    /**
     * The looper and handler belong to the "SwiftFinder.ManagerHub" background thread, and
     * mainHandler posts to the UI thread; all three are created in initManagerThread.
     */
    private Looper managerLooper;
    private Handler managerHandler;
    private Handler mainHandler;
    /**
     * Maps keys made of message id plus locale suffix to text, loaded from translations-V1.csv; it
     * stays null if loading failed.
     */
    private Map<String, String> translations;

    public Location lastLocation;
    /**
     * Changed only through setForeground; the foreground listener in this class does not update
     * it.
     */
    private boolean foreground;

    private ArrayList<DriveProfile> driveProfiles;
    private List<CovidResponse.NcovListDTO> ncovList;
    private ForegroundTracker activityTracker;

    /**
     * Registered with ForegroundDetector in onCreate. The two callbacks switch the leash delay,
     * device activity and server sync between foreground and background behavior.
     */
    ForegroundDetector.ForegroundListener leashListener = new ForegroundDetector.ForegroundListener() {
        @Override
        public void onForeground() {
            // Became foreground
            int leashConfirmTime = AppConfigManager.getInstance().getBLEObjectOutOfLeashConfirmTimeInSecs();
            // Stores the configured out-of-leash confirmation time in seconds; onBackground resets
            // it to 0.
            PreferenceHelper.getInstance(SFApplication.getInstance()).putInt("leash_delay_time", leashConfirmTime);

            // Device activity is left untouched while Bluetooth is disabled, here and in
            // onBackground.
            if (!FinderUtils.isBluetoothDisabled()) {
                DeviceBatchManager.getInstance().setAllDevicesActive(true);
            }
            // A non-empty auth token is taken as a logged-in user; without one, no object sync or
            // drive upgrade is sent.
            if (!TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
                UpdateAndSyncApiUtil.getInstance().syncObject();
                DriveApiHelper.getInstance().upgradeDrives();
            }
            // Settings are pushed only when the user helper reports local changes.
            if (DataModel.getInstance().getUserHelper().isDirty()) {
                UpdateAndSyncApiUtil.getInstance().updateSettings();
            }
            Analytics.resetBackgroundCount();
        }

        // Going to the background sets the leash delay to zero and deactivates devices. Drives are
        // still upgraded for a logged-in user, but objects are not synced.
        @Override
        public void onBackground() {
            // Became background
            PreferenceHelper.getInstance(SFApplication.getInstance()).putInt("leash_delay_time", 0);
            if (!FinderUtils.isBluetoothDisabled()) {
                DeviceBatchManager.getInstance().setAllDevicesActive(false);
            }
            if (!TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
                DriveApiHelper.getInstance().upgradeDrives();
            }
            Analytics.flushBackgroundTime();
        }
    };
    /**
     * Starts as an empty list, but setShootingModels can replace it with any list, including null.
     */
    private List<ShootingModel> shootingModels = new ArrayList<>();

    public static SFApplication getInstance() {
        return instance;
    }

    /**
     * Finds this process's name by matching its pid against the running processes reported by
     * ActivityManager. It returns null when that list is unavailable or no entry matches, which
     * makes onCreate skip main-process setup.
     */
    private String getCurrentProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = mActivityManager
                .getRunningAppProcesses();
        if (runningAppProcesses == null) {
            return null;
        }
        for (ActivityManager.RunningAppProcessInfo appProcess : runningAppProcesses) {
            if (appProcess.pid == pid && appProcess.processName != null) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * Picks the crash-report app id by build flavor; a build that matches neither check gets no
     * crash reporting. The false argument keeps the library out of debug mode.
     */
    private void initCrashReport() {
        if (FinderUtils.isSwiftFinderBuild()) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID_1", false);
        } else if (FinderUtils.isSeekNetwork()) {
            CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID_2", false);
        }
    }

    /**
     * Returns a client id that stays the same across launches. The first call generates "android-"
     * followed by a 36-character random UUID, saves it to preferences, and later calls read it
     * back.
     */
    private String getOrCreateClientId() {
        String userClientId = PreferenceHelper.getInstance(this).getString("sf_swift_client_id", "");
        if (TextUtils.isEmpty(userClientId)) {
            userClientId = "android-" + UUID.randomUUID().toString();
            PreferenceHelper.getInstance(this).putString("sf_swift_client_id", userClientId);
        }
        return userClientId;
    }

    private void initSingletons() {
        notificationManager = SwiftFinderNotifier.getInstance(this);
        applicationState = AppStateHolder.getInstance();
        phoneRinging = PhoneRingingManager.getInstance(this);
        userPreference = UserPreferenceManagerImpl.getInstance(this);
    }

    private void initManagerThread() {
        // The thread is never quit, so its looper lives as long as the process.
        HandlerThread managerThread = new HandlerThread("SwiftFinder.ManagerHub");
        // start() must come before getLooper(), which returns null for a thread that has not
        // started.
        managerThread.start();
        managerLooper = managerThread.getLooper();
        managerHandler = new Handler(managerLooper);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Starts profile-image caching for each object that has neither a cached image path nor a
     * picture UUID. It does nothing when the helper or its object collection is null.
     */
    private void ensureObjectPictures() {
        SFObjectHelper sfObjectHelper = DataModel.getInstance().getSfObjectHelper();
        if (sfObjectHelper != null) {
            Collection<SFObjectProfile> sfObjectProfiles = sfObjectHelper.getSfObjects();
            if (sfObjectProfiles != null) {
                for (SFObjectProfile sfObjectProfile : sfObjectProfiles) {
                    if (TextUtils.isEmpty(sfObjectProfile.getGlideCacheImageFilePath()) && TextUtils.isEmpty(sfObjectProfile.getPictureNameUUID())) {
                        ProfileImageLoader.cacheProfileImage(this, sfObjectProfile);
                    }
                }
            }
        }
    }

    /**
     * Null until onCreate has run initManagerThread.
     */
    public Handler getManagerHandler() {
        return managerHandler;
    }

    public Looper getManagerLooper() {
        return managerLooper;
    }

    /**
     * Persists the token and, for a logged-in user, syncs objects again.
     */
    private void saveClientToken(String clientToken) {
        PreferenceHelper.getInstance(SFApplication.getInstance()).putString("client_token", clientToken);
        if (!TextUtils.isEmpty(DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken())) {
            UpdateAndSyncApiUtil.getInstance().syncObject();
        }
    }

    public void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    /**
     * Stores the given list reference as-is.
     */
    public void setShootingModels(List<ShootingModel> shootingModels) {
        this.shootingModels = shootingModels;
    }

    private void reserved() {
    }

    public ForegroundTracker getActivityTracker() {
        return activityTracker;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public List<CovidResponse.NcovListDTO> getNcovList() {
        return ncovList;
    }

    public List<ShootingModel> getShootingModels() {
        return shootingModels;
    }

    public void setNcovList(List<CovidResponse.NcovListDTO> ncovList) {
        this.ncovList = ncovList;
    }

    public void setDriveProfiles(ArrayList<DriveProfile> driveProfiles) {
        this.driveProfiles = driveProfiles;
    }

    public ArrayList<DriveProfile> getDriveProfiles() {
        return driveProfiles;
    }

    public Map<String, String> getTranslations() {
        return translations;
    }

    /**
     * Translate a message by ID.
     *
     * @param messageID - Message ID - see translations-V1.csv.
     * @return Translated message.
     */
    public String translate(String messageID) {
        Locale savedLocale = MultiLanguageUtil.getInstance().getSavedLocale();
        String language = savedLocale.getLanguage();
        String country = savedLocale.getCountry();
        // Lookup order is id+language-country, then id+language, then id+"en". For id "greeting"
        // under fr-CA, the keys tried are "greetingfr-CA", "greetingfr" and "greetingen". A null
        // table or an empty id returns "".
        if (translations != null && !TextUtils.isEmpty(messageID)) {
            String translation = translations.get(messageID + language + "-" + country);
            if (TextUtils.isEmpty(translation)) {
                translation = translations.get(messageID + language);
                if (TextUtils.isEmpty(translation)) {
                    translation = translations.get(messageID + Locale.ENGLISH.getLanguage());
                    // The English fallback replaces the two-character sequence backslash-n instead
                    // of newlineMarker. It returns null when no key matched at all.
                    if (!TextUtils.isEmpty(translation)) {
                        translation = StringListUtil.replace(translation, "\\n", "\n");
                    }
                    return translation;
                }
                return StringListUtil.replace(translation, newlineMarker, "\n");
            }
            return StringListUtil.replace(translation, newlineMarker, "\n");
        }
        return "";
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that getInstance, used by FirebaseApp.initializeApp and by the
        // listeners, returns this object for the rest of startup.
        instance = this;
        // the log file that "send log" mails: files/xlog, from here on
        Logger.init(this);

        UserPreferenceManagerImpl userPreferenceManager = UserPreferenceManagerImpl.getInstance(this);
        userPreferenceManager.start();

        // Read once here; it decides below whether data-model, geofence and fake-call setup run.
        String processName = getCurrentProcessName(this);

        GaiAnalytics.initFirebase(this);
        FirebaseApp.initializeApp(SFApplication.getInstance());

        // Hands the manager singletons to the model layer before initSingletons copies them into
        // the static fields.
        ModelManager.Companion.getInstance().init(this,
                "SwiftFinderNetWork", FindPhoneTagStateManager.Companion.getInstance(),
                UserPreferenceManagerImpl.getInstance(this),
                SepAlertManager.Companion.getInstance(),
                PhoneRingingManager.getInstance(this),
                AppStateHolder.getInstance(),
                SwiftFinderNotifier.getInstance(this),
                LocationServiceHolder.INSTANCE.getInstance());

        // Binds the Bluetooth facade to its core manager implementation.
        BLEManager.Companion.getInstance().init(BleManager.Companion.getInstance());

        if (!FinderUtils.isLegacyMode() && !FinderUtils.isSeekNetwork()) {
        }
        // 初始化单例
        initSingletons();
        // 初始化Manager线程池
        initManagerThread();

        // the following init runs only in the main application process
        if (processName != null && processName.equals("com.zenmebex.swiftfindernetwork")) {
            // This needs to run once during the application's lifecycle for one process
            DataModel.getInstance().init(this,
                    AppBuildConfig.DEBUG,
                    AppBuildConfig.APPLICATION_ID,
                    R.string.google_web_client_id,
                    AppBuildConfig.API_BASE_URL,
                    AppBuildConfig.API_BASE_PRIVACY_URL,
                    AppBuildConfig.UPLOAD_API_URL,
                    new ExternalUtilsImpl(),
                    "SwiftFinderNetWork", userPreferenceManager.getLastVersionUsed(),
                    FinderUtils.getVersionName(this),
                    getOrCreateClientId());

            // Reached only when the process name equals the application id string. Secondary
            // processes skip DataModel init, this analytics flush, geofence and fake-call setup,
            // and the place refresh.
            Analytics.flushBackgroundTime();
            GeofenceRegistry.getInstance().init(this);
            FakeCallManager.getInstance().init(this);

            PlaceMsgHelper.refreshPlaceList();
        }

        // activity lifecycle tracking
        this.activityTracker = new ForegroundTracker();
        // The tracker receives both activity lifecycle and component callbacks; getActivityTracker
        // exposes it.
        registerActivityLifecycleCallbacks(activityTracker);
        registerComponentCallbacks(activityTracker);

        // init foreground detector
        ForegroundDetector.init(this);
        // From here on, foreground and background transitions drive the leash delay and sync logic
        // in leashListener.
        ForegroundDetector.requireInstance().addListener(leashListener);
        GoogleAccessChecker.INSTANCE.checkGoogleAccessibility();

        // 初始化配置参数
        AppConfig.getInstance().init(this);
        GeoJsonHelper.getInstance().downloadGeoMappingFile(this);
        MappingHelper.getInstance().init(this);
        // Background jobs scheduled through this JobManager are built by BackgroundJobCreator.
        JobManager.create(this).addJobCreator(new BackgroundJobCreator());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // From Android 12, starting a foreground service while the app is in the background
            // throws a subclass of IllegalStateException. It is logged and startup continues
            // without the service.
            try {
                this.startForegroundService(new Intent(this, ForegroundService.class));
            } catch (IllegalStateException e) {
                Logger.errorWithStack(TAG, e);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d("AlarmReceiver===", "888");
            // Android 8 through 11 need startForegroundService, while older versions use a plain
            // startService.
            this.startForegroundService(new Intent(this, ForegroundService.class));
        } else {
            Log.d("AlarmReceiver===", "999");
            startService(new Intent(this, ForegroundService.class));
        }
        // The resource holds the map key in Base64. It is decoded and turned into a String with
        // the platform default charset, and the same key fills both key parameters.
        String mapApiKey = new String(Base64.decode(this.getString(R.string.google_map_api_key).getBytes(), Base64.DEFAULT));
        LocationHolder.getInstance().init(this, mapApiKey, mapApiKey, this.getString(R.string.google_web_client_id));
        // Registration lets the @Subscribe methods below receive events; this class never
        // unregisters.
        EventBus.getDefault().register(this);

        // connect the websocket
        rx.Observable.just("").subscribeOn(rx.schedulers.Schedulers.newThread()).observeOn(rx.schedulers.Schedulers.newThread())
                .subscribe(s ->
                        WebSocketService.getInstance().connect());
        // Runs after the WebSocket connect has been handed to a new RxJava thread, so onCreate
        // does not wait for the connection.
        initCrashReport();

        ensureObjectPictures();

        // load translations
        loadTranslations();
    }

    @Subscribe
    public void onGeoReceiverEvent(GeoReceiverEvent event) {
        // A type 1 event for a geofence id that is not yet tracked only records the id and
        // returns, so the first such event per id triggers no location fetch. Tracked ids and
        // every other type run a one-shot location.
        if (event.getType() == 1) {
            if (!GeofenceRegistry.getInstance().getTrackedIds().contains(event.getCustomId())) {
                Logger.error(TAG, "geofence init, geofenceId = " + event.getCustomId() + ", so return");
                GeofenceRegistry.getInstance().trackGeofenceId(event.getCustomId());
                return;
            }
        }
        OnceLocationExecutor.getInstance().runOnceLocation(this);
    }

    @Subscribe
    public void onSendSosBackgroundEvent(SendSosBackgroundEvent event) {
        // Creates a new one-shot location manager for each event; the SOS request is sent only
        // after a location is delivered.
        GoogleOnceLocationManager googleOnceLocation = new GoogleOnceLocationManager(this);
        googleOnceLocation.setLocationListener((location -> {
            HttpHelper.getApiService().sosUpdate(SosReqParamUtil.sendSosParam(1, location))
                    .compose(RxTransformers.applySchedulers())
                    .subscribe(sosResponse -> {
                        // On success the returned SOS replaces the model in PeopleHelper; server
                        // errors and request failures are only logged.
                        if (sosResponse.success()) {
                            PeopleHelper.getInstance().setSosModel(sosResponse.getSos());
                        } else {
                            Logger.error(TAG, "send sos " + sosResponse.getErrorMsg());
                        }
                    }, throwable -> {
                        Logger.errorWithStack(TAG, throwable);
                    });
        }));
        googleOnceLocation.start();
    }

    /**
     * Loads the translation table from assets.
     */
    public void loadTranslations() {
        try {
            // On IOException, translations keeps its previous value (null on the first load), and
            // translate then returns "".
            translations = PropertiesLoader.loadProperties(SFApplication.this.getAssets().open("translations-V1.csv"));
        } catch (IOException e) {
            e.printStackTrace();
        }
        System.out.println();
    }

    public boolean isForeground() {
        return foreground;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGeoReceiverEvent(FakeCallShowEvent event) {
        String fakeCallString = PreferenceHelper.getInstance(this).getString("fake_call_string", "");
        FakeCallUpdateParam.FakecallBean fakecallBean = JsonUtils.fromJson(fakeCallString, FakeCallUpdateParam.FakecallBean.class);
        FakeCallShowModel fakeCallShowModel = new FakeCallShowModel();
        // A missing or unparsed settings string leaves the model with no call method, ring way or
        // contact.
        if (fakecallBean != null) {
            fakeCallShowModel.setCallMethod(fakecallBean.getCallMethod());
            fakeCallShowModel.setRingWay(fakecallBean.getRingWay());
            if (fakecallBean.getContactList() != null && fakecallBean.getContactList().size() > 0) {
                // Takes the first contact whose selected flag is 1 and ignores the rest.
                for (FakeCallUpdateParam.FakecallBean.ContactListBean contactBean : fakecallBean.getContactList()) {
                    if (contactBean.getSelected() == 1) {
                        fakeCallShowModel.setContactListBean(contactBean);
                        break;
                    }
                }
            }
        }
        // If there are no settings or no selected contact, a contact is generated with a random id
        // and the "unknown" string as its name.
        if (fakeCallShowModel.getContactListBean() == null) {
            FakeCallUpdateParam.FakecallBean.ContactListBean contactBean = new FakeCallUpdateParam.FakecallBean.ContactListBean();
            contactBean.setId("FakeCallContact_" + UUID.randomUUID().toString());
            contactBean.setSelected(1);
            contactBean.setName(getString(R.string.unknown));
            contactBean.setCreateTime(System.currentTimeMillis());
            fakeCallShowModel.setContactListBean(contactBean);
        }
        // Schedules the call 1000 ms, one second, after the current time.
        fakeCallShowModel.setCallTime(System.currentTimeMillis() + 1000);
        FakeCallManager.getInstance().setFakeCall(fakeCallShowModel);
    }
}
