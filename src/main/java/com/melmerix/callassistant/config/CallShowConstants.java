/*
 * Holds one public static string, switchTabType. It is not final, so any code can reassign it.
 */
package com.melmerix.callassistant.config;

public final class CallShowConstants {
    public static String switchTabType="type_switchtab_callershow";
}
