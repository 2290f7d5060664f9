package com.privevia.assemble.permission2;

/**
 * 描述：权限回调
 * 请在  onRequestPermissionsResult 注册回调
 */
public interface PermissionCallback {
    /**
     * After a dialog result the helper clears its callback, so it fires once per dialog.
     */
    void onGranted();
    void onDenied();
}
