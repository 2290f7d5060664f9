package com.taltazo.permission.utils;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.taltazo.base.util.RomUtil;
import com.taltazo.permission.oneplus.OnePlusDetector;
import com.taltazo.permission.utils.system.SystemPropReader;

/**
 * Every check reads Build fields or package lookups at call time. Model checks use
 * String.contains, so longer model names containing the text also match. SDK checks use exact
 * equality unless a method shows otherwise.
 */
public final class DeviceUtil {
    private static int cachedFlagB = -1;
    private static int cachedFlagA = -1;
    private static String romName = "miui";

    public static boolean isBaseAvailable() {
        return RomUtil.isMatchedRom();
    }

    public static boolean isHuaweiManagerInstalled() {
        return BackgroundPermissionHelper.isPackageAvailable("com.huawei.systemmanager");
    }

    public static boolean isMainRomInstalled() {
        return BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.samsungPackages);
    }

    public static boolean isSecondaryRomInstalled() {
        return BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.ztePackages);
    }

    /**
     * Version names compare case-insensitively. The version is read only after the ROM check
     * passes.
     */
    public static boolean isRomV5() {
        return RomUtil.isMatchedRom() && "V5".equalsIgnoreCase(RomUtil.getRomVersion());
    }

    public static boolean isRomV6() {
        return RomUtil.isMatchedRom() && "V6".equalsIgnoreCase(RomUtil.getRomVersion());
    }

    public static boolean isRomV7() {
        return RomUtil.isMatchedRom() && "V7".equalsIgnoreCase(RomUtil.getRomVersion());
    }

    public static boolean isRomV8() {
        return RomUtil.isMatchedRom() && "V8".equalsIgnoreCase(RomUtil.getRomVersion());
    }

    public static boolean isRomV9() {
        return RomUtil.isMatchedRom() && "V9".equalsIgnoreCase(RomUtil.getRomVersion());
    }

    public static boolean isRomV10() {
        return RomUtil.isMatchedRom() && "V10".equalsIgnoreCase(RomUtil.getRomVersion());
    }

    /**
     * Release digits are joined: "5.1.1" gives 511 and "5.0" gives 50, and both are accepted. "5"
     * gives 5 and "5.0.10" gives 5010, and both are rejected. A non-numeric release returns false.
     */
    public static boolean isAndroid5x() {
        if (!BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.samsungPackages)) {
            return false;
        }
        try {
            int ver = Integer.valueOf(Build.VERSION.RELEASE.replace(".", ""));
            return (ver >= 500 && ver < 600) || (ver >= 50 && ver < 60);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Uses the part before the first dot, so "6.0.1" gives 6. Parsing happens before the package
     * check, so a non-numeric release returns false either way.
     */
    public static boolean isAndroid6() {
        String ver = Build.VERSION.RELEASE;
        try {
            int sub = Integer.valueOf(ver.contains(".") ? ver.substring(0, ver.indexOf(".")) : ver).intValue();
            return BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.samsungPackages) && sub >= 6 && sub < 7;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isAndroid7() {
        String ver = Build.VERSION.RELEASE;
        try {
            int sub = Integer.valueOf(ver.contains(".") ? ver.substring(0, ver.indexOf(".")) : ver).intValue();
            // Logs the parsed major version on every call.
            Log.i("OSUtil", " " + sub);
            return BackgroundPermissionHelper.anyPackageAvailable(BackgroundPermissionHelper.samsungPackages) && sub >= 7 && sub < 8;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isSamsungSm9009Kitkat() {
        // The manufacturer matches case-insensitively, but the model must equal the literal
        // exactly, unlike the substring checks elsewhere.
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER) && "SM-N9009".equals(Build.MODEL) && Build.VERSION.SDK_INT == 19;
    }

    public static boolean isNx569hMarshmallow() {
        return "NX569H".equals(Build.MODEL) && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isOe106Oreo1() {
        return "OE106".equals(Build.MODEL) && Build.VERSION.SDK_INT == 27;
    }

    public static boolean isIqooSecureInstalled() {
        return BackgroundPermissionHelper.isPackageAvailable("com.iqoo.secure");
    }

    /**
     * With the package present, BelowM, M and AboveM split SDK levels into below 23, exactly 23
     * and above 23.
     */
    public static boolean isIqooSecureBelowM() {
        return BackgroundPermissionHelper.isPackageAvailable("com.iqoo.secure") && Build.VERSION.SDK_INT < 23;
    }

    public static boolean isIqooSecureAboveM() {
        return BackgroundPermissionHelper.isPackageAvailable("com.iqoo.secure") && Build.VERSION.SDK_INT > 23;
    }

    public static boolean isIqooSecureM() {
        return BackgroundPermissionHelper.isPackageAvailable("com.iqoo.secure") && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isIqooX20A() {
        return BackgroundPermissionHelper.isPackageAvailable("com.iqoo.secure") && Build.MODEL.contains("X20A") && Build.VERSION.SDK_INT == 25;
    }

    public static boolean isIqooX9i() {
        return BackgroundPermissionHelper.isPackageAvailable("com.iqoo.secure") && Build.MODEL.contains("X9i") && Build.VERSION.SDK_INT == 25;
    }

    public static boolean isA57() {
        return Build.MODEL.contains("A57");
    }

    public static boolean isA59() {
        return Build.MODEL.contains("A59");
    }

    public static boolean isX7Marshmallow() {
        return Build.MODEL.contains("X7") && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isModel1107() {
        return Build.MODEL.contains("1107");
    }

    /**
     * Matches any model containing the shorter literal. isOppoA33mApi22 requires the longer one,
     * so it matches a subset of this.
     */
    public static boolean isA33mApi22() {
        return Build.MODEL.contains("A33m") && Build.VERSION.SDK_INT == 22;
    }

    public static boolean isR9tm() {
        return Build.MODEL.contains("R9tm");
    }

    public static boolean isR9m() {
        return Build.MODEL.contains("R9m");
    }

    public static boolean isR9tmApi22() {
        return Build.MODEL.contains("R9tm") && Build.VERSION.SDK_INT == 22;
    }

    public static boolean isR11stApi25() {
        return Build.MODEL.contains("R11st") && Build.VERSION.SDK_INT == 25;
    }

    public static boolean isMixApi26() {
        return Build.MODEL.contains("MIX") && Build.VERSION.SDK_INT == 26;
    }

    public static boolean isRedmiNote2() {
        return Build.MODEL.contains("Redmi Note 2");
    }

    public static boolean isMi4c() {
        return Build.MODEL.contains("Mi-4c");
    }

    public static boolean isA33m() {
        return Build.MODEL.contains("A33m");
    }

    public static boolean isHuaweiTagAl00() {
        return Build.MODEL.contains("HUAWEI TAG-AL00") && Build.VERSION.SDK_INT == 22;
    }

    public static boolean isHuaweiKiwAl10() {
        return Build.MODEL.contains("KIW-AL10") && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isHuaweiPlkAl10() {
        return Build.MODEL.contains("PLK-AL10") && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isHuaweiD2Kitkat() {
        return Build.VERSION.SDK_INT == 19 && Build.MODEL.contains("HUAWEI D2-2010");
    }

    public static boolean isHuaweiChe1Kitkat() {
        return Build.VERSION.SDK_INT == 19 && Build.MODEL.contains("Che1-CL20");
    }

    /**
     * SDK is tested first, so the package lookup runs only on that API level.
     */
    public static boolean isHuaweiManagerMarshmallow() {
        return Build.VERSION.SDK_INT == 23 && BackgroundPermissionHelper.isPackageAvailable("com.huawei.systemmanager");
    }

    public static boolean isHuaweiManagerOreo() {
        return Build.VERSION.SDK_INT == 26 && BackgroundPermissionHelper.isPackageAvailable("com.huawei.systemmanager");
    }

    public static boolean isHuaweiManagerPie() {
        return Build.VERSION.SDK_INT == 28 && BackgroundPermissionHelper.isPackageAvailable("com.huawei.systemmanager");
    }

    public static boolean isHuaweiMlaAl00() {
        return Build.MODEL.contains("HUAWEI MLA-AL00") && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isHuaweiCamAl00() {
        return Build.MODEL.contains("CAM-AL00") && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isHuaweiCltAl01() {
        return Build.MODEL.contains("CLT-AL01") && Build.VERSION.SDK_INT == 28;
    }

    public static boolean isSdk23() {
        return Build.VERSION.SDK_INT == 23;
    }

    public static boolean isSdk24() {
        return Build.VERSION.SDK_INT == 24;
    }

    public static boolean isSdk26() {
        return Build.VERSION.SDK_INT == 26;
    }

    public static boolean isSdk27() {
        return Build.VERSION.SDK_INT == 27;
    }

    public static boolean isSdk28() {
        return Build.VERSION.SDK_INT == 28;
    }

    public static boolean isHuaweiAlpAl00() {
        return Build.MODEL.contains("ALP-AL00") && Build.VERSION.SDK_INT == 28;
    }

    public static boolean isHuaweiBlaAl00() {
        return Build.MODEL.contains("BLA-AL00") && Build.VERSION.SDK_INT == 27;
    }

    public static boolean isHuaweiP7L00() {
        return Build.MODEL.contains("HUAWEI P7-L00") && Build.VERSION.SDK_INT == 22;
    }

    public static boolean isHuaweiFrdAl00() {
        return Build.MODEL.contains("FRD-AL00") && Build.VERSION.SDK_INT == 24;
    }

    public static boolean isVivoY85a() {
        return Build.MODEL.contains("Y85A") && Build.VERSION.SDK_INT == 27;
    }

    /**
     * This is a substring match, so a longer model name beginning with this text also passes at
     * SDK 23.
     */
    public static boolean isMi5() {
        return Build.MODEL.contains("MI 5") && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isMi5sPlusApi24() {
        return Build.MODEL.contains("MI 5s Plus") && Build.VERSION.SDK_INT == 24;
    }

    public static boolean isMi5sPlusApi26() {
        return Build.MODEL.contains("MI 5s Plus") && Build.VERSION.SDK_INT == 26;
    }

    public static boolean isMi8Se() {
        return Build.MODEL.contains("MI 8 SE") && Build.VERSION.SDK_INT == 27;
    }

    /**
     * True if any of the four checks passes. Each one requires its own exact SDK level.
     */
    public static boolean isRedmiGroupA() {
        return isRedmi3s() || isRedmiNote4() || isRedmi4a() || isRedmiNote5a();
    }

    public static boolean isHmNote1s() {
        return Build.MODEL.contains("HM NOTE 1S") && Build.VERSION.SDK_INT == 19;
    }

    public static boolean isHm1sLtetd() {
        return Build.MODEL.contains("HM 1SLTETD") && Build.VERSION.SDK_INT == 19;
    }

    public static boolean isBaseApi19() {
        return RomUtil.isMatchedRom() && Build.VERSION.SDK_INT == 19;
    }

    /**
     * Checked at SDK 25, so it does not overlap isRedmiNote5, which requires SDK 27.
     */
    public static boolean isRedmiNote5a() {
        return Build.MODEL.contains("Redmi Note 5A") && Build.VERSION.SDK_INT == 25;
    }

    public static boolean isRedmi4a() {
        return Build.MODEL.contains("Redmi 4A") && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isRedmiNote4() {
        return Build.MODEL.contains("Redmi Note 4") && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isRedmi3s() {
        return Build.MODEL.contains("Redmi 3S") && Build.VERSION.SDK_INT == 23;
    }

    public static boolean isRedmiNote4x() {
        return Build.MODEL.contains("Redmi Note 4X") && Build.VERSION.SDK_INT == 24;
    }

    /**
     * Also matches a longer model name containing this text, as long as SDK is 27.
     */
    public static boolean isRedmiNote5() {
        return Build.MODEL.contains("Redmi Note 5") && Build.VERSION.SDK_INT == 27;
    }

    public static boolean isRedmi5Plus() {
        return Build.MODEL.contains("Redmi 5 Plus") && Build.VERSION.SDK_INT == 25;
    }

    /**
     * Implies isMeizuSafeBelowLollipop and adds only the model check.
     */
    public static boolean isMeizuM463c() {
        return Build.MODEL.contains("M463C") && BackgroundPermissionHelper.isPackageAvailable("com.meizu.safe") && Build.VERSION.SDK_INT < 21;
    }

    public static boolean isMeizuSafeBelowLollipop() {
        return BackgroundPermissionHelper.isPackageAvailable("com.meizu.safe") && Build.VERSION.SDK_INT < 21;
    }

    public static boolean isRomV7Api19() {
        return isRomV7() && Build.VERSION.SDK_INT == 19;
    }

    public static boolean isRomV6Api19() {
        return isRomV6() && Build.VERSION.SDK_INT == 19;
    }

    public static boolean isMi4cApi24() {
        return Build.MODEL.contains("Mi-4c") && Build.VERSION.SDK_INT == 24;
    }

    public static boolean isMiNotePro() {
        // Requires three conditions: the model text, ROM version V8, and SDK 22.
        return Build.MODEL.contains("MI NOTE Pro") && isRomV8() && Build.VERSION.SDK_INT == 22;
    }

    public static boolean isGionee() {
        // Matches either substring anywhere in the model, with no SDK or package condition.
        return Build.MODEL.contains("GN") || Build.MODEL.contains("GIONEE");
    }

    public static boolean isOppoA33mApi22() {
        return Build.MODEL.contains("OPPO A33m") && Build.VERSION.SDK_INT == 22;
    }

    /**
     * Same test as isSdk23.
     */
    public static boolean isMarshmallow() {
        return Build.VERSION.SDK_INT == 23;
    }

    /**
     * Makers by Build.MANUFACTURER (or the ROM's own property), case-insensitive.
     */
    public static boolean isMiui() {
        return RomUtil.isMatchedRom();
    }

    public static boolean isOppo() {
        return "oppo".equalsIgnoreCase(Build.MANUFACTURER) || !TextUtils.isEmpty(SystemPropReader.get("ro.build.version.opporom"));
    }

    public static boolean isZte() {
        return "zte".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isSmartisan() {
        return "smartisan".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isLenovo() {
        return "lenovo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isLetv() {
        return "letv".equalsIgnoreCase(Build.MANUFACTURER) || "lemobile".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isNubia() {
        return "nubia".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isOnePlus() {
        return OnePlusDetector.isOnePlus();
    }

    public static boolean isSamsungRom() {
        return "samsung".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /**
     * Samsung's own apps installed, whatever the maker's name says.
     */
    public static boolean isSamsungRomVariant() {
        return isMainRomInstalled();
    }

    public static boolean isMiuiRom() {
        return isMiui();
    }

    /**
     * Which makers, properties and models each check from here on stands for is a chosen
     * reading of the names and their callers. Taken as the ROMs that get no accessibility guide:
     * ZTE, whose strategy reports the device unsupported, and Gionee.
     */
    public static boolean isGuideDisabledRom() {
        return isZte();
    }

    public static boolean isGuideDisabledRomVariant() {
        return isGionee();
    }

    /**
     * Taken as the ROMs that always get the accessibility guide: Smartisan and nubia.
     */
    public static boolean isGuideEnabledRom() {
        return isSmartisan();
    }

    public static boolean isGuideEnabledRomVariant() {
        return isNubia();
    }

    /**
     * Taken as the makers the module leaves alone: Lenovo, LeEco, OnePlus, and the Galaxy Note 3
     * on KitKat.
     */
    public static boolean isExcludedRom() {
        return isLenovo();
    }

    public static boolean isExcludedRomVariant() {
        return isLetv();
    }

    public static boolean isExcludedRomEdition() {
        return isOnePlus();
    }

    public static boolean isExcludedRomBuild() {
        return isSamsungSm9009Kitkat();
    }

    /**
     * Taken as the makers' ROMs known by their version properties: ColorOS, EMUI and Funtouch OS.
     */
    public static boolean isNonStandardRom() {
        return isOppo();
    }

    public static boolean isNonStandardRomVariant() {
        return !TextUtils.isEmpty(SystemPropReader.get("ro.build.version.emui"));
    }

    public static boolean isNonStandardRomEdition() {
        return !TextUtils.isEmpty(SystemPropReader.get("ro.vivo.os.version"));
    }

    /**
     * Phones whose permissions the app does not check: taken as the module's excluded makers.
     */
    public static boolean isPermissionCheckSkipped() {
        return isExcludedRom() || isExcludedRomVariant();
    }

    /**
     * Huawei models that never take the accessibility flow (the models are a choice among this
     * class's checks).
     */
    public static boolean isLegacyFlowExcluded() {
        return isHuaweiMlaAl00() || isHuaweiCamAl00() || isHuaweiCltAl01() || isHuaweiAlpAl00() || isHuaweiBlaAl00() || isHuaweiFrdAl00();
    }

    /**
     * Xiaomi, OPPO and vivo models that take the half-auto flow (the models are a choice among
     * this class's checks).
     */
    public static boolean isNewFlowDevice() {
        return isRedmiGroupA() || isRedmiNote5() || isRedmi5Plus() || isMi5sPlusApi24() || isMi4cApi24() || isHm1sLtetd()
                || isRomV6Api19() || isRomV7Api19() || isR9tmApi22() || isR11stApi25() || isIqooX20A();
    }

    /**
     * OPPO models taken as those whose system ends the app when its floating-window permission
     * changes (a choice among this class's checks).
     */
    public static boolean isKilledOnPhonePermissionChange() {
        return isA57() || isA59() || isR9m() || isR9tm() || isModel1107();
    }

}
