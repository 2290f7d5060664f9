/*
 * Describes the OPPO autoboot hint: getRawId gives the DrawableRes.oppo_autoboot id, raw-resource
 * mode is always off, and each getWrapperView call constructs a new OppoAutobootLayout from the
 * given context.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * OPPO 自启动权限页面
 */
public class OppoAutobootPermission implements IPermissionWrapperView {
    @Override
    public int getRawId() {
        return DrawableRes.oppo_autoboot;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        return new OppoAutobootLayout(this, context);
    }
}
