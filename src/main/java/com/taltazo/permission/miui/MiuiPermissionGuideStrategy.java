package com.taltazo.permission.miui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import com.taltazo.base.util.DelayedTasks;
import com.taltazo.permission.BasePermissionGuide;
import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.OuterTwoStepPermissionActivity;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

import java.util.List;

/**
 * Strategy for MIUI V5 to V10: opens the Security Center's page of each permission (the app's
 * permission editor, whose page depends on the MIUI version, the autostart list, the battery
 * saver of the power keeper) and lays a two-row guide over it 300 ms later. With guideOnly set
 * (the caller-show flow) the pages open without guides. Of these pages the editor from V8 is
 * also the one CallerShowUtils.openWriteSettings opens; the others, and the steps left out, are
 * chosen ones.
 */
public final class MiuiPermissionGuideStrategy extends BasePermissionGuide {
    private static final String SECURITY_CENTER = "com.miui.securitycenter";

    /**
     * Set when the ringtone step lays its guide, cleared when a step of the permission editor lays
     * one: a second tap on the ringtone step opens its page without laying the guide again.
     */
    boolean ringtoneDone;
    private final boolean guideOnly;

    public MiuiPermissionGuideStrategy(Context context, boolean guideOnly) {
        super(context);
        this.guideOnly = guideOnly;
    }

    /**
     * The app's page of the permission editor: the system's app details on V5, the Security
     * Center's editor (AppPermissionsEditorActivity on V6 and V7, PermissionsEditorActivity from
     * V8) later.
     */
    private Intent permissionEditor() {
        if (DeviceUtil.isRomV5()) {
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
        }
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        intent.setClassName(SECURITY_CENTER, DeviceUtil.isRomV6() || DeviceUtil.isRomV7()
                ? "com.miui.permcenter.permissions.AppPermissionsEditorActivity"
                : "com.miui.permcenter.permissions.PermissionsEditorActivity");
        intent.putExtra("extra_pkgname", context.getPackageName());
        return intent;
    }

    /**
     * Opens the editor for a permission the editor lists; its guide points at the permission's
     * row and "允许".
     */
    private void openPermissionEditor(String permission, int rowText, int rowPicture) {
        boolean launched = launchOrMarkDone(permissionEditor(), permission, guideOnly);
        if (!guideOnly && launched) {
            Intent guide = OuterTwoStepPermissionActivity.twoRows(context, context.getString(rowText), rowPicture,
                    context.getString(StringIds.guideAllow), DrawableRes.miuiAllow);
            DelayedTasks.postDelayed(new ClearFlagAndStartRunnable(this, guide), 300);
        }
    }

    @Override
    protected void applyToastSetting() {
        super.applyToastSetting();
        openPermissionEditor("toast_permission", StringIds.miuiToastRow1, DrawableRes.miuiToastRow1);
    }

    @Override
    protected void applyShowInLockscreenSetting() {
        super.applyShowInLockscreenSetting();
        openPermissionEditor("show_in_lockscreen_permission", StringIds.miuiLockscreenRow1, DrawableRes.miuiLockscreenRow1);
    }

    @Override
    protected void applyBackShowSetting() {
        super.applyBackShowSetting();
        openPermissionEditor("back_show_permission", StringIds.miuiBackShowRow1, DrawableRes.miuiBackShowRow1);
    }

    @Override
    protected void applyAutoBootSetting() {
        super.applyAutoBootSetting();
        Intent intent = new Intent();
        intent.setClassName(SECURITY_CENTER, "com.miui.permcenter.autostart.AutoStartManagementActivity");
        boolean launched = launchOrMarkDone(intent, "autoboot_permission", guideOnly);
        if (!guideOnly) {
            Intent guide = OuterTwoStepPermissionActivity.twoRows(context, StringUtils.formatWithAppLabel(StringIds.guideFindAppAutoBoot),
                    DrawableRes.miuiAutoBootFindApp, context.getString(StringIds.guideSwitchOn), DrawableRes.miuiAutoBootSwitch);
            DelayedTasks.postDelayed(new ConditionalStartRunnable(this, launched, guide), 300);
        }
    }

    /**
     * The battery saver's page of the app (power keeper), where "无限制" keeps it running.
     */
    @Override
    protected void applyBackgroundProtectLockSetting() {
        super.applyBackgroundProtectLockSetting();
        Intent intent = new Intent();
        intent.setClassName("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsConfigActivity");
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("package_label", ShellConfig.getInstance().getLabel());
        if (launchOrMarkDone(intent, "background_protect_permission_lock", guideOnly) && !guideOnly) {
            Intent guide = OuterTwoStepPermissionActivity.twoRows(context, context.getString(StringIds.miuiBatteryRow1),
                    DrawableRes.miuiBatteryRow1, context.getString(StringIds.miuiBatteryRow2), DrawableRes.miuiBatteryRow2);
            DelayedTasks.postDelayed(new StartActivityRunnable(this, guide), 300);
        }
    }

    @Override
    protected void applyDialNotiSetting() {
        super.applyDialNotiSetting();
        Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (launchOrMarkDone(intent, "dial_noti_permission", guideOnly) && !guideOnly) {
            Intent guide = OuterTwoStepPermissionActivity.twoRows(context, StringUtils.formatWithAppLabel(StringIds.guideFindAppNotificationListener),
                    DrawableRes.stockDialNotiFindApp, context.getString(StringIds.guideNotificationListenerSwitch), DrawableRes.stockDialNotiSwitch);
            guide.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            DelayedTasks.postDelayed(new SafeStartRunnable(this, guide), 300);
        }
    }

    /**
     * The write-settings page (the permission editor on the Redmi models that have no other),
     * opened by CallerShowUtils.
     */
    @Override
    protected void applyCallRingtoneSetting() {
        super.applyCallRingtoneSetting();
        try {
            CallerShowUtils.openWriteSettings(context);
        } catch (Exception e) {
            Log.e("MiuiPermissionGuide", "Failed to open write settings:" + e);
            return;
        }
        if (!guideOnly && !ringtoneDone) {
            Intent guide = OuterTwoStepPermissionActivity.twoRows(context, StringUtils.formatWithAppLabel(StringIds.guideFindAppWriteSettings),
                    DrawableRes.stockWriteSettingsFindApp, context.getString(StringIds.guideWriteSettings), DrawableRes.stockWriteSettingsSwitch);
            DelayedTasks.postDelayed(new SetFlagAndStartRunnable(this, guide), 300);
        }
    }

    @Override
    protected void applySystemDialingSetting() {
        super.applySystemDialingSetting();
        requestDefaultDialer();
    }

    /**
     * Drops the keys given no MIUI page here (a choice); the default dialer needs Android 6.
     */
    @Override
    public List<String> getPermissionList() {
        List<String> list = super.getPermissionList();
        list.remove("background_protect_permission");
        list.remove("background_frozen_permission");
        list.remove("don_not_optimize_power");
        list.remove("call_phone_permission");
        list.remove("install_short_cut");
        list.remove("allow_noti_permission");
        if (Build.VERSION.SDK_INT < 23) {
            list.remove("system_dialing_permission");
        }
        return list;
    }
}
