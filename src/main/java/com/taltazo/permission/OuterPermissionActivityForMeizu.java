package com.taltazo.permission;

import android.view.Gravity;

/**
 * The guide over Meizu's security app, at the top: the app's switches sit low on its pages.
 */
public final class OuterPermissionActivityForMeizu extends OuterPermissionActivity {

    @Override
    protected int panelGravity() {
        return Gravity.TOP;
    }
}
