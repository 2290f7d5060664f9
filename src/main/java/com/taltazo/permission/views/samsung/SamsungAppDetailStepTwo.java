/*
 * Supplies one guide screen through IPermissionWrapperView: getRawId gives a drawable id,
 * isUseRawResource reports false, and getWrapperView creates a SamsungAppDetailStepTwoView once,
 * then keeps returning it.
 */
package com.taltazo.permission.views.samsung;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class SamsungAppDetailStepTwo implements IPermissionWrapperView {

    /**
     * Transient, so a serialized copy of this wrapper carries no view and builds a new one when
     * asked.
     */
    private transient SamsungAppDetailStepTwoView view;

    @Override
    public int getRawId() {
        return DrawableRes.samsung_app_detail_step_two;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // The view is tied to the context of the first call; contexts passed later are ignored.
        if (view==null) view = new SamsungAppDetailStepTwoView(this, context);
        return view;
    }
}
