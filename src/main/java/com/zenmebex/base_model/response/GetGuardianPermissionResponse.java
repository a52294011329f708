package com.zenmebex.base_model.response;

/**
 * Reply of familysafe/getguardianpermission.
 */
public class GetGuardianPermissionResponse extends BaseResponse {
}
