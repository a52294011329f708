package app.analytics;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.gai";
    public static final String BUILD_TYPE = "release";
}
