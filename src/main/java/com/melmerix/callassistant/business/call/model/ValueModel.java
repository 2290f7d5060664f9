/*
 * Wraps a single string as a list item whose type code 1 differs from ContactModel's 2.
 */
package com.melmerix.callassistant.business.call.model;

public final class ValueModel implements Typed {

    private String value;

    public final String getValue() {
        return value;
    }

    public final void setValue(String s) {
        value = s;
    }

    @Override
    public final int getType() {
        return 1;
    }

}
