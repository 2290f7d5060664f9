package com.taltazo.permission.utils;

import android.content.Context;
import android.util.TypedValue;

import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.DimenRes;

/**
 * Sizes in pixels: from dp, or from a dimen resource (through AppContextHolder's context when no
 * context is given).
 */
public final class DimenUtils {

    /**
     * Truncates: 3 dp at density 2.625 gives 7.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Width of the row the vivo guide screen highlights, a dimen resource.
     */
    public static int getGuideWidthRes() {
        return DimenRes.guideWidth;
    }

    public static int toPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    public static int getDimensionPixelSize(int dimenRes) {
        return toPixelSize(AppContextHolder.getContext(), dimenRes);
    }

    public static int toPixels(int dimenRes) {
        return getDimensionPixelSize(dimenRes);
    }

    public static float toPixelsFloat(int dimenRes) {
        return AppContextHolder.getContext().getResources().getDimension(dimenRes);
    }
}
