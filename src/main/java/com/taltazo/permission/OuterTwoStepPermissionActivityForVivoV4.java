package com.taltazo.permission;

import android.view.Gravity;

/**
 * The guide over vivo's power-saving and notification pages (i Manager 3.2 and later), in the
 * middle (a chosen place).
 */
public final class OuterTwoStepPermissionActivityForVivoV4 extends OuterTwoStepPermissionActivity {

    @Override
    protected int panelGravity() {
        return Gravity.CENTER_VERTICAL;
    }
}
