package com.melmerix.callassistant.util;

import android.app.Activity;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.share.ShareListener;
import com.privevia.share.ShareManager;

/**
 * Shares a poster (a call show's GIF, a wallpaper's image): ShareManager downloads the image,
 * then opens the share sheet with WeChat's timeline and chats.
 */
public final class ShareHelper {

    private ShareHelper() {
    }

    public static void sharePoster(Activity activity, String imageUrl) {
        new ShareManager(activity).setListener(new PosterShareListener()).shareContent(null, null, null, imageUrl);
    }

    /**
     * Tells the user when the poster couldn't be shared.
     */
    private static final class PosterShareListener implements ShareListener {
        @Override
        public void onSuccess() {
            Logger.debug("poster shared");
        }

        @Override
        public void onFailure() {
            ToastUtil.show("分享失败");
        }
    }
}
