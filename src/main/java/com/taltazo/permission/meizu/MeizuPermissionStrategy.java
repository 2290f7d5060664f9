package com.taltazo.permission.meizu;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.taltazo.base.util.DelayedTasks;
import com.taltazo.permission.OuterPermissionActivity;
import com.taltazo.permission.OuterPermissionActivityForMeizu;
import com.taltazo.permission.OuterTwoStepPermissionActivity;
import com.taltazo.permission.OuterTwoStepPermissionActivityForMeizu;
import com.taltazo.permission.DimenRes;
import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.views.PermissionViewManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Meizu strategy that picks settings screens and guide overlays by the version of com.meizu.safe.
 * The version is sorted once, in the constructor, into a VERSION value, and every step branches on
 * that value.
 */
public final class MeizuPermissionStrategy extends MeizuPermissionStrategyBase {
    private boolean flagP = false;
    private int mainVersion;
    private boolean flagV = true;
    private VERSION secVersion;
    private String[] guideKeys;
    private HashMap<String, String> permissionLabels2;
    private boolean guideOnly;
    private HashMap<String, Object> extras = new HashMap<String, Object>();
    private final PermissionViewManager guideImages = PermissionViewManager.getInstance();
    private HashMap<String, Boolean> permissionStates;
    private HashSet<String> supportedVersions;
    /**
     * This field is static, so every instance shares it and each constructor call overwrites it.
     * applyToastSetting reads it.
     */
    private static int secVersionNum = 0;

    public MeizuPermissionStrategy(Context context, boolean guideOnly) {
        super(context);
        this.guideOnly = guideOnly;
        this.mainVersion = readMainVersion();
        this.secVersion = resolveSecVersion();
        secVersionNum = readSecVersionNum();
        Log.i("MeizuPermissionGuide", "mVersion : " + mainVersion + " mSecVersion : " + secVersion + " mSecVersionNum : " + secVersionNum);
        this.supportedVersions = new HashSet<String>();
        this.supportedVersions.add("2.2.0204");
        this.supportedVersions.add("4.2.2");

        // if meizu security version is 2.2.
        if(secVersion == VERSION.SEC_2_2) {
            // Only SEC_2_2 and SEC_4_1 fill guideKeys and permissionLabels2, with a label for each
            // key. On every other version both stay null.
            guideKeys = new String[]{"location", "read_sms"};
            permissionLabels2 = new HashMap<String, String>();
            permissionLabels2.put("read_sms", context.getString(StringIds.readSmsLabelSec22));
            permissionLabels2.put("location", context.getString(StringIds.locationLabelSec22));
        } else if(secVersion == VERSION.SEC_4_1) {
            guideKeys = new String[]{"read_sms", "write_contact", "delete_contact", "location"};
            permissionLabels2 = new HashMap<String, String>();
            permissionLabels2.put("write_contact", context.getString(StringIds.writeContactLabel));
            permissionLabels2.put("delete_contact", context.getString(StringIds.deleteContactLabel));
            permissionLabels2.put("read_sms", context.getString(StringIds.readSmsLabelSec41));
            permissionLabels2.put("location", context.getString(StringIds.locationLabelSec41));
        }
        permissionStates = new HashMap<String, Boolean>();
    }

    @Override
    protected final void markReadCallLogDone() {
        super.markReadCallLogDone();
        try {
            boolean launched = false;
            Intent intent1 = new Intent();
            intent1.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
            intent1.putExtra("packageName", AppContextHolder.getContext().getPackageName());
            launched = launchOrMarkDone(intent1, "read_calllog_permission", guideOnly);
            if (!guideOnly && launched) {
                Intent intent2 = new Intent(context,
                        OuterTwoStepPermissionActivityForMeizu.class);
                if(secVersion == VERSION.SEC_2_2) {
                    intent2.putExtra("guide_text_row_1",
                            context.getString(StringIds.readCallLogGuideSec22));
                    intent2.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.readCallLogGuideSec22));
                } else {
                    intent2.putExtra("guide_text_row_1",
                            context.getString(StringIds.readCallLogGuideRow1));
                    intent2.putExtra("guide_text_row_2",
                            context.getString(StringIds.contactLogGuideRow2));
                    intent2.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.readCallLogGuideRow1));
                    intent2.putExtra("guide_img_row_2",
                            guideImages.getView(DrawableRes.contactLogGuideRow2));
                }
                // The guide is queued 300 ms after the settings launch above.
                DelayedTasks.postDelayed(new ActivityStartTask01(this, intent2), 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void markReadContactDone() {
        super.markReadContactDone();
        try {
            boolean launched = false;
            Intent intent1 = new Intent();
            intent1.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
            intent1.putExtra("packageName", AppContextHolder.getContext().getPackageName());
            launched = launchOrMarkDone(intent1, "read_contact_permission",
                    guideOnly);
            if (!guideOnly && launched) {
                Intent intent2 = new Intent(context,
                        OuterTwoStepPermissionActivityForMeizu.class);
                if(secVersion == VERSION.SEC_2_2) {
                    intent2.putExtra("guide_text_row_1",
                            context.getString(StringIds.readContactGuideSec22));
                    intent2.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.readContactGuideSec22));
                } else {
                    intent2.putExtra("guide_text_row_1",
                            context.getString(StringIds.readContactGuideRow1));
                    intent2.putExtra("guide_text_row_2",
                            context.getString(StringIds.contactLogGuideRow2));
                    intent2.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.readContactGuideRow1));
                    intent2.putExtra("guide_img_row_2",
                            guideImages.getView(DrawableRes.contactLogGuideRow2));
                }
                DelayedTasks.postDelayed(new ActivityStartTask12(this, intent2), 300);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected final void applyAutoBootSetting() {
        super.applyAutoBootSetting();
        if(secVersion == VERSION.SEC_2_2) {
            try {
                boolean launched = false;
                Intent intent1 = new Intent();
                intent1.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent1.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launched = launchOrMarkDone(intent1, "autoboot_permission",
                        guideOnly);
                if (!guideOnly && launched) {
                    Intent intent2 = new Intent(context, OuterPermissionActivity.class);
                    intent2.putExtra("viewstub_id",
                            LayoutIds.autoBootGuide);
                    intent2.putExtra("no_btn", true);
                    DelayedTasks.postDelayed(new ActivityStartTask14(this, intent2), 300);
                }
            } catch (Exception e) {
            }
        } else if(secVersion == VERSION.SEC_3_4 || secVersion == VERSION.SEC_3_6) {
            try {
                boolean isLaunched = false;
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                isLaunched = launchOrMarkDone(intent, "autoboot_permission", guideOnly);
                if (!guideOnly && isLaunched) {
                    Intent intent2 = new Intent(context, OuterPermissionActivityForMeizu.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("viewstub_id",
                            LayoutIds.autoBootGuide);
                    intent2.putExtra("no_btn", true);
                    DelayedTasks.postDelayed(new ActivityStartTask15(this, intent2), 300);
                }
            } catch (Exception e) {
            }
        } else if(secVersion == VERSION.SEC_4_1) {
            // Declared outside the try, so an exception during launch leaves it false and the
            // guide below is skipped.
            boolean isLaunched = false;
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                isLaunched = launchOrMarkDone(intent, "autoboot_permission",
                        guideOnly);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!guideOnly && isLaunched) {
                Intent intent = new Intent(context, OuterTwoStepPermissionActivityForMeizu.class);
                intent.putExtra("guide_text_row_1",
                        context.getString(StringIds.autoBootGuideRow1));
                intent.putExtra("guide_text_row_2",
                        context.getString(StringIds.autoBootGuideRow2));
                intent.putExtra("guide_img_row_1",
                        guideImages.getView(DrawableRes.autoBootGuideRow1));
                intent.putExtra("guide_img_row_2",
                        guideImages.getView(DrawableRes.autoBootGuideRow2));
                DelayedTasks.postDelayed(new ActivityStartTask16(this, intent), 300);
            }
        } else if(secVersion == VERSION.SEC_5_x_xbeta) {
            // For SEC_5_x_xbeta the guide is queued before the screen starts and does not wait on
            // its result. The screen is opened by action through startActivity, not through
            // launchOrMarkDone.
            if (!guideOnly) {
                Intent intent = new Intent(context, OuterTwoStepPermissionActivityForMeizu.class);
                intent.putExtra("guide_text_row_1",
                        context.getString(StringIds.autoBootGuideRow1));
                intent.putExtra("guide_text_row_2",
                        context.getString(StringIds.autoBootGuideRow2));
                intent.putExtra("guide_img_row_1",
                        guideImages.getView(DrawableRes.autoBootGuideRow1));
                intent.putExtra("guide_img_row_2",
                        guideImages.getView(DrawableRes.autoBootGuideRow2));
                DelayedTasks.postDelayed(new ActivityStartTask17(this, intent), 300);
            }
            try {
                Intent intent = new Intent();
                intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("packageName", context.getPackageName());
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * SEC_5_2 differs from the other versions. It opens PermissionMainActivity and shows a
     * three-row guide after 100 ms instead of 300 ms.
     */
    @Override
    protected final void applyToastSetting() {
        super.applyToastSetting();
        if(secVersion == VERSION.SEC_2_2) {
            try {
                boolean launched = false;
                Intent intent1 = new Intent();
                intent1.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent1.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launched = launchOrMarkDone(intent1, "toast_permission",
                        guideOnly);
                if (!guideOnly && launched) {
                    Intent intent2 = new Intent(context, OuterPermissionActivity.class);
                    // This compares against the dot-free number from readSecVersionNum. "2.2.0407"
                    // (220407) and higher get the new layout. "2.2.0204" (220204) gets the older
                    // one, and so does 0 from a failed read.
                    if (secVersionNum >= 220407) {
                        intent2.putExtra("viewstub_id",
                                LayoutIds.toastGuideSec22New);
                    } else {
                        intent2.putExtra("viewstub_id",
                                LayoutIds.toastGuideSec22);
                    }
                    intent2.putExtra("no_btn", true);
                    DelayedTasks.postDelayed(new ActivityStartTask18(this, intent2), 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_3_4 || secVersion == VERSION.SEC_3_6) {
            try {
                boolean isLaunched = false;
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                isLaunched = launchOrMarkDone(intent, "toast_permission", guideOnly);
                if (!guideOnly && isLaunched) {
                    Intent intent2 = new Intent(context, OuterPermissionActivityForMeizu.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("viewstub_id",
                            LayoutIds.toastGuide);
                    intent2.putExtra("no_btn", true);
                    DelayedTasks.postDelayed(new ActivityStartTask19(this, intent2), 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_4_1) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                boolean isLaunched = launchOrMarkDone(intent, "toast_permission", guideOnly);
                if (!guideOnly && isLaunched) {
                    Intent intent2 = new Intent(context, OuterPermissionActivityForMeizu.class);
                    intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent2.putExtra("viewstub_id",
                            LayoutIds.toastGuideSec41);
                    intent2.putExtra("no_btn", true);
                    DelayedTasks.postDelayed(new ActivityStartTask20(this, intent2), 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_5_x_xbeta) {
            // The guide is queued whether or not the startActivity call below succeeds.
            try {
                if (!guideOnly) {
                Intent intent = new Intent(context, OuterPermissionActivityForMeizu.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("viewstub_id",
                        LayoutIds.toastGuide);
                intent.putExtra("no_btn", true);
                DelayedTasks.postDelayed(new ActivityStartTask03(this, intent), 300);
                }

                Intent intent = new Intent();
                intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("packageName", context.getPackageName());
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_5_2) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.permission.PermissionMainActivity");

                boolean launched = launchOrMarkDone(intent, "toast_permission", guideOnly);
                if (!guideOnly && launched) {
                    Intent screenguide = new Intent(context, OuterTwoStepPermissionActivity.class);
                    screenguide.putExtra("guide_text_row_1",
                            context.getString(StringIds.toastGuideRow1Sec52));
                    screenguide.putExtra("guide_text_row_2",
                            StringUtils.formatWithAppLabel(StringIds.toastGuideRow2Sec52));
                    screenguide.putExtra("guide_text_row_3",
                            context.getString(StringIds.toastGuideRow3Sec52));
                    screenguide.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.toastGuideRow1Sec52));
                    screenguide.putExtra("guide_img_row_2",
                            guideImages.getView(DrawableRes.toastGuideRow2Sec52));
                    screenguide.putExtra("guide_img_row_3",
                            guideImages.getView(DrawableRes.toastGuideRow3Sec52));
                    // Row 3 shows a gesture hint, moved left by DimenRes.guideGestureMarginLeft.
                    screenguide.putExtra("guide_gesture_row_3", true);
                    screenguide.putExtra("guide_gesture_maring_left_row_3",
                            DimenRes.guideGestureMarginLeft);
                    DelayedTasks.postDelayed(new ActivityStartTask04(this, screenguide), 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void applyBackgroundProtectLockSetting() {
        super.applyBackgroundProtectLockSetting();
        if (secVersion == VERSION.SEC_2_2) {
            try {
                boolean launched = false;
                Intent intent1 = new Intent();
                intent1.setClassName("com.meizu.safe",
                        "com.meizu.safe.cleaner.RubbishCleanMainActivity");
                launched = launchOrMarkDone(intent1,
                        "background_protect_permission_lock", guideOnly);
                if (!guideOnly && launched) {
                    Intent intent2 = new Intent(context, OuterPermissionActivityForMeizu.class);
                    intent2.putExtra("viewstub_id",
                            LayoutIds.rubbishCleanGuide);
                    intent2.putExtra("no_btn", true);
                    DelayedTasks.postDelayed(new ActivityStartTask05(this, intent2), 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_3_4) {
            try {
                boolean isLaunched = false;
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.powerui.AppPowerManagerActivity");
                isLaunched = launchOrMarkDone(intent, "background_protect_permission_lock", guideOnly);
                if (!guideOnly && isLaunched) {
                    Intent intent2 = new Intent(context, OuterPermissionActivityForMeizu.class);
                    intent2.putExtra("viewstub_id",
                            LayoutIds.powerManagerGuide);
                    intent2.putExtra("guidepic_id",
                            guideImages.getView(DrawableRes.powerManagerGuide));
                    intent2.putExtra("guide_hintone",
                            StringUtils.formatWithAppLabel(StringIds.powerManagerHintOne));
                    intent2.putExtra("guide_hinttwo",
                            context.getString(StringIds.powerManagerHintTwo));
                    DelayedTasks.postDelayed(new ActivityStartTask06(this, intent2), 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_4_1) {
            try {
                boolean launched = false;
                Intent intent1 = new Intent();
                intent1.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent1.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launched = launchOrMarkDone(intent1,
                        "background_protect_permission_lock", guideOnly);
                if (!guideOnly && launched) {
                    Intent intent2 = new Intent(context,
                            OuterTwoStepPermissionActivityForMeizu.class);
                    // SEC_4_1 uses the auto-boot guide text and images here.
                    intent2.putExtra("guide_text_row_1",
                            context.getString(StringIds.autoBootGuideRow1));
                    intent2.putExtra("guide_text_row_2",
                            context.getString(StringIds.autoBootGuideRow2));
                    intent2.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.autoBootGuideRow1));
                    intent2.putExtra("guide_img_row_2",
                            guideImages.getView(DrawableRes.autoBootGuideRow2));
                    DelayedTasks.postDelayed(new ActivityStartTask07(this, intent2), 300);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_5_2) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity");

                boolean launched = launchOrMarkDone(intent, "background_protect_permission_lock", guideOnly);
                if (!guideOnly && launched) {
                    Intent screenguide = new Intent(context, OuterTwoStepPermissionActivity.class);
                    screenguide.putExtra("guide_text_row_1",
                            StringUtils.formatWithAppLabel(StringIds.smartBgGuideRow1));
                    screenguide.putExtra("guide_text_row_2",
                            context.getString(StringIds.smartBgGuideRow2));
                    screenguide.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.smartBgGuideRow1));
                    screenguide.putExtra("guide_img_row_2",
                            guideImages.getView(DrawableRes.smartBgGuideRow2));
                    // Row 2 shows a gesture hint, moved left by DimenRes.guideGestureMarginLeft.
                    screenguide.putExtra("guide_gesture_row_2", true);
                    screenguide.putExtra("guide_gesture_maring_left_row_2",
                            DimenRes.guideGestureMarginLeft);
                    DelayedTasks.postDelayed(new ActivityStartTask08(this, screenguide), 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void applyWhiteListSetting() {
        super.applyWhiteListSetting();
        // Sends the user to the home screen, and no guide follows.
        Intent home = new Intent(Intent.ACTION_MAIN);
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        home.addCategory(Intent.CATEGORY_HOME);
        launchOrMarkDone(home, "white_list", guideOnly);
    }

    @Override
    protected final void applyCallPhoneSetting() {
        super.applyCallPhoneSetting();
        if (secVersion == VERSION.SEC_2_2) {
            // Only ActivityNotFoundException and SecurityException are caught in this method. Any
            // other exception leaves it.
            try {
                boolean launched = false;
                Intent intent1 = new Intent();
                intent1.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent1.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launched = launchOrMarkDone(intent1, "call_phone_permission",
                        guideOnly);
                if (!guideOnly && launched) {
                    Intent intent2 = new Intent(context,
                            OuterTwoStepPermissionActivityForMeizu.class);
                    intent2.putExtra("guide_text_row_1",
                            context.getString(StringIds.callPhoneGuideSec22));
                    intent2.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.callPhoneGuideSec22));
                    DelayedTasks.postDelayed(new ActivityStartTask09(this, intent2), 300);
                }
            } catch (ActivityNotFoundException | SecurityException e) {
                e.printStackTrace();
            }
        } else {
            try {
                boolean launched = false;
                Intent intent1 = new Intent();
                intent1.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent1.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launched = launchOrMarkDone(intent1, "call_phone_permission",
                        guideOnly);
                if (!guideOnly && launched) {
                    Intent intent2 = new Intent(context,
                            OuterTwoStepPermissionActivityForMeizu.class);
                    intent2.putExtra("guide_text_row_1",
                            context.getString(StringIds.callPhoneGuideRow1));
                    intent2.putExtra("guide_text_row_2",
                            context.getString(StringIds.callPhoneGuideRow2));
                    intent2.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.callPhoneGuideRow1));
                    intent2.putExtra("guide_img_row_2",
                            guideImages.getView(DrawableRes.callPhoneGuideRow2));
                    DelayedTasks.postDelayed(new ActivityStartTask10(this, intent2), 300);
                }
            } catch (ActivityNotFoundException | SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void applySystemDialingSetting() {
        super.applySystemDialingSetting();
        requestDefaultDialer();
    }

    @Override
    protected final void applyNotificationSetting() {
        super.applyNotificationSetting();
        // SEC_5_2 opens PermissionMainActivity and queues its guide after 100 ms. Every other
        // version opens AppSecActivity and waits 300 ms.
        if (secVersion == VERSION.SEC_5_2) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.permission.PermissionMainActivity");
                boolean launched = launchOrMarkDone(intent, "notification", guideOnly);
                if(!guideOnly && launched) {
                    Intent it = new Intent(context, OuterTwoStepPermissionActivity.class);
                    it.putExtra("guide_text_row_1",
                            context.getString(StringIds.notificationGuideRow1Sec52));
                    it.putExtra("guide_text_row_2",
                            context.getString(StringIds.notificationGuideRow2Sec52));
                    it.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.notificationGuideRow1Sec52));
                    it.putExtra("guide_img_row_2",
                            guideImages.getView(DrawableRes.notificationGuideRow2Sec52));
                    DelayedTasks.postDelayed(
                            new ActivityStartTask11(this, it), 100);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                boolean launched = false;
                Intent intent1 = new Intent();
                intent1.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent1.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launched = launchOrMarkDone(intent1, "notification", guideOnly);
                if (!guideOnly && launched) {
                    Intent intent2 = new Intent(context,
                            OuterTwoStepPermissionActivityForMeizu.class);
                    intent2.putExtra("guide_text_row_1",
                            context.getString(StringIds.notificationGuideRow1));
                    intent2.putExtra("guide_text_row_2",
                            context.getString(StringIds.notificationGuideRow2));
                    intent2.putExtra("guide_img_row_1",
                            guideImages.getView(DrawableRes.notificationGuideRow1));
                    intent2.putExtra("guide_img_row_2",
                            guideImages.getView(DrawableRes.notificationGuideRow2));
                    DelayedTasks.postDelayed(new ActivityStartTask13(this, intent2), 300);
                }
            } catch (ActivityNotFoundException | SecurityException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final List<String> getPermissionList() {
        // Removing a key that is not in the list does nothing, so the order of these removals does
        // not matter. The list returned by super must allow removal.
        List<String> list = super.getPermissionList();
        list.remove("background_protect_permission");
        if (DeviceUtil.isMeizuSafeBelowLollipop()) {
            list.remove("call_ringtone_permission");
        }
        // system_dialing_permission is offered only on API 23 and up.
        if(Build.VERSION.SDK_INT < 23) {
            list.remove("system_dialing_permission");
        }

        if (secVersion == VERSION.SEC_2_2) {
            list.remove("show_in_lockscreen_permission");
            list.remove("install_short_cut");
        }
        if (secVersion == VERSION.SEC_3_4) {
            list.remove("show_in_lockscreen_permission");
        }
        // These keys are removed on every version, so this list never offers them. This holds even
        // for keys that have an apply method in this class, such as call_phone_permission and
        // background_protect_permission_lock.
        list.remove("background_protect_permission_lock");
        list.remove("back_show_permission");
        list.remove("background_frozen_permission");
        list.remove("allow_noti_permission");
        list.remove("don_not_optimize_power");
        list.remove("call_phone_permission");
        return list;
    }

    /**
     * Returns 1 only when the major part of the com.meizu.safe version name is 3. Majors 1, 2 and
     * 4, and 0 from a failed read, all give 0.
     */
    private int readMainVersion() {
        int version = 0;
        try {
            String versionNumbers = context.getPackageManager()
                    .getPackageInfo("com.meizu.safe", 0).versionName;
            // Only the part before the first dot counts, so "3.6.2" gives 3. On any exception
            // version stays 0.
            version = Integer.parseInt(versionNumbers.split("\\.")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (version != 2 && version != 1) {
            if (version == 3) {
                return 1;
            }
            return 0;
        } else {
            return 0;
        }
    }

    /**
     * Sorts com.meizu.safe into one VERSION by its version name. A missing package, a null name or
     * a parse failure is caught and ends at SEC_4_1.
     */
    private VERSION resolveSecVersion() {
        try {
            String rawVersion = context.getPackageManager()
                    .getPackageInfo("com.meizu.safe", 0).versionName;
            Log.i("MeizuPermissionGuide", rawVersion);
            // Order matters here. A 5.x beta is taken first as SEC_5_x_xbeta; every other name
            // that starts with "5" is SEC_5_2 below.
            if(rawVersion.startsWith("5.") && rawVersion.contains("beta")) {
                return VERSION.SEC_5_x_xbeta;
            } else if(rawVersion.startsWith("2")) {
                return VERSION.SEC_2_2;
            } else if(rawVersion.startsWith("3")) {
                // The minor digit is read at index 2, which assumes the form "3.x". "3.4.1" gives
                // 4 (SEC_3_4) and "3.7" gives 7 (SEC_3_6). A shorter name or a non-digit at index
                // 2 throws, and the method falls through to the SEC_4_1 default.
                int minor = Integer.parseInt(rawVersion.substring(2, 3));
                if (minor <= 4)
                    return VERSION.SEC_3_4;
                else
                    return VERSION.SEC_3_6;
            } else if(rawVersion.startsWith("4")) {
                return VERSION.SEC_4_1;
            } else if(rawVersion.startsWith("5")) {
                return VERSION.SEC_5_2;
            }
        } catch (Exception e) {
           // ignored
       }
        // 4.1 by default.
        return VERSION.SEC_4_1;
    }

    /**
     * Reads the same version name as one integer for threshold checks. It returns 0 when the
     * package is not found or the name does not parse.
     */
    private static int readSecVersionNum() {
        String versionName = "";
        try {
            versionName = AppContextHolder.getContext().getPackageManager()
                    .getPackageInfo("com.meizu.safe", 0).versionName;
            // Dots are dropped, not used as separators, so "2.2.0407" becomes 220407 and
            // "2.2.0204" becomes 220204. A name with letters, or with more digits than an int
            // holds, throws NumberFormatException and the method returns 0.
            return Integer.parseInt(versionName.replace(".", ""));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("MeizuPermissionGuide", "Meizu security package not found:" + e.toString());
        } catch (NumberFormatException e) {
            Log.e("MeizuPermissionGuide", "Failed to parse version string:" + versionName);
        }
        return 0;
    }

    @Override
    public final void onAccessibilityEvent(AccessibilityEvent event,
                                           AccessibilityService service) {
        Log.e("janedoe:handleAct", "---" + eventType.getName());
        AccessibilityNodeInfo root = null;
        try {
            root = service.getRootInActiveWindow();
        } catch (Exception e) {
            // ignored
        }
        // If the active window has no root, or reading it threw, the event is dropped.
        if (root == null) { return; }
        if (root == null) { return; }
        // The switch is on eventType, not on the type of the incoming event. Every dispatcher call
        // gets the secVersion resolved at construction.
        switch (eventType) {
            case TOAST:
                dispatcher.handleToast(secVersion, root, service);
                break;
            case AUTOBOOT:
                dispatcher.handleAutoboot(secVersion, root, service);
                break;
            case DEFAULT:
                // For DEFAULT the calling thread waits 200 ms before the back action is sent.
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
                break;
            case CALLRINGTONE:
                dispatcher.handleCallRingtone(secVersion, root, service);
                break;
            case DIALNOTI:
                dispatcher.handleDialNoti(secVersion, root, service);
                break;
            case LOCKSCREENSHOW:
                dispatcher.handleLockScreenShow(secVersion, root, service);
                break;
            case BACKGROUNDPROTECT:
                dispatcher.handleBackgroundProtect(secVersion, root, service);
                break;
            case SHORTCUT:
                stateHolder.handleShortcut(root, service);
                break;
        }
    }

    /**
     * Returns true when the com.meizu.safe version name starts with "2", "3", "4" or "5.". For
     * example, "5.2" gives true, while "5" and "6.0" give false. If the package is missing, the
     * name stays empty and the result is false.
     */
    public static boolean isSupportedSecVersion() {
        String versionName = "";
        try {
            versionName = AppContextHolder.getContext().getPackageManager()
                    .getPackageInfo("com.meizu.safe", 0).versionName;
        } catch (Exception e) {
            Log.e("MeizuPermissionGuide", "Failed to get Meizu sec version:" + e.toString());
        }

        // Let's return true for 5.x.
        if (versionName != null && versionName.startsWith("5.")) {
            return true;
        }
        return versionName != null && (versionName.startsWith("2")
                || versionName.startsWith("4") || versionName.startsWith("3"));
    }

    @Override
    public final int getOverlayWindowType() {
        // From API 25 the overlay uses TYPE_SYSTEM_ERROR. Lower levels keep the base class choice.
        if (Build.VERSION.SDK_INT >= 25) {
            return WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        }
        return super.getOverlayWindowType();
    }

    @Override
    public final void onAccessibilityServiceReady(AccessibilityService service) {
        // This replaces the service configuration. Events come only from com.meizu.safe and
        // com.android.settings, all event types are accepted, and notificationTimeout 1000 ms
        // delivers at most one event of a given type per second.
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.packageNames = new String[]{"com.meizu.safe", "com.android.settings"};
        info.eventTypes = AccessibilityEvent.TYPES_ALL_MASK;
        info.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
        info.notificationTimeout = 1000;
        // With this flag, nodes carry their view resource ids.
        info.flags = info.flags | AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS;
        service.setServiceInfo(info);
        // Presses back once, right after the new configuration is set.
        service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_BACK);
    }

    @Override
    protected final void applyDialNotiSetting() {
        super.applyDialNotiSetting();
        // Opens notification listener settings on every version. Only ActivityNotFoundException is
        // caught.
        try {
            Intent intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK,
            // which is set just above.
            if (CallerShowUtils.isHalfAutoEnabled()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            }
            launchOrMarkDone(intent, "dial_noti_permission", guideOnly);
        } catch (ActivityNotFoundException e) {
            Log.e("MeizuPermissionGuide", "Failed to start activity:" + e.toString());
        }
    }

    @Override
    protected final void applyCallRingtoneSetting() {
        // No guide overlay follows on any version.
        super.applyCallRingtoneSetting();
        Log.i("papapa", "actionCallRingtonePermission");
        if (secVersion == VERSION.SEC_2_2) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launchOrMarkDone(intent, "call_ringtone_permission", guideOnly);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_3_4 || secVersion == VERSION.SEC_3_6) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launchOrMarkDone(intent, "call_ringtone_permission", guideOnly);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_4_1) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launchOrMarkDone(intent, "call_ringtone_permission", guideOnly);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_5_x_xbeta) {
            // SEC_5_x_xbeta starts the screen directly, so launchOrMarkDone is not called for
            // call_ringtone_permission on this version.
            try {
                Intent intent = new Intent();
                intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("packageName", context.getPackageName());
                context.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_5_2) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.permission.PermissionMainActivity");
                launchOrMarkDone(intent, "call_ringtone_permission", guideOnly);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected final void applyShowInLockscreenSetting() {
        super.applyShowInLockscreenSetting();
        // Every branch writes this flag. The single guide block at the end reads it and reuses the
        // notification guide text and images.
        boolean launched = false;
        if (secVersion == VERSION.SEC_2_2) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launched = launchOrMarkDone(intent, "show_in_lockscreen_permission", guideOnly);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_3_4 || secVersion == VERSION.SEC_3_6) {
            try {
                boolean isLaunched = false;
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                isLaunched = launchOrMarkDone(intent, "show_in_lockscreen_permission", guideOnly);
                launched = isLaunched;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_4_1) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
                intent.putExtra("packageName", AppContextHolder.getContext().getPackageName());
                launched = launchOrMarkDone(intent, "show_in_lockscreen_permission", guideOnly);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_5_2) {
            try {
                Intent intent = new Intent();
                intent.setClassName("com.meizu.safe", "com.meizu.safe.permission.PermissionMainActivity");
                launched = launchOrMarkDone(intent, "show_in_lockscreen_permission", guideOnly);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if(secVersion == VERSION.SEC_5_x_xbeta) {
            try {
                Intent intent = new Intent();
                intent.setAction("com.meizu.safe.security.SHOW_APPSEC");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.putExtra("packageName", context.getPackageName());
                launched = launchOrMarkDone(intent, "show_in_lockscreen_permission", guideOnly);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The guide runs only when guideOnly is false and the branch for this version returned
        // true. A version with no branch, or a branch that threw, leaves launched false.
        if (!guideOnly && launched) {
            Intent intent = new Intent(context, OuterTwoStepPermissionActivityForMeizu.class);
            intent.putExtra("guide_text_row_1",
                    context.getString(StringIds.notificationGuideRow1));
            intent.putExtra("guide_text_row_2",
                    context.getString(StringIds.notificationGuideRow2));
            intent.putExtra("guide_img_row_1",
                    guideImages.getView(DrawableRes.notificationGuideRow1));
            intent.putExtra("guide_img_row_2",
                    guideImages.getView(DrawableRes.notificationGuideRow2));
            DelayedTasks.postDelayed(new ActivityStartTask02(this, intent), 300);
        }
    }

    @Override
    protected final void applyInstallShortCutSetting() {
        super.applyInstallShortCutSetting();
        // Opens PermissionMainActivity on every version, and any exception is dropped without
        // logging.
        try {
            Intent intent = new Intent();
            intent.setClassName("com.meizu.safe", "com.meizu.safe.permission.PermissionMainActivity");
            launchOrMarkDone(intent, "install_short_cut", guideOnly);
        } catch (Exception e) {}
    }
}
