package com.taltazo.permission.huawei.guide;

import android.content.Context;

/**
 * Huawei phones on Android 7.0: the fifth generation of System Manager's pages (the startup
 * list, the floating-window monitor), whatever its version says.
 * The level is a chosen one, read off guide3's branches.
 */
public final class HuaweiPermissionGuide extends com.taltazo.permission.huawei.guide3.HuaweiPermissionGuide {
    public HuaweiPermissionGuide(Context context) {
        super(context);
        featureLevel = 5;
    }
}
