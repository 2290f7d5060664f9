/*
 * Closes the wallpaper detail screen. A click on the attached view finishes PaperDetailActivity
 * and changes no other state.
 */
package com.melmerix.callassistant.business.wallpaper;

import android.view.View;

final class PaperDetailCloseListener implements View.OnClickListener {
    final PaperDetailActivity activity;

    PaperDetailCloseListener(PaperDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }
}
