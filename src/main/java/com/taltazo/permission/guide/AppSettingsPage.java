package com.taltazo.permission.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.utils.BackgroundPermissionHelper;

/**
 * Samsung guide page for Android 6.x with Smart Manager.
 */
public final class AppSettingsPage extends SystemSettingsPages {
    public AppSettingsPage(Context context) {
        super(context);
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
}
