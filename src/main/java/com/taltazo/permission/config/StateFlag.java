/*
 * Lazily created singleton behind GuideRanFlag that holds one boolean.
 */
package com.taltazo.permission.config;

import com.taltazo.permission.config2.GuideRanFlag;

/**
 * Process-wide flag that starts false. enable sets it, reset clears it, and isSet reports it.
 */
public class StateFlag implements GuideRanFlag {

    /**
     * volatile lets the double-checked creation publish a fully built object.
     */
    private static volatile GuideRanFlag instance;
    private boolean enabled;

    private StateFlag() {
    }

    public static GuideRanFlag getInstance() {

        // The first test skips locking once the instance exists, and the second stops two racing
        // threads from creating separate instances.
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
    public final void enable() {
        this.enabled = true;
    }

    @Override
    public final boolean isSet() {
        return this.enabled;
    }

    @Override
    public final void reset() {
        this.enabled = false;
    }
}
