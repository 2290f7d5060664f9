/*
 * Supplies one guide screen through IPermissionWrapperView: getRawId gives a drawable id,
 * isUseRawResource reports false, and getWrapperView builds a SamsungBootThreeView once and
 * returns it on every call.
 */
package com.taltazo.permission.views.samsung;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class SamsungBootThree implements IPermissionWrapperView {

    /**
     * Transient, so Java serialization drops the cached view and the next request recreates it.
     */
    private transient SamsungBootThreeView view;

    @Override
    public int getRawId() {
        return DrawableRes.samsung_boot_three;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // Later calls ignore their context argument and hand back the view made with the first
        // one.
        if (view==null) view = new SamsungBootThreeView(this, context);
        return view;
    }
}
