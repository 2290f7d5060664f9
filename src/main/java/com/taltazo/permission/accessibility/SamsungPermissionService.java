package com.taltazo.permission.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;
import android.view.accessibility.AccessibilityEvent;

import com.taltazo.base.util.DelayedTasks;
import com.taltazo.permission.ColorRes;
import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.OuterTwoStepPermissionActivity;
import com.taltazo.permission.OuterTwoStepPermissionActivityForSamsung;
import com.taltazo.permission.PermissionGuideUtil;
import com.taltazo.permission.StringIds;
import com.taltazo.permission.accessibility.events.AltEventDispatcher;
import com.taltazo.permission.accessibility.events.AutoPermissionEventHandler;
import com.taltazo.permission.accessibility.events.BaseEventHandler;
import com.taltazo.permission.accessibility.events.EventDispatcher;
import com.taltazo.permission.accessibility.events.GalaxyNote4Handler;
import com.taltazo.permission.accessibility.events.SamsungSmartManagerHandler;
import com.taltazo.permission.accessibility.events.SettingsEventHandler;
import com.taltazo.permission.guide.AppSettingsPage;
import com.taltazo.permission.guide.ComponentSettingsPage;
import com.taltazo.permission.guide.DefaultSettingsPage;
import com.taltazo.permission.guide.DeviceSettingsPage;
import com.taltazo.permission.guide.PermissionGuide;
import com.taltazo.permission.guide.SamsungSettingsPage;
import com.taltazo.permission.guide.VendorSettingsPage;
import com.taltazo.permission.utils.BackgroundPermissionHelper;
import com.taltazo.permission.utils.DeviceUtil;
import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;
import com.taltazo.permission.views.PermissionViewManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Picks a guide page and an accessibility event handler from the major OS version and the model.
 * With auto false, guide overlays are shown before each settings screen opens.
 */
public final class SamsungPermissionService extends BaseAccessibilityService {
  private SamsungGuideView guide;
  private BaseEventHandler accessibilityGuide;
  private SamsungInfo deviceInfo;

  private String TAG = this.getClass().getSimpleName();

  private boolean auto;

  public SamsungPermissionService(Context context, boolean auto) {
    super(context);

    this.auto = auto;

    deviceInfo = readSamsungInfo();
    Log.e(TAG, "samsung = " + deviceInfo.toString() + " auto: " + this.auto);
    // The model checks must stay ahead of the plain version branches in both chains, or those
    // models fall through to the generic page and handler. Version 5 gets a guide but no handler.
    // Unlisted versions, including 0 from a failed parse, leave both null.
    if (deviceInfo.version_num == 5 && deviceInfo.model.contains("G92")) {
      guide = null;
    } else if (deviceInfo.version_num == 4) {
      guide = new DefaultSettingsPage(context);
    } else if (deviceInfo.version_num == 5) {
      guide = new ComponentSettingsPage(context);
    } else if (deviceInfo.version_num == 6 && deviceInfo.model.contains("N91")) {
      guide = new DeviceSettingsPage(context);
    } else if (deviceInfo.version_num == 6
        && (deviceInfo.model.contains("C9000")
            || BackgroundPermissionHelper.isPackageAvailable(
                BackgroundPermissionHelper.smartManagerCnPackage))) {
      guide = new SamsungSettingsPage(context);
    } else if (deviceInfo.version_num == 6) {
      guide = new AppSettingsPage(context);
    } else if (deviceInfo.version_num == 7) {
      guide = new VendorSettingsPage(context);
    } else if (deviceInfo.version_num == 8) {
      guide = new PermissionGuide(context);
    } else {
      guide = null;
    }

    if (deviceInfo.version_num == 5 && deviceInfo.model.contains("G92")) {
      accessibilityGuide = null;
    } else if (deviceInfo.version_num == 4) {
      accessibilityGuide = new SettingsEventHandler(context);
    } else if (deviceInfo.version_num == 6 && deviceInfo.model.contains("N91")) {
      accessibilityGuide = new GalaxyNote4Handler(context);
    } else if (deviceInfo.version_num == 6
        && (deviceInfo.model.contains("C9000")
            || BackgroundPermissionHelper.isPackageAvailable(
                BackgroundPermissionHelper.smartManagerCnPackage))) {
      accessibilityGuide = new SamsungSmartManagerHandler(context);
    } else if (deviceInfo.version_num == 6) {
      accessibilityGuide = new AutoPermissionEventHandler(context);
    } else if (deviceInfo.version_num == 7) {
      accessibilityGuide = new EventDispatcher(context);
    } else if (deviceInfo.version_num == 8) {
      accessibilityGuide = new AltEventDispatcher(context);
    } else {
      accessibilityGuide = null;
    }
  }

  @Override
  protected void applyDialNotiSetting() {
    super.applyDialNotiSetting();
    try {
      // Without a guide for this device nothing is launched, and only the base class step has run.
      if (guide == null) {
        return;
      }

      if (guide != null && context != null) {
        Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        launchOrMarkDone(intent, "dial_noti_permission", auto);
      }
    } catch (android.content.ActivityNotFoundException ex) {
      Log.e(TAG, "Failed to start activity:" + ex.toString());
    }
  }

  @Override
  protected void applyDozeSetting() {
    super.applyDozeSetting();
    // In manual mode the overlay is added before the settings screen is launched. Auto mode skips
    // the overlay and only launches.
    if (!auto && guide != null) {
      showOverlayView(guide.getGuideView(), context);
    }
    try {
      if (guide != null && context != null) {
        launchOrMarkDone(guide.getDozeIntent(), "doze_permisison", auto);
      }
    } catch (android.content.ActivityNotFoundException ex) {
      Log.e(TAG, "Failed to start activity:" + ex.toString());
    }
  }

  @Override
  protected void applyCallRingtoneSetting() {
    super.applyCallRingtoneSetting();

    try {
      CallerShowUtils.openWriteSettings(context);
    } catch (Exception e) {
      Log.e(TAG, "actionCallRingtonePermission Exception:" + e.toString());
    }
  }

  @Override
  protected void applyNotificationSetting() {
    super.applyNotificationSetting();
    if (!auto && guide != null) {
      showOverlayView(guide.getImageView(), context);
    }
    try {
      if (guide != null && context != null) {
        launchOrMarkDone(guide.getNotificationIntent(), "notification", auto);
      }
    } catch (android.content.ActivityNotFoundException ex) {
      Log.e(TAG, "Failed to start activity:" + ex.toString());
    }
  }

  @Override
  protected void applyAutoBootSetting() {
    super.applyAutoBootSetting();

    if (!auto && guide != null && context != null) {
      showOverlayView(guide.getTitleView(), context);
    }
    try {
      if (guide != null && context != null) {
        launchOrMarkDone(guide.getAutobootIntent(), "autoboot_permission", auto);
      }
    } catch (android.content.ActivityNotFoundException ex) {
      Log.e(TAG, "Failed to start activity:" + ex.toString());
    }
  }

  @Override
  protected boolean isSupportedOnDevice() {
    return true;
  }

  @Override
  protected void applyToastSetting() {
    super.applyToastSetting();
    if (!auto && guide != null) {
      showOverlayView(guide.getSecondaryView(), context);
    }
    try {
      if (guide != null && context != null) {
        launchOrMarkDone(guide.getToastIntent(), "toast_permission", auto);
      }
    } catch (android.content.ActivityNotFoundException ex) {
      Log.e(TAG, "Failed to start activity:" + ex.toString());
    }
  }

  /**
   * Unlike the other settings, this launches even when there is no guide. Any exception from the
   * launch is swallowed.
   */
  @Override
  protected void applyShowInLockscreenSetting() {
    super.applyShowInLockscreenSetting();
    Intent intent = new Intent();
    intent.setAction(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
    Uri uri =
        Uri.parse(BackgroundPermissionHelper.packageScheme + ":" + context.getPackageName());
    intent.setData(uri);
    try {
      launchOrMarkDone(intent, "show_in_lockscreen_permission", auto);
    } catch (Exception ignored) {
    }
  }

  @Override
  protected int getTitleColor() {
    return context.getResources().getColor(ColorRes.titleColor);
  }

  @Override
  protected int getSubtitleColor() {
    return context.getResources().getColor(ColorRes.subtitleColor);
  }

  @Override
  public void onAccessibilityEvent(AccessibilityEvent event, AccessibilityService service) {
    // The node tree is dumped for every event, even when no handler exists.
    PermissionGuideUtil.dumpNodeTree(service);

    // eventType, set by the most recent apply or mark call, tells the handler which settings flow
    // is in progress.
    if (accessibilityGuide != null && event != null) {
      accessibilityGuide.handleEvent(event, service, eventType);
      return;
    }
    Log.i(TAG, "guide=null");
  }

  @Override
  protected void markReadContactDone() {
    // The dedicated model check opens the settings launcher entry with a three-row guide. Versions
    // 6 and 7 open this app's details page with a two-row guide. Other devices get only the base
    // behaviour.
    super.markReadContactDone();

    try {
      if (DeviceUtil.isSamsungSm9009Kitkat()) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage("com.android.settings");
        boolean alreadyCheck =
            launchOrMarkDone(intent, "read_contact_permission", auto);
        if (!auto && alreadyCheck) {
          Intent intentForSamsung =
              new Intent(context, OuterTwoStepPermissionActivityForSamsung.class);
          intentForSamsung.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intentForSamsung.putExtra(
              "guide_text_row_1", context.getString(StringIds.samsungContactRow1Text));

          intentForSamsung.putExtra(
              "guide_img_row_1",
              PermissionViewManager.getInstance().getView(DrawableRes.samsungContactRow1Image));

          intentForSamsung.putExtra(
              "guide_text_row_2", StringUtils.formatWithAppLabel(StringIds.samsungRow2Text));

          intentForSamsung.putExtra(
              "guide_img_row_2",
              PermissionViewManager.getInstance().getView(DrawableRes.samsungContactRow2Image));

          intentForSamsung.putExtra(
              "guide_text_row_3", context.getString(StringIds.samsungContactRow3Text));

          intentForSamsung.putExtra(
              "guide_img_row_3",
              PermissionViewManager.getInstance().getView(DrawableRes.samsungContactRow3Image));

          // Posted 300 ms after the settings launch, so the guide activity is started after the
          // settings screen.
          DelayedTasks.postDelayed(new SamsungLaunchTaskA(this, intentForSamsung), 300L);
        }
      } else if (deviceInfo.version_num == 6 || deviceInfo.version_num == 7) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        boolean alreadyCheck =
            launchOrMarkDone(intent, "read_contact_permission", auto);
        if (!auto && alreadyCheck) {
          Intent intentForAppDetails = new Intent(context, OuterTwoStepPermissionActivity.class);

          intentForAppDetails.putExtra(
              "guide_text_row_1", context.getString(StringIds.appDetailsRow1Text));

          intentForAppDetails.putExtra(
              "guide_img_row_1",
              PermissionViewManager.getInstance().getView(DrawableRes.appDetailsRow1Image));

          intentForAppDetails.putExtra(
              "guide_text_row_2", context.getString(StringIds.appDetailsContactRow2Text));

          // The row 2 image differs between version 6 and 7 settings layouts. All other extras are
          // shared.
          if (deviceInfo.version_num == 6) {
            intentForAppDetails.putExtra(
                "guide_img_row_2",
                PermissionViewManager.getInstance().getView(DrawableRes.appDetailsContactRow2ImageV6));
          } else {
            intentForAppDetails.putExtra(
                "guide_img_row_2",
                PermissionViewManager.getInstance().getView(DrawableRes.appDetailsContactRow2ImageV7));
          }

          DelayedTasks.postDelayed(new SamsungLaunchTaskB(this, intentForAppDetails), 300L);
        }
      }
    } catch (android.content.ActivityNotFoundException ex) {
    }
  }

  @Override
  protected void markReadCallLogDone() {
    // Same flow as markReadContactDone, with the call log key and call log row texts and images.
    super.markReadCallLogDone();

    try {
      if (DeviceUtil.isSamsungSm9009Kitkat()) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setPackage("com.android.settings");
        boolean alreadyCheck =
            launchOrMarkDone(intent, "read_calllog_permission", auto);
        if (!auto && alreadyCheck) {
          Intent intentForSamsung =
              new Intent(context, OuterTwoStepPermissionActivityForSamsung.class);
          intentForSamsung.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          intentForSamsung.putExtra(
              "guide_text_row_1", context.getString(StringIds.samsungContactRow1Text));

          intentForSamsung.putExtra(
              "guide_img_row_1",
              PermissionViewManager.getInstance().getView(DrawableRes.samsungContactRow1Image));

          intentForSamsung.putExtra(
              "guide_text_row_2", StringUtils.formatWithAppLabel(StringIds.samsungRow2Text));

          intentForSamsung.putExtra(
              "guide_img_row_2",
              PermissionViewManager.getInstance().getView(DrawableRes.samsungContactRow2Image));

          intentForSamsung.putExtra(
              "guide_text_row_3", context.getString(StringIds.samsungCallLogRow3Text));

          intentForSamsung.putExtra(
              "guide_img_row_3",
              PermissionViewManager.getInstance().getView(DrawableRes.samsungCallLogRow3Image));

          DelayedTasks.postDelayed(new SamsungLaunchTaskC(this, intentForSamsung), 300L);
        }
      } else if (deviceInfo.version_num == 6 || deviceInfo.version_num == 7) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        boolean alreadyCheck =
            launchOrMarkDone(intent, "read_calllog_permission", auto);
        if (!auto && alreadyCheck) {
          Intent intentForAppDetails = new Intent(context, OuterTwoStepPermissionActivity.class);

          intentForAppDetails.putExtra(
              "guide_text_row_1", context.getString(StringIds.appDetailsRow1Text));

          intentForAppDetails.putExtra(
              "guide_img_row_1",
              PermissionViewManager.getInstance().getView(DrawableRes.appDetailsRow1Image));

          intentForAppDetails.putExtra(
              "guide_text_row_2", context.getString(StringIds.appDetailsCallLogRow2Text));

          if (deviceInfo.version_num == 6) {
            intentForAppDetails.putExtra(
                "guide_img_row_2",
                PermissionViewManager.getInstance().getView(
                    DrawableRes.appDetailsCallLogRow2ImageV6));
          } else {
            intentForAppDetails.putExtra(
                "guide_img_row_2",
                PermissionViewManager.getInstance().getView(
                    DrawableRes.appDetailsCallLogRow2ImageV7));
          }

          DelayedTasks.postDelayed(new SamsungLaunchTaskD(this, intentForAppDetails), 300L);
        }
      }
    } catch (android.content.ActivityNotFoundException ex) {
    }
  }

  @Override
  protected void applySystemDialingSetting() {
    super.applySystemDialingSetting();
    applyDefaultDialerSetting(context);
  }

  /**
   * super.getPermissionList() must return a mutable list, since keys are removed in place.
   * Removing a key that is absent changes nothing.
   */
  @Override
  public List<String> getPermissionList() {
    List<String> permissions = super.getPermissionList();
    permissions.remove("call_phone_permission");
    permissions.remove("don_not_optimize_power");

    // Version 6 also drops autoboot_permission, version 7 keeps it, and version 8 drops the same
    // keys as 6.
    if (deviceInfo.version_num == 6) {
      permissions.remove("back_show_permission");
      permissions.remove("install_short_cut");
      permissions.remove("background_protect_permission_lock");
      permissions.remove("background_protect_permission");
      permissions.remove("show_in_lockscreen_permission");
      permissions.remove("allow_noti_permission");
      permissions.remove("don_not_optimize_power");
      permissions.remove("autoboot_permission");
    } else if (deviceInfo.version_num == 7) {
      permissions.remove("back_show_permission");
      permissions.remove("install_short_cut");
      permissions.remove("background_protect_permission_lock");
      permissions.remove("background_protect_permission");
      permissions.remove("show_in_lockscreen_permission");
      permissions.remove("allow_noti_permission");
      permissions.remove("don_not_optimize_power");
    } else if (deviceInfo.version_num == 8) {
      permissions.remove("autoboot_permission");
      permissions.remove("back_show_permission");
      permissions.remove("install_short_cut");
      permissions.remove("background_protect_permission_lock");
      permissions.remove("background_protect_permission");
      permissions.remove("show_in_lockscreen_permission");
      permissions.remove("allow_noti_permission");
      permissions.remove("don_not_optimize_power");
    } else if (DeviceUtil.isSamsungSm9009Kitkat()) {
      permissions = new ArrayList<String>(1);
      permissions.add("dial_noti_permission");
    }

    return permissions;
  }
}
