/*
 * Sends the user, one permission key at a time, to the system or settings screen that holds that
 * permission, picking the screen by the ROM generation the parent class detected and by
 * Build.MODEL. Unless the flow came from settings, it also posts a delayed explanation screen
 * filled with text, picture and gesture extras. Once onAccessibilityServiceReady has configured
 * the service, onAccessibilityEvent finds the permission's row for currentActionKey and opens a
 * pointer overlay beside it once. When the permission check passes, it records the step as done
 * and presses Back. getPermissionList trims the inherited key list to what the detected generation
 * supports.
 */
package com.taltazo.permission.vivo;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.Toast;

import com.taltazo.base.log.Logger;
import com.taltazo.base.util.DelayedTasks;
import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.DimenRes;
import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.OuterPermissionActivity;
import com.taltazo.permission.OuterPermissionActivityForVivoi3;
import com.taltazo.permission.OuterPermissionActivityForVivoi3_2_7;
import com.taltazo.permission.OuterTwoStepPermissionActivity;
import com.taltazo.permission.OuterTwoStepPermissionActivityForVIVOi3;
import com.taltazo.permission.OuterTwoStepPermissionActivityForVivoV4;
import com.taltazo.permission.PermissionAccessibilityGuide;
import com.taltazo.permission.PermissionGuideUtil;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.accessibilitypermission.PermissionAccessActivity;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.progress.FinishEvents;
import com.taltazo.permission.huawei.AccessibilityNodes;
import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.PermissionPrefs;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.utils.callershow.SharedPrefsUtils;
import com.taltazo.permission.utils.system.SystemPropReader;
import com.taltazo.permission.views.PermissionViewManager;

import java.util.HashMap;
import java.util.List;

/**
 * The parent VivoVersionDetector supplies vivoVersion, versionCode, context, currentActionKey and
 * launchOrMarkDone, and every override here calls its super method first. The class is final, so
 * these overrides are the last ones for each step.
 */
public final class VivoGuideStrategy extends VivoVersionDetector {
    private HashMap<String, Object> extras = new HashMap<>();

    private boolean toastGuideShown = false;
    /**
     * Set to true in onAccessibilityEvent and never set back in this class, so the autoboot
     * pointer opens at most once for each instance. The ringtone, lock-screen, shortcut and
     * background-lock flags below work the same way.
     */
    private boolean autobootGuideShown = false;
    private boolean ringtoneGuideShown = false;
    /**
     * Cleared at the start of applyDialNotiSetting, so each new dial-notification run can open the
     * pointer once more.
     */
    private boolean dialNotiGuideShown = false;
    private boolean lockScreenGuideShown = false;
    /**
     * Cleared by applyBackShowSetting before it launches the screen. While it is true, the
     * back_show branch of onAccessibilityEvent shows no further toast.
     */
    private boolean backShowToastShown = false;
    private boolean shortCutGuideShown = false;
    private boolean bgLockGuideShown = false;

    /**
     * When false, the background-lock branch of onAccessibilityEvent returns at once and ignores
     * the screen: prepareLaunch turns it off when the step's own guide is laid over the page.
     */
    boolean bgLockCheckEnabled = true;

    /**
     * Run by the background-lock guide's task before it starts the guide, which then shows the
     * user the row, so the accessibility pointer stays away from that page.
     */
    static void prepareLaunch(VivoGuideStrategy host) {
        // Nothing in this class sets the flag back to true, so once a guide task calls this, the
        // background-lock branch stays inert for the rest of this instance's life.
        host.bgLockCheckEnabled = false;
    }
    /**
     * Read once when the object is built. onAccessibilityEvent does not use this copy and asks
     * ShellConfig for the label again on every event.
     */
    String appLabel = ShellConfig.getInstance().getLabel();
    /**
     * Holds whatever getAppVersionName returns for that package, and is read once at
     * construction.
     */
    public String iqooSecureVersionName = BackgroundPermissionHelper.getAppVersionName("com.iqoo.secure");
    /**
     * split takes a regular expression, so the dot is escaped; an unescaped "." would match every
     * character. For example, "3.2.7" gives the three segments "3", "2" and "7".
     */
    public  String[] versionSegments = iqooSecureVersionName.split( "\\." );

    private String releaseVersion;
    private int majorVersion;
    /**
     * When true, most apply methods skip the explanation screen. Several branches also write the
     * done preference and the half-auto mark themselves.
     */
    private boolean fromSettings;

    public VivoGuideStrategy(Context context, boolean fromSettings) {
        super(context);
        this.fromSettings = fromSettings;
        releaseVersion = Build.VERSION.RELEASE;
        // Only the part before the first dot is parsed. "8.1.0" gives substring "8" and so 8,
        // while "10" has no dot and is parsed whole as 10. getPermissionList compares this value
        // with 7.
        majorVersion = Integer.valueOf(releaseVersion.contains(".") ? releaseVersion.substring(0, releaseVersion.indexOf(".")) : releaseVersion);
        Log.i("VivoGuideStrategy", "mIVersion : " + vivoVersion + " , mVersion : " + versionCode
                + " , version : " + majorVersion);
    }

    @Override
    protected final void markBackgroundProtect(boolean result) {
        // The super call runs before any screen is opened, so whatever the parent records for this
        // step is already in place when launchOrMarkDone runs.
        super.markBackgroundProtect(result);

        try {
            // Only VERSION_1, VERSION_2, VERSION_3 and VERSION_3_2 open anything here. Every other
            // generation does nothing after the super call, and markReadCallLogDone and
            // markReadContactDone route their unmatched generations to this method.
            if (vivoVersion == VIVO_VERSION.VERSION_1) {
                Intent intent = new Intent();
                intent.setClassName("com.iqoo.secure",
                        "com.iqoo.secure.MainGuideActivity");

                // The launch result is not checked here. It travels with the guide intent into the
                // delayed task, so on this generation the task is posted whether or not the screen
                // started.
                boolean start = launchOrMarkDone(intent, "background_protect_permission", fromSettings);
                Intent intent2 = new Intent(context, OuterTwoStepPermissionActivity.class);

                intent2.putExtra("guide_text_row_1",
                        context.getString(StringIds.vivo_bg_protect_guide_row_1));
                intent2.putExtra("guide_text_row_2", StringUtils.formatWithAppLabel(StringIds.vivo_bg_protect_guide_row_2));
                intent2.putExtra("guide_text_row_3",
                        context.getString(StringIds.vivo_bg_protect_guide_row_3));

                // Each picture row is a view id looked up through PermissionViewManager. Rows 1,
                // 1_2 and 2 are specific to the generation, while the row-3 picture is the same
                // drawable in all three branches.
                intent2.putExtra("guide_img_row_1", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v1_main_guide));

                intent2.putExtra("guide_img_row_1_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v1_bg_protect_guide_1_2));

                intent2.putExtra("guide_img_row_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v1_bg_protect_guide_2));

                intent2.putExtra("guide_img_row_3", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_bg_protect_guide_3));

                // Posted 300 ms after the launch call rather than started inline. The VERSION_3
                // branch below waits 800 ms instead.
                DelayedTasks.postDelayed(new ConditionalStartTaskD(this, start, intent2), 300);
            } else if (vivoVersion == VIVO_VERSION.VERSION_2) {
                Intent intent = new Intent();
                intent.setClassName("com.iqoo.secure",
                        "com.iqoo.secure.MainGuideActivity");

                boolean start = launchOrMarkDone(intent, "background_protect_permission", fromSettings);
                Intent intent2 = new Intent(context, OuterTwoStepPermissionActivity.class);

                intent2.putExtra("guide_text_row_1",
                        context.getString(StringIds.vivo_bg_protect_guide_row_1));
                intent2.putExtra("guide_text_row_2", StringUtils.formatWithAppLabel(StringIds.vivo_bg_protect_guide_row_2));
                intent2.putExtra("guide_text_row_3",
                        context.getString(StringIds.vivo_bg_protect_guide_row_3));

                intent2.putExtra("guide_img_row_1", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v2_bg_protect_guide_1));

                intent2.putExtra("guide_img_row_1_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v2_bg_protect_guide_1_2));

                intent2.putExtra("guide_img_row_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v2_bg_protect_guide_2));

                intent2.putExtra("guide_img_row_3", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_bg_protect_guide_3));

                DelayedTasks.postDelayed(new ConditionalStartTaskO(this, start, intent2), 300);
            } else if (vivoVersion == VIVO_VERSION.VERSION_3 || vivoVersion == VIVO_VERSION.VERSION_3_2) {
                // Both VERSION_3 variants share this branch. It opens a different entry activity
                // than generations 1 and 2 and uses the i3-specific two-step guide class.
                Intent intent = new Intent();
                intent.setClassName("com.iqoo.secure",
                        "com.iqoo.secure.MainActivity");

                boolean start = launchOrMarkDone(intent, "background_protect_permission", fromSettings);
                Intent intent2 = new Intent(context, OuterTwoStepPermissionActivityForVIVOi3.class);
                intent2.putExtra("guide_text_row_1",
                        context.getString(StringIds.vivo_bg_protect_guide_row_1));
                intent2.putExtra("guide_text_row_2", StringUtils.formatWithAppLabel(StringIds.vivo_bg_protect_guide_row_2));
                intent2.putExtra("guide_text_row_3",
                        context.getString(StringIds.vivo_bg_protect_guide_row_3));

                intent2.putExtra("guide_img_row_1", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v3_bg_protect_guide_1));

                intent2.putExtra("guide_img_row_1_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v3_bg_protect_guide_1_2));

                intent2.putExtra("guide_img_row_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v3_bg_protect_guide_2));

                intent2.putExtra("guide_img_row_3", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_bg_protect_guide_3));

                DelayedTasks.postDelayed(new ConditionalStartActivityTaskB(this, start, intent2), 800);
            }

        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void applyBackgroundProtectLockSetting() {
        super.applyBackgroundProtectLockSetting();
        try {
            // The first three cases are identical. In each, the done preference and half-auto mark
            // are written before the launch when the flow comes from settings, and no explanation
            // screen is posted. VERSION_3 has no case, so nothing opens on that generation.
            switch (vivoVersion) {
                case VERSION_1:
                case VERSION_2: {
                    Intent intent = new Intent();
                    intent.setClassName("com.vivo.abe",
                            "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity");
                    // The done key is the step key with "done_setted_" in front, the same pattern
                    // finishPermissionStep uses, so a settings-driven run counts as finished
                    // before the screen even opens.
                    if (fromSettings) {
                        PermissionPrefs.setBooleanValue("done_setted_background_protect_permission_lock", true);
                        CallerShowUtils.setHalfAutoDone("background_protect_permission_lock");
                    }
                    launchOrMarkDone(intent, "background_protect_permission_lock", fromSettings);
                    break;
                }
                case VERSION_3_2: {
                    Intent intent = new Intent();
                    intent.setClassName("com.vivo.abe",
                            "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity");
                    if (fromSettings) {
                        PermissionPrefs.setBooleanValue("done_setted_background_protect_permission_lock", true);
                        CallerShowUtils.setHalfAutoDone("background_protect_permission_lock");
                    }
                    launchOrMarkDone(intent, "background_protect_permission_lock", fromSettings);
                    break;
                }
                case VERSION_4_1_8:
                case VERSION_4_1:
                case VERSION_4_2: {
                    Intent intent = new Intent();
                    intent.setClassName("com.vivo.abe",
                            "com.vivo.applicationbehaviorengine.ui.ExcessivePowerManagerActivity");
                    if (fromSettings) {
                        PermissionPrefs.setBooleanValue("done_setted_background_protect_permission_lock", true);
                        CallerShowUtils.setHalfAutoDone("background_protect_permission_lock");
                    }
                    launchOrMarkDone(intent, "background_protect_permission_lock", fromSettings);
                    break;
                }
                case VERSION_4:
                case VERSION_4_4: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.powersaving",
                            "com.iqoo.powersaving.PowerSavingManagerActivity");
                    // Here the launch happens first and the settings-driven marks come after it,
                    // the reverse of the cases above. The launch result is kept for the delayed
                    // guide task.
                    boolean start = launchOrMarkDone(intent, "background_protect_permission_lock", fromSettings);
                    if (fromSettings) {
                        PermissionPrefs.setBooleanValue("done_setted_background_protect_permission_lock", true);
                        CallerShowUtils.setHalfAutoDone("background_protect_permission_lock");
                    }
                    // The V4 guide gets only rows 2 and 3, with no row-1 text or picture.
                    Intent intent2 = new Intent(context, OuterTwoStepPermissionActivityForVivoV4.class);
                    intent2.putExtra("guide_text_row_2",
                            context.getString(StringIds.vivo_bg_lock_guide_row_2));
                    intent2.putExtra("guide_text_row_3", StringUtils.formatWithAppLabel(StringIds.vivo_bg_lock_guide_row_3));
                    intent2.putExtra("guide_img_row_2", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_v4_bg_lock_guide_2));
                    intent2.putExtra("guide_img_row_3", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_v4_bg_lock_guide_3));
                    // FlaggedStartTask takes the intent before the flag, the reverse of the
                    // ConditionalStart tasks, so swapping the arguments would not compile.
                    DelayedTasks.postDelayed(new FlaggedStartTask(this, intent2, start), 40);
                    break;
                }
                case VERSION_5_2_0: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.powersaving",
                            "com.iqoo.powersaving.PowerSavingManagerActivity");
                    boolean start = launchOrMarkDone(intent, "background_protect_permission_lock", fromSettings);
                    if (fromSettings) {
                        PermissionPrefs.setBooleanValue("done_setted_background_protect_permission_lock", true);
                        CallerShowUtils.setHalfAutoDone("background_protect_permission_lock");
                    }
                    Intent intent2 = new Intent(context, OuterTwoStepPermissionActivityForVivoV4.class);
                    intent2.putExtra("guide_text_row_2",
                            context.getString(StringIds.vivo_bg_lock_guide_row_2));
                    intent2.putExtra("guide_text_row_3", StringUtils.formatWithAppLabel(StringIds.vivo_bg_lock_guide_row_3));
                    intent2.putExtra("guide_img_row_2", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_v4_bg_lock_guide_2));
                    intent2.putExtra("guide_img_row_3", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_v4_bg_lock_guide_3));

                    // Same 40 ms delay and task type as the VERSION_4 case. The two branches
                    // differ only in the enum values they cover.
                    DelayedTasks.postDelayed(new FlaggedStartTask(this, intent2, start), 40);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void applyAutoBootSetting() {
        super.applyAutoBootSetting();
        try {
            switch (vivoVersion) {
                case VERSION_1:
                case VERSION_2: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.MainGuideActivity");
                    // The step key passed in is the same one onAccessibilityEvent compares
                    // currentActionKey against to pick its autoboot branch.
                    boolean start = launchOrMarkDone(intent, "autoboot_permission", fromSettings);

                    // On these generations the guide is built and posted only when the flow did
                    // not come from settings and the launch succeeded. Both conditions are checked
                    // inline, so the task never sees a failed launch.
                    if (!fromSettings) {
                        if (start) {
                            Intent intent2 = new Intent(context, OuterTwoStepPermissionActivity.class);
                            intent2.putExtra("guide_text_row_1",
                                    context.getString(StringIds.vivo_iqoo_secure_guide_row_1));
                            intent2.putExtra("guide_text_row_2",
                                    context.getString(StringIds.vivo_autoboot_guide_row_2));
                            intent2.putExtra("guide_text_row_3", StringUtils.formatWithAppLabel(StringIds.vivo_select_app_guide));

                            intent2.putExtra("guide_img_row_1", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v1_main_guide));
                            intent2.putExtra("guide_img_row_2", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v1_autoboot_guide_2));
                            intent2.putExtra("guide_img_row_3", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_autoboot_switch_guide));

                            // Rows 1 and 3 get a gesture hint, each with its own left-margin
                            // dimension id. The extra keys, including their spelling, must stay
                            // identical to what the receiving activity reads.
                            intent2.putExtra("guide_gesture_row_1", true);
                            intent2.putExtra("guide_gesture_row_3", true);
                            intent2.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_row_1);
                            intent2.putExtra("guide_gesture_maring_left_row_3", DimenRes.guide_gesture_margin_left_row_3);

                            DelayedTasks.postDelayed(new RetryStartTask(this, intent2), 300);
                        }
                    }
                    break;
                }
                // VERSION_3 and VERSION_3_2 build the same guide and post it through the same task
                // type. They are kept as separate cases with identical bodies.
                case VERSION_3: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.MainActivity");
                    boolean start = launchOrMarkDone(intent, "autoboot_permission", fromSettings);

                    if (!fromSettings) {
                        if (start) {
                            Intent intent2 = new Intent(context, OuterTwoStepPermissionActivityForVIVOi3.class);
                            intent2.putExtra("guide_text_row_1",
                                    context.getString(StringIds.vivo_iqoo_secure_guide_row_1));
                            intent2.putExtra("guide_text_row_2",
                                    context.getString(StringIds.vivo_autoboot_guide_row_2));
                            intent2.putExtra("guide_text_row_3", StringUtils.formatWithAppLabel(StringIds.vivo_select_app_guide));

                            intent2.putExtra("guide_img_row_1", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_main_guide));
                            intent2.putExtra("guide_img_row_2", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_autoboot_guide_2));
                            intent2.putExtra("guide_img_row_3", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_autoboot_switch_guide));

                            intent2.putExtra("guide_gesture_row_1", true);
                            intent2.putExtra("guide_gesture_row_3", true);
                            intent2.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_row_1);
                            intent2.putExtra("guide_gesture_maring_left_row_3", DimenRes.guide_gesture_margin_left_row_3);

                            DelayedTasks.postDelayed(new StartIntentTaskH(this, intent2), 300);

                        }
                    }
                    break;
                }
                case VERSION_3_2: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.MainActivity");
                    boolean start = launchOrMarkDone(intent, "autoboot_permission", fromSettings);

                    if (!fromSettings) {
                        if (start) {
                            Intent intent2 = new Intent(context, OuterTwoStepPermissionActivityForVIVOi3.class);
                            intent2.putExtra("guide_text_row_1",
                                    context.getString(StringIds.vivo_iqoo_secure_guide_row_1));
                            intent2.putExtra("guide_text_row_2",
                                    context.getString(StringIds.vivo_autoboot_guide_row_2));
                            intent2.putExtra("guide_text_row_3", StringUtils.formatWithAppLabel(StringIds.vivo_select_app_guide));

                            intent2.putExtra("guide_img_row_1", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_main_guide));
                            intent2.putExtra("guide_img_row_2", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_autoboot_guide_2));
                            intent2.putExtra("guide_img_row_3", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_autoboot_switch_guide));

                            intent2.putExtra("guide_gesture_row_1", true);
                            intent2.putExtra("guide_gesture_row_3", true);
                            intent2.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_row_1);
                            intent2.putExtra("guide_gesture_maring_left_row_3", DimenRes.guide_gesture_margin_left_row_3);

                            DelayedTasks.postDelayed(new StartIntentTaskH(this, intent2), 300);
                        }
                    }
                    break;
                }
                case VERSION_4_1: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");

                    // This screen is found by both an action and an explicit class, and it is told
                    // which app to show through the "packagename" extra carrying this app's own
                    // package.
                    intent.setAction("secure.intent.action.softPermissionDetail");
                    intent.putExtra("packagename", context.getPackageName());

                    boolean start = launchOrMarkDone(intent, "autoboot_permission", fromSettings);

                    if (!fromSettings) {
                        Intent intent2 = new Intent(context, OuterTwoStepPermissionActivity.class);
                        intent2.putExtra("guide_text_row_1",
                                context.getString(StringIds.vivo_autoboot_guide));

                        intent2.putExtra("guide_img_row_1", PermissionViewManager
                                .getInstance().getView(DrawableRes.vivo_v4_autoboot_guide));

                        intent2.putExtra("guide_gesture_row_1", false);
                        intent2.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);

                        // Posted whenever the flow is not from settings, with the launch result
                        // passed along, and after a longer 500 ms delay than the other 4.x
                        // branches.
                        DelayedTasks.postDelayed(new ConditionalStartTaskG(this, start, intent2), 500);
                    }
                    break;
                }
                case VERSION_4_1_8:
                case VERSION_4_2:
                case VERSION_4:
                case VERSION_4_4:
                case VERSION_5_2_0: {
                    boolean start;
                    // Build.MODEL is matched by substring. The first model test excludes names
                    // that also contain the same text followed by "A", and the second model string
                    // is matched on its own. Either match opens the tabbed purview screen on tab
                    // "1" instead of the detail screen.
                    if ((Build.MODEL.contains("Y85") && !Build.MODEL.contains("Y85A")) ||
                            (Build.MODEL.contains("vivo Y53L"))) {
                        Intent intent = new Intent();
                        intent.setClassName("com.vivo.permissionmanager",
                                "com.vivo.permissionmanager.activity.PurviewTabActivity");
                        intent.putExtra("packagename", context.getPackageName());
                        intent.putExtra("tabId", "1");
                        start = launchOrMarkDone(intent, "autoboot_permission", fromSettings);
                    } else {
                        Intent intent = new Intent();
                        intent.setClassName("com.vivo.permissionmanager",
                                "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                        intent.setAction("secure.intent.action.softPermissionDetail");
                        intent.putExtra("packagename", context.getPackageName());
                        start = launchOrMarkDone(intent, "autoboot_permission", fromSettings);
                    }
                    Logger.log("VivoGuideStrategy", "actionAutoBootPermission model=[%s]", Build.MODEL);
                    // Only the first model group takes this path; the second group from the test
                    // above continues to the generic guide below. This path marks the step
                    // half-auto done whether or not the launch worked and whether or not the flow
                    // came from settings, then returns.
                    if (Build.MODEL.contains("Y85") && !Build.MODEL.contains("Y85A")) {
                        Intent intent2 = new Intent(context,OuterTwoStepPermissionActivity.class);

                        intent2.putExtra("guide_text_row_1",
                                context.getString(StringIds.vivo_autoboot_guide));
                        intent2.putExtra("guide_img_row_1", PermissionViewManager
                                .getInstance().getView(DrawableRes.vivo_y85_autoboot_guide));
                        intent2.putExtra("guide_img_row_2", PermissionViewManager
                                .getInstance().getView(DrawableRes.vivo_autoboot_switch_guide));

                        intent2.putExtra("guide_gesture_row_1", false);
                        intent2.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);
                        // Marked before any guide is posted. onAccessibilityEvent also finishes
                        // this model group at once, so the user is never sent back out of this
                        // screen by a permission check.
                        CallerShowUtils.setHalfAutoDone("autoboot_permission");

                        if (start) {
                            // A single-row text guide, but with two pictures: the model-specific
                            // screen and the shared switch picture.
                            DelayedTasks.postDelayed(new StartIntentTaskI(this, intent2), 40);
                        }
                        return;
                    }
                    // The generic path posts its guide only when the flow is not from settings and
                    // the launch succeeded. Whether it returns here or breaks below, the method
                    // ends right after.
                    if (!fromSettings) {
                        Intent intent2 = new Intent(context,OuterTwoStepPermissionActivity.class);
                        intent2.putExtra("guide_text_row_1",
                                context.getString(StringIds.vivo_autoboot_guide));

                        intent2.putExtra("guide_img_row_1", PermissionViewManager
                                .getInstance().getView(DrawableRes.vivo_v4_autoboot_guide));

                        intent2.putExtra("guide_gesture_row_1", false);
                        intent2.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);

                        if(start) {
                            DelayedTasks.postDelayed(new StartIntentTask(this, intent2), 40);
                        }
                        return;
                    }
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void markReadCallLogDone() {
        super.markReadCallLogDone();
        try {
            // Three generations get a screen of their own. VERSION_4 uses the purview tab screen
            // with a three-row guide whose first row names the app, while the other two use the
            // detail screen with rows 2 and 3 only.
            if (vivoVersion == VIVO_VERSION.VERSION_4) {
                Intent intent = new Intent();
                intent.setClassName("com.iqoo.secure",
                        "com.iqoo.secure.safeguard.PurviewTabActivity");
                boolean start = launchOrMarkDone(intent, "read_calllog_permission", fromSettings);

                Intent intent2 = new Intent(context,
                        OuterTwoStepPermissionActivity.class);

                intent2.putExtra("guide_text_row_1", StringUtils.formatWithAppLabel(StringIds.vivo_purview_guide_row_1));
                intent2.putExtra("guide_text_row_2",
                        context.getString(StringIds.vivo_purview_guide_row_2));
                intent2.putExtra("guide_text_row_3",
                        context.getString(StringIds.vivo_purview_guide_row_3));

                intent2.putExtra("guide_img_row_1", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v4_purview_guide_1));
                intent2.putExtra("guide_img_row_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_read_calllog_guide));
                intent2.putExtra("guide_img_row_3", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_permission_allow_guide));

                DelayedTasks.postDelayed(new ConditionalStartTaskE(this, start, intent2), 300);
            } else if (vivoVersion == VIVO_VERSION.VERSION_4_1){
                // VERSION_4_1 and VERSION_4_1_8 open an activity with the same name and action,
                // but under different packages.
                Intent intent = new Intent();
                intent.putExtra("packagename", context.getPackageName());
                intent.setClassName("com.iqoo.secure",
                        "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                intent.setAction("secure.intent.action.softPermissionDetail");
                boolean start = launchOrMarkDone(intent, "read_calllog_permission", fromSettings);

                Intent intent2 = new Intent(context,
                        OuterTwoStepPermissionActivity.class);

                intent2.putExtra("guide_text_row_2",
                        context.getString(StringIds.vivo_read_calllog_guide_row_2));
                intent2.putExtra("guide_text_row_3",
                        context.getString(StringIds.vivo_read_calllog_guide_row_3));

                intent2.putExtra("guide_img_row_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_read_calllog_guide));
                intent2.putExtra("guide_img_row_3", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_permission_allow_guide));

                DelayedTasks.postDelayed(new ConditionalStartTaskF(this, start, intent2), 300);
            } else if (vivoVersion == VIVO_VERSION.VERSION_4_1_8) {
                Intent intent = new Intent();
                intent.putExtra("packagename", context.getPackageName());
                intent.setClassName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                intent.setAction("secure.intent.action.softPermissionDetail");
                boolean start = launchOrMarkDone(intent, "read_calllog_permission", fromSettings);

                Intent intent2 = new Intent(context,
                        OuterTwoStepPermissionActivity.class);

                intent2.putExtra("guide_text_row_2",
                        context.getString(StringIds.vivo_read_calllog_guide_row_2));
                intent2.putExtra("guide_text_row_3",
                        context.getString(StringIds.vivo_read_calllog_guide_row_3));

                intent2.putExtra("guide_img_row_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_read_calllog_guide));
                intent2.putExtra("guide_img_row_3", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_permission_allow_guide));

                DelayedTasks.postDelayed(new ConditionalStartTaskGG(this, start, intent2), 300);
            }else {
                // Every generation without its own branch falls back to the background-protect
                // flow, which itself opens something only on VERSION_1, VERSION_2, VERSION_3 and
                // VERSION_3_2.
                markBackgroundProtect(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void markReadContactDone() {
        super.markReadContactDone();
        try {
            if (vivoVersion == VIVO_VERSION.VERSION_4) {
                Intent intent = new Intent();
                intent.setClassName("com.iqoo.secure",
                        "com.iqoo.secure.safeguard.PurviewTabActivity");
                boolean start = launchOrMarkDone(intent, "read_contact_permission", fromSettings);

                Intent intent2 = new Intent(context,
                        OuterTwoStepPermissionActivity.class);

                intent2.putExtra("guide_text_row_1", StringUtils.formatWithAppLabel(StringIds.vivo_purview_guide_row_1));
                intent2.putExtra("guide_text_row_2",
                        context.getString(StringIds.vivo_purview_guide_row_2));
                intent2.putExtra("guide_text_row_3",
                        context.getString(StringIds.vivo_purview_guide_row_3));

                intent2.putExtra("guide_img_row_1", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_v4_purview_guide_1));
                intent2.putExtra("guide_img_row_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_read_contact_guide));
                intent2.putExtra("guide_img_row_3", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_permission_allow_guide));

                // Same guide layout as markReadCallLogDone's VERSION_4 branch, except that the
                // row-2 picture shows the contacts permission.
                DelayedTasks.postDelayed(new ConditionalStartTaskHH(this, start, intent2), 300);
            } else if (vivoVersion == VIVO_VERSION.VERSION_4_1){
                Intent intent = new Intent();
                intent.setClassName("com.iqoo.secure",
                        "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                intent.putExtra("packagename", context.getPackageName());
                intent.setAction("secure.intent.action.softPermissionDetail");
                boolean start = launchOrMarkDone(intent, "read_contact_permission", fromSettings);

                Intent intent2 = new Intent(context,
                        OuterTwoStepPermissionActivity.class);

                intent2.putExtra("guide_text_row_2",
                        context.getString(StringIds.vivo_read_contact_guide_row_2));
                intent2.putExtra("guide_text_row_3",
                        context.getString(StringIds.vivo_read_contact_guide_row_3));

                intent2.putExtra("guide_img_row_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_read_contact_guide));
                intent2.putExtra("guide_img_row_3", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_permission_allow_guide));

                DelayedTasks.postDelayed(new ConditionalStartTaskI(this, start, intent2), 300);
            } else if (vivoVersion == VIVO_VERSION.VERSION_4_1_8){
                Intent intent = new Intent();
                intent.putExtra("packagename", context.getPackageName());
                intent.setClassName("com.vivo.permissionmanager",
                        "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                intent.setAction("secure.intent.action.softPermissionDetail");
                boolean start = launchOrMarkDone(intent, "read_contact_permission", fromSettings);

                Intent intent2 = new Intent(context,
                        OuterTwoStepPermissionActivity.class);

                intent2.putExtra("guide_text_row_2",
                        context.getString(StringIds.vivo_read_contact_guide_row_2));
                intent2.putExtra("guide_text_row_3",
                        context.getString(StringIds.vivo_read_contact_guide_row_3));

                intent2.putExtra("guide_img_row_2", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_read_contact_guide));
                intent2.putExtra("guide_img_row_3", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_permission_allow_guide));

                DelayedTasks.postDelayed(new ConditionalStartTaskJ(this, start, intent2), 300);
            }else {
                // The same fallback as in markReadCallLogDone: unmatched generations go to the
                // background-protect flow.
                markBackgroundProtect(true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void onStepStarted(int stepIndex) {
        super.onStepStarted(stepIndex);
        // Steps 1, 2 and 3 all lead to the same background-protect flow. Any other index throws
        // IllegalArgumentException, but only after the super call has already run.
        switch (stepIndex) {
            case 3:
            case 1:
            case 2:
                markBackgroundProtect(true);
                break;
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    protected final void applyAllowNotiSetting() {
        super.applyAllowNotiSetting();

        try {
            switch (vivoVersion) {
                // Only VERSION_3_2 and the 4.x and 5.2.0 generations open anything here. The
                // remaining generations return after the super call.
                case VERSION_3_2: {

                    Intent intent = new Intent();

                    // setFlags replaces all flags rather than adding to them. CLEAR_TASK has an
                    // effect only together with NEW_TASK, and here the task holding the status-bar
                    // settings activity is cleared before that activity starts.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.setClassName("com.android.systemui",
                            "com.android.systemui.vivo.common.notification.StatusbarSettingActivity");

                    boolean start = launchOrMarkDone(intent, "allow_noti_permission", fromSettings);
                    Intent intent3 = new Intent(context, OuterTwoStepPermissionActivityForVivoV4.class);

                    intent3.putExtra("guide_text_row_1", StringUtils.formatWithAppLabel(StringIds.vivo_allow_noti_statusbar_guide_row_1));
                    intent3.putExtra("guide_text_row_2",
                            context.getString(StringIds.vivo_allow_noti_guide_row_2));
                    intent3.putExtra("guide_img_row_1", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_v3_noti_guide_1));
                    intent3.putExtra("guide_img_row_2", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_noti_guide_2));
                    intent3.putExtra("guide_img_row_2_2", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_noti_guide_2_2));

                    DelayedTasks.postDelayed(new ConditionalStartTaskK(this, start, intent3), 40);
                    break;
                }
                case VERSION_4_1_8:
                case VERSION_4_1:
                case VERSION_4_2:
                case VERSION_4:
                case VERSION_4_4:
                case VERSION_5_2_0: {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The scheme plus this app's package, for example "package:com.example.app",
                    // selects this app's details page in system settings.
                    Uri uri = Uri.parse("package:" + context.getPackageName());
                    intent.setData(uri);
                    boolean start = launchOrMarkDone(intent, "allow_noti_permission", fromSettings);

                    Intent intent3 = new Intent(context, OuterTwoStepPermissionActivityForVivoV4.class);

                    intent3.putExtra("guide_text_row_1", context.getString(StringIds.vivo_allow_noti_app_details_guide_row_1));
                    intent3.putExtra("guide_text_row_2",
                            context.getString(StringIds.vivo_allow_noti_guide_row_2));
                    intent3.putExtra("guide_img_row_1", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_v4_noti_guide_1));
                    intent3.putExtra("guide_img_row_2", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_noti_guide_2));
                    intent3.putExtra("guide_img_row_2_2", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_noti_guide_2_2));

                    // The same two-row notification guide as the 3_2 branch, but its first row has
                    // no app-label formatting and it shows a different row-1 picture. It is posted
                    // after 40 ms with the intent and the flag in FlaggedStart order.
                    DelayedTasks.postDelayed(new FlaggedStartTaskL(this, intent3, start), 40);

                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void applyWhiteListSetting() {
        super.applyWhiteListSetting();

        try {
            // Dispatches on the raw ordinal of the detected version
            switch (vivoVersion.ordinal()) {
                // Ordinals 1 and 2 share a branch; 3 and 4 each have their own guide activity
                // class; any other ordinal does nothing. Reordering the enum's constants would
                // therefore silently change which branch runs.
                case 1:
                case 2: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                    boolean start = launchOrMarkDone(intent, "white_list", fromSettings);
                    Intent intent2 = new Intent(context, OuterPermissionActivity.class);
                    // OuterPermissionActivity reads a different set of keys from the two-step
                    // guides: a view-stub layout id, one picture and two hint strings, both
                    // formatted with the app label here.
                    intent2.putExtra("viewstub_id", LayoutIds.white_list_guide_stub);
                    intent2.putExtra("guidepic_id", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_white_list_guide));
                    intent2.putExtra("guide_hintone",
                            StringUtils.formatWithAppLabel(StringIds.white_list_guide_hint_one));
                    intent2.putExtra(
                            "guide_hinttwo",
                            StringUtils.formatWithAppLabel(StringIds.vivo_white_list_guide_hint_two));
                    if (start) {
                        // The only branch in the apply methods that starts its guide
                        // synchronously, right after the launch and without DelayedTasks.
                        context.startActivity(intent2);
                    }
                    break;
                }
                case 3: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                    boolean start = launchOrMarkDone(intent, "white_list", fromSettings);
                    Intent intent2 = new Intent(context, OuterPermissionActivityForVivoi3.class);
                    intent2.putExtra("viewstub_id", LayoutIds.white_list_guide_stub);
                    intent2.putExtra("guidepic_id",
                            PermissionViewManager.getInstance().getView(
                                    DrawableRes.vivo_v3_white_list_guide));
                    intent2.putExtra("guide_hintone",
                            StringUtils.formatWithAppLabel(StringIds.white_list_guide_hint_one));
                    intent2.putExtra("guide_hinttwo",
                            context.getString(StringIds.vivo_i3_white_list_guide_hint_two));

                    // Ordinal 3 shows a picture specific to its generation, and its second hint is
                    // plain text without the app label.
                    DelayedTasks.postDelayed(new ConditionalStartTaskM(this, start, intent2), 300);
                    break;
                }
                case 4: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
                    boolean start = launchOrMarkDone(intent, "white_list", fromSettings);
                    // Ordinal 4 shares ordinal 3's extras but uses another guide activity class.
                    Intent intent2 = new Intent(context, OuterPermissionActivityForVivoi3_2_7.class);
                    intent2.putExtra("viewstub_id", LayoutIds.white_list_guide_stub);
                    intent2.putExtra("guidepic_id",
                            PermissionViewManager.getInstance().getView(
                                    DrawableRes.vivo_v3_white_list_guide));
                    intent2.putExtra("guide_hintone",
                            StringUtils.formatWithAppLabel(StringIds.white_list_guide_hint_one));
                    intent2.putExtra("guide_hinttwo",
                            context.getString(StringIds.vivo_i3_white_list_guide_hint_two));

                    DelayedTasks.postDelayed(new ConditionalStartTaskN(this, start, intent2), 300);
                    break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void applyToastSetting() {
        super.applyToastSetting();

        try {
            switch (vivoVersion) {
                // VERSION_3 and VERSION_3_2 have identical bodies and post the same task type.
                // Both require a successful launch and a flow not from settings before building
                // the guide.
                case VERSION_3: {

                    Intent intent2 = new Intent();
                    intent2.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.MainActivity");

                    boolean start = launchOrMarkDone(intent2, "toast_permission", fromSettings);
                    if (!fromSettings) {
                        if (start) {

                            Intent intent = new Intent(context, OuterTwoStepPermissionActivityForVIVOi3.class);
                            intent.putExtra("guide_text_row_1",
                                    context.getString(StringIds.vivo_iqoo_secure_guide_row_1));
                            intent.putExtra("guide_text_row_2",
                                    context.getString(StringIds.vivo_toast_guide_row_2));
                            intent.putExtra("guide_text_row_3", StringUtils.formatWithAppLabel(StringIds.vivo_select_app_guide));

                            intent.putExtra("guide_img_row_1", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_main_guide));
                            intent.putExtra("guide_img_row_2", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_toast_guide));
                            intent.putExtra("guide_img_row_3", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_white_list_guide));

                            intent.putExtra("guide_gesture_row_1", true);
                            intent.putExtra("guide_gesture_row_3", true);
                            intent.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_row_1);
                            intent.putExtra("guide_gesture_maring_left_row_3", DimenRes.guide_gesture_margin_left_row_3);
                            // Marks this guide as one that runs while the accessibility pointer is
                            // also active. Every accessibility-driven key in this class sets it,
                            // and the pre-accessibility guides do not.
                            intent.putExtra("guide_from_accessibility", true);

                            DelayedTasks.postDelayed(new StartIntentTaskP(this, intent), 300);
                        }
                    }
                    break;
                }
                case VERSION_3_2: {

                    Intent intent2 = new Intent();
                    intent2.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.MainActivity");

                    boolean start = launchOrMarkDone(intent2, "toast_permission", fromSettings);
                    if (!fromSettings) {
                        if (start) {

                            Intent intent = new Intent(context, OuterTwoStepPermissionActivityForVIVOi3.class);
                            intent.putExtra("guide_text_row_1",
                                    context.getString(StringIds.vivo_iqoo_secure_guide_row_1));
                            intent.putExtra("guide_text_row_2",
                                    context.getString(StringIds.vivo_toast_guide_row_2));
                            intent.putExtra("guide_text_row_3", StringUtils.formatWithAppLabel(StringIds.vivo_select_app_guide));

                            intent.putExtra("guide_img_row_1", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_main_guide));
                            intent.putExtra("guide_img_row_2", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_toast_guide));
                            intent.putExtra("guide_img_row_3", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_white_list_guide));

                            intent.putExtra("guide_gesture_row_1", true);
                            intent.putExtra("guide_gesture_row_3", true);
                            intent.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_row_1);
                            intent.putExtra("guide_gesture_maring_left_row_3", DimenRes.guide_gesture_margin_left_row_3);
                            intent.putExtra("guide_from_accessibility", true);

                            DelayedTasks.postDelayed(new StartIntentTaskP(this, intent), 300);
                        }
                    }
                    break;

                }
                case VERSION_4_1_8:
                case VERSION_4_2:
                case VERSION_4:
                case VERSION_4_4:
                case VERSION_5_2_0: {
                    // Cleared before the launch so that, on these generations, the toast branch of
                    // onAccessibilityEvent may open the pointer again for this run. The VERSION_3
                    // branches do not clear it.
                    toastGuideShown = false;
                    Intent intent2 = new Intent();
                    intent2.setClassName(
                            "com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                    intent2.setAction("secure.intent.action.softPermissionDetail");
                    intent2.putExtra("packagename", context.getPackageName());

                    boolean start = launchOrMarkDone(intent2, "toast_permission", fromSettings);
                    if (!fromSettings) {
                        if (start) {

                            Intent intent = new Intent(context, OuterTwoStepPermissionActivity.class);

                            intent.putExtra("guide_text_row_1",
                                    context.getString(StringIds.vivo_toast_guide));
                            intent.putExtra("guide_img_row_1", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v4_toast_guide));

                            intent.putExtra("guide_gesture_row_1", false);
                            intent.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);
                            intent.putExtra("guide_from_accessibility", true);

                            // A one-row guide with no gesture, posted after 40 ms. The VERSION_4_1
                            // branch below differs in the package it opens and in its 500 ms
                            // delay.
                            DelayedTasks.postDelayed(new StartIntentTaskQ(this, intent),  40);
                        }
                    }
                    break;

                }

                case VERSION_4_1: {
                    toastGuideShown = false;
                    Intent intent2 = new Intent();
                    intent2.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                    intent2.setAction("secure.intent.action.softPermissionDetail");
                    intent2.putExtra("packagename", context.getPackageName());

                    boolean start = launchOrMarkDone(intent2, "toast_permission", fromSettings);
                    if (!fromSettings) {
                        if (start) {

                            Intent intent = new Intent(context, OuterTwoStepPermissionActivity.class);

                            intent.putExtra("guide_text_row_1",
                                    context.getString(StringIds.vivo_toast_guide));
                            intent.putExtra("guide_img_row_1", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v4_toast_guide));

                            intent.putExtra("guide_gesture_row_1", false);
                            intent.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);
                            intent.putExtra("guide_from_accessibility", true);

                            DelayedTasks.postDelayed(new StartIntentTaskR(this, intent), 500);
                        }
                    }
                    break;

                }

            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    protected final void applyDialNotiSetting() {
        super.applyDialNotiSetting();

        try {
            Log.d("qu","dial_noti   action_insert");
            // Cleared before the launch so the dial-notification pointer can open once per run.
            // This method has no generation switch, so every generation opens the same
            // notification-listener settings action.
            dialNotiGuideShown = false;
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");

            boolean start = launchOrMarkDone(intent, "dial_noti_permission", fromSettings);
            if(!fromSettings){
                if (start) {
                    Intent intent2 = new Intent(context, OuterTwoStepPermissionActivity.class);

                    intent2.putExtra("guide_text_row_1", context.getString(StringIds.vivo_dial_noti_guide));
                    intent2.putExtra("guide_img_row_1", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_dial_noti_guide));

                    intent2.putExtra("guide_gesture_row_1", false);
                    intent2.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);
                    intent2.putExtra("guide_from_accessibility", true);

                    // Posted only when the flow is not from settings and the launch succeeded. The
                    // accessibility branch for this key then marks the step done as soon as the
                    // pointer opens.
                    DelayedTasks.postDelayed(new StartIntentTaskS(this, intent2), 40);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final List<String> getPermissionList() {
        // The inherited list is changed in place. List.remove(Object) drops the first equal entry
        // and does nothing when the key is absent, so each removal is harmless if the key was
        // never listed.
        List<String> list = super.getPermissionList();
        list.remove("background_protect_permission"); // Remove background permission from the list
        list.remove("background_frozen_permission");
        list.remove("call_phone_permission");
        list.remove("don_not_optimize_power");

        // These keys are removed on every generation before the per-generation trimming below.
        if (vivoVersion == VIVO_VERSION.VERSION_1
                || vivoVersion == VIVO_VERSION.VERSION_2) {
            list.remove("toast_permission");
        }
        if (vivoVersion == VIVO_VERSION.VERSION_2
                || vivoVersion == VIVO_VERSION.VERSION_5_2_0) {
            list.remove("background_protect_permission_lock");

            if (Build.MODEL.contains("vivo Y53L")) {
                list.remove("back_show_permission");
            }
        }
        // install_short_cut stays only on the six generations named here and is removed on every
        // other generation, matching the generations that applyInstallShortCutSetting handles.
        if (vivoVersion != VIVO_VERSION.VERSION_3_2
                && vivoVersion != VIVO_VERSION.VERSION_4
                && vivoVersion != VIVO_VERSION.VERSION_4_1
                && vivoVersion != VIVO_VERSION.VERSION_4_4
                && vivoVersion != VIVO_VERSION.VERSION_4_1_8
                && vivoVersion != VIVO_VERSION.VERSION_5_2_0) {
            list.remove("install_short_cut");
        }
        if (vivoVersion == VIVO_VERSION.VERSION_2
                || vivoVersion == VIVO_VERSION.VERSION_1) {

            list.remove("show_in_lockscreen_permission");
            list.remove("call_ringtone_permission");
            list.remove("allow_noti_permission");
            list.remove("background_protect_permission_lock");
        }
        if (vivoVersion == VIVO_VERSION.VERSION_4_1) {
            list.remove("show_in_lockscreen_permission");
        }
        if (vivoVersion == VIVO_VERSION.VERSION_3_2 && Build.MODEL.contains("Y51A")) {
            list.remove("show_in_lockscreen_permission");
        }
        // back_show_permission is also removed on the oldest generations, VERSION_3_2 and
        // VERSION_4_1, and on VERSION_2 and VERSION_5_2_0 for the matched model.
        if (vivoVersion == VIVO_VERSION.VERSION_3_2
                || vivoVersion == VIVO_VERSION.VERSION_2
                || vivoVersion == VIVO_VERSION.VERSION_1
                || vivoVersion == VIVO_VERSION.VERSION_4_1) {
            list.remove("back_show_permission");
        }
        // Together, the two checks keep back_show_permission on VERSION_4_4 only when neither
        // model substring matches and majorVersion is at least 7. For example, another model on
        // major 8 keeps it, the same model on major 6 loses it, and either named model loses it on
        // any major version.
        if (vivoVersion == VIVO_VERSION.VERSION_4_4) {
            if (!(Build.MODEL.contains("X20A") || Build.MODEL.contains("X9s")) && majorVersion < 7) {
                list.remove("back_show_permission");
            }
            if (Build.MODEL.contains("X20A") || Build.MODEL.contains("X9s")) {
                list.remove("back_show_permission");
            }
        }

        // system_dialing_permission is listed only where isDefaultDialerChangeSupported holds.
        if (!isDefaultDialerChangeSupported()) {
            list.remove("system_dialing_permission");
        }

        return list;

    }

    /**
     * True on vivo devices with SDK 26+, or SDK 24+ running ROM version 3.1 or later.
     */
    public static boolean isDefaultDialerChangeSupported() {
        boolean canShow = false;

        // The manufacturer is compared without regard to case. Every other device returns false
        // before the SDK or ROM property is read.
        if (Build.MANUFACTURER.equalsIgnoreCase("vivo")) {
            if (Build.VERSION.SDK_INT >= 26) {
                canShow = true;
            } else if (Build.VERSION.SDK_INT >= 24) {
                String romVerion = SystemPropReader.get("ro.vivo.os.version");// vivo ROM version
                Logger.log("ycsss", "romVersion: %s", romVerion);
                // Only ROM versions beginning "3." are examined; on SDK 24–25 every other ROM
                // version leaves canShow false. The part after the first dot is compared: "3.1"
                // gives 1 (shown), "3.0" gives 0 (not shown), "3.1.2" gives 1 (shown).
                if (!TextUtils.isEmpty(romVerion) && romVerion.startsWith("3.")) {
                    String[] romParts = romVerion.split("\\.");
                    try {
                        // A part that is missing or does not parse is swallowed and leaves
                        // canShow false.
                        int version = Integer.parseInt(romParts[1]);
                        if (version >= 1) {
                            canShow = true;
                        }
                    } catch (Exception e) {

                    }
                }
            }
        }

        return canShow;
    }

    @Override
    protected final String getDefaultSummary() {
        // The summary string takes one format argument, and a fixed brand literal is passed for it
        // rather than a value read from the device.
        return context.getString(StringIds.permission_guide_summary, "VIVO");
    }

    @Override
    protected final boolean isSupportedOnDevice() {
        // Every detected generation except VERSION_X_1 counts as supported.
        return vivoVersion != VIVO_VERSION.VERSION_X_1;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event, AccessibilityService accessibilityService) {
        Log.d("VivoGuideStrategy", "eventType = " + Integer.toHexString(event.getEventType()));
        Log.e("VivoGuideStrategy", "pkgname = " + event.getPackageName());
        Log.e("VivoGuideStrategy", "clsname = " + event.getClassName());
        Log.e("VivoGuideStrategy", "currentPermission = " + currentActionKey);

        // The node tree is dumped before the null-root check, so it is logged even for events that
        // are otherwise ignored.
        PermissionGuideUtil.dumpNodeTree(accessibilityService);

        AccessibilityNodeInfo rootNode = accessibilityService.getRootInActiveWindow();
        // With no active window there is nothing to match, so the event is dropped without
        // pressing Back or touching any flag.
        if (rootNode == null) {
            return;
        }

        // With no current key, Back is pressed on every event unless the screen shows a node with
        // the fixed progress text, so leftover settings screens close without a step to guide. The
        // method does not return here, and the key checks below still run.
        if (TextUtils.isEmpty(currentActionKey)) {
            List<AccessibilityNodeInfo> repairingInfos = rootNode.findAccessibilityNodeInfosByText("修复中");
            if (repairingInfos == null || repairingInfos.size() == 0) {
                accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
            }
        }

        if (StringUtils.contentEquals(currentActionKey, "toast_permission")) {
            // The toast branch asks for the active window again instead of reusing rootNode, and
            // returns if that second lookup is null.
            AccessibilityNodeInfo rootWindow = accessibilityService.getRootInActiveWindow();
            if (rootWindow == null) {
                return;
            }

            // The screen must show both the app label and the float-window row text. The pointer
            // is anchored at the first node found for that row.
            if (hasTextNode(rootWindow, ShellConfig.getInstance().getLabel())) {
                List<AccessibilityNodeInfo> infos = rootWindow.findAccessibilityNodeInfosByText("悬浮窗");
                if (infos != null && infos.size() > 0) {
                    Log.i("VivoPermissionDebug", "currentPermission " + currentActionKey);
                    AccessibilityNodeInfo info = infos.get(0);
                    // While the permission is not yet granted, the pointer opens only once for the
                    // run. After the grant, each matching event calls finishPermissionStep, which
                    // also presses Back.
                    if (!VivoPermissionQuery.isFloatWindowAllowed(context)) {
                        Log.i("VivoPermissionDebug", "open:" + false + " ");
                        if (!toastGuideShown) {
                            Log.i("VivoPermissionDebug", "showguide");
                            openGuideAt(info);

                            toastGuideShown = true;
                            Log.i("VivoPermissionDebug", "in strategy, notify view change in toast");
                        }
                    } else {
                        finishPermissionStep(accessibilityService, currentActionKey);
                    }
                }
            }
            return;
        } else if (StringUtils.contentEquals(currentActionKey, "dial_noti_permission")) {
            if (hasTextNode(rootNode, ShellConfig.getInstance().getLabel())) {
                // Here the pointer is anchored at the app label node itself rather than at a row
                // label.
                List<AccessibilityNodeInfo> infos = rootNode.findAccessibilityNodeInfosByText(ShellConfig.getInstance().getLabel());
                if (infos != null && infos.size() > 0) {
                    Log.i("VivoPermissionDebug", "currentPermission " + currentActionKey);
                    AccessibilityNodeInfo info = infos.get(0);
                    if(!VivoPermissionQuery.isNotificationListenerEnabled(context)) {
                        if(!dialNotiGuideShown) {
                            openGuideAt(info);
                            dialNotiGuideShown = true;
                            // On first display the step is already recorded as done and reported
                            // finished, before the listener permission is confirmed. A later event
                            // with the listener enabled then calls finishPermissionStep again.
                            PermissionPrefs.setBooleanValue("done_setted_dial_noti_permission", true);
                            FinishEvents.sendFinishEvent("dial_noti_permission");
                            Log.i("VivoPermissionDebug", "in strategy, notify view change in toast");
                        }
                    } else {
                        finishPermissionStep(accessibilityService, currentActionKey);
                    }
                }
            }
            return;
        } else if (StringUtils.contentEquals(currentActionKey, "autoboot_permission")) {
            // For the model group that applyAutoBootSetting already marked done, every event
            // reports the step finished at once and skips the screen entirely.
            if ((Build.MODEL.contains("Y85") && !Build.MODEL.contains("Y85A"))) {
                FinishEvents.sendFinishEvent("autoboot_permission");
                return;
            }

            // Nothing happens until this app's label appears on the screen, so the autoboot row
            // found below belongs to the app's own detail page.
            if (rootNode.findAccessibilityNodeInfosByText(ShellConfig.getInstance().getLabel()).size() <= 0) {
                return;
            }
            Log.i("VivoPermissionDebug", "currentPermission " + currentActionKey);

            List<AccessibilityNodeInfo> infos = rootNode.findAccessibilityNodeInfosByText("自启动");
            if (infos != null && infos.size() > 0) {
                Log.e("VivoGuideStrategy", "Find 自启动");
                AccessibilityNodeInfo info = infos.get(0);
                if (!VivoPermissionQuery.isBgStartAllowed(context)) {
                    if (!autobootGuideShown) {
                        openGuideAt(info);
                        autobootGuideShown = true;
                        // The half-auto key is the prefix joined directly to the step key, for
                        // example "done_setted_half_autoautoboot_permission". It is written, and
                        // the finish event sent, only when the pointer first opens.
                        SharedPrefsUtils.putValue(AppContextHolder.getContext(), "done_setted_half_auto" + currentActionKey, true);
                        FinishEvents.sendFinishEvent("autoboot_permission");
                    }
                    Log.i("VivoPermissionDebug", "in strategy, notify view change");
                    // Returns while the permission is still off, so finishPermissionStep runs only
                    // once isBgStartAllowed reports true.
                    return;
                }

                finishPermissionStep(accessibilityService, currentActionKey);
            }
        } else if (StringUtils.contentEquals(currentActionKey, "call_ringtone_permission")) {
            // This branch does not require the app label, only the system-settings row text, and
            // it checks the permission through CallerShowUtils rather than VivoPermissionQuery.
            List<AccessibilityNodeInfo> infos = rootNode.findAccessibilityNodeInfosByText("允许修改系统设置");
            if (infos != null && infos.size() > 0) {
                Log.i("VivoPermissionDebug", "currentPermission " + currentActionKey);
                AccessibilityNodeInfo info = infos.get(0);
                if (!CallerShowUtils.checkCallRingtonePermission(context)) {
                    if (!ringtoneGuideShown) {
                        openGuideAt(info);

                        ringtoneGuideShown = true;
                        Log.i("VivoPermissionDebug", "in strategy, notify view change in toast");
                    }
                } else {
                    finishPermissionStep(accessibilityService, currentActionKey);
                }
            }
            return;
        } else if (StringUtils.contentEquals(currentActionKey, "show_in_lockscreen_permission")) {
            if (hasTextNode(rootNode, ShellConfig.getInstance().getLabel())) {
                List<AccessibilityNodeInfo> infos = rootNode.findAccessibilityNodeInfosByText("锁屏显示");
                if (infos != null && infos.size() > 0) {
                    Log.i("VivoPermissionDebug", "currentPermission " + currentActionKey);
                    AccessibilityNodeInfo info = infos.get(0);
                    // Same pattern as the toast branch: open the pointer once while the permission
                    // is off, and finish the step with a Back press once it is on.
                    if (!VivoPermissionQuery.isLockedScreenActionAllowed(context)) {
                        if (!lockScreenGuideShown) {
                            openGuideAt(info);
                            lockScreenGuideShown = true;
                            Log.i("VivoPermissionDebug", "in strategy, notify view change in toast");
                        }
                    } else {
                        finishPermissionStep(accessibilityService, currentActionKey);
                    }
                }
            }
            return;
        } else if (StringUtils.contentEquals(currentActionKey, "back_show_permission")) {
            if (hasTextNode(rootNode, ShellConfig.getInstance().getLabel())) {
                List<AccessibilityNodeInfo> infos = rootNode.findAccessibilityNodeInfosByText("后台弹出");
                if (infos != null && infos.size() > 0) {
                    Log.i("VivoPermissionDebug", "currentPermission " + currentActionKey);
                    AccessibilityNodeInfo info = infos.get(0);
                    if (!VivoPermissionQuery.isStartBgActivityAllowed(context)) {
                        if (!backShowToastShown) {
                            Rect frame = new Rect();
                            // The toast is placed by the bounds of the row's parent. With a parent
                            // spanning top 400 to bottom 520, centerY is 460 and height is 120, so
                            // y = 460 - 120 - 4 = 336. That puts the toast's top half a row plus 4
                            // px above the row.
                            info.getParent().getBoundsInScreen(frame);
                            int y = frame.centerY() - frame.height() - 4;
                            // Inflated with no parent, so the layout's root parameters are not
                            // applied and the Toast supplies its own window.
                            View toastView = LayoutInflater.from(context).inflate(LayoutIds.vivo_back_show_toast, null);
                            // Toast popup
                            Toast toast = new Toast(context.getApplicationContext());
                            toast.setDuration(Toast.LENGTH_SHORT);
                            toast.setView(toastView);
                            // TOP with FILL_HORIZONTAL stretches the toast across the screen
                            // width, and y is measured from the top edge.
                            toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, y);
                            toast.show();

                            backShowToastShown = true;
                            Log.i("VivoPermissionDebug", "in strategy, notify view change in toast");
                        }
                    } else {
                        finishPermissionStep(accessibilityService, currentActionKey);
                    }
                }
            }
            return;
        } else if (StringUtils.contentEquals(currentActionKey, "install_short_cut")) {
            if (hasTextNode(rootNode, ShellConfig.getInstance().getLabel())) {
                List<AccessibilityNodeInfo> infos = rootNode.findAccessibilityNodeInfosByText("桌面快捷方式");
                if (infos != null && infos.size() > 0) {
                    Log.i("VivoPermissionDebug", "currentPermission " + currentActionKey);
                    AccessibilityNodeInfo info = infos.get(0);

                    if (!VivoPermissionQuery.isShortcutPermissionGranted(context)) {
                        if (!shortCutGuideShown) {
                            openGuideAt(info);
                            shortCutGuideShown = true;
                            // As with dial notifications, the step is reported finished as soon as
                            // the pointer first opens, whether or not the shortcut permission is
                            // granted yet.
                            FinishEvents.sendFinishEvent("install_short_cut");
                            Log.i("VivoPermissionDebug", "in strategy, notify view change in toast");
                        }
                    } else {
                        finishPermissionStep(accessibilityService, currentActionKey);
                    }
                }
            }
            return;
        } else if (StringUtils.contentEquals(currentActionKey, "background_protect_permission_lock")) {
            // Checked before any node lookup, so once prepareLaunch has run, this key neither
            // scrolls, opens a pointer nor finishes.
            if (!bgLockCheckEnabled) return;

            if (hasTextNode(rootNode, ShellConfig.getInstance().getLabel())) {
                List<AccessibilityNodeInfo> infos = rootNode.findAccessibilityNodeInfosByText(ShellConfig.getInstance().getLabel());
                if (infos != null && infos.size() > 0) {
                    Log.i("VivoPermissionDebug", "currentPermission " + currentActionKey);
                    AccessibilityNodeInfo info = infos.get(0);
                    // The switch is looked for among the direct children of the label node's
                    // parent, that is, the label's siblings and the label itself. Any checked
                    // child counts as granted.
                    if(!isAnyChildChecked(info.getParent())) {
                        if(!bgLockGuideShown) {
                            openGuideAt(info);
                            bgLockGuideShown = true;
                            Log.i("VivoPermissionDebug", "in strategy, notify view change in toast");
                        }
                    } else {
                        finishPermissionStep(accessibilityService, currentActionKey);
                    }
                } else {
                    // When the label is not on screen, the list is scrolled forward so a later
                    // event may bring the app's row into view. Both branches where the label is
                    // missing do this.
                    AccessibilityNodes.scrollForward(rootNode);
                }
            }  else {
                AccessibilityNodes.scrollForward(rootNode);
            }
            return;
        }
    }

    /**
     * The order matters for listeners: the done flag, for example "done_setted_toast_permission",
     * is stored before the finish event goes out. The half-auto mark comes next, and the Back
     * press that leaves the settings screen comes last. The shown flags are not touched.
     */
    private static void finishPermissionStep(AccessibilityService accessibilityService, String currPermission) {
        Log.i("VivoPermissionDebug", "performGlobalBack" );
        PermissionPrefs.setBooleanValue("done_setted_" + currPermission, true);
        FinishEvents.sendFinishEvent(currPermission);
        CallerShowUtils.setHalfAutoDone(currPermission);
        accessibilityService.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
    }

    private void openGuideAt(AccessibilityNodeInfo item) {
        Rect frame = new Rect();
        // The parent's bounds are used, not the matched text node's, so the pointer lines up with
        // the whole row. Bounds (0,400,1080,520) give height 120, x 540 and y 460.
        item.getParent().getBoundsInScreen(frame);
        Intent intent = new Intent(context, VivoGuildActivity.class);
        intent.putExtra("height", frame.height());
        intent.putExtra("x", frame.centerX());
        intent.putExtra("y", frame.centerY());
        // Started through the strategy's own context with no flags added. The extras carry only
        // the row geometry, not which permission is being guided.
        context.startActivity(intent);
    }

    private static boolean hasTextNode(AccessibilityNodeInfo accessibilityNodeInfo, String str) {
        if (accessibilityNodeInfo == null) {
            return false;
        }
        // findAccessibilityNodeInfosByText matches by case-insensitive containment, so a label
        // that is part of longer text on screen also counts.
        List<AccessibilityNodeInfo> infos = accessibilityNodeInfo.
                findAccessibilityNodeInfosByText(str);
        return infos != null && infos.size() > 0;
    }

    private static boolean isAnyChildChecked(AccessibilityNodeInfo info) {
        if (info == null) {
            return false;
        }
        // Only one level is scanned, not the whole subtree, so a switch nested deeper under the
        // row is not seen. A null parent counts as nothing checked.
        for (int i = 0, n = info.getChildCount(); i < n; i++) {
            AccessibilityNodeInfo child = info.getChild(i);
            // getChild can return null for a child that is no longer available, and such a child
            // is skipped rather than treated as unchecked.
            if (child == null) {
                continue;
            }
            Log.d("VivoPermissionDebug", "onAccessibilityEvent isEnable= " + child.getText() + ",cls=" + child.getClassName());
            if (child.isChecked()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onAccessibilityServiceReady(AccessibilityService accessibilityService) {
        // A fresh AccessibilityServiceInfo replaces the service's whole configuration, so any
        // setting not written here is reset to its default.
        AccessibilityServiceInfo accessibilityServiceInfo = new AccessibilityServiceInfo();
        // Events come only from these packages. Screens opened in any other package, such as the
        // system UI status-bar page, produce no events for this handler.
        accessibilityServiceInfo.packageNames = new String[]{"com.vivo.abe"
                , "com.iqoo.secure", "com.vivo.abe"
                , "com.vivo.permissionmanager"
                , "com.android.packageinstaller"
                , "com.android.settings"
                };
        Log.e("VivoGuideStrategy", "configAccessibility service = " + accessibilityService);
        // -1 has every bit set, so every event type is delivered.
        accessibilityServiceInfo.eventTypes = -1;
        accessibilityServiceInfo.feedbackType = 16;
        // Events of the same type are delivered at most once per 100 ms, which limits how often
        // the node tree is dumped and searched.
        accessibilityServiceInfo.notificationTimeout = 100;
        // Combined with |= on the fresh object's default flags, this makes view ids available on
        // the nodes the handler inspects.
        accessibilityServiceInfo.flags |= AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS;
        accessibilityService.setServiceInfo(accessibilityServiceInfo);
        Intent intent = new Intent(ShellContext.getInstance().getContext(), PermissionAccessibilityGuide.class);
        // NEW_TASK lets the start succeed from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ShellContext.getInstance().getContext().startActivity(intent);
    }

    @Override
    protected final void applyCallRingtoneSetting() {
        super.applyCallRingtoneSetting();
        try {
            // Opens the write-settings page for this app on every generation. Unlike most methods,
            // exceptions here are logged with their text instead of printing a stack trace.
            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            boolean start = launchOrMarkDone(intent, "call_ringtone_permission", fromSettings);
            if (!fromSettings) {
                if (start) {
                    Intent intent3 = new Intent(context, OuterTwoStepPermissionActivity.class);
                    intent3.putExtra("guide_text_row_1",
                            context.getString(StringIds.vivo_call_ringtone_guide));
                    intent3.putExtra("guide_img_row_1", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_call_ringtone_guide));

                    intent3.putExtra("guide_gesture_row_1", false);
                    intent3.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);
                    intent3.putExtra("guide_from_accessibility", true);

                    DelayedTasks.postDelayed(new StartIntentTaskT(this, intent3), 40);
                }
            }
        } catch (Exception e) {
            Log.e("VivoGuideStrategy", "actionCallRingtonePermission Exception:" + e.toString());
        }

    }

    @Override
    protected final void applyShowInLockscreenSetting() {
        super.applyShowInLockscreenSetting();
        try {
            switch (vivoVersion) {
                // VERSION_3_2 opens the main entry screen with a four-row guide whose last row
                // names the app. It sets a row-3 margin but no row-3 gesture flag.
                case VERSION_3_2: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.MainActivity");
                    boolean start = launchOrMarkDone(intent, "show_in_lockscreen_permission", fromSettings);
                    if (!fromSettings) {
                        if (start) {
                            Intent intent2 = new Intent(context, OuterTwoStepPermissionActivityForVIVOi3.class);
                            intent2.putExtra("guide_text_row_1",
                                    context.getString(StringIds.vivo_iqoo_secure_guide_row_1));
                            intent2.putExtra("guide_text_row_2",
                                    context.getString(StringIds.vivo_lockscreen_guide_row_2));
                            intent2.putExtra("guide_text_row_3", context.getString(StringIds.vivo_lockscreen_guide_row_3));
                            intent2.putExtra("guide_text_row_4", StringUtils.formatWithAppLabel(StringIds.vivo_lockscreen_guide_row_4));

                            intent2.putExtra("guide_img_row_1", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_main_guide));
                            intent2.putExtra("guide_img_row_2", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_lockscreen_guide_2));
                            intent2.putExtra("guide_img_row_3", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_lockscreen_guide_3));
                            intent2.putExtra("guide_img_row_4", PermissionViewManager
                                    .getInstance().getView(DrawableRes.vivo_v3_white_list_guide));

                            intent2.putExtra("guide_gesture_row_1", true);
                            intent2.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_row_1);
                            intent2.putExtra("guide_gesture_maring_left_row_3", DimenRes.guide_gesture_margin_left_row_3);
                            intent2.putExtra("guide_from_accessibility", true);

                            DelayedTasks.postDelayed(new StartActivityTaskA(this, intent2), 300);
                        }
                    }
                    break;
                }
                case VERSION_4_1: {
                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                    intent.setAction("secure.intent.action.softPermissionDetail");
                    intent.putExtra("packagename", context.getPackageName());

                    boolean start = launchOrMarkDone(intent, "show_in_lockscreen_permission", fromSettings);

                    // Both conditions are tested together, so the guide exists only for a
                    // successful launch outside the settings flow.
                    if (!fromSettings && start) {
                        Intent intent3 = new Intent(context, OuterTwoStepPermissionActivity.class);
                        intent3.putExtra("guide_text_row_1",
                                context.getString(StringIds.vivo_lockscreen_guide));
                        intent3.putExtra("guide_img_row_1", PermissionViewManager
                                .getInstance().getView(DrawableRes.vivo_v4_lockscreen_guide));

                        intent3.putExtra("guide_gesture_row_1", false);
                        intent3.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);
                        intent3.putExtra("guide_from_accessibility", true);

                        DelayedTasks.postDelayed(new StartActivityTaskB(this, intent3), 40);
                    }
                    break;
                }

                // Every generation not named above lands here and opens the permission-manager
                // detail screen with a one-row guide.
                default: {

                    Intent intent = new Intent();
                    intent.setClassName("com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                    intent.setAction("secure.intent.action.softPermissionDetail");
                    intent.putExtra("packagename", context.getPackageName());

                    boolean start = launchOrMarkDone(intent, "show_in_lockscreen_permission", fromSettings);

                    if (!fromSettings && start) {
                        Intent intent3 = new Intent(context,
                                OuterTwoStepPermissionActivity.class);
                        intent3.putExtra("guide_text_row_1",
                                context.getString(StringIds.vivo_lockscreen_guide));
                        intent3.putExtra("guide_img_row_1", PermissionViewManager
                                .getInstance().getView(DrawableRes.vivo_v4_lockscreen_guide));

                        intent3.putExtra("guide_gesture_row_1", false);
                        intent3.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);
                        intent3.putExtra("guide_from_accessibility", true);

                        DelayedTasks.postDelayed(new StartActivityTaskC(this, intent3), 40);
                    }
                }
            }

        } catch (Exception e) {
            Log.e("VivoGuideStrategy", "actionShowInLockScreenPermission Exception:" + e.toString());
        }

    }

    @Override
    protected final void applyBackShowSetting() {
        super.applyBackShowSetting();
        try {
            Intent intent = new Intent();
            intent.setClassName(
                    "com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
            intent.setAction("secure.intent.action.softPermissionDetail");
            intent.putExtra("packagename", context.getPackageName());
            // Cleared before the launch so the back_show branch of onAccessibilityEvent can show
            // its positioned toast once for this run. No generation switch is used.
            backShowToastShown = false;
            boolean start = launchOrMarkDone(intent, "back_show_permission", fromSettings);

            if (!fromSettings && start) {
                Intent intent3 = new Intent(context, OuterTwoStepPermissionActivity.class);
                intent3.putExtra("guide_text_row_1",
                        context.getString(StringIds.vivo_back_show_guide));
                intent3.putExtra("guide_img_row_1", PermissionViewManager
                        .getInstance().getView(DrawableRes.vivo_back_show_guide));

                intent3.putExtra("guide_gesture_row_1", false);
                intent3.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);
                intent3.putExtra("guide_from_accessibility", true);

                DelayedTasks.postDelayed(new StartActivityTaskD(this, intent3), 40);
            }

        } catch (Exception e) {
            Log.e("VivoGuideStrategy", "actionBackShowPermission Exception:" + e.toString());
        }

    }

    @Override
    protected final void applyInstallShortCutSetting() {
        super.applyInstallShortCutSetting();

        try {
            switch (vivoVersion) {
                // VERSION_3_2 passes the launch result into the delayed task, so the guide is
                // posted whether or not the screen started and even when the flow came from
                // settings.
                case VERSION_3_2: {

                    Intent intent2 = new Intent();
                    intent2.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.MainActivity");
                    boolean start = launchOrMarkDone(intent2, "install_short_cut", fromSettings);
                    Intent intent = new Intent(context, OuterTwoStepPermissionActivityForVIVOi3.class);

                    intent.putExtra("guide_text_row_1",
                            context.getString(StringIds.vivo_iqoo_secure_guide_row_1));
                    intent.putExtra("guide_text_row_2",
                            context.getString(StringIds.vivo_shortcut_guide_row_2));
                    intent.putExtra("guide_text_row_3", StringUtils.formatWithAppLabel(StringIds.vivo_select_app_guide));

                    intent.putExtra("guide_img_row_1", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_v3_main_guide));
                    intent.putExtra("guide_img_row_2", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_v3_shortcut_guide_2));
                    intent.putExtra("guide_img_row_3", PermissionViewManager
                            .getInstance().getView(DrawableRes.vivo_v3_shortcut_guide_3));

                    intent.putExtra("guide_gesture_row_1", true);
                    intent.putExtra("guide_gesture_row_3", true);
                    intent.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_row_1);
                    intent.putExtra("guide_gesture_maring_left_row_3", DimenRes.guide_gesture_margin_left_row_3);
                    intent.putExtra("guide_from_accessibility", true);

                    DelayedTasks.postDelayed(new ConditionalStartTask(this, start, intent), 300);
                    break;
                }
                // Here VERSION_4_1_8 opens the same package as VERSION_4_1. In the read-permission
                // methods it opens the permission-manager package instead.
                case VERSION_4_1_8:
                case VERSION_4_1: {

                    Intent intent = new Intent();
                    intent.setClassName("com.iqoo.secure",
                            "com.iqoo.secure.safeguard.SoftPermissionDetailActivity");
                    intent.setAction("secure.intent.action.softPermissionDetail");
                    intent.putExtra("packagename", context.getPackageName());

                    boolean start = launchOrMarkDone(intent, "install_short_cut", fromSettings);
                    if (!fromSettings) {
                        Intent intent3 = new Intent(context, OuterTwoStepPermissionActivity.class);

                        intent3.putExtra("guide_text_row_1",
                                context.getString(StringIds.vivo_shortcut_guide));
                        intent3.putExtra("guide_img_row_1", PermissionViewManager
                                .getInstance().getView(DrawableRes.vivo_v4_shortcut_guide));

                        intent3.putExtra("guide_gesture_row_1", false);
                        intent3.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);
                        intent3.putExtra("guide_from_accessibility", true);

                        // Posted whenever the flow is not from settings, with start passed along,
                        // after 500 ms. The 4.x branch below checks start inline and waits 40 ms.
                        DelayedTasks.postDelayed(new ConditionalStartActivityTaskA(this, start, intent3), 500);
                    }
                    break;
                }

                // VERSION_4_2 has no case in this switch, so nothing opens for it.
                case VERSION_4:
                case VERSION_4_4:
                case VERSION_5_2_0: {
                    Intent intent = new Intent();
                    intent.setClassName("com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                    intent.setAction("secure.intent.action.softPermissionDetail");
                    intent.putExtra("packagename", context.getPackageName());
                    boolean start = launchOrMarkDone(intent, "install_short_cut", fromSettings);
                    if (!fromSettings && start) {

                        Intent intent3 = new Intent(context, OuterTwoStepPermissionActivity.class);

                        intent3.putExtra("guide_text_row_1",
                                context.getString(StringIds.vivo_shortcut_guide));
                        intent3.putExtra("guide_img_row_1", PermissionViewManager
                                .getInstance().getView(DrawableRes.vivo_v4_shortcut_guide));

                        intent3.putExtra("guide_gesture_row_1", false);
                        intent3.putExtra("guide_gesture_maring_left_row_1", DimenRes.guide_gesture_margin_left_single);
                        intent3.putExtra("guide_from_accessibility", true);

                        DelayedTasks.postDelayed(new StartActivityTask(this, intent3), 40);
                    }
                }
            }
        } catch (Exception e) {
            Log.e("VivoGuideStrategy", "actionInstallShortCut Exception:" + e.toString());
        }
    }

    @Override
    protected final void applySystemDialingSetting() {
        super.applySystemDialingSetting();

        // The work runs only while this static flag is set. After applying the default-dialer
        // setting and recording the step as done, the flag is cleared, so a repeat call does
        // nothing until the flag is set again.
        if (PermissionAccessActivity.isRunning) {
            applyDefaultDialerSetting(context);
            PermissionPrefs.setBooleanValue("done_setted_system_dialing_permission", true);
            PermissionAccessActivity.isRunning = false;
        }
    }
}
