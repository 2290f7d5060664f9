/*
 * Resumes a share once its image download ends: an error reports failure to the manager, and
 * completion records the file's path and restarts startShare.
 */
package com.privevia.share;

import com.privevia.network.download.DownloadListener;

import java.io.File;

final class ImageDownloadCallback implements DownloadListener {
    final ShareManager manager;
    final ShareEntity entity;
    final File file;
    ImageDownloadCallback(ShareManager manager, ShareEntity entity, File file) {
        super();
        this.manager = manager;
        this.entity = entity;
        this.file = file;
    }

    @Override
    public final void onProgress(long now, long total) {
    }

    @Override
    public final void onError(Exception exception) {
        manager.notifyFailure();
    }

    @Override
    public final void onComplete(File file) {
        // Uses the target file given at construction, so imagePath is now non-empty and startShare
        // won't download again.
        this.entity.imagePath = this.file.getAbsolutePath();
        manager.startShare(this.entity);
    }

}
