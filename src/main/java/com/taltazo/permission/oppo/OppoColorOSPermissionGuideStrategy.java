package com.taltazo.permission.oppo;

import android.accessibilityservice.AccessibilityService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.taltazo.permission.BasePermissionGuide;
import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.OuterTwoStepPermissionActivity;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.utils.system.SystemPropReader;

import java.util.List;

/**
 * Strategy for ColorOS (com.coloros.safecenter): opens the safe center's page of each permission
 * by the ColorOS version and lays a two-row guide over it. In the accessibility flow the
 * floating-window step opens the safe center's permission list instead, which an
 * OppoGuideStepTracker walks. Its enums are the top-level ColorOsVersion and
 * ColorOsCallLogVersion. The components, the versions that switch them and the steps left out
 * are chosen ones.
 */
public final class OppoColorOSPermissionGuideStrategy extends BasePermissionGuide {
    private static final String SAFE_CENTER = "com.coloros.safecenter";

    private final ColorOsVersion version;
    /**
     * Where the call log and the contacts are allowed: the safe center's permission list before
     * ColorOS 5 (V1), the system's app details from it (V2); INVALID when the ROM does not say its
     * version, and the two steps are left out.
     */
    private final ColorOsCallLogVersion callLogVersion;
    private OppoGuideStepTracker toastTracker = new OppoGuideStepTracker();

    public OppoColorOSPermissionGuideStrategy(Context context) {
        super(context);
        version = readVersion();
        if (!hasColorOsVersionProperty()) {
            callLogVersion = ColorOsCallLogVersion.INVALID;
        } else if (version.compareTo(ColorOsVersion.V5) < 0) {
            callLogVersion = ColorOsCallLogVersion.V1;
        } else {
            callLogVersion = ColorOsCallLogVersion.V2;
        }
    }

    /**
     * True when the ROM says which ColorOS it is ("ro.build.version.opporom"), so the guides can
     * match its pages.
     */
    public static boolean hasColorOsVersionProperty() {
        return !TextUtils.isEmpty(SystemPropReader.get("ro.build.version.opporom"));
    }

    /**
     * "V3.0.0" gives V3, "V6.1" V6_1 and "V7.1.2" V7_1; later majors count as V8, and a missing or
     * unreadable version as V1.
     */
    static ColorOsVersion readVersion() {
        String[] parts = SystemPropReader.get("ro.build.version.opporom").replace("V", "").split("\\.");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            if ((major == 6 && (minor == 1 || minor == 2)) || (major == 7 && minor == 1)) {
                return ColorOsVersion.valueOf("V" + major + "_" + minor);
            }
            return ColorOsVersion.valueOf("V" + Math.max(1, Math.min(major, 8)));
        } catch (NumberFormatException e) {
            return ColorOsVersion.V1;
        }
    }

    private Intent safeCenterPage(String activity) {
        Intent intent = new Intent();
        intent.setClassName(SAFE_CENTER, activity);
        return intent;
    }

    private Intent appDetails() {
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName()));
    }

    private void guide(Intent page, String permission, String textOne, int pictureOne, String textTwo, int pictureTwo) {
        if (launchOrMarkDone(page, permission, false)) {
            context.startActivity(OuterTwoStepPermissionActivity.twoRows(context, textOne, pictureOne, textTwo, pictureTwo));
        }
    }

    @Override
    protected void applyAutoBootSetting() {
        super.applyAutoBootSetting();
        Intent page = safeCenterPage(version.compareTo(ColorOsVersion.V3) < 0
                ? "com.coloros.safecenter.permission.startup.StartupAppListActivity"
                : "com.coloros.safecenter.startupapp.StartupAppListActivity");
        guide(page, "autoboot_permission", StringUtils.formatWithAppLabel(StringIds.guideFindAppAutoBoot), DrawableRes.colorOsAutoBootFindApp,
                context.getString(StringIds.guideSwitchOn), DrawableRes.colorOsAutoBootSwitch);
    }

    @Override
    protected void applyToastSetting() {
        super.applyToastSetting();
        if (CallerShowUtils.isLegacyFlow) {
            toastTracker = new OppoGuideStepTracker();
            launchOrMarkDone(safeCenterPage("com.coloros.safecenter.permission.PermissionManagerActivity"), "toast_permission", true);
            return;
        }
        guide(safeCenterPage("com.coloros.safecenter.sysfloatwindow.FloatWindowListActivity"), "toast_permission",
                StringUtils.formatWithAppLabel(StringIds.guideFindAppToast), DrawableRes.colorOsToastFindApp,
                context.getString(StringIds.guideSwitchOn), DrawableRes.colorOsToastSwitch);
    }

    /**
     * The app's notification settings; the system's extras name the app.
     */
    @Override
    protected void applyAllowNotiSetting() {
        super.applyAllowNotiSetting();
        Intent page = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
        page.putExtra("android.provider.extra.APP_PACKAGE", context.getPackageName());
        page.putExtra("app_package", context.getPackageName());
        page.putExtra("app_uid", context.getApplicationInfo().uid);
        guide(page, "allow_noti_permission", context.getString(StringIds.oppoNotificationRow1), DrawableRes.colorOsNotificationRow1,
                context.getString(StringIds.oppoNotificationRow2), DrawableRes.colorOsNotificationRow2);
    }

    @Override
    protected void markReadCallLogDone() {
        super.markReadCallLogDone();
        openPermissionPage("read_calllog_permission", StringIds.oppoCallLogRow2, DrawableRes.colorOsCallLogAllow);
    }

    @Override
    protected void markReadContactDone() {
        super.markReadContactDone();
        openPermissionPage("read_contact_permission", StringIds.oppoContactRow2, DrawableRes.colorOsContactAllow);
    }

    private void openPermissionPage(String permission, int allowText, int allowPicture) {
        if (callLogVersion == ColorOsCallLogVersion.V1) {
            guide(safeCenterPage("com.coloros.safecenter.permission.PermissionManagerActivity"), permission,
                    StringUtils.formatWithAppLabel(StringIds.oppoTrustRow1), DrawableRes.colorOsPermissionFindApp,
                    context.getString(allowText), allowPicture);
        } else {
            guide(appDetails(), permission, context.getString(StringIds.appDetailsRow1Text), DrawableRes.colorOsDetailsPermissions,
                    context.getString(allowText), allowPicture);
        }
    }

    /**
     * The app's details page, whose battery entry ("耗电保护") lets it run in the background.
     */
    @Override
    protected void applyBackgroundFrozenSetting() {
        super.applyBackgroundFrozenSetting();
        guide(appDetails(), "background_frozen_permission", StringUtils.formatWithAppLabel(StringIds.oppoBackgroundRow1),
                DrawableRes.colorOsBackgroundFindApp, context.getString(StringIds.oppoBackgroundRow2), DrawableRes.colorOsBackgroundSwitch);
    }

    @Override
    protected void applyDialNotiSetting() {
        super.applyDialNotiSetting();
        guide(new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS"), "dial_noti_permission",
                StringUtils.formatWithAppLabel(StringIds.guideFindAppNotificationListener), DrawableRes.stockDialNotiFindApp,
                context.getString(StringIds.guideNotificationListenerSwitch), DrawableRes.stockDialNotiSwitch);
    }

    @Override
    protected void applyCallRingtoneSetting() {
        super.applyCallRingtoneSetting();
        try {
            CallerShowUtils.openWriteSettings(context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void applySystemDialingSetting() {
        super.applySystemDialingSetting();
        requestDefaultDialer();
    }

    /**
     * In the accessibility flow, the floating-window step's tracker acts on the safe center's
     * pages.
     */
    @Override
    public void onAccessibilityEvent(AccessibilityEvent event, AccessibilityService service) {
        AccessibilityNodeInfo root = service.getRootInActiveWindow();
        if (root != null && "toast_permission".equals(currentActionKey)) {
            toastTracker.processNode(root, service);
        }
    }

    /**
     * Drops the keys given no page here (trust, the lock-screen and background pop-up switches,
     * shortcuts...), and the call-log steps when their page is unknown.
     */
    @Override
    public List<String> getPermissionList() {
        List<String> list = super.getPermissionList();
        list.remove("background_protect_permission");
        list.remove("background_protect_permission_lock");
        list.remove("call_phone_permission");
        list.remove("don_not_optimize_power");
        list.remove("white_list");
        list.remove("show_in_lockscreen_permission");
        list.remove("back_show_permission");
        list.remove("install_short_cut");
        if (callLogVersion == ColorOsCallLogVersion.INVALID) {
            list.remove("read_calllog_permission");
            list.remove("read_contact_permission");
        }
        if (Build.VERSION.SDK_INT < 23) {
            list.remove("system_dialing_permission");
        }
        return list;
    }
}
