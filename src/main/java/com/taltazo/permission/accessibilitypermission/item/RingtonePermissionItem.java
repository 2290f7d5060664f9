package com.taltazo.permission.accessibilitypermission.item;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

/**
 * Call ringtone (call_ringtone_permission): the system write-settings grant the ringtone needs. Offered wherever the device's strategy lists it.
 */
public final class RingtonePermissionItem implements PermissionItem {
    @Override
    public final int getCode() {
        return ViewIds.ringtonePermission;
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final String getKey() {
        return "5";
    }

    @Override
    public final String getTitle() {
        return AppContextHolder.getContext().getString(StringIds.callRingtoneText);
    }

    @Override
    public final String getSummary() {
        return null;
    }

    @Override
    public final boolean isGranted() {
        return CallerShowUtils.checkCallRingtonePermission(AppContextHolder.getContext());
    }
}
