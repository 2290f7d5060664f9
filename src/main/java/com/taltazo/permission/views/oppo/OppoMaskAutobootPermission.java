/*
 * Describes the OPPO mask autoboot hint: getRawId gives the DrawableRes.oppo_mask_autoboot id, and
 * getWrapperView creates one OppoMaskAutobootLayout on its first call and returns that instance
 * afterwards.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * OPPO 自启动权限页面
 */
public class OppoMaskAutobootPermission implements IPermissionWrapperView {

    private transient OppoMaskAutobootLayout layout;

    @Override
    public int getRawId() {
        return DrawableRes.oppo_mask_autoboot;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // Only the first call's context is used to build the view; later calls return the stored
        // instance whatever context they pass.
        if (layout == null) {
            layout = new OppoMaskAutobootLayout(this, context);
        }
        return layout;
    }
}
