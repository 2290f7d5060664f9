/*
 * Full-screen splash that initialises the app, loads remote config and ad control, shows a splash
 * ad and then moves on to HomeActivity. On Android 6 and later, the ad loads only after the
 * permission request resolves, whether granted or denied; earlier versions load it at once. The
 * resumed flag ensures navigation happens only while the activity is in the foreground.
 */
package com.melmerix.callassistant.business.home;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.privevia.assemble.permission.PermissionUtil;
import com.privevia.shell.advertisement.api.AdControlApi;
import com.privevia.shell.advertisement.core.AdManager;
import com.privevia.shell.appconfig.AppConfig;
import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.constant.AdConstant;
import com.melmerix.callassistant.util.AppInitUtil;

public class SplashActivity extends AppCompatActivity {


    private FrameLayout adContainer;

    /**
     * Tracks foreground state, but enterHome also sets it to record an ad finish that arrived
     * while the activity was paused.
     */
    private boolean resumed;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);
        AppInitUtil.init(this);
        new AppConfig().load();
        new AdControlApi().fetchAdControl(new SplashAdListener(this));

        adContainer = findViewById(R.id.ad_layout);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtil.checkAndRequest(this,
                    new SplashPermissionListener(this),
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE});
        } else {
            loadSplashAd();
        }
    }

    final void loadSplashAd() {
        new AdManager(this)
                .setGdtPosition(AdConstant.getAltAdId(AdConstant.Position.SPLASH))
                .setTtPosition(AdConstant.getAdId(AdConstant.Position.SPLASH))
                .loadSplash(adContainer, new SplashAdCallback(this));
    }

    /**
     * If the ad ends while the activity is paused, this only sets resumed to true. The next
     * onResume then sees the flag and calls back in, which starts HomeActivity and finishes the
     * splash.
     */
    final void enterHome() {
        if (resumed) {
            HomeActivity.start(this);
            finish();
        } else {
            resumed = true;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag starts false, so the first resume only marks the activity as in the foreground.
        if (resumed) {
            enterHome();
        }
        resumed = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key events are consumed here, so they don't leave the splash early.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
