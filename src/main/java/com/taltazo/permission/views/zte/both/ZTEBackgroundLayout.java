/*
 * View for a ZTEPermissionBackground step whose createContentView inflates a fixed layout into
 * itself.
 */
package com.taltazo.permission.views.zte.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.views.base.PermissionBaseView;

public final class ZTEBackgroundLayout extends PermissionBaseView {
    final ZTEPermissionBackground background;

    public ZTEBackgroundLayout(ZTEPermissionBackground background, Context context) {
        super(context);
        this.background = background;
    }

    @Override
    public final View createContentView() {
        // Returns this view itself, since inflate with a non-null root attaches the children and
        // returns the root.
        return inflate(getContext(), LayoutIds.ztePermissionBackground, this);
    }

}
