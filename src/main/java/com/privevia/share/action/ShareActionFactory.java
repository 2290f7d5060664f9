package com.privevia.share.action;

import android.content.Context;

import com.privevia.share.ShareChannel;

/**
 * The action of a channel: WeChat's for its timeline and its chats. Weibo and QQ have none (their
 * SDKs aren't part of the app), so null, which ShareManager counts as a failure.
 */
public final class ShareActionFactory {

    private ShareActionFactory() {
    }

    public static ShareAction create(Context context, ShareChannel channel) {
        if (channel == ShareChannel.TIMELINE || channel == ShareChannel.SESSION) {
            return new WxShareAction(context);
        }
        return null;
    }
}
