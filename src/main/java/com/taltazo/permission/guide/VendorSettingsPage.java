package com.taltazo.permission.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.utils.BackgroundPermissionHelper;

/**
 * Samsung guide page for Android 7.x: Smart Manager's dashboard for auto start, the system pages
 * for the floating window and battery optimisation.
 */
public final class VendorSettingsPage extends SystemSettingsPages {
    public VendorSettingsPage(Context context) {
        super(context);
    }

    @Override
    public View getTitleView() {
        return buildGuideView(DrawableRes.samsung_7_boot_three,
                DrawableRes.samsung_background_permission);
    }

    @Override
    public Intent getAutobootIntent() {
        return settingsIntent(BackgroundPermissionHelper.smartManagerPackage,
                BackgroundPermissionHelper.smartManagerDashboardActivity);
    }
}
