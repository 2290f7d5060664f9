package com.taltazo.permission.views.vivo.no;

import com.taltazo.permission.views.common.HintViewStyleAppIndependent;

/**
 * A vivo guide picture shown as it is ("no": no app logo or name over it).
 */
public class VivoPermissionView extends HintViewStyleAppIndependent {

    public VivoPermissionView(int drawableId) {
        super(drawableId);
    }
}
