/*
 * Describes the third page of the OPPO floating-popup setup. It returns the
 * DrawableRes.oppo_toast_step_three id and reuses one OppoToastStepThreeLayout that is created on
 * the first getWrapperView call.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * OPPO 悬浮弹窗设置第三页
 */
public class OppoToastStepThree implements IPermissionWrapperView {

    private transient OppoToastStepThreeLayout layout;

    @Override
    public int getRawId() {
        return DrawableRes.oppo_toast_step_three;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // The view's tip text and icon are read from ShellConfig only at this first construction,
        // so the cached view keeps those values.
        if (layout == null) {
            layout = new OppoToastStepThreeLayout(this, context);
        }
        return layout;
    }
}
