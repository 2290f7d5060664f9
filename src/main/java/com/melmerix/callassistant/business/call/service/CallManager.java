/*
 * Keeps the calls handed over by the in-call service in a map keyed by call id, and acts on them
 * by answering audio-only, disconnecting or holding. addCall is where a newly added call that is
 * already ringing also reaches the CallEventDispatcher. One instance is shared through a lazily
 * created singleton. Only getInstance is synchronized; the map has no locking of its own.
 */
package com.melmerix.callassistant.business.call.service;

import android.annotation.TargetApi;
import android.net.Uri;
import android.os.Build;
import android.telecom.Call;
import android.telecom.VideoProfile;
import android.text.TextUtils;

import com.privevia.assemble.log.Logger;
import com.melmerix.callassistant.business.call.listener.CallEventDispatcher;

import java.util.HashMap;
import java.util.Iterator;

public final class CallManager {

  private static CallManager instance;

  /**
   * Keyed by getCallId, so adding and removing a call must yield the same id for it.
   */
  private HashMap<String, Call> calls;

  public CallManager() {
    calls = new HashMap<>();
  }

  public static synchronized CallManager getInstance() {
      if (instance == null){
          instance = new CallManager();
      }
      return instance;
  }

    public final boolean hasCalls() {
        return this.calls.size() > 0;
    }

    @TargetApi(Build.VERSION_CODES.M)
    public final void addCall(Call call) {
        String callId = getCallId(call);
        // If two or more calls are already tracked, the map is emptied first, so after this method
        // it never holds more than two calls.
        if (this.calls.size()>1){
            calls.clear();
        }
        this.calls.put(callId, call);
        // With exactly one earlier call, for example an active call when a second one rings, that
        // earlier call is put on hold. Right after a clear the map holds only the new call, so
        // nothing is held.
        if (this.calls.size() > 1) {
            Iterator<String> iterator = this.calls.keySet().iterator();

            // hold the first call other than the one just added
            while (iterator.hasNext()) {
                String key = iterator.next();
                if (!TextUtils.equals(key, callId)) {
                    if (this.calls.containsKey(key)) {
                        this.calls.get(key).hold();
                    }
                    break;
                }
            }
        }
        // Only a call that is ringing when added is reported; calls added in other states, such as
        // dialing, are not.
        if (call.getState() == Call.STATE_RINGING) {
            Logger.debug("caller123... CallerShowServiceManager Call.STATE_RINGING");
            CallEventDispatcher.getInstance().onIncomingCall(CallManager.this.getCallNumber(callId));
        }
    }

  @TargetApi(Build.VERSION_CODES.M)
  public final void removeCall(Call call) {
    this.calls.remove(getCallId(call));
  }

  /**
   * First tries a getTelecomCallId method looked up by reflection. If that fails for any reason,
   * the handle's scheme-specific part is used instead (for a tel: handle, the number itself), and
   * two calls from one number then share an id. The result is null if the handle cannot be read
   * either.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public static String getCallId(Call call) {
      Call.Details details = call.getDetails();
    String callId;
    try {
      callId = (String)(Class.forName("android.telecom.Call$Details").getMethod("getTelecomCallId")).invoke(details);
    } catch (Exception e) {
        callId = null;
        e.printStackTrace();
        try {
            Uri uri = details.getHandle();
            callId = uri.getSchemeSpecificPart();
        } catch (Exception e2) {

        }
    }

    return callId;
  }

  /**
   * Returns null when the id is not tracked and an empty string when the handle cannot be read;
   * otherwise it returns the handle's scheme-specific part, e.g. 5551234 for tel:5551234.
   */
  @TargetApi(Build.VERSION_CODES.M)
  private String getCallNumber(String callId) {
    String num = "";

    if (!this.calls.containsKey(callId)) {
      return null;
    }
    try {
      Uri uri = calls.get(callId).getDetails().getHandle();
      num = uri.getSchemeSpecificPart();
    } catch (Exception e) {

    }

      return num;
  }

  /**
   * HashMap iteration order is not insertion order, so with two tracked calls this may return
   * either of them.
   */
  public final Call getFirstCall() {
    return this.calls.size() == 0 ? null : this.calls.values().iterator().next();
  }

  /**
   * Returns false without effect when the id is not tracked; a true result only means disconnect
   * was requested.
   */
  @TargetApi(Build.VERSION_CODES.M)
  public final boolean disconnectCall(String callId) {
    if (this.calls.containsKey(callId)) {
      this.calls.get(callId).disconnect();
      return true;
    } else {
      return false;
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  public final boolean answerCall(String callId) {
    if (this.calls.containsKey(callId)) {
      // Answered as VideoProfile.STATE_AUDIO_ONLY, so without video. Returns false
      // when the id is not tracked.
      this.calls.get(callId).answer(VideoProfile.STATE_AUDIO_ONLY);
      return true;
    } else {
      return false;
    }
  }

}
