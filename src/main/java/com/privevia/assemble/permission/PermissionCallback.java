package com.privevia.assemble.permission;

/**
 * 备注：权限申请结果回调
 */
public interface PermissionCallback {

    //申请成功
    void onGranted();
    //申请失败
    void onDenied();
}
