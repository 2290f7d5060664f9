/*
 * Describes the OPPO V20 mask autoboot hint with the DrawableRes.oppo_v20_mask_autoboot id. Its
 * getWrapperView builds an OppoV20MaskAutoBootLayout once and returns the same instance on later
 * calls.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * OPPOV20 自启动Mask
 */
public class OppoV20MaskAutoBoot implements IPermissionWrapperView {

    /**
     * transient keeps the cached view out of Java serialization, so a deserialized instance
     * rebuilds its view on demand.
     */
    private transient OppoV20MaskAutoBootLayout layout;

    @Override
    public int getRawId() {
        return DrawableRes.oppo_v20_mask_autoboot;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        if (layout == null) {
            layout = new OppoV20MaskAutoBootLayout(this, context);
        }
        return layout;
    }
}
