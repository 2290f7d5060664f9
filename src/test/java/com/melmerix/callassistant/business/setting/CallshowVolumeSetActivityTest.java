package com.melmerix.callassistant.business.setting;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.media.AudioManager;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.util.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class CallshowVolumeSetActivityTest {

    /** The volume a caller show plays at: the bar starts at it, and leaving the screen keeps the new one. */
    @Test
    public void theBarStartsAtTheStoredVolumeAndLeavingStoresTheNewOne() {
        AudioManager audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        ActivityController<CallshowVolumeSetActivity> controller =
                Robolectric.buildActivity(CallshowVolumeSetActivity.class).setup();
        CallshowVolumeSetActivity activity = controller.get();
        SeekBar bar = activity.findViewById(R.id.seekbar);
        TextView value = activity.findViewById(R.id.tv_current_volume_value);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.getMax());
        assertEquals(4, bar.getProgress());
        assertEquals("4", value.getText().toString());

        bar.setProgress(9);
        assertEquals("9", value.getText().toString());
        controller.pause().stop();
        assertEquals(9, AppSettings.getCallShowVolume());
        assertEquals(4, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }
}
