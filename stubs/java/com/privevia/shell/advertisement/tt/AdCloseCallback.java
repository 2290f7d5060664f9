/*
 * Stand-in for the maker's callback of a TT (Pangle) reward video, whose SDK can't be had:
 * called when the video closes.
 */
package com.privevia.shell.advertisement.tt;

public interface AdCloseCallback {
    void onClose();
}
