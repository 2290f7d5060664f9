/*
 * Maps hint drawable ids to a display style and layout, and turns an id into the matching
 * IPermissionWrapperView. Four SparseIntArrays, one per style, are filled by subclass hooks during
 * construction. createWrapperView checks them in a fixed order, and the first map holding the id
 * picks the wrapper. getAllKeys lists each key once for every map that holds it.
 */
package com.taltazo.permission.views.common;

import android.util.SparseIntArray;

import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public abstract class ViewStyleMap {

    private final SparseIntArray logoNameMap = new SparseIntArray();
    private final SparseIntArray nameOnlyMap = new SparseIntArray();
    private final SparseIntArray logoOnlyMap = new SparseIntArray();
    private final SparseIntArray appIndependentMap = new SparseIntArray();
    /**
     * This order is the lookup order and the numbering used in createWrapperView's switch;
     * reordering changes which wrapper a key held by two maps gets.
     */
    private final SparseIntArray[] maps =
            {logoNameMap, nameOnlyMap, logoOnlyMap, appIndependentMap};

    /**
     * Cache for getAllKeys, built on its first call.
     */
    private int[] allKeys = null;

    /**
     * Field initializers run first, so the maps exist when the hooks run; a subclass's overrides
     * run before that subclass's constructor body.
     */
    public ViewStyleMap() {
        fillLogoNameMap(logoNameMap);
        fillNameOnlyMap(nameOnlyMap);
        fillLogoOnlyMap(logoOnlyMap);
        fillAppIndependentMap(appIndependentMap);
    }

    protected void fillLogoNameMap(SparseIntArray logoNameMap) {
        // Nothing to do here
    }

    protected void fillNameOnlyMap(SparseIntArray nameOnlyMap) {
    }

    protected void fillLogoOnlyMap(SparseIntArray logoOnlyMap) {
    }

    protected void fillAppIndependentMap(@SuppressWarnings("unused")
                                               SparseIntArray appIndependentMap) {
        // Nothing to do here
    }

    private SparseIntArray findStyleMap(int drawableResId) {
        for (SparseIntArray map : maps) {
            if (map.get(drawableResId) != 0) {
                return map;
            }
        }
        throw new RuntimeException("No map found.");
    }


    public final IPermissionWrapperView createWrapperView(int drawableResId) {
        // A value of 0 means the key is absent; the first map holding the key decides the style
        for (int i = 0; i < maps.length; i++) {
            if (maps[i].get(drawableResId) != 0) {
                // Example: an id held only in logoOnlyMap fails at i=0 and i=1, matches at i=2,
                // and gives a HintViewStyleLogoOnly with that map's layout id.
                switch (i + 1) {
                    case 1:
                        return new HintViewStyleLogoName(drawableResId,
                                findStyleMap(drawableResId).get(drawableResId));
                    case 2:
                        return new HintViewStyleNameOnly(drawableResId,
                                findStyleMap(drawableResId).get(drawableResId));
                    case 3:
                        return new HintViewStyleLogoOnly(drawableResId,
                                findStyleMap(drawableResId).get(drawableResId));
                    case 4:
                        // The stored value is not used for this style; only the drawable id is
                        // passed on.
                        return new HintViewStyleAppIndependent(drawableResId);
                    default:
                        throw new RuntimeException("Wrong given style type.");
                }
            }
        }

        // Reached when no map holds the id with a non-zero value.
        throw new RuntimeException("No correct type found.");
    }

    public final int[] getAllKeys() {
        if (allKeys != null) {
            return allKeys;
        }
        int count = 0;
        // Sizes are summed across maps, so a key held by two maps is counted and listed twice.
        for (SparseIntArray map : maps) {
            count += map.size();
        }

        allKeys = new int[count];
        int index = 0;
        // Keys follow map order, and within each map SparseIntArray keeps them in ascending order.
        for (int i = 0; i < logoNameMap.size(); i++, index++) {
            allKeys[index] = logoNameMap.keyAt(i);
        }
        for (int i = 0; i < nameOnlyMap.size(); i++, index++) {
            allKeys[index] = nameOnlyMap.keyAt(i);
        }
        for (int i = 0; i < logoOnlyMap.size(); i++, index++) {
            allKeys[index] = logoOnlyMap.keyAt(i);
        }
        for (int i = 0; i < appIndependentMap.size(); i++, index++) {
            allKeys[index] = appIndependentMap.keyAt(i);
        }
        // The cached array itself is returned, so a caller that changes it changes later results.
        return allKeys;
    }
}
