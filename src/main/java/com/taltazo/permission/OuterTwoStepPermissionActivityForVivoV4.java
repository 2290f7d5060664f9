package com.taltazo.permission;

import android.view.Gravity;

/**
 * The guide over vivo's Android 8 settings, in the middle: the switches sit at both ends.
 */
public final class OuterTwoStepPermissionActivityForVivoV4 extends OuterTwoStepPermissionActivity {

    @Override
    protected int panelGravity() {
        return Gravity.CENTER_VERTICAL;
    }
}
