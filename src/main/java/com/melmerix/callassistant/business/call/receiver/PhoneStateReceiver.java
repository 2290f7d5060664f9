/*
 * Turns phone-state broadcasts into calls on the shared CallEventDispatcher. A ringing broadcast
 * that carries a caller number starts the incoming-call display with that number, while off-hook
 * and idle both end it. The static callActive flag mirrors whether a call is off the hook, so
 * other code can read it without listening for broadcasts itself. Broadcasts with any other
 * action, or with a state outside these three, change nothing.
 */
package com.melmerix.callassistant.business.call.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.privevia.assemble.log.Logger;
import com.melmerix.callassistant.business.call.listener.CallEventDispatcher;

/**
 * 监听电话呼叫状态变化的广播，响铃时获取来电号码
 */
public class PhoneStateReceiver extends BroadcastReceiver {

    /**
     * Set true on off-hook and false on idle; a ringing broadcast leaves it unchanged, so it stays
     * false while a call only rings.
     */
    public static boolean callActive = false;
    public PhoneStateReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction(); // 获取发生的事件
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE); // 获取通话状态
        if (TextUtils.equals(TelephonyManager.ACTION_PHONE_STATE_CHANGED, action)) { // 检验是否呼叫状态改变
            if (TelephonyManager.EXTRA_STATE_RINGING.equals(state)) { // 电话正在响铃
                Logger.debug("caller123... PhoneStateReceiver EXTRA_STATE_RINGING");
                String incomingNumber = intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER); // 获取来电号码
                // Ringing broadcasts can arrive without a number; they are dropped here, so
                // onIncomingCall only ever receives a non-empty number.
                if (TextUtils.isEmpty(incomingNumber)) { // 来电号码为空
                    return;
                }
                Logger.debug("caller123... PhoneStateReceiver EXTRA_STATE_RINGING:"+incomingNumber);
                CallEventDispatcher.getInstance().onIncomingCall(incomingNumber);
            } else if (TelephonyManager.EXTRA_STATE_OFFHOOK.equals(state)) { // 摘机状态，即接电话
                Logger.debug("caller123... PhoneStateReceiver EXTRA_STATE_OFFHOOK");
                CallEventDispatcher.getInstance().onEndIncomingCall();
                Logger.debug("caller123... PhoneStateReceiver EXTRA_STATE_OFFHOOK");
                callActive = true;

            } else if (TelephonyManager.EXTRA_STATE_IDLE.equals(state)) { // 空闲状态，即无通话
                Logger.debug("caller123... PhoneStateReceiver EXTRA_STATE_IDLE");
                CallEventDispatcher.getInstance().onEndIncomingCall();
                Logger.debug("caller123... PhoneStateReceiver EXTRA_STATE_IDLE:");
                callActive = false;
            }
        }
    }
}
