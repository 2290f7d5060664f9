/*
 * Static wrapper that stores a serializable value under a key in the shared SerialCache and
 * returns its success flag.
 */
package com.melmerix.callassistant.cache;

import com.privevia.assemble.cache.SerialCache;

import java.io.Serializable;

public final class CacheStore {

    public static boolean put(String key, Serializable value) {
        return SerialCache.getInstance().put(key, value);
    }

}
