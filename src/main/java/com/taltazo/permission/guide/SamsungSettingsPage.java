package com.taltazo.permission.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.utils.BackgroundPermissionHelper;

/**
 * Samsung guide page for Android 6.x with the Chinese Smart Manager (com.samsung.android.sm_cn).
 */
public final class SamsungSettingsPage extends SystemSettingsPages {
    public SamsungSettingsPage(Context context) {
        super(context);
    }

    @Override
    public View getTitleView() {
        return buildGuideView(DrawableRes.samsung_boot_three,
                DrawableRes.samsung_background_permission);
    }

    @Override
    public Intent getAutobootIntent() {
        return settingsIntent(BackgroundPermissionHelper.smartManagerCnPackage,
                BackgroundPermissionHelper.smartManagerCstyleActivity);
    }
}
