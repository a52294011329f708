/*
 * Serializable body holding one ringtone string; setRingtone returns this, so it can be used as in
 * new RingtoneSetReqParam().setRingtone(name).
 */
package com.zenmebex.base_model.request;

import java.io.Serializable;

public class RingtoneSetReqParam implements Serializable {
    private String ringtone;

    public String getRingtone() {
        return ringtone;
    }

    public RingtoneSetReqParam setRingtone(String ringtone) {
        this.ringtone = ringtone;
        return this;
    }
}
