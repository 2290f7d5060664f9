/*
 * Supplies the secondary hint set: five logo-and-name drawables, one name-only, one logo-only and
 * twenty-four app-independent entries, filled by the ViewStyleMap constructor when getInstance
 * first builds the singleton. The hooks run in the base constructor's order (logo-and-name,
 * name-only, logo-only, app-independent), not in the order they are declared here.
 */
package com.taltazo.permission.views.secondary;

import android.util.SparseIntArray;

import com.taltazo.permission.DrawableRes;
import com.taltazo.permission.LayoutIds;
import com.taltazo.permission.views.common.ViewStyleMap;

public final class SecondaryViewMap extends ViewStyleMap {

    /**
     * volatile lets the double-checked test in getInstance see the instance only once it is fully
     * constructed.
     */
    private static volatile SecondaryViewMap instance = null;

    private SecondaryViewMap() {
        //Do nothing
    }

    @Override
    public final void fillLogoNameMap(SparseIntArray logoNameMap) {
        // Hint1 and hint2 share layout1, so each later hint uses the layout numbered one below it:
        // hint3 gets layout2 and hint5 gets layout4.
        logoNameMap.put(DrawableRes.secondaryLogoNameHint1, LayoutIds.secondaryLogoNameLayout1);
        logoNameMap.put(DrawableRes.secondaryLogoNameHint2, LayoutIds.secondaryLogoNameLayout1);
        logoNameMap.put(DrawableRes.secondaryLogoNameHint3, LayoutIds.secondaryLogoNameLayout2);
        logoNameMap.put(DrawableRes.secondaryLogoNameHint4, LayoutIds.secondaryLogoNameLayout3);
        logoNameMap.put(DrawableRes.secondaryLogoNameHint5, LayoutIds.secondaryLogoNameLayout4);
    }

    @Override
    protected final void fillLogoOnlyMap(SparseIntArray logoOnlyMap) {
        logoOnlyMap.put(DrawableRes.secondaryLogoOnlyHint, LayoutIds.secondaryLogoOnlyLayout);
    }

    @Override
    protected final void fillNameOnlyMap(SparseIntArray nameOnlyMap) {
        nameOnlyMap.put(DrawableRes.secondaryNameOnlyHint, LayoutIds.secondaryNameOnlyLayout);
    }

    @Override
    protected final void fillAppIndependentMap(SparseIntArray appIndependentMap) {
        // Any non-zero value works here, since 0 would read as absent; createWrapperView does not
        // use the value for this style.
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint1, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint2, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint3, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint4, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint5, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint6, -4);
        // secondaryLogoNameHint2 is also in logoNameMap, which createWrapperView checks first, so
        // it still gets a HintViewStyleLogoName with secondaryLogoNameLayout1; getAllKeys lists it
        // twice.
        appIndependentMap.put(DrawableRes.secondaryLogoNameHint2, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint7, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint8, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint9, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint10, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint11, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint12, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint13, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint14, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint15, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint16, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint17, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint18, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint19, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint20, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint21, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint22, -4);
        appIndependentMap.put(DrawableRes.secondaryAppIndependentHint23, -4);
    }

    public static SecondaryViewMap getInstance() {
        // The check without the lock avoids locking after creation, and the check inside the lock
        // makes two first callers build only one instance.
        if (instance == null) {
            synchronized (SecondaryViewMap.class) {
                if (instance == null) {
                    instance = new SecondaryViewMap();
                }
            }
        }
        return instance;
    }
}
