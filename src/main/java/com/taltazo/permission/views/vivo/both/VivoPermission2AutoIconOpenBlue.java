/*
 * Supplies one Vivo guide screen through IPermissionWrapperView: getRawId gives its drawable id,
 * isUseRawResource reports false, and getWrapperView makes a VivoPermission2AutoIconOpenBlueView.
 */
package com.taltazo.permission.views.vivo.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class VivoPermission2AutoIconOpenBlue implements IPermissionWrapperView {
    @Override
    public int getRawId() {
        return DrawableRes.vivo_permission_2_auto_icon_open_blue;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // Not cached: every call builds a separate view bound to the context it is given.
        return new VivoPermission2AutoIconOpenBlueView(this, context);
    }
}
