/*
 * Picks one permission-guide strategy for the running device. It probes ROM version checks,
 * installed system packages and model or SDK checks in a fixed order and returns the first match.
 * Order matters: a device that passes several probes gets the strategy of the earliest branch, so
 * moving a branch changes which guide those devices see. isCallerShow is forwarded only to the
 * strategies whose constructors take it.
 */
package com.taltazo.permission;

import android.content.Context;

import com.taltazo.permission.oneplus.OnePlusDetector;
import com.taltazo.permission.miui.MiuiPermissionGuideStrategy;
import com.taltazo.permission.oppo.OppoColorOSPermissionGuideStrategy;
import com.taltazo.permission.oppo.OppoPermissionGuideStrategy;
import com.taltazo.permission.oppo.Oppo_2_0_PermissionGuideStrategy;
import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.DeviceUtil;

public final class PermissionGuideStrategyFactory {
    /**
     * Never returns null, because every branch, including the final else, constructs a new object.
     */
    public static BasePermissionGuide createPermissionGuideStrategy(Context context, boolean isCallerShow) {
        // Any one of the six ROM version checks selects the same strategy, ahead of every package
        // probe.
        if(DeviceUtil.isRomV5() || DeviceUtil.isRomV6() || DeviceUtil.isRomV7() || DeviceUtil.isRomV8() || DeviceUtil.isRomV9() || DeviceUtil.isRomV10()) {
            return new MiuiPermissionGuideStrategy(context, isCallerShow);
        } else if(BackgroundPermissionHelper.isPackageAvailable("com.huawei.systemmanager")) {
            if(DeviceUtil.isHuaweiTagAl00() || DeviceUtil.isHuaweiP7L00()) {
                return new com.taltazo.permission.huawei.guide_tag.HuaweiPermissionGuide(context);
            }
            if(DeviceUtil.isSdk24()) {
                return new com.taltazo.permission.huawei.guide.HuaweiPermissionGuide(context);
            }
            // SDK 26, 27 and 28 share the launcher-style class.
            if(DeviceUtil.isSdk26() || DeviceUtil.isSdk27() || DeviceUtil.isSdk28()) {
                return new com.taltazo.permission.huawei.launcher.HuaweiPermissionLauncher(context);
            }
            if(DeviceUtil.isHuaweiD2Kitkat() || DeviceUtil.isHuaweiChe1Kitkat()) {
                return new com.taltazo.permission.huawei.guide2.HuaweiPermissionGuide(context);
            }
            // Fallback for this package: two listed models or SDK 23 get the settings guide, and
            // all other devices get the generic guide of this branch.
            return DeviceUtil.isHuaweiKiwAl10() || DeviceUtil.isHuaweiPlkAl10() || DeviceUtil.isSdk23() ? new com.taltazo.permission.huawei.f.HuaweiSettingsGuide(context) : new com.taltazo.permission.huawei.guide3.HuaweiPermissionGuide(context);
        } else if(BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.colorosSafePackages)) {
            return new OppoColorOSPermissionGuideStrategy(context);
        } else if(BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.colorSafePackages)) {
            return new OppoPermissionGuideStrategy(context, isCallerShow);
        } else if(BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.oppoSafePackages)) {
            return new Oppo_2_0_PermissionGuideStrategy(context, isCallerShow);
        } else if(BackgroundPermissionHelper.isPackageAvailable("com.meizu.safe")) {
            return new com.taltazo.permission.meizu.MeizuPermissionStrategy(context, isCallerShow);
        }else if(DeviceUtil.isIqooSecureInstalled()) {
            return new com.taltazo.permission.vivo.VivoGuideStrategy(context, isCallerShow);
        } else if(DeviceUtil.isSecondaryRomInstalled()) {
            return new ZtePermissionGuideStrategy(context);
        } else if(DeviceUtil.isNx569hMarshmallow()) {
            return new NubiaPermissionGuideStrategy(context);
        } else if(DeviceUtil.isOe106Oreo1()) {
            return new JianGuoProStrategy(context);
        } else if(OnePlusDetector.isOnePlus()) {
            return new com.taltazo.permission.oneplus.OnePlusStrategy(context);
        } else {
            // Last resort: the service-based strategy if DeviceUtil's main-ROM check passes,
            // otherwise the legacy notification-access guide.
            return DeviceUtil.isMainRomInstalled() ? new com.taltazo.permission.accessibility.SamsungPermissionService(context, isCallerShow) : new LegacyNotificationAccessGuide(context);
        }
    }
}
