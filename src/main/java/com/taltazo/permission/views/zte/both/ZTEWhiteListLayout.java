/*
 * View for a ZTEPermissionWhiteList step: createContentView inflates the white list layout with
 * this as root and returns this view with its new children.
 */
package com.taltazo.permission.views.zte.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.views.base.PermissionBaseView;

public final class ZTEWhiteListLayout extends PermissionBaseView {
    final ZTEPermissionWhiteList list;

    public ZTEWhiteListLayout(ZTEPermissionWhiteList list, Context context) {
        super(context);
        this.list = list;
    }

    @Override
    public final View createContentView() {
        return inflate(getContext(), LayoutIds.ztePermissionWhiteList, this);
    }



}
