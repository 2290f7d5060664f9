/*
 * Exposes the interstitial intro layout id, copied from R when the class loads.
 */
package com.privevia.shell;

public final class ShellLayoutIds
{
    public static final int interstitialIntroLayout;

    static {
        interstitialIntroLayout = R.layout.ylad_ad_interstitial_intro;
    }
}
