package com.taltazo.permission;

/**
 * Hint layouts laid over Huawei guide pictures (views.huawei.HuaweiPermissionView's rawFlag):
 * a tip icon and text on the picture.
 */
public final class IconRes {

    public static final int aE = R.layout.perm_huawei_tip;
    public static final int aF = R.layout.perm_huawei_tip;
    public static final int aG = R.layout.perm_huawei_tip;
    public static final int aH = R.layout.perm_huawei_tip;
    public static final int aI = R.layout.perm_huawei_tip;
    public static final int aJ = R.layout.perm_huawei_tip;
    public static final int aK = R.layout.perm_huawei_tip;
    public static final int aL = R.layout.perm_huawei_tip;
    public static final int aM = R.layout.perm_huawei_tip;
    public static final int aN = R.layout.perm_huawei_tip;
}
