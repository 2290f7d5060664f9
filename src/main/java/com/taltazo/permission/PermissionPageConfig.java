/*
 * Plain holder for one permission page: a name, the permission keys it covers, a two-dimensional
 * array of wrapper views, and an enabled flag.
 */
package com.taltazo.permission;

import com.taltazo.permission.views.Interfaces.IPermissionWrapperView;

public final class PermissionPageConfig {
    public String name;

    public String[] permissions;

    public IPermissionWrapperView[][] views;
    public boolean enabled;

    /**
     * The shorter constructor sets enabled to true.
     */
    public PermissionPageConfig(String mName, String[] mPermissionKeys, IPermissionWrapperView[][] mActionOrder) {
        this(mName, mPermissionKeys, mActionOrder, true);
    }

    public PermissionPageConfig(String mName, String[] mPermissionKeys, IPermissionWrapperView[][] mActionOrder, boolean mVisible) {
        super();
        this.name = mName;
        // The arrays are stored by reference, so later changes the caller makes to them show
        // through this object.
        this.permissions = mPermissionKeys;
        this.views = mActionOrder;
        this.enabled = mVisible;
    }

}
