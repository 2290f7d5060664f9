package com.taltazo.permission.accessibility;

import android.accessibilityservice.AccessibilityService;
import android.accessibilityservice.AccessibilityServiceInfo;
import android.content.Context;
import android.os.Build;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.taltazo.base.util.DelayedTasks;
import com.taltazo.permission.AccessibilityEventType;
import com.taltazo.permission.BasePermissionGuide;

/**
 * Records the settings flow in progress in eventType. Each override sets it after the base call,
 * so handlers see the latest flow.
 */
public class BaseAccessibilityService extends BasePermissionGuide {

  public BaseAccessibilityService(Context context) {
    super(context);
  }

  public AccessibilityEventType eventType = AccessibilityEventType.DEFAULT;

  @Override
  public final void onAccessibilityServiceReady(
      final AccessibilityService accessibilityService) {
    // Events come only from the listed packages, so screens in any other package are never
    // reported to the handlers.
    AccessibilityServiceInfo accessibilityServiceInfo = new AccessibilityServiceInfo();
    String packageNames[] =
        new String[] {
          "com.android.settings",
          "com.samsung.android.sm",
          "com.samsung.android.sm_cn",
          "com.samsung.android.packageinstaller",
          "com.sec.android.app.launcher",
          "com.android.systemui"
        };

    accessibilityServiceInfo.packageNames = packageNames;
    // FLAG_REPORT_VIEW_IDS lets handlers match nodes by view id. A notificationTimeout of 1000 ms
    // delivers events of one type at most once per second.
    accessibilityServiceInfo.eventTypes = AccessibilityEvent.TYPES_ALL_MASK;
    accessibilityServiceInfo.feedbackType = AccessibilityServiceInfo.FEEDBACK_GENERIC;
    accessibilityServiceInfo.notificationTimeout = 1000L;
    accessibilityServiceInfo.flags =
        accessibilityServiceInfo.flags | AccessibilityServiceInfo.FLAG_REPORT_VIEW_IDS;
    accessibilityService.setServiceInfo(accessibilityServiceInfo);

    // DelayedServiceTask runs 800 ms after setServiceInfo.
    DelayedTasks.postDelayed(
        new DelayedServiceTask(this, accessibilityService),
        800L);
  }

  @Override
  protected void applyToastSetting() {
    super.applyToastSetting();
    eventType = AccessibilityEventType.TOAST;
  }

  @Override
  protected void applyDialNotiSetting() {
    super.applyDialNotiSetting();
    eventType = AccessibilityEventType.DIALNOTI;
  }

  @Override
  protected void applyCallRingtoneSetting() {
    super.applyCallRingtoneSetting();
    eventType = AccessibilityEventType.CALLRINGTONE;
  }

  @Override
  protected final void applyBackgroundProtectLockSetting() {
    super.applyBackgroundProtectLockSetting();
    eventType = AccessibilityEventType.BACKGROUNDPROTECT;
  }

  @Override
  protected void applyAutoBootSetting() {
    super.applyAutoBootSetting();
    eventType = AccessibilityEventType.AUTOBOOT;
  }

  @Override
  protected final void markBackgroundProtect(boolean setting) {
    super.markBackgroundProtect(setting);
    eventType = AccessibilityEventType.TRUST_APP;
  }

  /**
   * Only builds a SamsungInfo from Build fields; nothing is shown.
   */
  public static SamsungInfo readSamsungInfo() {
    SamsungInfo samsungInfo = new SamsungInfo();
    samsungInfo.model = android.os.Build.MODEL;
    samsungInfo.version = android.os.Build.VERSION.RELEASE;
    samsungInfo.brand = android.os.Build.BRAND;
    samsungInfo.version_num = parseMajorVersion(samsungInfo.version);

    return samsungInfo;
  }

  // 4.2.2  --> 4
  private static int parseMajorVersion(String version) {
    // A release without a dot, such as "9", makes indexOf return -1 and substring throw, so the
    // result is 0. A null version also gives 0.
    int num = 0;
    try {
      num = Integer.parseInt(version.substring(0, version.indexOf('.')));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return num;
  }

  @Override
  public final int getOverlayWindowType() {
    // From API 26, TYPE_PHONE is not allowed for app overlays, and TYPE_APPLICATION_OVERLAY is
    // required.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
    }
    return WindowManager.LayoutParams.TYPE_PHONE;
  }
}
