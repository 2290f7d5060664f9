/*
 * Event object that carries one permission key, set in the constructor and read through
 * getPermissionKey.
 */
package com.taltazo.permission.holder;

public final class PermissionFinishedEvent {

    private String permissionKey;

    public PermissionFinishedEvent(String permissionKey) {
        this.permissionKey = permissionKey;
    }

    public final String getPermissionKey() {
        return permissionKey;
    }
}
