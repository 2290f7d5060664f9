/*
 * Handles the permission outcome for the head image pick. On grant it opens the system image
 * picker on external media; on denial it shows a toast asking for storage permission.
 */
package com.melmerix.callassistant.business.more;

import android.content.Intent;
import android.provider.MediaStore;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.permission.PermissionCallback;

final class PickHeadImagePermissionListener implements PermissionCallback {
    final HeadWidgetActivity activity;

    PickHeadImagePermissionListener(HeadWidgetActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        try {
            // The chosen image returns to onActivityResult under headImageRequestCode and is stored
            // as headPath.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(intent, activity.headImageRequestCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDenied() {
        ToastUtil.show("请打开存储权限");
    }
}
