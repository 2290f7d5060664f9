/*
 * Starts the device-specific permission guide when a permission row is tapped, passing the row's
 * view tag as a string to a strategy built for the activity. The tap is ignored unless the device
 * matches one of the ROM checks or has one of the listed vendor security packages installed.
 */
package com.taltazo.permission.accessibilitypermission;

import android.view.View;

import com.taltazo.permission.PermissionGuideStrategyFactory;
import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.DeviceUtil;

final class ItemClickListener implements View.OnClickListener {
    final PermissionAccessActivity activity;

    ItemClickListener(PermissionAccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The tag must be a String or null, because any other type makes this cast throw.
        String str = (String) view.getTag();
        // Only devices with a known guide strategy react to the item click
        if (DeviceUtil.isRomV6() || DeviceUtil.isRomV7() || DeviceUtil.isRomV5() || DeviceUtil.isRomV8() || DeviceUtil.isRomV9() || DeviceUtil.isNx569hMarshmallow() || DeviceUtil.isOe106Oreo1() || DeviceUtil.isRomV10() || BackgroundPermissionHelper.isPackageAvailable("com.huawei.systemmanager") || BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.oppoSafePackages) || BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.colorSafePackages) || BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.colorosSafePackages) || BackgroundPermissionHelper.isPackageAvailable("com.meizu.safe") || BackgroundPermissionHelper.isPackageAvailable("com.iqoo.secure") || DeviceUtil.isSamsungSm9009Kitkat() || BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.samsungPackages)) {
            // The condition above short-circuits, so the package lookups run only when the earlier
            // device checks fail. The factory is asked for a strategy on each accepted tap.
            PermissionGuideStrategyFactory.createPermissionGuideStrategy(activity, false).startGuide(str);
        }
    }
}
