package com.taltazo.permission.factory;

import com.taltazo.permission.accessibilitypermission.item.BackgroundProtectionItem;
import com.taltazo.permission.accessibilitypermission.item.BackgroundProtectionSwitchItem;
import com.taltazo.permission.accessibilitypermission.item.DefaultDialerItem;
import com.taltazo.permission.accessibilitypermission.item.CallPermissionItem;
import com.taltazo.permission.accessibilitypermission.item.DesktopShortcutItem;
import com.taltazo.permission.accessibilitypermission.item.LockScreenItem;
import com.taltazo.permission.accessibilitypermission.item.BackgroundPopupItem;
import com.taltazo.permission.accessibilitypermission.item.NotificationItem;
import com.taltazo.permission.accessibilitypermission.item.PermissionItem;
import com.taltazo.permission.accessibilitypermission.item.PowerOptimizationItem;
import com.taltazo.permission.accessibilitypermission.item.WriteSettingsItem;
import com.taltazo.permission.accessibilitypermission.item.NotificationAccessItem;
import com.taltazo.permission.accessibilitypermission.item.AutoStartItem;
import com.taltazo.permission.accessibilitypermission.item.FloatingWindowItem;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.Permission;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Permission keys: those of the permissions the host configured (ShellConfig), and the checklist
 * item of each key.
 */
public final class PermissionFactory {

    /**
     * A new list each call, in the configured order, so a strategy may remove keys from it.
     */
    public static List<String> getEnabledKeys() {
        List<String> keys = new ArrayList<>();
        for (Permission permission : ShellConfig.getInstance().getPermissions()) {
            keys.add(keyOf(permission));
        }
        return keys;
    }

    private static String keyOf(Permission permission) {
        switch (permission) {
            case TOAST:
                return "toast_permission";
            case SHORTCUT:
                return "install_short_cut";
            case AUTO_BOOT:
                return "autoboot_permission";
            case CALL_RINGTONE:
                return "call_ringtone_permission";
            case DIAL_NOTI:
                return "dial_noti_permission";
            case BACKGROUND_PROTECT:
                return "background_protect_permission_lock";
            case LOCK_SCREEN_SHOW:
                return "show_in_lockscreen_permission";
            case BACKGROUND_SHOW:
                return "back_show_permission";
            case TRUST_APP:
                return "background_protect_permission";
            case DONT_OPTIMIZE_POWER:
                return "don_not_optimize_power";
            case ALLOW_NOTI:
                return "allow_noti_permission";
            case SYSTEM_DIALING:
                return "system_dialing_permission";
            case BACKGROUND_FROZEN:
                return "background_frozen_permission";
            case CALL_PHONE:
            default:
                return "call_phone_permission";
        }
    }

    /**
     * One item a key, in the keys' order; a key no item shows is left out.
     */
    public static Collection<PermissionItem> createStrategies(List<String> keys) {
        List<PermissionItem> items = new ArrayList<>();
        for (String key : keys) {
            PermissionItem item = createItem(key);
            if (item != null) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Null for a key no item shows.
     */
    public static PermissionItem createItem(String key) {
        switch (key) {
            case "toast_permission":
                return new FloatingWindowItem();
            case "call_ringtone_permission":
                return new WriteSettingsItem();
            case "autoboot_permission":
                return new AutoStartItem();
            case "back_show_permission":
                return new BackgroundPopupItem();
            case "dial_noti_permission":
                return new NotificationAccessItem();
            case "show_in_lockscreen_permission":
                return new LockScreenItem();
            case "background_protect_permission_lock":
                return new BackgroundProtectionSwitchItem();
            case "background_protect_permission":
                return new BackgroundProtectionItem();
            case "don_not_optimize_power":
                return new PowerOptimizationItem();
            case "install_short_cut":
                return new DesktopShortcutItem();
            case "allow_noti_permission":
                return new NotificationItem();
            case "system_dialing_permission":
                return new DefaultDialerItem();
            case "call_phone_permission":
                return new CallPermissionItem();
            default:
                return null;
        }
    }
}
