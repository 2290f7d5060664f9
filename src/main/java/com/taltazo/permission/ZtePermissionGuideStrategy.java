/*
 * Guide strategy that opens a vendor security app's screens for background protection, auto-start
 * and cleanup white-list settings. Activity names are chosen by a version code that the
 * constructor reads once. Each setting method first calls the base implementation, then starts an
 * explicit intent, and only prints the stack trace if the launch fails.
 */
package com.taltazo.permission;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.Permission;

import java.util.ArrayList;
import java.util.List;

public final class ZtePermissionGuideStrategy extends BasePermissionGuide {

    private int zteVersion;

    /**
     * Returns 1 for major version 6 and 2 for major version 7. Any other version, or any failure
     * to read or parse it, returns -1.
     */
    public static int readZteVersion() {
        int version;
        try {
            String versionName = BackgroundPermissionHelper.getAppVersionName("com.zte.heartyservice");
            // Only the text before the first dot is parsed, so "7.2.1" gives 7. A null name or a
            // non-numeric leading part throws and yields -1.
            version = Integer.valueOf(versionName.split("\\.")[0]);
        } catch (Exception ignored) {
            return -1;
        }
        switch (version) {
            case 6:
                return 1;
            case 7:
                return 2;
            default:
                return -1;
        }
    }

    public ZtePermissionGuideStrategy(Context context) {
        super(context);
        zteVersion = readZteVersion();
    }

    @Override
    protected boolean isSupportedOnDevice() {
        return false;
    }

    @Override
    protected void markBackgroundProtect(boolean enable) {
        super.markBackgroundProtect(enable);
        try {
            Intent intent = new Intent();
            // Code 1 uses the permission host activity. Every other code, including -1, uses the
            // app-permission control activity.
            intent.setClassName("com.zte.heartyservice", zteVersion == 1 ? "com.zte.heartyservice.permission.PermissionHost" : "com.zte.heartyservice.permission.AppPermissonsControlActivity");
            // Only code 2 adds a bundle carrying this app's package name and label under the
            // AppPermsCtrl extra.
            if (zteVersion == 2) {
                Bundle bundle = new Bundle();
                bundle.putString("apkname", AppContextHolder.getContext().getPackageName());
                bundle.putString("appname", ShellConfig.getInstance().getLabel());
                intent.putExtra("AppPermsCtrl", bundle);
            }
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void applyAutoBootSetting() {
        super.applyAutoBootSetting();
        try {
            Intent intent = new Intent();
            // Code 1 targets a different package and its self-start activity. All other codes,
            // including -1, use the auto-run manager.
            intent.setClassName(zteVersion == 1 ? "com.zte.smartpower" : "com.zte.heartyservice", zteVersion == 1 ? "com.zte.smartpower.SelfStartActivity" : "com.zte.heartyservice.autorun.AppAutoRunManager");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void applyBackgroundProtectLockSetting() {
        super.applyBackgroundProtectLockSetting();
        try {
            Intent intent = new Intent();
            // Opens the same target activity as applyWhiteListSetting.
            intent.setClassName("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void applyWhiteListSetting() {
        super.applyWhiteListSetting();
        try {
            Intent intent = new Intent();
            intent.setClassName("com.zte.heartyservice", "com.zte.heartyservice.setting.ClearAppSettingsActivity");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public List getPermissionList() {
        ArrayList list = new ArrayList();
        if (Build.VERSION.SDK_INT >= 23) {
            List<Permission> permissions = ShellConfig.getInstance().getPermissions();

            for (Permission permission : permissions) {
                switch (permission) {
                    default:
                        break;
                }
            }
        }
        return list;
    }
}
