package com.taltazo.permission.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * A row of the half-auto list for a permission key: its icon and title, and the action its state
 * offers.
 */
@RunWith(RobolectricTestRunner.class)
public class PermissionListItemLayoutTest {

    @Test
    public void rowShowsThePermissionsTitleAndTheActionOfItsState() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PermissionListItemLayout open = new PermissionListItemLayout(activity).setPermission("show_in_lockscreen_permission", 0);
        assertEquals("h", text(open, ViewIds.itemIcon));
        assertEquals(activity.getString(StringIds.showInLockscreenText), text(open, ViewIds.itemDescription));
        assertEquals("开启", text(open, ViewIds.itemActionButton));
        assertEquals(View.GONE, open.findViewById(ViewIds.itemStatusIcon).getVisibility());

        PermissionListItemLayout pending = new PermissionListItemLayout(activity).setPermission("toast_permission", 2);
        assertEquals(activity.getString(StringIds.twoPermissionTitle), text(pending, ViewIds.itemDescription));
        assertEquals("等待开启", text(pending, ViewIds.itemActionButton));
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
