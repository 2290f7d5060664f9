/*
 * Supplies one guide screen through IPermissionWrapperView: getRawId gives a drawable id,
 * isUseRawResource reports false, and getWrapperView lazily builds a single
 * SamsungBackgroundPermissionView and reuses it afterwards.
 */
package com.taltazo.permission.views.samsung;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class SamsungBackgroundPermission implements IPermissionWrapperView {

    /**
     * Transient, so it is left out of Java serialization and starts null again in a deserialized
     * wrapper.
     */
    private transient SamsungBackgroundPermissionView view;

    @Override
    public int getRawId() {
        return DrawableRes.samsung_background_permission;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // Created on the first call with that call's context; every later call returns the same
        // instance.
        if (view==null) view = new SamsungBackgroundPermissionView(this, context);
        return view;
    }
}
