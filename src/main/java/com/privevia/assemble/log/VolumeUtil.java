/*
 * Reads the current ring-stream volume from AudioManager. The value is a step index from 0 up to
 * the stream's maximum, not a percentage.
 */
package com.privevia.assemble.log;

import android.content.Context;
import android.media.AudioManager;

/**
 * 声音音量管理
 */
public final class VolumeUtil {

    /**
     * 获取系统来电铃声音量大小
     */
    public static int getRingVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioManager.getStreamVolume(AudioManager.STREAM_RING);
    }
}
