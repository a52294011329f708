/*
 * Stores the app's language choice as an int in shared preferences, maps it to a Locale, and
 * applies it either by building a localized Context or by updating the application's resources in
 * place. A lazily created singleton bound to the application context supplies the saved locale to
 * both paths. setLanguage must save before applying, since applyLocale reads the stored value
 * back.
 */
package com.zenmebex.swiftfinder.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import com.zenmebex.base_model.util.SpUtils;
import com.zenmebex.swiftfinder.SFApplication;

import java.util.Locale;

public class MultiLanguageUtil {
    private static final String TAG = "MultiLanguageUtil";
    private static MultiLanguageUtil instance;
    public static final String SAVE_LANGUAGE_KEY = "save_language";
    private Context context;

    private MultiLanguageUtil(Context context) {
        this.context = context;
    }

    public static Context wrapContext(Context context) {
        return createLocalizedContext(context);
    }

    @TargetApi(Build.VERSION_CODES.N)
    private static Context createLocalizedContext(Context context) {
        Configuration configuration = context.getResources().getConfiguration(); // Get the configuration of the context (i.e. the current language settings, theme, locale, etc.).
        // The locale is read from the saved preference through the singleton, so the returned
        // context follows the latest setLanguage call.
        configuration.setLocale(getInstance().getSavedLocale());
        return context.createConfigurationContext(configuration); // A new context with the given configuration is returned.
    }

    public static MultiLanguageUtil getInstance() {
        if (instance == null) {
            synchronized (MultiLanguageUtil.class) {
                if (instance == null) {
                    // Bound to the application object, so applyLocale changes the application's
                    // resources.
                    instance = new MultiLanguageUtil(SFApplication.getInstance());
                }
            }
        }
        return instance;
    }

    private String localeToTag(final Locale locale) {
        return locale.getLanguage() + "_" + locale.getCountry();
    }

    public Locale getSavedLocale() {
        // A missing value counts as AUTO; any value outside the LanguageType constants falls
        // through to English after logging.
        int languageType = SpUtils.getIntValue(SpUtils.LANGUAGE_TYPE, LanguageType.AUTO);
        if (languageType == LanguageType.AUTO) {
            return getSystemLocale();
        } else if (languageType == LanguageType.ENGLISH) {
            return Locale.ENGLISH;
        } else if (languageType == LanguageType.SIMPLIFIED_CHINESE) {
            return Locale.SIMPLIFIED_CHINESE;
        } else if (languageType == LanguageType.ARABIC) {
            return  new Locale("ar", "");
        } else if (languageType == LanguageType.SPANISH) {
            return  new Locale("es", "");
        } else if (languageType == LanguageType.FRENCH) {
            return  Locale.FRENCH;
        } else if (languageType == LanguageType.JAPANESE) {
            return  Locale.JAPANESE;
        } else if (languageType == LanguageType.KOREAN) {
            return  Locale.KOREAN;
        } else {
            localeToTag(getSystemLocale());
            Log.e(TAG, "getLanguageLocale" + languageType+languageType);
            return Locale.ENGLISH;
        }
    }

    public Locale getSystemLocale() {
        // Resources.getSystem reports the device configuration, so AUTO follows the device's first
        // preferred locale, not a locale the app has set.
        return Resources.getSystem().getConfiguration().getLocales().get(0);
    }

    public void applyLocale() {
        Locale locale = getSavedLocale();
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        Resources resources = context.getResources();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public void setLanguage(int currentLanguageType) {
        SpUtils.saveIntValue(SpUtils.LANGUAGE_TYPE, currentLanguageType);
        getInstance().applyLocale();
    }

    /**
     * These numbers are what gets stored, so renumbering changes the meaning of choices already
     * saved.
     */
    public static class LanguageType {
        public static final int AUTO = 0;
        public static final int SIMPLIFIED_CHINESE = 1;
        public static final int ENGLISH = 2;
        public static final int JAPANESE = 3;
        public static final int SPANISH = 4;
        public static final int FRENCH = 5;
        public static final int KOREAN = 6;
        public static final int ARABIC = 7;
    }
}
