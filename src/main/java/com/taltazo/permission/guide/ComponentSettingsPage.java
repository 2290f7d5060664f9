package com.taltazo.permission.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.accessibility.SamsungGuideView;
import com.taltazo.permission.utils.BackgroundPermissionHelper;

/**
 * Samsung guide page for Android 5.x: the app's details page for the floating window, the Settings
 * component that blocks notifications for the rest.
 */
public final class ComponentSettingsPage extends SamsungGuideView {
    public ComponentSettingsPage(Context context) {
        this.context = context;
    }

    @Override
    public View getSecondaryView() {
        return buildGuideView(DrawableRes.samsung_app_detail_step_two,
                DrawableRes.samsung_background_permission);
    }

    @Override
    public Intent getToastIntent() {
        return settingsIntent(BackgroundPermissionHelper.appDetailsSettingsAction, null);
    }

    @Override
    public View getImageView() {
        return buildGuideView(DrawableRes.samsung_app_detail_step_two,
                DrawableRes.samsung_background_permission);
    }

    @Override
    public Intent getNotificationIntent() {
        return settingsIntent(BackgroundPermissionHelper.settingsPackage,
                BackgroundPermissionHelper.blockNotificationListActivity);
    }
}
