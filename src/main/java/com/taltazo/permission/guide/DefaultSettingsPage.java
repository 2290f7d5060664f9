package com.taltazo.permission.guide;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.accessibility.SamsungGuideView;
import com.taltazo.permission.utils.BackgroundPermissionHelper;

/**
 * Samsung guide page for Android 4.x: the floating window and the notifications are on the app's
 * details page.
 */
public final class DefaultSettingsPage extends SamsungGuideView {
    public DefaultSettingsPage(Context context) {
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
        return settingsIntent(BackgroundPermissionHelper.appDetailsSettingsAction, null);
    }
}
