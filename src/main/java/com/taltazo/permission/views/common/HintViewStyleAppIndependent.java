package com.taltazo.permission.views.common;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

/**
 * Reports raw-resource use and builds no view: getWrapperView always returns null. The
 * protected constructor limits creation to this package and the raw-picture subclasses.
 */
public class HintViewStyleAppIndependent implements IPermissionWrapperView {
    private int rawId;

    protected HintViewStyleAppIndependent(int id) {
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
