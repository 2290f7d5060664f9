/*
 * Guide step reporting a drawable id, a false isUseRawResource, and a new ZTEV7AutoLayout bound to
 * itself for each getWrapperView call.
 */
package com.taltazo.permission.views.zte.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class ZTEPermissionV7Auto implements IPermissionWrapperView {
    @Override
    public int getRawId() {
        return DrawableRes.zteV7AutoRaw;
    }

    @Override
    public View getWrapperView(Context context) {
        return new ZTEV7AutoLayout(this,context);
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }
}
