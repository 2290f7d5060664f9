/*
 * RxJava mapping function that ignores its Long input and returns the result of the
 * CallerShowUtils check that matches the permission key it was built with.
 */
package com.taltazo.permission;

import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.utils.DeviceUtil;

import rx.functions.Func1;

final class PermissionCheckFunc implements Func1<Long, Boolean> {

    private final String permissionKey;
    private final PermissionGuideHalfAutoActivity activity;

    PermissionCheckFunc(PermissionGuideHalfAutoActivity activity, String permissionKey) {
        this.activity = activity;
        this.permissionKey = permissionKey;
    }

    @Override
    public Boolean call(Long aLong) {
        // The toast key is checked only when DeviceUtil's group-A check is false. On those
        // devices, and for any key other than the two handled here, the function returns false.
        if ("toast_permission".equals(permissionKey) && !DeviceUtil.isRedmiGroupA()) {
            return CallerShowUtils.checkToastPermission(activity);
        } else if ("dial_noti_permission".equals(permissionKey)) {
            return CallerShowUtils.checkDialNotiPermission(activity);
        }
        return false;
    }
}
