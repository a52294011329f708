/*
 * Adds a single verification code string, readable and settable, to the status handling inherited
 * from BaseResponse.
 */
package com.zenmebex.base_model.response;

public class CrossCreateResponse extends BaseResponse {

    private String verification_code;

    public String getVerificationCode() {
        return verification_code;
    }

    public void setVerificationCode(String verificationCode) {
        this.verification_code = verificationCode;
    }
}
