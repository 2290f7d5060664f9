/*
 * Holds two named int constants with consecutive values for other code to refer to.
 */
package com.taltazo.permission;

public final class AttributeResourceIds {
    public static final int styleIdFirst = 2130772007;
    public static final int styleIdSecond = 2130772008;
}
