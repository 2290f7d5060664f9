/*
 * Guide step whose getWrapperView creates a fresh ZTETutorialOneLayout holding this step, while
 * getRawId reports its drawable id and isUseRawResource always returns false.
 */
package com.taltazo.permission.views.zte.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class ZTEPermissionTutorialOne implements IPermissionWrapperView {
    @Override
    public int getRawId() {
        return DrawableRes.zteTutorialOneRaw;
    }

    @Override
    public View getWrapperView(Context context) {
        return new ZTETutorialOneLayout(this,context);
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }
}
