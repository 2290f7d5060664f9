/*
 * Click handler for the widget's pick-up button: it answers through TelephonyUtils and then
 * dismisses the OverlayManager overlay, so the display closes once the call is picked up.
 */
package com.melmerix.callassistant.business.call.view;

import android.view.View;

import com.melmerix.callassistant.business.call.overlay.OverlayManager;
import com.melmerix.callassistant.util.TelephonyUtils;

final class CallerShowPickupClickListener implements View.OnClickListener {
    final CallerShowWidget widget;

    CallerShowPickupClickListener(CallerShowWidget widget) {
        this.widget = widget;
    }

    public final void onClick(View it) {
        TelephonyUtils.answerCall();
        OverlayManager.getInstance().dismiss();
    }
}
