package com.taltazo.permission.huawei;

import android.content.Context;

import com.taltazo.permission.BasePermissionGuide;
import com.taltazo.permission.utils.system.SystemPropReader;

/**
 * Base of the Huawei guides. featureLevel is the generation of the pages of Huawei's System
 * Manager (com.huawei.systemmanager): the major number of its version name, 1 to 9 (later ones
 * count as 9), 0 when unknown. The guides pick their pages by it. versionNumber is the EMUI
 * version's digits, e.g. 900 for "EmotionUI_9.0.0", 0 when unknown. How both are read is a
 * chosen rule.
 */
public abstract class HuaweiPermissionHandler extends BasePermissionGuide {
    public int featureLevel;
    public int versionNumber;
    /**
     * Passed to launchOrMarkDone as automatic: these guides leave the switches to the user.
     */
    public boolean launchOption = false;

    public HuaweiPermissionHandler(Context context) {
        super(context);
        featureLevel = detectHuaweiLevel(context);
        String emui = SystemPropReader.get("ro.build.version.emui");
        try {
            versionNumber = Integer.parseInt(emui.substring(emui.indexOf('_') + 1).replace(".", ""));
        } catch (NumberFormatException e) {
            versionNumber = 0;
        }
    }

    public static int detectHuaweiLevel(Context context) {
        try {
            String versionName = context.getPackageManager().getPackageInfo("com.huawei.systemmanager", 0).versionName;
            int major = Integer.parseInt(versionName.split("\\.")[0]);
            return major < 1 ? 0 : Math.min(major, 9);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Public, so the background-permission check of another package can ask a Huawei guide.
     */
    @Override
    public boolean isGuideEnabled() {
        return super.isGuideEnabled();
    }

    /**
     * The handler of Huawei's settings pages for the accessibility flow, or null when the guide
     * has none.
     */
    public abstract BaseEventHandler getEventHandler();
}
