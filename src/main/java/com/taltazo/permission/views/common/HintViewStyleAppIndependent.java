package com.taltazo.permission.views.common;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * Reports raw-resource use and builds no view: getWrapperView always returns null. The
 * package-private constructor limits creation to this package.
 */
public class HintViewStyleAppIndependent implements IPermissionWrapperView {
    private int rawId;

    HintViewStyleAppIndependent(int id) {
        this.rawId = id;
        Log.i("HintViewStyleAppIndependent", "HintViewStyleAppIndependent constructor");
    }

    @Override
    public boolean isUseRawResource() {
        return true;
    }

    @Override
    public int getRawId() {
        Log.i("HintViewStyleAppIndependent", "getRawId " + rawId);
        return rawId;
    }

    @Override
    public View getWrapperView(Context context) {
        return null;
    }
}
