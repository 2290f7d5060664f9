/*
 * Lets the user choose a call-show volume on a seek bar whose range is the device's music-stream
 * maximum and whose start position is the value from AppSettings.getCallShowVolume.
 * VolumeSeekListener copies the bar's progress into currentVolumeValue while it moves. onStop
 * writes the final progress to the "user_config" preferences under "callshow_volume". The value is
 * only stored; nothing here changes a system volume.
 */
package com.melmerix.callassistant.business.setting;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import com.privevia.assemble.base.BaseActivity;
import com.privevia.assemble.context.AppContext;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.util.AppSettings;

public class CallshowVolumeSetActivity extends BaseActivity {
    private SeekBar volumeSeekBar;
    private TextView currentVolumeLabel;
    /**
     * Package-private so VolumeSeekListener can write the number into it.
     */
    TextView currentVolumeValue;

    public static void start(Context context){
        context.startActivity(new Intent(context,CallshowVolumeSetActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_callshow_volume_set);
        showTitle("设置来电音量");
        currentVolumeLabel = (TextView) findViewById(R.id.tv_current_volume);
        currentVolumeValue = (TextView) findViewById(R.id.tv_current_volume_value);
        volumeSeekBar = (SeekBar) findViewById(R.id.seekbar);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int currentVolume = AppSettings.getCallShowVolume();
        // The max is set before the progress so the stored value is clamped against the real
        // stream range; with a stored 20 and a max of 15, the bar shows 15.
        volumeSeekBar.setMax(maxVolume);
        volumeSeekBar.setProgress(currentVolume);
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeSeekListener(this));
        // Reads back getProgress rather than currentVolume so the label shows the clamped value.
        currentVolumeValue.setText(String.valueOf(volumeSeekBar.getProgress()));
    }

    @Override
    protected void onStop() {
        super.onStop();
        int volume = volumeSeekBar.getProgress();
        // commit writes synchronously, and this runs on every stop, not just when the bar was
        // moved.
        AppContext.getContext().getSharedPreferences("user_config", Context.MODE_PRIVATE).edit().putInt("callshow_volume", volume).commit();
    }
}
