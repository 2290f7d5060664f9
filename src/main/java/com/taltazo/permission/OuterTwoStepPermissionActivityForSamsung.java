package com.taltazo.permission;

import android.view.Gravity;

/**
 * The guide over Samsung's settings, at the top (a chosen place).
 */
public final class OuterTwoStepPermissionActivityForSamsung extends OuterTwoStepPermissionActivity {

    @Override
    protected int panelGravity() {
        return Gravity.TOP;
    }
}
