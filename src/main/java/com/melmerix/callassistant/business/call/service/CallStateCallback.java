/*
 * Per-call callback registered by the in-call service. Any state change past ringing ends the
 * incoming-call display through the CallEventDispatcher, and a call destroyed while not yet
 * disconnected is put on hold.
 */
package com.melmerix.callassistant.business.call.service;

import android.telecom.Call;

import com.privevia.assemble.log.Logger;
import com.melmerix.callassistant.business.call.listener.CallEventDispatcher;

final class CallStateCallback extends Call.Callback {
  final CallerShowIncallService service;

  CallStateCallback(CallerShowIncallService service) {
    this.service = service;
  }

  /**
   * Runs for every state change of each registered call; states at or below ringing, such as
   * dialing, are only logged.
   */
  public final void onStateChanged(Call call, int state) {
    super.onStateChanged(call, state);
    CallManager.getInstance();
    // Holding, active, disconnected and the other states above Call.STATE_RINGING all end the
    // incoming-call display.
    if (state > Call.STATE_RINGING) {
      Logger.debug("caller123... CallerShowServiceManager onCallStateChanged state > Call.STATE_RINGING");
      CallEventDispatcher.getInstance().onEndIncomingCall();
    }

    Logger.debug("caller123... CallerShowIncallService onStateChanged Call:" + call.toString()+",state:"+state);
  }

  public final void onCallDestroyed(Call call) {
    if (call.getState() != Call.STATE_DISCONNECTED) {
      call.hold();
    }
    Logger.debug("caller123... CallerShowIncallService onCallDestroyed Call:" + call.toString());
    super.onCallDestroyed(call);
  }
}
