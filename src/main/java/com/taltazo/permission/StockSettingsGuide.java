package com.taltazo.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.taltazo.permission.utils.StringUtils;

import java.util.List;

/**
 * Base of the strategies for makers that keep Android's own pages for the floating window,
 * notification access, write settings and battery optimisation, and add an autostart page of
 * their own (nubia, Smartisan, OnePlus). Each step opens its page and lays a two-row guide over
 * it.
 */
public abstract class StockSettingsGuide extends BasePermissionGuide {

    public StockSettingsGuide(Context context) {
        super(context);
    }

    /**
     * The maker's autostart page, and the pictures of its guide: the app's row, its switch.
     */
    protected abstract Intent autoBootPage();

    protected abstract int autoBootFindAppPicture();

    protected abstract int autoBootSwitchPicture();

    /**
     * Opens the page; once it opened, lays the guide: the row naming the app, then what to set.
     */
    protected final void guide(Intent page, String permission, int findAppText, int findAppPicture, int setText, int setPicture) {
        if (launchOrMarkDone(page, permission, false)) {
            context.startActivity(OuterTwoStepPermissionActivity.twoRows(context, StringUtils.formatWithAppLabel(findAppText), findAppPicture,
                    context.getString(setText), setPicture));
        }
    }

    private Intent appPage(String action) {
        return new Intent(action, Uri.parse("package:" + context.getPackageName()));
    }

    @Override
    protected void applyAutoBootSetting() {
        super.applyAutoBootSetting();
        guide(autoBootPage(), "autoboot_permission", StringIds.guideFindAppAutoBoot, autoBootFindAppPicture(),
                StringIds.guideSwitchOn, autoBootSwitchPicture());
    }

    @Override
    protected void applyToastSetting() {
        super.applyToastSetting();
        guide(appPage(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), "toast_permission", StringIds.guideFindAppToast,
                DrawableRes.stockToastFindApp, StringIds.guideSwitchOn, DrawableRes.stockToastSwitch);
    }

    @Override
    protected void applyDialNotiSetting() {
        super.applyDialNotiSetting();
        guide(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS), "dial_noti_permission", StringIds.guideFindAppNotificationListener,
                DrawableRes.stockDialNotiFindApp, StringIds.guideNotificationListenerSwitch, DrawableRes.stockDialNotiSwitch);
    }

    @Override
    protected void applyCallRingtoneSetting() {
        super.applyCallRingtoneSetting();
        guide(appPage(Settings.ACTION_MANAGE_WRITE_SETTINGS), "call_ringtone_permission", StringIds.guideFindAppWriteSettings,
                DrawableRes.stockWriteSettingsFindApp, StringIds.guideWriteSettings, DrawableRes.stockWriteSettingsSwitch);
    }

    @Override
    protected void applyDontOptimizePowerSetting() {
        super.applyDontOptimizePowerSetting();
        openBatteryOptimization("don_not_optimize_power");
    }

    protected final void openBatteryOptimization(String permission) {
        guide(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS), permission, StringIds.guideFindAppBattery,
                DrawableRes.stockBatteryFindApp, StringIds.guideDontOptimize, DrawableRes.stockBatteryDontOptimize);
    }

    @Override
    protected void applySystemDialingSetting() {
        super.applySystemDialingSetting();
        requestDefaultDialer();
    }

    /**
     * Leaves out the steps given no page here (a choice): trust, background freezing, calls, the
     * makers' white lists, shortcuts, lock-screen and background pop-up switches.
     */
    @Override
    public List<String> getPermissionList() {
        List<String> list = super.getPermissionList();
        list.remove("background_protect_permission");
        list.remove("background_frozen_permission");
        list.remove("call_phone_permission");
        list.remove("white_list");
        list.remove("install_short_cut");
        list.remove("show_in_lockscreen_permission");
        list.remove("back_show_permission");
        return list;
    }
}
