/*
 * Callback that receives the letter picked from the hint's secondary letter list.
 */
package com.melmerix.callassistant.business.call.view;

public interface OnLetterSelectedListener {
    void onLetterSelected(String letter);
}
