package com.melmerix.callassistant.base;

import android.app.Application;
import android.arch.persistence.room.Room;
import android.content.Context;

import com.melmerix.callassistant.database.AppDataBase;
import com.privevia.assemble.context.AppContext;
import com.privevia.share.ShareConfig;
import com.privevia.wechat.WxConfig;

/**
 * The manifest's application: the process-wide context and the one database. The SDK set-up that
 * needs an activity (ads, WeChat, share) is in AppInitUtil.init.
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
        // The permission module (com.taltazo.permission) is set up here once it is in the build:
        // AppContextHolder.setContext(this) and its ShellConfig, before any of its classes load.
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static AppDataBase getDatabase() {
        return database;
    }
}
