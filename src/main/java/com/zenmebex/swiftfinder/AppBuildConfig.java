/*
 * Holds compile-time constants for a release build of one flavor: application id, version, and the
 * base addresses of the HTTP, upload, settings and WebSocket endpoints. Because they are static
 * final primitives and strings, callers such as SFApplication inline their values, so changing
 * them requires recompiling those callers.
 */
package com.zenmebex.swiftfinder;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zenmebex.swiftfindernetwork";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "swiftFinder";
  public static final int VERSION_CODE = 97;
  public static final String VERSION_NAME = "3.9.97";
  public static final String UPLOAD_API_URL = "https://upload.app.example/";
  public static final String API_BASE_URL = "https://api.app.example/";
  public static final String API_BASE_PRIVACY_URL = "https://api.app.example/";
  public static final String API_BASE_NCOV_URL = "https://ncov-api.example/app-api/";
  public static final String DEVICE_VERSION_URL = "https://settings.example/android-version.json";
  public static final String WS_URL = "wss://ws.app.example/release";
  public static final int OKSIGN = 0;
  public static final String OKUTF = "SwiftFinderNetWork";
  public static final String WEB_PROTOCOL = "https://app.example/s/";
}
