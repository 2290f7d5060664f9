package com.taltazo.permission.accessibility;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.TextView;

import com.taltazo.permission.StringIds;
import com.taltazo.permission.ViewIds;
import com.taltazo.permission.guide.VendorSettingsPage;
import com.taltazo.permission.utils.StringUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

/**
 * The overlay a Samsung strategy lays over a settings page when it leaves the page to the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SamsungGuideViewTest {

    @Test
    public void overlayShowsEachGuideRowWithItsPicture() {
        Application app = RuntimeEnvironment.getApplication();
        ViewGroup rows = new VendorSettingsPage(app).getSecondaryView().findViewById(ViewIds.guideRowsContainer);
        assertEquals(2, rows.getChildCount());
        assertEquals(StringUtils.formatWithAppLabel(StringIds.ITEM_TITLE_0),
                ((TextView) rows.getChildAt(0).findViewById(ViewIds.rowTitle)).getText().toString());
        assertEquals(1, ((ViewGroup) rows.getChildAt(1).findViewById(ViewIds.rowImageContainer)).getChildCount());
    }
}
