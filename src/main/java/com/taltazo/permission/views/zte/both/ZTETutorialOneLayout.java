/*
 * View for a ZTEPermissionTutorialOne step; it keeps the step in a final field and overrides
 * createContentView to inflate its layout into itself.
 */
package com.taltazo.permission.views.zte.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.views.base.PermissionBaseView;

public final class ZTETutorialOneLayout extends PermissionBaseView {
    final ZTEPermissionTutorialOne one;

    public ZTETutorialOneLayout(ZTEPermissionTutorialOne one, Context context) {
        super(context);
        this.one = one;
    }

    @Override
    public final View createContentView() {
        // The result is this view.
        return inflate(getContext(), LayoutIds.ztePermissionTutorialOne, this);
    }



}
