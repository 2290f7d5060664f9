package com.taltazo.permission.huawei.launcher;

import android.content.Context;

/**
 * Huawei phones on Android 8.0 to 9: the sixth generation of System Manager's pages (app
 * launch in the permission manager, shown in three steps), whatever its version says.
 * The level is a chosen one, read off guide3's branches.
 */
public final class HuaweiPermissionLauncher extends com.taltazo.permission.huawei.guide3.HuaweiPermissionGuide {
    public HuaweiPermissionLauncher(Context context) {
        super(context);
        featureLevel = 6;
    }
}
