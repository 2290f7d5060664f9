package com.taltazo.permission.oppo;

/**
 * Ordinals follow declaration order, so V6_1 and V6_2 sort between V6 and V7.
 */
public enum ColorOsVersion {
    V1,
    V2,
    V3,
    V4,
    V5,
    V6,
    V6_1,
    V6_2,
    V7,
    V7_1,
    V8
}
