/*
 * Supplies one Vivo guide screen through IPermissionWrapperView: getRawId gives its drawable id,
 * isUseRawResource reports false, and getWrapperView builds a VivoV1AutoLayout from this wrapper
 * and the context.
 */
package com.taltazo.permission.views.vivo.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class VivoPermissionV1Auto implements IPermissionWrapperView {
    @Override
    public int getRawId() {
        return DrawableRes.vivo_permission_v1_auto;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // A fresh layout is returned on each call; no instance is cached.
        return new VivoV1AutoLayout(this, context);
    }
}
