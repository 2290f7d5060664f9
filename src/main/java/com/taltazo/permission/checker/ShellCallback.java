/*
 * Marker interface with no methods; PermissionManager holds one and tests it only for null.
 */
package com.taltazo.permission.checker;

public interface ShellCallback {

}
