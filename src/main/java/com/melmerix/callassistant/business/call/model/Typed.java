/*
 * Lets mixed list items report an integer code that tells their kinds apart.
 */
package com.melmerix.callassistant.business.call.model;

// 列表项类型
public interface Typed {
    public abstract int getType();
}
