/*
 * Describes the second page of the OPPO trust-permission explanation. It returns the
 * DrawableRes.oppo_trust_permission_step_two id, keeps raw-resource mode off and lazily caches one
 * OppoTrustPermissionStepTwoLayout.
 */
package com.taltazo.permission.views.oppo;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * OPPO 信任权限说明页第二页
 */
public class OppoTrustPermissionStepTwo implements IPermissionWrapperView {

    private transient OppoTrustPermissionStepTwoLayout layout;

    @Override
    public int getRawId() {
        return DrawableRes.oppo_trust_permission_step_two;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public View getWrapperView(Context context) {
        // After the first call, the context argument is ignored and the view built with the first
        // context is returned.
        if (layout == null) {
            layout = new OppoTrustPermissionStepTwoLayout(this, context);
        }
        return layout;
    }
}
