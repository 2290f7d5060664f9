/*
 * Base strategy for walking the user through phone permission settings. runAction maps a
 * permission key to one hook, and most hooks call a toast helper, record currentActionKey and
 * store a "setted_" flag in PermissionPrefs; subclasses override hooks to also open the matching
 * settings screen. getPendingPermissions reads those flags back to list keys not yet acted on,
 * while isPermissionDone asks CallerShowUtils about nine keys and otherwise reads a "done_setted_"
 * flag, which launchOrMarkDone sets when no screen can handle an intent. Static helpers check and
 * request the default dialer role and show a success dialog.
 */
package com.taltazo.permission;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telecom.TelecomManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.widget.TextView;

import com.taltazo.base.log.Logger;
import com.taltazo.base.ui.dialog.BaseDialog;
import com.taltazo.base.util.DelayedTasks;
import com.taltazo.base.util.ToastUtils;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.factory.PermissionFactory;
import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.Permission;
import com.taltazo.permission.utils.PermissionPrefs;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.vivo.VIVO_VERSION;
import com.taltazo.permission.vivo.VivoGuideStrategy;
import com.taltazo.permission.vivo.VivoPermissionQuery;
import com.taltazo.permission.vivo.VivoVersionDetector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BasePermissionGuide {

    /**
     * Shared empty list constant, created with zero capacity.
     */
    public static final List<String> emptyList = new ArrayList<>(0);

    public static Map<String, String> permissionLabels = new PermissionLabelMap();

    public static Map<String, String> permissionDescriptions = new PermissionLabelMapVariant();

    public static Map<String, Integer> permissionResIds = new PermissionFlagMap();

    /**
     * The half-auto screen's name for permissionResIds: the same map.
     */
    public static final Map<String, Integer> PERMISSION_FLAGS = permissionResIds;

    /**
     * Maps a permission key to the name used inside its pref keys; getPendingPermissions applies
     * it, while isPermissionDone and runAction use the raw key.
     */
    public static Map<String, String> permissionKeyAliases = new PermissionAliasMap();

    /**
     * Public and mutable; used for toasts, resources, the package manager and launching settings
     * screens, so it must be set before any of those run.
     */
    public Context context = null;
    /**
     * Key of the last apply hook that ran; markReadCallLogDone, markReadContactDone,
     * markBackgroundProtect, applyBackgroundRunningSetting and applyDozeSetting leave it
     * unchanged.
     */
    protected String currentActionKey;

    public BasePermissionGuide(Context context) {
        this.context = context;
    }

    /**
     * The mark hooks only store the flag: no toast and no change to currentActionKey.
     */
    protected void markReadCallLogDone() {
        PermissionPrefs.setBooleanValue("setted_read_calllog_permission", true);
    }

    protected void markReadContactDone() {
        PermissionPrefs.setBooleanValue("setted_read_contact_permission", true);
    }

    /**
     * The result argument is not read; the flag is stored as true on every call.
     */
    protected void markBackgroundProtect(boolean result) {
        PermissionPrefs.setBooleanValue("setted_background_protect_permission", true);
    }

    /**
     * Also reached from runAction for "autoboot_2_permission", which stores the same
     * "setted_autoboot_permission" flag and sets the same currentActionKey.
     */
    protected void applyAutoBootSetting() {
        Log.i("tian", "set auto boot true");
        showSettingInProgressToast();
        currentActionKey = "autoboot_permission";
        PermissionPrefs.setBooleanValue("setted_autoboot_permission", true);
    }

    protected void applyShowInLockscreenSetting() {
        showSettingInProgressToast();
        currentActionKey = "show_in_lockscreen_permission";
        PermissionPrefs.setBooleanValue("setted_show_in_lockscreen_permission", true);
    }

    protected void applyBackShowSetting() {
        showSettingInProgressToast();
        currentActionKey = "back_show_permission";
        PermissionPrefs.setBooleanValue("setted_back_show_permission", true);
    }

    protected void applyAllowNotiSetting() {
        showSettingInProgressToast();
        currentActionKey = "allow_noti_permission";
        PermissionPrefs.setBooleanValue("setted_allow_noti_permission", true);
    }

    protected void applyToastSetting() {
        showSettingInProgressToast();
        currentActionKey = "toast_permission";
        PermissionPrefs.setBooleanValue("setted_toast_permission", true);
        // Besides the flag, CallerShowUtils is told the toast step is done.
        CallerShowUtils.setToastPermissionDone();
    }

    protected void applyDialNotiSetting() {
        showSettingInProgressToast();
        currentActionKey = "dial_noti_permission";
        PermissionPrefs.setBooleanValue("setted_dial_noti_permission", true);
    }

    protected void applyCallRingtoneSetting() {
        showSettingInProgressToast();
        currentActionKey = "call_ringtone_permission";
        PermissionPrefs.setBooleanValue("setted_call_ringtone_permission", true);
    }

    /**
     * No toast here, unlike most apply hooks; applyNotificationSetting below is the same.
     */
    protected void applySystemDialingSetting() {
        currentActionKey = "system_dialing_permission";
        PermissionPrefs.setBooleanValue("setted_system_dialing_permission", true);
    }

    protected void applyNotificationSetting() {
        currentActionKey = "notification";
        PermissionPrefs.setBooleanValue("setted_notification", true);
    }

    protected void applyCallPhoneSetting() {
        showSettingInProgressToast();
        currentActionKey = "call_phone_permission";
        PermissionPrefs.setBooleanValue("setted_call_phone_permission", true);
    }

    protected void applyBackgroundProtectLockSetting() {
        showSettingInProgressToast();
        currentActionKey = "background_protect_permission_lock";
        PermissionPrefs.setBooleanValue("setted_background_protect_permission_lock", true);
    }

    protected void applyDontOptimizePowerSetting() {
        showSettingInProgressToast();
        currentActionKey = "don_not_optimize_power";
        PermissionPrefs.setBooleanValue("setted_don_not_optimize_power", true);
    }

    protected void applyWhiteListSetting() {
        showSettingInProgressToast();
        currentActionKey = "white_list";
        PermissionPrefs.setBooleanValue("setted_white_list", true);
    }

    protected void applyBackgroundFrozenSetting() {
        showSettingInProgressToast();
        currentActionKey = "background_frozen_permission";
        PermissionPrefs.setBooleanValue("setted_background_frozen_permission", true);
    }

    /**
     * Stores the flag but leaves currentActionKey as it was; applyDozeSetting does the same.
     */
    protected void applyBackgroundRunningSetting() {
        showSettingInProgressToast();
        PermissionPrefs.setBooleanValue("setted_background_running_permission", true);
    }

    protected void applyDozeSetting() {
        showSettingInProgressToast();
        // The key is spelled "doze_permisison", matching the key runAction tests, so
        // getPendingPermissions finds this flag only under that exact spelling.
        PermissionPrefs.setBooleanValue("setted_doze_permisison", true);
    }

    protected void applyInstallShortCutSetting() {
        showSettingInProgressToast();
        currentActionKey = "install_short_cut";
        PermissionPrefs.setBooleanValue("setted_install_short_cut", true);
    }

    /**
     * Shows a toast asking the user not to interrupt the automatic setting, and only in the legacy
     * flow; otherwise nothing is shown.
     */
    private void showSettingInProgressToast() {
        if (CallerShowUtils.isLegacyFlow) {
            ToastUtils.show(context, "正在自动设置，请勿中断");
        }
    }

    /**
     * Default of 25 seconds; subclasses may override it.
     */
    public long getTimeoutMillis() {
        return 25000L;
    }

    /**
     * Base hooks for display text return empty strings; subclasses such as
     * LegacyNotificationAccessGuide return resource strings.
     */
    protected String getDefaultSummary() {
        return "";
    }

    /**
     * Title and subtitle both read the same TITLE_COLOR resource.
     */
    protected int getTitleColor() {
        return context.getResources().getColor(ColorRes.TITLE_COLOR);
    }

    protected int getSubtitleColor() {
        return context.getResources().getColor(ColorRes.TITLE_COLOR);
    }

    protected String getActionTitle(String permission, int action) {
        return "";
    }

    protected boolean isGuideEnabled() {
        return true;
    }

    /**
     * Empty here; runActionAt only calls this, so a step does nothing unless a subclass overrides
     * it.
     */
    protected void onStepStarted(int index) {
    }

    /**
     * Lists the keys of getPermissionList that still need action, in list order, or an empty list
     * when isSupportedOnDevice is false. Each key is first mapped through permissionKeyAliases.
     * Without the ColorOS check below, a key is pending when its "setted_" flag is false; with it,
     * a key is pending when either its "done_setted_" or its "setted_" flag is false, and the key
     * itself, not the alias, goes into the result.
     */
    protected ArrayList<String> getPendingPermissions() {
        ArrayList<String> pendingActionKeys = new ArrayList<>();
        if (!isSupportedOnDevice()) {
            return pendingActionKeys;
        }
        List<String> requiredPermissions = getPermissionList();
        // Starts true only when BackgroundPermissionHelper finds one of the colorosSafePackages.
        boolean useDonePrefix = BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.colorosSafePackages);
        if (useDonePrefix) {
            // Builds numbered 170500 and later only use the "setted_" keys
            try {
                // Build.DISPLAY is split on "_" and its last segment parsed as the build number: a
                // display ending in "_170600" gives 170600, which clears the flag, while "_170400"
                // keeps it. A last segment that is not a number throws, the catch ignores it and
                // the flag stays true.
                String[] segments = Build.DISPLAY.split("_");
                int colorosBuild = Integer.parseInt(segments[segments.length - 1]);
                if (colorosBuild >= 170500) {
                    useDonePrefix = false;
                }
            } catch (Exception e) {
            }
        }
        for (String permission : requiredPermissions) {
            String prefKey;
            if (permissionKeyAliases.containsKey(permission)) {
                prefKey = permissionKeyAliases.get(permission);
            } else {
                prefKey = permission;
            }
            if (useDonePrefix && !PermissionPrefs.getBooleanValue("done_setted_" + prefKey, false)) {
                pendingActionKeys.add(permission);
            } else if (!PermissionPrefs.getBooleanValue("setted_" + prefKey, false)) {
                pendingActionKeys.add(permission);
            }
        }
        return pendingActionKeys;
    }

    /**
     * Base gives no page config; subclasses that show guide pages build one.
     */
    protected PermissionPageConfig buildGuideItem(String permission, int step) {
        return null;
    }

    @Deprecated
    public ArrayList<String> getPermissionsForType(int permissionType) {
        return null;
    }

    public void onAccessibilityServiceReady(AccessibilityService accessibilityService) {
    }

    public void onAccessibilityEvent(AccessibilityEvent event, AccessibilityService service) {
    }

    /**
     * Defaults to PermissionFactory's enabled keys; getPendingPermissions and isPermissionDone
     * both read the list through this method, so an override changes both.
     */
    public List<String> getPermissionList() {
        return PermissionFactory.getEnabledKeys();
    }

    protected boolean isSupportedOnDevice() {
        return true;
    }


    /**
     * The half-auto screen's and the checklist's names for runAction.
     */
    public final void startPermissionSetting(String permission) {
        runAction(permission);
    }

    public final void startGuide(String permission) {
        runAction(permission);
    }

    /**
     * Stores a "run_" + key marker before dispatch, so every key, even "data_permission" or one
     * with no branch, is recorded as run. Each key then reaches at most one hook, and several keys
     * share one: the four lock variants all go to applyBackgroundProtectLockSetting, and three
     * white-list keys to applyWhiteListSetting.
     */
    public final void runAction(String permission) {
        Log.e("actionTypeFunction", "actionType = " + permission);
        PermissionPrefs.setStringValue("run_" + permission, "run");
        if ("autoboot_permission".equals(permission) || "autoboot_2_permission".equals(permission)) {
            applyAutoBootSetting();
            return;
        }
        if ("read_calllog_permission".equals(permission)) {
            markReadCallLogDone();
            return;
        }
        if ("read_contact_permission".equals(permission)) {
            markReadContactDone();
            return;
        }

        // Four keys across these three branches all end in markBackgroundProtect, which only
        // stores the background-protect flag.
        if ("background_protect_permission".equals(permission) || "background_protect_permission_MIUI5".equals(permission)) {
            markBackgroundProtect(false);
            return;
        }
        if ("call_permission".equals(permission)) {
            markBackgroundProtect(false);
            return;
        }
        if ("application_permission".equals(permission)) {
            markBackgroundProtect(false);
            return;
        }

        if ("toast_permission".equals(permission)) {
            applyToastSetting();
            return;
        }
        if ("dial_noti_permission".equals(permission)) {
            applyDialNotiSetting();
            return;
        }
        if ("call_ringtone_permission".equals(permission)) {
            applyCallRingtoneSetting();
            return;
        }
        if ("show_in_lockscreen_permission".equals(permission)) {
            applyShowInLockscreenSetting();
            return;
        }
        if ("back_show_permission".equals(permission)) {
            applyBackShowSetting();
            return;
        }
        // Recognised but given no hook: only the "run_" marker above is stored.
        if ("data_permission".equals(permission)) {
            return;
        }
        if ("background_protect_permission_lock".equals(permission) || "background_protect_permission_miui".equals(permission) || "smartision_background_protect_permission".equals(permission) || "background_protect_permission_huawei_v4".equals(permission)) {
            applyBackgroundProtectLockSetting();
            return;
        }
        if ("meizu_white_list".equals(permission) || "white_list".equals(permission) || "zte_white_list".equals(permission)) {
            applyWhiteListSetting();
            return;
        }

        if ("notification".equals(permission)) {
            applyNotificationSetting();
            return;
        }
        if ("call_phone_permission".equals(permission)) {
            applyCallPhoneSetting();
            return;
        }
        // "oppo_doze_permission" goes to the background-frozen hook, not applyDozeSetting, which
        // only "doze_permisison" reaches.
        if ("background_frozen_permission".equals(permission) || "oppo_background_frozen_permission".equals(permission) || "oppo_doze_permission".equals(permission)) {
            applyBackgroundFrozenSetting();
            return;
        }
        if ("background_running_permission".equals(permission)) {
            applyBackgroundRunningSetting();
            return;
        }
        if ("don_not_optimize_power".equals(permission)) {
            applyDontOptimizePowerSetting();
            return;
        }
        if ("doze_permisison".equals(permission)) {
            applyDozeSetting();
            return;
        }
        if ("install_short_cut".equals(permission)) {
            applyInstallShortCutSetting();
            return;
        }
        if ("allow_noti_permission".equals(permission)) {
            applyAllowNotiSetting();
            return;
        }
        if ("system_dialing_permission".equals(permission)) {
            applySystemDialingSetting();
        }
    }


    /**
     * Answers whether a key is already granted. When the iQOO secure app is installed and
     * getPermissionList contains "back_show_permission", every other key counts as done as soon as
     * VivoPermissionQuery reports that starting background activities is not allowed. Nine keys
     * are then checked live through CallerShowUtils; any other key falls back to its
     * "done_setted_" flag, read with the raw key, not through permissionKeyAliases.
     */
    public final boolean isPermissionDone(String permission) {
        if (DeviceUtil.isIqooSecureInstalled()) {
            List<String> permissionList = getPermissionList();
            int index = 0;
            boolean listsBackShow = false;
            // Linear search that stops at the first "back_show_permission" entry.
            while (true) {
                if (index < permissionList.size()) {
                    if (permissionList.get(index).equals("back_show_permission")) {
                        listsBackShow = true;
                        break;
                    }
                    index++;
                } else {
                    break;
                }
            }
            if (listsBackShow && !"back_show_permission".equals(permission)) {
                if (!VivoPermissionQuery.isStartBgActivityAllowed(context)) {
                    return true;
                }
            }
        }
        if ("toast_permission".equals(permission)) {
            return CallerShowUtils.checkToastPermission(context);
        }
        if ("dial_noti_permission".equals(permission)) {
            return CallerShowUtils.checkDialNotiPermission(context);
        }
        if ("call_ringtone_permission".equals(permission)) {
            return CallerShowUtils.checkCallRingtonePermission(context);
        }
        if ("autoboot_permission".equals(permission)) {
            return CallerShowUtils.checkAutobootPermission();
        }
        if ("show_in_lockscreen_permission".equals(permission)) {
            return CallerShowUtils.checkLockScreenPermission();
        }
        if ("background_protect_permission".equals(permission)) {
            return CallerShowUtils.checkBackgroundProtectPermission();
        }

        if ("install_short_cut".equals(permission)) {
            return CallerShowUtils.checkInstallShortCut();
        }
        if ("allow_noti_permission".equals(permission)) {
            return CallerShowUtils.checkAllowNotiPermission();
        }
        if ("system_dialing_permission".equals(permission)) {
            // On devices with the iQOO secure app, system dialing always counts as done.
            if (DeviceUtil.isIqooSecureInstalled()) {
                return true;
            }
            return CallerShowUtils.checkSystemDialingPermission();
        }
        StringBuilder sb = new StringBuilder();
        sb.append("done_setted_");
        sb.append(permission);
        return PermissionPrefs.getBooleanValue(sb.toString(), false);
    }

    /**
     * A null or empty list counts as all done. Otherwise each key is checked and logged in order
     * and the first one not done returns false, so later keys are not checked.
     */
    public final boolean areAllPermissionsDone(List<String> list) {
        if (list == null || list.size() == 0) {
            return true;
        }
        for (String str : list) {
            boolean isPermissionDone = isPermissionDone(str);
            Logger.log("IPermissionGuidedevin", "%s %s", str, isPermissionDone);
            if (!isPermissionDone) {
                return isPermissionDone;
            }
        }
        return true;
    }

    /**
     * Index 1 to 3 is a denial type of PermissionDenyActivity (call log, contacts, calls).
     */
    public final void runActionAt(int index) {
        onStepStarted(index);
    }


    /**
     * Gives TYPE_TOAST from API 19 up and TYPE_PHONE below it.
     */
    public int getOverlayWindowType() {
        if (Build.VERSION.SDK_INT >= 19) {
            return WindowManager.LayoutParams.TYPE_TOAST;
        }
        return WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * Attaches the view 200 ms later through OverlayAttachRunnable, which uses the context passed
     * here, not the field, to reach the window manager.
     */
    protected final void showOverlayView(View view, Context context) {
        DelayedTasks.postDelayed(new OverlayAttachRunnable(this, context, view), 200L);
    }

    public final boolean launchOrMarkDone(Intent intent, String storedPermissionKey, boolean automatic) {
        // Written only when it differs, and before the null check, so even a null intent updates
        // the stored mode.
        if (PermissionPrefs.getBooleanValue("isAutomatic", false) != automatic) {
            PermissionPrefs.setBooleanValue("isAutomatic", automatic);
        }
        if (intent == null) {
            return false;
        }
        // The same filter startActivity applies to implicit intents.
        List queryIntentActivities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        // A null or empty match list means nothing can open the intent, so no launch is attempted.
        if (queryIntentActivities != null && queryIntentActivities.size() > 0) {
            context.startActivity(intent);
            return true;
        }
        // No handler: the key is stored as done, so isPermissionDone's fallback, for keys not
        // checked through CallerShowUtils, reports it granted; the method then returns false.
        PermissionPrefs.setBooleanValue("done_setted_" + storedPermissionKey, true);
        HashMap hashMap = new HashMap();
        hashMap.put("key_specific_permission_result", "2");
        hashMap.put("key_specific_permission_result", storedPermissionKey);
        hashMap.put("key_permission_automatic", Boolean.valueOf(automatic));

        if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            VIVO_VERSION vivoVersion = VivoVersionDetector.detectVivoVersion();
            hashMap.put("version", vivoVersion);
            hashMap.put("model", Build.MODEL);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("oppo")) {
            try {
                hashMap.put("model", Build.MODEL);
                hashMap.put("version", context.getPackageManager().getPackageInfo("com.coloros.safecenter", 0).versionName);
            } catch (Exception e2) {
                hashMap.put("version", Build.VERSION.RELEASE);
                e2.printStackTrace();
            }
        } else if (Build.MANUFACTURER.equalsIgnoreCase("huawei")) {
            hashMap.put("model", Build.MODEL);
            hashMap.put("version", Build.VERSION.RELEASE);
        } else if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi")) {
            hashMap.put("model", Build.MODEL);
            hashMap.put("version", Build.VERSION.RELEASE);
        }
        return false;
    }

    protected static void onGuideReset() {
    }

    /**
     * Returns true when the shell config's permissions don't include SYSTEM_DIALING, since the
     * dialer role is not needed then. Otherwise the app must be the current default dialer, except
     * that when VivoGuideStrategy reports no support for changing it, vivo devices and API levels
     * below 23 count as default anyway.
     */
    public static boolean isDefaultDialer() {
        boolean hasDialingPermission = true;
        for (Permission permission : ShellConfig.getInstance().getPermissions()) {
            if (permission.equals(Permission.SYSTEM_DIALING)) {
                hasDialingPermission = false;
                break;
            }
        }
        if (hasDialingPermission) {
            return true;
        }
        if (!VivoGuideStrategy.isDefaultDialerChangeSupported()) {
            if (Build.MANUFACTURER.equalsIgnoreCase("vivo") || Build.VERSION.SDK_INT < 23) {
                return true;
            } else if (!isDefaultDialerPackage()) {
                return false;
            } else {
                return true;
            }
        } else if (!isDefaultDialerPackage()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Compares the system's default dialer package with this app's package. Below API 23 the
     * lookup is skipped and the null name never matches, so the result is false.
     */
    private static boolean isDefaultDialerPackage() {
        String defaultDialer = null;
        TelecomManager telecomManager = (TelecomManager) ShellContext.getInstance().getContext().getSystemService(Context.TELECOM_SERVICE);
        if (Build.VERSION.SDK_INT >= 23) {
            defaultDialer = telecomManager.getDefaultDialerPackage();
        }
        if (!TextUtils.equals(defaultDialer, ShellContext.getInstance().getContext().getPackageName())) {
            return false;
        }
        return true;
    }

    public static void requestDefaultDialer() {
        // The system prompt and its extras exist from API 23, so older versions do nothing;
        // NEW_TASK lets the shell context, which may not be an Activity, start it.
        if (Build.VERSION.SDK_INT >= 23) {
            Intent intent = new Intent();
            intent.setAction("android.telecom.action.CHANGE_DEFAULT_DIALER");
            intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", ShellContext.getInstance().getContext().getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ShellContext.getInstance().getContext().startActivity(intent);
        }
    }

    /**
     * Counts each call: the count is read through PermissionPrefs, plus one, and committed
     * synchronously to the "sp_permission_default" preferences, e.g. 2 becomes 3, even below API
     * 23. AppContextHolder must hold a context first. If the app is not yet the default dialer, it
     * sets the isDialer and isChangePhone flags and opens the system prompt; otherwise it shows a
     * success dialog.
     */
    public static void applyDefaultDialerSetting(Context context) {
        int number = PermissionPrefs.getIntValue("system_dialer_change_num") + 1;
        SharedPreferences.Editor editor = AppContextHolder.getContext().getSharedPreferences("sp_permission_default", Context.MODE_PRIVATE).edit();
        editor.putInt("system_dialer_change_num", number).commit();
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (!isDefaultDialer()) {
            PermissionPrefs.setBooleanValue("isDialer", true);
            PermissionPrefs.setBooleanValue("isChangePhone", true);
            Intent intent = new Intent();
            intent.setAction("android.telecom.action.CHANGE_DEFAULT_DIALER");
            intent.putExtra("android.telecom.extra.CHANGE_DEFAULT_DIALER_PACKAGE_NAME", ShellContext.getInstance().getContext().getPackageName());
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ShellContext.getInstance().getContext().startActivity(intent);
            return;
        }
        // The dialog's message is the shell label followed by text saying it is now the default
        // dialer, under a title saying the setting succeeded.
        BaseDialog baseDialog = new BaseDialog(context, 1);
        View layoutView = LayoutInflater.from(context).inflate(LayoutIds.DIALOG_SUCCESS, null);
        ((TextView) layoutView.findViewById(ViewIds.TEXT_MESSAGE)).setText(ShellConfig.getInstance().getLabel() + "已作为您的默认拨号应用");
        baseDialog.setContentView(layoutView);
        baseDialog.setTitle("设置成功");
        baseDialog.setPositiveButton(com.taltazo.permission.StringIds.BUTTON_OK);
        baseDialog.setPositiveListener(new DefaultDialerSuccessOkListener(baseDialog, context));
        // The half-auto activity's onPause is called directly here. DefaultDialerSuccessOkListener
        // calls onRestart on dismiss to balance it.
        if (context instanceof PermissionGuideHalfAutoActivity) {
            ((PermissionGuideHalfAutoActivity) context).onPause();
        }
        baseDialog.show();
    }

    // What CallerShowUtils.checkAllPermissionDone asks of the strategy.

    /**
     * The permissions of the device whose action has not run yet (getPendingPermissions).
     */
    public List<String> getUnhandledPermissions() {
        return getPendingPermissions();
    }
}
