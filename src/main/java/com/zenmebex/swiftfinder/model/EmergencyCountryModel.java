/*
 * Holds one country's emergency entry (a local name, an English name, a phone number and a pinyin
 * string) and renders it for display in the language the app's resources select.
 */
package com.zenmebex.swiftfinder.model;

import android.text.TextUtils;

import com.zenmebex.swiftfinder.R;
import com.zenmebex.swiftfinder.SFApplication;

public class EmergencyCountryModel {
    private String name;
    private String en;
    private String tel;
    private String pinyin;

    public String getEn() {
        return en;
    }

    public String getName() {
        return name;
    }

    public String getPinyin() {
        return pinyin;
    }

    public String getTel() {
        return tel;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    @Override
    public String toString() {
        // The language string resource picks the label: "cn" uses the local name, anything else
        // the English name, followed by a space, a plus sign and the number, e.g. en "France" and
        // tel "112" give "France +112"; a null field prints as "null".
        String language = SFApplication.getInstance().getString(R.string.language);
        if (TextUtils.equals(language, "cn")) {
            return getName() + " +" + getTel();
        } else {
            return getEn() + " +" + getTel();
        }
    }
}
