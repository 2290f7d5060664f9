package com.privevia.share.action;

import com.privevia.share.ShareChannel;
import com.privevia.share.ShareEntity;

/**
 * Shares one entity to one channel's app. ShareManager counts an action that isn't available as
 * a failure; the channel's app reports the result of a share that it took.
 */
public interface ShareAction {

    /**
     * True when the channel's app is there to take the share.
     */
    boolean isAvailable();

    void share(ShareEntity entity, ShareChannel channel);
}
