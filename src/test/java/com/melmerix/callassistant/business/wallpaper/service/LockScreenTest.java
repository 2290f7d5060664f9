package com.melmerix.callassistant.business.wallpaper.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.business.call.receiver.PhoneStateReceiver;
import com.melmerix.callassistant.business.wallpaper.ScreenLockActivity;
import com.melmerix.callassistant.business.wallpaper.storage.WallpaperStorage;
import com.melmerix.callassistant.database.Repositories;
import com.melmerix.callassistant.database.entity.WallPaperEntity;
import com.melmerix.callassistant.util.AndroidOAdpater;
import com.melmerix.callassistant.util.AppInitUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() throws Exception {
        Repositories.forget();
    }

    /**
     * The start-up starts the lock service; with a lock-screen wallpaper set, the screen going off
     * opens the lock screen over the keyguard, muted, unless a call is going on; back can't close
     * it, unlocking or the home key does.
     */
    @Test
    public void theScreenGoingOffOpensTheLockScreenAndUnlockingClosesIt() {
        AppInitUtil.init(Robolectric.buildActivity(Activity.class).setup().get());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(LockService.class.getName(), started.getComponent().getClassName());
        // the system binds LockService's foreground helper, as on Android 8 and later
        Intent bind = new Intent(app, AndroidOAdpater.AndroidOHelpService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, bind.getComponent(),
                Robolectric.setupService(AndroidOAdpater.AndroidOHelpService.class).onBind(bind));
        LockService service = Robolectric.buildService(LockService.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertFalse(shadowOf(service).isForegroundStopped());

        screen(Intent.ACTION_SCREEN_OFF);
        assertNull(shadowOf(app).getNextStartedActivity());   // no lock-screen wallpaper yet

        WallPaperEntity wallpaper = new WallPaperEntity();
        wallpaper.type = "type_screen_paper";
        wallpaper.sort = "2";
        wallpaper.path = "/sdcard/CallerShow/wallpaper/wall1.mp4";
        WallpaperStorage.getInstance().saveWallpaper(wallpaper);
        PhoneStateReceiver.callActive = true;   // as PhoneStateReceiver keeps it during a call
        screen(Intent.ACTION_SCREEN_OFF);
        assertNull(shadowOf(app).getNextStartedActivity());
        PhoneStateReceiver.callActive = false;
        ScreenLockActivity lock = openedLockScreen();
        assertEquals(View.VISIBLE, lock.findViewById(R.id.ijkVideoView).getVisibility());
        assertTrue(((CheckBox) lock.findViewById(R.id.cb_voice)).isChecked());
        lock.onBackPressed();
        assertFalse(lock.isFinishing());
        screen(Intent.ACTION_USER_PRESENT);
        assertTrue(lock.isFinishing());

        lock = openedLockScreen();
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(lock.isFinishing());
    }

    private ScreenLockActivity openedLockScreen() {
        screen(Intent.ACTION_SCREEN_OFF);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(ScreenLockActivity.class.getName(), opened.getComponent().getClassName());
        return Robolectric.buildActivity(ScreenLockActivity.class, opened).setup().get();
    }

    private void screen(String action) {
        app.sendBroadcast(new Intent(action));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
