package com.melmerix.callassistant.business.call.overlay;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.VolumeUtil;
import com.melmerix.callassistant.base.CallApplication;

/**
 * Runs one second after video playback starts and toggles the video's mute. A second toggle
 * follows if the video is still muted, so the video ring is heard either way.
 */
final class MuteCheckTask implements Runnable {
    final CallerShowOverlay overlay;

    MuteCheckTask(CallerShowOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void run() {
        Logger.debug("current ring2:" + VolumeUtil.getRingVolume(CallApplication.getAppContext()));
        Logger.debug("isMute:" + overlay.widget.isMuted());
        overlay.widget.toggleMute();
        boolean isMute = overlay.widget.isMuted();
        Logger.debug("isMute2:" + isMute);
        if (isMute) {
            overlay.widget.toggleMute();
            Logger.debug("isMute3:" + overlay.widget.isMuted());
        }
    }
}
