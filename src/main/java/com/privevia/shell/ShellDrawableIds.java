/*
 * Exposes the interstitial button drawable id from R as a constant.
 */
package com.privevia.shell;

public final class ShellDrawableIds
{
    public static final int interstitialButtonBackground;

    static {
        interstitialButtonBackground = R.drawable.ylad_gradient_bg_interstitial_btn;
    }
}
