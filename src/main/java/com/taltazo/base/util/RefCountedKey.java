package com.taltazo.base.util;

/**
 * Identity token for tasks posted under one string. refCount tracks how many are still pending.
 */
final class RefCountedKey {
    final String token;
    int refCount;

    RefCountedKey(String token) {
        refCount = 0;
        this.token = token;
    }
}
