/*
 * Describes the OPPO mask background hint with the DrawableRes.oppo_mask_background id, turns
 * raw-resource mode off, and caches a single OppoMaskBackgroundLayout built on first request.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * OPPO 后台权限提示页面
 */
public class OppoMaskBackgroundPermission implements IPermissionWrapperView {

    /**
     * transient excludes the cached view from Java serialization, and a null value here means the
     * view is built on the next getWrapperView call.
     */
    private transient OppoMaskBackgroundLayout layout;

    @Override
    public int getRawId() {
        return DrawableRes.oppo_mask_background;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        if (layout == null) {
            layout = new OppoMaskBackgroundLayout(this, context);
        }
        return layout;
    }
}
