package com.melmerix.callassistant.reward;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melmerix.callassistant.constant.AdConstant;
import com.privevia.assemble.log.SpUtil;
import com.privevia.shell.advertisement.tt.RewardVideoParams;
import com.privevia.shell.advertisement.tt.TTAdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.MainLooper;

@RunWith(RobolectricTestRunner.class)
public class RewardGateTest {
    private boolean opened;

    @Before
    public void setUp() {
    }

    /**
     * MoreFragment's head widget row with ads on; the close callback does what
     * HeadWidgetRewardCallback does.
     */
    @Test
    public void aLockedFeatureOpensWhenItsRewardVideoCloses() throws Exception {
        assertFalse(RewardGate.shouldSkipHeadWidgetReward(false));
        assertFalse(RewardGate.shouldSkipHeadWidgetReward(true));
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        new TTAdLoader(activity).setCodeId2(AdConstant.getAdId(AdConstant.Position.REWARD_VIDEO_HEADWIDGET))
                .loadRewardVideoAd(new RewardVideoParams("头像挂件"), () -> {
                    RewardGate.rewardEarned(RewardGate.HEAD_WIDGET);
                    opened = true;
                });
        assertFalse(RewardGate.shouldSkipHeadWidgetReward(true));
        MainLooper.idleUntil(() -> opened);

        // earned: no lock, a click opens it; the other features are still locked
        assertTrue(RewardGate.shouldSkipHeadWidgetReward(false));
        assertTrue(RewardGate.shouldSkipHeadWidgetReward(true));
        assertFalse(RewardGate.shouldSkipTransparentThemeReward(false));
        assertFalse(RewardGate.shouldSkipLocalVideoReward(false));
        assertFalse(RewardGate.shouldSkipWallPaperReward(false));
    }

    @Test
    public void withTheServersAdsOffNothingIsLocked() {
        SpUtil.putString2("sp_ad_config", "ad_control", "0");
        assertTrue(RewardGate.shouldSkipHeadWidgetReward(true));
        assertTrue(RewardGate.shouldSkipTransparentThemeReward(true));
        assertTrue(RewardGate.shouldSkipLocalVideoReward(true));
        assertTrue(RewardGate.shouldSkipWallPaperReward(false));
    }
}
