package com.taltazo.permission.vivo;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.taltazo.permission.OuterPermissionActivity;
import com.taltazo.permission.OuterPermissionActivityForVivoi3;
import com.taltazo.permission.OuterPermissionActivityForVivoi3_2_7;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class VivoGuideStrategyTest {

    /**
     * The white-list step picks its guide by VIVO_VERSION's ordinal: i Manager 1 and 2, 3 and
     * 3.2 each get their own; a 2014 build gets none.
     */
    @Test
    public void whiteListGuideFollowsTheVersionOrder() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Object[][] versions = {{"1.0.0", OuterPermissionActivity.class}, {"2.1.0", OuterPermissionActivity.class},
                {"3.0.1", OuterPermissionActivityForVivoi3.class}, {"3.2.7", OuterPermissionActivityForVivoi3_2_7.class},
                {"1.2014.1", null}};
        for (Object[] version : versions) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.iqoo.secure";
            info.versionName = (String) version[0];
            shadowOf(screen.getPackageManager()).installPackage(info);
            shadowOf(screen.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"));
            new VivoGuideStrategy(screen, false).runAction("white_list");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            Intent last = shadowOf(screen).getNextStartedActivity();
            if (version[1] == null) {
                assertNull(last);
            } else {
                assertEquals(((Class<?>) version[1]).getName(), last.getComponent().getClassName());
                shadowOf(screen).getNextStartedActivity();
            }
        }
    }
}
