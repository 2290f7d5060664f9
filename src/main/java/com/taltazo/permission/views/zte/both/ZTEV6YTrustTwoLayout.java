/*
 * View for a ZTEPermissionV6YTrustTwo step; createContentView inflates its layout into itself, so
 * the returned content is this view.
 */
package com.taltazo.permission.views.zte.both;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.views.base.PermissionBaseView;

public final class ZTEV6YTrustTwoLayout extends PermissionBaseView {
    /**
     * Final link to the step that built this view.
     */
    final ZTEPermissionV6YTrustTwo two;

    public ZTEV6YTrustTwoLayout(ZTEPermissionV6YTrustTwo two, Context context) {
        super(context);
        this.two = two;

    }

    @Override
    public final View createContentView() {

        return  inflate(getContext(), LayoutIds.ztePermissionV6TrustTwo, this);

    }

}
