/*
 * Supplies one Vivo guide screen through IPermissionWrapperView: getRawId gives its drawable id,
 * isUseRawResource reports false, and getWrapperView makes a
 * VivoPermissionSoftwarePointBlueV2View.
 */
package com.taltazo.permission.views.vivo.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class VivoPermissionSoftwarePointBlueV2 implements IPermissionWrapperView {
    @Override
    public int getRawId() {
        return DrawableRes.vivo_permission_software_point_blue_v2;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // Not cached, so each call yields a new view bound to the context it receives.
        return new VivoPermissionSoftwarePointBlueV2View(this, context);
    }
}
