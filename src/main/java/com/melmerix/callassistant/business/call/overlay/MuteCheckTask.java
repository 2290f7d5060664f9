package com.melmerix.callassistant.business.call.overlay;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.VolumeUtil;
import com.melmerix.callassistant.base.CallApplication;

/**
 * Runs one second after video playback starts and stops the video. A second stop follows if
 * isPlaying() still reports true.
 */
final class MuteCheckTask implements Runnable {
    final CallerShowOverlay overlay;

    MuteCheckTask(CallerShowOverlay workerReference) {
        this.overlay = workerReference;
    }

    @Override
    public final void run() {
        Logger.debug("current ring2:" + VolumeUtil.getSystemVolume(CallApplication.getAppContext()));
        Logger.debug("isMute:" + overlay.widget.isPlaying());
        overlay.widget.stopVideo();
        boolean isMute = overlay.widget.isPlaying();
        Logger.debug("isMute2:" + isMute);
        if (isMute) {
            overlay.widget.stopVideo();
            Logger.debug("isMute3:" + overlay.widget.isPlaying());
        }
    }
}
