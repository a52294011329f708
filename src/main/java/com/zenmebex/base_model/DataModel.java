package com.zenmebex.base_model;

import android.content.Context;

import com.zenmebex.base_model.database.DataBaseManager;

/**
 * Process-wide holder of what the data model needs from the app: context, ids, versions, the
 * three server end points and the external-utils bridge. init must run before any helper, request
 * param or Retrofit service is used, since all of them read from here.
 */
public class DataModel {

    /**
     * Java system property that points every server URL at another host, e.g.
     * "http://127.0.0.1:8080". Scheme, host and port of each URL are replaced and its path is
     * kept. Unset or empty, the URLs stay as given.
     */
    public static final String SERVER_PROPERTY = "app.server.url";

    private Context context;
    private boolean debug;
    private String applicationId;
    /**
     * A string resource id; callers pass it to Context.getString.
     */
    private int notificationLanguage;
    private String endPoint;
    private String endPointPrivacy;
    private String endPointPython;
    private IExternalUtils externalUtils;
    private String currentVersion;
    private String clientId;

    private static final class Holder {
        private static final DataModel INSTANCE = new DataModel();
    }

    public static DataModel getInstance() {
        return Holder.INSTANCE;
    }

    private DataModel() {
    }

    /**
     * The fields are set first, because the database helpers and the config loader read them
     * back through getInstance(). The database comes before the config, whose network refresh
     * reads the user's token. lastVersionUsed decides whether legacy data is imported.
     */
    public void init(Context context, boolean debug, String applicationId, int notificationLanguage,
                     String endPoint, String endPointPrivacy, String endPointPython,
                     IExternalUtils externalUtils, String networkName, String lastVersionUsed,
                     String currentVersion, String clientId) {
        this.context = context;
        this.debug = debug;
        this.applicationId = applicationId;
        this.notificationLanguage = notificationLanguage;
        this.endPoint = serverUrl(endPoint);
        this.endPointPrivacy = serverUrl(endPointPrivacy);
        this.endPointPython = serverUrl(endPointPython);
        this.externalUtils = externalUtils;
        this.currentVersion = currentVersion;
        this.clientId = clientId;
        DataBaseManager.getInstance().init(context, lastVersionUsed);
        AppConfigManager.getInstance().init(context, networkName);
    }

    /**
     * Returns url with its scheme, host and port replaced by the value of SERVER_PROPERTY, or url
     * itself when the property is unset or empty. For example "https://api-cn.example/app-api/"
     * with "http://127.0.0.1:8080" gives "http://127.0.0.1:8080/app-api/".
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (url == null || server == null || server.isEmpty()) {
            return url;
        }
        int hostStart = url.indexOf("://");
        int pathStart = url.indexOf('/', hostStart < 0 ? 0 : hostStart + 3);
        String path = pathStart < 0 ? "/" : url.substring(pathStart);
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server + path;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return debug;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public int getNotificationLanguage() {
        return notificationLanguage;
    }

    public String getEndPoint() {
        return endPoint;
    }

    public String getEndPointPrivacy() {
        return endPointPrivacy;
    }

    public String getEndPointPython() {
        return endPointPython;
    }

    public IExternalUtils getExternalUtils() {
        return externalUtils;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public String getClientId() {
        return clientId;
    }

    /**
     * The helpers are made by the database manager in init; they are null before it.
     */
    public UserHelper getUserHelper() {
        return DataBaseManager.getInstance().getUserHelper();
    }

    public SFObjectHelper getSfObjectHelper() {
        return DataBaseManager.getInstance().getSfObjectHelper();
    }

    public DriveHelper getDriveHelper() {
        return DataBaseManager.getInstance().getDriveHelper();
    }
}
