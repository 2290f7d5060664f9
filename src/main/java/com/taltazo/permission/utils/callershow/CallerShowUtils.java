/*
 * Decides which special permissions a caller-show guide must still ask for, answers each
 * permission check from system state or stored boolean flags, opens the matching system settings
 * screens and shows one shared permission dialog. The static isLegacyFlow, computed once at class
 * load, chooses between two check paths: the legacy path reads "setted_" and "done_setted_" prefs
 * per type, while the other path mostly trusts the "done_setted_half_auto" flag that
 * setHalfAutoDone writes. The list helpers (addMissingPermissions, addAllPermissions,
 * removeGrantedPermissions, removeHalfAutoDonePermissions) build and prune a caller-owned list of
 * type keys by calling these checks. Static state is shared across callers: the dialog slot
 * halfAutoDialog and the wait-timer start, which startWaitTimer must set before logWaitTime reads
 * it.
 */
package com.taltazo.permission.utils.callershow;

import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.PermissionGuideStrategyFactory;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.oneplus.OnePlusDetector;
import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.PermissionPrefs;
import com.taltazo.permission.utils.toast.ToastPermissionChecker;
import com.taltazo.permission.vivo.VivoPermissionQuery;
import com.taltazo.permission.widget.PermissionDialogFragment;
import com.taltazo.permission.widget.PermissionDialogListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class CallerShowUtils {

    /**
     * SharedPreferences key that checkToastPermission sets to true whenever it falls back to
     * stored flags; once set, needsPermission no longer reports the floating-window permission as
     * needed, whatever the check returns.
     */
    public static String checkFloatingWindowSpKey = "key_check_floating_window_permission_is_use_sp_tag";
    /**
     * Key behind isAccessibilityOpened and setAccessibilityOpened; it is only a stored flag and is
     * never compared with the real accessibility state here.
     */
    public static String accessibilitySettingSpKey = "key_open_accessibility_setting_sp_tag";
    /**
     * Key for whether the half-auto activity is open; in the legacy flow isHalfAutoEnabled returns
     * its negation, so setting it true stops the settings openers from starting a cleared new
     * task.
     */
    public static String isOpenHalfAutoActivityKey = "is_open_half_auto_activity_tag";
    public static String isUseHalfAutoKey = "key_is_use_half_auto_tag";
    /**
     * Evaluated once during class initialisation, so device checks and ShellConfig are read only
     * then and later changes are not seen; true selects the legacy check path, false makes most
     * checks answer only from the half-auto flag.
     */
    public static boolean isLegacyFlow = decideLegacyFlow();

    /**
     * Appends in fixed order the types the guide still has to handle: toast, dial notification and
     * ringtone only when their checks fail, autoboot whenever the device condition holds, without
     * checking its state. Nothing is deduplicated, so calling twice on the same list adds the keys
     * twice.
     */
    public static void addMissingPermissions(ArrayList<String> permissions) {
        if (!CallerShowUtils.checkToastPermission(AppContextHolder.getContext())) {
            permissions.add("toast_permission");
        }

        if (!CallerShowUtils.checkDialNotiPermission(AppContextHolder.getContext())) {
            permissions.add("dial_noti_permission");
        }

        // Autoboot is added on any device below API 23 or with one of colorosSafePackages
        // available; whether it is already granted is left to removeGrantedPermissions.
        if (isBelowMarshmallow() || BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.colorosSafePackages)) {
            permissions.add("autoboot_permission");
        }

        if (!CallerShowUtils.checkCallRingtonePermission(AppContextHolder.getContext())) {
            permissions.add("call_ringtone_permission");
        }
        Log.e("CallerShowUtils", "权限 = " + permissions.toString());
    }


    private static boolean isBelowMarshmallow() {
        return Build.VERSION.SDK_INT < 23;
    }

    /**
     * Same keys and autoboot condition as addMissingPermissions but with no state checks. On an
     * API 28 device without those packages the list gains toast_permission, dial_noti_permission
     * and call_ringtone_permission.
     */
    public static void addAllPermissions(ArrayList<String> permissions) {
        permissions.add("toast_permission");

        permissions.add("dial_noti_permission");

        if (isBelowMarshmallow() || BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.colorosSafePackages)) {
            permissions.add("autoboot_permission");
        }

        permissions.add("call_ringtone_permission");
    }


    /**
     * Opens this app's details page in system settings. With half-auto enabled, setFlags replaces
     * any flags and the screen starts in a new, cleared task. Otherwise no NEW_TASK flag is set,
     * so the context must be an Activity for startActivity to succeed.
     */
    public static void openAppSettings(Context context) {
        Uri packageURI = Uri.parse("package:" + context.getPackageName());

        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
        if (isHalfAutoEnabled()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Writes the flag that isHalfAutoEnabled reads; passing true turns half-auto off for the
     * legacy flow.
     */
    public static void setHalfAutoActivityOpen(boolean isOpen) {
        SharedPrefsUtils.putValue(AppContextHolder.getContext(), isOpenHalfAutoActivityKey, isOpen);
    }

    /**
     * Opens the screen for the write-settings permission. On the three models DeviceUtil names, a
     * vendor permissions editor is launched directly with the package as an extra and the method
     * returns at once, so the half-auto flags are never applied to that intent.
     */
    public static void openWriteSettings(Context context) {
        Intent intent = null;
        if (DeviceUtil.isRedmiNote4() || DeviceUtil.isRedmi4a() || DeviceUtil.isMi8Se()) {
            intent = new Intent();
            intent.putExtra("extra_pkgname", context.getPackageName());
            intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity");
            context.startActivity(intent);
            return;
        } else {
            // The standard write-settings screen exists from API 23 and is scoped to this app by
            // the package data URI.
            intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
        }
        if (isHalfAutoEnabled()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Granted if the system write setting is on (assumed on below API 23), else if the half-auto
     * flag or the "done_setted_" pref is set. The "setted_" pref is read only for the log.
     * Example: API 28, canWrite false, half-auto false, done pref true gives true.
     */
    public static boolean checkCallRingtonePermission(Context context) {
        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_call_ringtone_permission", false);
        boolean isSettingSuccess = true;

        //>=6.0需要检查修改系统设置权限
        if (!isBelowMarshmallow()) {
            isSettingSuccess = Settings.System.canWrite(context);
            Log.e("CallerShowUtils", "checkSysModifyPermission " + isSettingSuccess);
        }
        if (!isSettingSuccess)
            isSettingSuccess = isHalfAutoDone("call_ringtone_permission");

        if (!isSettingSuccess)
            isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_call_ringtone_permission", false);

        boolean done = isHalfAutoDone("call_ringtone_permission");

        logCheckResult("call_ringtone_permission", isPrefSuccess, isSettingSuccess);
        return isSettingSuccess || done;
    }

    /**
     * In the new flow only the half-auto flag counts. In the legacy flow either pref read through
     * PermissionPrefs grants it, as do the same two key names read through SharedPrefsUtils on the
     * three device families DeviceUtil checks.
     */
    public static boolean checkAutobootPermission() {

        if (!isLegacyFlow)
            return isHalfAutoDone("autoboot_permission");

        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_autoboot_permission", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_autoboot_permission", false);
        Log.e("yyy", isSettingSuccess + "  " + isPrefSuccess);

        boolean isHuaweiCheckSuccess = DeviceUtil.isHuaweiManagerPie() && (((boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), "setted_autoboot_permission",
                false)) || ((boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), "done_setted_autoboot_permission", false)));
        boolean isHuaweiOreoAutobootCheckSuccess = DeviceUtil.isHuaweiManagerOreo() && (((boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), "setted_autoboot_permission",
                false)) || ((boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), "done_setted_autoboot_permission", false)));

        boolean isHumaweiMMarshmallowAutobootCheckSuccess = DeviceUtil.isHuaweiManagerMarshmallow() && (((boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), "setted_autoboot_permission",
                false)) || ((boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), "done_setted_autoboot_permission", false)));

        logCheckResult("autoboot_permission", isPrefSuccess, isSettingSuccess);
        return isPrefSuccess || isSettingSuccess || isHuaweiCheckSuccess || isHuaweiOreoAutobootCheckSuccess || isHumaweiMMarshmallowAutobootCheckSuccess;
    }

    /**
     * In the legacy flow a third flag is also accepted; its key name equals the one isHalfAutoDone
     * builds for this type, but it is read through PermissionPrefs.
     */
    public static boolean checkBackgroundProtectLock() {

        if (!isLegacyFlow)
            return isHalfAutoDone("background_protect_permission_lock");

        boolean isHalfChecked = PermissionPrefs.getBooleanValue("done_setted_half_autobackground_protect_permission_lock", false);
        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_background_protect_permission_lock", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_background_protect_permission_lock", false);
        logCheckResult("background_protect_permission_lock", isPrefSuccess, isSettingSuccess);
        return isPrefSuccess || isSettingSuccess || isHalfChecked;
    }

    /**
     * Also serves the "power_optimization" type in removeGrantedPermissions; unlike most checks it
     * writes no log line.
     */
    public static boolean checkDontOptimizePower() {
        if (!isLegacyFlow)
            return isHalfAutoDone("don_not_optimize_power");

        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_don_not_optimize_power", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_don_not_optimize_power", false);
        return isPrefSuccess || isSettingSuccess;
    }

    /**
     * Lock-screen display: half-auto flag in the new flow, either legacy pref otherwise.
     */
    public static boolean checkLockScreenPermission() {
        if (!isLegacyFlow)
            return isHalfAutoDone("show_in_lockscreen_permission");

        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_show_in_lockscreen_permission", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_show_in_lockscreen_permission", false);
        logCheckResult("show_in_lockscreen_permission", isPrefSuccess, isSettingSuccess);
        return isPrefSuccess || isSettingSuccess;
    }


    /**
     * Showing from the background: half-auto flag in the new flow, either legacy pref otherwise;
     * no log is written.
     */
    public static boolean checkBackShowPermission() {
        if (!isLegacyFlow)
            return isHalfAutoDone("back_show_permission");

        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_back_show_permission", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_back_show_permission", false);
        return isPrefSuccess || isSettingSuccess;
    }

    /**
     * In the legacy flow only the "done_setted_" pref counts; the "setted_" pref is never read and
     * the log records it as false.
     */
    public static boolean checkAllowNotiPermission() {
        if (!isLegacyFlow)
            return isHalfAutoDone("allow_noti_permission");

        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_allow_noti_permission", false);
        logCheckResult("allow_noti_permission", false, isSettingSuccess);
        if (isSettingSuccess)
            return true;
        return false;
    }

    /**
     * No isLegacyFlow branch: both flows answer from the two legacy prefs, so a half-auto flag
     * alone does not satisfy removeGrantedPermissions or needsPermission for this type, while
     * removeHalfAutoDonePermissions does accept it.
     */
    public static boolean checkSystemDialingPermission() {
        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_system_dialing_permission", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_system_dialing_permission", false);
        logCheckResult("system_dialing_permission", isPrefSuccess, isSettingSuccess);
        return isPrefSuccess || isSettingSuccess;
    }

    public static boolean checkBackgroundProtectPermission() {
        if (!isLegacyFlow)
            return isHalfAutoDone("background_protect_permission");

        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_background_protect_permission", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_background_protect_permission", false);
        return isPrefSuccess || isSettingSuccess;
    }

    /**
     * The system list of enabled notification listeners decides first. It is a colon-separated
     * string of flattened component names; for example "a.b/.X:my.pkg/.L" splits into two entries,
     * and the second returns true when this app's package is my.pkg.
     */
    public static boolean checkDialNotiPermission(Context context) {
        Log.i("CallerShowUtils", "checkNotificationSettingPermission pkgName is : " + context.getPackageName());

        String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        if (flat != null) {
            for (String name : flat.split(":")) {
                // unflattenFromString gives null for an entry without a slash, and such entries
                // are skipped rather than failing the loop.
                ComponentName cn = ComponentName.unflattenFromString(name);
                if (cn != null && context.getPackageName().equals(cn.getPackageName())) {
                    return true;
                }
            }
        }

        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_dial_noti_permission", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_dial_noti_permission", false);
        // Reads through the application context the same key name that
        // isHalfAutoDone("dial_noti_permission") builds.
        boolean isHalfSetSuccess = (boolean) SharedPrefsUtils.getValue(context.getApplicationContext(), "done_setted_half_autodial_noti_permission", false);

        // Otherwise the result is the half-auto flag or the "done_setted_" pref. isPrefSuccess is only
        // logged. Unlike most checks here, this one does not branch on isLegacyFlow.
        boolean isSucecess = isHalfSetSuccess | isSettingSuccess;
        logCheckResult("dial_noti_permission", isPrefSuccess, isSettingSuccess);
        Log.i("CallerShowUtils", "flat is empty,so return pref value : " + isSucecess);
        return isSucecess;
    }

    public static boolean checkCallPhonePermission() {
        if (!isLegacyFlow)
            return isHalfAutoDone("call_phone_permission");

        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_call_phone_permission", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_call_phone_permission", false);
        logCheckResult("call_phone_permission", isPrefSuccess, isSettingSuccess);
        return isPrefSuccess || isSettingSuccess;
    }

    /**
     * Order matters. The new flow trusts only the half-auto flag; in the legacy flow one device
     * family is always granted, a listed set of models and packages answers from stored flags, an
     * installed secure app delegates to VivoPermissionQuery, and any other device asks
     * ToastPermissionChecker.
     */
    public static boolean checkToastPermission(Context context) {
        if (!isLegacyFlow)
            return isHalfAutoDone("toast_permission");

        if (DeviceUtil.isGionee()) {
            return true;
        }
        if (DeviceUtil.isRedmi3s() || DeviceUtil.isMixApi26()
                || DeviceUtil.isVivoY85a()
                || DeviceUtil.isX7Marshmallow() || DeviceUtil.isIqooX9i() || DeviceUtil.isRedmiNote4x() || DeviceUtil.isOe106Oreo1()
                || BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.colorSafePackages)
                || DeviceUtil.isMi5sPlusApi26() || (DeviceUtil.isIqooSecureInstalled() && DeviceUtil.isMarshmallow())
                || DeviceUtil.isRedmiNote2() || DeviceUtil.isMi4c()) {
            // Marking this key makes needsPermission report the toast permission as not needed
            // from now on, even when this call returns false.
            SharedPrefsUtils.putValue(context, checkFloatingWindowSpKey, true);

            boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_toast_permission", false);
            boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_toast_permission", false);
            boolean done = isHalfAutoDone("toast_permission");

            logCheckResult("toast_permission", isPrefSuccess, isSettingSuccess);
            return isPrefSuccess || isSettingSuccess || done || isToastPermissionSet();
        }

        if (DeviceUtil.isIqooSecureInstalled()) { //兼容Vivo检测
            return VivoPermissionQuery.isFloatWindowAllowed(context);
        }

        try {
            new ToastPermissionChecker();
            // Any Exception from the checker drops to the catch block, which answers from stored
            // flags like the listed-model branch but ignores the half-auto flag.
            return ToastPermissionChecker.check(context);
        } catch (Exception e) {
            SharedPrefsUtils.putValue(context, checkFloatingWindowSpKey, true);

            boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_toast_permission", false);
            boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_toast_permission", false);
            logCheckResult("toast_permission", isPrefSuccess, isSettingSuccess);
            return isPrefSuccess || isSettingSuccess || isToastPermissionSet();
        }
    }

    public static boolean checkBackgroundFrozenPermission() {
        if (!isLegacyFlow)
            return isHalfAutoDone("background_frozen_permission");

        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_background_frozen_permission", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_background_frozen_permission", false);
        logCheckResult("background_frozen_permission", isPrefSuccess, isSettingSuccess);
        return isPrefSuccess || isSettingSuccess;
    }

    /**
     * Writes the pref read by isToastPermissionSet; only the legacy branches that fall back to
     * stored flags consult it, not the new flow.
     */
    public static void setToastPermissionDone(){
        SharedPrefsUtils.putValue(AppContextHolder.getContext(), "setted_toast_permission", true);
    }

    private static boolean isToastPermissionSet() {
        return (boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), "setted_toast_permission", false);
    }

    /**
     * Returns true at once, after storing isAllPermissionDone as true, when checks are skipped,
     * OnePlusDetector.isOnePlus holds, or the strategy lists no unhandled permissions (null or
     * empty). Otherwise it returns the stored flag, default false.
     */
    public static boolean checkAllPermissionDone(Context context) {
        boolean hasPermissions = (!DeviceUtil.isPermissionCheckSkipped()) && (!OnePlusDetector.isOnePlus());
        List<String> unhandledPermissions;
        if (hasPermissions) {
            unhandledPermissions = PermissionGuideStrategyFactory.createPermissionGuideStrategy(context, false).getUnhandledPermissions();
            hasPermissions = unhandledPermissions != null && unhandledPermissions.size() != 0;
        }
        if (hasPermissions)
            return (boolean) SharedPrefsUtils.getValue(context, "isAllPermissionDone", false);
        // Nothing in this method writes false, so once stored the flag keeps later calls returning
        // true even when permissions become unhandled again.
        SharedPrefsUtils.putValue(context, "isAllPermissionDone", true);
        return true;
    }

    public static boolean getLegacyFlow() {
        return isLegacyFlow;
    }

    /**
     * The rules run in order and the first that matches decides: an enabled ShellConfig forces the
     * new flow, then device rules follow, and computeSpecialPermissionNeeded is the final
     * fallback. The boxed result is unboxed into isLegacyFlow.
     */
    private static Boolean decideLegacyFlow() {
        if (ShellConfig.getInstance().isEnabled()) {
            return false;
        }

        if (DeviceUtil.isLegacyFlowExcluded() || DeviceUtil.isNewFlowDevice() || DeviceUtil.isRedmiNote4() || DeviceUtil.isRedmiNote5a()) {
            return false;
        }

        if (DeviceUtil.isMi5() || DeviceUtil.isRedmiNote2() || DeviceUtil.isMi4c()) {
            return false;
        }

        if (DeviceUtil.isA33m()) {
            return false;
        }

        // Since && binds tighter than ||, this reads (isRomV8 and API 25) or isMiNotePro.
        if (DeviceUtil.isRomV8() && Build.VERSION.SDK_INT == 25 || DeviceUtil.isMiNotePro()) {
            return true;
        }

        if (DeviceUtil.isHuaweiChe1Kitkat()) {
            return false;
        }

        if (DeviceUtil.isHuaweiTagAl00()) {
            return false;
        }

        if (DeviceUtil.isHuaweiD2Kitkat()) {
            return false;
        }

        if (DeviceUtil.isHuaweiP7L00()) {
            return false;
        }

        if (DeviceUtil.isMeizuM463c()) {
            return true;
        }

        if (DeviceUtil.isGionee()) {
            return false;
        }

        if (DeviceUtil.isOe106Oreo1()) {
            return true;
        }

        // With the main ROM installed the flow is legacy, except that on Android 6 or 7 for the
        // one model string compared, it is legacy only for builds whose Build.TIME is below the
        // constant.
        if (DeviceUtil.isMainRomInstalled()) {
            if ((DeviceUtil.isAndroid6() || DeviceUtil.isAndroid7()) && !"SM-N9500".equals(Build.MODEL) && "SM-C9000".equals(Build.MODEL)) {
                return Build.TIME < 1504257263000L;
            }
            return true;
        }

        if (DeviceUtil.isHmNote1s()) {
            return false;
        }

        if (DeviceUtil.isBaseApi19()) {
            return false;
        }

        // With extra enabled, the secure-app version rules decide; without it, an installed secure
        // app forces the new flow.
        if (ShellConfig.getInstance().isExtraEnabled()) {
            if (DeviceUtil.isIqooSecureAboveM()) {
                if (DeviceUtil.isIqooSecureBelowM()) {
                    return false;
                }
                return true;
            } else {
                if (DeviceUtil.isIqooSecureM()) {
                    // legacy flow when any part of the release version after the major one is non-zero
                    String[] versions = Build.VERSION.RELEASE.split("\\.");
                    int versionV1 = 0;
                    int versionV2 = 0;
                    if (versions.length >= 2) {
                        try {
                            versionV1 = Integer.valueOf(versions[1]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (versions.length >= 3) {
                        try {
                            versionV1 = Integer.valueOf(versions[1]);
                            versionV2 = Integer.valueOf(versions[2]);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    int versionV3 = 0;
                    if (versions.length >= 4) {
                        try {
                            versionV3 = Integer.valueOf(versions[3]);
                        } catch (Exception e) {
                        }
                    }

                    if (versionV1 > 0) {
                        return true;
                    }

                    if (versionV2 > 0) {
                        return true;
                    }

                    if (versionV3 > 0) {
                        return true;
                    }
                    return false;
                }
            }
        } else {
            if (DeviceUtil.isIqooSecureInstalled()) {
                return false;
            }
        }

        if (DeviceUtil.isOppoA33mApi22()) {
            return false;
        }

        if (DeviceUtil.isOppoA33mApi22()) {
            return false;
        }
        // Devices that match no rule above take the legacy flow only when this helper reports
        // special permissions as needed.
        return BackgroundPermissionHelper.computeSpecialPermissionNeeded();
    }

    /**
     * Removes in place each type whose check reports granted; types with no matching check, such
     * as unknown keys, stay. The list must support Iterator.remove. Each element equals at most
     * one key, so remove runs at most once per element.
     */
    public static void removeGrantedPermissions(List<String> permissions) {
        if (permissions == null || permissions.size() <= 0) {
            return;
        }

        Iterator<String> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            String permissionType = iterator.next();
            if (permissionType.equals("toast_permission") && checkToastPermission(AppContextHolder.getContext())) {
                iterator.remove();
            }

            if (permissionType.equals("dial_noti_permission") && checkDialNotiPermission(AppContextHolder.getContext())) {
                iterator.remove();
            }

            if (permissionType.equals("autoboot_permission") && checkAutobootPermission()) {
                iterator.remove();
            }

            if (permissionType.equals("call_ringtone_permission") && checkCallRingtonePermission(AppContextHolder.getContext())) {
                iterator.remove();
            }

            if (permissionType.equals("show_in_lockscreen_permission") && checkLockScreenPermission()) {
                iterator.remove();
            }

            if (permissionType.equals("back_show_permission") && checkBackShowPermission()) {
                iterator.remove();
            }

            if (permissionType.equals("background_protect_permission_lock") && checkBackgroundProtectLock()) {
                iterator.remove();
            }

            if (permissionType.equals("don_not_optimize_power") && checkDontOptimizePower()) {
                iterator.remove();
            }

            if (permissionType.equals("install_short_cut") && checkInstallShortCut()) {
                iterator.remove();
            }

            if (permissionType.equals("allow_noti_permission") && checkAllowNotiPermission()) {
                iterator.remove();
            }

            if (permissionType.equals("background_protect_permission") && checkBackgroundProtectPermission()) {
                iterator.remove();
            }

            if (permissionType.equals("background_frozen_permission") && checkBackgroundFrozenPermission()) {
                iterator.remove();
            }

            if (permissionType.equals("system_dialing_permission") && checkSystemDialingPermission()) {
                iterator.remove();
            }

            if (permissionType.equals("call_phone_permission") && checkCallPhonePermission()) {
                iterator.remove();
            }

            // "power_optimization" shares checkDontOptimizePower with "don_not_optimize_power".
            if (permissionType.equals("power_optimization") && checkDontOptimizePower()) {
                iterator.remove();
            }
        }
    }

    /**
     * The key is the prefix joined to the type without a separator, e.g.
     * "done_setted_half_autotoast_permission"; an unset key reads as false.
     */
    public static boolean isHalfAutoDone(String permission) {
        return (boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), "done_setted_half_auto" + permission, false);
    }

    /**
     * Sets the flag to true; no method here clears it again.
     */
    public static void setHalfAutoDone(String permission) {
        SharedPrefsUtils.putValue(AppContextHolder.getContext(), "done_setted_half_auto" + permission, true);
    }

    /**
     * Like removeGrantedPermissions but trusts only half-auto flags, except that the ringtone type
     * uses its full check, which also consults the system write setting. Types not listed, such as
     * don_not_optimize_power, always stay.
     */
    public static void removeHalfAutoDonePermissions(List<String> permissions) {
        if (permissions == null || permissions.size() <= 0) {
            return;
        }

        Iterator<String> iterator = permissions.iterator();
        while (iterator.hasNext()) {
            String permissionType = iterator.next();
            if (permissionType.equals("toast_permission") && isHalfAutoDone("toast_permission")) {
                iterator.remove();
            }

            if (permissionType.equals("dial_noti_permission") && isHalfAutoDone("dial_noti_permission")) {
                iterator.remove();
            }

            if (permissionType.equals("autoboot_permission") && isHalfAutoDone("autoboot_permission")) {
                iterator.remove();
            }

            if (permissionType.equals("call_ringtone_permission") && checkCallRingtonePermission(AppContextHolder.getContext())) {
                iterator.remove();
            }

            if (permissionType.equals("show_in_lockscreen_permission") && isHalfAutoDone("show_in_lockscreen_permission")) {
                iterator.remove();
            }

            if (permissionType.equals("allow_noti_permission") && isHalfAutoDone("allow_noti_permission")) {
                iterator.remove();
            }

            if (permissionType.equals("back_show_permission") && isHalfAutoDone("back_show_permission")) {
                iterator.remove();
            }

            if (permissionType.equals("install_short_cut") && isHalfAutoDone("install_short_cut")) {
                iterator.remove();
            }

            if (permissionType.equals("background_protect_permission") && isHalfAutoDone("background_protect_permission")) {
                iterator.remove();
            }

            if (permissionType.equals("system_dialing_permission") && isHalfAutoDone("system_dialing_permission")) {
                iterator.remove();
            }

            if (permissionType.equals("background_protect_permission_lock") && isHalfAutoDone("background_protect_permission_lock")) {
                iterator.remove();
            }

            if (permissionType.equals("call_phone_permission") && isHalfAutoDone("call_phone_permission")) {
                iterator.remove();
            }

            if (permissionType.equals("power_optimization") && isHalfAutoDone("power_optimization")) {
                iterator.remove();
            }
        }
    }

    /**
     * The toast type counts as needed only when its check fails and checkFloatingWindowSpKey was
     * never set, so devices that fell back to stored flags are never asked again.
     */
    public static boolean needsPermission(String permissionType) {
        if ("toast_permission".equals(permissionType)) {
            return !checkToastPermission(AppContextHolder.getContext()) && !(boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), checkFloatingWindowSpKey, false);
        }

        if ("dial_noti_permission".equals(permissionType)) {
            return !checkDialNotiPermission(AppContextHolder.getContext());
        }

        if ("call_ringtone_permission".equals(permissionType)) {
            return !checkCallRingtonePermission(AppContextHolder.getContext());
        }

        if ("install_short_cut".equals(permissionType)) {
            return !checkInstallShortCut();
        }

        if ("background_protect_permission".equals(permissionType)) {
            return !checkBackgroundProtectPermission();
        }

        if ("system_dialing_permission".equals(permissionType)) {
            return !checkSystemDialingPermission();
        }

        // Only the six types above can report a need. Every other type returns false.
        return false;
    }

    /**
     * Start time in milliseconds; it stays 0 until startWaitTimer runs, so calling logWaitTime
     * first logs the seconds since the epoch.
     */
    private static long waitStartTime;

    public static void startWaitTimer() {
        waitStartTime = System.currentTimeMillis();
    }

    public static void logWaitTime() {
        long differTime = System.currentTimeMillis() - waitStartTime;
        // Integer division truncates, so 2999 ms is logged as 2 s.
        differTime /= 1000;
        Log.i("// StatRecorder.record", "record key:key_auto_wait_progress_stay_time time = " + differTime + "s");
    }


    /**
     * One slot shared by all three show methods: each dismisses and drops the previous dialog
     * before creating a new one, so this class keeps at most one dialog shown at a time.
     */
    private static PermissionDialogFragment halfAutoDialog;

    public static void showHalfAutoDialog(FragmentManager fragmentManager, String itemTitle, String logIcon, PermissionDialogListener listener) {
        if (halfAutoDialog != null) {
            try {
                // dismissAllowingStateLoss still dismisses after state has been saved; any
                // exception here is ignored so a new dialog can always be shown.
                halfAutoDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
            }
            halfAutoDialog = null;
        }
        halfAutoDialog = new PermissionDialogFragment();
        //需要传的参数
        Bundle bundle = new Bundle();
        // Title and logo travel in the arguments bundle under these keys, which the dialog
        // fragment reads.
        bundle.putString("key_title_text", itemTitle);
        bundle.putString("key_logo_icon", logIcon);
        halfAutoDialog.setArguments(bundle);
        halfAutoDialog.setCancelable(true);
        halfAutoDialog.setListener(listener);
        // All three show methods use the same fragment tag.
        halfAutoDialog.show(fragmentManager, "halfAutoDailog");
    }

    public static void showFinishCheckDialog(FragmentManager fragmentManager, PermissionDialogListener listener) {
        if (halfAutoDialog != null) {
            try {
                halfAutoDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
            }
            halfAutoDialog = null;
        }
        halfAutoDialog = new PermissionDialogFragment();
        //需要传的参数
        Bundle bundle = new Bundle();
        // Setting this key true selects the finish-check layout; no title or logo is passed.
        bundle.putSerializable("key_is_use_finish_check_layout", true);
        halfAutoDialog.setArguments(bundle);
        halfAutoDialog.setCancelable(true);
        halfAutoDialog.setListener(listener);
        halfAutoDialog.show(fragmentManager, "halfAutoDailog");
    }

    public static void showHalfAutoDialogWithButtons(FragmentManager fragmentManager, String buttonLeftText, String buttonRightText, String title, String desc, PermissionDialogListener listener) {
        if (halfAutoDialog != null) {
            try {
                halfAutoDialog.dismissAllowingStateLoss();
            } catch (Exception e) {
            }
            halfAutoDialog = null;
        }
        halfAutoDialog = new PermissionDialogFragment();
        //需要传的参数
        Bundle bundle = new Bundle();
        // The finish-check layout with custom texts; putSerializable works here because Strings
        // are Serializable.
        bundle.putSerializable("key_is_use_finish_check_layout", true);
        bundle.putSerializable("button_text_left", buttonLeftText);
        bundle.putSerializable("button_text_right", buttonRightText);
        bundle.putSerializable("key_title_text", title);
        bundle.putSerializable("key_desc_text", desc);
        halfAutoDialog.setArguments(bundle);
        halfAutoDialog.setCancelable(true);
        halfAutoDialog.setListener(listener);
        halfAutoDialog.show(fragmentManager, "halfAutoDailog");
    }

    /**
     * Only the stored flag from setAccessibilityOpened, false until it is set.
     */
    public static boolean isAccessibilityOpened() {
        return (boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), accessibilitySettingSpKey, false);
    }

    public static void setAccessibilityOpened(boolean isOpened) {
        SharedPrefsUtils.putValue(AppContextHolder.getContext(), accessibilitySettingSpKey, isOpened);
    }

    /**
     * Desktop shortcut: half-auto flag in the new flow, either legacy pref otherwise.
     */
    public static boolean checkInstallShortCut() {
        if (!isLegacyFlow)
            return isHalfAutoDone("install_short_cut");

        boolean isPrefSuccess = PermissionPrefs.getBooleanValue("setted_install_short_cut", false);
        boolean isSettingSuccess = PermissionPrefs.getBooleanValue("done_setted_install_short_cut", false);
        logCheckResult("install_short_cut", isPrefSuccess, isSettingSuccess);
        return isPrefSuccess || isSettingSuccess;
    }

    /**
     * Logs one line such as "toast_permission:false_true", with the pref result first and the
     * setting result second.
     */
    private static void logCheckResult(String key, boolean isPrefSuccess, boolean isSettingSuccess) {
        Map<String, String> map = new HashMap<>();
        map.put("key_specific_permission_result", key);
        map.put("checkresult", isPrefSuccess + "_" + isSettingSuccess);
        Log.e("checkresult", key + ":" + isPrefSuccess + "_" + isSettingSuccess);
    }

    /**
     * Half-auto is on only in the legacy flow while the half-auto activity flag is false; the new
     * flow always returns false, so the settings openers then add no task flags.
     */
    public static boolean isHalfAutoEnabled() {
        if (isLegacyFlow) {
            return !((boolean) SharedPrefsUtils.getValue(AppContextHolder.getContext(), isOpenHalfAutoActivityKey, false));
        }
        return false;
    }

    /**
     * The half-auto guide polls only the states the system reports at once: the floating window
     * and the notification listener.
     */
    public static boolean canPollPermissionStatus(String permission) {
        return "toast_permission".equals(permission) || "dial_noti_permission".equals(permission);
    }

    // Support checks of the checklist items (accessibilitypermission/item): a setting that the
    // system has only from Android 6 (write settings, battery optimisation, the default dialer)
    // is offered from there; the others everywhere.
    public static boolean isTwoPermissionSupported() {
        return true;
    }

    public static boolean isThreePermissionSupported() {
        return true;
    }

    public static boolean isQPermissionSupported(Context context) {
        // False below API 23, like isBrPermissionSupported and isPowerOptimizationSupported; the
        // context is not read.
        return !isBelowMarshmallow();
    }

    public static boolean isSixthPermissionSupported() {
        return true;
    }

    public static boolean isHPermissionSupported(Context context) {
        return true;
    }

    public static boolean isIPermissionSupported(Context context) {
        return true;
    }

    public static boolean isMPermissionSupported() {
        return true;
    }

    public static boolean isBStatusSupported() {
        return true;
    }

    public static boolean isBrPermissionSupported() {
        return !isBelowMarshmallow();
    }

    public static boolean isBackgroundProtectionSupported() {
        return true;
    }

    public static boolean isBackgroundProtectionSwitchSupported() {
        return true;
    }

    public static boolean isPowerOptimizationSupported() {
        return !isBelowMarshmallow();
    }

    public static boolean isDesktopShortcutSupported() {
        return true;
    }

    public static boolean isCallPermissionSupported() {
        return true;
    }
}
