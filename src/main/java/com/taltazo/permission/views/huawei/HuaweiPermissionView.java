/*
 * Describes a Huawei permission hint with two resource ids: rawId, which the wrapper layout uses
 * as a background, and rawFlag, which either names the layout to inflate or is 0 to ask for the
 * raw resource alone.
 */
package com.taltazo.permission.views.huawei;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * 华为权限提示View
 */
public class HuaweiPermissionView implements IPermissionWrapperView {
    // rawFlag is the layout to inflate; 0 means the raw resource is used directly
    int rawId, rawFlag;

    public HuaweiPermissionView(int rawId, int rawFlag) {
        this.rawId = rawId;
        this.rawFlag = rawFlag;
    }

    @Override
    public int getRawId() {
        return this.rawId;
    }

    @Override
    public boolean isUseRawResource() {
        return rawFlag == 0;
    }

    @Override
    public View getWrapperView(Context context) {
        // Returns null exactly when isUseRawResource is true, so a zero rawFlag is never inflated;
        // otherwise it builds a new layout on every call.
        return rawFlag == 0 ? null : new HuaweiPermissionLayout(this, context);
    }
}
