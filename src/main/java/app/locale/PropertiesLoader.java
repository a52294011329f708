/*
 * Parses a properties stream into a flat map of localized strings filtered by the saved app
 * locale. A header line whose first '#'-separated token is "key" sets the list of locale codes;
 * each later line gives a base key followed by one value per code. Entries are stored under base
 * key plus code when the code matches the language-country pair, the bare language, or "en". Any
 * read failure is printed and the map built so far is returned.
 */
package app.locale;

import com.zenmebex.swiftfinder.util.MultiLanguageUtil;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class PropertiesLoader {
    /**
     * Removes a leading byte-order mark, which UTF-8 decoding leaves as U+FEFF at the start of a
     * token.
     */
    private static String stripBom(String someString) {
        if (someString.startsWith("\uFEFF")) {
            someString = someString.substring(1);
        }
        return someString;
    }

    public static Map<String, String> loadProperties(InputStream inputStream) {
        Locale locale = MultiLanguageUtil.getInstance().getSavedLocale();
        String language = locale.getLanguage();
        String country = locale.getCountry();
        Map<String, String> properties = new HashMap<String, String>();
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"))) {
            PropertiesLineReader propertiesLineReader = new PropertiesLineReader(bufferedReader);
            String[] appliedLocaleKeys = null;
            String[] inputArray;
            // Parsing stops at the first null or zero-length token array, and only the first token
            // of each line is used.
            while ((inputArray = propertiesLineReader.readTokens()) != null && inputArray.length > 0) {
                String key = inputArray[0];
                String[] localeKeys = key.split("#");
                if (localeKeys.length > 0) {
                    if ("key".equalsIgnoreCase(stripBom(localeKeys[0]))) {
                        appliedLocaleKeys = new String[localeKeys.length - 1];
                        for (int i = 1; i < localeKeys.length; i++) {
                            appliedLocaleKeys[i - 1] = stripBom(localeKeys[i]);
                        }
                    } else {
                        key = stripBom(localeKeys[0]);
                        if (appliedLocaleKeys != null) {
                            for (int localeKeyIndex = 0; localeKeyIndex < appliedLocaleKeys.length; localeKeyIndex++) {
                                boolean appliedLocale = (language + "-" + country).equalsIgnoreCase(appliedLocaleKeys[localeKeyIndex]);
                                appliedLocale = appliedLocale || language.equalsIgnoreCase(appliedLocaleKeys[localeKeyIndex]) ||
                                        "en".equalsIgnoreCase(appliedLocaleKeys[localeKeyIndex]);

                                // Example: header key#en#fr and line title#Hello under saved
                                // locale fr gives titleen=Hello and titlefr mapped to an empty
                                // string, since the line has no second value.
                                if (localeKeyIndex + 1 < localeKeys.length) {
                                    if (appliedLocale) {
                                        properties.put(key + appliedLocaleKeys[localeKeyIndex],
                                                stripBom(localeKeys[localeKeyIndex + 1]));
                                    }
                                } else {
                                    if (appliedLocale) {
                                        properties.put(key + appliedLocaleKeys[localeKeyIndex], "");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return properties;
    }
}
