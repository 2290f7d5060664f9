/*
 * Maps each permission step to a System Manager or standard Settings screen, chosen mostly by the
 * inherited featureLevel and, for some steps, by versionNumber 900. Each step launches that screen
 * through launchOrMarkDone, and the boolean it returns decides whether a guide activity, carrying
 * layout, text and image extras, is started on top. Guides start either at once or through
 * DelayedTasks with one of the Delayed*Start runnables, which capture the launch result when they
 * are posted. Every apply and mark override calls its super first. Most launch failures are caught
 * and printed, so callers do not see them.
 */
package com.taltazo.permission.huawei.guide3;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.Log;

import com.taltazo.base.util.DelayedTasks;
import com.taltazo.permission.DimenRes;
import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.OuterPermissionActivity;
import com.taltazo.permission.OuterTwoStepPermissionActivity;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.huawei.BaseEventHandler;
import com.taltazo.permission.huawei.HuaweiPermissionHandler;
import com.taltazo.permission.utils.Permission;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.views.PermissionViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens Huawei System Manager's pages by their generation (featureLevel) and lays a guide over
 * them. The factory's Huawei strategy; its model variants fix the generation.
 */
@SuppressWarnings({"deprecation", "FieldCanBeLocal", "PointlessBooleanExpression"})
public class HuaweiPermissionGuide extends HuaweiPermissionHandler {
    public HuaweiPermissionGuide(Context context) {
        super(context);
    }

    // After the base call, this goes straight on to the background-protect page, so finishing the
    // call-log step also opens that screen and queues its overlay.
    @Override
    protected final void markReadCallLogDone() {
        super.markReadCallLogDone();
        markBackgroundProtect(true);
    }

    // Same follow-on as the call-log step: the contacts step also ends by opening the
    // background-protect page.
    @Override
    protected final void markReadContactDone() {
        super.markReadContactDone();
        markBackgroundProtect(true);
    }

    // Opens the permission manager's main page under the key background_protect_permission, which
    // is the key getPermissionList reports for TRUST_APP, and queues the overlay. enabled is only
    // passed to the base class; this override opens the page for either value. If the launch
    // throws, the exception is printed and the post is never reached, so no guide is queued.
    @Override
    protected final void markBackgroundProtect(boolean enabled) {
        super.markBackgroundProtect(enabled);

        try {
            Intent settingsIntent = new Intent();
            settingsIntent.setClassName("com.huawei.systemmanager",
              "com.huawei.permissionmanager.ui.MainActivity");

            boolean launched = launchOrMarkDone(settingsIntent, "background_protect_permission", launchOption);

            Intent guideIntent = new Intent(context, OuterPermissionActivity.class);
            guideIntent.putExtra("viewstub_id", LayoutIds.backgroundProtectGuide);

            // The guide is posted 100 ms after the settings launch, so it is requested second. launched
            // is fixed now, so a false result means no guide even after the delay.
            DelayedTasks.post(new DelayedBackgroundProtectStart(this, launched, guideIntent), 100L);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        }
    }

    // Picks the start-up page by featureLevel. Levels 4 and 5 open the startup-manager list with
    // an immediate general guide. Level 6 opens the permission manager with a deferred three-step
    // guide. Level 9 opens the app-control page with no guide. Every other level falls through to
    // the boot-start page and the general guide below. Every Exception is swallowed silently here,
    // whereas the other steps print theirs.
    @Override
    protected final void applyAutoBootSetting() {
        super.applyAutoBootSetting();

        try {
            final ComponentName comp;
            boolean launched;
            Intent settingsIntent = new Intent();
            if (this.featureLevel == 4 || this.featureLevel == 5) {
                settingsIntent.setClassName("com.huawei.systemmanager",
                  "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity");
                // Both intents on this path carry FLAG_ACTIVITY_NEW_TASK, which lets startActivity
                // work even when context is not an Activity.
                settingsIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (launchOrMarkDone(settingsIntent, "autoboot_permission", launchOption)) {
                    Intent intent = new Intent(context, OuterPermissionActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("viewstub_id", LayoutIds.huaweiGeneralGuide);
                    intent.putExtra("huawei_general_guide_hintone", StringUtils.formatWithAppLabelKeepLastS(StringIds.guideHintOne));
                    intent.putExtra("huawei_general_guide_hinttwo", context.getString(StringIds.autoBootStartupHint));
                    intent.putExtra("huawei_general_guide_alt", context.getString(StringIds.startupGuideAlt));
                    // Passes the raw featureLevel, which is 4 or 5 on this path, to the guide
                    // activity.
                    intent.putExtra("huawei_general_guide_version", featureLevel);
                    context.startActivity(intent);
                }

                // Returning here skips the shared tail below, which would otherwise launch
                // settingsIntent a second time and add a second guide.
                return;
            } else if (this.featureLevel == 6) {
                comp = new ComponentName("com.huawei.systemmanager", "com.huawei.permissionmanager.ui.MainActivity");
                settingsIntent.setComponent(comp);
                launched = launchOrMarkDone(settingsIntent, "autoboot_permission", launchOption);

                Intent guideIntent = new Intent(context, OuterTwoStepPermissionActivity.class);
                guideIntent.putExtra("guide_text_row_1", StringUtils.formatWithAppLabelKeepLastS(StringIds.autoBootStepOne));
                guideIntent.putExtra("guide_text_row_2", context.getString(StringIds.autoBootStepTwo));
                guideIntent.putExtra("guide_text_row_3", context.getString(StringIds.autoBootStepThree));
                // Each image extra is whatever PermissionViewManager's getView returns for the
                // drawable id. It is looked up now, at build time, not when the guide opens.
                guideIntent.putExtra("guide_img_row_1", PermissionViewManager.getInstance().getView(DrawableRes.autoBootStepOne));
                guideIntent.putExtra("guide_img_row_2", PermissionViewManager.getInstance().getView(DrawableRes.autoBootStepTwo));
                guideIntent.putExtra("guide_img_row_3", PermissionViewManager.getInstance().getView(DrawableRes.autoBootStepThree));
                guideIntent.putExtra("guide_gesture_row_3", true);
                // Only row 3 carries a gesture flag and a left-margin dimension. The key is
                // spelled "maring", and any reader of this extra must use exactly the same
                // spelling.
                guideIntent.putExtra("guide_gesture_maring_left_row_3", DimenRes.autoBootGestureMarginLeft);

                // Same 100 ms deferral as the background-protect guide; launched decides whether the
                // three-step guide appears.
                DelayedTasks.post(
                  new DelayedAutoBootStart(this, launched, guideIntent),
                  100L);
                return;
            } else if (this.featureLevel == 9) {
                comp = new ComponentName("com.huawei.systemmanager",
                  "com.huawei.systemmanager.appcontrol.activity.StartupAppControlActivity");
                settingsIntent.setComponent(comp);
                // Level 9 ignores the launch result and starts no guide.
                launchOrMarkDone(settingsIntent, "autoboot_permission", launchOption);
                return;
            } else {
                // Every level not matched above, such as 1, 2, 3 or 7, uses the boot-start page,
                // and this is the only branch that reaches the shared tail.
                comp = new ComponentName("com.huawei.systemmanager",
                  "com.huawei.systemmanager.optimize.bootstart.BootStartActivity");
                settingsIntent.setComponent(comp);
            }

            launched = launchOrMarkDone(settingsIntent, "autoboot_permission", launchOption);

            Intent intent = new Intent(context, OuterPermissionActivity.class);
            intent.putExtra("viewstub_id", LayoutIds.huaweiGeneralGuide);
            intent.putExtra("huawei_general_guide_hintone", StringUtils.formatWithAppLabelKeepLastS(StringIds.guideHintOne));
            // Levels 2 and 3 reuse the startup hint shown at levels 4 and 5. Any other level that
            // reaches this point, for example 1 or 7, gets the boot-start hint instead.
            if (featureLevel == 3 || featureLevel == 2) {
                intent.putExtra("huawei_general_guide_hinttwo", context.getString(StringIds.autoBootStartupHint));
            } else {
                intent.putExtra("huawei_general_guide_hinttwo", context.getString(StringIds.autoBootHint));
            }
            intent.putExtra("huawei_general_guide_alt", context.getString(StringIds.generalGuideAlt));
            intent.putExtra("huawei_general_guide_version", featureLevel);
            // Unlike the level-6 guide, this one starts right away rather than after 100 ms.
            if (launched) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
        } catch (SecurityException e2) {
        } catch (Exception e2) {
        }

    }

    // Chooses the toast page by featureLevel. Levels 2, 4, 5, 6 and 9 open the add-view monitor
    // with an immediate general guide. Level 3 opens notification management with a deferred
    // overlay. Level 1 opens the main System Manager screen with the toast picture guide. Any
    // other level acts only when versionNumber is 900. If an ActivityNotFoundException escapes any
    // branch, the catch falls back to the main screen under the same key, with no guide.
    @Override
    protected final void applyToastSetting() {
        super.applyToastSetting();
        try {
            ComponentName comp;
            boolean launched;
            Intent settingsIntent;
            // Case order has no effect; 2, 4, 5, 6 and 9 all share the first branch.
            switch (this.featureLevel) {
                case 6:
                case 5:
                case 4:
                case 2:
                case 9:
                    settingsIntent = new Intent();
                    comp = new ComponentName("com.huawei.systemmanager",
                      "com.huawei.systemmanager.addviewmonitor.AddViewMonitorActivity");
                    settingsIntent.setComponent(comp);

                    // This result decides whether the general guide with the add-view hint starts
                    // immediately.
                    launched = launchOrMarkDone(settingsIntent, "toast_permission", launchOption);
                    if (launched) {
                        Intent intent = new Intent(context, OuterPermissionActivity.class);
                        intent.putExtra("viewstub_id", LayoutIds.huaweiGeneralGuide);
                        intent.putExtra("huawei_general_guide_hintone", StringUtils.formatWithAppLabelKeepLastS(StringIds.guideHintOne));
                        intent.putExtra("huawei_general_guide_hinttwo", context.getString(StringIds.toastAddViewHint));
                        intent.putExtra("huawei_general_guide_alt", context.getString(StringIds.generalGuideAlt));
                        intent.putExtra("huawei_general_guide_version", this.featureLevel);
                        context.startActivity(intent);
                    }
                    break;
                case 3:
                    settingsIntent = new Intent();
                    comp = new ComponentName("com.huawei.systemmanager",
                      "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
                    settingsIntent.setComponent(comp);
                    launched = launchOrMarkDone(settingsIntent, "toast_permission", launchOption);

                    Intent guideIntent = new Intent(context, OuterPermissionActivity.class);
                    guideIntent.putExtra("viewstub_id", LayoutIds.toastNotificationGuide);
                    // Among the toast levels, only level 3 defers its guide by 100 ms. A false
                    // launched still posts the runnable, which then does nothing when it runs.
                    DelayedTasks.post(new DelayedToastStart(this, launched, guideIntent), 100L);
                    break;
                case 1:
                    settingsIntent = new Intent();
                    comp = new ComponentName("com.huawei.systemmanager",
                      "com.huawei.systemmanager.SystemManagerMainActivity");
                    settingsIntent.setComponent(comp);
                    launched = launchOrMarkDone(settingsIntent, "toast_permission", launchOption);
                    if (launched) {
                        Intent intent = new Intent(context, OuterPermissionActivity.class);
                        // Level 1 uses the separate toastGuide layout instead of the general
                        // guide, and adds no text extras.
                        intent.putExtra("viewstub_id", LayoutIds.toastGuide);
                        context.startActivity(intent);
                    }

                    break;
                // Reached for any level not listed, such as 0, 7 or 8. When versionNumber is
                // anything but 900, this method launches nothing and raises nothing, so the step
                // does no work beyond the super call.
                default:
                    if (versionNumber == 900) {
                        settingsIntent = new Intent();
                        comp = new ComponentName("com.huawei.systemmanager",
                          "com.huawei.permissionmanager.ui.MainActivity");
                        settingsIntent.setComponent(comp);

                        launched = launchOrMarkDone(settingsIntent, "toast_permission", launchOption);
                        Intent twoStepGuideIntent = new Intent(context, OuterTwoStepPermissionActivity.class);
                        twoStepGuideIntent.putExtra("guide_text_row_1", context.getString(StringIds.toastStepOne));
                        twoStepGuideIntent.putExtra("guide_text_row_2", context.getString(StringIds.toastStepTwo));
                        twoStepGuideIntent.putExtra("guide_img_row_1", PermissionViewManager.getInstance().getView(DrawableRes.toastStepOne));
                        twoStepGuideIntent.putExtra("guide_img_row_2", PermissionViewManager.getInstance().getView(DrawableRes.toastStepTwo));
                        twoStepGuideIntent.putExtra("guide_gesture_maring_left_row_2", DimenRes.toastGestureMarginLeft);
                        twoStepGuideIntent.putExtra("guide_gesture_row_2", true);

                        // The two-step toast guide uses the same 100 ms deferral; launched is captured
                        // before posting.
                        DelayedTasks.post(new DelayedToastTwoStepStart(this, launched, twoStepGuideIntent), 100L);
                    }
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            // The fallback opens the main screen under the same toast_permission key. Its own
            // failures are printed and not retried.
            try {
                Intent settingsIntent = new Intent();
                ComponentName comp = new ComponentName("com.huawei.systemmanager",
                  "com.huawei.systemmanager.mainscreen.MainScreenActivity");
                settingsIntent.setComponent(comp);
                launchOrMarkDone(settingsIntent, "toast_permission", launchOption);
            } catch (ActivityNotFoundException e2) {
                e2.printStackTrace();
            } catch (SecurityException e2) {
                e2.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    // Opens the process-protect page under background_protect_permission_lock, the key
    // getPermissionList reports for BACKGROUND_PROTECT, and builds a picture guide. The image and
    // second hint switch at featureLevel 6: level 6 and above use the new assets, and anything
    // below uses the old ones. For example, level 9 gets protectLockNew and level 5 gets
    // protectLockOld.
    @Override
    protected final void applyBackgroundProtectLockSetting() {
        super.applyBackgroundProtectLockSetting();

        try {
            Intent settingsIntent = new Intent();
            ComponentName comp = new ComponentName("com.huawei.systemmanager",
              "com.huawei.systemmanager.optimize.process.ProtectActivity");
            settingsIntent.setComponent(comp);
            boolean launched = launchOrMarkDone(settingsIntent, "background_protect_permission_lock", launchOption);
            Intent intent = new Intent(context, OuterPermissionActivity.class);
            intent.putExtra("viewstub_id", LayoutIds.pictureHintGuide);
            if (featureLevel >= 6) {
                intent.putExtra("guidepic_id", PermissionViewManager.getInstance().getView(DrawableRes.protectLockNew));
            } else {
                intent.putExtra("guidepic_id", PermissionViewManager.getInstance().getView(DrawableRes.protectLockOld));
            }
            // This hint is formatted directly with ShellConfig's label, whereas the other
            // guideHintOne uses in this class go through StringUtils.formatWithAppLabelKeepLastS.
            intent.putExtra("guide_hintone", context.getString(StringIds.guideHintOne, ShellConfig.getInstance().getLabel()));
            if (featureLevel >= 6) {
                intent.putExtra("guide_hinttwo", StringUtils.formatWithAppLabelKeepLastS(StringIds.protectLockHintNew));
            } else {
                intent.putExtra("guide_hinttwo", StringUtils.formatWithAppLabelKeepLastS(StringIds.protectLockHintOld));
            }

            // The picture guide is built either way but started only when launched is true.
            if (launched) {
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e2) {
            e2.printStackTrace();
        }
    }

    // Only opens the main System Manager screen under the white_list key. The launch result is
    // ignored and no guide follows.
    @Override
    protected final void applyWhiteListSetting() {
        super.applyWhiteListSetting();

        try {
            Intent settingsIntent = new Intent();
            ComponentName comp = new ComponentName("com.huawei.systemmanager",
              "com.huawei.systemmanager.mainscreen.MainScreenActivity");
            settingsIntent.setComponent(comp);
            launchOrMarkDone(settingsIntent, "white_list", launchOption);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    // Steps 1 to 3 each reopen the background-protect page with its delayed guide. Step 4, or any
    // other value, throws IllegalArgumentException, so callers may pass only 1, 2 or 3.
    @Override
    protected final void onStepStarted(int step) {
        switch (step) {
            case 1:
            case 2:
            case 3:
                markBackgroundProtect(true);
                break;
            case 4:
            default:
                throw new IllegalArgumentException();
        }
    }

    // Opens the system battery-optimization list, then posts a three-row guide 100 ms later.
    // versionNumber 900 uses the doze texts and images, and any other value uses the
    // battery-optimization set; the row-2 text is shared by both. The key is spelled
    // doze_permisison, and lookups by key must match that spelling. Every Exception, including one
    // from launchOrMarkDone, is printed and swallowed, so nothing is posted after a failure.
    @Override
    protected final void applyDozeSetting() {
        super.applyDozeSetting();
        try {
            Intent settingsIntent = new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
            // The launch happens before the guide intent is built, so launched is known when the runnable
            // is created.
            boolean launched = launchOrMarkDone(settingsIntent, "doze_permisison", launchOption);

            if (versionNumber == 900) {
                Intent intent = new Intent(context, OuterTwoStepPermissionActivity.class);
                intent.putExtra("guide_text_row_1", context.getString(StringIds.dozeStepOne));
                intent.putExtra("guide_text_row_2", StringUtils.formatWithAppLabelKeepLastS(StringIds.dozeStepTwo));
                intent.putExtra("guide_text_row_3", context.getString(StringIds.dozeStepThree));
                intent.putExtra("guide_img_row_1", PermissionViewManager.getInstance().getView(DrawableRes.dozeStepOne));
                intent.putExtra("guide_img_row_2", PermissionViewManager.getInstance().getView(DrawableRes.dozeStepTwo));
                intent.putExtra("guide_img_row_3", PermissionViewManager.getInstance().getView(DrawableRes.dozeStepThree));
                DelayedTasks.post(new DelayedDozeStart(this, launched, intent), 100L);
            } else {
                Intent intent = new Intent(context, OuterTwoStepPermissionActivity.class);
                intent.putExtra("guide_text_row_1", context.getString(StringIds.batteryOptimizationStepOne));
                intent.putExtra("guide_text_row_2", StringUtils.formatWithAppLabelKeepLastS(StringIds.dozeStepTwo));
                intent.putExtra("guide_text_row_3", context.getString(StringIds.batteryOptimizationStepThree));
                intent.putExtra("guide_img_row_1", PermissionViewManager.getInstance().getView(DrawableRes.batteryOptimizationStepOne));
                intent.putExtra("guide_img_row_2", PermissionViewManager.getInstance().getView(DrawableRes.batteryOptimizationStepTwo));
                intent.putExtra("guide_img_row_3", PermissionViewManager.getInstance().getView(DrawableRes.batteryOptimizationStepThree));
                DelayedTasks.post(new DelayedBatteryGuideStart(this, launched, intent), 100L);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Opens the system notification-listener settings and, when launched, immediately shows the
    // picture guide with the dial-notification image. Only ActivityNotFoundException is caught,
    // and it is logged under the HuaweiPermissionGuide tag rather than printed; a
    // SecurityException here reaches the caller.
    @Override
    protected final void applyDialNotiSetting() {
        super.applyDialNotiSetting();

        try {
            Intent settingsIntent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
            boolean launched = launchOrMarkDone(settingsIntent, "dial_noti_permission", launchOption);
            if (launched) {
                Intent intent = new Intent(context, OuterPermissionActivity.class);
                intent.putExtra("viewstub_id", LayoutIds.pictureHintGuide);
                intent.putExtra("guidepic_id", PermissionViewManager.getInstance().getView(DrawableRes.dialNotiGuide));
                intent.putExtra("guide_hintone", StringUtils.formatWithAppLabelKeepLastS(StringIds.guideHintOne));
                intent.putExtra("guide_hinttwo", context.getString(StringIds.dialNotiHint));
                context.startActivity(intent);
            }
        } catch (ActivityNotFoundException e) {
            Log.e("HuaweiPermissionGuide", "Failed to start activity:" + e.toString());
        }
    }

    // Delegates entirely to CallerShowUtils.openWriteSettings. Any Exception it throws is dropped
    // silently, and no guide is shown.
    @Override
    protected final void applyCallRingtoneSetting() {
        super.applyCallRingtoneSetting();

        try {
            CallerShowUtils.openWriteSettings(context);
        } catch (Exception e) {}
    }

    // Translates ShellConfig's configured permissions, in their order, into this handler's string
    // keys. Permissions with no case here add nothing, and a permission listed twice yields its
    // key twice. BACKGROUND_PROTECT maps to the _lock key and TRUST_APP to
    // background_protect_permission, matching applyBackgroundProtectLockSetting and
    // markBackgroundProtect.
    @Override
    public final List getPermissionList() {
        ArrayList list = new ArrayList();
        for (Permission p : ShellConfig.getInstance().getPermissions()) {
            switch (p) {
                case TOAST:
                    list.add("toast_permission");
                    break;
                case CALL_RINGTONE:
                    list.add("call_ringtone_permission");
                    break;
                case DIAL_NOTI:
                    list.add("dial_noti_permission");
                    break;
                case AUTO_BOOT:
                    list.add("autoboot_permission");
                    break;
                case BACKGROUND_PROTECT:
                    list.add("background_protect_permission_lock");
                    break;
                case TRUST_APP:
                    list.add("background_protect_permission");
                    break;
                default:
                    break;
            }
        }
        return list;
    }

    // Always returns null, so callers of this handler must cope with having no event handler.
    @Override
    public final BaseEventHandler getEventHandler() {
        return null;
    }
}
