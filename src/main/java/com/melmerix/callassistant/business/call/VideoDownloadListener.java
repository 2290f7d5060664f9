/*
 * Receives video download events and passes each one to the set-show dialog activity. A failure
 * calls showDownloadFailedDialog, completion calls onDownloadComplete, and each progress report
 * becomes a whole percentage for updateProgress.
 */
package com.melmerix.callassistant.business.call;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.ToastUtil;
import com.privevia.network.download.DownloadListener;

import java.io.File;

final class VideoDownloadListener implements DownloadListener {
    final SetCallerShowDialogActivity activity;

    VideoDownloadListener(SetCallerShowDialogActivity setCallerShowDialogActivity) {
        activity = setCallerShowDialogActivity;
    }

    @Override
    public final void onError(Exception e) {
        // Shows the toast and logs the error, then the activity resets its download state and offers a
        // retry.
        ToastUtil.showLong("来电秀视频下载失败");
        Logger.debug("downloadVideo:onFail:" + e.getMessage());
        SetCallerShowDialogActivity.showDownloadFailedDialog(activity);
    }

    @Override
    public final void onComplete(File file) {
        Logger.debug("downloadVideo:onSucess");
        SetCallerShowDialogActivity.onDownloadComplete(activity);
    }

    @Override
    public final void onProgress(long current, long total) {
        // Dividing as floats keeps the fraction: 512 of 2048 bytes gives 0.25, then 25. A total of
        // 0 gives NaN or infinity, which the cast turns into 0 or Integer.MAX_VALUE.
        int progress = (int) (((float) current / ((float) total)) * 100.0f);
        Logger.debug("downloadVideo:" + progress);
        activity.updateProgress(progress);
    }
}
