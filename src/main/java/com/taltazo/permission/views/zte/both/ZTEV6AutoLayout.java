/*
 * PermissionBaseView subclass for a ZTEPermissionV6Auto step whose createContentView inflates the
 * matching layout into this view and returns this view.
 */
package com.taltazo.permission.views.zte.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.views.base.PermissionBaseView;

public final class ZTEV6AutoLayout extends PermissionBaseView {
    final ZTEPermissionV6Auto auto;

    public ZTEV6AutoLayout(ZTEPermissionV6Auto auto,Context context) {
        super(context);
        this.auto = auto;

    }

    @Override
    public final View createContentView() {
        // Each call adds a fresh set of children to this view.
        return inflate(getContext(), LayoutIds.ztePermissionV6Auto, this);
    }

}
