/*
 * Holds a verification_code string; it has a setter but no getter.
 */
package com.zenmebex.base_model.request;

public class UserGraphParam {

    private String verification_code;

    public void setVerificationCode(String param) {
        verification_code = param;
    }
}
