/*
 * Holds two named int constants with consecutive values for other code to refer to.
 */
package com.taltazo.permission;

public final class ValueResourceIds {
    public static final int valueIdFirst = 2131558927;
    public static final int valueIdSecond = 2131558928;
}
