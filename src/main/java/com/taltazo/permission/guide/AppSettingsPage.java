package com.taltazo.permission.guide;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.accessibility.SamsungGuideView;
import com.taltazo.permission.utils.BackgroundPermissionHelper;

/**
 * Samsung guide page for Android 6.x with Smart Manager.
 */
public final class AppSettingsPage extends SamsungGuideView {
    public AppSettingsPage(Context context) {
        this.context = context;
    }

    @Override
    public View getTitleView() {
        return buildGuideView(DrawableRes.samsung_boot_three,
                DrawableRes.samsung_background_permission);
    }

    @Override
    public Intent getAutobootIntent() {
        return settingsIntent(BackgroundPermissionHelper.smartManagerPackage,
                BackgroundPermissionHelper.smartManagerDashActivity);
    }

    @Override
    public View getSecondaryView() {
        return buildGuideView(DrawableRes.samsung_toast_two,
                DrawableRes.samsung_background_permission);
    }

    @Override
    public Intent getToastIntent() {
        return settingsIntent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, null);
    }

    @Override
    public View getGuideView() {
        return buildGuideView(DrawableRes.samsung_power_three,
                DrawableRes.samsung_background_permission);
    }

    @Override
    public Intent getDozeIntent() {
        return settingsIntent(BackgroundPermissionHelper.settingsPackage,
                BackgroundPermissionHelper.batteryOptActivity);
    }
}
