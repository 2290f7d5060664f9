package com.privevia.assemble.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.privevia.assemble.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class H5WebviewActivityTest {
    private static final String URL = "http://site.example/index.php/Home/Index/page.html?id=28";

    @Test
    public void showsTitleLoadsUrlAndBackArrowCloses() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        H5WebviewActivity.open(caller, URL, "隐私协议");
        Intent intent = shadowOf(caller).getNextStartedActivity();
        H5WebviewActivity page = Robolectric.buildActivity(H5WebviewActivity.class, intent).setup().get();

        assertEquals("隐私协议", ((TextView) page.findViewById(ResourceIds.toolbarTitle)).getText().toString());
        assertEquals(URL, shadowOf((WebView) page.findViewById(ResourceIds.webView)).getLastLoadedUrl());

        Toolbar toolbar = page.findViewById(ResourceIds.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        assertTrue(page.isFinishing());
    }

    @Test
    public void emptyUrlClosesTheScreen() {
        Intent intent = new Intent().putExtra("web_url", "");
        assertTrue(Robolectric.buildActivity(H5WebviewActivity.class, intent).setup().get().isFinishing());
    }
}
