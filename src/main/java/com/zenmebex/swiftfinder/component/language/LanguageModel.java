/*
 * Holds one entry of the language picker: its display name, a numeric code and whether it is the
 * chosen entry. It is Serializable, so instances can be written into a Bundle or Intent.
 */
package com.zenmebex.swiftfinder.component.language;

import java.io.Serializable;

public class LanguageModel implements Serializable {
    //语言名称
    private String language;
    //语言编号
    private int languageCode;
    //语言是否选中
    private boolean isChoose;

    public String getLanguage() {
        return language;
    }

    public int getLanguageCode() {
        return languageCode;
    }

    public boolean isChoose() {
        return isChoose;
    }

    public void setChoose(boolean choose) {
        isChoose = choose;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguageCode(int languageCode) {
        this.languageCode = languageCode;
    }
}
