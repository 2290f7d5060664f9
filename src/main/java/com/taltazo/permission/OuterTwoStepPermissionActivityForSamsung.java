package com.taltazo.permission;

import android.view.Gravity;

/**
 * The guide over Samsung's settings, at the top (a choice: the first commit gives the name only).
 */
public final class OuterTwoStepPermissionActivityForSamsung extends OuterTwoStepPermissionActivity {

    @Override
    protected int panelGravity() {
        return Gravity.TOP;
    }
}
