package com.taltazo.permission;

import android.view.Gravity;

/**
 * The guide over Meizu's security app, at the top (a chosen place).
 */
public final class OuterPermissionActivityForMeizu extends OuterPermissionActivity {

    @Override
    protected int panelGravity() {
        return Gravity.TOP;
    }
}
