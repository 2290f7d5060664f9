package com.taltazo.permission.config;

import com.taltazo.permission.config2.PermissionCallback;

/**
 * Process-wide flag that starts false. start sets it, stop clears it, and isFinished reports it.
 */
public class StateFlag implements PermissionCallback {

    private static volatile PermissionCallback instance;
    private boolean enabled;

    private StateFlag() {
    }

    public static PermissionCallback getInstance() {

        if (instance == null) {
            synchronized (StateFlag.class) {
                if (instance == null) {
                    instance = new StateFlag();
                }
            }
        }

        return instance;
    }

    @Override
    public final void start() {
        this.enabled = true;
    }

    @Override
    public final boolean isFinished() {
        return this.enabled;
    }

    @Override
    public final void stop() {
        this.enabled = false;
    }
}
