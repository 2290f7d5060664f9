package com.taltazo.permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import java.util.List;

/**
 * Strategy for Smartisan's JianGuo Pro (OE106) on Android 8.1: the autostart history of
 * Smartisan's security app (com.smartisanos.security), background running on the app's details
 * page (the Smartisan step "smartision_background_protect_permission"), the system's own pages for
 * the rest. The autostart component is a chosen one.
 */
public final class JianGuoProStrategy extends StockSettingsGuide {

    public JianGuoProStrategy(Context context) {
        super(context);
    }

    @Override
    protected Intent autoBootPage() {
        Intent page = new Intent();
        page.setClassName("com.smartisanos.security", "com.smartisanos.security.invokeHistory.InvokeHistoryActivity");
        page.putExtra("packageName", context.getPackageName());
        return page;
    }

    @Override
    protected int autoBootFindAppPicture() {
        return DrawableRes.smartisanAutoBootFindApp;
    }

    @Override
    protected int autoBootSwitchPicture() {
        return DrawableRes.smartisanAutoBootSwitch;
    }

    @Override
    protected void applyBackgroundProtectLockSetting() {
        super.applyBackgroundProtectLockSetting();
        guide(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + context.getPackageName())),
                "smartision_background_protect_permission", StringIds.smartisanBackgroundRow1, DrawableRes.smartisanBackgroundFindApp,
                StringIds.smartisanBackgroundRow2, DrawableRes.smartisanBackgroundAllow);
    }

    /**
     * Background running is Smartisan's own step here.
     */
    @Override
    public List<String> getPermissionList() {
        List<String> list = super.getPermissionList();
        int lock = list.indexOf("background_protect_permission_lock");
        if (lock >= 0) {
            list.set(lock, "smartision_background_protect_permission");
        }
        return list;
    }
}
