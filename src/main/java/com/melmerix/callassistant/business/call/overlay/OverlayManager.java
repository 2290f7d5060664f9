/*
 * Keeps at most one call overlay on screen and chooses a camera overlay or a caller show overlay
 * for each incoming number.
 */
package com.melmerix.callassistant.business.call.overlay;

import com.melmerix.callassistant.business.call.repository.CallShowRepository;

// 管理弹窗的类
public class OverlayManager {

    private static OverlayManager instance;
    private CallOverlay currentOverlay;

    private OverlayManager() {
    }

    public static OverlayManager getInstance() {
        if (instance == null) {
            synchronized (OverlayManager.class) {
                if (instance == null) {
                    instance = new OverlayManager();
                }
            }
        }
        return instance;
    }

    public final void show(String phoneNumber) {
        if (currentOverlay != null) {
            return;
        }
        // currentOverlay is set even if the overlay's own show fails, so dismiss must run before
        // another number can be shown.
        if (shouldUseCamera(phoneNumber)) {
            currentOverlay = new CameraOverlay();
        } else {
            currentOverlay = new CallerShowOverlay();
        }
        currentOverlay.show(phoneNumber);
    }

    public static boolean shouldUseCamera(String phoneNumber) {
        // A category id of "0" selects the camera. It is read from the number's call show, or from
        // the default record when the number has none.
        if ("0".equals(CallShowRepository.getInstance().getCallShowOrDefault(phoneNumber).catId)) {
            return true;
        }
        return false;
    }

    public final void dismiss() {
        if (currentOverlay != null) {
            currentOverlay.hide();
            currentOverlay = null;
        }
    }
}
