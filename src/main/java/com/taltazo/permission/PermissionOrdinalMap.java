/*
 * Lookup table that turns a Permission constant's ordinal into a small case number, 1 for TOAST
 * through 7 for TRUST_APP, as a switch over Permission uses; constants not listed keep 0. Each
 * assignment sits in its own NoSuchFieldError catch so an enum lacking one constant still fills
 * the rest.
 */
package com.taltazo.permission;

import com.taltazo.permission.utils.Permission;

final class PermissionOrdinalMap {
    /* synthetic */
    static final int[] $SwitchMap$com$taltazo$permission$utils$Permission;

    static {
        int length = Permission.values().length;
        // Sized from the enum's current values, so every ordinal indexes in range.
        int[] iArr = new int[length];
        $SwitchMap$com$taltazo$permission$utils$Permission = iArr;
        try {
            iArr[Permission.TOAST.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$taltazo$permission$utils$Permission[Permission.CALL_RINGTONE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$taltazo$permission$utils$Permission[Permission.DIAL_NOTI.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$taltazo$permission$utils$Permission[Permission.AUTO_BOOT.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$taltazo$permission$utils$Permission[Permission.SHORTCUT.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$taltazo$permission$utils$Permission[Permission.BACKGROUND_PROTECT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$taltazo$permission$utils$Permission[Permission.TRUST_APP.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
