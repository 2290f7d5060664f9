package com.melmerix.callassistant;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/**
 * Test helper (robolectric.properties): replaces Robolectric's legacy ShadowTabHost and
 * ShadowTabSpec, which keep tabs in a list and put no indicator into the TabWidget, with the
 * framework's own code, so HomeActivity's FragmentTabHost shows and switches its tabs.
 */
@Implements(TabHost.class)
public class RealTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
