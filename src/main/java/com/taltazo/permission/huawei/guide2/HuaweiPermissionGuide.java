package com.taltazo.permission.huawei.guide2;

import android.content.Context;

/**
 * Huawei D2-2010 and Che1-CL20 on Android 4.4: the first generation of System Manager's pages
 * (the main screen's floating-window entry, the boot-start list), whatever its version says.
 * The level is a chosen one, read off guide3's branches.
 */
public final class HuaweiPermissionGuide extends com.taltazo.permission.huawei.guide3.HuaweiPermissionGuide {
    public HuaweiPermissionGuide(Context context) {
        super(context);
        featureLevel = 1;
    }
}
