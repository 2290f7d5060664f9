package com.melmerix.callassistant.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.privevia.assemble.context.AppContext;
import com.privevia.wechat.WxConfig;
import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.config.ShellConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallApplicationTest {

    @Test
    public void startedFromTheManifestItSetsUpTheMakersModulesAndTheDatabase() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof CallApplication);
        assertSame(application, AppContext.getContext());
        assertSame(application, AppContextHolder.getContext());
        assertEquals("YOUR_WECHAT_APP_ID", WxConfig.appId);
        assertEquals("来电秀", ShellConfig.getInstance().getLabel());
        assertEquals(4, ShellConfig.getInstance().getPermissions().size());
        // the UI thread may query, as every caller does
        assertTrue(CallApplication.getDatabase().getCallerShowDao().getAll().isEmpty());
    }
}
