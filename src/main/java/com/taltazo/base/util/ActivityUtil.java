package com.taltazo.base.util;

import android.app.Activity;
import android.view.Window;

/**
 * Window set-up of the permission screens, which draw their own title bars. Runs in onCreate,
 * before the content is set.
 */
public final class ActivityUtil {

    public static void setup(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
