/*
 * PermissionBaseView subclass whose content is the samsung_note4_boot_three layout, inflated with
 * this view as its parent; it also keeps the owning wrapper.
 */
package com.taltazo.permission.views.samsung;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.views.base.PermissionBaseView;

public final class SamsungNote4BootThreeView extends PermissionBaseView {

    public SamsungNote4BootThreeView(SamsungNote4BootThree owner, Context context) {
        super(context);
        this.owner = owner;
    }

    final SamsungNote4BootThree owner;

    @Override
    public final View createContentView() {
        // The layout's children are attached to this view because it is passed as the root.
        return inflate(getContext(), LayoutIds.samsung_note4_boot_three, this);
    }
}
