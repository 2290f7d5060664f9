/*
 * Describes one guide step: getRawId gives a drawable id, getWrapperView builds a new
 * ZTEBackgroundLayout bound to this step, and isUseRawResource is fixed at false.
 */
package com.taltazo.permission.views.zte.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class ZTEPermissionBackground implements IPermissionWrapperView {
    @Override
    public int getRawId() {
        return DrawableRes.zteBackgroundRaw;
    }

    @Override
    public View getWrapperView(Context context) {
        return new ZTEBackgroundLayout(this,context);
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }
}
