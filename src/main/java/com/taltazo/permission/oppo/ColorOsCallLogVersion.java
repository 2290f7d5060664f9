package com.taltazo.permission.oppo;

/**
 * Where ColorOS lets the app read the call log (see the strategy's callLogVersion).
 */
public enum ColorOsCallLogVersion {
    INVALID,
    V1,
    V2
}
