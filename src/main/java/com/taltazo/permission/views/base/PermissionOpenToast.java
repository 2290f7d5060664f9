/*
 * Wrapper that reports no raw resource, names the open-toast background drawable and lazily builds
 * one OpenToastView per instance.
 */
package com.taltazo.permission.views.base;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class PermissionOpenToast implements IPermissionWrapperView {

    private transient OpenToastView view;

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public int getRawId() {
        return DrawableRes.permissionOpenToastBg;
    }

    @Override
    public View getWrapperView(Context context) {
        // Only the first call's context is used; the same OpenToastView is returned afterwards.
        if (view == null) {
            view = new OpenToastView(this, context);
        }
        return view;
    }
}
