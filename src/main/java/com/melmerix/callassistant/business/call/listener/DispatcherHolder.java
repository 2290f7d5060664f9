/*
 * Holds the single dispatcher, created when this class is first initialized by getInstance.
 */
package com.melmerix.callassistant.business.call.listener;

final class DispatcherHolder {
    static CallEventDispatcher INSTANCE = new CallEventDispatcher();
}
