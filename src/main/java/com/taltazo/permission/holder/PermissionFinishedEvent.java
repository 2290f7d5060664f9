package com.taltazo.permission.holder;

/**
 * Holds one string, set once in the constructor and never changed.
 */
public final class PermissionFinishedEvent {

    private String value;

    public PermissionFinishedEvent(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
