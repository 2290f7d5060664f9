package com.taltazo.permission;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.taltazo.permission.utils.StringUtils;
import com.taltazo.permission.utils.callershow.CallerShowUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

import standin.MainLooper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The half-auto guide the checklist opens (with the extras it sends): a second after it opens it
 * takes the first permission still missing.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionGuideHalfAutoActivityTest {

    @Before
    public void halfAutoFlow() {
        // decided once a process, when CallerShowUtils loads
        CallerShowUtils.isLegacyFlow = false;
    }

    @Test
    public void onAGenericPhoneItOpensTheStepPageForTheFirstMissingPermission() throws Exception {
        CallerShowUtils.setHalfAutoDone("toast_permission");
        ShadowActivity guide = shadowOf(open());

        MainLooper.idleUntil(() -> guide.peekNextStartedActivity() != null);
        Intent step = guide.getNextStartedActivity();
        assertEquals(SpecificPermissionActivity.class.getName(), step.getComponent().getClassName());
        assertArrayEquals(new String[]{"autoboot_permission"}, step.getStringArrayExtra("permission_list"));
        assertTrue(step.getBooleanExtra("start_main_screen_when_exit", false));
        Activity page = Robolectric.buildActivity(SpecificPermissionActivity.class, step).setup().get();
        assertEquals(StringUtils.formatWithAppLabel(StringIds.ITEM_TITLE_0),
                ((TextView) page.findViewById(ViewIds.stepText)).getText().toString());
    }

    @Test
    public void onAMeizuPhoneItOpensTheSecurityAppWithItsGuideScreen() throws Exception {
        PackageInfo safe = new PackageInfo();
        safe.packageName = "com.meizu.safe";
        safe.versionName = "4.1.0";
        safe.applicationInfo = new ApplicationInfo();
        safe.applicationInfo.packageName = safe.packageName;
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        shadowOf(packageManager).installPackage(safe);
        ComponentName appSecurity = new ComponentName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
        shadowOf(packageManager).addActivityIfNotPresent(appSecurity);
        ShadowActivity guide = shadowOf(open());

        MainLooper.idleUntil(() -> guide.peekNextStartedActivity() != null);
        assertEquals(appSecurity, guide.getNextStartedActivity().getComponent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent overlay = guide.getNextStartedActivity();
        assertEquals(OuterPermissionActivityForMeizu.class.getName(), overlay.getComponent().getClassName());
        assertEquals(LayoutIds.toastGuideSec41, overlay.getIntExtra("viewstub_id", 0));
    }

    @Test
    public void aRecreatedGuideKeepsTheRowsTheUserHasReached() throws Exception {
        ActivityController<PermissionGuideHalfAutoActivity> controller = guide().setup();
        PermissionGuideHalfAutoActivity guide = controller.get();
        MainLooper.idleUntil(() -> shadowOf(guide).peekNextStartedActivity() != null);
        guide.handleItemClick(guide.itemViews.get(1));

        PermissionGuideHalfAutoActivity recreated = controller.recreate().get();
        assertEquals(1, recreated.clickIndex);
        assertEquals(1, recreated.selectedIndex);
        assertEquals(2, recreated.enabledIndex);
    }

    private static Activity open() {
        return guide().setup().get();
    }

    private static ActivityController<PermissionGuideHalfAutoActivity> guide() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PermissionGuideHalfAutoActivity.class);
        intent.putExtra("permission_list_type", 7);
        intent.putExtra("start_main_screen_when_exit", true);
        return Robolectric.buildActivity(PermissionGuideHalfAutoActivity.class, intent);
    }
}
