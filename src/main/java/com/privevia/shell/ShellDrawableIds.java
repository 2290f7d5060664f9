package com.privevia.shell;

/**
 * Holds one R.drawable value in a public constant, assigned once by the static initializer.
 */
public final class ShellDrawableIds
{
    public static final int drawableResId;

    static {
        drawableResId = R.drawable.ylad_gradient_bg_interstitial_btn;
    }
}
