/*
 * Supplies one guide screen through IPermissionWrapperView: getRawId gives a drawable id,
 * isUseRawResource reports false, and getWrapperView creates a SamsungNote4BootThreeView on first
 * use and caches it.
 */
package com.taltazo.permission.views.samsung;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class SamsungNote4BootThree implements IPermissionWrapperView {

    /**
     * Transient, so it is not written by Java serialization and is null again after
     * deserialization.
     */
    private transient SamsungNote4BootThreeView view;

    @Override
    public int getRawId() {
        return DrawableRes.samsung_note4_boot_three;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // The first caller's context fixes the view; later calls return it unchanged.
        if (view==null) view = new SamsungNote4BootThreeView(this, context);
        return view;
    }
}
