package com.taltazo.permission.huawei.guide3;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HuaweiPermissionGuideTest {

    /**
     * The autostart guide's second hint follows System Manager's generation: the startup
     * manager's switch on the second and third, the boot-start switch on the others.
     */
    @Test
    public void autoBootHintFollowsTheGeneration() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        String[][] generations = {{"3.0", "打开“允许自启动”"}, {"2.2", "打开“允许自启动”"}, {"1.5", "打开自启动开关"}, {"8.0", "打开自启动开关"}};
        for (String[] generation : generations) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.huawei.systemmanager";
            info.versionName = generation[0];
            shadowOf(screen.getPackageManager()).installPackage(info);
            shadowOf(screen.getPackageManager()).addActivityIfNotPresent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.bootstart.BootStartActivity"));
            new HuaweiPermissionGuide(screen).runAction("autoboot_permission");
            Intent guide = shadowOf(screen).getNextStartedActivity();
            assertEquals(generation[0], generation[1], guide.getStringExtra("huawei_general_guide_hinttwo"));
            shadowOf(screen).getNextStartedActivity();
        }
    }
}
