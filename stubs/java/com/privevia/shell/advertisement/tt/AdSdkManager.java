/*
 * Stand-in for the maker's set-up of the TT (Pangle) ad SDK, which can't be had: there is no SDK
 * to set up.
 */
package com.privevia.shell.advertisement.tt;

import android.content.Context;

public final class AdSdkManager {
    private AdSdkManager() {
    }

    public static void init(Context context) {
    }
}
