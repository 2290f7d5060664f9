package com.taltazo.permission.holder;

/**
 * Holds one string, set once in the constructor and never changed.
 */
public final class StringHolder {

    private String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }
}
