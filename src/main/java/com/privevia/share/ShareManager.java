/*
 * Drives a share: startShare downloads a remote image into the cache directory if needed, then
 * shows a ShareDialog with the configured channels. A chosen channel goes to shareToChannel, which
 * builds a ShareAction and runs it on a copy of the entity. Outcomes end in notifySuccess or
 * notifyFailure, which call the listener if one is set and clear ShareRegistry. The constructor
 * registers the manager there, and the channel list persists across shares on one instance.
 */
package com.privevia.share;

import android.content.Context;
import android.text.TextUtils;

import com.privevia.assemble.log.FileUtils;
import com.privevia.network.download.Dispatcher;
import com.privevia.share.action.ShareAction;
import com.privevia.share.action.ShareActionFactory;
import com.privevia.wechat.callback.LoginCallbackHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ShareManager {
    private final Context context;
    private final File imageDir;
    private List<ShareChannel> channels = new ArrayList<>(6);
    private ShareEntity currentEntity;//初始实体
    ShareListener listener;//回调

    public ShareManager(Context context) {
        this.context = context;
        // Cache directory for share images; getExternalFilesDir can return null when external
        // storage is unavailable, and then no directory is created.
        this.imageDir = this.context.getExternalFilesDir("shareImage");
        if (imageDir != null && !imageDir.exists()) {
            imageDir.mkdirs();
        }
        ShareRegistry.getInstance().register(this);
    }

    public final void shareContent(String title,String text,String url, String imageUrl) {
        ShareEntity entity = new ShareEntity(title,text, url, imageUrl,null,null,null);
        startShare(entity);
    }

    final void startShare(ShareEntity entity) {
        // A cached file sets imagePath and ends the loop; a missing file starts a download and
        // returns, and ImageDownloadCallback re-enters here once imagePath is set. The cache name
        // comes from the URL, so a repeated URL reuses its file.
        while (TextUtils.isEmpty(entity.imagePath) && !TextUtils.isEmpty(entity.imageUrl)) {
            String fileName = FileUtils.getFileName(entity.imageUrl);
            final File file = new File(imageDir, fileName);
            if (!file.exists()) {
                Dispatcher.getInstance().download(entity.imageUrl, file, new ImageDownloadCallback(this,entity,file));//开始下载
                return;
            } else {
                entity.imagePath = file.getAbsolutePath();
            }
        }
        this.currentEntity = entity;
        // With no channels added, the list defaults to TIMELINE and SESSION.
        if (channels.isEmpty()) {
            addChannel(ShareChannel.TIMELINE);
            addChannel(ShareChannel.SESSION);
        }
        //非链接分享是才有，纯粹图片分享
        if (entity.isImageShare()) {
            // Removed from the list itself, so QZONE stays absent for later shares on this
            // manager.
            channels.remove(ShareChannel.QZONE);
        }
        new ShareDialog(context, this, channels).show();
    }

    public final ShareManager setListener(ShareListener listener) {
        this.listener = listener;
        // Installs a bridge in a static holder so that WeChat results reach this listener; the
        // last manager to call this wins.
        LoginCallbackHolder.listener = new ShareListenerBridge(this);
        return this;
    }

    public final ShareManager addChannel(ShareChannel channel) {
        this.channels.add(channel);
        return this;
    }

    final void shareToChannel(ShareChannel channel) {
        // A channel's own entry takes priority; currentEntity is set only once startShare reaches
        // the dialog.
        ShareEntity entry = channel.entry != null ? channel.entry : currentEntity;
        entry = entry.copy();
        ShareAction shareAction = ShareActionFactory.create(context, channel);
        if (shareAction != null) {
            if (shareAction.isAvailable()) {
                shareAction.share(entry, channel);
            } else {
                notifyFailure();
            }
        } else {
            notifyFailure();
        }
    }

    public final void notifySuccess() {
        if (this.listener != null) {
            this.listener.onSuccess();
        }
        ShareRegistry.getInstance().clear();
    }

    public final void notifyFailure() {
        if (this.listener != null) {
            this.listener.onFailure();
        }
        ShareRegistry.getInstance().clear();
    }

    public static void release() {
        ShareRegistry.getInstance().clear();
    }


}
