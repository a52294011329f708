/*
 * Reply carrying a ringtone string; with no setter or constructor, the field stays null unless it
 * is filled reflectively.
 */
package com.zenmebex.base_model.response;

public class RingtoneQueryResponse extends BaseResponse {

    private String ringtone;

    public String getRingtone() {
        return ringtone;
    }
}
