/*
 * Wrapper for a hint drawable shown with the app logo and name: it holds the drawable id and a
 * layout id, and lazily builds a LogoNameView that uses the drawable as its background.
 * ViewStyleMap creates it with both ids.
 */
package com.taltazo.permission.views.common;

import android.content.Context;
import android.view.View;

import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public class HintViewStyleLogoName implements IPermissionWrapperView {

    private int rawId;
    private int layoutId;
    private transient View view = null;

    /**
     * unSupport constructor
     */
    public HintViewStyleLogoName() {
        throw new RuntimeException("unSupport constructor.");
    }

    public HintViewStyleLogoName(int id, int layoutId) {
        this.rawId = id;
        this.layoutId = layoutId;
    }

    /**
     * Changes only the drawable id; a view already built keeps the ids it was made with.
     */
    public HintViewStyleLogoName create(int id) {
        this.rawId = id;
        return this;
    }

    public HintViewStyleLogoName create(int id, int layoutId) {
        this.rawId = id;
        this.layoutId = layoutId;
        return this;
    }

    @Override
    public boolean isUseRawResource() {
        return false;
    }

    @Override
    public int getRawId() {
        return rawId;
    }

    @Override
    public View getWrapperView(Context context) {
        // Built once from the current ids; later calls return it and ignore their context.
        if (view == null) {
            view = new LogoNameView(context, layoutId, rawId);
        }
        return view;
    }
}
