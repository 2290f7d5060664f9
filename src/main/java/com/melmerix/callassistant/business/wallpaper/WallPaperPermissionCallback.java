/*
 * Handles the storage-permission result for setting a wallpaper from the browse page. A denial
 * only shows a toast.
 */
package com.melmerix.callassistant.business.wallpaper;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.permission2.PermissionCallback;
import com.bluliondotcn.phone_caller_show.R;

final class WallPaperPermissionCallback implements PermissionCallback {
    final WallPaperBrowseActivity activity;

    WallPaperPermissionCallback(WallPaperBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied() {
        ToastUtil.show("设置壁纸需要存储权限，请手动赋予");
    }

    @Override
    public final void onGranted() {
        // On grant, opens the set-wallpaper dialog for the item on screen. The override right
        // after the launch makes the dialog slide up from the bottom.
        SetWallPaperDialogActivity.start(this.activity.activity, this.activity.currentItem);
        this.activity.overridePendingTransition(R.anim.from_bottom_to_top, R.anim.bottom_silent);
    }
}
