/*
 * Builds, at construction, a fixed table from each permission key to a label string. Most entries
 * resolve a StringIds resource through the application context; the MIUI5 entry goes through
 * StringUtils.formatWithAppLabel instead. Its keys largely match PermissionFlagMap.
 * meizu_white_list, allow_noti_permission and install_short_cut have flags but no label, so get on
 * them returns null.
 */
package com.taltazo.permission;

import com.taltazo.permission.utils.StringUtils;
import java.util.HashMap;

/**
 * Maps each permission key to its display label. Every string is read once, in the constructor,
 * through AppContextHolder.getContext(). That context must therefore exist before an instance is
 * built, and the labels keep the locale in force at that moment.
 */
final class PermissionLabelMap extends HashMap<String, String> {
    /**
     * Every entry calls AppContextHolder.getContext() afresh instead of holding one reference; if
     * that call returns null, the first getString throws NullPointerException and no map is built.
     */
    PermissionLabelMap() {
        int defaultId = StringIds.defaultPermissionText;
        put("default_permission", AppContextHolder.getContext().getString(defaultId));
        int autobootId = StringIds.autobootText;
        put("autoboot_permission", AppContextHolder.getContext().getString(autobootId));
        int autoboot2Id = StringIds.autoboot2Text;
        put("autoboot_2_permission", AppContextHolder.getContext().getString(autoboot2Id));
        // Unlike its neighbours, this label comes from StringUtils.formatWithAppLabel rather than
        // a plain getString, so its text depends on how that helper formats the resource.
        put("background_protect_permission_MIUI5", StringUtils.formatWithAppLabel(StringIds.miui5BackgroundProtectText));
        int callId = StringIds.callPermissionText;
        put("call_permission", AppContextHolder.getContext().getString(callId));
        int backgroundProtectId = StringIds.backgroundProtectText;
        put("background_protect_permission", AppContextHolder.getContext().getString(backgroundProtectId));
        // data_permission reads the same resource id as default_permission, so both keys resolve
        // to identical text.
        int dataId = StringIds.defaultPermissionText;
        put("data_permission", AppContextHolder.getContext().getString(dataId));
        int toastId = StringIds.toastText;
        put("toast_permission", AppContextHolder.getContext().getString(toastId));
        int applicationId = StringIds.applicationPermissionText;
        put("application_permission", AppContextHolder.getContext().getString(applicationId));
        int lockId = StringIds.backgroundProtectLockText;
        put("background_protect_permission_lock", AppContextHolder.getContext().getString(lockId));
        int miuiId = StringIds.miuiBackgroundProtectText;
        put("background_protect_permission_miui", AppContextHolder.getContext().getString(miuiId));
        int huaweiId = StringIds.huaweiV4BackgroundProtectText;
        put("background_protect_permission_huawei_v4", AppContextHolder.getContext().getString(huaweiId));
        int whiteListId = StringIds.whiteListText;
        put("white_list", AppContextHolder.getContext().getString(whiteListId));
        int zteWhiteListId = StringIds.zteWhiteListText;
        put("zte_white_list", AppContextHolder.getContext().getString(zteWhiteListId));
        int  smartisanId = StringIds.smartisanBackgroundProtectText;
        put("smartision_background_protect_permission", AppContextHolder.getContext().getString( smartisanId));
        int  notificationId = StringIds.notificationText;
        put("notification", AppContextHolder.getContext().getString( notificationId));
        int  callPhoneId = StringIds.callPhoneText;
        put("call_phone_permission", AppContextHolder.getContext().getString(callPhoneId));
        int frozenId = StringIds.backgroundFrozenText;
        put("background_frozen_permission", AppContextHolder.getContext().getString(frozenId));
        int oppoFrozenId = StringIds.oppoBackgroundFrozenText;
        put("oppo_background_frozen_permission", AppContextHolder.getContext().getString(oppoFrozenId));
        // oppo_doze_permission and doze_permisison both use dozeText, yet PermissionFlagMap gives
        // them flags 256 and 2048, so equal labels here do not imply equal flags.
        int oppoDozeId = StringIds.dozeText;
        put("oppo_doze_permission", AppContextHolder.getContext().getString(oppoDozeId));
        int runningId = StringIds.backgroundRunningText;
        put("background_running_permission", AppContextHolder.getContext().getString(runningId));
        // power_optimization is the only key in this table with no entry in PermissionFlagMap.
        int powerOptimizationId = StringIds.powerOptimizationText;
        put("power_optimization", AppContextHolder.getContext().getString(powerOptimizationId));
        int readCallLogId = StringIds.readCallLogText;
        put("read_calllog_permission", AppContextHolder.getContext().getString(readCallLogId));
        int dontOptimizeId = StringIds.dontOptimizePowerText;
        put("don_not_optimize_power", AppContextHolder.getContext().getString(dontOptimizeId));
        int dozeId = StringIds.dozeText;
        put("doze_permisison", AppContextHolder.getContext().getString(dozeId));
        int readContactId = StringIds.readContactText;
        put("read_contact_permission", AppContextHolder.getContext().getString(readContactId));
        int dialNotiId = StringIds.dialNotiText;
        put("dial_noti_permission", AppContextHolder.getContext().getString(dialNotiId));
        int ringtoneId = StringIds.callRingtoneText;
        put("call_ringtone_permission", AppContextHolder.getContext().getString(ringtoneId));
        int lockscreenId = StringIds.showInLockscreenText;
        put("show_in_lockscreen_permission", AppContextHolder.getContext().getString(lockscreenId));
        int backShowId = StringIds.backShowText;
        put("back_show_permission", AppContextHolder.getContext().getString(backShowId));
        int systemDialingId = StringIds.systemDialingText;
        // The constructor ends with 31 distinct keys; since each key is put once, no later entry
        // overwrites an earlier one.
        put("system_dialing_permission", AppContextHolder.getContext().getString(systemDialingId));
    }
}
