package com.taltazo.permission;

import android.accessibilityservice.AccessibilityService;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.taltazo.permission.utils.PermissionPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The legacy flow's auto-fix on a Samsung phone with Android 7: the accessibility service, once
 * the user turns it on, hands the settings page it reads to the Samsung strategy, which turns the
 * app's switch on there.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionAccessibilityGuideTest {

    @Test
    public void theStrategyTurnsTheAppsSwitchOnOnTheSettingsPageTheServiceReads() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setVersionRelease("7.0");
        PackageInfo smartManager = new PackageInfo();
        smartManager.packageName = "com.samsung.android.sm";
        shadowOf(app.getPackageManager()).installPackage(smartManager);
        // the system's floating-window page for the app
        Intent overlayPage = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + app.getPackageName()));
        ResolveInfo settings = new ResolveInfo();
        settings.activityInfo = new ActivityInfo();
        settings.activityInfo.packageName = "com.android.settings";
        settings.activityInfo.name = "com.android.settings.Settings$AppDrawOverlaySettingsActivity";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(overlayPage, settings);

        ActivityController<PermissionAccessibilityGuide> controller =
                Robolectric.buildActivity(PermissionAccessibilityGuide.class).setup();
        PermissionAccessibilityGuide guide = controller.get();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(guide).getNextStartedActivity().getAction());
        controller.pause().stop();

        // the user turns the service on; the strategy configures it and brings the guide back
        PermissionAccessibilityService service = Robolectric.setupService(PermissionAccessibilityService.class);
        service.onServiceConnected();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(PermissionAccessibilityGuide.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        controller.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(guide).getNextStartedActivity().getAction());

        // the page: a list whose row shows the app's label and its switch, off
        AccessibilityNodeInfo root = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo row = AccessibilityNodeInfo.obtain();
        AccessibilityNodeInfo label = AccessibilityNodeInfo.obtain();
        label.setText("来电秀");
        AccessibilityNodeInfo toggle = AccessibilityNodeInfo.obtain();
        toggle.setCheckable(true);
        toggle.setClickable(true);
        shadowOf(root).addChild(row);
        shadowOf(row).addChild(label);
        shadowOf(row).addChild(toggle);
        shadowOf(service).setRootInActiveWindow(root);
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_CONTENT_CHANGED);
        event.setPackageName("com.android.settings");
        service.onAccessibilityEvent(event);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(shadowOf(toggle).getPerformedActions().contains(AccessibilityNodeInfo.ACTION_CLICK));
        assertTrue(shadowOf(service).getGlobalActionsPerformed().contains(AccessibilityService.GLOBAL_ACTION_BACK));
        assertTrue(PermissionPrefs.getBooleanValue("done_setted_toast_permission", false));
        assertEquals(1, guide.guideItems.get(0).status);
        controller.pause().stop().destroy();
    }
}
