/*
 * Click handler for the overlay's answer button: it answers the ringing call through
 * TelephonyUtils and then dismisses the overlay through OverlayManager. The owner view is stored
 * but not used.
 */
package com.melmerix.callassistant.business.call.view;

import android.view.View;

import com.melmerix.callassistant.business.call.overlay.OverlayManager;
import com.melmerix.callassistant.util.TelephonyUtils;

final class CameraOverlayPickupClickListener implements View.OnClickListener {

  final IncomingCallView owner;

  CameraOverlayPickupClickListener(IncomingCallView incomingCallView) {
    this.owner = incomingCallView;
  }

  public final void onClick(View view) {
    TelephonyUtils.answerCall();
    OverlayManager.getInstance().dismiss();
  }

}
