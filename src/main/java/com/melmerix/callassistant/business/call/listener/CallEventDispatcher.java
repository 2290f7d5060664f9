/*
 * Reacts to the start and end of an incoming call by showing or dismissing the call overlay. Both
 * handlers are static, so they work without the instance that getInstance returns from
 * DispatcherHolder.
 */
package com.melmerix.callassistant.business.call.listener;

import com.privevia.assemble.log.Logger;
import com.melmerix.callassistant.business.call.overlay.OverlayManager;
import com.melmerix.callassistant.business.call.repository.CallShowRepository;

/**
 * 来电事件分发类（单例）
 */
public final class CallEventDispatcher {

    /**
     * 构造函数
     */
    CallEventDispatcher() {}

    /**
     * 获取对象实例
     * @return 对象实例
     */
    public static CallEventDispatcher getInstance() {
        return DispatcherHolder.INSTANCE;
    }

    /**
     * 接受来电响应
     * @param phone 来电号码
     */
    public static void onIncomingCall(String phone) {
        Logger.debug("caller123... IncomingCallListener onIncomingCall phone " + phone);
        // The overlay is shown only when the repository yields a call show for the number, either
        // its own or a default; a null result leaves the screen untouched.
        if (CallShowRepository.getInstance().getCallShowOrDefault(phone) != null) {
            OverlayManager.getInstance().show(phone);
        }
    }

    /**
     * 对应来电结束
     */
    public static void onEndIncomingCall() {
        Logger.debug("caller123... IncomingCallListener onEndIncomingCall");

        // Dismissed unconditionally, including when no overlay was shown for this call.
        OverlayManager.getInstance().dismiss();
    }
}
