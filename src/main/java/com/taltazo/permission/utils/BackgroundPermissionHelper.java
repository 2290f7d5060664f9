/*
 * Decides whether the device needs the special background-permission guide, using DeviceUtil ROM
 * checks, installed packages, a resolvable accessibility settings screen, the build model and
 * time, and the locale. isSpecialPermissionRequired caches what computeSpecialPermissionNeeded
 * returns. Every package probe goes through isPackageAvailable, which uses a private whitelist
 * when it is filled and enabled, and otherwise asks PackageManager through ShellContext.
 */
package com.taltazo.permission.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.taltazo.permission.context.ShellContext;
import com.taltazo.permission.huawei.guide3.HuaweiPermissionGuide;
import com.taltazo.permission.meizu.MeizuPermissionStrategy;
import com.taltazo.permission.oneplus.OnePlusDetector;
import com.taltazo.permission.oppo.OppoColorOSPermissionGuideStrategy;

import java.util.HashSet;
import java.util.Locale;

public final class BackgroundPermissionHelper {
  /**
   * These component, package and action strings are public and not final, so any code can reassign
   * them.
   */
  public static String batteryOptActivity = "com.android.settings.Settings$HighPowerApplicationsActivity";
  public static String appDetailsActivity = "com.android.settings.applications.InstalledAppDetailsTop";
  public static String smartManagerDashActivity = "com.samsung.android.sm.ui.dashboard.cstyle.SmartManagerDashBoardActivity";

  public static String drawOverlaySettingsActivity = "com.android.settings.Settings$AppDrawOverlaySettingsActivity";
  public static String overlaySettingsActivity = "com.android.settings.Settings$AppDrawOverlaySettingsActivity";

  public static String smartManagerPackage = "com.samsung.android.sm";
  public static String smartManagerCnPackage = "com.samsung.android.sm_cn";
  public static String smartManagerCstyleActivity = "com.samsung.android.sm.ui.cstyleboard.SmartManagerDashBoardActivity";

  public static String packageScheme = "package";

  public static String appDetailsSettingsAction = "android.settings.APPLICATION_DETAILS_SETTINGS";
  public static String smartManagerDashboardActivity = "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity";
  public static String blockNotificationListActivity = "com.android.settings.Settings$BlockNotificationListActivity";
  public static String settingsPackage = "com.android.settings";
  public static String securitySettingsActivity = "com.android.settings.Settings$SecuritySettingsActivity";

  /**
   * The makers' security apps the half-auto screen sends straight to their own pages, chosen
   * among those probed elsewhere: ColorOS's safe center, MIUI's security center, Samsung's smart
   * manager, vivo's permission manager.
   */
  public static final String SAFE_CENTER_PACKAGE = "com.coloros.safecenter";
  public static final String SECURITY_CENTER_PACKAGE = "com.miui.securitycenter";
  public static final String PHONE_MANAGER_PACKAGE = "com.samsung.android.sm";
  public static final String PERMISSION_MANAGER_PACKAGE = "com.vivo.permissionmanager";

  /**
   * anyPackageAvailable counts a group as present when any one of its listed names is available.
   */
  public static final String[] oppoSafePackages = {
    "com.oppo.safe"
  };

  public static final String[] colorSafePackages = {
    "com.color.safecenter"
  };

  public static final String[] colorosSafePackages = {
    "com.coloros.safecenter"
  };

  public static final String[] samsungPackages = {
    "com.samsung.memorymanager",
    "com.samsung.android.sm",
    "com.samsung.android.svoice",
    "com.samsung.networkui",
    "com.samsung.android.contacts",
    "com.samsung.android.SettingsReceiver",
    "com.samsung.android.sm_cn",
  };

  public static final String[] ztePackages = {
    "com.zte.heartyservice",
    "com.zte.smartpower"
  };

  /**
   * Null until the first isSpecialPermissionRequired call, then holds that answer for the rest of
   * the process.
   */
  private static Boolean cachedResult;
  private static boolean whitelistDisabled;

  /**
   * When this set is non-empty and whitelistDisabled is false, membership here replaces the
   * installed-package check.
   */
  private static HashSet<String> whitelist = new HashSet<>();

  /**
   * True when at least one activity matches with MATCH_DEFAULT_ONLY; any exception counts as no
   * match.
   */
  private static boolean canResolveIntent(Intent intent) {
    try {
      ShellContext.getInstance();
      return ShellContext.getContext().getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
    } catch (Exception e) {
      return false;
    }
  }

  public static boolean isPackageAvailable(String packageName) {
    // Example: a whitelist holding one name reports every other package as false, installed or
    // not; an empty whitelist defers to PackageManager.
    return whitelistDisabled || whitelist.size() <= 0 ? isPackageInstalled(packageName) : whitelist.contains(packageName);
  }

  public static boolean isPackageInstalled(String packageName) {
    // A missing package throws NameNotFoundException; that, or any RuntimeException, yields false.
    try {
      ShellContext.getInstance();
      ShellContext.getContext().getPackageManager().getPackageInfo(packageName, 1);
      return true;
    } catch (PackageManager.NameNotFoundException | RuntimeException e) {
      return false;
    }
  }

  /**
   * Returns false as soon as any guide-disabled, guide-enabled or excluded ROM check matches;
   * otherwise returns true only when none of the three non-standard ROM checks match.
   */
  public static boolean isUnsupportedRom() {
    if (DeviceUtil.isGuideDisabledRom() || DeviceUtil.isGuideDisabledRomVariant() || DeviceUtil.isGuideEnabledRomVariant() || DeviceUtil.isExcludedRom() || DeviceUtil.isExcludedRomVariant() || DeviceUtil.isExcludedRomEdition() || DeviceUtil.isExcludedRomBuild()) {
      return false;
    }

    return ( !DeviceUtil.isNonStandardRom() &&
             !DeviceUtil.isNonStandardRomVariant() &&
             !DeviceUtil.isNonStandardRomEdition() );
  }

  /**
   * Computed once, so changes to packages, locale or the whitelist after the first call are not
   * seen.
   */
  public static boolean isSpecialPermissionRequired() {
    if (cachedResult == null) {
      cachedResult = Boolean.valueOf(computeSpecialPermissionNeeded());
    }
    return cachedResult.booleanValue();
  }

  /**
   * The branches run in order and the first match decides, so reordering them changes the answer
   * for devices that match several checks.
   */
  public static boolean computeSpecialPermissionNeeded() {
    // SM-N9500 goes through the generic checks below
    if ((DeviceUtil.isSamsungRom() || DeviceUtil.isSamsungRomVariant()) && !"SM-N9500".equals(Build.MODEL)) {
      // Example: model SM-C9000 built at or after the cutoff time gives false; earlier builds, and
      // other models passing these checks, give true.
      if ("SM-C9000".equals(Build.MODEL) &&
          Build.TIME >= 1504257263000L) {
        return false;
      } else {
        return true;
      }
    } else if (!canResolveIntent(new Intent("android.settings.ACCESSIBILITY_SETTINGS"))) {
      return false;
    } else if (anyPackageAvailable(colorosSafePackages) || anyPackageAvailable(colorSafePackages) || anyPackageAvailable(oppoSafePackages)) {
      OppoColorOSPermissionGuideStrategy.hasColorOsVersionProperty();
      return true;
    } else if (isPackageAvailable("com.huawei.systemmanager")) {
      if (Build.VERSION.SDK_INT < 19) {
        return false;
      }

      ShellContext.getInstance();
      Context context = ShellContext.getContext();
      // && binds tighter than ||, so English with any country passes, and Chinese passes only with
      // country CN: en_GB and zh_CN give true, while zh_TW gives false.
      return !new HuaweiPermissionGuide(context).isGuideEnabled() ? false : (Locale.getDefault().getLanguage().equals("en") || Locale.getDefault().getLanguage().equals("zh") && Locale.getDefault().getCountry().equals("CN"));
    } else if (DeviceUtil.isGuideDisabledRom() || DeviceUtil.isGuideDisabledRomVariant()) {
      return false;
    } else if (DeviceUtil.isMiuiRom()) {
      return Build.TIME < 1503128052000L && !Build.VERSION.INCREMENTAL.startsWith("V8.2") && (Locale.getDefault().getLanguage().equals("en") || Locale.getDefault().getLanguage().equals("zh") && Locale.getDefault().getCountry().equals("CN"));
    } else if (!DeviceUtil.isGuideEnabledRom() && !DeviceUtil.isGuideEnabledRomVariant()) {
      if (isPackageAvailable("com.meizu.safe")) {
        return MeizuPermissionStrategy.isSupportedSecVersion();
      }

      Log.i("OnePlusStrategyGenerator", "OnePlusA6000 " + OnePlusDetector.isOnePlusA6000());
      return OnePlusDetector.isOnePlusA6000();
    } else {
      return true;
    }
  }

  /**
   * Null or empty input gives false; the loop stops at the first available name.
   */
  public static boolean anyPackageAvailable(String[] packageNames) {
    boolean found = false;
    if (packageNames != null && packageNames.length != 0) {
      for (String packageName : packageNames) {
        if (isPackageAvailable(packageName)) {
          found = true;
          break;
        }
      }
      return found;
    } else {
      return false;
    }
  }

  /**
   * Returns the empty string when getPackageInfo throws. The context lookup sits outside the try,
   * so a failure there propagates to the caller.
   */
  public static String getAppVersionName(String pkg) {
    String version = "" ;
    ShellContext.getInstance();
    android.content.pm.PackageManager packageManager = ShellContext.getContext().getPackageManager();
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(pkg, 0);
      version = packageInfo.versionName;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return version;
  }
}
