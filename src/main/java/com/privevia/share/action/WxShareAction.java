package com.privevia.share.action;

import android.content.Context;

import com.privevia.share.ShareChannel;
import com.privevia.share.ShareConfig;
import com.privevia.share.ShareEntity;
import com.privevia.share.ShareManager;
import com.privevia.share.ShareRegistry;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares the entity's local image to WeChat: to the timeline (朋友圈) or to a chat. WeChat answers
 * through the app's WXEntryActivity, which reports to the share listener.
 */
final class WxShareAction implements ShareAction {
    private final IWXAPI api;

    WxShareAction(Context context) {
        api = WXAPIFactory.createWXAPI(context, ShareConfig.WECHAT_APP_ID, false);
        api.registerApp(ShareConfig.WECHAT_APP_ID);
    }

    @Override
    public final boolean isAvailable() {
        return api.isWXAppInstalled();
    }

    @Override
    public final void share(ShareEntity entity, ShareChannel channel) {
        WXImageObject image = new WXImageObject();
        image.setImagePath(entity.imagePath);
        WXMediaMessage message = new WXMediaMessage(image);
        message.title = entity.title;
        message.description = entity.content;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = channel == ShareChannel.TIMELINE ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        // WeChat refused the request (such as an image it can't take): the share ends here.
        ShareManager manager = ShareRegistry.getInstance().getManager();
        if (!api.sendReq(req) && manager != null) {
            manager.notifyFailure();
        }
    }
}
