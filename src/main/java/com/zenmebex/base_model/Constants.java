package com.zenmebex.base_model;

/**
 * Server URLs called outside Retrofit, and the shop page. The URLs sit on the same host as the
 * Python service (DataModel.getEndPointPython), which also serves sos/get_emergency_call/, so they
 * follow the server setting with it; DataModel must be initialised before this class is first
 * used.
 */
public class Constants {
    public static final String SET_COUNTRY_URL = DataModel.getInstance().getEndPointPython() + "sos/set_nationality/";
    public static final String SET_EMERGENCY_URL = DataModel.getInstance().getEndPointPython() + "sos/set_emergency_call/";
    public static final String DEL_EMERGENCY_URL = DataModel.getInstance().getEndPointPython() + "sos/del_emergency_call/";
    public static final String GET_TOKEN_URL = DataModel.getInstance().getEndPointPython() + "smart_charger/get_token/";

    /**
     * The shop page under the configured home link, tagged with the screen it was opened from,
     * e.g. "loginPage".
     */
    public static String getShopUrl(String source) {
        return AppConfigManager.getInstance().getSwiftFinderLinks().getHomeLink() + "/shop?source=" + source;
    }
}
