/*
 * Click handler for the overlay's hang-up button: it ends the call through both TelephonyUtils
 * routes, the second using the owning view's context, and then dismisses the overlay.
 */
package com.melmerix.callassistant.business.call.view;

import android.view.View;

import com.melmerix.callassistant.business.call.overlay.OverlayManager;
import com.melmerix.callassistant.util.TelephonyUtils;

final class CameraOverlayHangupClickListener implements View.OnClickListener {

  final IncomingCallView owner;

  CameraOverlayHangupClickListener(IncomingCallView incomingCallView) {
    this.owner = incomingCallView;
  }

  public final void onClick(View view) {
    TelephonyUtils.endCallCompat();
    TelephonyUtils.endCall(owner.context);

    OverlayManager.getInstance().dismiss();
  }

}
