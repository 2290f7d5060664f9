/*
 * Changes the engine's player volume from the int extra "action". For example, 257 sets both
 * channels to 0.0 and 258 sets both to 1.0. Any other value, a missing extra (read as -1) or a
 * null player leaves it unchanged.
 */
package com.melmerix.callassistant.business.wallpaper.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class VolumeReceiver extends BroadcastReceiver {

    final VideoWallpaperEngine engine;

    VolumeReceiver(VideoWallpaperEngine videowallpaperengine) {
        super();
        engine = videowallpaperengine;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (engine.player == null) {
            return;
        }
        switch (intent.getIntExtra("action", -1)) {
            case 257:
                engine.player.setVolume(0.0F, 0.0F);
                break;

            case 258:
                engine.player.setVolume(1.0F, 1.0F);
                break;

            default:
                break;
        }
    }
}
