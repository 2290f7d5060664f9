package com.privevia.assemble.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.privevia.assemble.log.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SerialCacheTest {

    @Test
    public void valueWrittenIsReadBackByANewInstance() {
        assertTrue(new SerialCache().put("favorite_call", new ArrayList<>(Arrays.asList("a", "b"))));
        ArrayList<String> read = new SerialCache().get("favorite_call");
        assertEquals(Arrays.asList("a", "b"), read);
        assertNull(new SerialCache().get("never_written"));
    }

    @Test
    public void stringPrefsKeepTheValue() {
        SpUtil.putString("sp_user", "sp_key_user_id", "42");
        assertEquals("42", SpUtil.getString("sp_user", "sp_key_user_id", ""));
        assertEquals("none", SpUtil.getString("sp_user", "missing", "none"));
    }
}
