package com.taltazo.permission;

import android.view.Gravity;

/**
 * The guide over i Manager 3 (vivo), at the top (a chosen place).
 */
public final class OuterTwoStepPermissionActivityForVIVOi3 extends OuterTwoStepPermissionActivity {

    @Override
    protected int panelGravity() {
        return Gravity.TOP;
    }
}
