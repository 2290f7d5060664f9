/*
 * PermissionBaseView subclass whose content is the samsung_background_permission layout inflated
 * into itself, plus a reference to the owning wrapper.
 */
package com.taltazo.permission.views.samsung;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.views.base.PermissionBaseView;

public final class SamsungBackgroundPermissionView extends PermissionBaseView {

    public SamsungBackgroundPermissionView(SamsungBackgroundPermission owner, Context context) {
        super(context);
        this.owner = owner;
    }

    final SamsungBackgroundPermission owner;

    @Override
    public final View createContentView() {
        // With this as the root, View.inflate adds the layout's children to this view and returns
        // this view, not the layout's top element.
        return View.inflate(getContext(), LayoutIds.samsung_background_permission, this);
    }
}
