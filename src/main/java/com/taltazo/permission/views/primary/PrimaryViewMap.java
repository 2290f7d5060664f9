/*
 * Supplies the primary hint set: nine logo-and-name drawables, each with its own layout, and
 * sixteen app-independent drawables, while the name-only and logo-only maps stay empty. The
 * ViewStyleMap constructor fills these tables when getInstance first builds the single instance.
 */
package com.taltazo.permission.views.primary;

import android.util.SparseIntArray;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.views.common.ViewStyleMap;

public final class PrimaryViewMap extends ViewStyleMap {

    /**
     * volatile is required for the double-checked test in getInstance to see only a fully
     * constructed instance.
     */
    private static volatile PrimaryViewMap instance = null;

    /**
     * The base constructor has already filled the maps through the overrides below.
     */
    private PrimaryViewMap() {
        // Do nothing
    }

    @Override
    public final void fillLogoNameMap(SparseIntArray logoNameMap) {
        // Example: createWrapperView(primaryLogoNameHint3) matches this map first and returns a
        // HintViewStyleLogoName with primaryLogoNameLayout3.
        logoNameMap.put(DrawableRes.primaryLogoNameHint1, LayoutIds.primaryLogoNameLayout1);
        logoNameMap.put(DrawableRes.primaryLogoNameHint2, LayoutIds.primaryLogoNameLayout2);
        logoNameMap.put(DrawableRes.primaryLogoNameHint3, LayoutIds.primaryLogoNameLayout3);
        logoNameMap.put(DrawableRes.primaryLogoNameHint4, LayoutIds.primaryLogoNameLayout4);
        logoNameMap.put(DrawableRes.primaryLogoNameHint5, LayoutIds.primaryLogoNameLayout5);
        logoNameMap.put(DrawableRes.primaryLogoNameHint6, LayoutIds.primaryLogoNameLayout6);
        logoNameMap.put(DrawableRes.primaryLogoNameHint7, LayoutIds.primaryLogoNameLayout7);
        logoNameMap.put(DrawableRes.primaryLogoNameHint8, LayoutIds.primaryLogoNameLayout8);
        logoNameMap.put(DrawableRes.primaryLogoNameHint9, LayoutIds.primaryLogoNameLayout9);
    }

    @Override
    protected final void fillAppIndependentMap(SparseIntArray appIndependentMap) {
        // Only a non-zero value matters here, since 0 reads as absent; createWrapperView ignores
        // the value for this style.
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint1, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint2, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint3, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint4, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint5, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint6, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint7, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint8, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint9, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint10, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint11, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint12, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint13, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint14, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint15, -4);
        appIndependentMap.put(DrawableRes.primaryAppIndependentHint16, -4);
    }

    public static PrimaryViewMap getInstance() {
        // The check without the lock skips locking once the instance exists; the second check
        // inside the lock stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (PrimaryViewMap.class) {
                if (instance == null) {
                    instance = new PrimaryViewMap();
                }
            }
        }
        return instance;
    }
}
