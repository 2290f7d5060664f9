package com.melmerix.callassistant.business.call;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.permission2.PermissionCallback;
import com.bluliondotcn.phone_caller_show.R;

/**
 * Handles the detail screen's storage permission result. When granted it opens the set caller show
 * dialog for the current item with a slide-up transition; when denied it shows a toast asking for
 * storage permission.
 */
final class ShowDetailSetCallerShowPermissionCallback implements PermissionCallback {
    final ShowDetailActivity activity;

    ShowDetailSetCallerShowPermissionCallback(ShowDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        SetCallerShowDialogActivity.start(this.activity.activity, this.activity.currentCallShow);
        // Called right after start so the launched dialog activity uses these enter and exit
        // animations.
        this.activity.overridePendingTransition(R.anim.from_bottom_to_top, R.anim.bottom_silent);
    }

    @Override
    public final void onDenied() {
        ToastUtil.show("设置来电秀需要存储权限，请手动赋予");
    }
}
