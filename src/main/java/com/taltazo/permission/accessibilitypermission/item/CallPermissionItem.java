/*
 * Describes the phone-call permission row under key "t", with a fixed title, no summary, and a
 * status taken from the call-phone check.
 */
package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

public final class CallPermissionItem implements PermissionItem {
    @Override
    public final int getCode() {
        return ViewIds.callPermission;
    }

    @Override
    public final boolean isSupported() {
        return CallerShowUtils.isCallPermissionSupported();
    }

    @Override
    public final String getKey() {
        return "t";
    }

    @Override
    public final String getTitle() {
        return "拨打电话";
    }

    @Override
    public final String getSummary() {
        // It returns null rather than an empty string, so callers must handle a missing summary.
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkCallPhonePermission();
    }
}
