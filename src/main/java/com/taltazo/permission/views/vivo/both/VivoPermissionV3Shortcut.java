/*
 * Supplies one Vivo guide screen through IPermissionWrapperView: getRawId gives its drawable id,
 * isUseRawResource reports false, and getWrapperView builds a VivoV3ShortcutLayout from this
 * wrapper and the given context.
 */
package com.taltazo.permission.views.vivo.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class VivoPermissionV3Shortcut implements IPermissionWrapperView {
    @Override
    public int getRawId() {
        return DrawableRes.vivo_permission_v3_shortcut;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // A new layout is created on every call; none is reused.
        return new VivoV3ShortcutLayout(this, context);
    }
}
