/*
 * Click handler for the widget's hang-up button. It asks TelephonyUtils to end the call by both of
 * its routes, endCallCompat and then endCall with the widget's context, and afterwards dismisses
 * the OverlayManager overlay.
 */
package com.melmerix.callassistant.business.call.view;

import android.view.View;

import com.melmerix.callassistant.business.call.overlay.OverlayManager;
import com.melmerix.callassistant.util.TelephonyUtils;

final class CallerShowHangupClickListener implements View.OnClickListener {
    final CallerShowWidget widget;

    CallerShowHangupClickListener(CallerShowWidget widget) {
        this.widget = widget;
    }

    public final void onClick(View it) {
        TelephonyUtils.endCallCompat();
        TelephonyUtils.endCall(this.widget.context);
        OverlayManager.getInstance().dismiss();
    }
}
