/*
 * Holds one process-wide application configuration and keeps it current from three sources: a
 * bundled asset, a JSON copy in the app's external "config" directory, and a network query. init
 * picks the config file name and stores the context. loadConfig then reads the local copy at once
 * and may start an asynchronous network fetch, whose result replaces the model, is written back to
 * disk and records the fetch time in preferences. Each time the model is replaced, its device type
 * list is pushed to DataModel's external utils. The getters read the current model and fall back
 * to fixed defaults when a section is missing or zero.
 */
package com.zenmebex.base_model;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zenmebex.base_core.utils.PreferenceHelper;
import com.zenmebex.base_model.config.AppConfigModel;
import com.zenmebex.base_model.config.AppConfigNetModel;
import com.zenmebex.base_model.config.BleConfigModel;
import com.zenmebex.base_model.config.CarVoltageLimitModel;
import com.zenmebex.base_model.config.PartnerTypeModel;
import com.zenmebex.base_model.config.SharingModel;
import com.zenmebex.base_model.config.SwiftFinderLinksModel;
import com.zenmebex.base_model.config.TrackingDeviceType;
import com.zenmebex.base_model.config.TrackingDeviceTypeAdapter;
import com.zenmebex.base_model.request.AppConfigParam;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import log.Logger;

public class AppConfigManager {
    /**
     * Eager singleton, so every caller shares the same model, context and file name; init must run
     * before anything that needs the context.
     */
    private static AppConfigManager INSTANCE = new AppConfigManager();
    private static final String TAG = "AppConfigManager";
    private AppConfigModel appConfigModel;
    /**
     * Set only by getPath; the same name is used for the asset, the disk copy and the "<name>.tmp"
     * file written before the rename.
     */
    private String configFileName;
    private Context context;
    private String path;

    private AppConfigManager() {
        // Starts from an empty model so the field is non-null before init loads any configuration.
        this.appConfigModel = new AppConfigModel();
    }

    /**
     * Builds the "app_config/query" request with the current app version name, so it needs the
     * context that init sets.
     */
    private AppConfigParam getAppConfigParam() {
        AppConfigParam param = new AppConfigParam();
        param.setAction("app_config/query");
        String userToken = DataModel.getInstance().getUserHelper().getUserInfo().getUserAuthToken();
        // Auth tokens are attached only for a real login: an empty token or the literal
        // "anonymous" sends the request with no auth token.
        if (!(TextUtils.isEmpty(userToken) || TextUtils.equals(userToken, "anonymous"))) {
            param.setAuthToken(userToken);
            param.setPrevAuthToken("anonymous");
        }
        AppConfigParam.ReqParamBean reqParamBean = new AppConfigParam.ReqParamBean();
        reqParamBean.setVersion(getCurrVersionName(this.context));
        param.setReqParam(reqParamBean);
        return param;
    }

    /**
     * Falls back to "" when the package manager cannot find this package.
     */
    private static String getCurrVersionName(Context context) {
        String currVersionName = "";
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return currVersionName;
        }
    }

    public static AppConfigManager getInstance() {
        return INSTANCE;
    }

    /**
     * Chooses between two config variants by an exact, null-safe match on "Seek"; any other value,
     * including null, selects the default variant. It also sets configFileName as a side effect,
     * so it must run before any disk or asset load.
     */
    private String getPath(String hostUrl) {
        if (TextUtils.equals(hostUrl, "Seek")) {
            this.configFileName = "seek_config.json";
            return "https://resources.tracker-app.example/android_seek.json";
        }
        this.configFileName = "swiftfinder_config.json";
        return "https://resources.tracker-app.example/android.json";
    }

    /**
     * readLine strips line terminators, so the lines are joined without newlines, which still
     * parses as JSON. Returns "" on IOException, and the stream is closed in both cases.
     */
    private String inputStreamToStr(InputStream is) {
        String error = "";
        try {
            StringBuilder buffer = new StringBuilder();
            BufferedReader in = new BufferedReader(new InputStreamReader(is));
            while (true) {
                String line = in.readLine();
                if (line == null) {
                    break;
                }
                buffer.append(line);
            }
            in.close();
            return buffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
            try {
                is.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
            return error;
        }
    }

    /**
     * Loads the local copy first so the model is usable at once, then refreshes from the network
     * in one of two cases. The first is when the stored last-used version is set and differs from
     * the running version. The second is when no fetch was ever recorded (time 0) or more than
     * 3600000 ms (one hour) have passed. For example, a fetch recorded 3,700,000 ms ago gives
     * 3,700,000 > 3,600,000, so a fetch starts. An empty stored version counts as unchanged.
     */
    private void loadConfig() {
        loadDiscConfig();
        String last = PreferenceHelper.getInstance(this.context).getString("last_version_used", "");
        String currVersionName = getCurrVersionName(this.context);
        long time = PreferenceHelper.getInstance(this.context).getLong("last_fetch_config_time", 0);
        long now = System.currentTimeMillis();
        if (!TextUtils.isEmpty(last) && !last.equals(currVersionName)) {
            Logger.debug(TAG, "old version -- load from net -- " + this.path);
            loadNetConfing();
        } else if (time == 0 || now - time > 3600000) {
            Logger.debug(TAG, "old time -- load from net -- " + this.path);
            loadNetConfing();
        }
    }

    /**
     * Picks the local source in three ways. After a version change, the bundled asset wins and
     * overwrites the disk copy, so a copy written by an older app version is replaced. Otherwise a
     * readable disk copy is used. If there is no disk copy, the asset is used and saved. Any
     * exception, such as a missing asset or bad JSON, is printed and the previous model is kept.
     */
    private void loadDiscConfig() {
        File configDir = this.context.getExternalFilesDir("config");
        if (configDir == null) {
            Logger.error(TAG, "something is wrong, failed to get external file dir <config>");
            return;
        }
        // The TrackingDeviceTypeAdapter is registered so device type entries in the JSON are
        // parsed through that adapter, not by Gson's default reflection.
        Gson gson = new GsonBuilder().registerTypeAdapter(TrackingDeviceType.class, new TrackingDeviceTypeAdapter()).create();
        File configFile = new File(configDir.getAbsolutePath() + File.separator + this.configFileName);
        try {
            String last = PreferenceHelper.getInstance(this.context).getString("last_version_used", "");
            String currVersionName = getCurrVersionName(this.context);
            if (!TextUtils.isEmpty(last) && !last.equals(currVersionName)) {
                Logger.debug(TAG, "old version -- load from asset");
                String configContent = inputStreamToStr(this.context.getAssets().open(this.configFileName));
                this.appConfigModel = gson.fromJson(configContent, AppConfigModel.class);
                setTrackingDeviceTypeList();
                saveDiscConfig(configContent);
            } else if (configFile.exists() && configFile.canRead()) {
                Logger.debug(TAG, "load from disc");
                // The FileInputStream is closed inside inputStreamToStr.
                AppConfigModel diskModel = gson.fromJson(inputStreamToStr(new FileInputStream(configFile.getAbsolutePath())), AppConfigModel.class);
                // A parse that yields null leaves the current model in place.
                if (diskModel != null) {
                    this.appConfigModel = diskModel;
                    setTrackingDeviceTypeList();
                }
            } else {
                Logger.debug(TAG, "load from asset");
                String configContent = inputStreamToStr(this.context.getAssets().open(this.configFileName));
                this.appConfigModel = gson.fromJson(configContent, AppConfigModel.class);
                setTrackingDeviceTypeList();
                saveDiscConfig(configContent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the request on the io scheduler and handles the result on the main thread, so the
     * model and device type list are replaced on the main thread. A null response or a missing
     * config section is ignored, and errors are only printed.
     */
    private void loadNetConfing() {
        HttpHelper.getPythonApiService().getAppConfig(getAppConfigParam()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((AppConfigNetModel appConfigNetModel) -> {
            if (appConfigNetModel != null && appConfigNetModel.getConfig() != null) {
                AppConfigManager.this.appConfigModel = appConfigNetModel.getConfig();
                AppConfigManager.this.setTrackingDeviceTypeList();
                AppConfigManager.this.saveDiscConfig(new Gson().toJson(appConfigNetModel.getConfig()));
                // The timestamp is written only after a successful fetch, so a failed or empty
                // response leaves the next loadConfig free to retry within the hour.
                PreferenceHelper.getInstance(AppConfigManager.this.context).putLong("last_fetch_config_time", System.currentTimeMillis());
            }
        }, Throwable::printStackTrace);
    }

    /**
     * Copies the content in chunks of up to 1024 chars into "<name>.tmp" in the config directory,
     * then renames that file over the real config file. The real file is therefore touched only
     * after the whole content is written and closed.
     */
    private void saveDiscConfig(String configContent) {
        File configDir = this.context.getExternalFilesDir("config");
        if (configDir == null) {
            Logger.error(TAG, "something is wrong, failed to get external file dir <config>");
            return;
        }
        String tmpConfigFileName = this.configFileName + ".tmp";
        BufferedReader bufferedReader = null;
        BufferedWriter bufferedWriter = null;
        try {
            File tmpConfigfile = new File(configDir.getAbsolutePath() + File.separator + tmpConfigFileName);
            // Creates the config directory if it is missing, before opening the writer.
            if (!tmpConfigfile.getParentFile().exists()) {
                tmpConfigfile.getParentFile().mkdirs();
            }
            bufferedReader = new BufferedReader(new StringReader(configContent));
            bufferedWriter = new BufferedWriter(new FileWriter(tmpConfigfile));
            char[] bbuf = new char[1024];
            while (true) {
                int len = bufferedReader.read(bbuf);
                if (len != -1) {
                    bufferedWriter.write(bbuf, 0, len);
                } else {
                    bufferedWriter.flush();
                    bufferedReader.close();
                    bufferedWriter.close();
                    // The rename runs only after both streams are flushed and closed, so the file
                    // being renamed holds the full content.
                    new File(configDir.getAbsolutePath() + File.separator + tmpConfigFileName).renameTo(new File(configDir.getAbsolutePath() + File.separator + this.configFileName));
                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                            return;
                        } catch (IOException e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    return;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            if (bufferedReader == null) {
                return;
            }
            try {
                bufferedReader.close();
            } catch (IOException closeError) {
                closeError.printStackTrace();
            }
        } catch (Throwable th) {
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException closeError) {
                    closeError.printStackTrace();
                }
            }
            throw th;
        }
    }

    public String getAmazonLinkForPebbleWatch() {
        String ret = this.appConfigModel.getAmazonLinkForPebbleWatch();
        if (ret == null) {
            ret = "http://www.amazon.com/gp/search/ref=as_li_qf_sp_sr_il_tl?ie=UTF8&camp=1789&creative=9325&index=aps&keywords=pebble%20watch&linkCode=as2&tag=AFFILIATE_TAG&linkId=LINK_ID";
        }
        return ret;
    }

    public AppConfigModel getAppConfigModel() {
        return this.appConfigModel;
    }

    /**
     * A missing ble section or a value of 0 gives the default of 10 seconds.
     */
    public int getBLEObjectOutOfLeashConfirmTimeInSecs() {
        BleConfigModel ble = this.appConfigModel.getBle();
        if (ble == null || ble.getOutOfLeashConfirmTimeInSecs() == 0) {
            return 10;
        }
        return ble.getOutOfLeashConfirmTimeInSecs();
    }

    /**
     * Config values are seconds and are returned as milliseconds; for example 60 becomes 60000.
     * With no ble section or a 0 value the default is 300000 ms.
     */
    public int getBackgroundBetweenScanPeriod() {
        int rt = 300000;
        BleConfigModel ble = this.appConfigModel.getBle();
        if (ble != null && ble.getBetweenScanPeriodInSecs() != 0) {
            rt = ble.getBetweenScanPeriodInSecs() * 1000;
        }
        return rt;
    }

    /**
     * Same seconds-to-milliseconds rule, with a default of 30000 ms.
     */
    public int getBackgroundScanPeriod() {
        int rt = 30000;
        BleConfigModel ble = this.appConfigModel.getBle();
        if (ble != null && ble.getScanPeriodInSecs() != 0) {
            rt = ble.getScanPeriodInSecs() * 1000;
        }
        return rt;
    }

    /**
     * When a parking section exists, its value is returned as is, even if 0; the 120000 default
     * applies only when the section is absent.
     */
    public long getCacheTime() {
        if (this.appConfigModel.getParking() != null) {
            return this.appConfigModel.getParking().getDriveHttpCacheTime();
        }
        return 120000L;
    }

    public CarVoltageLimitModel getCarVoltageLimitPromt() {
        return this.appConfigModel.getCar();
    }

    public AppConfigModel.RatingPromptBean getConfigRatingPrompt() {
        return this.appConfigModel.getRatingPrompt();
    }

    public SharingModel getConfigSharingPrompt() {
        return this.appConfigModel.getSharingPrompt();
    }

    /**
     * Returns 0.0 when the model has no GPS location finder section; the three getters below
     * follow the same rule.
     */
    public double getGpsLocationFinderHorizontalAccuracyThreshold() {
        double verticalAccuracy = 0.0d;
        AppConfigModel.GpsLocationFinderBean gps = this.appConfigModel.getGpsLocationFinder();
        if (gps != null) {
            verticalAccuracy = gps.getHAccuracyThreshold();
        }
        return verticalAccuracy;
    }

    public double getGpsLocationFinderLocationTimestampMaxSkew() {
        double ts = 0.0d;
        AppConfigModel.GpsLocationFinderBean gps = this.appConfigModel.getGpsLocationFinder();
        if (gps != null) {
            ts = gps.getLocationTsMaxSkew();
        }
        return ts;
    }

    public double getGpsLocationFinderMaxLookupDuration() {
        double duration = 0.0d;
        AppConfigModel.GpsLocationFinderBean gps = this.appConfigModel.getGpsLocationFinder();
        if (gps != null) {
            duration = gps.getMaxLookupDuration();
        }
        return duration;
    }

    public double getGpsLocationFinderMinLookupDuration() {
        double duration = 0.0d;
        AppConfigModel.GpsLocationFinderBean gps = this.appConfigModel.getGpsLocationFinder();
        if (gps != null) {
            duration = gps.getMinLookupDuration();
        }
        return duration;
    }

    /**
     * A missing ble section or a value of 0 gives 3.
     */
    public int getHeartbeatInterval() {
        BleConfigModel ble = this.appConfigModel.getBle();
        if (ble == null || ble.getHeartbeatInterval() == 0) {
            return 3;
        }
        return ble.getHeartbeatInterval();
    }

    /**
     * A value of 0 gives the default of 20 minutes.
     */
    public int getHeartbeatIntervalInMins() {
        if (this.appConfigModel.getHeartbeatIntervalInMins() != 0) {
            return this.appConfigModel.getHeartbeatIntervalInMins();
        }
        return 20;
    }

    /**
     * When a parking section exists, its value is returned as is, even if 0; otherwise 500.
     */
    public int getMinDistance() {
        AppConfigModel.ParkingBean parking = this.appConfigModel.getParking();
        if (parking != null) {
            return parking.getMinDistance();
        }
        return 500;
    }

    /**
     * Returns 0.0 when there is no parking section.
     */
    public double getParkingLocationAccuracyThreshold() {
        double horizontalAccuracy = 0.0d;
        AppConfigModel.ParkingBean parking = this.appConfigModel.getParking();
        if (parking != null) {
            horizontalAccuracy = parking.getHAccuracyThreshold();
        }
        return horizontalAccuracy;
    }

    /**
     * With no partners, returns a new empty list. Otherwise it reorders the model's own list in
     * place, so the change persists across calls. The first partner whose name equals the stored
     * "partner_click_name" is moved to index 0 and the rest keep their order; for example, [A, B,
     * C] with "C" stored becomes [C, A, B].
     */
    public List<PartnerTypeModel> getPartnerList() {
        List<PartnerTypeModel> partnerList = this.appConfigModel.getPartnerList();
        if (partnerList == null || partnerList.size() == 0) {
            return new ArrayList();
        }
        PartnerTypeModel partnerTypeModel = null;
        String name = PreferenceHelper.getInstance(this.context).getString("partner_click_name", null);
        if (name == null) {
            return partnerList;
        }
        Iterator it = partnerList.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            PartnerTypeModel partner = (PartnerTypeModel) it.next();
            if (partner.getName().equals(name)) {
                partnerTypeModel = partner;
                break;
            }
        }
        // the last clicked partner is moved to the front of the list
        if (partnerTypeModel != null) {
            partnerList.remove(partnerTypeModel);
            partnerList.add(0, partnerTypeModel);
        }
        return partnerList;
    }

    /**
     * Seconds are converted to milliseconds; the default is 30000 ms when the ble section is
     * missing or the value is 0.
     */
    public int getRssNotChangedThreshold() {
        int rt = 30000;
        BleConfigModel ble = this.appConfigModel.getBle();
        if (ble != null && ble.getRssNotChangedThresholdInSecs() != 0) {
            rt = ble.getRssNotChangedThresholdInSecs() * 1000;
        }
        return rt;
    }

    /**
     * Same conversion, with a default of 15000 ms.
     */
    public int getRssNotReadThreshold() {
        int rt = 15000;
        BleConfigModel ble = this.appConfigModel.getBle();
        if (ble != null && ble.getRssNotReadThresholdInSecs() != 0) {
            rt = ble.getRssNotReadThresholdInSecs() * 1000;
        }
        return rt;
    }

    /**
     * Returns -85 when the model has no segmented separation alert section.
     */
    public int getShortRssiValue() {
        if (this.appConfigModel.getSegmentedSeparationAlertRssiValue() != null) {
            return this.appConfigModel.getSegmentedSeparationAlertRssiValue().getShortDistanceRssiValue();
        }
        return -85;
    }

    /**
     * Returns the model's link set when present. Otherwise it builds a new object with built-in
     * site links on each call, and that object is not stored in the model.
     */
    public SwiftFinderLinksModel getSwiftFinderLinks() {
        HashMap<Integer, Integer> hashMap = new HashMap(6);
        SwiftFinderLinksModel modelLink = this.appConfigModel.getSwiftFinderLinks();
        if (modelLink == null) {
            modelLink = new SwiftFinderLinksModel();
            modelLink.setHomeLink("https://www.tracker-app.example");
            modelLink.setTermsOfServiceLink("https://www.tracker-app.example/termsofservice.html");
            modelLink.setPrivacyPolicyLink("https://www.tracker-app.example/privacypolicy.html");
            modelLink.setFaqLink("https://www.tracker-app.example/faq.html");
            modelLink.setInstructionsLink("https://www.tracker-app.example/instructions.html");
            modelLink.setDeviceTypePictureNameBaseURL("https://resources.tracker-app.example/device_images/");
        }
        return modelLink;
    }

    public List<TrackingDeviceType> getTrackingDeviceTypeList() {
        return this.appConfigModel.getDeviceTypeList();
    }

    /**
     * Builds a new list of only the visible types, in the model's order; the model's own list is
     * not changed.
     */
    public List<TrackingDeviceType> getVisibleTrackingDeviceTypeList() {
        List<TrackingDeviceType> list = new ArrayList();
        for (int i = 0; i < this.appConfigModel.getDeviceTypeList().size(); i++) {
            TrackingDeviceType type = this.appConfigModel.getDeviceTypeList().get(i);
            if (type.isVisible()) {
                list.add(type);
            }
        }
        return list;
    }

    /**
     * Returns 10000 ms when there are no silent mode settings.
     */
    public int getWifiDisconnectCofirmTime() {
        if (this.appConfigModel.getSilentModeSettings() != null) {
            return this.appConfigModel.getSilentModeSettings().getWifiDisconnectConfirmTimeInMs();
        }
        return 10000;
    }

    /**
     * Order matters: getPath sets configFileName and the context must be stored before loadConfig
     * reads assets, files and preferences.
     */
    void init(Context context, String hostUrl) {
        this.path = getPath(hostUrl);
        this.context = context;
        loadConfig();
    }

    /**
     * Returns false when there is no rating prompt section.
     */
    public boolean isDeclinedThisVersion() {
        return this.appConfigModel.getRatingPrompt() != null && this.appConfigModel.getRatingPrompt().isDeclinedThisVersion();
    }

    public boolean isShopEntryOpen() {
        return this.appConfigModel.isShopEntryOpen();
    }

    /**
     * Called after every model replacement so the external utils always see the current device
     * type list.
     */
    public void setTrackingDeviceTypeList() {
        DataModel.getInstance().getExternalUtils().setTrackingDeviceTypeList(getTrackingDeviceTypeList());
    }
}
