package com.taltazo.permission.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.utils.BackgroundPermissionHelper;

/**
 * Samsung guide page for Android 6.x on the Galaxy Note 4: Smart Manager for auto start, the
 * system pages for the floating window and battery optimisation.
 */
public final class DeviceSettingsPage extends SystemSettingsPages {
    public DeviceSettingsPage(Context context) {
        super(context);
    }

    @Override
    public View getTitleView() {
        return buildGuideView(DrawableRes.samsung_note4_boot_three,
                DrawableRes.samsung_background_permission);
    }

    @Override
    public Intent getAutobootIntent() {
        return settingsIntent(BackgroundPermissionHelper.smartManagerPackage,
                BackgroundPermissionHelper.smartManagerDashActivity);
    }
}
