package com.taltazo.permission.views.zte;

import com.taltazo.permission.views.common.HintViewStyleAppIndependent;

/**
 * A ZTE guide picture shown as it is, with nothing of the app laid over it.
 */
public class ZTEPermissionView extends HintViewStyleAppIndependent {

    public ZTEPermissionView(int drawableId) {
        super(drawableId);
    }
}
