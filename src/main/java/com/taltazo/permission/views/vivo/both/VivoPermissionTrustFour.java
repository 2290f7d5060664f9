/*
 * Supplies one Vivo guide screen through IPermissionWrapperView: getRawId gives its drawable id,
 * isUseRawResource reports false, and getWrapperView builds a VivoTrustFourLayout from this
 * wrapper and the context.
 */
package com.taltazo.permission.views.vivo.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class VivoPermissionTrustFour implements IPermissionWrapperView {
    @Override
    public int getRawId() {
        return DrawableRes.vivo_permission_trust_four;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // Not cached, so each call yields a separate layout.
        return new VivoTrustFourLayout(this, context);
    }
}
