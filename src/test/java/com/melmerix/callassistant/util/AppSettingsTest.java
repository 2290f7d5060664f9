package com.melmerix.callassistant.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsTest {

    @Test
    public void callShowVolumeIsTheOneTheVolumeScreenStores() {
        Context context = RuntimeEnvironment.getApplication();
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        assertEquals(5, AppSettings.getCallShowVolume());

        // as CallshowVolumeSetActivity.onStop writes it
        context.getSharedPreferences("user_config", Context.MODE_PRIVATE).edit().putInt("callshow_volume", 2).commit();
        assertEquals(2, AppSettings.getCallShowVolume());
    }
}
