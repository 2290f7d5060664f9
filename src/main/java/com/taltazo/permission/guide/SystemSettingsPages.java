package com.taltazo.permission.guide;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.accessibility.SamsungGuideView;
import com.taltazo.permission.utils.BackgroundPermissionHelper;

/**
 * The system pages that Samsung's guides from Android 6.x on share: the floating window and
 * battery optimisation. A page for a version with Smart Manager adds its auto start.
 */
abstract class SystemSettingsPages extends SamsungGuideView {
    SystemSettingsPages(Context context) {
        this.context = context;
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
