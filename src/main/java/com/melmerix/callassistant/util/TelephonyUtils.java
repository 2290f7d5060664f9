package com.melmerix.callassistant.util;

import android.content.Context;
import android.os.Build;
import android.telecom.Call;
import android.telecom.TelecomManager;
import android.telecom.VideoProfile;
import android.telephony.TelephonyManager;

import com.melmerix.callassistant.base.CallApplication;
import com.melmerix.callassistant.business.call.service.CallManager;
import com.privevia.assemble.log.Logger;

import java.lang.reflect.Method;

/**
 * Answers or ends the ringing call from the incoming-call overlays: through the call that the
 * app's in-call service tracks (CallManager) when the app is the phone app, else through the
 * system's telephony services.
 */
public final class TelephonyUtils {

    /**
     * Answers the tracked call, else through TelecomManager (API 26, ANSWER_PHONE_CALLS).
     */
    public static void answerCall() {
        Call call = CallManager.getInstance().getFirstCall();
        if (call != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            call.answer(VideoProfile.STATE_AUDIO_ONLY);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                ((TelecomManager) CallApplication.getAppContext().getSystemService(Context.TELECOM_SERVICE)).acceptRingingCall();
            } catch (SecurityException e) {
                Logger.debug("answerCall failed: " + e);
            }
        }
    }

    public static void endCallCompat() {
        Call call = CallManager.getInstance().getFirstCall();
        if (call != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            call.disconnect();
        }
    }

    /**
     * Ends the call through TelecomManager (API 28, ANSWER_PHONE_CALLS) or, on older phones, the
     * telephony service's endCall (CALL_PHONE).
     */
    public static void endCall(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ((TelecomManager) context.getSystemService(Context.TELECOM_SERVICE)).endCall();
                return;
            }
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            Method getITelephony = TelephonyManager.class.getDeclaredMethod("getITelephony");
            getITelephony.setAccessible(true);
            Object telephony = getITelephony.invoke(telephonyManager);
            telephony.getClass().getMethod("endCall").invoke(telephony);
        } catch (Exception e) {
            Logger.debug("endCall failed: " + e);
        }
    }
}
