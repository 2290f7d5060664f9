/*
 * Pairs a drawable id with a ZTEV6AutoLayout built per call from the given Context;
 * isUseRawResource is hard-wired to false.
 */
package com.taltazo.permission.views.zte.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class ZTEPermissionV6Auto implements IPermissionWrapperView {
    @Override
    public int getRawId() {
        return DrawableRes.zteV6AutoRaw;
    }

    @Override
    public View getWrapperView(Context context) {
        // The layout keeps this step as its final field.
        return new ZTEV6AutoLayout(this,context);
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }
}
