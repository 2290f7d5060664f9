package com.taltazo.permission;

import android.view.Gravity;

/**
 * The guide over i Manager 3.2 (vivo), in the middle (a chosen place).
 */
public final class OuterPermissionActivityForVivoi3_2_7 extends OuterPermissionActivity {

    @Override
    protected int panelGravity() {
        return Gravity.CENTER_VERTICAL;
    }
}
