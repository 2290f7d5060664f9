/*
 * Download callbacks for the wallpaper image. A finished file goes to onImageFileReady, and a
 * failure shows a toast and the download-failed dialog.
 */
package com.melmerix.callassistant.business.wallpaper;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.network.download.DownloadListener;

import java.io.File;

final class WallPaperImageDownloadListener implements DownloadListener {
    final SetWallPaperDialogActivity activity;

    WallPaperImageDownloadListener(SetWallPaperDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(File file) {
        this.activity.onImageFileReady(file);
    }

    @Override
    public final void onError(Exception exception) {
        ToastUtil.showLong("下载壁纸失败");
        SetWallPaperDialogActivity.showDownloadFailedDialog(this.activity);
    }

    @Override
    public final void onProgress(long current, long total) {
        // Float division yields a whole percentage: 512 of 2048 bytes gives 25. Integer division
        // would give 0 until the download completes.
        this.activity.progress = (int) ((float) current / total * 100.0F);
        this.activity.showProgress();
    }
}
