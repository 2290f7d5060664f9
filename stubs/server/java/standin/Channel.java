package standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper beside the stand-in server, not a stand-in: the app's channel, the manifest's
 * meta-data channel_name ("official"), which the CMS stand-in answers per. A test sets another
 * one the way another build of the app would carry it.
 */
public final class Channel {

    private Channel() {
    }

    public static void set(String channel) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("channel_name", channel);
    }
}
