/*
 * Stand-in for the maker's request of a TT (Pangle) reward video, whose SDK can't be had: the
 * name of the reward that the video grants.
 */
package com.privevia.shell.advertisement.tt;

public final class RewardVideoParams {
    public final String rewardName;

    public RewardVideoParams(String rewardName) {
        this.rewardName = rewardName;
    }
}
