package com.zenmebex.base_model.response;

/**
 * Reply of familysafe/createcareinvitecode: the code to hand to the person invited.
 */
public class CreateCareinviteCodeResponse extends BaseResponse {
    private String verification_code;

    public String getVerification_code() {
        return verification_code;
    }
}
