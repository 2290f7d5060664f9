/*
 * Describes the OPPO background protection hint and builds its wrapper view lazily. The first
 * getWrapperView call creates an OppoBackgroundProtectionLayout and stores it, and each later call
 * returns that same instance.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * OPPO 后台保护权限页面
 */
public class OppoBackgroundProtectionPermission implements IPermissionWrapperView {

    private transient OppoBackgroundProtectionLayout layout;

    @Override
    public int getRawId() {
        return DrawableRes.oppo_background_protection;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // Later calls ignore their context argument and return the view built with the first
        // call's context.
        if (layout == null) {
            layout = new OppoBackgroundProtectionLayout(this, context);
        }
        return layout;
    }
}
