package com.melmerix.callassistant.base;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.privevia.assemble.context.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CallApplicationTest {

    @Test
    public void startedFromTheManifestItSetsUpTheContextAndTheDatabase() {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof CallApplication);
        assertSame(application, CallApplication.getAppContext());
        assertSame(application, AppContext.getContext());
        // the UI thread may query, as every caller does
        assertTrue(CallApplication.getDatabase().getCallerShowDao().getAll().isEmpty());
        assertSame(CallApplication.getDatabase(), CallApplication.getDatabase());
    }
}
