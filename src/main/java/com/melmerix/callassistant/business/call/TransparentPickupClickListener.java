/*
 * Pick-up click handler on the transparent theme screen; through setTransparentTheme it builds the
 * transparent theme item and opens the set dialog.
 */
package com.melmerix.callassistant.business.call;

import android.view.View;

final class TransparentPickupClickListener implements View.OnClickListener {
    final TransparentThemeActivity activity;

    TransparentPickupClickListener(TransparentThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.setTransparentTheme();
    }
}
