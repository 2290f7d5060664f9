/*
 * Closes the given VivoGuildActivity when run. It logs, calls the activity's finish, then applies
 * the same pair of transition animation ids the activity uses when it opens and closes.
 */
package com.taltazo.permission.vivo;

import android.util.Log;

import com.taltazo.permission.AttributeResourceIds;

final class GuildViewFinishTask implements Runnable {
    final VivoGuildActivity activity;

    GuildViewFinishTask(VivoGuildActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Log.i("VivoPermissionDebug", "showGuildView finish");
        activity.finish();
        activity.overridePendingTransition(AttributeResourceIds.styleIdFirst, AttributeResourceIds.styleIdSecond);
    }
}
