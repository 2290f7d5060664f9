package com.privevia.assemble.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.privevia.assemble.base.BaseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionUtilTest {
    private static final String PHONE = Manifest.permission.READ_PHONE_STATE;

    private final List<String> results = new ArrayList<>();

    /** Records the answers of both permission mechanisms, which share one callback shape. */
    private final class Recorder implements PermissionCallback,
            com.privevia.assemble.permission2.PermissionCallback {
        @Override
        public void onGranted() {
            results.add("granted");
        }

        @Override
        public void onDenied() {
            results.add("denied");
        }
    }

    private final Recorder callback = new Recorder();

    /** Asks through the invisible activity and answers as the user would. */
    private void askAndAnswer(int answer) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtil.checkAndRequest(caller, callback, PHONE);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), intent.getComponent().getClassName());

        PermissionRequestActivity asking = Robolectric.buildActivity(PermissionRequestActivity.class, intent).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
        asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{answer});
        assertTrue(asking.isFinishing());
    }

    @Test
    public void invisibleActivityReportsGrantAndDenial() {
        askAndAnswer(PackageManager.PERMISSION_GRANTED);
        askAndAnswer(PackageManager.PERMISSION_DENIED);
        assertEquals("[granted, denied]", results.toString());
    }

    @Test
    public void alreadyGrantedReportsWithoutAsking() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionUtil.checkAndRequest(caller, callback, PHONE);
        assertEquals(null, shadowOf(caller).getNextStartedActivity());
        assertEquals("[granted]", results.toString());
    }

    @Test
    public void helperAsksForContactsAndStorageThroughTheActivity() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();

        activity.permissionHelper.requestContactsPermission(callback);
        ShadowActivity.PermissionsRequest contacts = shadowOf(activity).getLastRequestedPermission();
        assertEquals("[android.permission.READ_CONTACTS, android.permission.WRITE_CONTACTS]",
                Arrays.toString(contacts.requestedPermissions));
        activity.onRequestPermissionsResult(contacts.requestCode, contacts.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});

        activity.permissionHelper.requestStoragePermission(callback);
        ShadowActivity.PermissionsRequest storage = shadowOf(activity).getLastRequestedPermission();
        assertEquals("[android.permission.WRITE_EXTERNAL_STORAGE, android.permission.READ_EXTERNAL_STORAGE]",
                Arrays.toString(storage.requestedPermissions));
        activity.onRequestPermissionsResult(storage.requestCode, storage.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});

        assertEquals("[granted, denied]", results.toString());
    }
}
