package com.zenmebex.base_model.request;

import java.io.Serializable;

/**
 * The share code that the cross-action query, execute and cancel requests act on.
 */
public class CrossBaseReqParam implements Serializable {
    private String verification_code;

    public void setVerification_code(String verification_code) {
        this.verification_code = verification_code;
    }
}
