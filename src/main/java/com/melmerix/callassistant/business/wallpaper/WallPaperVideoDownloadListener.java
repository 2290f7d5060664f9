/*
 * A failed video download shows a toast and the download-failed dialog. Progress stores a whole
 * percentage on the activity and calls showProgress.
 */
package com.melmerix.callassistant.business.wallpaper;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.network.download.DownloadListener;

import java.io.File;

/**
 * Download result for the video file; a finished file goes to deliverVideoFile.
 */
final class WallPaperVideoDownloadListener implements DownloadListener {
    final SetWallPaperDialogActivity activity;

    WallPaperVideoDownloadListener(SetWallPaperDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(File file) {
        SetWallPaperDialogActivity.deliverVideoFile(this.activity, file);
    }

    @Override
    public final void onError(Exception exception) {
        ToastUtil.showLong("下载壁纸失败");
        SetWallPaperDialogActivity.showDownloadFailedDialog(this.activity);
    }

    @Override
    public final void onProgress(long current, long total) {
        // Float division keeps the fraction, so 300 of 1200 bytes gives 25. A total of 0 turns 0/0
        // into NaN, which the int cast makes 0.
        this.activity.progress = (int) ((float) current / total * 100.0F);
        this.activity.showProgress();
    }
}
