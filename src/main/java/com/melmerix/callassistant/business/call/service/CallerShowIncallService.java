/*
 * In-call service that receives calls from the telecom framework and hands them to the CallManager
 * singleton. It attaches one CallStateCallback to each call so that state changes reach the
 * dispatcher. A call is tracked from onCallAdded until onCallRemoved, which undoes both steps. The
 * remaining overrides only call through to the superclass.
 */
package com.melmerix.callassistant.business.call.service;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.telecom.Call;
import android.telecom.InCallService;
import android.text.TextUtils;

import com.privevia.assemble.log.Logger;

@SuppressLint("OverrideAbstract")
public class CallerShowIncallService extends InCallService {

    /**
     * A single callback instance serves every call and tells them apart by the Call argument it
     * receives.
     */
    private Call.Callback callCallback = new CallStateCallback(this);
    public CallerShowIncallService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onCanAddCallChanged(boolean canAddCall) {
        super.onCanAddCallChanged(canAddCall);
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onCallAdded(Call call) {
        super.onCallAdded(call);
        String callId = CallManager.getInstance().getCallId(call);
        // A call with no readable id is ignored entirely: it gets no callback, no tracking and no
        // ringing event.
        if (TextUtils.isEmpty(callId)) {
            return;
        }
        Logger.debug("caller123... CallerShowIncallService onCallAdded Call:" + call.toString());
        call.registerCallback(callCallback);
        CallManager.getInstance().addCall(call);
    }

    @Override
    public void onSilenceRinger() {
        super.onSilenceRinger();
    }

    @Override
    public void onCallRemoved(Call call) {
        super.onCallRemoved(call);
        call.unregisterCallback(callCallback);
        CallManager.getInstance().removeCall(call);
    }



}
