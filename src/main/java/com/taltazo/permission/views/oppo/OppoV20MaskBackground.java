/*
 * Describes the OPPO V20 mask background hint with the DrawableRes.oppo_v20_mask_background id. It
 * disables raw-resource mode and creates one OppoV20MaskBackgroundLayout on the first request.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * OPPOV20 后台Mask
 */
public class OppoV20MaskBackground implements IPermissionWrapperView {

    private transient OppoV20MaskBackgroundLayout layout;

    @Override
    public int getRawId() {
        return DrawableRes.oppo_v20_mask_background;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // Whatever context later calls pass, they receive the view built with the first call's
        // context.
        if (layout == null) {
            layout = new OppoV20MaskBackgroundLayout(this, context);
        }
        return layout;
    }
}
