package com.taltazo.permission.oppo;

import android.content.Context;

import com.taltazo.permission.DrawableRes;

/**
 * Strategy for ColorOS 2.0's safe center (com.oppo.safe): OppoPermissionGuideStrategy's steps
 * over its own pages (chosen ones, as there) and pictures.
 */
public final class Oppo_2_0_PermissionGuideStrategy extends OppoPermissionGuideStrategy {

    public Oppo_2_0_PermissionGuideStrategy(Context context, boolean guideOnly) {
        super(context, guideOnly);
        safePackage = "com.oppo.safe";
        permissionActivity = ".permission.PermissionTopActivity";
        autoBootPicture = DrawableRes.oppoV20AutoBootGuide;
        toastPicture = DrawableRes.oppoV20ToastGuide;
        trustPicture = DrawableRes.oppoV20TrustGuide;
        backgroundPicture = DrawableRes.oppoV20BackgroundGuide;
    }
}
