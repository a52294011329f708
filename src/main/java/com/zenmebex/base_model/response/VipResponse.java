package com.zenmebex.base_model.response;

/**
 * Reply of redeem_code/active_member; only the status is read (-90 and -91 reject the code).
 */
public class VipResponse extends BaseResponse {
}
