package com.taltazo.permission.views.oppo;

import com.taltazo.permission.views.common.HintViewStyleAppIndependent;

/**
 * A guide picture shown as it is, with nothing of the app laid over it.
 */
public class PermissionImgNoNeedAdapter extends HintViewStyleAppIndependent {

    public PermissionImgNoNeedAdapter(int drawableId) {
        super(drawableId);
    }
}
