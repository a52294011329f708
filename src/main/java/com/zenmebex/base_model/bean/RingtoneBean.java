/*
 * Serializable wrapper around a list of RingtoneModel entries. The setter stores the list as
 * passed and returns this, so calls can be chained.
 */
package com.zenmebex.base_model.bean;

import com.zenmebex.base_model.config.RingtoneModel;

import java.io.Serializable;
import java.util.List;

public class RingtoneBean implements Serializable {
    private List<RingtoneModel> ringtones;

    public List<RingtoneModel> getRingtones() {
        return ringtones;
    }

    public RingtoneBean setRingtones(List<RingtoneModel> ringtones) {
        this.ringtones = ringtones;
        return this;
    }
}
