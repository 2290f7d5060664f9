/*
 * Describes the ColorOS autoboot hint, using the DrawableRes.oppo_colors_autoboot id and a wrapper
 * view that is created on first request and then reused.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * ColorOS 下的权限提示页面
 */
public class OppoColorsAutoBootPermission implements IPermissionWrapperView {

    /**
     * transient keeps this cached view out of Java serialization, so after deserialization it is
     * null and getWrapperView rebuilds it.
     */
    private transient OppoColorsAutoBootLayout layout;

    @Override
    public int getRawId() {
        return DrawableRes.oppo_colors_autoboot;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        if (layout == null) {
            layout = new OppoColorsAutoBootLayout(this, context);
        }
        return layout;
    }
}
