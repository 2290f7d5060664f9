/*
 * Fixed table from each permission key to an integer flag, filled once in the constructor. Every
 * value is a single power of two, from 1 up to 262144, but several keys share a value. Each source
 * key in PermissionAliasMap carries the same flag here as the key it maps to.
 */
package com.taltazo.permission;

import java.util.HashMap;

final class PermissionFlagMap extends HashMap<String, Integer> {
    PermissionFlagMap() {
        // Three keys share flag 2 here; likewise data, read_calllog and read_contact share 8, and
        // five keys share 256, so a flag alone does not identify its key.
        put("autoboot_permission", 2);
        put("autoboot_2_permission", 2);
        put("default_permission", 2);
        put("data_permission", 8);
        put("background_protect_permission", 1);
        put("background_protect_permission_MIUI5", 1);
        put("call_permission", 1);
        put("toast_permission", 4);
        put("application_permission", 1);
        put("background_protect_permission_lock", 16);
        put("background_protect_permission_miui", 16);
        put("background_protect_permission_huawei_v4", 16);
        put("meizu_white_list", 32);
        put("zte_white_list", 32);
        put("white_list", 32);
        put("smartision_background_protect_permission", 16);
        put("notification", 64);
        put("call_phone_permission", 128);
        put("background_frozen_permission", 256);
        put("oppo_background_frozen_permission", 256);
        put("oppo_doze_permission", 256);
        put("read_calllog_permission", 8);
        put("read_contact_permission", 8);
        put("don_not_optimize_power", 256);
        put("doze_permisison", 2048);
        put("background_running_permission", 16);
        put("dial_noti_permission", 4096);
        put("call_ringtone_permission", 8192);
        put("show_in_lockscreen_permission", 16384);
        put("back_show_permission", 32768);
        // 65536 is 1 << 16; no key holds 512 or 1024, so bits 9 and 10 stay unassigned.
        put("allow_noti_permission", 65536);
        put("install_short_cut", 131072);
        put("system_dialing_permission", 262144);
    }
}
