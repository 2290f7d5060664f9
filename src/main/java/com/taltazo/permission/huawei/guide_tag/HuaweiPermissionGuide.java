package com.taltazo.permission.huawei.guide_tag;

import android.content.Context;

/**
 * Huawei TAG-AL00 and P7-L00 on Android 5.1: the third generation of System Manager's pages
 * (floating windows under the notification manager), whatever its version says.
 * The level is a chosen one, read off guide3's branches.
 */
public final class HuaweiPermissionGuide extends com.taltazo.permission.huawei.guide3.HuaweiPermissionGuide {
    public HuaweiPermissionGuide(Context context) {
        super(context);
        featureLevel = 3;
    }
}
