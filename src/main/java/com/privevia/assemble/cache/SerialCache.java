/*
 * Stores Serializable objects as files in a private app directory, one file per key, named by the
 * MD5 hash of the key. The single instance comes from SerialCacheHolder. put recreates the
 * directory if it has gone, then writes through SerialFileUtil, and get hashes the key the same
 * way and reads that file back.
 */
package com.privevia.assemble.cache;

import android.content.Context;

import com.privevia.assemble.context.AppContext;
import com.privevia.assemble.security.HashUtil;

import java.io.File;
import java.io.Serializable;

/**
 * 文件缓存(存放序列化对象)
 */
public final class SerialCache {
    private String cacheDir;

    private static String md5Key(String key) {
        return HashUtil.hash(key, HashUtil.HashType.MD5.toString());
    }

    SerialCache() {
        File dir = AppContext.getContext().getDir("SERIAL_CACHE", Context.MODE_PRIVATE);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir.getPath();
    }

    public static SerialCache getInstance(){
        return SerialCacheHolder.instance;
    }

    public final boolean put(String key, Serializable value) {
        String filename = md5Key(key);
        File dirFile = new File(cacheDir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        File realFile = new File(cacheDir + File.separator + filename);
        return SerialFileUtil.write(realFile, value);
    }

    public final <T> T get(String key) {
        String filename = md5Key(key);
        File file = new File(cacheDir + File.separator + filename);
        Object value = SerialFileUtil.read(file);
        if (value == null) {
            return null;
        }
        // The cast is unchecked, so a wrong T only fails where the caller uses the result.
        return (T) value;
    }
}
