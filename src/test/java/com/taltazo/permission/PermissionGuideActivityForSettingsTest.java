package com.taltazo.permission;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityForSettingsTest {

    /**
     * The settings' permission list opens with a numbered row for each item of the phone's guide.
     */
    @Test
    public void opensWithNumberedRows() {
        Activity settings = Robolectric.buildActivity(PermissionGuideActivityForSettings.class).setup().get();
        ViewGroup rows = (ViewGroup) settings.findViewById(ViewIds.itemList);
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(ViewIds.numberView)).getText().toString());
    }
}
