/*
 * Orders contacts by the list index findLetterPosition returns for each one's first letter:
 * positions 2 and 9 give -7, so the first contact comes earlier. A letter with no match yields -1
 * and sorts before all others, and contacts sharing a letter keep their copied order.
 */
package com.melmerix.callassistant.business.call;

import com.melmerix.callassistant.business.call.model.ContactModel;

import java.util.Comparator;

final class FirstLetterComparator implements Comparator {
    final ConfirmSelectClickListener parent;

    FirstLetterComparator(ConfirmSelectClickListener confirmSelectClickListener) {
        parent = confirmSelectClickListener;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        ContactModel contactModel = (ContactModel) o1;
        ContactModel contactModel2 = (ContactModel) o2;
        int index1 = parent.activity.contactAdapter.findLetterPosition(contactModel.getFirstLetter());
        return index1 - parent.activity.contactAdapter.findLetterPosition(contactModel2.getFirstLetter());
    }
}
