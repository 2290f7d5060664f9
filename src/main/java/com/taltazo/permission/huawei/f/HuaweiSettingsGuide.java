package com.taltazo.permission.huawei.f;

import android.content.Context;

/**
 * Huawei KIW-AL10, PLK-AL10 and other phones on Android 6.0: the fourth generation of System
 * Manager's pages (the startup list, the floating-window monitor), whatever its version says.
 * The level is a chosen one, read off guide3's branches.
 */
public final class HuaweiSettingsGuide extends com.taltazo.permission.huawei.guide3.HuaweiPermissionGuide {
    public HuaweiSettingsGuide(Context context) {
        super(context);
        featureLevel = 4;
    }
}
