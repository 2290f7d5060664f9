/*
 * Callback for the camera permission check run by TransparentThemeActivity.start. On grant it
 * launches that activity from the stored context; on denial it shows a long toast asking the user
 * to turn on the camera.
 */
package com.melmerix.callassistant.business.call;

import android.content.Context;
import android.content.Intent;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.permission.PermissionCallback;

final class CameraPermissionCallback implements PermissionCallback {
    final Context context;

    CameraPermissionCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void onGranted() {
        Intent intent = new Intent(context, TransparentThemeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public final void onDenied() {
        ToastUtil.showLong("请打开相机权限");
    }
}
