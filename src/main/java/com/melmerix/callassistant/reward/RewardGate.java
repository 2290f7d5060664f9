package com.melmerix.callassistant.reward;

import com.privevia.assemble.log.SpUtil;
import com.privevia.shell.advertisement.api.AdControlConfig;

/**
 * Says which of the More tab's four features still need their reward video. None does while the
 * server has ads off (AdControlConfig); otherwise a feature needs one until its reward is
 * earned, which its reward video's close records through rewardEarned, and the reward lasts.
 * The gate is asked with false for the lock icons and with true on a click; only rewardEarned
 * changes its answers.
 */
public final class RewardGate {
    public static final String HEAD_WIDGET = "head_widget";
    public static final String TRANSPARENT_THEME = "transparent_theme";
    public static final String LOCAL_VIDEO = "local_video";
    public static final String WALL_PAPER = "wall_paper";

    private static final String SP_NAME = "sp_reward";

    public static boolean shouldSkipHeadWidgetReward(boolean click) {
        return shouldSkip(HEAD_WIDGET);
    }

    public static boolean shouldSkipTransparentThemeReward(boolean click) {
        return shouldSkip(TRANSPARENT_THEME);
    }

    public static boolean shouldSkipLocalVideoReward(boolean click) {
        return shouldSkip(LOCAL_VIDEO);
    }

    public static boolean shouldSkipWallPaperReward(boolean click) {
        return shouldSkip(WALL_PAPER);
    }

    /**
     * The feature's reward video has closed: it opens without one from now on.
     */
    public static void rewardEarned(String feature) {
        SpUtil.putString(SP_NAME, feature, "1");
    }

    private static boolean shouldSkip(String feature) {
        return !AdControlConfig.isAdControlEnabled() || "1".equals(SpUtil.getString(SP_NAME, feature, ""));
    }
}
