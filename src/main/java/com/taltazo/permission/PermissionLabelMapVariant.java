/*
 * Builds a second label table over the permission keys, mostly from the StringIds resources ending
 * in Variant, with every string read from AppContextHolder.getContext() during construction. It
 * holds 25 keys. It leaves out call, data, application, huawei_v4, white_list, zte_white_list,
 * smartision and power_optimization, so get returns null for them, and it adds
 * allow_noti_permission and install_short_cut.
 */
package com.taltazo.permission;

import com.taltazo.permission.utils.StringUtils;
import java.util.HashMap;

final class PermissionLabelMapVariant extends HashMap<String, String> {
    PermissionLabelMapVariant() {
        int defaultId = StringIds.defaultPermissionText;
        put("default_permission", AppContextHolder.getContext().getString(defaultId));
        // autoboot_permission and autoboot_2_permission read the same id here, so they share one
        // label, while PermissionLabelMap gives them separate resources.
        int autobootId = StringIds.autobootTextVariant;
        put("autoboot_permission", AppContextHolder.getContext().getString(autobootId));
        int autoboot2Id = StringIds.autobootTextVariant;
        put("autoboot_2_permission", AppContextHolder.getContext().getString(autoboot2Id));
        // The MIUI5 key and background_protect_permission both come from
        // backgroundProtectTextVariant, the first through StringUtils.formatWithAppLabel and the
        // second read directly, so their texts differ only by that helper's formatting.
        put("background_protect_permission_MIUI5", StringUtils.formatWithAppLabel(StringIds.backgroundProtectTextVariant));
        int backgroundProtectId = StringIds.backgroundProtectTextVariant;
        put("background_protect_permission", AppContextHolder.getContext().getString(backgroundProtectId));
        int toastId = StringIds.toastTextVariant;
        put("toast_permission", AppContextHolder.getContext().getString(toastId));
        int lockId = StringIds.backgroundProtectLockTextVariant;
        put("background_protect_permission_lock", AppContextHolder.getContext().getString(lockId));
        int miuiId = StringIds.miuiBackgroundProtectTextVariant;
        put("background_protect_permission_miui", AppContextHolder.getContext().getString(miuiId));
        int notificationId = StringIds.notificationTextVariant;
        put("notification", AppContextHolder.getContext().getString(notificationId));
        // call_phone_permission is also built through formatWithAppLabel here, whereas
        // PermissionLabelMap reads it with a plain getString.
        put("call_phone_permission", StringUtils.formatWithAppLabel(StringIds.callPhoneTextVariant));
        int frozenId = StringIds.backgroundFrozenTextVariant;
        put("background_frozen_permission", AppContextHolder.getContext().getString(frozenId));
        int oppoFrozenId = StringIds.oppoBackgroundFrozenTextVariant;
        put("oppo_background_frozen_permission", AppContextHolder.getContext().getString(oppoFrozenId));
        // oppo_doze_permission and background_running_permission reuse
        // oppoBackgroundFrozenTextVariant, so three keys show one label even though their flags
        // are 256, 256 and 16.
        int oppoDozeId = StringIds.oppoBackgroundFrozenTextVariant;
        put("oppo_doze_permission", AppContextHolder.getContext().getString(oppoDozeId));
        int runningId = StringIds.oppoBackgroundFrozenTextVariant;
        put("background_running_permission", AppContextHolder.getContext().getString(runningId));
        int readCallLogId = StringIds.readCallLogTextVariant;
        put("read_calllog_permission", AppContextHolder.getContext().getString(readCallLogId));
        int dontOptimizeId = StringIds.dontOptimizePowerTextVariant;
        put("don_not_optimize_power", AppContextHolder.getContext().getString(dontOptimizeId));
        int dozeId = StringIds.dozeTextVariant;
        put("doze_permisison", AppContextHolder.getContext().getString(dozeId));
        int readContactId = StringIds.readContactTextVariant;
        put("read_contact_permission", AppContextHolder.getContext().getString(readContactId));
        int dialNotiId = StringIds.dialNotiTextVariant;
        put("dial_noti_permission", AppContextHolder.getContext().getString(dialNotiId));
        int ringtoneId = StringIds.callRingtoneTextVariant;
        put("call_ringtone_permission", AppContextHolder.getContext().getString(ringtoneId));
        int lockscreenId = StringIds.showInLockscreenTextVariant;
        put("show_in_lockscreen_permission", AppContextHolder.getContext().getString(lockscreenId));
        int backShowId = StringIds.backShowTextVariant;
        put("back_show_permission", AppContextHolder.getContext().getString(backShowId));
        int allowNotiId = StringIds.allowNotiTextVariant;
        put("allow_noti_permission", AppContextHolder.getContext().getString(allowNotiId));
        int shortcutId = StringIds.installShortcutTextVariant;
        put("install_short_cut", AppContextHolder.getContext().getString(shortcutId));
        // Like default_permission at the top, this entry keeps the id without the Variant suffix,
        // so it matches PermissionLabelMap's text.
        int systemDialingId = StringIds.systemDialingText;
        put("system_dialing_permission", AppContextHolder.getContext().getString(systemDialingId));
    }
}
