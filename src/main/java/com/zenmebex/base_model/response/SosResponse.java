/*
 * Reply wrapper carrying one SOS model, read and replaced through its getter and setter.
 */
package com.zenmebex.base_model.response;

import com.zenmebex.base_model.bean.SosModel;

public class SosResponse extends BaseResponse {

    private SosModel sos;

    public SosModel getSos() {
        return sos;
    }

    public void setSos(SosModel sos) {
        this.sos = sos;
    }
}
