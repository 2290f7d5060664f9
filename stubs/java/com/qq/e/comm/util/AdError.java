/*
 * Stand-in for the error type of the GDT ad SDK (com.qq.e), which isn't served: why no ad came.
 * Only what com.privevia.shell.advertisement.gdt calls.
 */
package com.qq.e.comm.util;

public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
