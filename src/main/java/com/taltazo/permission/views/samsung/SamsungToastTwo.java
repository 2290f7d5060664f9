/*
 * Supplies one guide screen through IPermissionWrapperView: getRawId gives a drawable id,
 * isUseRawResource reports false, and getWrapperView creates a SamsungToastTwoView once and keeps
 * returning it.
 */
package com.taltazo.permission.views.samsung;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class SamsungToastTwo implements IPermissionWrapperView {

    /**
     * Transient, so Java serialization leaves it out and a restored wrapper builds a new view.
     */
    private transient SamsungToastTwoView view;

    @Override
    public int getRawId() {
        return DrawableRes.samsung_toast_two;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // The view keeps the first call's context; contexts passed in later calls are ignored.
        if (view==null) view = new SamsungToastTwoView(this, context);
        return view;
    }
}
