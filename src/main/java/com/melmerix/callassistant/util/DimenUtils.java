/*
 * Converts a dp value to pixels using the application's display metrics, cutting off the fraction
 * (3dp at density 1.5 gives 4).
 */
package com.melmerix.callassistant.util;

import android.content.res.Resources;
import android.util.TypedValue;

import com.melmerix.callassistant.base.CallApplication;

public final class DimenUtils {
	public static int dpToPx(int dp) {
		Resources r = CallApplication.getAppContext().getResources();  
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, r.getDisplayMetrics());
    }
}
