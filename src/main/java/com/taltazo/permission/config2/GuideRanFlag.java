package com.taltazo.permission.config2;

/**
 * The "guide ran" flag that StateFlag holds for the process.
 */
public interface GuideRanFlag {
    void enable();

    boolean isSet();

    void reset();
}
