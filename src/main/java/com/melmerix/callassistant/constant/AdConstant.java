/*
 * Returns an ad unit id string for each placement, choosing one of two id sets by whether the
 * current process name equals a fixed package-style name. Both methods read the process name
 * through the app context on every call and cache nothing, so the main process and any other
 * process of the app can get different ids. getAdId has a case for all eight placements in both
 * sets. getAltAdId defines a second id only for splash and the mine banner, and gives an empty
 * string for every other placement.
 */
package com.melmerix.callassistant.constant;

import com.privevia.assemble.context.AppContext;
import com.privevia.assemble.log.ProcessUtil;

public final class AdConstant {

    /**
     * Placements the two lookups accept; a constant added here without a case in each switch makes
     * getAdId fall through to its empty string.
     */
    public enum Position {
        SPLASH,
        BANNER_MINE,
        DRAW_VIDEO,
        REWARD_VIDEO_TRANSPARENT_THEME,
        REWARD_VIDEO_LOCAL_VIDEO,
        REWARD_VIDEO_WALLPAPER,
        REWARD_VIDEO_HEADWIDGET,
        REWARD_VIDEO_BACKGROUND
    }

    /**
     * Example: in a process named exactly the production name, SPLASH takes the first switch; a
     * process with any other name takes the second. A null position makes the switch throw
     * NullPointerException.
     */
    public static String getAdId(Position position) {
        String processName = ProcessUtil.getCurrentProcessName(AppContext.getContext());
        String productionEnv = "com.privevia.caller_show";
        // Calling equals on the constant means a null process name selects the second set instead
        // of throwing.
        if (productionEnv.equals(processName)) {
            switch (position) {
                case SPLASH:
                    return "YOUR_SPLASH_AD_ID";
                case DRAW_VIDEO:
                    return "YOUR_DRAW_VIDEO_AD_ID";
                case BANNER_MINE:
                    return "YOUR_BANNER_MINE_AD_ID";
                case REWARD_VIDEO_TRANSPARENT_THEME:
                    return "YOUR_REWARD_VIDEO_TRANSPARENT_THEME_AD_ID";
                case REWARD_VIDEO_WALLPAPER:
                    return "YOUR_REWARD_VIDEO_WALLPAPER_AD_ID";
                case REWARD_VIDEO_LOCAL_VIDEO:
                    return "YOUR_REWARD_VIDEO_LOCAL_VIDEO_AD_ID";
                case REWARD_VIDEO_BACKGROUND:
                    return "YOUR_REWARD_VIDEO_BACKGROUND_AD_ID";
                case REWARD_VIDEO_HEADWIDGET:
                    return "YOUR_REWARD_VIDEO_HEADWIDGET_AD_ID";
            }
        } else {
            switch (position) {
                case SPLASH:
                    return "YOUR_OTHER_SPLASH_AD_ID";
                case DRAW_VIDEO:
                    return "YOUR_OTHER_DRAW_VIDEO_AD_ID";
                case BANNER_MINE:
                    return "YOUR_OTHER_BANNER_MINE_AD_ID";
                case REWARD_VIDEO_TRANSPARENT_THEME:
                    return "YOUR_OTHER_REWARD_VIDEO_TRANSPARENT_THEME_AD_ID";
                case REWARD_VIDEO_WALLPAPER:
                    return "YOUR_OTHER_REWARD_VIDEO_WALLPAPER_AD_ID";
                case REWARD_VIDEO_LOCAL_VIDEO:
                    return "YOUR_OTHER_REWARD_VIDEO_LOCAL_VIDEO_AD_ID";
                case REWARD_VIDEO_BACKGROUND:
                    return "YOUR_OTHER_REWARD_VIDEO_BACKGROUND_AD_ID";
                case REWARD_VIDEO_HEADWIDGET:
                    return "YOUR_OTHER_REWARD_VIDEO_HEADWIDGET_AD_ID";
            }
        }


        // Reached for a placement that has no case in the chosen switch.
        return "";
    }

    /**
     * DRAW_VIDEO returns an empty string explicitly, which is the same result the reward
     * placements get by reaching the final return.
     */
    public static String getAltAdId(Position position) {
        String processName = ProcessUtil.getCurrentProcessName(AppContext.getContext());
        String productionEnv = "com.privevia.caller_show";
        if (productionEnv.equals(processName)) {
            switch (position) {
                case SPLASH:
                    return "YOUR_ALT_SPLASH_AD_ID";
                case DRAW_VIDEO:
                    return "";
                case BANNER_MINE:
                    return "YOUR_ALT_BANNER_MINE_AD_ID";
            }
        } else {
            switch (position) {
                case SPLASH:
                    return "YOUR_OTHER_ALT_SPLASH_AD_ID";
                case DRAW_VIDEO:
                    return "";
                case BANNER_MINE:
                    return "YOUR_OTHER_ALT_BANNER_MINE_AD_ID";
            }
        }
        // Every reward video placement ends here, in both branches.
        return "";
    }
}
