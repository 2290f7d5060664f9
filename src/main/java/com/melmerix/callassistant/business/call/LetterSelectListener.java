/*
 * Handles a letter pick from the contact index by scrolling the list so the first item for that
 * letter sits at the top. It then shows the fast scroller above its siblings, filled with the
 * distinct first letters of the contacts under that header. Picks inside the fast scroller go to
 * LetterScrollListener, which repeats the scroll for the chosen sub-letter.
 */
package com.melmerix.callassistant.business.call;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.melmerix.callassistant.business.call.view.SelectionCallback;

import java.util.List;

final class LetterSelectListener implements SelectionCallback {
    final ContactSelectActivity activity;

    LetterSelectListener(ContactSelectActivity contactSelectActivity) {
        activity = contactSelectActivity;
    }

    @Override
    public final void onSelected(int position, String letter) {
        int letterPosition = activity.contactAdapter.findLetterPosition(letter);
        if (letterPosition != -1) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) activity.contactList.getLayoutManager();
            layoutManager.scrollToPositionWithOffset(letterPosition, 0);
        }
        activity.fastScroller.setVisibility(View.VISIBLE);
        activity.fastScroller.bringToFront();
        List<String> letters = activity.contactAdapter.getLettersAfter(letter);
        activity.fastScroller.setLetter(letter, letters, new LetterScrollListener(this));
    }
}
