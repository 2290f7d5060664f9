package com.taltazo.permission.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the host app's home screen, named by class so the module needs none of the app's classes.
 * An open home screen comes to the front, above it the screens close.
 */
public final class HomeIntentFactory {

    private static final String HOME_ACTIVITY = "com.melmerix.callassistant.business.home.HomeActivity";

    public static Intent create(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, HOME_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    public static Intent createMainIntent(Context context) {
        return create(context);
    }
}
