/*
 * Describes the ColorOS open-notification hint, using the
 * DrawableRes.oppo_colors_open_notification id and a single lazily created
 * OppoColorsOpenNotificationLayout per instance.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * ColorOS 下的权限提示页面
 */
public class OppoColorsOpenNotification implements IPermissionWrapperView {

    private transient OppoColorsOpenNotificationLayout layout;

    @Override
    public int getRawId() {
        return DrawableRes.oppo_colors_open_notification;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // Because the view is created only once per descriptor, its tip text and icon reflect
        // ShellConfig at this first call, not any later change.
        if (layout == null) {
            layout = new OppoColorsOpenNotificationLayout(this, context);
        }
        return layout;
    }
}
