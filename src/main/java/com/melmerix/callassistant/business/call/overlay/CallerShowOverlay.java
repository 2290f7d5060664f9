/*
 * Call overlay that shows the caller's number, contact name, avatar and a video for the incoming
 * number. createView gathers its data from ContactUtils and CallShowRepository, falling back to
 * the default records. When the call show uses video ring, createView moves the sound from the
 * ring stream to the music stream. onHidden releases the video and puts both stream volumes back,
 * using values saved in createView.
 */
package com.melmerix.callassistant.business.call.overlay;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.privevia.assemble.log.Logger;
import com.privevia.assemble.log.VolumeUtil;
import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.business.call.model.ContactModel;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.business.call.view.CallerShowWidget;
import com.melmerix.callassistant.business.more.WidgetItem;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;
import com.melmerix.callassistant.util.AppSettings;
import com.melmerix.callassistant.util.ContactUtils;

public final class CallerShowOverlay extends CallOverlay {
    private CallerShowEntity callShowEntity;
    /**
     * Ring and music volumes from before createView changed them; they are set and read only when
     * the call show uses video ring.
     */
    private int ringVolume;
    private int musicVolume;
    private CallerShowHeadEntity headEntity;
    /**
     * Package visible so MuteCheckTask can toggle the playing video's mute.
     */
    CallerShowWidget widget;

    @Override
    final View createView() {
        widget = new CallerShowWidget(CallApplication.getAppContext());
        widget.startShimmer();
        widget.setPhone(phoneNumber);
        // A number with no contact leaves name null, and setName still receives that null.
        ContactModel contactModel = ContactUtils.findContactByNumber(phoneNumber);
        Logger.debug("findContactByPhone contactModel:" + contactModel);
        String name = null;
        if (contactModel != null) {
            name = contactModel.getContactName();
            Logger.debug("findContactByPhone contactModel name:" + name);
        }

        widget.setName(name);
        headEntity = CallShowRepository.getInstance().getContactOrDefault(phoneNumber);
        if (headEntity != null) {
            widget.setAvatar(headEntity.headPath);
            // headWidget indexes ICON_RES_IDS directly, so it must be a valid position in that
            // array.
            widget.setIconResource(WidgetItem.ICON_RES_IDS[headEntity.headWidget]);
        }

        // Returns the number's own call show, or the default record when the number has none.
        callShowEntity = CallShowRepository.getInstance().getCallShowOrDefault(phoneNumber);
        Logger.debug("Show Caller mCallerShowEntity:" + callShowEntity.toString());
        Logger.debug("findCallerShow:" + callShowEntity.toString());
        // With video ring on, the ring stream is silenced and the music stream is set to the
        // configured call-show volume, so the sound comes from the video. The earlier values are
        // kept in ringVolume and musicVolume for onHidden.
        if (callShowEntity.isUseVideoRing()) {
            ringVolume = VolumeUtil.getRingVolume(CallApplication.getAppContext());
            ((AudioManager) CallApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE))
                    .setStreamVolume(AudioManager.STREAM_RING, 0, AudioManager.FLAG_PLAY_SOUND);
            Logger.debug("current ring:" + VolumeUtil.getRingVolume(CallApplication.getAppContext()));
            // The music stream takes its volume from AppSettings; the old music volume is read
            // first so onHidden can restore it.
            int targetVolume = AppSettings.getCallShowVolume();
            musicVolume = ((AudioManager) CallApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE))
                    .getStreamVolume(AudioManager.STREAM_MUSIC);
            ((AudioManager) CallApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE))
                    .setStreamVolume(AudioManager.STREAM_MUSIC, targetVolume, AudioManager.FLAG_PLAY_SOUND);
            widget.playVideo(callShowEntity.videoPath);
            // One second after playback starts, MuteCheckTask toggles the widget's mute on the
            // main thread, and it holds this overlay until it runs.
            new Handler(Looper.getMainLooper()).postDelayed(new MuteCheckTask(this), 1000);
        } else {
            // Without video ring the video plays muted and the normal ringtone is left as it is.
            widget.mute();
            widget.playVideo(callShowEntity.videoPath);
        }
        return widget;
    }

    @Override
    final void onShown() {
    }

    @Override
    final void onHidden() {
        // Skips the release when createView never built a widget.
        if (widget != null) {
            widget.releaseVideo();
        }
        // Restores the ring and music streams only when createView changed them.
        if (callShowEntity.isUseVideoRing()) {
            int targetVolume = ringVolume;
            ((AudioManager) CallApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE))
                    .setStreamVolume(AudioManager.STREAM_RING, targetVolume, AudioManager.FLAG_PLAY_SOUND);
            ((AudioManager) CallApplication.getAppContext().getSystemService(Context.AUDIO_SERVICE))
                    .setStreamVolume(AudioManager.STREAM_MUSIC, musicVolume, AudioManager.FLAG_PLAY_SOUND);
        }
    }

}
