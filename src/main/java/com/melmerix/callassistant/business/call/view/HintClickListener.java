/*
 * Click listener set on the hint's large letter; its onClick is empty, so a tap on the letter has
 * no effect.
 */
package com.melmerix.callassistant.business.call.view;

import android.view.View;

final class HintClickListener implements View.OnClickListener {
    final ContactFastScrollerHint hintView;

    HintClickListener(ContactFastScrollerHint hintView) {
        this.hintView = hintView;
    }

    public final void onClick(View it) {

    }
}
