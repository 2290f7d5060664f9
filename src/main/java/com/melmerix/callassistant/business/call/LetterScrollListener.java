/*
 * Scrolls the contact list when a letter is picked in the fast scroller, reaching the activity
 * through the LetterSelectListener that created this listener. The match is placed at the top with
 * offset 0, and a letter that findLetterPosition cannot find (-1) leaves the list where it is.
 */
package com.melmerix.callassistant.business.call;

import android.support.v7.widget.LinearLayoutManager;

import com.melmerix.callassistant.business.call.view.OnLetterSelectedListener;

final class LetterScrollListener implements OnLetterSelectedListener {
    final LetterSelectListener parent;

    LetterScrollListener(LetterSelectListener letterSelectListener) {
        parent = letterSelectListener;
    }

    @Override
    public final void onLetterSelected(String letter) {
        int position = parent.activity.contactAdapter.findLetterPosition(letter);
        if (position != -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.activity.contactList.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }
}
