/*
 * String helpers that concatenate a list, with or without spaces, or replace literal text,
 * returning early on null or empty input.
 */
package com.zenmebex.swiftfinder.util;

import android.text.TextUtils;

import java.util.List;

public class StringListUtil {
    public static String join(List<String> data) {
        if (data == null || data.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();

        for (String s : data) {

            // No separator: ["a","b"] gives "ab", and a null element appends the text "null".
            sb.append(s);
        }

        return sb.toString();
    }

    public static String joinWithSpaces(List<String> data) {
        if (data == null || data.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String s : data) {

            // Every element, the last included, is followed by a space: ["a","b"] gives "a b ".
            sb.append(s + " ");
        }

        return sb.toString();
    }

    /**
     * Replaces every literal occurrence of target; null or empty gives the string unchanged.
     */
    public static String replace(String string, String target, String replacement) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        return string.replace(target, replacement);
    }

    public static String replaceInString(String string, String replacedString, String replaceString) {
        if (TextUtils.isEmpty(string)) {
            return string;
        }
        if (string.contains(replacedString)) {
            // The contains check is literal, and replace treats replacedString and
            // replaceString literally as well.
            return string.replace(replacedString, replaceString);
        }
        return string;
    }

}
