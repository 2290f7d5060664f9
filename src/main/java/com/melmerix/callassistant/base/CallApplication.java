package com.melmerix.callassistant.base;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;

import com.bluliondotcn.phone_caller_show.R;
import com.melmerix.callassistant.database.AppDataBase;
import com.privevia.assemble.context.AppContext;
import com.privevia.share.ShareConfig;
import com.privevia.wechat.WxConfig;
import com.taltazo.permission.AppContextHolder;
import com.taltazo.permission.config.ShellConfig;
import com.taltazo.permission.utils.Permission;

/**
 * The manifest's application: the process-wide context, the one database, WeChat's ids and the
 * permission module's set-up. The ad SDKs are set up from the first screen (AppInitUtil.init).
 */
public class CallApplication extends Application {

    private static Context appContext;
    private static AppDataBase database;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        AppContext.init(this);
        // Every caller queries on the UI thread (repositories, adapters, the in-call service).
        database = Room.databaseBuilder(this, AppDataBase.class, "caller_show.db")
                .addMigrations(AppDataBase.headTableMigration)
                .allowMainThreadQueries()
                .build();
        // Before the first WxLogin, which reads the ids once; WeChat may start its callback
        // activity in a fresh process. The tree gives the app id, not the secret: a placeholder.
        WxConfig.setConfig(ShareConfig.WECHAT_APP_ID, "YOUR_WECHAT_APP_SECRET");
        // The permission module, before any of its other classes load (its strategies read their
        // labels once, and CallerShowUtils decides its flow once): the app's label and icon, the
        // permissions the call show needs (the window over the call, also on the lock screen and
        // from the background, started at boot) and the agreement its checklist links to.
        AppContextHolder.setContext(appContext);
        ShellConfig.getInstance().withAppName(getString(R.string.app_name)).withLauncherIcon()
                .withPermissions(Permission.TOAST, Permission.AUTO_BOOT, Permission.LOCK_SCREEN_SHOW,
                        Permission.BACKGROUND_SHOW)
                .withAgreementUrl("http://site.example/index.php/Home/Index/page.html?id=38");
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppDataBase getDatabase() {
        return database;
    }
}
