/*
 * Creates the shared SerialCache when this class is first initialized, on the first getInstance
 * call.
 */
package com.privevia.assemble.cache;

/**
 * 单例 holder
 */
final class SerialCacheHolder {
    public static final SerialCache instance = new SerialCache();
}
