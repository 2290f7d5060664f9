/*
 * Classifies the installed com.iqoo.secure app by its version name. The constructor fills
 * versionCode and vivoVersion from two parsers, each of which fetches the name and splits it on
 * dots. A first part that is not an integer is treated as 3 and triggers a one-time report.
 */
package com.taltazo.permission.vivo;

import android.content.Context;
import android.os.Build;

import com.taltazo.permission.BasePermissionGuide;
import com.taltazo.permission.utils.BackgroundPermissionHelper;

import java.util.HashMap;
import java.util.Map;

public class VivoVersionDetector extends BasePermissionGuide {
    public int versionCode;
    public VIVO_VERSION vivoVersion;

    // vivo权限管理的包名
    private static String VIVO_PKG = "com.iqoo.secure";

    public VivoVersionDetector(Context context) {
        super(context);

        versionCode = detectVersionCode();
        vivoVersion = detectVivoVersion();
    }

    public static VIVO_VERSION detectVivoVersion() {
        String versionName = BackgroundPermissionHelper.getAppVersionName(VIVO_PKG);

        // Only a match after index 0 counts, so a name that starts with 2014 falls through to
        // numeric parsing.
        if (versionName.indexOf("2014") > 0) {
            return VIVO_VERSION.VERSION_X_1;
        }

        String[] usefulParts = versionName.split("\\.");
        // A non-numeric first part acts as 3 and absent middle parts as 0. If y parses but z
        // fails, y keeps its value. An absent fourth part stays -1.
        int x = 3, y = 0, z = 0, u = -1;

        try {
            x = Integer.valueOf(usefulParts[0]);
        } catch (NumberFormatException e) {
            reportManagerVersionOnce();
        }

        if (usefulParts.length >= 3) {
            try {
                y = Integer.valueOf(usefulParts[1]);
                z = Integer.valueOf(usefulParts[2]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (usefulParts.length >= 4) {
            try {
                u = Integer.valueOf(usefulParts[3]);
            } catch (Exception ignored) {

            }
        }

        if (x == 1) {
            return VIVO_VERSION.VERSION_1;
        } else if (x == 2) {
            return VIVO_VERSION.VERSION_2;
        } else if (x == 3) {
            if (y >= 2) {
                return VIVO_VERSION.VERSION_3_2;
            }

            return VIVO_VERSION.VERSION_3;
        } else if (x == 5) {
            if (y == 2 && z == 0 && u == 2) {
                return VIVO_VERSION.VERSION_5_2_0;
            }
            return VIVO_VERSION.VERSION_4_4;
        } else if (y == 1) {
            if (z > 4) {
                return VIVO_VERSION.VERSION_4_1_8;
            }
            return VIVO_VERSION.VERSION_4_1;
        } else if (y == 2) {
            return VIVO_VERSION.VERSION_4_2;
        } else if (y == 4) {
            return VIVO_VERSION.VERSION_4_4;
        } else {
            return VIVO_VERSION.VERSION_4;
        }
    }

    private static boolean reported = false;

    /**
     * 收集一次vivo管家的版本信息
     */
    private static void reportManagerVersionOnce() {
        if (reported) {
            return;
        }
        // The flag is set before the map is built, so repeated parse failures in either parser do
        // this work only once.
        reported = true;

        Map<String, Object> map = new HashMap<>();
        map.put("event", "event_report_vivo_manager_info");
        map.put("model", Build.MODEL);
        map.put("sdk", Build.VERSION.SDK_INT);
        map.put("vivo_manager_version", BackgroundPermissionHelper.getAppVersionName(VIVO_PKG));
    }

    private static int detectVersionCode() {
        String versionName = BackgroundPermissionHelper.getAppVersionName(VIVO_PKG);
        String[] usefulParts = versionName.split("\\.");
        int x = 3;
        try {
            x = Integer.valueOf(usefulParts[0]);
        } catch (NumberFormatException e) {
            reportManagerVersionOnce();
        }

        // Major 1 gives 0, anything below 3 (including 0 and negatives) gives 1, and the rest
        // gives 2. For example, 2.5 gives 1 and a non-numeric name gives 2.
        return x == 1 ? 0 : (x < 3 ? 1 : 2);
    }

}
