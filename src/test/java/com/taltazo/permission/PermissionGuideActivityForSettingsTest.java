package com.taltazo.permission;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class PermissionGuideActivityForSettingsTest {

    /**
     * The settings' permission list opens with a numbered row for each item of the phone's guide,
     * each item once.
     */
    @Test
    public void opensWithANumberedRowForEachItem() {
        Activity settings = Robolectric.buildActivity(PermissionGuideActivityForSettings.class).setup().get();
        ViewGroup rows = (ViewGroup) settings.findViewById(ViewIds.itemList);
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(ViewIds.numberView)).getText().toString());
        List<Object> shown = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (rows.getChildAt(i).getTag() != null) shown.add(rows.getChildAt(i).getTag());
        }
        assertEquals(PermissionGuideStrategyFactory.createPermissionGuideStrategy(settings, false).getPermissionList(), shown);
    }
}
