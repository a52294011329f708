package com.zenmebex.base_model.response;

/**
 * Reply of familysafe/getguardianpermission: the guardian's permission bits
 * (see PeoplePermissionModel).
 */
public class GetGuardianPermissionResponse extends BaseResponse {
    private int permission;

    public int getPermission() {
        return permission;
    }
}
