/*
 * Supplies the DrawableRes.oppo_1107_step2 id, never asks for the raw resource, and builds a fresh
 * Oppo1107Step2Layout on each getWrapperView call, with no cached view.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class Oppo1107Step2 implements IPermissionWrapperView {

    @Override
    public int getRawId() {
        return DrawableRes.oppo_1107_step2;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        return new Oppo1107Step2Layout(this, context);
    }
}
