package com.melmerix.callassistant.reward;

import static org.junit.Assert.assertTrue;

import com.privevia.assemble.log.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A locked feature opening on its reward video's close: MoreFragmentTest. */
@RunWith(RobolectricTestRunner.class)
public class RewardGateTest {

    @Test
    public void withTheServersAdsOffNothingIsLocked() {
        SpUtil.putString("sp_ad_config", "ad_control", "0");
        assertTrue(RewardGate.shouldSkipHeadWidgetReward(true));
        assertTrue(RewardGate.shouldSkipTransparentThemeReward(true));
        assertTrue(RewardGate.shouldSkipLocalVideoReward(true));
        assertTrue(RewardGate.shouldSkipWallPaperReward(false));
    }
}
