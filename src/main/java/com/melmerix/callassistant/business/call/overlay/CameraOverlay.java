/*
 * Call overlay that shows the caller's number, name and avatar over a live camera preview instead
 * of a video. OverlayManager picks it when the call show's category id is "0", the same test that
 * the two isTransparentTheme overloads apply to a CallShowDO and a CallerShowEntity. createView
 * only fills in the caller details. The camera starts in onShown, after the window is added, and
 * is released in onHidden.
 */
package com.melmerix.callassistant.business.call.overlay;

import android.view.View;

import com.privevia.assemble.log.ToastUtil;
import com.privevia.assemble.permission.PermissionUtil;
import com.melmerix.callassistant.api.domain.CallShowDO;
import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.business.call.model.ContactModel;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;
import com.melmerix.callassistant.business.call.view.IncomingCallView;
import com.melmerix.callassistant.business.more.WidgetItem;
import com.melmerix.callassistant.database.entity.CallerShowEntity;
import com.melmerix.callassistant.database.entity.CallerShowHeadEntity;
import com.melmerix.callassistant.util.ContactUtils;

public final class CameraOverlay extends CallOverlay {

    private CallerShowHeadEntity headEntity;
    private IncomingCallView cameraWidget;

    public static boolean isTransparentTheme(CallShowDO callShowDO) {
        if ("0".equals(callShowDO.category_id)) {
            return true;
        }
        return false;
    }

    public static boolean isTransparentTheme(CallerShowEntity callerShowEntity) {
        if ("0".equals(callerShowEntity.catId)) {
            return true;
        }
        return false;
    }

    @Override
    final View createView() {
        cameraWidget = new IncomingCallView(CallApplication.getAppContext());
        cameraWidget.startShimmer();
        cameraWidget.setPhone(phoneNumber);
        ContactModel contactModel = ContactUtils.findContactByNumber(phoneNumber);
        String name = null;
        if (contactModel != null) {
            name = contactModel.getContactName();
        }

        cameraWidget.setName(name);
        // Avatar and icon come from the number's head record or the default one; when neither
        // exists, both calls are skipped.
        headEntity = CallShowRepository.getInstance().getContactOrDefault(phoneNumber);
        if (headEntity != null) {
            cameraWidget.loadAvatar(headEntity.headPath);
            cameraWidget.setWidgetIcon(WidgetItem.ICON_RES_IDS[headEntity.headWidget]);
        }
        return cameraWidget;
    }

    @Override
    final void onShown() {
        // Without camera permission the widget shows its background, a toast asks the user to
        // grant the permission by hand, and the preview is not started.
        boolean hasPermission = PermissionUtil.isGranted(CallApplication.getAppContext(), "android.permission.CAMERA");
        if (!hasPermission) {
            cameraWidget.showBackground();
            ToastUtil.show("【相机】权限被拒绝，请手动打开");
            return;
        }
        cameraWidget.startPreview();
    }

    @Override
    final void onHidden() {
        cameraWidget.releaseCamera();
    }


}
