package com.taltazo.permission.guide;

import android.content.Context;

/**
 * Samsung guide page for Android 8.x: the system pages for the floating window and battery
 * optimisation.
 */
public final class PermissionGuide extends SystemSettingsPages {
    public PermissionGuide(Context context) {
        super(context);
    }
}
