/*
 * Head image click handler. It drops rapid repeat clicks via ClickFilter, then asks PermissionUtil
 * for external storage read and write access. PickHeadImagePermissionListener opens the gallery
 * once access is granted.
 */
package com.melmerix.callassistant.business.more;

import android.view.View;

import com.privevia.assemble.log.ClickFilter;
import com.privevia.assemble.permission.PermissionUtil;

final class PickHeadImageListener implements View.OnClickListener {
    final HeadWidgetActivity activity;

    PickHeadImageListener(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Dropping fast repeat clicks keeps one tap from opening the permission request or the
        // picker more than once.
        if (!ClickFilter.isFastClick()) {
            PermissionUtil.checkAndRequest(
                    activity,
                    new PickHeadImagePermissionListener(activity),
                    new String[]{
                            "android.permission.READ_EXTERNAL_STORAGE",
                            "android.permission.WRITE_EXTERNAL_STORAGE"
                    }
            );
        }
    }
}
