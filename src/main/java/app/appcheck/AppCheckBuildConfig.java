/*
 * Constants for this build: application ID, release build type, version name, and DEBUG switched
 * off.
 */
package app.appcheck;

public final class AppCheckBuildConfig {
  public static final String APPLICATION_ID = "com.google.firebase.appcheck.interop";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "17.0.0";
  public static final boolean DEBUG = false;
}
