package com.melmerix.callassistant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import standin.StandInServer;

/**
 * The README's start command: the program as Android starts it, under Robolectric, with the
 * stand-in server up. Robolectric creates the application from the manifest; this runs the
 * manifest's MAIN/LAUNCHER activity, answers the permission requests as a user would, follows
 * the app's activities as they start and finish (the one below resumes when the top one
 * finishes), and prints each screen: its activity and its visible texts.
 * Its name matches none of Surefire's default includes, so `mvn test` leaves it out:
 *   mvn -B test -Dtest=LaunchApp
 * Options (system properties from the mvn command line): launch.permissions=deny answers every
 * request with no; launch.waitMs (3000) is how long a screen may stay quiet before the run ends.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    private static final long WAIT_MS = Long.getLong("launch.waitMs", 3000);
    private static final boolean GRANT = !"deny".equals(System.getProperty("launch.permissions"));

    private final Application app = RuntimeEnvironment.getApplication();
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();

    @Test
    public void launch() throws Exception {
        StandInServer server = StandInServer.start();
        try {
            log("application: " + app.getClass().getName());
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            if (launcher == null) throw new AssertionError("no MAIN/LAUNCHER activity in the manifest");
            open(launcher);
            while (step()) {
                // each step: a screen started, or the top one finished
            }
            print("ends on", stack.peek().get());
        } finally {
            server.stop();
        }
    }

    /** Lets the top screen run until it starts a screen or finishes; false once it stays quiet. */
    private boolean step() throws Exception {
        ActivityController<? extends Activity> top = stack.peek();
        Activity activity = top.get();
        ShadowActivity.PermissionsRequest answered = null;
        for (long waited = 0; waited < WAIT_MS; waited += 100) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request != null && request != answered) {
                answered = request;
                answer(activity, request);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);   // the server's answers come on other threads, in real time
            Intent next = nextAppActivity();
            if (next != null) {
                print("leaves", activity);
                top.pause();
                open(next);
                if (activity.isFinishing()) {
                    close(top);
                }
                return true;
            }
            if (activity.isFinishing()) {
                close(top);
                if (stack.isEmpty()) return false;
                stack.peek().resume();
                log("back to " + stack.peek().get().getClass().getName());
                return true;
            }
        }
        return false;
    }

    private void open(Intent intent) throws Exception {
        ActivityInfo info = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        stack.push(controller);
        shadowOf(Looper.getMainLooper()).idle();
        print("screen", controller.get());
    }

    private void close(ActivityController<? extends Activity> controller) {
        stack.remove(controller);
        controller.pause().stop().destroy();
        log("finished " + controller.get().getClass().getName());
    }

    /** The next activity of this app that was started; others (the system's) are only logged. */
    private Intent nextAppActivity() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            ResolveInfo resolved = app.getPackageManager().resolveActivity(intent, 0);
            if (resolved != null && resolved.activityInfo.packageName.equals(app.getPackageName())) {
                return intent;
            }
            log("started " + intent + " (not this app's: not followed)");
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            log("service started: " + intent.getComponent().getClassName());
        }
        return null;
    }

    private void answer(Activity activity, ShadowActivity.PermissionsRequest request) {
        String[] permissions = request.requestedPermissions;
        int[] results = new int[permissions.length];
        Arrays.fill(results, GRANT ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (GRANT) shadowOf(app).grantPermissions(permissions);
        else shadowOf(app).denyPermissions(permissions);
        log("  permission request " + request.requestCode + " " + Arrays.toString(permissions)
                + (GRANT ? " -> granted" : " -> denied"));
        activity.onRequestPermissionsResult(request.requestCode, permissions, results);
    }

    private static void print(String what, Activity activity) {
        log(what + " " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        for (String text : texts) log("  text: " + text);
    }

    /** Texts of the TextViews (buttons, edit texts) that are shown and not empty. */
    private static void collectTexts(View view, List<String> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) out.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), out);
        }
    }

    private static void log(String line) {
        System.out.println("[launch] " + line);
    }
}
