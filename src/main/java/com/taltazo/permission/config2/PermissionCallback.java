package com.taltazo.permission.config2;

/**
 * The "guide ran" flag that StateFlag holds for the process.
 */
public interface PermissionCallback {
    void enable();

    boolean isSet();

    void reset();
}
