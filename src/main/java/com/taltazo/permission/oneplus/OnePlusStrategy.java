package com.taltazo.permission.oneplus;

import android.content.Context;
import android.content.Intent;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.StockSettingsGuide;

/**
 * Strategy for OnePlus: the autostart list of OnePlus' security app (com.oneplus.security), the
 * system's own pages for the rest. The autostart component is a chosen one.
 */
public final class OnePlusStrategy extends StockSettingsGuide {

    public OnePlusStrategy(Context context) {
        super(context);
    }

    @Override
    protected Intent autoBootPage() {
        Intent page = new Intent();
        page.setClassName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity");
        return page;
    }

    @Override
    protected int autoBootFindAppPicture() {
        return DrawableRes.onePlusAutoBootFindApp;
    }

    @Override
    protected int autoBootSwitchPicture() {
        return DrawableRes.onePlusAutoBootSwitch;
    }

    /**
     * Keeping the app running is taken (a choice) to mean leaving it out of battery optimisation.
     */
    @Override
    protected void applyBackgroundProtectLockSetting() {
        super.applyBackgroundProtectLockSetting();
        openBatteryOptimization("background_protect_permission_lock");
    }
}
