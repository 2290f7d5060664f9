package com.taltazo.base.util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemProperties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RomUtilTest {

    @Test
    public void miuiIsToldByItsVersionProperty() {
        assertFalse(RomUtil.isMatchedRom());
        ShadowSystemProperties.override("ro.miui.ui.version.name", "V10");
        assertTrue(RomUtil.isMatchedRom());
        assertEquals("V10", RomUtil.getRomVersion());
    }
}
