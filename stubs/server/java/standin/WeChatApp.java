package standin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helper beside the stand-in server, not a stand-in: plays WeChat's app on the phone. The
 * WeChat SDK hands an app's request to WeChat by starting WeChat's entry activity with it, which
 * Robolectric records; WeChat answers by starting <the app's package>.wxapi.WXEntryActivity,
 * here through the SDK's own message channel, so the SDK in the app accepts the answer as WeChat's.
 */
public final class WeChatApp {
    public static final String PACKAGE = "com.tencent.mm";

    private WeChatApp() {
    }

    /**
     * WeChat installed on the phone.
     */
    public static void install() {
        PackageInfo info = new PackageInfo();
        info.packageName = PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /**
     * The request (its bundle) that the app has just handed to WeChat.
     */
    public static Bundle takeRequest() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PACKAGE, intent.getComponent().getPackageName());
        return intent.getExtras();
    }

    /**
     * WeChat answers: it starts the app's package name plus .wxapi.WXEntryActivity, and the phone
     * runs the activity that the package manager resolves it to (an alias's target).
     */
    public static void answer(BaseResp resp) throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + ".wxapi.WXEntryActivity";
        args.content = "weixin://sendresp";
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        ActivityInfo entry = app.getPackageManager().resolveActivity(intent, 0).activityInfo;
        Robolectric.buildActivity(Class.forName(entry.targetActivity).asSubclass(Activity.class), intent).setup();
    }
}
